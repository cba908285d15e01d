package com.dalnera.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

import org.andengine.b.b.b.b;

/**
 * The player. Walking (startWalking / stopWalking), the jump itself is started by LevelScene's buttons,
 * power levels 0 small, 1 big, 2 flower (shoots), star invincibility, the balloon ride and the warps.
 */
public abstract class Player extends org.andengine.c.e.a_2 {
    // walking speed (walkSpeed / 2 in m/s); running raises it to 18
    private static final int WALK_SPEED = 12;

    public Body body;
    public org.andengine.b.a.a_2 camera;
    // the player's hit box for shapes that test against it; hidden (finishIndicatorValue) at the finish
    public org.andengine.c.b.b hitbox;
    public boolean finishIndicatorValue = false;
    // the music to return to after a star or a bonus room
    public org.andengine.a.b.a_2 music;
    // out of play: dead, or moving through a warp
    public boolean dead = false;
    // not hurtable: dying, finishing, in a pipe, or blinking after a hit
    public boolean dying = false;
    public boolean scripted = false;
    public boolean exitingLevel = false;
    // swimming in a water bonus room
    public boolean swimming = false;
    public boolean locked = false;
    public boolean boostBlocked = false;
    public boolean jumpBoostActive = false;
    public boolean charging = false;
    public boolean grounded = false;
    // a walk control is held
    public boolean walkHeld = false;
    // star invincibility: enemies touched are knocked away
    public boolean starPower = false;
    public boolean finished = false;
    public boolean musicMuted = false;
    public boolean wasAirborne = false;
    // a fall out of the level is not (or no more) handled
    public boolean deathHandled = false;
    public boolean invulnerable = false;
    public int jumpsLeft = 0;
    public int walkSpeed = 0;
    public int powerLevel = 0;
    public int lives = 2;
    // 2 while big (the big frames), 0 while small
    public int levelType = 0;
    // 1 once a warp has ended; the next landing shows the standing frame
    public int afterWarp = 0;
    public long chargeTicks = 0L;
    public float jumpStartY;
    public float jumpVelocity = 12.0f;
    public float swimJumpVelocity = 8.0f;
    private boolean heading = true;

    // Control is handed back after a warp
    static void endWarp(Player player) {
        player.scripted = false;
        player.dying = false;
        player.exitingLevel = false;
    }

    static void resetAlpha(Player player) {
        player.h(1.0f);
    }

    static void endStar(Player player) {
        player.starPower = false;
    }

