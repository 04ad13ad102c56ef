package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

/**
 * A bird that flies at 11 units per second.
 */
public class FastBird extends Bird {

  public FastBird(Level level) {
    super(level);
    // Bird leaves speed at zero, so every kind sets it here.
    speed = 11f;
  }
}
