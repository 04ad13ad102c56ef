/*
 * Plain serializable record of four public counters (shots, killed birds, levels played, broken
 * eggs), written and read back as one object.
 */
package Statistics;

import java.io.Serializable;

public class Statistics_2 implements Serializable {

    public int shots;
    public int killedBirds;
    public int levelsPlayed;
    public int brokenEggs;

    public Statistics_2(int shots, int killedBirds, int levelsPlayed, int brokenEggs) {
        this.shots = shots;
        this.killedBirds = killedBirds;
        this.levelsPlayed = levelsPlayed;
        this.brokenEggs = brokenEggs;
    }
}
