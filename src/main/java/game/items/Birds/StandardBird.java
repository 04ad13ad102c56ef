package game.items.Birds;

import game.items.Bird;
import game.zones.Level;

/**
 * A bird that flies at 7 units per second.
 */
public class StandardBird extends Bird {

  public StandardBird(Level level) {
    super(level);
    // Bird leaves speed at zero, so every kind sets it here.
    speed = 7f;
  }
}
