// Stands in for the AndEngine engine: AnimatedSprite, steps its tile (aM) through frames of given durations while
// the animation runs (aF). Frames of duration 0 are skipped; the last frame stays shown when an animation ends.
package org.andengine.c.e;

public class a_2 extends f {
	/** the animation is running */
	public boolean aF;
	/** the animation data, set before a(listener) starts it */
	public final b_3 aG = new b_3();
	private a_3 listener;
	private double elapsedMs;
	private int remainingLoops;
	private int frame = -1;

	public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** animate every tile, each for the same time, looping */
	public void a(final long pFrameDurationEach) {
		final long[] durations = new long[this.ac()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		this.a(durations, null);
	}

	/** animate tiles 0.. with these durations, looping */
	public void a(final long[] pFrameDurations, final a_3 pListener) {
		this.aG.a(pFrameDurations, -1);
		this.a(pListener);
	}

	/** animate tiles 0.. with these durations once, then tell the listener */
	public void b(final long[] pFrameDurations, final a_3 pListener) {
		this.aG.a(pFrameDurations, 0);
		this.a(pListener);
	}

	/** start the animation held in aG */
	public void a(final a_3 pListener) {
		this.listener = pListener;
		this.elapsedMs = 0;
		this.remainingLoops = this.aG.loopCount;
		this.frame = -1;
		this.aF = true;
		// The start and the first frame are reported during this call, while AndEngine's
		// AnimatedSprite reports them on its next update.
		if (pListener != null) {
			pListener.a();
		}
		this.showFrame();
	}

	/** stopAnimation(tile) */
	public void d(final int pTileIndex) {
		this.aF = false;
		this.aM = pTileIndex;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!this.aF) {
			return;
		}
		final long total = this.aG.total();
		if (total <= 0) {
			this.aF = false;
			return;
		}
		this.elapsedMs += pSecondsElapsed * 1000.0;
		while (this.aF && this.elapsedMs >= total) {
			if (this.remainingLoops == 0) {
				this.elapsedMs = total - 1;
				this.showFrame();
				this.aF = false;
				if (this.listener != null) {
					this.listener.c();
				}
				return;
			}
			this.elapsedMs -= total;
			if (this.remainingLoops > 0) {
				this.remainingLoops--;
				if (this.listener != null) {
					this.listener.b();
				}
			}
		}
		if (this.aF) {
			this.showFrame();
		}
	}

	private void showFrame() {
		final long[] durations = this.aG.durations;
		double t = this.elapsedMs;
		int i = 0;
		while (i < durations.length - 1 && t >= durations[i]) {
			t -= durations[i];
			i++;
		}
		if (i != this.frame) {
			this.frame = i;
			this.aM = i;
			if (this.listener != null) {
				this.listener.a(i);
			}
		}
	}

	/** the animation data: frame durations (ms) and loop count (-1 loops forever, n plays n + 1 times) */
	public static final class b_3 {
		long[] durations = new long[0];
		int loopCount = -1;

		public void a(final long[] pFrameDurations, final int pLoopCount) {
			this.durations = pFrameDurations;
			this.loopCount = pLoopCount;
		}

		long total() {
			long total = 0;
			for (final long duration : this.durations) {
				total += duration;
			}
			return total;
		}
	}

	/** IAnimationListener */
	public interface a_3 {
		/** the animation started */
		void a();

		/** a loop finished */
		void b();

		/** the frame changed to this frame index (BossAnimationListener throws at frame 6) */
		void a(int pFrameIndex);

		/** the animation finished */
		void c();
	}
}
