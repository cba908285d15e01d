package com.dalnera.game;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Player;

// Builds a platform_vertical_multiple column: one piece per 128 px of the object's height, evenly spaced,
// all going the same way (property 0 = speed, negative goes down; default 10).
public class PlatformGroupFactory {

    public PlatformPiece[] create(org.andengine.d.b.d platformObject, org.andengine.opengl.c.c.c textureRegion,
            org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef,
            org.andengine.b.a.a_2 camera, Player player, int levelIndex) {
        float speed = 10.0f;
        if (platformObject.e.size() != 0) {
            speed = Float.parseFloat(platformObject.e.get(0).a);
        }
        float x = platformObject.a + platformObject.c / 2;
        float topY = 704 - platformObject.b;
        float bottomY = topY - platformObject.d;
        PlatformPiece[] pieces = new PlatformPiece[Math.max(1, platformObject.d / 128)];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = new PlatformPiece(x, bottomY + platformObject.d * i / pieces.length, textureRegion, vertexBufferObjectManager,
                physicsWorld, fixtureDef, camera, player, speed, levelIndex, bottomY, topY);
        }
        return pieces;
    }
}
