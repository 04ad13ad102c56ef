/*
 * Lays out one level in two steps over state inherited from Level. createItems fills the camera,
 * background image paths, colours, slingshot and the BLOCKS, EGGS, BIRDS and PIGS lists with fixed
 * counts of new objects. buildLevel then takes those objects back by index, gives each block a
 * shape, moves its body next to or onto an earlier block, and adds it to GameState.WORLD.
 * buildLevel reads slingshot.X and list entries that only createItems makes, so createItems has to
 * run first, and its counts must cover every index buildLevel asks for. Most placements read an
 * earlier block, so the order of steps in buildLevel matters.
 */
package game.zones.z3;

import game.GameState;
import game.items.Bird;
import game.items.Birds.FastBird;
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
 * Every object the level uses is made in createItems and only positioned in buildLevel. Adding a
 * block therefore means raising the count in createItems as well as adding a step in buildLevel.
 */
public class Level34 extends Level {

    /**
     * Creates objects only: nothing is added to GameState.WORLD here, and no positions are set
     * apart from the slingshot's constructor arguments.
     */
    @Override
    public void createItems() {
        // A new Camera is made on each call; buildLevel configures its wide and detail views at
        // the very end.
        camera = new Camera();

        // Colour components are given as fractions in the 0 to 1 range and are assigned to the
        // inherited clearColor field below.
        final float[] clearColor = new float[]{
                0.6901f, 0.9176f, 0.9529f
        };

        // Has the same form as clearColor and becomes groundBaseColor.
        final float[] groundC = new float[]{
                0.1137f, 0.0705f, 0.047f
        };

        // Resource paths for the ground and the background layers; paralax1 and paralax2 name the
        // same image.
        ground = "game/images/levels/ground_04.png";
        paralax1 = "game/images/levels/paralax_04_03.png";
        paralax2 = "game/images/levels/paralax_04_03.png";
        paralax3 = "game/images/levels/paralax_02_03.png";
        sky = "game/images/levels/skie_03.png";

        this.clearColor = clearColor;
        groundBaseColor = groundC;

        // The slingshot is only constructed here. buildLevel reads slingshot.X for the overfly
        // region and the base block, so moving the slingshot shifts both with it.
        slingshot = new Slingshot(-9f, -3.33f, 0f);

        // The 102 blocks match indices 0 to 101, which buildLevel shapes and places; each block
        // stays blank until buildLevel calls set on it.
        for (int i = 0; i < 102; i++) {
            BLOCKS.add(new Block());
        }

        for (int i = 0; i < 5; i++) {
            // Each egg's name is the class's simple name plus its 1-based number, so this class
            // produces Level34.egg_1 up to Level34.egg_5. Each egg also receives the level itself.
            Egg e = new Egg(this.getClass().getSimpleName() + ".egg_" + (i + 1), this);
            e.setColor(1, 1, 1);
            EGGS.add(e);
        }

        // The first two birds are red StandardBirds; buildLevel reads them as BIRDS.get(0) and
        // get(1).
        for (int i = 0; i < 2; i++) {
            StandardBird b = new StandardBird(this);
            b.setColor(0.95f, 0f, 0f);
            b.set(Bird.Types.BIRD_RED);
            BIRDS.add(b);
        }

        // The loop variable is not used in the body, so starting at 2 only yields four iterations.
        // These four blue FastBirds are added after the red ones and are read as BIRDS.get(2) to
        // get(5).
        for (int i = 2; i < 6; i++) {
            FastBird b = new FastBird(this);
            b.setColor(0.03f, 0.36f, 0.95f);
            b.set(Bird.Types.BIRD_BLUE);
            BIRDS.add(b);
        }

        // Four pigs, read as PIGS.get(0) to get(3) and placed on the ground at the end of
        // buildLevel.
        for (int i = 0; i < 4; i++) {
            Pig p = new Pig();
            p.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(p);
        }
    }

