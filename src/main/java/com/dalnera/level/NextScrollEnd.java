/*
 * Listener for the background scroll started by NextWorldButton. Its second callback sets
 * interactive back to true on the level select scene.
 */
package com.dalnera.level;

final class NextScrollEnd implements org.andengine.c.a.h.a_2 {

	final NextWorldButton button;
	
	NextScrollEnd(final NextWorldButton button) {
		this.button = button;
	}
	
	@Override
	public final void a(final Object pItem) {
	}

	@Override
	public final void a(final org.andengine.g.g.g pModifier, final Object pItem) {

		button.levelSelectScene.interactive = true;
	}
}
