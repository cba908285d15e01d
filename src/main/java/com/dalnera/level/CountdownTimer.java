/*
 * Countdown for a level. Each call shows timeLeft under the localized time label, then decrements
 * it. The first call at 50 or below starts a modifier on the time text, adds a hurry-up label to
 * the HUD and plays its sound. At zero or below it calls handlePlayerDeath. Once finishReached is
 * set, calls change nothing.
 */
package com.dalnera.level;

import com.freeandroidgames.superwomen.R;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

final class CountdownTimer implements org.andengine.b.b.b.a_2 {

	final LevelScene levelScene;
	/**
	 * Set once the warning has started, so the warning does not repeat on later calls while
	 * timeLeft stays at or below 50.
	 */
	boolean warned;

	CountdownTimer(final LevelScene levelScene) {

		this.levelScene = levelScene;
		warned = false;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b timerHandler) {

		if (levelScene.finishReached)
			return;

		if (levelScene.timeLeft > 0) {

			// play warning if time is running out
			if (levelScene.timeLeft <= 50 && !warned) {

				final p pulse = new p(new o(0.9f, 1f, 1.1f), new o(0.9f, 1.1f,
						1f));
				levelScene.timeText.a(new org.andengine.c.a.i(pulse));
				warned = true;

				// fadeout of hurry warning
				final b_2 hurryText = new b_2(600f, 450f, levelScene.resources.font,
						levelScene.resources.activity.getString(R.string.hurry_up), levelScene.vertexBufferManager);
				levelScene.hudScene.c(hurryText);
				if (levelScene.resources.hurryUpSound != null)
					levelScene.resources.hurryUpSound.e();

				// The listener's second callback attaches a 5f modifier running from 1 to 0 to the
				// hurry text.
				final org.andengine.c.a.c delay = new org.andengine.c.a.c(2f,
						new org.andengine.c.a.h.a_2() {
							@Override
							public final void a(final Object pItem) {
							}

							@Override
							public final void a(final org.andengine.g.g.g pModifier,
									final Object pItem) {

								final org.andengine.c.a.a_2 fade = new org.andengine.c.a.a_2(5f,
										1F, 0F);
								hurryText.a(fade);
							}
						});
				levelScene.a(delay);
			}

			levelScene.timeText.a(levelScene.resources.activity.getString(R.string.time) + "\n" + levelScene.timeLeft);

		} else {

			// time is up
			levelScene.handlePlayerDeath(true, true);
		}

		// Worked numbers: with timeLeft 51 the call shows 51 and leaves 50. The next call starts
		// the warning and leaves 49. At 0 handlePlayerDeath runs and timeLeft becomes -1.
		levelScene.timeLeft = levelScene.timeLeft - 1;
	}

}
