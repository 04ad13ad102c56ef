/*
 * Builds one level in two steps: createItems fills the pools with 53 blocks, 3 eggs, 3 red birds
 * and 4 pigs and sets the camera, colours and slingshot, then buildLevel takes each pooled item by
 * index, moves its body and adds it to GameState.WORLD. Most block positions form a chain in which
 * each x and y comes from helper calls on an anchor, usually the block placed just before, so
 * moving one block shifts every block measured from it. The castle is two mirrored halves standing
 * on one wide trapezoid base block. The indices in buildLevel match the pool sizes in createItems
 * exactly, so the two methods must change together.
 */
package game.zones.z1;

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

/**
 * BLOCKS, EGGS, BIRDS, PIGS, GROUND, camera and slingshot are not declared here but come from the
 * superclass chain; this class only fills and arranges them.
 */
public class Level11 extends Level {
    
    /**
     * Creates every item but places none of them; all positions are set in buildLevel. The pools
     * are appended to, so the indices buildLevel reads hold only if the pools start empty.
     */
    @Override
    public void createItems() {
        // level environment
        this.camera = new Camera();
        
        // Both colours are three-component arrays with every value in the 0..1 range.
        float[] clearColor          = new float[] { 0.5800f, 0.8000f, 0.8700f };
        float[] groundBaseColor     = new float[] { 0.0391f, 0.0740f, 0.2230f };
        
        this.groundBaseColor        = groundBaseColor;
        this.clearColor             = clearColor;
        
        // slingshot
        slingshot                   = new Slingshot(-9f, -3.33f, 0f);
        
        // buildLevel uses block indices 0 through 52, each exactly once, so this count must grow
        // with any block added there.
        for (int i = 0; i < 53; i++) {
            BLOCKS.add(
                new Block()
            );
        }
       
        for (int i = 0; i < 3; i++) {
            // Each egg is named from the class's simple name and a 1-based index, so i = 0 gives
            // Level11.egg_1, and is given this level.
            Egg egg = new Egg(this.getClass().getSimpleName() + 
                    ".egg_" + (i + 1), this);
            
            egg.setColor(1f, 1f, 1f);
            EGGS.add(egg);
        }
        
        for (int i = 0; i < 3; i++) {
            // All three birds get the red type and a matching red colour; buildLevel puts them on
            // blocks 25, 34 and 52.
            StandardBird bird = new StandardBird(this);
            bird.setColor(0.95f, 0.00f, 0.00f);
            bird.set(Bird.Types.BIRD_RED);
            BIRDS.add(bird);
        }
        
        for (int i = 0; i < 4; i++) {
            // Four pigs, which buildLevel places on the ground 1.5 units apart.
            Pig pig = new Pig();
            pig.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(pig);
        }
    }
    
