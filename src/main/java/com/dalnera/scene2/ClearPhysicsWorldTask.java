/*
 * A Runnable built from a GameContext and a physics world; when run, it tears down the world's
 * contents and then requests garbage collection.
 */
package com.dalnera.scene2;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.d.a.a.e;

/**
 * Destroys every body of the physics world and then clears the world.
 */
public final class ClearPhysicsWorldTask
  implements Runnable
{
  final GameContext gameContext;
  final e physicsWorld;
  
  public ClearPhysicsWorldTask(GameContext gameContext, e physicsWorld)
  {
    this.gameContext = gameContext;
    this.physicsWorld = physicsWorld;
  }
  
  @Override
  public final void run()
  {
    for (Iterator<Body> i = physicsWorld.e(); i.hasNext();)
    {
      Body body = i.next();
      // A failure on one body is swallowed, so the loop goes on to the remaining bodies.
      try
      {
        physicsWorld.a(body);
      }
      catch (Exception e)
      {
      }
    }
    physicsWorld.c();
    physicsWorld.b();
    physicsWorld.g_();
    physicsWorld.d();
    System.gc();
  }
}
