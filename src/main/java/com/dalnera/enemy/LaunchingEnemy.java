/*
 * A sprite that, the first time its camera offset drops below 704, calls H() and starts a single
 * 0.2-second step with an amount based on G(). With randomDirection set, the amount is G() plus 12
 * to 19 with a random sign; otherwise it is G() plus 11. onTrigger is left to subclasses and runs
 * every frame.
 */
package com.dalnera.enemy;

import java.util.Random;

public abstract class LaunchingEnemy extends org.andengine.c.e.e
{

	private boolean spawned = false;

	boolean randomDirection;
	
	private org.andengine.b.a.a_2 camera;
	
	public LaunchingEnemy
	(
		float spawnXCoord,
		float spawnYCoord,
		org.andengine.opengl.c.c.b textureRegion,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.b.a.a_2 camera,
		boolean randomDirection
	)
	{

		super
		(
			spawnXCoord,
			spawnYCoord,
			textureRegion,
			vertexBufferObjectManager
		);
		
		v();
		
		this.randomDirection = randomDirection;
		
		this.camera = camera;
		
		c(spawnYCoord - D() / 2f);
		
	}
	
	@Override
	
	protected final void a(float secondsElapsed)
	{
		
		super.a(secondsElapsed);
		
		if(!spawned && (z() - camera.m()) < 704f)
		{
			spawned = true;
					
			H();
			
			Random random = new Random();
			String debugString = (random.nextInt(2) + "");
			
			int flipNum = 1;
			
			if(randomDirection && random.nextInt(2) == 1)
			{
				flipNum = -1;
			}
			
			if(randomDirection)
			{
				
				// nextInt(8)+12 spans 12 to 19. A draw of 3 with flipNum -1 and G()=5 gives -15+5
				// = -10.
				float amount = (flipNum * (random.nextInt(8) + 12)) + G();
				org.andengine.c.a.n movement = new org.andengine.c.a.n(0.2f, amount);
				a(new org.andengine.c.a.i(movement));
				
			}else
			{
				
				// Here flipNum is always 1, so the amount is G()+11.
				float amount = (flipNum * 11) + G();
				org.andengine.c.a.n movement = new org.andengine.c.a.n(0.2f, amount);
				a(new org.andengine.c.a.i(movement));
				
			}
			
		}
		
		onTrigger();
		
	}
	
	public abstract void onTrigger();
	
}
