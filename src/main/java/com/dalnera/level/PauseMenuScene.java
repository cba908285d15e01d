package com.dalnera.level;

import com.freeandroidgames.superwomen.R;
import com.dalnera.GameActivity;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

public class PauseMenuScene extends org.andengine.c.c.e {
	org.andengine.b.a.a_2 gameScene;
	private org.andengine.opengl.d.e touchArea;
	public PauseMenuScene(
			final org.andengine.b.a.a_2 gameScene,final com.dalnera.scene2.GameContext context,final org.andengine.opengl.d.e v, LevelScene resultPanel,org.andengine.b.a_2 levelData,int level,org.andengine.a.b.a_2 onClosed) {
		this.gameScene=gameScene;
		this.context = context;
		touchArea = v;
		this.resultPanel = resultPanel;
		this.levelData=levelData;
		this.level=level;
        context.activity.onGamePaused();
		GameActivity activity1=context.activity;
		aK= false;

		org.andengine.c.a_2 panel = new org.andengine.c.a_2();
		panel.b(gameScene.m(), gameScene.n());
		panel.h((float) (0));
		org.andengine.c.b.b mask=new org.andengine.c.b.b(0, 0,context.screenWidth,context.screenHeight,v);  
		mask.a(org.andengine.g.a.c.a_2.b_3);
		mask.h(0.5f);
		panel.c(mask);
		panel.c(new b_2(0, 0, context.fontBufferManager,context.activity.getString(R.string.pause), touchArea));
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
					context.unloadScene(PauseMenuScene.this);
					PauseMenuScene.this.resultPanel.resumeLevel();
					PauseMenuScene.this.gameScene.o.c(0f);
					if(PauseMenuScene.this.onClosed!=null)
					PauseMenuScene.this.onClosed.g();
					GameActivity activity1=context.activity;
					if (context.musicEnabled) {
						try {
							context.music.g();
						} catch (Exception e) {}
					}

				} else if (pSceneTouchEvent
						.e()) {if(context.pauseSprite!=null)context.pauseSprite.e();}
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
					gameScene.a(0, 1200,704);
					gameScene.p = null;
					gameScene.a(600, 352);
					PauseMenuScene.this.resultPanel.releaseLevel();
					context.unloadScene(PauseMenuScene.this);
					context.paused=false;
					SceneManager.getInstance().startLevel(levelData,PauseMenuScene.this.level);
				} else if (pSceneTouchEvent
						.e()) {if(context.pauseSprite!=null)context.pauseSprite.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c menuButton = new org.andengine.c.e.c(200, -250,
				context.menuRegion, v) {

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					PauseMenuScene.this.gameScene.a((org.andengine.b.a.a.a_2) null);
					gameScene.a(0, 1200,704);
					gameScene.p = null;
					gameScene.a(600, 240);
					context.returnWorld=(PauseMenuScene.this.level-1)/20;
					com.dalnera.scene2.GameContext.getInstance().reset();
					PauseMenuScene.this.resultPanel.releaseLevel();
					context.unloadScene(PauseMenuScene.this);
					context.paused=false;
					context.returnToMenu=true;
					SceneManager.getInstance().showLevelSelect(levelData);
				} else if (pSceneTouchEvent
						.e()) {if(context.pauseSprite!=null)context.pauseSprite.e();}
				return super
						.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
			}
		};
		boolean m =context.gameRunning;
		
		a((org.andengine.c.c.d) resumeButton);
		a((org.andengine.c.c.d) restartButton);
		a((org.andengine.c.c.d) menuButton);
		panel.c(resumeButton);
		panel.c(restartButton);
		panel.c(menuButton);
		aL = true;
		this.c(panel);
		
		org.andengine.c.a.h var = new org.andengine.c.a.a_2(1,0,1f);
		panel.a(var);		
		this.onClosed = onClosed;
	}
	org.andengine.a.b.a_2 onClosed;
	com.dalnera.scene2.GameContext context;
	LevelScene resultPanel;
	org.andengine.b.a_2 levelData;
	int level;

}
