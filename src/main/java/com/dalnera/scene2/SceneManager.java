/*
 * Switches the game between its loading, level select, level and menu screens, and loads the
 * textures and sounds those screens draw on into the shared GameContext singleton. setScene is the
 * single place that hands a scene to the engine and records it as current. Each of the four public
 * transitions first puts the loading screen up synchronously. It then hands a callback to
 * engine.a, and that callback does the heavy loading and builds the target scene. Loaded assets
 * and the background id are cached in GameContext across calls, so repeated visits mostly skip
 * re-creating regions.
 */
package com.dalnera.scene2;

import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.LoadingScene;
import com.dalnera.scene.BaseScene;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * Class managing different game scenes
 * 
 */
public final class SceneManager {
	// ===========================================================
	// Final Fields
	// ===========================================================

	private static final SceneManager instance = new SceneManager();

	// ===========================================================
	// Fields
	// ===========================================================

	private int currentSceneType = Stage.PHASE_ONE;
	/**
	 * Read once, when the static singleton is constructed at class initialization, so
	 * GameContext.getInstance().engine must already be set before SceneManager is first
	 * referenced. Only setScene uses this field; the transition methods use their own engine
	 * parameter, which shadows it.
	 */
	private org.andengine.b.a_2 engine = GameContext.getInstance().engine;
	/**
	 * These public scene fields are assigned from outside this class. loadingScreen must be
	 * non-null before any transition method is called, because each one calls scrollToLevel on it
	 * first. menuScene must be set before showMenu's callback runs, since setScene dereferences
	 * its argument.
	 */
	public BaseScene currentScene;
	public BaseScene menuScene;
	public BaseScene gameScene;
	public LoadingScene loadingScreen;
	/**
	 * Stays null until the first level select callback finishes, and nothing here sets it back to
	 * null. That makes the null check in showLevelSelect true only on the first visit, which is
	 * what limits level select texture creation to once.
	 */
	private BaseScene levelSelectScene;
	/**
	 * Holds the most recent LevelScene: it is cleared by showLevelSelect and replaced by loadLevel
	 * and startLevel.
	 */
	private BaseScene levelScene;

	// ===========================================================
	// Methods
	// ===========================================================
	public final void setScene(BaseScene scene) {
		// The scene goes to engine.a before the fields are updated, so currentScene and
		// currentSceneType always describe the last scene passed here. currentSceneType starts at
		// Stage.PHASE_ONE (1) and afterwards takes whatever getSceneType returns. A null scene
		// fails at getSceneType, after engine.a has already received it.
		engine.a(scene);
		this.currentScene = scene;
		this.currentSceneType = scene.getSceneType();
	}

