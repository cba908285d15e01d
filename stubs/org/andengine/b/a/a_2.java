// Stands in for the AndEngine engine: the game's bound camera; when bounds are enabled the centre is kept so that
// the view stays inside x in [xMin, xMax] and y in [0, yMax].
package org.andengine.b.a;

public class a_2 extends b {
	private float xMin;
	private float xMax;
	private float yMax;
	private boolean boundsEnabled;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
		this.xMax = pX + pWidth;
		this.yMax = pY + pHeight;
	}

	/** setBounds(xMin, xMax, yMax) */
	public void a(final float pXMin, final float pXMax, final float pYMax) {
		this.xMin = pXMin;
		this.xMax = pXMax;
		this.yMax = pYMax;
	}

	/** setBoundsEnabled */
	public void a(final boolean pEnabled) {
		this.boundsEnabled = pEnabled;
	}

	/** getBoundsXMin */
	public float b() {
		return this.xMin;
	}

	/** getBoundsXMax */
	public float c() {
		return this.xMax;
	}

	/** getBoundsYMax */
	public float d() {
		return this.yMax;
	}

	@Override
	public void a(float pCenterX, float pCenterY) {
		if (this.boundsEnabled) {
			pCenterX = clamp(pCenterX, this.xMin, this.xMax, this.i());
			// The lower y bound is fixed at 0 here; AndEngine's BoundCamera lets it be set.
			pCenterY = clamp(pCenterY, 0, this.yMax, this.j());
		}
		super.a(pCenterX, pCenterY);
	}

	private static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
