/*
 * Holds keyboard, mouse-button, cursor and scroll input in static fields that the window's event
 * callbacks write and other code reads. Keyboard state maps each key code to its latest action
 * code (1 press, 2 repeat, 0 release), so a later event on the same key overwrites an earlier one.
 * Mouse buttons live in two sets: entry 1 holds buttons currently down, entry 0 holds buttons
 * released since the last clear(). clear() resets the per-event state but keeps the held-button
 * set and the cursor coordinates, so held buttons and drags carry over from one clear() to the
 * next.
 */
package input;

import java.util.HashMap;
import java.util.TreeSet;

public class InputController {
    private static boolean isKbPress = false;
    private static boolean isKbRepeat = false;
    private static boolean isKbRelease = false;
    /**
     * Maps a key code to its last action code; a key missing from the map has had no event since
     * the last clear().
     */
    public static final HashMap<Integer, Integer> KB_KEYS_ACTION_MAP = new HashMap<>();

    public static final HashMap<Integer, TreeSet<Integer>> MS_KEYS_ACTION_MAP = new HashMap<>();

    public static double cursorX = 0;
    public static double cursorY = 0;
    public static double prevCursorX = 0;
    public static double prevCursorY = 0;
    private static boolean isCursorMove = false;

    public static double offsetX = 0;
    public static double offsetY = 0;

    static {
        // Both sets are created once here, and every mouse method calls get(0) or get(1) without a
        // null check, so these two entries must stay in the map; clear() only empties the release
        // set.
        MS_KEYS_ACTION_MAP.put(1, new TreeSet<>()); //0: release, 1: press
        MS_KEYS_ACTION_MAP.put(0, new TreeSet<>());
    }

    public static void setKbPress(int key){
        isKbPress = true;
        KB_KEYS_ACTION_MAP.put(key, 1);
    }

    public static void setKbRepeat(int key){
        isKbRepeat = true;
        KB_KEYS_ACTION_MAP.put(key, 2);
    }

    public static void setKbRelease(int key){
        isKbRelease = true;
        KB_KEYS_ACTION_MAP.put(key, 0);
    }

    public static void setMsPress(int key){
        MS_KEYS_ACTION_MAP.get(1).add(key);
    }

    public static void setMsRelease(int key){
        // A released button leaves the held set and enters the released set, where it stays until
        // clear().
        TreeSet<Integer> keys = MS_KEYS_ACTION_MAP.get(1);
        if(keys.contains(key)){
            keys.remove(key);
        }
        MS_KEYS_ACTION_MAP.get(0).add(key);
    }

    public static boolean isKbPress() {
        return isKbPress;
    }

    public static boolean isKbRepeat() {
        return isKbRepeat;
    }

    public static boolean isKbRelease() {
        return isKbRelease;
    }

    public static boolean isKbPress(int k) {
        Integer action = KB_KEYS_ACTION_MAP.get(k);
        return action != null && action == 1;
    }

    public static boolean isKbRepeat(int k) {
        Integer action = KB_KEYS_ACTION_MAP.get(k);
        return action != null && action == 2;
    }

    public static boolean isKbRelease(int k) {
        Integer action = KB_KEYS_ACTION_MAP.get(k);
        return action != null && action == 0;
    }

    public static boolean isMsPress() {
        return !MS_KEYS_ACTION_MAP.get(1).isEmpty();
    }

    public static boolean isMsRelease() {
        return !MS_KEYS_ACTION_MAP.get(0).isEmpty();
    }

    public static boolean isMsPress(int m) {
        return MS_KEYS_ACTION_MAP.get(1).contains(m);
    }

    public static boolean isMsRelease(int m) {
        return MS_KEYS_ACTION_MAP.get(0).contains(m);
    }

    public static void setCursorMove(double xpos, double ypos) {
        // The previous coordinates keep the position from before this event, so callers can take a
        // movement delta such as cursorX - prevCursorX.
        prevCursorX = cursorX;
        prevCursorY = cursorY;
        cursorX = xpos;
        cursorY = ypos;
        isCursorMove = true;
    }

    public static boolean isCursorMove() {
        return isCursorMove;
    }

    /**
     * True when the cursor moved since the last clear() while any button is held.
     */
    public static boolean isCursorDrag() {
        return isCursorMove && isMsPress();
    }

    public static boolean isCursorDrag(int m) {
        return isCursorMove && isMsPress(m);
    }

    public static void setMsScroll(double xoffset, double yoffset) {
        offsetX = xoffset;
        offsetY = yoffset;
    }

    public static boolean isMsScroll() {
        // clear() sets both offsets back to 0, so this reports only scrolls that happened since
        // then.
        return offsetX != 0 || offsetY != 0;
    }

    public static void clear(){
        isKbPress = false;
        isKbRepeat = false;
        isKbRelease = false;
        KB_KEYS_ACTION_MAP.clear();
        MS_KEYS_ACTION_MAP.get(0).clear();
        isCursorMove = false;
        offsetX = 0.0;
        offsetY = 0.0;
    }


}
