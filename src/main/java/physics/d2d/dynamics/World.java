package physics.d2d.dynamics;

import java.util.ArrayList;
import java.util.HashMap;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.collision.shapes.MassData;
import org.jbox2d.collision.shapes.ShapeType;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.contacts.Contact;

import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.constraints.ContactConstraint;

/**
 * The simulated scene: a set of bodies stepped by a JBox2D world, whose contact listeners are told
 * after each step about contacts made and broken in it.
 */
public class World {

  /** Longest JBox2D step; longer frames are split into equal sub-steps. */
  private static final float MAX_STEP = 1f / 240f;
  /** Linear damping of bodies with applyAirDrag. */
  private static final float AIR_DRAG = 0.1f;
  /** Angular damping of round bodies, standing in for the rolling resistance of their corners. */
  private static final float ROLL_DRAG = 20f;

  private final org.jbox2d.common.Vec2 gravity;
  private final int iterations;
  private final ArrayList<Body> bodies = new ArrayList<>();
  private org.jbox2d.dynamics.World b2;

  public World(Vec2 gravity, int iterations) {
    this.gravity = new org.jbox2d.common.Vec2(gravity.x, gravity.y);
    this.iterations = iterations;
    // Builds the first JBox2D world.
    clear();
  }

  /** Puts the body into the world as it stands: shape, mass, position, rotation and velocities. */
  public void addBody(Body body) {
    // A body already in a world, this one or another, is left as it is.
    if (body.b2 != null) return;
    boolean isStatic = body.mass == Float.MAX_VALUE;
    BodyDef bd = new BodyDef();
    bd.type = isStatic ? BodyType.STATIC : BodyType.DYNAMIC;
    bd.position.set(body.position.x, body.position.y);
    bd.angle = body.rotation;
    bd.linearVelocity.set(body.velocity.x, body.velocity.y);
    bd.angularVelocity = body.angularVelocity;
    bd.linearDamping = body.applyAirDrag ? AIR_DRAG : 0f;
    bd.userData = body;
    Shape shape = body.collisionShape.toShape();
    // Circles, including polygons past the vertex limit, get ROLL_DRAG.
    if (shape.getType() == ShapeType.CIRCLE) bd.angularDamping = ROLL_DRAG;
    FixtureDef fd = new FixtureDef();
    fd.shape = shape;
    fd.friction = body.friction;
    // Static bodies keep the default density; JBox2D does not move them.
    if (!isStatic) {
      MassData md = new MassData();
      // Mass at density 1 equals the area, so mass / area gives the body its mass: a 2 by 1 box of
      // mass 4 gets density 2.
      shape.computeMass(md, 1f);
      fd.density = body.mass / md.mass;
    }
    // Mask 0 collides with nothing; gravity still acts.
    if (!body.isCollidable) fd.filter.maskBits = 0;
    body.b2 = b2.createBody(bd);
    body.b2.createFixture(fd);
    // Sets the last* baseline, so the first push resends nothing, and sets the rest flag.
    body.pull(0f);
    bodies.add(body);
  }

  /** Takes the body out; it keeps its last state and no longer moves or touches anything. */
  public void removeBody(Body body) {
    // Only a body in this world's list is taken out.
    if (body.b2 == null || !bodies.remove(body)) return;
    b2.destroyBody(body.b2);
    body.b2 = null;
    // Contacts gathered but not yet reported are dropped.
    body.made = new HashMap<>();
    body.broken = 0;
  }

  public void clear() {
    // Old JBox2D bodies go with the old world, so no destroyBody is needed.
    for (Body body : bodies) {
      body.b2 = null;
      body.made = new HashMap<>();
      body.broken = 0;
    }
    bodies.clear();
    b2 = new org.jbox2d.dynamics.World(gravity);
    b2.setContactListener(new Contacts());
  }

  /**
   * Advances the world by dt seconds; nothing happens for dt 0. Afterwards each body's listener
   * hears of the contacts its body made and broke.
   */
  public void step(float dt) {
    if (dt <= 0f) return;
    // Game code's changes go in before the first sub-step.
    for (Body body : bodies) body.push();
    // dt 0.01 gives ceil(2.4) = 3 sub-steps of 1/300 s.
    int n = (int) Math.ceil(dt / MAX_STEP);
    for (int i = 0; i < n; ++i) b2.step(dt / n, iterations, iterations);
    // Each body gets the whole dt for its rest timer.
    for (Body body : bodies) body.pull(dt);
    for (Body body : bodies) {
      if (body.made.isEmpty() && body.broken == 0) continue;
      HashMap<String, ContactConstraint> made = body.made;
      int broken = body.broken;
      // Taken and reset before the listener runs, so it hears exactly this step's events.
      body.made = new HashMap<>();
      body.broken = 0;
      if (body.listener != null) body.listener.report(made, broken);
    }
  }

  /** Every movable body in the world is at rest. */
  public boolean isSlept() {
    for (Body body : bodies) {
      if (!body.slept) return false;
    }
    return true;
  }

  private static String name(Body a, Body b) {
    // Same name either way round: bodies 7 and 3 give "3-7".
    return a.ID < b.ID ? a.ID + "-" + b.ID : b.ID + "-" + a.ID;
  }

  /** Gathers, per body, the pairs that begin and stop touching and the impulses of new ones. */
  private static class Contacts implements org.jbox2d.callbacks.ContactListener {

    @Override
    public void beginContact(Contact contact) {
      Body a = (Body) contact.getFixtureA().getBody().getUserData();
      Body b = (Body) contact.getFixtureB().getBody().getUserData();
      String key = name(a, b);
      // Each body gets its own view of the pair under the shared name; a repeated begin in one
      // step restarts its impulses from zero.
      a.made.put(key, new ContactConstraint(a, b));
      b.made.put(key, new ContactConstraint(b, a));
    }

    @Override
    public void endContact(Contact contact) {
      ((Body) contact.getFixtureA().getBody().getUserData()).broken++;
      ((Body) contact.getFixtureB().getBody().getUserData()).broken++;
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {}

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
      Body a = (Body) contact.getFixtureA().getBody().getUserData();
      Body b = (Body) contact.getFixtureB().getBody().getUserData();
      // postSolve also runs for pairs touching since earlier steps; only pairs new this step
      // gather impulses.
      if (a.made.isEmpty() && b.made.isEmpty()) return;
      String key = name(a, b);
      add(a.made.get(key), impulse);
      add(b.made.get(key), impulse);
    }

    private static void add(ContactConstraint cc, ContactImpulse impulse) {
      // Null when the pair began in an earlier step.
      if (cc == null) return;
      // Keeps the largest impulse over sub-steps and passes; impulse.count is at most 2, the size
      // of Pn.
      for (int i = 0; i < impulse.count; ++i) cc.Pn[i] = Math.max(cc.Pn[i], impulse.normalImpulses[i]);
    }
  }
}
