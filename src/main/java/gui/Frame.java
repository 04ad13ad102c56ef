package gui;

import input.InputController;

import media.Window;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * What a FrameManager holds: an area of the screen that reacts to input in update and draws
 * itself.
 */
public abstract class Frame implements LogicComponent, DrawableComponent {

    /**
     * Recomputes the frame's bounds. The FrameManager calls it every update, before update, for
     * frames added with addAutoAdaptableFrame.
     */
    public void adapt() {
    }

    /** The cursor's x in the orthographic view. */
    protected static float cursorViewX() {
        final Window win = Window.instance;
        // The cursor's x over the window width runs 0 to 1, then -1 to 1, then is scaled: the
        // window's centre gives 0 and its right edge gives getViewW().
        return (float) ((InputController.cursorX / win.getW() * 2 - 1) * win.RENDERER.getViewW());
    }

    /** The cursor's y in the orthographic view, growing upward. */
    protected static float cursorViewY() {
        final Window win = Window.instance;
        // Screen y grows downward, so it is subtracted from 1: the top edge gives getViewH() and
        // the bottom edge -getViewH().
        return (float) ((1 - InputController.cursorY / win.getH() * 2) * win.RENDERER.getViewH());
    }
}
