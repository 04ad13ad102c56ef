package support;

import input.InputController;

import media.Renderer;
import media.Window;

/**
 * Sends the left button's press, a move and its release at a point of the orthographic view to
 * InputController, as the window's callbacks do.
 */
public final class Mouse {

    public static void click(double viewX, double viewY) {
        InputController.clear();
        InputController.setMsPress(0);
        move(viewX, viewY);
        InputController.setMsRelease(0);
    }

    public static void move(double viewX, double viewY) {
        Window w = Window.instance;
        Renderer r = w.RENDERER;
        InputController.setCursorMove((viewX / r.getViewW() + 1) / 2 * w.getW(),
                (1 - viewY / r.getViewH()) / 2 * w.getH());
    }
}
