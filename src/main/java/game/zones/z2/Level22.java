/*
 * Builds one fixed level. createItems allocates the camera, background image paths, colours, the
 * slingshot and the pooled blocks, eggs, birds and pigs. buildLevel then shapes and positions
 * those objects and adds each body to GameState.WORLD, so it depends on createItems having run
 * first: it reads the shared BLOCKS, BIRDS, EGGS and PIGS lists by index, along with the slingshot
 * position. Blocks are laid out in index order. Each takes its x from a neighbour's placeBefore or
 * placeAfter plus a fixed offset, and its y from stack on the block beneath, so later blocks
 * depend on earlier ones. Birds, eggs and pigs are then set on chosen blocks, and the two camera
 * views are configured last.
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

/**
 * Unchecked warnings are silenced for the whole class.
 */
@SuppressWarnings(value = "unchecked")
public class Level22 extends Level
{
    /**
     * Fills this level's lists before buildLevel runs. buildLevel reads BLOCKS indices 0 to
     * 71, BIRDS 0 to 8, EGGS 0 to 3 and PIGS 0 to 3 by position, so each loop count here must be
     * at least that large or the build throws IndexOutOfBoundsException.
     */
    @Override
    public void createItems()
    {
        // The camera must exist before buildLevel runs, because buildLevel finishes by calling
        // configureWideView and configureDetailView on this instance.
        this.camera = new Camera();
        
        // Both arrays hold three float components and are stored into inherited fields below. Java
        // assigns the array reference, so any later change to these elements shows through the
        // fields.
        final float[] clearColor = {0.9411F, 0.8823F, 0.545F};
        final float[] groundBaseColor = {0.1843F, 0.0941F, 0.0549F};
        
        this.groundBaseColor = groundBaseColor;
        
        // This level's own background images.
        ground = "game/images/levels/ground_03.png";
        paralax1 = "game/images/levels/paralax_04_03.png";
        paralax2 = "game/images/levels/paralax_03_01.png";
        paralax3 = "game/images/levels/skie_02.png";
        sky = "game/images/levels/skie_05.png";
        
        this.clearColor = clearColor;
        
        // The slingshot is created at (-11, 7, 0). buildLevel anchors the overfly box on
        // slingshot.X, so moving the slingshot moves that box with it.
        this.slingshot = new Slingshot(-11.0F, 7.0F, 0.0F);
        
        // All 72 blocks start as default Block instances. Their shape comes later in buildLevel,
        // from either a Block.Types value or a custom vertex array passed to set.
        for(int i = 0;i < 72;i++)
        {
            Block block = new Block();
            BLOCKS.add(block);
        }
        
        for(int i = 0;i < 4;i++)
        {
            // Names are built from the runtime class's simple name plus a one-based index, giving
            // "Level22.egg_1" through "Level22.egg_4" here. A subclass would change the prefix,
            // because getClass() is used rather than a literal.
            Egg egg = new Egg(this.getClass().getSimpleName() + ".egg_" + (i + 1),this);
            
            egg.setColor(1.0F, 1.0F, 1.0F);
            
            EGGS.add(egg);
        }
        
        // All nine birds get the same colour and type, and buildLevel places each of them, BIRDS 0
        // to 8, on a block.
        for(int i = 0;i< 9;i++)
        {
            Bird bird = new StandardBird(this);
            
            bird.setColor(0.95F, 0.0F, 0.0F);
            bird.set(Bird.Types.BIRD_RED);
            
            BIRDS.add(bird);
        }
        
        // The four pigs share one colour. buildLevel sets all of them on block 0 at fixed x
        // values.
        for(int i = 0;i< 4;i++)
        {
            Pig pig = new Pig();
            
            pig.setColor(0.42F, 0.88F, 0.28F);
            
            PIGS.add(pig);
        }
    }
    
