/*
 * Lays out one level. createItems fills the inherited lists with 94 blocks, four eggs, four birds
 * and four pigs, and also sets the camera, background art and slingshot. buildLevel then gives
 * each item a place and adds its body to GameState.WORLD. Since buildLevel reads those lists by
 * fixed index, it depends on createItems having filled them first. Each block's x comes from
 * placeBefore or placeAfter on an already placed reference plus an offset. Its y comes from stack
 * on a reference that may differ, and only then is the body transformed and added. The method ends
 * by framing a wide and a detail camera view from constants computed at its start.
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
 * Level subclass whose two overrides write only fields and lists inherited from Level; nothing is
 * declared here.
 */
public class Level33 extends Level
{
	/**
	 * Allocates the level's items and sets their colours and types, but positions nothing; every
	 * body is still unplaced until buildLevel runs.
	 */
	@Override
	public void createItems()
	{
		camera = new Camera();

		// Local three-component arrays, handed to the inherited fields clearColor and
		// groundBaseColor a few lines below.
		float clearColor [] = {0.6901f, 0.9176f, 0.9529f};
		float groundC [] = {0.1137f, 0.0705f, 0.047f};

		ground = "game/images/levels/ground_04.png";
		paralax1 = "game/images/levels/paralax_04_03.png";
		paralax2 = "game/images/levels/paralax_04_03.png";
		paralax3 = "game/images/levels/paralax_02_03.png";
		sky = "game/images/levels/skie_03.png";
		this.clearColor = clearColor;
		groundBaseColor = groundC;
		
		// buildLevel reads slingshot.X to anchor the overfly rectangle, so the slingshot must
		// exist before that method runs.
		slingshot = new Slingshot(-13.0f, 0.6f, 0.0f);

		// Adds exactly 94 shapeless blocks. buildLevel gives each of indices 0 to 93 its shape
		// through set and places it once, so changing this count means changing that method too.
		for (int i = 0; i < 94; i++)
			BLOCKS.add(new Block());

		for (int i = 0; i < 4; i++)
		{
			// The name joins the runtime class's simple name with a 1-based counter, so this class
			// yields Level33.egg_1 through Level33.egg_4.
			Egg egg = new Egg (getClass().getSimpleName() + ".egg_" + (i + 1), this);
			egg.setColor(1.0f, 1.0f, 1.0f);
			EGGS.add(egg);
		}

		// Adds two red StandardBirds, which become BIRDS 0 and 1 when the list starts empty.
		for (int i = 0; i < 2; i++)
		{
			StandardBird bird = new StandardBird(this);
			bird.setColor(0.95f, 0.0f, 0.0f);
			bird.set(Bird.Types.BIRD_RED);
			
			BIRDS.add(bird);
		}
		
		// The loop runs for i equal to 2 and 3 only, and i is not used inside it. This adds two
		// blue FastBirds that become BIRDS 2 and 3.
		for (int i = 2; i < 4; i++)
		{
			FastBird bird = new FastBird(this);
			bird.setColor(0.03f, 0.36f, 0.95f);
			bird.set(Bird.Types.BIRD_BLUE);
			
			BIRDS.add(bird);
		}

		// Adds four pigs; buildLevel stands all of them on block 0.
		for (int i = 0; i < 4; i++)
		{
			Pig pig = new Pig();
			pig.setColor (0.42f, 0.88f, 0.28f);
			PIGS.add(pig);
		}
	}
	
	/**
	 * Places every item by a fixed sequence. Each step reads earlier blocks through placeBefore,
	 * placeAfter or stack, so a block's reference must already be transformed before it is used.
	 * Reordering the steps, or changing a type or offset, moves every block that depends on it.
	 */
	@Override
	protected void buildLevel()
	{		
		// Corners sit 15 and 41 units right of the slingshot; for example, an X of -13 gives a box
		// from (2, 20) to (28, 13).
		MathUtils.Vec2 tlc = new MathUtils.Vec2 (slingshot.X + 15.0f, 20.0f);
		MathUtils.Vec2 brc = new MathUtils.Vec2 (slingshot.X + 41.0f, 13.0f);
		
		setOverfly(tlc, brc);
		
		Renderer r = Window.instance.RENDERER;
		// Worked values: x1 = -3.2 + 12 + 2.68 = 11.48, and x2 = 11.48 + 24 - 5.36 = 30.12. These
		// three values and w feed only the camera calls at the end.
		float w = 0.5f, h = 4.0f, x0 = -3.2f;
		float x1 = x0 + 3.0f * h + h * 0.67f, x2 = x1 + 6.0f * h - 2.0f * h * 0.67f;
		// y0 is 4.625 above the world y returned by denormY(-1), and y1 works out to y0 + 1.34.
		// Both depend on the renderer, so they are computed here rather than as constants.
		float y0 = (float) (r.denormY(-1.0f)+ 4.5 + 0.125f);
		float y1 = y0 - h * 0.67f * 0.5f + h * 0.67f;
		
		float x, y;
		Block b = null, bref = null;

		
		// Four corners of an 8 by 4 rectangle, given as x,y pairs in order around the outline.
		float [] geom = {0, 0, 8, 0, 8, 4, 0, 4};
		bref = GROUND;
		b = BLOCKS.get(0);
		// The only block built from raw geometry, with Float.MAX_VALUE passed where typed blocks
		// pass a flag.
		b.set (geom, Float.MAX_VALUE, 0.8f);
		x = -16.3f;
		// Block 0 rests on GROUND at x = -16.3, and all four pigs are later stacked on it.
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);


		
		
