// Stands in for the AndEngine engine: Entity. Its position is its centre (y up); a child's position is measured
// from its parent's lower-left corner (the parent's own position when the parent has no size). No drawing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;

public class a_2 implements b_2 {
	protected float mWidth;
	protected float mHeight;
	private float x;
	private float y;
	private float rotation;
	private float scaleX = 1;
	private float scaleY = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private boolean flipped;
	private boolean disposed;
	private int zIndex;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<org.andengine.c.a.h> modifiers = new ArrayList<org.andengine.c.a.h>();

	public a_2() {
	}

	public a_2(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	// ---- update --------------------------------------------------------------------------------------------

	/** Called by the parent (or the engine) each tick; runs the managed update unless updates are ignored. */
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.ignoreUpdate) {
			this.a(pSecondsElapsed);
		}
	}

	/** onManagedUpdate: entity modifiers, update handlers, then the children. */
	protected void a(final float pSecondsElapsed) {
		for (final org.andengine.c.a.h modifier : this.modifiers.toArray(new org.andengine.c.a.h[0])) {
			if (this.modifiers.contains(modifier) && modifier.onUpdate(pSecondsElapsed, this)) {
				this.modifiers.remove(modifier);
			}
		}
		for (final org.andengine.b.b.c handler : this.updateHandlers.toArray(new org.andengine.b.b.c[0])) {
			if (this.updateHandlers.contains(handler)) {
				handler.a_(pSecondsElapsed);
			}
		}
		for (final a_2 child : this.children.toArray(new a_2[0])) {
			if (child.parent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void a(final org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	@Override
	public void a(final org.andengine.c.a.h pEntityModifier) {
		this.modifiers.add(pEntityModifier);
	}

	@Override
	public void Q() {
		this.updateHandlers.clear();
	}

	@Override
	public void R() {
		this.modifiers.clear();
	}

	/** reset: visible, updated, unscaled, unrotated and opaque again. */
	public void e() {
		// Unlike AndEngine's reset, which also resets the colour, the entity modifiers and every
		// child, this stub leaves the red, green and blue channels, the modifiers and the children
		// as they are.
		this.visible = true;
		this.ignoreUpdate = false;
		this.rotation = 0;
		this.scaleX = 1;
		this.scaleY = 1;
		this.alpha = 1;
	}

	// ---- draw hooks (nothing is drawn) -------------------------------------------------------------------

	/** onDraw */
	public void a_(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
	}

	/** preDraw */
	protected void b(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
	}

	/** setCullingEnabled(true): culling only matters for drawing. */
	public void v() {
	}

	/** a drawing-only setter called without argument. */
	public void J() {
	}

	/** a drawing-only setter called without argument. */
	public void H() {
	}

	// ---- position, size and look ----------------------------------------------------------------------------

	@Override
	public float z() {
		return this.x;
	}

	@Override
	public float A() {
		return this.y;
	}

	@Override
	public float B() {
		return this.mWidth;
	}

	@Override
	public float D() {
		return this.mHeight;
	}

	@Override
	public float G() {
		return this.rotation;
	}

	@Override
	public float I() {
		return this.scaleY;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	public float getAlpha() {
		return this.alpha;
	}

	@Override
	public void b(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	@Override
	public void b(final float pX) {
		this.x = pX;
	}

	@Override
	public void c(final float pY) {
		this.y = pY;
	}

	@Override
	public void d(final float pRotation) {
		this.rotation = pRotation;
	}

	@Override
	public void g(final float pScale) {
		this.scaleX = pScale;
		this.scaleY = pScale;
	}

	@Override
	public void h(final float pAlpha) {
		this.alpha = pAlpha;
	}

	/** a single colour channel (red); only the never-called screen flash uses it. */
	public void e(final float pRed) {
		this.red = pRed;
	}

	@Override
	public void a(final org.andengine.g.a.c.a_2 pColor) {
		this.red = pColor.red;
		this.green = pColor.green;
		this.blue = pColor.blue;
		this.alpha = pColor.alpha;
	}

	@Override
	public void a(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	@Override
	public void b(final boolean pVisible) {
		this.visible = pVisible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void c(final boolean pIgnoreUpdate) {
		this.ignoreUpdate = pIgnoreUpdate;
	}

	@Override
	public void d(final boolean pFlipped) {
		this.flipped = pFlipped;
	}

	@Override
	public boolean X() {
		return this.flipped;
	}

	@Override
	public void b(final int pZIndex) {
		this.zIndex = pZIndex;
	}

	// ---- children -----------------------------------------------------------------------------------------

	@Override
	public void c(final b_2 pEntity) {
		final a_2 child = (a_2) pEntity;
		// AndEngine's attachChild throws an IllegalStateException when the child already has a
		// parent. This stub instead detaches the child from its old parent and attaches it here.
		if (child.parent != null) {
			child.parent.d(child);
		}
		child.parent = this;
		this.children.add(child);
	}

	@Override
	public b_2 c(final int pIndex) {
		return this.children.get(pIndex);
	}

	@Override
	public int M() {
		return this.children.size();
	}

	@Override
	public boolean d(final b_2 pEntity) {
		if (this.children.remove(pEntity)) {
			((a_2) pEntity).parent = null;
			return true;
		}
		return false;
	}

	@Override
	public void N() {
		if (this.parent != null) {
			this.parent.d(this);
		}
	}

	@Override
	public void O() {
		for (final a_2 child : this.children) {
			child.parent = null;
		}
		this.children.clear();
	}

	@Override
	public void P() {
		Collections.sort(this.children, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
	}

	public a_2 getParent() {
		return this.parent;
	}

	@Override
	public void V() {
		this.disposed = true;
	}

	public boolean isDisposed() {
		return this.disposed;
	}

	// ---- geometry (scene coordinates = the coordinates of the topmost parent's parent space) --------------

	/** Converts a point of the parent's space into this entity's local space (origin at the lower-left corner). */
	private float[] parentToLocal(final float pX, final float pY) {
		final double r = Math.toRadians(this.rotation);
		final float cos = this.rotation == 0 ? 1 : (float) Math.cos(r), sin = this.rotation == 0 ? 0 : (float) Math.sin(r);
		final float dx = pX - this.x, dy = pY - this.y;
		final float ux = cos * dx - sin * dy, uy = sin * dx + cos * dy;
		return new float[] { (this.scaleX == 0 ? 0 : ux / this.scaleX) + this.mWidth / 2, (this.scaleY == 0 ? 0 : uy / this.scaleY) + this.mHeight / 2 };
	}

	private float[] localToParent(final float pX, final float pY) {
		final double r = Math.toRadians(this.rotation);
		final float cos = this.rotation == 0 ? 1 : (float) Math.cos(r), sin = this.rotation == 0 ? 0 : (float) Math.sin(r);
		final float dx = (pX - this.mWidth / 2) * this.scaleX, dy = (pY - this.mHeight / 2) * this.scaleY;
		return new float[] { this.x + cos * dx + sin * dy, this.y - sin * dx + cos * dy };
	}

	public float[] sceneToLocal(final float pX, final float pY) {
		final float[] p = this.parent == null ? new float[] { pX, pY } : this.parent.sceneToLocal(pX, pY);
		return this.parentToLocal(p[0], p[1]);
	}

	public float[] localToScene(final float pX, final float pY) {
		final float[] p = this.localToParent(pX, pY);
		return this.parent == null ? p : this.parent.localToScene(p[0], p[1]);
	}

	/** The box (minX, minY, maxX, maxY) that holds the entity in scene coordinates. */
	public float[] sceneBox() {
		final float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i < 4; i++) {
			final float[] p = this.localToScene((i & 1) * this.mWidth, (i >> 1) * this.mHeight);
			box[0] = Math.min(box[0], p[0]);
			box[1] = Math.min(box[1], p[1]);
			box[2] = Math.max(box[2], p[0]);
			box[3] = Math.max(box[3], p[1]);
		}
		return box;
	}

	@Override
	public boolean a(final b_2 pOther) {
		// The stub compares axis-aligned boxes around both entities. Rotated entities can
		// therefore count as touching here where AndEngine's rectangle check, which tests the
		// rotated outlines, finds no contact.
		final float[] a = this.sceneBox(), b = ((a_2) pOther).sceneBox();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean a(final org.andengine.b.a.b pCamera) {
		final float[] box = this.sceneBox();
		return box[2] < pCamera.getXMin() || box[0] > pCamera.getXMin() + pCamera.i()
				|| box[3] < pCamera.getYMin() || box[1] > pCamera.getYMin() + pCamera.j();
	}
}
