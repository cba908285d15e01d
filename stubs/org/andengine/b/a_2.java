// Stands in for the AndEngine engine: Engine. A fixed-step tick (1/60 s) runs on a Handler of the main looper between
// start() and stop(): queued runnables, the engine's update handlers, the shown scene, then the camera (HUD, chase).
// Touches from the view are turned into camera coordinates (y up) and go to the HUD first, then to the scene.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class a_2 {
	private static final float STEP = 1f / 60;
	private static final long TICK_MS = 16;

	/** the texture manager */
	public final org.andengine.opengl.c.e i = new org.andengine.opengl.c.e();
	private final org.andengine.b.a.b camera;
	private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
	private final org.andengine.a.b.b musicManager = new org.andengine.a.b.b();
	private final ArrayList<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.andengine.c.c.e scene;
	private boolean running;
	private long lastTickMs;
	private double pendingMs;

	/**
	 * Game time advances in fixed 1/60 s steps on the main thread, with at most 10 steps owed (a
	 * 500 ms stall runs only 10). AndEngine's Engine instead runs on its own update thread and
	 * passes the measured elapsed time.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!a_2.this.running) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			a_2.this.pendingMs = Math.min(a_2.this.pendingMs + (now - a_2.this.lastTickMs), 10 * 1000.0 * STEP);
			a_2.this.lastTickMs = now;
			a_2.this.handler.postDelayed(this, TICK_MS);
			while (a_2.this.running && a_2.this.pendingMs >= 1000.0 * STEP) {
				a_2.this.pendingMs -= 1000.0 * STEP;
				a_2.this.onUpdate(STEP);
			}
		}
	};

	public a_2(final org.andengine.b.a.b pCamera) {
		this.camera = pCamera;
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.lastTickMs = SystemClock.uptimeMillis();
			this.pendingMs = 0;
			this.handler.postDelayed(this.tick, TICK_MS);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this.tick);
	}

	/** One step of game time. */
	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] queued;
		synchronized (this.runnables) {
			queued = this.runnables.toArray(new Runnable[0]);
			this.runnables.clear();
		}
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		for (final org.andengine.b.b.c updateHandler : this.updateHandlers.toArray(new org.andengine.b.b.c[0])) {
			if (this.updateHandlers.contains(updateHandler)) {
				updateHandler.a_(pSecondsElapsed);
			}
		}
		if (this.scene != null) {
			this.scene.onUpdate(pSecondsElapsed);
		}
		this.camera.onUpdate(pSecondsElapsed);
	}

	/** registerUpdateHandler */
	public void a(final org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	/** unregisterUpdateHandler */
	public void b(final org.andengine.b.b.c pUpdateHandler) {
		this.updateHandlers.remove(pUpdateHandler);
	}

	/** runOnUpdateThread: runs at the start of the next tick */
	public void a(final Runnable pRunnable) {
		synchronized (this.runnables) {
			this.runnables.add(pRunnable);
		}
	}

	/** setScene */
	public void a(final org.andengine.c.c.e pScene) {
		this.scene = pScene;
	}

	public org.andengine.c.c.e getScene() {
		return this.scene;
	}

	public org.andengine.b.a.b getCamera() {
		return this.camera;
	}

	/** getSoundManager */
	public org.andengine.a.c.c c() {
		return this.soundManager;
	}

	/** getMusicManager */
	public org.andengine.a.b.b d() {
		return this.musicManager;
	}

	/** Takes the view's touch: each pointer becomes a TouchEvent (down, move, up or cancel). */
	public boolean onTouch(final MotionEvent pEvent, final View pView) {
		final int masked = pEvent.getActionMasked();
		for (int p = 0; p < pEvent.getPointerCount(); p++) {
			int action = masked;
			if (masked == MotionEvent.ACTION_POINTER_DOWN || masked == MotionEvent.ACTION_POINTER_UP) {
				if (p != pEvent.getActionIndex()) {
					continue;
				}
				action = masked == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
			} else if ((masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_UP) && p != pEvent.getActionIndex()) {
				continue;
			}
			final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : this.camera.i();
			final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : this.camera.j();
			final float x = pEvent.getX(p) * this.camera.i() / viewWidth;
			final float y = this.camera.j() - pEvent.getY(p) * this.camera.j() / viewHeight;
			this.onTouch(action, pEvent.getPointerId(p), x, y);
		}
		return true;
	}

	/** A touch at (x, y) in camera coordinates: the HUD first, then the shown scene (in scene coordinates). */
	public boolean onTouch(final int pAction, final int pPointerID, final float pX, final float pY) {
		final org.andengine.b.a.a.a_2 hud = this.camera.o;
		if (hud != null && hud.a(new org.andengine.e.b.a_2(pAction, pPointerID, pX, pY))) {
			return true;
		}
		return this.scene != null && this.scene.a(new org.andengine.e.b.a_2(pAction, pPointerID,
				pX + this.camera.getXMin(), pY + this.camera.getYMin()));
	}
}
