/*
 * Sets up one level in two phases. createItems makes the camera, the slingshot, the colours and
 * empty pools of 51 blocks, 3 eggs, 3 birds and 4 pigs, and it must run before buildLevel, which
 * reads those pools by fixed index. buildLevel gives each pooled item a shape, moves it into place
 * and adds its body to the shared GameState.WORLD. Most blocks take their x from placeBefore or
 * placeAfter on one block already placed, plus a small offset, and their y from stack on another,
 * so the order of placement matters. Birds and eggs rest on chosen floor blocks, pigs on the
 * ground at fixed x values, and a few local measurements frame the two camera views.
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
 * Level13 has no fields of its own; it fills the inherited camera, slingshot, colour fields and
 * item lists.
 */
public class Level13 extends Level{
  /**
   * Appends exactly as many items as buildLevel reads by index: blocks 0 to 50, eggs and birds 0
   * to 2, pigs 0 to 3. Changing a count here needs a matching change there.
   */
  @Override
  public void createItems(){
    camera = new Camera();

    // RGB triples in the 0 to 1 range; the arrays are assigned by reference to the inherited
    // fields, so any later change to these arrays shows through those fields.
    float dayColor[] = {0.58f,0.80f,0.87f};

    float groundBaseColor[] = {0.0391f, 0.0740f, 0.2230f};

    super.groundBaseColor = groundBaseColor;
    super.clearColor = dayColor;

    // slingshot has to exist before buildLevel, which places the overfly box and the first three
    // platforms relative to slingshot.X.
    slingshot = new Slingshot(-9.0f, -3.33f, 0.0f);

    int i;

    // Blocks start blank; buildLevel later gives each one its shape through one of the two set
    // overloads.
    for (i = 0; i < 51; i++) {
      BLOCKS.add(new Block());
    }

    /*  EGGS:*/
    for (i = 0; i < 3; i++){
      // The name joins the runtime simple class name with a 1-based index, giving Level13.egg_1 to
      // Level13.egg_3 for this class.
      Egg egg = new Egg(this.getClass().getSimpleName()+".egg_"+(i+1), this);
      egg.setColor(1.0f, 1.0f, 1.0f);
      EGGS.add(egg);
    }

    /* BIRDS: */
    for (i = 0; i < 3; i++) {
      StandardBird bird = new StandardBird(this);
      bird.setColor(0.95f, 0.0f, 0.0f);
      bird.set(Bird.Types.BIRD_RED);
      BIRDS.add(bird);
    }


    /* 2- PIGS: */
    for (i = 0; i < 4; i++) {
      // Pigs get only a colour here; their position is set from GROUND in buildLevel.
      Pig pig = new Pig();
      pig.setColor(0.42f, 0.88f, 0.28f);
      PIGS.add(pig);
    }

  }

