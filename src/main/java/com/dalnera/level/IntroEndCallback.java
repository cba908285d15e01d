package com.dalnera.level;

// Ends the level intro: the bars slide out, then the overlay is closed, the HUD comes back and the level music starts
final class IntroEndCallback implements org.andengine.b.b.b.a_2 {

	final ResultScreenData countdown;

	IntroEndCallback(final ResultScreenData countdown) {
		this.countdown = countdown;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b timerHandler) {
		// Both bars get the same 0.5 value. Only the upper bar's modifier carries the listener
		// that closes the overlay.
		countdown.lowerBar.a(new org.andengine.c.a.l(0.5f, 100f, -100f));
		countdown.upperBar.a(new org.andengine.c.a.l(0.5f, 604f, 804f, new org.andengine.c.a.h.a_2() {
			@Override
			public final void a(final Object item) {
			}

			@Override
			public final void a(final org.andengine.g.g.g modifier, final Object item) {
				countdown.level.o();
				countdown.level.hudScene.c(0f);
				// Music is null-checked because ResultScreenData does not set it itself.
				if (countdown.music != null) {
					countdown.music.e();
				}
			}
		}));
	}
}
