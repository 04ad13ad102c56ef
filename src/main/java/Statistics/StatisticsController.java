package Statistics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StatisticsController {

    private int shots;
    private int killedBirds;
    private int levelsPlayed;
    private int brokenEggs;
    private int level;

    /**
     * The constructor of the class StatisticsController
     *
     * @param shots
     * @param killedBirds
     * @param levelsPlayed
     * @param brokenEggs
     */
    public StatisticsController(int shots, int killedBirds, int levelsPlayed, int brokenEggs) {
        this.shots = shots;
        this.killedBirds = killedBirds;
        this.levelsPlayed = levelsPlayed;
        this.brokenEggs = brokenEggs;
    }

    public StatisticsController() {

    }

    /**
     * Method to read the binary file where the statistics are stored (if
     * the file is not found some new statistics are created).
     *
     * @return
     */
    private Statistics_2 deserializeStatistics() {
        Statistics_2 statistics = null;

        try (FileInputStream file = new FileInputStream("statistics.txt");
             ObjectInputStream inputStream = new ObjectInputStream(file)) {

            statistics = (Statistics_2) inputStream.readObject();

        } catch (ClassNotFoundException | IOException e) {
            // A missing, unreadable or incompatible file is treated as empty statistics, so
            // callers never receive null.
            return new Statistics_2(0, 0, 0, 0); // returns new statistics if there isn't any
        }

        return statistics;
    }

    /**
     * Writes the new statistics in the binary file
     */
    private void serializeStatistics() {

        Statistics_2 statistics = new Statistics_2(shots, killedBirds, levelsPlayed, brokenEggs);

        String filename = "statistics.txt";
        // The old file is removed first so the new stream starts from an empty file.
        new File(filename).delete();
        try (FileOutputStream file = new FileOutputStream(filename);
             ObjectOutputStream outputStream = new ObjectOutputStream(file)) {

            outputStream.writeObject(statistics);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matematical equation to get the level by shots and killed birds, the level
     * should be from 1 to 10
     *
     * @return
     */
    public int getLevel() {
        Statistics_2 statistics = this.deserializeStatistics();

        // Birds killed per tenth of shots, e.g. 3 kills over 10 shots gives 3 / 1.0 = 3; with zero
        // shots the division is by 0.0, giving infinity (clamped to 10 below) or NaN (cast to 0,
        // then raised to 1).
        level = (int) (statistics.killedBirds / (statistics.shots * 0.1));

        // Clamp the result into the range 1 to 10.
        if (level > 10) {
            level = 10;
        }

        if (level < 1) {
            level = 1;
        }
        return level;
    }

    /**
     * Adds the statistics of the current game to the already saved statistics
     * if there are any
     */
    public void saveStatistics() {
        // Saved totals are added to this game's counters in place, so calling this twice without
        // setParameters in between adds the current counters to the file again.
        Statistics_2 statistics = this.deserializeStatistics();

        shots += statistics.shots;
        killedBirds += statistics.killedBirds;
        levelsPlayed += statistics.levelsPlayed;
        brokenEggs += statistics.brokenEggs;

        this.serializeStatistics();
    }

    /**
     * Mutator method
     *
     * @param shots
     * @param killedBirds
     * @param levelsPlayed
     * @param brokenEggs
     */
    public void setParameters(int shots, int killedBirds, int levelsPlayed, int brokenEggs) {
        this.shots = shots;
        this.killedBirds = killedBirds;
        this.levelsPlayed = levelsPlayed;
        this.brokenEggs = brokenEggs;
    }

}
