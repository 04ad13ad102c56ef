/*
 * Keeps the game's progress as static global state: four zones, the index of the first locked
 * zone, and the current zone and level selection. createZones must run before the other methods,
 * since every lookup indexes ZONES by position. advanceLevel finishes the current level, picks an
 * outcome code, moves the selection, unlocks zones and then saves. saveGame and loadGame copy each
 * zone's first locked level and remaining eggs to and from one serialized SavedGameData file,
 * matching zones to entries by list position.
 */
package game;

import audio.BackgroundSound;

import game.zones.Zone;
import game.zones.z1.Zone1;
import game.zones.z2.Zone2;
import game.zones.z3.Zone3;
import game.zones.z4.Zone4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.World;

public class GameState {

    /**
     * Snapshot of progress in which index i of each list belongs to zone i; remainingEggsByLevel
     * holds, per zone and per level, a sorted set of egg ids.
     */
    private static class SavedGameData implements Serializable {

        public int firstLockedZone;
        public ArrayList<Integer> firstLockedLevelsByZone;
        public ArrayList<ArrayList<TreeSet<String>>> remainingEggsByLevel;

        /**
         * Lists start empty so saveGame can append one entry per zone; firstLockedZone stays 0
         * until assigned.
         */
        public SavedGameData() {
            remainingEggsByLevel = new ArrayList<>();
            firstLockedLevelsByZone = new ArrayList<>();
        }

        @Override
        public String toString() {
            String txt = "";
            txt += "SavedGameData{" + "\n" + "\tfirstLockedZone=" + firstLockedZone + "\n" + "\tfirstLockedLevelsByZone=\n";

            for (int i = 0; i < firstLockedLevelsByZone.size(); i++) {
                txt += "\t\tZone " + (i + 1) + "=" + firstLockedLevelsByZone.get(i) + "\n";
            }//end for i

            txt += "\tremainingEggs=\n";

            for (int i = 0; i < remainingEggsByLevel.size(); i++) {

                txt += "\tZone " + (i + 1) + ":\n";

                ArrayList<TreeSet<String>> zone = remainingEggsByLevel.get(i);
                for (int j = 0; j < zone.size(); j++) {

                    txt += "\t\tLevel " + (j + 1) + "[";

                    TreeSet<String> level = zone.get(j);
                    // The reduce starts from txt and appends each egg id plus a space in sorted
                    // order, so the set {"a","b"} yields "[a b ]".
                    txt = level.stream().map((eggId) -> eggId + " ").reduce(txt, String::concat);

                    txt += "]\n";
                }//end for j

            }//end for i

            txt += "}";
            return txt;
        }
    }

    // the whole game runs using the same world for all zones
    public static final World WORLD = new World(new MathUtils.Vec2(0, -10), 10);
    /**
     * Filled by createZones, where positions 0 to 3 hold zones 1 to 4.
     */
    private static final ArrayList<Zone> ZONES = new ArrayList<>();
    /**
     * Starts at 1 so only the first zone is open; advanceLevel never raises it past ZONES.size().
     */
    private static int firstLockedZone = 1; // zones with an index below this one can be selected
    private static int zoneSelected = 0;
    private static int levelSelected = 0;

    public static final BackgroundSound BG_SOUND = new BackgroundSound();

    public static final String SAVED_GAME_PATH = "game.save";

    public static void createZones() {
        ZONES.add(new Zone1());
        ZONES.add(new Zone2());
        ZONES.add(new Zone3());
        ZONES.add(new Zone4());

        // Each zone builds its own levels; the asserts run only when the JVM enables assertions.
        ZONES.stream().forEach((Zone zone) -> {
            zone.createZone();
            assert zone.getNumberOfEggsToCompleteZone() > 0;
            assert zone.getTotalNumberOfEggsAtZone() > 0;
        });
    }

