package game.menus;

import game.items.Camera;
import game.zones.Level;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * The level scenery without items, panning slowly sideways behind the menus.
 */
public class BackgroundScene implements LogicComponent, DrawableComponent {

    /** Pan speed in view units per second. */
    private static final float SPEED = 1.0f;
    /** The ground, sky and parallax textures all repeat after this much panning. */
    private static final float PERIOD = 64.0f;

    private final Camera CAMERA = new Camera();
    private final String GROUND, SKY, PARALAX1, PARALAX2, PARALAX3;
    private final float[] CLEAR_COLOR, GROUND_COLOR;
    private long time;

    public BackgroundScene(String ground, String sky, String paralax1, String paralax2, String paralax3,
            float[] clearColor, float[] groundColor) {
        GROUND = ground;
        SKY = sky;
        PARALAX1 = paralax1;
        PARALAX2 = paralax2;
        PARALAX3 = paralax3;
        CLEAR_COLOR = clearColor;
        GROUND_COLOR = groundColor;
        // Time starts at construction; the cap in update absorbs the wait before the first frame.
        time = System.nanoTime();
    }

    @Override
    public void update() {
        long now = System.nanoTime();
        // at most a tenth of a second, so the scene does not jump when a menu comes back
        float dt = Math.min((now - time) / 1e9f, 0.1f);
        time = now;
        CAMERA.ox -= SPEED * dt;
        // Wraps the offset into (−64, 0] so it never grows; the textures repeat after PERIOD, so
        // the wrap does not show.
        if (CAMERA.ox < -PERIOD) CAMERA.ox += PERIOD;
    }

    @Override
    public void draw() {
        // Nulls leave out everything but ground, sky and parallax.
        Level.drawScene(CAMERA, GROUND, SKY, PARALAX1, PARALAX2, PARALAX3,
                null, null, null, null, null, CLEAR_COLOR, GROUND_COLOR);
    }
}
