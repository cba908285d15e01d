/*
 * Loading screen with a 5000-wide background and a localized loading label at 600,352.
 * scrollToLevel moves the background to one of four positions, 1250 apart, one for each group of
 * 20 levels read from resources.currentLevel.
 */
package com.dalnera.level;

import android.view.KeyEvent;

import com.freeandroidgames.superwomen.R;
import com.dalnera.scene.BaseScene;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

public final class LoadingScene extends BaseScene {
	
	org.andengine.c.e.e background;
	
	@Override
	public final void initScene() {
		
		// Its drawing override calls pGLState.c() after the inherited b, as ScrollBackground does.
		background = new org.andengine.c.e.e(2475f, 352f, 5000, 720, resources.backgroundRegion, vertexBufferManager) {

			@Override
			protected final void b(final org.andengine.opengl.util.c pGLState,
					final org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}

		};
		this.c(background);

		final b_2 loadText = new b_2(600f, 352f, resources.loadingFont,
				activity.getString(R.string.loading), vertexBufferManager);
		this.c(loadText);
	}
	
	@Override
	public final void disposeScene() {}
	
	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	@Override
	public final void onBackKeyPressed() {}
	
	public final void scrollToLevel() {
		
		int level = resources.currentLevel;
		// Example: currentLevel 45 fails the first two tests and gets 2475 - 2 * 1250 = -25.
		// Anything above 60 uses -1275.
		if(level <= 20){
			background.b(2475f);
		}else if(level > 20 && level <= 40){
			background.b(1225f);
		}else if(level > 40 && level <= 60){
			background.b(-25f);
		}else{
			background.b(-1275f);
		}
	}
	
	@Override
	public final int getSceneType() {
		return SceneManager.Stage.PHASE_FOUR;
	}
}
