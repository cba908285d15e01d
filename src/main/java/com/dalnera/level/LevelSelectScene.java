package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.freeandroidgames.superwomen.R;
import com.google.android.gms.games.Games;
import com.dalnera.GameActivity;
import com.dalnera.levelresult.LevelEndMenu;
import com.dalnera.scene.BaseScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

/**
 * The world select menu where the user can see which level has already been
 * completed and how many stars were achieved. Levels are unlocked as the
 * previous ones are completed.
 * 
 */
public final class LevelSelectScene extends BaseScene {

	/**
	 * Music played in this scene
	 */
	org.andengine.a.b.a_2 music;

	/**
	 * Background of this scene that is moving
	 */
	org.andengine.c.e.e backgroundLayer;

	/**
	 * Currently visible world
	 */
	int currentWorld;

	/**
	 * First level button of each world
	 */
	public org.andengine.c.e.c[] worldButtons;

	/**
	 * In-app billing preferences
	 */
	public SharedPreferences prefs;

	/**
	 * Layer that holds all the stuff for the levels
	 */
	public org.andengine.c.a_2 levelLayer;

	private LevelEndMenu resetDialog;

	/**
	 * Layer that holds everything
	 */
	private org.andengine.c.a_2 worldLayer;

	/**
	 * False while the worlds are scrolling
	 */
	boolean interactive = true;

	// =========================================================================
	// INHERITED METHODS
	// =========================================================================

	@Override
	public final void initScene() {

		if (resources.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true"))
			resources.activity.adManager.showAd(resources.activity.adView);

		prefs = resources.activity.getSharedPreferences("in_app_billing_prefs",
				Context.MODE_PRIVATE);
		currentWorld = 0;

		resources.levelSelectOpened = true;

		// Layer that holds everything
		worldLayer = new org.andengine.c.a_2();
		resetDialog = new LevelEndMenu(vertexBufferManager, this,
				worldLayer);
		// the reset dialog waits above the screen, it comes down with the world layer
		resetDialog.b(600f, 1690f);
		worldLayer.c(resetDialog);

		// Background sprite that scrolls with the worlds
		backgroundLayer = new ScrollBackground(this, resources.backgroundRegion,
				vertexBufferManager);
		this.c(backgroundLayer);

		// Holds all the buttons and text for all the worlds, so can scroll
		// through different worlds
		levelLayer = new org.andengine.c.a_2();

		// Create and add the back button
		final BackButton backButton = new BackButton(this, resources.prevButtonRegion,
				vertexBufferManager);
		worldLayer.c(backButton);
		this.a((org.andengine.c.c.d) backButton);

		// Create and add the reset button, it opens the reset progress dialog
		final org.andengine.c.e.c resetButton = new org.andengine.c.e.c(1080f, 120f, resources.resetButtonRegion,
				vertexBufferManager) {
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					worldLayer.c(-1000f);
				} else if (pSceneTouchEvent.e()) {
					if (resources.clickSound != null)
						resources.clickSound.e();
				}
				return true;
			}
		};
		worldLayer.c(resetButton);
		this.a((org.andengine.c.c.d) resetButton);

		// Shared prefs of world
		final GameActivity gameActivity = GameContext.getInstance().activity;
		final SharedPreferences levelPrefs = gameActivity.getSharedPreferences("levels",
				Context.MODE_PRIVATE);
		int levels = Integer.parseInt(resources.activity.getString(R.string.show_levels_count));
		// 20 levels per world, rounded up, so 45 levels give 2 + 1 = 3 worlds.
		int numWorlds = levels / 20;
		if (levels % 20 > 0)
			numWorlds = numWorlds + 1;

		worldButtons = new org.andengine.c.e.c[numWorlds];
		int lastWorld = 0;
		boolean hasToUnlockAll;
		if (resources.activity.getString(R.string.unlock_all_levels).equals("true"))
			hasToUnlockAll = true;
		else
			hasToUnlockAll = false;

