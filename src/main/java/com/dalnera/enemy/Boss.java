/*
 * Runs a boss enemy whose behaviour is chosen by attackType, from 1 to 8. The constructor builds
 * an inactive static polygon body sized for that type. onActivate turns the body on, swaps the
 * level music for bossMusic and, 0.8 later, starts the type's pattern: walking, timed jumps toward
 * the player, hops along a path, or repeated throwProjectile calls. onHit lowers the boss's life
 * through countDown, except during short invulnerable windows. When hitsLeft reaches zero it plays
 * a closing frame sequence and then calls onDefeated. The GameContext singleton is shared state:
 * activeSfx is picked when the pattern starts and read again at defeat.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.entity.Player;
import com.dalnera.level.LevelScene;
import com.dalnera.levelresult.SavedEntry;
import com.dalnera.scene2.GameContext;

import java.util.Random;

/**
 * Subclasses provide throwProjectile and onDefeated; everything else about the fight is fixed by
 * attackType.
 */
public abstract class Boss extends Enemy {
	/**
	 * Used only for the defeat sequence, so it is filled in onHit and stays null until then.
	 */
	private long[] frameDurations;
	/**
	 * Picked per attack type when the pattern starts, then passed to a(...) again each time a
	 * jumping boss lands, so the landing handlers need it to be set first.
	 */
	long[] moveFrameDurations;
	Random random = new Random();
	/**
	 * Holds either 1 or -1. The jump timers set it and use it as the sign of the horizontal
	 * velocity, so -1 gives a jump of x = -8.
	 */
	int facing = 1;
	/**
	 * True only between a jump's wind-up and its launch 0.5 later, so the landing handler doesn't
	 * take the zero vertical speed of the wind-up for a landing.
	 */
	boolean turning = false;
	/**
	 * Final and empty because the body is built in the constructor with a type-specific hitbox
	 * instead.
	 */
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef bodyfixturedef) {
	}

	private LevelScene level;
	private Player player;
	private boolean hasEntrance;
	/**
	 * Chooses the hitbox, the g(...) argument, the hit count and the behaviour. Values outside 1
	 * to 8 get the default hitbox and set no pattern or hitsLeft in onActivate.
	 */
	private int attackType;
	/**
	 * @param attackType 1 to 8; selects the hitbox, scale and attack pattern
	 *                   of the boss
	 */
	public Boss(float cX, float cY, org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e pWorld,
			BodyDef.BodyType btype, FixtureDef def, org.andengine.b.a.a_2 camera,
			int attackType, Player player, LevelScene level) {
		super(cX, cY, textureRegion, vbo, 5, pWorld, btype, def, camera);
		this.level = level;
		this.player = player;
		this.attackType = attackType;
		hasEntrance = true;
		// Types 2 and 4 call g with 1.2f and types 7 and 8 with 0.8f. This comes before B() and
		// D() are read below, so the hitbox is computed from the values after that call.
		J();
		if (attackType == 2 || attackType == 4) {
			g(1.2f);
		} else if (attackType == 7 || attackType == 8) {
			g(0.8f);
		}
		// Half of B() and D() divided by 32, the same factor used by setTransform in type 6. For
		// example, B() = D() = 64 gives sizeW = sizeH = 1.
		float sizeW = B() * 0.5f / 32f;
		float sizeH = D() * 0.5f / 32f;
		// up is 3/5 of sizeH and down is -4.4/5 of it, so the box reaches lower than it reaches
		// higher. With sizeH = 1, up = 0.6 and down = -0.88, and with sizeW = 1, left and right
		// are ∓0.6.
		float up = (sizeH * 3) / 5f;
		float down = -(sizeH * 4.4f) / 5f;
		float left = -(sizeW * 3) / 5f;
		float right = (sizeW * 3) / 5f;
		// Every type lists four corners in the same order: (right, down), (right, up), (left, up),
		// (left, down). Types 1 and 2 widen x by 6/5 and cut the top to 0.7 of up, so with sizeW =
		// sizeH = 1 the box spans ±0.72 by -0.88 to 0.42. Type 5 doubles down, type 6 scales both
		// by 0.9, and the default for 7 and 8 narrows x to 4/5 and lowers the bottom to 1.05 of
		// down.
		body = org.andengine.d.a.a.d.a(pWorld, this,
				(this.attackType == 1) || (this.attackType == 2) ? new com.badlogic.gdx.math.Vector2[] {
						new com.badlogic.gdx.math.Vector2(6f * right / 5f,
								down),
						new com.badlogic.gdx.math.Vector2(right * 6f / 5f,
								0.7f * up),
						new com.badlogic.gdx.math.Vector2(6f * left / 5f,
								up * 0.7f),
						new com.badlogic.gdx.math.Vector2(left * 6f / 5f,
								down) }
						: (attackType == 3)
								|| (attackType == 4) ? new com.badlogic.gdx.math.Vector2[] {
								new com.badlogic.gdx.math.Vector2(right,
										down),
								new com.badlogic.gdx.math.Vector2(right,
										0.7f * up),
								new com.badlogic.gdx.math.Vector2(left,
										up * 0.7f),
								new com.badlogic.gdx.math.Vector2(left,
										down) }
								: attackType == 5 ? new com.badlogic.gdx.math.Vector2[] {
										new com.badlogic.gdx.math.Vector2(right,
												down * 2f),
										new com.badlogic.gdx.math.Vector2(right,
												up),
										new com.badlogic.gdx.math.Vector2(left,
												up),
										new com.badlogic.gdx.math.Vector2(left,
												down * 2f) }
										: attackType == 6 ? new com.badlogic.gdx.math.Vector2[] {
												new com.badlogic.gdx.math.Vector2(
														right, 0.9f * down),
												new com.badlogic.gdx.math.Vector2(
														right, 0.9f * up),
												new com.badlogic.gdx.math.Vector2(
														left, up * 0.9f),
												new com.badlogic.gdx.math.Vector2(
														left, down * 0.9f) }
												:
												new com.badlogic.gdx.math.Vector2[] {
														new com.badlogic.gdx.math.Vector2(
																right * 4f / 5f,
																1.05f * down),
														new com.badlogic.gdx.math.Vector2(
																right * 4f / 5f,
																0.7f * up),
														new com.badlogic.gdx.math.Vector2(
																left * 4f / 5f,
																up * 0.7f),
														new com.badlogic.gdx.math.Vector2(
																left * 4f / 5f,
																1.05f * down) },
				BodyDef.BodyType.StaticBody, def);
		
		pWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		// Tags the body with an "enemy" SavedEntry that points back to this boss.
		body.setUserData(new SavedEntry("enemy", this));
		// The body starts inactive. In this class, only onActivate turns it on, and it also fixes
		// the rotation so the polygon stays upright.
		body.setActive(false);
		body.setFixedRotation(true);
	}
	@Override
	public final void onActivate() {
		// Type 6 becomes kinematic because its body is moved by setTransform each frame, following
		// the path, rather than by forces.
		if (attackType == 6) {
			body.setType(BodyDef.BodyType.KinematicBody);
		}
		body.setActive(true);
		GameContext.getInstance().bossActive = true;
		// The level's current music gets f() before activeLevel.music is replaced by bossMusic.
		// The later null check therefore reads bossMusic, not the old track.
		GameContext.getInstance().activeLevel.music.f();
		GameContext.getInstance().activeLevel.music = GameContext
				.getInstance().bossMusic;
		GameContext.getInstance().bossMusic.l();
		// Handler built with 0.6f. It calls e() on whatever activeLevel.music holds when it fires,
		// and skips the call if that is null.
		a(new org.andengine.b.b.b.b(0.6f,
				new org.andengine.b.b.b.a_2() {
					@Override
					public void a(
							org.andengine.b.b.b.b pTimerHandler) {
						if (GameContext.getInstance().activeLevel.music != null) {
							GameContext.getInstance().activeLevel.music.e();
						}
					}
				}));
		// Set here and again at defeat.
		level.finishReached = true;
		// Handler built with 0.8f. The whole attack pattern, including hitsLeft, is set up only
		// when it fires, so the number of hits needed comes from this switch.
		a(new org.andengine.b.b.b.b(0.8f,
				new org.andengine.b.b.b.a_2() {
					@Override
					public void a(
							org.andengine.b.b.b.b pTimerHandler) {
						// Hits needed per type: 1 needs 7, 2 needs 10, 3 needs 8, 4 needs 12, 5
						// and 6 need 8, 7 needs 8, and 8 needs 10. Types 1 and 2 walk left at
						// speeds of 9 and 13, with boss1WalkSound given a(true) before e().
						switch (attackType) {
						case 1:
							hitsLeft = 7;
							moveFrameDurations = new long[] { 100,
									100, 100, 100, 100 };
							Boss.this.a(moveFrameDurations, null);
							body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(
									-9, 0));
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss1WalkSound;
							if (GameContext.getInstance().boss1WalkSound != null) {
								GameContext.getInstance().boss1WalkSound
										.a(true);
								GameContext.getInstance().boss1WalkSound.e();
							}
							break;
						case 2:
							hitsLeft = 10;
							moveFrameDurations = new long[] { 100,
									100, 100, 100, 100 };
							Boss.this.a(moveFrameDurations, null);
							body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(
									-13, 0));
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss1WalkSound;
							if (GameContext.getInstance().boss1WalkSound != null) {
								GameContext.getInstance().boss1WalkSound
										.a(true);
								GameContext.getInstance().boss1WalkSound.e();
							}
							break;
						case 4:
							hitsLeft = 12;
							moveFrameDurations = new long[] { 80, 80,
									80, 80 };
							Boss.this.a(moveFrameDurations, null);
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss2WalkSound;
							if (GameContext.getInstance().boss2WalkSound != null) {
								GameContext.getInstance().boss2WalkSound.e();
							}
							body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(
									-8, 0));
							Boss.this.a(new org.andengine.b.b.c() {
								@Override
								public void g_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									// While the body has any vertical speed it is treated as
									// airborne: aF is cleared and aM is set to 4 once. When the
									// vertical speed is back at zero and no wind-up is running,
									// the landing sounds play, unless the player is dead, and
									// a(moveFrameDurations, null) runs again.
									if (body.getLinearVelocity().y != 0) {
										if (aF) {
											aF = false;
											aM = 4;
										}
									} else {
										if ((!aF) && (!turning)) {
											if (facing == 1) {
												d(true);
											}
											if (!player.dead) {
												if (GameContext.getInstance().boss2GroundSound != null) {
													GameContext.getInstance().boss2GroundSound
															.e();
												}
												if (GameContext.getInstance().boss2WalkSound != null) {
													GameContext.getInstance().boss2WalkSound.e();
												}
											}
											Boss.this.a(moveFrameDurations,
													null);
										}
									}
								}
							});
							// Repeating handler built with 1.5f and true. Each firing while the
							// player lives sets its field a to 3.5f and starts a jump.
							Boss.this.a(new org.andengine.b.b.b.b(
									1.5f,
									true,
									new org.andengine.b.b.b.a_2() {
										boolean triggered = false;

										@Override
										public void a(
												org.andengine.b.b.b.b pTimerHandler) {
											if (!player.dead) {
												pTimerHandler
														.a = 3.5f;
												// The boss faces -1 when the player's z() is smaller
												// than its own, and 1 otherwise. Only the facing ==
												// 1 case calls d(true).
												if (player.z() < z()) {
													facing = -1;
												} else {
													facing = 1;
													d(true);
												}
												aF = false;
												turning = true;
												aM = 4;
												if (GameContext.getInstance().boss2WalkSound != null) {
													GameContext.getInstance().boss2WalkSound
															.h();
												}
												if (GameContext.getInstance().boss2StartFightSound != null) {
													GameContext.getInstance().boss2StartFightSound
															.e();
												}
												// The vertical speed is set to 0 for the wind-up.
												// turning, set just above, keeps the per-frame
												// handler from counting this as a landing.
												body.setLinearVelocity(
														facing * 0.001f,
														0);
												// 0.5 later the boss launches with velocity
												// (facing·8, 26) and turning is cleared. With facing
												// = -1 that is (-8, 26).
												Boss.this.a(new org.andengine.b.b.b.b(
														0.5f,
														new org.andengine.b.b.b.a_2() {
															@Override
															public void a(
																	org.andengine.b.b.b.b pTimerHandler) {
																if (GameContext
																		.getInstance().boss2JumpSound != null) {
																	GameContext
																			.getInstance().boss2JumpSound
																			.e();
																}
																body.setLinearVelocity(
																		facing * 8,
																		26);
																turning = false;
															}
														}));
											}
										}
									}));
							break;
						// Same jump loop as type 4 but with 8 hits, field a set to 4.5f and a
						// launch speed of (facing·8, 20).
						case 3:
							hitsLeft = 8;
							moveFrameDurations = new long[] { 80, 80, 80, 80 };
							Boss.this.a(moveFrameDurations, null);
							body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(
									-8, 0));
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss2WalkSound;
							if (GameContext.getInstance().boss2WalkSound != null) {
								GameContext.getInstance().boss2WalkSound.e();
							}
							Boss.this.a(new org.andengine.b.b.c() {
								@Override
								public void g_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									if (body.getLinearVelocity().y != 0) {
										if (aF) {
											aF = false;
											aM = 4;
										}
									} else {
										if ((!aF) && (!turning)) {
											if (facing == 1) {
												d(true);
											}
											if (!player.dead) {
												if (GameContext.getInstance().boss2GroundSound != null) {
													GameContext.getInstance().boss2GroundSound
															.e();
												}
												if (GameContext.getInstance().boss2WalkSound != null) {
													GameContext.getInstance().boss2WalkSound.e();
												}
											}
											Boss.this.a(moveFrameDurations,
													null);
										}
									}
								}
							});
							Boss.this.a(new org.andengine.b.b.b.b(
									1.5f,
									true,
									new org.andengine.b.b.b.a_2() {
										boolean triggered = false;

										@Override
										public void a(
												org.andengine.b.b.b.b pTimerHandler) {
											if (!player.dead) {
												pTimerHandler
														.a = 4.5f;
												if (player.z() < z()) {
													facing = -1;
												} else {
													facing = 1;
													d(true);
												}
												aF = false;
												turning = true;
												aM = 4;
												if (GameContext.getInstance().boss2WalkSound != null) {
													GameContext.getInstance().boss2WalkSound
															.h();
												}
												if (GameContext.getInstance().boss2StartFightSound != null) {
													GameContext.getInstance().boss2StartFightSound
															.e();
												}
												body.setLinearVelocity(
														facing * 0.001f,
														0);
												Boss.this.a(new org.andengine.b.b.b.b(
														0.5f,
														new org.andengine.b.b.b.a_2() {
															@Override
															public void a(
																	org.andengine.b.b.b.b pTimerHandler) {

																if (GameContext
																		.getInstance().boss2JumpSound != null) {
																	GameContext
																			.getInstance().boss2JumpSound
																			.e();
																}
																body.setLinearVelocity(
																		facing * 8,
																		20);
																turning = false;
															}
														}));
											}
										}
									}));
							break;
						case 5:
							// Walks left at a speed of 8 and keeps its current vertical speed. It
							// has no jump timer, and boss5Sound gets a(true) before e().
							hitsLeft = 8;
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss5Sound;
							if (GameContext.getInstance().boss5Sound != null) {
								GameContext.getInstance().boss5Sound
										.a(true);
								GameContext.getInstance().boss5Sound.e();
							}

							moveFrameDurations = new long[] { 60l, 60l, 60l,
									60l, 60l };
							body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(
									-8, body.getLinearVelocity().y));

							Boss.this.a(moveFrameDurations, null);
							break;
						case 6:
							hitsLeft = 8;
							moveFrameDurations = new long[] { 80l, 80l, 80l,
									80l };
							GameContext.getInstance().activeSfx = GameContext
									.getInstance().boss6AttackSound;

							// The arc is taken from the sprite's z() and A() at the moment the
							// pattern starts. Both paths are fixed from then on, ending 700 to the
							// left and back at startX.
							final float startX = z();
							final float startY = A();

							// jump arc to the left; the reversed copy leads back
							final org.andengine.c.a.m.b pathA = new org.andengine.c.a.m.b(9)
									.a(startX, startY)
									.a(startX - 50, startY - 100)
									.a(startX - 100, startY - 200)
									.a(startX - 200, startY - 300)
									.a(startX - 350, startY - 350)
									.a(startX - 500, startY - 300)
									.a(startX - 600, startY - 200)
									.a(startX - 650, startY - 100)
									.a(startX - 700, startY);
							// Copies pathA's nine points from index 8 down to 0, so pathB starts
							// at startX - 700 and ends at the start point.
							final org.andengine.c.a.m.b pathB = new org.andengine.c.a.m.b(pathA.a.length);
							for (int i = 8; i >= 0; i--) {
								pathB.a(pathA.a[i], pathA.b[i]);
							}
							// Two 4f entries in sequence, wrapped in i(...). When the first calls
							// back, pathA starts; when the second does, pathB starts. Either only
							// happens while the player is alive.
							Boss.this.a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.c(4f,
									new org.andengine.c.a.h.a_2() {
										@Override
										public void a(Object pData) {
										}

										@Override
										public void a(
												org.andengine.g.g.g pModifier,
												Object pData) {
											if (!player.dead) {
												Boss.this.a(new org.andengine.c.a.m(
														pathA,
														new org.andengine.c.a.h.a_2() {
															@Override
															public void a(
																	Object pData) {
																if (GameContext
																		.getInstance().boss6AttackSound != null) {
																	GameContext
																			.getInstance().boss6AttackSound
																			.e();
																}
															}

															@Override
															public void a(
																	org.andengine.g.g.g pModifier,
																	Object pData) {
																// When a path calls back, a tiny velocity is set
																// whose sign matches the direction of travel: +0.001
																// after pathA and -0.001 after pathB.
																body.setLinearVelocity(
																		0.001f,
																		0);
															}
														}));
											}
										}
									}), new org.andengine.c.a.c(4f,
									new org.andengine.c.a.h.a_2() {
										@Override
										public void a(Object pData) {
										}

										@Override
										public void a(
												org.andengine.g.g.g pModifier,
												Object pData) {
											if (!player.dead) {
												Boss.this.a(new org.andengine.c.a.m(
														pathB,
														new org.andengine.c.a.h.a_2() {
															@Override
															public void a(
																	Object pData) {
																if (GameContext
																		.getInstance().boss6AttackSound != null) {
																	GameContext
																			.getInstance().boss6AttackSound
																			.e();
																}
															}

															@Override
															public void a(
																	org.andengine.g.g.g pModifier,
																	Object pData) {
																body.setLinearVelocity(
																		-0.001f,
																		0);
															}
														}));
											}
										}
									}))));
							Boss.this.a(new org.andengine.b.b.c() {
								@Override
								public void g_() {
								}

								@Override
								public void a_(float pSecondsElapsed) {
									// The /32 matches the factor used to size the hitbox in the
									// constructor.
									if (!dead) {
										// keep the physics body on the sprite moved by the path
										body.setTransform(z() / 32,
												A() / 32, 0);
									}
								}
							});
							Boss.this.a(moveFrameDurations, null);
							break;
						case 7:
							// Repeating handler built with 1.5f. Each firing while the player
							// lives sets field a to 4f and calls throwProjectile once.
							moveFrameDurations = new long[] { 160l, 160l };
							Boss.this.a(moveFrameDurations, null);
							hitsLeft = 8;
							Boss.this.a(new org.andengine.b.b.b.b(
									1.5f,
									true,
									new org.andengine.b.b.b.a_2() {
										@Override
										public void a(
												org.andengine.b.b.b.b pTimerHandler) {
											if (!player.dead) {
												pTimerHandler
														.a = 4f;
												throwProjectile();
											}
										}
									}));
							break;
						case 8:
							moveFrameDurations = new long[] { 160l, 160l };
							Boss.this.a(moveFrameDurations, null);
							hitsLeft = 10;
							Boss.this.a(new org.andengine.b.b.b.b(
									1.5f,
									true,
									new org.andengine.b.b.b.a_2() {
										@Override
										public void a(
												org.andengine.b.b.b.b pTimerHandler) {
											if (!player.dead) {
												pTimerHandler
														.a = 4.8f;
												// Each firing sets field a to 4.8f and adds a 0.8f
												// entry wrapped in i(..., 3). throwProjectile is
												// called from that entry's a(Object) callback.
												Boss.this.a(new org.andengine.c.a.i(
														new org.andengine.c.a.c(
																0.8f,
																new org.andengine.c.a.h.a_2() {
																	@Override
																	public void a(
																			Object pData) {
																		throwProjectile();
																	}

																	@Override
																	public void a(
																			org.andengine.g.g.g pModifier,
																			Object pData) {
																	}
																}), 3));
											}
										}
									}));
							break;
						}
					}
				}));
	}
	@Override
	public final void onHit() {
		super.onHit();
		// countDown is skipped while invulnerable is set. hitsLeft is checked on every call,
		// though, so a hit during the flash window can still end the fight if hitsLeft is already
		// zero or below.
		if (!invulnerable) {
			countDown();
		}
		if (hitsLeft <= 0) {
			// Calls f() on the sound stored in activeSfx when the pattern started. Types 7 and 8
			// never set activeSfx, so for them it holds whatever value it had before.
			if (GameContext.getInstance().activeSfx != null) {
				GameContext.getInstance().activeSfx.f();
			}
			if (attackType == 1 || attackType == 2) {
				if (GameContext.getInstance().boss1WalkSound != null) {
					GameContext.getInstance().boss1WalkSound.h();
				}
				frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 150,
						150, 2000 };
			} else if (attackType == 3 || attackType == 4) {
				// Any exception from h() is caught and ignored here, including a null
				// boss2WalkSound; the other branches check for null first.
				try{
					GameContext.getInstance().boss2WalkSound.h();
				}catch(Exception e){
					
				}
				frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
			} else if (attackType == 5 || attackType == 6) {
				// Types 5 and 6 become dynamic bodies, so Box2D's gravity and collisions move them
				// during the defeat sequence.
				body.setType(BodyDef.BodyType.DynamicBody);
				frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
			} else if (attackType == 7 || attackType == 8) {
				frameDurations = new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 150, 150,
						150, 150, 2000 };
			}
			dead = true;
			// Horizontal speed is set to zero and the current vertical speed is kept.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
			R();
			Q();
			h(1);
			level.finishReached = true;
			aF = false;
			// The defeat durations have 10, 8, 8 or 13 entries depending on type, with leading
			// zeros and a final 2000. onDefeated runs only from this listener's c().
			b(frameDurations, new org.andengine.c.e.a_2.a_3() {
				@Override
				public void a(int frameIndex) {
				}

				@Override
				public void a() {
				}

				@Override
				public void b() {
				}

				@Override
				public void c() {
					onDefeated();
				}
			});
		} else {
			// hasEntrance is set true in the constructor and never changed here, so every hit that
			// leaves hitsLeft above zero starts this window.
			if (hasEntrance) {
				invulnerable = true;
				// Pairs a_2(0.1f, 1f, 0f) with a_2(0.1f, 0f, 1f) and a count of 5. invulnerable is
				// cleared only in the listener's a(modifier, data), so countDown is skipped for
				// every hit that lands until then.
				a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.1f, 1f, 0f),
						new org.andengine.c.a.a_2(0.1f, 0f, 1f)), 5,
						new org.andengine.c.a.h.a_2() {
							@Override
							public void a(Object pData) {

							}

							@Override
							public void a(org.andengine.g.g.g pModifier, Object pData) {
								invulnerable = false;
							}
						}));
			}
		}
	}
	/**
	 * Called once per firing by type 7, and from the repeated 0.8f entry by type 8.
	 */
	public abstract void throwProjectile();
	/**
	 * Called after the defeat frame sequence, from the listener's c(); by then dead and
	 * finishReached are already set.
	 */
	public abstract void onDefeated();
}
