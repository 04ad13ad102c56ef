package physics.d2d.dynamics.constraints;

import physics.d2d.dynamics.Body;

/**
 * One pair of touching bodies as seen from one of them, with the normal impulse the solver applied
 * at each contact point in the step the pair began touching.
 */
public class ContactConstraint {

  /**
   * body owns the listener that gets this view; other is its partner. Points past the contact's
   * count keep 0 in Pn.
   */
  public final Body body, other;
  /** Largest normal impulse of a solver pass in that step, per contact point. */
  public final float[] Pn = new float[2];

  public ContactConstraint(Body body, Body other) {
    this.body = body;
    this.other = other;
  }
}
