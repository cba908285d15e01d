// Stands in for the AndEngine engine: IEaseFunction, maps the time share t in [0,1] to [0,1].
package org.andengine.g.g.a;

public interface d {
    /**
     * AndEngine's version takes elapsed seconds and a duration rather than a share.
     */
    float a(float t);
}
