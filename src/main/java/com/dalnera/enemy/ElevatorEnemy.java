/*
 * An enemy on a kinematic body that, when the player comes near, runs a chain of timed steps. It
 * goes to y 650, waits half a second, returns to targetY over 3.5 seconds, and after one more
 * second clears activated. Each step's finish callback starts the next one, so the whole chain
 * hangs off the single onActivate call. While activated, the per-frame a copies A() into the
 * body's y so the physics body follows. A hit with a nonzero phase launches it; otherwise it
 * counts down and vanishes.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;

public abstract class ElevatorEnemy extends Enemy
{

	/**
	 * The y the elevator returns to. It equals destinationY, which is also passed to Enemy as the
	 * spawn y.
	 */
	private float targetY;
	
	short maskBits = 1006;
	
	short categoryBits = 1;
	
	public ElevatorEnemy
	(
		float spawnXCoord,
		float destinationY,
		org.andengine.opengl.c.c.c textureRegion,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.d.a.a.e physicsWorld,
		BodyDef.BodyType bodyType,
		FixtureDef fixtureDef,
		org.andengine.b.a.a_2 camera
	)
	{
		
		super
		(
			spawnXCoord,
			destinationY,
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
		
		this.proximityTriggered = true;
		
		this.targetY = destinationY;
		
		g(0.85f);
		
		a(120L);
		
	}

	@Override
	
	public final void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	)
	{
		
		// Radius from B(): B()/2*3.5/5, so B()=64 gives 22.4. A kinematic body moves only when its
		// velocity or position is set, never under gravity.
		float width = B() / 2f * 3.5f / 5f;

		body = org.andengine.d.a.a.d.a
				(
					physicsWorld,
					z() , A() ,
					width,
					BodyDef.BodyType.KinematicBody,
					fixtureDef
				);
		
		physicsWorld.a
		(
			new org.andengine.d.a.a.b
			(
					this, 
					body, 
					true, 
					true
			)
		);
		
	}
	
	@Override
	
	public final void onActivate()
	{
		
		// move to y 650, pause, move back to the start, then allow activating again
		float duration = ((650f - A()) / 600f) * 1.5f;
		
		// The duration grows with the distance to 650 at 1.5 seconds per 600: starting from A()=50
		// gives (600/600)*1.5 = 1.5 seconds.
		a(new org.andengine.c.a.l(duration, A(), 650f, new org.andengine.c.a.h.a_2()
		{
	
			@Override
			public void a(Object pItem)
			{
				
				if(GameContext.getInstance().elevatorSound != null)
				{
					GameContext.getInstance().elevatorSound.e();
				}
				
			}
			
			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem)
			{
				
				ElevatorEnemy.this.a(new org.andengine.c.a.c(0.5f, new org.andengine.c.a.h.a_2()
				{
					
					@Override
					public void a(Object pItem)
					{
						
					}
					
					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem)
					{
						
						ElevatorEnemy.this.a(new org.andengine.c.a.l(3.5f, A(), targetY, new org.andengine.c.a.h.a_2()
						{
							
							@Override
							public void a(Object pItem)
							{
								
							}
							
							@Override
							public void a(org.andengine.g.g.g pModifier, Object pItem)
							{
								
								ElevatorEnemy.this.a(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2()
								{
									
									@Override
									public void a(org.andengine.b.b.b.b pTimerHandler)
									{
										
										// Clearing activated lets Enemy.a's proximity branch call
										// onActivate again the next time the player is near.
										activated = false;
										
									}
								}));

							}
							
						}));
						
					}
				}));
				
			}
		}));
		
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(activated && !dead)
		{
			// Only y follows A(), scaled by 1/32, so A()=320 gives 10. The body's x is kept and
			// its rotation is reset to 0.
			body.setTransform(body.getPosition().x, A() / 32f, 0f);
		}
		
	}
	
	@Override
	
	public final void launch(int rotateDirection)
	{
		
		super.launch(rotateDirection);

	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();

		// Phase is passed to Enemy.launch as the direction: a positive phase pushes the body left,
		// and a negative phase pushes it right.
		if(phase != 0)
		{
			
			countDown();
			
			super.launch(phase);
			
		}else
		{
			
			countDown();
			
			vanish();
			
		}
		
	}
	
}
