/*
 * Drives the real game loop through the in-game view, pause, path and restart buttons, and on to
 * level selection. Each step is a BooleanSupplier that GameRun runs once per frame until it
 * returns true. Clicks go in normalized screen coordinates and are turned into view units by x and
 * y. Each check reads the result of the click made in the previous step.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;
import static support.GameRun.*;

import game.Configuration;
import game.GameState;
import game.items.Camera;
import game.menus.ZonesSelectedMenu;
import game.zones.Level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import support.Mouse;

class InGameTest {

    static Level level() {
        return GameState.getSelectedLevelAtSelectedZone();
    }

    @Test
    void viewPauseAndItsButtonsWork() {
        List<BooleanSupplier> steps = new ArrayList<>(Arrays.asList(toFirstLevel()));
        steps.addAll(Arrays.asList(
            // view: the camera swaps to the detail framing
            once(() -> Mouse.click(x(-0.92f), y(0.59f))),
            () -> level().getCamera().getState() == Camera.States.IN_DETAIL_MODE,
            // pause, path off, resume
            once(() -> Mouse.click(x(-0.92f), y(0.8f))),
            once(() -> {
                // The pause click from the previous frame has opened the paused state.
                assertEquals("GAME_PAUSED", inGameState());
                Mouse.click(x(-0.88f), y(-0.8f));
            }),
            once(() -> {
                // The previous click turned the path setting off.
                assertFalse(Configuration.path.isEnabled());
                Mouse.click(x(-0.72f), y(0.8f));
            }),
            // a pig knocked away, then pause and restart: the level is built again
            once(() -> {
                assertEquals("IN_GAME", inGameState());
                // The pig is moved away so the check after restart can show that the level was
                // rebuilt.
                level().getPigs().get(1).BODY.transform(0f, 5f);
                Mouse.click(x(-0.92f), y(0.8f));
            }),
            once(() -> Mouse.click(x(-0.8f), y(0.06f))),
            () -> "IN_GAME".equals(inGameState()),
            once(() -> {
                // Pig 1 is back at its start x of -13.5, so the restart really rebuilt the level.
                assertEquals(-13.5f, level().getPigs().get(1).BODY.position.x, 1e-4);
                // pause, level selection
                Mouse.click(x(-0.92f), y(0.8f));
            }),
            once(() -> Mouse.click(x(-0.8f), y(-0.26f))),
            once(() -> assertNotNull(shown(ZonesSelectedMenu.class))),
            close()));
        // play starts Main and fails unless every step ran before the window closed.
        play(steps.toArray(new BooleanSupplier[0]));
    }
}
