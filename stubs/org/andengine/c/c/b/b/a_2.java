// Stands in for the AndEngine engine: IMenuItem.
package org.andengine.c.c.b.b;

public interface a_2 {
	/** getID */
	int b();

	/** setPosition */
	void b(float pX, float pY);
}
