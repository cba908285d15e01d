/*
 * Builds a confirmation panel over a level from a full-screen background sized from GameContext
 * and two buttons placed below the center. The right button clears the whole "levels" preference
 * file, passes the given scene to GameContext.unloadScene and opens level select through
 * SceneManager. The left button gives the engine a Runnable that calls d on that scene with this
 * panel and then c(0.0F) on the parent. Each button is passed to c on this panel and to a on the
 * scene.
 */
package com.dalnera.levelresult;

import android.content.Context;

import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

public final class LevelEndMenu extends org.andengine.c.b.b {
    /**
     * Read only by the left button's Runnable, which calls c(0.0F) on it after the panel has been
     * handed to the scene's d.
     */
    private org.andengine.c.a_2 parentScene;
    private float centerX;
    private float centerY;
    private String scoreText = "0";

    public LevelEndMenu(org.andengine.opengl.d.e vertexBufferManager, org.andengine.c.c.e scene,
            org.andengine.c.a_2 parent) {
        super(0.0F, 0.0F, GameContext.getInstance().screenWidth, GameContext.getInstance().screenWidth,
                vertexBufferManager);
        this.a(org.andengine.g.a.c.a_2.i);
        float width = GameContext.getInstance().screenWidth;
        float height = GameContext.getInstance().screenHeight;
        // Half the screen size. Both buttons sit 400 below centerY and 120 either side of centerX,
        // so a 1200 wide screen puts them at x 480 and 720.
        this.centerX = width / 2.0F;
        this.centerY = height / 2.0F;
        org.andengine.c.b.b background = new org.andengine.c.b.b(this.B() / 2.0F, this.D() / 2.0F, width, height,
                vertexBufferManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5F);
        this.c(background);
        this.parentScene = parent;
        GameContext context = GameContext.getInstance();
        org.andengine.opengl.d.e bufferManager = context.vertexBufferManager;
        org.andengine.c.e.c rightButton = new org.andengine.c.e.c(120.0F + this.centerX, this.centerY - 400.0F,
                context.okButtonRegion, bufferManager) {
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                if (touchEvent.f()) {
                    // Wipes all saved level progress
                    GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().commit();
                    // Only the "levels" file is cleared, so the "play_games" counters that
                    // LevelResultScene writes keep their values.
                    GameContext.getInstance().unloadScene(scene);
                    SceneManager.getInstance().showLevelSelect(context.engine);
                } else if (touchEvent.e() && GameContext.getInstance().clickSound != null) {
                    GameContext.getInstance().clickSound.e();
                }
                return true;
            }
        };
        org.andengine.c.e.c leftButton = new org.andengine.c.e.c(this.centerX - 120.0F, this.centerY - 400.0F,
                context.cancelButtonRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                if (touchEvent.f()) {
                    // The removal is wrapped in a Runnable handed to the engine instead of running
                    // inside this touch handler.
                    context.engine.a(new Runnable() {
                        public final void run() {
                            scene.d(LevelEndMenu.this);
                            LevelEndMenu.this.parentScene.c(0.0F);
                        }
                    });
                } else if (touchEvent.e() && GameContext.getInstance().clickSound != null) {
                    GameContext.getInstance().clickSound.e();
                }
                return true;
            }
        };
        this.c(rightButton);
        this.c(leftButton);
        scene.a((org.andengine.c.c.d) rightButton);
        scene.a((org.andengine.c.c.d) leftButton);
    }
}
