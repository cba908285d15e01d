// Stands in for the AndEngine engine: the menu item decorator (it scales the item while pressed; nothing is drawn).
package org.andengine.c.c.b.b.a;

public class b implements org.andengine.c.c.b.b.a_2 {
	/** the decorated item */
	public final org.andengine.c.c.b.b.b a;

	public b(final org.andengine.c.c.b.b.b pMenuItem) {
		this.a = pMenuItem;
		pMenuItem.menuItem = this;
	}

	@Override
	public int b() {
		return this.a.b();
	}

	@Override
	public void b(final float pX, final float pY) {
		this.a.b(pX, pY);
	}
}
