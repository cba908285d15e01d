package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;

/**
 * Hangs from its thread and lets itself down when the player comes near
 * (phase 1 down, 2 waiting below, 3 back up); the white spider goes up and
 * down all the time.
 */

public abstract class SpiderEnemy extends Enemy
{

	public org.andengine.c.b.b thread;
	
	private boolean white;
	
	private float startY;
	
	public SpiderEnemy
	(
		float spawnXCoord,
		float spawnYCoord,
		org.andengine.opengl.c.c.c textureRegion,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.d.a.a.e physicsWorld,
		BodyDef.BodyType bodyType,
		FixtureDef fixtureDef,
		org.andengine.b.a.a_2 camera,
		boolean white
	)
	{
		
		super
		(
			spawnXCoord,
			spawnYCoord,
			textureRegion, 
			vertexBufferObjectManager, 
			1, 
			physicsWorld,
			bodyType,
			fixtureDef,
			camera
		);
		
		// specific to this enemy
		//////////////////////////
		
		this.white = white;
		// Every drop runs from startY to startY − 224 and back. It always uses the spawn height,
		// not the current one.
		this.startY = spawnYCoord;
		
		// the thread reaches from the spider up to where it hangs once it is down
		thread = new org.andengine.c.b.b(B() / 2f, D() / 2f + 112f, 2f, 224f, vertexBufferObjectManager);
		if(!white)
		{
			thread.a(0.2f, 0.2f, 0.2f);
		}
		c(thread);
		
	}

	@Override
	
	public final void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	)
	{
		
		// The body is a circle of radius B() / 2 × 0.7. It is static and is moved by hand each
		// frame.
		body = org.andengine.d.a.a.d.a
				(
					physicsWorld,
					z() , A() ,
					B() / 2f * 3.5f / 5f,
					BodyDef.BodyType.StaticBody,
					fixtureDef
				);
		
	}
	
	@Override
	
	public final void onActivate()
	{
		
		a(new long[]{150, 150, 0}, null);
		
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(activated && !dead)
		{
			
			// A new cycle starts only from phase 0. A white spider starts one at once; a black one
			// waits until the horizontal gap to the player is under 160.
			if(phase == 0 && (white || Math.abs(GameContext.getInstance().activeLevel.player.z() - z()) < 160f))
			{
				
				// let down 224 px, wait, climb back, wait
				phase = 1;
				
				// The full cycle is 0.6 s down, 1 s wait, 1.5 s up and 1.5 s wait, 4.6 s in all.
				// Phase 3 is set when the climb starts.
				a(new org.andengine.c.a.l(0.6f, startY, startY - 224f, new org.andengine.c.a.h.a_2()
				{
					
					@Override
					public void a(Object pItem)
					{
						
					}
					
					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem)
					{
						
						phase = 2;
						
						SpiderEnemy.this.a(new org.andengine.c.a.p(new org.andengine.c.a.c(1f), new org.andengine.c.a.l(1.5f, startY - 224f, startY, new org.andengine.c.a.h.a_2()
						{
							
							@Override
							public void a(Object pItem)
							{
								
								phase = 3;
								
							}
							
							@Override
							public void a(org.andengine.g.g.g pModifier, Object pItem)
							{
								
								SpiderEnemy.this.a(new org.andengine.c.a.c(1.5f, new org.andengine.c.a.h.a_2()
								{
									
									@Override
									public void a(Object pItem)
									{
										
									}
									
									@Override
									public void a(org.andengine.g.g.g pModifier, Object pItem)
									{
										
										// Phase returns to 0 only for a live spider, so a dead one
										// never starts another cycle.
										if(!dead)
										{
											phase = 0;
										}
										
									}
								}));
								
							}
						})));
						
					}
				}));
				
			}
			
			// A static Box2D body never moves on its own, so it is set from z() and A(), divided
			// by 32, on every frame.
			body.setTransform(z() / 32f, A() / 32f, 0f);
			
		}
		
	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		countDown();
		
		// the thread is cut: nothing more hangs or hurts
		phase = 0;
		thread.b(false);
		
		R();
		
		vanish();
		
	}
	
}
