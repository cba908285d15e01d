/*
 * Main menu scene: draws a full background, a menu with play, options and exit items and ten
 * looping coin sprites, then sets up stored audio settings and counters. Item taps reach
 * a(pMenuItem), which plays the click sound and switches on the item id. The back key opens a rate
 * dialog that either opens the store page or ends the process. initScene also starts menu music
 * when available, may show a congratulations dialog and stores a fresh ResultScreenData in the
 * shared GameContext.
 */
package com.dalnera.level;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;

import com.freeandroidgames.superwomen.R;
import com.dalnera.GameActivity;
import com.dalnera.scene.BaseScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import java.util.Random;

import org.andengine.c.a.n;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

public final class GameMenuScene extends BaseScene implements org.andengine.c.c.b.a_2.a_3 {
	/**
	 * Ids given to the buttons below and matched in the switch of a(pMenuItem); each added item
	 * needs its own id.
	 */
	private final int menuPlayId = 0;
	private final int menuNextId = 1;
	private final int menuExitId = 2;
	private final int menuOptionsId = 3;
	private final int menuPauseId = 4;
	private final int menuSoundId = 5;
	private final int menuHelpId = 6;

	private org.andengine.c.c.b.a_2 menuScene;
	private boolean enabled= true;
	private SharedPreferences soundPrefs;
	private SharedPreferences facebookPrefs;
	private org.andengine.a.b.a_2 menuMusic ;

	@Override
	public boolean onKeyDown(int pKeyCode, final KeyEvent pEvent) {

		// Reports every key as unhandled by this scene.
		return false;
	}

