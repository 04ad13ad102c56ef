package support;

import game.items.Camera;

import input.InputController;

import media.Renderer;
import media.Window;

import physics.d2d.common.MathUtils;

/**
 * Sends the left button's presses, moves and releases at points of the orthographic view to
 * InputController, as the window's callbacks do; clear() ends a frame as MainLoop does.
 */
public final class Mouse {

    public static void click(double viewX, double viewY) {
        press(viewX, viewY);
        // The release follows in the same frame, so one call is a full click.
        InputController.setMsRelease(0);
    }

    public static void press(double viewX, double viewY) {
        // Drops the previous frame's input before the new press.
        InputController.clear();
        InputController.setMsPress(0);
        move(viewX, viewY);
    }

    public static void move(double viewX, double viewY) {
        Window w = Window.instance;
        Renderer r = w.RENDERER;
        // Maps view points to window pixels, with y flipped because pixel y grows downward. For
        // example, viewX 0 gives half the width and viewY equal to viewH gives 0.
        InputController.setCursorMove((viewX / r.getViewW() + 1) / 2 * w.getW(),
                (1 - viewY / r.getViewH()) / 2 * w.getH());
    }

    /** The view point where a camera shows a world point. */
    public static double[] view(Camera c, MathUtils.Vec2 world) {
        // Offset first, then scale. For example, x 2, ox 3 and scale 10 give 50.
        return new double[] {(world.x + c.ox) * c.scale, (world.y + c.oy) * c.scale};
    }
}