    /**
     * Positions what createItems made. Every block step has the same shape: pick a reference
     * block, give current its outline or type, transform its body using values the reference
     * computes for current, then add the body to the world.
     */
    @Override
    protected void buildLevel() {
        // Both corners are offsets from the slingshot's X, so the overfly region keeps its place
        // relative to the slingshot. The top-left corner at y 20 lies above the bottom-right one
        // at y 13, and the two are 28 units apart in x.
        final MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 15f, 20f);
        final MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 43f, 13f);
        setOverfly(tlc, brc);

        // Obtained through the shared Window instance and used only for denormY in offset, which
        // feeds the detail camera view.
        final Renderer renderer = Window.instance.RENDERER;

        // w, x0, x1, x2 and y1 feed only the camera views at the end of this method. They do
        // not position any block.
        float w = 0.5f;
        // BSIDE also sizes the base and the three planes. BSIDE * 0.67 = 2.68 is the base's height
        // and corner inset, and the planes are 4, 15 and 5 units wide.
        float BSIDE = 4f;
        // x0 + 10 * BSIDE = -3.2 + 40 = 36.8 is the third argument of the wide camera view.
        float x0 = -3.2f;
        // x1 = -3.2 + 12 + 2.68 = 11.48, so the detail view starts at x1 - 1 = 10.48.
        float x1 = x0 + 3f * BSIDE + BSIDE * 0.67f;
        // x2 = 11.48 + 24 - 5.36 = 30.12, so the detail view ends at x2 + 1 = 31.12.
        float x2 = x1 + 6f * BSIDE - 2f * BSIDE * 0.67f;
        // The sum is computed in double and cast back to float, giving renderer.denormY(-1) plus
        // 4.625.
        float offset = (float)((renderer.denormY(-1))+ 4.5 + 0.125d);
        // y1 = offset - 1.34 + 2.68 = offset + 1.34, so the detail view's second argument, y1 +
        // 8.5 + 8 + 4, comes to offset + 21.84.
        float y1 = offset - BSIDE * 0.67f * 0.5f + BSIDE * 0.67f;

        // <editor-fold defaultstate="collapsed" desc="base">
        final float[] groundGeometry = {
                0, 0,
                BSIDE * 8, 0,
                BSIDE * 8 - (BSIDE * 0.67f), BSIDE * 0.67f,
                BSIDE * 0.67f, BSIDE * 0.67f
        };

        // groundGeometry is a trapezoid listed counterclockwise from the origin. It is 32 wide at
        // the bottom and 2.68 high, and each side is pulled in by 2.68, leaving 26.64 at the top.
        // GROUND is the inherited level floor that this base is stacked on.
        Block reference = Level.GROUND;
        Block current = BLOCKS.get(0);
        // Block 0 gets the custom outline; the three planes below pass the same two trailing
        // values.
        current.set(groundGeometry, Float.MAX_VALUE, 0.80f);
        // x is a fixed 30 to the right of the slingshot's X, while y comes from GROUND.stack
        // rather than a fixed height.
        current.BODY.transform(slingshot.X + 30, reference.stack(current));
        // A body joins the world only after set and transform. The same order holds for every
        // block, bird, egg and pig in this method.
        GameState.WORLD.addBody(current.BODY);
        //</editor-fold>

        // <editor-fold defaultstate="collapsed" desc="planes">
        final float[] plane1Geometry = {
                0, 0,
                BSIDE, 0,
                BSIDE, 3f,
                0, 3f,
        };

        // Plane 1 is a 4 by 3 rectangle, again listed counterclockwise from the origin. Both its x
        // and its y come from block 0, with x shifted by 9 from placeBefore.
        reference = current;
        current = BLOCKS.get(1);
        current.set(plane1Geometry, Float.MAX_VALUE, 0.80f);
        current.BODY.transform(reference.placeBefore(current) + 9f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Plane 2 is 15 by 3, since BSIDE * 3.75 = 15.
        final float[] plane2Geometry = {
                0, 0,
                BSIDE * 3.75f, 0,
                BSIDE * 3.75f, 3f,
                0, 3f,
        };

        // reference is reset to block 0 rather than left on plane 1. Like plane 1, plane 2 is
        // therefore stacked on the base, with x taken from placeAfter less 19.
        reference = BLOCKS.get(0);
        current = BLOCKS.get(2);
        current.set(plane2Geometry, Float.MAX_VALUE, 0.80f);
        current.BODY.transform(reference.placeAfter(current) - 19f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Plane 3 is 5 by 4 (BSIDE * 1.25 wide), taller than the other two planes.
        final float[] plane3Geometry = {
                0, 0,
                BSIDE * 1.25f, 0,
                BSIDE * 1.25f, 4f,
                0, 4f,
        };

        // Plane 3 takes both x and y from plane 2, so it is stacked on plane 2 rather than on the
        // base. Blocks 20, 41, 63 to 65 and 66 to 69 are positioned from it.
        reference = BLOCKS.get(2);
        current = BLOCKS.get(3);
        current.set(plane3Geometry, Float.MAX_VALUE, 0.80f);
        current.BODY.transform(reference.placeBefore(current) + 8f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="blocks">
        // where two references are used, the first positions x and the second stacks y
        reference = BLOCKS.get(1);
        // Blocks 4, 5 and 6 take x from plane 1's alignLeft with offsets of -2.15, -1.4 and -1.6.
        // For y, block 4 stacks on block 0, 5 on 4 and 6 on 5. The boolean argument of set changes
        // from block to block and is passed exactly as written.
        current = BLOCKS.get(4);
        current.set(Block.Types.RSB_1x4, false);
        current.BODY.transform(reference.alignLeft(current) - 2.15f, BLOCKS.get(0).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(1);
        current = BLOCKS.get(5);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.alignLeft(current) - 1.4f, BLOCKS.get(4).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(1);
        current = BLOCKS.get(6);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.alignLeft(current) - 1.6f, BLOCKS.get(5).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // From here on, reference = current chains the steps. Block 7 is positioned from and
        // stacked on block 6, and block 8 on block 7. Block 8 later roots the chain 23, 24 and the
        // row 25 to 27.
        reference = current;
        current = BLOCKS.get(7);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeBefore(current) + 0.75f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(8);
        current.set(Block.Types.RSB_1x1, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 9 is the only block in this group stacked directly on plane 1. Block 14, and
        // everything built on block 14 (blocks 22 and 29 to 33), derives from it.
        reference = BLOCKS.get(1);
        current = BLOCKS.get(9);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeBefore(current) + 2f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 10 to 13 form a second column that starts on block 0 and stacks up through 10, 11
        // and 12. Their x comes from plane 1's placeAfter plus 0.6 or 0.4. Block 13 is later the
        // support for block 19.
        reference = BLOCKS.get(1);
        current = BLOCKS.get(10);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) + 0.6f, BLOCKS.get(0).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(1);
        current = BLOCKS.get(11);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) + 0.6f, BLOCKS.get(10).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(1);
        current = BLOCKS.get(12);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) + 0.4f, BLOCKS.get(11).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(1);
        current = BLOCKS.get(13);
        current.set(Block.Types.RSB_1x2, false);
        current.BODY.transform(reference.placeAfter(current) + 0.4f, BLOCKS.get(12).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // reference goes back to an earlier block by index instead of chaining from current. Block
        // 14 therefore depends on block 9, not on block 13, which was placed just before.
        reference = BLOCKS.get(9);
        current = BLOCKS.get(14);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 15 to 18 form a chain that starts on block 0, with x from plane 2's placeBefore
        // less 0.86. Each following block reads both its x and its y from the one before it.
        reference = BLOCKS.get(2);
        current = BLOCKS.get(15);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeBefore(current) - 0.86f, BLOCKS.get(0).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(16);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(17);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.7f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(18);
        current.set(Block.Types.RSB_1x2, false);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 19 rests on block 13. It later supports block 34, whose x comes from block 30
        // instead.
        reference = BLOCKS.get(13);
        current = BLOCKS.get(19);
        current.set(Block.Types.RSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 0.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 20 has no offset: its x is exactly plane 3's placeBefore value, and its y is
        // stacked on plane 2. No later step references block 20.
        reference = BLOCKS.get(3);
        current = BLOCKS.get(20);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeBefore(current), BLOCKS.get(2).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 21, a RSB_1x8 on block 18, is the y source for blocks 38, 39 and 41.
        reference = BLOCKS.get(18);
        current = BLOCKS.get(21);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current) - 0.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 22 is stacked on block 14 and later gives x to block 29, which is also stacked on
        // block 14.
        reference = BLOCKS.get(14);
        current = BLOCKS.get(22);
        current.set(Block.Types.WSB_2x4, true);
        current.BODY.transform(reference.placeBefore(current) + 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 23 chains on block 8, and block 24 on block 23. Block 24 supports the row 25 to 27
        // and, at the end of the method, the first red bird.
        reference = BLOCKS.get(8);
        current = BLOCKS.get(23);
        current.set(Block.Types.RSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(24);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 25 is placed from block 24 with placeBefore. Blocks 26 and 27 each take x from the
        // block just placed plus 0.2 but keep y from block 24, giving a row of three WSB_1x2
        // blocks on one support.
        reference = current;
        current = BLOCKS.get(25);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(26);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) + 0.2f, BLOCKS.get(24).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(27);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) + 0.2f, BLOCKS.get(24).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // reference jumps back to block 25, so block 28 is stacked on block 25 and not on block
        // 27, the last block placed.
        reference = BLOCKS.get(25);
        current = BLOCKS.get(28);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 29 takes x from block 22 and y from block 14, so it shares block 22's support.
        // Block 30 continues the row from 29, also stacked on 14.
        reference = BLOCKS.get(22);
        current = BLOCKS.get(29);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current) + 0.3f, BLOCKS.get(14).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(30);
        current.set(Block.Types.WSB_1x2, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(14).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(31);
        current.set(Block.Types.GSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(32);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(29);
        current = BLOCKS.get(33);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 34 combines two separate chains: x comes from block 30's placeAfter plus 2, and y
        // is stacked on block 19.
        reference = BLOCKS.get(30);
        current = BLOCKS.get(34);
        current.set(Block.Types.WSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) + 2f, BLOCKS.get(19).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(35);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.7f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(36);
        current.set(Block.Types.RSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(37);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeBefore(current) + 0.2f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 38 and 39 share block 21 as support, with x stepping from block 34 and then from
        // 38. Block 40 is stacked on block 39 and later holds the fourth bird.
        reference = BLOCKS.get(34);
        current = BLOCKS.get(38);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) + 1f, BLOCKS.get(21).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(39);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) + 0.4f, BLOCKS.get(21).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(40);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeBefore(current) + 0.8f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 41 also rests on block 21 but takes x from plane 3's placeBefore less 0.6.
        reference = BLOCKS.get(3);
        current = BLOCKS.get(41);
        current.set(Block.Types.RSB_1x8, true);
        current.BODY.transform(reference.placeBefore(current) - 0.6f, BLOCKS.get(21).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(42);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 43 is stacked on block 36 and is the y source for blocks 50, 54 and 55.
        reference = BLOCKS.get(36);
        current = BLOCKS.get(43);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current) - 0.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 44 to 46 repeat the 25 to 27 pattern on block 37. The first is placed with
        // placeBefore plus 0.5, the next two step by placeAfter plus 0.2, and all three stack on
        // block 37.
        reference = BLOCKS.get(37);
        current = BLOCKS.get(44);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(45);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) + 0.2f, BLOCKS.get(37).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(46);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) + 0.2f, BLOCKS.get(37).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(44);
        current = BLOCKS.get(47);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(46);
        current = BLOCKS.get(48);
        current.set(Block.Types.WSB_2x4, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(37).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(49);
        current.set(Block.Types.WSB_2x2, false);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(50);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(43).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 51 takes x from block 48 but is stacked on block 50, as block 52 is after it.
        reference = BLOCKS.get(48);
        current = BLOCKS.get(51);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(50).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(50);
        current = BLOCKS.get(52);
        current.set(Block.Types.WSB_1x2, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(53);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(54);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(43).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 55 and 56 chain from block 43, and blocks 59 to 62 continue from 56. Blocks 57
        // and 58 chain from block 53 instead.
        reference = BLOCKS.get(43);
        current = BLOCKS.get(55);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current) - 0.6f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(56);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(53);
        current = BLOCKS.get(57);
        current.set(Block.Types.WSB_2x4, true);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(58);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeBefore(current) + 0.8f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(56);
        current = BLOCKS.get(59);
        current.set(Block.Types.WSB_2x2, false);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(60);
        current.set(Block.Types.WSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.7f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(61);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(62);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 63 and 64 are both stacked on plane 3. One uses placeBefore plus 1.3 and the
        // other placeAfter less 1.3, so their x offsets are equal in size and opposite in sign.
        reference = BLOCKS.get(3);
        current = BLOCKS.get(63);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeBefore(current) + 1.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(3);
        current = BLOCKS.get(64);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) - 1.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 65 is stacked on block 64. It gives x to block 70 and supports block 85 and the
        // fourth egg.
        reference = current;
        current = BLOCKS.get(65);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeBefore(current) + 0.6f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 66 and 68 are both stacked on plane 2, each 3 past the placeAfter of its
        // reference (plane 3 for 66, block 66 for 68). Each one carries a RSB_2x4, blocks 67 and
        // 69, placed the same way.
        reference = BLOCKS.get(3);
        current = BLOCKS.get(66);
        current.set(Block.Types.RSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current) + 3f, BLOCKS.get(2).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(67);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.7f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(66);
        current = BLOCKS.get(68);
        current.set(Block.Types.RSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current) + 3f, BLOCKS.get(2).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(69);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.7f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 70 takes x from block 65 and y from block 64. Block 71 continues from 70 but is
        // stacked on block 67, so this pair reads supports from both the 63 to 65 stack and the 66
        // to 67 pair.
        reference = BLOCKS.get(65);
        current = BLOCKS.get(70);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(64).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(71);
        current.set(Block.Types.RSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(67).stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 72 and 73 share an x taken from plane 2's placeAfter plus 0.4. Block 72 is
        // stacked on block 0, and block 73 on block 72.
        reference = BLOCKS.get(2);
        current = BLOCKS.get(72);
        current.set(Block.Types.RSB_1x2, false);
        current.BODY.transform(reference.placeAfter(current) + 0.4f, BLOCKS.get(0).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(2);
        current = BLOCKS.get(73);
        current.set(Block.Types.RSB_1x2, false);
        current.BODY.transform(reference.placeAfter(current) + 0.4f, BLOCKS.get(72).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(74);
        current.set(Block.Types.RSB_2x4, true);
        current.BODY.transform(reference.placeAfter(current) - 1f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(75);
        current.set(Block.Types.RSB_1x8, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 76 to 80 repeat one step five times: each RSB_1x1 takes x from the previous
        // block's placeAfter less 0.5 and is stacked on that block.
        reference = current;
        current = BLOCKS.get(76);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(77);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(78);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(79);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(80);
        current.set(Block.Types.RSB_1x1, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 81 goes on block 80 via placeBefore, and block 82 on 81 via placeAfter. reference
        // then returns to 81, so block 83 also stacks on 81, and block 84 on 83. Block 81 carries
        // the fifth egg and block 84 the sixth bird.
        reference = current;
        current = BLOCKS.get(81);
        current.set(Block.Types.RSB_1x4, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(82);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(81);
        current = BLOCKS.get(83);
        current.set(Block.Types.RSB_1x4, true);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(84);
        current.set(Block.Types.RSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(65);
        current = BLOCKS.get(85);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(86);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 87 and 92 are both stacked on block 70, with x stepped from block 85 (plus 2.7)
        // and from block 87 (plus 2.9). Each starts an identical three-block chain, 87 to 89 and
        // 92 to 94, with offsets of -1.5 and -1.3.
        reference = BLOCKS.get(85);
        current = BLOCKS.get(87);
        current.set(Block.Types.WSB_2x2, false);
        current.BODY.transform(reference.placeAfter(current) + 2.7f, BLOCKS.get(70).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(88);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 1.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(89);
        current.set(Block.Types.GSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 1.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Block 90 takes its x from block 83's placeBefore with no offset and its y from block 71.
        reference = BLOCKS.get(83);
        current = BLOCKS.get(90);
        current.set(Block.Types.WSB_1x8, true);
        current.BODY.transform(reference.placeBefore(current), BLOCKS.get(71).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(91);
        current.set(Block.Types.WSB_1x1, false);
        current.BODY.transform(reference.placeBefore(current) + 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(87);
        current = BLOCKS.get(92);
        current.set(Block.Types.WSB_2x2, false);
        current.BODY.transform(reference.placeAfter(current) + 2.9f, BLOCKS.get(70).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(93);
        current.set(Block.Types.WSB_1x4, false);
        current.BODY.transform(reference.placeAfter(current) - 1.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(94);
        current.set(Block.Types.GSB_1x4, true);
        current.BODY.transform(reference.placeAfter(current) - 1.3f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 95 and 96 chain on block 89, and blocks 97 and 98 on block 94. Blocks 96 and 98
        // then serve as supports for blocks 100 and 101.
        reference = BLOCKS.get(89);
        current = BLOCKS.get(95);
        current.set(Block.Types.GSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(96);
        current.set(Block.Types.GSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = BLOCKS.get(94);
        current = BLOCKS.get(97);
        current.set(Block.Types.GSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(98);
        current.set(Block.Types.GSB_1x1, false);
        current.BODY.transform(reference.placeAfter(current) - 0.5f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        // Blocks 99 to 101 form a row of WSB_1x8. Block 99 stacks on block 86; blocks 100 and 101
        // each take x from the block before with no offset, but stack on blocks 96 and 98.
        reference = BLOCKS.get(86);
        current = BLOCKS.get(99);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current) - 0.9f, reference.stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(100);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(96).stack(current));
        GameState.WORLD.addBody(current.BODY);

        reference = current;
        current = BLOCKS.get(101);
        current.set(Block.Types.WSB_1x8, false);
        current.BODY.transform(reference.placeAfter(current), BLOCKS.get(98).stack(current));
        GameState.WORLD.addBody(current.BODY);
        //</editor-fold>

        // <editor-fold defaultstate="collapsed" desc="entity">
        Bird b;
        // BIRDS.get(0) is the first red bird made in createItems. Its x is read from block 24's
        // body position, so this step depends on block 24 having been transformed earlier in this
        // method.
        b = BIRDS.get(0);
        // Every entity is stacked on its support by its RADIUS. Only the x offset
        // from the support's body position varies between them.
        b.BODY.transform(BLOCKS.get(24).BODY.position.x + 1, BLOCKS.get(24).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        // The second red bird sits over block 47. Birds 2 to 5, the blue ones, follow over blocks
        // 53, 40, 70 and 84.
        b = BIRDS.get(1);
        b.BODY.transform(BLOCKS.get(47).BODY.position.x, BLOCKS.get(47).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        b = BIRDS.get(2);
        b.BODY.transform(BLOCKS.get(53).BODY.position.x + 0.3f, BLOCKS.get(53).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        b = BIRDS.get(3);
        b.BODY.transform(BLOCKS.get(40).BODY.position.x, BLOCKS.get(40).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        b = BIRDS.get(4);
        b.BODY.transform(BLOCKS.get(70).BODY.position.x, BLOCKS.get(70).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        b = BIRDS.get(5);
        b.BODY.transform(BLOCKS.get(84).BODY.position.x, BLOCKS.get(84).stack(b.RADIUS));
        GameState.WORLD.addBody(b.BODY);

        Egg e;
        // Eggs take x from their support's body position plus an offset: +1.8 over block 14, +1
        // over plane 1, -0.5 over block 71, -0.8 over block 65, and no offset over block 81.
        e = EGGS.get(0);
        e.BODY.transform(BLOCKS.get(14).BODY.position.x + 1.8f, BLOCKS.get(14).stack(e.RADIUS));
        GameState.WORLD.addBody(e.BODY);

        e = EGGS.get(1);
        e.BODY.transform(BLOCKS.get(1).BODY.position.x + 1f, BLOCKS.get(1).stack(e.RADIUS));
        GameState.WORLD.addBody(e.BODY);

        e = EGGS.get(2);
        e.BODY.transform(BLOCKS.get(71).BODY.position.x - 0.5f, BLOCKS.get(71).stack(e.RADIUS));
        GameState.WORLD.addBody(e.BODY);

        e = EGGS.get(3);
        e.BODY.transform(BLOCKS.get(65).BODY.position.x - 0.8f, BLOCKS.get(65).stack(e.RADIUS));
        GameState.WORLD.addBody(e.BODY);

        e = EGGS.get(4);
        e.BODY.transform(BLOCKS.get(81).BODY.position.x, BLOCKS.get(81).stack(e.RADIUS));
        GameState.WORLD.addBody(e.BODY);

        Pig p;
        p = PIGS.get(0);
        // Pigs use fixed x values rather than a block, spaced 1.5 apart from -12 to -16.5, and all
        // stack on GROUND.
        p.BODY.transform(-12f, Level.GROUND.stack(p.RADIUS));
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(1);
        p.BODY.transform(-13.5f, Level.GROUND.stack(p.RADIUS));
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(2);
        p.BODY.transform(-15f, Level.GROUND.stack(p.RADIUS));
        GameState.WORLD.addBody(p.BODY);

        p = PIGS.get(3);
        p.BODY.transform(-16.5f, Level.GROUND.stack(p.RADIUS));
        GameState.WORLD.addBody(p.BODY);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="camera">
        camera.configureWideView(-20f, 20f, x0 + 10f * BSIDE, -10f);
        // The wide view uses constants except for x0 + 10 * BSIDE = 36.8. The detail view spans x
        // from 10.48 to 31.12, and its second argument, offset + 21.84, follows the renderer's
        // denormY; its last argument is a constant -9.
        camera.configureDetailView(x1 - 1f, y1 + 17f * w + 2f * BSIDE + 4f, x2 + 1f, -9f);
        // </editor-fold>
    }
}
