/*
 * Base physics item that pairs a collision Body with flat-shaded OpenGL drawing and its own OpenAL
 * source for sound effects. draw renders the body's current collision polygon. playSfx places the
 * source at the body's position and velocity before playing a sample. Subclasses override
 * initialize, update and draw.
 */
package game.items;

import game.Configuration;

import java.nio.FloatBuffer;

import media.sound.SoundsLibrary;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;
import org.lwjgl.opengl.GL11;

import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.dynamics.Body;

import runtime.DrawableComponent;
import runtime.LogicComponent;

public class DynamicItem implements LogicComponent, DrawableComponent {

  /**
   * Direct buffers reused on every playSfx call to stage the source position and velocity, so no
   * buffer is allocated per sound.
   */
  protected final FloatBuffer POSITION;
  protected final FloatBuffer VELOCITY;
  protected final int SRC_ID;
  public static final float Z_LAYER = 0f;

  public final Body BODY;

  protected float r, g, b;
  protected boolean isEnabled;

  public DynamicItem() {
    POSITION = BufferUtils.createFloatBuffer(3).put(new float[]{0f, 0f, 0f}).rewind();
    VELOCITY = BufferUtils.createFloatBuffer(3).put(new float[]{0f, 0f, 0f}).rewind();
    // Each instance takes its own source id from the library, so a new sound on this item cuts off
    // its previous one.
    SRC_ID = SoundsLibrary.popSrcId();
    BODY = new Body();

    r = 0.8f;
    g = 0.8f;
    b = 0.9f;
    isEnabled = true;
  }

  public void setColor(float r, float g, float b) {
    this.r = r;
    this.g = g;
    this.b = b;
  }

  public void setEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public void initialize() {}
  @Override public void update() {}

  @Override
  public void draw() {
    if (!isEnabled) return;

    // draw polygon outline
    GL11.glColor3f(0f, 0f, 0f);
    GL11.glBegin(GL11.GL_LINE_LOOP);
    for (PolyVertex v : BODY.collisionShape.vertices) GL11.glVertex2f(v.p.x, v.p.y);
    GL11.glEnd();

    // draw a line from the first vertex to the center
    if (BODY.collisionShape.vertices.length > 4) {
      GL11.glBegin(GL11.GL_LINES);
      GL11.glVertex2f(BODY.collisionShape.vertices[0].p.x, BODY.collisionShape.vertices[0].p.y);
      GL11.glVertex2f(BODY.position.x, BODY.position.y);
      GL11.glEnd();
    }

    // draw polygon
    GL11.glColor3f(r, g, b);
    GL11.glBegin(GL11.GL_POLYGON);
    for (PolyVertex v : BODY.collisionShape.vertices) GL11.glVertex2f(v.p.x, v.p.y);
    GL11.glEnd();

  }

  public void playSfx(String path) {
    if (Configuration.audio.isEnabled()) {
      POSITION.put(0, BODY.position.x);
      POSITION.put(1, BODY.position.y);
      POSITION.put(2, 0f);

      VELOCITY.put(0, BODY.velocity.x);
      VELOCITY.put(1, BODY.velocity.y);
      VELOCITY.put(2, 0f);

      AL10.alSourcei(SRC_ID, AL10.AL_LOOPING, AL10.AL_FALSE);
      AL10.alSourcef(SRC_ID, AL10.AL_PITCH, 1.0f);
      AL10.alSourcef(SRC_ID, AL10.AL_GAIN, 100f);
      AL10.alSource3f(SRC_ID, AL10.AL_POSITION, POSITION.get(0), POSITION.get(1), POSITION.get(2));
      AL10.alSource3f(SRC_ID, AL10.AL_VELOCITY, VELOCITY.get(0), VELOCITY.get(1), VELOCITY.get(2));

      // The source is stopped before its buffer is replaced, because OpenAL rejects a buffer
      // change on a playing source.
      AL10.alSourceStop(SRC_ID);
      AL10.alSourcei(SRC_ID, AL10.AL_BUFFER, SoundsLibrary.getSndId(path));
      AL10.alSourcePlay(SRC_ID);
    }
  }

}
