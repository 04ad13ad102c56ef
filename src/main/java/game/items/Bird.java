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

/**
 * A bird guarding the eggs. A hard enough contact kills it; while it lives, a shot may make it
 * take off to a land zone of the level's overfly box, hover there and fly back to its perch.
 */
public class Bird extends DynamicItem {

  public static enum Types {BIRD_RED, BIRD_YELLOW, BIRD_BLUE}

  private static enum States {PERCHED, FLYING_OUT, HOVERING, FLYING_BACK, DYING, DEAD}

  /**
   * Public so levels can stack the bird on a block with stack(RADIUS).
   */
  public final float RADIUS = 0.42f;
  /** Largest normal impulse a perched bird survives. */
  private final float DEATH_IMPULSE = 10f;
  private final float MASS = 3.0f;
  private final long HOVER_MS = 3000;
  /**
   * Thirty pieces share the bird's mass, 3.0 / 30 = 0.1 each.
   */
  private final int PIECES_COUNT = 5*6;
  private final Body[] PIECES;
  private final Level LEVEL;
  /** Flight speed in units per second, set by each kind of bird. */
  protected float speed;
  private String texture;
  private final String[] FLY_TEXTURES = new String[3];
  /**
   * Only PERCHED can die; a flying bird is not collidable and DEAD is never left.
   */
  private States state;
  private long time;
  private long lastUpdate;
  private int seenShots;
  private int landZone;
  private final MathUtils.Vec2 PERCH = new MathUtils.Vec2();
  private final MathUtils.Vec2 TARGET = new MathUtils.Vec2();
  private MathUtils.Vec2[] vertices = new MathUtils.Vec2[4];

  public Bird(Level level) {
    LEVEL = level;

    BODY.setContactListener(new ContactListener() {
      @Override
      protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
        // Only a perched bird can die from a contact; flying birds are not collidable anyway.
        if (state==States.PERCHED && getMaxNormalImpulse(ccs) > DEATH_IMPULSE) {
          state = States.DYING;
          playSfx("game/audio/sfx/bird_dead_01.wav");
        }
      }

      @Override
      protected void onContactBreak() {}
    });

    // set up the pieces -- they will be used upon death
    PIECES = new Body[PIECES_COUNT];
    // Each piece is a triangle of radius 0.126 that collides with nothing, so pieces fall freely
    // and touch no other item.
    for (int i=0; i<PIECES_COUNT; ++i) {
      PIECES[i] = new Body();
      float[] geom = new float[2 * 3];
      Poly.genRegularPolygon(RADIUS * 0.3f, geom);
      PIECES[i].set(new Poly(geom), MASS / PIECES_COUNT);
      PIECES[i].isCollidable = false;
    }

