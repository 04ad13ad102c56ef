/*
 * Builds one game level in two passes. createItems fills the inherited camera, image paths,
 * colours and slingshot, and fills the BLOCKS, EGGS, BIRDS and PIGS lists with new objects.
 * buildLevel then gives each object a position and adds its body to GameState.WORLD. Each block
 * after the first takes its x from placeAfter or placeBefore on an already placed reference block,
 * plus a hand-tuned offset, and its y from stack on the ground or block it rests on, so every
 * position depends on earlier ones. Birds, eggs and pigs are then set on chosen blocks, and the
 * camera views are configured last. buildLevel reads the slingshot and the lists that createItems
 * fills, so it relies on createItems having run first.
 */
package game.zones.z4;

import game.GameState;
import game.items.Bird;
import game.items.Birds.FastBird;
import game.items.Birds.SlowBird;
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
 * Everything here is data for one fixed layout: the counts added in createItems must cover every
 * index that buildLevel reads.
 */
public class Level44 extends Level
{
	/**
	 * Only creates and styles objects; nothing is positioned or added to the physics world here.
	 * The order in which objects are added fixes the list indices that buildLevel uses.
	 */
	@Override
	public void createItems()
	{			
		// A new Camera is assigned each time; buildLevel configures its two views at the very end.
		camera = new Camera();
	
		// Colours are RGB triples in the 0..1 range. skyc becomes clearColor and gndc becomes
		// groundBaseColor, and both fields receive the array objects themselves, not copies.
		final float[] skyc  = { 0.93720f, 0.84700f, 0.45090f };
		final float[] gndc  = { 0.24310f, 0.12150f, 0.08230f };

		groundBaseColor = gndc;
	
		// These are stored as resource path strings only; no image is loaded in this method.
		ground = "game/images/levels/ground_05.png";
		paralax1 = "game/images/levels/paralax_04_02.png";
		paralax2 = "game/images/levels/paralax_04_03.png";
		paralax3 = "game/images/levels/paralax_04_01.png";
		sky = "game/images/levels/skie_06.png";
		clearColor = skyc;
			
		// === Place and adjust the slingshot ===
		slingshot = new Slingshot(-11.0f, 5.5f, 0.0f);

		// === Create block pile ===
		for(int i=0; i<80; i++)
			BLOCKS.add(new Block());			

		// === create egg pile ====
		for(int i = 0; i < 5; i++)
		{
			// Names are the class simple name plus a 1-based suffix, so i = 0 gives
			// "Level44.egg_1" and the last egg gets "Level44.egg_5"; a subclass would get its own
			// simple name from getClass.
			Egg egg = new Egg(this.getClass().getSimpleName() + ".egg_" + (i+1), this);
			egg.setColor(1.0f, 1.0f, 1.0f);
			EGGS.add(egg);
		}
		
		// === create bird pile ====
		for(int i = 0; i < 2; i++)
		{
			// This loop adds exactly two FastBird objects, so they become BIRDS 0 and 1, the pair
			// that buildLevel places on block 49.
			FastBird bird = new FastBird(this);
			bird.setColor(0.03f, 0.36f, 0.95f);
			bird.set(Bird.Types.BIRD_BLUE);
			BIRDS.add(bird);
		}

		// === create bird pile ====
		for(int i = 2; i < 6; i++)
		{
			// The loop variable runs 2..5 only as a count of four. These SlowBird objects land at
			// BIRDS 2..5 only because the two FastBird objects were added first.
			SlowBird bird = new SlowBird(this);
			bird.setColor(0.95f, 0.95f, 0.0f);
			bird.set(Bird.Types.BIRD_YELLOW);
			BIRDS.add(bird);
		}

		// === create the pig pile ====
		for(int i = 0; i < 4; i++)
		{
			// All four pigs share one green colour; buildLevel places every one of them on block
			// 3.
			Pig pig = new Pig();
			pig.setColor(0.42f, 0.88f, 0.28f);
			PIGS.add(pig);
		}
	}

