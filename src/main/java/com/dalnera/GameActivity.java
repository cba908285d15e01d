/*
 * Starts the game and holds the shared resources. onCreateResources first calls GameContext.init
 * and then fills that one instance with fonts, regions on two texture atlases, thirty sound
 * effects, seven music objects and a connected Play Games client. onPopulateGame shows a splash
 * scene and gives the menu scene to SceneManager once the callback made with 2f runs. The key
 * handlers pass events to SceneManager.currentScene, and scenes call back into the activity
 * through the public banner, interstitial and exit methods.
 */
package com.dalnera;

import android.view.KeyEvent;

import com.google.android.gms.ads.AdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.level.GameMenuScene;
import com.dalnera.level.LoadingScene;
import com.dalnera.level.SplashScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import java.io.IOException;

import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * The activity Android starts: sets up the camera and the engine, loads the menu, HUD, font, sound and music
 * resources, shows the splash and then the main menu, and hands the keys to the current scene.
 */
public class GameActivity extends org.andengine.f.a {

	/**
	 * Every scene uses this 1200 by 704 view. BlockBodyFactory and CloudsExitCallback also write
	 * 704 as the top of the level, so changing the height means changing those classes too.
	 */
	private static final int CAMERA_WIDTH = 1200;
	private static final int CAMERA_HEIGHT = 704;

	private org.andengine.b.a.a_2 camera;

