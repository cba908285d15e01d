package com.dalnera.entity.item;

/**
 * The coin that jumps out of a hit block (the coin is counted by the block): it rises, then vanishes.
 */
public class CoinSprite extends org.andengine.c.e.a_2 {

    public CoinSprite(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        a(60L);
        a(new org.andengine.c.a.l(0.4f, y, y + 80.0f, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object pItem) {
            }

            @Override
            public final void a(org.andengine.g.g.g pModifier, Object pItem) {
                CoinSprite.this.b(false);
                CoinSprite.this.c(true);
            }
        }));
    }
}
