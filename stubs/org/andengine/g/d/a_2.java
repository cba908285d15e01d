// Stands in for the AndEngine engine: Debug; b() logs an error (its argument was removed by the optimiser).
package org.andengine.g.d;

public class a_2 {
    public static void b() {
        android.util.Log.e("AndEngine", "error");
    }
}
