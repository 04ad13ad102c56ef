package physics.d2d.dynamics;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import physics.d2d.collision.geom.Poly;
import physics.d2d.common.MathUtils.Vec2;

/**
 * The world with bodies as the game's items make them: blocks are boxes with Block's masses,
 * debris non-colliding triangles; game.items.ItemsTest throws eggs and pigs.
 */
class WorldTest {

  private static final float TOP = -10f; // top of the ground
  private final World world = new World(new Vec2(0, -10), 10);

  WorldTest() {
    // A box 9.25 high centred 4.625 below TOP has its top face exactly at TOP.
    box(600f, 9.25f, Float.MAX_VALUE, 0f, TOP - 4.625f); // static ground
  }

  private Body box(float w, float h, float mass, float x, float y) {
    Body b = new Body();
    b.set(w, h, mass);
    b.friction = 0.5f;
    b.transform(x, y);
    world.addBody(b);
    return b;
  }

  /** Like Egg, Pig and their debris make them; not yet added. */
  private static Body round(int corners, float radius, float mass, float x, float y) {
    float[] geom = new float[2 * corners];
    Poly.genRegularPolygon(radius, geom);
    Body b = new Body();
    b.set(new Poly(geom), mass);
    b.transform(x, y);
    return b;
  }

  private void run(float seconds, float dt) {
    for (float t = 0f; t < seconds; t += dt) world.step(dt);
  }

  @Test
  void stackOfBlocksComesToRest() {
    // Level11's static base given from (0, 0), then two WSB_2x4 turned upright, a WSB_1x10
    // across them, GSB_2x2 and RSB_1x2 on top
    Body base = new Body();
    base.set(new Poly(new float[] {0f, 0f, 24f, 0f, 21.32f, 2.68f, 2.68f, 2.68f}), Float.MAX_VALUE);
    base.transform(0f, TOP + 1.34f);
    world.addBody(base);
    float y = TOP + 2.68f;
    Body left = box(2f, 1f, 4f, -2f, y + 1f);
    // 1.5707964 is a quarter turn, so each 2x1 block stands 1 wide and 2 high, centred at y + 1.
    left.transform(1.5707964f);
    Body right = box(2f, 1f, 4f, 2f, y + 1f);
    right.transform(1.5707964f);
    // The uprights end at y + 2, so the 0.5-thick plank is centred at y + 2.25.
    box(5f, 0.5f, 5f, 0f, y + 2.25f);
    // The plank's top is at y + 2.5, so the 1x1 box is centred at y + 3.
    box(1f, 1f, 3f, 0f, y + 3f);
    // The 1x1 box's top is at y + 3.5, so this 0.5-high block is centred at y + 3.75.
    Body top = box(1f, 0.5f, 2f, 0f, y + 3.75f);
    world.step(0f);
    world.step(1f / 300f);
    // One step in, the world must not already count as asleep.
    assertFalse(world.isSlept());
    // Ten simulated seconds at 300 steps per second give the stack time to settle.
    run(10f, 1f / 300f);
    assertTrue(world.isSlept());
    assertTrue(top.isSlept());
    // still standing; JBox2D keeps a skin of about 0.015 between touching polygons
    assertEquals(0f, top.position.x, 0.1f);
    assertEquals(y + 3.75f, top.position.y, 0.1f);
  }

  @Test
  void debrisFallsThroughTheGround() {
    Body piece = round(3, 0.25f, 0.05f, 0f, TOP + 1f);
    // A non-collidable body ignores the ground and the block.
    piece.isCollidable = false;
    world.addBody(piece);
    Body block = box(1f, 1f, 3f, 3f, TOP + 1f);
    run(0.1f, 1f / 200f);
    // thrown down by game code between steps: gravity alone would bring it to about TOP - 1
    piece.velocity.set(0f, -20f);
    run(0.5f, 1f / 200f);
    assertTrue(piece.position.y < TOP - 5f);
    // A 1x1 block resting on the ground has its centre at TOP + 0.5.
    assertEquals(TOP + 0.5f, block.position.y, 0.05f);
  }

  @Test
  void removedBodyNoLongerMovesOrCollides() {
    Body gone = box(4f, 0.5f, 2f, 0f, TOP + 2f);
    run(0.1f, 1f / 200f);
    // A removed body keeps its last position and blocks nothing.
    world.removeBody(gone);
    float y = gone.position.y;
    Body falling = box(1f, 1f, 3f, 0f, TOP + 4f);
    run(2f, 1f / 200f);
    assertEquals(y, gone.position.y);
    // The falling box passes where the removed body was and lands on the ground.
    assertEquals(TOP + 0.5f, falling.position.y, 0.05f);
  }

  @Test
  void boxVerticesRunFromTopLeftCounterClockwiseAndFollowTheBody() {
    Body b = new Body();
    b.set(2f, 1f, 1f);
    b.transform(3f, 4f);
    b.transform(1.5707964f);
    // A 2x1 box centred at (3, 4) and turned a quarter turn covers x 2.5 to 3.5 and y 3 to 5. Its
    // top-left corner (-1, 0.5) turns to (-0.5, -1), so it lies at (2.5, 3).
    float[] expected = {2.5f, 3f, 3.5f, 3f, 3.5f, 5f, 2.5f, 5f};
    for (int i = 0; i < 4; ++i) {
      assertEquals(expected[2 * i], b.collisionShape.vertices[i].p.x, 1e-5f);
      assertEquals(expected[2 * i + 1], b.collisionShape.vertices[i].p.y, 1e-5f);
    }
  }
}
