package physics.d2d.collision.geom;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Settings;

import physics.d2d.common.MathUtils.Vec2;

/**
 * Convex polygon shape of a body. Its vertices are moved so that the centre of their bounding box
 * is the body's origin.
 */
public class Poly {

  public final PolyVertex[] vertices;

  /** Builds the polygon from x,y pairs, convex, in either winding. */
  public Poly(float[] geom) {
    // -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive float. An empty geom
    // yields centre (0, 0) and no vertices.
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
    float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
    // geom needs an even length; an odd one throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < geom.length; i += 2) {
      minX = Math.min(minX, geom[i]);
      maxX = Math.max(maxX, geom[i]);
      minY = Math.min(minY, geom[i + 1]);
      maxY = Math.max(maxY, geom[i + 1]);
    }
    // Box centre, not centroid: the triangle (0,0), (4,0), (0,2) centres on (2,1) and becomes
    // (-2,-1), (2,-1), (-2,1).
    float cx = (minX + maxX) * 0.5f, cy = (minY + maxY) * 0.5f;
    vertices = new PolyVertex[geom.length / 2];
    for (int i = 0; i < vertices.length; ++i) {
      vertices[i] = new PolyVertex(geom[2 * i] - cx, geom[2 * i + 1] - cy);
    }
  }

  /**
   * Fills geom with geom.length / 2 points spread evenly, counter-clockwise, on a circle of the
   * given radius around (0, 0), the first one at angle 0.
   */
  public static void genRegularPolygon(float radius, float[] geom) {
    int n = geom.length / 2;
    for (int i = 0; i < n; ++i) {
      // Angle in double; for 4 points and radius 1 they are (1,0), (0,1), (-1,0), (0,-1), up to
      // rounding.
      double a = 2.0 * Math.PI * i / n;
      geom[2 * i] = (float) (radius * Math.cos(a));
      geom[2 * i + 1] = (float) (radius * Math.sin(a));
    }
  }

  /** Moves the vertices to a body at position turned by angle radians. */
  public void place(Vec2 position, float angle) {
    float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
    for (PolyVertex v : vertices) {
      // Same rotation as Mat22: local (1, 0) at angle pi/2 lands at position + (0, 1).
      v.p.set(position.x + c * v.local.x - s * v.local.y, position.y + s * v.local.x + c * v.local.y);
    }
  }

  /**
   * The JBox2D shape in body coordinates: the polygon itself, or, past JBox2D's vertex limit, the
   * circle through the vertices around their mean.
   */
  public Shape toShape() {
    int n = vertices.length;
    if (n <= Settings.maxPolygonVertices) {
      org.jbox2d.common.Vec2[] vs = new org.jbox2d.common.Vec2[n];
      for (int i = 0; i < n; ++i) vs[i] = new org.jbox2d.common.Vec2(vertices[i].local.x, vertices[i].local.y);
      PolygonShape polygon = new PolygonShape();
      polygon.set(vs, n);
      return polygon;
    }
    // Mean of the vertices, radius to the farthest one, so every corner lies on or inside the
    // circle.
    float cx = 0f, cy = 0f, r = 0f;
    for (PolyVertex v : vertices) {
      cx += v.local.x / n;
      cy += v.local.y / n;
    }
    for (PolyVertex v : vertices) r = Math.max(r, (float) Math.hypot(v.local.x - cx, v.local.y - cy));
    CircleShape circle = new CircleShape();
    circle.m_p.set(cx, cy);
    circle.m_radius = r;
    return circle;
  }
}