		// Starts the first four-block cluster, a pattern repeated many times below. A 1x4 base is
		// set; two 1x2 pieces stand on it, inset by 0.5 on each side; and a second 1x4 stands on
		// the right-hand piece.
		bref = BLOCKS.get(0);
		b = BLOCKS.get(1);
		b.set(Block.Types.RSB_1x4, false);
		// x is taken from block 0 before bref is switched to GROUND for y. This way the horizontal
		// and vertical references can differ within one step.
		x = bref.placeAfter(b) + 15.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Chaining bref to the block just placed makes the next one sit on top of it.
		bref = b;
		b = BLOCKS.get(2);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// bref goes back to block 1 so that block 3 stacks on the base beside block 2, not on top
		// of block 2.
		bref = BLOCKS.get(1);
		b = BLOCKS.get(3);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(4);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// The second cluster, 2 units to the right of block 1 and on the ground.
		bref = BLOCKS.get(1);
		b = BLOCKS.get(5);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b) + 2.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(6);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(5);
		b = BLOCKS.get(7);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(8);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// This 1x10 beam rests on block 4, the top of the first cluster, and reaches back 2 units
		// from its right edge. Egg 2 is later stacked on it.
		bref = BLOCKS.get(4);
		b = BLOCKS.get(9);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeAfter(b) - 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// Third ground cluster, built the same way as the second; its top, block 13, carries the
		// beam placed next.
		bref = BLOCKS.get(5);
		b = BLOCKS.get(10);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b) + 2.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(11);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(10);
		b = BLOCKS.get(12);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(13);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		

		// Block 14 rests on block 13, and the clusters at 24 and 28 later stand on it.
		bref = b;
		b = BLOCKS.get(14);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeBefore(b) + 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// Starts a three-layer 2x4 tower. In each layer two flagged blocks sit side by side on an
		// unflagged block, and the next layer's base sits on the left flagged block.
		bref = BLOCKS.get(10);
		b = BLOCKS.get(15);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b);
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(16);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// x comes from block 16 so 17 sits beside it, while y comes from block 15 so both rest on
		// the same base.
		bref = b;
		b = BLOCKS.get(17);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(15);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Second layer base, stacked on block 16 and shifted 1 left from 16's right edge.
		bref = BLOCKS.get(16);
		b = BLOCKS.get(18);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b) - 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(19);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(20);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(18);
		y = bref.stack(b);
		b.BODY.transform(x, y);		
		GameState.WORLD.addBody(b.BODY);
		
		
		bref = BLOCKS.get(19);
		b = BLOCKS.get(21);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b) - 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// The third layer's upper pair uses the WSB types in place of RSB; block 23 later carries
		// the 1x10 roof beam at 82.
		bref = b;
		b = BLOCKS.get(22);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(23);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(21);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		
		// x is aligned with block 16 of the tower, but the cluster stands on beam 14.
		bref = BLOCKS.get(16);
		b = BLOCKS.get(24);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(14);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(25);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(24);
		b = BLOCKS.get(26);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(27);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		
		// A WSB cluster set 1.5 further left of block 24 and also standing on beam 14.
		bref = BLOCKS.get(24);
		b = BLOCKS.get(28);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) - 1.5f;
		bref = BLOCKS.get(14);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(29);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(28);
		b = BLOCKS.get(30);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(31);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// This 1x8 beam rests on block 27 and later carries blue bird 2 and the cluster at 35.
		bref = BLOCKS.get(27);
		b = BLOCKS.get(32);
		b.set(Block.Types.RSB_1x8, false);
		x = bref.placeBefore(b) + 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// The flagged 2x4 takes its x from block 28 but its height from beam 9 of the first
		// cluster row.
		bref = BLOCKS.get(28);
		b = BLOCKS.get(33);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) - 1.5f;
		bref = BLOCKS.get(9);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		

		// A second 1x8 beam, aligned with 32 but stacked on the WSB cluster's top, block 31.
		bref = BLOCKS.get(32);
		b = BLOCKS.get(34);
		b.set(Block.Types.RSB_1x8, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(31);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// x is aligned with tower block 19, and the cluster stands on beam 32.
		bref = BLOCKS.get(19);
		b = BLOCKS.get(35);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(32);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(36);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(35);
		b = BLOCKS.get(37);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(38);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// Block 39 also rests on beam 32, 2 left of block 35, and carries the 1x10 at 40.
		bref = BLOCKS.get(35);
		b = BLOCKS.get(39);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) - 2.0f;
		bref = BLOCKS.get(32);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(40);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeAfter(b) - 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		
		
		// Blocks 41 to 81 build the second half. From block 64 on, most placements use placeAfter
		// and flipped signs where blocks 24 to 40 use placeBefore.
		bref = BLOCKS.get(15);
		// The mirrored second tower starts 1 right of block 15 and repeats the layering of blocks
		// 15 to 23 exactly.
		b = BLOCKS.get(41);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b) + 1.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(42);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(43);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(41);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		bref = BLOCKS.get(42);
		b = BLOCKS.get(44);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b) - 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(45);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(46);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(44);
		y = bref.stack(b);
		b.BODY.transform(x, y);		
		GameState.WORLD.addBody(b.BODY);
		
		
		bref = BLOCKS.get(45);
		b = BLOCKS.get(47);
		b.set(Block.Types.RSB_2x4, false);
		x = bref.placeAfter(b) - 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(48);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(49);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(47);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// The second half's ground clusters follow the tower here, placed left to right at 50, 54
		// and 59.
		bref = BLOCKS.get(41);
		b = BLOCKS.get(50);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b);
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(51);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(50);
		b = BLOCKS.get(52);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(53);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		bref = BLOCKS.get(50);
		b = BLOCKS.get(54);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b) + 2.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(55);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(54);
		b = BLOCKS.get(56);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(57);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		

		// Beam 58 matches beam 9 and carries the clusters at 64 and 68.
		bref = BLOCKS.get(53);
		b = BLOCKS.get(58);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeAfter(b) - 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		bref = BLOCKS.get(54);
		b = BLOCKS.get(59);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b) + 2.0f;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(60);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(59);
		b = BLOCKS.get(61);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(62);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Beam 63 matches beam 14; block 73 and egg 3 rest on it.
		bref = b;
		b = BLOCKS.get(63);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeBefore(b) + 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// x comes from the second tower's block 43, and the cluster stands on beam 58.
		bref = BLOCKS.get(43);
		b = BLOCKS.get(64);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(58);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(65);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(64);
		b = BLOCKS.get(66);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(67);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// A WSB cluster 1.5 right of block 64, also on beam 58.
		bref = BLOCKS.get(64);
		b = BLOCKS.get(68);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) + 1.5f;
		bref = BLOCKS.get(58);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(69);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(68);
		b = BLOCKS.get(70);
		b.set(Block.Types.WSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(71);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		
		// Beam 72 rests on block 67, 2 left of its right edge, and later carries blue bird 3 and
		// the cluster at 75.
		bref = BLOCKS.get(67);
		b = BLOCKS.get(72);
		b.set(Block.Types.RSB_1x8, false);
		x = bref.placeAfter(b) - 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// The flagged 2x4 takes x from block 68 and y from beam 63.
		bref = BLOCKS.get(68);
		b = BLOCKS.get(73);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b) + 1.5f;
		bref = BLOCKS.get(63);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// The 1x8 is aligned with beam 72 but stacked on block 71. Blocks 79 and 81 both stand on
		// it.
		bref = BLOCKS.get(72);
		b = BLOCKS.get(74);
		b.set(Block.Types.RSB_1x8, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(71);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// x comes from tower block 46; the cluster rests on beam 72.
		bref = BLOCKS.get(46);
		b = BLOCKS.get(75);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(72);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(76);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(75);
		b = BLOCKS.get(77);
		b.set(Block.Types.RSB_1x2, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(78);
		b.set(Block.Types.RSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// Unlike block 39, which sits on beam 32, block 79 sits on beam 74, and beam 80 then rests
		// on it.
		bref = BLOCKS.get(75);
		b = BLOCKS.get(79);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b) + 2.0f;
		bref = BLOCKS.get(74);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(80);
		b.set(Block.Types.RSB_1x10, false);
		x = bref.placeBefore(b) + 1.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// A single flagged WSB_1x4 on beam 74; egg 1 sits on it.
		bref = BLOCKS.get(79);
		b = BLOCKS.get(81);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) + 1.0f;
		bref = BLOCKS.get(74);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		// The roof structure starts on top of tower block 23, 2 left of its right edge; egg 0 is
		// later stacked on this beam.
		bref = BLOCKS.get(23);
		b = BLOCKS.get(82);
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeAfter(b) - 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Blocks 83 and 84 form a two-high pile on the roof beam, each 1.5 in from the left edge
		// of the block below.
		bref = b;
		b = BLOCKS.get(83);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(84);
		b.set(Block.Types.WSB_2x4, false);
		x = bref.placeBefore(b) + 1.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// bref returns to beam 82 so block 85 starts a second pile 1.5 in from the beam's right
		// edge.
		bref = BLOCKS.get(82);
		b = BLOCKS.get(85);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 1.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(86);
		b.set(Block.Types.WSB_2x4, false);
		x = bref.placeBefore(b) + 1.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Beam 87 rests on block 86, and blocks 88, 89, 91 and 92 all stack on it.
		bref = b;
		b = BLOCKS.get(87);
		b.set(Block.Types.WSB_1x10, false);
		x = bref.placeBefore(b) + 2.0f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(88);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Block 89 takes x from 88 but y from beam 87, so the two sit side by side; red bird 0
		// rests on block 90 above it.
		bref = b;
		b = BLOCKS.get(89);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) + 1.0f;
		bref = BLOCKS.get(87);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(90);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeBefore(b) + 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Block 91 starts a second pair at the beam's right end, and red bird 1 later rests on
		// block 93 above it.
		bref = BLOCKS.get(87);
		b = BLOCKS.get(91);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Block 92 takes x from 91 but y from beam 87.
		bref = b;
		b = BLOCKS.get(92);
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeBefore(b) - 1.0f;
		bref = BLOCKS.get(87);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b;
		b = BLOCKS.get(93);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) - 0.5f;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		
		
		// Birds and eggs are stacked by their RADIUS instead of by a Block, and x is
		// taken from the reference body's current position, so each reference block must already
		// be transformed.
		bref = BLOCKS.get(90);
		// Red birds sit centred on blocks 90 and 93, at the top of the roof structure.
		Bird br = BIRDS.get(0);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(93);
		br = BIRDS.get(1);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		
		// Blue birds sit 1 unit off the centres of beams 32 and 72, to the left and right
		// respectively.
		bref = BLOCKS.get(32);
		br = BIRDS.get(2);
		x = bref.BODY.position.x - 1.0f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(72);
		br = BIRDS.get(3);
		x = bref.BODY.position.x + 1.0f;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		// Eggs 0 and 1 are centred on blocks 82 and 81; eggs 2 and 3 are shifted 1.5 off the
		// centres of beams 9 and 63.
		bref = BLOCKS.get(82);
		Egg egg = EGGS.get(0);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		bref = BLOCKS.get(81);
		egg = EGGS.get(1);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		bref = BLOCKS.get(9);
		egg = EGGS.get(2);
		x = bref.BODY.position.x - 1.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		bref = BLOCKS.get(63);
		egg = EGGS.get(3);
		x = bref.BODY.position.x + 1.5f;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		
		// Pigs use fixed x values from -15 to -18, 1 apart, all stacked on block 0, which spans
		// from -16.3.
		Pig p = PIGS.get(0);
		x = -15.0f;
		bref = BLOCKS.get(0);
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		p = PIGS.get(1);
		x = -16.0f;
		bref = BLOCKS.get(0);
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);

		p = PIGS.get(2);
		x = -17.0f;
		bref = BLOCKS.get(0);
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		p = PIGS.get(3);
		x = -18.0f;
		bref = BLOCKS.get(0);
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		// The third argument is x0 + 9h = -3.2 + 36 = 32.8.
		camera.configureWideView (-20.0f, 20, x0 + 9.0f * h, -10.0f);
		// With the values above, x runs from -0.52 to 31.12, and the second argument is y1 + 5 + 8
		// + 2, which is y0 + 16.34.
		camera.configureDetailView(x1 - 12.0f, y1 + 10 * w + 2 * h + 2, x2 + 1.0f, -9.0f);		
	}	
}
