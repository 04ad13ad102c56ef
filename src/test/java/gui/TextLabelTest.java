package gui;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;

import java.nio.ByteBuffer;

import media.Renderer;
import media.Window;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;

import support.GameWindow;

class TextLabelTest {

    /** Counts the pixels of the 200x40 area at the window's top-left corner that are not black. */
    static int litPixels() {
        ByteBuffer px = BufferUtils.createByteBuffer(200 * 40 * 4);
        // glReadPixels counts rows from the bottom, so y = 600 - 40 reads the top 40 rows of the
        // 600-pixel-high window.
        glReadPixels(0, 600 - 40, 200, 40, GL_RGBA, GL_UNSIGNED_BYTE, px);
        int lit = 0;
        // Only the red byte of each RGBA pixel is checked. White text on black makes it above 128.
        for (int i = 0; i < 200 * 40; i++) if ((px.get(i * 4) & 0xff) > 128) lit++;
        return lit;
    }

    @Test
    void printsTextDownwardFromItsTopLeftCorner() {
        GameWindow.open();
        Renderer r = Window.instance.RENDERER;
        r.setClearColor(0, 0, 0);
        // After clearing to black, any lit pixel comes from the label.
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        assertEquals(0, litPixels());
        r.setOrthographic();
        glLoadIdentity();
        glColor3f(1, 1, 1);
        // -0.98 and 0.98 are normalized coordinates, just inside the top-left corner.
        TextLabel.print((float) r.denormX(-0.98f), (float) r.denormY(0.98f), 0, (float) r.denormW(0.005f), "FPS=60");
        assertTrue(litPixels() > 20);
    }

    /** A character is size view units wide, so a label ends where its caller's layout needs it. */
    @Test
    void worldSleptLabelEndsInsideTheRightEdge() {
        GameWindow.open();
        Renderer r = Window.instance.RENDERER;
        r.setClearColor(0, 0, 0);
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        r.setOrthographic();
        glLoadIdentity();
        glColor3f(1, 1, 1);
        // As InGame.draw prints it while the world sleeps.
        TextLabel.print((float) r.denormX(0.8f), (float) r.denormY(0.92f), 0, (float) r.denormW(0.005f), "WORLD SLEPT");
        ByteBuffer px = BufferUtils.createByteBuffer(800 * 60 * 4);
        glReadPixels(0, 600 - 60, 800, 60, GL_RGBA, GL_UNSIGNED_BYTE, px);
        int right = -1;
        // i % 800 is the pixel's column, so right ends as the rightmost lit column.
        for (int i = 0; i < 800 * 60; i++) if ((px.get(i * 4) & 0xff) > 128) right = Math.max(right, i % 800);
        assertTrue(right >= 720, "the label is drawn from its left edge at x=720");
        // Eleven characters must end before x = 790 to stay inside the 800-pixel edge.
        assertTrue(right < 790, "the label's last character ends at x=" + right);
    }
}
