/*
 * Lays out one level: createItems fills the inherited BLOCKS, EGGS, BIRDS and PIGS lists with 41
 * blocks, 3 eggs, 5 red birds and 4 pigs. buildLevel then shapes each pooled object by list index,
 * positions it from the slingshot, the ground or earlier blocks, and adds its body to
 * GameState.WORLD. buildLevel reads indices 0 to 40 of BLOCKS, so createItems has to run first.
 * Each block is placed only after the blocks it is measured from or stacked on. The camera views
 * are framed last from values derived from the height constant h.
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

public class Level14  extends Level {

  @Override
  public void createItems() {

    // A fresh Camera for each call; its wide and detail views are configured only at the end of
    // buildLevel.
    camera = new Camera();

    // Three-component colour arrays; the inherited fields below receive these same array objects,
    // not copies.
    float[] skyColor    = {0.58f, 0.8f, 0.87f};
    float[] groundColor = {0.0391f, 0.074f, 0.223f};
    
    groundBaseColor  = groundColor;
    clearColor       = skyColor;  
    
    // slingshot.X (-9 here) is the origin for the overfly zone and the two pentagon blocks, and
    // through them for every block and bird measured from those; the pigs and the camera framing
    // use fixed coordinates and do not follow it.
    slingshot   = new Slingshot(-9f, -3.33f, 0);
    
    // Blocks.
    for(int i = 0; i < 41; ++i)
      BLOCKS.add(new Block());
    
    // Eggs.
    for(int i = 0; i < 3; ++i) {
      // Names come from the runtime class name, giving Level14.egg_1 to Level14.egg_3 for i = 0 to
      // 2, so renaming the class changes the egg names.
      Egg newEgg = new Egg(this.getClass().getSimpleName() + ".egg_" + (i + 1), this);
      newEgg.setColor(1f, 1f, 1f);
      EGGS.add(newEgg);
    }
    
    // Birds.
    for(int i = 0; i < 5; ++i) {
      // All five birds get the same red colour and BIRD_RED type; buildLevel places them by index
      // 0 to 4.
      StandardBird newBird = new StandardBird(this);
      newBird.setColor(0.95f, 0f, 0f);
      newBird.set(Bird.Types.BIRD_RED);
      BIRDS.add(newBird);
    }
    
    // Pigs.
    for(int i = 0; i < 4; ++i)
    {
      // Four pigs, placed in buildLevel at fixed x positions on the ground.
      Pig newPig = new Pig();
      newPig.setColor(0.42f, 0.88f, 0.28f);
      PIGS.add(newPig);
    }
  }

  @Override
  protected void buildLevel() {
    
    // Overfly Zone.
    MathUtils.Vec2 topLeft     = new MathUtils.Vec2(slingshot.X + 15f, 20f);
    // With slingshot.X = -9 the zone spans x 6 to 31 and y 20 down to 13; its left edge matches
    // the x of pentagon block 0.
    MathUtils.Vec2 bottomRight = new MathUtils.Vec2(slingshot.X + 40f, 13f);
    setOverfly(topLeft, bottomRight);
 
    // Auxiliary Values.
    Renderer r = Window.instance.RENDERER;
    // w, h and k feed only the framing values x0 to y1 and the camera calls at the end; no block
    // geometry uses them.
    float w    = 0.5f;       // Width defined.
    float h    = 4f;         // Height defined.
    float k    = 0.67f;      // Aspect ratio.
    
    // These values are only used to frame the camera views at the end of this method.
    float x0, x1, x2, y0, y1;
    x0 = -3.2f;
    // x1 = -3.2 + 3*4 + 0.67*4 = 11.48.
    x1 = x0 + 3*h + k*h;
    // x2 = 11.48 + 24 - 5.36 = 30.12.
    x2 = x1 + 6*h - 2*k*h;
    
    // y0 is read from the renderer's denormY(-1) when buildLevel runs, plus 4.625, so unlike x0 to
    // x2 it is not a fixed constant.
    y0 = (float)(r.denormY(-1) + 4.5 + 0.125);
    // y1 = y0 - 1.34 + 2.68, that is y0 + 1.34.
    y1 = y0 - k*h/2 + k*h;
    
    // Structure.
    {
    // Level Ground:
      float[] geom = {0f, 0f, 4f, 0f, 4f, 3f, 2f, 4f, 0f, 3f};
      
      // Level.GROUND is a shared static block, used here only as the surface to stack on.
      Block bref = Level.GROUND;
      Block b = null;
      
      b = BLOCKS.get(0);
      // The geometry is flat x,y pairs (0,0),(4,0),(4,3),(2,4),(0,3): a five-sided shape 4 wide
      // and 4 tall with a peak at its top centre.
      b.set(geom, Float.MAX_VALUE, 0.8f);
      // -9 + 15 = 6, the same x as the overfly zone's left edge.
      float x = slingshot.X + 15f;
      // The resting height comes from GROUND.stack(b) after b has had its shape set.
      float y = bref.stack(b);
      b.BODY.transform(x, y);
      
      // The body joins the world only after it has its final position.
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      float[] geom = {0f, 0f, 4f, 0f, 4f, 3f, 2f, 4f, 0f, 3f};
      
      Block bref = Level.GROUND;
      Block b = null;
      
      b = BLOCKS.get(1);
      b.set(geom, Float.MAX_VALUE, 0.8f);
      // The second pentagon, at x = -9 + 43 = 34; slab block 4 is measured back from it.
      float x = slingshot.X + 43f;
      float y = bref.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      // A 4-by-1 slab with vertices (0,0),(4,0),(4,1),(0,1).
      float[] geom = {0f, 0f, 4f, 0f, 4f, 1f, 0f, 1f};
      
      Block bref = BLOCKS.get(0);
      Block b    = BLOCKS.get(2);
      
      b.set(geom, Float.MAX_VALUE, 0.8f);
      // Slab block 2 sits 2 units past pentagon block 0 via placeAfter.
      float x = bref.placeAfter(b) + 2f;
      // y is a fixed 5 rather than a stack result, so slabs 2, 3 and 4 share one height
      // independent of the ground.
      float y = 5f;
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      float[] geom = {0f, 0f, 4f, 0f, 4f, 1f, 0f, 1f};
      
      Block bref = BLOCKS.get(2);
      Block b    = BLOCKS.get(3);
      
      b.set(geom, Float.MAX_VALUE, 0.8f);
      // Slab 3 follows slab 2 with a 4-unit gap.
      float x = bref.placeAfter(b) + 4f;
      float y = 5f;
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      float[] geom = {0f, 0f, 4f, 0f, 4f, 1f, 0f, 1f};
      
      Block bref = BLOCKS.get(1);
      Block b    = BLOCKS.get(4);
      
      b.set(geom, Float.MAX_VALUE, 0.8f);
      // Slab 4 is measured leftward from pentagon 1 with placeBefore, 2 units short of it,
      // mirroring slab 2's spacing from pentagon 0.
      float x = bref.placeBefore(b) - 2f;
      float y = 5f;
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    // Level Ground Blocks:
    {
      Block bref = BLOCKS.get(0);
      Block b    = BLOCKS.get(5);
      
      // Blocks 5 to 19 repeat one pattern three times: two WSB_1x4 set with true on the ground 1
      // unit apart, a WSB_1x4 set with false stacked on the first, and two WSB_1x1 on that one.
      b.set(Block.Types.WSB_1x4, true);
      // The first ground group starts 1 unit past pentagon block 0.
      float x = bref.placeAfter(b) + 1f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(5);
      Block b    = BLOCKS.get(6);
      
      b.set(Block.Types.WSB_1x4, true);
      float x = bref.placeAfter(b) + 1f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(5);
      Block b    = BLOCKS.get(7);
      
      b.set(Block.Types.WSB_1x4, false);
      // x is block 5's placeAfter less 0.5, and the block rests on block 5 itself, since bstack is
      // bref.
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(5);
      Block b    = BLOCKS.get(8);
      
      b.set(Block.Types.WSB_1x1, false);
      // Block 8 rests on block 7 but its x is measured from block 5; block 9 below takes its x
      // from block 6 instead.
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(7);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(6);
      Block b    = BLOCKS.get(9);
      
      b.set(Block.Types.WSB_1x1, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(7);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(6);
      Block b    = BLOCKS.get(10);
      
      b.set(Block.Types.WSB_1x4, true);
      // The second ground group starts 8 units past block 6, the last ground-standing block of the
      // first group.
      float x = bref.placeAfter(b) + 8f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(10);
      Block b    = BLOCKS.get(11);
      
      b.set(Block.Types.WSB_1x4, true);
      float x = bref.placeAfter(b) + 1f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(10);
      Block b    = BLOCKS.get(12);
      
      b.set(Block.Types.WSB_1x4, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(10);
      Block b    = BLOCKS.get(13);
      
      b.set(Block.Types.WSB_1x1, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(12);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(11);
      Block b    = BLOCKS.get(14);
      
      b.set(Block.Types.WSB_1x1, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(12);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(11);
      Block b    = BLOCKS.get(15);
      
      b.set(Block.Types.WSB_1x4, true);
      // The third ground group starts 8 units past block 11.
      float x = bref.placeAfter(b) + 8f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(15);
      Block b    = BLOCKS.get(16);
      
      b.set(Block.Types.WSB_1x4, true);
      float x = bref.placeAfter(b) + 1f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(15);
      Block b    = BLOCKS.get(17);
      
      b.set(Block.Types.WSB_1x4, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(15);
      Block b    = BLOCKS.get(18);
      
      b.set(Block.Types.WSB_1x1, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(17);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(16);
      Block b    = BLOCKS.get(19);
      
      b.set(Block.Types.WSB_1x1, false);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(17);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
      
      GameState.WORLD.addBody(b.BODY);
    }
    
    // 1st Level Tower:
    {
      Block bref = BLOCKS.get(0);
      Block b    = BLOCKS.get(20);
      
      // Tower one stands on slab 2: RSB_2x4 blocks 20 and 21 2 units apart, WSB_1x8 22 on block
      // 20, RSB_1x4 blocks 23 and 24 on 22, WSB_1x8 25 on 23 and WSB_2x4 26 on 25.
      b.set(Block.Types.RSB_2x4, true);
      // x is taken 2 past pentagon block 0 while the height comes from slab 2.
      float x = bref.placeAfter(b) + 2f;
      Block bstack = BLOCKS.get(2);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(20);
      Block b    = BLOCKS.get(21);
      
      b.set(Block.Types.RSB_2x4, true);
      float x = bref.placeAfter(b) + 2f;
      Block bstack = BLOCKS.get(2);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(0);
      Block b    = BLOCKS.get(22);
      
      b.set(Block.Types.WSB_1x8, false);
      float x = bref.placeAfter(b) + 2f;
      Block bstack = BLOCKS.get(20);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(20);
      Block b    = BLOCKS.get(23);
      
      b.set(Block.Types.RSB_1x4, true);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(22);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(21);
      Block b    = BLOCKS.get(24);
      
      b.set(Block.Types.RSB_1x4, true);
      // placeBefore plus 0.5 mirrors block 23's placeAfter minus 0.5, so block 24 is set in from
      // block 21's side.
      float x = bref.placeBefore(b) + 0.5f;
      Block bstack = BLOCKS.get(22);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(23);
      Block b    = BLOCKS.get(25);
      
      b.set(Block.Types.WSB_1x8, false);
      float x = bref.placeAfter(b) - 1f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(23);
      Block b    = BLOCKS.get(26);
      
      b.set(Block.Types.WSB_2x4, true);
      float x = bref.placeAfter(b) + 0.5f;
      Block bstack = BLOCKS.get(25);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    // 2nd Level Tower:
    {
      Block bref = BLOCKS.get(21);
      Block b    = BLOCKS.get(27);
      
      // Tower two repeats tower one's layout on slab 3 with GSB and RSB blocks, starting 4 units
      // past block 21; tower three does the same on slab 4 from block 34 on.
      b.set(Block.Types.GSB_2x4, true);
      float x = bref.placeAfter(b) + 4f;
      Block bstack = BLOCKS.get(3);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(27);
      Block b    = BLOCKS.get(28);
      
      b.set(Block.Types.GSB_2x4, true);
      float x = bref.placeAfter(b) + 2f;
      Block bstack = BLOCKS.get(3);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(27);
      Block b    = BLOCKS.get(29);
      
      b.set(Block.Types.RSB_1x8, false);
      float x = bref.placeAfter(b) - 1f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(27);
      Block b    = BLOCKS.get(30);
      
      b.set(Block.Types.GSB_1x4, true);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(29);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(28);
      Block b    = BLOCKS.get(31);
      
      b.set(Block.Types.GSB_1x4, true);
      float x = bref.placeBefore(b) + 0.5f;
      Block bstack = BLOCKS.get(29);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(30);
      Block b    = BLOCKS.get(32);
      
      b.set(Block.Types.RSB_1x8, false);
      float x = bref.placeAfter(b) - 1f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(30);
      Block b    = BLOCKS.get(33);
      
      b.set(Block.Types.RSB_2x4, true);
      float x = bref.placeAfter(b) + 0.5f;
      Block bstack = BLOCKS.get(32);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    // 3rd Level Tower:
    {
      Block bref = BLOCKS.get(28);
      Block b    = BLOCKS.get(34);
      
      b.set(Block.Types.WSB_2x4, true);
      // Tower three starts 4 units past block 28 and rests on slab 4.
      float x = bref.placeAfter(b) + 4f;
      Block bstack = BLOCKS.get(4);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(34);
      Block b    = BLOCKS.get(35);
      
      b.set(Block.Types.WSB_2x4, true);
      float x = bref.placeAfter(b) + 2f;
      Block bstack = BLOCKS.get(4);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(34);
      Block b    = BLOCKS.get(36);
      
      b.set(Block.Types.GSB_1x8, false);
      float x = bref.placeAfter(b) - 1f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(34);
      Block b    = BLOCKS.get(37);
      
      b.set(Block.Types.WSB_1x4, true);
      float x = bref.placeAfter(b) - 0.5f;
      Block bstack = BLOCKS.get(36);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(35);
      Block b    = BLOCKS.get(38);
      
      b.set(Block.Types.WSB_1x4, true);
      float x = bref.placeBefore(b) + 0.5f;
      Block bstack = BLOCKS.get(36);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(37);
      Block b    = BLOCKS.get(39);
      
      b.set(Block.Types.GSB_1x8, false);
      float x = bref.placeAfter(b) - 1f;
      Block bstack = bref;
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }
    
    {
      Block bref = BLOCKS.get(37);
      Block b    = BLOCKS.get(40);
      
      b.set(Block.Types.GSB_2x4, true);
      float x = bref.placeAfter(b) + 0.5f;
      Block bstack = BLOCKS.get(39);
      float y = bstack.stack(b);
      b.BODY.transform(x, y);
 
      GameState.WORLD.addBody(b.BODY);
    }

    // Birds and eggs.
    {
      Block bref = BLOCKS.get(6);
      Bird  br   = BIRDS.get(0);
      
      // x is block 6's placeAfter with block 40 passed as the argument, plus 2, so the bird's own
      // size does not enter the offset; the height uses the stack overload that takes a radius.
      float x = bref.placeAfter(BLOCKS.get(40)) + 2f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(br.RADIUS);
      br.BODY.transform(x, y);
      
      GameState.WORLD.addBody(br.BODY);
    }
    
    {
      Block bref = BLOCKS.get(11);
      Bird  br   = BIRDS.get(1);
      
      float x = bref.placeAfter(BLOCKS.get(40)) + 2f;
      Block bstack = Level.GROUND;
      float y = bstack.stack(br.RADIUS);
      br.BODY.transform(x, y);
      
      GameState.WORLD.addBody(br.BODY);
    }
    
    {
      Block bref = BLOCKS.get(22);
      Bird  br   = BIRDS.get(2);
      
      // Birds 2 to 4 sit centred on the 1x8 blocks 22, 29 and 36, one on each tower.
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(br.RADIUS);
      br.BODY.transform(x, y);
      
      GameState.WORLD.addBody(br.BODY);
    }
    
    {
      Block bref = BLOCKS.get(29);
      Bird  br   = BIRDS.get(3);
      
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(br.RADIUS);
      br.BODY.transform(x, y);
      
      GameState.WORLD.addBody(br.BODY);
    }
    
    {
      Block bref = BLOCKS.get(36);
      Bird  br   = BIRDS.get(4);
      
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(br.RADIUS);
      br.BODY.transform(x, y);
      
      GameState.WORLD.addBody(br.BODY);
    }

    {
      Block bref = BLOCKS.get(7);
      Egg    e    = EGGS.get(0);
      
      // Eggs 0 to 2 sit centred on blocks 7, 12 and 17, the blocks set with false in the three
      // ground groups.
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(e.RADIUS);
      e.BODY.transform(x, y);
      
      GameState.WORLD.addBody(e.BODY);
    }
   
    {
      Block bref = BLOCKS.get(12);
      Egg    e    = EGGS.get(1);
      
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(e.RADIUS);
      e.BODY.transform(x, y);
      
      GameState.WORLD.addBody(e.BODY);
    }
   
    {
      Block bref = BLOCKS.get(17);
      Egg    e    = EGGS.get(2);
      
      float x = bref.BODY.position.x;
      Block bstack = bref;
      float y = bstack.stack(e.RADIUS);
      e.BODY.transform(x, y);
      
      GameState.WORLD.addBody(e.BODY);
    }

    // Pigs.
    {
      Block bstack = Level.GROUND;
      Pig p = PIGS.get(0);
      
      // Pigs stand on the ground at fixed x -12, -13.5, -15 and -16.5, 1.5 apart, left of the
      // slingshot at -9 and not tied to slingshot.X.
      float x = -12f;
      float y = bstack.stack(p.RADIUS);
      p.BODY.transform(x, y);
      
      GameState.WORLD.addBody(p.BODY);
    }

    {
      Block bstack = Level.GROUND;
      Pig p = PIGS.get(1);
      
      float x = -13.5f;
      float y = bstack.stack(p.RADIUS);
      p.BODY.transform(x, y);
      
      GameState.WORLD.addBody(p.BODY);
    }

    {
      Block bstack = Level.GROUND;
      Pig p = PIGS.get(2);
      
      float x = -15f;
      float y = bstack.stack(p.RADIUS);
      p.BODY.transform(x, y);
      
      GameState.WORLD.addBody(p.BODY);
    }

    {
      Block bstack = Level.GROUND;
      Pig p = PIGS.get(3);
      
      float x = -16.5f;
      float y = bstack.stack(p.RADIUS);
      p.BODY.transform(x, y);
      
      GameState.WORLD.addBody(p.BODY);
    }
    
    // Camera views.
    camera.configureWideView(-20f, 20f, x0 + 10*h, -10f);
    // Detail view arguments work out to x1 - 2 = 9.48, y1 + 5 + 8 + 4 = y1 + 17, x2 + 1 = 31.12
    // and -9.
    camera.configureDetailView(x1 - 2f, y1 + 10*w + 2*h + 4f, x2 + 1f, -9f);
  }
}
