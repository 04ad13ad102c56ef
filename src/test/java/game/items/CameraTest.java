/*
 * Checks that the camera fits a wide box to the 800x600 window and that a swap to the detail box
 * moves gradually over wall-clock time. The sleeps matter because the swap has gone only partway
 * after 50 ms and has finished after about 350 ms.
 */
package game.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import support.GameWindow;

class CameraTest {

    @Test
    void wideViewFitsTheSceneAndASwapEndsOnTheDetailFraming() throws InterruptedException {
        GameWindow.open();
        Camera c = new Camera();
        // The 800x600 window shows 26.67 x 20 view units.
        c.configureWideView(-20f, 20f, 20f, -10f);
        // The wide box is 40 across and 30 high, and both ratios give the same scale: 26.667/40 =
        // 20/30 ≈ 0.667.
        assertEquals(26.667f / 40f, c.scale, 1e-3);
        assertEquals(-5f, c.oy, 1e-6);
        c.configureDetailView(0f, 5f, 10f, -5f);
        assertEquals(Camera.Modes.WIDE_VIEW, c.getMode());

        c.swapMode();
        assertEquals(Camera.States.SWAPPING_TO_DETAIL_MODE, c.getState());
        Thread.sleep(50);
        c.update();
        assertTrue(c.scale > 26.667f / 40f && c.scale < 2f);
        Thread.sleep(300);
        c.update();
        assertEquals(Camera.States.IN_DETAIL_MODE, c.getState());
        // The detail box is 10 by 10. The smaller ratio, 20/10 = 2, wins over 26.667/10. ox is the
        // negated centre x of 0 and 10.
        assertEquals(2f, c.scale, 1e-6);
        assertEquals(-5f, c.ox, 1e-6);
    }
}
