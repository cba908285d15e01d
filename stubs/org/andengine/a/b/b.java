// Stands in for AndEngine's MusicManager: nothing is played aloud; it keeps the master volume.
package org.andengine.a.b;

public class b {
	private float masterVolume = 1.0f;

	public b() {
	}

	/** setMasterVolume */
	public void a(final float volume) {
		this.masterVolume = volume;
	}

	public float getMasterVolume() {
		return this.masterVolume;
	}
}
