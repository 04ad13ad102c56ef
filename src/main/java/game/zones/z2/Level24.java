/*
 * Builds one level in two passes. createItems allocates the camera, textures, colors, slingshot
 * and fixed pools of 49 blocks, 4 eggs, 9 birds and 4 pigs. buildLevel then takes those pooled
 * objects by index, shapes and positions each one, and adds its body to GameState.WORLD. Most
 * pieces take x from one earlier block and y from another, so moving a piece moves everything
 * derived from it. buildLevel reads slingshot.X and the pools, so createItems must have run first;
 * buildLevel ends by setting the camera's wide and detail views from a few reference offsets.
 */
package game.zones.z2;

import game.GameState;
import game.items.Bird;
import game.items.Birds.StandardBird;
import game.items.Block;
import game.items.Camera;
import game.items.Egg;
import game.items.Pig;
import game.items.Slingshot;
import game.zones.Level;

import media.Renderer;
import media.Window;

import physics.d2d.common.MathUtils;

public class Level24 extends Level {

    /**
     * Only allocates and colors items; nothing is positioned or added to the world here. The loop
     * counts set the pool sizes that buildLevel indexes into: blocks up to 48, birds up to 8, and
     * eggs and pigs up to 3. Lowering any count makes a get in buildLevel fail.
     */
    @Override
    public void createItems() {
        camera = new Camera();

        // ground color, sky strips (back to front) and ground strip
        float[] groundBaseColor = new float[]{0.1843F, 0.0941F, 0.0549F};
        this.groundBaseColor = groundBaseColor;

        ground = "game/images/levels/ground_03.png";
        paralax1 = "game/images/levels/paralax_04_03.png";
        paralax2 = "game/images/levels/paralax_03_01.png";
        paralax3 = "game/images/levels/skie_02.png";
        sky = "game/images/levels/skie_05.png";

        clearColor = new float[]{0.9411F, 0.8823F, 0.545F};

        // buildLevel derives the overfly area from slingshot.X, so the area moves with the
        // slingshot.
        slingshot = new Slingshot(-11.0F, -0.35F, 0.0F);

        // Indexes 0–4 become the five terrain shapes in buildLevel and 5–48 the structures.
        for (int i = 0; i < 49; i++) {
            BLOCKS.add(new Block());
        }

        for (int i = 0; i < 4; i++) {
            // The name is built from the runtime class name plus a 1-based index, giving
            // Level24.egg_1 through Level24.egg_4 here; a subclass would get its own class name
            // instead.
            Egg egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);
            egg.setColor(1, 1, 1);
            EGGS.add(egg);
        }

        // All nine birds get the same type and color, and buildLevel places each one (indexes 0–8)
        // on a block.
        for (int i = 0; i < 9; i++) {
            StandardBird bird = new StandardBird(this);
            bird.setColor(0.95f, 0, 0);
            bird.set(Bird.Types.BIRD_RED);
            BIRDS.add(bird);
        }

