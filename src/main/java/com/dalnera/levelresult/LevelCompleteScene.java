/*
 * Shows the results panel after a level ends. It saves level progress and running totals to shared
 * preferences, and sends them to Google Play Games when a client is connected. It then builds a
 * counting score, stars, a high-score line and three buttons, and may offer a rating dialog. The
 * constructor only builds the backdrop and the three star entities; onLevelComplete does the rest.
 * The transitionReady flag is cleared on each call and set by the first handler's callback, and
 * all three buttons ignore taps until it is true.
 */
package com.dalnera.levelresult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import com.freeandroidgames.superwomen.R;

import org.andengine.c.f.b_2;

public final class LevelCompleteScene extends org.andengine.c.b.b {
    private org.andengine.c.e.f star1, star2, star3;
    /**
     * Previous best for the level as text, taken from its saved entry. It stays "0" when the level
     * has no entry, so the count-up then treats any positive score as a new high.
     */
    private String highScore = "0";
    private float centerX;
    /**
     * Package-visible, and read by the three button handlers built in onLevelComplete.
     */
    boolean transitionReady = false;

    GoogleApiClient gamesClient;
    private Activity activity;

    public LevelCompleteScene(final org.andengine.opengl.d.e vertexBufferManager) {
        super(0, 0, GameContext.getInstance().screenWidth, GameContext.getInstance().screenWidth, vertexBufferManager);

        this.a(org.andengine.g.a.c.a_2.i);

        gamesClient = GameContext.getInstance().googleClient;
        this.activity = GameContext.getInstance().activity;

        final float cameraWidth = GameContext.getInstance().screenWidth;
        final float cameraHeight = GameContext.getInstance().screenHeight;
        // Horizontal anchor for the title, the score labels and the row of buttons.
        centerX = cameraWidth / 2;

        org.andengine.c.b.b backRect = new org.andengine.c.b.b(this.B() / 2, this.D() / 2, cameraWidth, cameraHeight, vertexBufferManager);
        backRect.a(org.andengine.g.a.c.a_2.b_3);
        backRect.h(0.5f);
        this.c(backRect);

        this.h(0);

        // The three stars share starRegion and sit 100 apart on the same y.
        star1 = new org.andengine.c.e.f(350, 250, GameContext.getInstance().starRegion, vertexBufferManager);
        star2 = new org.andengine.c.e.f(450, 250, GameContext.getInstance().starRegion, vertexBufferManager);
        star3 = new org.andengine.c.e.f(550, 250, GameContext.getInstance().starRegion, vertexBufferManager);

        this.c(star1);
        this.c(star2);
        this.c(star3);
    }

    /**
     * score and maxScore decide the stars. kills, blocks and hiddenblocks are added to totals kept
     * in the "play_games" preferences, while coins is stored and submitted exactly as given.
     * levelScene and camera must still be live, because the buttons and this panel are handed to
     * them.
     */
    public final void onLevelComplete(final LevelScene levelScene, final org.andengine.b.a.b camera, final int levelNumber, final int score, final int maxScore, int coins, int kills, int blocks, int hiddenblocks) {

        // Cleared first so that a reused panel keeps its buttons inert until the new handler's
        // callback runs.
        transitionReady = false;

        org.andengine.b.b.b.b delayedTask = new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2() {

            @Override
            public void a(final org.andengine.b.b.b.b handler) {
                // The ad is shown only when the resource string is exactly "true".
                if (GameContext.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")) {
                    GameContext.getInstance().activity.showInterstitial();
                }
                transitionReady = true;
            }
        });
        this.a(delayedTask);

        GameContext.getInstance().levelCompleted = true;
        highScore = "0";

        // progress is stored per world of 20 levels as "score,stars;" entries
        SharedPreferences prefs = GameContext.getInstance().activity.getSharedPreferences("levels", android.content.Context.MODE_PRIVATE);
        // Each world of 20 levels has its own key, and the level's slot in it is (levelNumber - 1)
        // % 20. For example, level 23 uses key "points1" and slot 2. A world that was never saved
        // reads as "".
        String gameProgress = prefs.getString("points" + ((levelNumber - 1) / 20), "");

