/*
 * A launchable pig body that moves through ALIVE, LAUNCHED, IMPACTED, DYING and DEAD. setLaunched
 * arms it, and its first contact while launched switches it to IMPACTED. update then waits for the
 * body to sleep for three uninterrupted seconds before breaking it into thirty triangle pieces
 * that shoot upward and are removed two seconds later. draw picks an alive texture, an impacted
 * texture or the flat pieces depending on the state. The time field serves as both the sleep timer
 * and the break timer.
 */
package game.items;

import game.GameState;

import java.util.HashMap;

import media.image.TexturesLibrary;

import org.lwjgl.opengl.GL11;

import physics.d2d.collision.geom.Poly;
import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.Body;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

public class Pig extends DynamicItem {

  private static enum States {ALIVE, LAUNCHED, IMPACTED, DYING, DEAD}

  public final float RADIUS = 0.42f;
  private final int PIECES_COUNT = 5*6;
  private final Body[] PIECES;
  private long time;
  private States state;
  private MathUtils.Vec2[] vertices = new MathUtils.Vec2[4];

  public Pig() {
    // initialize body shape
    float[] geom = new float[2 * 9];
    float radius = RADIUS;
    float mass = 6.0f;
    Poly.genRegularPolygon(radius, geom);
    Poly shape = new Poly(geom);
    BODY.set(shape, mass);

    // specify contact handling
    BODY.setContactListener(new ContactListener() {
      @Override
      protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
        // Only the first contact after launch counts; contacts while ALIVE, or any after the
        // impact, change nothing.
        if (state==States.LAUNCHED) {
          state = States.IMPACTED;
          playSfx("game/audio/sfx/pig_collision.wav");
        }
      }

      @Override
      protected void onContactBreak() {}
    });

    // initialize state
    state = States.ALIVE;

    // set up and disable the pieces -- they will be used upon break
    PIECES = new Body[PIECES_COUNT];
    float pieceRadius = radius * 0.3f;
    float pieceMass = mass / PIECES_COUNT;
    for (int i=0; i<PIECES_COUNT; ++i) {
      PIECES[i] = new Body();

      geom = new float[2 * 3]; // use triangles
      Poly.genRegularPolygon(pieceRadius, geom);
      shape = new Poly(geom);
      PIECES[i].set(shape, pieceMass);
      PIECES[i].isCollidable = false;
    }

