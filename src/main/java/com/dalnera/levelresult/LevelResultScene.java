/*
 * Shows the end-of-level panel and records the result of a run. finishLevel reads the world's
 * entry from "levels" and adds this run to the running totals in "play_games". It reports totals
 * and per-run counts to Google Play Games when the client is connected, then saves the level's
 * score and star count before building the text and button handlers. A button acts only when its
 * own pressed flag and the scene's finished flag are both set, and then it resets the shared
 * camera, releases the level and hands control to SceneManager. The constructor builds only the
 * background, so finishLevel must run before any button exists.
 */
package com.dalnera.levelresult;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.freeandroidgames.superwomen.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.level.LevelScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import org.andengine.c.f.b_2;

public final class LevelResultScene extends org.andengine.c.b.b {
    private Activity activity;
    private org.andengine.c.e.f resultLayer;
    /**
     * Set back to "0" on each finishLevel. It then holds the stored score of a level that already
     * has an entry, which the new run is compared against.
     */
    private String bestScore = "0";
    /**
     * Set only by finishLevel, and checked by the button handlers before they act.
     */
    boolean finished = false;
    /**
     * Copied from GameContext at construction, so a client set there later is not seen here.
     */
    GoogleApiClient googleApiClient;
    private float centerX;

    public LevelResultScene(org.andengine.opengl.d.e vertexBufferManager) {
        super(0.0F, 0.0F, GameContext.getInstance().screenWidth, GameContext.getInstance().screenWidth,
                vertexBufferManager);
        this.a(org.andengine.g.a.c.a_2.i);
        this.googleApiClient = GameContext.getInstance().googleClient;
        this.activity = GameContext.getInstance().activity;
        float width = GameContext.getInstance().screenWidth;
        float height = GameContext.getInstance().screenHeight;
        this.centerX = width / 2.0F;
        org.andengine.c.b.b background = new org.andengine.c.b.b(this.B() / 2.0F, this.D() / 2.0F, width, height,
                vertexBufferManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5F);
        this.c(background);
        this.h(0.0F);
    }
    public final void finishLevel(LevelScene levelScene, org.andengine.b.a.b camera, final int levelNumber, int score, int maxScore, int collectedCoins, int killedEnemies, int destroyedBlocks, int hiddenBlocks) {
        this.finished = true;
        GameContext.getInstance().levelCompleted = true;
        this.bestScore = "0";
        // Each world keeps its 20 levels as "score,stars;" entries
        SharedPreferences prefs = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Worlds hold 20 levels each and are numbered from zero, so level 23 reads "points1" and
        // uses slot (23-1)%20 = 2. A missing key yields "", and "".split(";") gives one empty
        // element, which is why the emptiness checks test scores[0] and not the length.
        String levelData = prefs.getString("points" + (levelNumber - 1) / 20, "");
        final String[] scores = levelData.split(";");
        SharedPreferences playGamesPrefs = GameContext.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = playGamesPrefs.edit();
        // Each counter adds this run to the stored total, except coins, which keep only this run's
        // count.
        int totalScore = playGamesPrefs.getInt("totalScoreGP", 0) + score;
        int coinsCollected = collectedCoins;
        int enemiesKilled = playGamesPrefs.getInt("enemiesKilledGP", 0) + killedEnemies;
        int blocksDestroyed = playGamesPrefs.getInt("blocksDestroyedGP", 0) + destroyedBlocks;
        int hiddenBlocksFound = playGamesPrefs.getInt("hiddenBlocksGP", 0) + hiddenBlocks;

        // a level finished for the first time counts too: its entry is saved below
        int levelsFinished = (levelNumber - 1) % 20 + 1 > scores.length || scores[0].equals("") ? 1 : 0;
        // Example: five entries stored across points0..points3 and level 6 finished for the first
        // time give 1 + 5 = 6. Only keys points0 to points3 are read, and the loop runs before the
        // save below, so the new entry is not yet among those counted.
        for (int i = 0; i < 4; i++) {
            String data = prefs.getString("points" + i, "");
            if (!data.equals("")) {
                levelsFinished += data.split(";").length;
            }
        }
        editor.putInt("levelsFinishedGP", levelsFinished);
        editor.putInt("totalScoreGP", totalScore);
        editor.putInt("coinsCollectedGP", coinsCollected);
        editor.putInt("enemiesKilledGP", enemiesKilled);
        editor.putInt("blocksDestroyedGP", blocksDestroyed);
        editor.putInt("hiddenBlocksGP", hiddenBlocksFound);
        editor.commit();
        // Submissions happen only with a connected client. Otherwise the cumulative totals saved
        // above are sent by a later connected run, but this run's achievement increments are not
        // kept anywhere.
        if (this.googleApiClient != null && this.googleApiClient.isConnected()) {
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_total_score), totalScore);
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_collected_coins), coinsCollected);
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyed);
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_killed_enemies), enemiesKilled);
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(this.googleApiClient, this.activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksFound);
            // Achievements step by this run's counts, and only when those counts are positive. The
            // hidden-block steps likewise use hiddenBlocks, not the running total that goes to the
            // leaderboard.
            if (coinsCollected > 0) {
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
            }
            if (killedEnemies > 0) {
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
            }
            if (hiddenBlocks > 0) {
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(this.googleApiClient, this.activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
            }
        }
        // Slot within the world, from 1 to 20. The level counts as new when fewer entries are
        // stored than this or the world is empty. Appending puts the entry at index scores.length,
        // so it lines up with the level only when every earlier level of the world already has an
        // entry.
        int levelInWorld = (levelNumber - 1) % 20 + 1;
        if (scores.length < levelInWorld || scores[0].equals("")) {
            String starCount = "1";
            // Below 60% of maxScore gives 1 star, from 60% gives 2 and from 80% gives 3, using
            // float maths so the bounds aren't truncated. With maxScore 1000, a score of 650 gets
            // 2 and 820 gets 3. A maxScore of 0 gives 3 stars to any non-negative score.
            if ((float) score >= 6.0F * (float) maxScore / 10.0F) {
                starCount = "2";
                if ((float) score >= 8.0F * (float) maxScore / 10.0F) {
                    starCount = "3";
                }
            }
            levelData += score + "," + starCount + ";";
        } else {
            // Stored entries have the form "score,stars". Integer.valueOf throws
            // NumberFormatException if the stored score text is not a number.
            this.bestScore = scores[(levelNumber - 1) % 20].split(",")[0];
            if (score > Integer.valueOf(this.bestScore)) {
                String starCount = "1";
                if ((float) score >= 6.0F * (float) maxScore / 10.0F) {
                    starCount = "2";
                    if ((float) score >= 8.0F * (float) maxScore / 10.0F) {
                        starCount = "3";
                    }
                }
                // Only a higher score replaces the entry, with its stars computed again, and the
                // whole world string is then rebuilt with ';' after every element. An equal or
                // lower score leaves levelData as it was read, so the save below writes it back
                // unchanged.
                scores[(levelNumber - 1) % 20] = score + "," + starCount;
                levelData = "";
                for (String s : scores) {
                    levelData += s + ";";
                }
            }
        }
        prefs.edit().putString("points" + (levelNumber - 1) / 20, levelData).commit();
        b_2 finishedTitle = new b_2(this.centerX, 400.0F, GameContext.getInstance().panelFont, GameContext.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameContext.getInstance().vertexBufferManager);
        finishedTitle.g(0.75F);
        this.c(finishedTitle);
        b_2 finishedText = new b_2(this.centerX, 220.0F, GameContext.getInstance().panelFont, GameContext.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameContext.getInstance().vertexBufferManager);
        finishedText.g(0.6F);
        this.c(finishedText);
        final GameContext context = GameContext.getInstance();
        org.andengine.opengl.d.e bufferManager = context.vertexBufferManager;
        // Restart, level select and continue share one row at y -20, spaced 200 apart around
        // centerX.
        org.andengine.c.e.c restartButton = new org.andengine.c.e.c(this.centerX - 200.0F, -20.0F, context.restartRegion, bufferManager) {
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                // The first branch plays the click and arms pressed. The second acts only if
                // pressed was armed on this same button first and finished is set.
                if (touchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }
                    pressed = true;
                } else if (touchEvent.f()) {
                    if (pressed && finished) {
                        // The same camera settings are applied before each of the three
                        // transitions. The level is then released and checkpointReached cleared,
                        // so the next start does not see the old checkpoint flag.
                        context.camera.a(0.0F, 1200.0F, 704.0F);
                        context.camera.p = null;
                        context.camera.a(600.0F, 352.0F);
                        levelScene.releaseLevel();
                        GameContext.getInstance().checkpointReached = false;
                        // Starts the same levelNumber again.
                        SceneManager.getInstance().startLevel(context.engine, levelNumber);
                    }
                }
                return true;
            }
        };
        org.andengine.c.e.c levelSelectButton = new org.andengine.c.e.c(this.centerX, -20.0F, context.selectLevelButtonRegion, bufferManager) {
            boolean pressed = false;
            @Override
            public final boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                if (touchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }

                    this.pressed = true;
                } else if (touchEvent.f() && this.pressed && LevelResultScene.this.finished) {
                    context.camera.a((org.andengine.b.a.a.a_2) null);
                    context.camera.a(0.0F, 1200.0F, 704.0F);
                    context.camera.p = null;
                    context.camera.a(600.0F, 240.0F);
                    // World of the finished level, counted from zero, so level 41 gives 2. It is
                    // set before GameContext.reset() and the switch to level select.
                    GameContext.getInstance().returnWorld = (levelNumber - 1) / 20;
                    GameContext.reset();
                    levelScene.releaseLevel();
                    GameContext.getInstance().checkpointReached = false;
                    SceneManager.getInstance().showLevelSelect(context.engine);
                }
                return true;
            }
        };
        org.andengine.c.e.c continueButton = new org.andengine.c.e.c(this.centerX + 200.0F, -20.0F, context.nextRegion, bufferManager) {
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 touchEvent, float localX, float localY) {
                super.a(touchEvent, localX, localY);
                if (touchEvent.e()) {
                    if (GameContext.getInstance().clickSound != null) {
                        GameContext.getInstance().clickSound.e();
                    }
                    this.pressed = true;
                } else if (touchEvent.f()) {
                    if (this.pressed && LevelResultScene.this.finished) {
                        context.camera.a(0.0F, 1200.0F, 704.0F);
                        context.camera.p = null;
                        context.camera.a(600.0F, 352.0F);
                        GameContext.reset();
                        levelScene.releaseLevel();
                        GameContext.getInstance().checkpointReached = false;
                        // Loads levelNumber + 1, so after level 20 this is level 21, the first
                        // level of the next world.
                        SceneManager.getInstance().loadLevel(context.engine, levelNumber + 1);
                    }
                }
                return true;
            }
        };
        // Only the level select button is attached and touchable
        this.c(levelSelectButton);
        levelScene.a((org.andengine.c.c.d) levelSelectButton);
        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;
        // Positioned from the camera values read here, offset by 80 on the second coordinate.
        this.b(camera.m(), camera.n() + 80.0F);
        levelScene.c(this);
    }
}