    /**
     * Every section follows one pattern. cs is the block being placed, and bs is a reference block
     * whose placeBefore or placeAfter gives x and whose stack gives y. The body is then
     * transformed and added to the world. Because later sections call these methods on blocks
     * placed earlier, moving a section ahead of a block it refers to would make it read a block
     * that has not yet been positioned.
     */
    @Override
    protected void buildLevel()
    {
        // The overfly corners are offset from the slingshot: x runs from X + 10 to X + 42 (32
        // units wide), and y runs from 20 at the top-left corner down to 13 at the bottom-right.
        // For example, with X at -11 the box spans x -1 to 31.
        final MathUtils.Vec2 tlc = new MathUtils.Vec2(this.slingshot.X + 10.0F, 20.0F);
        final MathUtils.Vec2 brc = new MathUtils.Vec2(this.slingshot.X + 42.0F, 13.0F);
        
        this.setOverfly(tlc, brc);
        
        // The renderer is used only once, through denormY(-1), to derive y0. That value feeds the
        // detail camera view alone.
        final Renderer r = Window.instance.RENDERER;
        
        // With h = 4, w = h * 0.125 = 0.5. w, h, x0, x1, x2, y0 and y1 are used only by the camera
        // calls at the end, not by any block placement.
        final float h = 4.0F;
        final float w = h * 0.125F;
        
        final float x0 = -3.2F;
        
        // Worked values: x1 = -3.2 + 12 + 2.68 = 11.48, and x2 = 11.48 + 24 - 5.36 = 30.12.
        final float x1 = x0 + 3.0F * h + h * 0.67F;
        final float x2 = x1 + 6.0F * h - 2.0F * h * 0.67F;
        
        // y0 is the denormalised y of -1 plus 4.625. y1 then reduces to y0 + h * 0.335, which is
        // y0 + 1.34.
        final float y0 = (float)(r.denormY(-1.0F) + 4.5 + 0.125);
        final float y1 = y0 - h * 0.67F * 0.5F + h * 0.67F;
        
        float[] geom;
        
        // bs is often reassigned between computing x and computing y, so a block can line up
        // beside one block while resting on another. A line reading "bs = cs" chains to the block
        // placed just before.
        Block cs = null;
        Block bs = null;
        
        float x;
        float y;
        
        // 0
        
        geom = new float[]{0.0F, 0.0F, 15.0F, 0.0F, 17.0F, 2.0F, 15.0F, 4.0F, 0.0F, 4.0F};
        
        cs = BLOCKS.get(0);
        // Block 0 uses a custom five-vertex outline, 17 wide and 4 tall, whose right end comes to
        // a point at (17, 2). Blocks 1, 2 and 53 also use custom outlines, passed with the same
        // Float.MAX_VALUE and 0.8 arguments.
        cs.set(geom, Float.MAX_VALUE, 0.8F);
        x = -15.0F;
        y = 3.0F;
        // Block 0 is the only block placed at absolute coordinates (-15, 3). All four pigs are
        // later stacked on it.
        cs.BODY.transform(x, y);
        // Each body is added to the world only after its transform, so it enters the simulation
        // already in place.
        GameState.WORLD.addBody(cs.BODY);
        
        // 1
        
        geom = new float[]{0.0F, 0.0F, 30.0F, 0.0F, 30.0F, 2.0F, 4.0F, 2.0F};
        
        bs = BLOCKS.get(0);
        cs = BLOCKS.get(1);
        // Block 1's bottom edge runs from 0 to 30 while its top edge starts at x 4, which gives
        // the left face a slope. Its x follows block 0, but its y comes from Level.GROUND rather
        // than from block 0.
        cs.set(geom, Float.MAX_VALUE, 0.8F);
        x = bs.placeAfter(cs);
        bs = Level.GROUND;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 2
        
        geom = new float[]{0.0F, 0.0F, 7.0F, 0.0F, 7.0F, 1.0F, 0.0F, 1.0F};
        
        bs = cs;
        cs = BLOCKS.get(2);
        cs.set(geom, Float.MAX_VALUE, 0.8F);
        // Block 2 is a 7 by 1 slab placed 0.7 past block 1. Its height is raised by 4 * 0.25 = 1.0
        // above what stacking on GROUND returns.
        x = bs.placeAfter(cs) + 0.7F;
        bs = Level.GROUND;
        y = bs.stack(cs) + 4.0F * 0.25F;
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 3
        
        bs = BLOCKS.get(1);
        cs = BLOCKS.get(3);
        // The preceding line sets bs to block 1, which serves as the floor for blocks 3, 4, 6, 13,
        // 14, 15 and 38, and for birds 2 and 3.
        cs.set(Block.Types.RSB_1x8, true);
        x = bs.placeBefore(cs) + 15.0F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 4
        
        bs = cs;
        cs = BLOCKS.get(4);
        cs.set(Block.Types.RSB_1x8, true);
        x = bs.placeBefore(cs) + 1.5F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 5
        
        bs = BLOCKS.get(3);
        cs = BLOCKS.get(5);
        cs.set(Block.Types.RSB_1x4, false);
        // Block 5 sits on block 3, 1.0 left of placeAfter, and egg 1 rests on it.
        x = bs.placeAfter(cs) - 1.0F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 6
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(6);
        // Blocks 6 to 11 form a column. Each takes x from block 4's placeAfter plus 0.2, and each
        // stacks on the one before: 6 on 1, 7 on 6, and so on up to 11 on 10.
        cs.set(Block.Types.RSB_1x1, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 7
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(7);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(6);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 8
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(8);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(7);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 9
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(9);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(8);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 10
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(10);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(9);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 11
        
        bs = BLOCKS.get(4);
        cs = BLOCKS.get(11);
        cs.set(Block.Types.RSB_1x1, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(10);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 12
        
        bs = cs;
        cs = BLOCKS.get(12);
        // Block 12 takes both its x and its y from block 11 through "bs = cs". It becomes the base
        // for blocks 26 and 27.
        cs.set(Block.Types.RSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 13
        
        bs = BLOCKS.get(6);
        cs = BLOCKS.get(13);
        // Blocks 13 to 15 stand on block 1 in a row. Their gaps from the previous block are 0.2,
        // 3.2 and 3.3.
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 14
        
        bs = cs;
        cs = BLOCKS.get(14);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 3.2F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 15
        
        bs = cs;
        cs = BLOCKS.get(15);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 3.3F;
        bs = BLOCKS.get(1);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 16
        
        bs = BLOCKS.get(14);
        cs = BLOCKS.get(16);
        cs.set(Block.Types.RSB_1x2, true);
        // Block 16 lines up with block 14 plus 3.3 but rests on block 15, so its height follows
        // block 15.
        x = bs.placeAfter(cs) + 3.3F;
        bs = BLOCKS.get(15);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 17
        
        bs = BLOCKS.get(13);
        cs = BLOCKS.get(17);
        // Block 17 rests on block 13. Block 18 follows it directly with no offset and rests on
        // block 16. Birds 2 to 5 take their x from these two blocks.
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 18
        
        bs = cs;
        cs = BLOCKS.get(18);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs);
        bs = BLOCKS.get(16);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 19
        
        bs = BLOCKS.get(10);
        cs = BLOCKS.get(19);
        // Blocks 19 to 23 repeat the row pattern one level higher. 19 and 20 rest on block 17, 21
        // and 22 rest on block 18, and 23 stacks on 22.
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(17);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 20
        
        bs = cs;
        cs = BLOCKS.get(20);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 3.0F;
        bs = BLOCKS.get(17);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 21
        
        bs = cs;
        cs = BLOCKS.get(21);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 0.1F;
        bs = BLOCKS.get(18);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 22
        
        bs = cs;
        cs = BLOCKS.get(22);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 2.9F;
        bs = BLOCKS.get(18);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 23
        
        bs = BLOCKS.get(21);
        cs = BLOCKS.get(23);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 2.9F;
        bs = BLOCKS.get(22);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 24
        
        bs = BLOCKS.get(19);
        cs = BLOCKS.get(24);
        // Block 24 caps block 19, and block 25, placed right after it, rests on block 23.
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 25
        
        bs = cs;
        cs = BLOCKS.get(25);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs);
        bs = BLOCKS.get(23);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 26
        
        bs = BLOCKS.get(11);
        cs = BLOCKS.get(26);
        // Blocks 26 to 36 build a tower on block 12: 26 and 27 on 12, 28 on 26, 29 and 30 on 28,
        // 31 on 29, 32 and 33 on 31, 34 on 32, and 35 and 36 on 34.
        cs.set(Block.Types.RSB_2x4, true);
        x = bs.placeAfter(cs);
        bs = BLOCKS.get(12);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 27
        
        bs = cs;
        cs = BLOCKS.get(27);
        cs.set(Block.Types.RSB_2x4, true);
        x = bs.placeAfter(cs) + 1.0F;
        bs = BLOCKS.get(12);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 28
        
        bs = BLOCKS.get(26);
        cs = BLOCKS.get(28);
        cs.set(Block.Types.RSB_1x8, false);
        x = bs.placeAfter(cs) - 1.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 29
        
        bs = BLOCKS.get(26);
        cs = BLOCKS.get(29);
        cs.set(Block.Types.RSB_2x4, true);
        x = bs.placeAfter(cs) - 1.0F;
        bs = BLOCKS.get(28);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 30
        
        bs = cs;
        cs = BLOCKS.get(30);
        cs.set(Block.Types.RSB_2x4, true);
        x = bs.placeAfter(cs) + 1.0F;
        bs = BLOCKS.get(28);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 31
        
        bs = BLOCKS.get(29);
        cs = BLOCKS.get(31);
        cs.set(Block.Types.RSB_1x8, false);
        x = bs.placeAfter(cs) - 1.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 32
        
        bs = BLOCKS.get(29);
        cs = BLOCKS.get(32);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) - 1.0F;
        bs = BLOCKS.get(31);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 33
        
        bs = cs;
        cs = BLOCKS.get(33);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 2.0F;
        bs = BLOCKS.get(31);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 34
        
        bs = BLOCKS.get(32);
        cs = BLOCKS.get(34);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 1.0F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 35
        
        bs = BLOCKS.get(32);
        cs = BLOCKS.get(35);
        cs.set(Block.Types.RSB_1x1, true);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(34);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 36
        
        bs = BLOCKS.get(33);
        cs = BLOCKS.get(36);
        cs.set(Block.Types.RSB_1x1, true);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(34);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 37
        
        bs = BLOCKS.get(23);
        cs = BLOCKS.get(37);
        // Block 37 lines up with block 23 minus 1.0 and rests on block 25.
        cs.set(Block.Types.RSB_2x2, true);
        x = bs.placeAfter(cs) - 1.0F;
        bs = BLOCKS.get(25);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 38
        
        bs = BLOCKS.get(1);
        cs = BLOCKS.get(38);
        cs.set(Block.Types.RSB_1x2, true);
        // Blocks 38 and 39 share the same x, block 1's placeAfter minus 1.5. 38 rests on block 1
        // and 39 stacks on 38.
        x = bs.placeAfter(cs) - 1.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 39
        
        bs = BLOCKS.get(1);
        cs = BLOCKS.get(39);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) - 1.5F;
        bs = BLOCKS.get(38);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 40
        
