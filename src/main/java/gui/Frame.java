package gui;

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
}
