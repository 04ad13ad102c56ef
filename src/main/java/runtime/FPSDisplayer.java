/*
 * Draws the loop's measured frame rate as text near the top-left of the window. It switches the
 * renderer to orthographic and brackets the drawing with a matrix push and pop, so the translation
 * is undone afterwards.
 */
package runtime;

import gui.TextLabel;

import media.Renderer;
import media.Window;

import org.lwjgl.opengl.GL11;

public class FPSDisplayer implements DrawableComponent
{
	/**
	 * Text color, public so callers can change it between frames.
	 */
	public float colorR = 1.0f, colorG = 1.0f, colorB = 1.0f;


	@Override
	public void draw()
	{
		Renderer r = Window.instance.RENDERER;
		r.setOrthographic();
		GL11.glPushMatrix();
		//================= CONFIGURE MATRIX =======================================
		GL11.glTranslatef(0, 0, 0);
		//================= SET THE COLOR ==========================================
		GL11.glColor3f(colorR, colorG, colorB);
		//================= PRINT THE MESSAGE ======================================
		TextLabel.print((float) r.denormX(-0.98f), (float) r.denormY(0.92f), 0, (float) r.denormW(0.005f),
			"FPS=" + MainLoop.getRealFrameRate());
		//================= RESET THE MATRIX =======================================
		GL11.glPopMatrix();
	}
}
