/*
 * Boss enemy in a level scene. Each updateBehavior resolves player contact through
 * LevelScene.resolveEnemyContact and stores the contact-blocked flag, which its projectiles also
 * read and write; it then applies hits from active player bullets that pass a(). onDefeated saves
 * a world-unlock flag, unlocks achievements when the games client is connected, adds end bonuses
 * and passes the totals to a result scene. That scene is a new LevelResultScene for boss 8 and the
 * scene's levelCompleteScene otherwise. throwProjectile starts the attack animation, and that
 * animation's listener fires the shot.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.freeandroidgames.superwomen.R;
import com.google.android.gms.games.Games;
import com.dalnera.entity.Player;
import com.dalnera.enemy.Boss;
import com.dalnera.levelresult.LevelResultScene;
import com.dalnera.scene2.GameContext;

// ─── Босс: после победы открывает следующий мир и завершает уровень ───
final class BossDefeatedBody extends Boss {

    final LevelScene scene;
    final int bossNumber;
    /**
     * Shared with BossProjectile through its listener. Contact by the boss or by any of its shots
     * updates the same flag, and that flag is passed back into resolveEnemyContact on the next
     * update.
     */
    boolean contactBlocked;

    BossDefeatedBody(final LevelScene scene, final float x, final float y, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.d.a.a.e physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.andengine.b.a.a_2 camera, final int attackType, final Player player, final LevelScene level, final int bossNumber) {
        super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, attackType, player, level);
        this.contactBlocked = false;
        this.scene = scene;
        this.bossNumber = bossNumber;
    }

    @Override
    public final void updateBehavior() {
        // The result of resolveEnemyContact minus one indexes ModeSwitchMap.indexMap. Case 1
        // clears the flag, cases 2 and 3 set it, and any other mapped value leaves it as is.
        switch (ModeSwitchMap.indexMap[LevelScene.resolveEnemyContact(scene, scene.player, this, contactBlocked, true) - 1]) {
            case 1: {
                contactBlocked = false;
                break;
            }
            case 2: {
                contactBlocked = true;
                break;
            }
            case 3: {
                contactBlocked = true;
                break;
            }
        }
        // Each active bullet for which a() holds counts as one hit and is deactivated; dead is
        // re-read for every bullet in the pass.
        for (int i = 0; i < scene.playerBullets.size(); ++i) {
            if (!this.dead && scene.playerBullets.get(i).body.isActive() && this.a(scene.playerBullets.get(i))) {
                this.onHit();
                scene.playerBullets.get(i).deactivate();
            }
        }
    }

    @Override
    public final void onDefeated() {
        // Stays 0 when bossNumber is outside 1 to 8.
        int bossAchievementId = 0;
        scene.bossDefeated = true;
        final SharedPreferences sharedPreferences = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Levels are grouped 21 per world: levelIndex 0 to 20 gives world 1 and 21 to 41 gives
        // world 2; for example, 45 / 21 + 1 = 3.
        final int world = scene.levelIndex / 21 + 1;
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final StringBuilder sb = new StringBuilder();
        sb.append("world_unlocked");
        sb.append(world);
        // The key is world_unlocked followed by the computed number, for example world_unlocked1;
        // commit writes it synchronously before any result scene is shown.
        edit.putBoolean(sb.toString(), true).commit();
        final int worldAchievementId;
        // World 1 maps to the world 2 achievement, 2 to world 3 and 3 to world 4; any other world
        // gets 0, and the unlock below is skipped.
        if (world == 1) {
            worldAchievementId = R.string.achievement_world_2_unlocked;
        }
        else if (world == 2) {
            worldAchievementId = R.string.achievement_world_3_unlocked;
        }
        else if (world == 3) {
            worldAchievementId = R.string.achievement_world_4_unlocked;
        }
        else {
            worldAchievementId = 0;
        }
        // Picks the per-boss achievement for bossNumber 1 to 8.
        switch (bossNumber) {
            case 1: {
                bossAchievementId = R.string.achievement_1st_boss_killed;
                break;
            }
            case 2: {
                bossAchievementId = R.string.achievement_2nd_boss_killed;
                break;
            }
            case 3: {
                bossAchievementId = R.string.achievement_3rd_boss_killed;
                break;
            }
            case 4: {
                bossAchievementId = R.string.achievement_4th_boss_killed;
                break;
            }
            case 5: {
                bossAchievementId = R.string.achievement_5th_boss_killed;
                break;
            }
            case 6: {
                bossAchievementId = R.string.achievement_6th_boss_killed;
                break;
            }
            case 7: {
                bossAchievementId = R.string.achievement_7th_boss_killed;
                break;
            }
            case 8: {
                bossAchievementId = R.string.achievement_8th_boss_killed;
                break;
            }
        }
        if (GameContext.getInstance().googleClient.isConnected() && worldAchievementId != 0) {
            Games.Achievements.unlock(GameContext.getInstance().googleClient, GameContext.getInstance().activity.getString(worldAchievementId));
        }
        if (GameContext.getInstance().googleClient.isConnected()) {
            Games.Achievements.unlock(GameContext.getInstance().googleClient, GameContext.getInstance().activity.getString(bossAchievementId));
        }
        // Set before both result paths, so the scene is marked finished whichever branch runs.
        scene.finishReached = true;
        // Boss 8 also unlocks the game-finished achievement and uses a new LevelResultScene
        // instead of the scene's levelCompleteScene.
        if (bossNumber == 8) {
            final LevelResultScene levelResultScene = new LevelResultScene(scene.vertexBufferManager);
            if (GameContext.getInstance().googleClient.isConnected()) {
                Games.Achievements.unlock(GameContext.getInstance().googleClient, GameContext.getInstance().activity.getString(R.string.achievement_game_finished));
            }
            scene.addScore(7000);
            scene.player.e();
            if (scene.music != null) {
                scene.music.f();
            }
            if (scene.resources.levelEndSound != null) {
                scene.resources.levelEndSound.e();
            }
            scene.player.finished = true;
            // Added after addScore(7000) at 500 per remaining life; 3 lives add 1500 more.
            scene.score += scene.player.lives * 500;
            levelResultScene.finishLevel(scene, scene.camera, scene.levelIndex, scene.score, scene.levelPoints, scene.coins, scene.killCount, scene.blocksDestroyed, scene.hiddenBlocksFound);
            // The bullet count is stored under bullets in the same levels preferences.
            sharedPreferences.edit().putInt("bullets", scene.bullets).commit();
            this.c(true);
        }
        else {
            scene.addScore(7000);
            scene.player.e();
            if (scene.music != null) {
                scene.music.f();
            }
            if (scene.resources.levelEndSound != null) {
                scene.resources.levelEndSound.e();
            }
            scene.player.finished = true;
            scene.score += scene.player.lives * 500;
            scene.levelCompleteScene.onLevelComplete(scene, scene.camera, scene.levelIndex, scene.score, scene.levelPoints, scene.coins, scene.killCount, scene.blocksDestroyed, scene.hiddenBlocksFound);
            sharedPreferences.edit().putInt("bullets", scene.bullets).commit();
            this.c(true);
        }
    }

    @Override
    public final void throwProjectile() {
        this.aF = false;
        // Eight frame durations, the first two of them 0; the new BossAnimationListener fires the
        // shot at frame 6.
        this.b(new long[] { 0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L }, new BossAnimationListener(this));
    }
}
