/*
 * Drives FrameManager with synthetic mouse clicks and counts how often each button's action runs.
 * Each Button subclass increments its own slot in the shared clicks array. The second test changes
 * the frame set from inside an action and then checks what happens on the following updates.
 */
package gui;

import static org.junit.jupiter.api.Assertions.*;

import game.menus.Button;

import input.InputController;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.GameWindow;
import support.Mouse;

class FrameManagerTest {

    /**
     * Slot i counts the calls for the button built with index i. Each test resets the array.
     */
    static int[] clicks = new int[3];

    static Button button(int i, float x) {
        return new Button(x, 0, 5, 2, 2, "game/images/gui/back.png") {
            @Override
            public void actionPerformed() {
                clicks[i]++;
            }
        };
    }

    @BeforeAll
    static void open() {
        GameWindow.open();
    }

    @Test
    void aReleaseCallsTheEnabledButtonUnderTheCursorOnce() {
        clicks = new int[3];
        FrameManager fm = new FrameManager();
        Button a = button(0, 0), b = button(1, 5);
        fm.addStaticFrame("a", a);
        fm.addStaticFrame("b", b);
        Mouse.click(0.9, -0.9);
        // Two updates with a clear between them leave exactly one call for a.
        fm.update();
        InputController.clear();
        fm.update();
        assertArrayEquals(new int[] {1, 0, 0}, clicks);

        Mouse.click(1.1, 0);
        fm.update();
        b.setEnabled(false);
        Mouse.click(5, 0);
        fm.update();
        // Neither the click at 1.1 nor the click on b after b is disabled adds a call.
        assertArrayEquals(new int[] {1, 0, 0}, clicks);
    }

    @Test
    void anActionMayRemoveItsOwnFrameAndAddOthers() {
        clicks = new int[3];
        FrameManager fm = new FrameManager();
        Button next = button(1, 0);
        Button after = button(2, 8);
        fm.addStaticFrame("first", new Button(0, 0, 5, 2, 2, "game/images/gui/back.png") {
            @Override
            public void actionPerformed() {
                clicks[0]++;
                fm.removeFrame("first");
                fm.removeFrame("after");
                fm.addStaticFrame("next", next);
            }
        });
        fm.addStaticFrame("after", after);
        Mouse.click(0, 0);
        fm.update();
        // Only "first" acts in this update, even though "next" was added at the same place.
        assertArrayEquals(new int[] {1, 0, 0}, clicks);
        fm.update();
        // The click has not been cleared, so in the next update the newly added "next" button at
        // the same spot fires.
        assertArrayEquals(new int[] {1, 1, 0}, clicks);
        fm.draw();
        Mouse.click(8, 0);
        fm.update();
        // "after" was removed, so clicking where it was calls nothing.
        assertArrayEquals(new int[] {1, 1, 0}, clicks);
    }
}
