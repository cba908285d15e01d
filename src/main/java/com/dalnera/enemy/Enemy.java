/*
 * Base class for physics-backed enemies. The constructor sets default flags and calls createBody.
 * It then tags the body with a SavedEntry and leaves it inactive with fixed rotation. Each frame,
 * a activates the enemy either by camera offset or, for proximityTriggered enemies, by distance
 * from the player, calling onActivate at each activation. While the enemy is alive and active, a
 * holds its walking speed, turns it at walls, knocks out enemies left too far from the player, and
 * runs updateBehavior. countDown, launch, onHit, vanish and knockOut share the dead flag, hitsLeft
 * and the body's filters and activity, so subclasses must assign body in createBody.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.levelresult.SavedEntry;
import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;

import java.util.Random;

public abstract class Enemy extends org.andengine.c.e.a_2
{

	public Body body;
	public float speed;
	
	private float prevX;
	private float lastVelocityX;
	
	private Random random = new Random();
	
	/**
	 * Captured when the enemy is constructed, so countDown adds kills to the level that was active
	 * at that moment.
	 */
	LevelScene stats = GameContext.getInstance().activeLevel;
	
	public int hitsLeft;
	
	private org.andengine.b.a.a_2 camera;
	
	private BodyDef.BodyType bodyType;
	
	public boolean activated;
	
	/**
	 * 
	 * flag for dead or knocked away enemies
	 * 
	 * */
	
	public boolean dead;
	public boolean paused;
	public int phase;
	public boolean reversible;
	
	public boolean chasesPlayer;
	
	public int hitSide;
	
	/**
	 * Static, so all enemies share it, and each constructor sets it back to -19.
	 */
	public static float gravity;

	public boolean noJump;
	private boolean rotationPending;
	
	/**
	 * Angle that a applies once after launch sets rotationPending.
	 */
	float upsideDownRotation;
	
	public boolean invulnerable;
	
	private boolean ready;
	
	/**
	 * A() as recorded at the end of the previous frame; a compares against it to spot a rise of
	 * more than 2.
	 */
	private float previousY;
	
	public boolean proximityTriggered;
	/**
	 * Camera offset below which a non-proximity enemy activates; the default is 704.
	 */
	public float triggerRange;
	
	public boolean canBeShot;
	
	public boolean playsHitSound;
	
	public int direction;
	public boolean removed, kickable, sliding, staysBlocking, harmless;
	
	public Enemy
	(
		float spawnXCoord,
		float spawnYCoord,
		org.andengine.opengl.c.c.c textureRegion,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		int hitsLeft,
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
			vertexBufferObjectManager
		);
		
		this.hitsLeft = hitsLeft;
		
		this.camera = camera;
		
		this.bodyType = bodyType;
		
		this.activated = false;
		this.paused = false;
		
		this.phase = 0;
		this.reversible = false;
		this.chasesPlayer = false;
		
		this.hitSide = 0;
		this.dead = false;
		
		Enemy.gravity = -19f;
		this.rotationPending = false;
		this.upsideDownRotation = org.andengine.g.f.a_2.b(180f);
		this.noJump = false;
			
		this.invulnerable = false;
		this.ready = false;
		
		this.proximityTriggered = false;
		this.triggerRange = 704f;
		
		this.canBeShot = true;
		this.playsHitSound = true;
		
		// This runs before the subclass's field initializers and constructor body, so a createBody
		// override must not rely on the subclass's own fields.
		createBody
		(
			physicsWorld,
			fixtureDef
		);
		
		v();
		
		// A null body skips the tagging. The body starts inactive so it takes no part in
		// collisions until a activates it.
		if(body != null)
		{
			body.setUserData(new SavedEntry("enemy", this));
			body.setActive(false);
			body.setFixedRotation(true);
		}
		
		previousY = A();
		
	}
	
	/**
	 * Activates the enemy once it is in range, keeps its walking speed constant
	 * and knocks it out when it gets too far from the player.
	 */
	
	protected void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		// For camera activation, z() - camera.m() must lie strictly between -600 and triggerRange.
		// An offset of 700 activates with the default range, and 710 does not.
		if
		(
			!proximityTriggered &&
			!activated &&
			z() - camera.m() < triggerRange &&
			z() - camera.m() > -600f
		)
		{
			activated = true;
			
			// The constructor's bodyType is applied only now, since createBody may have built the
			// body with another type.
			body.setType(bodyType);
			body.setActive(true);
			
			onActivate();
		}else if
		(
			!dead
			&&
			proximityTriggered
			&&
			!activated
			&&
			(
				Math.abs(z() - GameContext.getInstance().activeLevel.player.z()) <
				128f
			)
		)
		{
			// A proximity enemy activates once it is alive and within 128 of the player's z().
			activated = true;
			
			body.setType(bodyType);
			body.setActive(true);
			
			onActivate();
		}
		else if(activated)
		{
			// Chasers are knocked out when more than 1300 from the player on either side. Other
			// enemies are knocked out only when more than 1300 behind: enemy 100 and player 1500
			// gives -1400.
			if(!paused && !dead)
			{
				
				// removing enemy if too far from the player
				
				if
				(
					Math.abs(z() - GameContext.getInstance().activeLevel.player.z())
					>
					1300f
					&&
					chasesPlayer
				)
				{	
					
					knockOut();
					
				}
				else if
				(
					!chasesPlayer
					&&
					z() - GameContext.getInstance().activeLevel.player.z()
					<
					-1300f
				)
				{
					
					knockOut();
					
				}else
				{
					
					// A wall is detected when the x velocity is exactly 0 now but lastVelocityX is
					// not. The enemy is then sent the other way at full speed: lastVelocityX -2
					// with speed 3.5 gives 3.5.
					if(speed != 0 && body.getLinearVelocity().x == 0f && this.lastVelocityX != 0f)
					{
						
						// Enemy hit the wall, play ouch sound
						
						if(chasesPlayer && !a(camera) && GameContext.getInstance().wallBumpSound != null)
						{
							GameContext.getInstance().wallBumpSound.e();
						}
						 
						float currentDirection = lastVelocityX / Math.abs(lastVelocityX);
						body.setLinearVelocity(-(speed * currentDirection), body.getLinearVelocity().y);
					}
					
					// a dynamic enemy that rose by more than 2 units without moving up gets knocked off
					if
					(
						(
							body.getType() != BodyDef.BodyType.KinematicBody
						)
						&&
						(
							body.getType() != BodyDef.BodyType.StaticBody
						)
						&&
						(
							A() > previousY + 2f
						)
						&&
						body.getLinearVelocity().y <= 0
						&&
						!noJump
					)
					{
						
						// This check only applies to dynamic bodies. launch(-1) takes the
						// non-positive branch, with impulse (4, 10).
						launch(-1);
						
					}
					
					if(body.getLinearVelocity().x > 0)
					{
						
						d(true);
						
					}else
					{
						
						d(false);
						
					}
					
					// Making sure enemy walking speed stays constant.
					
					if(!X() && body.getLinearVelocity().x > -speed)
					{
						// This only tops up slow motion. Without X(), any x velocity above -speed
						// becomes -speed, and faster leftward motion is kept. The X() branch
						// mirrors this with +speed.
						body.setLinearVelocity(-speed, body.getLinearVelocity().y);
					}else if
					(
						X()
						&&
						body.getLinearVelocity().x < speed
					)
					{
						body.setLinearVelocity(speed, body.getLinearVelocity().y);
					}
					
					// Falling chasers speed up by 10% each frame: -5 becomes -5.5, then -6.05.
					if(chasesPlayer && body.getLinearVelocity().y < 0)
					{
						body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
					}
					
				}
				
			}else
			{
				
				// The rotation flagged by launch is applied on the next dead frame rather than
				// inside launch. Dead bodies also keep the 10% fall speed-up.
				if(dead)
				{
					
					if(rotationPending)
					{
	
						body.setTransform(body.getPosition(), upsideDownRotation);
						rotationPending = false;
						
					}
					
					if(body.getLinearVelocity().y < 0)
					{
						body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y * 1.1f);
					}
				}
				
			}
			
			// This runs every frame while activated, whether the enemy is walking, paused or dead.
			updateBehavior();
			
		}
		
		// Only nonzero values are stored, so after a stop it still holds the last direction, which
		// the wall check depends on.
		if(body != null && body.getLinearVelocity().x != 0f)
		{
			lastVelocityX = body.getLinearVelocity().x;
		}
		
		// Runs every frame, including before activation.
		onFrame();
		
		previousY = A();
		prevX = z();
		
	}
	
	/**
	 * Stops the body and moves every fixture to category 512 with mask 139. After a 2-second
	 * timer, it starts a 1-second step whose finish deactivates the body and calls b(false),
	 * c(true). It does not set dead; the shown callers run countDown first.
	 */
	public final void vanish()
	{
		
		body.setLinearVelocity(0f, 0f);
		
		aF = false;
		aM = ac() - 1;
		
		// switch the collision filtering, then fade out and hide after a delay
		
		Filter filterData = body.getFixtureList().get(0).getFilterData();
	
		filterData.maskBits = 139;
		
		filterData.categoryBits = 512;
		
		for(int i = 0; i < body.getFixtureList().size; i++)
		{
			
			body.getFixtureList().get(i).setFilterData(filterData);
			
		}
		
		a(new org.andengine.b.b.b.b(2f, new org.andengine.b.b.b.a_2()
		{
			
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler)
			{
				
				Enemy.this.a(new org.andengine.c.a.a_2(1f, new org.andengine.c.a.h.a_2()
				{
				
					@Override
					public void a(Object pItem)
					{
						
					}
					
					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem)
					{
						
						body.setActive(false);
						
						b(false);
						c(true);
						
					}
				}));
				
			}
		}));
		
	}
	
	/**
	 * Decrements only while hitsLeft is positive. The decrement that reaches zero adds one kill
	 * and sets dead, so later calls, or an enemy made with 0 hits, count nothing. With 1 hit, a
	 * single call kills.
	 */
	public final void countDown()
	{

		if(hitsLeft > 0)
		{
			hitsLeft--;
			
			if(hitsLeft <= 0)
			{
				stats.killCount++;
				
				dead = true;
	
			}
		}

	}

	/**
	 * a uses this for enemies left too far from the player. Unlike countDown, it adds no kill.
	 */
	private void knockOut()
	{
		
		// stop, hide and disable the body
		
		dead = true;
		body.setLinearVelocity(0f, 0f);
		
		aF = false;
		b(false);
		c(true);
		
		body.setActive(false);
		
	}
	
	/**
	 * Knocks the enemy off with an upward impulse away from the given side and adds score;
	 * enemies that can't be shot are hit instead.
	 */
	
	public void launch(int rotateDirection)
	{
		
		if(canBeShot)
		{
	
			if(!a(camera) && GameContext.getInstance().kickSound != null)
			{
				GameContext.getInstance().kickSound.e();
			}
			
			// a applies the rotation on a later frame.
			rotationPending = true;
			
			hitsLeft = 0;
			
			dead = true;
			
			// inside a contact callback Box2D ignores these, as the engine's release build does; libGDX's would abort
			if(!body.getWorld().isLocked())
			body.setActive(true);
			
			if(!body.getWorld().isLocked())
			body.setType(BodyDef.BodyType.DynamicBody);
			
			body.setLinearVelocity(0f, 0f);
	
			R();
			Q();
			
			aF = false;
			
			if(reversible)
			{
				aM = ac() - 1;
			}else
			{
				aM = 0;
			}
			
			// Sensor fixtures still report contacts but get no collision response, so the launched
			// body passes through other bodies.
			for(int i = 0; i < body.getFixtureList().size; i++)
			{
			
				body.getFixtureList().get(i).setSensor(true);
				
			}
			
			// A direction of 0 or below pushes with (4, 10); a positive direction pushes with (-4,
			// 10). Both keep the same upward part.
			if(rotateDirection <= 0)
			{
			
				body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(4f, 10f), body.getWorldCenter(), true);
				
			}else if(rotateDirection > 0)
			{
				
				body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(-4f, 10f), body.getWorldCenter(), true);
				
			}
			
			// Every launch of a shootable enemy adds 100 to the score.
			GameContext.getInstance().activeLevel.addScore(100);
			
		}else
		{
			
			// for enemies that can't be shot
			
			onHit();
			
		}
		
	}
	
	/**
	 * Called every frame; override to add per-frame work.
	 * */
	
	public void onFrame()
	{
		
	}

	public abstract void createBody
	(
			org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef
	);
	
	public abstract void onActivate();
	
	/**
	 * Behavior only takes place when the enemy is activated.
	 * */
	
	public abstract void updateBehavior();

	public void onIdle()
	{
		
	}
	
	/**
	 * Plays the hit sound for a first-phase enemy that can be shot.
	 * */
	
	public void onHit()
	{
		
		if(phase == 0 && playsHitSound && canBeShot && GameContext.getInstance().hitSound != null)
		{
			GameContext.getInstance().hitSound.e();
		}
		
	}
	
}
