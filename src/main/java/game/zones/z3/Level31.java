/*
 * Sets up one level in two steps: createItems fills the camera, background image paths, colours,
 * slingshot and the BLOCKS, EGGS, BIRDS and PIGS lists, and buildLevel then shapes and places
 * those items and adds their bodies to GameState.WORLD. Almost every block is placed relative to
 * an earlier one. Its x comes from placeBefore or placeAfter on a reference block, and its y comes
 * from stack on a supporting block or on GROUND, so the order of the steps matters. buildLevel
 * depends on createItems having run, because it reads the slingshot, the camera and the list
 * entries made there.
 */
package game.zones.z3;

import static game.items.Block.Types.*;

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
 * Blocks are looked up by their index in BLOCKS throughout buildLevel, so renumbering one block
 * changes every later step that uses it as a reference or support.
 */
public class Level31 extends Level {

	/**
	 * Only creates and styles objects. Nothing here gets a position or is added to
	 * GameState.WORLD; that happens in buildLevel.
	 */
	@Override
	public void createItems() {
		// A fresh camera whose wide and detail views are set only at the end of buildLevel.
		camera = new Camera();

		// RGB components in the 0 to 1 range. The first array becomes this level's clearColor and
		// the second its groundBaseColor.
		float[] clearColor = { 0.6901f, 0.9176f, 0.9529f };
		float[] groundC = { 0.1137f, 0.0705f, 0.047f };

		ground = "game/images/levels/ground_04.png";
		paralax1 = "game/images/levels/paralax_04_03.png";
		paralax2 = "game/images/levels/paralax_04_03.png";
		paralax3 = "game/images/levels/paralax_02_03.png";
		sky = "game/images/levels/skie_03.png";

		this.clearColor = clearColor;
		groundBaseColor = groundC;

		// buildLevel reads slingshot.X to place the overfly box, so the slingshot must exist
		// before it runs.
		slingshot = new Slingshot(-13, 0.6f, 0);

		// This creates 67 blocks, and buildLevel reads indices 0 through 66. Each block gets its
		// shape from a set call there, so a block added here without its own step is not shaped or
		// added to the world by buildLevel.
		for (int i = 0; i < 67; i++)
			BLOCKS.add(new Block());
		for (int i = 0; i < 5; i++) {
			// For this class getSimpleName yields "Level31", so the five eggs are named
			// Level31.egg_1 through Level31.egg_5.
			Egg egg = new Egg(getClass().getSimpleName() + ".egg_" + (i + 1), this);
			egg.setColor(1, 1, 1);
			EGGS.add(egg);
		}
		for (int i = 0; i < 4; i++) {
			StandardBird bird = new StandardBird(this);
			bird.setColor(0.95f, 0, 0);
			bird.set(Bird.Types.BIRD_RED);
			BIRDS.add(bird);
		}
		// The counter is not used inside the loop. It runs twice and adds two fast blue birds
		// after the four red ones, giving the six birds that buildLevel places.
		for (int i = 4; i < 6; i++) {
			FastBird bird = new FastBird(this);
			bird.setColor(0.03f, 0.36f, 0.95f);
			bird.set(Bird.Types.BIRD_BLUE);
			BIRDS.add(bird);
		}
		// Four pigs in one green colour; buildLevel sets all of them on block 0.
		for (int i = 0; i < 4; i++) {
			Pig pig = new Pig();
			pig.setColor(0.42f, 0.88f, 0.28f);
			PIGS.add(pig);
		}
	}

