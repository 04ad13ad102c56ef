/*
 * Defines one level's content in two steps. createItems picks the camera, colors, background image
 * paths and slingshot, and fills the inherited BLOCKS, EGGS, BIRDS and PIGS lists with new
 * objects. buildLevel then shapes each block, positions every object relative to the ground or to
 * blocks placed earlier, and adds its body to GameState.WORLD. The two methods share those lists
 * and fields by index, so buildLevel depends on createItems having run first: it reads
 * slingshot.X, indexes blocks 0 to 67, birds 0 to 8, and eggs and pigs 0 to 3, and ends by
 * configuring the camera created in createItems.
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

public class Level23 extends Level
{
	@Override
	public void createItems() 
	{
		// A new Camera is made on each call. buildLevel configures it at its end, so it must exist
		// before buildLevel runs.
		camera = new Camera();
	
		// Both arrays hold three components between 0 and 1 and are stored into the Level fields
		// of the same names through super.
		final float[] clearColor = {0.9411F, 0.8823F, 0.5450F};
		final float[] groundBaseColor = {0.1843F, 0.0941F, 0.0549F};
		super.groundBaseColor = groundBaseColor;
		// These are resource paths for the ground, the three parallax layers and the sky. Nothing
		// in this class loads them.
		ground =  "game/images/levels/ground_03.png";
		paralax1 =  "game/images/levels/paralax_04_03.png";
		paralax2 = "game/images/levels/paralax_03_01.png";
		paralax3 = "game/images/levels/skie_02.png";
		sky =  "game/images/levels/skie_05.png";
		super.clearColor = clearColor;

		// buildLevel computes its overfly box from slingshot.X, so the slingshot must be set
		// before that method runs.
		slingshot = new Slingshot(-8.0F, 6.09F, 0.0F);

		// Exactly 68 blank blocks are added. buildLevel reads indexes 0 to 67 and gives each block
		// its shape there, so this count and the highest index used there must change together.
		for (int i=0; i<68; ++i) BLOCKS.add( new Block() );

		for (int i=0; i<4; ++i) 
		{
			// Each egg is named with the runtime simple class name, a dot, and egg_1 to egg_4. For
			// example, i = 0 in this class gives Level23.egg_1.
			Egg egg = new Egg(getClass().getSimpleName() + ".egg_" + (i+1), this);
			egg.setColor(1.0F, 1.0F, 1.0F);
			EGGS.add( egg );
		}
		// Nine red birds match BIRDS.get(0) to BIRDS.get(8) in buildLevel, where each is
		// positioned from a block's x and its stack value.
		for (int i=0; i<9; ++i) 
		{
			StandardBird bird = new StandardBird(this);
			bird.setColor(0.95F, 0.0F, 0.0F);
			bird.set(Bird.Types.BIRD_RED);
			BIRDS.add( bird );
		}
		// Four pigs match PIGS.get(0) to PIGS.get(3). In buildLevel all of them take their y from
		// block 4.
		for (int i=0; i<4; ++i)
		{
			Pig pig = new Pig();
			pig.setColor(0.42F, 0.88F, 0.28F);
			PIGS.add( pig );
		}
	}
	
	/**
	 * Each object's body is moved with transform before it is added to GameState.WORLD, and a
	 * block's y often depends on a block placed earlier, so the order of the steps below matters.
	 */
	@Override
	protected void buildLevel()
	{
		// Both corners are given relative to slingshot.X. If X holds the -8 passed to the
		// constructor, top-left is (7, 20) and bottom-right is (31, 13).
		MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 15.0F, 20.0F);
		MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 39.0F, 13.0F);	
		setOverfly(tlc, brc);

		// r feeds only y0, through denormY(-1.0f).
		Renderer r = Window.instance.RENDERER;	
		// w, h and x0 to y1 are used only by the two camera calls at the end, not by any block
		// placement. Worked values: x1 = -3.2 + 12 + 2.68 = 11.48, x2 = 11.48 + 24 - 5.36 = 30.12,
		// and y1 = y0 + 1.34.
		final float w = 0.5f;
		final float h = 4.0f;
		final float x0 = -3.2f;
		final float x1 = x0 + 3*h + h*0.67f;
		final float x2 = x1 + 6*h - 2*h*0.67f;
		// y0 is denormY(-1) plus 4.625, computed in double and cast back to float.
		final float y0 = (float) (r.denormY(-1.0f) + 4.5 + 0.125);	
		final float y1 = y0 - h*0.67f*0.5f + h*0.67f;

		// b is the block being placed and bref is the block it is measured from. bref is often
		// reassigned between the x and y steps, so x can follow one block and y another. Moving
		// such a reassignment changes where the block lands.
		Block b = null;
		Block bref = null;
		float x,y;

		// Each geometry array lists four x,y vertex pairs, and geom1 is a 2 by 2 square. Blocks 0
		// to 4 form a column at x = -10, each taking its y from stack on the block below, starting
		// from Level.GROUND, so they must be placed bottom-up.
		float[] geom1= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,2.0F, 0.0F,2.0F };
		bref = Level.GROUND;
		b = BLOCKS.get(0);
		b.set(geom1, Float.MAX_VALUE, 0.8F);
		x = -10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom2= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,3.0F, 0.0F,3.0F };
		bref = b;
		b = BLOCKS.get(1);
		b.set(geom2, Float.MAX_VALUE, 0.8F);
		x = -10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom3= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,2.0F, 0.0F,2.0F };
		bref = b;
		b = BLOCKS.get(2);
		b.set(geom3, Float.MAX_VALUE, 0.8F);
		x = -10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// geom4 is wider at the top than at the base: it spans -0.3 to 2.3 at height 2 over a base
		// from 0 to 2.
		float[] geom4= { 0.0F,0.0F, 2.0F,0.0F, 2.3F,2.0F, -0.3F,2.0F };
		bref = b;
		b = BLOCKS.get(3);
		b.set(geom4, Float.MAX_VALUE, 0.8F);
		x = -10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// An 8 by 0.5 slab tops the x = -10 column. Block 4 later supplies the y for all four
		// pigs.
		float[] geom5= { 0.0F,0.0F, 8.0F,0.0F, 8.0F,0.5F, 0.0F,0.5F };
		bref = b;
		b = BLOCKS.get(4);
		b.set(geom5, Float.MAX_VALUE, 0.8F);
		x = -10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// A second column at x = 10 restarts from Level.GROUND. It repeats the first column's
		// shapes except for a base block only 1 high.
		float[] geom6= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,1.0F, 0.0F,1.0F };
		bref = Level.GROUND;
		b = BLOCKS.get(5);
		b.set(geom6, Float.MAX_VALUE, 0.8F);
		x = 10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom7= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,3.0F, 0.0F,3.0F };
		bref = b;
		b = BLOCKS.get(6);
		b.set(geom7, Float.MAX_VALUE, 0.8F);
		x = 10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom8= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,2.0F, 0.0F,2.0F };
		bref = b;
		b = BLOCKS.get(7);
		b.set(geom8, Float.MAX_VALUE, 0.8F);
		x = 10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom9= { 0.0F,0.0F, 2.0F,0.0F, 2.3F,2.0F, -0.3F,2.0F };
		bref = b;
		b = BLOCKS.get(8);
		b.set(geom9, Float.MAX_VALUE, 0.8F);
		x = 10.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);		

		// A 15 by 0.5 slab at x = 15 takes its y from block 8, the top of the x = 10 column.
		// Blocks 19 to 22, 26 and 27 and eggs 0 to 2 later take their y from this slab.
		float[] geom10= { 0.0F,0.0F, 15.0F,0.0F, 15.0F,0.5F, 0.0F,0.5F };
		bref = b;
		b = BLOCKS.get(9);
		b.set(geom10, Float.MAX_VALUE, 0.8F);
		x = 15.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// A third column at x = 20 is built like the x = 10 column. No placement in buildLevel
		// takes its y from this column's top block, block 13.
		float[] geom11= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,1.0F, 0.0F,1.0F };
		bref = Level.GROUND;
		b = BLOCKS.get(10);
		b.set(geom11, Float.MAX_VALUE, 0.8F);
		x = 20.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom12= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,3.0F, 0.0F,3.0F };
		bref = b;
		b = BLOCKS.get(11);
		b.set(geom12, Float.MAX_VALUE, 0.8F);
		x = 20.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom13= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,2.0F, 0.0F,2.0F };
		bref = b;
		b = BLOCKS.get(12);
		b.set(geom13, Float.MAX_VALUE, 0.8F);
		x = 20.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom14= { 0.0F,0.0F, 2.0F,0.0F, 2.3F,2.0F, -0.3F,2.0F };
		bref = b;
		b = BLOCKS.get(13);
		b.set(geom14, Float.MAX_VALUE, 0.8F);
		x = 20.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// A fourth column at x = 30 has a 4-high base. Its top block, block 17, carries the 9-wide
		// slab 18 at x = 28.
		float[] geom15= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,4.0F, 0.0F,4.0F };
		bref = Level.GROUND;
		b = BLOCKS.get(14);
		b.set(geom15, Float.MAX_VALUE, 0.8F);
		x = 30.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom16= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,3.0F, 0.0F,3.0F };
		bref = b;
		b = BLOCKS.get(15);
		b.set(geom16, Float.MAX_VALUE, 0.8F);
		x = 30.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom17= { 0.0F,0.0F, 2.0F,0.0F, 2.0F,2.0F, 0.0F,2.0F };
		bref = b;
		b = BLOCKS.get(16);
		b.set(geom17, Float.MAX_VALUE, 0.8F);
		x = 30.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom18= { 0.0F,0.0F, 2.0F,0.0F, 2.3F,2.0F, -0.3F,2.0F };
		bref = b;
		b = BLOCKS.get(17);
		b.set(geom18, Float.MAX_VALUE, 0.8F);
		x = 30.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom19= { 0.0F,0.0F, 9.0F,0.0F, 9.0F,0.5F, 0.0F,0.5F };
		bref = b;
		b = BLOCKS.get(18);
		b.set(geom19, Float.MAX_VALUE, 0.8F);
		x = 28.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 19 to 22 stand on slab 9. Their x chains left to right through placeBefore or
		// placeAfter plus fixed offsets, while their y always comes from block 9.
		bref = BLOCKS.get(9);
		b = BLOCKS.get(19);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(20);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) + 1.3f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(21);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) + 1.5f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(22);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) + 1.3f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 23 to 25 use the false flag. Their x chains from blocks 19, 23 and 24, but their
		// y comes from blocks 19, 21 and 22, so block 20 carries nothing.
		bref = BLOCKS.get(19);
		b = BLOCKS.get(23);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(24);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(21);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(25);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(22);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 26 and 27 rise from slab 9 to the right of block 22, each placed 0.2 past the
		// placeAfter value of the block before it.
		bref = BLOCKS.get(22);
		b = BLOCKS.get(26);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) + 0.2f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(27);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) + 0.2f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// From here, each 1x8 block gets a pair of true-flag WSB_1x4 blocks, one at placeBefore +
		// 0.5 and one at placeAfter - 0.5. The next 1x8 block goes on the left one of each pair,
		// which builds two towers over blocks 26 and 27.
		bref = BLOCKS.get(26);
		b = BLOCKS.get(28);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(26);
		b = BLOCKS.get(29);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(27);
		b = BLOCKS.get(30);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(27);
		b = BLOCKS.get(31);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(28);
		b = BLOCKS.get(32);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(30);
		b = BLOCKS.get(33);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(32);
		b = BLOCKS.get(34);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(32);
		b = BLOCKS.get(35);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(33);
		b = BLOCKS.get(36);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(33);
		b = BLOCKS.get(37);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(34);
		b = BLOCKS.get(38);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b)-0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(36);
		b = BLOCKS.get(39);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b)-0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// The offsets change at this level. Block 40 starts 3.0 past block 38's placeBefore, block
		// 41 is a 2x4 piece 0.4 inside block 38's placeAfter, and block 42 sits 3.0 inside block
		// 39's placeAfter.
		bref = BLOCKS.get(38);
		b = BLOCKS.get(40);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 3.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(38);
		b = BLOCKS.get(41);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b)-0.4f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(39);
		b = BLOCKS.get(42);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 3.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Block 43 is set on block 40 only, 0.9 inside its placeAfter value.
		bref = BLOCKS.get(40);
		b = BLOCKS.get(43);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 0.9f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 44 to 59 build on slab 18 over the x = 30 column. Each takes its y from the block
		// listed just before it, unless bref is switched before stack is called.
		bref = BLOCKS.get(18);
		b = BLOCKS.get(44);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 3.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(44);
		b = BLOCKS.get(45);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeBefore(b) + 1.5f;
		bref = BLOCKS.get(18);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(45);
		b = BLOCKS.get(46);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(18);
		b = BLOCKS.get(47);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 3.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(48);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(48);
		b = BLOCKS.get(49);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 1.2f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 50 and 51 are the only GSB pieces. Block 50 takes its x from block 49 but its y
		// from block 48, so both 49 and 50 are measured from 48 for height.
		bref = BLOCKS.get(49);
		b = BLOCKS.get(50);
		b.set(Block.Types.GSB_1x2, true);
		x = bref.placeAfter(b) + 0.2f;
		bref = BLOCKS.get(48);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(50);
		b = BLOCKS.get(51);
		b.set(Block.Types.GSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(48);
		b = BLOCKS.get(52);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 1.05f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(53);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) + 0.1f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(54);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(54);
		b = BLOCKS.get(55);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) + 0.2f;
		bref = BLOCKS.get(53);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(55);
		b = BLOCKS.get(56);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(53);
		b = BLOCKS.get(57);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(58);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = b;
		b = BLOCKS.get(59);		
		// Block 59, a 2x4 piece, is the last block placed from a Block.Types entry.
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 60 to 67 are custom braces against the four columns, two per column. Each
		// takes x from one block of the column and y from the block below it, plus a fixed lift.
		float[] geom60= { 0.0F,0.0F, 1.0F,3.0F, 0.5F, 3.5F, 0.0F, 3.0F };
		// Brace 60 is built from the x = -10 column. Its x is block 1's placeAfter(b) - 0.15, and
		// its y is block 0's stack(b) + 0.6. Braces 62, 64 and 66 repeat this on blocks 6 and 5,
		// 11 and 10, and 15 and 14.
		bref = BLOCKS.get(1);
		b = BLOCKS.get(60);
		b.set(geom60, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) - 0.15f;
		bref = BLOCKS.get(0);
		y = bref.stack(b) + 0.6f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// geom61 extends left of its origin, while geom60 extends right, and it uses smaller
		// lifts: x is block 2's placeBefore + 0.25 and y is block 1's stack + 0.25. Braces 63, 65
		// and 67 repeat this on blocks 7 and 6, 12 and 11, and 16 and 15.
		float[] geom61= { 0.0F,0.0F, 0.0F,2.0F, -0.5F, 2.5F, -1.5F, 1.5F };
		bref = BLOCKS.get(2);
		b = BLOCKS.get(61);
		b.set(geom61, Float.MAX_VALUE, 0.8F);
		x = bref.placeBefore(b) + 0.25f;
		bref = BLOCKS.get(1);
		y = bref.stack(b) + 0.25f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom62= { 0.0F,0.0F, 1.0F,3.0F, 0.5F, 3.5F, 0.0F, 3.0F };
		bref = BLOCKS.get(6);
		b = BLOCKS.get(62);
		b.set(geom62, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) - 0.15f;
		bref = BLOCKS.get(5);
		y = bref.stack(b) + 0.6f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom63= { 0.0F,0.0F, 0.0F,2.0F, -0.5F, 2.5F, -1.5F, 1.5F };
		bref = BLOCKS.get(7);
		b = BLOCKS.get(63);
		b.set(geom63, Float.MAX_VALUE, 0.8F);
		x = bref.placeBefore(b) + 0.25f;
		bref = BLOCKS.get(6);
		y = bref.stack(b) + 0.25f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom64= { 0.0F,0.0F, 1.0F,3.0F, 0.5F, 3.5F, 0.0F, 3.0F };
		bref = BLOCKS.get(11);
		b = BLOCKS.get(64);
		b.set(geom64, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) - 0.15f;
		bref = BLOCKS.get(10);
		y = bref.stack(b) + 0.6f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom65= { 0.0F,0.0F, 0.0F,2.0F, -0.5F, 2.5F, -1.5F, 1.5F };
		bref = BLOCKS.get(12);
		b = BLOCKS.get(65);
		b.set(geom65, Float.MAX_VALUE, 0.8F);
		x = bref.placeBefore(b) + 0.25f;
		bref = BLOCKS.get(11);
		y = bref.stack(b) + 0.25f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom66= { 0.0F,0.0F, 1.0F,3.0F, 0.5F, 3.5F, 0.0F, 3.0F };
		bref = BLOCKS.get(15);
		b = BLOCKS.get(66);
		b.set(geom66, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) - 0.15f;
		bref = BLOCKS.get(14);
		y = bref.stack(b) + 0.6f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom67= { 0.0F,0.0F, 0.0F,2.0F, -0.5F, 2.5F, -1.5F, 1.5F };
		bref = BLOCKS.get(16);
		b = BLOCKS.get(67);
		b.set(geom67, Float.MAX_VALUE, 0.8F);
		x = bref.placeBefore(b) + 0.25f;
		bref = BLOCKS.get(15);
		y = bref.stack(b) + 0.25f;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// birds, eggs and pigs are stacked by their own RADIUS
		bref = BLOCKS.get(48);
		// Each bird takes x from the reference block's body position, offset by 0.5, and y from
		// the float overload of stack given the bird's RADIUS. Blocks 26, 27, 32 and 33 each get
		// one bird at -0.5 and one at +0.5, and block 48 gets only bird 0.
		Bird br = BIRDS.get(0);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(32);
		br = BIRDS.get(1);
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(33);
		br = BIRDS.get(2);
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(26);
		br = BIRDS.get(3);
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(26);
		br = BIRDS.get(4);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(27);
		br = BIRDS.get(5);
		x = bref.BODY.position.x - 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(27);
		br = BIRDS.get(6);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(32);
		br = BIRDS.get(7);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		bref = BLOCKS.get(33);
		br = BIRDS.get(8);
		x = bref.BODY.position.x + 0.5f;
		y = bref.stack( br.RADIUS );
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);

		// Eggs 0 to 2 take their x from the body positions of blocks 23 to 25 but their y from
		// slab 9, not from those blocks.
		bref = BLOCKS.get(23);
		Egg egg = EGGS.get(0);
		x = bref.BODY.position.x;
		bref = BLOCKS.get(9);
		y = bref.stack( egg.RADIUS );
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(24);
		egg = EGGS.get(1);
		x = bref.BODY.position.x;
		bref = BLOCKS.get(9);
		y = bref.stack( egg.RADIUS );
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		bref = BLOCKS.get(25);
		egg = EGGS.get(2);
		x = bref.BODY.position.x;
		bref = BLOCKS.get(9);
		y = bref.stack( egg.RADIUS );
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		// Egg 3 takes its x from block 48 plus 0.42 and its y from slab 18.
		bref = BLOCKS.get(48);
		egg = EGGS.get(3);
		x = bref.BODY.position.x + 0.42F;
		bref = BLOCKS.get(18);
		y = bref.stack( egg.RADIUS );
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		// The pigs sit in a row at x = -10 to -13, one unit apart, all stacked on slab 4 by their
		// RADIUS. x is left at -13 after this, but the camera calls below do not read it.
		Pig p = PIGS.get(0);
		x = -10.0f;
		bref = BLOCKS.get(4);
		y = bref.stack( p.RADIUS );
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		p = PIGS.get(1);
		x = -11.0f;
		bref = BLOCKS.get(4);
		y = bref.stack( p.RADIUS );
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		p = PIGS.get(2);
		x = -12.0f;
		bref = BLOCKS.get(4);
		y = bref.stack( p.RADIUS );
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		p = PIGS.get(3);
		x = -13.0f;
		bref = BLOCKS.get(4);
		y = bref.stack( p.RADIUS );
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		// The third argument is x0 + 9h = -3.2 + 36 = 32.8. The other arguments are fixed.
		camera.configureWideView(-20.0f, 20.0f, x0 + 9.0f*h, -10.0f);
		// The arguments work out to 9.48, y0 + 20.84 (that is, y1 + 7.5 + 8 + 4), 31.12 and -9.
		camera.configureDetailView(x1-2.0f, y1+15.0f*w + 2*h + 4.0f, x2+1.0f, -9.0f);
	}
}
