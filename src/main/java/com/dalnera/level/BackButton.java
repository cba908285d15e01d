/*
 * Button at 120,120 on the level select screen. When e() is true it plays the click sound. When
 * f() is true it releases the level select, clears the resources' reference to the scene, unloads
 * the scene and shows the menu.
 */
package com.dalnera.level;

import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

final class BackButton extends org.andengine.c.e.c {

	final LevelSelectScene levelSelectScene;
	BackButton(final LevelSelectScene levelSelectScene, final org.andengine.opengl.c.c.c texture,
			final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(120f, 120f, texture, vertexBufferObjectManager);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		super.a( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		if (pSceneTouchEvent.f()) {
			
			GameContext.getInstance().releaseLevelSelect();
			levelSelectScene.resources.levelSelectScene = null;
			levelSelectScene.resources.unloadScene(levelSelectScene);
			SceneManager.getInstance().showMenu(levelSelectScene.engine);

		} else if (pSceneTouchEvent.e()) {
			
			if (levelSelectScene.resources.clickSound != null)
				levelSelectScene.resources.clickSound.e();
		}
		
		// Returns true for every event, including ones that match neither branch.
		return true;
	}

}
