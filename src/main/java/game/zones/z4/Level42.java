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

import physics.d2d.common.MathUtils;

/**
 * Level built from 5 blocks, 3 eggs, 3 birds and 4 pigs: two glass towers with rock tops on a rock slab.
 */
public class Level42 extends Level{
	@Override
	public void createItems() {
		camera = new Camera();
		float[] clearColor = new float[] {0.8901F, 0.7843F, 0.4509F};
		float[] groundColor = new float[] {0.2431F, 0.1215F, 0.0823F};
		super.groundBaseColor = groundColor;
		super.ground = "game/images/levels/ground_05.png";
		super.paralax1 = "game/images/levels/paralax_04_02.png";
		super.paralax2 = "game/images/levels/paralax_04_03.png";
		super.paralax3 = "game/images/levels/paralax_04_01.png";
		super.sky = "game/images/levels/skie_06.png";
		super.clearColor = clearColor;

		slingshot = new Slingshot(-9F, -3.33F, 0F);
		for(int i = 0; i < 5; i ++) {
			BLOCKS.add(new Block());
		}
		for(int i = 0; i < 3; i ++) {
			Egg egg = new Egg(getClass().getSimpleName()+".egg_"+(i +1),this);
			egg.setColor(1F, 1F, 1F);
			EGGS.add(egg);
		}
		for (int i = 0; i < 2; i++) {
			FastBird bird = new FastBird(this);
			bird.setColor(0.03F, 0.36F, 0.95F);
			bird.set(Bird.Types.BIRD_BLUE);
			BIRDS.add(bird);
		}
		SlowBird slow = new SlowBird(this);
		slow.setColor(0.95F, 0.95F, 0.0F);
		slow.set(Bird.Types.BIRD_YELLOW);
		BIRDS.add(slow);
		for (int i = 0; i < 4; i++) {
			Pig pig = new Pig();
			pig.setColor(0.42F, 0.88F, 0.28F);
			PIGS.add(pig);
		}
	}
	@Override
	protected void buildLevel(){
		// Level dimensions
		MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 15F, 20F);
		MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 35F, 15F);
		setOverfly(tlc, brc);

		Block b = null, bref = null;
		float x, y;

		/* Two towers on a rock slab: a standing glass block under a rock cube on each end */
		bref = GROUND;
		b = BLOCKS.get(0);
		b.set(Block.Types.RSB_1x10, false);
		// The slab is centred at x = 15.
		x = slingshot.X + 24F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		for (int i = 0; i < 2; i++) {
			bref = BLOCKS.get(0);
			// Blocks 1 and 3 are the glass posts, blocks 2 and 4 the rock tops.
			b = BLOCKS.get(1 + 2 * i);
			b.set(Block.Types.GSB_1x4, true);
			// Each post sits 0.5 units in from its end of the slab.
			x = i == 0 ? bref.alignLeft(b) + 0.5F : bref.alignRight(b) - 0.5F;
			y = bref.stack(b);
			b.BODY.transform(x, y);
			GameState.WORLD.addBody(b.BODY);
			bref = b;
			b = BLOCKS.get(2 + 2 * i);
			b.set(Block.Types.RSB_2x2, false);
			x = bref.BODY.position.x;
			y = bref.stack(b);
			b.BODY.transform(x, y);
			GameState.WORLD.addBody(b.BODY);
		}

		/* Birds: one on each tower, one on the slab between them */
		for (int i = 0; i < 3; i++) {
			Bird br = BIRDS.get(i);
			// Birds 0 and 1 (fast) sit on the rock tops, bird 2 (slow) on the slab.
			bref = i < 2 ? BLOCKS.get(2 + 2 * i) : BLOCKS.get(0);
			x = bref.BODY.position.x;
			y = bref.stack(br.RADIUS);
			br.BODY.transform(x, y);
			GameState.WORLD.addBody(br.BODY);
		}

		/* Eggs: on the slab, beside the middle bird, and on the ground behind it */
		bref = BLOCKS.get(0);
		// The third egg is placed with placeAfter(1F) from the slab.
		float[] eggsX = {bref.BODY.position.x - 1F, bref.BODY.position.x + 1F, bref.placeAfter(1F)};
		for (int i = 0; i < 3; i++) {
			Egg egg = EGGS.get(i);
			// The first two eggs rest on the slab, the third on the ground.
			y = i < 2 ? bref.stack(egg.RADIUS) : GROUND.stack(egg.RADIUS);
			egg.BODY.transform(eggsX[i], y);
			GameState.WORLD.addBody(egg.BODY);
		}

		/* Pigs: on the ground, 1.5 apart, left of the slingshot */
		bref = GROUND;
		for (int i = 0; i < 4; i++) {
			Pig p = PIGS.get(i);
			// Pigs stand at x = −12, −13.5, −15 and −16.5; the slingshot loads them in list order.
			x = -12F - 1.5F * i;
			y = bref.stack(p.RADIUS);
			p.BODY.transform(x, y);
			GameState.WORLD.addBody(p.BODY);
		}
		/*
		 * Camera configuration
		 */
		camera.configureWideView(-20F, 20F, slingshot.X + 37F, -10F);
		camera.configureDetailView(slingshot.X + 10F, 6F, slingshot.X + 30F, -9F);
	}
}
