package com.dalnera.level;

import com.dalnera.scene2.GameContext;

import org.andengine.c.f.b_2;

// Level intro overlay: two dark bars and the "Level n" text, shown as child scene at level start (closed by IntroEndCallback)
public final class ResultScreenData extends org.andengine.c.c.e {
	LevelScene level;
	org.andengine.a.b.a_2 music;
	b_2 countdownText;
	org.andengine.c.b.b upperBar;
	org.andengine.c.b.b lowerBar;

	public ResultScreenData(final GameContext context, final org.andengine.opengl.d.e v) {
		aK = false;
		// Bars are 1200 by 200, at x 600 and at y 604 and 100; IntroEndCallback starts its moves
		// from these same y values.
		upperBar = new org.andengine.c.b.b(600f, 604f, 1200f, 200f, v);
		upperBar.a(org.andengine.g.a.c.a_2.b_3);
		lowerBar = new org.andengine.c.b.b(600f, 100f, 1200f, 200f, v);
		lowerBar.a(org.andengine.g.a.c.a_2.b_3);
		countdownText = new b_2(600f, 100f, context.font, "Level 0123456789", v);
		// The text is a child of the upper bar, so it leaves the screen with it.
		upperBar.c(countdownText);
		this.c(upperBar);
		this.c(lowerBar);
	}
}
