/*
 * Arrow placed at 80 within its world's page. When f() is true it subtracts one from currentWorld
 * and moves levelLayer 1200 and backgroundLayer 1250 toward higher values. When e() is true it
 * plays the click sound.
 */
package com.dalnera.level;

import org.andengine.c.a.k;

final class PreviousWorldButton extends org.andengine.c.e.c {

	final LevelSelectScene levelSelectScene;
	
	PreviousWorldButton(final LevelSelectScene levelSelectScene, final float aX,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbo) {
		super(aX, 370f, region, vbo);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		super.a( pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		if (pSceneTouchEvent.f()) {
			
			levelSelectScene.currentWorld = levelSelectScene.currentWorld - 1;
			// interactive stays false until PreviousScrollEnd runs on the background's k modifier.
			// The different strides, 1200 and 1250, match the offsets LevelSelectScene uses when
			// it opens.
			levelSelectScene.interactive = false;
			levelSelectScene.levelLayer.a(new k(levelSelectScene.levelLayer.z(), levelSelectScene.levelLayer
							.z() + 1200f, org.andengine.g.g.a.e.a()));
			levelSelectScene.backgroundLayer.a(new k(levelSelectScene.backgroundLayer.z(), levelSelectScene.backgroundLayer.z()
					+ 1250f, new PreviousScrollEnd(this), org.andengine.g.g.a.e.a()));
			

		} else if (pSceneTouchEvent.e()) {
			
			if (levelSelectScene.resources.clickSound != null)
				levelSelectScene.resources.clickSound.e(); 
		}
		
		return true;
	}
}
