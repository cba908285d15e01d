/*
 * Abstract base for scenes. Each field copies its value from the GameContext singleton when the
 * object is built, and both constructors then call initScene, with the byte argument ignored.
 */
package com.dalnera.scene;

import android.app.Activity;
import android.view.KeyEvent;

import com.dalnera.scene2.GameContext;

import org.andengine.c.c.e;

public abstract class BaseScene extends e {
    public GameContext resources = GameContext.getInstance();
    public org.andengine.b.a_2 engine = resources.engine;
    public Activity activity = resources.activity;
    public org.andengine.opengl.d.e vertexBufferManager = resources.vertexBufferManager;
    public org.andengine.b.a.a_2 camera = resources.camera;

    public BaseScene() {
        // Runs before subclass field initializers, so initScene must not rely on fields that a
        // subclass initializes.
        this.initScene();
    }

    public BaseScene(byte unused) {
        this.initScene();
    }

    public abstract void initScene();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onBackKeyPressed();

    public abstract int getSceneType();

    public abstract void disposeScene();
}
