// Stands in for AndEngine's Music: decodes and plays nothing; it keeps its playing/looping state and position.
package org.andengine.a.b;

public class a_2 {
	private final b manager;
	private boolean playing;
	private boolean looping;
	private boolean atStart = true;

	public a_2(final b manager) {
		this.manager = manager;
	}

	/** play */
	public void e() {
		this.playing = true;
		this.atStart = false;
	}

	/** pause */
	public void f() {
		this.playing = false;
	}

	/** resume */
	public void g() {
		this.playing = true;
		this.atStart = false;
	}

	/** isPlaying */
	public boolean k() {
		return this.playing;
	}

	/** rewind to the start (seekTo(0)) */
	public void l() {
		this.atStart = true;
	}

	/** setLooping */
	public void a(final boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return this.looping;
	}

	public boolean isAtStart() {
		return this.atStart;
	}

	/** the volume it would play at: the manager's master volume */
	public float getVolume() {
		return this.manager.getMasterVolume();
	}
}
