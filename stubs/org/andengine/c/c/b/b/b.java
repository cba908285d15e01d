// Stands in for the AndEngine engine: SpriteMenuItem, a sprite with an ID; a touch released on it clicks it.
package org.andengine.c.c.b.b;

public class b extends org.andengine.c.e.e implements a_2 {
	private final int id;
	/** the item the menu's click listener receives (the decorator when the sprite is decorated) */
	public a_2 menuItem = this;

	public b(final int pID, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		this.id = pID;
	}

	@Override
	public int b() {
		return this.id;
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f() && this.getParent() instanceof org.andengine.c.c.b.a_2) {
			final org.andengine.c.c.b.a_2 menu = (org.andengine.c.c.b.a_2) this.getParent();
			return menu.c != null && menu.c.a(this.menuItem);
		}
		return true;
	}
}
