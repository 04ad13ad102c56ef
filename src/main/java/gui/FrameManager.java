package gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * Named frames of one screen, updated and drawn in the order they were added. A frame's action may
 * add or remove frames while update runs: the frames added then wait for the next update, and
 * those removed are not updated any more.
 */
public class FrameManager implements LogicComponent, DrawableComponent {

    /**
     * Linked so frames update and draw in insertion order; putting an existing key replaces the
     * frame but keeps its place.
     */
    private final LinkedHashMap<String, Frame> FRAMES = new LinkedHashMap<>();
    private final HashSet<String> AUTO_ADAPTABLE = new HashSet<>();

    public void addStaticFrame(String key, Frame frame) {
        FRAMES.put(key, frame);
    }

    public void addAutoAdaptableFrame(String key, Frame frame) {
        FRAMES.put(key, frame);
        AUTO_ADAPTABLE.add(key);
    }

    public void removeFrame(String key) {
        FRAMES.remove(key);
        AUTO_ADAPTABLE.remove(key);
    }

    @Override
    public void update() {
        // A copy is iterated, so frames added or removed by an action neither break the loop nor
        // run before the next update.
        for (Map.Entry<String, Frame> e : new ArrayList<>(FRAMES.entrySet())) {
            // Skips a frame removed, or replaced under its key, since the copy was taken.
            if (FRAMES.get(e.getKey()) != e.getValue()) continue;
            if (AUTO_ADAPTABLE.contains(e.getKey())) e.getValue().adapt();
            e.getValue().update();
        }
    }

    @Override
    public void draw() {
        // Iterates the live map, so draw must not add or remove frames.
        for (Frame frame : FRAMES.values()) {
            frame.draw();
        }
    }
}
