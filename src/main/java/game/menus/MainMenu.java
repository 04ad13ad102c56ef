/*
 * Builds the main menu as buttons registered in a FrameManager and layered over a shared
 * background scene, then draws a title image and, while settings are open, a translucent panel
 * behind the settings column. Play switches the component context to 2 and quit sets GLFW's close
 * flag on the window. Settings and about add and remove extra frames at runtime, with showSettings
 * and showInfo recording which are registered. update forwards to the frame manager and then the
 * scene; draw paints the scene first, then the title and panel, then the frames on top.
 */
package game.menus;

import game.Configuration;

import gui.FrameManager;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

public class MainMenu implements LogicComponent,DrawableComponent
{
    /**
     * Shared depth for every button; the title is drawn one unit in front of it, at Z + 1.
     */
    private final float Z;
    
    private final FrameManager FRAME_MANAGER;
    private final Button PLAY;
    private final Button SETTINGS;
    private final Button QUIT;
    private final ConfigButton CFIG_AUDIO;
    private final ConfigButton CFIG_PATH;
    private final Button ABOUT;
    private final Button INFO;
    private final BackgroundScene SCENE;
    
    /**
     * True exactly while the audio, path and about entries are registered in the frame manager.
     */
    private boolean showSettings;
    /**
     * True exactly while the info frame is registered; it is reset whenever settings close,
     * because closing also removes that frame.
     */
    private boolean showInfo;
    
    public MainMenu(BackgroundScene scene)
    {
        final Renderer r = Window.instance.RENDERER;
        
        FRAME_MANAGER = new FrameManager();
        Z = 5.0f;
        
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/mm_b_play.png");
        
        // Converts the texture's normalized size to renderer units and scales it to 85%; the quit
        // size is reused for the settings button.
        float w = (float)r.denormW(mt.getNormW()) * 0.85f, h = (float)r.denormH(mt.getNormH()) * 0.85f;
        mt = TexturesLibrary.getTexMetadata("game/images/gui/mm_b_quit.png");
        float wq = (float)r.denormW(mt.getNormW()) * 0.85f, hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        
        mt = TexturesLibrary.getTexMetadata("game/images/gui/mm_cb_info.png");
        // The info panel is shown at 30% of its texture size.
        float wi = (float)r.denormW(mt.getNormW()) * 0.3f, hi = (float)r.denormH(mt.getNormH()) * 0.3f;
        
        PLAY = new Button(0,0,Z,w,h,"game/images/gui/mm_b_play.png") {
            @Override
            public void actionPerformed() {
                ComponentManager.selectContext(2);
            }
        };
        
        QUIT = new Button((float)r.denormX(-0.9f),(float)r.denormY(-0.85f),Z,wq,hq,"game/images/gui/mm_b_quit.png") {
            @Override
            public void actionPerformed() {
                // Only sets GLFW's close flag on the window handle; nothing here exits directly.
                glfwSetWindowShouldClose(Window.instance.HANDLER,true);
            }
        };
        
        SETTINGS = new Button((float)r.denormX(0.8f),(float)r.denormY(-0.85f),Z,wq,hq,"game/images/gui/mm_b_settings.png") {
            @Override
            public void actionPerformed() {
                // The settings entries are only added and removed here, so the frame manager holds
                // them exactly while showSettings is true. Closing them also closes the info panel.
                if (!showSettings) {
                    FRAME_MANAGER.addStaticFrame("mm-cb-audio", CFIG_AUDIO);
                    FRAME_MANAGER.addStaticFrame("mm-cb-path", CFIG_PATH);
                    FRAME_MANAGER.addStaticFrame("mm-cb-about", ABOUT);
                }
                else {
                    FRAME_MANAGER.removeFrame("mm-cb-audio");
                    FRAME_MANAGER.removeFrame("mm-cb-path");
                    FRAME_MANAGER.removeFrame("mm-cb-about");
                    FRAME_MANAGER.removeFrame("mm-cb-info");
                    showInfo = false;
                }
                showSettings = !showSettings;
            }
        };
        
        // Shrinks to 68% for the settings entries; QUIT and SETTINGS were already built, so they
        // keep the larger size (a quit width of 100 gives entries 68 wide).
        wq *= 0.68f;
        hq *= 0.68f;
        // Entries stack upward in normalized steps of 0.19: audio at -0.61, path at -0.42, about
        // at -0.23, before denormY converts them.
        float cby = -0.61f, cbh = 0.19f;
        
        CFIG_AUDIO = new ConfigButton((float)r.denormX(0.8f),(float)r.denormY(cby),Z,wq,hq,
                "game/images/gui/mm_cb_audio.png", Configuration.audio);
        
        CFIG_PATH = new ConfigButton((float)r.denormX(0.8f),(float)r.denormY(cby + cbh*1),Z,wq,hq,
                "game/images/gui/mm_cb_path.png", Configuration.path);
        
        ABOUT = new Button((float)r.denormX(0.8f),(float)r.denormY(cby + cbh*2),Z,wq,hq, 
                "game/images/gui/mm_cb_about.png") {
            @Override
            public void actionPerformed() {
                // INFO is assigned further down, but that is fine because the field is only read
                // when the button fires, after construction has finished.
                if (!showInfo) {
                    FRAME_MANAGER.addStaticFrame("mm-cb-info", INFO);
                    // INFO is disabled every time it is shown, so it acts as a plain picture
                    // rather than a working button.
                    INFO.setEnabled(false);
                }
                else FRAME_MANAGER.removeFrame("mm-cb-info");
                showInfo = !showInfo;
            }
        };
        
        INFO = new Button(0,0,Z,wi,hi,"game/images/gui/mm_cb_info.png") {
            @Override
            public void actionPerformed() {
            }
        };
        
        // Only these three are registered at start; the settings entries and info panel come and
        // go through the toggles above.
        FRAME_MANAGER.addStaticFrame("mm-b-play", PLAY);
        FRAME_MANAGER.addStaticFrame("mm-b-quit", QUIT);
        FRAME_MANAGER.addStaticFrame("mm-b-settings", SETTINGS);
        
        SCENE = scene;
        
        showSettings = false;
        showInfo = false;
    }