	public AdManager adManager;
	public AdView adView;
	/**
	 * adManager, adView and interstitialAd stay null until onCreateResources runs, and
	 * setBannerVisible and showInterstitial use them without a check.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected org.andengine.b.a_2 onCreateEngine() {
		// The camera is kept in a field because onCreateResources gives the same object to
		// GameContext.init.
		camera = new org.andengine.b.a.a_2(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new org.andengine.b.a_2(camera);
	}

	@Override
	protected void onCreateResources() {
		// This call has to come first, because every later line in this method writes to the
		// instance that getInstance returns.
		GameContext.init(l_2, this, camera, new org.andengine.opengl.d.e());
		final GameContext gameContext = GameContext.getInstance();

		// fonts
		gameContext.font = new org.andengine.opengl.a.a_2(48f);
		gameContext.scoreFont = new org.andengine.opengl.a.a_2(32f);
		gameContext.loadingFont = new org.andengine.opengl.a.a_2(48f);
		gameContext.panelFont = new org.andengine.opengl.a.a_2(48f);

		// splash, menu background (also the loading and level select panorama), menu coin, next button
		final c menuTexture = new c(l_2.i, 2048, 2048, f.b);
		b.a("gfx/menu/");
		gameContext.splashRegion = b.a(menuTexture, this, "splash.png");
		gameContext.backgroundRegion = b.a(menuTexture, this, "menu_background.png");
		b.a("gfx/game/");
		gameContext.coinRegion = b.a(menuTexture, this, "coin.png", 4, 1);
		gameContext.nextRegion = b.a(menuTexture, this, "next_button.png", 2, 1);

		// menu buttons, options sliders, dialog buttons (released by releaseButtons)
		gameContext.buttonTexture = new c(l_2.i, 1024, 1024, f.b);
		b.a("gfx/menu/");
		gameContext.playButtonRegion = b.a(gameContext.buttonTexture, this, "play_button.png");
		gameContext.optionsButtonRegion = b.a(gameContext.buttonTexture, this, "options_button.png");
		gameContext.exitButtonRegion = b.a(gameContext.buttonTexture, this, "exit_button.png");
		gameContext.sliderBarRegion = b.a(gameContext.buttonTexture, this, "slider_bar.png");
		gameContext.sliderKnobRegion = b.a(gameContext.buttonTexture, this, "slider_knob.png", 2, 1);
		gameContext.okButtonRegion = b.a(gameContext.buttonTexture, this, "ok_button.png", 2, 1);
		gameContext.cancelButtonRegion = b.a(gameContext.buttonTexture, this, "cancel_button.png", 2, 1);
		// Both atlases share one try block. If the menu atlas throws, the button atlas lines are
		// skipped as well.
		try {
			menuTexture.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1));
			menuTexture.f();
			gameContext.buttonTexture.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1));
			gameContext.buttonTexture.f();
		} catch (final org.andengine.opengl.c.a.b.a.b.a_2 e) {
			org.andengine.g.d.a_2.b();
		}

		// sounds
		org.andengine.a.c.b.a("mfx/");
		// All thirty sounds share one try block. An IOException on any file leaves that field and
		// every field after it unassigned, and the method then goes on to the music.
		try {
			gameContext.clickSound = org.andengine.a.c.b.a(l_2.c(), this, "click.mp3");
			gameContext.buttonSound = org.andengine.a.c.b.a(l_2.c(), this, "button.mp3");
			gameContext.coinSound = org.andengine.a.c.b.a(l_2.c(), this, "coin.mp3");
			gameContext.bumpSound = org.andengine.a.c.b.a(l_2.c(), this, "bump.mp3");
			gameContext.itemSound = org.andengine.a.c.b.a(l_2.c(), this, "item.mp3");
			gameContext.mushroomSound = org.andengine.a.c.b.a(l_2.c(), this, "mushroom.mp3");
			gameContext.balloonSound = org.andengine.a.c.b.a(l_2.c(), this, "balloon.mp3");
			gameContext.blockBreakSound = org.andengine.a.c.b.a(l_2.c(), this, "block_break.mp3");
			gameContext.hurtSound = org.andengine.a.c.b.a(l_2.c(), this, "hurt.mp3");
			gameContext.kickSound = org.andengine.a.c.b.a(l_2.c(), this, "kick.mp3");
			gameContext.hitSound = org.andengine.a.c.b.a(l_2.c(), this, "hit.mp3");
			gameContext.wallBumpSound = org.andengine.a.c.b.a(l_2.c(), this, "wall_bump.mp3");
			gameContext.landingSound = org.andengine.a.c.b.a(l_2.c(), this, "landing.mp3");
			gameContext.elevatorSound = org.andengine.a.c.b.a(l_2.c(), this, "elevator.mp3");
			gameContext.movingPlatformHitSound = org.andengine.a.c.b.a(l_2.c(), this, "moving_platform_hit.mp3");
			gameContext.timedPlatformHitSound = org.andengine.a.c.b.a(l_2.c(), this, "timed_platform_hit.mp3");
			gameContext.birdSound = org.andengine.a.c.b.a(l_2.c(), this, "bird.mp3");
			gameContext.cactusSound = org.andengine.a.c.b.a(l_2.c(), this, "cactus.mp3");
			gameContext.patrolAlertSound = org.andengine.a.c.b.a(l_2.c(), this, "patrol_alert.mp3");
			gameContext.trampolineSound = org.andengine.a.c.b.a(l_2.c(), this, "trampoline.mp3");
			gameContext.jumpSound = org.andengine.a.c.b.a(l_2.c(), this, "jump.mp3");
			gameContext.launchSound = org.andengine.a.c.b.a(l_2.c(), this, "launch.mp3");
			gameContext.shotSound = org.andengine.a.c.b.a(l_2.c(), this, "shot.mp3");
			gameContext.pipeSound = org.andengine.a.c.b.a(l_2.c(), this, "pipe.mp3");
			gameContext.finishSound = org.andengine.a.c.b.a(l_2.c(), this, "finish.mp3");
			gameContext.gameOverSound = org.andengine.a.c.b.a(l_2.c(), this, "game_over.mp3");
			gameContext.hurryUpSound = org.andengine.a.c.b.a(l_2.c(), this, "hurry_up.mp3");
			gameContext.levelEndSound = org.andengine.a.c.b.a(l_2.c(), this, "level_end.mp3");
			gameContext.levelCompleteSound = org.andengine.a.c.b.a(l_2.c(), this, "level_complete.mp3");
			gameContext.powerUpSound = org.andengine.a.c.b.a(l_2.c(), this, "power_up.mp3");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// music
		gameContext.menuMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.levelMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.castleMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.bossMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.undergroundMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.underwaterMusic = new org.andengine.a.b.a_2(l_2.d());
		gameContext.music = new org.andengine.a.b.a_2(l_2.d());
		// The seven music objects all get the same a(true) call, so they are all set up the same
		// way before any scene picks one.
		gameContext.menuMusic.a(true);
		gameContext.levelMusic.a(true);
		gameContext.castleMusic.a(true);
		gameContext.bossMusic.a(true);
		gameContext.undergroundMusic.a(true);
		gameContext.underwaterMusic.a(true);
		gameContext.music.a(true);

		// ads and Play Games
		adManager = new AdManager();
		adView = new AdView();
		interstitialAd = new InterstitialAd();
		// connect on a GoogleApiClient returns before the connection is made. prepareExit
		// disconnects it, so it needs googleClient to be set here.
		gameContext.googleClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
		gameContext.googleClient.connect();
	}

	@Override
	protected void onPopulateGame() {
		final SceneManager sceneManager = SceneManager.getInstance();
		// The loading scene is created and stored before the first setScene call.
		sceneManager.loadingScreen = new LoadingScene();
		final SplashScene splashScene = new SplashScene();
		sceneManager.setScene(splashScene);

		l_2.a(new org.andengine.b.b.b.b(2f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				l_2.b(pTimerHandler);
				// The menu is built inside the callback, while the splash is still showing. It is
				// stored and made current before disposeScene, so the scene being disposed is
				// never the current one.
				final GameMenuScene menu = new GameMenuScene();
				sceneManager.menuScene = menu;
				sceneManager.setScene(menu);
				splashScene.disposeScene();
			}
		}));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final SceneManager sceneManager = SceneManager.getInstance();
		// There is no current scene until onPopulateGame sets the splash. Until then, keys get the
		// default activity handling.
		if (sceneManager.currentScene == null) {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true consumes Back, so the system does not finish the activity. The scene
		// decides what Back does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sceneManager.currentScene.onBackKeyPressed();
			return true;
		}
		return sceneManager.currentScene.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		final SceneManager sceneManager = SceneManager.getInstance();
		if (sceneManager.currentScene == null) {
			return super.onKeyUp(keyCode, event);
		}
		// Back is also consumed on key up, to match onKeyDown, so neither half of the press
		// reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return sceneManager.currentScene.onKeyDown(keyCode, event);
	}

	/** Hides the banner while a level is played. */
	public void hideBanner() {
		setBannerVisible(false);
	}

	/** Shows or hides the banner. */
	public void setBannerVisible(final boolean visible) {
		// Android views may only be changed on the UI thread. visible is final so the Runnable can
		// capture it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisible(visible);
			}
		});
	}

	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.show();
			}
		});
	}

	/** Called when the pause menu opens; nothing more is done here. */
	public void onGamePaused() {
	}

	/** Closes the Play Games connection and stops the engine before the process exits. */
	public void prepareExit() {
		// This throws a NullPointerException if onCreateResources has not set googleClient. The
		// client is disconnected before l_2.stop() is called.
		GameContext.getInstance().googleClient.disconnect();
		l_2.stop();
	}
}