	@Override
	protected void buildLevel() {
		// With the slingshot at X, the box passed to setOverfly spans X + 22 to X + 41
		// horizontally and y 20 down to 13.
		MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 22, 20);
		MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 41, 13);
		setOverfly(tlc, brc);

		// The renderer is used only for denormY in y0.
		Renderer r = Window.instance.RENDERER;
		final float BS = 0.5f;// block_size
		final float BSM = 4f;// block_size_meters
		Block b = null, ref = null;

		// Worked values: x0 = -3.2, x1 = -3.2 + 12 + 2.68 = 11.48, and x2 = 11.48 + 24 - 5.36 =
		// 30.12. These three feed only the camera setup at the end.
		float x0 = -BS * 6.4f;
		float x1 = x0 + BSM * 3 + 0.67f * BSM;
		float x2 = x1 + BSM * 6 - 2 * 0.67f * BSM;

		// y0 is 4.625 above whatever r.denormY(-1) returns.
		float y0 = (float) (r.denormY(-1) + 4.5 + 0.125);

		// 0.67 * BSM is 2.68, so y1 = y0 - 1.34 + 2.68 = y0 + 1.34. Like y0, it is used only for
		// the detail view.
		float y1 = y0 - 0.5f * BSM * 0.67f + BSM * 0.67f;

		/** first series **/
		float[] geom = { 0, 0, 8, 0, 8, 4, 0, 4 };
		// Four custom rectangles come first, each given as four x,y corners. geom gives block 0 an
		// 8 by 4 shape. geom1, geom2 and geom3 are 3 wide (0.75 * BSM) and 3.5, 7 and 13 tall, and
		// all four blocks are set with the same two extra arguments.
		ref = GROUND;
		b = BLOCKS.get(0);
		b.set(geom, Float.MAX_VALUE, 0.8f);
		// Block 0 gets a fixed x and a y stacked on GROUND. All four pigs later sit on it.
		float x = -16.3f;
		float y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		float[] geom1 = { 0, 0, BSM * 0.75f, 0, BSM * 0.75f, BSM * 0.875f, 0, BSM * 0.875f };
		ref = b;
		b = BLOCKS.get(1);
		b.set(geom1, Float.MAX_VALUE, 0.8f);
		// Block 1 takes the placeAfter value from block 0 plus 8 * BSM = 32, leaving a wide gap.
		// Its y still comes from GROUND, not from block 0.
		x = ref.placeAfter(b) + 8 * BSM;
		// (ref = GROUND) switches the reference just for stack, which leaves ref pointing at
		// GROUND afterwards. The next step reassigns ref = b before using it, so the x chain keeps
		// following the last block.
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		float[] geom2 = { 0, 0, BSM * 0.75f, 0, BSM * 0.75f, BSM * 1.75f, 0, BSM * 1.75f };
		ref = b;
		b = BLOCKS.get(2);
		b.set(geom2, Float.MAX_VALUE, 0.8f);
		x = ref.placeAfter(b);
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		float[] geom3 = { 0, 0, BSM * 0.75f, 0, BSM * 0.75f, BSM * 3.25f, 0, BSM * 3.25f };
		ref = b;
		b = BLOCKS.get(3);
		b.set(geom3, Float.MAX_VALUE, 0.8f);
		x = ref.placeAfter(b);
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// The second series chains from block 1 through placeBefore on each previous piece. A
		// trailing - BS or - BS * n shifts a piece by half-unit steps, with BS = 0.5.
		ref = BLOCKS.get(1);/** 2 series **/
		b = BLOCKS.get(4);
		b.set(WSB_1x8, true);
		x = ref.placeBefore(b);
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(5);
		b.set(GSB_1x4, true);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(6);
		b.set(GSB_1x4, false);
		x = ref.placeBefore(b);
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(7);
		b.set(GSB_1x4, true);
		x = ref.placeBefore(b);
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(8);
		b.set(WSB_1x1, false);
		// Here ref stays block 7 for both calls, so this piece's x and y both come from block 7
		// rather than from the ground.
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(9);
		b.set(WSB_1x4, true);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(10);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(11);
		b.set(WSB_2x4, false);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(12);
		b.set(WSB_2x2, false);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(13);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(14);
		b.set(WSB_1x4, true);
		x = ref.placeBefore(b) - BS;
		y = (ref = GROUND).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(15);
		b.set(WSB_2x4, false);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(16);
		b.set(WSB_1x10, false);
		x = ref.placeAfter(b) - BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(17);
		b.set(WSB_2x2, true);
		x = ref.placeAfter(b);
		// Block 17 mixes references: x from block 16 through placeAfter, y from block 11 through
		// stack.
		y = (ref = BLOCKS.get(11)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(18);
		b.set(WSB_1x10, false);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// ref is set explicitly because the previous step left it at block 18. Block 19 takes x
		// from block 17 and y from block 16.
		ref = BLOCKS.get(17);
		b = BLOCKS.get(19);
		b.set(WSB_1x1, false);
		x = ref.placeBefore(b) - 0.1f;
		y = (ref = BLOCKS.get(16)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(18);
		b = BLOCKS.get(20);
		b.set(WSB_2x4, true);
		x = ref.placeAfter(b) - BS * 3;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(21);
		b.set(WSB_2x4, true);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(22);
		b.set(WSB_1x8, true);
		// Block 22 takes x from block 21, shifted by -1.3, but is stacked on block 18.
		x = ref.placeBefore(b) - 1.3f;
		y = (ref = BLOCKS.get(18)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(18);
		b = BLOCKS.get(23);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) + BS * 3;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(24);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) + BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(25);
		b.set(WSB_1x8, false);
		x = ref.placeAfter(b) - 1.5f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// The third series builds on the tall fixed blocks 1 to 3. Each piece takes x from a
		// neighbour and y from the pillar it rests on.
		ref = BLOCKS.get(2);// third series
		b = BLOCKS.get(26);
		b.set(WSB_1x10, true);
		x = ref.placeBefore(b);
		y = (ref = BLOCKS.get(1)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(25);
		b = BLOCKS.get(27);
		b.set(WSB_1x8, false);
		x = ref.placeAfter(b);
		y = (ref = BLOCKS.get(21)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(26);
		b = BLOCKS.get(28);
		b.set(GSB_1x2, false);
		x = ref.placeBefore(b) - 0.8f;
		y = (ref = BLOCKS.get(1)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(29);
		b.set(GSB_1x4, true);
		x = ref.placeBefore(b);
		y = (ref = BLOCKS.get(1)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(28);
		b = BLOCKS.get(30);
		b.set(GSB_1x4, true);
		x = ref.placeAfter(b);
		y = (ref = BLOCKS.get(1)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(31);
		b.set(GSB_1x4, false);
		x = ref.placeBefore(b) + BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Block 32 stacks on block 27, which is itself stacked on block 21, so those must already
		// be positioned.
		ref = BLOCKS.get(27);
		b = BLOCKS.get(32);
		b.set(WSB_2x4, false);
		x = ref.placeAfter(b) - BS * 4.6f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(33);
		b.set(WSB_1x4, true);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(32);
		b = BLOCKS.get(34);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) + BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(35);
		b.set(WSB_2x4, false);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(32);
		b = BLOCKS.get(36);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) - 2.0f;
		y = (ref = BLOCKS.get(25)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(37);
		b.set(WSB_2x4, false);
		x = ref.placeBefore(b) + BS * 3;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(38);
		b.set(WSB_2x4, false);
		x = ref.placeBefore(b) + BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(39);
		b.set(WSB_1x8, false);
		x = ref.placeAfter(b) - BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Block 40 takes its x from block 3 but rests on block 2.
		ref = BLOCKS.get(3);
		b = BLOCKS.get(40);
		b.set(WSB_1x8, true);
		x = ref.placeBefore(b) - 0.8f;
		y = (ref = BLOCKS.get(2)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(41);
		b.set(WSB_1x8, true);
		x = ref.placeBefore(b) - 0.5f;
		y = (ref = BLOCKS.get(2)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(42);
		b.set(GSB_1x4, false);
		x = ref.placeAfter(b) - 0.7f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(43);
		b.set(GSB_1x2, true);
		x = ref.placeAfter(b) - 0.5f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(42);
		b = BLOCKS.get(44);
		b.set(GSB_1x2, true);
		x = ref.placeBefore(b) + BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(45);
		b.set(GSB_1x4, false);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Block 46 takes x from block 39 and y from block 35, joining two earlier stacks.
		ref = BLOCKS.get(39);
		b = BLOCKS.get(46);
		b.set(WSB_1x8, false);
		x = ref.placeAfter(b);
		y = (ref = BLOCKS.get(35)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(47);
		b.set(WSB_2x4, false);
		x = ref.placeAfter(b) - BS * 3.8f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(48);
		b.set(WSB_2x4, true);
		x = ref.placeBefore(b) + BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(49);
		b.set(WSB_2x4, true);
		x = ref.placeAfter(b);
		y = (ref = BLOCKS.get(47)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(47);
		b = BLOCKS.get(50);
		b.set(WSB_2x4, false);
		x = ref.placeBefore(b) - BS * 4;
		y = (ref = BLOCKS.get(39)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(51);
		b.set(WSB_2x4, true);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(52);
		b.set(WSB_1x8, false);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Pieces 53 to 61 build upward from block 3. Each stack call reads the block placed just
		// before it.
		ref = BLOCKS.get(3);
		b = BLOCKS.get(53);
		b.set(GSB_1x4, false);
		x = ref.placeAfter(b) - BS * 5;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(54);
		b.set(GSB_1x2, true);
		x = ref.placeBefore(b) + BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(53);
		b = BLOCKS.get(55);
		b.set(GSB_1x2, true);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(56);
		b.set(GSB_1x4, false);
		x = ref.placeBefore(b) + BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(57);
		b.set(WSB_1x4, false);
		x = ref.placeBefore(b) + BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(58);
		b.set(WSB_2x4, false);
		x = ref.placeBefore(b) + BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(59);
		b.set(WSB_1x8, false);
		x = ref.placeBefore(b) + 1.8f;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(60);
		b.set(WSB_2x2, false);
		x = ref.placeAfter(b) - BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(61);
		b.set(WSB_2x2, false);
		x = ref.placeBefore(b) - BS * 4;
		y = (ref = BLOCKS.get(59)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = b;
		b = BLOCKS.get(62);
		b.set(WSB_1x1, false);
		x = ref.placeBefore(b) - 0.1f;
		y = (ref = BLOCKS.get(52)).stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		// Blocks 63 to 66 add single pieces onto earlier supports (52, 25, 16, 5) after the main
		// chains. Each support is already positioned when these steps run.
		ref = BLOCKS.get(52);
		b = BLOCKS.get(63);
		b.set(WSB_1x2, false);
		x = ref.placeBefore(b) + BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(25);
		b = BLOCKS.get(64);
		b.set(WSB_1x2, false);
		x = ref.placeBefore(b) + BS * 2;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(16);
		b = BLOCKS.get(65);
		b.set(WSB_1x4, false);
		x = ref.placeBefore(b) + BS * 4;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		ref = BLOCKS.get(5);
		b = BLOCKS.get(66);
		b.set(WSB_1x1, false);
		x = ref.placeAfter(b) - BS;
		y = ref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		/** Birds **/
		ref = BLOCKS.get(16);
		// Each bird takes x from its supporting block's body position plus a small offset, read
		// after that block's transform. The overload stack(radius) gives the height for a round
		// body of that radius.
		Bird bird = BIRDS.get(0);
		x = ref.BODY.position.x + 0.7f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);

		ref = BLOCKS.get(25);
		bird = BIRDS.get(1);
		x = ref.BODY.position.x + 0.2f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);

		ref = BLOCKS.get(46);
		bird = BIRDS.get(2);
		x = ref.BODY.position.x - 0.8f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);

		ref = BLOCKS.get(52);
		bird = BIRDS.get(3);
		x = ref.BODY.position.x + 0.3f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);

		ref = BLOCKS.get(39);
		// Birds 4 and 5 are the two fast blue birds from createItems.
		bird = BIRDS.get(4);
		x = ref.BODY.position.x - 0.7f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);

		ref = BLOCKS.get(18);
		bird = BIRDS.get(5);
		x = ref.BODY.position.x + 0.3f;
		y = ref.stack(bird.RADIUS);
		bird.BODY.transform(x, y);
		GameState.WORLD.addBody(bird.BODY);
		/** Eggs **/
		ref = BLOCKS.get(6);
		// Eggs are placed at their supporting block's body x, except egg 3, which is shifted by
		// -1.3. The height comes from stack(egg.RADIUS).
		Egg egg = EGGS.get(0);
		x = ref.BODY.position.x;
		y = ref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		ref = BLOCKS.get(12);
		egg = EGGS.get(1);
		x = ref.BODY.position.x;
		y = ref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		ref = BLOCKS.get(31);
		egg = EGGS.get(2);
		x = ref.BODY.position.x;
		y = ref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		ref = BLOCKS.get(27);
		egg = EGGS.get(3);
		x = ref.BODY.position.x - 1.3f;
		y = ref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		ref = BLOCKS.get(59);
		egg = EGGS.get(4);
		x = ref.BODY.position.x;
		y = ref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);

		/** Pigs **/
		Pig pig = PIGS.get(0);
		// The four pigs sit 1 unit apart at x = -15, -16, -17 and -18, all stacked on block 0 by
		// radius.
		x = -15;
		ref = BLOCKS.get(0);
		y = ref.stack(pig.RADIUS);
		pig.BODY.transform(x, y);
		GameState.WORLD.addBody(pig.BODY);

		pig = PIGS.get(1);
		x = -16;
		ref = BLOCKS.get(0);
		y = ref.stack(pig.RADIUS);
		pig.BODY.transform(x, y);
		GameState.WORLD.addBody(pig.BODY);

		pig = PIGS.get(2);
		x = -17;
		ref = BLOCKS.get(0);
		y = ref.stack(pig.RADIUS);
		pig.BODY.transform(x, y);
		GameState.WORLD.addBody(pig.BODY);

		pig = PIGS.get(3);
		x = -18;
		ref = BLOCKS.get(0);
		y = ref.stack(pig.RADIUS);
		pig.BODY.transform(x, y);
		GameState.WORLD.addBody(pig.BODY);

		/** Camera **/
		camera.configureWideView(-20, 20, x0 + 9.0f * BSM, -10);
		// With the values traced above, the detail view gets x1 - 9 = 2.48, y1 + 7.5 + 8 + 2 = y0
		// + 18.84, and x2 + 1 = 31.12. The wide view just above gets x0 + 36 = 32.8 as its third
		// argument.
		camera.configureDetailView(x1 - 9.0f, y1 + 15.0f * BS + 2 * BSM + 2, x2 + 1.0f, -9);
	}
}
