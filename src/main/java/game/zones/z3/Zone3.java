/*
 * Fills the zone with four levels in a fixed order, builds each one, then adds up their eggs to
 * get the zone total and the number needed to complete it.
 */
package game.zones.z3;

import game.zones.Level;
import game.zones.Zone;

/**
 * Zone made up of levels 31 to 34.
 */
public class Zone3 extends Zone {

    @Override
    public void createZone() {
        LEVELS.add(new Level31());
        LEVELS.add(new Level32());
        LEVELS.add(new Level33());
        LEVELS.add(new Level34());
        // Each level is created before its eggs are counted in the next step.
        LEVELS.stream().forEach((Level level) -> {
            level.createLevel();
        });
        int totalEggs = 0;
        totalEggs = LEVELS.stream().map((Level level) -> {
            return level.getTotalNumberOfEggs();
        }).reduce(totalEggs, Integer::sum);
        totalNumberOfEggsAtZone = totalEggs;
        // Integer halving: for example, 9 eggs give 4.
        numberOfEggsToCompleteZone = totalNumberOfEggsAtZone / 2;
    }
}