    set(Types.BIRD_RED);
    initialize();
  }

  public void set(Types type) {
    String name = "game/images/birds/" + type.name().toLowerCase();
    texture = name + ".png";
    for (int i=0; i<FLY_TEXTURES.length; ++i) FLY_TEXTURES[i] = name + "_fly_" + i + ".png";
  }

  /**
   * Whole and perched again; the level then places it.
   */
  @Override
  public void initialize() {
    // Nine vertices approximate a circle of RADIUS.
    float[] geom = new float[2 * 9];
    Poly.genRegularPolygon(RADIUS, geom);
    BODY.set(new Poly(geom), MASS);
    BODY.isCollidable = true;
    state = States.PERCHED;
    isEnabled = true;
    seenShots = 0;
    // -1 means the bird holds no land zone.
    landZone = -1;
  }

  @Override
  public void update() {
    // lastUpdate starts at 0, so the first frame also gets the 0.1 cap.
    long now = System.currentTimeMillis();
    // at most a tenth of a second, so a bird does not jump after a pause
    float dt = Math.min((now - lastUpdate) / 1000f, 0.1f);
    lastUpdate = now;

    switch (state) {
      case PERCHED: {
        int shots = LEVEL.getSlingshot().getShots();
        if (shots > seenShots) {
          seenShots = shots;
          // Each new shot gives one chance to take off of player level / 10, e.g. level 3 gives
          // 30%. A shot without take-off is still counted and is not retried.
          if (MathUtils.random() < LEVEL.getPlayerLevel() / 10f) takeOff();
        }
        break;
      }
      case FLYING_OUT:
        if (flyTo(TARGET, dt)) {
          state = States.HOVERING;
          time = now;
        }
        break;
      case HOVERING: {
        // a slight bob keeps the bird moving while it waits
        float t = (now - time) / 1000f;
        // Bob of 0.2 units, one cycle per second; the velocity is its derivative, 0.2 · 2π · cos.
        BODY.transform(TARGET.x, TARGET.y + 0.2f * (float) Math.sin(t * 2 * Math.PI));
        BODY.velocity.set(0f, 0.4f * (float) Math.PI * (float) Math.cos(t * 2 * Math.PI));
        if (now - time >= HOVER_MS) state = States.FLYING_BACK;
        break;
      }
      case FLYING_BACK:
        if (flyTo(PERCH, dt)) land();
        break;
      case DYING:
        // isEnabled tells the first DYING frame, which breaks the bird, from the following ones,
        // which wait.
        if (isEnabled) {
          // spawn pieces
          GameState.WORLD.removeBody(BODY);
          isEnabled = false;
          for (Body piece : PIECES) {
            piece.transform(BODY.position);
            piece.velocity.set(MathUtils.random(-5f, 5f), MathUtils.random(-5f, 5f));
            piece.angularVelocity = MathUtils.random(-20f, 20f);
            GameState.WORLD.addBody(piece);
          }
          time = now;
        } else if (now - time >= 2500) {
          // remove the pieces after the break animation
          for (Body piece : PIECES) GameState.WORLD.removeBody(piece);
          state = States.DEAD;
          LEVEL.killBird(this);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Claims the first free land zone, one of ten equal columns of the overfly box, and leaves the
   * perch for the zone's centre at half the box's height; a flying bird touches nothing.
   */
  private void takeOff() {
    boolean[] zones = LEVEL.getLandZones();
    landZone = -1;
    // If every zone is taken the bird stays perched and waits for another shot.
    for (int i=0; i<zones.length && landZone<0; ++i) if (!zones[i]) landZone = i;
    if (landZone < 0) return;
    LEVEL.setLandZones(landZone, true);

    MathUtils.Vec2 tlc = LEVEL.getTlc(), brc = LEVEL.getBrc();
    // E.g. a box 20 wide with ten zones gives columns 2 wide, so zone 0 is centred 1 unit in from
    // tlc.x.
    float column = (brc.x - tlc.x) / zones.length;
    TARGET.set(tlc.x + column * (landZone + 0.5f), (tlc.y + brc.y) / 2f);
    PERCH.set(BODY.position);

    // The collidable flag is changed only while the body is out of the world.
    GameState.WORLD.removeBody(BODY);
    BODY.isCollidable = false;
    GameState.WORLD.addBody(BODY);
    state = States.FLYING_OUT;
  }

  /**
   * Moves the body toward the point at the bird's speed; true once it is there.
   */
  private boolean flyTo(MathUtils.Vec2 point, float dt) {
    float dx = point.x - BODY.position.x, dy = point.y - BODY.position.y;
    float dist = (float) Math.sqrt(dx * dx + dy * dy);
    // E.g. speed 7 and the capped dt 0.1 move at most 0.7 per frame; within one step the bird
    // snaps onto the point instead of overshooting.
    float step = speed * dt;
    if (dist <= step) {
      BODY.transform(point);
      BODY.velocity.set(0f, 0f);
      return true;
    }
    BODY.transform(BODY.position.x + dx / dist * step, BODY.position.y + dy / dist * step);
    BODY.velocity.set(dx / dist * speed, dy / dist * speed);
    // Rotation stays at zero so the sprite flies upright.
    BODY.rotation = 0f;
    BODY.angularVelocity = 0f;
    return false;
  }

  private void land() {
    GameState.WORLD.removeBody(BODY);
    BODY.isCollidable = true;
    BODY.transform(PERCH);
    BODY.velocity.set(0f, 0f);
    GameState.WORLD.addBody(BODY);
    // Frees the zone for other birds.
    LEVEL.setLandZones(landZone, false);
    landZone = -1;
    state = States.PERCHED;
  }

  @Override
  public void draw() {
    if (state==States.DEAD) return;
    // Once broken, the bird is drawn as its pieces' polygons in flat colour.
    if (state==States.DYING && !isEnabled) {
      GL11.glColor3f(r, g, b);
      for (Body piece : PIECES) {
        GL11.glBegin(GL11.GL_POLYGON);
        for (PolyVertex v : piece.collisionShape.vertices) GL11.glVertex2f(v.p.x, v.p.y);
        GL11.glEnd();
      }
      return;
    }
    // From here r is the half size, shadowing the colour field r.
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

    // flying birds cycle their wing textures
    String tex = texture;
    if (state==States.FLYING_OUT || state==States.HOVERING || state==States.FLYING_BACK) {
      // The frame changes every 120 ms, so the three textures cycle every 360 ms.
      tex = FLY_TEXTURES[(int) (System.currentTimeMillis() / 120 % FLY_TEXTURES.length)];
    }

    // draw textured
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, TexturesLibrary.getTexId(tex));
    GL11.glBegin(GL11.GL_POLYGON);
    GL11.glTexCoord2f(0f, 0f); GL11.glVertex2f(vertices[0].x, vertices[0].y);
    GL11.glTexCoord2f(0f, 1f); GL11.glVertex2f(vertices[1].x, vertices[1].y);
    GL11.glTexCoord2f(1f, 1f); GL11.glVertex2f(vertices[2].x, vertices[2].y);
    GL11.glTexCoord2f(1f, 0f); GL11.glVertex2f(vertices[3].x, vertices[3].y);
    GL11.glEnd();
    GL11.glDisable(GL11.GL_TEXTURE_2D);
  }

}
