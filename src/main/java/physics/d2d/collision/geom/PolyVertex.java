package physics.d2d.collision.geom;

import physics.d2d.common.MathUtils.Vec2;

/**
 * One corner of a {@link Poly}: its place on the body and, in p, its current world position.
 */
public class PolyVertex {

  /** World position, kept current by the body. */
  public final Vec2 p;
  /** Position relative to the body's origin, unrotated. */
  final Vec2 local;

  PolyVertex(float x, float y) {
    local = new Vec2(x, y);
    // Separate objects so moving p never changes local; p equals local, as for an unturned body at
    // the origin, until place runs.
    p = new Vec2(x, y);
  }
}
