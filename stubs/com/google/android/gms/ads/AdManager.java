// Stands in for the ad network's banner manager: loads and shows nothing; it counts the banner requests.
package com.google.android.gms.ads;

public class AdManager {
	public int adsRequested;

	public void showAd(final AdView adView) {
		this.adsRequested++;
		adView.setVisible(true);
	}
}
