package physics.d2d.dynamics.constraints;

import java.util.HashMap;

/**
 * Told by the world, after a step, about the contacts its body made and broke in that step.
 */
public abstract class ContactListener {

  /** The body began touching others; ccs holds those new contacts keyed by the pair's name. */
  protected abstract void onContactMake(HashMap<String, ContactConstraint> ccs);

  /** A pair the body was part of stopped touching. */
  protected abstract void onContactBreak();

  /** The largest normal impulse at any point of the given contacts. */
  protected float getMaxNormalImpulse(HashMap<String, ContactConstraint> ccs) {
    // An empty map gives 0.
    float max = 0f;
    for (ContactConstraint cc : ccs.values()) {
      for (float pn : cc.Pn) max = Math.max(max, pn);
    }
    return max;
  }

  /** Called by the world after a step with the contacts made and the count of pairs broken. */
  public final void report(HashMap<String, ContactConstraint> made, int broken) {
    // Makes come before breaks, so a pair that began and ended in one step is heard both ways.
    if (!made.isEmpty()) onContactMake(made);
    // One call per pair broken, with no word of which.
    for (int i = 0; i < broken; ++i) onContactBreak();
  }
}
