/*
 * Checks that ComponentManager sorts each added component into the logic and drawable lists of the
 * selected context only. Switching contexts shows a different, empty set. It also checks how
 * MainLoop turns a frame-rate lock into nanoseconds per frame.
 */
package runtime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class RuntimeTest {

    /**
     * It implements both interfaces, so it must appear in both lists.
     */
    static class Both implements LogicComponent, DrawableComponent {
        public void update() {}
        public void draw() {}
    }

    static <T> List<T> list(Iterator<T> it) {
        List<T> l = new ArrayList<>();
        it.forEachRemaining(l::add);
        return l;
    }

    @Test
    void componentsGoToTheListsOfTheSelectedContextOnly() {
        int ctx = ComponentManager.addContext();
        ComponentManager.selectContext(ctx);
        Both both = new Both();
        DrawableComponent drawOnly = () -> {};
        ComponentManager.addComponent(both);
        ComponentManager.addComponent(drawOnly);
        assertEquals(List.of(both), list(ComponentManager.getLogics()));
        // The drawables come back in the order they were added.
        assertEquals(List.of(both, drawOnly), list(ComponentManager.getDrawables()));

        ComponentManager.selectContext(ComponentManager.addContext());
        assertTrue(list(ComponentManager.getAllComponents()).isEmpty());
        ComponentManager.selectContext(ctx);
        assertEquals(2, list(ComponentManager.getAllComponents()).size());
    }

    @Test
    void frameLockIsOffAtZeroOrBelow() {
        // A rate of zero or below turns the lock off, which reads as 0 ns per frame.
        MainLoop.lockFrameRate(-60L);
        assertEquals(0L, MainLoop.getNsPerLockedFrame());
        MainLoop.lockFrameRate(100L);
        // 100 frames per second gives 1,000,000,000 / 100 = 10,000,000 ns per frame.
        assertEquals(10_000_000L, MainLoop.getNsPerLockedFrame());
    }
}
