// Stands in for the AndEngine engine: DelayModifier (changes nothing, lasts d seconds).
package org.andengine.c.a;

public class c extends f {
    public c(float d) {
        super(d, null, null);
    }

    public c(float d, h.a_2 listener) {
        super(d, listener, null);
    }
}