		// create levels and worlds
		for (int world = 0; world < numWorlds; world++) {

			// The first world gets no previous arrow and the last gets no next arrow. Each world
			// is 1200 wide on the level layer.
			if (world > 0) {

				final PreviousWorldButton prev = new PreviousWorldButton(this,
						80f + world * 1200f, resources.changeArrowRegion, vertexBufferManager);
				levelLayer.c(prev);
				this.a((org.andengine.c.c.d) prev);
			}

			if (world < numWorlds - 1) {

				final NextWorldButton next = new NextWorldButton(this,
						1120f + world * 1200f, resources.changeArrowRegion, vertexBufferManager);
				next.d(true);
				levelLayer.c(next);
				this.a((org.andengine.c.c.d) next);
			}

			// Worlds read "1 - 20", "21 - 40" and so on. The last one shows a full range even when
			// it has fewer levels.
			final b_2 worldText = new b_2(
					385f + world * 1200f, 640f, resources.font, world * 20 + 1
							+ " - " + (world * 20 + 20), vertexBufferManager);
			worldText.g(0.75f);

			// saved results of this world; go to the next world if this one is complete
			final String[] components = levelPrefs.getString("points" + world, "").split(";");
			// Each saved entry is one finished level, so 20 entries mark a complete world.
			// lastWorld ends one past the last complete world other than the final one.
			if (world != numWorlds - 1 && resources.returnWorld < 0 && components.length >= 20)
				lastWorld = world + 1;

			for (int row = 0; row < 4; row++) {

				for (int col = 0; col < 5; col++) {

					// levels counts down once per button, so the last world only gets the leftover
					// buttons; 45 levels give it 5.
					if (levels > 0) {

						final LevelButton level = new LevelButton(this,
								300f + world * 1200f + col * 150f,
								590f - row * 150f, resources.blankButtonRegion,
								vertexBufferManager, world, col, row);

						if (row == 0 && col == 0)
							worldButtons[world] = level;

						levelLayer.c(level);

						// determine if the level should be locked
						if (!(world * 20 + (col + 1) + row * 5 != world * 20 + 1
								&& components.length == 1 && components[0].equals("")
								&& !hasToUnlockAll
								&& world * 20 + (col + 1) + row * 5 > 0
								|| components.length + world * 20 + 1 < world * 20 + (col + 1)
										+ row * 5 && !hasToUnlockAll
								&& world * 20 + (col + 1) + row * 5 > 0
								|| world != 0 && !levelPrefs.getBoolean(
										"world_unlocked" + world, false)
										&& !prefs.getBoolean("world_unlocked" + world, false) && !hasToUnlockAll)) {

							// Reached only when unlocked: the level is at most the saved entry
							// count + 1 within its world, and the world is 0 or flagged
							// world_unlocked in either prefs. Alternatively unlock_all_levels is
							// "true". An empty saved string splits into one empty element, so the
							// first clause keeps level 2 shut.
							this.a((org.andengine.c.c.d) level);
							// The 10th and 20th level of each world get the special sprite instead
							// of a number.
							if ((world * 20 + (col + 1) + row * 5) % 20 == 0
									|| (world * 20 + (col + 1) + row * 5) % 20 == 10) {

								final org.andengine.c.e.e specialSprite = new org.andengine.c.e.e(level.z(),
										level.A(), resources.specialLevelRegion,
										vertexBufferManager);
								levelLayer.c(specialSprite);
							} else {

								final b_2 levelNum = new b_2(
										level.z(), level.A() - 5f,
										resources.font, String
												.valueOf(world * 20
														+ (col + 1) + row * 5),
										vertexBufferManager);
								levelNum.g(0.75f);
								levelLayer.c(levelNum);
							}

							// add the stars
							if (components.length + world * 20 >= world * 20 + (col + 1)
									+ row * 5 && !components[0].equals("")) {
								// Stars show only for levels that have a saved entry. Entry row *
								// 5 + col belongs to this level, and its second comma field is the
								// star count.
								final org.andengine.c.e.f star = new org.andengine.c.e.f(
										level.z(), level.A() - 50f,
										resources.starsRegion, vertexBufferManager);

								final String points = components[row * 5 + col]
										.split(",")[1];
								// Counts 1 to 3 select frames 0 to 2. Any other value leaves the
								// frame unchanged.
								if (points.equals("1")) {
									star.aM = 0;
								} else if (points.equals("2")) {
									star.aM = 1;
								} else if (points.equals("3")) {
									star.aM = 2;
								}
								levelLayer.c(star);
							}

						} else {
							// Locked buttons get frame 2 and are never registered for touch.
							level.aM = 2;
						}

						levels = levels - 1;
					}
				}
			}

		}

		// open level select and go to the world to show
		if (resources.returnWorld < 0) {
			// With no returnWorld, open on lastWorld. The 1250 step per world matches the
			// background offsets in LoadingScene.scrollToLevel.
			levelLayer.b(levelLayer.z() - lastWorld * 1200f);
			backgroundLayer.b(backgroundLayer.z() - lastWorld * 1250f);
			currentWorld = lastWorld;
		} else if (resources.returnWorld >= 0) {
			// A returnWorld of 0 or more overrides progress for this open only; it is reset to -1
			// just below.
			levelLayer.b(levelLayer.z() - resources.returnWorld * 1200f);
			backgroundLayer.b(backgroundLayer.z() - resources.returnWorld * 1250f);
			currentWorld = resources.returnWorld;
		}

		// reset
		resources.returnWorld = -1;

		worldLayer.c(levelLayer);
		this.c(worldLayer);
		aL = true;

		music = GameContext.getInstance().menuMusic;
		if (music != null) {
			if (!music.k()) {
				music.l();
				music.e();
			}
		}

		if (GameContext.getInstance().googleClient != null) {
			if (GameContext.getInstance().googleClient.isConnected()) {

				// Unlocked on every open while connected, not only the first time.
				Games.Achievements.unlock(GameContext.getInstance().googleClient,
						GameContext.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
			}
		}

		// Set last. BackButton and LevelButton clear it before unloading this scene.
		this.resources.levelSelectScene = this;
	}

	@Override
	public final void disposeScene() {
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	@Override
	public final void onBackKeyPressed() {

		if (resources.clickSound != null)
			resources.clickSound.e();

		GameContext.getInstance().releaseLevelSelect();
		SceneManager.getInstance().showMenu(engine);
	}

	@Override
	public final int getSceneType() {
		return SceneManager.Stage.PHASE_FIVE;
	}

}
