package game.menus;

import static org.lwjgl.opengl.GL11.*;

import gui.Frame;

import input.InputController;

import media.Window;
import media.image.TexturesLibrary;

import org.lwjgl.glfw.GLFW;

/**
 * A textured button in the orthographic view, centred on (X, Y) with half sizes MID_W and MID_H.
 * Releasing the left mouse button over it while it is enabled calls actionPerformed.
 */
public abstract class Button extends Frame {

    /**
     * View coordinates: centre X, Y and half width and half height.
     */
    public final float X, Y, MID_W, MID_H;
    private final float Z;
    private String texture;
    private boolean isEnabled;

    /**
     * @param w full width, h full height
     */
    public Button(float x, float y, float z, float w, float h, String texture) {
        X = x;
        Y = y;
        Z = z;
        MID_W = w / 2;
        MID_H = h / 2;
        this.texture = texture;
        isEnabled = true;
    }

    public abstract void actionPerformed();

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    @Override
    public void update() {
        // Fires on release, not on press; a release outside the button does nothing.
        if (!isEnabled || !InputController.isMsRelease(GLFW.GLFW_MOUSE_BUTTON_LEFT)) return;
        float x = cursorViewX(), y = cursorViewY();
        // Edges count as inside.
        if (Math.abs(x - X) <= MID_W && Math.abs(y - Y) <= MID_H) {
            actionPerformed();
        }
    }

    @Override
    public void draw() {
        drawQuad(texture, Z);
    }

    /**
     * Draws a texture over the button's area at depth z.
     */
    protected void drawQuad(String texture, float z) {
        Window.instance.RENDERER.setOrthographic();
        // The matrix is pushed and popped so the caller's transform is left as it was.
        glPushMatrix();
        glLoadIdentity();
        glTranslatef(X, Y, z);
        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D, TexturesLibrary.getTexId(texture));
        glBegin(GL_QUADS);
            glTexCoord2f(0, 0);
            // Texture v = 0 is on the top edge, so the image is not flipped.
            glVertex3f(-MID_W, MID_H, 0);
            glTexCoord2f(0, 1);
            glVertex3f(-MID_W, -MID_H, 0);
            glTexCoord2f(1, 1);
            glVertex3f(MID_W, -MID_H, 0);
            glTexCoord2f(1, 0);
            glVertex3f(MID_W, MID_H, 0);
        glEnd();
        glDisable(GL_TEXTURE_2D);
        glPopMatrix();
    }
}
