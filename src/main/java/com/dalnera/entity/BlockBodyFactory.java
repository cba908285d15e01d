package com.dalnera.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Builds the ground body of a run of blocks: grid columns [colStart, colEnd) of a block row, 32 px cells,
 * blocks two rows high, y up from 704.
 */
public final class BlockBodyFactory {

    public static Body createBlockBody(int row, int colStart, int colEnd, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        float width = (colEnd - colStart) * 32;
        float x = colStart * 32 + width / 2.0f;
        float y = 704 - row * 32 - 32;
        Body body = org.andengine.d.a.a.d.a(physicsWorld, x, y, width, 64.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        body.setUserData("ground");
        return body;
    }
}
