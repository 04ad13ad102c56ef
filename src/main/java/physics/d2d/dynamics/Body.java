package physics.d2d.dynamics;

import java.util.HashMap;

import physics.d2d.collision.geom.Poly;
import physics.d2d.common.MathUtils.Vec2;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * Rigid body of one convex shape. Game code reads and writes its fields; the world it is added to
 * takes over what was changed at the next step and writes back the simulated state after it.
 * Shape, mass, friction, isCollidable and applyAirDrag take effect when the body is added.
 */
public class Body {

  /**
   * Unsynchronised counter; bodies made on one thread get distinct, increasing IDs.
   */
  private static int nextId;
  /**
   * A body slower than this, in units and radians per second, for REST_TIME seconds has come to
   * rest, even where JBox2D keeps it awake: a round body creeping down a plank tilted by a fraction
   * of a degree, or one wedged between two others.
   */
  private static final float REST_SPEED = 0.05f, REST_SPIN = 0.1f, REST_TIME = 0.5f;

  public final Vec2 position = new Vec2();
  public final Vec2 velocity = new Vec2();
  public float rotation;
  public float angularVelocity;
  public float friction = 0.2f;
  /** False: the body touches nothing and only falls. */
  public boolean isCollidable = true;
  /** Slows the body as air would: a linear damping, which also acts while it touches others. */
  public boolean applyAirDrag;
  public Poly collisionShape;

  /**
   * Orders the two bodies in a pair's name.
   */
  final int ID = nextId++;
  /** Float.MAX_VALUE for a static body. */
  float mass;
  ContactListener listener;
  /** The JBox2D body while in a world. */
  org.jbox2d.dynamics.Body b2;
  boolean slept;
  private float restTime;
  /** Contacts begun and pairs broken since the last report. */
  HashMap<String, ContactConstraint> made = new HashMap<>();
  int broken;
  /** State as of the last step, to see what game code changed since. */
  private final Vec2 lastPosition = new Vec2(), lastVelocity = new Vec2();
  private float lastRotation, lastAngularVelocity;

  /** A box of full width w and height h; vertices top-left, bottom-left, bottom-right, top-right. */
  public void set(float w, float h, float mass) {
    // Half extents: set(2, 1, m) gives corners at (±1, ±0.5).
    float x = w * 0.5f, y = h * 0.5f;
    set(new Poly(new float[] {-x, y, -x, -y, x, -y, x, y}), mass);
  }

  /** Gives the body a shape and total mass, Float.MAX_VALUE for a static body; resets motion. */
  public void set(Poly shape, float mass) {
    // Must run before any transform, which places collisionShape.
    collisionShape = shape;
    this.mass = mass;
    rotation = 0f;
    velocity.set(0f, 0f);
    angularVelocity = 0f;
    slept = false;
    restTime = 0f;
    // Lays the vertices at the current position, unrotated.
    shape.place(position, rotation);
  }

  public void transform(float x, float y) {
    position.set(x, y);
    collisionShape.place(position, rotation);
  }

  public void transform(Vec2 position) {
    transform(position.x, position.y);
  }

  public void transform(float angle) {
    rotation = angle;
    collisionShape.place(position, rotation);
  }

  public void setContactListener(ContactListener listener) {
    this.listener = listener;
  }

  /** The body has come to rest. */
  public boolean isSlept() {
    return slept;
  }

  /** Hands game code's changes since the last step to the JBox2D body. */
  void push() {
    boolean moved = false;
    // Exact comparison holds because last* keep the very floats pull wrote; only a different value
    // counts, and rewriting the same one is no change.
    if (position.x != lastPosition.x || position.y != lastPosition.y || rotation != lastRotation) {
      b2.setTransform(new org.jbox2d.common.Vec2(position.x, position.y), rotation);
      moved = true;
    }
    if (velocity.x != lastVelocity.x || velocity.y != lastVelocity.y) {
      b2.setLinearVelocity(new org.jbox2d.common.Vec2(velocity.x, velocity.y));
      moved = true;
    }
    if (angularVelocity != lastAngularVelocity) {
      b2.setAngularVelocity(angularVelocity);
      moved = true;
    }
    // Wakes the JBox2D body so a sleeping one moves with the state just given.
    if (moved) b2.setAwake(true);
  }

  /** Takes the simulated state back from the JBox2D body after dt seconds. */
  void pull(float dt) {
    position.set(b2.getPosition().x, b2.getPosition().y);
    rotation = b2.getAngle();
    velocity.set(b2.getLinearVelocity().x, b2.getLinearVelocity().y);
    angularVelocity = b2.getAngularVelocity();
    // Baseline for the next push, so pulled values are not sent back.
    lastPosition.set(position);
    lastVelocity.set(velocity);
    lastRotation = rotation;
    lastAngularVelocity = angularVelocity;
    // Squared speed against the squared limit, avoiding a root: (0.03, 0.03) gives 0.0018 <
    // 0.0025, slow.
    boolean slow = velocity.x * velocity.x + velocity.y * velocity.y < REST_SPEED * REST_SPEED
        && Math.abs(angularVelocity) < REST_SPIN;
    // One fast step restarts the count; at 60 steps a second, rest takes about 30 slow ones.
    restTime = slow ? restTime + dt : 0f;
    // Static bodies always count as at rest.
    slept = mass == Float.MAX_VALUE || !b2.isAwake() || restTime >= REST_TIME;
    collisionShape.place(position, rotation);
  }
}
