/*
 * Implements a crawling worm enemy with a five-sided body shape. When it is activated, it moves at
 * crawlSpeed 2.5 along the negative first axis and starts a nine-entry animation. On a hit it
 * counts down, then either launches by phase or vanishes.
 */
package com.dalnera.game.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy;

public abstract class WormEnemy extends Enemy
{
    private float crawlSpeed;
    
    public WormEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.crawlSpeed = 2.5f;
        // Mirrors crawlSpeed into the shared speed field.
        this.speed = this.crawlSpeed;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        // Low hull with a flat bottom, as wide as the crawling worm
        final float halfWidth = this.B() * 0.45f / 32.0f;
        // With B() = 64 and D() = 32, halfWidth is 0.9 and halfHeight is 0.45, so the peak of the
        // shape sits at 0.27.
        final float halfHeight = this.D() * 0.45f / 32.0f;
        // The vertices run counterclockwise: the bottom-right corner, the right side up to 0, the
        // peak at the centre, the left side, then the bottom-left corner. This gives a flat base
        // at -halfHeight and a low roof; changing the order would change the winding of the
        // polygon.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth, -halfHeight), new Vector2(halfWidth, 0.0f), new Vector2(0.0f, halfHeight * 3.0f / 5.0f), new Vector2(-halfWidth, 0.0f), new Vector2(-halfWidth, -halfHeight) }, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        // This velocity is set once, and nothing shown changes it afterwards.
        this.body.setLinearVelocity(new Vector2(-this.crawlSpeed, 0.0f));
        // eight crawling frames; the last one is the squashed worm
        this.a(new long[] { 100L, 100L, 100L, 100L, 100L, 100L, 100L, 100L, 0L }, null);
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // countDown always runs; a nonzero phase is then passed to launch, otherwise the worm
        // vanishes.
        if (this.phase != 0) {
            this.countDown();
            this.launch(this.phase);
        }
        else {
            this.countDown();
            this.vanish();
        }
    }
}
