/*
 * Reacts in update to a hit from the scene's player and turns it into a reward, a bump or a break,
 * steered by the block data's item list e. With two or more entries, entry 1's a string picks the
 * reward: "coin" yields a coin on every hit until pendingCoin is cleared, then one last coin,
 * while "star", "diamond", "mush" and "baloon" each spawn one item. With a single entry, a player
 * whose powerLevel is above 0 breaks the block and any other player only bumps it.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Block;
import com.dalnera.entity.item.CoinSprite;
import com.dalnera.entity.item.DiamondItem;
import com.dalnera.entity.item.MushroomItem;
import com.dalnera.entity.item.PowerUpItem;
import com.dalnera.entity.item.StarItem;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class DestroyableBlock extends Block {
  final LevelScene levelScene;
  final org.andengine.d.b.d blockData;
  /**
   * Set once the block has given its final reward or been broken by a powered player; from then on
   * update never passes its first test.
   */
  private boolean spawned = false;
  /**
   * True while coin hits keep producing coins; the 3.0F handler registered on each coin hit sets
   * it to false, and the next hit after that yields one last coin.
   */
  boolean pendingCoin = true;
  /**
   * Makes the last coin, given after pendingCoin turns false, appear only once.
   */
  private boolean coinSpawned = false;
  /**
   * Field initializers run after the Block constructor returns, so this holds A() as it was at
   * construction; update compares A() to it exactly, so any change in A() stops further hits.
   */
  private float startY = A();

  DestroyableBlock(LevelScene levelScene, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e manager, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d blockData, int row, int col) {
    super(x, y, textureRegion, manager, physicsWorld, fixtureDef);
    this.levelScene = levelScene;
    this.blockData = blockData;
    this.row = row;
    this.col = col;
  }

  @Override
  public final void update() {
    // A hit needs a(camera) to be false, grounded true, spawned false and A() equal to startY;
    // both powerLevel branches share those three other tests, so powerLevel on its own does not
    // block a hit.
    if (!a(this.levelScene.camera) && this.levelScene.grounded && ((this.levelScene.player.powerLevel > 0 && !spawned && A() == this.startY) || (this.levelScene.player.powerLevel == 0 && !spawned && A() == this.startY))) {
      // The player side of a hit: player.a(this) holds, the body's y velocity is 0 or more,
      // player.A() is below A(), the gap between the two z() values is under half of B() (under 32
      // when B() is 64), and the player is alive.
      boolean playerBelow = this.levelScene.player.a(this) && this.levelScene.player.body.getLinearVelocity().y >= 0.0f && this.levelScene.player.A() < A() && Math.abs(this.levelScene.player.z() - z()) < B() / 2.0f && !this.levelScene.player.dead;
      if (playerBelow) {
        org.andengine.d.b.i<org.andengine.d.b.g> items = this.blockData.e;
        // The flag lives on the scene, so clearing it here holds off hits on every
        // DestroyableBlock of that scene until grounded is true again.
        this.levelScene.grounded = false;
        // A powered player on a single-entry block breaks it in the second pass, so spawned is set
        // now to end further hits.
        if (this.levelScene.player.powerLevel > 0 && items.size() == 1) this.spawned = true;
        float itemX;
        float itemY;
        final org.andengine.opengl.c.c.c itemTexture;
        org.andengine.opengl.d.e vbm;
        org.andengine.d.a.a.e physicsWorld;
        FixtureDef fixtureDef;
        // First pass: places the reward named by entry 1; entry 0 is not read here, and a
        // single-entry list goes straight to the second pass.
        if (items.size() > 1) {
          if (items.get(1).a.equals("coin")) {
            // Repeated-coin phase: each hit in this phase gives a coin, increments coins and
            // passes 50 to addScore.
            if (this.pendingCoin) {
              if (this.levelScene.resources.bumpSound != null) this.levelScene.resources.bumpSound.e();
              levelScene.coins++;
              this.levelScene.animateCoins();
              // The handler built with 0.1F calls e() on coinSound, and its null check runs when
              // the callback runs rather than now.
              a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2() {
                @Override
                public final void a(org.andengine.b.b.b.b pTimerHandler) {
                  if (DestroyableBlock.this.levelScene.resources.coinSound != null) DestroyableBlock.this.levelScene.resources.coinSound.e();
                }
              }));
              itemX = z();
              // Worked example: A() 400, D() 64 and a coinRegion c() of 32 give 400 + 32 + 20 + 16
              // = 468.
              itemY = (A() + D() / 2.0f) + 20.0f + (this.levelScene.resources.coinRegion.c() / 2.0f);
              final org.andengine.opengl.c.c.c coinResources = levelScene.resources.coinRegion;
              org.andengine.opengl.d.e coinVertexBufferManager = levelScene.vertexBufferManager;
              final CoinSprite coin = new CoinSprite(itemX, itemY, coinResources, coinVertexBufferManager);
              // The coin is added through levelScene.c, not through the sceneryLayer that the
              // star, mushroom and power-up items use.
              levelScene.c(coin);
              this.levelScene.addScore(50);
            } else {
              // Equal to hitsLeft * 3 + 1, the value the non-coin branch of the second pass
              // assigns; hitsLeft 2 gives 7 either way.
              aM = (hitsLeft + 1) * 3 - 2;
              // Ends the coin block: with spawned true, later updates skip it.
              this.spawned = true;
              if (!this.coinSpawned) {
                this.levelScene.coins++;
                this.levelScene.animateCoins();
                if (levelScene.resources.bumpSound != null) levelScene.resources.bumpSound.e();
                a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2() {
                  @Override
                  public final void a(org.andengine.b.b.b.b pTimerHandler) {
                    if (levelScene.resources.coinSound != null) levelScene.resources.coinSound.e();
                  }
                }));
                itemX = z();
                itemY = (A() + D() / 2.0f) + 20.0f + (this.levelScene.resources.coinRegion.c() / 2.0f);
                itemTexture = levelScene.resources.coinRegion;
                vbm = this.levelScene.vertexBufferManager;
                final CoinSprite coin = new CoinSprite(itemX, itemY, itemTexture, vbm);
                levelScene.c(coin);
                levelScene.addScore(50);
                this.coinSpawned = true;
              }
            }
          } else {
            // Every non-coin reward first calls e() on bumpSound when present, and each branch
            // then adds its own sound.
            if (levelScene.resources.bumpSound != null) levelScene.resources.bumpSound.e();
            if (items.get(1).a.equals("star")) {
              if (levelScene.resources.itemSound != null) levelScene.resources.itemSound.e();
              // The star starts at z() + 1 and A() + 11 and is attached to sceneryLayer.
              itemX = z() + 1.0f;
              itemY = A() + 11.0f;
              final org.andengine.opengl.c.c.c itemResources = levelScene.resources.bstarRegion;
              vbm = levelScene.vertexBufferManager;
              physicsWorld = levelScene.physicsWorld;
              org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short)4, (short)129);
              // Pickup follows StarSpawnTask: once, when player.a(this) holds and the player is
              // alive, it calls collect(), addScore(250) and startInvincibility().
              levelScene.sceneryLayer.c(new StarItem(itemX, itemY, itemResources, vbm) {
                boolean triggered = false;

                @Override
                public final void checkPickup() {
                  if (!triggered && DestroyableBlock.this.levelScene.player.a(this) && !DestroyableBlock.this.levelScene.player.dead) {
                    collect();
                    triggered = true;
                    DestroyableBlock.this.levelScene.addScore(250);
                    DestroyableBlock.this.levelScene.player.startInvincibility();
                  }
                }
              });
            } else if (items.get(1).a.equals("diamond")) {
              if (levelScene.resources.itemSound != null) levelScene.resources.itemSound.e();
              itemX = z() + 1.0f;
              // Same offset as the coin, A() + D() / 2 + 20, without the coin's half height.
              itemY = A() + D() / 2.0f + 20.0f;
              final org.andengine.opengl.c.c.c itemResources = levelScene.resources.diamondRegion;
              vbm = levelScene.vertexBufferManager;
              physicsWorld = levelScene.physicsWorld;
              org.andengine.d.a.a.d.a(0.0f, 0.6f, 0.0f, false, (short)4, (short)129);
              // Added through levelScene.c; the pickup follows DiamondSpawnTask, with a single
              // collect(), an itemSound call and addScore(350).
              levelScene.c(new DiamondItem(itemX, itemY, itemResources, vbm) {
                boolean triggered = false;

                @Override
                public final void checkPickup() {
                  if (!triggered && DestroyableBlock.this.levelScene.player.a(this) && !DestroyableBlock.this.levelScene.player.dead) {
                    collect();
                    triggered = true;
                    if (DestroyableBlock.this.levelScene.resources.itemSound != null) {
                      DestroyableBlock.this.levelScene.resources.itemSound.e();
                    }
                    DestroyableBlock.this.levelScene.addScore(350);
                  }
                }
              });
            } else if (items.get(1).a.equals("mush")) {
              if (levelScene.resources.mushroomSound != null) levelScene.resources.mushroomSound.e();
              // The item depends on powerLevel at the time of the hit: 0 gives a MushroomItem with
              // a physics body built from the fixture below, any other value gives the PowerUpItem
              // in the else branch.
              if (levelScene.player.powerLevel == 0) {
                itemX = z();
                itemY = A() + 10.0f;
                final org.andengine.opengl.c.c.b mushroomResources = levelScene.resources.mushroomRegion;
                vbm = levelScene.vertexBufferManager;
                physicsWorld = levelScene.physicsWorld;
                fixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short)4, (short)129);
                // Pickup follows MushroomSpawnTask: once, setPowerLevel(1), the static
                // onPlayerRespawn and addScore(100).
                levelScene.sceneryLayer.c(new MushroomItem(itemX, itemY, mushroomResources, vbm, physicsWorld, fixtureDef) {
                  boolean collected = false;

                  @Override
                  public final void checkPickup() {
                    if (!collected && DestroyableBlock.this.levelScene.player.a(this) && !DestroyableBlock.this.levelScene.player.dead) {
                      collect();
                      collected = true;
                      DestroyableBlock.this.levelScene.player.setPowerLevel(1);
                      LevelScene.onPlayerRespawn();
                      DestroyableBlock.this.levelScene.addScore(100);
                    }
                  }
                });
              } else {
                itemX = z();
                itemY = 11.0f + A();
                final org.andengine.opengl.c.c.c fireflowerResources = levelScene.resources.powerUpRegion;
                vbm = levelScene.vertexBufferManager;
                // Pickup follows the same rules as MushroomFallTask.
                levelScene.sceneryLayer.c(new PowerUpItem(itemX, itemY, fireflowerResources, vbm) {
                  boolean triggered = false;

                  @Override
                  public final void checkPickup() {
                    // With z() 100 and B() 32, the player's z() must lie strictly between 74 and
                    // 126, and player.A() must be at least A().
                    if (!triggered && DestroyableBlock.this.levelScene.player.a(this) && !DestroyableBlock.this.levelScene.player.dead
                        && DestroyableBlock.this.levelScene.player.A() >= A()
                        && DestroyableBlock.this.levelScene.player.z() + 10.0f > z() - B() / 2.0f
                        && DestroyableBlock.this.levelScene.player.z() - 10.0f < z() + B() / 2.0f) {
                      collect();
                      triggered = true;
                      // Level 0 goes to 1 and any positive level to 2; a negative level is left as
                      // it is, though onPowerUp, onPlayerRespawn and addScore still run.
                      if (DestroyableBlock.this.levelScene.player.powerLevel == 0) {
                        DestroyableBlock.this.levelScene.player.setPowerLevel(1);
                      } else if (DestroyableBlock.this.levelScene.player.powerLevel > 0) {
                        DestroyableBlock.this.levelScene.player.setPowerLevel(2);
                      }
                      DestroyableBlock.this.levelScene.player.onPowerUp();
                      LevelScene.onPlayerRespawn();
                      DestroyableBlock.this.levelScene.addScore(100);
                    }
                  }
                });
              }
            } else if (items.get(1).a.equals("baloon")) {
              itemX = z();
              final org.andengine.opengl.c.c.b balloonResources = levelScene.resources.balloonRegion;
              vbm = levelScene.vertexBufferManager;
              // The balloon is built at itemX and 800, whatever the block's A(), and J() is called
              // on it before any l is attached.
              final org.andengine.c.e.e balloon = new org.andengine.c.e.e(itemX, 800.0f, balloonResources, vbm);
              balloon.J();
              if (levelScene.resources.balloonSound != null) levelScene.resources.balloonSound.e();
              // itemX now takes the balloon's own A(), and itemY is the block's A() plus 160, so a
              // block at 400 gives 560.
              itemX = balloon.A();
              itemY = A() + 160.0f;
              // The callback passed to this l attaches the same grab handler BalloonSpawnTask
              // attaches, latched by fired so that grabBalloon runs once.
              balloon.a(new l(2.0f, itemX, itemY, new org.andengine.c.a.h.a_2() {
                @Override
                public final void a(Object pItem) {
                }

                @Override
                public final void a(org.andengine.g.g.g pModifier, Object pItem) {
                  balloon.a(new org.andengine.b.b.c() {
                    boolean fired = false;

                    @Override
                    public final void g_() {
                    }

                    @Override
                    public final void a_(float pSecondsElapsed) {
                      if (!this.fired && balloon.a(levelScene.player) && levelScene.player.A() > balloon.A() - balloon.D() / 2.0f && !levelScene.player.dead) {
                        this.fired = true;
                        balloon.a(new l(2.0f, balloon.A(), 900.0f));
                        levelScene.player.grabBalloon(balloon, levelScene.cloudsEnterX, levelScene.levelEndX, levelScene.cameraLimit);
                      }
                    }
                  });
                }
              }));
              // A p of two o entries, the second with the first's last two values swapped (0.95
              // and 1.05), wrapped in i before it is attached.
              p pathModifier = new p(new org.andengine.c.a.h[] {new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f)});
              balloon.a(new org.andengine.c.a.i(pathModifier));
              levelScene.c(balloon);
            }
          }
        }
        // Second pass: with the reward placed, decides how the block itself reacts.
        if (items.size() > 1) {
          if (items.get(1).a.equals("coin")) {
            bump(false);
            // Each coin hit registers its own 3.0F handler; the first one to run clears
            // pendingCoin, and later ones set it to false again with no further effect.
            a(new org.andengine.b.b.b.b(3.0f, new org.andengine.b.b.b.a_2() {
              @Override
              public final void a(org.andengine.b.b.b.b pTimerHandler) {
                pendingCoin = false;
              }
            }));
          } else {
            // A non-coin reward is given once: spawned ends further hits.
            this.spawned = true;
            bump(false);
            this.aM = hitsLeft * 3 + 1;
          }
        } else {
          // Single entry: a player with powerLevel above 0 breaks the block, and any other player
          // gets bumpSound and bump(false).
          if (this.levelScene.player.powerLevel > 0) {
            this.levelScene.blocksDestroyed++;
            this.levelScene.addScore(10);
            bump(true);
            if (this.levelScene.resources.blockBreakSound != null) {
              this.levelScene.resources.blockBreakSound.e();
            }
            // The static scatterDebris receives the scene, the block's z() and A(), and hitsLeft.
            LevelScene.scatterDebris(this.levelScene, z(), A(), this.hitsLeft);
            this.levelScene.updateBlockBody(this, false);
            // Create a small collision block above (invisible, just for collision)
            if (this.row > 1 && this.levelScene.blockGrid[this.row - 2][this.col] == null) {
              // The row > 1 guard keeps row - 2 at 0 or more, so row 3 checks blockGrid[1][col].
              // The body is 64 by 32 and static, centred at z() and A() + B() / 2 + 16, and tagged
              // with the user data string enemy_obstacle.
              org.andengine.d.a.a.d.a(
                  this.levelScene.physicsWorld, z(),
                  A() + B()/2.0f + 16.0f,
                  64.0f, 32.0f,
                  BodyDef.BodyType.StaticBody,
                  LevelScene.obstacleFixture
              ).setUserData("enemy_obstacle");
            }
          } else {
            if (this.levelScene.resources.bumpSound != null) this.levelScene.resources.bumpSound.e();
            bump(false);
          }
        }
      }
    }
  }
}
