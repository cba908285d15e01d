// Stands in for AndEngine's PhysicsFactory: fixture definitions and Box2D bodies from pixel coordinates
// (centre of the shape, y up), 32 px per metre; polygon vertices are in metres, relative to the centre.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public final class d {
	private static final float RATIO = e.PIXEL_TO_METER_RATIO;

	private d() {
	}

	/** createFixtureDef(density, elasticity, friction, sensor, categoryBits, maskBits) */
	public static FixtureDef a(final float density, final float elasticity, final float friction,
			final boolean sensor, final short category, final short mask) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		fixtureDef.isSensor = sensor;
		fixtureDef.filter.categoryBits = category;
		fixtureDef.filter.maskBits = mask;
		return fixtureDef;
	}

	/** createFixtureDef(density) */
	public static FixtureDef a(final float density) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		return fixtureDef;
	}

	/** createBoxBody from a centre and a size in px */
	public static Body a(final e world, final float centerX, final float centerY, final float width,
			final float height, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(width * 0.5f / RATIO, height * 0.5f / RATIO);
		return create(world, centerX, centerY, 0, type, fixtureDef, shape);
	}

	/** createCircleBody from a centre and a radius in px */
	public static Body a(final e world, final float centerX, final float centerY, final float radius,
			final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(radius / RATIO);
		return create(world, centerX, centerY, 0, type, fixtureDef, shape);
	}

	/** createLineBody: a static edge between two points in px */
	public static Body a(final e world, final float x1, final float y1, final float x2, final float y2,
			final FixtureDef fixtureDef) {
		final EdgeShape shape = new EdgeShape();
		shape.set(x1 / RATIO, y1 / RATIO, x2 / RATIO, y2 / RATIO);
		return create(world, 0, 0, 0, BodyDef.BodyType.StaticBody, fixtureDef, shape);
	}

	/** createBoxBody from an entity's centre, size and rotation */
	public static Body a(final e world, final org.andengine.c.b_2 entity, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(entity.B() * 0.5f / RATIO, entity.D() * 0.5f / RATIO);
		return create(world, entity.z(), entity.A(), entity.G(), type, fixtureDef, shape);
	}

	/** createCircleBody from an entity: radius half its width */
	public static Body b(final e world, final org.andengine.c.b_2 entity, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(entity.B() * 0.5f / RATIO);
		return create(world, entity.z(), entity.A(), entity.G(), type, fixtureDef, shape);
	}

	/** createPolygonBody at an entity's centre, vertices in metres */
	public static Body a(final e world, final org.andengine.c.b_2 entity, final Vector2[] vertices,
			final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		return create(world, entity.z(), entity.A(), entity.G(), type, fixtureDef, shape);
	}

	private static Body create(final e world, final float centerX, final float centerY, final float rotation,
			final BodyDef.BodyType type, final FixtureDef fixtureDef, final Shape shape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(centerX / RATIO, centerY / RATIO);
		bodyDef.angle = (float) Math.toRadians(-rotation);
		final Body body = world.world.createBody(bodyDef);
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}
}