    public static void saveGame() {
        ObjectOutputStream serializator = null;

        final SavedGameData sgd = new SavedGameData();
        sgd.firstLockedZone = firstLockedZone;

        // Values are appended in ZONES order, which is what lets loadGame match them back by
        // index.
        ZONES.stream().forEach((zone) -> {
            sgd.firstLockedLevelsByZone.add(zone.getFirstLockedLevel());
            sgd.remainingEggsByLevel.add(zone.getRemainingEggsByLevel());
        });

        try {
            // Replaces any earlier save; the relative path resolves against the working directory.
            serializator = new ObjectOutputStream(new FileOutputStream(SAVED_GAME_PATH));
            serializator.writeObject(sgd);

        } catch (IOException ex) {
            // A write failure is only logged, so progress since the last good save is lost.
            Logger.getLogger(GameState.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Closing the object stream also closes the file stream beneath it; if opening failed
            // there is nothing to close.
            if (serializator != null) {
                try {
                    serializator.close();
                } catch (IOException ex) {
                    Logger.getLogger(GameState.class.getName()).log(Level.SEVERE, null, ex);
                }
            }//end if
        }//end finally
    }

    public static void loadGame() {

        SavedGameData sgd = null;
        ObjectInputStream deserializator = null;

        try {

            // Resolves to the same working-directory file that saveGame writes with a relative
            // path.
            String filePath = new File("").getAbsolutePath() + File.separator + SAVED_GAME_PATH;

            deserializator = new ObjectInputStream(new FileInputStream(filePath));
            sgd = (SavedGameData) deserializator.readObject();

            // Restored before the zones so the unlock boundary and the per-zone data come from the
            // same save.
            firstLockedZone = sgd.firstLockedZone;
            System.out.println("Loaded data:\n" + sgd + "\n....................................................");

            int index = 0;
            // Saved entries are taken by position, so the file must have been written with the
            // same zone order.
            Iterator<Zone> iterator = ZONES.iterator();
            while (iterator.hasNext()) {
                final Zone zone = iterator.next();

                zone.setFirstLockedLevel(sgd.firstLockedLevelsByZone.get(index));
                zone.setRemainingEggsByLevel(sgd.remainingEggsByLevel.get(index));

                index++;
            }//end while

        } catch (IOException | ClassNotFoundException ex) {
            // A missing or unreadable file is only logged and the zones keep their current state,
            // so a first run starts from defaults.
            Logger.getLogger(GameState.class.getName()).log(Level.SEVERE, null, ex);
        } finally {

            if (deserializator != null) {
                try {
                    deserializator.close();
                } catch (IOException ex) {
                    Logger.getLogger(GameState.class.getName()).log(Level.SEVERE, null, ex);
                }
            }//end if
        }//end finally 
    }

    public static int getFirstLockedZone() {
        return firstLockedZone;
    }

    public static int getFirstLockedLevelAtSelectedZone() {
        return ZONES.get(zoneSelected).getFirstLockedLevel();
    }

    /**
     * The assert keeps the choice among unlocked zones only when assertions are enabled; otherwise
     * any value is stored.
     */
    public static void selectZone(int i) {
        assert (i >= 0 && i < firstLockedZone);
        zoneSelected = i;
    }

    /**
     * Selecting a level also initialises it, so it is ready to play straight away.
     */
    public static void selectLevelAtSelectedZone(int j) {
        assert (j >= 0 && j < getFirstLockedLevelAtSelectedZone());
        levelSelected = j;
        getSelectedLevelAtSelectedZone().initLevel();
    }

    public static Zone getSelectedZone() {
        return ZONES.get(zoneSelected);
    }

    public static int getSelectedZoneIndex() {
        return zoneSelected;
    }

    public static game.zones.Level getSelectedLevelAtSelectedZone() {
        return getSelectedZone().getLevel(levelSelected);
    }

    public static int getSelectedLevelIndexAtSelectedZone() {
        return levelSelected;
    }

    /**
     * Returns 0 to retry, 1 for the next level, 2 when that also completes the zone, 3 for a
     * finished last level in an incomplete zone, 4 for a move to the next zone, 5 when the game is
     * done, or -1 otherwise.
     */
    public static int advanceLevel() {

        final Zone zone = getSelectedZone();
        final game.zones.Level level = getSelectedLevelAtSelectedZone();

        // finishLevel runs first so the isCompleted check below sees the result of this attempt.
        level.finishLevel();

        int code = -1;

        // chained logic for determining levels completed and zones completed
        if (!level.isCompleted()) {
            // A failed level is reset and nothing is saved.
            level.initLevel();
            return 0; // retry current level
        } else {

            //CASE A:      still have to unlock more levels from current zone 
            if (!zone.isLastLevel(levelSelected)) {
                // For example, level index 2 that is not the zone's last becomes 3, and that level
                // is unlocked.
                levelSelected++;
                zone.unlockLevel(levelSelected);
                code = 1;

                // CASE B:   level j is finished,  and all levels from current zone are finished, but not and of zones
                if (zone.isCompleted() && zone.isLastLevelCompleted()) {

                    // A zone opens only when the current zone is the newest unlocked one: at zone
                    // index 1 with firstLockedZone 2 it becomes 3, while replaying zone 0 leaves
                    // it unchanged.
                    if (zoneSelected + 1 == firstLockedZone) { // unlock more zones
                        firstLockedZone = Math.min(firstLockedZone + 1, ZONES.size());
                    }
                    code = 2;
                }//end if

                //CASE C:      last level is finished,  but the zone is not completed
            } else if (zone.isLastLevel(levelSelected) && !zone.isCompleted()) {
                // The selection stays on the last level, which is re-initialised below.
                code = 3;

                //CASE E:      zone is completed, move on to the next zone
            } else if (zone.isLastLevel(levelSelected) && (zoneSelected + 1 < ZONES.size()) && zone.isCompleted()) {
                // For example, finishing zone index 1 selects zone 2 at level 0, and
                // firstLockedZone 2 becomes 3.
                zoneSelected++;
                levelSelected = 0;
                if (zoneSelected == firstLockedZone) { // unlock more zones
                    firstLockedZone = Math.min(firstLockedZone + 1, ZONES.size());
                }
                code = 4;

                //CASE D: game is completed 
            } else if (zone.isLastLevel(levelSelected) && (zoneSelected + 1 == ZONES.size()) && zone.isCompleted()) {
                // The selection stays on the final level of the final zone.
                code = 5;
            } else {
                // This path skips both the save and the re-initialisation below.
                return -1;
            }
        }//end if

        // Progress is saved after every completed level; then whatever level is now selected, the
        // next one or the same one, is initialised.
        saveGame();
        getSelectedLevelAtSelectedZone().initLevel();

        return code;
    }

    /**
     * Prints the selection and the unlock boundary, then has each zone print its own state.
     */
    public static void printState() {
        System.out.println("Game State:");
        System.out.println("first locked zone = " + firstLockedZone);
        System.out.println("zone selected = " + zoneSelected);
        System.out.println("level selected (@zone selec.) = " + levelSelected);
        ZONES.stream().forEach((zone) -> {
            zone.printState();
        });
    }
}