  /**
   * Every block used as a reference has a lower index than the block placed from it, so it is
   * always in place before it is read. Each item is moved with transform and then added to
   * GameState.WORLD.
   */
  @Override
  protected void buildLevel(){
    // The overfly box is given by its top-left and bottom-right corners: x from slingshot.X + 20
    // to slingshot.X + 42, y from 20 down to 13.
    MathUtils.Vec2
    tlc = new MathUtils.Vec2(slingshot.X + 20.0f, 20.0f),
    brc = new MathUtils.Vec2(slingshot.X + 42.0f, 13.0f);
    super.setOverfly(tlc, brc);

    // b is the block being placed and bref the reference. Many steps set bref = b to chain from
    // the block just placed, then switch bref to another block or to GROUND for the y. In the
    // corner lists below, each shape starts at the origin, so geom_4x3 spans 4 by 3, geom_4x1
    // spans 4 by 1 and geom_4x4 spans 4 by 4.
    Block b = null, bref = null;

    // These are corner lists of x,y pairs.
    float 
      geom_4x3[] = {
        0, 0,
        4, 0,
        4, 3,
        0, 3
      },
      geom_4x1[] = {
        0, 0,
        4, 0,
        4, 1,
        0, 1
      },
      geom_4x4[] = {
        0, 0,
        4, 0,
        4, 4,
        0, 4
      },
      x, y;

    // The renderer is read only to turn -1.0f into the y0 baseline through denormY.
    Renderer r = Window.instance.RENDERER;
    // These values are used only for the camera set-up at the end, and w appears only there. With
    // h = 4, x1 = -3.2 + 12 + 2.68 = 11.48 and x2 = 11.48 + 24 - 5.36 = 30.12. y0 lies 4.625 above
    // denormY(-1.0f), and y1 = y0 - 1.34 + 2.68 = y0 + 1.34.
    float w = 0.50f, h = 4.0f,
    x0 = -3.2f, x1 = x0 + 3*h + h*0.67f, x2 = x1 + 6*h - 2*h*0.67f,
    y0 = (float) ((r.denormY(-1.0f)) + 4.5 + 0.125), y1 = (y0 - h*0.67f*0.5f + h*0.67f);

    
    // P1:
    bref = super.GROUND;
    // Platforms P1 to P3 use the custom corner lists and stand on GROUND at slingshot.X + 23, +
    // 31.3 and + 39.6. Blocks 0, 1 and 2 then act as references for the mounds built later.
    b = BLOCKS.get(0);
    b.set(geom_4x3, Float.MAX_VALUE, 0.80f);
    x = slingshot.X + 23.0f;
    // Here stack takes a block; further down, round items use the overload that takes a radius.
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // P2:
    bref = super.GROUND;
    b = BLOCKS.get(1);
    b.set(geom_4x1, Float.MAX_VALUE, 0.80f);
    x = slingshot.X + 31.3f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // P3:
    bref = super.GROUND;
    b = BLOCKS.get(2);
    b.set(geom_4x4, Float.MAX_VALUE, 0.80f);
    x = slingshot.X + 39.6f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Front 0:
    bref = BLOCKS.get(0);
    // x is taken from block 0 with a 0.20 gap, but bref is then switched to GROUND, so the y comes
    // from the ground rather than from block 0.
    b = BLOCKS.get(3);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Front 1:
    bref = b;
    b = BLOCKS.get(4);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeBefore(b) - 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Front 2:
    bref = b;
    b = BLOCKS.get(5);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Front 3:
    bref = b;
    // bref stays on block 5 for both calls, so block 6 takes x and y from block 5, with its x
    // pulled back by 0.80.
    b = BLOCKS.get(6);
    b.set(Block.Types.WSB_1x8, false);
    x = bref.placeAfter(b) - 0.80f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapults/launchers:
    // Catapult/launcher 0:
    bref = BLOCKS.get(3);
    // Block 7 takes its x from block 3 and its y from block 6, two different earlier blocks.
    b = BLOCKS.get(7);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 0.20f;
    bref = BLOCKS.get(6);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launchers shield:
    bref = b;
    b = BLOCKS.get(8);
    b.set(Block.Types.WSB_1x8, true);
    // The shield uses a 1.0 gap instead of the usual 0.20 and, like block 7, takes its y from
    // block 6.
    x = bref.placeBefore(b) - 1.0f;
    bref = BLOCKS.get(6);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 1:
    bref = b;
    b = BLOCKS.get(9);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launchers stone:
    bref = BLOCKS.get(7);
    // Every GSB_2x2 stone (blocks 10, 18, 26, 34, 42 and 50) takes its x from a neighbouring block
    // with a 0.05 gap and its y from stack on a WSB_1x4 block.
    b = BLOCKS.get(10);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(9);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Left-mound wall:
    bref = BLOCKS.get(6);
    // Blocks 11 to 13 all take their y from platform block 0. Their x values are chained with
    // placeAfter, each from the block before.
    b = BLOCKS.get(11);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.20f;
    bref = BLOCKS.get(0);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Left-mound floor:
    bref = b;
    b = BLOCKS.get(12);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(0);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Left-mound right-wall:
    bref = b;
    b = BLOCKS.get(13);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(0);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 2:
    bref = BLOCKS.get(7);
    b = BLOCKS.get(14);
    b.set(Block.Types.WSB_1x8, false);
    // Block 14 sits 1.0 past block 7 on x and stacks on block 11; blocks 15 and 16 then stack on
    // block 14.
    x = bref.placeAfter(b) + 1.0f;
    bref = BLOCKS.get(11);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 3:
    bref = BLOCKS.get(11);
    b = BLOCKS.get(15);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(14);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapults shield:
    bref = b;
    b = BLOCKS.get(16);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 1.0f;
    bref = BLOCKS.get(14);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 3:
    bref = BLOCKS.get(15);
    b = BLOCKS.get(17);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launcher/Catapult stone:
    bref = BLOCKS.get(16);
    b = BLOCKS.get(18);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(17);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Right-mound wall:
    bref = BLOCKS.get(0);
    // Blocks 19 to 21 stand on GROUND, with x chained from block 0 through placeAfter.
    b = BLOCKS.get(19);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.50f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Right-mound floor:
    bref = b;
    b = BLOCKS.get(20);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeAfter(b) + 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Right-mound right-side:
    bref = b;
    b = BLOCKS.get(21);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 4:
    bref = b;
    b = BLOCKS.get(22);
    b.set(Block.Types.WSB_1x8, false);
    // Block 22 uses placeBefore with +0.80, where block 6 used placeAfter with -0.80.
    x = bref.placeBefore(b) + 0.80f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 5:
    bref = BLOCKS.get(21);
    b = BLOCKS.get(23);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 0.20f;
    bref = BLOCKS.get(6);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult shield:
    bref = b;
    b = BLOCKS.get(24);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 1.0f;
    bref = BLOCKS.get(6);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 4;
    bref = b;
    b = BLOCKS.get(25);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher stone:
    bref = BLOCKS.get(23);
    b = BLOCKS.get(26);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(25);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);


