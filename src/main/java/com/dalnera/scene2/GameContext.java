/*
 * Holds one shared instance, created when the class loads and returned by getInstance. It carries
 * the engine, activity, camera and vertex buffer manager that init installs, the loaded texture
 * atlases, regions, fonts, sounds and music, and many public game-state fields that other classes
 * read and write directly. init has to run before callers use those four engine references, while
 * every other field starts at the default declared below. The helpers release textures or tear
 * down a scene, and most of them then request garbage collection.
 */
package com.dalnera.scene2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dalnera.GameActivity;
import com.dalnera.level.CoinScrollScene;
import com.dalnera.level.LevelScene;
import com.dalnera.level.LevelSelectScene;
import com.dalnera.level.ResultScreenData;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.d.b.m;
import org.andengine.d.b.n;
import org.andengine.opengl.d.e;

public final class GameContext
{
  /**
   * Built during class initialization, so every field default below is already set when
   * getInstance first returns it; the four engine references stay null until init runs.
   */
  private static final GameContext INSTANCE = new GameContext();
  
  public org.andengine.opengl.a.a_2 panelFont;
  public float cameraLimitX;
  public GoogleApiClient googleClient;
  public ResultScreenData levelIntroScene;
  public int savedScore;
  public org.andengine.b.a_2 engine;
  public GameActivity activity;
  public org.andengine.b.a.a_2 camera;
  public e vertexBufferManager;
  
  /**
   * Calls g() on levelSelectTexture and then requests a collection; if the field was never
   * assigned, this throws NullPointerException before System.gc() runs.
   */
  public final void releaseLevelSelect()
  {
    levelSelectTexture.g();
    System.gc();
  }
  
  public static void reset()
  {
  }
  
  /**
   * Same pattern as releaseLevelSelect, applied to buttonTexture, with the same
   * NullPointerException if that field is unset.
   */
  public final void releaseButtons()
  {
    buttonTexture.g();
    System.gc();
  }
  
