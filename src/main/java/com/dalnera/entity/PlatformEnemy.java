package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

// A moving platform: goes to and fro (moveType 0 sideways, 1 up and down; 2 leaves the moving to the subclass)
// and asks every frame whether the player is on it.
public abstract class PlatformEnemy extends org.andengine.c.e.f {
    public Body platformBody;
    public float speed;
    protected int moveType;
    protected Player player;
    private float startX;
    private float startY;
    private int direction = 1;

    public PlatformEnemy(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
            int moveType, Player player, float speed, int levelIndex) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.moveType = moveType;
        this.player = player;
        this.speed = speed;
        this.startX = x;
        this.startY = y;
        // one platforms_2.png tile per world, the last one in the castles
        this.aM = levelIndex % 10 == 0 ? 4 : (levelIndex - 1) / 20;
        this.platformBody = org.andengine.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
        this.platformBody.setUserData("ground");
        this.platformBody.setFixedRotation(true);
        physicsWorld.a(new org.andengine.d.a.a.b(this, this.platformBody));
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (this.moveType < 2) {
            // speed / 5 metres a second; it turns after two seconds' way
            float range = this.speed / 5.0f * 2.0f * 32.0f;
            float offset = this.moveType == 0 ? z() - this.startX : A() - this.startY;
            if (offset > range) {
                this.direction = -1;
            } else if (offset < 0.0f) {
                this.direction = 1;
            }
            float velocity = this.direction * this.speed / 5.0f;
            this.platformBody.setLinearVelocity(this.moveType == 0 ? velocity : 0.0f, this.moveType == 1 ? velocity : 0.0f);
        }
        onPlayerContact();
    }

    public abstract void onPlayerContact();
}
