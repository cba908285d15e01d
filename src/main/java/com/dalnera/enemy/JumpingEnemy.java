/*
 * Makes an enemy that, once activated, keeps leaping toward the player from below. Each update
 * damps its fall and notes where the fall began. It then jumps when it is well below the player
 * and has dropped far enough since the last jump, or whenever it is very low. The jump's sideways
 * speed scales with the horizontal gap to the player, and canJump, aM and fallStartY carry the
 * cycle from frame to frame.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Player;
import com.dalnera.scene2.GameContext;

public abstract class JumpingEnemy extends Enemy
{
    boolean active;
    float jumpSpeed;
    /**
     * Holds the A() value at the first falling frame after a jump. canJump comes back once A() is
     * more than 50 below it.
     */
    float fallStartY;
    /**
     * Fetched lazily on the first live update, from whichever level is active then.
     */
    Player player;
    boolean canJump;
    
    public JumpingEnemy(final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera) {
        super(x, y, textureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType, fixtureDef, camera);
        this.jumpSpeed = 3.5f;
        this.canJump = true;
    }
    
    @Override
    public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
        final float halfWidth = this.B() * 0.48f / 32.0f;
        final float halfHeight = this.D() * 0.48f / 32.0f;
        // Symmetric five-point hull: with both half extents 1 it spans x from -0.6 to 0.6 and y
        // from -0.3 up to a peak at 1.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] { new Vector2(halfWidth * 3.0f / 5.0f, -halfHeight * 1.5f / 5.0f), new Vector2(halfWidth * 3.0f / 5.0f, 0.0f), new Vector2(0.0f, halfHeight), new Vector2(-halfWidth * 3.0f / 5.0f, 0.0f), new Vector2(-halfWidth * 3.0f / 5.0f, -halfHeight * 1.5f / 5.0f) }, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
    }
    
    @Override
    public final void onActivate() {
        this.active = true;
    }
    
    @Override
    public final void onHit() {
        super.onHit();
        if (this.phase != 0) {
            this.countDown();
            this.launch(this.phase);
        }
        else {
            this.countDown();
            this.vanish();
        }
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        if (!this.dead) {
            if (this.player == null) {
                this.player = GameContext.getInstance().activeLevel.player;
            }
            if (this.active) {
                if (this.body.getLinearVelocity().y < 0.0f) {
                    // aM is 1 only right after a jump, so fallStartY is recorded once per jump
                    // before aM is cleared.
                    if (this.aM == 1) {
                        this.fallStartY = this.A();
                        this.aM = 0;
                    }
                    if (this.X()) {
                        // Each falling frame scales vertical velocity by 0.9 and swaps in a tiny
                        // horizontal velocity whose sign follows X().
                        this.body.setLinearVelocity(1.0E-6f, this.body.getLinearVelocity().y * 0.9f);
                    }
                    else {
                        this.body.setLinearVelocity(-1.0E-6f, this.body.getLinearVelocity().y * 0.9f);
                    }
                    if (this.fallStartY - this.A() > 50.0f) {
                        this.canJump = true;
                    }
                }
                // The second clause ignores canJump and the player's height: with a D() of 64, any
                // A() under 96 starts a jump on every update.
                if ((this.A() < this.player.A() - 128.0f && this.A() < 400.0f && this.canJump) || this.A() < 64.0f + this.D() / 2.0f) {
                    if (!GameContext.getInstance().activeLevel.player.dead) {
                        // Horizontal speed grows with the distance to the player, capped at 250 px
                        double distance = Math.abs(this.player.z() - this.z());
                        // The cap keeps speed between 0 and 11: a gap of 125 gives 5.5, and a gap
                        // of 400 is clipped to 250 and gives 11.
                        if (distance > 250.0) {
                            distance = 250.0;
                        }
                        final float horizontalSpeed = (float)(distance * 11.0 / 250.0);
                        if (this.z() < this.player.z()) {
                            this.body.setLinearVelocity(horizontalSpeed, 21.0f);
                            this.aM = 1;
                        }
                        else {
                            this.body.setLinearVelocity(-horizontalSpeed, 21.0f);
                            this.aM = 1;
                        }
                        // Stays false until a fall of more than 50, so the first clause cannot
                        // fire again on the next frame.
                        this.canJump = false;
                    }
                }
            }
        }
    }
}
