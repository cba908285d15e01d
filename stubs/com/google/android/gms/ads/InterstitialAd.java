// Stands in for the AdMob interstitial: shows nothing; it counts how often it would have been shown.
package com.google.android.gms.ads;

public class InterstitialAd {
	public int timesShown;

	public void show() {
		this.timesShown++;
	}
}
