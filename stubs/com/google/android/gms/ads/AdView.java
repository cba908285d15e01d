// Stands in for the AdMob banner view: shows nothing; it only keeps whether the banner would be visible.
package com.google.android.gms.ads;

public class AdView {
	private boolean visible;

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}
}
