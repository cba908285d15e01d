package com.dalnera.levelresult;

import com.dalnera.enemy.Enemy;

import java.io.Serializable;

public final class SavedEntry
  implements Serializable
{
  String name;
  public Enemy enemy;
  
  public SavedEntry() {}
  
  public SavedEntry(String text, Enemy pData)
  {
    name = text;
    enemy = pData;
  }
}
