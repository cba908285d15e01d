/*
 * Serializable pair of a name and an Enemy; the no-argument constructor leaves both fields null.
 */
package com.dalnera.levelresult;

import com.dalnera.enemy.Enemy;

import java.io.Serializable;

public final class SavedEntry
  implements Serializable
{
  String name;
  public Enemy enemy;
  
  public SavedEntry() {}
  
  public SavedEntry(String name, Enemy enemy)
  {
    this.name = name;
    this.enemy = enemy;
  }
}