        // All four pigs are placed on block 0 in buildLevel.
        for (int i = 0; i < 4; i++) {
            Pig pig = new Pig();
            pig.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(pig);
        }
        
    }

    /**
     * Builds in a fixed order: terrain (blocks 0–4), structures (5–48), then birds, eggs, pigs and
     * finally the camera. Every block reference in the structure section points to a lower index
     * that has already been transformed. The birds and eggs read BODY.position.x of placed blocks,
     * so moving a section earlier would read positions before those blocks are transformed.
     */
    @Override
    protected void buildLevel() {
        // Both corners are offsets from slingshot.X, so the overfly region spans slingshot.X + 10
        // to slingshot.X + 41 in x and 13 to 20 in y.
        MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 10.0f, 20f);
        MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 41.0f, 13.0f);
        setOverfly(tlc, brc);
        
        // reference values for the camera views
        Renderer r = Window.instance.RENDERER;
        // w is used only in the detail view, while h feeds both x offsets below and y2Offset.
        float w = 0.5f;
        float h = 4.0f;

        float xOffset = -3.2f;
        // With h = 4, x2Offset = -3.2 + 12 + 2.68 = 11.48, and x3Offset = 11.48 + 24 - 5.36 =
        // 30.12.
        float x2Offset = xOffset + 3 * h + h * 0.67f;
        float x3Offset = x2Offset + 6 * h - 2 * h * 0.67f;
        
        // Comes from the renderer's denormY, so Window.instance must be set up before buildLevel
        // runs. The value is denormY(-1) + 4.625, and y2Offset below works out to yOffset + 1.34
        // (that is, -1.34 + 2.68).
        float yOffset = (float)(r.denormY(-1.0f) + 4.5 + 0.125);
        float y2Offset = yOffset - h * 0.67f * 0.5f + h * 0.67f;

        // b is the piece being placed and bref the block it is measured against. bref is often
        // reassigned between the x and y steps, so the two coordinates can come from different
        // blocks.
        Block b = null, bref = null;
        
        // Terrain outlines are given as x,y vertex pairs, and each of the five shapes below lists
        // its vertices counter-clockwise.
        float[] geom;

        // static terrain pieces
        geom = new float[]{
            0, 0, 
            16, 0, 
            14, 3, 
            0, 3};
        // Block 0 is 16 wide and 3 high, and its top narrows to 14. It is the only terrain piece
        // with an absolute x (-15); blocks 1–4 chain their x from it.
        bref = GROUND;
        b = BLOCKS.get(0);
        // The geometry-array form of set is used for all five terrain pieces; the structures use
        // the Types form instead.
        b.set(geom, Float.MAX_VALUE, 0.8f);
        float x = -15f;
        // Every terrain piece takes its y from stacking on GROUND, while x is chained from the
        // previous piece.
        float y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        geom = new float[]{
            0, 0, 
            17, 0, 
            17, 4, 
            3, 4};
        // Block 1 is 17 wide and 4 high, and its top runs from x 3 to 17, so its left side slopes
        // up over the first 3 units.
        bref = b;
        b = BLOCKS.get(1);
        b.set(geom, Float.MAX_VALUE, 0.8f);
            // x is block 0's placeAfter result plus a 2.1 gap, then bref switches to GROUND for y.
            // Blocks 2–4 repeat this two-reference pattern with offsets -0.7, 0 and -1.378.
            x =  bref.placeAfter(b) + 2.1f;
        bref = GROUND;    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        geom = new float[]{
            0, 0, 
            5, 0, 
            5,0.4f , 
            0,0.4f };
        // Block 2 is a thin 5 by 0.4 slab; block 21 later takes its y from it.
        bref = b;
        b = BLOCKS.get(2);
        b.set(geom, Float.MAX_VALUE, 0.8f);
            x =  bref.placeAfter(b) - 0.7f;
        bref = GROUND;    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        geom = new float[]{
            0, 0, 
            1, 0, 
            1, 4, 
            0, 4};
        // Block 3 is a 1-wide, 4-high post; block 25 is stacked on it.
        bref = b;
        b = BLOCKS.get(3);
        b.set(geom, Float.MAX_VALUE, 0.8f);
            x =  bref.placeAfter(b);
        bref = GROUND;    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // long and low platform
        geom = new float[]{
            0, 0, 
            16, 0, 
            16, 6, 
            1, 6, 
            0, 4.3f };
        // Block 4 has five vertices: it is 16 wide and 6 high on the right, but its left edge is
        // only 4.3 high, with a cut corner up to (1, 6).
        bref = b;
        b = BLOCKS.get(4);
        b.set(geom, Float.MAX_VALUE, 0.8f);
            x =  bref.placeAfter(b) - 1.378f;
        bref = GROUND;    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // structures on block 1
        bref = BLOCKS.get(1);    
        // Blocks 5 and 6 form a pile of two RSB_2x4 on block 1. Block 5's x is block 1's
        // placeBefore result plus 6.5, and block 6 takes both coordinates from block 5.
        b = BLOCKS.get(5);
        b.set(Block.Types.RSB_2x4, true);
            x =  bref.placeBefore(b) + 6.5f;
        y =  bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(6);
        b.set(Block.Types.RSB_2x4, true);
            x =  bref.placeAfter(b) - 1f;
        y =  bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // x is taken from block 5 and y from block 1, so this 1x8 plank lies flat on block 1
        // beside the two-block pile.
        bref = BLOCKS.get(5);    
        b = BLOCKS.get(7);
        b.set(Block.Types.WSB_1x8, false);
            x =  bref.placeAfter(b) + 0.5f;
        bref = BLOCKS.get(1);    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 8 and 9 are WSB_1x4 uprights on plank 7, measured from it with placeBefore + 0.5
        // and placeAfter - 0.5. Block 10, a GSB_1x8, is then stacked on upright 8.
        bref = b;    
        b = BLOCKS.get(8);
        b.set(Block.Types.WSB_1x4, true);
            x =  bref.placeBefore(b) + 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(7);    
        b = BLOCKS.get(9);
        b.set(Block.Types.WSB_1x4, true);
            x =  bref.placeAfter(b) - 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(8);    
        b = BLOCKS.get(10);
        b.set(Block.Types.GSB_1x8, false);
            x =  bref.placeAfter(b) - 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // Block 11 starts a second two-block pile, taking x from upright 9 plus 0.5 but y from
        // block 1, so it stands on block 1 itself; block 12 then stacks on it.
        bref = BLOCKS.get(9);    
        b = BLOCKS.get(11);
        b.set(Block.Types.RSB_2x4, true);
            x =  bref.placeAfter(b) + 0.5f;
        bref = BLOCKS.get(1);    
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(12);
        b.set(Block.Types.RSB_2x4, true);
            x =  bref.placeAfter(b) - 1f;
        y =  bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Beam 13 rests on pile 5–6. Beam 14 takes x from 13 but y from pile 11–12, and both piles
        // are two RSB_2x4 built on block 1 in the same way.
        bref = BLOCKS.get(6);    
        b = BLOCKS.get(13);
        b.set(Block.Types.RSB_1x8, false);
            x =  bref.placeAfter(b) - 1.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(14);
        b.set(Block.Types.RSB_1x8, false);
            x =  bref.placeAfter(b);
        bref = BLOCKS.get(12);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 15 and 16 are RSB_2x2 on beams 13 and 14, pulled inward by 1.6 from each beam's
        // placement result.
        bref = BLOCKS.get(13);    
        b = BLOCKS.get(15);
        b.set(Block.Types.RSB_2x2, false);
            x =  bref.placeBefore(b) + 1.6f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(14);    
        b = BLOCKS.get(16);
        b.set(Block.Types.RSB_2x2, false);
            x = bref.placeAfter(b) - 1.6f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // The RSB_1x10 block 17 is stacked on block 16 only, with x from 16's placeBefore result
        // plus 0.03.
        bref = b;    
        b = BLOCKS.get(17);
        b.set(Block.Types.RSB_1x10, false);
            x = bref.placeBefore(b) + 0.03f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
            
        // Blocks 18–20 sit on 17: an RSB_1x1, then an RSB_1x2 on top of it, then another RSB_1x1
        // that takes x from 18 and y from 19, so it ends up above 19.
        bref = b;    
        b = BLOCKS.get(18);
        b.set(Block.Types.RSB_1x1, false);
            x = bref.placeBefore(b) + 2.7f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(19);
        b.set(Block.Types.RSB_1x2, false);
            x = bref.placeBefore(b) + 0.75f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(18);    
        b = BLOCKS.get(20);
        b.set(Block.Types.RSB_1x1, false);
            x = bref.placeBefore(b) + 0.5f;
        bref = BLOCKS.get(19);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // structure on block 2
        bref = BLOCKS.get(1);    
        // Block 21 takes x from block 1's placeAfter result minus 0.23 but y from slab 2, so this
        // plank lies on the slab next to block 1.
        b = BLOCKS.get(21);
        b.set(Block.Types.WSB_1x8, false);
            x =  bref.placeAfter(b) - 0.23f;
        bref = BLOCKS.get(2);
        y =  bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Uprights 22 and 23 stand on plank 21 and plank 24 is stacked on upright 22, the same
        // arrangement as blocks 7–10.
        bref = b;    
        b = BLOCKS.get(22);
        b.set(Block.Types.WSB_1x4, true);
            x =  bref.placeBefore(b) + 0.5f;
        y =  bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(21);    
        b = BLOCKS.get(23);
        b.set(Block.Types.WSB_1x4, true);
            x = bref.placeAfter(b) - 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(22);    
        b = BLOCKS.get(24);
        b.set(Block.Types.WSB_1x8, false);
            x = bref.placeAfter(b) - 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Block 25 is stacked on post 3, with x from its placeBefore result plus 1.
        bref = BLOCKS.get(3);    
        b = BLOCKS.get(25);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeBefore(b) + 1f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // structures on block 4, sunk slightly into its top
        bref = BLOCKS.get(4);    
        // Blocks 26 and 27 sit side by side on block 4. Block 27 takes x from 26 but y again from
        // block 4, so it gets the same -0.3.
        b = BLOCKS.get(26);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeBefore(b) + 7.5f;
        // Every block whose y comes straight from block 4 (26, 27, 30, 31, 34, 35) subtracts 0.3.
        // Blocks stacked on those (28, 29, 32, 33, 36, 37) do not, because their reference already
        // carries the offset.
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(27);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(4);
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 28 and 29 make a second layer over 26 and 27, with 29 taking x from 28 and y from
        // 27.
        bref = BLOCKS.get(26);    
        b = BLOCKS.get(28);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeBefore(b) + 1f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(29);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(27);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 30 and 31 are set with false rather than true, unlike the other RSB_2x4 in this
        // section; eggs 2 and 3 later rest on them.
        bref = BLOCKS.get(27);    
        b = BLOCKS.get(30);
        b.set(Block.Types.RSB_2x4, false);
            x = bref.placeAfter(b) + 0.5f;
        bref = BLOCKS.get(4);
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(31);
        b.set(Block.Types.RSB_2x4, false);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(4);
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // The RSB_1x2 blocks 32 and 33 stand on 30 and 31, measured with placeBefore + 0.5 and
        // placeAfter - 0.5.
        bref = BLOCKS.get(30);    
        b = BLOCKS.get(32);
        b.set(Block.Types.RSB_1x2, true);
            x = bref.placeBefore(b) + 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(31);    
        b = BLOCKS.get(33);
        b.set(Block.Types.RSB_1x2, true);
            x = bref.placeAfter(b) - 0.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 34–37 repeat the 26–29 pattern of a pair with a layer on top further along block
        // 4. Here the upper layer is 36 on 35 and 37 on 34.
        bref = BLOCKS.get(31);    
        b = BLOCKS.get(34);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b) + 0.5f;
        bref = BLOCKS.get(4);
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(35);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(4);
        y = bref.stack(b) - 0.3f;
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(36);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b) - 1f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(34);    
        b = BLOCKS.get(37);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeBefore(b) + 1f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // Beams 38 and 39 rest on 28 and 37, each offset from its reference's placeAfter result by
        // -1.5 and -2.5.
        bref = BLOCKS.get(28);    
        b = BLOCKS.get(38);
        b.set(Block.Types.RSB_1x8, false);
            x =  bref.placeAfter(b) - 1.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(37);    
        b = BLOCKS.get(39);
        b.set(Block.Types.RSB_1x8, false);
            x =  bref.placeAfter(b) - 2.5f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 40–42 form a row on beam 38: each takes x from the previous block (40 from 28)
        // and y from 38.
        bref = BLOCKS.get(28);    
        b = BLOCKS.get(40);
        b.set(Block.Types.RSB_2x2, true);
            x = bref.placeBefore(b) + 1.1f;
        bref = BLOCKS.get(38);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(41);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(38);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(42);
        b.set(Block.Types.RSB_1x8, false);
            x = bref.placeAfter(b) + 0.5f;
        bref = BLOCKS.get(38);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 43 and 44 form a row on beam 39 in the same way, with 43 taking x from 37.
        bref = BLOCKS.get(37);    
        b = BLOCKS.get(43);
        b.set(Block.Types.RSB_2x4, true);
            x = bref.placeAfter(b) - 1.1f;
        bref = BLOCKS.get(39);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(44);
        b.set(Block.Types.RSB_2x2, true);
            x = bref.placeAfter(b);
        bref = BLOCKS.get(39);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // Blocks 45–48 repeat the 17–20 arrangement on top of block 41: an RSB_1x10, then a 1x1, a
        // 1x2 and a 1x1 above the 1x2. The offsets are the same except that 45 uses placeAfter -
        // 0.03.
        bref = BLOCKS.get(41);    
        b = BLOCKS.get(45);
        b.set(Block.Types.RSB_1x10, false);
            x = bref.placeAfter(b) - 0.03f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(46);
        b.set(Block.Types.RSB_1x1, false);
            x = bref.placeBefore(b) + 2.7f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = b;    
        b = BLOCKS.get(47);
        b.set(Block.Types.RSB_1x2, false);
            x = bref.placeBefore(b) + 0.75f;
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        bref = BLOCKS.get(46);    
        b = BLOCKS.get(48);
        b.set(Block.Types.RSB_1x1, false);
            x = bref.placeBefore(b) + 0.5f;
        bref = BLOCKS.get(47);
        y = bref.stack(b);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

                
        // birds resting on blocks
        bref = BLOCKS.get(7);
        Bird br = BIRDS.get(0);
            // The birds are centred on a block with small x offsets and stacked by their own
            // RADIUS, as are the eggs and pigs.
            x = bref.BODY.position.x - 0.5f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);
        
        // Birds 0 and 1 sit 1 unit apart around plank 7's BODY.position.x; birds 4 and 5 repeat
        // this on block 42.
        bref = BLOCKS.get(7);
        br = BIRDS.get(1);
            x =  bref.BODY.position.x + 0.5f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        // Birds 2 and 3 are at +6 and +7 from block 1's BODY.position.x, on block 1's own top
        // rather than on a structure.
        bref = BLOCKS.get(1);
        br = BIRDS.get(2);
            x =  bref.BODY.position.x + 6f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        bref = BLOCKS.get(1);
        br = BIRDS.get(3);
            x =  bref.BODY.position.x + 7f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        bref = BLOCKS.get(42);
        br = BIRDS.get(4);
            x =  bref.BODY.position.x - 0.5f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        bref = BLOCKS.get(42);
        br = BIRDS.get(5);
            x =  bref.BODY.position.x + 0.5f;
        y =  bref.stack(br.RADIUS);
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);


        // Birds 6–8 are one unit apart at -5, -4 and -3 from block 4's position, and take the same
        // -0.3 as the blocks set into it.
        bref = BLOCKS.get(4);
        br = BIRDS.get(6);
            x =  bref.BODY.position.x - 5f;
        y =  bref.stack(br.RADIUS) - 0.3f;
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        bref = BLOCKS.get(4);
        br = BIRDS.get(7);
            x =  bref.BODY.position.x - 4f;
        y =  bref.stack(br.RADIUS) - 0.3f;
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        bref = BLOCKS.get(4);
        br = BIRDS.get(8);
            x =  bref.BODY.position.x - 3f;
        y =  bref.stack(br.RADIUS) - 0.3f;
        br.BODY.transform(x, y);
        GameState.WORLD.addBody(br.BODY);

        // eggs on top of blocks 21, 30 and 31
        bref = BLOCKS.get(21);
        Egg egg = EGGS.get(0);
            x = bref.BODY.position.x - 0.7f;
        y =  bref.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        bref = BLOCKS.get(21);
        egg = EGGS.get(1);
            x = bref.BODY.position.x + 0.7f;
        y =  bref.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        // Eggs 2 and 3 stack on blocks 30 and 31, whose y already includes the -0.3, so no extra
        // offset is applied.
        bref = BLOCKS.get(30);
        egg = EGGS.get(2);
            x = bref.BODY.position.x + 0.3f;
        y =  bref.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        bref = BLOCKS.get(31);
        egg = EGGS.get(3);
            x = bref.BODY.position.x - 0.3f;
        bref = BLOCKS.get(31);
        y =  bref.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        GameState.WORLD.addBody(egg.BODY);

        // pigs on block 0
        Pig p = PIGS.get(0);
            // Pig x values are absolute (-15 to -18, one apart) and not derived from block 0, so
            // moving block 0 leaves them in place; -15 matches block 0's own transform x.
            x = -15f;
        bref = BLOCKS.get(0);
        y =  bref.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(1);
            x = -16f;
        bref = BLOCKS.get(0);
        y =  bref.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(2);
            x = -17f;
        bref = BLOCKS.get(0);
        y =  bref.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(3);
            x = -18f;
        bref = BLOCKS.get(0);
        y =  bref.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);
        
        // With xOffset + 9h = -3.2 + 36, the wide view arguments come to (-20, 20, 32.8, -10).
        camera.configureWideView(-20f, 20f, 
            xOffset + 9 * h, -10f);
        // The detail view arguments are x2Offset - 9 = 2.48, y2Offset + 4 + 8 + 2 = yOffset +
        // 15.34, x3Offset + 1 = 31.12, and -9. Only the second depends on the renderer.
        camera.configureDetailView(
            x2Offset - 9f, 
            y2Offset + 8 * w + 2 * h + 2, 
            x3Offset + 1f, -9f);
    }

}
