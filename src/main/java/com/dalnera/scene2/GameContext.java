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
  private static final GameContext INSTANCE = new GameContext();
  
  public org.andengine.opengl.a.a_2 fontBufferManager;
  public float scale;
  public GoogleApiClient googleClient;
  public ResultScreenData settings;
  public int score;
  public org.andengine.b.a_2 engine;
  public GameActivity activity;
  public org.andengine.b.a.a_2 engineOptions;
  public e vertexBufferManager;
  
  public final void releaseBackground()
  {
    backgroundTexture.g();
    System.gc();
  }
  
  public static void reset()
  {
  }
  
  public final void releaseButtons()
  {
    buttonTexture.g();
    System.gc();
  }
  
  public final void unloadScene(final org.andengine.c.c.e scene)
  {
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public final void run()
      {
        int i = 0;
        try {
          for (; i < scene.M(); i++) {
            try {
              b_2 child = scene.c(i);
              child.N();
              child.V();
            }
            catch (Exception e) {}
          }
        } catch (Exception e) {}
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
  
  public static void releaseTextures(n pack)
  {
    for (m entry : pack.e)
      entry.d.g();
  }
  
  public static void init(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 engineOptions, e vertexBufferManager)
  {
    INSTANCE.engine = engine;
    INSTANCE.activity = activity;
    INSTANCE.engineOptions = engineOptions;
    INSTANCE.vertexBufferManager = vertexBufferManager;
  }
  
  public static void setCallback(LevelScene callback)
  {
    INSTANCE.listener = callback;
  }
  
  public boolean loaded = false;
  public boolean paused = false;
  public boolean gameOver = false;
  public int selectedLevel = -1;
  public boolean soundEnabled = true;
  public LevelScene listener;
  public LevelSelectScene levelSelectScene = null;
  public CoinScrollScene coinScrollScene = null;
  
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
  
  org.andengine.opengl.c.a.a.c backgroundTexture;
  public org.andengine.opengl.c.a.a.c buttonTexture;
  public org.andengine.opengl.c.a.a.c textureRegionBf;
  public org.andengine.opengl.c.c.b regionBh;
  public org.andengine.opengl.c.c.c tiledRegionG;
  public org.andengine.opengl.c.c.b regionH;
  public org.andengine.opengl.c.c.c tiledRegionI;
  public org.andengine.opengl.c.c.b regionJ;
  public org.andengine.opengl.c.c.b regionK;
  public org.andengine.opengl.c.c.b regionL;
  public org.andengine.opengl.c.c.b regionM;
  public org.andengine.opengl.c.c.c buttonTiledRegion;
  public org.andengine.opengl.c.c.c tiledRegionO;
  public org.andengine.opengl.c.c.b buttonRegion;
  public org.andengine.opengl.c.c.c tiledRegionQ;
  public org.andengine.opengl.c.a.a.c textureRegionR;
  public org.andengine.opengl.c.a.a.c textureRegionS;
  public org.andengine.opengl.c.a.a.c textureRegionT;
  public org.andengine.opengl.c.a.a.c textureRegionU;
  public org.andengine.opengl.c.a.a.c textureRegionV;
  public org.andengine.opengl.c.a.a.c textureRegionW;
  public org.andengine.opengl.c.a.a.c textureRegionX;
  public org.andengine.opengl.c.a.a.c textureRegionY;
  public org.andengine.opengl.c.c.c tiledRegionZ;
  public org.andengine.opengl.c.c.c tiledRegionAa;
  public org.andengine.opengl.c.c.c tiledRegionAb;
  public org.andengine.opengl.c.c.c tiledRegionAc;
  public org.andengine.opengl.c.c.c tiledRegionAd;
  public org.andengine.opengl.c.c.b regionAe;
  public org.andengine.opengl.c.c.b regionAg;
  public org.andengine.opengl.c.c.b regionAh;
  public org.andengine.opengl.c.c.b regionAi;
  public org.andengine.opengl.c.c.b regionAj;
  public org.andengine.opengl.c.c.c tiledRegionAk;
  public org.andengine.opengl.c.c.b regionAl;
  public org.andengine.opengl.c.c.c tiledRegionAm;
  public org.andengine.opengl.c.c.c tiledRegionAn;
  public org.andengine.opengl.c.c.c tiledRegionAo;
  public org.andengine.opengl.c.c.c tiledRegionAp;
  public org.andengine.opengl.c.c.c tiledRegionAq;
  public org.andengine.opengl.c.c.c tiledRegionAr;
  public org.andengine.opengl.c.c.c tiledRegionAs;
  public org.andengine.opengl.c.c.c tiledRegionAt;
  public org.andengine.opengl.c.c.c tiledRegionAu;
  public org.andengine.opengl.c.c.c tiledRegionAv;
  public org.andengine.opengl.c.c.c tiledRegionAw;
  public org.andengine.opengl.c.c.c tiledRegionAx;
  public org.andengine.opengl.c.c.c tiledRegionAy;
  public org.andengine.opengl.c.c.c tiledRegionAz;
  public org.andengine.opengl.c.c.c tiledRegionAA;
  public org.andengine.opengl.c.c.c tiledRegionAB;
  public org.andengine.opengl.c.c.b regionAC;
  public org.andengine.opengl.c.c.b regionAD;
  public org.andengine.opengl.c.c.c tiledRegionAE;
  public org.andengine.opengl.c.c.c tiledRegionAF;
  public org.andengine.opengl.c.c.c tiledRegionAG;
  public org.andengine.opengl.c.c.c tiledRegionAH;
  public org.andengine.opengl.c.c.c tiledRegionAI;
  public org.andengine.opengl.c.c.c tiledRegionAJ;
  public org.andengine.opengl.c.c.c tiledRegionAK;
  public org.andengine.opengl.c.c.c tiledRegionAL;
  
  public org.andengine.opengl.c.c.c tiledRegionAM;
  public org.andengine.opengl.c.c.c tiledRegionAN;
  public org.andengine.opengl.c.c.c tiledRegionAO;
  public org.andengine.opengl.c.c.c tiledRegionAP;
  public org.andengine.opengl.c.c.c tiledRegionAQ;
  
  public org.andengine.opengl.c.c.c tiledRegionAR;
  public org.andengine.opengl.c.c.c tiledRegionAS;
  public org.andengine.opengl.c.c.c tiledRegionAT;
  public org.andengine.opengl.c.c.c tiledRegionAU;
  public org.andengine.opengl.c.c.c tiledRegionAV;
  public org.andengine.opengl.c.c.c tiledRegionAW;
  public org.andengine.opengl.c.c.c tiledRegionAX;
  public org.andengine.opengl.c.c.c tiledRegionAY;
  public org.andengine.opengl.c.c.c tiledRegionAZ;
  public org.andengine.opengl.c.c.b regionBa;
  public org.andengine.opengl.c.c.b regionBb;
  public org.andengine.opengl.c.c.c tiledRegionBc;
  public org.andengine.opengl.c.a.a.a_2 textureBd;
  public org.andengine.opengl.c.c.c tiledRegionBi;
  public org.andengine.opengl.c.c.c tiledRegionBj;
  public org.andengine.opengl.c.c.c tiledRegionBk;
  public org.andengine.opengl.c.c.c tiledRegionBl;
  public org.andengine.opengl.c.c.c tiledRegionBm;
  public org.andengine.opengl.c.c.b regionBn;
  public org.andengine.opengl.c.c.c tiledRegionBo;
  public org.andengine.opengl.c.c.c tiledRegionBp;
  public org.andengine.opengl.c.a.a.c textureRegionBq;
  public org.andengine.opengl.c.c.b regionBr;
  public org.andengine.opengl.c.c.b regionBs;
  public org.andengine.opengl.a.a_2 textureA;
  public org.andengine.opengl.a.a_2 textureB;
  public org.andengine.opengl.a.a_2 textureBt;
  public org.andengine.a.c.a_2 soundBv;
  public org.andengine.a.c.a_2 soundBw;
  public org.andengine.a.c.a_2 soundBx;
  public org.andengine.a.c.a_2 soundBy;
  public org.andengine.a.c.a_2 soundBz;
  public org.andengine.a.c.a_2 clickSound;
  public org.andengine.a.c.a_2 soundBB;
  public org.andengine.a.c.a_2 soundBC;
  public org.andengine.a.c.a_2 soundBD;
  public org.andengine.a.c.a_2 soundBE;
  public org.andengine.a.c.a_2 soundBF;
  public org.andengine.a.c.a_2 soundBG;
  public org.andengine.a.c.a_2 soundBH;
  public org.andengine.a.c.a_2 soundBI;
  public org.andengine.a.c.a_2 soundBJ;
  public org.andengine.a.c.a_2 soundBK;
  public org.andengine.a.c.a_2 soundBL;
  public org.andengine.a.c.a_2 soundBM;
  public org.andengine.a.c.a_2 soundBN;
  public org.andengine.a.c.a_2 soundBO;
  public org.andengine.a.c.a_2 soundBP;
  public org.andengine.a.c.a_2 soundBQ;
  public org.andengine.a.c.a_2 soundBR;
  public org.andengine.a.c.a_2 soundBS;
  public org.andengine.a.c.a_2 soundBT;
  public org.andengine.a.c.a_2 soundBU;
  public org.andengine.a.c.a_2 soundBV;
  public org.andengine.a.c.a_2 soundBW;
  public org.andengine.a.c.a_2 soundBX;
  public org.andengine.a.c.a_2 soundBY;
  public org.andengine.a.c.a_2 soundBZ = null;
  public org.andengine.a.c.a_2 soundCa = null;
  public org.andengine.a.c.a_2 soundCb = null;
  public org.andengine.a.c.a_2 soundCc = null;
  public org.andengine.a.c.a_2 soundCd = null;
  public org.andengine.a.c.a_2 soundCe = null;
  public org.andengine.a.c.a_2 soundCf = null;
  public org.andengine.a.c.a_2 soundCg = null;
  public org.andengine.a.c.a_2 soundCh = null;
  
  public org.andengine.a.b.a_2 musicCi;
  public org.andengine.a.b.a_2 musicCj;
  public org.andengine.a.b.a_2 musicCk;
  public org.andengine.a.b.a_2 musicCl;
  public org.andengine.a.b.a_2 musicCm;
  public org.andengine.a.b.a_2 musicCn;
  public org.andengine.a.b.a_2 musicCo;
  public org.andengine.a.b.a_2 musicCp;
  public boolean tutorialShown = false;
  public boolean adsEnabled = false;
  public org.andengine.a.c.a_2 currentSound = null;
  
  public Random random = new Random();
  
  public ArrayList<org.andengine.opengl.c.c.b> regionList = new ArrayList<org.andengine.opengl.c.c.b>();
  int bonusCount = 0;
}
