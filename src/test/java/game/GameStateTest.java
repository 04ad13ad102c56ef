package game;

import static org.junit.jupiter.api.Assertions.*;

import game.items.Egg;
import game.zones.Level;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import support.GameWindow;

class GameStateTest {

    /** Plays the selected level: every bird killed when won, every egg but the first kept ones broken. */
    static int play(boolean won, int kept) {
        Level l = GameState.getSelectedLevelAtSelectedZone();
        // A lost level passes no killed birds.
        l.playLevel(won ? l.getBIRDS() : new ArrayList<>(),
                new ArrayList<Egg>(l.getEGGS().subList(Math.min(kept, l.getEGGS().size()), l.getEGGS().size())));
        return GameState.advanceLevel();
    }

    static int[] playZone(int kept) {
        int[] codes = new int[4];
        // Each zone has four levels, played in a row.
        for (int i = 0; i < 4; i++) codes[i] = play(true, kept);
        return codes;
    }

    @Test
    void advancingUnlocksLevelsAndZonesUntilTheEndAndTheSaveIsLoadedBack() throws Exception {
        GameWindow.open();
        // Deleted so the game starts with no saved progress.
        new File(GameState.SAVED_GAME_PATH).delete();
        GameState.createZones();
        GameState.selectZone(0);
        GameState.selectLevelAtSelectedZone(0);

        assertEquals(0, play(false, 0));
        assertEquals(1, GameState.getFirstLockedLevelAtSelectedZone());
        // A lost level saves nothing.
        assertFalse(new File(GameState.SAVED_GAME_PATH).exists());

        // zone 1, 3 eggs a level, 6 to complete: complete from the third level on, then zone 2
        assertArrayEquals(new int[] {1, 1, 2, 4}, playZone(99));
        assertEquals(2, GameState.getFirstLockedZone());
        assertEquals(1, GameState.getSelectedZoneIndex());

        // zone 2, 3+4+4+4 eggs, 7 to complete: one egg kept a level leaves it incomplete
        assertArrayEquals(new int[] {1, 1, 1, 3}, playZone(1));
        assertEquals(2, GameState.getFirstLockedZone());
        // Replays zone 2 from its first level.
        GameState.selectLevelAtSelectedZone(0);
        assertArrayEquals(new int[] {1, 2, 2, 4}, playZone(99));
        assertEquals(3, GameState.getFirstLockedZone());

        // fresh zones take the progress saved by advanceLevel
        Field zones = GameState.class.getDeclaredField("ZONES");
        zones.setAccessible(true);
        ((ArrayList<?>) zones.get(null)).clear();
        GameState.createZones();
        GameState.loadGame();
        assertEquals(3, GameState.getFirstLockedZone());
        GameState.selectZone(1);
        // All four levels of the second zone are open.
        assertEquals(4, GameState.getFirstLockedLevelAtSelectedZone());
        assertEquals(0, GameState.getSelectedZone().getNumberOfRemainingEggsAtZone());

        GameState.selectZone(2);
        GameState.selectLevelAtSelectedZone(0);
        assertArrayEquals(new int[] {1, 1, 2, 4}, playZone(99));
        // The next zone follows without being selected.
        assertArrayEquals(new int[] {1, 1, 2, 5}, playZone(99));
        assertEquals(4, GameState.getFirstLockedZone());
    }
}
