/*
 * Callback that ApproachTrigger registers on itself with 0.02f. Each call checks the player
 * against the given sprite. When they line up, it starts the sink modifier and the animation on
 * the trigger. Otherwise it clears the trigger's moving flag so ApproachTrigger.update can
 * register a callback again.
 */
package com.dalnera.level;

import com.dalnera.entity.BodySprite;
import com.dalnera.entity.TrampolineSinkListener;
import com.dalnera.entity.TrampolineAnimationListener;
import com.dalnera.entity.Player;

final class ApproachCallback implements org.andengine.b.b.b.a_2 {

	final ApproachTrigger trigger;
	final BodySprite sprite;
	
	ApproachCallback(final ApproachTrigger trigger, final BodySprite sprite) {
		
		this.trigger = trigger;
		this.sprite = sprite;
	}
	
	@Override
	public final void a(final org.andengine.b.b.b.b pTimerHandler) {
		
		// All three must hold: player.a(sprite) is true, the player's A() exceeds the sprite's A()
		// plus D(), and their z() values differ by less than 50.
		if(trigger.levelScene.player.a(sprite)&&trigger.levelScene.player.A()>sprite.A()+sprite.D()&&Math.abs(trigger.levelScene.player.z()-sprite.z()) < 50) {
			trigger.moving = true;
			final BodySprite target = trigger;
			final Player player = trigger.levelScene.player;
			// remember the body's starting height the first time
			if (target.restY == -99f)
				target.restY = target.body.getPosition().y;
			target.a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.05f, new TrampolineSinkListener(target)), 5));
			target.b(new long[]{0L, 50L, 200L}, new TrampolineAnimationListener(target, player));
		} else
			trigger.moving = false;
	}
}
