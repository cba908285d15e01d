package com.dalnera.level;

import android.content.SharedPreferences;

import com.freeandroidgames.superwomen.R;

import org.andengine.c.f.b_2;

public class CoinScrollScene extends org.andengine.c.c.e{
    private float touchStartX;
	private b_2 coinsText;
	private com.dalnera.scene2.GameContext context;
	private org.andengine.c.a_2 camera;
	private float targetY;

    private float anchorY;
	private float minY;
	private float maxY; 
	private SharedPreferences gamePrefs; // coins collected

	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
        if(pSceneTouchEvent.e()) {
            touchStartX = pSceneTouchEvent.a();
            anchorY = camera.z();
        } else if(pSceneTouchEvent.f()) {
            touchStartX = 0;
        } else if (pSceneTouchEvent.g()
            && touchStartX > 0) {              
            final float current = pSceneTouchEvent.a();
          targetY = anchorY - (touchStartX-current);
            if (targetY >= anchorY){
            	if(targetY<=maxY)
            	camera.b(targetY);
            	else camera.b(maxY);
            }else {
            	if(targetY>=minY)
                camera.b(targetY);
            	else camera.b(minY);
            }
        }
        return super.a(pSceneTouchEvent);
    }

    private int coinsCollected;
    public void refreshCoins(){
		coinsCollected = gamePrefs.getInt("coinsCollectedGP", 0);
		coinsText.a(context.activity.getString(R.string.coins)+" "+String.valueOf(coinsCollected));
    }
}
