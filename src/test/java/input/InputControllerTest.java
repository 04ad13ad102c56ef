/*
 * Checks which input state InputController.clear drops at the end of a frame: key presses, cursor
 * moves and scrolls. Held mouse buttons and the cursor position survive it. A release lasts until
 * the next clear.
 */
package input;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InputControllerTest {

    @Test
    void clearEndsTheFrameButKeepsHeldButtonsAndTheCursor() {
        InputController.setKbPress(65);
        InputController.setMsPress(0);
        InputController.setCursorMove(10, 20);
        InputController.setMsScroll(0, 1);
        // A held mouse button 0 together with a cursor move counts as a drag with button 0.
        assertTrue(InputController.isKbPress(65) && InputController.isCursorDrag(0) && InputController.isMsScroll());

        InputController.clear();
        assertFalse(InputController.isKbPress() || InputController.isKbPress(65));
        assertFalse(InputController.isCursorMove() || InputController.isMsScroll());
        assertTrue(InputController.isMsPress(0));
        assertEquals(10, InputController.cursorX);

        // A release replaces the press for button 0.
        InputController.setMsRelease(0);
        assertTrue(InputController.isMsRelease(0));
        assertFalse(InputController.isMsPress(0));
        InputController.clear();
        assertFalse(InputController.isMsRelease());
    }
}
