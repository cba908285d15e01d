/*
 * Modifier listener that holds a balloon and its block; when its two-argument callback fires, it
 * attaches a BalloonMoveCallback that checks the player on each update.
 */
package com.dalnera.level;

// ─── Слушатель модификатора шарика: регистрирует проверку касания игроком ───
final class BalloonTriggerListener implements org.andengine.c.a.h.a_2 {

    final HiddenBlock block;
    final org.andengine.c.e.e balloon;

    BalloonTriggerListener(final HiddenBlock block, final org.andengine.c.e.e balloon) {
        this.block = block;
        this.balloon = balloon;
    }

    @Override
    public final void a(final Object item) {
    }

    @Override
    public final void a(final org.andengine.g.g.g modifier, final Object item) {
        // Each call registers a fresh callback with its own triggered flag.
        this.balloon.a(new BalloonMoveCallback(this));
    }
}