        bs = cs;
        cs = BLOCKS.get(40);
        cs.set(Block.Types.RSB_1x4, true);
        // Blocks 40 to 43 all rest on block 2, with gaps alternating between 3.0 and 0.2. Block 43
        // is the RSB_1x10, and it later serves as the base for block 54.
        x = bs.placeAfter(cs) + 3.0F;
        bs = BLOCKS.get(2);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 41
        
        bs = cs;
        cs = BLOCKS.get(41);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(2);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 42
        
        bs = cs;
        cs = BLOCKS.get(42);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 3.0F;
        bs = BLOCKS.get(2);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        // 43
        
        bs = cs;
        cs = BLOCKS.get(43);
        cs.set(Block.Types.RSB_1x10, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(2);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 44
        
        bs = BLOCKS.get(39);
        cs = BLOCKS.get(44);
        // Block 44 caps block 39, and block 45 caps block 41. Birds 6, 8 and 9 take their
        // positions from these two.
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 45
        
        bs = BLOCKS.get(41);
        cs = BLOCKS.get(45);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 46
        
        bs = BLOCKS.get(44);
        cs = BLOCKS.get(46);
        cs.set(Block.Types.RSB_1x2, true);
        // Block 46 is placed with placeBefore on block 44 plus 0.5 and rests on 44. Block 47
        // repeats that x and stacks on 46.
        x = bs.placeBefore(cs) + 0.5F;
        bs = BLOCKS.get(44);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 47
        
        bs = BLOCKS.get(44);
        cs = BLOCKS.get(47);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) + 0.5F;
        bs = BLOCKS.get(46);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 48
        
