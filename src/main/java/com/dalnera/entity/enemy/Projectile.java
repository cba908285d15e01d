/*
 * Defines a projectile enemy that moves along the negative first axis at a speed of 6 once it is
 * activated. The constructor only stores the speed, createBody builds the body, and onActivate
 * sets the velocity from that speed. When hit, onHit always calls countDown and then either
 * launches the projectile by hitSide or makes it vanish.
 */
package com.dalnera.entity.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy;

/**
 * A thrown bone or snowball: a kinematic body flying left at a constant speed.
 */

public abstract class Projectile extends Enemy
{

	public Projectile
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
		
		// onActivate reads this speed, so it must be set before activation.
		this.speed = 6f;
		
	}

	@Override
	
	public final void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	)
	{
		
		// The size argument is B()/2*4/5, which is 40% of B(); for a B() of 40 it is 16. This
		// method always builds a StaticBody, whatever bodyType the constructor was given.
		body = org.andengine.d.a.a.d.a
				(
					physicsWorld,
					z() , A() ,
					B() / 2f * 4f / 5f,
					BodyDef.BodyType.StaticBody,
					fixtureDef
				);
		
		// Registers this entity together with its new body in the world; the velocity set in
		// onActivate acts on this body.
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
		
	}
	
	@Override
	
	public final void onActivate()
	{
		
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0f));
		
	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		// countDown runs before the branch, so it happens on a shot and on a stomp alike.
		countDown();
		
		// knocked away from the player when shot, gone when stomped
		if(hitSide != 0)
		{
			launch(hitSide);
		}else
		{
			vanish();
		}
		
	}
	
}
