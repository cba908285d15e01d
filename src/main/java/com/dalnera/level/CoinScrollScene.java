/*
 * Lets the player drag a layer sideways and shows the saved coin count as text. A touch where e()
 * is true records the start X and the layer's value from z(); while g() is true, each move sets
 * the layer through b() to that value shifted by the finger's travel, clamped to minX or maxX. f()
 * ends the drag. refreshCoins() rereads the stored count.
 */
package com.dalnera.level;

import android.content.SharedPreferences;

import com.freeandroidgames.superwomen.R;

import org.andengine.c.f.b_2;

public class CoinScrollScene extends org.andengine.c.c.e{
    /**
     * Doubles as the drag flag: 0 means no drag is running, so a press at X 0 or below never
     * scrolls.
     */
    private float touchStartX;
	private b_2 coinsText;
	private com.dalnera.scene2.GameContext context;
	private org.andengine.c.a_2 scrollLayer;
	private float targetX;

    private float anchorX;
	private float minX;
	private float maxX; 
	private SharedPreferences gamePrefs; // coins collected

	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
        if(pSceneTouchEvent.e()) {
            touchStartX = pSceneTouchEvent.a();
            anchorX = scrollLayer.z();
        } else if(pSceneTouchEvent.f()) {
            touchStartX = 0;
        } else if (pSceneTouchEvent.g()
            && touchStartX > 0) {              
            final float current = pSceneTouchEvent.a();
          // Example: anchor 100, start 300, finger now 360 gives 160. That is at or above the
          // anchor, so only maxX caps it; dragging left checks only minX.
          targetX = anchorX - (touchStartX-current);
            if (targetX >= anchorX){
            	if(targetX<=maxX)
            	scrollLayer.b(targetX);
            	else scrollLayer.b(maxX);
            }else {
            	if(targetX>=minX)
                scrollLayer.b(targetX);
            	else scrollLayer.b(minX);
            }
        }
        return super.a(pSceneTouchEvent);
    }

    private int coinsCollected;
    public void refreshCoins(){
		// A missing key reads as 0.
		coinsCollected = gamePrefs.getInt("coinsCollectedGP", 0);
		coinsText.a(context.activity.getString(R.string.coins)+" "+String.valueOf(coinsCollected));
    }
}
