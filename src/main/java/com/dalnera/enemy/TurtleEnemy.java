/*
 * A walker with three states, kept in aM and sliding: walking at 3, standing still in its shell,
 * and sliding at 12. Each onHit moves it to the next state. Shell and sliding alternate after the
 * first hit. Every branch keeps the body's y velocity, so a shell that is falling keeps falling.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class TurtleEnemy extends Enemy
{
    private float walkSpeed;
    private float shellSpeed;
    
    public TurtleEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.walkSpeed = 3.0f;
        this.shellSpeed = 12.0f;
        this.speed = this.walkSpeed;
        // stomped it hides in its shell, which the player can kick
        this.kickable = true;
        this.staysBlocking = true;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        final float halfWidth = this.B() * 0.48f / 32.0f;
        final float halfHeight = this.D() * 0.48f / 32.0f;
        // Same shape as the snail's body, but narrower. If B() returns 64, the sides sit at ±0.96
        // × 3.5/5 = ±0.672 instead of ±0.768.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth * 3.5f / 5.0f, -halfHeight), new Vector2(halfWidth * 3.5f / 5.0f, 0.0f), new Vector2(0.0f, halfHeight * 3.5f / 5.0f), new Vector2(-halfWidth * 3.5f / 5.0f, 0.0f), new Vector2(-halfWidth * 3.5f / 5.0f, -halfHeight) }, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        this.body.setLinearVelocity(new Vector2(-this.walkSpeed, 0.0f));
        this.a(new long[] { 150L, 150L, 150L, 0L }, null);
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        // aM is compared with ac() - 1, the value this first branch writes. Any other value means
        // it is still walking, so the first hit always comes here.
        if (this.aM != this.ac() - 1) {
            // into the shell: the last frame, standing still
            this.speed = 0.0f;
            this.body.setLinearVelocity(0.0f, this.body.getLinearVelocity().y);
            this.aF = false;
            this.aM = this.ac() - 1;
        }
        else if (!this.sliding) {
            // kicked: the shell slides away from the player
            this.sliding = true;
            this.speed = this.shellSpeed;
            // The velocity is -direction × 12: direction 1 gives -12 and direction -1 gives 12.
            this.body.setLinearVelocity(-this.direction * this.shellSpeed, this.body.getLinearVelocity().y);
        }
        else {
            // A hit on a sliding shell stops it. aM still equals ac() - 1, so the next hit kicks
            // it again.
            this.sliding = false;
            this.speed = 0.0f;
            this.body.setLinearVelocity(0.0f, this.body.getLinearVelocity().y);
        }
    }
}
