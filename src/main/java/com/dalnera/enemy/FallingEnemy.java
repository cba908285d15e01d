/*
 * An enemy that can't be shot. On activation it runs a 1.5-second step from A() to A()-800, and
 * when that finishes it counts down and vanishes. While alive, its body is moved to z()/32, A()/32
 * every frame. Once a 0.1-second timer has armed it, a zero vertical velocity ends it the same
 * way. Hits go to onHit, which also counts down and vanishes.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingEnemy extends Enemy
{

	/**
	 * False until the 0.1-second timer from the constructor fires; the velocity check in a is
	 * skipped until then.
	 */
	private boolean armed;

	public FallingEnemy
	(
		float spawnXCoord,
		float spawnYCoord,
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
		
		armed = false;
		a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2()
		{
			
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler)
			{
				
				armed = true;
				
			}
		}));
		
		canBeShot = false;
		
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
					B() / 2f * 4f / 5f,
					BodyDef.BodyType.StaticBody,
					fixtureDef
				);
		
		// Bullet bodies get continuous collision detection in Box2D, which stops fast bodies from
		// passing through others.
		body.setBullet(true);
		
	}
	
	@Override
	
	public final void onActivate()
	{
		
		R();
		Q();
		
		// The finish callback counts down and vanishes, matching onHit.
		a(new org.andengine.c.a.l(1.5f, (A()), (A() - 800f), new org.andengine.c.a.h.a_2()
		{
	
			@Override
			public void a(Object pItem)
			{
				
			}
			
			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem)
			{
				
				countDown();
				
				vanish();
				
			}
		}));
		
	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		countDown();
		
		vanish();
	
	}

	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(!dead)
		{
			// A()=320 gives a body y of 10. Rotation is reset to 0.
			body.setTransform(z() / 32f, A() / 32f, 0f);
		}
		
		// stopped falling once armed
		if(armed && body.getLinearVelocity().y == 0)
		{
			// countDown only counts a kill while hitsLeft is positive, so repeated frames add
			// none.
			countDown();
			
			vanish();
		}
		
	}
	
}
