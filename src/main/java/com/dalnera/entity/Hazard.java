/*
 * A static tile hazard with a physics body tagged "ground"; each frame step runs the superclass
 * step and then update(). crumble() is driven by CrumbleListener. Each call plays the hurt sound,
 * and aM decides whether the hit is only counted. Otherwise the hazard is disabled, its body
 * deactivated and the level's block body updated. The player then loses ground and jumps.
 */
package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

public abstract class Hazard extends BlockTile {
    public float baseY;
    public boolean busy;
    public Body body;
    public boolean dead = false;
    public boolean hit = false;
    public float triggerTime = -999.0f;
    int counter = 0;

    // Plays the hit sound; once the hit count is used up the hazard is hidden and removed from the level.
    static void crumble(Hazard hazard, LevelScene level) {
        // If aM starts at 0, the first two calls raise it to 1 and 2, and the third call takes the
        // else branch.
        if (hazard.aM < 2) {
            hazard.aM++;
            if (hazard.aM == 0) {
                if (GameContext.getInstance().hurtSound != null) {
                    GameContext.getInstance().hurtSound.e();
                }
            } else if (GameContext.getInstance().hurtSound != null) {
                GameContext.getInstance().hurtSound.e();
            }
        } else {
            if (GameContext.getInstance().hurtSound != null) {
                GameContext.getInstance().hurtSound.e();
            }
            hazard.setEnabled(false);
            hazard.body.setActive(false);
            level.updateBlockBody(hazard, false);
            level.player.loseGround();
            // groundContacts is lowered for the removed hazard and clamped at zero, so a count
            // already at 0 stays 0.
            level.groundContacts--;
            if (level.groundContacts < 0) {
                level.groundContacts = 0;
            }
            level.player.jump();
        }
    }

    public Hazard(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        setupSprite();
        this.body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.body.setUserData("ground");
        // baseY records the body's starting y before any update() call can move it.
        this.baseY = this.body.getPosition().y;
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        update();
    }

    public abstract void update();
}