    /**
     * Places every pooled item and adds its body to GameState.WORLD. Each block follows the same
     * order: set its type, compute x and y from the anchor's helpers, transform the body, then add
     * it to the world. The anchor variable is reused, advancing to the block just placed within a
     * group and reset to an earlier BLOCKS index to begin a new group.
     */
    @Override
    protected void buildLevel() {
        // The overfly corners are relative to the slingshot in x only: tlc's x is 16 less than
        // brc's, and its y is 7 greater (20 against 13).
        MathUtils.Vec2 tlc = new MathUtils.Vec2(
                (slingshot.X + 25f),
                (20f)
        );
        
        MathUtils.Vec2 brc = new MathUtils.Vec2(
                slingshot.X + 41f,
                13f
        );
        setOverfly(tlc, brc);
        
        // The renderer is used only for denormY(-1f), the starting value of y0.
        Renderer renderer = Window.instance.RENDERER;
        
        // Every offset below is built from w and h; h * 0.67 = 2.68 recurs as the height of the
        // base block's slope.
        float w = 0.5f;
        float h = 4f;
        
        // first row
        float x0 = -3.20f;
        // x1 = -3.20 + 12 + 2.68 = 11.48 and x2 = 11.48 + 24 - 5.36 = 30.12. These and x0 do not
        // place any block; they only feed the camera views at the end (x0 + 40 = 36.8, x1 + 3 =
        // 14.48, x2 + 1 = 31.12).
        float x1 = x0 + 3f * h + h * 0.67f;
        float x2 = x1 + 6f * h - 2f * h * 0.67f;
        // y0 = denormY(-1f) + 4.625 and y1 = y0 - 1.34 + 2.68 = y0 + 1.34; only y1 is read later,
        // as y1 + 14.5 in the detail view.
        float y0 = (float) (renderer.denormY(-1f) + 4.5 + 0.125);
        float y1 = y0 - h * 0.67f * 0.5f + h * 0.67f;
        
        // anchor is the item a new position is measured from, and block is the one being placed.
        Block anchor = null, block = null;
        float x = 0f, y = 0f;
        
        // base block with custom geometry
        float[] geom = new float[] { 
            0, 0,
            (6f*h), 0,
            (6f*h) - (h * 0.67f),
            h * 0.67f,

            h * 0.67f,
            h * 0.67f };

        // The base stands on GROUND, and every other block chains back to it.
        anchor = GROUND;
        block = BLOCKS.get(0);
        // The geometry lists four corners counter-clockwise: a trapezoid 24 wide at the bottom and
        // 2.68 high, whose top edge runs from x 2.68 to 21.32, so it is 18.64 wide.
        block.set(geom, Float.MAX_VALUE, 0.8f);
        
        // The base's x is a fixed 32 from slingshot.X, while its y comes from stacking on the
        // ground.
        x = slingshot.X + 32f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        // Each body is added to the world only after transform, so it enters the simulation
        // already at its final position.
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        // Blocks 1 to 4 form the left tower on the base: block 2 beside block 1 sharing its
        // alignInf y, then blocks 3 and 4 stacked above.
        block = BLOCKS.get(1);
        block.set(Block.Types.GSB_2x4, true);
        
        // The offset of h * 0.67 moves the first column inward onto the sloped edge's top corner.
        // Block 5 mirrors this from the right.
        x = anchor.alignLeft(block) + (h * 0.67f);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(2);
        block.set(Block.Types.GSB_2x4, true);
        
        x = anchor.placeAfter(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(3);
        // Block 3 is the only block of this tower set with false; block 7 repeats that in the
        // mirrored tower.
        block.set(Block.Types.GSB_2x4, false);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(4);
        block.set(Block.Types.GSB_2x4, true);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // The right tower's pieces (5..8) mirror blocks 1..4: placeBefore instead of placeAfter,
        // and alignLeft instead of alignRight.
        anchor = BLOCKS.get(0);
        // The anchor jumps back to the base block here, which is what starts the second tower
        // instead of continuing the first.
        block = BLOCKS.get(5);
        block.set(Block.Types.GSB_2x4, true);
        
        x = anchor.alignRight(block) - (h * 0.67f) ;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(6);
        block.set(Block.Types.GSB_2x4, true);
        
        // placeBefore puts block 6 on the opposite side of block 5 from where block 2 sits
        // relative to block 1.
        x = anchor.placeBefore(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(7);
        block.set(Block.Types.GSB_2x4, false);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(8);
        block.set(Block.Types.GSB_2x4, true);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // gusts and supports
        anchor = BLOCKS.get(2);
        // Blocks 9 and 10 both take x from block 2's placeAfter but add different offsets, w = 0.5
        // for block 9 and h - 2w = 3 for block 10, so they stand 2.5 apart.
        block = BLOCKS.get(9);
        block.set(Block.Types.GSB_1x8, true);
        
        x = anchor.placeAfter(block) + w;
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // The anchor is not advanced, so block 10 is measured from block 2 as well.
        block = BLOCKS.get(10);
        block.set(Block.Types.WSB_1x8, true);
        
        x = anchor.placeAfter(block) + h - 2f * w;
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        
        // Blocks 11 and 12 continue sideways from block 4, taking y from alignSup rather than
        // stacking.
        anchor = BLOCKS.get(4);
        block = BLOCKS.get(11);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeAfter(block);
        y = anchor.alignSup(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(12);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeAfter(block);
        y = anchor.alignSup(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // second group
        anchor = BLOCKS.get(6);
        block = BLOCKS.get(13);
        block.set(Block.Types.GSB_1x8, true);
        
        // This mirrors block 9 with placeBefore and negated offsets, keeping the two sides
        // symmetric.
        x = anchor.placeBefore(block) - w;
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // Mirror of block 10: block 6's placeBefore plus -h + 2w = -3.
        block = BLOCKS.get(14);
        block.set(Block.Types.WSB_1x8, true);
        
        x = anchor.placeBefore(block) - h + 2f * w;
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        
        // Blocks 15 and 16 mirror 11 and 12 from block 8, using placeBefore.
        anchor = BLOCKS.get(8);
        block = BLOCKS.get(15);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeBefore(block);
        y = anchor.alignSup(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(16);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeBefore(block);
        y = anchor.alignSup(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // third group
        anchor = BLOCKS.get(11);
        // Blocks 17 and 18 both stack on block 11, at offsets 0.5 and 3 from its alignLeft; block
        // 19 then stacks on block 18, shifted by +w from its alignRight.
        block = BLOCKS.get(17);
        block.set(Block.Types.GSB_1x8, true);
        
        x = anchor.alignLeft(block) + w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(18);
        block.set(Block.Types.WSB_1x8, true);
        
        x = anchor.alignLeft(block) + h - 2f * w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(19);
        block.set(Block.Types.GSB_1x8, false);
        
        x = anchor.alignRight(block) + w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        // Reset to block 17 before block 19 is added, so the row of blocks 20 and 21 starts beside
        // block 17, not block 19.
        anchor = BLOCKS.get(17);
        
        GameState.WORLD.addBody(block.BODY);
        
        // second floor second group
        block = BLOCKS.get(20);
        // Blocks 20 and 21 run in a row after block 17 on one alignInf baseline, and block 22
        // stacks on block 21, shifted by -w from its alignRight.
        block.set(Block.Types.RSB_2x2, false);
        
        x = anchor.placeAfter(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(21);
        block.set(Block.Types.RSB_2x2, false);
        
        x = anchor.placeAfter(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(22);
        block.set(Block.Types.RSB_2x2, false);
        
        x = anchor.alignRight(block) - w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // third floor third group
        anchor = BLOCKS.get(19);
        // Blocks 23, 24 and 25 all stack on block 19: one by alignLeft, one by alignRight and one
        // at block 19's own body x.
        block = BLOCKS.get(23);
        block.set(Block.Types.GSB_2x2, false);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(24);
        block.set(Block.Types.GSB_2x2, false);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(25);
        block.set(Block.Types.GSB_2x2, false);
        
        // Using the anchor's BODY.position.x gives the new block the same body x as block 19.
        x = anchor.BODY.position.x;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // fourth group - mirrored of the third group
        anchor = BLOCKS.get(15);
        // The signs of the w and h offsets flip and alignLeft and alignRight swap, so blocks 26 to
        // 28 mirror blocks 17 to 19 from block 15.
        block = BLOCKS.get(26);
        block.set(Block.Types.GSB_1x8, true);
        
        x = anchor.alignRight(block) - w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(27);
        block.set(Block.Types.WSB_1x8, true);
        
        x = anchor.alignRight(block) - h + 2f * w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(28);
        block.set(Block.Types.GSB_1x8, false);
        
        // Mirrors block 19. Afterwards anchor returns to block 26 for the row of blocks 29..31.
        x = anchor.alignLeft(block) - w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        anchor = BLOCKS.get(26);
        
        GameState.WORLD.addBody(block.BODY);
        
        // second floor fourth group
        block = BLOCKS.get(29);
        block.set(Block.Types.RSB_2x2, false);
        
        // Blocks 29 and 30 run before block 26, mirroring 20 and 21; block 31 stacks on block 30
        // shifted by +w.
        x = anchor.placeBefore(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(30);
        block.set(Block.Types.RSB_2x2, false);
        
        x = anchor.placeBefore(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(31);
        block.set(Block.Types.RSB_2x2, false);
        
        x = anchor.alignLeft(block) + w;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // third floor fourth group
        anchor = BLOCKS.get(28);
        // Blocks 32, 33 and 34 stack on block 28 as the mirror of 23 to 25; block 34 shares block
        // 28's x and later carries the second bird.
        block = BLOCKS.get(32);
        block.set(Block.Types.GSB_2x2, false);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(33);
        block.set(Block.Types.GSB_2x2, false);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        block = BLOCKS.get(34);
        block.set(Block.Types.GSB_2x2, false);
        
        x = anchor.BODY.position.x;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // first and last columns
        anchor = BLOCKS.get(12);
        // x comes from block 12 but y from the base: the anchor is switched between the two calls,
        // so this column starts on block 0 right after the end of the row of blocks 11 and 12.
        block = BLOCKS.get(35);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeAfter(block);
        anchor = BLOCKS.get(0);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(36);
        block.set(Block.Types.WSB_2x4, false);
        
        // Blocks 36 and 37 each shift by a fixed +0.158 from their anchor's alignLeft; the right
        // column uses -0.158 at the same steps.
        x = anchor.alignLeft(block) + 0.158f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(37);
        block.set(Block.Types.WSB_2x2, false);
        
        x = anchor.alignLeft(block) + 0.158f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(38);
        block.set(Block.Types.WSB_2x4, false);
        
        // Blocks 38 and 39 stack without offset, and block 40 then sits after block 39 on its
        // alignInf baseline; block 40 later anchors the gap blocks and the third egg.
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(39);
        block.set(Block.Types.WSB_2x4, true);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(40);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeAfter(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = BLOCKS.get(16);
        block = BLOCKS.get(41);
        block.set(Block.Types.WSB_2x4, false);
        
        // Right column mirror: x from block 16's placeBefore, y again from the base block.
        x = anchor.placeBefore(block);
        anchor = BLOCKS.get(0);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        
        anchor = block;
        block = BLOCKS.get(42);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.alignRight(block) - 0.158f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(43);
        block.set(Block.Types.WSB_2x2, false);
        
        x = anchor.alignRight(block) - 0.158f;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(44);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(45);
        block.set(Block.Types.WSB_2x4, true);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(46);
        block.set(Block.Types.WSB_2x4, false);
        
        x = anchor.placeBefore(block);
        y = anchor.alignInf(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        
        // gap
        anchor = BLOCKS.get(40);
        // Blocks 47 to 49 stack on block 40 and blocks 50 and 51 on block 46, each with the plain
        // alignLeft or alignRight.
        block = BLOCKS.get(47);
        block.set(Block.Types.WSB_2x4, true);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(48);
        block.set(Block.Types.WSB_1x2, false);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(49);
        block.set(Block.Types.WSB_1x8, false);
        
        x = anchor.alignLeft(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = BLOCKS.get(46);
        block = BLOCKS.get(50);
        block.set(Block.Types.WSB_2x4, true);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        anchor = block;
        block = BLOCKS.get(51);
        block.set(Block.Types.WSB_1x2, false);
        
        x = anchor.alignRight(block);
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // Block 52 is measured from block 49, not from block 51 placed just before, and takes
        // block 49's body x.
        anchor = BLOCKS.get(49);
        block = BLOCKS.get(52);
        block.set(Block.Types.WSB_1x2, true);
        
        x = anchor.BODY.position.x;
        y = anchor.stack(block);
        block.BODY.transform(x, y);
        
        GameState.WORLD.addBody(block.BODY);
        
        // birds
        anchor = BLOCKS.get(25);
        
        // Birds sit on top of blocks 25, 34 and 52, each at its block's body x.
        Bird bird = BIRDS.get(0);
        
        x = anchor.BODY.position.x;
        // Birds, eggs and pigs are stacked by their own RADIUS.
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        
        GameState.WORLD.addBody(bird.BODY);
        
        anchor = BLOCKS.get(34);
        
        bird = BIRDS.get(1);
        
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        
        GameState.WORLD.addBody(bird.BODY);
        
        anchor = BLOCKS.get(52);
        
        bird = BIRDS.get(2);
        
        x = anchor.BODY.position.x;
        y = anchor.stack(bird.RADIUS);
        bird.BODY.transform(x, y);
        
        GameState.WORLD.addBody(bird.BODY);
        
        // eggs
        anchor = BLOCKS.get(25);
        
        // Eggs 0 and 1 take x from blocks 25 and 34 but y from stacking on block 0, so they are
        // stacked on the base rather than on the blocks their x comes from.
        Egg egg = EGGS.get(0);
        
        x = anchor.BODY.position.x;
        anchor = BLOCKS.get(0);
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        
        GameState.WORLD.addBody(egg.BODY);
        
        anchor = BLOCKS.get(34);
        
        egg = EGGS.get(1);
        
        x = anchor.BODY.position.x;
        anchor = BLOCKS.get(0);
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        
        GameState.WORLD.addBody(egg.BODY);
        
        anchor = BLOCKS.get(40);
        
        egg = EGGS.get(2);
        
        // Egg 2 is stacked on block 40 itself, 1 unit right of its body x.
        x = anchor.BODY.position.x + 1f;
        y = anchor.stack(egg.RADIUS);
        egg.BODY.transform(x, y);
        
        GameState.WORLD.addBody(egg.BODY);
        
        // pigs on the ground
        anchor = GROUND;
        
        // Pig x values are absolute, not tied to the slingshot: -12, -13.5, -15 and -16.5, each
        // 1.5 apart and each stacked on GROUND.
        Pig pig = PIGS.get(0);
        
        x = -12f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        
        GameState.WORLD.addBody(pig.BODY);
        
        pig = PIGS.get(1);
        
        x = -12f - 1.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        
        GameState.WORLD.addBody(pig.BODY);
        
        pig = PIGS.get(2);
        
        x = -12f - 1.5f - 1.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        
        GameState.WORLD.addBody(pig.BODY);
        
        pig = PIGS.get(3);
        
        x = -12f - 1.5f - 1.5f - 1.5f;
        y = anchor.stack(pig.RADIUS);
        pig.BODY.transform(x, y);
        
        // After this, x still holds the last pig's -16.5; the camera setup that follows reads x0,
        // x1, x2 and y1 instead.
        GameState.WORLD.addBody(pig.BODY);
        
        // view the castle from the ground
        camera.configureWideView(-20f, 20f, x0 + (10 * h), -10f);
        
        // view the innards of the castle closer up
        camera.configureDetailView(x1 + 3f,
                y1 + (5 * w) + (2 * h) + 4f,
                x2 + 1f, -9f);
    }
}
