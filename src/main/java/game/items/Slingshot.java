package game.items;

import game.Configuration;
import game.GameState;

import gui.Frame;

import input.InputController;

import java.util.ArrayList;

import media.image.TexturesLibrary;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

import physics.d2d.common.MathUtils;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * The slingshot: loads the pigs one by one into its pouch, lets the player pull the loaded pig
 * through its sensor and launches it on release.
 */
public class Slingshot implements LogicComponent, DrawableComponent {

  /**
   * Farthest a pig can be pulled from the pouch, and the launch speed per unit of pull (25 units/s
   * at full pull).
   */
  private static final float MAX_PULL = 3f;
  /**
   * 25 / 3, about 8.33 of launch speed per unit of pull.
   */
  private static final float LAUNCH_FACTOR = 25f / MAX_PULL;
  /** Distance between two dots of the trail. */
  private static final float TRAIL_STEP = 0.4f;

  public final float X, Y, Z;

  private final ArrayList<Pig> AMMO = new ArrayList<>();
  private final ArrayList<MathUtils.Vec2> TRAIL = new ArrayList<>();
  private final MathUtils.Vec2 POUCH;
  private final Sensor SENSOR = new Sensor();
  private Pig loaded;
  private Pig lastShot;
  private boolean lastShotImpacted;
  private boolean isPulling;
  /**
   * Number of pigs launched, which is also the index in AMMO of the next pig to load.
   */
  private int shots;

  public Slingshot(float x, float y, float z) {
    X = x;
    Y = y;
    Z = z;
    POUCH = new MathUtils.Vec2(X + Meassures.SLPJX, Y + Meassures.SLPJY);
  }

  /**
   * The pigs to shoot in this attempt, in list order; shots and the trail start over.
   */
  public void setAmmo(ArrayList<Pig> pigs) {
    AMMO.clear();
    // The pigs are copied into the slingshot's own list, so later changes to the caller's list do
    // not reach it.
    AMMO.addAll(pigs);
    TRAIL.clear();
    loaded = null;
    lastShot = null;
    lastShotImpacted = false;
    isPulling = false;
    shots = 0;
  }

  public Frame getSensor() {
    return SENSOR;
  }

  public int getShots() {
    return shots;
  }

  public boolean isFinishedAmmo() {
    // True as soon as the last pig is launched, even while it is still flying.
    return shots >= AMMO.size();
  }

  @Override
  public void update() {
    // The trail grows only until the shot pig hits something; each dot is at least TRAIL_STEP from
    // the previous one, and the first is measured from the pouch.
    if (lastShot != null && !lastShotImpacted) {
      if (lastShot.hasImpacted()) {
        lastShotImpacted = true;
      } else {
        MathUtils.Vec2 p = lastShot.BODY.position;
        MathUtils.Vec2 last = TRAIL.isEmpty() ? POUCH : TRAIL.get(TRAIL.size() - 1);
        float dx = p.x - last.x, dy = p.y - last.y;
        if (dx * dx + dy * dy >= TRAIL_STEP * TRAIL_STEP) TRAIL.add(new MathUtils.Vec2(p.x, p.y));
      }
    }
    // The next pig is loaded once the one shot before it has hit something.
    if (loaded == null && shots < AMMO.size() && (lastShot == null || lastShotImpacted)) {
      loaded = AMMO.get(shots);
      // A pig waiting in the pouch is out of the world, so it does not keep the world awake.
      GameState.WORLD.removeBody(loaded.BODY);
      // The pig starts at rest in the pouch.
      loaded.BODY.transform(POUCH);
      loaded.BODY.velocity.set(0f, 0f);
      loaded.BODY.angularVelocity = 0f;
    }
  }

  private void launch() {
    isPulling = false;
    Pig pig = loaded;
    // Velocity is (POUCH − position) · LAUNCH_FACTOR, so a pull 3 units behind the pouch launches
    // at 25 units per second the other way.
    pig.BODY.velocity.set(POUCH);
    pig.BODY.velocity.sub(pig.BODY.position);
    pig.BODY.velocity.mul(LAUNCH_FACTOR);
    // Back into the world, since a loaded pig is kept out of it.
    GameState.WORLD.addBody(pig.BODY);
    pig.setLaunched();
    loaded = null;
    lastShot = pig;
    lastShotImpacted = false;
    // The trail shows only the newest shot.
    TRAIL.clear();
    shots++;
  }

