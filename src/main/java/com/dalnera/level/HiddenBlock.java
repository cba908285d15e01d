/*
 * Hidden block in a level that reacts once when the player hits it. update checks the player's
 * position and velocity against the block. On a hit it marks the block collected and, unless
 * hidden blocks were revealed, registers it in the level's block grid. It then spawns the reward
 * named by the first property of its tmxObject: coin, star, diamond, mushroom or power-up, or
 * balloon. It also counts the find, activates its body and may unlock a first-find achievement. It
 * deactivates itself if hidden blocks were already revealed.
 */
package com.dalnera.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.freeandroidgames.superwomen.R;
import com.google.android.gms.games.Games;
import com.dalnera.entity.HiddenBlockBase;
import com.dalnera.entity.Player;
import com.dalnera.entity.item.CoinSprite;
import com.dalnera.scene2.GameContext;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class HiddenBlock extends HiddenBlockBase {

	final LevelScene levelScene;
	final int row;
	final int column;
	final org.andengine.d.b.d tmxObject;
	/**
	 * Starts false and is set on the first hit, so the reward, the counters and the grid update
	 * each run once per block.
	 */
	private boolean collected = false;

	HiddenBlock(final LevelScene levelScene, final float aX, final float aY, final org.andengine.opengl.c.c.c region,
			final org.andengine.opengl.d.e vbo, final org.andengine.d.a.a.e physicsWorld,
			final FixtureDef impactBodyFixtureDef, final int aRow, final int aCol,
			final org.andengine.d.b.d aObject) {

		super(aX, aY, region, vbo, physicsWorld, impactBodyFixtureDef);
		this.levelScene = levelScene;
		row = aRow;
		column = aCol;
		tmxObject = aObject;
	}

	@Override
	public final void update() {

		// Outer test: a(camera) must be false, levelScene.grounded true, the block not yet
		// collected, player.a(this) true, and the player's vertical linear velocity zero or
		// positive.
		if (!a(levelScene.camera) && levelScene.grounded && !collected && levelScene.player.a(this)
				&& levelScene.player.body.getLinearVelocity().y >= 0) {

			final Player player = levelScene.player;
			// Inner test: the player's A() minus half its D(), plus a third of D() times I(), must
			// be below this A() minus 32. z() values must be within 16, and the player must be
			// alive. With D() 96 and I() 1, the left side is A() - 48 + 32 = A() - 16.
			if (player.A() - player.D() / 2f + player.D() / 3f * player.I() < this
					.A() - 32f && Math.abs(player.z() - this.z()) <= 16f && !player.dead) {

				// once we hit the block we don't want to collect it again
				collected = true;

				// Clearing grounded keeps every other hidden block from passing the outer test
				// until grounded is set true again.
				levelScene.grounded = false;

				// register the block in the grid cells it covers
				if (!levelScene.hiddenBlocksRevealed) {

					// The block fills a 2x2 area starting at row,column, so row+1 and column+1
					// must be valid blockGrid indices.
					levelScene.blockGrid[row][column] = this;
					levelScene.blockGrid[row][column + 1] = this;
					levelScene.blockGrid[row + 1][column] = this;
					levelScene.blockGrid[row + 1][column + 1] = this;

					levelScene.updateBlockBody(this, true);
				}

				aF = false;
				aM = ac() - 1;

				b(true);

				final org.andengine.d.b.i<org.andengine.d.b.g> properties = tmxObject.e;

				// Only the first property is read. A block with no properties gives no reward but
				// is still counted and activated below.
				if (properties.size() != 0) {

					// A coin adds one to coins and 50 to the score. It spawns a CoinSprite at z()
					// and at A() plus half D() plus 20 plus half the coin region's c(). Every
					// other kind plays the bump sound in the else branch first.
					if (properties.get(0).a.equals("coin")) { // coin

						levelScene.coins = levelScene.coins + 1;

						levelScene.animateCoins();

						if (levelScene.resources.bumpSound != null)
							levelScene.resources.bumpSound.e();

						final BonusContactCallback bonusClb = new BonusContactCallback(this);
						// BonusContactCallback is registered with 0.1f only for coins.
						this.a(new org.andengine.b.b.b.b(0.1f, bonusClb));

						final float dx = z();
						final float dy = A() + D() / 2f + 20f + levelScene.resources.coinRegion.c() / 2f;
						final org.andengine.opengl.c.c.c regionCoin = levelScene.resources.coinRegion;
						final org.andengine.opengl.d.e vboCoin = levelScene.vertexBufferManager;
						final CoinSprite spr = new CoinSprite(dx, dy, regionCoin, vboCoin);
						levelScene.c(spr);

						levelScene.addScore(50);
					} else {

						if (levelScene.resources.bumpSound != null)
							levelScene.resources.bumpSound.e();

						if (properties.get(0).a.equals("star")) { // star

							if (levelScene.resources.itemSound != null)
								levelScene.resources.itemSound.e();

							final float dx = z();
							final float dy = A() + 11f;
							final org.andengine.opengl.c.c.c regionStar = levelScene.resources.bstarRegion;
							final org.andengine.opengl.d.e vboStar = levelScene.vertexBufferManager;
							final org.andengine.d.a.a.e world = levelScene.physicsWorld;
							final FixtureDef impactBodyFixtureDefStar = org.andengine.d.a.a.d.a(0f, 1f, 0f, false,
									(short) 0x04, (short) (0x01 | 0x80));
							final StarPickupBody star = new StarPickupBody(this, dx, dy, regionStar, vboStar);
							levelScene.sceneryLayer.c(star);

						} else if (properties.get(0).a.equals("diamond")) { // diamond

							if (levelScene.resources.itemSound != null)
								levelScene.resources.itemSound.e();

							final float dx = z() + 1f;
							final float dy = A() + D() / 2f + 20f;
							final org.andengine.opengl.c.c.c regionDiamond = levelScene.resources.diamondRegion;
							final org.andengine.opengl.d.e vboDiamond = levelScene.vertexBufferManager;
							final org.andengine.d.a.a.e world = levelScene.physicsWorld;
							final FixtureDef impactBodyFixtureDefStar = org.andengine.d.a.a.d.a(0f, 0.6f, 0f, false,
									(short) 0x04, (short) (0x01 | 0x80));
							final DiamondPickupBody diamond = new DiamondPickupBody(this, dx, dy, regionDiamond, vboDiamond);
							levelScene.c(diamond);

						} else if (properties.get(0).a.equals("mush")) { // mushroom

							if (levelScene.resources.mushroomSound != null)
								levelScene.resources.mushroomSound.e();

							// At powerLevel 0 the reward is a MushroomPickupBody with its own
							// world and fixture. At any other level it is a BalloonPickupBody
							// built with no world or fixture.
							if (levelScene.player.powerLevel == 0) {

								final float dx = z();
								final float dy = A() + 10f;
								final org.andengine.opengl.c.c.b regionMush = levelScene.resources.mushroomRegion;
								final org.andengine.opengl.d.e vboMush = levelScene.vertexBufferManager;
								final org.andengine.d.a.a.e world = levelScene.physicsWorld;
								final FixtureDef impactBodyFixtureDefMush = org.andengine.d.a.a.d.a(0f, 0f, 0f, false,
										(short) 0x04, (short) (0x01 | 0x80));
								final MushroomPickupBody mush = new MushroomPickupBody(this, dx, dy, regionMush,
										vboMush, world, impactBodyFixtureDefMush);
								levelScene.sceneryLayer.c(mush);

							} else {

								final float dx = z();
								final float dy = A() + 11f;
								final org.andengine.opengl.c.c.c regionFrim = levelScene.resources.powerUpRegion;
								final org.andengine.opengl.d.e vboFrim = levelScene.vertexBufferManager;

								final BalloonPickupBody powerUp = new BalloonPickupBody(this, dx, dy, regionFrim, vboFrim);
								levelScene.sceneryLayer.c(powerUp);

							}

						} else if (properties.get(0).a.equals("baloon")) { // baloon

							final float dx = z();
							final org.andengine.opengl.c.c.b regionBal = levelScene.resources.balloonRegion;
							final org.andengine.opengl.d.e vboBal = levelScene.vertexBufferManager;
							final org.andengine.c.e.e baloon = new org.andengine.c.e.e(dx, 800f, regionBal, vboBal);

							baloon.J();

							if (levelScene.resources.balloonSound != null)
								levelScene.resources.balloonSound.e();

							final float startY = baloon.A();
							// The balloon is created at dx,800f. The l modifier runs for 2f from
							// its A() to this block's A() plus 160 and notifies
							// BalloonTriggerListener.
							final float targetY = A() + 160f;
							final BalloonTriggerListener trigger = new BalloonTriggerListener(this, baloon);
							baloon.a(new l(2f, startY, targetY, trigger));
							baloon.a(new org.andengine.c.a.i(new p(new o(1f, 0.95f, 1.05f),
									new o(1f, 1.05f, 0.95f))));
							levelScene.c(baloon);

						}
					}
				}

				// Counts every hit, including blocks whose object has no properties.
				levelScene.hiddenBlocksFound = levelScene.hiddenBlocksFound + 1;

				body.setActive(true);

				// if player collected the first hidden block we set the
				// appropriate achievement if google play is connected
				if (!levelScene.levelPrefs.getBoolean("hiddenFound", false)) {

					// The preference is written only after an unlock. While the client is
					// disconnected, later hits keep retrying.
					if (levelScene.resources.googleClient.isConnected()) {

						Games.Achievements.unlock(GameContext.getInstance().googleClient,
								GameContext.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
						levelScene.levelPrefs.edit().putBoolean("hiddenFound", true).commit();
					}
				}

				// if hidden blocks were already revealed we deactivate this box
				if (levelScene.hiddenBlocksRevealed)
					deactivate();
			}
		}
	}

}
