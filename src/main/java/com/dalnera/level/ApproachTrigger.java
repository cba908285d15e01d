/*
 * Body sprite that checks the player on each update while it is not moving, and hands the closer
 * check to an ApproachCallback registered on itself.
 */
package com.dalnera.level;

import com.dalnera.entity.BodySprite;

final class ApproachTrigger extends BodySprite {

	final LevelScene levelScene;
	
	ApproachTrigger(final LevelScene levelScene, final float aX, final float aY,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbo) {
		super(aX, aY, region, vbo);
		this.levelScene = levelScene;
	}

	@Override
	public final void update() {
		
		// The moving flag stops a new callback from being registered on every update.
		// ApproachCallback clears the flag when the player no longer lines up.
		if(!this.moving){

			if(levelScene.player.A()-levelScene.player.D()/2f+this.D()/2f+5 > this.A() && levelScene.player.body.getLinearVelocity().y<0&&!levelScene.player.dead){
				
				this.moving = true;
				this.a(new org.andengine.b.b.b.b(0.02f, new ApproachCallback(this, this)));
			}	
		}
	}
}
