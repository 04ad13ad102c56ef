package main;

import static org.junit.jupiter.api.Assertions.*;
import static support.GameRun.*;

import game.GameState;
import game.menus.MainMenu;
import game.zones.Level;
import game.zones.z1.Level12;
import game.zones.z4.Level44;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import support.Mouse;

class LevelEndTest {

    static Level level() {
        return GameState.getSelectedLevelAtSelectedZone();
    }

    /** Every bird of the selected level counted as killed. */
    static void win() {
        // The first list holds the killed birds and the second the broken eggs, here none.
        level().playLevel(level().getBIRDS(), new ArrayList<>());
    }

    @Test
    void finishedLevelsShowTheirPanelsUpToTheFinalOne() {
        List<BooleanSupplier> steps = new ArrayList<>(Arrays.asList(toFirstLevel()));
        steps.addAll(Arrays.asList(
            // completed: statistics saved, next opens level 2 and saves the unlock
            once(() -> win()),
            () -> "COMPLETED_LEVEL".equals(inGameState()),
            once(() -> {
                // Completing a level writes the statistics file.
                assertTrue(new File("statistics.txt").exists());
                Mouse.click(x(0.25f), y(-0.75f));
            }),
            () -> "IN_GAME".equals(inGameState()),
            once(() -> {
                assertTrue(level() instanceof Level12);
                // Moving on to level 2 writes the save file with the unlock.
                assertTrue(new File("game.save").exists());
                // failed: every egg broken; restart plays it again
                level().playLevel(new ArrayList<>(), level().getEGGS());
            }),
            () -> "FAILED_LEVEL".equals(inGameState()),
            once(() -> Mouse.click(x(-0.25f), y(-0.75f))),
            () -> "IN_GAME".equals(inGameState()),
            once(() -> {
                assertTrue(level() instanceof Level12);
                // progress up to the last level of the last zone, then restart to play it
                while (GameState.getSelectedZoneIndex() < 3 || GameState.getSelectedLevelIndexAtSelectedZone() < 3) {
                    win();
                    GameState.advanceLevel();
                }
                // Pause and restart, so the selected last level is built and played.
                Mouse.click(x(-0.92f), y(0.8f));
            }),
            once(() -> Mouse.click(x(-0.8f), y(0.06f))),
            () -> "IN_GAME".equals(inGameState()),
            once(() -> {
                assertTrue(level() instanceof Level44);
                win();
            }),
            () -> "COMPLETED_LEVEL".equals(inGameState()),
            // next after the last level: the final panel, closed to the main menu
            once(() -> Mouse.click(x(0.25f), y(-0.75f))),
            once(() -> Mouse.click(9.3, -6.2)),
            once(() -> assertNotNull(shown(MainMenu.class))),
            close()));
        play(steps.toArray(new BooleanSupplier[0]));
    }
}