	/**
	 * Returns to level selection: the loading screen goes up, level state is reset, and the
	 * callback builds a fresh LevelSelectScene. Textures are created only on the first visit and
	 * reused afterwards.
	 */
	public final void showLevelSelect(final org.andengine.b.a_2 engine) {
		// The loading screen is scrolled and made current before anything else, so it is on
		// display during the work the callback does later.
		this.loadingScreen.scrollToLevel();
		this.setScene(this.loadingScreen);

		// Drops the reference to the finished level and clears the checkpoint flag, so a level
		// entered from level select starts without a checkpoint.
		this.levelScene = null;
		GameContext.getInstance().checkpointReached = false;
		GameContext.getInstance().releaseButtons();

		// The rest of the work sits in the anonymous object's a method, which this method never
		// calls itself; it only passes that object to engine.a together with 0.1f and false. This
		// method therefore returns with the loading screen showing.
		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {

			@Override
			public final void a(final org.andengine.b.b.b.b pTimerHandler) {
				// The callback first passes its own handler to engine.b before doing any loading;
				// the same first step appears in every callback in this class.
				engine.b(pTimerHandler);
				// True only on the first visit (see the field): build the level select texture and
				// all six of its regions.
				if (SceneManager.this.levelSelectScene == null) {
					// init graphics for level select
					final GameContext gameContext = GameContext.getInstance();
					// One 1024x1024 texture holds all six level select regions, so any new or
					// larger image added here has to fit into that space.
					gameContext.levelSelectTexture = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);
					// Sets the asset path prefix before the region calls, which pass only bare
					// file names such as "blank_button.png".
					org.andengine.opengl.c.a.a.b
							.a("gfx/level_select/");
					gameContext.blankButtonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "blank_button.png",
									3, 1);
					gameContext.prevButtonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "button_prev.png",
									2, 1);
					gameContext.changeArrowRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "changearrow.png",
									2, 1);
					gameContext.resetButtonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "reset_button.png",
									2, 1);
					gameContext.starsRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "stars.png",
									1, 3);
					gameContext.specialLevelRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.levelSelectTexture, gameContext.activity, "castle.png");

					// Calls a with a new a_2(1, 1) and then f on the texture. If the caught
					// exception type is thrown, only the static b is called, and the scene is
					// still created below.
					try {
						gameContext.levelSelectTexture.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.levelSelectTexture.f();
					} catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				} else {
					// On later visits no regions are created; only f is called again on the
					// texture made the first time.
					GameContext.getInstance().levelSelectTexture.f();
				}

				GameContext.getInstance().activity.setBannerVisible(false);

				// A new LevelSelectScene is built on every visit, even though its textures are
				// reused.
				SceneManager.this.levelSelectScene = new LevelSelectScene();
				SceneManager.this.setScene(SceneManager.this.levelSelectScene);
			}
		}));
	}

	/**
	 * Prepares level levelNumber and then shows it. Boss sounds are loaded synchronously for
	 * specific levels, and the callback creates the game atlases on first use. The callback then
	 * picks the boss image and the background from the level number before building the
	 * LevelScene.
	 */
	public final void loadLevel(final org.andengine.b.a_2 engine, final int levelNumber) {
		this.loadingScreen.scrollToLevel();
		this.setScene(this.loadingScreen);


		// boss sounds
		if (levelNumber == 10 || levelNumber == 20) {
			// Only the exact levels 10, 20, 30, 40, 50, 60, 70 and 80 load boss sounds; for
			// example level 25 loads none, and level 30 takes the boss2 branch.
			final GameContext gameContext = GameContext.getInstance();
			// The "mfx/" prefix is set before each load, because the sound calls give only file
			// names.
			org.andengine.a.c.b.a("mfx/");

			try {
				// The null check makes the load happen once; later visits to level 10 or 20 reuse
				// the sound already stored in GameContext.
				if (gameContext.boss1WalkSound == null) {
					gameContext.boss1WalkSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss1_walk.mp3");
				}
			} catch (final IOException e) {
				// A failed sound load is only printed; level loading continues and the field stays
				// null, so the next visit tries again.
				e.printStackTrace();
			}
		} else if (levelNumber == 30 || levelNumber == 40) {
			final GameContext gameContext = GameContext.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if (gameContext.boss2WalkSound == null) {
					// Only boss2WalkSound is tested, so the four boss2 sounds are loaded together
					// or, once it is set, not at all.
					gameContext.boss2WalkSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss2_walk.mp3");
					gameContext.boss2GroundSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss2_ground.mp3");
					gameContext.boss2JumpSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss2_jump.mp3");
					gameContext.boss2StartFightSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss2_start_fight.mp3");
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		} else if (levelNumber == 50) {
			final GameContext gameContext = GameContext.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if (gameContext.boss5Sound == null) {
					gameContext.boss5Sound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss5_sound.mp3");
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		} else if (levelNumber == 60) {
			final GameContext gameContext = GameContext.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if (gameContext.boss6AttackSound == null) {
					gameContext.boss6AttackSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss6_attack.mp3");
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		} else if (levelNumber == 70 || levelNumber == 80) {
			final GameContext gameContext = GameContext.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				if (gameContext.boss7CatchSound == null) {
					gameContext.boss7CatchSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss7_catch.mp3");
					gameContext.boss7ShotSound = org.andengine.a.c.b.a(gameContext.engine.c(),
							gameContext.activity, "boss7_shot.mp3");
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		// These two release calls run immediately, before the callback, while the loading screen
		// is already current.
		GameContext.getInstance().releaseButtons();
		GameContext.getInstance().releaseLevelSelect();

		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {

			@Override
			public final void a(final org.andengine.b.b.b.b pTimerHandler) {
				engine.b(pTimerHandler);
				// The atlases are created only when game, enemy and control atlases are all null.
				// On a later load the else branch refreshes just those three.
				final GameContext gameContext = GameContext.getInstance();
				// init graphics for game
				if (gameContext.gameTextureAtlas == null && gameContext.enemyTextureAtlas == null
						&& gameContext.controlTextureAtlas == null) {
					// Six atlases are 1024x1024, underBonus is 1024x512 and destroyBlock is
					// 256x512. Each region below is placed on one specific atlas, so an added
					// image must fit on the atlas it names.
					gameContext.gameTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// bonus+enemy
					gameContext.enemyTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// beetle+vbird+sea_fish+seabomb+hedgehog
					gameContext.controlTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// controlpanel+joypad+dpad_button
					gameContext.backgroundTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// backgrounds
					gameContext.castleTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// chain+boss_bone+cactus+flag_waving
					gameContext.bossTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 1024,
							f.b);// boss
					gameContext.underBonusTextureAtlas = new c(
							gameContext.activity.l_2.i, 1024, 512,
							f.b);// background_under_bonus
					// destroyBlockTextureAtlas is the only atlas built with f.i rather than f.b.
					gameContext.destroyBlockTextureAtlas = new c(
							gameContext.activity.l_2.i, 256, 512,
							f.i);// destroyblock_new

					// Sets the "gfx/game/" prefix before the many region calls below, which use
					// bare file names.
					org.andengine.opengl.c.a.a.b
							.a("gfx/game/");
					// game scene textures
					gameContext.questionRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "bonusblock.png",
									6, 1);
					gameContext.brickRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.destroyBlockTextureAtlas, gameContext.activity, "destroyblock_new.png",
									3, 3);
					gameContext.standBlockRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "stand_dest_block.png",
									3, 1);
					gameContext.mushroomRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "mushroom.png");
					gameContext.balloonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "baloon.png");
					gameContext.powerUpRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "flower_shot.png",
									4, 1);
					gameContext.bstarRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "bstar.png",
									4, 1);
					gameContext.coinRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "coin.png",
									4, 1);
					gameContext.diamondRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "diamond.png",
									2, 1);
					gameContext.flameBulletRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "flame_bullet.png",
									4, 1);

					gameContext.cloudRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "clouds_bonus.png",
									2, 1);
					// The water image gets its own local 16x512 texture built with f.d. Its single
					// region is created and f is called on it straight away; it is neither kept in
					// GameContext nor passed through the a(...) call the atlases get below.
					final org.andengine.opengl.c.a.a.a_2 sea_back_tex = new org.andengine.opengl.c.a.a.a_2(
							gameContext.activity.l_2.i, 16, 512, f.d);
					gameContext.waterRegion = org.andengine.opengl.c.a.a.b
							.a(sea_back_tex, gameContext.activity, "sea_back.png");
					sea_back_tex.f();
					gameContext.movingPlatformRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "moving_platform.png", 1, 1);
					gameContext.platformRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "platforms_2.png",
									1, 5);
					gameContext.platformCircleRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "platform_circle.png");
					gameContext.swimBubbleRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "swim_bubble.png");
					// control panel textures
					gameContext.plusCoinsButtonRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "plus_coins_button.png", 2, 1);
					gameContext.resumeRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "resume_button.png", 2, 1);
					gameContext.restartRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "restart_button.png", 2, 1);
					gameContext.selectLevelButtonRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "selectlevel_button.png", 2, 1);
					gameContext.starRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "star.png",
									2, 1);
					// enemies textures
					gameContext.trampolineRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.enemyTextureAtlas, gameContext.activity, "trampoline.png",
									1, 3);
					gameContext.wormRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.enemyTextureAtlas, gameContext.activity, "beetle.png",
									9, 1);
					gameContext.patrolProjectileRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.castleTextureAtlas, gameContext.activity, "snowball.png",
									1, 1);
					gameContext.dropRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "egg.png",
									2, 1);
					gameContext.frogRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "frog.png",
									5, 1);
					gameContext.spiderRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "spider.png",
									3, 1);
					gameContext.snowmanRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "cannon.png",
									5, 1);
					gameContext.fblockRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "fall_block_enemy.png", 3, 2);
					gameContext.flyingFishRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "flying_fish.png", 2, 1);
					gameContext.snailRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "snail.png",
									5, 1);
					gameContext.vbirdRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.enemyTextureAtlas, gameContext.activity, "vbird.png",
									5, 1);
					gameContext.bombRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "sea_bomb.png", 5, 1);
					gameContext.seaFishRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "sea_fish.png", 5, 1);
					gameContext.crabRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.enemyTextureAtlas, gameContext.activity, "crab.png",
									5, 1);
					gameContext.octopusRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "octopus.png", 3, 1);
					gameContext.beeRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.gameTextureAtlas, gameContext.activity, "bee.png",
									7, 1);
					gameContext.finishRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas, gameContext.activity,
							"castle_finish.png");
					gameContext.hedgehogRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "hedgehog.png", 3, 1);
					gameContext.turtleRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.enemyTextureAtlas,
							gameContext.activity, "turtle.png", 4, 1);
					gameContext.birdRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.enemyTextureAtlas, gameContext.activity, "bird.png",
									2, 5);
					// game areas textures (additional)
					gameContext.jumpArrowRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "jump_arrow.png", 2, 1);
					gameContext.downButtonRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "down_button.png", 2, 1);
					gameContext.shotButtonRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.gameTextureAtlas,
							gameContext.activity, "shot_button.png", 2, 1);
					gameContext.dPadRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas,
							gameContext.activity, "d_pad.png");
					gameContext.dPadButtonRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas,
							gameContext.activity, "dpad_button.png", 2, 1);
					gameContext.playerRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas,
							gameContext.activity, "player_max.png", 9, 4);
					gameContext.pauseRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas,
							gameContext.activity, "pause_button.png", 2, 1);
					gameContext.arrowRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas,
							gameContext.activity, "arrow_150.png", 2, 1);
					// castle textures
					gameContext.chainRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas, gameContext.activity, "chain.png");
					gameContext.chain2Region = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas, gameContext.activity, "chain2.png");
					gameContext.bossProjectileRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.castleTextureAtlas, gameContext.activity, "boss_bone.png",
									1, 1);
					gameContext.cactusRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas,
							gameContext.activity, "cactus.png", 4, 1);
					gameContext.sawRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas, gameContext.activity, "saw.png", 1,
							1);
					// castleRegion goes on controlTextureAtlas, not castleTextureAtlas, so its
					// space counts against the control atlas.
					gameContext.castleRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.controlTextureAtlas, gameContext.activity, "flag_stand.png");
					gameContext.poleRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas, gameContext.activity, "flag_waving2.png",
							2, 1);
					gameContext.fireballRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.castleTextureAtlas, gameContext.activity, "castle_fireball.png",
							5, 1);
					// game static
					gameContext.skyRegion = org.andengine.opengl.c.a.a.b.a(
							gameContext.underBonusTextureAtlas, gameContext.activity,
							"background_under_bonus.png");

					// For each of the six atlases that received regions above, a is called with a
					// new a_2 and then f, in that order. underBonus uses (0, 0) and the rest use
					// (1, 1). A thrown exception skips every later atlas in the block, and boss
					// and background atlases are handled further down.
					try {
						gameContext.gameTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.gameTextureAtlas.f();
						gameContext.enemyTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.enemyTextureAtlas.f();
						gameContext.controlTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.controlTextureAtlas.f();
						gameContext.castleTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.castleTextureAtlas.f();
						gameContext.underBonusTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								0, 0));
						gameContext.underBonusTextureAtlas.f();
						gameContext.destroyBlockTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								1, 1));
						gameContext.destroyBlockTextureAtlas.f();
					} catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}

				} else {
					// On a repeat load only these three atlases get f again; castle, underBonus
					// and destroyBlock are not touched here.
					gameContext.gameTextureAtlas.f();
					gameContext.enemyTextureAtlas.f();
					gameContext.controlTextureAtlas.f();
				}

				// init graphics for game -- boss texture
				if (levelNumber <= 20) {
					// The boss image is chosen from the level range on every load, not only the
					// first. For example, level 35 falls in 21 to 40 and gets boss2.png with 4, 2,
					// while level 75 is above 60 and gets boss4.png with 4, 4.
					gameContext.skeletonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.bossTextureAtlas, gameContext.activity, "boss1.png",
									5, 2);
				} else if (levelNumber > 20 && levelNumber <= 40) {
					gameContext.skeletonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.bossTextureAtlas, gameContext.activity, "boss2.png",
									4, 2);
				} else if (levelNumber > 40 && levelNumber <= 60) {
					gameContext.skeletonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.bossTextureAtlas, gameContext.activity, "boss3.png",
									4, 2);
				} else if (levelNumber > 60) {
					gameContext.skeletonRegion = org.andengine.opengl.c.a.a.b
							.a(gameContext.bossTextureAtlas, gameContext.activity, "boss4.png",
									4, 4);
				}

				try {
					// The boss atlas is always processed with a new a_2(1, 0) and then f, on each
					// load.
					gameContext.bossTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
					gameContext.bossTextureAtlas.f();
				} catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}

				// boolean variable to load game backgrounds
				boolean loadBack = false;

				// castle levels
				if (levelNumber % 10 == 0) {
					// Multiples of 10 are checked first, so they always get the castle background;
					// level 20 gets the castle, not the desert. Level numbers above 80 that are
					// not multiples of 10 match no branch and keep the previous background.
					if (gameContext.loadedBackgroundId != 7) {
						// Every background branch follows the same pattern: the id is compared
						// first, and only on a change are the regions cleared, refilled and
						// loadBack set. Revisiting the same world therefore adds no regions.
						gameContext.parallaxRegions.clear();
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity, "background_castle.png"));
						gameContext.loadedBackgroundId = 7;
						loadBack = true;
					} else
						loadBack = false;
					// desert
				} else if (levelNumber <= 20) {
					if (gameContext.loadedBackgroundId != 1) {
						gameContext.parallaxRegions.clear();
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity, "background_desert1.png"));
						gameContext.loadedBackgroundId = 1;
						loadBack = true;
					} else
						loadBack = false;
					// rainforest
				} else if (levelNumber > 20 && levelNumber <= 40) {
					if (gameContext.loadedBackgroundId != 2) {
						gameContext.parallaxRegions.clear();
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity,
								"background_rainforest1.png"));
						gameContext.loadedBackgroundId = 2;
						loadBack = true;
					} else
						loadBack = false;
					// wildwest
				} else if (levelNumber > 40 && levelNumber <= 60) {
					if (gameContext.loadedBackgroundId != 4) {
						gameContext.parallaxRegions.clear();
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity,
								"background_wildwest1.png"));
						gameContext.loadedBackgroundId = 4;
						loadBack = true;
					} else
						loadBack = false;
					// lavacave
				} else if (levelNumber > 60 && levelNumber <= 80) {
					if (gameContext.loadedBackgroundId != 5) {
						gameContext.parallaxRegions.clear();
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity, "background_lavacave1.png"));
						// Lava cave is the only world with two parallax regions, added in this
						// order after the clear.
						gameContext.parallaxRegions.add(org.andengine.opengl.c.a.a.b.a(
								gameContext.backgroundTextureAtlas, gameContext.activity, "background_lavacave2.png"));
						gameContext.loadedBackgroundId = 5;
						loadBack = true;
					} else
						loadBack = false;
				}

				// If a new background was added, the atlas gets a with a_2(0, 0) and then f;
				// otherwise f is still called on the cached atlas.
				if (loadBack) {
					try {
						gameContext.backgroundTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
								0, 0));
						gameContext.backgroundTextureAtlas.f();
					} catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				} else {
					gameContext.backgroundTextureAtlas.f();
				}

				// The LevelScene is built only after every texture step above, so its constructor
				// runs with this level's boss and background regions in place.
				SceneManager.this.levelScene = new LevelScene(levelNumber);
				SceneManager.this.setScene(SceneManager.this.levelScene);
			}
		}));
	}

	/**
	 * Shows the loading screen and then builds a LevelScene for levelNumber in the callback.
	 * Unlike loadLevel, it loads no sounds or textures and does not release buttons or level
	 * select, so those must already have been set up.
	 */
	public final void startLevel(final org.andengine.b.a_2 engine, final int levelNumber) {
		this.loadingScreen.scrollToLevel();

		this.setScene(this.loadingScreen);

		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {

			@Override
			public final void a(final org.andengine.b.b.b.b pTimerHandler) {
				engine.b(pTimerHandler);
				SceneManager.this.levelScene = new LevelScene(levelNumber);
				SceneManager.this.setScene(SceneManager.this.levelScene);
			}
		}));
	}

	/**
	 * Shows the loading screen, then in the callback calls f on buttonSound, turns the banner on
	 * and makes menuScene current. The banner is turned off again only by the level select path.
	 */
	public final void showMenu(final org.andengine.b.a_2 engine) {
		this.loadingScreen.scrollToLevel();

		this.setScene(this.loadingScreen);

		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {

			@Override
			public final void a(final org.andengine.b.b.b.b pTimerHandler) {
				engine.b(pTimerHandler);
				GameContext.getInstance().buttonSound.f();
				GameContext.getInstance().activity.setBannerVisible(true);

				SceneManager.this.setScene(SceneManager.this.menuScene);
			}
		}));
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static final class Stage {
		// ===========================================================
		// Final Fields
		// ===========================================================

		public static final int PHASE_ONE = 1;
		/**
		 * The five phase ids run from 1 to 5. PHASE_ONE is the scene type this class holds before
		 * setScene is first called.
		 */
		public static final int PHASE_TWO = 2;
		public static final int PHASE_THREE = 3;
		public static final int PHASE_FOUR = 4;
		public static final int PHASE_FIVE = 5;

		// ===========================================================
		// Fields
		// ===========================================================

		private static final int[] VALUES = new int[] { PHASE_ONE, PHASE_TWO, PHASE_THREE, PHASE_FOUR, PHASE_FIVE };

		// ===========================================================
		// Constructors
		// ===========================================================

		protected Stage() {}
	}

	/**
	 * Returns the instance created at class initialization, so every caller shares the same scene
	 * fields.
	 */
	public static SceneManager getInstance() {
		return SceneManager.instance;
	}
}
