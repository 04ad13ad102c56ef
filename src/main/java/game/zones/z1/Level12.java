/*
 * Sets up one level in two phases: createItems fills the inherited block, egg, bird and pig lists
 * and sets the colours, camera and slingshot, and buildLevel then takes those items out by index
 * and places them. buildLevel reads BLOCKS.get(0) to get(29), four birds, three eggs and four
 * pigs, so createItems must run first and fill at least that many. Each body's x comes from
 * slingshot.X, a fixed value or a neighbour's placeAfter/placeBefore, and its y from stack on
 * whatever supports it. Each body is then moved with BODY.transform and added to GameState.WORLD.
 * The method ends by setting a wide and a detail camera view.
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
 * The level is built from two ground-standing structures: a narrow tower at slingshot.X + 20 and a
 * wide slab at slingshot.X + 35 that carries three columns and an upper frame. The pigs stand on
 * the ground to the left of the slingshot.
 */
public class Level12 extends Level
{
    /**
     * Allocates every object buildLevel will use but positions none of them. The counts here are
     * the upper bound for the indices buildLevel reads.
     */
    @Override
    public void createItems()
    {
        camera = new Camera();

        // RGB components between 0 and 1, stored in the inherited clearColor field below.
        final float[] clearColor = new float[]{ 0.58f, 0.8f, 0.87f };

        // a dark sea blue
        final float[] groundBaseColor = new float[]{ 0.0391f, 0.074f, 0.223f };

        this.groundBaseColor = groundBaseColor;
        this.clearColor = clearColor;


        // The slingshot's X is the horizontal origin for both structures and for the overfly
        // rectangle in buildLevel.
        slingshot = new Slingshot(-9.0f, -3.33f, 0.0f);


        // Exactly 30 blocks, matching BLOCKS indices 0 to 29 used in buildLevel. Their shapes are
        // assigned later by set.
        for (int i = 0; i < 30; i++)
            BLOCKS.add(new Block());


        for (int i = 0; i < 3; i++)
        {
            // Each egg gets a name built from the class's simple name plus a 1-based suffix, so
            // the three names here end in egg_1, egg_2 and egg_3.
            final Egg egg = new Egg(this.getClass().getSimpleName() + ".egg_" + (i + 1), this);
            egg.setColor(1.0f, 1.0f, 1.0f);
            EGGS.add(egg);
        }


        // All four birds get the same red colour and BIRD_RED type. buildLevel places them on the
        // slab structure rather than at the slingshot.
        for (int i = 0; i < 4; i++)
        {
            final StandardBird b = new StandardBird(this);
            b.setColor(0.95f, 0.0f, 0.0f);
            b.set(Bird.Types.BIRD_RED);
            BIRDS.add(b);
        }


        // Four green pigs, placed on the ground at x = -12 to -16.5 by buildLevel.
        for (int i = 0; i < 4; i++)
        {
            final Pig p = new Pig();
            p.setColor(0.42f, 0.88f, 0.28f);
            PIGS.add(p);
        }

    }