	/**
	 * The section banners count from 1, and step n always configures BLOCKS.get(n - 1), so banner
	 * 37 handles block 36. Each step reads bodies placed by earlier steps, so reordering steps
	 * changes the layout. Every body is transformed before it is added to the world.
	 */
	@Override
	protected void buildLevel()
	{
		// If slingshot.X holds the -11 passed in createItems, this point is (6, 20) and the next
		// is (22, 15). Both x values follow the slingshot, so moving the slingshot shifts this
		// region too.
		MathUtils.Vec2 tlc = new MathUtils.Vec2((slingshot.X + 17.0f), 20.0f);
		MathUtils.Vec2 brc = new MathUtils.Vec2((slingshot.X + 33.0f), 15.0f);

		setOverfly(tlc, brc);

		// The renderer is used only to compute y0, and y0 feeds only y1 for the detail camera
		// view.
		Renderer r = Window.instance.RENDERER;

		// 4.5 + 0.125 is double arithmetic, so 4.625 is added to the result of denormY(-1.0f) and
		// the sum is cast back to float.
		final float y0 = (float) (r.denormY(-1.0f) + 4.5 + 0.125);
		float x,y;

		// w, h, x0, x1, x2 and y1 are used only for the camera views at the end. For example, x1 =
		// -3.2 + 12 + 2.68 = 11.48, x2 = 11.48 + 24 - 5.36 = 30.12, and y1 = y0 + 1.34.
		final float w = 0.5f;
		final float h = 4.0f;
		final float x0 = -3.2f;
		final float x1 = x0 + 3*h + 0.67f*h;
		final float x2 = x1 + 6*h - 2*0.67f*h;
		final float y1 = y0 - 0.67f*h/2 + 0.67f*h;
		// b is the block being placed and bref is the reference used for x and then for y. Many
		// steps reassign bref between the two calls, so x and y come from different blocks.
		Block b = null, bref = null;

		// === 1 =================================
		bref = Level.GROUND;
		// Step 1 is the only one that uses the slingshot directly: x = slingshot.X - 8, which is
		// -19 for a slingshot at -11, and y comes from stacking on GROUND. Every later block takes
		// its x from some earlier block.
		b = BLOCKS.get(0);
		b.set(Block.Types.WSB_1x8, true);
		x = slingshot.X - 8.0f;
		y = bref.stack(b);
		// transform moves the body to (x, y) before addBody registers it with GameState.WORLD;
		// every step below repeats this order.
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 2 =================================
		bref = BLOCKS.get(0);
		b = BLOCKS.get(1);
		b.set(Block.Types.WSB_1x8, true);
		// x is measured from block 0 but y comes from GROUND, so this block stands on the ground
		// 4.2 past the placeAfter result for block 0.
		x = bref.placeAfter(b) + 4.2f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 3 =================================
		bref = b;
		b = BLOCKS.get(2);
		b.set(Block.Types.WSB_1x8, true);
		// With the 3.2 gap after block 1, this is the third WSB_1x8 standing on the ground.
		x = bref.placeAfter(b) + 3.2f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 4 =================================
		bref = BLOCKS.get(0);
		b = BLOCKS.get(3);
		// Block 3 is stacked on block 0 and shifted 0.5 back from placeAfter; the four pigs are
		// later stacked on it.
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 5 =================================
		bref = b;
		b = BLOCKS.get(4);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b);
		// y rests on block 1 even though x was measured from block 3.
		bref = BLOCKS.get(1);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 6 =================================
		bref = b;
		b = BLOCKS.get(5);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 7 =================================
		bref = b;
		b = BLOCKS.get(6);
		b.set(Block.Types.WSB_1x8, true);
		// x is 1 further left of the placeBefore result for block 5, while y rests on block 4.
		x = bref.placeBefore(b) - 1f;
		bref = BLOCKS.get(4);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 8 =================================
		bref = b;
		b = BLOCKS.get(7);
		// A WSB_1x4 stacked on block 6 ends the blocks built near the start; the next step jumps
		// away from block 2.
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 9 =================================
		bref = BLOCKS.get(2);
		b = BLOCKS.get(8);
		b.set(Block.Types.WSB_2x4, true);
		// The 15.5 gap past block 2 starts a separate ground structure built from columns of
		// WSB_2x4 blocks.
		x = bref.placeAfter(b) + 15.5f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 10 =================================
		bref = b;
		b = BLOCKS.get(9);
		b.set(Block.Types.WSB_2x4, true);
		// bref stays block 8, so this block stacks on it and sits 1 left of the placeAfter x. The
		// pattern of a ground block followed by a block stacked at -1 repeats for blocks 10/11,
		// 13/14, 16/17, 18/19 and 21/22.
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 11 =================================
		bref = BLOCKS.get(8);
		b = BLOCKS.get(10);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 3.8f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 12 =================================
		bref = b;
		b = BLOCKS.get(11);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 13 =================================
		bref = b;
		b = BLOCKS.get(12);
		b.set(Block.Types.WSB_1x10, false);
		// Block 12 rests on block 11 with a 0.1 nudge from placeBefore; egg 2 and block 24 later
		// rest on it.
		x = bref.placeBefore(b) + 0.1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 14 ===============================
		bref = BLOCKS.get(10);
		b = BLOCKS.get(13);
		b.set(Block.Types.WSB_2x4, true);
		// No offset is applied here, unlike the -1 used for stacked blocks, so this column starts
		// on the ground exactly at the placeAfter x of block 10.
		x = bref.placeAfter(b);
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 15 ===============================
		bref = b;
		b = BLOCKS.get(14);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 16 ===============================
		bref = BLOCKS.get(12);
		b = BLOCKS.get(15);
		b.set(Block.Types.WSB_1x4, false);
		// x is measured from block 12 while the block rests on block 14; blocks 26 and 28 later
		// stack on this block.
		x = bref.placeAfter(b);
		bref = BLOCKS.get(14);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 17 ===============================
		bref = BLOCKS.get(13);
		b = BLOCKS.get(16);
		b.set(Block.Types.WSB_2x4, true);
		// The 3 gap after block 13 starts another ground pair, blocks 16 and 17.
		x = bref.placeAfter(b) + 3f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 18 ===============================
		bref = b;
		b = BLOCKS.get(17);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 19 ===============================
		bref = b;
		b = BLOCKS.get(18);
		b.set(Block.Types.WSB_2x4, true);
		// x is taken from block 17 but y goes back to GROUND, so block 18 starts a new ground
		// column.
		x = bref.placeAfter(b);
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 20 ===============================
		bref = b;
		b = BLOCKS.get(19);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 21 ===============================
		bref = BLOCKS.get(17);
		b = BLOCKS.get(20);
		b.set(Block.Types.WSB_1x4, false);
		// This block is placed 1.9 past the placeBefore result for block 17 and rests on block 17;
		// blocks 30 and 32 later stack on it.
		x = bref.placeBefore(b) + 1.9f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 22 ===============================
		bref = BLOCKS.get(18);
		b = BLOCKS.get(21);
		b.set(Block.Types.WSB_2x4, true);
		// bref is reassigned before this line, so x is measured from block 18, not from block 20,
		// which is b at this point.
		x = bref.placeAfter(b) + 3.8f;
		bref = Level.GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 23 ===============================
		bref = b;
		b = BLOCKS.get(22);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 24 ===============================
		bref = BLOCKS.get(20);
		b = BLOCKS.get(23);
		// Egg 3 sits on block 23, and blocks 34 and 35 stack on it.
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(22);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 25 =================================
		bref = BLOCKS.get(2);
		b = BLOCKS.get(24);
		b.set(Block.Types.WSB_2x4, true);
		// This uses the same reference block, offset and type as step 9, so x follows the same
		// rule as block 8, but y stacks on block 12 instead of the ground.
		x = bref.placeAfter(b) + 15.5f;
		bref = BLOCKS.get(12);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 26 =================================
		bref = b;
		b = BLOCKS.get(25);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 27 =================================
		bref = BLOCKS.get(24);
		b = BLOCKS.get(26);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 3.8f;
		// Blocks 26 and 28 both stack on block 15, and blocks 30 and 32 both stack on block 20, so
		// each of those short blocks carries two columns.
		bref = BLOCKS.get(15);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 28 =================================
		bref = b;
		b = BLOCKS.get(27);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 29 =================================
		bref = BLOCKS.get(26);
		b = BLOCKS.get(28);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(15);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 30 =================================
		bref = b;
		b = BLOCKS.get(29);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 31 =================================
		bref = BLOCKS.get(28);
		b = BLOCKS.get(30);
		b.set(Block.Types.WSB_2x4, true);
		// The 3 gap from block 28 repeats the gap of step 17, but here the block rests on block
		// 20.
		x = bref.placeAfter(b) + 3f;
		bref = BLOCKS.get(20);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 32 =================================
		bref = b;
		b = BLOCKS.get(31);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 33 =================================
		bref = b;
		b = BLOCKS.get(32);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(20);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 34 =================================
		bref = b;
		b = BLOCKS.get(33);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 35 =================================
		bref = BLOCKS.get(18);
		b = BLOCKS.get(34);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 3.8f;
		bref = BLOCKS.get(23);
		// Block 34 rests on block 23, the WSB_1x10 placed in step 24.
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 36 =================================
		bref = b;
		b = BLOCKS.get(35);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 37 =================================
		bref = BLOCKS.get(29);
		b = BLOCKS.get(36);
		// The first RSB type is used here. Its y comes from stacking on WSB block 29, so that
		// block must exist first.
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 38 =================================
		bref = b;
		b = BLOCKS.get(37);
		// The first RSB_1x2 takes x from block 36 and y from block 33. Step 39 mirrors it, using
		// placeBefore on block 36 and y on block 27.
		b.set(Block.Types.RSB_1x2, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(33);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 39 =================================
		bref = BLOCKS.get(36);
		b = BLOCKS.get(38);
		b.set(Block.Types.RSB_1x2, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(27);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 40 =================================
		bref = BLOCKS.get(35);
		b = BLOCKS.get(39);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 41 =================================
		bref = BLOCKS.get(37);
		b = BLOCKS.get(40);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 42 =================================
		bref = b;
		b = BLOCKS.get(41);
		b.set(Block.Types.WSB_2x4, true);
		// placeBefore on block 40 gives x, and y rests on block 36.
		x = bref.placeBefore(b);
		bref = BLOCKS.get(36);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 43 =================================
		bref = BLOCKS.get(39);
		b = BLOCKS.get(42);
		// This WSB_1x2 rests on block 39 and carries the RSB_1x10 of step 44.
		b.set(Block.Types.WSB_1x2, false);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 44 =================================
		bref = b;
		b = BLOCKS.get(43);
		// The +1.1 here and the -1.1 in step 50 are mirrored offsets for the two RSB_1x10 blocks
		// that later carry the birds.
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeBefore(b) + 1.1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 45 =================================
		bref = b;
		b = BLOCKS.get(44);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(41);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 46 =================================
		bref = BLOCKS.get(25);
		b = BLOCKS.get(45);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 47 =================================
		bref = BLOCKS.get(38);
		b = BLOCKS.get(46);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 48 =================================
		bref = b;
		b = BLOCKS.get(47);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(36);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 49 =================================
		bref = BLOCKS.get(45);
		b = BLOCKS.get(48);
		b.set(Block.Types.WSB_1x2, false);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 50 =================================
		bref = b;
		b = BLOCKS.get(49);
		b.set(Block.Types.RSB_1x10, false);
		// Block 49 holds birds 0 and 1 and is also the base for the four-block run in steps 67 to
		// 70.
		x = bref.placeAfter(b) - 1.1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 51 =================================
		bref = b;
		b = BLOCKS.get(50);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(47);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 52 =================================
		bref = BLOCKS.get(40);
		b = BLOCKS.get(51);
		// Steps 52 to 59 add eight RSB_2x4 blocks in pairs. The first of each pair rests on block
		// 43, 44, 49 or 50, and the second stacks on the first at placeBefore + 1.
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		bref = BLOCKS.get(43);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 53 =================================
		bref = b;
		b = BLOCKS.get(52);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 54 =================================
		bref = BLOCKS.get(51);
		b = BLOCKS.get(53);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(44);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 55 =================================
		bref = b;
		b = BLOCKS.get(54);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 56 =================================
		bref = BLOCKS.get(46);
		b = BLOCKS.get(55);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		bref = BLOCKS.get(49);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 57 =================================
		bref = b;
		b = BLOCKS.get(56);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 58 =================================
		bref = BLOCKS.get(55);
		b = BLOCKS.get(57);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(50);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 59 =================================
		bref = b;
		b = BLOCKS.get(58);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 60 =================================
		bref = b;
		b = BLOCKS.get(59);
		// Block 59 rests on block 58 and carries egg 4 and blocks 74 and 75.
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeAfter(b) - 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 61 =================================
		bref = b;
		b = BLOCKS.get(60);
		b.set(Block.Types.WSB_1x2, false);
		x = bref.placeAfter(b);
		// x comes from block 59 and y rests on block 52. Step 62 pairs this block with block 61,
		// using placeBefore on block 59 and y on block 56.
		bref = BLOCKS.get(52);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 62 =================================
		bref = BLOCKS.get(59);
		b = BLOCKS.get(61);
		b.set(Block.Types.WSB_1x2, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(56);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 63 =================================
		bref = BLOCKS.get(42);
		b = BLOCKS.get(62);
		// Steps 63 to 66 stack four RSB_2x4 blocks, starting on block 43. Each rests on the one
		// before and is placed at placeBefore + 1. Steps 67 to 70 repeat this on block 49.
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		bref = BLOCKS.get(43);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 64 =================================
		bref = b;
		b = BLOCKS.get(63);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 65 =================================
		bref = b;
		b = BLOCKS.get(64);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 66 =================================
		bref = b;
		b = BLOCKS.get(65);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 67 =================================
		bref = BLOCKS.get(48);
		b = BLOCKS.get(66);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		bref = BLOCKS.get(49);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 68 =================================
		bref = b;
		b = BLOCKS.get(67);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 69 =================================
		bref = b;
		b = BLOCKS.get(68);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);		

		// === 70 =================================
		bref = b;
		b = BLOCKS.get(69);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 71 =================================
		bref = BLOCKS.get(61);
		b = BLOCKS.get(70);
		// Steps 71 to 76 use mirrored offsets: +0.5/-0.5 for blocks 70 and 71, +0.3/-0.3 for
		// blocks 73 and 72, and +1.5/-1.5 for blocks 74 and 75.
		b.set(Block.Types.WSB_1x10, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 72 =================================
		bref = BLOCKS.get(60);
		b = BLOCKS.get(71);
		b.set(Block.Types.WSB_1x10, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 73 =================================
		bref = b;
		b = BLOCKS.get(72);
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeAfter(b) - 0.3f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 74 =================================
		bref = BLOCKS.get(70);
		b = BLOCKS.get(73);
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeBefore(b) + 0.3f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 75 =================================
		bref = BLOCKS.get(70);
		b = BLOCKS.get(74);
		b.set(Block.Types.WSB_1x10, true);
		x = bref.placeAfter(b) + 1.5f;
		// y is taken from block 59 instead of block 70, so this block stands on block 59 while its
		// x is measured from block 70.
		bref = BLOCKS.get(59);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 76 =================================
		bref = BLOCKS.get(71);
		b = BLOCKS.get(75);
		b.set(Block.Types.WSB_1x10, true);
		x = bref.placeBefore(b) - 1.5f;
		bref = BLOCKS.get(59);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 77 =================================
		bref = b;
		b = BLOCKS.get(76);
		// Block 76 rests on block 75 and holds birds 4 and 5 plus the three WSB_1x1 blocks.
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 78 =================================
		bref = BLOCKS.get(76);
		b = BLOCKS.get(77);
		b.set(Block.Types.WSB_1x1, false);
		// The first two WSB_1x1 blocks get +0.5 and -0.5, from placeBefore and placeAfter on block
		// 76.
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 79 =================================
		bref = BLOCKS.get(76);
		b = BLOCKS.get(78);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === 80 =================================
		bref = b;
		b = BLOCKS.get(79);
		b.set(Block.Types.WSB_1x1, false);
		// x is measured from block 78 (placeBefore minus 1.2), but y comes from block 76, so all
		// three small blocks rest on block 76.
		x = bref.placeBefore(b) - 1.2f;
		bref = BLOCKS.get(76);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// === place the birds ===================
		bref = BLOCKS.get(49);
		// Birds are placed on block tops with a stack height of their RADIUS. Their x is the block
		// centre plus a small offset, so two birds share one block without overlapping.
		Bird br = BIRDS.get(0);
		// position.x is read after block 49's own transform in step 50. Birds 0 and 1 end up 1.5
		// apart, at -0.5 and +1 from that x.
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(49);
		br = BIRDS.get(1);
		x = bref.BODY.position.x + 1f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(43);
		br = BIRDS.get(2);
		// Birds 2 and 3 are also 1.5 apart, at -1 and +0.5 from the centre of block 43.
		x = bref.BODY.position.x - 1f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(43);
		br = BIRDS.get(3);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(76);
		br = BIRDS.get(4);
		// Birds 4 and 5 sit symmetrically about block 76, 1.6 apart at -0.8 and +0.8.
		x = bref.BODY.position.x - 0.8f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(76);
		br = BIRDS.get(5);
		x = bref.BODY.position.x + 0.8f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		// === place the eggs ====================
		bref = BLOCKS.get(36);
		// The eggs are stacked by their RADIUS and use the same centre-offset scheme as the birds.
		Egg egg = EGGS.get(0);
		// Eggs 0 and 1 sit 1 apart, symmetric about the centre of block 36.
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(36);
		egg = EGGS.get(1);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(12);
		egg = EGGS.get(2);
		// Eggs 2 and 3 each sit alone, on blocks 12 and 23, at 0.5 right and 0.5 left of centre.
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(23);
		egg = EGGS.get(3);
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(59);
		egg = EGGS.get(4);
		// Egg 4 is centred exactly on block 59.
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		// === place the pigs ===================
		bref = BLOCKS.get(3);
		Pig p = PIGS.get(0);
		// All four pigs stack on block 3 by their RADIUS. The offsets 2.5, 3.5, 4.5 and 5.5 are
		// added to the same placeBefore call, which puts the pigs one unit apart.
		x = bref.placeBefore(b) + 2.5f;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		bref = BLOCKS.get(3);
		p = PIGS.get(1);
		x = bref.placeBefore(b) + 3.5f;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		bref = BLOCKS.get(3);
		p = PIGS.get(2);
		x = bref.placeBefore(b) + 4.5f;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		bref = BLOCKS.get(3);
		p = PIGS.get(3);
		x = bref.placeBefore(b) + 5.5f;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		// With x0 = -3.2 and h = 4, the third argument is x0 + 9h = 32.8.
		camera.configureWideView(-20.0f, 20.0f, (x0+9*h), -10.0f);
		// With the values above, the left edge is x1 - 16 = -4.52, the top is y1 + 4 + 8 + 2 = y1 +
		// 14, and the third argument is x2 + 1 = 31.12.
		camera.configureDetailView((x1-16.0f), (y1+8*w+2*h+2.0f), x2+1.0f, -7.0f);
	}
}
