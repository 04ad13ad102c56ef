/*
 * Runs the in-game screen as one component that both updates and draws, driven by a small state
 * machine whose value decides what update does each tick and which overlay draw paints. The
 * constructor builds every button up front. Their actionPerformed callbacks move between states by
 * swapping which buttons are registered, under string keys, in the shared FrameManager. update
 * loads the selected level on INIT and steps the level and GameState.WORLD while playing. Once the
 * world has stayed asleep for two seconds, update judges the level as completed or failed and
 * shows the end-of-level buttons. draw paints nothing until update has left INIT; playSfx plays
 * one-shot effects on an OpenAL source taken at construction.
 */
package game;

import game.items.Camera;
import game.menus.Button;
import game.menus.ConfigButton;
import game.zones.Level;

import gui.FrameManager;
import gui.TextLabel;

import input.InputController;

import java.nio.FloatBuffer;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;
import media.sound.SoundsLibrary;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;
import org.lwjgl.opengl.GL11;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;
import runtime.MainLoop;

public class InGame
    implements LogicComponent, DrawableComponent {
    
    /**
     * Base depth for all GUI layers; everything else is stacked on top of it: pause/view at Z, dim
     * backdrop Z+1, side or centre panel Z+2, pause menu and result image Z+3, end-of-level
     * restart/select Z+4, next and final banner Z+5, close Z+6.
     */
    private final float Z;
    
    /**
     * Three-float zero vectors, filled and rewound in the constructor so get(0..2) reads them;
     * playSfx feeds them to the source's position and velocity on every play.
     */
    protected final FloatBuffer POSITION;
    protected final FloatBuffer VELOCITY;
    /**
     * A single OpenAL source taken from SoundsLibrary once and shared by every playSfx call, so
     * starting a new effect cuts off the one still playing.
     */
    protected final int SRC_ID;

    /**
     * Only INIT and IN_GAME have cases in update; in the paused, completed and failed states the
     * level and world are not stepped, and only the frame manager keeps updating.
     */
    private enum States {
        INIT,
        IN_GAME,
        GAME_PAUSED,
        COMPLETED_LEVEL,
        FAILED_LEVEL;
    }

    /**
     * Holds the buttons currently on screen, keyed by strings; registering and removing keys is
     * how the screen changes between the playing, paused and end-of-level layouts.
     */
    private final FrameManager FRAME_MANAGER;
    
    private final Button PAUSE;
    private final Button VIEW;
    private final Button RESUME;
    private final Button HELP;
    private final Button INST;
    private final Button RESTART;
    private final Button RESTART_LVF;
    private final Button LV_SELEC;
    private final Button NEXT;
    private final Button FIN;
    private final Button CLOSE;
    private final Button LV_SELEC_LVF;
    
    private final ConfigButton CFIG_AUDIO;
    private final ConfigButton CFIG_PATH;

    /**
     * Null until the first INIT tick of update; draw and the VIEW button only touch it outside
     * INIT, which update always passes through first.
     */
    private Level level;
    private States state;
    /**
     * Wall-clock time of the last IN_GAME tick during which the world was awake; it stays 0 until
     * the first such tick.
     */
    private long time;
    /**
     * True while the instructions panel is registered under "pg-b-inst"; every path out of the
     * pause menu removes that key when this is set and then clears the flag.
     */
    private boolean showInfo;

    public InGame() {
        this.Z = 5F;
        this.POSITION = BufferUtils.createFloatBuffer(3).put(new float[]{0F, 0F, 0F}).rewind();
        this.VELOCITY = BufferUtils.createFloatBuffer(3).put(new float[]{0F, 0F, 0F}).rewind();
        // The source is taken once here and never released in this class.
        this.SRC_ID = SoundsLibrary.popSrcId();
        final Renderer RENDERER = Window.instance.RENDERER;
        TexturesLibrary.TextureMetadata texMdta = TexturesLibrary.getTexMetadata("game/images/gui/ig_b_pause.png");
        // Button size comes from the texture's normalized size converted to renderer units, here
        // shrunk to 65%; the same contentWidth/contentHeight locals are reused for each button
        // that follows.
        float contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 0.65F;
        float contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 0.65F;
        this.PAUSE = new Button(
            (float) RENDERER.denormX(-0.92F), (float) RENDERER.denormY(0.8F), this.Z,
            contentWidth, contentHeight, "game/images/gui/ig_b_pause.png") {

            @Override
            public void actionPerformed() {
                // Acts only while playing: swaps the pause and view buttons out for the six
                // pause-menu entries, two of which are the shared audio and path config buttons.
                if (InGame.this.state == States.IN_GAME) {
                    InGame.this.FRAME_MANAGER.removeFrame("ig-b-pause");
                    InGame.this.FRAME_MANAGER.removeFrame("ig-b-view");
                    InGame.this.FRAME_MANAGER.addStaticFrame("pg-b-resume", InGame.this.RESUME);
                    InGame.this.FRAME_MANAGER.addStaticFrame("pg-b-help", InGame.this.HELP);
                    InGame.this.FRAME_MANAGER.addStaticFrame("pg-b-restart", InGame.this.RESTART);
                    InGame.this.FRAME_MANAGER.addStaticFrame("pg-b-lv-selec", InGame.this.LV_SELEC);
                    InGame.this.FRAME_MANAGER.addStaticFrame("mm-cb-audio", InGame.this.CFIG_AUDIO);
                    InGame.this.FRAME_MANAGER.addStaticFrame("mm-cb-path", InGame.this.CFIG_PATH);
                    // Entering GAME_PAUSED freezes play, because update has no case for it and so
                    // stops stepping the level and the physics world.
                    InGame.this.state = States.GAME_PAUSED;
                    InputController.clear();
                }
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/ig_b_view.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 0.65F;
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 0.65F;
        this.VIEW = new Button(
            (float) RENDERER.denormX(-0.92F), (float) RENDERER.denormY(0.59F), this.Z,
            contentWidth, contentHeight, "game/images/gui/ig_b_view.png") {

            @Override
            public void actionPerformed() {
                // Swaps the camera only while playing and only when it is in wide or detail mode;
                // clicks in any other camera state are ignored.
                if (InGame.this.state == States.IN_GAME &&
                    (InGame.this.level.getCamera().getState() == Camera.States.IN_WIDE_MODE ||
                    InGame.this.level.getCamera().getState() == Camera.States.IN_DETAIL_MODE)) {
                    InGame.this.level.getCamera().swapMode();
                }
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/pg_b_resume.png");
        // Pause-menu entries are drawn at full texture size, with no scaling.
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        this.RESUME = new Button(
            (float) RENDERER.denormX(-0.72F), (float) RENDERER.denormY(0.8F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/pg_b_resume.png") {

            @Override
            public void actionPerformed() {
                // Exactly undoes PAUSE: removes the six pause entries, restores pause and view,
                // returns to IN_GAME and drops the instructions panel if open. Outside GAME_PAUSED
                // it does nothing, so RESTART and LV_SELEC can call it safely as their teardown
                // step.
                if (InGame.this.state == States.GAME_PAUSED) {
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-resume");
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-help");
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-restart");
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-lv-selec");
                    InGame.this.FRAME_MANAGER.removeFrame("mm-cb-audio");
                    InGame.this.FRAME_MANAGER.removeFrame("mm-cb-path");
                    InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-pause", InGame.this.PAUSE);
                    InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-view", InGame.this.VIEW);
                    InGame.this.state = States.IN_GAME;
                    InputController.clear();
                    if (InGame.this.showInfo) {
                        InGame.this.FRAME_MANAGER.removeFrame("pg-b-inst");
                    }
                    InGame.this.showInfo = false;
                }
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/pg_b_help.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        // The instructions panel size is read before HELP is built; contentWidth/contentHeight
        // already hold the help texture's size, so reassigning texMdta here does not change HELP.
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/pg_b_inst.png");
        final float INST_WIDTH = (float) RENDERER.denormW(texMdta.getNormW()) * 0.51F;
        final float INST_HEIGHT = (float) RENDERER.denormH(texMdta.getNormH()) * 0.51F;
        this.HELP = new Button(
            (float) RENDERER.denormX(-0.72F), (float) RENDERER.denormY(0.56F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/pg_b_help.png") {

            @Override
            public void actionPerformed() {
                // Toggles the instructions panel: the first click registers INST and disables it,
                // the second removes it. The flag flips after either branch, so it always matches
                // whether "pg-b-inst" is registered.
                if (!InGame.this.showInfo) {
                    InGame.this.FRAME_MANAGER.addStaticFrame("pg-b-inst", InGame.this.INST);
                    InGame.this.INST.setEnabled(false);
                } else {
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-inst");
                }
                InGame.this.showInfo = !InGame.this.showInfo;
            }
        };
        // Positioned with raw renderer coordinates instead of denormX/denormY, unlike the menu
        // buttons; its empty action makes it a display-only panel.
        this.INST = new Button(
            +3.5F, 0F, this.Z + 3F,
            INST_WIDTH, INST_HEIGHT, "game/images/gui/pg_b_inst.png") {

            @Override
            public void actionPerformed() {
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/pg_b_restart.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        this.RESTART = new Button(
            (float) RENDERER.denormX(-0.8F), (float) RENDERER.denormY(0.06F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/pg_b_restart.png") {

            @Override
            public void actionPerformed() {
                // Reuses RESUME to tear down the pause menu and restore pause and view. It then
                // passes the current level index back to GameState and sets INIT, so the next
                // update fetches the level with getSelectedLevelAtSelectedZone and re-registers
                // the slingshot sensor.
                InGame.this.RESUME.actionPerformed();
                GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                InGame.this.state = States.INIT;
                if (InGame.this.showInfo) {
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-inst");
                }
                InGame.this.showInfo = false;
            }
        };
        // Shown on the result screen. It takes contentWidth/contentHeight still holding the
        // restart texture's size, so it matches RESTART. It removes all three result keys,
        // including "next-1", which was only added after a completed level.
        this.RESTART_LVF = new Button(
            (float) RENDERER.denormX(-0.25F), (float) RENDERER.denormY(-0.75F), this.Z + 4F,
            contentWidth, contentHeight, "game/images/gui/pg_b_restart.png") {

            @Override
            public void actionPerformed() {
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-restart-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-lv-selec-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("next-1");
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-pause", InGame.this.PAUSE);
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-view", InGame.this.VIEW);
                GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                InGame.this.state = States.INIT;
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/pg_b_lv_selec.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        // Same teardown and level re-selection as RESTART, then switches the component manager to
        // context 2 and starts the title music, leaving this screen in INIT for the next entry.
        this.LV_SELEC = new Button(
            (float) RENDERER.denormX(-0.8F), (float) RENDERER.denormY(-0.26F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/pg_b_lv_selec.png") {

            @Override
            public void actionPerformed() {
                InGame.this.RESUME.actionPerformed();
                GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                InGame.this.state = States.INIT;
                ComponentManager.selectContext(2);
                GameState.BG_SOUND.playClip("game/audio/music/title.wav");
                if (InGame.this.showInfo) {
                    InGame.this.FRAME_MANAGER.removeFrame("pg-b-inst");
                }
                InGame.this.showInfo = false;
            }
        };
        // Result-screen variant of level select. Unlike LV_SELEC, it calls GameState.advanceLevel
        // before re-selecting and ignores its return value. It then goes to context 2 with the
        // title music.
        this.LV_SELEC_LVF = new Button(
            (float) RENDERER.denormX(+0.0F), (float) RENDERER.denormY(-0.75F), this.Z + 4F,
            contentWidth, contentHeight, "game/images/gui/pg_b_lv_selec.png") {

            @Override
            public void actionPerformed() {
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-restart-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-lv-selec-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("next-1");
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-pause", InGame.this.PAUSE);
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-view", InGame.this.VIEW);
                GameState.advanceLevel();
                GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                InGame.this.state = States.INIT;
                ComponentManager.selectContext(2);
                GameState.BG_SOUND.playClip("game/audio/music/title.wav");
            }
        };
        // Final banner, drawn centred at 1.7 times texture size; its empty action means it only
        // displays.
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/mm_cb_fin.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 1.7F;
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 1.7F;
        this.FIN = new Button(
            0F, 0F, this.Z + 5F, 
            contentWidth, contentHeight, "game/images/gui/mm_cb_fin.png") {

            @Override
            public void actionPerformed() {
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/close.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 0.85F;
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 0.85F;
        // Placed with raw renderer coordinates. Clicking it removes the final banner and itself,
        // resets to INIT and switches to context 1.
        this.CLOSE = new Button(
            9.3F, -6.2F, this.Z + 6F, 
            contentWidth, contentHeight, "game/images/gui/close.png") {

            @Override
            public void actionPerformed() {
                InGame.this.FRAME_MANAGER.removeFrame("mm-cb-fin");
                InGame.this.FRAME_MANAGER.removeFrame("mm-b-close");
                InGame.this.state = States.INIT;
                ComponentManager.selectContext(1);
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/next_1.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        this.NEXT = new Button(
            (float) RENDERER.denormX(+0.25F), (float) RENDERER.denormY(-0.75F), this.Z + 5F,
            contentWidth, contentHeight, "game/images/gui/next_1.png") {

            @Override
            public void actionPerformed() {
                // Every outcome first restores the playing layout by removing the result buttons
                // and registering pause and view again.
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-restart-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("ig-b-lv-selec-lvf");
                InGame.this.FRAME_MANAGER.removeFrame("next-1");
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-pause", InGame.this.PAUSE);
                InGame.this.FRAME_MANAGER.addStaticFrame("ig-b-view", InGame.this.VIEW);
                // Return values 0 to 4 are handled identically: re-select the current index, reset
                // to INIT and switch to context 0. A return of 5 instead shows the final banner
                // and close button and keeps this screen active in COMPLETED_LEVEL. Any other
                // value only performs the frame swap above.
                switch (GameState.advanceLevel()) {
                    case 0: {
                        GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                        InGame.this.state = States.INIT;
                        ComponentManager.selectContext(0);
                        break;
                    }
                    case 1: {
                        GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                        InGame.this.state = States.INIT;
                        ComponentManager.selectContext(0);
                        break;
                    }
                    case 2: {
                        GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                        InGame.this.state = States.INIT;
                        ComponentManager.selectContext(0);
                        break;
                    }
                    case 3: {
                        GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                        InGame.this.state = States.INIT;
                        ComponentManager.selectContext(0);
                        break;
                    }
                    case 4: {
                        GameState.selectLevelAtSelectedZone(GameState.getSelectedLevelIndexAtSelectedZone());
                        InGame.this.state = States.INIT;
                        ComponentManager.selectContext(0);
                        break;
                    }
                    case 5: {
                        InGame.this.FRAME_MANAGER.addAutoAdaptableFrame("mm-cb-fin", InGame.this.FIN);
                        InGame.this.FRAME_MANAGER.addStaticFrame("mm-b-close", InGame.this.CLOSE);
                        InGame.this.FIN.setEnabled(false);
                        break;
                    }
                }
            }
        };
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/mm_cb_audio.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        // The config buttons are bound to the shared Configuration entries; playSfx reads
        // Configuration.audio.isEnabled() on each call.
        this.CFIG_AUDIO = new ConfigButton(
            (float) RENDERER.denormX(-0.74F), (float) RENDERER.denormY(-0.8F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/mm_cb_audio.png", Configuration.audio);
        texMdta = TexturesLibrary.getTexMetadata("game/images/gui/mm_cb_path.png");
        contentWidth = (float) RENDERER.denormW(texMdta.getNormW());
        contentHeight = (float) RENDERER.denormH(texMdta.getNormH());
        this.CFIG_PATH = new ConfigButton(
            (float) RENDERER.denormX(-0.88F), (float) RENDERER.denormY(-0.8F), this.Z + 3F,
            contentWidth, contentHeight, "game/images/gui/mm_cb_path.png", Configuration.path);
        // Created after all buttons exist. The screen starts with only pause and view registered,
        // and in INIT, so the first update loads the level.
        this.FRAME_MANAGER = new FrameManager();
        this.FRAME_MANAGER.addStaticFrame("ig-b-pause", this.PAUSE);
        this.FRAME_MANAGER.addStaticFrame("ig-b-view", this.VIEW);
        this.state = States.INIT;
        this.showInfo = false;
    }

    @Override
    public void update() {
        // Each state change made by a button takes effect on the next update tick.
        switch (this.state) {
            case INIT:
                this.level = GameState.getSelectedLevelAtSelectedZone();
                // Removes the previous level's slingshot sensor before registering the new one, so
                // a restart or level change never leaves a stale sensor under that key.
                this.FRAME_MANAGER.removeFrame("slingshot-sensor");
                this.FRAME_MANAGER.addAutoAdaptableFrame("slingshot-sensor", this.level.getSlingshot().getSensor());
                this.state = States.IN_GAME;
            break;
            case IN_GAME: {
                // DT is the reciprocal of the measured frame rate, e.g. 50 fps gives 0.02 s per
                // step. A reported rate of 0 yields DT 0 rather than a division by zero.
                final long FPS = MainLoop.getRealFrameRate();
                final float DT = FPS > 0L ? 1F / FPS : 0F;
                this.level.update();
                GameState.WORLD.step(DT);
                // While the world is asleep, the break below skips the refresh of time. TIME
                // therefore grows from the last awake tick: if the world slept after a tick at
                // 10000 ms, the outcome is first judged at the tick reaching 12000 ms. If the
                // world is asleep on the very first IN_GAME tick, time is still 0 and the check
                // passes at once.
                if (GameState.WORLD.isSlept()) {
                    final long TIME = System.currentTimeMillis() - this.time;
                    boolean finished = false;
                    boolean completed = false;
                    if (TIME >= 2000L) {
                        // Completion is tested before failure, and running out of ammo counts as
                        // failure. If none of the three holds, the state stays IN_GAME and the
                        // check repeats every asleep tick.
                        if (this.level.isCompleted()) {
                            this.state = States.COMPLETED_LEVEL;
                            playSfx("game/audio/sfx/lv_comp.wav");
                            finished = true;
                            completed = true;
                        } else if (this.level.isFailed()) {
                            this.state = States.FAILED_LEVEL;
                            playSfx("game/audio/sfx/lv_fail.wav");
                            finished = true;
                        } else if (this.level.getSlingshot().isFinishedAmmo()) {
                            this.state = States.FAILED_LEVEL;
                            playSfx("game/audio/sfx/lv_fail.wav");
                            finished = true;
                        }
                        if (finished) {
                            // Runs once per level attempt, because the new state leaves IN_GAME
                            // and this branch is not reached again. It records the number of shots
                            // taken, then swaps the playing buttons for the result buttons.
                            this.level.updateStatistics(this.level.getSlingshot().getShots());
                            this.FRAME_MANAGER.removeFrame("ig-b-pause");
                            this.FRAME_MANAGER.removeFrame("ig-b-view");
                            this.FRAME_MANAGER.addStaticFrame("ig-b-restart-lvf", this.RESTART_LVF);
                            this.FRAME_MANAGER.addStaticFrame("ig-b-lv-selec-lvf", this.LV_SELEC_LVF);
                            // The next-level button is offered only after a completed level.
                            if (completed) {
                                this.FRAME_MANAGER.addStaticFrame("next-1", this.NEXT);
                            }
                        }
                    }
                    break;
                }
                this.time = System.currentTimeMillis();
                break;
            }
        }
        // Runs in every state, including the frozen ones, so the registered buttons stay clickable
        // while play is paused or ended.
        this.FRAME_MANAGER.update();
    }

    @Override
    public void draw() {
        final Renderer RENDERER = Window.instance.RENDERER;
        // Nothing is drawn in INIT, because level may still be null or belong to the previous
        // attempt until update loads the selected one.
        if (this.state != States.INIT) {
            this.level.draw();
            // Shows a "WORLD SLEPT" label near the top right whenever the physics world is asleep,
            // in any non-INIT state.
            if (GameState.WORLD.isSlept()) {
                RENDERER.setOrthographic();
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glColor3f(1, 1, 1);
                TextLabel.print((float) RENDERER.denormX(0.8F), (float) RENDERER.denormY(0.92F), 0F,
                    (float) RENDERER.denormW(0.005F), "WORLD SLEPT");
                GL11.glPopMatrix();
            }
            // The pause overlay has three layers. A translucent black backdrop spans ±denormW(0.5)
            // by ±denormH(0.5) at Z+1. An opaque panel shifted to denormX(-1) sits behind the
            // pause buttons at Z+2. On top are the 1-based zone and level numbers.
            if (this.state == States.GAME_PAUSED) {
                RENDERER.setOrthographic();
                float width = (float) RENDERER.denormW(0.5F);
                float height = (float) RENDERER.denormH(0.5F);
                float z = this.Z + 1F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glColor4f(0, 0, 0, 0.65F);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                width = (float) RENDERER.denormW(0.2F);
                height = (float) RENDERER.denormH(0.5F);
                z = this.Z + 2F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glTranslatef((float) RENDERER.denormX(-1F), 0F, 0F);
                GL11.glColor3f(0, 0, 0);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                // Indices are shown 1-based; zone index 0 with level index 2 prints "1 3".
                final int ZONE_IDX = GameState.getSelectedZoneIndex() + 1;
                final int LV_IDX = GameState.getSelectedLevelIndexAtSelectedZone() + 1;
                GL11.glColor3f(1F, 1, 1F);
                TextLabel.print((float) RENDERER.denormX(-0.95F), (float) RENDERER.denormY(0.77F), this.Z + 3F,
                    (float) RENDERER.denormW(0.01F), "" + ZONE_IDX + " " + LV_IDX);
                GL11.glPopMatrix();
            }
            // The completed overlay reuses the same backdrop with the opaque panel centred. It
            // then draws the completed image at half its texture size at Z+3, enabling texturing
            // only around that quad.
            if (this.state == States.COMPLETED_LEVEL) {
                RENDERER.setOrthographic();
                float width = (float) RENDERER.denormW(0.5F);
                float height = (float) RENDERER.denormH(0.5F);
                float z = this.Z + 1F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glColor4f(0, 0, 0, 0.65F);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                width = (float) RENDERER.denormW(0.2F);
                height = (float) RENDERER.denormH(0.5F);
                z = this.Z + 2F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glTranslatef(0F, 0F, 0F);
                GL11.glColor3f(0, 0, 0);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                TexturesLibrary.TextureMetadata texMdta = TexturesLibrary.getTexMetadata("game/images/gui/ig_im_comp.png");
                float contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 0.5F;
                float contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 0.5F;
                z = this.Z + 3F;
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, texMdta.getId());
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glTranslatef(0F, 0F, 0F);
                GL11.glColor3f(0, 0, 0);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glTexCoord2f(0F, 0F);
                    GL11.glVertex3d(-contentWidth, contentHeight, z);
                    GL11.glTexCoord2f(0F, 1F);
                    GL11.glVertex3d(-contentWidth, -contentHeight, z);
                    GL11.glTexCoord2f(1F, 1F);
                    GL11.glVertex3d(contentWidth, -contentHeight, z);
                    GL11.glTexCoord2f(1F, 0F);
                    GL11.glVertex3d(contentWidth, contentHeight, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_TEXTURE_2D);
            }
            // Identical to the completed overlay except for the image, which marks a failed level.
            if (this.state == States.FAILED_LEVEL) {
                RENDERER.setOrthographic();
                float width = (float) RENDERER.denormW(0.5F);
                float height = (float) RENDERER.denormH(0.5F);
                float z = this.Z + 1F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glColor4f(0, 0, 0, 0.65F);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                width = (float) RENDERER.denormW(0.2F);
                height = (float) RENDERER.denormH(0.5F);
                z = this.Z + 2F;
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glTranslatef(0F, 0F, 0F);
                GL11.glColor3f(0, 0, 0);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex3d(-width, height, z);
                    GL11.glVertex3d(-width, -height, z);
                    GL11.glVertex3d(width, -height, z);
                    GL11.glVertex3d(width, height, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                TexturesLibrary.TextureMetadata texMdta = TexturesLibrary.getTexMetadata("game/images/gui/ig_im_fail.png");
                float contentWidth = (float) RENDERER.denormW(texMdta.getNormW()) * 0.5F;
                float contentHeight = (float) RENDERER.denormH(texMdta.getNormH()) * 0.5F;
                z = this.Z + 3F;
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, texMdta.getId());
                GL11.glPushMatrix();
                GL11.glLoadIdentity();
                GL11.glTranslatef(0F, 0F, 0F);
                GL11.glColor3f(0, 0, 0);
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glTexCoord2f(0F, 0F);
                    GL11.glVertex3d(-contentWidth, contentHeight, z);
                    GL11.glTexCoord2f(0F, 1F);
                    GL11.glVertex3d(-contentWidth, -contentHeight, z);
                    GL11.glTexCoord2f(1F, 1F);
                    GL11.glVertex3d(contentWidth, -contentHeight, z);
                    GL11.glTexCoord2f(1F, 0F);
                    GL11.glVertex3d(contentWidth, contentHeight, z);
                GL11.glEnd();
                GL11.glPopMatrix();
                GL11.glDisable(GL11.GL_TEXTURE_2D);
            }
            // Registered frames are drawn last, after the level and any overlay, with their own
            // depths set when each button was built.
            this.FRAME_MANAGER.draw();
        }
    }

    /**
     * Does nothing when audio is disabled in the configuration. Otherwise it plays the file once
     * without looping, at pitch 1 and gain 100, from the fixed position and velocity buffers.
     */
    public void playSfx(final String SOUND_FILE_PATH) {
        if (Configuration.audio.isEnabled()) {
            AL10.alSourcei(SRC_ID, AL10.AL_LOOPING, AL10.AL_FALSE);
            AL10.alSourcef(SRC_ID, AL10.AL_PITCH, 1F);
            AL10.alSourcef(SRC_ID, AL10.AL_GAIN, 100F);
            AL10.alSource3f(SRC_ID, AL10.AL_POSITION, POSITION.get(0), POSITION.get(1), POSITION.get(2));
            AL10.alSource3f(SRC_ID, AL10.AL_VELOCITY, VELOCITY.get(0), VELOCITY.get(1), VELOCITY.get(2));
            // The source is stopped before its buffer is replaced, because OpenAL rejects changing
            // AL_BUFFER on a playing source. This also ends any effect still sounding.
            AL10.alSourceStop(SRC_ID);
            AL10.alSourcei(SRC_ID, AL10.AL_BUFFER, SoundsLibrary.getSndId(SOUND_FILE_PATH));
            AL10.alSourcePlay(SRC_ID);
        }
    }
}
