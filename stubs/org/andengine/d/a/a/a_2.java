// Stands in for AndEngine's FixedStepPhysicsWorld: steps the world in fixed steps of 1/60 s.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 extends e {
	private static final float STEP = 1.0f / 60.0f;
	private static final int MAX_STEPS = 10;
	private float accumulated;

	public a_2(final Vector2 gravity) {
		super(gravity);
	}

	@Override
	public void a_(final float pSecondsElapsed) {
		this.accumulated += pSecondsElapsed;
		int steps = 0;
		while (this.accumulated >= STEP - 1.0e-6f && steps < MAX_STEPS) {
			super.a_(STEP);
			this.accumulated -= STEP;
			steps++;
		}
		if (steps == MAX_STEPS) {
			this.accumulated = 0;
		}
	}
}
