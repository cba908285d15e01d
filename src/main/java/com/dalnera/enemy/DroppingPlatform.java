/*
 * A platform that waits as a fixed static box, starts falling once the player comes near, and
 * turns into static ground when it lands. The constructor sets proximityTriggered, so Enemy.a
 * activates it by its distance from the player. onActivate then makes the body dynamic and pushes
 * it down. The per-frame a treats an exact zero vertical velocity as a landing. It can't be shot,
 * so Enemy.launch sends hits to onHit, which marks it dead and disables its body.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene2.GameContext;

public abstract class DroppingPlatform extends Enemy
{

	/**
	 * Collision mask copied onto every fixture once the platform has landed; categoryBits below is
	 * the category that goes with it.
	 */
	short maskBits = 1006;
	
	short categoryBits = 1;
	
	public DroppingPlatform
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
		//////////////////////////
		
		this.proximityTriggered = true;
		
		this.aM = 1;
		
		this.canBeShot = false;
		
	}

	@Override
	
	public final void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	)
	{
					
		// The box size is fixed rather than taken from the texture. The body is built static
		// whatever bodyType the constructor got, so it stays in place until activation.
		float width = 124f;
		float height = 128f;
	
		body = org.andengine.d.a.a.d.a
		(
			physicsWorld, 
			z() , A() , 
			width,
			height,
			BodyDef.BodyType.StaticBody, 
			fixtureDef
		);		
		physicsWorld.a
		(
			new org.andengine.d.a.a.b
			(
				this, 
				body
			)
		);
		
	}
	
	@Override
	
	public final void onActivate()
	{

		// Enemy.a has just set the constructor's bodyType before calling this, so the type is
		// forced to dynamic here. The downward impulse of 20 is applied at the world centre, so it
		// moves the body without spinning it.
		body.setType(BodyDef.BodyType.DynamicBody);
		
		body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(0f, -20f), new com.badlogic.gdx.math.Vector2(body.getWorldCenter()), true);
		
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		// After activation, a living platform whose vertical velocity is exactly zero is taken to
		// have landed.
		super.a(secondsElapsed);
		
		// landed: turn into static ground
		if
		(
			activated &&
			!dead
			&&
			body.getLinearVelocity().y == 0
		)
		{
			
			if(GameContext.getInstance().landingSound != null)
			{
				GameContext.getInstance().landingSound.e();
			}
			
			body.setType(BodyDef.BodyType.StaticBody);

			// The first fixture's filter is changed and then copied to every fixture, so all
			// fixtures end up with the same category and mask.
			Filter filterData = body.getFixtureList().get(0).getFilterData();
			
			filterData.maskBits = maskBits;
			filterData.categoryBits = categoryBits;
			
			aM = 0;
			
			// This replaces the SavedEntry that Enemy's constructor stored as the body's user
			// data.
			body.setUserData("ground");
			
			for(int i = 0; i < body.getFixtureList().size; i++)
			{
				
				body.getFixtureList().get(i).setFilterData(filterData);
				
			}
			
			R();
			
			Q();
			
			c(true);
			
		}
		
	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		if(GameContext.getInstance().kickSound != null)
		{
			GameContext.getInstance().kickSound.e();
		}
		
		// Setting dead keeps Enemy.a out of its walking branch. The body is deactivated last, once
		// the listener has been registered.
		dead = true;
		body.setLinearVelocity(0f, 0f);

		aF = false;
		b(new long[]
		{
			0, 0, 100, 100, 100, 100
		}
		,
		new org.andengine.c.e.a_2.a_3()
		{
			
			@Override
			public void a()
			{
				
			}
			
			@Override
			public void b()
			{
				
			}
			
			@Override
			public void c()
			{
				
				// This is the same b(false), c(true) pair that knockOut and vanish use when they
				// finish with an enemy.
				DroppingPlatform.this.b(false);
				
				DroppingPlatform.this.c(true);
				
			}
			
			@Override
			public void a(int currentTileIndex)
			{
				
			}
		}
		);
		
		body.setActive(false);
		
	}
	
}
