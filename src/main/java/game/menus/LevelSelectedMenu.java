/*
 * Builds the level selection screen for the selected zone and refreshes it every frame. The
 * constructor creates four level buttons and a return button and registers them with a frame
 * manager. Each update sets each level button's texture and enabled state from the zone's first
 * locked level and from the eggs kept in that level, then updates the frame manager and the
 * panning background. Drawing paints the background scene first and the buttons over it.
 */
package game.menus;

import game.GameState;
import game.zones.Level;

import gui.FrameManager;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * Level selection screen of the selected zone: one button per level, locked levels shown locked
 * and disabled, the others showing how many of their eggs were kept, and a return button.
 */
public class LevelSelectedMenu implements LogicComponent,DrawableComponent
{
    private final float Z;
    private final FrameManager FRAME_MANAGER;
    private final Button RETURN;
    private final Button[] LEVELS = new Button[4];
    private final BackgroundScene SCENE;

    public LevelSelectedMenu(BackgroundScene scene)
    {
        final Renderer r = Window.instance.RENDERER;

        SCENE = scene;
        FRAME_MANAGER = new FrameManager();
        Z = 5.0f;

        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/back.png");
        // Buttons are sized from the texture's normalized size, converted to view units and shrunk
        // to 85 percent.
        float wq = (float)r.denormW(mt.getNormW()) * 0.85f, hq = (float)r.denormH(mt.getNormH()) * 0.85f;

        RETURN = new Button((float)r.denormX(-0.9f),(float)r.denormY(-0.85f),Z,wq,hq,"game/images/gui/back.png") {
            @Override
            public void actionPerformed() {
                ComponentManager.selectContext(2);
            }
        };

        mt = TexturesLibrary.getTexMetadata("game/images/levels/nivel_B.png");
        wq = (float)r.denormW(mt.getNormW()) * 0.85f; hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        for (int i = 0; i < LEVELS.length; i++) {
            final int level = i;
            // Level buttons sit on y = 0 at x = -9, -3, 3 and 9, six units apart.
            LEVELS[i] = new Button(-9.0f + 6.0f * i,0,Z,wq,hq,"game/images/levels/nivel_B.png") {
                @Override
                public void actionPerformed() {
                    // The captured index picks the level within the selected zone before the play
                    // context is chosen.
                    GameState.selectLevelAtSelectedZone(level);
                    GameState.BG_SOUND.playClip("game/audio/music/ambient_z1.wav");
                    ComponentManager.selectContext(0);
                }
            };
            // Frames are named lm-b-l1 to lm-b-l4, one-based.
            FRAME_MANAGER.addStaticFrame("lm-b-l" + (i + 1), LEVELS[i]);
        }
        FRAME_MANAGER.addStaticFrame("lm-b-return", RETURN);
    }

    @Override
    public void update()
    {
        // Recomputed every frame, so unlocks and kept eggs show without rebuilding the menu.
        final int firstLocked = GameState.getFirstLockedLevelAtSelectedZone();
        for (int i = 0; i < LEVELS.length; i++) {
            // Every index from firstLocked on is locked, so a value of 0 locks all four and a
            // value of 4 or more unlocks all four.
            if (i >= firstLocked) {
                LEVELS[i].setTexture("game/images/levels/nivel_B.png");
                LEVELS[i].setEnabled(false);
                continue;
            }
            final Level level = GameState.getSelectedZone().getLevel(i);
            final int total = level.getTotalNumberOfEggs();
            final int kept = total - level.getNumberOfRemainingEggs();
            // With no eggs kept, the texture name stays without a suffix.
            String texture = "game/images/levels/nivel_0" + (i + 1);
            // One to three marks by the share of eggs kept, e.g. 2 of 4 gives one, 3 of 3 three.
            if (kept > 0) texture += "_" + Math.max(1, kept * 3 / total);
            LEVELS[i].setTexture(texture + ".png");
            LEVELS[i].setEnabled(true);
        }

        FRAME_MANAGER.update();
        SCENE.update();
    }

    @Override
    public void draw() {
        // The scene is drawn before the frames so the buttons appear over it.
        SCENE.draw();

        FRAME_MANAGER.draw();
    }
}
