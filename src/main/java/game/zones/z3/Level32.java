/*
 * Lays out one level: createItems picks the camera, background images, colours and slingshot
 * position and fills the inherited BLOCKS, EGGS, BIRDS and PIGS lists, then buildLevel shapes and
 * positions those same objects and adds their bodies to GameState.WORLD. buildLevel looks items up
 * by list index, so it needs createItems to have run first and depends on the order items were
 * added there: blocks 0 to 61, red birds at 0 and 1, blue birds at 2 and 3. Each block's x comes
 * from placeAfter or placeBefore on a neighbour and its y from stack on the block beneath it, so a
 * block must be placed before any block positioned from it. The camera views are set last, from
 * reference values computed at the top of buildLevel.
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

public class Level32 extends Level {
	
	
	/**
	 * Only creates and colours the objects; none gets a shape or position here, and nothing is
	 * added to the physics world until buildLevel runs.
	 */
	@Override
	public void createItems() {
		
		// A new Camera is made on each call; buildLevel sets its two views at the very end.
		camera = new Camera();
		// RGB triples with components between 0 and 1; they are only stored into the inherited
		// clearColor and groundBaseColor fields below.
		final float[] clearColor = new float[] {0.6901f, 0.9176f, 0.9529f};
		final float[] groundColor = new float[] { 0.1137f, 0.0705f, 0.047f };
		ground = "game/images/levels/ground_04.png";
		paralax1 = "game/images/levels/paralax_04_03.png";
		paralax2 = "game/images/levels/paralax_04_03.png";
		paralax3 = "game/images/levels/paralax_02_03.png";
		sky = "game/images/levels/skie_03.png";
		
		this.clearColor = clearColor;
		this.groundBaseColor = groundColor;
		
		// buildLevel measures the overfly zone from slingshot.X, so moving the slingshot also
		// moves that zone.
		this.slingshot = new Slingshot(-11.0f, -1.9f, 0.0f);
		
		// buildLevel reads BLOCKS by index up to 61, so this count must stay at least 62; each
		// Block starts with no shape and gets one from set in buildLevel.
		final int maxBlocks = 62;
		for (int i = 0; i < maxBlocks; ++i) {
			BLOCKS.add(new Block());
		}
		
		// buildLevel reads EGGS 0 to 3 and places them on beams 12, 36, 39 and 25.
		final int maxEggs = 4;
		for (int i = 0; i < maxEggs; ++i) {
			// getSimpleName gives the runtime class name, so the eggs are named Level32.egg_1 to
			// Level32.egg_4; a subclass would put its own name in front.
			final Egg egg = new Egg(getClass().getSimpleName() + "." + "egg_"+(i + 1), this);
			egg.setColor(1.0f, 1.0f, 1.0f);
			EGGS.add(egg);
		}
		
		// Reds are added first, so they take BIRDS indices 0 and 1, which buildLevel places under
		// REDS; swapping these loops would swap where each kind of bird ends up.
		final int maxRedBirds = 2;
		for (int i = 0; i < maxRedBirds; ++i) {
			final StandardBird bird = new StandardBird(this);
			bird.setColor(0.95f, 0.0f, 0.0f);
			bird.set(Bird.Types.BIRD_RED);
			BIRDS.add(bird);
		}
		
		final int maxBlueBirds = 2;
		// The index runs from 2 to 3, matching the BIRDS slots these blue birds take; the body
		// never reads it, so the loop simply runs twice.
		for (int i = maxRedBirds; i < maxRedBirds+maxBlueBirds; ++i) {
			final FastBird fastBird = new FastBird(this);
			fastBird.setColor(0.03f, 0.36f, 0.95f);
			fastBird.set(Bird.Types.BIRD_BLUE);
			BIRDS.add(fastBird);
		}
		
		// buildLevel places PIGS 0 to 3 on ground block 0, so there must be at least four.
		final int maxPigs = 4;
		for (int i = 0; i < maxPigs; ++i) {
			final Pig pig = new Pig();
			pig.setColor(0.42f, 0.88f, 0.28f);
			PIGS.add(pig);
		}
		
	}
	
	
	
	/**
	 * Goes through the blocks in index order with the same steps each time: set gives the block
	 * its shape, x comes from placeAfter or placeBefore on a neighbour plus an offset, y from
	 * stack on the block beneath, then transform moves the body and addBody puts it in the world.
	 * b0 and b1 hold the neighbour and the new block; a section that restarts from a fixed index
	 * begins a new column instead of continuing the chain.
	 */
	@Override
	protected void buildLevel() {
		
		// ---------------------------
		// SETTING OVERFLY ZONE
		// ---------------------------
		final MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 16.0f, 20.0f);
		// The corners lie 16 and 35 units from slingshot.X at heights 20 and 13, so the zone is 19
		// units wide and 7 tall.
		final MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 35.0f, 13.0f);
		setOverfly(tlc, brc);
		
		// Holds the block a new one is positioned from; it is set for each of the four ground
		// pieces and once more for block 4, and not used after that.
		Block ref; // used for placing objects
		
		// ---------------------------
		// CAMERA REFERENCE DIMENSIONS
		// ---------------------------
		final Renderer renderer = Window.instance.RENDERER;
		// These reference sizes feed only the camera values at the end of the method, not any
		// block.
		final float defaultWidth = 0.5f;
		final float defaultHeight = 4.0f;
		
		// X-axis
		final float baseLeft = -15.0f;
		final float viewLeft = -3.2f;
		// With viewLeft = -3.2 and defaultHeight = 4: -3.2 + 12 + 2.68 = 11.48.
		final float groundLevelLeft = viewLeft + defaultHeight * 3.0f + defaultHeight * 0.67f;
		// 11.48 + 24 - 5.36 = 30.12; the detail view uses this plus 1.
		final float groundMiddle = groundLevelLeft + defaultHeight * 6.0f - defaultHeight * 2.0f * 0.67f;		
		
		// Y-axis
		final float groundLevelY = (float) (renderer.denormY(-1.0f) + 4.5 + 0.125);
		final float groundHeightRatio =  0.67f;
		// -1.34 + 2.68 leaves baseUp = groundLevelY + 1.34; like groundLevelY it only reaches the
		// detail view.
		final float baseUp = groundLevelY - defaultHeight * groundHeightRatio * 0.5f + defaultHeight * groundHeightRatio;

		// Scratch values rewritten by every placement section, so each section must compute both
		// before calling transform.
		float x = 0.0f, y = 0.0f;
		// Only the four ground pieces use explicit vertices; later blocks take their outline from
		// a Block.Types value.
		float vertices[] = null;
		// This mass and friction apply only to the four custom-shaped ground pieces; the
		// typed blocks take their settings from Block.Types.
		final float mass = Float.MAX_VALUE;
		final float friction = 0.8f;
		
		/////////////////////////////////////////////
		// BUILDING BLOCKS
		/////////////////////////////////////////////
		Block b0 = null;
		
		// ground level BLOCK_0
		{
			// Flat (x, y) pairs in counter-clockwise order: a quad 16 wide along the bottom, 14
			// along the top and 1.5 tall, so its far side slopes in by 2.
			vertices = new float[]{0.0f, 0.0f, 16.0f, 0.0f, 14.0f, 1.5f, 0.0f, 1.5f};
			ref = Level.GROUND;
			// b0 holds the last ground piece placed; each following ground section reads it into
			// ref before moving on to the next index.
			b0 = BLOCKS.get(0);
			b0.set(vertices, mass, friction);
			x =  baseLeft;
			// Only block 0 is stacked through ref; blocks 1 to 3 call Level.GROUND.stack directly
			// because ref then points at the previous piece, not at the ground.
			y = ref.stack(b0);
			b0.BODY.transform(x, y);
			GameState.WORLD.addBody(b0.BODY);
		}
		
		// ground level BLOCK_1
		{
			// A 3 by 3 square; blocks 1 to 3 share this outline, each built from its own array.
			vertices = new float[]{0.0f, 0.0f, 3.0f, 0.0f, 3.0f, 3.0f, 0.0f, 3.0f};
			// ref must take the old b0 before b0 is reassigned, or placeAfter would be asked to
			// place the block relative to itself.
			ref = b0;
			b0 = BLOCKS.get(1);
			b0.set(vertices, mass, friction);
			// The +12 opens the gap after block 0; blocks 2 and 3 use +6 instead.
			x = ref.placeAfter(b0) + 12.0f;
			y = Level.GROUND.stack(b0);
			b0.BODY.transform(x, y);
			GameState.WORLD.addBody(b0.BODY);
		}
		
		// ground level BLOCK_2
		{
			vertices = new float[]{0.0f, 0.0f, 3.0f, 0.0f, 3.0f, 3.0f, 0.0f, 3.0f};
			ref = b0;
			b0 = BLOCKS.get(2);
			b0.set(vertices, mass, friction);
			x = ref.placeAfter(b0) + 6.0f;
			y = Level.GROUND.stack(b0);
			b0.BODY.transform(x, y);
			GameState.WORLD.addBody(b0.BODY);
		}
		
		// ground level BLOCK_3
		{
			vertices = new float[]{0.0f, 0.0f, 3.0f, 0.0f, 3.0f, 3.0f, 0.0f, 3.0f};
			ref = b0;
			b0 = BLOCKS.get(3);
			b0.set(vertices, mass, friction);
			x = ref.placeAfter(b0) + 6.0f;
			y = Level.GROUND.stack(b0);
			b0.BODY.transform(x, y);
			GameState.WORLD.addBody(b0.BODY);
		}
		
		// level_0 BLOCK_4
		Block b1 = null;
		{
			// Starts again from block 1 rather than from b0, which at this point still holds block
			// 3.
			ref = BLOCKS.get(1);
			b1 = BLOCKS.get(4);
			b1.set(Block.Types.RSB_2x2, false);
			// x is measured from block 1 plus 2.5, but y comes from the ground, so block 4 stands
			// on the ground next to block 1.
			x = ref.placeAfter(b1) + 2.5f;
			y = Level.GROUND.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_5
		{
			// From here b0 becomes the block just placed and b1 the next one, so each section
			// builds on the one before it.
			b0 = b1;
			b1 = BLOCKS.get(5);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1) - 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_6
		{
			b0 = b1;
			b1 = BLOCKS.get(6);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeAfter(b1) - 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_7
		{
			b0 = b1;
			b1 = BLOCKS.get(7);
			b1.set(Block.Types.WSB_2x2, false);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_8
		{
			b0 = b1;
			b1 = BLOCKS.get(8);
			b1.set(Block.Types.WSB_2x2, false);
			x = b0.placeAfter(b1);
			// The height comes from block 6, not from block 7 held in b0, so block 8 sits on block
			// 6 beside block 7 instead of on top of it.
			y = BLOCKS.get(6).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_9
		{
			b0 = b1;
			b1 = BLOCKS.get(9);
			b1.set(Block.Types.RSB_2x4, false);
			x = b0.placeAfter(b1) - 2.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_10
		{
			// Starts again at ground block 1 and builds blocks 10 to 12 on top of it.
			b0 = BLOCKS.get(1);
			b1 = BLOCKS.get(10);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeBefore(b1) + 3.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_11
		{
			b0 = b1;
			b1 = BLOCKS.get(11);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_12
		{
			b0 = b1;
			b1 = BLOCKS.get(12);
			b1.set(Block.Types.RSB_1x8, false);
			x = b0.placeAfter(b1) - 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_13
		{
			// Starts again at ground block 2 for blocks 13 to 15, which repeat the types of blocks
			// 10 to 12 with slightly different offsets.
			b0 = BLOCKS.get(2);
			b1 = BLOCKS.get(13);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeBefore(b1) + 2.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_14
		{
			b0 = b1;
			b1 = BLOCKS.get(14);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_15
		{
			b0 = b1;
			b1 = BLOCKS.get(15);
			b1.set(Block.Types.RSB_1x8, false);
			x = b0.placeBefore(b1) + 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_16
		{
			// Blocks 16 to 19 repeat the types and offsets of blocks 4 to 7, measured from ground
			// block 2 instead of block 1.
			b0 = BLOCKS.get(2);
			b1 = BLOCKS.get(16);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeAfter(b1) + 2.5f;
			y = Level.GROUND.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_17
		{
			b0 = b1;
			b1 = BLOCKS.get(17);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1) - 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_18
		{
			b0 = b1;
			b1 = BLOCKS.get(18);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeAfter(b1) - 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_19
		{
			b0 = b1;
			b1 = BLOCKS.get(19);
			b1.set(Block.Types.WSB_2x2, false);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_20
		{
			b0 = b1;
			b1 = BLOCKS.get(20);
			b1.set(Block.Types.WSB_2x2, false);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(6).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_21
		{
			b0 = b1;
			b1 = BLOCKS.get(21);
			b1.set(Block.Types.RSB_2x4, false);
			x = b0.placeAfter(b1) - 2.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_22
		{
			b0 = b1;
			b1 = BLOCKS.get(22);
			b1.set(Block.Types.RSB_1x8, false);
			x = b0.placeBefore(b1) + 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_23
		{
			// Starts again at ground block 3 for blocks 23 to 25, the same three types as blocks
			// 13 to 15.
			b0 = BLOCKS.get(3);
			b1 = BLOCKS.get(23);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_24
		{
			b0 = b1;
			b1 = BLOCKS.get(24);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_25
		{
			b0 = b1;
			b1 = BLOCKS.get(25);
			b1.set(Block.Types.RSB_1x8, false);
			x = b0.placeBefore(b1) + 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_26
		{
			// The upper structure starts on beam 12; placeBefore with +0.5 here matches block 33,
			// which uses placeAfter with -0.5 on beam 25.
			b0 = BLOCKS.get(12);
			b1 = BLOCKS.get(26);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeBefore(b1) + 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_27
		{
			b0 = b1;
			b1 = BLOCKS.get(27);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeAfter(b1) + 1.5f;
			// Height from beam 12 rather than from block 26 in b0, so block 27 stands on the beam
			// beside the small block.
			y = BLOCKS.get(12).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_28
		{
			b0 = b1;
			b1 = BLOCKS.get(28);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_29
		{
			b0 = b1;
			b1 = BLOCKS.get(29);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1);
			// Takes its x from block 28 but its height from block 27, so block 29 sits on 27 next
			// to 28.
			y = BLOCKS.get(27).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_30
		{
			// Block 30 has block 27's type and is also stacked on beam 12, even though its x is
			// measured from beam 22.
			b0 = BLOCKS.get(22);
			b1 = BLOCKS.get(30);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(12).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_31
		{
			b0 = b1;
			b1 = BLOCKS.get(31);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_32
		{
			b0 = b1;
			b1 = BLOCKS.get(32);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1);
			// Blocks 30 to 32 copy the arrangement of 27 to 29: one block on the beam, then two
			// side by side on top of it.
			y = BLOCKS.get(30).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_33
		{
			b0 = BLOCKS.get(25);
			b1 = BLOCKS.get(33);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeAfter(b1) - 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_34
		{
			b0 = BLOCKS.get(27);
			b1 = BLOCKS.get(34);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeAfter(b1) + 1.5f;
			// x is measured from block 27 but y from beam 15, so block 34 stands on beam 15 beside
			// block 27.
			y = BLOCKS.get(15).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_35
		{
			b0 = b1;
			b1 = BLOCKS.get(35);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1) - 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_36
		{
			b0 = BLOCKS.get(28);
			b1 = BLOCKS.get(36);
			b1.set(Block.Types.WSB_1x8, false);
			x = b0.placeAfter(b1) - 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_37
		{
			b0 = BLOCKS.get(30);
			b1 = BLOCKS.get(37);
			b1.set(Block.Types.RSB_2x2, false);
			// Blocks 37 and 38 have the same types and stacking as 34 and 35, measured from block
			// 30 instead of 27.
			x = b0.placeBefore(b1) - 1.5f;
			y = BLOCKS.get(15).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_38
		{
			b0 = b1;
			b1 = BLOCKS.get(38);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1) - 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_39
		{
			b0 = BLOCKS.get(36);
			b1 = BLOCKS.get(39);
			b1.set(Block.Types.WSB_1x8, false);
			x = b0.placeAfter(b1);
			// Beam 39 follows beam 36 in x but rests on block 35; beam 40 does the same after 39,
			// resting on block 38.
			y = BLOCKS.get(35).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_40
		{
			b0 = BLOCKS.get(39);
			b1 = BLOCKS.get(40);
			b1.set(Block.Types.WSB_1x8, false);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(38).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_41
		{
			// Blocks 41 to 43 all take their height from beam 36, so they form a row on it; 44 to
			// 46 do the same on beam 39, and 47 to 49 on beam 40.
			b0 = BLOCKS.get(36);
			b1 = BLOCKS.get(41);
			b1.set(Block.Types.WSB_1x4, true);
			x = b0.placeBefore(b1) + 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_42
		{
			b0 = b1;
			b1 = BLOCKS.get(42);
			b1.set(Block.Types.WSB_2x4, true);
			// The extra 0.2 leaves a small gap after block 41; block 49 uses the same gap.
			x = b0.placeAfter(b1) + 0.2f;
			y = BLOCKS.get(36).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_43
		{
			b0 = b1;
			b1 = BLOCKS.get(43);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(36).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_44
		{
			b0 = BLOCKS.get(39);
			b1 = BLOCKS.get(44);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeBefore(b1) + 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_45
		{
			b0 = b1;
			b1 = BLOCKS.get(45);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(39).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_46
		{
			b0 = b1;
			b1 = BLOCKS.get(46);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(39).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_47
		{
			b0 = BLOCKS.get(40);
			b1 = BLOCKS.get(47);
			b1.set(Block.Types.WSB_1x1, false);
			x = b0.placeBefore(b1) + 1.2f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_48
		{
			b0 = b1;
			b1 = BLOCKS.get(48);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(40).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_49
		{
			b0 = b1;
			b1 = BLOCKS.get(49);
			b1.set(Block.Types.WSB_1x4, true);
			x = b0.placeAfter(b1) + 0.2f;
			y = BLOCKS.get(40).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_50
		{
			b0 = BLOCKS.get(41);
			b1 = BLOCKS.get(50);
			// Long beams 50 and 51 rest on blocks 41 and 49, at -0.5 from placeAfter and +0.5 from
			// placeBefore respectively.
			b1.set(Block.Types.WSB_1x10, false);
			x = b0.placeAfter(b1) - 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_51
		{
			b0 = BLOCKS.get(49);
			b1 = BLOCKS.get(51);
			b1.set(Block.Types.WSB_1x10, false);
			x = b0.placeBefore(b1) + 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_52
		{
			// Blocks 52 and 53 on beam 50 and blocks 56 and 57 on beam 51 use the same types with
			// offsets of opposite sign, +1.8 against -1.8.
			b0 = BLOCKS.get(50);
			b1 = BLOCKS.get(52);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeBefore(b1) + 1.8f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_53
		{
			b0 = b1;
			b1 = BLOCKS.get(53);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeBefore(b1) + 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_54
		{
			// Placed after 52 and 53 in index order, but positioned from beam 50, not from block
			// 53.
			b0 = BLOCKS.get(50);
			b1 = BLOCKS.get(54);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1) - 0.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_55
		{
			b0 = BLOCKS.get(53);
			b1 = BLOCKS.get(55);
			b1.set(Block.Types.WSB_1x10, false);
			// This offset of 2.35 sets the overhang of this beam past BLOCK_53.
			x = b0.placeAfter(b1) - 2.35f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_56
		{
			b0 = BLOCKS.get(51);
			b1 = BLOCKS.get(56);
			b1.set(Block.Types.RSB_2x2, false);
			x = b0.placeAfter(b1) - 1.8f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_57
		{
			b0 = b1;
			b1 = BLOCKS.get(57);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeBefore(b1) + 1.5f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_58
		{
			b0 = BLOCKS.get(55);
			b1 = BLOCKS.get(58);
			b1.set(Block.Types.WSB_1x10, false);
			// Takes its x from beam 55 but its height from block 57.
			x = b0.placeAfter(b1);
			y = BLOCKS.get(57).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_59
		{
			b0 = b1;
			b1 = BLOCKS.get(59);
			b1.set(Block.Types.WSB_2x4, false);
			x = b0.placeBefore(b1) + 1.0f;
			y = b0.stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_60
		{
			b0 = b1;
			b1 = BLOCKS.get(60);
			b1.set(Block.Types.WSB_2x4, true);
			// No offset: blocks 60 and 61 are measured directly from block 59, one through
			// placeBefore and one through placeAfter, and both are stacked on beam 58.
			x = b0.placeBefore(b1);
			y = BLOCKS.get(58).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}
		
		// level_0 BLOCK_61
		{
			b0 = BLOCKS.get(59);
			b1 = BLOCKS.get(61);
			b1.set(Block.Types.WSB_2x4, true);
			x = b0.placeAfter(b1);
			y = BLOCKS.get(58).stack(b1);
			b1.BODY.transform(x, y);
			GameState.WORLD.addBody(b1.BODY);
		}

		// REDS
		{
			final Bird bird = BIRDS.get(0);
			// Reads block 50's body position, so this must stay after the section that transforms
			// block 50; the +0.5 here and bird 2's -0.5 on beam 51 are matching offsets.
			x = BLOCKS.get(50).BODY.position.x + 0.5f;
			// Every bird, egg and pig in this level is stacked by its RADIUS.
			y = BLOCKS.get(50).stack(bird.RADIUS);
			bird.BODY.transform(x, y);
			GameState.WORLD.addBody(bird.BODY);
		}
		{
			final Bird bird = BIRDS.get(1);
			// Bird 1 sits at block 59's own x, with no offset.
			x = BLOCKS.get(59).BODY.position.x;
			y = BLOCKS.get(59).stack(bird.RADIUS);
			bird.BODY.transform(x, y);
			GameState.WORLD.addBody(bird.BODY);
		}
		// BLUES
		{
			final Bird bird = BIRDS.get(2);
			x = BLOCKS.get(51).BODY.position.x - 0.5f;
			y = BLOCKS.get(51).stack(bird.RADIUS);
			bird.BODY.transform(x, y);
			GameState.WORLD.addBody(bird.BODY);
		}
		{
			final Bird bird = BIRDS.get(3);
			// Bird 3 goes at beam 15's x plus 2, unlike the other three birds, which sit on
			// upper-level blocks.
			x = BLOCKS.get(15).BODY.position.x + 2.0f;
			y = BLOCKS.get(15).stack(bird.RADIUS);
			bird.BODY.transform(x, y);
			GameState.WORLD.addBody(bird.BODY);
		}
		
		// EGGS
		{
			final Egg egg = EGGS.get(0);
			// Eggs 0 and 3 use offsets -0.7 and +0.7 on beams 12 and 25; eggs 1 and 2 both use +2
			// on beams 36 and 39.
			x = BLOCKS.get(12).BODY.position.x - 0.7f;
			y = BLOCKS.get(12).stack(egg.RADIUS);
			egg.BODY.transform(x, y);
			GameState.WORLD.addBody(egg.BODY);
		}
		{
			final Egg egg = EGGS.get(1);
			x = BLOCKS.get(36).BODY.position.x + 2.0f;
			y = BLOCKS.get(36).stack(egg.RADIUS);
			egg.BODY.transform(x, y);
			GameState.WORLD.addBody(egg.BODY);
		}
		{
			final Egg egg = EGGS.get(2);
			x = BLOCKS.get(39).BODY.position.x + 2.0f;
			y = BLOCKS.get(39).stack(egg.RADIUS);
			egg.BODY.transform(x, y);
			GameState.WORLD.addBody(egg.BODY);
		}
		{
			final Egg egg = EGGS.get(3);
			x = BLOCKS.get(25).BODY.position.x + 0.7f;
			y = BLOCKS.get(25).stack(egg.RADIUS);
			egg.BODY.transform(x, y);
			GameState.WORLD.addBody(egg.BODY);
		}
		
		// PIGS
		{
			final Pig pig = PIGS.get(0);
			// Pig x values run from baseLeft down in steps of 1, giving -15, -16, -17 and -18, all
			// stacked by ground block 0, which was itself moved to x = baseLeft.
			x = baseLeft;
			y = BLOCKS.get(0).stack(pig.RADIUS);
			pig.BODY.transform(x, y);
			GameState.WORLD.addBody(pig.BODY);
		}
		{
			final Pig pig = PIGS.get(1);
			x = baseLeft - 1.0f;
			y = BLOCKS.get(0).stack(pig.RADIUS);
			pig.BODY.transform(x, y);
			GameState.WORLD.addBody(pig.BODY);
		}
		{
			final Pig pig = PIGS.get(2);
			x = baseLeft - 2.0f;
			y = BLOCKS.get(0).stack(pig.RADIUS);
			pig.BODY.transform(x, y);
			GameState.WORLD.addBody(pig.BODY);
		}
		{
			final Pig pig = PIGS.get(3);
			x = baseLeft - 3.0f;
			y = BLOCKS.get(0).stack(pig.RADIUS);
			pig.BODY.transform(x, y);
			GameState.WORLD.addBody(pig.BODY);
		}
		
		// setting zoom level
		camera.configureWideView(-20.0f, 20.0f, viewLeft + 9.0f * defaultHeight, -10.0f);
		// Traced through the reference values: groundLevelLeft - 12 = -0.52, baseUp + 6 + 8 + 2 =
		// groundLevelY + 17.34, groundMiddle + 1 = 31.12, and -9.
		camera.configureDetailView(groundLevelLeft - 12.0f, baseUp + 12.0f * defaultWidth + 2.0f * defaultHeight + 2.0f, groundMiddle + 1.0f, -9.0f);
	}

	
}
