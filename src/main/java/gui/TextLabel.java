package gui;

import static org.lwjgl.opengl.GL11.*;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.stb.STBEasyFont;

/**
 * Prints a line of text with STB's easy font in the current colour.
 */
public class TextLabel {

    /**
     * One buffer shared by every call; the text's quads must fit in it, and print must not run on
     * two threads at once.
     */
    private static final ByteBuffer VERTICES = BufferUtils.createByteBuffer(270 * 1024);
    /** Font pixels that a character of the easy font advances. */
    private static final float CHAR_W = 6.0f;

    /**
     * @param x, y, z top-left corner of the text, y growing upward
     * @param size width of one character in view units
     */
    public static void print(float x, float y, float z, float size, String text) {
        VERTICES.clear();
        // Writes quads of four 16-byte vertices (x, y, z and a colour) starting at (0, 0), and
        // returns how many.
        int quads = STBEasyFont.stb_easy_font_print(0, 0, text, null, VERTICES);

        // Restores the texture and culling state at glPopAttrib.
        glPushAttrib(GL_ENABLE_BIT);
        glDisable(GL_TEXTURE_2D);
        // The font's y grows downward; flipping it also flips the winding of its quads.
        glDisable(GL_CULL_FACE);
        glPushMatrix();
        glTranslatef(x, y, z);
        // One character advances CHAR_W font pixels, so size 12 gives 2 view units a pixel; the
        // negative y turns the font's downward y upward.
        glScalef(size / CHAR_W, -size / CHAR_W, 1.0f);
        glEnableClientState(GL_VERTEX_ARRAY);
        // Reads only x and y of each 16-byte vertex; no colour array is enabled, so the current
        // colour applies.
        glVertexPointer(2, GL_FLOAT, 16, VERTICES);
        glDrawArrays(GL_QUADS, 0, quads * 4);
        glDisableClientState(GL_VERTEX_ARRAY);
        glPopMatrix();
        glPopAttrib();
    }
}
