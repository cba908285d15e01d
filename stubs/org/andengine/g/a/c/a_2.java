// Stands in for the AndEngine engine: Color (red, green, blue, alpha in [0,1]).
package org.andengine.g.a.c;

public class a_2 {
    /** transparent (touch zones, containers) */
    public static final a_2 i = new a_2(0f, 0f, 0f, 0f);
    /** black (dim overlays) */
    public static final a_2 b_3 = new a_2(0f, 0f, 0f, 1f);

    public final float red, green, blue, alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
