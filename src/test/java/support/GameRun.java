package support;

import static org.junit.jupiter.api.Assertions.*;

import game.InGame;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import main.Main;

import media.Window;

import org.lwjgl.glfw.GLFW;

import runtime.Component;
import runtime.ComponentManager;
import runtime.LogicComponent;

/**
 * Runs main.Main with a driver put first into each of its four contexts: every frame, after the
 * window's events and before the context's own updates, the driver runs the current step until the
 * step says it is done. The last step must end the program by closing the window. The game starts
 * without saved progress or statistics.
 */
public final class GameRun {

    /**
     * Each step must finish within 30 s of wall-clock time, or the driver fails.
     */
    private static final long STEP_MS = 30000;

    public static void play(BooleanSupplier... steps) {
        // a new player: no progress, no statistics
        new File("game.save").delete();
        new File("statistics.txt").delete();
        Driver driver = new Driver(steps);
        // Context 0 already exists. Contexts 1 to 3 are added here, and the driver is added before
        // Main adds anything, so it runs first.
        for (int c = 0; c < 4; c++) {
            if (c > 0) ComponentManager.addContext();
            ComponentManager.selectContext(c);
            ComponentManager.addComponent(driver);
        }
        // Main starts with context 0 selected.
        ComponentManager.selectContext(0);
        Main.main(new String[0]);
        // Every step ran, which means the window closed right after the last one.
        assertEquals(steps.length, driver.next);
    }

    /** A step done in one frame. */
    public static BooleanSupplier once(Runnable r) {
        return () -> {
            r.run();
            return true;
        };
    }

    /** The component of this class in the selected context, or null. */
    public static <T> T shown(Class<T> type) {
        // Only the selected context is searched.
        for (Iterator<Component> it = ComponentManager.getAllComponents(); it.hasNext();) {
            Component c = it.next();
            if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    /** The name of the in-game screen's state (INIT, IN_GAME, GAME_PAUSED, COMPLETED_LEVEL, FAILED_LEVEL). */
    public static String inGameState() {
        try {
            Field f = InGame.class.getDeclaredField("state");
            f.setAccessible(true);
            return ((Enum<?>) f.get(shown(InGame.class))).name();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Main menu, Play, zone 1, level 1: the steps to the first level. */
    public static BooleanSupplier[] toFirstLevel() {
        return new BooleanSupplier[] {
            once(() -> Mouse.click(0, 0)),
            once(() -> Mouse.click(-9.5, 0)),
            once(() -> Mouse.click(-9, 0)),
            () -> "IN_GAME".equals(inGameState())
        };
    }

    public static double x(float normX) {
        // Turns normalized window coordinates (-1 to 1) into the units Mouse.click takes.
        return Window.instance.RENDERER.denormX(normX);
    }

    public static double y(float normY) {
        return Window.instance.RENDERER.denormY(normY);
    }

    private static class Driver implements LogicComponent {

        private final BooleanSupplier[] steps;
        private int next;
        /**
         * The first step's time limit counts from when the driver is built.
         */
        private long start = System.currentTimeMillis();

        Driver(BooleanSupplier[] steps) {
            this.steps = steps;
        }

        @Override
        public void update() {
            // If the driver still runs after the last step, the window was not closed.
            assertTrue(next < steps.length, "the window did not close after the last step");
            assertTrue(System.currentTimeMillis() - start < STEP_MS, "step " + next + " did not finish");
            // A step that returns false is run again next frame. Each finished step restarts the
            // time limit.
            if (steps[next].getAsBoolean()) {
                next++;
                start = System.currentTimeMillis();
            }
        }
    }

    /** Ends the program as the window's close button does. */
    public static BooleanSupplier close() {
        return once(() -> GLFW.glfwSetWindowShouldClose(Window.instance.HANDLER, true));
    }
}
