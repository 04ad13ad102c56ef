package physics.d2d.common;

import java.util.Random;

/**
 * Random numbers and the small 2-D vector and rotation types the game and the physics share.
 */
public class MathUtils {

  /**
   * One unseeded generator for the whole program, so runs differ.
   */
  private static final Random RANDOM = new Random();

  /** A float in [0, 1). */
  public static float random() {
    return RANDOM.nextFloat();
  }

  /** A float in [min, max). */
  public static float random(float min, float max) {
    // random(2, 5) is 2 + 3u; with max below min the range is reversed.
    return min + (max - min) * RANDOM.nextFloat();
  }

  /**
   * Mutable 2-D vector; the operations change it in place and return it.
   */
  public static class Vec2 {

    /** Shared scratch vectors; never hold one across calls. */
    public static final Vec2[] VR = new Vec2[10];

    static {
      for (int i = 0; i < VR.length; ++i) VR[i] = new Vec2();
    }

    public float x, y;

    public Vec2() {}

    public Vec2(float x, float y) {
      this.x = x;
      this.y = y;
    }

    public Vec2 set(Vec2 v) {
      x = v.x;
      y = v.y;
      return this;
    }

    public Vec2 set(float x, float y) {
      this.x = x;
      this.y = y;
      return this;
    }

    public Vec2 add(Vec2 v) {
      x += v.x;
      y += v.y;
      return this;
    }

    public Vec2 sub(Vec2 v) {
      x -= v.x;
      y -= v.y;
      return this;
    }

    public Vec2 mul(float s) {
      x *= s;
      y *= s;
      return this;
    }
  }

  /**
   * 2x2 rotation matrix.
   */
  public static class Mat22 {

    /** Shared scratch matrices; never hold one across calls. */
    public static final Mat22[] MR = new Mat22[10];

    static {
      for (int i = 0; i < MR.length; ++i) MR[i] = new Mat22();
    }

    /**
     * The identity until rot is called.
     */
    private float c = 1f, s = 0f;

    /** Makes this the rotation by angle radians, counter-clockwise. */
    public void rot(float angle) {
      c = (float) Math.cos(angle);
      s = (float) Math.sin(angle);
    }

    /** Rotates v in place. */
    public void mul(Vec2 v) {
      // The old x is kept because the new y needs it: (1, 0) turned by pi/2 gives (0, 1), up to
      // rounding.
      float x = c * v.x - s * v.y;
      v.y = s * v.x + c * v.y;
      v.x = x;
    }
  }
}
