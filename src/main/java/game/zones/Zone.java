package game.zones;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Zone jest zbiorem poziomów.
 */
public class Zone {

    protected final ArrayList<Level> LEVELS = new ArrayList<>();
    private final ArrayList<TreeSet<String>> REM_EGGS_BY_LEVEL = new ArrayList<TreeSet<String>>();
    private int firstLockedLevel = 1;
    protected int totalNumberOfEggsAtZone = 0;
    protected int numberOfEggsToCompleteZone = 0;

    /**
     * Tworzy zone.
     */
    public void createZone() {

    }

    /**
     * Pobiera pozostałe jajka każdego z poziomów.
     *
     * @return pozostałe jajka kolejnych poziomów
     */
    public ArrayList<TreeSet<String>> getRemainingEggsByLevel() {

        // The same list is reused on every call, so a list returned earlier changes as well.
        REM_EGGS_BY_LEVEL.clear();
        // Stores references to each level's live set, not copies, so changes made through the
        // returned list reach the levels.
        LEVELS.stream().forEach(level -> REM_EGGS_BY_LEVEL.add(level.getRemainingEggs()));
        return REM_EGGS_BY_LEVEL;
    }

    /**
     * Ustawia pozostałe jajka kolejnym poziomom.
     *
     * @param remEggs pozostałe jajka kolejnych poziomów
     */
    public void setRemainingEggsByLevel(ArrayList<TreeSet<String>> remEggs) {

        int index = 0;
        for (TreeSet<String> re : remEggs) {
            // Sets are matched to levels by position; more sets than levels throws
            // IndexOutOfBoundsException.
            LEVELS.get(index).setRemainingEggs(re);
            index++;
        }
    }

    /**
     * ----------------------------------------
     * I N T E R F A C E
     * ----------------------------------------
     */

    /**
     * Pobiera index pierwszego zablokowanego levela
     * w danym zone.<br>
     * Może więc być równy ilości leveli.
     *
     * @return index pierwszego zablokowanego levela
     */
    public int getFirstLockedLevel() {

        return firstLockedLevel;
    }

    /**
     * Ustawia index pierwszego zablokowanego levela.<br>
     * Nie większy niż ilość leveli.
     *
     * @param i index pierwszego zablokowanego levela
     */
    public void setFirstLockedLevel(Integer i) {

        assert i > 0;
        // Capped at the level count, so a value of LEVELS.size() means every level is unlocked.
        firstLockedLevel = Math.min(i, LEVELS.size());
    }

    /**
     * Zwraca odblokowany level o danym indeksie.
     *
     * @param i number of level
     * @return level
     */
    public Level getLevel(int i) {

        // Only unlocked levels can be fetched: an index below firstLockedLevel.
        assert i >= 0 && i < firstLockedLevel;
        return LEVELS.get(i);
    }

    /**
     * Sprawdza, czy level o danym indeksie jest ostatni w zone.
     *
     * @param i index levela
     * @return czy to ostatni level
     */
    public boolean isLastLevel(int i) {

        return i == LEVELS.size() - 1;
    }

    /**
     * Zwraca ilość jajek potrzebną do zaliczenia zone.
     *
     * @return number of eggs to complete zone
     */
    public int getNumberOfEggsToCompleteZone() {

        return numberOfEggsToCompleteZone;
    }

    /**
     * Zwraca całkowitą ilość jajek w zone.
     *
     * @return total numer of eggs at this zone
     */
    public int getTotalNumberOfEggsAtZone() {

        return totalNumberOfEggsAtZone;
    }

    /**
     * Oblicza i zwraca ilość jajek pozostałych jeszcze w danym zone.
     *
     * @return number of remaining eggs at this zone
     */
    public int getNumberOfRemainingEggsAtZone() {

        int remainingEggs = 0;
        remainingEggs = LEVELS.stream()
                .map(level -> level.getNumberOfRemainingEggs())
                .reduce(remainingEggs, Integer::sum);
        return remainingEggs;
    }

    /**
     * Sprawdza czy Zone został zaliczony.<br>
     * To znaczy, porównuje ilość zdobytych jajek z ilością
     * jajek potrzebną do zaliczenia zone.
     *
     * @return czy sie zaliczył
     */
    public boolean isCompleted() {

        int remainingEggs = getNumberOfRemainingEggsAtZone();
        int totalEggs = getTotalNumberOfEggsAtZone();
        // Eggs collected means total minus remaining. Example: total 30, remaining 12, target 15
        // gives 18 collected, so the zone is completed.
        return numberOfEggsToCompleteZone <= totalEggs - remainingEggs;
    }

    /**
     * Sprawdza czy ostatni level został odblokowany.
     *
     * @return czy ostatni level został odblokowany
     */
    public boolean isLastLevelCompleted() {

        return firstLockedLevel == LEVELS.size();
    }

    /**
     * Odblokowuje level następny po levelu o indeksie i,
     * o ile i nie jest mniejsze od indeksu pierwszego zablokowanego levela.
     *
     * @param i index ukończonego levela
     */
    public void unlockLevel(int i) {

        // Only finishing the newest unlocked level moves the bound; replaying an earlier level
        // does not change it. Example: firstLockedLevel 2, and finishing level 2 sets it to 3.
        if (i >= firstLockedLevel) {
            firstLockedLevel = Math.min(i + 1, LEVELS.size());
        }
    }

    /**
     * Prints state.<br>
     * For debugging only.
     */
    public void printState() {
        System.out.println("-------------------------------------------------");
        System.out.println(this.getClass().getName() + ": ");
        System.out.println("first locked level = " + firstLockedLevel);
        System.out.println("number of eggs to complete = " + numberOfEggsToCompleteZone);
        int totalEggs = getTotalNumberOfEggsAtZone();
        int remainingEggs = getNumberOfRemainingEggsAtZone();
        int acquiredEggs = totalEggs - remainingEggs;
        System.out.println("Stat. = " + acquiredEggs + "/" + totalEggs);
        LEVELS.stream().forEach(level -> level.printState());
    }
}
