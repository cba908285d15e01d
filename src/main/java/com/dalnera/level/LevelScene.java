/*
 * Builds and runs one playable level. The constructor sets up the touch controls and HUD texts,
 * creates a physics world with gravity (0, -35) and a contact listener, and calls loadLevel.
 * loadLevel reads tmx/level<N>.tmx and turns each named object layer into ground bodies, blocks,
 * pickups, triggers, platforms, enemies and the player; the constructor then merges block bodies,
 * builds the bullet and debris pools and applies flags from in_app_billing_prefs. Blocks live in
 * blockGrid as 2x2 cells, and mergeBlockBodies and updateBlockBody keep each run of neighbouring
 * blocks on one shared ground body as blocks appear or break. Enemies call resolveEnemyContact on
 * each update, reading flags such as enemyTouched and trapTouched that the contact listener sets,
 * while score, coins, checkpoint data, bullets and power state flow into the HUD, GameContext and
 * SharedPreferences.
 */
package com.dalnera.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.freeandroidgames.superwomen.R;
import com.dalnera.game.BigMotorPlatform;
import com.dalnera.entity.BlockBodyFactory;
import com.dalnera.entity.BlockTile;
import com.dalnera.entity.BonusEnemy;
import com.dalnera.entity.HiddenBlockBase;
import com.dalnera.entity.CloudsExitCallback;
import com.dalnera.entity.FlagSlideListener;
import com.dalnera.entity.ShotFrameCallback;
import com.dalnera.entity.BubbleRiseListener;
import com.dalnera.entity.BonusRoomEnterListener;
import com.dalnera.entity.BonusRoomExitListener;
import com.dalnera.entity.CrumbleListener;
import com.dalnera.game.MotorPlatform;
import com.dalnera.entity.PlatformEnemy;
import com.dalnera.game.PlatformGroupFactory;
import com.dalnera.game.PlatformPiece;
import com.dalnera.entity.Player;
import com.dalnera.entity.Hazard;
import com.dalnera.entity.BodySprite;
import com.dalnera.entity.ZigzagPlatform;
import com.dalnera.game.enemy.BeeEnemy;
import com.dalnera.game.enemy.BirdEnemy;
import com.dalnera.enemy.Boss;
import com.dalnera.enemy.ChaserEnemy;
import com.dalnera.enemy.DroppingPlatform;
import com.dalnera.enemy.ElevatorEnemy;
import com.dalnera.enemy.Enemy;
import com.dalnera.enemy.FallingEnemy;
import com.dalnera.enemy.FixedPlatform;
import com.dalnera.enemy.HazardBase;
import com.dalnera.enemy.JumpingEnemy;
import com.dalnera.enemy.LaunchingEnemy;
import com.dalnera.enemy.MovingPlatform;
import com.dalnera.enemy.PendulumEnemy;
import com.dalnera.enemy.RollingBall;
import com.dalnera.enemy.ScrollingHazard;
import com.dalnera.enemy.SnailEnemy;
import com.dalnera.enemy.SpiderEnemy;
import com.dalnera.enemy.SpikeEnemy;
import com.dalnera.enemy.TimedPlatform;
import com.dalnera.enemy.TurtleEnemy;
import com.dalnera.game.enemy.VBirdEnemy;
import com.dalnera.game.enemy.WormEnemy;
import com.dalnera.game.pickup.CoinPickup;
import com.dalnera.levelresult.LevelCompleteScene;
import com.dalnera.levelresult.ParallaxBackground;
import com.dalnera.levelresult.SavedEntry;
import com.dalnera.scene.BaseScene;
import com.dalnera.scene2.GameContext;
import com.dalnera.scene2.SceneManager;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.a.p;
import org.andengine.d.b.n;

/**
 * Most state lives in fields that the anonymous control handlers, contact listener, triggers and
 * enemies reach through LevelScene.this. Helper classes such as DestroyableBlock, HiddenBlock,
 * BossDefeatedBody and CountdownTimer receive the level itself. Many fields are public or
 * package-private, so those classes may use them, and a field should not be renamed or narrowed
 * without checking the package.
 */
