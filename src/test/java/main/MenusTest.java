/*
 * Walks the menus as a player would, from the main menu through zone and level selection into
 * level 1. It then comes back out and turns audio off in the settings. Clicks on locked zones and
 * levels leave the same menu showing. The step that enters the game repeats each frame until the
 * slingshot has loaded the first pig.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;
import static support.GameRun.*;

import game.Configuration;
import game.GameState;
import game.InGame;
import game.menus.LevelSelectedMenu;
import game.menus.MainMenu;
import game.menus.ZonesSelectedMenu;
import game.zones.z1.Level11;

import org.junit.jupiter.api.Test;

import support.Mouse;

class MenusTest {

    @Test
    void playLeadsThroughTheUnlockedZoneAndLevelIntoTheGameAndQuitEndsIt() {
        play(
            once(() -> {
                assertNotNull(shown(MainMenu.class));
                // The click at the centre of the main menu leads to zone selection.
                Mouse.click(0, 0);
            }),
            once(() -> {
                assertNotNull(shown(ZonesSelectedMenu.class));
                // zone 2 is locked
                Mouse.click(-3, 0);
            }),
            once(() -> {
                assertNotNull(shown(ZonesSelectedMenu.class));
                // Zone 1 sits at x -9.5. The click at -3 on the locked zone 2 did nothing.
                Mouse.click(-9.5, 0);
            }),
            once(() -> {
                assertNotNull(shown(LevelSelectedMenu.class));
                // level 2 is locked
                Mouse.click(-3, 0);
            }),
            once(() -> {
                assertNotNull(shown(LevelSelectedMenu.class));
                // Level 1 sits at x -9.
                Mouse.click(-9, 0);
            }),
            () -> {
                assertNotNull(shown(InGame.class));
                assertTrue(GameState.getSelectedLevelAtSelectedZone() instanceof Level11);
                // the in-game component runs the level: the slingshot loads the first pig
                return GameState.getSelectedLevelAtSelectedZone().getPigs().get(0).BODY.position.y
                    == GameState.getSelectedLevelAtSelectedZone().getSlingshot().Y + 2f;
            },
            // pause, level selection, back twice to the main menu
            once(() -> Mouse.click(x(-0.92f), y(0.8f))),
            once(() -> Mouse.click(x(-0.8f), y(-0.26f))),
            once(() -> {
                assertNotNull(shown(ZonesSelectedMenu.class));
                // Back from zone selection to the main menu.
                Mouse.click(x(-0.9f), y(-0.85f));
            }),
            once(() -> {
                assertNotNull(shown(MainMenu.class));
                Mouse.click(x(0.8f), y(-0.85f));
            }),
            // settings: audio off
            once(() -> Mouse.click(x(0.8f), y(-0.61f))),
            once(() -> {
                assertFalse(Configuration.audio.isEnabled());
                // This is the last step, so this click must end the program. GameRun's driver
                // fails any frame that runs past the final step.
                Mouse.click(x(-0.9f), y(-0.85f));
            })
        );
    }
}
