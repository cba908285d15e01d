/*
 * A walking enemy with a pentagon-shaped body, built static and given the constructor's bodyType
 * on activation. onActivate sets its velocity to walkSpeed leftward, and Enemy.a then holds that
 * speed and reverses it at walls. Hits with a nonzero phase launch it in that direction; otherwise
 * it counts down and vanishes.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SpikeEnemy extends Enemy
{

	/**
	 * Copied into speed, which Enemy.a uses to hold the walking speed. onActivate also reads it
	 * for the starting velocity, so the two match only while both come from this value.
	 */
	float walkSpeed = 3.5f;
	
	public SpikeEnemy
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
		
		d(true);
		
		this.speed = walkSpeed;
		
	}

	@Override
	
	public final void createBody
	(
		org.andengine.d.a.a.e physicsWorld,
		FixtureDef fixtureDef
	)
	{

		final float scale = 0.48f;
		
		// With B()=64 and D()=64, width and height are 0.96. That gives a bottom at -0.672, sides
		// at ±0.576 and a peak at 0.576.
		float width = B() * scale / 32f;
		float height = D() * scale / 32f;
		float ybottom = -height * 3.5f / 5f;
		float xleft = -width * 3f / 5f;
		float xright = width * 3f / 5f;

		// pentagon with a flat bottom and a peak on top
		com.badlogic.gdx.math.Vector2[] vertices = {
								new com.badlogic.gdx.math.Vector2(xright, ybottom),		// bottom right
								new com.badlogic.gdx.math.Vector2(xright, 0f),			// right
								new com.badlogic.gdx.math.Vector2(0f, height * 3f / 5f),	// top
								new com.badlogic.gdx.math.Vector2(xleft, 0f),			// left
								new com.badlogic.gdx.math.Vector2(xleft, ybottom)		// bottom left
								};

		// The vertices run counterclockwise, the winding Box2D expects for polygons.
		body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
		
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
		
		// Leftward from the start. Enemy.a then keeps at least walkSpeed in whatever direction X()
		// gives.
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-walkSpeed, 0f));
		
		a(new long[]{100, 100, 100, 100, 0}, null);

	}
	
	@Override
	
	public final void onHit()
	{
		
		super.onHit();
		
		// A nonzero phase becomes launch's direction: positive pushes left, negative pushes right.
		if(phase != 0)
		{
			
			countDown();
			
			launch(phase);
			
		}else
		{
			
			countDown();
			
			vanish();
			
		}
		
	}
		
}