public final class LevelScene extends BaseScene {
    /**
     * These are shared fixture definitions handed to every body of a kind, so editing one changes
     * all bodies built from it. Each comes from the same five-argument factory call, and only
     * sensorFixture passes true as the fourth argument. groundFixture and ballFixture are built
     * from identical arguments, as are frogFixture and snakeFixture. groundFixture backs map
     * ground boxes, merged block bodies, block sprites, trampolines, the finish ledge and snowmen,
     * while ballFixture backs only the sloped edges of the physics layer.
     */
    public static final FixtureDef groundFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 1, (short) 1006);
    public static final FixtureDef platformFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 1, (short) 418);
    /**
     * Same arguments as platformFixture except its first one, 0.1f. Only the dynamic bodies of
     * platform_motor objects use it; the other moving platforms use platformFixture.
     */
    public static final FixtureDef motorFixture = org.andengine.d.a.a.d.a(0.1f, 0.0f, 0.0f, false, (short) 1, (short) 418);
    public static final FixtureDef ballFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 1, (short) 1006);
    /**
     * Passed to the Player constructor together with headFixture and sensorFixture.
     */
    public static final FixtureDef playerFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 1.0f, false, (short) 2, (short) 1995);
    public static final FixtureDef headFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 2, (short) 130);
    public static final FixtureDef sawFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129);
    /**
     * Used by walking, rolling and static enemies: worm, snail, turtle, hedgehog, fblock, crab,
     * both spiders, saw, cactus and skeleton. Most flying and swimming enemies use fishFixture
     * instead.
     */
    public static final FixtureDef enemyFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 8, (short) 411);
    public static final FixtureDef frogFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 8, (short) 459);
    public static final FixtureDef snakeFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 8, (short) 459);
    /**
     * Only the octopus enemy is built with this definition.
     */
    public static final FixtureDef octopusFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 1024, (short) 131);
    /**
     * Backs every body tagged "enemy_obstacle": the walls beside physics-layer objects and merged
     * block runs, and the boxes of the enemies_obstacles layer. It differs from the plain
     * definitions in its second argument, 1.0f.
     */
    public static final FixtureDef obstacleFixture = org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short) 16, (short) 172);
    /**
     * Despite its name, this definition goes to the ten player bullets made in initPlayerBullets;
     * the spider enemies are built with enemyFixture.
     */
    public static final FixtureDef spiderFixture = org.andengine.d.a.a.d.a(0.0f, 1.0f, 0.0f, false, (short) 32, (short) 393);
    /**
     * Shared by ffish, sea_bomb, sea_fish, bird, vbird and bee, which are all created as kinematic
     * bodies.
     */
    public static final FixtureDef fishFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 64, (short) 395);
    /**
     * Used only for the droppings a bird releases; the chain enemies are constructed without a
     * physics world or fixture.
     */
    public static final FixtureDef chainFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 512, (short) 139);
    /**
     * Goes to the Player constructor. Trap bodies do not use it; they get their sensor flag
     * through setSensor(true) after creation.
     */
    public static final FixtureDef sensorFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, true, (short) 128, (short) 1);
    // Set when a hidden bonus level object carries more than two properties
    public boolean hasBonusLevelExtras;
    /**
     * Created in createParallaxLayers, which loadLevel calls before reading any layer. This lets
     * the hidden_bonus_level branch attach the sky, cloud and water backgrounds of a bonus area to
     * it.
     */
    public org.andengine.c.a_2 foregroundLayer;
    /**
     * Created when the "player" layer is read. Layers placed before it in the map see null here,
     * which matters for platform layers and for the skeleton and snowman enemies, whose
     * constructors receive this.player.
     */
    public Player player;
    public n tiledMap;
    /**
     * Indexed [row][col], with tiledMap.b rows and tiledMap.a columns. Each block fills four
     * cells: (row, col), (row, col + 1), (row + 1, col) and (row + 1, col + 1). The next block to
     * the side therefore sits two columns away, and every scan steps by 2. A null cell holds no
     * block.
     */
    BlockTile[][] blockGrid;
    private float enterX;
    /**
     * Both come from a "spawn" object and are handed to BonusRoomExitListener when the player
     * warps out. spawnY keeps the raw map y value, without the 704 - y flip used for placed
     * objects.
     */
    private float spawnX;
    private float spawnY;
    /**
     * Taken from a "fall" object and handed to BonusRoomEnterListener when the player warps in.
     */
    private float fallX;
    /**
     * Holds the saw and cactus enemies. It is attached to the scene after the parallax background
     * and before the map.
     */
    org.andengine.c.a_2 sceneryLayer;
    /**
     * Pool of ten bullets filled by initPlayerBullets. Both firing paths take the first entry
     * whose body is inactive, and fire nothing when all ten are in flight.
     */
    ArrayList<BonusEnemy> playerBullets;
    /**
     * Read from camera.c() right after loadLevel passes the map sizes to camera.a. It is then
     * lowered to the x of an isHiddenBonus object, so the main level stops where a bonus area
     * begins. Each value is copied to resources.cameraLimitX and handed to the warp, clouds-exit
     * and flag-slide listeners.
     */
    float levelEndX;
    /**
     * Set to camera.c() minus 32, and only when an isHiddenBonus object is read;
     * BonusRoomEnterListener receives it.
     */
    float cameraLimit;
    float cloudsEnterX;
    private float cloudsFinishX;
    /**
     * True when the enter trigger caught the player, false for the exit trigger. The down button
     * chooses the bonus-room enter or exit move from it.
     */
    private boolean enteredFromStart;
    boolean hiddenBlocksRevealed = false;
    /**
     * Loaded from the "coinsCollectedGP" key of the play_games preferences in the constructor, and
     * written back there when a checkpoint is reached, so the count carries over between levels.
     */
    public int coins = 0;
    public int killCount = 0;
    public int blocksDestroyed = 0;
    public int hiddenBlocksFound = 0;
    boolean grounded = true;
    // True while the player stands on an enter or exit trigger
    private boolean atWarpTrigger = false;
    /**
     * Set when the bonus area is a water room. The down button then sets player.swimming to true
     * when entering and false when leaving.
     */
    private boolean hasWater = false;
    /**
     * Fixed at 1 here, so every debris sprite starts with aM = 1 * 3 - 1 = 2.
     */
    private int poolLevel = 1;
    public boolean flagB = false;
    public boolean levelComplete = false;
    public boolean bossDefeated = false;
    public boolean hazardsEnabled = true;
    public boolean patrolAlert = true;
    private boolean flagBb = false;
    private boolean trapTouched = false;
    boolean enemyTouched = false;
    /**
     * Ammunition for the keyboard Z shot only. It is loaded from the "bullets" key of the levels
     * preferences after the map is read, decremented per shot, and stored as 0 when the player
     * dies. The touch shot checks powerLevel instead.
     */
    public int bullets = 0;
    private boolean flagB2 = false;
    public int score = 0;
    private boolean flagBf = true;
    /**
     * Starts at 1000 and grows while the map loads. A coin adds 50, a finish 2500 and each enemy
     * object 100, with adjustments in spawnEnemy. Blocks with a reward add an amount that depends
     * on the reward; for example, a destroyable block holding a coin adds 500.
     */
    public int levelPoints = 1000;
    public boolean finishReached = false;
    /**
     * Shown under the time label, and copied to resources.savedTime when a checkpoint is reached.
     */
    int timeLeft = 400;
    private boolean flagBl = false;
    /**
     * Four groups of four debris bodies built by createDebrisPool; scatterDebris takes the groups
     * round-robin through poolIndex.
     */
    ArrayList<Body[]> bodyPool = new ArrayList<>();
    /**
     * hiddenBlocks, hiddenBlockRows and hiddenBlockCols are filled together, so index i in each
     * refers to the same hidden block. restorePowerups relies on this to put block i back into
     * blockGrid.
     */
    private ArrayList<HiddenBlockBase> hiddenBlocks = new ArrayList<>();
    private ArrayList<Integer> hiddenBlockRows = new ArrayList<>();
    private ArrayList<Integer> hiddenBlockCols = new ArrayList<>();
    /**
     * -1 when there is no bonus area; 0, 1 or 2 when the bonus area is "under", "cloud" or
     * "water".
     */
    public int levelType = -1;
    /**
     * Each warp trigger keeps its own touched flag. When a trigger loses the player, it clears
     * atWarpTrigger only if the other trigger is not touched at that moment.
     */
    private boolean enterTouched = false;
    private boolean exitTouched = false;
    long poolIndexLong = 0L;
    boolean roundActive = true;
    // Number of ground fixtures the player's foot sensor currently touches
    public int groundContacts = 0;
    private boolean flagBA = false;
    /**
     * Index of the next debris group. The modulo in scatterDebris keeps it between 0 and
     * bodyPool.size() - 1.
     */
    int poolIndex = 0;
    /**
     * Field initialisers run after the BaseScene constructor returns, so resources.activity must
     * already be set there for this lookup. The flags in these preferences are read and consumed
     * by restorePowerups.
     */
    SharedPreferences billingPrefs = resources.activity.getSharedPreferences("in_app_billing_prefs", 0);
    public int levelIndex;
    /**
     * playPrefs holds the coin total; levelPrefs holds playerState, playerStateInLevel and
     * bullets.
     */
    SharedPreferences playPrefs;
    public SharedPreferences levelPrefs;
    /**
     * Chosen in the constructor and possibly null, so every use is preceded by a null check.
     */
    public org.andengine.a.b.a_2 music;
    public org.andengine.b.a.a.a_2 hudScene;
    /**
     * The touch handlers set aM on these controls to 1 while their side of a panel is pressed, and
     * back to 0 on release.
     */
    private org.andengine.c.e.f rightArrow;
    private org.andengine.c.e.f leftArrow;
    private org.andengine.c.e.c downButton;
    private org.andengine.c.e.f jumpButton;
    private org.andengine.c.e.f shotButton;
    /**
     * The three HUD texts. addScore, animateCoins and refreshCoinsText rewrite them as label,
     * newline, number.
     */
    private org.andengine.c.f.b_2 scoreText;
    org.andengine.c.f.b_2 timeText;
    private org.andengine.c.f.b_2 coinsText;
    public LevelCompleteScene levelCompleteScene;
    /**
     * Built in the constructor before loadLevel, because every body created while reading the map
     * is added to it.
     */
    org.andengine.d.a.a.e physicsWorld;
    /**
     * Parked at (-1000, -1000) while idle. flashGround moves it into view, and its finishing
     * listener parks it again.
     */
    private org.andengine.c.b.b fadeOverlay;

    /**
     * Decides what one enemy's update does about touching the player and returns a ContactResult
     * code. Callers keep their own contactBlocked flag: HIT_PLAYER and BLOCK set it, CLEAR resets
     * it, UNCHANGED leaves it, and it comes back here as blocked. A set flag skips all effects and
     * only CLEAR resets it, so one touch gives one stomp, kick or hit, and the overlap test
     * player.a(enemy) must fail before the next. Effects also need level.enemyTouched, which
     * beginContact sets. A null player or enemy, no overlap, or a removed enemy all return CLEAR.
     */
    static int resolveEnemyContact(LevelScene level, Player player, Enemy enemy, boolean blocked, boolean stompable) {
        if (enemy != null && player != null && player.a(enemy) && !enemy.removed) {
            if (!enemy.removed) {
                if (level.enemyTouched && !blocked && !enemy.dead && !player.dead) {
                    // A stomp needs the player's feet above the enemy while falling fast
                    boolean stomped = stompable
                            && player.A() - player.D() / 2.0f + enemy.D() / 2.0f + 5.0f > enemy.A()
                            && player.body.getLinearVelocity().y < -8.0f;
                    // Worked stomp check: player.A() 200, player.D() 64 and enemy.D() 32 give 200
                    // - 32 + 16 + 5 = 189, which beats an enemy.A() of 180. With a y velocity of
                    // -10, below -8, stomped is true; -5 would not count. Callers that pass
                    // stompable false reach this branch only through star power.
                    if (player.starPower || stomped) {
                        if (stomped) {
                            // Clearing enemyTouched after a stomp keeps the same touch out of the
                            // damage branch on later updates, until beginContact sets the flag
                            // again.
                            player.bounce();
                            level.enemyTouched = false;
                        }
                        // A kickable enemy gets direction -1 when player.z() is smaller than the
                        // enemy's z(), and 1 otherwise.
                        if (enemy.kickable) {
                            if (player.z() < enemy.z()) {
                                enemy.direction = -1;
                            } else {
                                enemy.direction = 1;
                            }
                        }
                        // Star power calls launch(-1), while a stomp calls onHit. Both add 100
                        // score. staysBlocking then decides whether the caller stays blocked
                        // (BLOCK) or is cleared (CLEAR).
                        if (player.starPower) {
                            enemy.launch(-1);
                        } else {
                            enemy.onHit();
                        }
                        level.addScore(100);
                        return enemy.staysBlocking ? ContactResult.BLOCK : ContactResult.CLEAR;
                    }
                    // A kickable enemy that is not sliding and whose aM equals ac() - 1 gets a
                    // direction and onHit instead of hurting the player. BLOCK then stops this
                    // from repeating while the overlap lasts.
                    if (enemy.kickable && enemy.aM == enemy.ac() - 1 && !enemy.sliding) {
                        if (player.z() < enemy.z()) {
                            enemy.direction = -1;
                        } else {
                            enemy.direction = 1;
                        }
                        enemy.onHit();
                        return ContactResult.BLOCK;
                    }
                    // Damage: at powerState() 0 the music's f() is called and
                    // handlePlayerDeath(true, false) runs the death sequence with the throw; any
                    // other power state calls loseLife. dying skips this branch; the warp, finish
                    // and death paths set it.
                    if (!enemy.harmless && !player.dying) {
                        if (player.powerState() == 0) {
                            if (level.music != null) {
                                level.music.f();
                            }
                            level.handlePlayerDeath(true, false);
                        } else {
                            player.loseLife();
                        }
                        return ContactResult.HIT_PLAYER;
                    }
                }
            } else {
                player.bounce();
            }
            // UNCHANGED means nothing happened on this update. Examples: enemyTouched is false,
            // the caller is blocked, either side is dead, or the enemy touched is harmless. The
            // caller's flag keeps its value.
            return ContactResult.UNCHANGED;
        } else {
            return ContactResult.CLEAR;
        }
    }

    /**
     * Called once, from the delayed callback at the end of the constructor after the intro scene
     * is shown. It registers on the level a handler built with 0.5f and true, whose callback is a
     * CountdownTimer holding this level.
     */
    static void startCountdown(LevelScene level) {
        level.a(new org.andengine.b.b.b.b(0.5f, true, new CountdownTimer(level)));
    }

    /**
     * Throws four debris pieces from a broken block at (x, y). Groups are reused round-robin, so
     * with the four groups from createDebrisPool a fifth break takes back the first group's bodies
     * even while they are still moving. createDebrisPool must run first; with an empty pool, get
     * throws. Each piece's sprite, stored as its body's user data, gets aM = (hits + 1) * 3 - 1;
     * for example, hits 1 gives 5.
     */
    static void scatterDebris(LevelScene level, float x, float y, int hits) {
        Body[] debrisBodies = level.bodyPool.get(level.poolIndex);
        level.poolIndex = (level.poolIndex + 1) % level.bodyPool.size();
        for (int i = 0; i < debrisBodies.length; i++) {
            Body body = debrisBodies[i];
            ((org.andengine.c.e.f) body.getUserData()).aM = (hits + 1) * 3 - 1;
            // Pieces start 16 to each side of (x, y) and are divided by 32 into body units, so x
            // 320 and y 160 put piece 0 at (9.5, 5.5). The upper pair gets y velocity 17 and the
            // lower pair 14. The left pieces move at x -2 with spin 7 and the right ones at x 2
            // with spin -7, so the pieces spread apart.
            if (i == 0) {
                body.setTransform((x - 16.0f) / 32.0f, (y + 16.0f) / 32.0f, 0.0f);
                body.setLinearVelocity(-2.0f, 17.0f);
                body.setAngularVelocity(7.0f);
            } else if (i == 1) {
                body.setTransform((x + 16.0f) / 32.0f, (y + 16.0f) / 32.0f, 0.0f);
                body.setLinearVelocity(2.0f, 17.0f);
                body.setAngularVelocity(-7.0f);
            } else if (i == 2) {
                body.setTransform((x - 16.0f) / 32.0f, (y - 16.0f) / 32.0f, 0.0f);
                body.setLinearVelocity(-2.0f, 14.0f);
                body.setAngularVelocity(7.0f);
            } else {
                body.setTransform((x + 16.0f) / 32.0f, (y - 16.0f) / 32.0f, 0.0f);
                body.setLinearVelocity(2.0f, 14.0f);
                body.setAngularVelocity(-7.0f);
            }
        }
    }

    /**
     * levelNumber selects both the map file and the music. The steps run in a fixed order.
     * Controls and HUD come first, then the physics world and its contact listener. Next is
     * loadLevel, which needs the world and fills blockGrid and player. mergeBlockBodies then works
     * on that grid, the bullet and debris pools are built, and restorePowerups runs last because
     * it needs the player and the hidden blocks.
     */
    public LevelScene(final int levelNumber) {
        super();
        this.levelIndex = levelNumber;
        this.resources.activity.hideBanner();
        this.playPrefs = GameContext.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        this.levelPrefs = GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Registered as the active level before anything is built, so code that reaches the level
        // through GameContext, such as the swim bubble in the jump handler, finds this instance.
        GameContext.setActiveLevel(this);
        this.coins = this.playPrefs.getInt("coinsCollectedGP", 0);
        this.resources.paused = false;
        // Level numbers divisible by 10 (10, 20, ...) use castleMusic; all other levels use the
        // shared levelMusic.
        if (levelNumber % 10 == 0) {
            music = this.resources.castleMusic;
        } else {
            music = GameContext.getInstance().levelMusic;
        }
        if (music != null) {
            music.l();
        }
        hudScene = new org.andengine.b.a.a.a_2();
        // Left-hand movement pad. phase 0 means nothing is held, 1 means left and 2 means right; a
        // touch left of B() / 2 selects left and the rest selects right. The phase test lets a
        // press start from idle or switch sides, but skips repeated move events on the same side,
        // so setHeading and startWalking run once per change. Returning true claims every event.
        final org.andengine.c.b.b panelSprite = new org.andengine.c.b.b(180.0f, 150.0f, 400.0f, 160.0f, this.vertexBufferManager) {
            int phase = 0;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                switch (event.d()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (touchX < B() / 2.0f) {
                            if (phase != 2 && phase != 0) {
                                break;
                            }
                            rightArrow.aM = 0;
                            leftArrow.aM = 1;
                            phase = 1;
                            player.setHeading(false);
                            player.startWalking();
                            break;
                        }
                        if (phase != 1 && phase != 0) {
                            break;
                        }
                        rightArrow.aM = 1;
                        leftArrow.aM = 0;
                        phase = 2;
                        player.setHeading(true);
                        player.startWalking();
                        break;
                    // Lifting the finger anywhere stops walking and clears both arrows, whichever
                    // side was held.
                    case MotionEvent.ACTION_UP:
                        phase = 0;
                        player.stopWalking();
                        rightArrow.aM = 0;
                        leftArrow.aM = 0;
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        panelSprite.a(org.andengine.g.a.c.a_2.i);
        // innerPanel is centred on panelSprite. It holds the two arrows, 35 in from its sides, and
        // the down button.
        org.andengine.c.e.e innerPanel = new org.andengine.c.e.e(panelSprite.B() / 2.0f, panelSprite.D() / 2.0f, this.resources.dPadRegion, this.vertexBufferManager);
        this.rightArrow = new org.andengine.c.e.f(innerPanel.B() - 35.0f, innerPanel.D() / 2.0f, this.resources.arrowRegion, this.vertexBufferManager);
        this.rightArrow.h(0.4f);
        this.leftArrow = new org.andengine.c.e.f(35.0f, innerPanel.D() / 2.0f, this.resources.arrowRegion, this.vertexBufferManager);
        this.leftArrow.d(true);
        this.leftArrow.h(0.4f);
        // Down button. Each press calls duck, and while the player stands on a warp trigger it
        // also starts the bonus-room move chosen by enteredFromStart. Both paths check scripted
        // first, so a second press during a running warp only repeats duck. Both paths also set
        // dying, which keeps enemies, chains, fireballs and traps from hurting the player during
        // the move.
        this.downButton = new org.andengine.c.e.c(innerPanel.B() / 2.0f, 20.0f, this.resources.downButtonRegion, this.vertexBufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                switch (event.d()) {
                    case MotionEvent.ACTION_DOWN:
                        player.duck();
                        if (atWarpTrigger) {
                            if (enteredFromStart) {
                                // Enter path: the player is reordered behind the map and its
                                // physics reset. Its body becomes kinematic, which Box2D does not
                                // move by gravity or contacts. An l instance built with 1.5f, A()
                                // and A() - 150 then hands off to BonusRoomEnterListener with the
                                // level end, camera limit and fallX.
                                sendPlayerBehindMap();
                                Player warpingPlayer = player;
                                if (!warpingPlayer.scripted) {
                                    warpingPlayer.resetPhysics();
                                    if (GameContext.getInstance().pipeSound != null) {
                                        GameContext.getInstance().pipeSound.e();
                                    }
                                    warpingPlayer.body.setType(BodyDef.BodyType.KinematicBody);
                                    warpingPlayer.dying = true;
                                    warpingPlayer.scripted = true;
                                    warpingPlayer.exitingLevel = true;
                                    warpingPlayer.a(new org.andengine.c.a.l(1.5f, warpingPlayer.A(), warpingPlayer.A() - 150.0f,
                                        new BonusRoomEnterListener(warpingPlayer, LevelScene.this, levelEndX, cameraLimit, fallX)));
                                }
                                // Water rooms turn swimming on when entering and off when leaving.
                                // This runs even when the warp itself was skipped because scripted
                                // was already set.
                                if (hasWater) {
                                    player.swimming = true;
                                }
                                break;
                            }
                            // Exit path: unlike entering, it keeps the current physics instead of
                            // calling resetPhysics, stops walking and ducks. It then hands off to
                            // BonusRoomExitListener with spawnX, spawnY and levelEndX.
                            Player warpingPlayer = player;
                            LevelScene level = LevelScene.this;
                            if (!warpingPlayer.scripted) {
                                if (GameContext.getInstance().pipeSound != null) {
                                    GameContext.getInstance().pipeSound.e();
                                }
                                warpingPlayer.body.setType(BodyDef.BodyType.KinematicBody);
                                warpingPlayer.stopWalking();
                                warpingPlayer.duck();
                                warpingPlayer.scripted = true;
                                warpingPlayer.dying = true;
                                level.sendPlayerBehindMap();
                                warpingPlayer.a(new org.andengine.c.a.l(1.5f, warpingPlayer.A(), warpingPlayer.A() - 150.0f,
                                    new BonusRoomExitListener(warpingPlayer, spawnX, spawnY, levelEndX, level)));
                            }
                            if (hasWater) {
                                player.swimming = false;
                            }
                        }
                        break;
                    // On release, the jump is ended early only when the player is not scripted and
                    // still has jumps left.
                    case MotionEvent.ACTION_UP:
                        if (!player.scripted && player.jumpsLeft > 0) {
                            player.endJump();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        this.downButton.h(0.4f);
        // Right-hand button panel. Touches left of B() / 2 press the shot side (phase 1) and the
        // rest press the jump side (phase 2), with the same side-switch rule as the movement pad.
        // started links the two sides to running: the shot side sets it, and the jump side and
        // release clear it. canShoot lets one press fire at most one bullet until the finger is
        // lifted.
        final org.andengine.c.b.b buttonsPanel = new org.andengine.c.b.b(1020.0f, 110.0f, 360.0f, 160.0f, this.vertexBufferManager) {
            int phase = 0;
            boolean started = false;
            boolean canShoot = true;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                switch (event.d()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE: {
                        if (touchX < B() / 2.0f) {
                            if (phase != 2 && phase != 0) {
                                break;
                            }
                            jumpButton.aM = 0;
                            shotButton.aM = 1;
                            Q();
                            phase = 1;
                            started = true;
                            // When the handler built with 0.7f calls back, the shot side may still
                            // be marked started and the player not swimming. In that case a
                            // non-zero walkSpeed becomes 18, and walking restarts if runner.aF is
                            // set. Releasing the shot side in between clears started, so nothing
                            // changes.
                            a(new org.andengine.b.b.b.b(0.7f, new org.andengine.b.b.b.a_2() {
                                @Override
                                public final void a(org.andengine.b.b.b.b timerHandler) {
                                    if (started && !player.swimming) {
                                        Player runner = player;
                                        if (runner.walkSpeed != 0) {
                                            runner.walkSpeed = 18;
                                        }
                                        if (runner.aF) {
                                            runner.startWalking();
                                        }
                                    }
                                }
                            }));
                            // Only powerLevel 2 fires from the touch panel, and canShoot blocks
                            // further shots from move events of the same press. The loop fires the
                            // first pooled bullet whose body is inactive. If none is free, nothing
                            // fires and canShoot stays false until release.
                            if (player.powerLevel == 2 && canShoot) {
                                canShoot = false;
                                for (int i = 0; i < playerBullets.size(); i++) {
                                    Body bulletBody = playerBullets.get(i).body;
                                    if (!bulletBody.isActive()) {
                                        Player shooter = player;
                                        // The shooting frame is shown only when the player is not
                                        // swimming or has exactly one jump left. previousFrame
                                        // goes to ShotFrameCallback through the handler built with
                                        // 0.16f, so the former aM can be restored.
                                        if (!shooter.swimming || shooter.jumpsLeft == 1) {
                                            int previousFrame = shooter.aM;
                                            shooter.aF = false;
                                            if (shooter.powerLevel == 2) {
                                                shooter.aM = 21;
                                            } else {
                                                shooter.aM = 10;
                                            }
                                            shooter.a(new org.andengine.b.b.b.b(0.16f, new ShotFrameCallback(shooter, previousFrame)));
                                        }
                                        if (resources.shotSound != null) {
                                            resources.shotSound.e();
                                        }
                                        playerBullets.get(i).b(true);
                                        bulletBody.setActive(true);
                                        playerBullets.get(i).g(0.8f);
                                        // Bullets fly at x 25, or -25 when player.X() is true, and
                                        // start that far from the player. For example, player.z()
                                        // 400 with X() false gives a body x of (400 + 25) / 32,
                                        // about 13.28, at the player's A() / 32.
                                        float vx = 25.0f;
                                        playerBullets.get(i).d(false);
                                        if (player.X()) {
                                            vx = -25.0f;
                                            playerBullets.get(i).d(true);
                                        }
                                        bulletBody.setTransform((player.z() + vx) / 32.0f, player.A() / 32.0f, 0.0f);
                                        playerBullets.get(i).active = true;
                                        playerBullets.get(i).velocityX = vx;
                                        playerBullets.get(i).aF = false;
                                        playerBullets.get(i).aM = 0;
                                        bulletBody.setLinearVelocity(vx, 0.0f);
                                        BonusEnemy.onFired();
                                        onPlayerRespawn();
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        // Jump side: ignored while the player is locked or when this side is
                        // already held.
                        if (phase != 1 && phase != 0 || player.locked) {
                            break;
                        }
                        jumpButton.aM = 1;
                        shotButton.aM = 0;
                        phase = 2;
                        started = false;
                        // Each jump press and each release clear started and register a handler
                        // built with 3.5f. When it calls back and started is still false,
                        // stopRunning is called. Pressing the shot side in between sets started
                        // again, which keeps the run going.
                        a(new org.andengine.b.b.b.b(3.5f, new org.andengine.b.b.b.a_2() {
                            @Override
                            public final void a(org.andengine.b.b.b.b timerHandler) {
                                if (!started) {
                                    player.stopRunning();
                                    started = true;
                                }
                            }
                        }));
                        // Keeps the boosted jump velocity while the button is held
                        a(new org.andengine.b.b.b.b(0.01f, true, new org.andengine.b.b.b.a_2() {
                            @Override
                            public final void a(org.andengine.b.b.b.b timerHandler) {
                                Player jumper = player;
                                // The boost holds the y velocity at jumpVelocity only while the
                                // player is less than 163 above jumpStartY and still moves up
                                // faster than 3. For example, jumpStartY 100 with A() 270 is 170
                                // above, so the boost stops.
                                if (!jumper.swimming && !jumper.locked && !jumper.boostBlocked && jumper.jumpBoostActive
                                    && jumper.A() - jumper.jumpStartY < 163.0f
                                    && jumper.body.getLinearVelocity().y > 3.0f) {
                                    jumper.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(jumper.body.getLinearVelocity().x,
                                        jumper.jumpVelocity));
                                }
                            }
                        }));
                        Player jumper = player;
                        // Swim strokes ignore jumpsLeft and chargeTicks. Every press sets the y
                        // velocity to swimJumpVelocity and creates a bubble B() / 3 to the side
                        // chosen by X(). The bubble is sent from A() to A() + 600 over 2.0f with
                        // BubbleRiseListener attached.
                        if (jumper.swimming) {
                            float bubbleX = jumper.X() ? jumper.z() - jumper.B() / 3.0f : jumper.z() + jumper.B() / 3.0f;
                            org.andengine.c.e.e bubble = new org.andengine.c.e.e(bubbleX, jumper.A() + jumper.D(),
                                GameContext.getInstance().swimBubbleRegion, GameContext.getInstance().vertexBufferManager);
                            bubble.v();
                            bubble.a(new org.andengine.c.a.l(2.0f, jumper.A(), jumper.A() + 600.0f, new BubbleRiseListener(jumper, bubble)));
                            bubble.g(0.9f);
                            GameContext.getInstance().activeLevel.c(bubble);
                            jumper.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(jumper.body.getLinearVelocity().x, jumper.swimJumpVelocity));
                            jumper.releaseCharge();
                            if (GameContext.getInstance().launchSound != null) {
                                GameContext.getInstance().launchSound.e();
                            }
                            break;
                        }
                        // In the air with no jumps left and a jump already started, a press only
                        // turns the boost off.
                        if (jumper.jumpsLeft <= 0 && jumper.chargeTicks > 0L) {
                            jumper.jumpBoostActive = false;
                            break;
                        }
                        // A jump starts only from chargeTicks 0, with jumps left and lives above
                        // 0. It records jumpStartY for the 163 limit, sets the y velocity to
                        // jumpVelocity, counts one tick and enables the boost.
                        if (jumper.chargeTicks == 0L && jumper.jumpsLeft > 0 && jumper.lives > 0) {
                            jumper.jumpStartY = jumper.A();
                            jumper.charging = true;
                            jumper.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(jumper.body.getLinearVelocity().x, jumper.jumpVelocity));
                            jumper.chargeTicks += 1L;
                            jumper.jumpBoostActive = true;
                            if (GameContext.getInstance().jumpSound != null) {
                                GameContext.getInstance().jumpSound.e();
                            }
                        }
                        break;
                    }
                    // Release re-arms the single shot, clears both button states and started, and
                    // registers the same 3.5f stop-running check as a jump press.
                    case MotionEvent.ACTION_UP:
                        canShoot = true;
                        phase = 0;
                        jumpButton.aM = 0;
                        shotButton.aM = 0;
                        Q();
                        started = false;
                        a(new org.andengine.b.b.b.b(3.5f, new org.andengine.b.b.b.a_2() {
                            @Override
                            public final void a(org.andengine.b.b.b.b timerHandler) {
                                if (!started) {
                                    player.stopRunning();
                                    started = true;
                                }
                            }
                        }));
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        buttonsPanel.c(buttonsPanel.A() + 50.0f);
        buttonsPanel.b(buttonsPanel.z() + 20.0f);
        buttonsPanel.a(org.andengine.g.a.c.a_2.i);
        // The jump button sits at three quarters of the panel's B() and the shot button at one
        // quarter, matching the two halves the touch handler tests.
        this.jumpButton = new org.andengine.c.e.f(buttonsPanel.B() / 4.0f * 3.0f, buttonsPanel.D() / 2.0f, this.resources.jumpArrowRegion, this.vertexBufferManager);
        this.jumpButton.h(0.4f);
        this.shotButton = new org.andengine.c.e.f(buttonsPanel.B() / 4.0f, buttonsPanel.D() / 2.0f, this.resources.shotButtonRegion, this.vertexBufferManager);
        this.shotButton.h(0.4f);
        buttonsPanel.d(-45.0f);
        this.jumpButton.d(-buttonsPanel.G());
        this.shotButton.d(-buttonsPanel.G());
        // When event.f() is true, the HUD gets c(-1000.0f), the cloud save session's f() is called
        // with any exception ignored, a PauseMenuScene holding this level, its index and music is
        // opened, and the music's f() is called. When event.e() is true, only the click sound's
        // e() is called. In both cases the event still goes to the base handler.
        final org.andengine.c.e.c pauseButton = new org.andengine.c.e.c(80.0f, 650.0f, this.resources.pauseRegion, this.vertexBufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                if (event.f()) {
                    hudScene.c(-1000.0f);
                    if (resources.cloudSaveActive) {
                        try {
                            resources.cloudSaveSession.f();
                        } catch (Exception e) {
                        }
                    }
                    LevelScene.this.a(new PauseMenuScene(camera, resources, vertexBufferManager, LevelScene.this, engine,
                        levelIndex, music), false, true, true);
                    if (music != null) {
                        music.f();
                    }
                } else if (event.e() && resources.clickSound != null) {
                    resources.clickSound.e();
                }
                return super.a(event, touchX, touchY);
            }
        };
        pauseButton.g(0.9f);
        // Each text is created with a placeholder string and then set to its localized label and
        // value. The time text is built directly from timeLeft, which is 400 at the start.
        scoreText = new org.andengine.c.f.b_2(220.0f, 605.0f, this.resources.scoreFont, "Score:\n0123456789",
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), this.vertexBufferManager);
        scoreText.K();
        scoreText.a(resources.activity.getString(R.string.score) + "\n0");
        // The time and coin texts sit 200 and 400 to the right of the score text, on the same row.
        timeText = new org.andengine.c.f.b_2(scoreText.z() + 200.0f, 605.0f, this.resources.scoreFont,
            resources.activity.getString(R.string.time) + "\n" + timeLeft,
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), this.vertexBufferManager);
        timeText.K();
        hudScene.c(timeText);
        coinsText = new org.andengine.c.f.b_2(timeText.z() + 200.0f, 605.0f, this.resources.scoreFont, "Coins:\nXXXXXXXXXXXXXXXXXXXX" + coins,
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), this.vertexBufferManager);
        coinsText.a(resources.activity.getString(R.string.coins) + "\n" + coins);
        coinsText.K();
        hudScene.c(coinsText);
        hudScene.aL = true;
        // Only the pause button, the two panels and the down button are passed to hudScene.a. The
        // arrows and action buttons are children of the panels and are changed by the panels'
        // handlers.
        hudScene.a((org.andengine.c.c.d) pauseButton);
        hudScene.a((org.andengine.c.c.d) buttonsPanel);
        hudScene.a((org.andengine.c.c.d) panelSprite);
        hudScene.a((org.andengine.c.c.d) downButton);
        innerPanel.c(this.leftArrow);
        innerPanel.c(this.rightArrow);
        innerPanel.c(this.downButton);
        innerPanel.h(0.4f);
        panelSprite.c(innerPanel);
        buttonsPanel.c(this.jumpButton);
        buttonsPanel.c(this.shotButton);
        hudScene.c(pauseButton);
        hudScene.c(scoreText);
        hudScene.c(buttonsPanel);
        hudScene.c(panelSprite);
        // disposeScene passes null to the same camera method when the level is torn down.
        camera.a(hudScene);
        this.levelCompleteScene = new LevelCompleteScene(this.vertexBufferManager);
        // Gravity points along negative y, consistent with map y values being flipped as 704 - y
        // wherever objects are placed.
        this.physicsWorld = new org.andengine.d.a.a.a_2(new com.badlogic.gdx.math.Vector2(0.0f, -35.0f));
        // Each contact is matched by the user data of its two bodies. These are strings such as
        // "player", "ground", "trap", "star", "bullet" and "physics", or a SavedEntry for enemies.
        // Box2D gives no fixed order for fixtures A and B, so every pairing is tested both ways.
        // Only the first matching branch runs for a contact.
        this.physicsWorld.a(new ContactListener() {
            @Override
            public final void beginContact(Contact contact) {
                Fixture first = contact.getFixtureA();
                Fixture second = contact.getFixtureB();
                // Contacts where either body has no user data are ignored.
                if (first.getBody().getUserData() != null && second.getBody().getUserData() != null) {
                    if (second.getBody().getUserData().equals("player") && first.getBody().getUserData().equals("ground")) {
                        // Only the player's "foot" fixture counts. groundContacts counts the
                        // ground fixtures under the feet, so the landing code runs only on the
                        // step from 0 to 1. For example, crossing the seam of two ground bodies
                        // starts the second contact (count 2) before the first ends (back to 1),
                        // so no landing or take-off is seen.
                        if (second.getUserData().toString().equals("foot")) {
                            grounded = true;
                            if (groundContacts == 0) {
                                player.landed();
                                player.grounded = true;
                                player.charging = false;
                                player.aF = false;
                                // A landing with zero x velocity and lives left ends the jump, and
                                // a held walk direction restarts walking.
                                if (second.getBody().getLinearVelocity().x == 0.0f && player.lives > 0) {
                                    player.endJump();
                                }
                                if (player.walkHeld && !player.aF) {
                                    player.startWalking();
                                }
                            }
                            groundContacts++;
                        }
                    } else if (first.getBody().getUserData().equals("player") && second.getBody().getUserData().equals("ground")) {
                        if (first.getUserData().toString().equals("foot")) {
                            grounded = true;
                            if (groundContacts == 0) {
                                player.landed();
                                player.grounded = true;
                                player.charging = false;
                                player.aF = false;
                                if (first.getBody().getLinearVelocity().x == 0.0f && player.lives > 0) {
                                    player.endJump();
                                }
                                if (player.walkHeld && !player.aF) {
                                    player.startWalking();
                                }
                            }
                            groundContacts++;
                        }
                    } else if (second.getBody().getUserData().equals("player") && first.getBody().getUserData().equals("trap")) {
                        trapTouched = true;
                    } else if (second.getBody().getUserData().equals("trap") && first.getBody().getUserData().equals("player")) {
                        trapTouched = true;
                    } else if (second.getBody().getUserData().equals("star") && first.getBody().getUserData().equals("ground")) {
                        // A star below the ground surface passes through it
                        if (second.getBody().getPosition().y < first.getBody().getPosition().y
                            - first.getBody().getFixtureList().get(0).getShape().getRadius()
                            - second.getBody().getFixtureList().get(0).getShape().getRadius()) {
                            // Worked case: a ground centre at y 10 with both shape radii 0.5 gives
                            // a limit of 9. A star at y 8.5 becomes a sensor and passes through; a
                            // star at y 9.5 stays solid.
                            second.getBody().getFixtureList().get(0).setSensor(true);
                        } else {
                            second.getBody().getFixtureList().get(0).setSensor(false);
                        }
                    } else if (second.getBody().getUserData().equals("ground") && first.getBody().getUserData().equals("star")) {
                        if (first.getBody().getPosition().y < second.getBody().getPosition().y
                            - second.getBody().getFixtureList().get(0).getShape().getRadius()
                            - first.getBody().getFixtureList().get(0).getShape().getRadius()) {
                            first.getBody().getFixtureList().get(0).setSensor(true);
                        } else {
                            first.getBody().getFixtureList().get(0).setSensor(false);
                        }
                    } else if (second.getBody().getUserData().equals("bullet") && (first.getBody().getUserData().equals("ground")
                        || first.getBody().getUserData().equals("physics"))) {
                        second.getBody().setLinearVelocity(
                            new com.badlogic.gdx.math.Vector2(second.getBody().getLinearVelocity().x, 8.0f));
                    } else if ((second.getBody().getUserData().equals("ground") || second.getBody().getUserData().equals("physics"))
                        && first.getBody().getUserData().equals("bullet")) {
                        first.getBody().setLinearVelocity(
                            new com.badlogic.gdx.math.Vector2(first.getBody().getLinearVelocity().x, 8.0f));
                    } else if (second.getBody().getUserData().equals("player") && first.getBody().getUserData() instanceof SavedEntry) {
                        enemyTouched = true;
                    } else if (second.getBody().getUserData() instanceof SavedEntry && first.getBody().getUserData().equals("player")) {
                        enemyTouched = true;
                    } else if (second.getBody().getUserData() instanceof SavedEntry && first.getBody().getUserData().equals("trap")) {
                        // A sliding enemy that reaches a trap is launched and stops sliding.
                        Enemy enemy = ((SavedEntry) second.getBody().getUserData()).enemy;
                        if (enemy.sliding) {
                            enemy.launch(-1);
                            enemy.sliding = false;
                        }
                    } else if (first.getBody().getUserData() instanceof SavedEntry && second.getBody().getUserData().equals("trap")) {
                        Enemy enemy = ((SavedEntry) first.getBody().getUserData()).enemy;
                        if (enemy.sliding) {
                            enemy.launch(-1);
                            enemy.sliding = false;
                        }
                    } else if (second.getBody().getUserData() instanceof SavedEntry && first.getBody().getUserData() instanceof SavedEntry) {
                        // Between two enemies, a sliding one launches the other, and two sliding
                        // ones launch each other. Dead enemies are never launched.
                        Enemy firstEnemy = ((SavedEntry) first.getBody().getUserData()).enemy;
                        Enemy secondEnemy = ((SavedEntry) second.getBody().getUserData()).enemy;
                        if (firstEnemy.sliding && secondEnemy.sliding) {
                            if (!firstEnemy.dead) {
                                firstEnemy.launch(-1);
                            }
                            if (!secondEnemy.dead) {
                                secondEnemy.launch(-1);
                            }
                        } else if (firstEnemy.sliding) {
                            if (!secondEnemy.dead) {
                                secondEnemy.launch(-1);
                            }
                        } else if (secondEnemy.sliding) {
                            if (!firstEnemy.dead) {
                                firstEnemy.launch(-1);
                            }
                        } else if (!firstEnemy.dead && !secondEnemy.dead) {
                            // Two walking enemies turn around
                            first.getBody().setLinearVelocity(-first.getBody().getLinearVelocity().x,
                                first.getBody().getLinearVelocity().y);
                            second.getBody().setLinearVelocity(-second.getBody().getLinearVelocity().x,
                                second.getBody().getLinearVelocity().y);
                        }
                    }
                }
            }

            // Undoes beginContact: foot contacts with ground count down, and the trap and enemy
            // flags are cleared. Unlike beginContact, the foot case runs only while the player has
            // lives and an active body, so take-off logic is skipped once lives reach 0 or the
            // body is switched off.
            @Override
            public final void endContact(Contact contact) {
                Fixture first = contact.getFixtureA();
                Fixture second = contact.getFixtureB();
                if (first.getBody().getUserData() != null && second.getBody().getUserData() != null) {
                    if (first.getBody().getUserData().equals("ground") && second.getBody().getUserData().equals("player")) {
                        if (second.getUserData().toString().equals("foot") && player.lives > 0 && player.body.isActive()) {
                            // Take-off happens only when the last ground contact ends. A charging
                            // player is mid-jump, so the charge is released. Otherwise onLand
                            // runs, and at powerState() 2 the y velocity is set to 3.8.
                            if (groundContacts == 1) {
                                player.grounded = false;
                                player.leaveGround();
                                player.aF = false;
                                if (player.lives > 0) {
                                    if (player.charging) {
                                        player.releaseCharge();
                                        player.charging = false;
                                    } else {
                                        player.onLand();
                                        if (player.powerState() == 2) {
                                            player.body.setLinearVelocity(player.body.getLinearVelocity().x, 3.8f);
                                        }
                                    }
                                }
                            }
                            // The count is clamped at 0 so it never goes negative.
                            groundContacts--;
                            if (groundContacts < 0) {
                                groundContacts = 0;
                            }
                        }
                    } else if (second.getBody().getUserData().equals("ground") && first.getBody().getUserData().equals("player")) {
                        if (first.getUserData().toString().equals("foot") && player.lives > 0 && player.body.isActive()) {
                            if (groundContacts == 1) {
                                player.grounded = false;
                                player.leaveGround();
                                player.aF = false;
                                if (player.lives > 0) {
                                    if (player.charging) {
                                        player.releaseCharge();
                                        player.charging = false;
                                    } else {
                                        player.onLand();
                                        if (player.powerState() == 2) {
                                            player.body.setLinearVelocity(player.body.getLinearVelocity().x, 3.8f);
                                        }
                                    }
                                }
                            }
                            groundContacts--;
                            if (groundContacts < 0) {
                                groundContacts = 0;
                            }
                        }
                    } else if (second.getBody().getUserData().equals("player") && first.getBody().getUserData().equals("trap")) {
                        trapTouched = false;
                    } else if (second.getBody().getUserData().equals("trap") && first.getBody().getUserData().equals("player")) {
                        trapTouched = false;
                    } else if (second.getBody().getUserData().equals("player") && first.getBody().getUserData() instanceof SavedEntry) {
                        enemyTouched = false;
                    } else if (second.getBody().getUserData() instanceof SavedEntry && first.getBody().getUserData().equals("player")) {
                        enemyTouched = false;
                    }
                }
            }

            @Override
            public final void preSolve(Contact contact, Manifold oldManifold) {
                Fixture first = contact.getFixtureA();
                Fixture second = contact.getFixtureB();
                if (first != null && second != null && first.getBody().getUserData() != null
                    && second.getBody().getUserData() != null) {
                    // The player passes through enemies; hits are resolved in resolveEnemyContact
                    if (second.getBody().getUserData().equals("player") && first.getBody().getUserData() instanceof SavedEntry) {
                        // Disabling a contact in preSolve lasts only for the current step, and
                        // Box2D still reports beginContact and endContact for it. enemyTouched
                        // therefore keeps working while the bodies overlap freely.
                        contact.setEnabled(false);
                    } else if (second.getBody().getUserData() instanceof SavedEntry && first.getBody().getUserData().equals("player")) {
                        contact.setEnabled(false);
                    }
                }
            }

            @Override
            public final void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });
        a(this.physicsWorld);
        // Order matters here. loadLevel fills blockGrid and creates player, and mergeBlockBodies
        // needs the filled grid. restorePowerups needs the player, the hidden block lists and the
        // merged bodies that updateBlockBody joins.
        loadLevel(this.levelIndex);
        mergeBlockBodies();
        initPlayerBullets();
        createDebrisPool();
        restorePowerups();
        GameContext.getInstance().camera.o.c(-2000.0f);
        // A 30000 by 704 overlay parked at (-1000, -1000); flashGround brings it into view on
        // demand.
        this.fadeOverlay = new org.andengine.c.b.b(-1000.0f, -1000.0f, 30000.0f, 704.0f, this.vertexBufferManager);
        this.fadeOverlay.v();
        this.fadeOverlay.b(10);
        this.fadeOverlay.a(org.andengine.g.a.c.a_2.b_3);
        c(this.fadeOverlay);
        P();
        // The loading screen is shown first. The callback of the handler built with 0.2f then
        // calls o() and hides the loading screen. It shows levelIntroScene, gives it this level
        // and its music, registers IntroEndCallback with 1.5f, and calls startCountdown.
        SceneManager.getInstance().loadingScreen.b(camera.b());
        a(SceneManager.getInstance().loadingScreen);
        a(new org.andengine.b.b.b.b(0.2f, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b timerHandler) {
                LevelScene.this.o();
                SceneManager.getInstance().loadingScreen.b(0.0f);
                LevelScene.this.a(GameContext.getInstance().levelIntroScene, false, true, true);
                ResultScreenData countdown = GameContext.getInstance().levelIntroScene;
                countdown.level = LevelScene.this;
                countdown.music = LevelScene.this.music;
                // levelNumber is the final constructor parameter, captured by this callback for
                // the countdown text.
                countdown.countdownText.a(GameContext.getInstance().activity
                    .getString(R.string.count_down_scene_text) + " " + levelNumber);
                countdown.upperBar.c(604.0f);
                countdown.lowerBar.c(100.0f);
                countdown.a(new org.andengine.b.b.b.b(1.5f, new IntroEndCallback(countdown)));
                LevelScene.startCountdown(LevelScene.this);
            }
        }));
    }

    /**
     * Moves the overlay to x = B() / 2 and y = camera.n(), then sets h(0.0f) and e(1.0f). It runs
     * a p sequence of a_2(0.3f, 0.0f, 1.0f), c(0.1f) and a_2(0.3f). That sequence's finish
     * callback moves the overlay back to (-1000, -1000) and calls e(0.0f).
     */
    public final void flashGround() {
        fadeOverlay.h(0.0f);
        fadeOverlay.e(1.0f);
        fadeOverlay.b(fadeOverlay.B() / 2.0f, camera.n());
        fadeOverlay.a(new p(new org.andengine.c.a.a_2(0.3f, 0.0f, 1.0f), new org.andengine.c.a.c(0.1f),
            new org.andengine.c.a.a_2(0.3f, new org.andengine.c.a.h.a_2() {
                @Override
                public final void a(Object item) {
                }

                @Override
                public final void a(org.andengine.g.g.g modifier, Object item) {
                    fadeOverlay.b(-1000.0f, -1000.0f);
                    fadeOverlay.e(0.0f);
                }
            })));
    }

    @Override
    public final void initScene() {
    }

    /**
     * The back key has no effect while this scene is running.
     */
    @Override
    public final void onBackKeyPressed() {
    }

    /**
     * Reports this scene to SceneManager as PHASE_THREE.
     */
    @Override
    public final int getSceneType() {
        return SceneManager.Stage.PHASE_THREE;
    }

    /**
     * Undoes what the constructor and loadLevel set on the shared camera. It passes null where the
     * constructor passed hudScene, sets the values 0, 1200, 704 and 600, 240, and clears camera.p.
     */
    @Override
    public final void disposeScene() {
        this.camera.a((org.andengine.b.a.a.a_2) null);
        this.camera.a(0.0f, 1200.0f, 704.0f);
        this.camera.p = null;
        this.camera.a(600.0f, 240.0f);
    }

    // -- Player bullets --

    private void initPlayerBullets() {
        // Builds the ten pooled bullets, each with a body made from spiderFixture, and attaches
        // them to the scene. The firing code activates a bullet and sets active and velocityX.
        // updateFlight deactivates the bullet when its body's x velocity loses the sign of
        // velocityX, for example a shot at 25 that hits a wall and drops to 0. It also deactivates
        // when z() is more than 650 from camera.m().
        this.playerBullets = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BonusEnemy bullet = new BonusEnemy(this.resources.flameBulletRegion, this.vertexBufferManager, this.physicsWorld, spiderFixture) {
                @Override
                public final void updateFlight() {
                    if (this.active && this.body.isActive()) {
                        // Stops once it no longer moves in its firing direction
                        if (this.velocityX < 0.0f && this.body.getLinearVelocity().x >= 0.0f
                            || this.velocityX > 0.0f && this.body.getLinearVelocity().x <= 0.0f) {
                            deactivate();
                        }
                        if (this.z() > LevelScene.this.camera.m() + 650.0f
                            || this.z() < LevelScene.this.camera.m() - 650.0f) {
                            deactivate();
                        }
                    }
                }
            };
            bullet.g(0.8f);
            bullet.b(3);
            c(bullet);
            this.playerBullets.add(bullet);
        }
    }

    // -- Block physics merging --

    private void mergeBlockBodies() {
        // Joins each row of touching blocks into one ground body at load time. A run starts only
        // at a block whose cell above is empty. A block's lower cells see the block itself above
        // them, so only top rows start runs. Scanning starts at row 2 so that row - 1 stays in
        // range. A run of two or more blocks, where endCol - col is above 2, gets one body from
        // BlockBodyFactory. It also gets an obstacle wall at each end, and every block in the run
        // is pointed at the new body. Single blocks are left as built.
        int numColumns = this.blockGrid[0].length;
        for (int row = 2; row < this.blockGrid.length; row++) {
            int col = 0;
            while (col < this.blockGrid[0].length) {
                if (this.blockGrid[row][col] != null && this.blockGrid[row - 1][col] == null) {
                    int endCol = col;
                    while (endCol < numColumns && this.blockGrid[row][endCol] != null) {
                        endCol += 2;
                    }
                    // Example: blocks at columns 4, 6 and 8 of row 18 give endCol 10, a span of 6.
                    // The merged body spans columns 4 to 10, with walls centred at x 126 and 322
                    // and y 704 - 576 + 16 = 144.
                    if (endCol - col > 2) {
                        Body body = BlockBodyFactory.createBlockBody(row, col, endCol, this.physicsWorld, groundFixture);
                        org.andengine.d.a.a.d.a(this.physicsWorld, col * 32 - 2, 704 - row * 32 + 16, 4.0f, 32.0f,
                            BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                        org.andengine.d.a.a.d.a(this.physicsWorld, endCol * 32 + 2, 704 - row * 32 + 16, 4.0f, 32.0f,
                            BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                        for (int i = col; i < endCol; i += 2) {
                            this.blockGrid[row][i].body = body;
                        }
                    }
                    // col jumps to endCol, so a run is never restarted from its middle.
                    col = endCol;
                } else {
                    col++;
                }
            }
        }
    }

    /**
     * Walks along a block row in steps of 2 from col. Going left, it returns the column of the
     * leftmost block of the run. Going right, it returns the first column past the run, an
     * exclusive end. With blocks at 4, 6 and 8, a left walk from 8 stops at 2 and returns 4, and a
     * right walk from 4 returns 10. Every block of a row must have columns of the same parity.
     */
    private int findBlockEdge(boolean isLeftEdge, int col, int row) {
        if (isLeftEdge) {
            while (col >= 0 && this.blockGrid[row][col] != null) {
                col -= 2;
            }
            col += 2;
        } else {
            while (col < this.blockGrid[0].length && this.blockGrid[row][col] != null) {
                col += 2;
            }
        }
        return col;
    }

    /**
     * Rebuilds the merged ground bodies of a block row when a block appears (isAdding) or is removed.
     */
    public final void updateBlockBody(BlockTile block, boolean isAdding) {
        // Adding is meant for a block already written into blockGrid, as restorePowerups does for
        // revealed hidden blocks. Removal clears the block's four cells itself. Adding a block
        // with no block two columns away on either side changes nothing.
        int row = block.row;
        int col = block.col;
        if (isAdding) {
            if (this.blockGrid[row][col + 2] != null || this.blockGrid[row][col - 2] != null) {
                // New block with only a right neighbour: a body is built from col to the right
                // edge, the first neighbour body met is switched off, and every block in the span
                // points at the new body. Example: adding at column 4 next to blocks 6 and 8,
                // which share body B, builds a body for 4 to 10 and switches B off once.
                if (col >= 2 && this.blockGrid[row][col - 2] == null) {
                    if (this.blockGrid[row][col + 2] != null) {
                        int end = findBlockEdge(false, col, row);
                        if (Math.abs(end - col) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, col, end, this.physicsWorld, groundFixture);
                            boolean oldBodyDisabled = false;
                            for (int i = col; i < end; i += 2) {
                                if (!oldBodyDisabled && i != col && this.blockGrid[row][i].body != null) {
                                    this.blockGrid[row][i].body.setActive(false);
                                    oldBodyDisabled = true;
                                }
                                this.blockGrid[row][i].body = body;
                            }
                        } else if (this.blockGrid[row][col + 2].body != null) {
                            this.blockGrid[row][col + 2].body.setActive(false);
                        }
                    }
                } else if (col < this.blockGrid[0].length - 2 && this.blockGrid[row][col + 2] == null) {
                    if (this.blockGrid[row][col - 2] != null) {
                        int start = findBlockEdge(true, col, row);
                        if (Math.abs(start - (col + 2)) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, start, col + 2, this.physicsWorld, groundFixture);
                            if (this.blockGrid[row][col - 2].body != null) {
                                this.blockGrid[row][col - 2].body.setActive(false);
                            }
                            for (int i = start; i <= col; i += 2) {
                                this.blockGrid[row][i].body = body;
                            }
                        } else if (this.blockGrid[row][col - 2].body != null) {
                            this.blockGrid[row][col - 2].body.setActive(false);
                        }
                    }
                } else {
                    // Bridge left + right
                    int leftStart = findBlockEdge(true, col, row);
                    int rightEnd = findBlockEdge(false, col, row);
                    // Neighbours on both sides: one body spans the whole joined run. Every other
                    // block's body in it is switched off before being replaced, so the two old
                    // runs stop colliding separately.
                    Body body = BlockBodyFactory.createBlockBody(row, leftStart, rightEnd, this.physicsWorld, groundFixture);
                    for (int i = leftStart; i < rightEnd; i += 2) {
                        if (i != col && this.blockGrid[row][i].body != null) {
                            this.blockGrid[row][i].body.setActive(false);
                        }
                        this.blockGrid[row][i].body = body;
                    }
                }
            }
        } else {
            // Removal rebuilds bodies only when the block's body is still active. A remaining side
            // gets a new body only if more than one block is left on it. Example: removing column
            // 6 from blocks 4, 6, 8 and 10 leaves only block 4 on the left (6 - 4 = 2), which gets
            // no new body. Blocks 8 and 10 get a body spanning 8 to 12. The removed block's body
            // is switched off in every case.
            if (block.body != null && block.body.isActive()) {
                // Being destroyed: split body based on neighbors
                if (this.blockGrid[row][col + 2] != null || this.blockGrid[row][col - 2] != null) {
                    if (col >= 2 && this.blockGrid[row][col - 2] == null) {
                        int end = findBlockEdge(false, col + 2, row);
                        if (Math.abs(end - (col + 2)) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, col + 2, end, this.physicsWorld, groundFixture);
                            for (int i = col + 2; i < end; i += 2) {
                                this.blockGrid[row][i].body = body;
                            }
                        }
                        block.body.setActive(false);
                    } else if (col < this.blockGrid[0].length - 2 && this.blockGrid[row][col + 2] == null) {
                        int start = findBlockEdge(true, col - 2, row);
                        if (Math.abs(col - start) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, start, col, this.physicsWorld, groundFixture);
                            for (int i = start; i < col; i += 2) {
                                this.blockGrid[row][i].body = body;
                            }
                        }
                        block.body.setActive(false);
                    } else {
                        int rightEnd = findBlockEdge(false, col + 2, row);
                        if (Math.abs(rightEnd - (col + 2)) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, col + 2, rightEnd, this.physicsWorld, groundFixture);
                            for (int i = col + 2; i < rightEnd; i += 2) {
                                this.blockGrid[row][i].body = body;
                            }
                        }
                        int leftStart = findBlockEdge(true, col - 2, row);
                        if (Math.abs(col - leftStart) > 2) {
                            Body body = BlockBodyFactory.createBlockBody(row, leftStart, col, this.physicsWorld, groundFixture);
                            for (int i = leftStart; i < col; i += 2) {
                                this.blockGrid[row][i].body = body;
                            }
                        }
                        block.body.setActive(false);
                    }
                } else {
                    block.body.setActive(false);
                }
            }
            // The four cells are cleared whether or not bodies were rebuilt, so the grid always
            // forgets the removed block.
            this.blockGrid[row][col] = null;
            this.blockGrid[row][col + 1] = null;
            this.blockGrid[row + 1][col] = null;
            this.blockGrid[row + 1][col + 1] = null;
        }
    }

    // -- Level loading --

    private void loadLevel(int levelNumber) {
        // Reads the map and builds the level from its object layers, choosing the work by each
        // layer's name. Every branch ends with continue, and layers with other names are skipped.
        // Objects are created in the order the layers appear in the file, so the "player" layer
        // must come before layers whose objects receive this.player. The player is attached after
        // the loop, so a map without a "player" layer fails there.
        this.sceneryLayer = new org.andengine.c.a_2();
        try {
            AssetManager assets = GameContext.getInstance().activity.getAssets();
            org.andengine.opengl.c.e textureManager = GameContext.getInstance().activity.l_2.i;
            org.andengine.opengl.c.f textureOptions = org.andengine.opengl.c.f.b;
            org.andengine.opengl.d.e vbom = this.vertexBufferManager;
            org.andengine.d.b.c.a_2 propertiesListener = new org.andengine.d.b.c.a_2() {};
            this.tiledMap = new org.andengine.d.b.c(assets, textureManager, textureOptions, vbom, propertiesListener)
                .a("tmx/level" + levelNumber + ".tmx");
            this.tiledMap.F();
        } catch (org.andengine.d.b.a.a.b exception) {
            org.andengine.g.d.a_2.b();
        }
        // Attach order: parallax background and foreground layer (both from createParallaxLayers),
        // then the scenery layer, then the map. Objects from the layers are attached after the
        // map.
        createParallaxLayers();
        this.c(this.sceneryLayer);
        this.c(this.tiledMap);
        // Array.newInstance gives blockGrid tiledMap.b rows and tiledMap.a columns.
        int[] dimensions = {this.tiledMap.b, this.tiledMap.a};
        this.blockGrid = (BlockTile[][]) Array.newInstance(BlockTile.class, dimensions);
        // camera.a is given 0, tiledMap.a * tiledMap.c and tiledMap.b * tiledMap.d. levelEndX then
        // reads camera.c(), before any bonus area lowers it.
        this.camera.a(0.0f, this.tiledMap.a * this.tiledMap.c, this.tiledMap.b * this.tiledMap.d);
        this.levelEndX = this.camera.c();
        this.resources.cameraLimitX = this.levelEndX;
        this.camera.a(true);
        ArrayList<org.andengine.d.b.e> layers = this.tiledMap.g;
        FixtureDef trapFixture = org.andengine.d.a.a.d.a(0.5f);
        for (org.andengine.d.b.e currentLayer : layers) {
            ArrayList<org.andengine.d.b.d> layerObjects = currentLayer.b;
            // Physics layer. An object whose first property is "-1" or "1" becomes a sloped edge,
            // an object with no properties becomes a static box, and one with any other first
            // property creates no ground. All of them get the two enemy walls.
            if (currentLayer.a.equals("physics")) {
                for (org.andengine.d.b.d mapObject : layerObjects) {
                    org.andengine.d.a.a.e world = this.physicsWorld;
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = mapObject.e;
                    if (properties.size() != 0) {
                        // "-1" and "1" select the direction of a sloped ground edge
                        if (properties.get(0).a.equals("-1")) {
                            // For "-1" the edge runs from (a, 704 - b - 1) to (a + c, 704 - b -
                            // d); "1" swaps the two y ends. With a 100, b 400, c 64 and d 32, "-1"
                            // gives (100, 303) to (164, 272).
                            org.andengine.d.a.a.d.a(world, mapObject.a, 704 - mapObject.b - 1, mapObject.a + mapObject.c, 704 - mapObject.b - mapObject.d, ballFixture)
                                .setUserData("ground");
                        } else if (properties.get(0).a.equals("1")) {
                            org.andengine.d.a.a.d.a(world, mapObject.a, 704 - mapObject.b - mapObject.d, mapObject.a + mapObject.c, 704 - mapObject.b - 1, ballFixture)
                                .setUserData("ground");
                        }
                    } else {
                        // Boxes are centred, so the object's corner is shifted by half its size.
                        // For example, a 0, b 640, c 320 and d 64 give a 320 by 64 box centred at
                        // (160, 32).
                        org.andengine.d.a.a.d.a(world, mapObject.a + mapObject.c / 2, 704 - mapObject.b - mapObject.d / 2, mapObject.c, mapObject.d,
                            BodyDef.BodyType.StaticBody, groundFixture).setUserData("ground");
                    }
                    // Walls that turn enemies around at the edges
                    org.andengine.d.a.a.d.a(this.physicsWorld, mapObject.a + mapObject.c + 2, 704 - mapObject.b + 16, 4.0f, 32.0f,
                        BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                    // Each wall is 4 by 32, centred 2 outside one side of the object and 16 above
                    // 704 - b. For the box above, the walls sit at x 322 and -2 with y 80.
                    org.andengine.d.a.a.d.a(this.physicsWorld, mapObject.a - 2, 704 - mapObject.b + 16, 4.0f, 32.0f,
                        BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                }
                continue;
            }
            // Each coin adds 50 to levelPoints and becomes a CoinPickup, whose collected flag
            // makes it count at most once. A pickup adds a coin and refreshes the coin text. It
            // calls R(), b(false) and c(true), calls e() on the coin sound if one is loaded, and
            // adds 50 score. Nothing happens while this.a(camera) is true or the player is dead.
            if (currentLayer.a.equals("coins")) {
                for (org.andengine.d.b.d coinObject : layerObjects) {
                    this.levelPoints += 50;
                    float coinX = coinObject.a + 0.0f;
                    float coinY = 704.0f - coinObject.b;
                    this.c(new CoinPickup(coinX, coinY, this.resources.coinRegion, this.vertexBufferManager) {
                        boolean collected = false;

                        @Override
                        public final void checkPickup() {
                            if (!this.a(LevelScene.this.camera) && !this.collected && LevelScene.this.player.a(this) && !LevelScene.this.player.dead) {
                                level.coins++;
                                level.animateCoins();
                                this.R();
                                this.b(false);
                                this.c(true);
                                this.collected = true;
                                if (LevelScene.this.resources.coinSound != null) {
                                    LevelScene.this.resources.coinSound.e();
                                }
                                LevelScene.this.addScore(50);
                            }
                        }
                    });
                }
                continue;
            }
            // Hidden bonus layer: the first property names the object's role, and objects without
            // properties are skipped. hasBonusLevelExtras is set for any object with more than two
            // properties.
            if (currentLayer.a.equals("hidden_bonus_level")) {
                for (org.andengine.d.b.d objectData : layerObjects) {
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = objectData.e;
                    if (properties.size() > 2) {
                        this.hasBonusLevelExtras = true;
                    }
                    if (properties.size() != 0) {
                        // Marks where the bonus area starts. The object needs a second property,
                        // which is read as the room style. camera.a gets the object's x as its
                        // second argument. Its first argument is 0, or camera.b() once a
                        // checkpoint was reached.
                        if (properties.get(0).a.equals("isHiddenBonus")) {
                            this.cameraLimit = this.camera.c() - 32.0f;
                            if (this.resources.checkpointReached) {
                                this.camera.a(this.camera.b(), objectData.a, this.camera.d());
                            } else {
                                this.camera.a(0.0f, objectData.a, this.camera.d());
                            }
                            if (properties.get(1).a.equals("under")) {
                                this.levelType = 0;
                                // Under rooms get a sky gradient in a ParallaxBackground. Its
                                // width is the map beyond the object, tiledMap.a * 32 minus the
                                // object's x, and the sprite is moved to x + 600.
                                int bonusWidth = this.tiledMap.a * 32 - objectData.a;
                                ParallaxBackground sky = new ParallaxBackground(this.camera, bonusWidth);
                                org.andengine.c.e.e skyGradient = new org.andengine.c.e.e(600.0f, 352.0f, 1200.0f, 704.0f,
                                    GameContext.getInstance().skyRegion, this.vertexBufferManager);
                                skyGradient.b((float) (objectData.a + 600));
                                sky.addLayer(new ParallaxBackground.ParallaxLayer(-2.0f, skyGradient));
                                this.foregroundLayer.c(sky);
                            } else if (properties.get(1).a.equals("cloud")) {
                                this.levelType = 1;
                                // Cloud rooms: levelEndX still holds the full camera value here,
                                // because it is lowered to the object's x only after the room is
                                // built. With levelEndX 8000 and x 6000, the 2000-wide area gets
                                // 2000 / 500 = 4 clouds at 6500, 7000, 7500 and 8000. Each cloud
                                // has a random y from 400 to 599 and a random aM of 0 or 1.
                                float cloudLayerX = objectData.a + (this.levelEndX - objectData.a) / 2.0f;
                                float levelWidth = this.levelEndX - objectData.a;
                                org.andengine.c.b.b cloudLayer = new org.andengine.c.b.b(cloudLayerX, 350.0f, levelWidth, 800.0f, this.vertexBufferManager);
                                this.foregroundLayer.c(cloudLayer);
                                cloudLayer.v();
                                cloudLayer.a(0.20392157f, 0.7372549f, 0.93333334f);
                                // One cloud every 500 pixels, at a random height
                                int cloudCount = (int) ((this.levelEndX - objectData.a) / 500.0f);
                                Random random = new Random();
                                for (int i = 0; i < cloudCount; i++) {
                                    float cloudX = objectData.a + (i + 1) * 500.0f;
                                    float cloudY = random.nextInt(200) + 400;
                                    org.andengine.c.e.f cloudSprite = new org.andengine.c.e.f(cloudX, cloudY, this.resources.cloudRegion, this.vertexBufferManager);
                                    this.foregroundLayer.c(cloudSprite);
                                    cloudSprite.aM = random.nextInt(2);
                                    cloudSprite.v();
                                }
                            }
                            // Water rooms also set hasWater, which the down button uses to turn
                            // swimming on and off.
                            if (properties.get(1).a.equals("water")) {
                                this.levelType = 2;
                                this.hasWater = true;
                                this.resources.waterRegion.b(this.levelEndX - objectData.a, 512.0f);
                                float waterX = objectData.a + (this.levelEndX - objectData.a) / 2.0f;
                                float waterWidth = this.levelEndX - objectData.a;
                                org.andengine.c.e.e waterBgSprite = new org.andengine.c.e.e(waterX, 350.0f, waterWidth, 720.0f, this.resources.waterRegion, this.vertexBufferManager);
                                this.foregroundLayer.c(waterBgSprite);
                            }
                            // Only now does the level end move to the bonus object's x, after the
                            // room backgrounds above have used the full width.
                            this.levelEndX = objectData.a;
                            this.resources.cameraLimitX = this.levelEndX;
                            continue;
                        }
                        // Enter and exit triggers are 2 by 10 boxes. On each update they check for
                        // overlap with a living player whose z() is less than 20 away. The first
                        // trigger to catch the player sets atWarpTrigger and records its direction
                        // in enteredFromStart; while atWarpTrigger is set, the other trigger does
                        // not change it. When the player leaves, the trigger clears its own
                        // touched flag, and clears atWarpTrigger unless the other trigger is
                        // touched.
                        if (properties.get(0).a.equals("enter")) {
                            this.enterX = objectData.a;
                            float triggerX = objectData.a;
                            float triggerY = 704.0f - objectData.b;
                            org.andengine.c.b.b enterTrigger = new org.andengine.c.b.b(triggerX, triggerY, 2.0f, 10.0f, this.vertexBufferManager) {
                                @Override
                                protected final void a(float secondsElapsed) {
                                    super.a(secondsElapsed);
                                    if (LevelScene.this.player.a(this) && !LevelScene.this.player.dead
                                        && Math.abs(LevelScene.this.player.z() - this.z()) < 20.0f) {
                                        if (!LevelScene.this.atWarpTrigger) {
                                            LevelScene.this.enteredFromStart = true;
                                            LevelScene.this.atWarpTrigger = true;
                                            LevelScene.this.enterTouched = true;
                                        }
                                    } else {
                                        LevelScene.this.enterTouched = false;
                                        if (LevelScene.this.atWarpTrigger && !LevelScene.this.exitTouched) {
                                            LevelScene.this.atWarpTrigger = false;
                                        }
                                    }
                                }
                            };
                            enterTrigger.b(false);
                            this.c(enterTrigger);
                            continue;
                        }
                        // Stores the raw map coordinates; spawnY is not flipped.
                        if (properties.get(0).a.equals("spawn")) {
                            this.spawnX = objectData.a;
                            this.spawnY = objectData.b;
                            continue;
                        }
                        // fallX and cloudsFinishX are only stored here, then handed to the
                        // bonus-room and clouds-exit listeners.
                        if (properties.get(0).a.equals("fall")) {
                            this.fallX = objectData.a;
                            continue;
                        }
                        if (properties.get(0).a.equals("clouds_finish")) {
                            this.cloudsFinishX = objectData.a;
                            continue;
                        }
                        if (properties.get(0).a.equals("exit")) {
                            float triggerX = objectData.a;
                            float triggerY = 704.0f - objectData.b;
                            org.andengine.c.b.b exitTrigger = new org.andengine.c.b.b(triggerX, triggerY, 2.0f, 10.0f, this.vertexBufferManager) {
                                @Override
                                protected final void a(float secondsElapsed) {
                                    super.a(secondsElapsed);
                                    if (LevelScene.this.player.a(this) && !LevelScene.this.player.dead
                                        && Math.abs(LevelScene.this.player.z() - this.z()) < 20.0f) {
                                        if (!LevelScene.this.atWarpTrigger) {
                                            LevelScene.this.enteredFromStart = false;
                                            LevelScene.this.atWarpTrigger = true;
                                            LevelScene.this.exitTouched = true;
                                        }
                                    } else {
                                        LevelScene.this.exitTouched = false;
                                        if (LevelScene.this.atWarpTrigger && !LevelScene.this.enterTouched) {
                                            LevelScene.this.atWarpTrigger = false;
                                        }
                                    }
                                }
                            };
                            exitTrigger.b(false);
                            this.c(exitTrigger);
                            continue;
                        }
                        // Clouds-exit trigger, as wide as its object. While the player overlaps
                        // it, the player is marked scripted and its body is moved to z() and A()
                        // divided by 32. The active level's e() is called, and CloudsExitCallback
                        // gets cloudsFinishX and levelEndX through the handler built with 0.3f.
                        if (properties.get(0).a.equals("clouds_exit")) {
                            float triggerX = objectData.a + objectData.c / 2;
                            float triggerY = 704.0f - objectData.b;
                            float triggerWidth = objectData.c;
                            org.andengine.c.b.b cloudsExitTrigger = new org.andengine.c.b.b(triggerX, triggerY, triggerWidth, 10.0f, this.vertexBufferManager) {
                                @Override
                                protected final void a(float secondsElapsed) {
                                    super.a(secondsElapsed);
                                    if (LevelScene.this.player.a(this)) {
                                        Player player = LevelScene.this.player;
                                        float destX = LevelScene.this.cloudsFinishX;
                                        float levelEndX = LevelScene.this.levelEndX;
                                        player.scripted = true;
                                        player.body.setTransform(player.z() / 32.0f, player.A() / 32.0f, 0.0f);
                                        GameContext.getInstance().activeLevel.e();
                                        player.a(new org.andengine.b.b.b.b(0.3f, new CloudsExitCallback(player, destX, levelEndX)));
                                    }
                                }
                            };
                            cloudsExitTrigger.b(false);
                            this.c(cloudsExitTrigger);
                            continue;
                        }
                        if (properties.get(0).a.equals("clouds_enter")) {
                            this.cloudsEnterX = objectData.a;
                        }
                    }
                }
                continue;
            }
            // Checkpoints are 10 by 800 columns centred at camera.j() / 2.
            // resources.checkpointReached is shared, so after the first checkpoint no other fires,
            // and the player layer starts from the saved spot while it is set. Saved x is the
            // trigger's z() / 32. Saved y is the flipped object y plus half the player's D(), over
            // 32: b 600 and D() 64 give (104 + 32) / 32 = 4.25. Time and score are saved too, and
            // coins go to preferences.
            if (currentLayer.a.equals("checkpoint")) {
                for (final org.andengine.d.b.d checkpointObject : layerObjects) {
                    float triggerX = checkpointObject.a;
                    float triggerY = this.camera.j() / 2.0f;
                    final org.andengine.c.b.b checkpointTrigger = new org.andengine.c.b.b(triggerX, triggerY, 10.0f, 800.0f, this.vertexBufferManager);
                    checkpointTrigger.a(new org.andengine.b.b.c() {
                        boolean triggered = false;

                        @Override
                        public final void g_() {
                        }

                        @Override
                        public final void a_(float secondsElapsed) {
                            if (!LevelScene.this.resources.checkpointReached && !this.triggered
                                && checkpointTrigger.a(LevelScene.this.player) && !LevelScene.this.player.dead) {
                                LevelScene.this.resources.checkpointX = checkpointTrigger.z() / 32.0f;
                                LevelScene.this.resources.checkpointY = (704.0f - checkpointObject.b + LevelScene.this.player.D() / 2.0f) / 32.0f;
                                LevelScene.this.resources.checkpointReached = true;
                                LevelScene.this.resources.savedTime = LevelScene.this.timeLeft;
                                LevelScene.this.resources.savedScore = LevelScene.this.score;
                                LevelScene.this.playPrefs.edit().putInt("coinsCollectedGP", LevelScene.this.coins).commit();
                                this.triggered = true;
                            }
                        }
                    });
                    checkpointTrigger.b(false);
                    this.c(checkpointTrigger);
                }
                continue;
            }
            // Map positions become grid cells as row = b / 32 - 1 and col = a / 32 - 1, truncated,
            // so b 320 and a 640 give row 9 and col 19. Each block is written into its four cells
            // and given row and col, so updateBlockBody can find its neighbours.
            if (currentLayer.a.equals("stand_destroy_blocks")) {
                for (org.andengine.d.b.d standDestroyObject : layerObjects) {
                    int row = (int) (standDestroyObject.b / 32.0f - 1.0f);
                    int col = (int) (standDestroyObject.a / 32.0f - 1.0f);
                    float blockX = standDestroyObject.a + 0.0f;
                    float blockY = 704.0f - standDestroyObject.b;
                    Hazard standDestroyBlock = new Hazard(blockX, blockY, this.resources.standBlockRegion,
                        this.vertexBufferManager, this.physicsWorld, groundFixture) {
                        private boolean touched = false;
                        private boolean solid = true;
                        private boolean crumbled = false;
                        private float startY = A();
                        private boolean stoodOn = false;

                        @Override
                        public final void update() {
                            // Crumbles when the player stands on top of it
                            if (LevelScene.this.player.a(this) && !LevelScene.this.player.dead
                                && LevelScene.this.player.A() > A() + D()
                                && Math.abs(LevelScene.this.player.z() - z()) < LevelScene.this.player.B() / 2.0f + 2.0f) {
                                // A player standing on the block starts a c(0.3f) with
                                // CrumbleListener, but only while busy is false and isBreakable()
                                // holds.
                                if (!busy && isBreakable()) {
                                    a(new org.andengine.c.a.c(0.3f, new CrumbleListener(this, LevelScene.this)));
                                }
                                stoodOn = true;
                            }
                        }
                    };
                    this.blockGrid[row][col] = standDestroyBlock;
                    this.blockGrid[row][col + 1] = standDestroyBlock;
                    this.blockGrid[row + 1][col] = standDestroyBlock;
                    this.blockGrid[row + 1][col + 1] = standDestroyBlock;
                    standDestroyBlock.row = row;
                    standDestroyBlock.col = col;
                    this.c(standDestroyBlock);
                }
                continue;
            }
            // The first property, parsed with Integer.parseInt, sets hitsLeft; without properties
            // hitsLeft is 0, and a non-numeric value throws and stops the load. A second property
            // names the reward and adds to levelPoints: coin 500, star 250, diamond 350, mush 100.
            // aM starts at (hitsLeft + 1) * 3 - 3, for example 6 for two hits left.
            if (currentLayer.a.equals("destroyable_blocks")) {
                for (org.andengine.d.b.d destroyObject : layerObjects) {
                    int row = (int) (destroyObject.b / 32.0f - 1.0f);
                    int col = (int) (destroyObject.a / 32.0f - 1.0f);
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = destroyObject.e;
                    float blockX = 0.0f + destroyObject.a;
                    float blockY = 704.0f - destroyObject.b;
                    DestroyableBlock destroyBlock = new DestroyableBlock(this, blockX, blockY,
                        this.resources.brickRegion, this.vertexBufferManager,
                        this.physicsWorld, groundFixture, destroyObject, row, col);
                    // First property = hit count, second = reward type
                    if (properties.size() > 0) {
                        destroyBlock.hitsLeft = Integer.parseInt(properties.get(0).a);
                    } else {
                        destroyBlock.hitsLeft = 0;
                    }
                    if (properties.size() > 1) {
                        destroyBlock.b(2);
                        if (properties.get(1).a.equals("coin")) {
                            this.levelPoints += 500;
                        } else if (properties.get(1).a.equals("star")) {
                            this.levelPoints += 250;
                        } else if (properties.get(1).a.equals("diamond")) {
                            this.levelPoints += 350;
                        } else if (properties.get(1).a.equals("mush")) {
                            this.levelPoints += 100;
                        }
                    } else {
                        destroyBlock.b(1);
                    }
                    destroyBlock.aM = (destroyBlock.hitsLeft + 1) * 3 - 3;
                    this.blockGrid[row][col] = destroyBlock;
                    this.blockGrid[row][col + 1] = destroyBlock;
                    this.blockGrid[row + 1][col] = destroyBlock;
                    this.blockGrid[row + 1][col + 1] = destroyBlock;
                    destroyBlock.row = row;
                    destroyBlock.col = col;
                    this.c(destroyBlock);
                }
                continue;
            }
            // Grid registration is the same as for destroyable blocks. Here the reward is the
            // first property, and a coin adds 50 rather than 500.
            if (currentLayer.a.equals("bonus_blocks")) {
                for (org.andengine.d.b.d bonusObject : layerObjects) {
                    int row = (int) (bonusObject.b / 32.0f - 1.0f);
                    int col = (int) (bonusObject.a / 32.0f - 1.0f);
                    float blockX = 0.0f + bonusObject.a;
                    float blockY = 704.0f - bonusObject.b;
                    HiddenBlockBase itemBlock = new ItemCollisionBody(this, blockX, blockY,
                        this.resources.questionRegion, this.vertexBufferManager,
                        this.physicsWorld, groundFixture, bonusObject);
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = bonusObject.e;
                    if (properties.size() != 0) {
                        if (properties.get(0).a.equals("coin")) {
                            this.levelPoints += 50;
                        } else if (properties.get(0).a.equals("star")) {
                            this.levelPoints += 250;
                        } else if (properties.get(0).a.equals("diamond")) {
                            this.levelPoints += 350;
                        } else if (properties.get(0).a.equals("mush")) {
                            this.levelPoints += 100;
                        }
                    }
                    itemBlock.b(2);
                    this.blockGrid[row][col] = itemBlock;
                    this.blockGrid[row][col + 1] = itemBlock;
                    this.blockGrid[row + 1][col] = itemBlock;
                    this.blockGrid[row + 1][col + 1] = itemBlock;
                    itemBlock.row = row;
                    itemBlock.col = col;
                    this.c(itemBlock);
                }
                continue;
            }
            // Hidden blocks stay out of blockGrid at load: they get b(false) and an inactive body.
            // Their objects, rows and columns go into the three parallel lists, so restorePowerups
            // can enter them into the grid and merge them when the hidden_block flag is set.
            if (currentLayer.a.equals("hidden_blocks")) {
                for (org.andengine.d.b.d hiddenObject : layerObjects) {
                    int row = (int) (hiddenObject.b / 32.0f - 1.0f);
                    int col = (int) (hiddenObject.a / 32.0f - 1.0f);
                    this.hiddenBlockCols.add(Integer.valueOf(col));
                    this.hiddenBlockRows.add(Integer.valueOf(row));
                    float blockX = 0.0f + hiddenObject.a;
                    float blockY = 704.0f - hiddenObject.b;
                    HiddenBlockBase hiddenBlock = new HiddenBlock(this, blockX, blockY,
                        this.resources.questionRegion, this.vertexBufferManager,
                        this.physicsWorld, groundFixture, row, col, hiddenObject);
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = hiddenObject.e;
                    if (properties.size() != 0) {
                        if (properties.get(0).a.equals("coin")) {
                            this.levelPoints += 50;
                        } else if (properties.get(0).a.equals("star")) {
                            this.levelPoints += 250;
                        } else if (properties.get(0).a.equals("diamond")) {
                            this.levelPoints += 350;
                        } else if (properties.get(0).a.equals("mush")) {
                            this.levelPoints += 100;
                        }
                    }
                    this.hiddenBlocks.add(hiddenBlock);
                    hiddenBlock.b(2);
                    hiddenBlock.b(false);
                    hiddenBlock.body.setActive(false);
                    hiddenBlock.row = row;
                    hiddenBlock.col = col;
                    this.c(hiddenBlock);
                }
                continue;
            }
            // Only the first object of the finish layer is used, and it adds 2500 to levelPoints.
            // The castle sprite is raised by half its D(), and castleMinY keeps that raised A()
            // for the pole and slide targets. A 64 by 32 ground ledge is placed at the object,
            // with a flag sprite 400 to its right.
            if (currentLayer.a.equals("finish")) {
                if (layerObjects.size() > 0) {
                    this.levelPoints += 2500;
                    org.andengine.d.b.d finishObject = layerObjects.get(0);
                    float castleX = finishObject.a;
                    float castleY = 704.0f - finishObject.b;
                    final org.andengine.c.e.e castleSprite = new org.andengine.c.e.e(castleX, castleY, this.resources.castleRegion, this.vertexBufferManager);
                    castleSprite.c(castleSprite.A() + castleSprite.D() / 2.0f);
                    float poleX = finishObject.a;
                    final org.andengine.c.e.a_2 poleSprite = new org.andengine.c.e.a_2(poleX, 0.0f, this.resources.poleRegion, this.vertexBufferManager);
                    poleSprite.b(poleSprite.z() - poleSprite.B() / 2.0f);
                    poleSprite.d(true);
                    final float castleMinY = castleSprite.A();
                    poleSprite.c(castleSprite.A() + castleSprite.D() / 2.0f - poleSprite.D() / 2.0f - 125.0f);
                    poleSprite.a(180L);
                    castleSprite.a(new org.andengine.b.b.c() {
                        boolean triggered = false;

                        @Override
                        public final void g_() {
                        }

                        @Override
                        public final void a_(float secondsElapsed) {
                            // Fires once, when a living player overlaps the castle sprite with a
                            // z() beyond the castle's z() minus a quarter of the player's B().
                            if (!this.triggered && castleSprite.a(LevelScene.this.player) && !LevelScene.this.player.dead
                                && LevelScene.this.player.z() > castleSprite.z() - LevelScene.this.player.B() / 4.0f) {
                                // Finish sequence: the body is switched off, the score saved and
                                // the pole moved. player.c gets the castle's A() + D() / 2 - 100
                                // when player.A() is above that. player.b gets the castle's z()
                                // minus 24, or minus 28 above powerLevel 0. finishReached and
                                // levelComplete are set before the slide.
                                LevelScene.this.player.body.setActive(false);
                                LevelScene.this.resources.savedScore = LevelScene.this.score;
                                poleSprite.a(new org.andengine.c.a.l(1.0f, poleSprite.A(), castleMinY - castleSprite.D() / 2.0f + poleSprite.D() / 2.0f + 40.0f));
                                Player finishingPlayer = LevelScene.this.player;
                                finishingPlayer.hitbox.b(finishingPlayer.finishIndicatorValue);
                                if (LevelScene.this.player.A() > castleSprite.A() + castleSprite.D() / 2.0f - 100.0f) {
                                    LevelScene.this.player.c(castleSprite.A() + castleSprite.D() / 2.0f - 100.0f);
                                }
                                if (LevelScene.this.player.powerLevel <= 0) {
                                    LevelScene.this.player.b(castleSprite.z() - 24.0f);
                                } else {
                                    LevelScene.this.player.b(castleSprite.z() - 28.0f);
                                }
                                LevelScene.this.finishReached = true;
                                LevelScene.this.levelComplete = true;
                                LevelScene.this.player.onLand();
                                // Slide the player down to the castle base
                                Player slidingPlayer = LevelScene.this.player;
                                float slideTargetY = castleMinY - castleSprite.D() / 2.0f + LevelScene.this.player.D() / 2.0f - 5.0f;
                                slidingPlayer.resetPhysics();
                                slidingPlayer.camera.a((org.andengine.b.a.a.a_2) null);
                                slidingPlayer.finished = true;
                                slidingPlayer.stopWalking();
                                slidingPlayer.body.setActive(false);
                                // The slide lasts the distance divided by 300; for example, 500
                                // above the target gives about 1.67 for the l move that ends in
                                // FlagSlideListener.
                                float slideDuration = (slidingPlayer.A() - slideTargetY) / 300.0f;
                                slidingPlayer.a(new org.andengine.c.a.l(slideDuration, slidingPlayer.A(), slideTargetY, new FlagSlideListener(slidingPlayer, LevelScene.this)));
                                if (LevelScene.this.music != null) {
                                    LevelScene.this.music.f();
                                }
                                if (LevelScene.this.resources.finishSound != null) {
                                    LevelScene.this.resources.finishSound.e();
                                }
                                LevelScene.this.player.dying = true;
                                // Each remaining life adds 500 directly to score. The addScore
                                // call below then rewrites the text with this amount included.
                                LevelScene.this.score = LevelScene.this.score + LevelScene.this.player.lives * 500;
                                this.triggered = true;
                                // The higher the player touches the pole, the more points
                                float scoreRatio = LevelScene.this.player.A() / poleSprite.A();
                                final org.andengine.c.f.b_2 scoreAnim = new org.andengine.c.f.b_2(LevelScene.this.player.z() + 100.0f, LevelScene.this.player.A(),
                                    LevelScene.this.resources.scoreFont, "12345678", LevelScene.this.vertexBufferManager);
                                // Example: player.A() 450 against a pole A() of 500 gives 0.9,
                                // which is above 0.84, so 2000 is added and shown.
                                if (scoreRatio > 0.97f) {
                                    LevelScene.this.addScore(2500);
                                    scoreAnim.a("2500");
                                } else if (scoreRatio > 0.84f) {
                                    LevelScene.this.addScore(2000);
                                    scoreAnim.a("2000");
                                } else if (scoreRatio > 0.71f) {
                                    LevelScene.this.addScore(1500);
                                    scoreAnim.a("1500");
                                } else if (scoreRatio > 0.58f) {
                                    LevelScene.this.addScore(1000);
                                    scoreAnim.a("1000");
                                } else {
                                    LevelScene.this.addScore(500);
                                    scoreAnim.a("500");
                                }
                                // The popup text is moved from its A() to A() + 130 over 1.0f, and
                                // its finish callback then gives it a_2(0.3f, 1.0f, 0.0f).
                                scoreAnim.a(new org.andengine.c.a.l(1.0f, scoreAnim.A(), scoreAnim.A() + 130.0f,
                                    new org.andengine.c.a.h.a_2() {
                                        @Override
                                        public final void a(Object item) {
                                        }

                                        @Override
                                        public final void a(org.andengine.g.g.g modifier, Object item) {
                                            scoreAnim.a(new org.andengine.c.a.a_2(0.3f, 1.0f, 0.0f));
                                        }
                                    }));
                                LevelScene.this.c(scoreAnim);
                            }
                        }
                    });
                    org.andengine.d.a.a.d.a(this.physicsWorld, finishObject.a, 704.0f - finishObject.b + 16.0f, 64.0f, 32.0f,
                        BodyDef.BodyType.StaticBody, groundFixture).setUserData("ground");
                    castleSprite.v();
                    poleSprite.v();
                    float flagX = finishObject.a + 400;
                    float flagY = 704.0f - finishObject.b + this.resources.finishRegion.c() / 2.0f;
                    org.andengine.c.e.e flagSprite = new org.andengine.c.e.e(flagX, flagY, this.resources.finishRegion, this.vertexBufferManager);
                    flagSprite.v();
                    this.c(flagSprite);
                    this.c(castleSprite);
                    this.c(poleSprite);
                }
                continue;
            }
            // Extra enemy walls drawn in the map: centred boxes the size of each object, tagged
            // "enemy_obstacle".
            if (currentLayer.a.equals("enemies_obstacles")) {
                for (org.andengine.d.b.d obstacleData : layerObjects) {
                    org.andengine.d.a.a.d.a(this.physicsWorld, obstacleData.a + obstacleData.c / 2, 704 - obstacleData.b - obstacleData.d / 2,
                        obstacleData.c, obstacleData.d, BodyDef.BodyType.StaticBody, obstacleFixture).setUserData("enemy_obstacle");
                }
                continue;
            }
            // The first property of an enemy object is its type name for spawnEnemy; objects
            // without properties create nothing.
            if (currentLayer.a.equals("enemies")) {
                for (org.andengine.d.b.d enemyData : layerObjects) {
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = enemyData.e;
                    if (properties.size() != 0) {
                        this.spawnEnemy(enemyData, properties.get(0).a);
                    }
                }
                continue;
            }
            if (currentLayer.a.equals("player")) {
                org.andengine.d.b.d playerObject = layerObjects.get(0);
                // The saved power state only carries over from the previous level
                int savedForm = this.levelPrefs.getInt("playerState", 0);
                // Example: with playerStateInLevel 4, levels 4 and 5 keep the saved form. Level 6
                // gives 5 < 6 and starts from 0.
                if (this.levelPrefs.getInt("playerStateInLevel", 0) + 1 < this.levelIndex) {
                    savedForm = 0;
                }
                float playerX = playerObject.a;
                float playerY = 704 - playerObject.b;
                // This Player subclass checks trapTouched on each a() update. At powerState() 0 it
                // calls the music's f() and handlePlayerDeath(true, false); otherwise it calls
                // loseLife and onLifeLost. Once dying is set, trap contact has no effect.
                this.player = new Player(playerX, playerY, this.vertexBufferManager, this.camera, this.physicsWorld, playerFixture, headFixture, sensorFixture, savedForm) {
                    @Override
                    protected final void b(org.andengine.opengl.util.c glState, org.andengine.b.a.b drawCamera) {
                        super.b(glState, drawCamera);
                        glState.c();
                    }

                    @Override
                    protected final void a(float secondsElapsed) {
                        super.a(secondsElapsed);
                        if (LevelScene.this.trapTouched && !LevelScene.this.player.dying) {
                            if (LevelScene.this.player.powerState() == 0) {
                                if (LevelScene.this.music != null) {
                                    LevelScene.this.music.f();
                                }
                                LevelScene.this.handlePlayerDeath(true, false);
                            } else {
                                LevelScene.this.player.loseLife();
                                LevelScene.onLifeLost();
                            }
                        }
                    }

                    @Override
                    public final void onFallOut() {
                        // Falling out of the map parks the body at y -12.5 and ends the run
                        // without the throw animation, since showGameOver is false.
                        LevelScene.this.player.body.setTransform(LevelScene.this.player.body.getPosition().x, -12.5f, 0.0f);
                        LevelScene.this.handlePlayerDeath(false, false);
                    }
                };
                // Resuming from a checkpoint: lives become 2, the body moves to the saved position
                // and the sprite to that position times 32. camera.a gets the player's z() minus
                // 600 first, then the jump is ended and the saved score restored.
                if (this.resources.checkpointReached) {
                    this.player.lives = 2;
                    Body playerBody = this.player.body;
                    float checkpointX = this.resources.checkpointX;
                    float checkpointY = this.resources.checkpointY;
                    playerBody.setTransform(new com.badlogic.gdx.math.Vector2(checkpointX, checkpointY), 0.0f);
                    this.player.b(this.player.body.getPosition().x * 32.0f, this.player.body.getPosition().y * 32.0f);
                    this.camera.a(this.player.z() - 600.0f, this.levelEndX, this.tiledMap.b * this.tiledMap.d);
                    this.player.endJump();
                    this.score = this.resources.savedScore;
                    this.scoreText.a(this.resources.activity.getString(R.string.score) + "\n" + this.score);
                }
                GameContext.getInstance().levelIntroScene.b(this.camera.b());
                continue;
            }
            // Trampolines get a static body as wide as the sprite's B() and three fifths of its
            // D(), centred at the sprite's A() + 10. The body is tagged "physics", so bullets hop
            // off it as they do off ground. The sprite itself sits 32 below the flipped object y.
            if (currentLayer.a.equals("trampoline")) {
                for (org.andengine.d.b.d trampolineObject : layerObjects) {
                    float trampolineX = trampolineObject.a;
                    float trampolineY = 704 - trampolineObject.b - 32;
                    BodySprite trampolineSprite = new ApproachTrigger(this, trampolineX, trampolineY,
                        this.resources.trampolineRegion, this.vertexBufferManager);
                    Body trampolineBody = org.andengine.d.a.a.d.a(this.physicsWorld, trampolineSprite.z(), trampolineSprite.A() + 10.0f,
                        trampolineSprite.B(), trampolineSprite.D() / 5.0f * 3.0f,
                        BodyDef.BodyType.StaticBody, groundFixture);
                    trampolineBody.setUserData("physics");
                    trampolineSprite.body = trampolineBody;
                    this.c(trampolineSprite);
                }
                continue;
            }
            // Traps are sensors. setSensor(true) is applied after creation, the contact listener
            // sets trapTouched for the player, and the Player subclass deals the damage.
            if (currentLayer.a.equals("trap")) {
                for (org.andengine.d.b.d trapObject : layerObjects) {
                    // Sensor only, detected in the contact listener
                    Body trapSensorBody = org.andengine.d.a.a.d.a(this.physicsWorld, trapObject.a + trapObject.c / 2, 704 - trapObject.b - trapObject.d / 2,
                        trapObject.c, trapObject.d, BodyDef.BodyType.StaticBody, trapFixture);
                    trapSensorBody.setUserData("trap");
                    trapSensorBody.getFixtureList().get(0).setSensor(true);
                }
                continue;
            }
            // Speed comes from the first property parsed as a float, 12.5 without one; a
            // non-numeric value throws. The rider is carried by the change in the platform's z()
            // since lastX, which is stored at the end of the previous a() update. Carrying happens
            // only when the player overlaps, is alive, is not walking, and passes the A() - D() /
            // 2 + platform D() / 2 + 5 test against the platform's A().
            if (currentLayer.a.equals("platform_horizontal")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = platformObject.e;
                    // Default platform speed if no speed property is set
                    float platformSpeed = 12.5f;
                    if (properties.size() != 0) {
                        platformSpeed = Float.parseFloat(properties.get(0).a);
                    }
                    float platformX = platformObject.a + platformObject.c / 2;
                    float platformY = 704 - platformObject.b - platformObject.d / 2;
                    PlatformEnemy horizontalPlatform = new PlatformEnemy(platformX, platformY,
                        this.resources.platformRegion, this.vertexBufferManager,
                        this.physicsWorld, BodyDef.BodyType.KinematicBody, platformFixture,
                        this.camera, 0, this.player, platformSpeed, this.levelIndex) {
                        float lastX = z();

                        @Override
                        public final void onPlayerContact() {
                            if (LevelScene.this.player.a(this) && !LevelScene.this.player.walkHeld
                                && LevelScene.this.player.A() - LevelScene.this.player.D() / 2.0f + this.D() / 2.0f + 5.0f > this.A()
                                && !LevelScene.this.player.dead) {
                                // Carry the player along with the platform
                                LevelScene.this.player.b(LevelScene.this.player.z() + (this.z() - this.lastX));
                                LevelScene.this.player.body.setTransform(new com.badlogic.gdx.math.Vector2(LevelScene.this.player.z() / 32.0f,
                                    LevelScene.this.player.A() / 32.0f), 0.0f);
                            }
                        }

                        @Override
                        protected final void a(float secondsElapsed) {
                            super.a(secondsElapsed);
                            this.lastX = this.z();
                        }
                    };
                    horizontalPlatform.b(2);
                    this.c(horizontalPlatform);
                }
                continue;
            }
            // Default speed 18. While a grounded player overlaps it and its body moves toward
            // negative y, both bodies are set once to y velocity -speed. riderPushed is cleared as
            // soon as the player is off, so the next ride pushes again.
            if (currentLayer.a.equals("platform_vertical")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    org.andengine.d.b.i<org.andengine.d.b.g> properties = platformObject.e;
                    // Default platform speed if no speed property is set
                    float platformSpeed = 18.0f;
                    if (properties.size() != 0) {
                        platformSpeed = Float.parseFloat(properties.get(0).a);
                    }
                    float platformX = platformObject.a + platformObject.c / 2;
                    float platformY = 704 - platformObject.b - platformObject.d / 2;
                    PlatformEnemy verticalPlatform = new PlatformEnemy(platformX, platformY,
                        this.resources.platformRegion, this.vertexBufferManager,
                        this.physicsWorld, BodyDef.BodyType.KinematicBody, platformFixture,
                        this.camera, 1, this.player, platformSpeed, this.levelIndex) {
                        boolean riderPushed = false;

                        @Override
                        public final void onPlayerContact() {
                            if (LevelScene.this.player.a(this) && LevelScene.this.player.grounded && !LevelScene.this.player.dead) {
                                if (!this.riderPushed && this.platformBody.getLinearVelocity().y < 0.0f) {
                                    LevelScene.this.player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -this.speed));
                                    this.platformBody.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -this.speed));
                                    this.riderPushed = true;
                                }
                            } else {
                                this.riderPushed = false;
                            }
                        }
                    };
                    verticalPlatform.b(2);
                    this.c(verticalPlatform);
                }
                continue;
            }
            if (currentLayer.a.equals("platform_vertical_multiple")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    // PlatformGroupFactory turns one map object into several pieces, and each
                    // piece is attached with b(2).
                    PlatformGroupFactory platformFactory = new PlatformGroupFactory();
                    PlatformPiece[] platformPieces = platformFactory.create(platformObject, this.resources.platformRegion,
                        this.vertexBufferManager, this.physicsWorld, platformFixture, this.camera, this.player, this.levelIndex);
                    for (int i = 0; i < platformPieces.length; i++) {
                        platformPieces[i].b(2);
                        this.c(platformPieces[i]);
                    }
                }
                continue;
            }
            // Zigzag platforms combine both rider rules. They carry the rider like horizontal
            // platforms. While horizontalPhase is false, they also give a grounded rider a
            // one-time y velocity of -6 when the platform moves toward negative y.
            if (currentLayer.a.equals("platform_zigzag")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    float platformX = platformObject.c / 2 + platformObject.a;
                    ZigzagPlatform zigzagPlatform = new ZigzagPlatform(platformX,
                        this.resources.platformRegion, this.vertexBufferManager, this.physicsWorld,
                        BodyDef.BodyType.KinematicBody, platformFixture, this.camera,
                        this.player, this.levelIndex) {
                        boolean riderPushed = false;
                        float lastX = z();

                        @Override
                        public final void onPlayerContact() {
                            if (LevelScene.this.player.a(this) && !LevelScene.this.player.walkHeld
                                && LevelScene.this.player.A() - LevelScene.this.player.D() / 2.0f + this.D() / 2.0f + 5.0f > this.A()
                                && !LevelScene.this.player.dead) {
                                LevelScene.this.player.b(LevelScene.this.player.z() + (this.z() - this.lastX));
                                LevelScene.this.player.body.setTransform(new com.badlogic.gdx.math.Vector2(LevelScene.this.player.z() / 32.0f,
                                    LevelScene.this.player.A() / 32.0f), 0.0f);
                            }
                            if (!this.horizontalPhase && LevelScene.this.player.a(this) && LevelScene.this.player.grounded
                                && !LevelScene.this.player.dead) {
                                if (!this.riderPushed && this.platformBody.getLinearVelocity().y < 0.0f) {
                                    LevelScene.this.player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -6.0f));
                                    this.riderPushed = true;
                                }
                            } else {
                                this.riderPushed = false;
                            }
                        }

                        @Override
                        protected final void a(float secondsElapsed) {
                            super.a(secondsElapsed);
                            this.lastX = this.z();
                        }
                    };
                    zigzagPlatform.b(2);
                    this.c(zigzagPlatform);
                }
                continue;
            }
            // Gravity platforms keep their behaviour in GravityPlatform, which receives this
            // level.
            if (currentLayer.a.equals("platform_gravity")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    float platformX = platformObject.a + platformObject.c / 2;
                    float platformY = 704 - platformObject.b - platformObject.d / 2;
                    PlatformEnemy gravityPlatform = new GravityPlatform(this, platformX, platformY,
                        this.resources.platformRegion, this.vertexBufferManager, this.physicsWorld,
                        BodyDef.BodyType.KinematicBody, platformFixture, this.camera,
                        this.player, this.levelIndex);
                    gravityPlatform.b(2);
                    this.c(gravityPlatform);
                }
                continue;
            }
            // Motor platforms are dynamic bodies built with motorFixture; any overlap with the
            // player calls R().
            if (currentLayer.a.equals("platform_motor")) {
                for (org.andengine.d.b.d platformObject : layerObjects) {
                    float platformX = platformObject.a + platformObject.c / 2;
                    float platformY = 704 - platformObject.b - platformObject.d / 2;
                    MotorPlatform motorPlatform = new MotorPlatform(platformX, platformY,
                        this.resources.platformRegion, this.vertexBufferManager, this.physicsWorld,
                        BodyDef.BodyType.DynamicBody, motorFixture, this.camera,
                        this.player, this.levelIndex) {
                        @Override
                        public final void onPlayerContact() {
                            if (LevelScene.this.player.a(this)) {
                                this.R();
                            }
                        }
                    };
                    motorPlatform.b(2);
                    this.c(motorPlatform);
                }
                continue;
            }
            // Big motor platforms are kinematic and carry the rider with the same rule as
            // horizontal platforms.
            if (currentLayer.a.equals("platform_motor_big")) {
                for (org.andengine.d.b.d motorBigObject : layerObjects) {
                    float platformX = motorBigObject.a + motorBigObject.c / 2;
                    float platformY = 704 - motorBigObject.b - motorBigObject.d / 2;
                    this.c(new BigMotorPlatform(platformX, platformY,
                        this.resources.platformRegion, this.vertexBufferManager, this.physicsWorld,
                        BodyDef.BodyType.KinematicBody, platformFixture, this.camera,
                        this.player, this, this.levelIndex) {
                        boolean riderPushed = false;
                        float lastX = z();

                        @Override
                        public final void onPlayerContact() {
                            if (LevelScene.this.player.a(this) && !LevelScene.this.player.walkHeld
                                && LevelScene.this.player.A() - LevelScene.this.player.D() / 2.0f + this.D() / 2.0f + 5.0f > this.A()
                                && !LevelScene.this.player.dead) {
                                LevelScene.this.player.b(LevelScene.this.player.z() + (this.z() - this.lastX));
                                LevelScene.this.player.body.setTransform(new com.badlogic.gdx.math.Vector2(LevelScene.this.player.z() / 32.0f,
                                    LevelScene.this.player.A() / 32.0f), 0.0f);
                            }
                        }

                        @Override
                        protected final void a(float secondsElapsed) {
                            super.a(secondsElapsed);
                            this.lastX = this.z();
                        }
                    });
                }
            }
        }
        // Once every layer is read, the player is attached and the keyboard bullet count is loaded
        // from preferences.
        this.player.b(3);
        this.c(this.player);
        this.bullets = this.levelPrefs.getInt("bullets", 0);
    }

    // -- Enemy spawning --

    private void spawnEnemy(org.andengine.d.b.d enemyObject, String enemyName) {
        // Each call first adds 100 to levelPoints, then creates the named enemy. fblock, chain,
        // chain2, fireball and saw take the 100 back, snowman adds another 100 and skeleton adds
        // 7000. An unknown name creates nothing but keeps its 100. Most enemies share one pattern:
        // on each updateBehavior they pass their own contactBlocked flag to resolveEnemyContact
        // and set it from the result, then test every active bullet against themselves.
        this.levelPoints += 100;
        if (enemyName.equals("worm")) {
            WormEnemy worm = new WormEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.wormRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    // HIT_PLAYER and BLOCK both block further effects until the overlap ends and
                    // CLEAR comes back. UNCHANGED falls to default and keeps the flag. Worms pass
                    // stompable true.
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            // Before onHit, phase gets the signed gap player.z() - z(), truncated
                            // to int; a player at 300 and a worm at 420 give -120. The bullet is
                            // then deactivated, which returns it to the pool.
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            worm.b(2);
            this.c(worm);
        } else if (enemyName.equals("snail")) {
            SnailEnemy snail = new SnailEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.snailRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;
                boolean hurt = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            snail.b(2);
            this.c(snail);
        } else if (enemyName.equals("turtle")) {
            // Turtles absorb bullets: a hit only deactivates the bullet and never calls onHit, so
            // they can be harmed only through resolveEnemyContact.
            TurtleEnemy turtle = new TurtleEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.turtleRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;
                boolean hurt = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            turtle.b(2);
            this.c(turtle);
        } else if (enemyName.equals("hedgehog")) {
            // Hedgehogs pass stompable false, so landing on one does not count as a stomp, and
            // they absorb bullets like turtles.
            RollingBall hedgehog = new RollingBall(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.hedgehogRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            hedgehog.b(2);
            this.c(hedgehog);
        } else if (enemyName.equals("fblock")) {
            this.levelPoints -= 100;
            // Falling blocks are not stompable and absorb bullets.
            DroppingPlatform fallingBlock = new DroppingPlatform(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.fblockRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            fallingBlock.b(2);
            this.c(fallingBlock);
        } else if (enemyName.equals("ffish")) {
            // Flying fish check bullets in onFrame, after super.onFrame, instead of in
            // updateBehavior, and set activated before onHit.
            ElevatorEnemy flyingFish = new ElevatorEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.flyingFishRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void onFrame() {
                    super.onFrame();
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.activated = true;
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                }
            };
            flyingFish.b(2);
            this.c(flyingFish);
        } else if (enemyName.equals("sea_bomb")) {
            // Sea bombs are not stompable. A bullet hit adds 100 score before onHit.
            MovingPlatform seaBomb = new MovingPlatform(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.bombRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            // The bomb explodes when it hurts the player
                            this.onHit();
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            LevelScene.this.addScore(100);
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            seaBomb.b(2);
            this.c(seaBomb);
        } else if (enemyName.equals("sea_fish")) {
            ScrollingHazard seaFish = new ScrollingHazard(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.seaFishRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            seaFish.b(2);
            this.c(seaFish);
        } else if (enemyName.equals("crab")) {
            // Crabs cannot be stomped but can be shot.
            SpikeEnemy crab = new SpikeEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.crabRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            crab.b(2);
            this.c(crab);
        } else if (enemyName.equals("octopus")) {
            // Octopuses use octopusFixture; they are not stompable and can be shot.
            JumpingEnemy octopus = new JumpingEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.octopusRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, octopusFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            octopus.b(2);
            this.c(octopus);
        } else if (enemyName.equals("spider")) {
            // Spiders are stompable kinematic bodies. Their thread, this.thread, is checked
            // separately below. Bullets can hit either the spider or, once phase is above 1, the
            // thread, and each hit scores 100.
            SpiderEnemy spider = new SpiderEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.spiderRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, enemyFixture, this.camera, false) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    // The thread hurts the player once the spider has lowered itself
                    if (LevelScene.this.player.a(this.thread) && Math.abs(LevelScene.this.player.z() - this.z()) < 10.0f && this.phase > 1) {
                        // The thread counts only when the player overlaps it with a z() within 10
                        // of the spider's and phase is above 1. Star power destroys the spider for
                        // 100 score. Otherwise a player who is not dying makes the spider's onHit
                        // run and is hurt as by any enemy. Both cases set contactBlocked.
                        if (LevelScene.this.player.starPower) {
                            this.onHit();
                            this.contactBlocked = true;
                            LevelScene.this.addScore(100);
                        } else if (!LevelScene.this.player.dying) {
                            this.onHit();
                            if (LevelScene.this.player.powerState() == 0) {
                                if (LevelScene.this.music != null) {
                                    LevelScene.this.music.f();
                                }
                                LevelScene.this.handlePlayerDeath(true, false);
                            } else {
                                LevelScene.onLifeLost();
                                LevelScene.this.player.loseLife();
                            }
                            this.contactBlocked = true;
                        }
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && (this.a(LevelScene.this.playerBullets.get(i))
                            || this.phase > 1 && this.thread.a(LevelScene.this.playerBullets.get(i)))) {
                            LevelScene.this.addScore(100);
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            spider.b(2);
            this.c(spider);
        } else if (enemyName.equals("spider_white")) {
            // Same rules as the spider above; the only difference is the final constructor
            // argument, true.
            SpiderEnemy whiteSpider = new SpiderEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.spiderRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, enemyFixture, this.camera, true) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    if (LevelScene.this.player.a(this.thread) && Math.abs(LevelScene.this.player.z() - this.z()) < 10.0f && this.phase > 1) {
                        if (LevelScene.this.player.starPower) {
                            this.onHit();
                            this.contactBlocked = true;
                            LevelScene.this.addScore(100);
                        } else if (!LevelScene.this.player.dying) {
                            this.onHit();
                            if (LevelScene.this.player.powerState() == 0) {
                                if (LevelScene.this.music != null) {
                                    LevelScene.this.music.f();
                                }
                                LevelScene.this.handlePlayerDeath(true, false);
                            } else {
                                LevelScene.onLifeLost();
                                LevelScene.this.player.loseLife();
                            }
                            this.contactBlocked = true;
                        }
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && (this.a(LevelScene.this.playerBullets.get(i))
                            || this.phase > 1 && this.thread.a(LevelScene.this.playerBullets.get(i)))) {
                            LevelScene.this.addScore(100);
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            whiteSpider.b(2);
            this.c(whiteSpider);
        } else if (enemyName.equals("bird")) {
            // Birds are stompable kinematic bodies; their droppings are separate enemies created
            // by the repeating handler below.
            final BirdEnemy bird = new BirdEnemy(enemyObject.a - this.B() / 2.0f, 704 - enemyObject.b - this.D() / 2.0f,
                this.resources.birdRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            // Every 4 seconds the bird plays its drop animation and releases a dropping
            bird.a(new org.andengine.b.b.b.b(4.0f, true, new org.andengine.b.b.b.a_2() {
                @Override
                public final void a(org.andengine.b.b.b.b timerHandler) {
                    if (bird.activated && !bird.dead) {
                        // Only an activated, living bird drops. frameDurations go to aG.a with 3,
                        // and dropListener is set. When the listener's c() is called, it steps aM
                        // back by 4, restarts a four-entry frame list and spawns the dropping.
                        long[] frameDurations = {0L, 0L, 0L, 0L, 100L, 100L, 100L, 100L};
                        org.andengine.c.e.a_2 birdSprite = bird;
                        org.andengine.c.e.a_2.a_3 dropListener = new org.andengine.c.e.a_2.a_3() {
                            @Override
                            public final void a() {
                            }

                            @Override
                            public final void b() {
                            }

                            @Override
                            public final void a(int i) {
                            }

                            @Override
                            public final void c() {
                                long[] flyDurations = {100L, 100L, 100L, 100L};
                                bird.aM = bird.aM - 4;
                                bird.a(flyDurations, null);
                                // The dropping starts below the bird by a third of its D() and is
                                // built with chainFixture; it is not stompable, and a bullet
                                // destroys it for 100 score. It gets d(true) when bird.X() is
                                // true. The bird sound's e() is called only while bird.a(camera)
                                // is false.
                                FallingEnemy dropping = new FallingEnemy(bird.z(), bird.A() - bird.D() / 3.0f,
                                    LevelScene.this.resources.dropRegion, LevelScene.this.vertexBufferManager, LevelScene.this.physicsWorld,
                                    BodyDef.BodyType.KinematicBody, LevelScene.chainFixture, LevelScene.this.camera) {
                                    boolean contactBlocked = false;

                                    @Override
                                    public final void updateBehavior() {
                                        switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                                            case ContactResult.CLEAR:
                                                this.contactBlocked = false;
                                                break;
                                            case ContactResult.HIT_PLAYER:
                                                this.contactBlocked = true;
                                                break;
                                            case ContactResult.BLOCK:
                                                this.contactBlocked = true;
                                                break;
                                            default:
                                                break;
                                        }
                                        for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                                            if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                                                && this.a(LevelScene.this.playerBullets.get(i))) {
                                                LevelScene.this.addScore(100);
                                                this.onHit();
                                                LevelScene.this.playerBullets.get(i).deactivate();
                                            }
                                        }
                                    }
                                };
                                if (bird.X()) {
                                    dropping.d(true);
                                }
                                if (!bird.a(LevelScene.this.camera) && LevelScene.this.resources.birdSound != null) {
                                    LevelScene.this.resources.birdSound.e();
                                }
                                LevelScene.this.c(dropping);
                            }
                        };
                        birdSprite.aG.a(frameDurations, 3);
                        birdSprite.a(dropListener);
                    }
                }
            }));
            bird.b(2);
            this.c(bird);
        } else if (enemyName.equals("vbird")) {
            // Stompable, and shot like the worm.
            VBirdEnemy vbird = new VBirdEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.vbirdRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            vbird.b(2);
            this.c(vbird);
        } else if (enemyName.equals("bee")) {
            BeeEnemy bee = new BeeEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.beeRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.KinematicBody, fishFixture, this.camera, this) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            // A shot bee has R() called and its body pinned to its sprite, then
                            // switched to dynamic before onHit, so gravity acts on it from then
                            // on.
                            this.R();
                            this.body.setTransform(this.z() / 32.0f, this.A() / 32.0f, 0.0f);
                            this.body.setType(BodyDef.BodyType.DynamicBody);
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            bee.b(2);
            this.c(bee);
        } else if (enemyName.equals("frog")) {
            // Frogs use frogFixture, receive this level in their constructor, and are stompable.
            ChaserEnemy frog = new ChaserEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.frogRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, frogFixture, this.camera, this) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, true)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            this.phase = (int) (LevelScene.this.player.z() - this.z());
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            frog.b(2);
            this.c(frog);
        } else if (enemyName.equals("chain")) {
            this.levelPoints -= 100;
            // Chains use no contactBlocked flag. On each onTrigger they hurt a player whose hitbox
            // they overlap, unless this.a(camera) is true, the player has star power, or the
            // player is dying. At powerState() 0 the player dies; otherwise onLifeLost and
            // loseLife run.
            LaunchingEnemy chain = new LaunchingEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.chainRegion, this.vertexBufferManager, this.camera, true) {
                @Override
                public final void onTrigger() {
                    if (!this.a(LevelScene.this.camera) && this.a(LevelScene.this.player.hitbox) && !LevelScene.this.player.starPower && !LevelScene.this.player.dying) {
                        if (LevelScene.this.player.powerState() == 0) {
                            if (LevelScene.this.music != null) {
                                LevelScene.this.music.f();
                            }
                            LevelScene.this.handlePlayerDeath(true, false);
                        } else {
                            LevelScene.onLifeLost();
                            LevelScene.this.player.loseLife();
                        }
                    }
                }
            };
            chain.b(2);
            this.c(chain);
        } else if (enemyName.equals("chain2")) {
            this.levelPoints -= 100;
            // Same as chain, with chain2Region and a final constructor argument of false.
            LaunchingEnemy chain = new LaunchingEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.chain2Region, this.vertexBufferManager, this.camera, false) {
                @Override
                public final void onTrigger() {
                    if (!this.a(LevelScene.this.camera) && this.a(LevelScene.this.player.hitbox) && !LevelScene.this.player.starPower && !LevelScene.this.player.dying) {
                        if (LevelScene.this.player.powerState() == 0) {
                            if (LevelScene.this.music != null) {
                                LevelScene.this.music.f();
                            }
                            LevelScene.this.handlePlayerDeath(true, false);
                        } else {
                            LevelScene.onLifeLost();
                            LevelScene.this.player.loseLife();
                        }
                    }
                }
            };
            chain.b(2);
            this.c(chain);
        } else if (enemyName.equals("fireball")) {
            this.levelPoints -= 100;
            // Fireballs also require z() values closer than 0.8 of their B(); with B() 40, the gap
            // must be under 32.
            HazardBase fireball = new HazardBase(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.fireballRegion, this.vertexBufferManager, this.camera) {
                @Override
                public final void onTrigger() {
                    if (!this.a(LevelScene.this.camera) && this.a(LevelScene.this.player) && Math.abs(LevelScene.this.player.z() - this.z()) < this.B() * 0.8f
                        && !LevelScene.this.player.starPower && !LevelScene.this.player.dying) {
                        if (LevelScene.this.player.powerState() == 0) {
                            if (LevelScene.this.music != null) {
                                LevelScene.this.music.f();
                            }
                            LevelScene.this.handlePlayerDeath(true, false);
                        } else {
                            LevelScene.onLifeLost();
                            LevelScene.this.player.loseLife();
                        }
                    }
                }
            };
            fireball.b(2);
            this.c(fireball);
        } else if (enemyName.equals("saw")) {
            this.levelPoints -= 100;
            // Saws are static, attached to sceneryLayer rather than the scene, and are not tested
            // against bullets.
            FixedPlatform saw = new FixedPlatform(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.sawRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.StaticBody, enemyFixture, this.camera) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                }
            };
            saw.b(2);
            this.sceneryLayer.c(saw);
        } else if (enemyName.equals("cactus")) {
            // Cacti are static and attached to sceneryLayer. With playsHitSound false, the bullet
            // handler calls e() on cactusSound itself before scoring 100.
            PendulumEnemy cactus = new PendulumEnemy(enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.cactusRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.StaticBody, enemyFixture, this.camera, this) {
                boolean contactBlocked = false;

                @Override
                public final void updateBehavior() {
                    switch (LevelScene.resolveEnemyContact(LevelScene.this, LevelScene.this.player, this, this.contactBlocked, false)) {
                        case ContactResult.CLEAR:
                            this.contactBlocked = false;
                            break;
                        case ContactResult.HIT_PLAYER:
                            this.contactBlocked = true;
                            break;
                        case ContactResult.BLOCK:
                            this.contactBlocked = true;
                            break;
                        default:
                            break;
                    }
                    for (int i = 0; i < LevelScene.this.playerBullets.size(); i++) {
                        if (!this.dead && LevelScene.this.playerBullets.get(i).body.isActive()
                            && this.a(LevelScene.this.playerBullets.get(i))) {
                            if (LevelScene.this.resources.cactusSound != null) {
                                LevelScene.this.resources.cactusSound.e();
                            }
                            LevelScene.this.addScore(100);
                            this.onHit();
                            LevelScene.this.playerBullets.get(i).deactivate();
                        }
                    }
                }
            };
            cactus.playsHitSound = false;
            this.sceneryLayer.c(cactus);
        } else if (enemyName.equals("skeleton")) {
            this.levelPoints += 7000;
            // The boss number is the object's second property, so a skeleton object needs at least
            // two properties. It is passed to BossDefeatedBody twice.
            int bossNumber = Integer.parseInt(enemyObject.e.get(1).a);
            Boss boss = new BossDefeatedBody(this, enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.skeletonRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.DynamicBody, enemyFixture, this.camera, bossNumber, this.player, this, bossNumber);
            boss.b(2);
            this.c(boss);
        } else if (enemyName.equals("snowman")) {
            this.levelPoints += 100;
            // Snowmen are built as PatrolEnemyBody with groundFixture and add 200 to levelPoints
            // in total.
            TimedPlatform snowman = new PatrolEnemyBody(this, enemyObject.a + enemyObject.c / 2, 704 - enemyObject.b - enemyObject.d / 2,
                this.resources.snowmanRegion, this.vertexBufferManager, this.physicsWorld,
                BodyDef.BodyType.StaticBody, groundFixture, this.camera, this.player, this);
            snowman.b(2);
            this.c(snowman);
        }
    }

    /**
     * Runs the death sequence once; the dead check makes later calls return at once. It resets
     * bullets and playerState to 0 in preferences, turns every fixture of the player into a sensor
     * and switches the body off. With showGameOver, the body is switched back on after 0.8f and
     * given an impulse, and GameOverScene opens after 2.5f. Otherwise GameOverScene opens after
     * 1.5f with no impulse. ranOutOfTime selects the timeout text over the game-over text.
     */
    void handlePlayerDeath(boolean showGameOver, final boolean ranOutOfTime) {
        if (!this.player.dead) {
            if (resources.cloudSaveSession != null) {
                resources.cloudSaveSession.f();
            }
            player.swimming = false;
            Player deadPlayer = player;
            deadPlayer.lives = 0;
            deadPlayer.dead = true;
            resources.camera.p = null;
            if (music != null) {
                music.f();
            }
            if (resources.gameOverSound != null) {
                resources.gameOverSound.e();
            }
            hudScene.c(-1000.0f);
            levelPrefs.edit().putInt("bullets", 0).commit();
            levelPrefs.edit().putInt("playerState", 0).commit();
            player.body.setLinearVelocity(0.0f, 0.0f);
            // direction is -1 when player.X() is true and 1 otherwise, so 1 gives an impulse of
            // (-30, 40). Because the fixtures are sensors, the reactivated body passes through the
            // ground.
            int deathDirection = player.X() ? -1 : 1;
            player.dying = true;
            for (int j = 0; j < player.body.getFixtureList().size; j++) {
                player.body.getFixtureList().get(j).setSensor(true);
            }
            player.body.setActive(false);
            if (player.powerLevel == 2) {
                player.d(23);
            } else {
                player.d(22);
            }
            if (showGameOver) {
                // Throw the body up and away before the game over screen
                a(new org.andengine.b.b.b.b(0.8f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public final void a(org.andengine.b.b.b.b timerHandler) {
                        player.body.setActive(true);
                        player.body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(-30.0f * deathDirection, 40.0f), player.body.getWorldCenter(), true);
                    }
                }));
                a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public final void a(org.andengine.b.b.b.b timerHandler) {
                        String reason = resources.activity.getString(R.string.gameover);
                        String text = ranOutOfTime ? resources.activity.getString(R.string.timeout) : reason;
                        LevelScene.this.a(new GameOverScene(camera, resources, vertexBufferManager, LevelScene.this, engine, levelIndex, text),
                            false, true, true);
                    }
                }));
            } else {
                a(new org.andengine.b.b.b.b(1.5f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public final void a(org.andengine.b.b.b.b timerHandler) {
                        String reason = resources.activity.getString(R.string.gameover);
                        String text = ranOutOfTime ? resources.activity.getString(R.string.timeout) : reason;
                        LevelScene.this.a(new GameOverScene(camera, resources, vertexBufferManager, LevelScene.this, engine, levelIndex, text),
                            false, true, true);
                    }
                }));
            }
        }
    }

    /**
     * Reverses sendPlayerBehindMap: the map gets b(0) and the player b(3), the value loadLevel
     * gives it when attaching, followed by P().
     */
    public final void bringPlayerToFront() {
        tiledMap.b(0);
        player.b(3);
        P();
    }

    /**
     * Called before both warp moves. It gives the map b(1) and the player b(0), then calls P().
     */
    public final void sendPlayerBehindMap() {
        tiledMap.b(1);
        player.b(0);
        P();
    }

    // -- Parallax background layers --

    private void createParallaxLayers() {
        // Builds the background from the parallax regions, last region first, with speeds -4.0 +
        // 0.5 × k for k = 0, 1, and so on. Three regions give -4.0 to region 2, -3.5 to region 1
        // and -3.0 to region 0. The background width is twice the map width in pixels, tiledMap.a
        // * 2 * 32. foregroundLayer is created and attached after it, before loadLevel attaches
        // the scenery layer and map.
        ParallaxBackground parallaxBackground = new ParallaxBackground(this.camera, this.tiledMap.a * 2 * 32);
        int layerIndex = this.resources.parallaxRegions.size() - 1;
        int speedModifier = 0;
        while (layerIndex >= 0) {
            org.andengine.c.e.e parallaxSprite = new org.andengine.c.e.e(600.0f, 352.0f, 1200.0f, 704.0f,
                GameContext.getInstance().parallaxRegions.get(layerIndex), this.vertexBufferManager);
            parallaxBackground.addLayer(new ParallaxBackground.ParallaxLayer(-4.0f + speedModifier * 0.5f, parallaxSprite));
            layerIndex--;
            speedModifier++;
        }
        this.c(parallaxBackground);
        this.foregroundLayer = new org.andengine.c.a_2(0.0f, 0.0f);
        this.foregroundLayer.b(false);
        this.c(this.foregroundLayer);
    }

    // -- HUD score display --

    public final void addScore(int points) {
        // The single path for scoring. It adds points, rewrites the score text, and runs o(0.5f,
        // 1.0f, 1.1f) on the text; the finish callback calls g(1.0f). Zero or negative points are
        // applied as given.
        this.score += points;
        this.scoreText.a(this.resources.activity.getString(R.string.score) + "\n" + this.score);
        this.scoreText.a(new org.andengine.c.a.o(0.5f, 1.0f, 1.1f, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object item) {
            }

            @Override
            public final void a(org.andengine.g.g.g modifier, Object item) {
                scoreText.g(1.0f);
            }
        }));
    }

    public final void animateCoins() {
        // Callers raise coins first; this method only rewrites and animates the text.
        this.coinsText.a(this.resources.activity.getString(R.string.coins) + "\n" + this.coins);
        this.coinsText.a(new org.andengine.c.a.o(0.5f, 1.0f, 1.1f, new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object item) {
            }

            @Override
            public final void a(org.andengine.g.g.g modifier, Object item) {
                coinsText.g(1.0f);
            }
        }));
    }

    public final void refreshCoinsText() {
        // Writes the same text as animateCoins, without the animation.
        this.coinsText.a(this.resources.activity.getString(R.string.coins) + "\n" + this.coins);
    }

    // The HUD shows no lives counter; nothing to refresh
    public final void refreshLives() {
    }

    /**
     * Empty hook, called from the trap, spider, chain and fireball damage paths next to loseLife.
     */
    public static void onLifeLost() {
    }

    /**
     * Empty hook, called after each shot from the touch panel.
     */
    public static void onPlayerRespawn() {
    }

    // Closes the pause menu (child scene); the menu itself puts the HUD back and resumes the music
    public final void resumeLevel() {
        this.o();
    }

    // -- Resource cleanup --

    public final void releaseLevel() {
        // Tears the level down in order: camera reset, map textures, scene unload, physics world
        // cleared by ClearPhysicsWorldTask on the UI thread, level-complete scene released and
        // dropped, bullets cleared. Any exception ends the sequence silently, so the steps after a
        // failing one do not run.
        try {
            this.disposeScene();
            GameContext.releaseTextures(this.tiledMap);
            this.resources.unloadScene(this);
            GameContext context = this.resources;
            context.activity.runOnUiThread(new com.dalnera.scene2.ClearPhysicsWorldTask(context, this.physicsWorld));
            this.levelCompleteScene.O();
            this.levelCompleteScene.N();
            this.levelCompleteScene = null;
            this.playerBullets.clear();
        } catch (Exception ignored) {
        }
    }

    /**
     * Keyboard controls: A calls setHeading(false) and walks, D calls setHeading(true) and walks,
     * Z fires. Every key returns true. A also stops walking for a cancelled event or any action
     * other than down and up; D ignores other actions.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_A) {
            if (keyEvent.isCanceled()) {
                this.player.stopWalking();
            }
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    this.player.setHeading(false);
                    this.player.startWalking();
                    break;
                case KeyEvent.ACTION_UP:
                    this.player.stopWalking();
                    break;
                default:
                    this.player.stopWalking();
                    break;
            }
        } else if (keyCode == KeyEvent.KEYCODE_D) {
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    this.player.setHeading(true);
                    this.player.startWalking();
                    break;
                case KeyEvent.ACTION_UP:
                    this.player.stopWalking();
                    break;
                default:
                    break;
            }
        } else if (keyCode == KeyEvent.KEYCODE_C) {
            keyEvent.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_Z) {
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    // Fire the first free bullet in the heading direction
                    if (this.bullets > 0) {
                        // Keyboard shots spend one of bullets and fly at x 15, or -15 when X() is
                        // true, with y velocity 3. Touch shots instead need powerLevel 2, spend
                        // nothing and fly at 25 with y velocity 0. If no pooled bullet is free,
                        // nothing fires and no bullet is spent.
                        for (int idx = 0; idx < this.playerBullets.size(); idx++) {
                            Body bulletBody = this.playerBullets.get(idx).body;
                            if (!bulletBody.isActive()) {
                                if (this.resources.shotSound != null) {
                                    this.resources.shotSound.e();
                                }
                                this.playerBullets.get(idx).b(true);
                                bulletBody.setActive(true);
                                float velocityX = 15.0f;
                                this.playerBullets.get(idx).d(false);
                                if (this.player.X()) {
                                    velocityX = -15.0f;
                                }
                                bulletBody.setTransform((this.player.z() + velocityX) / 32.0f, this.player.A() / 32.0f, 0.0f);
                                this.playerBullets.get(idx).active = true;
                                this.playerBullets.get(idx).velocityX = velocityX;
                                this.playerBullets.get(idx).aF = false;
                                this.playerBullets.get(idx).aM = 0;
                                bulletBody.setLinearVelocity(velocityX, 3.0f);
                                this.bullets--;
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    // -- Debris pool for broken blocks --

    private void createDebrisPool() {
        // Builds the four groups of four debris pieces that scatterDebris uses. Each piece is a
        // sprite parked at (-100, -100) with aM = poolLevel * 3 - 1 and a dynamic body whose
        // fixture passes 0 for both shorts. An org.andengine.d.a.a.b built from the sprite and
        // body is passed to the world. The sprite is stored as the body's user data, which
        // scatterDebris casts back.
        for (int k = 0; k < 4; k++) {
            Body[] debrisBodies = new Body[4];
            for (int j = 0; j < 4; j++) {
                org.andengine.c.e.f debrisSprite = new org.andengine.c.e.f(-100.0f, -100.0f,
                    this.resources.brickRegion, this.vertexBufferManager);
                debrisSprite.aM = this.poolLevel * 3 - 1;
                debrisSprite.b(3);
                debrisSprite.g(0.3f);
                this.c(debrisSprite);
                FixtureDef debrisFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, false, (short) 0, (short) 0);
                Body debrisBody = org.andengine.d.a.a.d.a(this.physicsWorld, debrisSprite, BodyDef.BodyType.DynamicBody, debrisFixture);
                this.physicsWorld.a(new org.andengine.d.a.a.b(debrisSprite, debrisBody));
                debrisBody.setUserData(debrisSprite);
                debrisBodies[j] = debrisBody;
            }
            this.bodyPool.add(debrisBodies);
        }
    }

    // -- Purchased power-up restoration --

    public final void restorePowerups() {
        // Applies the flags from in_app_billing_prefs once: each flag found true is acted on, then
        // immediately written back as false. A flower goes through setPowerLevel(1) before
        // setPowerLevel(2).
        if (billingPrefs.getBoolean("mushroom", false)) {
            player.setPowerLevel(1);
            billingPrefs.edit().putBoolean("mushroom", false).commit();
        }
        if (billingPrefs.getBoolean("flower", false)) {
            player.setPowerLevel(1);
            player.setPowerLevel(2);
            billingPrefs.edit().putBoolean("flower", false).commit();
        }
        if (billingPrefs.getBoolean("star", false)) {
            player.startInvincibility();
            billingPrefs.edit().putBoolean("star", false).commit();
        }
        // Revealing writes every hidden block into its four grid cells from the parallel lists,
        // shows it, activates its body and merges it with its neighbours through updateBlockBody.
        // This needs mergeBlockBodies to have run first, so that neighbouring blocks already share
        // their bodies.
        if (billingPrefs.getBoolean("hidden_block", false)) {
            this.hiddenBlocksRevealed = true;
            for (int i = 0; i < this.hiddenBlocks.size(); i++) {
                this.hiddenBlocks.get(i).b(true);
                this.hiddenBlocks.get(i).body.setActive(true);
                this.blockGrid[this.hiddenBlockRows.get(i).intValue()][this.hiddenBlockCols.get(i).intValue()] = this.hiddenBlocks.get(i);
                this.blockGrid[this.hiddenBlockRows.get(i).intValue()][this.hiddenBlockCols.get(i).intValue() + 1] = this.hiddenBlocks.get(i);
                this.blockGrid[this.hiddenBlockRows.get(i).intValue() + 1][this.hiddenBlockCols.get(i).intValue()] = this.hiddenBlocks.get(i);
                this.blockGrid[this.hiddenBlockRows.get(i).intValue() + 1][this.hiddenBlockCols.get(i).intValue() + 1] = this.hiddenBlocks.get(i);
                updateBlockBody(this.hiddenBlocks.get(i), true);
            }
            billingPrefs.edit().putBoolean("hidden_block", false).commit();
        }
    }

    /**
     * Outcome of a player/enemy contact check, returned by resolveEnemyContact.
     */
    static final class ContactResult {
        /**
         * Plain int constants rather than an enum, and callers switch on them. values() returns a
         * copy, so the array cannot be changed from outside. UNCHANGED is the only value the enemy
         * handlers take no action on.
         */
        public static final int HIT_PLAYER = 1;
        public static final int BLOCK = 2;
        public static final int CLEAR = 3;
        public static final int UNCHANGED = 4;
        private static final int[] VALUES = {HIT_PLAYER, BLOCK, CLEAR, UNCHANGED};

        public static int[] values() {
            return VALUES.clone();
        }

        protected ContactResult() {
        }
    }
}
