/*
 * Builds zone 4 from its four levels, creating each, then totals their eggs for the zone's
 * completion target.
 */
package game.zones.z4;

import game.zones.Zone;

public class Zone4 extends Zone {
	@Override
	public void createZone() {
		LEVELS.add(new Level41());
		LEVELS.add(new Level42());
		LEVELS.add(new Level43());
		LEVELS.add(new Level44());
		LEVELS.stream().forEach(level -> level.createLevel());
		int totalEggs = 0;
		totalEggs = LEVELS.stream().map(level -> level.getTotalNumberOfEggs()).reduce(totalEggs, Integer::sum);
		totalNumberOfEggsAtZone = totalEggs;
		// Integer division rounds down: a total of 9 eggs needs 4.
		numberOfEggsToCompleteZone = totalNumberOfEggsAtZone/2;
	}
}
