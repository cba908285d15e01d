// Stands in for the AndEngine engine: Scene, an entity with touch areas and an optional (modal) child scene.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.HashMap;

public class e extends org.andengine.c.a_2 {
	/** backgroundEnabled (nothing is drawn) */
	public boolean aK = true;
	/** touchAreaBindingOnActionDownEnabled: the area that took a touch-down gets its moves and up */
	public boolean aL;
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private final HashMap<Integer, d> boundAreas = new HashMap<Integer, d>();
	private e childScene;
	private e parentScene;
	private boolean modalUpdate;
	private boolean modalTouch;

	public e() {
	}

	/** registerTouchArea */
	public void a(final d pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	/** clearTouchAreas */
	public void p() {
		this.touchAreas.clear();
		this.boundAreas.clear();
	}

	/** setChildScene: not modal (the parent keeps updating; touches the child leaves reach the parent) */
	public void a(final e pChildScene) {
		this.a(pChildScene, false, false, false);
	}

	/** setChildScene(scene, modalDraw, modalUpdate, modalTouch) */
	public void a(final e pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		if (this.childScene != null) {
			this.childScene.parentScene = null;
		}
		pChildScene.parentScene = this;
		this.childScene = pChildScene;
		this.modalUpdate = pModalUpdate;
		this.modalTouch = pModalTouch;
	}

	/** clearChildScene */
	public void o() {
		if (this.childScene != null) {
			this.childScene.parentScene = null;
			this.childScene = null;
		}
	}

	/** back: drops this scene's child scene and takes this scene off its parent scene. */
	public void q() {
		this.o();
		if (this.parentScene != null) {
			this.parentScene.o();
		}
	}

	public e getChildScene() {
		return this.childScene;
	}

	/** The scene updates itself unless a child scene is modal for updates; the child scene is updated after. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final e child = this.childScene;
		if (child == null || !this.modalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * onSceneTouchEvent (coordinates of this scene's space): the child scene first (only it when modal), then the
	 * touch areas, the last registered first.
	 */
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
		final e child = this.childScene;
		if (child != null) {
			if (child.a(pSceneTouchEvent)) {
				return true;
			}
			if (this.modalTouch) {
				return false;
			}
		}
		final float x = pSceneTouchEvent.a(), y = pSceneTouchEvent.getY();
		final int pointer = pSceneTouchEvent.getPointerID();
		if (this.aL && !pSceneTouchEvent.e()) {
			final d bound = pSceneTouchEvent.g() ? this.boundAreas.get(pointer) : this.boundAreas.remove(pointer);
			if (bound != null && this.touchAreas.contains(bound) && touchArea(bound, pSceneTouchEvent, x, y)) {
				return true;
			}
		}
		final d[] areas = this.touchAreas.toArray(new d[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			final org.andengine.c.a_2 area = (org.andengine.c.a_2) areas[i];
			final float[] local = area.sceneToLocal(x, y);
			if (local[0] >= 0 && local[1] >= 0 && local[0] <= area.B() && local[1] <= area.D()
					&& touchArea(areas[i], pSceneTouchEvent, x, y)) {
				if (this.aL && pSceneTouchEvent.e()) {
					this.boundAreas.put(pointer, areas[i]);
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touchArea(final d pArea, final org.andengine.e.b.a_2 pEvent, final float pX, final float pY) {
		final float[] local = ((org.andengine.c.a_2) pArea).sceneToLocal(pX, pY);
		return pArea.a(pEvent, local[0], local[1]);
	}
}
