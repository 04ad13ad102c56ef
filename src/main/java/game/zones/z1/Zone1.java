/*
 * Builds zone one: registers Level11 to Level14 in order, runs createLevel on each, then sums
 * their egg counts; completing the zone needs half that total, rounded down by integer division.
 */
package game.zones.z1;

import game.zones.Zone;

public class Zone1 extends Zone {

  @Override
  public void createZone() {

    LEVELS.add(new Level11());
    LEVELS.add(new Level12());
    LEVELS.add(new Level13());
    LEVELS.add(new Level14());
    
    LEVELS.stream().forEach((l)-> l.createLevel());
    
    int totalEggs = 0;
    totalEggs = LEVELS.stream()
                      .map((l)-> l.getTotalNumberOfEggs())
                      .reduce(totalEggs, Integer::sum);
    
    totalNumberOfEggsAtZone      = totalEggs;
    numberOfEggsToCompleteZone   = totalNumberOfEggsAtZone/2;
  }
}
