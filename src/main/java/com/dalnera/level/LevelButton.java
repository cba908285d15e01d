/*
 * Level tile on the select screen. A down event plays the click and sets pressed. An up event on a
 * pressed tile stops the music, unloads the scene and loads the level number computed from the
 * tile's world, column and row.
 */
package com.dalnera.level;

import android.view.MotionEvent;

import com.dalnera.scene2.SceneManager;

final class LevelButton extends org.andengine.c.e.c {

	final LevelSelectScene levelSelectScene;
	final int world;
	final int column;
	final int row;
	
	/**
	 * Set on ACTION_DOWN. ACTION_UP loads a level only when it is set.
	 */
	boolean pressed = false;
	
	LevelButton(final LevelSelectScene levelSelectScene,
			final float aX, final float aY, 
			final org.andengine.opengl.c.c.c region,
			final org.andengine.opengl.d.e vbo,
			final int world, final int col, final int row) {
		super(aX, aY, region, vbo);
		this.levelSelectScene = levelSelectScene;
		this.world = world;
		this.column = col;
		this.row = row;
	}

	@Override
	public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		switch(pSceneTouchEvent.d()){
		
			case MotionEvent.ACTION_DOWN:
				if (levelSelectScene.resources.clickSound != null)
					levelSelectScene.resources.clickSound.e();
				pressed = true;
				return true;
				
			case MotionEvent.ACTION_UP:
				if(pressed){ // only load the level if the press started on this button
					levelSelectScene.music.f();
					levelSelectScene.resources.levelSelectScene = null;
					levelSelectScene.resources.unloadScene(levelSelectScene);
					// Levels run 20 per world and 5 per row, counting from 1. World 1, column 2,
					// row 3 gives 20 + 3 + 15 = 38. The same number goes to both currentLevel and
					// loadLevel.
					levelSelectScene.resources.currentLevel = world * 20 + (column + 1) + row * 5;
					SceneManager.getInstance().loadLevel(levelSelectScene.engine, world * 20 + (column + 1) + row * 5);
				}
				return true;
				
			default:
				// Any other action is reported as not consumed.
				return false;
		}
	}
}
