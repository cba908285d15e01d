// Stands in for the AndEngine engine: IUpdateHandler, updated once per engine tick.
package org.andengine.b.b;

public interface c {
	/** onUpdate */
	void a_(float pSecondsElapsed);

	/** reset */
	void g_();
}
