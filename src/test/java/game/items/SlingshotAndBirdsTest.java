/*
 * Plays zone 1, level 1 through the slingshot, the pigs and the birds, using the shared GameState
 * world. start reselects the level and loads a pig. pull imitates a mouse drag over the slingshot
 * sensor across three frames. step runs level logic and then one 1/60 s physics step. Statistics
 * are deleted first, so the player counts as new unless a test saves its own statistics.
 */
package game.items;

import static org.junit.jupiter.api.Assertions.*;

import Statistics.StatisticsController;

import game.GameState;
import game.zones.Level;

import gui.FrameManager;

import input.InputController;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import physics.d2d.common.MathUtils;

import support.GameWindow;
import support.Mouse;

class SlingshotAndBirdsTest {

    static Level level;

    @BeforeAll
    static void zones() {
        GameWindow.open();
        // No saved statistics means no progress, so the game starts from the beginning.
        new File("statistics.txt").delete();
        GameState.createZones();
        GameState.selectZone(0);
    }

    /** Starts level 1 of zone 1 again and loads the first pig. */
    static Slingshot start() {
        // Selecting the level again resets it for each test. The single update then puts the first
        // pig in the slingshot.
        GameState.selectLevelAtSelectedZone(0);
        level = GameState.getSelectedLevelAtSelectedZone();
        level.update();
        return level.getSlingshot();
    }

    /** Presses on the loaded pig, drags it by (dx, dy) world units and releases, frame by frame. */
    static void pull(Slingshot s, Pig pig, float dx, float dy) {
        // A fresh FrameManager holds only the slingshot sensor, so nothing else can take the drag.
        FrameManager fm = new FrameManager();
        fm.addAutoAdaptableFrame("slingshot-sensor", s.getSensor());
        Camera c = level.getCamera();
        double[] v = Mouse.view(c, pig.BODY.position);
        Mouse.press(v[0], v[1]);
        fm.update();
        // Clearing after each frame ends that frame's one-off events but keeps the held button.
        // The press, the move and the release are each seen in exactly one frame.
        InputController.clear();
        v = Mouse.view(c, new MathUtils.Vec2(pig.BODY.position.x + dx, pig.BODY.position.y + dy));
        Mouse.move(v[0], v[1]);
        fm.update();
        InputController.clear();
        InputController.setMsRelease(0);
        fm.update();
        InputController.clear();
    }

    /**
     * Level logic runs before each physics step, the same order as in the first test of this
     * class.
     */
    static void step(int frames) {
        for (int i = 0; i < frames; i++) {
            level.update();
            GameState.WORLD.step(1 / 60f);
        }
    }

    @Test
    void aPulledPigIsLaunchedTowardTheFarSideUntilTheAmmoRunsOut() {
        Slingshot s = start();
        // After four shots the slingshot reports that its ammo has run out.
        for (int shot = 0; shot < 4; shot++) {
            Pig pig = level.getPigs().get(shot);
            // Each loaded pig sits at the slingshot's origin plus the SLPJX and SLPJY offsets.
            assertEquals(s.X + Meassures.SLPJX, pig.BODY.position.x, 1e-4);
            assertEquals(s.Y + Meassures.SLPJY, pig.BODY.position.y, 1e-4);
            assertFalse(s.isFinishedAmmo());
            // pulled 4 units back, held at 3: full speed
            pull(s, pig, -4f, 0f);
            assertEquals(shot + 1, s.getShots());
            assertEquals(25f, pig.BODY.velocity.x, 1e-3);
            assertEquals(0f, pig.BODY.velocity.y, 1e-3);
            float x = pig.BODY.position.x;
            // The loop waits at most 600 frames, or 10 simulated seconds, for the pig to hit
            // something.
            for (int i = 0; i < 600 && !pig.hasImpacted(); i++) step(1);
            assertTrue(pig.hasImpacted());
            assertTrue(pig.BODY.position.x > x + 5f);
            // This extra update loads the next pig before the following shot checks its position.
            level.update();
        }
        assertTrue(s.isFinishedAmmo());
    }

    @Test
    void pigsThatHitTheBirdsKillThemAndTheLevelIsCompleted() throws InterruptedException {
        start();
        for (int i = 0; i < 3; i++) {
            Bird bird = level.getBIRDS().get(i);
            Pig pig = level.getPigs().get(i + 1);
            // Pigs 1 to 3 are placed 1.5 units above birds 0 to 2 and thrown straight down at 20
            // units per second.
            pig.BODY.transform(bird.BODY.position.x, bird.BODY.position.y + 1.5f);
            pig.BODY.velocity.set(0f, -20f);
        }
        step(60);
        assertFalse(level.isCompleted());
        // Completion waits on wall-clock time. After 60 frames the level is not yet complete, but
        // after 2.6 more seconds and one more frame it is.
        Thread.sleep(2600);
        step(1);
        assertTrue(level.isCompleted());
    }

    @Test
    void atThePlayersTopLevelEveryBirdFliesToAZoneAndBack() throws InterruptedException {
        try {
            // These saved statistics set up the condition named by the test. The finally block
            // deletes them again.
            new StatisticsController(1, 100, 1, 0).saveStatistics();
            Slingshot s = start();
            Bird bird = level.getBIRDS().get(0);
            float perchX = bird.BODY.position.x, perchY = bird.BODY.position.y;
            // a short pull: the pig drops by the slingshot
            pull(s, level.getPigs().get(0), 0.5f, 0f);
            level.update();
            // Only the first three of the ten land zones are taken after the short pull.
            assertArrayEquals(new boolean[] {true, true, true, false, false, false, false, false, false, false},
                    level.getLandZones());
            boolean away = false;
            // The bird's flight is checked against wall-clock time, with a 15-second limit and a
            // 10 ms pause each frame.
            long end = System.currentTimeMillis() + 15000;
            while (level.getLandZones()[0] && System.currentTimeMillis() < end) {
                step(1);
                // Rising above getBrc().y counts as the bird having flown away.
                away |= bird.BODY.position.y > level.getBrc().y;
                Thread.sleep(10);
            }
            assertTrue(away);
            assertFalse(level.getLandZones()[0]);
            assertEquals(perchX, bird.BODY.position.x, 0.1);
            assertEquals(perchY, bird.BODY.position.y, 0.1);
        } finally {
            new File("statistics.txt").delete();
        }
    }
}
