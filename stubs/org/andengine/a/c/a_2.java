// Stands in for AndEngine's Sound: decodes and plays nothing; it keeps its playing/looping state and a play count.
package org.andengine.a.c;

public class a_2 {
	private final c manager;
	/** the asset it was created from (never opened) */
	public final String path;
	private boolean playing;
	private boolean looping;
	private int playCount;

	a_2(final c manager, final String path) {
		this.manager = manager;
		this.path = path;
	}

	/** play */
	public void e() {
		this.playing = true;
		this.playCount++;
	}

	/** pause */
	public void f() {
		this.playing = false;
	}

	/** stop */
	public void h() {
		this.playing = false;
	}

	/** setLooping */
	public void a(final boolean looping) {
		this.looping = looping;
	}

	public boolean isPlaying() {
		return this.playing;
	}

	public boolean isLooping() {
		return this.looping;
	}

	public int getPlayCount() {
		return this.playCount;
	}

	/** the volume it would play at: the manager's master volume */
	public float getVolume() {
		return this.manager.getMasterVolume();
	}
}
