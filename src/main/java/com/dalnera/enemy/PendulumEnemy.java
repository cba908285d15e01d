/*
 * An enemy on a static body that swings between startY and startY+105. After activation and a
 * random delay under half a second, a timer fires every 1.5 seconds. If the player is more than 86
 * away along z(), it runs a one-second move to startY+105, a two-second hold, a one-second return,
 * and sets the timer's a field to 6. The per-frame a copies A() into the body's y. Hits count
 * down, disable the body, and start a 0.2-second step from 1 to 0.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;
import com.dalnera.level.LevelScene;

public abstract class PendulumEnemy extends Enemy
{

	/**
	 * Holds the most recent swing sequence; each swing replaces it.
	 */
	private org.andengine.c.a.p path = null;
	private org.andengine.b.b.b.b timerHandler = null;
	private float startY;
	LevelScene game;
	
	public PendulumEnemy
	(
		float spawnXCoord,
		float startY,
		org.andengine.opengl.c.c.c textureRegion,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.d.a.a.e physicsWorld,
		BodyDef.BodyType bodyType,
		FixtureDef fixtureDef,
		org.andengine.b.a.a_2 camera,
		LevelScene game
	)
	{
		super(
			spawnXCoord,
			startY,	
			textureRegion, 
			vertexBufferObjectManager, 
			1, 
			physicsWorld,
			bodyType,
			fixtureDef,
			camera
		);
		
		// specific to this enemy
		
		this.g(0.9f);
		this.startY = startY;
		this.game = game;

	}

	@Override
	
	public final void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	)
	{
			
			body = org.andengine.d.a.a.d.a
			(
					physicsWorld, 
					z() , A() , 
					B() * 3f / 10f, 
					BodyDef.BodyType.StaticBody, 
					fixtureDef
			);		
			physicsWorld.a
			(
					new org.andengine.d.a.a.b
					(
							this, 
							body, 
							false, 
							false
					)
			);
		
	}
	
	
	@Override
	
	public final void onActivate()
	{
		
		a(150L);
		// nextFloat()/2 puts the first check between 0 and 0.5 seconds after activation.
		a(new org.andengine.b.b.b.b(GameContext.getInstance().random.nextFloat() / 2f, new org.andengine.b.b.b.a_2()
		{
			
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler)
			{
				
				PendulumEnemy.this.a(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2()
				{
					
					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler)
					{
						
						// swing only while the player is more than 86 units away
						if(Math.abs(game.player.z() - z()) > 86f)
						{
							R();
							path = new org.andengine.c.a.p(
									new org.andengine.c.a.l(1f, startY, startY + 105f),
									new org.andengine.c.a.c(2f),
									new org.andengine.c.a.l(1f, startY + 105f, startY)
									);
							PendulumEnemy.this.a(path);
							// Set only when a swing starts. Checks while the player is within 86
							// leave it untouched.
							pTimerHandler.a = 6f;
						}
					}
				
				}));
				
			}
		}));
		
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(!dead)
		{
			// A()=320 gives a body y of 10. The body's x is kept and its rotation is reset to 0.
			body.setTransform(new com.badlogic.gdx.math.Vector2(body.getPosition().x, A() / 32f), 0f);
		}
		
	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		countDown();
		
		d(0);
		body.setActive(false);
		
		R();
		
		Q();
		
		a(new org.andengine.c.a.a_2(0.2f, 1f, 0f));
		
	}

	@Override
	
	public final void launch(int rotateDirection)
	{
		
		// Enemy.launch runs first and sets hitsLeft to 0. The countDown inside onHit therefore
		// changes nothing, while onHit still disables the body.
		super.launch(rotateDirection);
		
		onHit();
		
	}
	
}
