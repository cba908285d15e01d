package com.dalnera.game.pickup;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

/**
 * A coin placed in the level (TMX "coins" group): turns, and is taken in checkPickup.
 */
public abstract class CoinPickup extends org.andengine.c.e.a_2 {
    /**
     * Read from GameContext when the coin is built, so a coin holds whichever level was active at
     * that moment.
     */
    public LevelScene level = GameContext.getInstance().activeLevel;

    public CoinPickup(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        a(150L);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // checkPickup() runs on every update, after the base update.
        checkPickup();
    }

    public abstract void checkPickup();
}
