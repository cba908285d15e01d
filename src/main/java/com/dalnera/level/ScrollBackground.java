/*
 * Level select background created with 2475,352 and 5000 by 720. Its drawing override calls
 * pGLState.c() after the inherited b.
 */
package com.dalnera.level;

final class ScrollBackground extends org.andengine.c.e.e {

	final LevelSelectScene levelSelectScene;

	ScrollBackground(final LevelSelectScene levelSelectScene, final org.andengine.opengl.c.c.b region,
			final org.andengine.opengl.d.e vbo) {
		super(2475f, 352f, 5000f, 720f, region, vbo);
		this.levelSelectScene = levelSelectScene;
	}

	@Override
	protected final void b(final org.andengine.opengl.util.c pGLState,
			final org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}
}
