/*
 * Builds a full-screen settings overlay with two volume sliders and a back button, all attached as
 * children of a half-transparent background rectangle. Each knob starts at a position computed
 * from a float in the "sound" SharedPreferences. A knob maps its 400-unit horizontal range to a
 * ratio from 0 to 1, sends that ratio to the engine while moving, and saves it when an event
 * arrives that is neither e() nor g(). GameContext must be initialized first, because the
 * constructor reads its activity, screen size, regions, fonts and engine.
 */
package com.dalnera.levelresult;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.scene2.GameContext;

import org.andengine.c.f.b_2;

public final class OptionsScene extends org.andengine.c.c.e
{
  private org.andengine.c.b.b background;
  private org.andengine.c.e.c effectsSlider;
  private org.andengine.c.e.c musicSlider;
  private float centerX;
  private String valueText = "0";
  /**
   * Vertical anchor for every control: the effects row sits at baseY + 280 (680), the music row at
   * baseY + 115 (515) and the back button at baseY − 130 (270).
   */
  private float baseY = 400.0F;
  
  /**
   * These initializers run before the constructor body sets centerX, so centerX is still 0 and
   * they yield −200 and 200; the constructor assigns both again once centerX is known.
   */
  int minX = (int)(this.centerX - 200.0F);
  int maxX = (int)(this.centerX + 200.0F);
  private org.andengine.c.c.b.a_2 previousScene;
  
  private b_2 musicLabel;
  private b_2 sfxLabel;
  SharedPreferences prefs;
  
