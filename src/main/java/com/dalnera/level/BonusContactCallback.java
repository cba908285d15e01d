/*
 * Timer callback that plays the scene's coin sound through its block, skipping it when that sound
 * is null.
 */
package com.dalnera.level;

// ─── Таймер: проигрывает звук блока ───
final class BonusContactCallback implements org.andengine.b.b.b.a_2 {

    final HiddenBlock block;

    BonusContactCallback(final HiddenBlock block) {
        this.block = block;
    }

    @Override
    public final void a(final org.andengine.b.b.b.b timerHandler) {
        if (block.levelScene.resources.coinSound != null) {
            block.levelScene.resources.coinSound.e();
        }
    }
}
