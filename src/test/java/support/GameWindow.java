/*
 * Builds the shared test window once per JVM, then registers and loads every .png under game/ as a
 * texture and every .wav as a sound. Paths are relative to the folder holding game/ and sorted, so
 * registration order does not depend on walk order.
 */
package support;

import static org.lwjgl.opengl.GL11.*;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;
import media.sound.SoundsLibrary;

/**
 * Opens one real 800x600 window with its GL and AL contexts for all tests in this JVM, and loads
 * every image and sound under game/ the way the game does.
 */
public final class GameWindow {

    private static boolean open;

    public static synchronized void open() {
        // Later calls return at once; synchronized stops two threads from both building.
        if (open) return;
        Window.build(800, 600, "test", 0, Renderer.RC_PROJECTION_ORTHOGRAPHIC | Renderer.RC_SHADE_SMOOTH);
        List<String> images = resources(".png");
        TexturesLibrary.alloc(images.size());
        images.forEach(p -> TexturesLibrary.register(p, GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE));
        TexturesLibrary.loadAll();
        List<String> sounds = resources(".wav");
        SoundsLibrary.allocSounds(sounds.size());
        SoundsLibrary.allocSources(200);
        sounds.forEach(SoundsLibrary::register);
        SoundsLibrary.loadAll();
        // Set only after all loads return, so a throwing step leaves it false and a later call
        // retries.
        open = true;
    }

    private static List<String> resources(String ending) {
        try {
            // Two getParent calls climb from game/images past game, so paths relativize to strings
            // starting with game/.
            Path root = Paths.get(GameWindow.class.getClassLoader().getResource("game/images").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root.resolve("game"))) {
                // Windows separators become slashes, giving paths like game/images/a.png on any
                // system.
                return files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                        .filter(p -> p.endsWith(ending)).sorted().collect(Collectors.toList());
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