    public Player(float x, float y, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.b.a.a_2 camera,
            org.andengine.d.a.a.e physicsWorld, FixtureDef playerFixture, FixtureDef headFixture, FixtureDef sensorFixture,
            int savedForm) {
        super(x, y, GameContext.getInstance().playerRegion, vertexBufferObjectManager);
        this.camera = camera;
        // Example: with B() = 64, width is 32 and w is 0.5 units. cut is 0.125 units, or 4 px.
        float width = B() * 0.5f;
        // the sprite reaches a little over the body: it touches what the body stands on or bumps
        float height = D() * 0.85f;
        // the lower corners are cut off: the body slides over the joints of neighbouring block bodies
        float w = width / 64.0f, h = height / 64.0f, cut = 4.0f / 32.0f;
        // The six points run counterclockwise: bottom edge, cut lower-right corner, right side,
        // top, left side, cut lower-left corner.
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, new Vector2[] {new Vector2(-w + cut, -h), new Vector2(w - cut, -h),
            new Vector2(w, -h + cut), new Vector2(w, h), new Vector2(-w, h), new Vector2(-w, -h + cut)}, BodyDef.BodyType.DynamicBody, playerFixture);
        this.body.setUserData("player");
        // Fixed rotation keeps the body upright on corners and slopes.
        this.body.setFixedRotation(true);
        // Fixture 0 is the main body. Its "body" tag tells it apart from the "foot" and "head"
        // sensors.
        this.body.getFixtureList().get(0).setUserData("body");
        // foot sensor under the body, and the head
        PolygonShape shape = new PolygonShape();
        // The sensor is 0.8 of the width and 4 px tall, centred on the bottom edge. The head
        // sensor mirrors it on the top edge.
        shape.setAsBox(width * 0.4f / 32.0f, 2.0f / 32.0f, new Vector2(0.0f, -height / 2.0f / 32.0f), 0.0f);
        sensorFixture.shape = shape;
        this.body.createFixture(sensorFixture).setUserData("foot");
        shape.setAsBox(width * 0.4f / 32.0f, 2.0f / 32.0f, new Vector2(0.0f, height / 2.0f / 32.0f), 0.0f);
        headFixture.shape = shape;
        this.body.createFixture(headFixture).setUserData("head");
        shape.dispose();
        sensorFixture.shape = null;
        headFixture.shape = null;
        this.hitbox = new org.andengine.c.b.b(x, y, width, height, vertexBufferObjectManager);
        camera.p = this;
        this.powerLevel = savedForm;
        // Any form above 0 uses the big frames, starting at 11.
        this.levelType = savedForm > 0 ? 2 : 0;
        endJump();
    }

    public abstract void onFallOut();

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // Only an active dynamic body is synced and steered. During warps and the balloon ride the
        // body is kinematic and the modifiers move it.
        if (this.body.isActive() && this.body.getType() == BodyDef.BodyType.DynamicBody) {
            b(this.body.getPosition().x * 32.0f, this.body.getPosition().y * 32.0f);
            this.body.setGravityScale(this.swimming ? 0.3f : 1.0f);
            if (!this.dead && !this.scripted && !this.finished && !this.locked) {
                float vx = this.body.getLinearVelocity().x;
                if (this.walkHeld) {
                    // Example: walkSpeed 12 gives 6 units/s, and 18 gives 9.
                    vx = (this.heading ? this.walkSpeed : -this.walkSpeed) / 2.0f;
                } else if (this.grounded) {
                    // With no walk input on the ground, x speed decays each frame: 6 → 4.8 → 3.84.
                    vx = vx * 0.8f;
                }
                this.body.setLinearVelocity(vx, this.body.getLinearVelocity().y);
            }
        }
        // scripted clears itself once the body is dynamic again and the player is not dead.
        // grabBalloon relies on this.
        if (this.scripted && !this.dead && !this.finished && this.body.isActive()
                && this.body.getType() == BodyDef.BodyType.DynamicBody) {
            endWarp(this);
        }
        this.hitbox.b(z(), A());
        // Falling below −D() triggers onFallOut once. deathHandled blocks repeats until a warp
        // clears it.
        if (!this.dead && !this.deathHandled && !this.scripted && A() < -D()) {
            this.deathHandled = true;
            onFallOut();
        }
    }

    private int baseFrame() {
        // Frame offsets from here are: 0 stand, 1–3 walk, 4 air, 5 duck, 7–8 swim.
        return this.levelType == 2 ? 11 : 0;
    }

    private void animateFrames(int first, int last, long duration) {
        // Entries below first stay 0.
        long[] durations = new long[last + 1];
        for (int i = first; i <= last; i++) {
            durations[i] = duration;
        }
        a(durations, null);
    }

    // -- walking --

    public final void setHeading(boolean right) {
        this.heading = right;
        d(!right);
    }

    // Starts walking in the heading direction
    public final void startWalking() {
        this.walkHeld = true;
        // A running speed that is already set is kept; speed starts at 12 only from rest.
        if (this.walkSpeed == 0) {
            this.walkSpeed = WALK_SPEED;
        }
        if (this.grounded && !this.scripted && !this.dead) {
            walk();
        }
    }

    // Stops walking
    public final void stopWalking() {
        this.walkHeld = false;
        this.walkSpeed = 0;
        if (this.grounded && !this.scripted && !this.finished && !this.dead) {
            endJump();
        }
    }

    // The run ends: back to walking speed
    public final void stopRunning() {
        // This has an effect only while moving, so stopping stays at 0.
        if (this.walkSpeed != 0) {
            this.walkSpeed = WALK_SPEED;
        }
    }

    // Ducks (down control)
    public final void duck() {
        // The small form never ducks.
        if (this.grounded && this.powerLevel > 0) {
            this.aF = false;
            this.aM = baseFrame() + 5;
        }
    }

    // The standing frame
    public final void endJump() {
        this.aF = false;
        this.aM = this.swimming ? baseFrame() + 7 : baseFrame();
    }

    public final void walk() {
        if (this.swimming) {
            animateFrames(baseFrame() + 7, baseFrame() + 8, 150L);
        } else {
            animateFrames(baseFrame() + 1, baseFrame() + 3, 100L);
        }
    }

    // The frame in the air
    public final void jump() {
        this.aF = false;
        this.aM = this.swimming ? baseFrame() + 8 : baseFrame() + 4;
    }

    public final void releaseCharge() {
        jump();
    }

    public final void onLand() {
        jump();
    }

    public final int powerState() {
        return this.powerLevel;
    }

    // -- ground contact --

    public final void landed() {
        // A landing allows one jump and clears the charge and the boost.
        this.jumpsLeft = 1;
        this.chargeTicks = 0L;
        this.jumpBoostActive = false;
        this.wasAirborne = false;
        // afterWarp is used up by the first landing after a warp.
        if (this.afterWarp == 1) {
            this.afterWarp = 0;
            endJump();
        }
    }

    public final void leaveGround() {
        this.jumpsLeft = 0;
    }

    // The ground under the player is gone
    public final void loseGround() {
        this.grounded = false;
        this.jumpsLeft = 0;
    }

    public final void bounce() {
        // Sets 10 units/s upward and keeps the x speed.
        this.body.setLinearVelocity(this.body.getLinearVelocity().x, 10.0f);
    }

    public final boolean isStandingOn(BodySprite trampoline) {
        return a(trampoline) && A() > trampoline.A();
    }

    // -- power --

    // A hit: back to the small form, and a short time in which nothing hurts
    public final void loseLife() {
        // The blink is 10 rounds of 0.2 s, 2 s in all, matching the timer below.
        setPowerLevel(0);
        this.dying = true;
        a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.1f, 1.0f, 0.3f),
            new org.andengine.c.a.a_2(0.1f, 0.3f, 1.0f)), 10));
        a(new b(2.0f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(b pTimerHandler) {
                // dying stays true if the player has meanwhile died, warped or finished.
                if (!Player.this.dead && !Player.this.scripted && !Player.this.finished) {
                    Player.this.dying = false;
                }
            }
        }));
    }

    public final void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
        this.levelType = powerLevel > 0 ? 2 : 0;
        // The frame is reset only when aF is false.
        if (!this.aF) {
            endJump();
        }
        LevelScene level = GameContext.getInstance().activeLevel;
        // The form is saved together with the level index. This needs activeLevel to be set.
        level.levelPrefs.edit().putInt("playerState", powerLevel).putInt("playerStateInLevel", level.levelIndex).commit();
    }

    public final void onPowerUp() {
        // Three pulses of 0.2 s each.
        a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.o(0.1f, 1.0f, 1.2f),
            new org.andengine.c.a.o(0.1f, 1.2f, 1.0f)), 3));
    }

    public final void startInvincibility() {
        // The track is saved only on the first star, so a second star during invincibility keeps
        // the original one.
        if (!this.starPower) {
            this.music = GameContext.getInstance().activeLevel.music;
            if (this.music != null) {
                this.music.f();
            }
        }
        this.starPower = true;
        // 20 rounds of 0.5 s make 10 s of invincibility.
        a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.25f, 1.0f, 0.5f),
            new org.andengine.c.a.a_2(0.25f, 0.5f, 1.0f)), 20, new StarInvincibilityListener(this)));
    }

    // -- warps --

    // A warp starts: out of play until it ends
    public final void startWarp() {
        // deathHandled blocks fall-out handling for the whole warp.
        this.dead = true;
        this.deathHandled = true;
        this.walkHeld = false;
        this.walkSpeed = 0;
        this.afterWarp = 0;
    }

    public final void resetPhysics() {
        // BonusRoomEnterListener reads wasAirborne to choose the frame after entry.
        this.wasAirborne = !this.grounded;
        this.body.setLinearVelocity(0.0f, 0.0f);
        this.walkHeld = false;
        this.walkSpeed = 0;
    }

    // Back from a bonus room
    public final void resetLevelState() {
        this.swimming = false;
        b(this.body.getPosition().x * 32.0f);
    }

    public final void resetPosition() {
        this.body.setLinearVelocity(0.0f, 0.0f);
        endJump();
    }

    // Rides the balloon up and lands in the clouds bonus
    public final void grabBalloon(final org.andengine.c.e.e balloon, final float cloudsEnterX, final float levelEndX, final float cameraLimit) {
        // scripted and dying keep the player out of control and unhurtable during the ride.
        this.scripted = true;
        this.dying = true;
        startWarp();
        this.body.setType(BodyDef.BodyType.KinematicBody);
        this.body.setLinearVelocity(0.0f, 0.0f);
        jump();
        // Over 2 s the player rises to 900 minus half the balloon's D(), above the 704 px screen.
        a(new org.andengine.c.a.l(2.0f, A(), 900.0f - balloon.D() / 2.0f, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object pObject) {
            }

            @Override
            public final void a(org.andengine.g.g.g pModifier, Object pObject) {
                LevelScene level = GameContext.getInstance().activeLevel;
                level.flashGround();
                level.foregroundLayer.b(true);
                Player.this.music = level.music;
                Player.this.camera.a(levelEndX + 64.0f, cameraLimit, Player.this.camera.d());
                // 23.4375 × 32 = 750 px, the same height as the b(cloudsEnterX, 750) call below.
                Player.this.body.setTransform(cloudsEnterX / 32.0f, 23.4375f, 0.0f);
                Player.this.b(cloudsEnterX, 750.0f);
                Player.this.body.setType(BodyDef.BodyType.DynamicBody);
                Player.this.dead = false;
                Player.this.deathHandled = false;
                // scripted stays true here; the update clears it once the body is dynamic and dead
                // is false.
                Player.this.afterWarp = 1;
            }
        }));
    }
}
