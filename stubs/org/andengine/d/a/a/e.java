// Stands in for AndEngine's PhysicsWorld: an update handler around a real libGDX Box2D World (32 px per metre);
// after each step its connectors copy the bodies' positions and angles to their entities.
package org.andengine.d.a.a;

import java.util.ArrayList;
import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class e implements org.andengine.b.b.c {
	static {
		Box2D.init();
	}

	public static final float PIXEL_TO_METER_RATIO = 32.0f;

	public final World world;
	final ArrayList<b> connectors = new ArrayList<b>();
	private boolean disposed;

	public e(final Vector2 gravity) {
		this.world = new World(gravity, false);
	}

	/** onUpdate: one step of the elapsed time, then the connectors. */
	@Override
	public void a_(final float pSecondsElapsed) {
		if (!this.disposed) {
			step(pSecondsElapsed);
		}
	}

	void step(final float seconds) {
		this.world.step(seconds, 8, 8);
		for (int i = 0; i < this.connectors.size(); i++) {
			this.connectors.get(i).a();
		}
	}

	/** reset */
	@Override
	public void g_() {
	}

	/** setContactListener */
	public void a(final ContactListener listener) {
		this.world.setContactListener(listener);
	}

	/** registerPhysicsConnector */
	public void a(final b connector) {
		this.connectors.add(connector);
	}

	/** destroyBody (its connectors go with it: they must not read a freed body) */
	public void a(final Body body) {
		for (int i = this.connectors.size() - 1; i >= 0; i--) {
			if (this.connectors.get(i).body == body) {
				this.connectors.remove(i);
			}
		}
		this.world.destroyBody(body);
	}

	/** getBodies: a copy, so bodies may be destroyed while it is walked */
	public Iterator<Body> e() {
		final Array<Body> bodies = new Array<Body>();
		this.world.getBodies(bodies);
		final ArrayList<Body> list = new ArrayList<Body>(bodies.size);
		for (final Body body : bodies) {
			list.add(body);
		}
		return list.iterator();
	}

	/** clearPhysicsConnectors */
	public void c() {
		this.connectors.clear();
	}

	/** clearForces */
	public void b() {
		this.world.clearForces();
	}

	/** dispose */
	public void d() {
		if (!this.disposed) {
			this.disposed = true;
			this.world.dispose();
		}
	}
}
