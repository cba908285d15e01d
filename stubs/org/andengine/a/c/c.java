// Stands in for AndEngine's SoundManager: nothing is played aloud; it keeps the master volume.
package org.andengine.a.c;

public class c {
	private float masterVolume = 1.0f;

	public c() {
	}

	/** setMasterVolume */
	public void a(final float volume) {
		this.masterVolume = volume;
	}

	public float getMasterVolume() {
		return this.masterVolume;
	}
}
