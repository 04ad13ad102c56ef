/*
 * A breakable egg body that shatters when a contact impulse is strong enough. The contact listener
 * marks it DYING. On the next update the main body is swapped for thirty small triangle bodies
 * flung out at random. After 2.5 s those are removed, the state becomes DEAD and the owning Level
 * is told through breakEgg. draw shows a textured square while alive and flickering pieces while
 * dying, and falls back to the base draw otherwise.
 */
package game.items;

import game.GameState;
import game.zones.Level;

import java.util.HashMap;

import media.image.TexturesLibrary;

import org.lwjgl.opengl.GL11;

import physics.d2d.collision.geom.Poly;
import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.Body;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

public class Egg extends DynamicItem {

  private static enum States {ALIVE, DYING, DEAD}

  private final String ID;
  public final float RADIUS = 0.42f;
  private final Level LEVEL;
  private final int PIECES_COUNT = 5*6;
  private final Body[] PIECES;
  private long time;
  private States state;
  private MathUtils.Vec2[] vertices = new MathUtils.Vec2[4];

  public Egg(String id, Level level) {
    ID = id;
    LEVEL = level;

    // initialize body shape
    float[] geom = new float[2 * 9];
    float radius = RADIUS;
    float mass = 3.0f;
    Poly.genRegularPolygon(radius, geom);
    Poly shape = new Poly(geom);
    BODY.set(shape, mass);

    // specify contact handling
    BODY.setContactListener(new ContactListener() {
      @Override
      protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
        float Pn = getMaxNormalImpulse(ccs);
        // An impulse above 5 breaks the egg; lighter hits leave it ALIVE.
        if (Pn > 5f) {
          state = States.DYING;
          playSfx("game/audio/sfx/egg_break_01.wav");
        }
      }

      @Override
      protected void onContactBreak() {}
    });

    // initialize state
    state = States.ALIVE;

    // set up and disable the pieces -- they will be used upon break
    PIECES = new Body[PIECES_COUNT];
    // Each piece gets 0.3 of the radius (0.126) and an even share of the mass, 3/30=0.1, and is
    // flagged non-collidable.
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
  }

  @Override
  public void initialize() {
    float[] geom = new float[2 * 9];
    float radius = RADIUS;
    // Rebuilds the body with mass 6.0 rather than the constructor's 3.0, and leaves the pieces as
    // they are.
    float mass = 6.0f;

    // reset main body shape
    Poly.genRegularPolygon(radius, geom);
    Poly shape = new Poly(geom);
    BODY.set(shape, mass);

    // reset state
    state = States.ALIVE;
    isEnabled = true;
  }

  @Override
  public void update() {
    if (state==States.DEAD) return;

    // break apart
    if (state==States.DYING) {
      // isEnabled doubles as the flag that the pieces are not yet spawned: true means this is the
      // first DYING update, false means the break animation is running.
      if (isEnabled) {
        // spawn pieces
        GameState.WORLD.removeBody(BODY);
        isEnabled = false;
        for (Body piece : PIECES) {
          float vx = MathUtils.random(-5f, 5f);
          float vy = MathUtils.random(-5f, 5f);
          float va = MathUtils.random(-20f, 20f);
          // Every piece starts at the egg's centre with velocity in [-5, 5] on each axis and spin
          // in [-20, 20].
          piece.transform(BODY.position);
          piece.velocity.set(vx, vy);
          piece.angularVelocity = va;
          GameState.WORLD.addBody(piece);
        }
        time = System.currentTimeMillis();
      } else {
        // remove the pieces after the break animation
        if (System.currentTimeMillis()-time >= 2500) {
          for (Body piece : PIECES) GameState.WORLD.removeBody(piece);
          state = States.DEAD;
          // The level is notified once, on the switch to DEAD, because later updates return early.
          LEVEL.breakEgg(this);
        }
      }
    }
  }

  @Override
  public void draw() {
    if (state==States.DYING) {
      float roll;
      for (Body piece : PIECES) {
        // About 70% of the pieces take the egg colour and the rest yellow, re-rolled every frame,
        // so the shards flicker.
        roll = MathUtils.random(0f, 1f);
        if (roll>0.3f) GL11.glColor3f(this.r, this.g, this.b);
        else GL11.glColor3f(1f, 1f, 0f);
        GL11.glBegin(GL11.GL_POLYGON);
        for (PolyVertex v : piece.collisionShape.vertices) GL11.glVertex2f(v.p.x, v.p.y);
        GL11.glEnd();
      }
    } else if (state==States.ALIVE) {
      float r = RADIUS;

      // position the vertices
      vertices[0] = new MathUtils.Vec2(-r,  r);
      vertices[1] = new MathUtils.Vec2(-r, -r);
      vertices[2] = new MathUtils.Vec2( r, -r);
      vertices[3] = new MathUtils.Vec2( r,  r);
      for (MathUtils.Vec2 v : vertices) {
        // The shared scratch matrix MR[0] is rotated by the body angle and applied to each corner
        // before the corner is moved to the body position.
        MathUtils.Mat22.MR[0].rot(BODY.rotation);
        MathUtils.Mat22.MR[0].mul(v);
        v.add(BODY.position);
      }

      // draw textured
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId("game/images/birds/egg.png"));
      GL11.glBegin(GL11.GL_POLYGON);
      GL11.glTexCoord2f(0f, 0f); GL11.glVertex2f(vertices[0].x, vertices[0].y);
      GL11.glTexCoord2f(0f, 1f); GL11.glVertex2f(vertices[1].x, vertices[1].y);
      GL11.glTexCoord2f(1f, 1f); GL11.glVertex2f(vertices[2].x, vertices[2].y);
      GL11.glTexCoord2f(1f, 0f); GL11.glVertex2f(vertices[3].x, vertices[3].y);
      GL11.glEnd();
      GL11.glDisable(GL11.GL_TEXTURE_2D);

    } else super.draw();
  }

  public String getID() {
    return ID;
  }

}
