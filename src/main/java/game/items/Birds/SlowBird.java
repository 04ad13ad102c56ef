package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

/**
 * A bird that flies at 4 units per second.
 */
public class SlowBird extends Bird {

  public SlowBird(Level level) {
    super(level);
    // Bird leaves speed at zero, so every kind sets it here.
    speed = 4f;
  }
}