    @Override
    public void update() {
        FRAME_MANAGER.update();
        SCENE.update();
    }

    @Override
    public void draw() {
        SCENE.draw();
        
        final Renderer r = Window.instance.RENDERER;
        
        TexturesLibrary.TextureMetadata mtt = TexturesLibrary.getTexMetadata("game/images/gui/mm_l_title.png");
        
        float x = 0.0f, y = (float)r.denormY(0.7f);
        float w = (float)r.denormW(mtt.getNormW()), h = (float)r.denormH(mtt.getNormH());
        w *= 0.4f;
        h *= 0.4f;
        
        // The matrix push keeps the title and panel translations from leaking; it is popped before
        // the frame manager draws.
        r.setOrthographic();
        glPushMatrix();
        glLoadIdentity();
        glTranslatef(x,y,Z+1.0f);
   
        glEnable(GL_TEXTURE_2D);
        glBindTexture(GL_TEXTURE_2D,mtt.getId());                    
        glBegin(GL_QUADS);
            // Texture v runs top to bottom: (0,0) maps to the top-left vertex (-w, h).
            glTexCoord2f(0,0);
            glVertex3d(-w,h,0);
            glTexCoord2f(0,1);
            glVertex3d(-w,-h,0);
            glTexCoord2f(1,1);
            glVertex3d(w,-h,0);
            glTexCoord2f(1,0);
            glVertex3d(w,h,0);
        glEnd();
        glDisable(GL_TEXTURE_2D);
        
        if (showSettings)
        {
            // This translation adds to the title's (x, y, Z+1). Title x is 0, so x lands on
            // SETTINGS.X; -y cancels the title's y offset, leaving SETTINGS.Y; depth ends at Z -
            // 1.
            x = SETTINGS.X;
            y = -y + SETTINGS.Y;
            w = SETTINGS.MID_W * 0.76f;
            // The panel's height covers the span from the settings button up to the about entry,
            // plus 1.5 times ABOUT.MID_H.
            h = ABOUT.Y - SETTINGS.Y + ABOUT.MID_H * 1.5f;
            
            glTranslatef(x,y,-2.0f);
            glColor4f(0,0,0,0.45f);
            glBegin(GL_QUADS);
                glVertex3d(w,0,0);
                glVertex3d(w,h,0);
                glVertex3d(-w,h,0);
                glVertex3d(-w,0,0);
            glEnd();
        }
        
        glPopMatrix();
        
        // Buttons draw after the pop, on top of the title and panel.
        FRAME_MANAGER.draw();
    }
}