        bs = cs;
        cs = BLOCKS.get(48);
        cs.set(Block.Types.RSB_1x4, true);
        // Blocks 48 to 50 continue the row: 48 rests on 44, while 49 and 50 rest on 45.
        x = bs.placeAfter(cs) + 3.0F;
        bs = BLOCKS.get(44);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 49
        
        bs = cs;
        cs = BLOCKS.get(49);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(45);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 50
        
        bs = cs;
        cs = BLOCKS.get(50);
        cs.set(Block.Types.RSB_1x4, true);
        x = bs.placeAfter(cs) + 3.0F;
        bs = BLOCKS.get(45);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 51
        
        bs = BLOCKS.get(47);
        cs = BLOCKS.get(51);
        cs.set(Block.Types.GSB_1x8, false);
        // Block 51 caps block 47, and block 52 caps block 49. Both are shifted 0.5 left of
        // placeAfter.
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 52
        
        bs = BLOCKS.get(49);
        cs = BLOCKS.get(52);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 0.5F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 53
        
        geom = new float[]{0.0F, 0.0F, 4.0F, 0.0F, 4.0F, 0.8F, 0.0F, 0.8F};
        
        bs = BLOCKS.get(51);
        cs = BLOCKS.get(53);
        // Block 53 is a custom 4 by 0.8 slab placed 0.2 past block 51. It sits 0.2 higher than
        // stacking on block 52 returns, and egg 2 takes its height from it.
        cs.set(geom, Float.MAX_VALUE, 0.8F);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(52);
        y = bs.stack(cs) + 0.2F;
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 54
        
