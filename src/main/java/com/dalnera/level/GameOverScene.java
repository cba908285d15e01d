/*
 * Builds the panel that ends a level, with a half-strength mask, a text line and two buttons.
 * Restart releases the current level and starts the same level number again. The menu button also
 * clears the camera, stores the world to return to, and opens level select. Both buttons follow
 * the same order: reset the camera, release the level, unload this scene, clear the paused flag,
 * then switch scenes.
 */
package com.dalnera.level;

import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

// Game over / time out panel shown as child scene after the player's death: restart or back to level select
public class GameOverScene extends org.andengine.c.c.e {
	org.andengine.b.a.a_2 camera;
	com.dalnera.scene2.GameContext context;
	/**
	 * The level that is released when either button is pressed.
	 */
	LevelScene levelScene;
	org.andengine.b.a_2 engine;
	/**
	 * The level number: restart starts it again, and the menu button turns it into a world index.
	 */
	int level;

	public GameOverScene(
			final org.andengine.b.a.a_2 camera,final com.dalnera.scene2.GameContext context,final org.andengine.opengl.d.e v, LevelScene levelScene,org.andengine.b.a_2 engine,int level,String text) {
		this.camera=camera;
		this.context = context;
		this.levelScene = levelScene;
		this.engine=engine;
		this.level=level;
		aK= false;

		org.andengine.c.a_2 panel = new org.andengine.c.a_2();
		panel.b(camera.m(), camera.n());
		panel.h(0);
		// The mask spans the full screen size stored in the context, from 0 to screenWidth and
		// screenHeight.
		org.andengine.c.b.b mask=new org.andengine.c.b.b(0, 0,context.screenWidth,context.screenHeight,v);
		mask.a(org.andengine.g.a.c.a_2.b_3);
		mask.h(0.5f);
		panel.c(mask);
		panel.c(new b_2(0, 0, context.panelFont,text, v));

		// Positioned at -100 on the first axis inside the panel, mirroring the menu button at
		// +100; both sit at -250.
		org.andengine.c.e.c restartButton = new org.andengine.c.e.c(-100, -250,
				context.restartRegion, v) {

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				// The action runs on the f() event. On the e() event only the click sound plays,
				// and only when the context has one loaded.
				if (pSceneTouchEvent.f()) {
					GameOverScene.this.camera.a(0, 1200,704);
					GameOverScene.this.camera.p = null;
					GameOverScene.this.camera.a(600, 352);
					// The current level is released before this scene is unloaded and before
					// startLevel builds the level again.
					GameOverScene.this.levelScene.releaseLevel();
					GameOverScene.this.context.unloadScene(GameOverScene.this);
					GameOverScene.this.context.paused=false;
					// Restarts with the same level number this panel was created with.
					SceneManager.getInstance().startLevel(GameOverScene.this.engine,GameOverScene.this.level);
				} else if (pSceneTouchEvent
						.e()) {if(GameOverScene.this.context.clickSound!=null)GameOverScene.this.context.clickSound.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c menuButton = new org.andengine.c.e.c(100, -250,
				context.selectLevelButtonRegion, v) {

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					// Unlike restart, this branch first passes null to camera.a; it also moves the
					// camera to 600, 240 instead of 600, 352.
					GameOverScene.this.camera.a((org.andengine.b.a.a.a_2) null);
					GameOverScene.this.camera.a(0, 1200,704);
					GameOverScene.this.camera.p = null;
					GameOverScene.this.camera.a(600, 240);
					// Integer division gives 20 levels per world: level 20 gives 0, level 21 gives
					// 1, and level 80 gives 3.
					GameOverScene.this.context.returnWorld=(GameOverScene.this.level-1)/20;
					GameOverScene.this.levelScene.releaseLevel();
					GameOverScene.this.context.unloadScene(GameOverScene.this);
					GameOverScene.this.context.paused=false;
					SceneManager.getInstance().showLevelSelect(GameOverScene.this.engine);
				} else if (pSceneTouchEvent
						.e()) {if(GameOverScene.this.context.clickSound!=null)GameOverScene.this.context.clickSound.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		// Both buttons are passed to the scene's a(...) as well as attached to the panel on the
		// next lines.
		a((org.andengine.c.c.d) restartButton);
		a((org.andengine.c.c.d) menuButton);
		panel.c(restartButton);
		panel.c(menuButton);
		aL = true;
		this.c(panel);

		panel.a(new org.andengine.c.a.a_2(1,0,1f));
	}
}