    /**
     * Order matters throughout this method: placeAfter, placeBefore, stack and BODY.position.x
     * read the current position of blocks placed earlier. Moving a block's code below a block that
     * uses it would measure from an unplaced body.
     */
    @Override
    protected void buildLevel()
    {
        // The two corners span x from slingshot.X + 22 to + 41 and y from 20 down to 13, covering
        // the region above the slab structure.
        final MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 22.0f, 20.0f);
        final MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 41.0f, 13.0f);
        setOverfly(tlc, brc);


        // Used only to turn the bottom edge, normalized y = -1, into world units for y0.
        final Renderer renderer = Window.instance.RENDERER;

        // These scales and x0..x2, y0, y1 feed only the two camera calls at the end. The wide
        // view's third argument is x0 + 10 * 4 = 36.8. The detail view gets x1 + 3 = 14.48 and x2
        // + 1 = 31.12.
        final float width_scale = 0.5f; // divide by 2
        final float height_scale = 4.0f;


        final float x0 = -3.2f;
        final float x1 = x0 + 3.0f * height_scale + height_scale * 0.67f;
        // With height_scale 4 and x0 -3.2: x1 = -3.2 + 12 + 2.68 = 11.48, and x2
        // = 11.48 + 24 - 5.36 = 30.12.
        final float x2 = x1 + 6.0f * height_scale - 2.0f * height_scale * 0.67f;

        // y0 is measured up from the bottom edge, the renderer's denormalized y for -1, so it
        // changes with the window and not only with the level data.
        final float y0 = (float) (renderer.denormY(-1.0f) + 4.5 + 0.125);
        // With height_scale 4 and width_scale 0.5, y1 = y0 - 1.34 + 2.68 = y0 + 1.34. The detail
        // view's second argument adds 2.5 + 8 + 4, giving y0 + 15.84.
        final float y1 = y0 - height_scale * 0.67f * width_scale + height_scale * 0.67f;


        Block base = null;
        Block top = null;




        // base platform
        float[] arr = new float[]{ 0.5f, 0.0f, 3.5f, 0.0f, 2.6599998f, 2.01f, 1.34f, 2.01f, };
        // The first stack starts on GROUND. Each later block in this tower stacks on the one
        // before by shifting top into base.
        base = GROUND;
        top = BLOCKS.get(0);

        // The polygon is a trapezoid 3 wide at its base (0.5 to 3.5) and about 1.32 wide at its
        // top (1.34 to 2.66), 2.01 high.
        top.set(arr, Float.MAX_VALUE, 0.8f);

        // Every block in this tower shares x = slingshot.X + 20, so the four WSB_2x4 blocks form
        // one vertical column on the trapezoid.
        float x = slingshot.X + 20.0f;
        float y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);








        base = top;
        top = BLOCKS.get(1);

        top.set(Block.Types.WSB_2x4, true);

        x = slingshot.X + 20.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);





        base = top;
        top = BLOCKS.get(2);

        top.set(Block.Types.WSB_2x4, true);

        x = slingshot.X + 20.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);












        base = top;
        top = BLOCKS.get(3);

        top.set(Block.Types.WSB_2x4, true);

        x = slingshot.X + 20.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        base = top;
        top = BLOCKS.get(4);

        top.set(Block.Types.WSB_2x4, true);

        x = slingshot.X + 20.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        ///////////////////////////////////////////////////////////////////////////////




        // base platform
        arr = new float[]{ 0.0f, 0.0f, 15.0f, 0.0f, 15.0f, 3.0f, 0.0f, 3.0f };
        // Second structure: a 15 by 3 rectangular slab on the ground, whose x is 15 greater than
        // the tower's.
        base = GROUND;
        top = BLOCKS.get(5);

        top.set(arr, Float.MAX_VALUE, 0.8f);

        x = slingshot.X + 35.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);







        // Blocks 6 to 9 form the first column, stacked one on another at slingshot.X + 29,
        // starting on the slab.
        base = top;
        top = BLOCKS.get(6);

        top.set(Block.Types.RSB_2x4, false);

        x = slingshot.X + 29.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);






        base = top;
        top = BLOCKS.get(7);

        top.set(Block.Types.RSB_2x4, false);

        x = slingshot.X + 29.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);












        base = top;
        top = BLOCKS.get(8);

        top.set(Block.Types.RSB_2x4, false);

        x = slingshot.X + 29.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        base = top;
        top = BLOCKS.get(9);

        top.set(Block.Types.RSB_2x4, false);

        x = slingshot.X + 29.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        ///////////////////////////////////////////////////////////////////////////////


        // row 2
        base = BLOCKS.get(6);
        top = BLOCKS.get(10);

        top.set(Block.Types.RSB_2x4, false);

        // The x spacing is taken from the first column's block at the same height, but the y comes
        // from stacking on the previous block of this new column. Blocks 10 to 13 therefore form a
        // second column 4 units beyond the first, row for row.
        x = base.placeAfter(top) + 4.0f;
        // Block 10 is the bottom of the second column, so it stacks on the slab. Blocks 11, 12 and
        // 13 each stack on the one before.
        base = BLOCKS.get(5);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 2
        base = BLOCKS.get(7);
        top = BLOCKS.get(11);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(10);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 2
        base = BLOCKS.get(8);
        top = BLOCKS.get(12);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(11);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 2
        base = BLOCKS.get(9);
        top = BLOCKS.get(13);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(12);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);



        // row 3
        base = BLOCKS.get(10);
        top = BLOCKS.get(14);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        // Third column, blocks 14 to 17: x is 4 beyond the matching second-column block, and the
        // bottom block again stacks on the slab (block 5).
        base = BLOCKS.get(5);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 3
        base = BLOCKS.get(11);
        top = BLOCKS.get(15);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(14);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 3
        base = BLOCKS.get(12);
        top = BLOCKS.get(16);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(15);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);


        // row 3
        base = BLOCKS.get(13);
        top = BLOCKS.get(17);

        top.set(Block.Types.RSB_2x4, false);

        x = base.placeAfter(top) + 4.0f;
        base = BLOCKS.get(16);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 3
        base = BLOCKS.get(9);
        top = BLOCKS.get(18);

        top.set(Block.Types.WSB_2x4, true);

        // Sits on top of the first column (block 9), shifted by +1 from block 9's placeBefore
        // position.
        x = base.placeBefore(top) + 1.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);



        // row 3
        base = BLOCKS.get(17);
        top = BLOCKS.get(19);

        top.set(Block.Types.WSB_2x4, true);

        // Mirrors block 18 on top of the third column (block 17): placeAfter shifted back by 1.
        x = base.placeAfter(top) - 1.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 3
        base = BLOCKS.get(13);
        top = BLOCKS.get(20);

        // Two GSB_1x10 blocks both rest on the middle column's top (block 13), one from its
        // placeBefore and one from its placeAfter side, each pulled 0.5 toward it.
        top.set(Block.Types.GSB_1x10, false);

        x = base.placeBefore(top) + 0.5f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);



        // row 3
        base = BLOCKS.get(13);
        top = BLOCKS.get(21);

        top.set(Block.Types.GSB_1x10, false);

        x = base.placeAfter(top) - 0.5f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 4
        base = BLOCKS.get(18);
        top = BLOCKS.get(22);

        // Blocks 22 and 23 stand on blocks 18 and 19, offset 1.5 inward, and later carry eggs 1
        // and 2.
        top.set(Block.Types.WSB_1x4, false);

        x = base.placeBefore(top) + 1.5f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 4
        base = BLOCKS.get(19);
        top = BLOCKS.get(23);

        top.set(Block.Types.WSB_1x4, false);

        x = base.placeAfter(top) - 1.5f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);





        // row 5
        base = BLOCKS.get(18);
        top = BLOCKS.get(24);

        top.set(Block.Types.WSB_2x4, true);

        // Row 5 runs left to right: each block's x is measured from the previous row-5 block (or
        // block 18 for the first) plus a gap. Blocks 24 and 25 stack on block 20, and blocks 26
        // and 27 on block 21.
        x = base.placeAfter(top) + 1.0f;
        base = BLOCKS.get(20);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 5
        base = BLOCKS.get(24);
        top = BLOCKS.get(25);

        top.set(Block.Types.WSB_2x4, true);

        x = base.placeAfter(top) + 2.0f;
        base = BLOCKS.get(20);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);





        // row 5
        base = BLOCKS.get(25);
        top = BLOCKS.get(26);

        top.set(Block.Types.WSB_2x4, true);

        x = base.placeAfter(top) + 2.0f;
        base = BLOCKS.get(21);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 5
        base = BLOCKS.get(26);
        top = BLOCKS.get(27);

        top.set(Block.Types.WSB_2x4, true);

        x = base.placeAfter(top) + 2.0f;
        base = BLOCKS.get(21);
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);





        // row 6
        base = BLOCKS.get(24);
        // Blocks 28 and 29 are WSB_1x8 pieces laid on blocks 24 and 26, placed 1 back from their
        // placeAfter positions.
        top = BLOCKS.get(28);

        top.set(Block.Types.WSB_1x8, false);

        x = base.placeAfter(top) - 1.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);




        // row 6
        base = BLOCKS.get(26);
        top = BLOCKS.get(29);

        top.set(Block.Types.WSB_1x8, false);

        x = base.placeAfter(top) - 1.0f;
        y = base.stack(top);
        top.BODY.transform(x, y);
        GameState.WORLD.addBody(top.BODY);







        // bird

        base = BLOCKS.get(10);
        Bird b = BIRDS.get(0);
        // The birds' x comes from placeAfter of a column block using top, which here still refers
        // to block 29. The y stacks the bird's radius on the slab, as for a round body.
        x = base.placeAfter(top) + 0.5f;
        base = BLOCKS.get(5);
        y = base.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        // bird

        base = BLOCKS.get(6);
        b = BIRDS.get(1);
        x = base.placeAfter(top) + 0.5f;
        base = BLOCKS.get(5);
        y = base.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);








        base = BLOCKS.get(20);
        b = BIRDS.get(2);
        // Birds 2 and 3 are centred on the long blocks 20 and 21, taking x straight from each
        // block's current body position.
        x = base.BODY.position.x;
        y = base.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);

        base = BLOCKS.get(21);
        b = BIRDS.get(3);
        x = base.BODY.position.x;
        y = base.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);








        // Eggs go on top of the first tower (block 4) and on blocks 22 and 23, each centred
        // horizontally on its support.
        base = BLOCKS.get(4);
        Egg e = EGGS.get(0);
        x = base.BODY.position.x;
        y = base.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);

        base = BLOCKS.get(22);
        e = EGGS.get(1);
        x = base.BODY.position.x;
        y = base.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);

        base = BLOCKS.get(23);
        e = EGGS.get(2);
        x = base.BODY.position.x;
        y = base.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);





        ///////////////////////////////////////////////////////////////////////////////



        base = GROUND;
        // Pigs stand on the ground 1.5 apart, at x = -12, -13.5, -15 and -16.5, which puts them
        // left of the slingshot.
        Pig p = PIGS.get(0);
        x = -12.0f;
        y = base.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);


        p = PIGS.get(1);
        x = -13.5f;
        y = base.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);


        p = PIGS.get(2);
        x = -15.0f;
        y = base.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);


        p = PIGS.get(3);
        x = -16.5f;
        y = base.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);





        // go big !
        camera.configureWideView(-20.0f, 20.0f, x0 + 10.0f * height_scale, -10.0f);

        // this is where we want to zoom and pan to...
        camera.configureDetailView(x1 + 3.0f, y1 + width_scale * 5.0f + 2.0f * height_scale + 4.0f, x2 + 1.0f, -9.0f);
    }
}
