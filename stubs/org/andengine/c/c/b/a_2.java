// Stands in for the AndEngine engine: MenuScene, a scene fixed to the camera (touches are camera-relative) whose
// items tell the click listener when a touch is released on them.
package org.andengine.c.c.b;

public class a_2 extends org.andengine.c.c.e {
	/** onMenuItemClickListener */
	public a_3 c;
	/** the menu animator */
	public final b_3 d = new b_3();
	private final org.andengine.b.a.b camera;

	public a_2(final org.andengine.b.a.b pCamera) {
		this.camera = pCamera;
	}

	/** addMenuItem */
	public void a(final org.andengine.c.c.b.b.a_2 pMenuItem) {
		final org.andengine.c.c.b.b.b sprite = pMenuItem instanceof org.andengine.c.c.b.b.a.b
				? ((org.andengine.c.c.b.b.a.b) pMenuItem).a : (org.andengine.c.c.b.b.b) pMenuItem;
		this.c(sprite);
		this.a((org.andengine.c.c.d) sprite);
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
		return super.a(new org.andengine.e.b.a_2(pSceneTouchEvent.d(), pSceneTouchEvent.getPointerID(),
				pSceneTouchEvent.a() - this.camera.getXMin(), pSceneTouchEvent.getY() - this.camera.getYMin()));
	}

	/** the menu animator: buildAnimations places the items one under the other in the middle of the camera */
	public static final class b_3 {
		public void a(final a_2 pMenuScene) {
			float y = pMenuScene.camera.j() / 2 + pMenuScene.M() * 50f;
			for (int i = 0; i < pMenuScene.M(); i++) {
				pMenuScene.c(i).b(pMenuScene.camera.i() / 2, y - i * 100f);
			}
		}
	}

	/** IOnMenuItemClickListener */
	public interface a_3 {
		boolean a(org.andengine.c.c.b.b.a_2 pMenuItem);
	}
}
