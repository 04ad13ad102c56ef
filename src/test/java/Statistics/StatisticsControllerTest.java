/*
 * Checks that statistics saved by separate controllers add up and raise the level that a
 * controller built before any save reports.
 */
package Statistics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class StatisticsControllerTest {

    @Test
    void savedStatisticsAddUpAndGiveThePlayerLevel() {
        // The file is deleted first so the level starts at 1 whatever earlier runs saved.
        new File("statistics.txt").delete();
        StatisticsController sc = new StatisticsController();
        assertEquals(1, sc.getLevel());
        new StatisticsController(10, 2, 1, 0).saveStatistics();
        assertEquals(2, sc.getLevel());
        new StatisticsController(10, 5, 1, 1).saveStatistics();
        // 7 birds over 20 shots
        assertEquals(3, sc.getLevel());
        new StatisticsController(1, 50, 1, 0).saveStatistics();
        assertEquals(10, sc.getLevel());
        // Removes the file again so later runs start from no statistics.
        new File("statistics.txt").delete();
    }
}