  /**
   * Runs through runOnUiThread: when called on the UI thread the work happens at once, otherwise
   * it is queued and this method returns before the scene is touched, so callers must not assume
   * teardown is done on return.
   */
  public final void unloadScene(final org.andengine.c.c.e scene)
  {
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public final void run()
      {
        int i = 0;
        try {
          // scene.M() is read again on every pass, and each child gets its own try, so an
          // exception from one child skips only that child; the outer try catches a failure from
          // M() itself.
          for (; i < scene.M(); i++) {
            try {
              b_2 child = scene.c(i);
              child.N();
              child.V();
            }
            catch (Exception e) {}
          }
        } catch (Exception e) {}
        // These calls share one try, so the first exception skips every later call, including
        // System.gc(), and nothing is reported.
        try {
          scene.p();
          scene.o();
          scene.R();
          scene.Q();
          scene.O();
          scene.N();
          scene.q();
          scene.V();
          System.gc();
        } catch (Exception e) {}
      }
    });
  }
  
  /**
   * Calls g() on the d field of each tile set in tiledMap.e; an empty list does nothing, and
   * unlike the other release methods this one requests no garbage collection.
   */
  public static void releaseTextures(n tiledMap)
  {
    for (m tileSet : tiledMap.e)
      tileSet.d.g();
  }
  
  /**
   * Must run before any code reads engine, activity, camera or vertexBufferManager; a second call
   * overwrites all four.
   */
  public static void init(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, e vertexBufferManager)
  {
    INSTANCE.engine = engine;
    INSTANCE.activity = activity;
    INSTANCE.camera = camera;
    INSTANCE.vertexBufferManager = vertexBufferManager;
  }
  
  /**
   * Only replaces the reference; the previous level object is not touched.
   */
  public static void setActiveLevel(LevelScene level)
  {
    INSTANCE.activeLevel = level;
  }
  
  public boolean loaded = false;
  public boolean paused = false;
  public boolean gameOver = false;
  public int returnWorld = -1;
  public boolean soundEnabled = true;
  public boolean musicEnabled = false;
  public boolean showCongrats = false;
  public String congratsMessage = "";
  public boolean premium = false;
  public boolean rateDismissed = false;
  public boolean levelSelectOpened = false;
  public boolean levelCompleted = false;
  public boolean gameRunning = false;
  public boolean returnToMenu = false;
  public boolean bossActive = false;
  public boolean cloudSaveActive = false;
  public boolean checkpointReached = false;
  public float checkpointX;
  public float checkpointY;
  public int savedTime;
  public int currentLevel;
  public int loadedBackgroundId = 0;
  public LevelScene activeLevel;
  public LevelSelectScene levelSelectScene = null;
  public CoinScrollScene coinScrollScene = null;
  
  /**
   * Default size used until something assigns another; OptionsScene centers on half the width, so
   * 620 puts its slider range at 110 to 510.
   */
  public float screenWidth = 620.0F;
  public float screenHeight = 1000.0F;
  
  public int lives = 0;
  public boolean locked = false;
  public String playerName = "";
  public boolean bonusUnlocked = false;
  public int stage = 0;
  
  public float volume = 0.0F;
  
  public float fade = 0.0F;
  
  public static GameContext getInstance()
  {
    return INSTANCE;
  }
  
  /**
   * Package-private, unlike the other atlases, so only classes in this package can assign it, and
   * releaseLevelSelect needs it to be set.
   */
  org.andengine.opengl.c.a.a.c levelSelectTexture;
  public org.andengine.opengl.c.a.a.c buttonTexture;
  public org.andengine.opengl.c.a.a.c textureRegionBf;
  public org.andengine.opengl.c.c.b splashRegion;
  public org.andengine.opengl.c.c.c blankButtonRegion;
  public org.andengine.opengl.c.c.b backgroundRegion;
  public org.andengine.opengl.c.c.c prevButtonRegion;
  public org.andengine.opengl.c.c.b playButtonRegion;
  public org.andengine.opengl.c.c.b optionsButtonRegion;
  public org.andengine.opengl.c.c.b exitButtonRegion;
  public org.andengine.opengl.c.c.b specialLevelRegion;
  public org.andengine.opengl.c.c.c okButtonRegion;
  public org.andengine.opengl.c.c.c changeArrowRegion;
  public org.andengine.opengl.c.c.b sliderBarRegion;
  public org.andengine.opengl.c.c.c sliderKnobRegion;
  public org.andengine.opengl.c.a.a.c gameTextureAtlas;
  public org.andengine.opengl.c.a.a.c enemyTextureAtlas;
  public org.andengine.opengl.c.a.a.c controlTextureAtlas;
  public org.andengine.opengl.c.a.a.c backgroundTextureAtlas;
  public org.andengine.opengl.c.a.a.c castleTextureAtlas;
  public org.andengine.opengl.c.a.a.c bossTextureAtlas;
  public org.andengine.opengl.c.a.a.c underBonusTextureAtlas;
  public org.andengine.opengl.c.a.a.c destroyBlockTextureAtlas;
  public org.andengine.opengl.c.c.c resetButtonRegion;
  public org.andengine.opengl.c.c.c starsRegion;
  public org.andengine.opengl.c.c.c questionRegion;
  public org.andengine.opengl.c.c.c brickRegion;
  public org.andengine.opengl.c.c.c standBlockRegion;
  public org.andengine.opengl.c.c.b mushroomRegion;
  public org.andengine.opengl.c.c.b balloonRegion;
  public org.andengine.opengl.c.c.b waterRegion;
  public org.andengine.opengl.c.c.b platformCircleRegion;
  public org.andengine.opengl.c.c.b swimBubbleRegion;
  public org.andengine.opengl.c.c.c powerUpRegion;
  public org.andengine.opengl.c.c.b finishRegion;
  public org.andengine.opengl.c.c.c bstarRegion;
  public org.andengine.opengl.c.c.c coinRegion;
  public org.andengine.opengl.c.c.c diamondRegion;
  public org.andengine.opengl.c.c.c flameBulletRegion;
  public org.andengine.opengl.c.c.c cloudRegion;
  public org.andengine.opengl.c.c.c movingPlatformRegion;
  public org.andengine.opengl.c.c.c platformRegion;
  public org.andengine.opengl.c.c.c plusCoinsButtonRegion;
  public org.andengine.opengl.c.c.c resumeRegion;
  public org.andengine.opengl.c.c.c restartRegion;
  public org.andengine.opengl.c.c.c selectLevelButtonRegion;
  public org.andengine.opengl.c.c.c starRegion;
  public org.andengine.opengl.c.c.c trampolineRegion;
  public org.andengine.opengl.c.c.c wormRegion;
  public org.andengine.opengl.c.c.c patrolProjectileRegion;
  public org.andengine.opengl.c.c.c dropRegion;
  public org.andengine.opengl.c.c.b dPadRegion;
  public org.andengine.opengl.c.c.b chainRegion;
  public org.andengine.opengl.c.c.c frogRegion;
  public org.andengine.opengl.c.c.c spiderRegion;
  public org.andengine.opengl.c.c.c snowmanRegion;
  public org.andengine.opengl.c.c.c fblockRegion;
  public org.andengine.opengl.c.c.c flyingFishRegion;
  public org.andengine.opengl.c.c.c snailRegion;
  public org.andengine.opengl.c.c.c vbirdRegion;
  public org.andengine.opengl.c.c.c bombRegion;
  
  public org.andengine.opengl.c.c.c seaFishRegion;
  public org.andengine.opengl.c.c.c crabRegion;
  public org.andengine.opengl.c.c.c octopusRegion;
  public org.andengine.opengl.c.c.c beeRegion;
  public org.andengine.opengl.c.c.c hedgehogRegion;
  
  public org.andengine.opengl.c.c.c turtleRegion;
  public org.andengine.opengl.c.c.c birdRegion;
  public org.andengine.opengl.c.c.c jumpArrowRegion;
  public org.andengine.opengl.c.c.c downButtonRegion;
  public org.andengine.opengl.c.c.c shotButtonRegion;
  public org.andengine.opengl.c.c.c dPadButtonRegion;
  public org.andengine.opengl.c.c.c playerRegion;
  public org.andengine.opengl.c.c.c pauseRegion;
  public org.andengine.opengl.c.c.c arrowRegion;
  public org.andengine.opengl.c.c.b chain2Region;
  public org.andengine.opengl.c.c.b castleRegion;
  public org.andengine.opengl.c.c.c bossProjectileRegion;
  public org.andengine.opengl.c.a.a.a_2 textureBd;
  public org.andengine.opengl.c.c.c cactusRegion;
  public org.andengine.opengl.c.c.c sawRegion;
  public org.andengine.opengl.c.c.c poleRegion;
  public org.andengine.opengl.c.c.c fireballRegion;
  public org.andengine.opengl.c.c.c skeletonRegion;
  public org.andengine.opengl.c.c.b skyRegion;
  public org.andengine.opengl.c.c.c nextRegion;
  public org.andengine.opengl.c.c.c cancelButtonRegion;
  public org.andengine.opengl.c.a.a.c textureRegionBq;
  public org.andengine.opengl.c.c.b regionBr;
  public org.andengine.opengl.c.c.b regionBs;
  public org.andengine.opengl.a.a_2 font;
  public org.andengine.opengl.a.a_2 scoreFont;
  public org.andengine.opengl.a.a_2 loadingFont;
  public org.andengine.a.c.a_2 coinSound;
  public org.andengine.a.c.a_2 bumpSound;
  public org.andengine.a.c.a_2 itemSound;
  public org.andengine.a.c.a_2 mushroomSound;
  public org.andengine.a.c.a_2 balloonSound;
  public org.andengine.a.c.a_2 clickSound;
  public org.andengine.a.c.a_2 blockBreakSound;
  public org.andengine.a.c.a_2 hurtSound;
  public org.andengine.a.c.a_2 kickSound;
  public org.andengine.a.c.a_2 hitSound;
  public org.andengine.a.c.a_2 wallBumpSound;
  public org.andengine.a.c.a_2 landingSound;
  public org.andengine.a.c.a_2 elevatorSound;
  public org.andengine.a.c.a_2 movingPlatformHitSound;
  public org.andengine.a.c.a_2 timedPlatformHitSound;
  public org.andengine.a.c.a_2 birdSound;
  public org.andengine.a.c.a_2 cactusSound;
  public org.andengine.a.c.a_2 patrolAlertSound;
  public org.andengine.a.c.a_2 trampolineSound;
  public org.andengine.a.c.a_2 jumpSound;
  public org.andengine.a.c.a_2 launchSound;
  public org.andengine.a.c.a_2 shotSound;
  public org.andengine.a.c.a_2 pipeSound;
  public org.andengine.a.c.a_2 finishSound;
  public org.andengine.a.c.a_2 gameOverSound;
  public org.andengine.a.c.a_2 hurryUpSound;
  public org.andengine.a.c.a_2 levelEndSound;
  public org.andengine.a.c.a_2 levelCompleteSound;
  public org.andengine.a.c.a_2 powerUpSound;
  public org.andengine.a.c.a_2 buttonSound;
  /**
   * The boss sounds start null and stay null until assigned, so callers check for null before use,
   * as OptionsScene does for clickSound.
   */
  public org.andengine.a.c.a_2 boss1WalkSound = null;
  public org.andengine.a.c.a_2 boss2WalkSound = null;
  public org.andengine.a.c.a_2 boss2GroundSound = null;
  public org.andengine.a.c.a_2 boss2JumpSound = null;
  public org.andengine.a.c.a_2 boss2StartFightSound = null;
  public org.andengine.a.c.a_2 boss5Sound = null;
  public org.andengine.a.c.a_2 boss6AttackSound = null;
  public org.andengine.a.c.a_2 boss7CatchSound = null;
  public org.andengine.a.c.a_2 boss7ShotSound = null;
  
  public org.andengine.a.b.a_2 menuMusic;
  public org.andengine.a.b.a_2 levelMusic;
  public org.andengine.a.b.a_2 castleMusic;
  public org.andengine.a.b.a_2 bossMusic;
  public org.andengine.a.b.a_2 undergroundMusic;
  public org.andengine.a.b.a_2 underwaterMusic;
  public org.andengine.a.b.a_2 music;
  public org.andengine.a.b.a_2 cloudSaveSession;
  public boolean tutorialShown = false;
  public boolean adsEnabled = false;
  public org.andengine.a.c.a_2 activeSfx = null;
  
  /**
   * One Random shared by every user of the context, seeded when the singleton is constructed.
   */
  public Random random = new Random();
  
  /**
   * Starts empty; because the field is public and non-final, callers can change its contents and
   * can also replace the list itself.
   */
  public ArrayList<org.andengine.opengl.c.c.b> parallaxRegions = new ArrayList<org.andengine.opengl.c.c.b>();
  int bonusCount = 0;
}
