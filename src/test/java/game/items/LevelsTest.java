/*
 * Builds all four levels of every zone, then checks that each one settles with no player input.
 * Every level is stepped until the world sleeps, and afterwards no egg or bird may be disabled.
 * This shows that the structures do not break under their own weight.
 */
package game.items;

import static org.junit.jupiter.api.Assertions.*;

import game.GameState;
import game.zones.Level;
import game.zones.Zone;
import game.zones.z1.Zone1;
import game.zones.z2.Zone2;
import game.zones.z3.Zone3;
import game.zones.z4.Zone4;

import org.junit.jupiter.api.Test;

import support.GameWindow;

class LevelsTest {

    @Test
    void everyLevelOfEveryZoneBuildsAndComesToRestUntouched() {
        GameWindow.open();
        for (Zone zone : new Zone[] {new Zone1(), new Zone2(), new Zone3(), new Zone4()}) {
            zone.createZone();
            // With level 4 as the first locked one, index 3 counts as the last level, so each zone
            // is expected to have levels 0 to 3.
            zone.setFirstLockedLevel(4);
            assertTrue(zone.isLastLevel(3));
            for (int j = 0; j < 4; j++) {
                Level level = zone.getLevel(j);
                String name = level.getClass().getSimpleName();
                assertTrue(level.getTotalNumberOfEggs() > 0, name);
                level.initLevel();
                // The loop runs at most 1800 frames, or 30 simulated seconds. It cannot stop
                // during the first 11 frames, and after that it stops as soon as the world sleeps.
                for (int i = 0; i < 1800 && !(i > 10 && GameState.WORLD.isSlept()); i++) {
                    level.update();
                    GameState.WORLD.step(1 / 60f);
                }
                assertTrue(GameState.WORLD.isSlept(), name);
                for (Egg egg : level.getEGGS()) assertTrue(egg.isEnabled, name + " egg");
                for (Bird bird : level.getBIRDS()) assertTrue(bird.isEnabled, name + " bird");
            }
        }
    }
}
