/*
 * Per-frame handler attached to a balloon. On the first update where all its checks pass, it gives
 * the balloon a new modifier and calls the player's grabBalloon with the balloon and three scene
 * bounds; the triggered flag then stops later updates from repeating this.
 */
package com.dalnera.level;

import org.andengine.c.a.l;

// ─── Обработчик обновления: коснувшийся шарика игрок улетает вместе с ним вверх ───
final class BalloonMoveCallback implements org.andengine.b.b.c
{
    /**
     * Latches after the first grab, so the modifier and grabBalloon run once for each callback
     * instance.
     */
    boolean triggered;
    final BalloonTriggerListener listener;

    BalloonMoveCallback(final BalloonTriggerListener listener) {
        this.triggered = false;
        this.listener = listener;
    }

    @Override
    public final void g_() {
    }

    @Override
    public final void a_(final float secondsElapsed) {
        // All four checks must hold: not yet triggered, player.a(balloon) true, the player's A()
        // greater than the balloon's A() minus half its D(), and the player not dead.
        if (!this.triggered && this.listener.balloon.a(this.listener.block.levelScene.player) && this.listener.block.levelScene.player.A() > this.listener.balloon.A() - this.listener.balloon.D() / 2.0f && !this.listener.block.levelScene.player.dead) {
            this.triggered = true;
            // Modifier l is built with 2.0, the balloon's current A() and 900, and it is
            // registered before grabBalloon is called.
            this.listener.balloon.a(new l(2.0f, this.listener.balloon.A(), 900.0f));
            this.listener.block.levelScene.player.grabBalloon(this.listener.balloon, this.listener.block.levelScene.cloudsEnterX, this.listener.block.levelScene.levelEndX, this.listener.block.levelScene.cameraLimit);
        }
    }
}