    time = 0;
  }

  public void setLaunched() {
    state = States.LAUNCHED;
    playSfx("game/audio/sfx/pig_launch.wav");
  }

  public boolean hasImpacted() {
    return state==States.IMPACTED;
  }

  @Override
  public void initialize() {
    float[] geom = new float[2 * 9];
    float radius = RADIUS;
    float mass = 6.0f;

    // reset main body shape
    Poly.genRegularPolygon(radius, geom);
    Poly shape = new Poly(geom);
    BODY.set(shape, mass);
    // Only initialize turns air drag on; the constructor leaves it as the Body sets it.
    BODY.applyAirDrag = true;

    // reset state
    state = States.ALIVE;
    isEnabled = true;
    time = 0;
  }

  @Override
  public void update() {

    if (state==States.DEAD) return;

    if (state==States.IMPACTED) {

      if (BODY.isSlept()) {

        // time==0 means the sleep timer is not running. It starts on the first sleeping update and
        // goes back to 0 whenever the body wakes, so sleeping 2 s, waking and sleeping again
        // restarts the full 3 s wait.
        if (time==0) {
          time = System.currentTimeMillis();
        }

      } else {
        time = 0;
      }

      if (time > 0) {
        if ((System.currentTimeMillis() - time) >= 3000) {
          state = States.DYING;
        }
      }

      // Returning here means the DYING branch runs on the following update, not in this one.
      return;
    }

    // break apart
    if (state==States.DYING) {

      if (isEnabled) {

        // spawn pieces
        GameState.WORLD.removeBody(BODY);
        isEnabled = false;

        for (Body piece : PIECES) {
          float vx = 0f;
          // Pieces get no sideways speed and an upward speed of 20 to 30. They spawn within one
          // radius of the centre horizontally, and from one radius below to five radii above it
          // vertically.
          float vy = MathUtils.random(20f, 30f);
          float va = MathUtils.random(-20f, 20f);

          float px = BODY.position.x + RADIUS * MathUtils.random(-1f, 1f);
          float py = BODY.position.y + RADIUS * MathUtils.random(-1f, 5f);

          piece.transform(px, py);
          piece.velocity.set(vx, vy);
          piece.angularVelocity = va;
          GameState.WORLD.addBody(piece);
        }

        time = System.currentTimeMillis();

      } else {

        // remove the pieces after the break animation
        if (System.currentTimeMillis()-time >= 2000) {
          for (Body piece : PIECES) GameState.WORLD.removeBody(piece);
          // Nothing is notified on reaching DEAD; callers can only observe it through drawing and
          // update stopping.
          state = States.DEAD;
        }

      }
    }

  }

  @Override
  public void draw() {
    // Pieces are drawn only once spawned. During the frame between entering DYING and the next
    // update, isEnabled is still true, so the impacted texture is shown instead.
    if (state==States.DYING && !isEnabled) {
      GL11.glColor3f(r, g, b);
      for (Body piece : PIECES) {
        GL11.glBegin(GL11.GL_POLYGON);
        for (PolyVertex v : piece.collisionShape.vertices) GL11.glVertex2f(v.p.x, v.p.y);
        GL11.glEnd();
      }
    } else if (state==States.ALIVE || state==States.LAUNCHED) {
      float r = RADIUS;

      // position the vertices
      vertices[0] = new MathUtils.Vec2(-r,  r);
      vertices[1] = new MathUtils.Vec2(-r, -r);
      vertices[2] = new MathUtils.Vec2( r, -r);
      vertices[3] = new MathUtils.Vec2( r,  r);
      for (MathUtils.Vec2 v : vertices) {
        MathUtils.Mat22.MR[0].rot(BODY.rotation);
        MathUtils.Mat22.MR[0].mul(v);
        v.add(BODY.position);
      }

      // draw textured
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId("game/images/pigs/pig_alive.png"));
      GL11.glBegin(GL11.GL_POLYGON);
      GL11.glTexCoord2f(0f, 0f); GL11.glVertex2f(vertices[0].x, vertices[0].y);
      GL11.glTexCoord2f(0f, 1f); GL11.glVertex2f(vertices[1].x, vertices[1].y);
      GL11.glTexCoord2f(1f, 1f); GL11.glVertex2f(vertices[2].x, vertices[2].y);
      GL11.glTexCoord2f(1f, 0f); GL11.glVertex2f(vertices[3].x, vertices[3].y);
      GL11.glEnd();
      GL11.glDisable(GL11.GL_TEXTURE_2D);

    } else if (state==States.IMPACTED || state==States.DYING) {
      float r = RADIUS;

      // position the vertices
      vertices[0] = new MathUtils.Vec2(-r,  r);
      vertices[1] = new MathUtils.Vec2(-r, -r);
      vertices[2] = new MathUtils.Vec2( r, -r);
      vertices[3] = new MathUtils.Vec2( r,  r);
      for (MathUtils.Vec2 v : vertices) {
        MathUtils.Mat22.MR[0].rot(BODY.rotation);
        MathUtils.Mat22.MR[0].mul(v);
        v.add(BODY.position);
      }

      // draw textured
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId("game/images/pigs/pig_impacted.png"));
      GL11.glBegin(GL11.GL_POLYGON);
      GL11.glTexCoord2f(0f, 0f); GL11.glVertex2f(vertices[0].x, vertices[0].y);
      GL11.glTexCoord2f(0f, 1f); GL11.glVertex2f(vertices[1].x, vertices[1].y);
      GL11.glTexCoord2f(1f, 1f); GL11.glVertex2f(vertices[2].x, vertices[2].y);
      GL11.glTexCoord2f(1f, 0f); GL11.glVertex2f(vertices[3].x, vertices[3].y);
      GL11.glEnd();
      GL11.glDisable(GL11.GL_TEXTURE_2D);

    } else super.draw();
  }

}