  public OptionsScene(org.andengine.opengl.d.e vertexBufferManager, final org.andengine.c.c.e parent, org.andengine.c.c.b.a_2 previousScene)
  {
    aK = false;
    this.previousScene = previousScene;
    
    prefs = GameContext.getInstance().activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
    aL = true;
    float screenWidth = GameContext.getInstance().screenWidth;
    float screenHeight = GameContext.getInstance().screenHeight;
    this.centerX = (screenWidth / 2.0F);
    this.background =
      new org.andengine.c.b.b(0.0F, 0.0F, screenWidth, screenHeight, vertexBufferManager);
    this.background.a(org.andengine.g.a.c.a_2.b_3);
    this.background.h(0.5F);
    c(this.background);
    
    org.andengine.c.e.e effectsBar = new org.andengine.c.e.e(this.centerX, this.baseY + 280.0F, GameContext.getInstance().sliderBarRegion, vertexBufferManager);
    
    org.andengine.c.e.e musicBar =
      new org.andengine.c.e.e(this.centerX, this.baseY + 115.0F, GameContext.getInstance().sliderBarRegion, vertexBufferManager);
    
    this.background.c(effectsBar);
    this.background.c(musicBar);
    
    final GameContext gameContext = GameContext.getInstance();
    org.andengine.c.e.c backButton =
      new org.andengine.c.e.c(this.centerX, this.baseY - 130.0F, gameContext.okButtonRegion, gameContext.vertexBufferManager)
      {
        @Override
        public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
        {
          // The super call runs first, so the base handler still sees every event, and the method
          // then returns true whatever the event was.
          super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
          if (touchEvent.f()) {
            // The scene change is wrapped in a Runnable and handed to the engine rather than made
            // directly inside the touch callback.
            gameContext.engine.a(new Runnable()
            {
              @Override
              public final void run()
              {
                parent.a(OptionsScene.this.previousScene);
              }
            });
          } else if ((touchEvent.e()) && 
            (GameContext.getInstance().clickSound != null)) {
            GameContext.getInstance().clickSound.e();
          }
          return true;
        }
      };
    // Both slider handlers clamp to these bounds and compute their ratios from them; with the
    // default width of 620, centerX is 310 and the bounds are 110 and 510.
    this.minX = ((int)(this.centerX - 200.0F));
    this.maxX = ((int)(this.centerX + 200.0F));
    // The knob travels 400 units between minX and maxX, mapping to a volume of 0..1.
    float valueX = 
      this.prefs.getFloat("sound_effects", 1.0F) * 400.0F + 
      (this.centerX - 200.0F);
    
    // A stored sound_effects of 0.25 places the knob at 0.25 × 400 + 110 = 210 when centerX is
    // 310; with nothing stored the default 1.0 gives 510, the right end.
    effectsSlider = 
      new org.andengine.c.e.c(valueX, 280.0F + this.baseY, GameContext.getInstance().sliderKnobRegion, 
      GameContext.getInstance().vertexBufferManager)
      {
        // Set by an e() event; moves are applied only while this is true, and any event that is
        // neither e() nor g() clears it.
        boolean dragging = false;
        
        @Override
        public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
        {
          if (touchEvent.e()) {
            this.dragging = true;
          }
          else if (touchEvent.g()) {
            if ((this.dragging) && (z() >= OptionsScene.this.minX)) {
              if (z() <= OptionsScene.this.maxX) {
                // The touch coordinate a() is offset by 300 and clamped: with bounds 110 and 510,
                // a() = 380 gives 80, so 110 is passed; a() = 900 gives 600, so 510 is passed; a()
                // = 600 passes 300 unchanged.
                if (touchEvent.a() - 300.0F < OptionsScene.this.minX) {
                  b((float) OptionsScene.this.minX);
                } else if (touchEvent.a() - 300.0F > OptionsScene.this.maxX) {
                  b((float) OptionsScene.this.maxX);
                } else
                  b(touchEvent.a() - 300.0F);
                // The ratio is sent to engine.c() on every move, before anything is saved; z() =
                // 310 gives (310 − 110) / 400 = 0.5.
                GameContext.getInstance().engine.c()
                  .a((z() - OptionsScene.this.minX) / 400.0F);
              }
            }
          } else {
            this.dragging = false;
            // Saving happens on every event that is neither e() nor g(), even with no move before
            // it, and commit() writes synchronously before the handler returns.
            SharedPreferences.Editor editor = OptionsScene.this.prefs.edit();
            editor.putFloat("sound_effects", 
              (z() - OptionsScene.this.minX) / 400.0F);
            editor.commit();
          }
          return super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
      };
    valueX = 
      this.prefs.getFloat("sound_music", 1.0F) * 400.0F + 
      (this.centerX - 200.0F);
    
    // Repeats the effects slider's logic on the sound_music key, sending its ratio to engine.d()
    // instead of engine.c().
    this.musicSlider = 
      new org.andengine.c.e.c(valueX, 115.0F + this.baseY, GameContext.getInstance().sliderKnobRegion, 
      GameContext.getInstance().vertexBufferManager)
      {
        boolean dragging = false;
        
        @Override
        public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
        {
          if (touchEvent.e()) {
            this.dragging = true;
          }
          else if (touchEvent.g()) {
            if ((this.dragging) && (z() >= OptionsScene.this.minX)) {
              if (z() <= OptionsScene.this.maxX) {
                if (touchEvent.a() - 300.0F < OptionsScene.this.minX) {
                  b((float) OptionsScene.this.minX);
                } else if (touchEvent.a() - 300.0F > OptionsScene.this.maxX) {
                  b((float) OptionsScene.this.maxX);
                } else
                  b(touchEvent.a() - 300.0F);
                GameContext.getInstance().engine.d()
                  .a((z() - OptionsScene.this.minX) / 400.0F);
              }
            }
          } else {
            this.dragging = false;
            SharedPreferences.Editor editor = OptionsScene.this.prefs.edit();
            editor.putFloat("sound_music", 
              (z() - OptionsScene.this.minX) / 400.0F);
            editor.commit();
          }
          return super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
      };
    this.background.c(this.effectsSlider);
    this.background.c(this.musicSlider);
    a((org.andengine.c.c.d) this.effectsSlider);
    a((org.andengine.c.c.d) this.musicSlider);
    
    this.background.c(backButton);
    a((org.andengine.c.c.d) backButton);
    org.andengine.b.a.b camera = GameContext.getInstance().camera;
    
    this.previousScene = previousScene;
    
    // Both knobs are placed a second time from the stored values; with no sound_music stored, the
    // fallback here is 0.3, giving 110 + 120 = 230 when centerX is 310.
    this.musicSlider.b(
      this.centerX - 200.0F + this.prefs.getFloat("sound_music", 0.3F) * 
      400.0F);
    this.effectsSlider.b(
      this.centerX - 200.0F + this.prefs.getFloat("sound_effects", 1.0F) * 
      400.0F);
    
    parent.aL = true;
    
    camera.a((org.andengine.b.a.a.a_2) null);
    
    camera.p = null;
    
    // Labels start at centerX − 160 (150 when centerX is 310), 40 units inside the left end of the
    // slider range.
    this.musicLabel = 
      new b_2(this.centerX - 160.0F, this.baseY + 172.0F, GameContext.getInstance().panelFont, "MFX", 
      new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
    
    this.musicLabel.g(0.55F);
    this.background.c(this.musicLabel);
    this.sfxLabel = 
      new b_2(this.centerX - 160.0F, this.baseY + 336.0F, GameContext.getInstance().panelFont, "SFX", 
      new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
    
    this.sfxLabel.g(0.55F);
    this.background.c(this.sfxLabel);
    
    b(camera.m(), camera.n() + 20.0F);
  }
}
