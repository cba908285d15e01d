/*
 * A sprite hazard with no physics body. It triggers when the active level has hazards enabled and
 * its camera offset drops under 1200. Once triggered, it waits a random delay under one second,
 * then starts a loop: to 600 over 1.3 seconds, back over 1.3 seconds, then a one-second wait. The
 * triggered flag makes this setup run only once. onTrigger is left to subclasses and is called
 * every frame.
 */
package com.dalnera.enemy;

import com.dalnera.scene2.GameContext;

import java.util.Random;

public abstract class HazardBase extends org.andengine.c.e.a_2
{

	Random random;
	
	private boolean started = false;
	private boolean finished = false;
	
	private org.andengine.b.a.a_2 camera;
	
	private boolean triggered;
	
	public HazardBase(float spawnXCoord, float spawnYCoord, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.b.a.a_2 camera)
	{
		super
		(
			spawnXCoord,
			spawnYCoord,
			textureRegion,
			vertexBufferObjectManager
		);
		
		v();
		
		g(1.1f);
		
		this.camera = camera;
		
		c(spawnYCoord - 150f);
		
		this.triggered = false;
		
		random = new Random();
	
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(GameContext.getInstance().activeLevel.hazardsEnabled && !triggered && z() - camera.m() < 1200f)
		{
			
			a(100L);
			
			triggered = true;
						
			// nextFloat is in [0, 1), so hazards triggered on the same frame don't move in step.
			float delay = GameContext.getInstance().random.nextFloat();
			
			// after a random delay, keep jumping to y 600 and back
			a(new org.andengine.b.b.b.b(delay, new org.andengine.b.b.b.a_2()
			{
				
				@Override
				public void a(org.andengine.b.b.b.b pTimerHandler)
				{
				
					// A() is read once, when the timer fires. Every later loop returns to that
					// same starting value.
					HazardBase.this.a(new org.andengine.c.a.i
							(
								new org.andengine.c.a.p
								(
									new org.andengine.c.a.l
									(
										1.3f,
										A(),
										600f,
										new org.andengine.c.a.h.a_2()
										{
											
											@Override
											public void a(Object pItem)
											{
												
												d(0f);
												
											}
											
											@Override
											public void a(org.andengine.g.g.g pModifier, Object pItem)
											{
												
												d(180f);
											
											}
										}
									),
									new org.andengine.c.a.l
									(
										1.3f,
										600f,
										A()
									),
									new org.andengine.c.a.c
									(
										1f
									)
								)
							)
						);
	
				}
			}));	
			
		}
		
		// Called every frame, both before and after triggering.
		onTrigger();
		
	}
	
	public abstract void onTrigger();
	
}