        bs = BLOCKS.get(53);
        cs = BLOCKS.get(54);
        cs.set(Block.Types.RSB_1x2, true);
        // Blocks 54 to 56 share block 53's placeAfter plus 0.2 for x. Block 54 rests on block 43,
        // and 55 and 56 stack above it.
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(43);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 55
        
        bs = BLOCKS.get(53);
        cs = BLOCKS.get(55);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(54);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 56
        
        bs = BLOCKS.get(53);
        cs = BLOCKS.get(56);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) + 0.2F;
        bs = BLOCKS.get(55);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 57
        
        bs = cs;
        cs = BLOCKS.get(57);
        cs.set(Block.Types.RSB_1x2, true);
        // The trio 57, 58, 59 repeats twice more, as 62, 63, 64 and 67, 68, 69. Two 1x2 blocks go
        // 2.0 before their reference, and a GSB_1x8 on top is shifted 1.3 left of placeAfter.
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(53);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 58
        
        bs = BLOCKS.get(56);
        cs = BLOCKS.get(58);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(57);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 59
        
        bs = cs;
        cs = BLOCKS.get(59);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 1.3F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 60
        
        bs = BLOCKS.get(56);
        cs = BLOCKS.get(60);
        cs.set(Block.Types.RSB_1x2, true);
        // Blocks 60 and 61 line up with block 56 minus 0.5 and rest on block 59. Blocks 65 and 66
        // do the same from block 61 onto block 64.
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(59);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 61
        
        bs = BLOCKS.get(56);
        cs = BLOCKS.get(61);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(60);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 62
        
        bs = cs;
        cs = BLOCKS.get(62);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(59);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 63
        
        bs = BLOCKS.get(61);
        cs = BLOCKS.get(63);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(62);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 64
        
        bs = cs;
        cs = BLOCKS.get(64);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 1.3F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 65
        
        bs = BLOCKS.get(61);
        cs = BLOCKS.get(65);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(64);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 66
        
        bs = BLOCKS.get(61);
        cs = BLOCKS.get(66);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(65);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 67
        
        bs = cs;
        cs = BLOCKS.get(67);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(64);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 68
        
        bs = BLOCKS.get(66);
        cs = BLOCKS.get(68);
        cs.set(Block.Types.RSB_1x2, true);
        x = bs.placeBefore(cs) - 2.0F;
        bs = BLOCKS.get(67);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 69
        
        bs = cs;
        cs = BLOCKS.get(69);
        cs.set(Block.Types.GSB_1x8, false);
        x = bs.placeAfter(cs) - 1.3F;
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 70
        
        bs = BLOCKS.get(68);
        cs = BLOCKS.get(70);
        // The final two RSB_1x1 blocks, 70 and 71, rest on block 69. 70 lines up after block 68,
        // and 71 lines up before block 66.
        cs.set(Block.Types.RSB_1x1, false);
        x = bs.placeAfter(cs) - 0.5F;
        bs = BLOCKS.get(69);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // 71
        
        bs = BLOCKS.get(66);
        cs = BLOCKS.get(71);
        cs.set(Block.Types.RSB_1x1, false);
        x = bs.placeBefore(cs) + 0.5F;
        bs = BLOCKS.get(69);
        y = bs.stack(cs);
        cs.BODY.transform(x, y);
        GameState.WORLD.addBody(cs.BODY);
        
        // BIRD 1
        
        bs = BLOCKS.get(31);
        Bird b = BIRDS.get(0);
        // Birds centre on a block's body position and are stacked on bs by their own RADIUS.
        x = bs.BODY.position.x;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 2
        
        bs = BLOCKS.get(17);
        b = BIRDS.get(1);
        // Bird 2 takes its x from block 17 but is stacked on block 1, so its height follows block
        // 1. Bird 3 does the same with block 18.
        x = bs.BODY.position.x;
        bs = BLOCKS.get(1);
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 3
        
        bs = BLOCKS.get(18);
        b = BIRDS.get(2);
        x = bs.BODY.position.x;
        bs = BLOCKS.get(1);
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 4
        
        bs = BLOCKS.get(17);
        b = BIRDS.get(3);
        // Birds 4 and 5 take both their x and their height from blocks 17 and 18 respectively.
        x = bs.BODY.position.x;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 5
        
        bs = BLOCKS.get(18);
        b = BIRDS.get(4);
        x = bs.BODY.position.x;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 6
        
        bs = BLOCKS.get(44);
        b = BIRDS.get(5);
        // Bird 6 is 0.46 right of block 44's centre but stacked on block 2. Bird 7 is 0.5 right of
        // block 2 and rests on it.
        x = bs.BODY.position.x + 0.46F;
        bs = BLOCKS.get(2);
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 7
        
        bs = BLOCKS.get(2);
        b = BIRDS.get(6);
        x = bs.BODY.position.x + 0.5F;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 8
        
        bs = BLOCKS.get(44);
        b = BIRDS.get(7);
        x = bs.BODY.position.x;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // BIRD 9
        
        bs = BLOCKS.get(45);
        b = BIRDS.get(8);
        x = bs.BODY.position.x;
        y = bs.stack(b.RADIUS);
        b.BODY.transform(x, y);
        GameState.WORLD.addBody(b.BODY);
        
        // EGG 1
        
        bs = BLOCKS.get(5);
        Egg e = EGGS.get(0);
        x = bs.BODY.position.x;
        y = bs.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);
        
        // EGG 2
        
        bs = BLOCKS.get(53);
        e = EGGS.get(1);
        // Here cs still refers to block 71, the last block set. This x therefore comes from block
        // 53's placeAfter applied to block 71, minus 2.82.
        x = bs.placeAfter(cs) - 0.42F - 2.4F;
        y = bs.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);
        
        // EGG 3
        
        bs = BLOCKS.get(59);
        e = EGGS.get(2);
        // Eggs 3 and 4 sit 0.3 right of the centres of blocks 59 and 64, each stacked on its own
        // block.
        x = bs.BODY.position.x + 0.3F;
        y = bs.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);
        
        // EGG 4
        
        bs = BLOCKS.get(64);
        e = EGGS.get(3);
        x = bs.BODY.position.x + 0.3F;
        y = bs.stack(e.RADIUS);
        e.BODY.transform(x, y);
        GameState.WORLD.addBody(e.BODY);
        
        // PIG 1
        
        Pig p = PIGS.get(0);
        // The four pigs sit at x -15, -16, -17 and -18, one unit apart, all stacked on block 0,
        // which was placed at x -15.
        x = -15.0F;
        bs = BLOCKS.get(0);
        y = bs.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);
        
        // PIG 2
        
        p = PIGS.get(1);
        x = -16.0F;
        bs = BLOCKS.get(0);
        y = bs.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);
        
        // PIG 3
        
        p = PIGS.get(2);
        x = -17.0F;
        bs = BLOCKS.get(0);
        y = bs.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);
        
        // PIG 4
        
        p = PIGS.get(3);
        x = -18.0F;
        bs = BLOCKS.get(0);
        y = bs.stack(p.RADIUS);
        p.BODY.transform(x, y);
        GameState.WORLD.addBody(p.BODY);
        
        // CAMERA
        
        this.camera.configureWideView(-20.0F, 20.0F, x0 + 9.0F * h, -10.0F);
        // Worked values: x1 + 3 = 14.48, x2 + 1 = 31.12, and y1 + 8w + 2h + 4 = y1 + 16, which is
        // y0 + 17.34.
        this.camera.configureDetailView(x1 + 3.0F, y1 + 8.0F * w + 2.0F * h + 4.0F, x2 + 1.0F, -9.0F);
    }
}
