/*
 * Shows the zone-selection screen: four zone buttons and a return button in a FrameManager, over
 * the shared background scene. Choosing zone i calls GameState.selectZone(i), with i from 0 to 3,
 * and then switches to context 3; return selects context 1. On each update the code re-reads the
 * first locked zone and swaps the textures and enabled state of zones 2 to 4, so unlocks show up
 * without rebuilding the menu. Zone 1 is never locked here.
 */
package game.menus;

import game.GameState;

import gui.FrameManager;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;

import runtime.ComponentManager;
import runtime.DrawableComponent;
import runtime.LogicComponent;

public class ZonesSelectedMenu implements LogicComponent,DrawableComponent
{
    private final float Z;
    private final FrameManager FRAME_MANAGER;
    private final Button RETURN;
    private final Button Z1;
    private final Button Z2;
    private final Button Z3;
    private final Button Z4;
    private final BackgroundScene SCENE;
    
    public ZonesSelectedMenu(BackgroundScene scene)
    {
        final Renderer r = Window.instance.RENDERER;
        
        SCENE = scene;
        FRAME_MANAGER = new FrameManager();
        Z = 5.0f;
        
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/back.png");
        // The return button is sized at 85% of its texture.
        float wq = (float)r.denormW(mt.getNormW()) * 0.85f, hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        
        RETURN = new Button((float)r.denormX(-0.9f),(float)r.denormY(-0.85f),Z,wq,hq,"game/images/gui/back.png") {
            @Override
            public void actionPerformed() {
                ComponentManager.selectContext(1);
            }
        };
        
        mt = TexturesLibrary.getTexMetadata("game/images/zones/zona1.png");
        // Each zone button is sized from its own texture. Its x position (-9.5, -3, 3.5, 10) is
        // given directly in renderer units rather than through denormX.
        wq = (float)r.denormW(mt.getNormW()) * 0.85f; hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        Z1 = new Button(-9.5f,0,Z,wq,hq,"game/images/zones/zona1.png") {

            @Override
            public void actionPerformed() {
                // The zone is chosen before the context switch, so GameState already holds it when
                // context 3 becomes active.
                GameState.selectZone(0);
                ComponentManager.selectContext(3);
            }
        };
        
        mt = TexturesLibrary.getTexMetadata("game/images/zones/zona2_nb.png");
        wq = (float)r.denormW(mt.getNormW()) * 0.85f; hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        // Zone buttons 2 to 4 start unlocked-looking and enabled; the first update corrects them
        // from GameState.
        Z2 = new Button(-3,0,Z,wq,hq,"game/images/zones/zona2_nb.png") {
            @Override
            public void actionPerformed() {
                GameState.selectZone(1);
                ComponentManager.selectContext(3);
            }
        };
        
        mt = TexturesLibrary.getTexMetadata("game/images/zones/zona3_nb.png");
        wq = (float)r.denormW(mt.getNormW()) * 0.85f; hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        Z3 = new Button(3.5f,0,Z,wq,hq,"game/images/zones/zona3_nb.png") {
            @Override
            public void actionPerformed() {
                GameState.selectZone(2);
                ComponentManager.selectContext(3);
            }            
        };
        
        mt = TexturesLibrary.getTexMetadata("game/images/zones/zona4_nb.png");
        wq = (float)r.denormW(mt.getNormW()) * 0.85f; hq = (float)r.denormH(mt.getNormH()) * 0.85f;
        Z4 = new Button(10,0,Z,wq,hq,"game/images/zones/zona4_nb.png") {
            @Override
            public void actionPerformed() {
                GameState.selectZone(3);
                ComponentManager.selectContext(3);
            }            
        };
        
        FRAME_MANAGER.addStaticFrame("zm-b-z1", Z1);
        FRAME_MANAGER.addStaticFrame("zm-b-z2", Z2);
        FRAME_MANAGER.addStaticFrame("zm-b-z3", Z3);
        FRAME_MANAGER.addStaticFrame("zm-b-z4", Z4);
        FRAME_MANAGER.addStaticFrame("zm-b-return", RETURN);
    }

    @Override
    public void update() 
    {
        // The button for zone index k (1 to 3) is locked when k >= zona. For example, zona = 2
        // unlocks Z2 and locks Z3 and Z4; zona of 1 or less locks all three; zona of 4 or more
        // unlocks them all.
        final int zona = GameState.getFirstLockedZone();
        if (1 >= zona) {
            // The texture and enabled flag are set on every update, even when nothing has changed.
            Z2.setTexture("game/images/zones/zona2_b.png");
            Z2.setEnabled(false);
        }
        else 
        {
            Z2.setTexture("game/images/zones/zona2_nb.png");
            Z2.setEnabled(true);
        }
        
        if (2 >= zona) {
            Z3.setTexture("game/images/zones/zona3_b.png");
            Z3.setEnabled(false);
        }
        else 
        {
            Z3.setTexture("game/images/zones/zona3_nb.png");
            Z3.setEnabled(true);
        }
        
        if (3 >= zona) {
            Z4.setTexture("game/images/zones/zona4_b.png");
            Z4.setEnabled(false);
        }
        else 
        {
            Z4.setTexture("game/images/zones/zona4_nb.png");
            Z4.setEnabled(true);
        }
        
        
        // Runs after the lock flags are set, so it sees this tick's enabled state.
        FRAME_MANAGER.update();
        SCENE.update();
    }

    @Override
    public void draw() {
        // The scene is drawn first so the buttons appear over it.
        SCENE.draw();
        
        FRAME_MANAGER.draw();
    }
    
}
