/*
 * Lays out one level in two steps: createItems fills the shared BLOCKS, EGGS, BIRDS and PIGS lists
 * and sets the backdrop textures and colours, and buildLevel then positions every one of those
 * items, moves its body into place and adds it to GameState.WORLD. buildLevel reads the lists by
 * fixed index up to BLOCKS.get(42), so createItems must run first and create these counts. Each
 * block's x comes from placeAfter or placeBefore on a block placed earlier, plus an offset. Its y
 * comes from stack on the block or GROUND below, so every x traces back to block 0 and
 * slingshot.X. The layout has two ground structures, four raised platforms with small stacks, and
 * birds, eggs and pigs resting on chosen blocks.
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

public class Level43 extends Level{
	@Override
	public void createItems() {
		camera = new Camera();
		float[] clearColor = new float[] {0.9372F, 0.8470F, 0.4509F};
		float[] groundColor = new float[] {0.2431F, 0.1215F, 0.0823F};
		super.groundBaseColor = groundColor;
		super.ground = "game/images/levels/ground_05.png";
		super.paralax1 = "game/images/levels/paralax_04_02.png";
		super.paralax2 = "game/images/levels/paralax_04_03.png";
		super.paralax3 = "game/images/levels/paralax_04_01.png";
		super.sky = "game/images/levels/skie_06.png";
		super.clearColor = clearColor;

		slingshot = new Slingshot(-11F, 5.5F, 0F);
		// buildLevel reads indices 0 to 42 directly, so this count must stay in step with it.
		for(int i = 0; i < 43; i ++) {
			BLOCKS.add(new Block());
		}
		for(int i = 0; i < 4; i ++) {
			// The name joins the class's simple name and a 1-based index, giving Level43.egg_1 to
			// Level43.egg_4.
			Egg egg = new Egg(getClass().getSimpleName()+".egg_"+(i +1),this);
			egg.setColor(1F, 1F, 1F);
			EGGS.add(egg);
		}
		// Indices 0 and 1 become blue FastBirds; buildLevel sets them on the first two raised
		// platforms.
		for (int i = 0; i < 2; i++) {
			FastBird bird = new FastBird(this);
			bird.setColor(0.03F, 0.36F, 0.95F);
			bird.set(Bird.Types.BIRD_BLUE);
			BIRDS.add(bird);
		}
		// Running from 2 to 4 gives three yellow SlowBirds at list indices 2 to 4, after the two
		// blue birds.
		for (int i = 2; i < 5; i++) {
			SlowBird bird = new SlowBird(this);
			bird.setColor(0.95F, 0.95F, 0.0F);
			bird.set(Bird.Types.BIRD_YELLOW);
			BIRDS.add(bird);
		}
		// The four pigs are placed later in a row on block 3.
		for (int i = 0; i < 4; i++) {
			Pig pig = new Pig();
			pig.setColor(0.42F, 0.88F, 0.28F);
			PIGS.add(pig);
		}
	}
	@Override
	protected void buildLevel(){
		// Level dimensions
		MathUtils.Vec2 tlc = new MathUtils.Vec2(slingshot.X + 11F, 20F);
		MathUtils.Vec2 brc = new MathUtils.Vec2(slingshot.X + 38F, 15F);
		// The overfly area runs 27 units in x, from slingshot.X + 11 to slingshot.X + 38, with y
		// from 20 to 15.
		setOverfly(tlc, brc);
		Renderer r = Window.instance.RENDERER;

		// w, h and the x0 to y1 values below feed only the camera setup at the end; no block
		// position uses them.
		float w = 0.5F; /* default width */
		float h = 4.0F; /* default height */

		/* Standard formating */
		float x0 = -3.2F; /* default x-axis start position */
		// With h = 4: -3.2 + 12 + 2.68 = 11.48.
		float x1 = x0 + 3*h + h*0.67F; /* default x-axis start position shifted by 3 blocks */
		// 11.48 + 24 - 5.36 = 30.12.
		float x2 = x1 + 6*h - 2*h*0.67F; /* default x-axis start position shifted by 6 blocks - reverted 2 blocks  */
		// The sum is done in double and cast back, putting y0 4.625 above r.denormY(-1).
		float y0 = (float) (r.denormY(-1F )+4.5+0.125); /* default y-axis start position */
		// Net effect is y0 + 1.34, since -1.34 + 2.68 = 1.34.
		float y1 = (y0 - h * 0.67F*0.5F) + h*0.67F; /* default y-axis start position shifted by 2 blocks */
		// For each block: choose its type with set, take x from one reference and y from a
		// reference that may differ, move the body, then add it to the world; every reference has
		// already been moved earlier in this method.
		Block b = null, bref = null;
		float x, y;

		bref = GROUND;
		b = BLOCKS.get(0);
		b.set(Block.Types.WSB_1x8, true);
		// Block 0 anchors every x chain below, so changing this offset or slingshot.X shifts the
		// whole layout.
		x = slingshot.X - 8;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(0);
		b = BLOCKS.get(1);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 4.2F;
		// x came from block 0 but y comes from GROUND; bref is reassigned between the two calls
		// whenever the horizontal and vertical references differ, as here.
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(2);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 3.2F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(0);
		b = BLOCKS.get(3);
		b.set(Block.Types.WSB_1x10, false);
		// Block 3, a WSB_1x10, lies on block 0 pulled 0.5 back from placeAfter; the four pigs
		// later rest on it.
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(4);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b);
		// Block 4 takes its x after block 3 but is stacked on block 1.
		bref = BLOCKS.get(1);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(5);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(6);
		b.set(Block.Types.WSB_1x8, true);
		// Block 6 takes x from placeBefore on block 5, less 1, and is stacked on block 4, so
		// blocks 5 and 6 both stand on 4; block 7 then sits on 6.
		x = bref.placeBefore(b) - 1F;
		bref = BLOCKS.get(4);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(7);
		b.set(Block.Types.WSB_1x4, false);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(2);
		b = BLOCKS.get(8);
		b.set(Block.Types.WSB_1x8, true);
		// The second structure starts 18 units past block 2 and, like the first, sits on GROUND.
		x = bref.placeAfter(b) + 18F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(9);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeAfter(b) + 3F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(10);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) - 0.5F;
		// Block 10 stacks on the 1x1 block 9 rather than on GROUND; block 12 does the same on
		// block 11.
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(11);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeAfter(b) + 3.6F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(12);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(13);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) + 3F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		// Block 14 sits on 10, block 15 also on 10, and block 16 on 12; block 14 later carries egg
		// 3.
		bref = BLOCKS.get(10);
		b = BLOCKS.get(14);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b) - 0.2F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(15);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b);
		bref = BLOCKS.get(10);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(14);
		b = BLOCKS.get(16);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeAfter(b);
		bref = BLOCKS.get(12);
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(8);
		b = BLOCKS.get(17);
		b.set(Block.Types.RSB_2x4, true);
		// Blocks 17, 18 and 19, all RSB_2x4 on GROUND, sit 1, 1.3 and 1 past blocks 8, 10 and 11,
		// and each carries one of eggs 0 to 2.
		x = bref.placeAfter(b) + 1F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(10);
		b = BLOCKS.get(18);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b)+1.3F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(11);
		b = BLOCKS.get(19);
		b.set(Block.Types.RSB_2x4, true);
		x = bref.placeAfter(b) + 1F;
		bref = GROUND;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(14);
		// Blocks 20 and 21 both stack on 14, and block 22 stacks on 21 and carries bird 4.
		b = BLOCKS.get(20);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(14);
		b = BLOCKS.get(21);
		b.set(Block.Types.WSB_1x8, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(22);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		// Platform outline: a 3 by 0.5 rectangle with corners (0,0), (3,0), (3,0.5), (0,0.5).
		float[] platformGeom = new float[] {0.0F, 0.0F, 3.0F, 0.0F, 3.0F, 0.5F, 0.0F, 0.5F};
		bref = BLOCKS.get(5);
		b = BLOCKS.get(23);
		b.set(platformGeom, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 10;
		bref = GROUND;
		// Platform 23 is 10 past block 5 and lifted 10 above where GROUND would stack it;
		// platforms 28, 33 and 38 are lifted 15, 15 and 10, each 5 past the one before.
		y = bref.stack(b)+10F;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(24);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(23);
		b = BLOCKS.get(25);
		b.set(Block.Types.RSB_1x4, true);
		// Blocks 24 and 25 sit either side of platform 23, pulled 0.5 inward; block 26 then
		// stacks on 25 and block 27 on 26, giving the same five-block group repeated for 28, 33
		// and 38.
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(26);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(27);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 1F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		// A fresh array with the same corners is built for each platform, so no two platforms
		// share one outline array.
		platformGeom = new float[] {0.0F, 0.0F, 3.0F, 0.0F, 3.0F, 0.5F, 0.0F, 0.5F};
		bref = BLOCKS.get(23);
		b = BLOCKS.get(28);
		b.set(platformGeom, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 5;
		bref = GROUND;
		y = bref.stack(b)+15F;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(29);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(28);
		b = BLOCKS.get(30);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(31);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(32);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 1F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		/* Third piramid */
		platformGeom = new float[] {0.0F, 0.0F, 3.0F, 0.0F, 3.0F, 0.5F, 0.0F, 0.5F};
		bref = BLOCKS.get(28);
		b = BLOCKS.get(33);
		b.set(platformGeom, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 5;
		bref = GROUND;
		y = bref.stack(b)+15F;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(34);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(33);
		b = BLOCKS.get(35);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(36);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(37);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 1F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		/* Fourth piramid */
		platformGeom = new float[] {0.0F, 0.0F, 3.0F, 0.0F, 3.0F, 0.5F, 0.0F, 0.5F};
		bref = BLOCKS.get(33);
		b = BLOCKS.get(38);
		b.set(platformGeom, Float.MAX_VALUE, 0.8F);
		x = bref.placeAfter(b) + 5;
		bref = GROUND;
		y = bref.stack(b)+10F;
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(39);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = BLOCKS.get(38);
		b = BLOCKS.get(40);
		b.set(Block.Types.RSB_1x4, true);
		x = bref.placeAfter(b) - 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(41);
		b.set(Block.Types.WSB_1x1, false);
		x = bref.placeBefore(b) + 0.5F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);
		bref = b;
		b = BLOCKS.get(42);
		b.set(Block.Types.WSB_1x8, false);
		x = bref.placeBefore(b) + 1F;
		y = bref.stack(b);
		b.BODY.transform(x, y);
		GameState.WORLD.addBody(b.BODY);

		/*
		 * Object placement
		 */

		/* Birds */
		bref = BLOCKS.get(23);
		// Each bird is centred on its reference's body x and raised by stack with its radius so it
		// rests on top; birds 0 to 3 go on platforms 23, 28, 33 and 38.
		Bird br = BIRDS.get(0);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(28);
		br = BIRDS.get(1);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(33);
		br = BIRDS.get(2);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(38);
		br = BIRDS.get(3);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		bref = BLOCKS.get(22);
		br = BIRDS.get(4);
		x = bref.BODY.position.x;
		y = bref.stack(br.RADIUS);
		br.BODY.transform(x, y);
		GameState.WORLD.addBody(br.BODY);
		
		/* Eggs */
		bref = BLOCKS.get(17);
		// Eggs use the same centring; eggs 0 to 2 rest on blocks 17 to 19 and egg 3 on block 14.
		Egg egg = EGGS.get(0);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		bref = BLOCKS.get(18);
		egg = EGGS.get(1);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		bref = BLOCKS.get(19);
		egg = EGGS.get(2);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		bref = BLOCKS.get(14);
		egg = EGGS.get(3);
		x = bref.BODY.position.x;
		y = bref.stack(egg.RADIUS);
		egg.BODY.transform(x, y);
		GameState.WORLD.addBody(egg.BODY);
		
		/* Pigs */
		bref = BLOCKS.get(3);
		Pig p = PIGS.get(0);
		// All four pigs share one base x from block 3, offset by 2.5, 3.5, 4.5 and 5.5, so they
		// stand one unit apart; each is stacked on block 3 by its radius.
		x = bref.placeBefore(b) + 2.5F;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		bref = BLOCKS.get(3);
		p = PIGS.get(1);
		x = bref.placeBefore(b) + 3.5F;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		bref = BLOCKS.get(3);
		p = PIGS.get(2);
		x = bref.placeBefore(b) + 4.5F;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		bref = BLOCKS.get(3);
		p = PIGS.get(3);
		x = bref.placeBefore(b) + 5.5F;
		y = bref.stack(p.RADIUS);
		p.BODY.transform(x, y);
		GameState.WORLD.addBody(p.BODY);
		/*
		 * Camera configuration
		 */
		camera.configureWideView(-20F, 20F, x0 + 9 * h, -10F);
		// These arguments work out to -1.52, y1 + 17.5 (that is, y0 + 18.84), 31.12 and -9.
		camera.configureDetailView(x1 - 13F, y1 + 15 * w + 2 * h + 2, x2 + 1F, -9F);
	}
}