        // Splitting "" gives one empty element rather than an empty array. That is why the later
        // tests also check parts[0].equals("").
        String parts[] = gameProgress.split(";");

        // Play Games stats
        SharedPreferences playGamesPrefs = GameContext.getInstance().activity.getSharedPreferences("play_games", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = playGamesPrefs.edit();

        int totalScore = playGamesPrefs.getInt("totalScoreGP", 0) + score;
        int enemiesKillTotal = playGamesPrefs.getInt("enemiesKilledGP", 0) + kills;
        int blocksDestroyedTotal = playGamesPrefs.getInt("blocksDestroyedGP", 0) + blocks;
        int hiddenBlocksTotal = playGamesPrefs.getInt("hiddenBlocksGP", 0) + hiddenblocks;

        // a level finished for the first time counts too: its entry is saved below
        int levelsFinished = (levelNumber - 1) % 20 + 1 > parts.length || parts[0].equals("") ? 1 : 0;
        // Sums the saved entries under keys "points0" to "points3", so only these four worlds
        // count toward the total.
        for (int i = 0; i < 4; ++i) {
            String levels = prefs.getString("points" + i, "");

            if (!levels.equals("")) {
                levelsFinished += levels.split(";").length;
            }
        }

        editor.putInt("levelsFinishedGP", levelsFinished);
        editor.putInt("totalScoreGP", totalScore);
        editor.putInt("coinsCollectedGP", coins);
        editor.putInt("enemiesKilledGP", enemiesKillTotal);
        editor.putInt("blocksDestroyedGP", blocksDestroyedTotal);
        editor.putInt("hiddenBlocksGP", hiddenBlocksTotal);
        // Written before any Play Games call, so the totals are saved whether or not a client is
        // connected.
        editor.commit();

        // submit scores and achievements to Google Play Games
        if (gamesClient != null && gamesClient.isConnected()) {

            // leaderboards
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_total_score), totalScore);
            // Each leaderboard receives the freshly summed value, not just this level's count,
            // except coins, which is this level's value.
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_collected_coins), coins);
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedTotal);
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_killed_enemies), enemiesKillTotal);
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(gamesClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksTotal);

            // achievements
            if (coins > 0) {
                // Each tier gets the same increment, so all tiers in a group advance together. The
                // guard means only positive amounts are sent.
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_100_coins_collected), coins);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
            }

            if (kills > 0) {
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_10_enemies_killed), kills);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_100_enemies_killed), kills);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_1000_enemies_killed), kills);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_5000_enemies_killed), kills);
            }

            if (hiddenblocks > 0) {
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenblocks);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenblocks);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenblocks);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenblocks);
                Games.Achievements.increment(gamesClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenblocks);
            }
        }

        // One star is the minimum. Two stars need 60% of maxScore and three need 80%. Example:
        // with maxScore 1000, a score of 650 reaches 600 but not 800, so it gets 2 stars.
        int starCount = 1;

        // First completion: the slot lies past the saved entries, or the world has none. A
        // "score,stars;" entry is appended, so level 1 with score 650 turns "" into "650,2;".
        if ((levelNumber - 1) % 20 + 1 > parts.length || parts[0].equals("")) {
            if (score >= maxScore * 6.0f / 10.0f) {
                starCount = 2;
                if (score >= maxScore * 8.0f / 10.0f) {
                    starCount = 3;
                }
            }

            gameProgress += "" + score + "," + starCount + ";";

        } else {

            // Replay: the old best is the first field of the slot's entry. Only a higher score
            // rewrites the entry and rebuilds the string.
            highScore = parts[(levelNumber - 1) % 20].split(",")[0];

            if (score > Integer.valueOf(highScore)) {

                starCount = 1;
                if (score >= maxScore * 6.0f / 10.0f) {
                    starCount = 2;
                    if (score >= maxScore * 8.0f / 10.0f) {
                        starCount = 3;
                    }
                }
                parts[(levelNumber - 1) % 20] = score + "," + starCount;

                // Rejoins every part with a trailing ";", which matches the format the append
                // branch writes.
                gameProgress = "";
                for (String part : parts) {
                    gameProgress += part + ";";
                }
            }
        }

        // Saved on every call, even when the replay branch left gameProgress unchanged.
        prefs.edit().putString("points" + ((levelNumber - 1) / 20), gameProgress).commit();

        // star1 starts at 0 and the other two at 1. The count-up moves star2 and star3 to 0 as the
        // running score passes the same 60% and 80% thresholds.
        star1.aM = 0;
        star2.aM = 1;
        star3.aM = 1;

        // Twenty-character initial text for the two score labels; their real text is set right
        // after each is built.
        String scoreString = "00000000000000000000";
        final b_2 levelTitle = new b_2(centerX, 400, GameContext.getInstance().panelFont,
                GameContext.getInstance().activity.getString(R.string.levelcomplete),
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
                GameContext.getInstance().vertexBufferManager);
        levelTitle.g(0.85f);
        this.c(levelTitle);

        final b_2 scoreTitle = new b_2(centerX - 150, 260, GameContext.getInstance().panelFont,
                scoreString, new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
                GameContext.getInstance().vertexBufferManager);
        scoreTitle.g(0.85f);
        scoreTitle.a("0");
        this.c(scoreTitle);

        final b_2 highScoreTitle = new b_2(centerX, 130, GameContext.getInstance().panelFont,
                scoreString, new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
                GameContext.getInstance().vertexBufferManager);
        highScoreTitle.g(0.7f);
        highScoreTitle.a("");
        this.c(highScoreTitle);

        // Repeating handler (0.05f, true). Each callback adds max(1, score / 40). Example: a score
        // of 1000 steps by 25 and reaches 1000 after 40 callbacks. Without the max, any score
        // under 40 would step by 0 and never finish.
        final org.andengine.b.b.b.b countUp = new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a_2() {
            int update = Math.max(1, score / 40);
            int newScore = 0;

            @Override
            public void a(final org.andengine.b.b.b.b pTimerHandler) {
                newScore += update;
                // Stars follow the running value rather than the final score, so they appear as
                // the count passes each threshold.
                if (newScore >= maxScore * 6.0f / 10.0f) {
                    star2.aM = 0;
                    if (newScore >= maxScore * 8.0f / 10.0f) {
                        star3.aM = 0;
                    }
                }
                // On the last step the value is clamped to the real score. For example, with score
                // 0 the first step gives 1, which is then clamped to 0.
                if (newScore > score) {
                    newScore = score;

                    // highScore still holds the previous best, read before the new entry was
                    // saved, so this compares against the old record. A first completion compares
                    // against "0".
                    if (score > Integer.parseInt(highScore)) {
                        // play new high score sound
                        LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
                            @Override
                            public void a(org.andengine.b.b.b.b pTimerHandler) {
                                if (GameContext.getInstance().levelCompleteSound != null) {
                                    GameContext.getInstance().levelCompleteSound.e();
                                }
                            }
                        }));

                        highScoreTitle.a(GameContext.getInstance().activity.getString(R.string.newhigh));
                    } else {
                        highScoreTitle.a(GameContext.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(highScore));
                    }

                    scoreTitle.Q();
                }

                // Runs on every callback, including the clamping one, so the label ends on the
                // exact score.
                scoreTitle.a(GameContext.getInstance().activity.getString(R.string.score) + "\t\t\t\n" + newScore);
            }
        });
        scoreTitle.a(countUp);

        org.andengine.opengl.d.e bufferManager = GameContext.getInstance().vertexBufferManager;

        // All three buttons follow the same pattern: the e() branch plays the click sound and sets
        // down, and the f() branch acts only if down was set and transitionReady is true. Replay
        // releases the current level and then starts the same levelNumber.
        org.andengine.c.e.c replay = new org.andengine.c.e.c(centerX - 200, -20, GameContext.getInstance().restartRegion, bufferManager) {
            boolean down = false;

            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if (pSceneTouchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }
                    down = true;
                } else if (pSceneTouchEvent.f()) {
                    if (down && transitionReady) {
                        GameContext.getInstance().camera.a(0, 1200, 704);
                        GameContext.getInstance().camera.p = null;
                        GameContext.getInstance().camera.a(600, 352);
                        levelScene.releaseLevel();
                        GameContext.getInstance().checkpointReached = false;

                        SceneManager.getInstance().startLevel(GameContext.getInstance().engine, levelNumber);

                    }
                }
                // Returns true for every event the button receives.
                return true;
            }

        };

        // Level select records the world of the finished level in returnWorld before resetting the
        // context and showing the world list. For example, level 45 gives world 2.
        org.andengine.c.e.c levelSelect = new org.andengine.c.e.c(centerX, -20, GameContext.getInstance().selectLevelButtonRegion, bufferManager) {
            boolean down = false;
            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if (pSceneTouchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }
                    down = true;
                } else if (pSceneTouchEvent.f()) {
                    if (down && transitionReady) {

                        GameContext.getInstance().camera.a((org.andengine.b.a.a.a_2) null);
                        GameContext.getInstance().camera.a(0, 1200, 704);
                        GameContext.getInstance().camera.p = null;
                        GameContext.getInstance().camera.a(600, 240);

                        GameContext.getInstance().returnWorld = (levelNumber - 1) / 20;

                        GameContext.getInstance().reset();
                        levelScene.releaseLevel();
                        GameContext.getInstance().checkpointReached = false;

                        SceneManager.getInstance().showLevelSelect(GameContext.getInstance().engine);

                    }
                }

                return true;
            }

        };

        // Next resets the context, releases this level and loads levelNumber + 1 through
        // loadLevel.
        org.andengine.c.e.c nextButton = new org.andengine.c.e.c(centerX + 200, -20, GameContext.getInstance().nextRegion, bufferManager) {
            boolean down = false;
            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

                if (pSceneTouchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }
                    down = true;
                } else if (pSceneTouchEvent.f()) {
                    if (down && transitionReady) {
                        GameContext.getInstance().camera.a(0, 1200, 704);
                        GameContext.getInstance().camera.p = null;
                        GameContext.getInstance().camera.a(600, 352);

                        GameContext.getInstance().reset();
                        levelScene.releaseLevel();
                        GameContext.getInstance().checkpointReached = false;

                        SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, levelNumber + 1);
                    }
                }

                return true;
            }

        };

        this.c(replay);
        this.c(levelSelect);
        this.c(nextButton);

        // Besides being added to this panel, the buttons and star1 are handed to levelScene.
        levelScene.a((org.andengine.c.c.d) replay);
        levelScene.a((org.andengine.c.c.d) levelSelect);
        levelScene.a((org.andengine.c.c.d) nextButton);

        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;

        // Places the panel from the camera's m() and n() values, with 80 added on the second axis.
        this.b(camera.m(), camera.n() + 80);
        levelScene.a((org.andengine.c.c.d) star1);
        levelScene.c(this);

        // The prompt needs all three: no saved gameRated, not premium, and not dismissed.
        // rateDismissed lives in GameContext, not preferences, so "Later" lasts only as long as
        // that context does. Android dialogs must be built on the UI thread, hence runOnUiThread.
        if (!prefs.getBoolean("gameRated", false) && !GameContext.getInstance().premium && !GameContext.getInstance().rateDismissed) {
            GameContext.getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Instantiate an AlertDialog.Builder with its constructor
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    // Chain together various setter methods to set the dialog characteristics
                    builder.setMessage(GameContext.getInstance().activity.getString(R.string.rate));

                    // "Later" sets only the in-memory flag, so the prompt can return once
                    // GameContext is recreated.
                    builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            GameContext.getInstance().rateDismissed = true;
                        }
                    });

                    // gameRated is saved before the store page for this package opens, so the
                    // prompt stays gone even if the user leaves without rating.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            prefs.edit().putBoolean("gameRated", true).commit();
                            GameContext.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + GameContext.getInstance().activity.getPackageName())));
                        }
                    });

                    // "Never" saves the same flag as "OK" but opens nothing.
                    builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            prefs.edit().putBoolean("gameRated", true).commit();
                        }
                    });

                    // Get the AlertDialog from create()
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        }
    }
}