    // Middle-mound front block 0:
    bref = BLOCKS.get(1);
    // Blocks 27 to 50 repeat the pattern of blocks 3 to 26 around platforms 1 and 2, but with
    // their own references. For example, block 35 takes x from block 21 and y from block 1.
    b = BLOCKS.get(27);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Block front 1:
    bref = b;
    b = BLOCKS.get(28);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeAfter(b) + 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Block front 2:
    bref = b;
    b = BLOCKS.get(29);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.20f;
    bref = super.GROUND;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Block front 3:
    bref = b;
    b = BLOCKS.get(30);
    b.set(Block.Types.WSB_1x8, false);
    x = bref.placeBefore(b) + 0.80f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 0:
    bref = BLOCKS.get(29);
    b = BLOCKS.get(31);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeBefore(b) - 0.20f;
    bref = BLOCKS.get(30);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launchers shield:
    bref = b;
    b = BLOCKS.get(32);
    b.set(Block.Types.WSB_1x8, true);
    // Like the first shield, this one takes its y from block 6.
    x = bref.placeBefore(b) - 1.0f;
    bref = BLOCKS.get(6);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 1:
    bref = b;
    b = BLOCKS.get(33);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launchers stone:
    bref = BLOCKS.get(31);
    b = BLOCKS.get(34);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(25);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);


    // Left-mound wall:
    bref = BLOCKS.get(21);
    b = BLOCKS.get(35);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.60f;
    bref = BLOCKS.get(1);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Left-mound floor:
    bref = b;
    b = BLOCKS.get(36);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(1);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Left-mound right-wall:
    bref = b;
    b = BLOCKS.get(37);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(1);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 2:
    bref = BLOCKS.get(23);
    b = BLOCKS.get(38);
    b.set(Block.Types.WSB_1x8, false);
    x = bref.placeAfter(b) + 1.0f;
    bref = BLOCKS.get(37);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 3:
    bref = BLOCKS.get(35);
    b = BLOCKS.get(39);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(38);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapults shield:
    bref = b;
    b = BLOCKS.get(40);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 1.0f;
    bref = BLOCKS.get(38);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapults 3:
    bref = BLOCKS.get(39);
    b = BLOCKS.get(41);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Launcher/Catapult stone:
    bref = BLOCKS.get(40);
    b = BLOCKS.get(42);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(41);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);


    // Right-mound wall:
    bref = BLOCKS.get(30);
    b = BLOCKS.get(43);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.50f;
    bref = BLOCKS.get(2);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Right-mound floor:
    bref = b;
    b = BLOCKS.get(44);
    b.set(Block.Types.GSB_2x4, false);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(2);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Right-mound right-side:
    bref = b;
    b = BLOCKS.get(45);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(2);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 4:
    bref = BLOCKS.get(31);
    b = BLOCKS.get(46);
    b.set(Block.Types.WSB_1x8, false);
    // This is the only launcher with a 1.3 gap; the others use 1.0.
    x = bref.placeAfter(b) + 1.3f;
    bref = BLOCKS.get(45);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 5:
    bref = BLOCKS.get(43);
    b = BLOCKS.get(47);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 0.30f;
    bref = BLOCKS.get(46);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult shield:
    bref = b;
    b = BLOCKS.get(48);
    b.set(Block.Types.WSB_1x8, true);
    x = bref.placeAfter(b) + 1.0f;
    bref = BLOCKS.get(46);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher 4;
    bref = BLOCKS.get(47);
    b = BLOCKS.get(49);
    b.set(Block.Types.WSB_1x4, false);
    x = bref.placeAfter(b) - 0.50f;
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);

    // Catapult/launcher stone:
    bref = BLOCKS.get(48);
    b = BLOCKS.get(50);
    b.set(Block.Types.GSB_2x2, false);
    x = bref.placeBefore(b) - 0.05f;
    bref = BLOCKS.get(49);
    y = bref.stack(b);
    b.BODY.transform(x, y);
    GameState.WORLD.addBody(b.BODY);


    // Birds & Eggs: on frontal blocks.
    // B0:
    bref = BLOCKS.get(12);
    Bird br = BIRDS.get(0);
    // Birds and eggs are centred on the x of a floor block and stacked by their own RADIUS. Each
    // floor block must already be placed before this step.
    x = bref.BODY.position.x;
    // The radius overload of stack is used here in place of a block, so the height depends on each
    // item's own RADIUS.
    y = bref.stack(br.RADIUS);
    br.BODY.transform(x, y);
    GameState.WORLD.addBody(br.BODY);

    // B1:
    bref = BLOCKS.get(36);
    br = BIRDS.get(1);
    x = bref.BODY.position.x;
    y = bref.stack(br.RADIUS);
    br.BODY.transform(x, y);
    GameState.WORLD.addBody(br.BODY);

    // B2:
    bref = BLOCKS.get(44);
    br = BIRDS.get(2);
    x = bref.BODY.position.x;
    y = bref.stack(br.RADIUS);
    br.BODY.transform(x, y);
    GameState.WORLD.addBody(br.BODY);

    // E0:
    bref = BLOCKS.get(4);
    // Eggs go on blocks 4, 20 and 28, the GSB_2x4 pieces of the front groups and the first right
    // mound. The birds went on blocks 12, 36 and 44.
    Egg egg = EGGS.get(0);
    x = bref.BODY.position.x;
    y = bref.stack(egg.RADIUS);
    egg.BODY.transform(x, y);
    GameState.WORLD.addBody(egg.BODY);

    // E1:
    bref = BLOCKS.get(20);
    egg = EGGS.get(1);
    x = bref.BODY.position.x;
    y = bref.stack(egg.RADIUS);
    egg.BODY.transform(x, y);
    GameState.WORLD.addBody(egg.BODY);

    // E2:
    bref = BLOCKS.get(28);
    egg = EGGS.get(2);
    x = bref.BODY.position.x;
    y = bref.stack(egg.RADIUS);
    egg.BODY.transform(x, y);
    GameState.WORLD.addBody(egg.BODY);

    // Pigs: on ground.
    bref = super.GROUND;

    // Pig 0:
    Pig p = PIGS.get(0);
    // Pigs are placed at absolute x values rather than relative to slingshot.X: -12.0, -13.5,
    // -15.0 and -16.5, each 1.5 further left. Each rests on GROUND by its RADIUS.
    x = -12.0f;
    y = bref.stack(p.RADIUS);
    p.BODY.transform(x, y);
    GameState.WORLD.addBody(p.BODY);

    // Pig 1:
    p = PIGS.get(1);
    x = -13.5f;
    y = bref.stack(p.RADIUS);
    p.BODY.transform(x, y);
    GameState.WORLD.addBody(p.BODY);

    // Pig 2:
    p = PIGS.get(2);
    x = -15.0f;
    y = bref.stack(p.RADIUS);
    p.BODY.transform(x, y);
    GameState.WORLD.addBody(p.BODY);

    // Pig 3:
    p = PIGS.get(3);
    x = -16.5f;
    y = bref.stack(p.RADIUS);
    p.BODY.transform(x, y);
    // This is the last body added. The camera set-up after it uses the earlier measurements: the
    // wide view's third value is x0 + 10h = 36.8, and the detail view runs from x1 - 1 = 10.48 to
    // x2 + 1 = 31.12, with a top of y1 + 2.5 + 8 + 4 = y1 + 14.5.
    GameState.WORLD.addBody(p.BODY);


    // Configure camera mode:
    // 1- Wide:
    camera.configureWideView(-20.0f, 20.0f, x0 + 10.0f*h, -10.0f);
    // 2- Detailed:
    camera.configureDetailView(x1 - 1.0f, y1 + 5.0f*w + 2.0f*h + 4.0f, x2 + 1.0f, -9.0f);
  }
}
