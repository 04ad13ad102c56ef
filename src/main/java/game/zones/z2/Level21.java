/*
 * Sets up one slingshot level in two passes. createItems picks the backdrop images and colours,
 * places the slingshot and fills BLOCKS, EGGS, BIRDS and PIGS with fresh items. buildLevel then
 * gives those items shapes and positions and adds each body to GameState.WORLD. buildLevel reads
 * slingshot and the lists by fixed index (blocks 0–37, birds 0–4, eggs 0–2, pigs 0–3), so
 * createItems must have run first with exactly these counts. Nearly every placement follows one
 * pattern: x from a neighbour's placeAfter or placeBefore plus an offset, y from a supporting
 * item's stack, then transform and addBody.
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

public class Level21 extends Level
{
	/**
	 * Only creates and colours items; none gets a shape, position or world body here, which is
	 * left to buildLevel.
	 */
	public void createItems()
	{
		camera = new Camera();

		groundBaseColor = new float[] { 0.1843F, 0.0941F, 0.0549F };
		ground = "game/images/levels/ground_03.png";
		paralax1 = "game/images/levels/paralax_04_03.png";
		paralax2 = "game/images/levels/paralax_03_01.png";
		paralax3 = "game/images/levels/skie_02.png";
		sky = "game/images/levels/skie_05.png";
		float clearColor[] = { 0.9411F, 0.8823F, 0.545F };		this.clearColor = clearColor;
		slingshot = new Slingshot(-7.0F, 2.62F, 0.0F);
		
		// The blocks start out blank, and their order is what buildLevel indexes, so adding or
		// removing one here shifts every later index used there.
		for(int i = 0; i < 38; i++)
			BLOCKS.add(new Block());
		
		for(int i = 0; i < 3; i++)
		{
			// Names come out as Level21.egg_1 to Level21.egg_3, built from the runtime class name
			// and a 1-based counter.
			Egg egg = new Egg(this.getClass().getSimpleName() + ".egg_" + (i + 1), this);
			egg.setColor(1.0F, 1.0F, 1.0F);
			EGGS.add(egg);
		}
		
		for (int i = 0; i < 5; i++)
		{
			// These are five red birds of type BIRD_RED, and buildLevel rests one on each of five
			// strips.
			StandardBird bird = new StandardBird(this);
			bird.setColor(0.95F, 0.0F, 0.0F);
			bird.set(Bird.Types.BIRD_RED);
			BIRDS.add(bird);
		}
		
		// Four pigs, all of which buildLevel places directly on GROUND.
		for (int i = 0; i < 4; i++)
		{
			Pig pig = new Pig();
			pig.setColor(0.42F, 0.88F, 0.28F);
			PIGS.add(pig);
		}
	}
	
	/**
	 * Places blocks first, then birds, eggs, pigs and finally the camera; birds and eggs derive
	 * their x or y from blocks already transformed, so the blocks must come first.
	 */
	protected void buildLevel()
	{
		// The overfly region spans slingshot.X + 15 to slingshot.X + 30 across, and y 20 down to
		// 15.
		MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 15.0F, 20.0F);
		MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 30.0F, 15.0F);
		setOverfly(tlc, brc);
		
		Renderer r = Window.instance.RENDERER;
		float w = 0.5F;
		float h = 4.0F;
		float x0 = -3.2F;
		// With h = 4: x1 = -3.2 + 12 + 2.68 = 11.48, and x2 = 11.48 + 24 - 5.36 = 30.12; these
		// values feed only the camera calls at the end.
		float x1 = x0 + 3.0F * h + h * 0.67F;
		float x2 = x1 + 6.0F * h - 2.0F * h * 0.67F;
		// y0 sits 4.625 above r.denormY(-1), so it follows the renderer's current mapping, and y1
		// = y0 - 1.34 + 2.68 = y0 + 1.34.
		float y0 = (float) (r.denormY(-1.0F) + 4.5 + 0.125);
		float y1 = y0 - h * 0.67F * 0.5F + h * 0.67F;
		Block b = null;
		Block bref = null;
		float x;
		float y;
		
		// Block 0 gets a custom shape read here as four x,y pairs, a trapezoid 6 wide at the base,
		// 2 wide at the top and 4 high, stacked on GROUND at x = -7.
		float[] geom = { 0.0F, 0.0F, 6.0F, 0.0F, 4.0F, 4.0F, 2.0F, 4.0F };
		bref = GROUND; b = BLOCKS.get(0); 

		b.set(geom, Float.MAX_VALUE, 0.8F);
		x = -7.0F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		float[] geom1 = { 0.0F, 0.0F, 2.0F, 0.0F, 2.0F, 2.0F, 0.0F, 2.0F };
		// Block 1, a 2 by 2 square, is stacked on block 0 at the same x.
		bref = b; b = BLOCKS.get(1);
		b.set(geom1, Float.MAX_VALUE, 0.8F);
		x = -7.0F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom2 = { 0.0F, 0.0F, 10.0F, 0.0F, 10.0F, 4.0F, 4.0F, 4.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(2); 
		b.set(geom2, Float.MAX_VALUE, 0.8F);
		// x is taken from block 0 before bref is switched to GROUND for y; swapping these
		// assignments would offset or stack against the wrong block.
		x = bref.placeAfter(b) + 15.0F; bref = GROUND; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Blocks 3–13 are 15-wide strips, each with its x measured from block 0 using its own
		// offset (31 to 34). Each y is stacked on the strip before, forming a chain, so changing
		// one strip's height moves every later strip.
		float[] geom3 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 3.0F, 0.0F, 3.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(3); 
		b.set(geom3, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 31.0F; bref = GROUND; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom4 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.0F, 0.0F, 2.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(4); 
		b.set(geom4, Float.MAX_VALUE, 0.8F);
		// The support for this strip is block 3, set just above, so blocks 3–13 must be built in
		// this order.
		x = bref.placeAfter(b) + 33.0F; bref = BLOCKS.get(3); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom5 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 1.0F, 0.0F, 1.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(5); 
		b.set(geom5, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 32.0F; bref = BLOCKS.get(4); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom6 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.0F, 0.0F, 2.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(6); 
		b.set(geom6, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 33.0F; bref = BLOCKS.get(5); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom7 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 1.0F, 0.0F, 1.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(7); 
		b.set(geom7, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 32.0F; bref = BLOCKS.get(6); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom8 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.5F, 0.0F, 2.5F };
		bref = BLOCKS.get(0); b = BLOCKS.get(8); 
		b.set(geom8, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 33.0F; bref = BLOCKS.get(7); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom9 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.0F, 0.0F, 2.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(9); 
		b.set(geom9, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 34.0F; bref = BLOCKS.get(8); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom10 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 1.0F, 0.0F, 1.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(10); 
		b.set(geom10, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 33.0F; bref = BLOCKS.get(9); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom11 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.0F, 0.0F, 2.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(11); 
		b.set(geom11, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 34.0F; bref = BLOCKS.get(10); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom12 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 1.0F, 0.0F, 1.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(12); 
		b.set(geom12, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 33.0F; bref = BLOCKS.get(11); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		float[] geom13 = { 0.0F, 0.0F, 15.0F, 0.0F, 15.0F, 2.0F, 0.0F, 2.0F };
		bref = BLOCKS.get(0); b = BLOCKS.get(13); 
		b.set(geom13, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 34.0F; bref = BLOCKS.get(12); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Blocks 14–18 form a row of standard pieces on block 2. Each x is chained from the
		// previous piece with a small gap, while every y comes from block 2's stack.
		bref = BLOCKS.get(2); b = BLOCKS.get(14); 
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeBefore(b) + 4.5F; bref = BLOCKS.get(2); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(15); 
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 0.3F; bref = BLOCKS.get(2); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(16); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.1F; bref = BLOCKS.get(2); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(17); 
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 0.1F; bref = BLOCKS.get(2); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(18); 
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 0.3F; bref = BLOCKS.get(2); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// From here the tower rises in tiers: a piece set with false is stacked on the first piece
		// of the tier below, then the next pieces stack on it, with x nudged by hand-tuned
		// offsets.
		bref = BLOCKS.get(14); b = BLOCKS.get(19); 
		b.set(Block.Types.WSB_1x8, false);
		// bref is not switched here, so both x and y come from block 14.
		x = bref.placeAfter(b) - 0.6F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(20); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 0.8F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(21); 
		b.set(Block.Types.WSB_2x4, true);
		// x follows block 20, but y is taken from block 19, the base of this tier.
		x = bref.placeAfter(b) + 0.7F; bref = BLOCKS.get(19); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(22); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.7F; bref = BLOCKS.get(19); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// The next tier starts on block 20, which sits first in the tier below, and the same
		// pattern repeats through block 33.
		bref = BLOCKS.get(20); b = BLOCKS.get(23); 
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 0.8F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(24); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.25F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(25); 
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) + 0.5F; bref = BLOCKS.get(23); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(26); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.5F; bref = BLOCKS.get(23); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(24); b = BLOCKS.get(27); 
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 1.25F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(28); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.5F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(29); 
		b.set(Block.Types.WSB_1x4, true);
		x = bref.placeAfter(b) + 0.2F; bref = BLOCKS.get(27); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(30); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.2F; bref = BLOCKS.get(27); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(28); b = BLOCKS.get(31); 
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 1.5F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(32); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeBefore(b) + 1.8F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(33);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.3F; bref = BLOCKS.get(31); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		// Block 34 is the only 1x4 piece set with false; it carries blocks 35 and 36, and block 37
		// stacks on 35 as the topmost piece.
		bref = BLOCKS.get(32); b = BLOCKS.get(34); 
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) - 0.83F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(32); b = BLOCKS.get(35); 
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 0.9F; bref = BLOCKS.get(34); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = b; b = BLOCKS.get(36);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) + 0.2F; bref = BLOCKS.get(34); y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(35); b = BLOCKS.get(37);
		b.set(Block.Types.WSB_2x4, true);
		x = bref.placeAfter(b) - 0.5F; y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		
		bref = BLOCKS.get(3); Bird br = BIRDS.get(0); 
		// Each bird sits 7 units left of its block's centre and is stacked by its own RADIUS.
		// They ride on blocks 3, 5, 7, 8 and 10 of the terrain strips.
		x = bref.BODY.position.x - 7.0F; y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(5); br = BIRDS.get(1); 
		x = bref.BODY.position.x - 7.0F; y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(7); br = BIRDS.get(2); 
		x = bref.BODY.position.x - 7.0F; y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(8); br = BIRDS.get(3); 
		x = bref.BODY.position.x - 7.0F; y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(10); br = BIRDS.get(4); 
		x = bref.BODY.position.x - 7.0F; y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		// Egg 0 takes its x from block 2 but rests on GROUND, while eggs 1 and 2 take both x and y
		// from strips 12 and 13.
		bref = BLOCKS.get(2); Egg egg = EGGS.get(0); 
		x = bref.placeBefore(b) - 0.42F; bref = GROUND; y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		bref = BLOCKS.get(12); egg = EGGS.get(1); 
		// The combined offset here is 0.42 + 2.0 = 2.42 past the value placeBefore returns.
		x = bref.placeBefore(b) + 0.42F + 2.0F; y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		bref = BLOCKS.get(13); egg = EGGS.get(2); 
		x = bref.placeBefore(b) + 0.42F + 2.0F; y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		// bref stays GROUND for all four pigs, which sit on the ground 1.5 apart, from x = -12
		// down to -16.5.
		bref = GROUND; Pig p = PIGS.get(0); 
		x = -12.0F; y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		p = PIGS.get(1); 
		x = -13.5F; y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		p = PIGS.get(2); 
		x = -15.0F; y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		p = PIGS.get(3); 
		x = -16.5F; y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		
		// The wide view arguments work out to -20, 20, 32.8 (x0 + 36) and -10.
		camera.configureWideView(-20.0F, 20.0F, x0 + 9.0F * h, -10.0F);
		// The detail view arguments work out to 8.98, y1 + 7 + 8 + 4 = y0 + 20.34, 31.12 and -9.
		camera.configureDetailView(x1 - 2.5F, y1 + 14.0F * w + 2.0F * h + 4.0F, x2 + 1.0F, -9.0F);
	}
}
