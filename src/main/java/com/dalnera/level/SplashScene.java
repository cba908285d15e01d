/*
 * Splash scene with one full-size sprite at 600,352. A 0.2 timer is registered that attaches to
 * the sprite a modifier built on a shared static instance, creating that instance first if needed.
 * The back key does nothing, key events stay unhandled, and disposeScene calls N() then V() on the
 * sprite and then on the scene.
 */
package com.dalnera.level;

import android.view.KeyEvent;

import com.dalnera.scene.BaseScene;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.a.o;

public class SplashScene extends BaseScene {

	private org.andengine.c.e.e splashSprite;

	@Override
	public void initScene() {	
			splashSprite=new org.andengine.c.e.e(1200 / 2,704 / 2,resources.splashRegion,vertexBufferManager){@Override
			protected final void b(final org.andengine.opengl.util.c pGLState,final org.andengine.b.a.b pCamera) {super.b(pGLState, pCamera);pGLState.c();}};  
			splashSprite.g(0);

				a(new org.andengine.b.b.b.b(0.2f,
						new org.andengine.b.b.b.a_2() {

							@Override
							public void a(org.andengine.b.b.b.b pTimerHandler) {
									// Created lazily so the modifier never gets a null argument.
									if (org.andengine.g.g.a.c.a == null) {
										org.andengine.g.g.a.c.a = new org.andengine.g.g.a.c();
									}
									splashSprite.a(new o(org.andengine.g.g.a.c.a));									
							}
						}));

			c(splashSprite);
		}

	@Override
	public void onBackKeyPressed() {
	
	}

	@Override
	public int getSceneType() {
		return SceneManager.Stage.PHASE_ONE;
	}

	@Override
	public void disposeScene() {
	        // The sprite is handled before the scene that holds it.
	        splashSprite.N();
	        splashSprite.V();
	        this.N();
	        this.V();
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	
		return false;
	}
}
