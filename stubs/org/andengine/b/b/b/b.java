// Stands in for the AndEngine engine: TimerHandler, calls its callback once its seconds have passed
// (again and again when auto-reset).
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
	/** timer seconds (the callback may change it to re-arm the timer) */
	public float a;
	private final boolean autoReset;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(final float pTimerSeconds, final a_2 pCallback) {
		this(pTimerSeconds, false, pCallback);
	}

	public b(final float pTimerSeconds, final boolean pAutoReset, final a_2 pCallback) {
		this.a = pTimerSeconds;
		this.autoReset = pAutoReset;
		this.callback = pCallback;
	}

	@Override
	public void a_(final float pSecondsElapsed) {
		if (this.done) {
			return;
		}
		this.elapsed += pSecondsElapsed;
		if (this.autoReset) {
			while (!this.done && this.elapsed >= this.a) {
				this.elapsed -= Math.max(this.a, 1e-4f);
				this.callback.a(this);
			}
		} else if (this.elapsed >= this.a) {
			this.done = true;
			this.callback.a(this);
		}
	}

	@Override
	public void g_() {
		this.elapsed = 0;
		this.done = false;
	}
}