	@Override
	public void onBackKeyPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.msgrateappname)
				.setMessage(R.string.msgrateapp)
				.setIcon(R.drawable.ic_launcher)
				// force the user to rate otherwise close the app
				.setPositiveButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							@TargetApi(Build.VERSION_CODES.HONEYCOMB)
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
								// The package name is the listing id in both store URIs below.
								final String id = activity.getPackageName();
								// The market URI needs an app that handles it; if none exists,
								// ActivityNotFoundException falls through to the web URL for the
								// same listing.
								try {
									activity.startActivity(new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("market://details?id="
															+ id)));
								} catch (android.content.ActivityNotFoundException anfe) {
									activity.startActivity(new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("http://play.google.com/store/apps/details?id="
															+ id)));
								}

							}
						}).setNeutralButton(R.string.notnow, new DialogInterface.OnClickListener() {
					// Both the neutral and negative buttons call prepareExit and then
					// System.exit(0), which ends the process at once without normal lifecycle
					// callbacks.
					@TargetApi(Build.VERSION_CODES.HONEYCOMB) public void onClick(DialogInterface dialog, int whichButton) {dialog.cancel();resources.activity.prepareExit();System.exit(0);}
				}).setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
							@TargetApi(Build.VERSION_CODES.HONEYCOMB)
							public void onClick(DialogInterface dialog,int whichButton) {dialog.cancel();resources.activity.prepareExit();System.exit(0);
							}
						}).show();
	}

	@Override
	public void disposeScene() {

		 }

	p modifierList = null;

	@Override
	public void initScene() {
		//create background
		aL=true;
		// Position is half the size, 600 by 352, with size 1200 by 704, the same extent the pause
		// screen uses for the camera.
		org.andengine.c.e.e bg = new org.andengine.c.e.e(1200 / 2, 704 / 2, 1200,
				704, resources.backgroundRegion,
				vertexBufferManager) {
			@Override
			protected final void b(final org.andengine.opengl.util.c pGLState,
									final org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
		};
		c(bg);
		//create menu
		menuScene = new org.andengine.c.c.b.a_2(
			camera);
		final org.andengine.c.c.b.b.b playButton = new org.andengine.c.c.b.b.b(menuPlayId,resources.playButtonRegion,vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 playItem=new org.andengine.c.c.b.b.a.b(playButton);
		final org.andengine.c.c.b.b.b optionsButton = new org.andengine.c.c.b.b.b(menuOptionsId,resources.optionsButtonRegion,vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 optionsItem=new org.andengine.c.c.b.b.a.b(optionsButton);
		final org.andengine.c.c.b.b.b exitButton = new org.andengine.c.c.b.b.b(menuExitId,resources.exitButtonRegion,	vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 exitItem=new org.andengine.c.c.b.b.a.b(exitButton);

		menuScene.a(playItem);
		menuScene.a(optionsItem);
		menuScene.a(exitItem);
		menuScene.d.a(menuScene);
		menuScene.aK= false;

		// Options sits at 400 times 2.2, which is 880; all three items share y 130.
		playItem.b(600,130);
		optionsItem.b(400f * 2.2f, 130);
		exitItem.b(320,130);
		// This scene implements the menu's listener interface, so assigning it here routes item
		// taps to a(pMenuItem).
		menuScene.c = this;
		
		// The loop below reads index 0 to 9, so both arrays must keep at least ten entries.
		float[] coinXs=new float[]{410,314,450,530,670,750,890,640,320,790};
		float[] coinYs=new float[]{530,370,430,370,460,370,470,360,460,450};
		for(int i=0;i<10;i++){
			org.andengine.c.e.a_2 sprite=new org.andengine.c.e.a_2(coinXs[i], coinYs[i], resources.coinRegion, vertexBufferManager);
			sprite.g(0);
			c(sprite);

			Random random=new Random();
			// nextInt(2)+1 is 1 or 2 and nextFloat()+1 lies in [1,2), so the first step gets a
			// value in [1,4); for example 2 times 1.5 gives 3.
			org.andengine.c.a.h[] seq=new org.andengine.c.a.h[]{new org.andengine.c.a.c((random.nextInt(2)+1)*(random.nextFloat()+1)),
					new o(0.6f, 0, 0.35f), new o(0.6f, 0.35f, 0, new org.andengine.c.a.h.a_2() {
				@Override
				public void a(  Object pData) {}
				@Override
				public void a(  org.andengine.g.g.g pObject,   Object pData) {
				}
			})};
			org.andengine.c.a.i loopEntityModifier1=new org.andengine.c.a.i(new p(seq));
			// Second argument is 1 or 2 plus a float in [0,1), so it lies in [1,3).
			org.andengine.c.a.i loopEntityModifier2=new org.andengine.c.a.i(new n(0.06f, random.nextInt(2)+1+random.nextFloat()));
			sprite.a(loopEntityModifier2);
			sprite.a(loopEntityModifier1);
		}
		a(menuScene);
		camera.p = null;

		SharedPreferences preferences = com.dalnera.scene2.GameContext.getInstance().activity.getSharedPreferences("sound",GameActivity.MODE_PRIVATE);
		soundPrefs = preferences;
		// Counts every initScene run, not only the first; commit() writes before returning.
		int startCount=soundPrefs.getInt("firstStart", 0)+1;
		preferences.edit().putInt("firstStart", startCount).commit();
		// -100 is only a sentinel for a missing key: a negative read means no setting exists yet,
		// so music defaults to 0.2 and effects to 1. A stored 0 is not negative and stays.
		float volume=soundPrefs.getFloat("sound_music", -100);
		if (volume < 0) {
			preferences.edit().putFloat("sound_music", 0.2f).commit();
		}
		volume=soundPrefs.getFloat("sound_effects", -100);
		if (volume < 0) {
			preferences.edit().putFloat("sound_effects", 1f).commit();
		}
		// The keys were written just above, so the default 1 here only applies if a write failed.
		volume=soundPrefs.getFloat("sound_music", 1);
		// Music volume goes to the object from d() and effects volume to the one from c().
		com.dalnera.scene2.GameContext.getInstance().engine.d()
				.a(volume);
		volume=soundPrefs.getFloat("sound_effects", 1);
		com.dalnera.scene2.GameContext.getInstance().engine.c()
				.a(volume);

if(resources.showCongrats)
{
	// Dialog code must run on the Android main thread, so building and showing it is posted there.
	resources.activity.runOnUiThread(new Runnable() {
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(resources.activity);
			builder.setTitle("Congrats!");
			builder.setMessage(resources.congratsMessage);

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	});
}
		menuMusic = GameContext.getInstance().menuMusic;

		if(menuMusic!=null && !menuMusic.k())
menuMusic.e();

		facebookPrefs = activity.getSharedPreferences("facebook",
				GameActivity.MODE_PRIVATE);

		// A new instance replaces any earlier one each time the menu is built.
		GameContext.getInstance().levelIntroScene=new ResultScreenData(resources, vertexBufferManager);

	SharedPreferences playGamesPrefs= GameContext.getInstance().activity.getSharedPreferences("play_games",GameActivity.MODE_PRIVATE);

 // Same read, add one, commit pattern as firstStart, in a separate preferences file.
 int timesPlayed=playGamesPrefs.getInt("timesPlayedGP", 0)+1;
 playGamesPrefs.edit().putInt("timesPlayedGP", timesPlayed).commit();
		
	}
	@Override
	public int getSceneType() {
		return SceneManager.Stage.PHASE_TWO;
	}

	@Override
	public boolean a(final org.andengine.c.c.b.b.a_2 pMenuItem) {
		// Runs for every tap, including ids the switch does not handle.
		if(resources.clickSound!=null)resources.clickSound.e();
		switch (pMenuItem.b()) {
		case menuPlayId:
			// Buttons are released before the level selection replaces this menu.
			com.dalnera.scene2.GameContext.getInstance().releaseButtons();
			SceneManager.getInstance().showLevelSelect(engine);
			return true;
		case menuNextId:
			// Consumed with no action.
			return true;
		case menuOptionsId:
			// The options scene receives this scene and the menu.
			a(new com.dalnera.levelresult.OptionsScene(vertexBufferManager,this,menuScene));
			return true;

		case menuExitId:
			// The process ends here, so the return after it is never reached.
			System.exit(0);
			return true;
		default:
			// False tells the menu the tap was not handled.
			return false;
		}
	}
}
