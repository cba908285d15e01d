/*
 * Overlay built in one constructor when a level is paused: it tells the activity the game is
 * paused, then adds a panel with a half-alpha mask, a title and resume, restart and level-select
 * buttons. Each button acts when f() is true on the touch event, and when e() is true it only
 * calls clickSound.e(). Resume unloads the overlay, resumes the level and music; restart releases
 * the level and starts the same level number; level select computes the world to return to, resets
 * the context and shows level selection.
 */
package com.dalnera.level;

import com.freeandroidgames.superwomen.R;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

public class PauseMenuScene extends org.andengine.c.c.e {
	org.andengine.b.a.a_2 camera;
	private org.andengine.opengl.d.e vertexBufferManager;
	public PauseMenuScene(
			final org.andengine.b.a.a_2 camera,final com.dalnera.scene2.GameContext context,final org.andengine.opengl.d.e v, LevelScene levelScene,org.andengine.b.a_2 engine,int level,org.andengine.a.b.a_2 music) {
		this.camera=camera;
		this.context = context;
		vertexBufferManager = v;
		this.levelScene = levelScene;
		this.engine=engine;
		this.level=level;
        // Called before any of the overlay exists, so the activity learns of the pause even though
        // the panel is built afterwards.
        context.activity.onGamePaused();
		aK= false;

		org.andengine.c.a_2 panel = new org.andengine.c.a_2();
		panel.b(camera.m(), camera.n());
		panel.h(0);
		// The mask spans the context's full screen size, starting at 0,0 within the panel.
		org.andengine.c.b.b mask=new org.andengine.c.b.b(0, 0,context.screenWidth,context.screenHeight,v);  
		mask.a(org.andengine.g.a.c.a_2.b_3);
		mask.h(0.5f);
		panel.c(mask);
		panel.c(new b_2(0, 0, context.panelFont,context.activity.getString(R.string.pause), vertexBufferManager));
		org.andengine.c.e.c resumeButton = new org.andengine.c.e.c(-200, -250,
				context.resumeRegion, v) {
			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					// Order matters: the overlay goes first, then the level resumes, then both
					// music streams restart.
					context.unloadScene(PauseMenuScene.this);
					PauseMenuScene.this.levelScene.resumeLevel();
					PauseMenuScene.this.camera.o.c(0f);
					if(PauseMenuScene.this.music!=null)
					PauseMenuScene.this.music.g();
					if (context.musicEnabled) {
						// Any exception from restarting the context music is swallowed so the
						// resume itself still completes.
						try {
							context.music.g();
						} catch (Exception e) {}
					}

				} else if (pSceneTouchEvent
						.e()) {if(context.clickSound!=null)context.clickSound.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c restartButton = new org.andengine.c.e.c(0, -250,
				context.restartRegion, v) {

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					// The camera goes back to the 1200 by 704 bounds and the point 600,352 before
					// the level is released and restarted.
					camera.a(0, 1200,704);
					camera.p = null;
					camera.a(600, 352);
					PauseMenuScene.this.levelScene.releaseLevel();
					context.unloadScene(PauseMenuScene.this);
					// Cleared before startLevel so the new level does not begin in a paused state.
					context.paused=false;
					SceneManager.getInstance().startLevel(engine,PauseMenuScene.this.level);
				} else if (pSceneTouchEvent
						.e()) {if(context.clickSound!=null)context.clickSound.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c menuButton = new org.andengine.c.e.c(200, -250,
				context.selectLevelButtonRegion, v) {

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					PauseMenuScene.this.camera.a((org.andengine.b.a.a.a_2) null);
					camera.a(0, 1200,704);
					camera.p = null;
					// Y is 240 here, unlike the 352 used by restart.
					camera.a(600, 240);
					// Integer division groups levels by twenty: levels 1 to 20 give 0, and level
					// 25 gives 24/20, which is 1.
					context.returnWorld=(PauseMenuScene.this.level-1)/20;
					com.dalnera.scene2.GameContext.getInstance().reset();
					PauseMenuScene.this.levelScene.releaseLevel();
					context.unloadScene(PauseMenuScene.this);
					context.paused=false;
					context.returnToMenu=true;
					SceneManager.getInstance().showLevelSelect(engine);
				} else if (pSceneTouchEvent
						.e()) {if(context.clickSound!=null)context.clickSound.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};
		// Each button is passed to this scene's a(...) and attached to the panel.
		a((org.andengine.c.c.d) resumeButton);
		a((org.andengine.c.c.d) restartButton);
		a((org.andengine.c.c.d) menuButton);
		panel.c(resumeButton);
		panel.c(restartButton);
		panel.c(menuButton);
		aL = true;
		this.c(panel);
		
		panel.a(new org.andengine.c.a.a_2(1,0,1f));		
		// Assigned last, but the resume handler reads it only on a later touch, so it is set by
		// then.
		this.music = music;
	}
	/**
	 * Package-level fields the anonymous button classes read through PauseMenuScene.this.
	 */
	org.andengine.a.b.a_2 music;
	com.dalnera.scene2.GameContext context;
	LevelScene levelScene;
	org.andengine.b.a_2 engine;
	int level;

}
