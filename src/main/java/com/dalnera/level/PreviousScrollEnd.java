/*
 * Listener for the background scroll started by PreviousWorldButton. Its second callback sets
 * interactive back to true on the level select scene.
 */
package com.dalnera.level;

final class PreviousScrollEnd implements org.andengine.c.a.h.a_2 {

	final PreviousWorldButton button;
	PreviousScrollEnd(final PreviousWorldButton button) {
		this.button = button;
	}
	
	@Override
	public final void a(final Object pItem) {}

	@Override
	public final void a(final org.andengine.g.g.g pModifier, final Object pItem) {

		button.levelSelectScene.interactive = true;
	}
}
