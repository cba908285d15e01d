// Stands in for AndEngine's PhysicsConnector: after each physics step it copies its body's position (x 32 px)
// and angle (in degrees, clockwise as entities turn) to its entity.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b {
	final org.andengine.c.b_2 entity;
	final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public b(final org.andengine.c.b_2 entity, final Body body) {
		this(entity, body, true, true);
	}

	public b(final org.andengine.c.b_2 entity, final Body body, final boolean updatePosition,
			final boolean updateRotation) {
		this.entity = entity;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	void a() {
		if (this.updatePosition) {
			final Vector2 position = this.body.getPosition();
			this.entity.b(position.x * e.PIXEL_TO_METER_RATIO, position.y * e.PIXEL_TO_METER_RATIO);
		}
		if (this.updateRotation) {
			this.entity.d((float) -Math.toDegrees(this.body.getAngle()));
		}
	}
}