  @Override
  public void draw() {
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId("game/images/levels/slingshot_02.png"));
    GL11.glBegin(GL11.GL_QUADS);
    // Depth order: back frame at Z − 0.2, front frame at Z − 0.1, bands at Z − 0.05, trail at Z.
    GL11.glTexCoord2f(0f, 0f); GL11.glVertex3f(X + Meassures.SLPTX0, Y + Meassures.SLPTY0, Z - 0.2f);
    GL11.glTexCoord2f(0f, 1f); GL11.glVertex3f(X + Meassures.SLPTX1, Y + Meassures.SLPTY1, Z - 0.2f);
    GL11.glTexCoord2f(1f, 1f); GL11.glVertex3f(X + Meassures.SLPTX2, Y + Meassures.SLPTY2, Z - 0.2f);
    GL11.glTexCoord2f(1f, 0f); GL11.glVertex3f(X + Meassures.SLPTX3, Y + Meassures.SLPTY3, Z - 0.2f);
    GL11.glEnd();
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId("game/images/levels/slingshot_01.png"));
    GL11.glBegin(GL11.GL_QUADS);
    GL11.glTexCoord2f(0f, 0f); GL11.glVertex3f(X + Meassures.SLNTX0, Y + Meassures.SLNTY0, Z - 0.1f);
    GL11.glTexCoord2f(0f, 1f); GL11.glVertex3f(X + Meassures.SLNTX1, Y + Meassures.SLNTY1, Z - 0.1f);
    GL11.glTexCoord2f(1f, 1f); GL11.glVertex3f(X + Meassures.SLNTX2, Y + Meassures.SLNTY2, Z - 0.1f);
    GL11.glTexCoord2f(1f, 0f); GL11.glVertex3f(X + Meassures.SLNTX3, Y + Meassures.SLNTY3, Z - 0.1f);
    GL11.glEnd();
    GL11.glDisable(GL11.GL_TEXTURE_2D);

    // the bands, from both joints to the pig being pulled
    if (isPulling) {
      MathUtils.Vec2 p = loaded.BODY.position;
      GL11.glLineWidth(4f);
      GL11.glColor3f(0.3f, 0.15f, 0.05f);
      GL11.glBegin(GL11.GL_LINES);
      GL11.glVertex3f(X + Meassures.SLLSJX, Y + Meassures.SLLSJY, Z - 0.05f);
      GL11.glVertex3f(p.x, p.y, Z - 0.05f);
      GL11.glVertex3f(X + Meassures.SLRSJX, Y + Meassures.SLRSJY, Z - 0.05f);
      GL11.glVertex3f(p.x, p.y, Z - 0.05f);
      GL11.glEnd();
      GL11.glLineWidth(1f);
    }

    // the trail of the pig shot last
    if (Configuration.path.isEnabled() && !TRAIL.isEmpty()) {
      GL11.glPointSize(4f);
      GL11.glColor3f(1f, 1f, 1f);
      GL11.glBegin(GL11.GL_POINTS);
      for (MathUtils.Vec2 v : TRAIL) GL11.glVertex3f(v.x, v.y, Z);
      GL11.glEnd();
      GL11.glPointSize(1f);
    }
  }

  /**
   * The area around the loaded pig, in view coordinates through the level's camera; pressing the
   * left button there and dragging pulls the pig, releasing launches it.
   */
  private class Sensor extends Frame {

    private float viewX, viewY, half;
    private boolean wasPressed;

    @Override
    public void adapt() {
      if (loaded == null) return;
      Camera c = GameState.getSelectedLevelAtSelectedZone().getCamera();
      // World to view is (position + offset) · scale; the pull below uses the inverse.
      viewX = (loaded.BODY.position.x + c.ox) * c.scale;
      viewY = (loaded.BODY.position.y + c.oy) * c.scale;
      // The grab area reaches 1.5 pig radii from its centre, e.g. radius 0.5 at scale 10 gives 7.5
      // view units.
      half = loaded.RADIUS * 1.5f * c.scale;
    }

    @Override
    public void update() {
      float x = cursorViewX(), y = cursorViewY();
      boolean pressed = InputController.isMsPress(GLFW.GLFW_MOUSE_BUTTON_LEFT);

      // A pull starts only on the press itself, so holding the button and dragging onto the pig
      // does nothing.
      if (loaded != null && pressed && !wasPressed && Math.abs(x - viewX) <= half && Math.abs(y - viewY) <= half) {
        isPulling = true;
      }
      wasPressed = pressed;
      if (!isPulling) return;

      if (InputController.isMsRelease(GLFW.GLFW_MOUSE_BUTTON_LEFT) && !pressed) {
        launch();
        return;
      }
      // cursor to world coordinates, the pull kept within MAX_PULL of the pouch
      Camera c = GameState.getSelectedLevelAtSelectedZone().getCamera();
      MathUtils.Vec2 pull = new MathUtils.Vec2(x / c.scale - c.ox, y / c.scale - c.oy);
      pull.sub(POUCH);
      float len = (float) Math.sqrt(pull.x * pull.x + pull.y * pull.y);
      // E.g. a pull of length 6 is scaled to 3 in the same direction.
      if (len > MAX_PULL) pull.mul(MAX_PULL / len);
      pull.add(POUCH);
      loaded.BODY.transform(pull);
    }

    @Override
    public void draw() {
    }
  }
}
