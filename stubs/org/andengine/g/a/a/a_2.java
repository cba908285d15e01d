// Stands in for the AndEngine engine: HorizontalAlign of a text.
package org.andengine.g.a.a;

public enum a_2 {
    LEFT, CENTER
}
