/*
 * Registers this zone's four levels in order, builds each with createLevel, then sums their egg
 * totals and requires half of them.
 */
package game.zones.z2;

import game.zones.Level;
import game.zones.Zone;

public class Zone2 extends Zone {

    @Override
    public void createZone() {
        LEVELS.add(new Level21());
        LEVELS.add(new Level22());
        LEVELS.add(new Level23());
        LEVELS.add(new Level24());
        LEVELS.stream().forEach((Level level) -> {
            level.createLevel();
        });
        int totalEggs = 0;
        totalEggs = LEVELS.stream().map((Level level) -> {
            return level.getTotalNumberOfEggs();
        }).reduce(totalEggs, Integer::sum);
        totalNumberOfEggsAtZone = totalEggs;
        // Integer division rounds down, so 15 eggs in total would require 7.
        numberOfEggsToCompleteZone = totalNumberOfEggsAtZone / 2;
    }
}
