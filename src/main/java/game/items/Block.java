/*
 * Models a destructible block for a 2D physics game. set(Types, boolean) chooses the material,
 * size, mass, friction and four damage-stage textures, then installs a contact listener that
 * raises damage on hard impacts and eventually switches the block to DYING. update() turns a DYING
 * block into twenty small triangular debris bodies and removes its main body from GameState.WORLD;
 * after 2500 ms it removes the debris and marks the block DEAD. draw() renders one of three
 * things: the textured quad for the current damage level, the debris in the material colour, or
 * the parent's drawing for untextured custom shapes. The align, place and stack helpers compute
 * coordinates that put a neighbour flush against this block, so they rely on w and h matching the
 * body, including after a 90-degree rotation.
 */
package game.items;

import game.GameState;

import java.util.HashMap;

import media.image.TexturesLibrary;

import static org.lwjgl.opengl.GL11.*;

import physics.d2d.collision.geom.Poly;
import physics.d2d.collision.geom.PolyVertex;
import physics.d2d.common.MathUtils;
import physics.d2d.dynamics.Body;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

/**
 * Each Block owns its main body, BODY from DynamicItem, plus a fixed pool of debris bodies. Its
 * state moves from ALIVE to DYING to DEAD, and only initialize() moves it back to ALIVE.
 */
public class Block extends DynamicItem {
	/**
	 * NONE marks blocks whose shape comes from setBox or set(float[], ...) and which have no
	 * textures. Every other constant starts with a material letter, and set(Types, boolean) relies
	 * on that first letter to choose the material.
	 */
	public static enum Types {
		NONE,
		WSB_1x10, // wooden standard block, size 1x10
		WSB_1x8,
		WSB_1x4,
		WSB_1x2,
		WSB_1x1,
		WSB_2x4,
		WSB_2x2,
		GSB_1x10, // glass standard block, size 1x10
		GSB_1x8,
		GSB_1x4,
		GSB_1x2,
		GSB_1x1,
		GSB_2x4,
		GSB_2x2,
		RSB_1x10, // rock standard block, size 1x10
		RSB_1x8,
		RSB_1x4,
		RSB_1x2,
		RSB_1x1,
		RSB_2x4,
		RSB_2x2
	}
	public static enum Materials { NONE, WOOD, GLASS, ROCK }
	/**
	 * DYING is entered from the contact listener and covers both the debris spawn and the 2500 ms
	 * wait. DEAD makes update return at once and makes draw skip textured blocks.
	 */
	private static enum States { ALIVE, DYING, DEAD }
	private final int PIECES_COUNT = 20;
	/**
	 * Debris pool built once in the constructor and reused on every break-up; the same bodies are
	 * added to the world and later removed from it.
	 */
	private final Body[] PIECES;
	/**
	 * Wall-clock millisecond stamp taken when the debris is spawned; update compares against it to
	 * end the DYING phase.
	 */
	private long time;
	private States state = States.ALIVE;
	private Types type;
	private Materials material;
	/**
	 * Sound path chosen by material, played by the contact listener on any hit above 12.5 impulse.
	 */
	private String dmgSound;
	/**
	 * Current extents of the block. They are swapped when the block is rotated 90 degrees, so the
	 * placement helpers see the rotated size.
	 */
	private float w, h;
	/**
	 * Four texture ids indexed by damage level 0..3, or null for custom shapes, which makes draw
	 * fall back to the parent.
	 */
	private int[] textures;
	/**
	 * Damage level, kept in 0..3; reset by set(Types, boolean) and raised only by the contact
	 * listener.
	 */
	private int damage;
	
	/**
	 * Builds the debris once: 20 triangles of radius 0.25, each with mass 1/20 = 0.05, so the
	 * whole set weighs 1.0 whatever the block's own mass is.
	 */
	public Block() {
		PIECES = new Body[PIECES_COUNT];
		float pieceRadius = 0.25f, pieceMass = 1.0f / PIECES_COUNT;
		for (int i = 0; i < PIECES_COUNT; ++i) {
			PIECES[i] = new Body();
			// Three vertices times two coordinates; genRegularPolygon writes into this array
			// before the Poly is built from it.
			float[] geom = new float[3 * 2];
			Poly.genRegularPolygon(pieceRadius, geom);
			Poly shape = new Poly(geom);
			PIECES[i].set(shape, pieceMass);
			PIECES[i].isCollidable = false;
		}
	}
	
	/**
	 * Configures the block as one of the standard types. With rot90, width and height are swapped
	 * and the body turns a quarter turn. This method is what fills textures and installs the
	 * listener that drives damage.
	 */
	public void set(Types type, boolean rot90) {
		// Material, damage sound and flat colour all come from the first letter of the type name,
		// so a constant without a W, G or R prefix leaves them unchanged.
		this.type = type;
		// blocks color
		if (type.name().startsWith("W")) {
			material = Materials.WOOD;
			dmgSound = "game/audio/sfx/wood_dmg_01.wav";
			// r, g and b are inherited fields; draw uses them to colour the debris while the block
			// is DYING.
			r = 0.88f;
			g = 0.57f;
			b = 0.15f;
		} else if (type.name().startsWith("G")) {
			material = Materials.GLASS;
			dmgSound = "game/audio/sfx/glass_dmg_01.wav";
			r = 0.34f;
			g = 0.61f;
			b = 0.73f;
		} else if (type.name().startsWith("R")) {
			material = Materials.ROCK;
			dmgSound = "game/audio/sfx/rock_dmg_01.wav";
			r = 0.41f;
			g = 0.41f;
			b = 0.41f;
		}
		
		// A reused block starts again from the undamaged texture.
		damage = 0;
		
		// get textures
		switch (type) {
		// Every case follows the same pattern. It takes the size from the shared Meassures
		// constants and loads the textures in order dmg0..dmg3, so that textures[damage] picks the
		// right stage. Then it sets mass and friction on BODY.
		case WSB_1x10:
			w = Meassures.SB110_W; h = Meassures.SB110_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x10_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x10_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x10_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x10_dmg3.png");
			// Masses scale with the width. Wood uses mass = w for 1-high blocks (5.0 for
			// 1x10) and 2*w for 2-high blocks. Glass is 1.5 times wood and rock is 2 times wood.
			BODY.set(w, h, 5.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
			
		case WSB_1x8:
			w = Meassures.SB18_W; h = Meassures.SB18_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x8_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x8_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x8_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x8_dmg3.png");
			BODY.set(w, h, 4.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
			
		case WSB_1x4:
			w = Meassures.SB14_W; h = Meassures.SB14_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x4_dmg3.png");
			BODY.set(w, h, 2.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
			
		case WSB_1x2:
			w = Meassures.SB12_W; h = Meassures.SB12_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x2_dmg3.png");
			BODY.set(w, h, 1.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
			
		case WSB_1x1:
			w = Meassures.SB11_W; h = Meassures.SB11_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x1_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x1_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x1_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_1x1_dmg3.png");
			BODY.set(w, h, 0.5f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
		
		case WSB_2x4:
			w = Meassures.SB24_W; h = Meassures.SB24_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x4_dmg3.png");
			BODY.set(w, h, 4.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
		
		case WSB_2x2:
			w = Meassures.SB22_W; h = Meassures.SB22_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/wsb_2x2_dmg3.png");
			BODY.set(w, h, 2.0f); // <-- set mass
			BODY.friction = Meassures.WFR; // <-- set friction
			break;
			
		// Glass uses GFR friction, and it gets the lowest break threshold, 30, in the contact
		// listener.
		case GSB_1x10:
			w = Meassures.SB110_W; h = Meassures.SB110_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x10_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x10_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x10_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x10_dmg3.png");
			BODY.set(w, h, 7.5f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
			
		case GSB_1x8:
			w = Meassures.SB18_W; h = Meassures.SB18_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x8_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x8_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x8_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x8_dmg3.png");
			BODY.set(w, h, 6.0f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
			
		case GSB_1x4:
			w = Meassures.SB14_W; h = Meassures.SB14_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x4_dmg3.png");
			BODY.set(w, h, 3.0f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
			
		case GSB_1x2:
			w = Meassures.SB12_W; h = Meassures.SB12_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x2_dmg3.png");
			BODY.set(w, h, 1.5f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
			
		case GSB_1x1:
			w = Meassures.SB11_W; h = Meassures.SB11_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x1_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x1_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x1_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_1x1_dmg3.png");
			BODY.set(w, h, 0.75f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
		
		case GSB_2x4:
			w = Meassures.SB24_W; h = Meassures.SB24_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x4_dmg3.png");
			BODY.set(w, h, 6.0f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
		
		case GSB_2x2:
			w = Meassures.SB22_W; h = Meassures.SB22_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/gsb_2x2_dmg3.png");
			BODY.set(w, h, 3.0f); // <-- set mass
			BODY.friction = Meassures.GFR; // <-- set friction
			break;
			
		// Rock uses RFR friction and falls into the listener's default threshold of 50.
		case RSB_1x10:
			w = Meassures.SB110_W; h = Meassures.SB110_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x10_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x10_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x10_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x10_dmg3.png");
			BODY.set(w, h, 10.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
			
		case RSB_1x8:
			w = Meassures.SB18_W; h = Meassures.SB18_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x8_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x8_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x8_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x8_dmg3.png");
			BODY.set(w, h, 8.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
			
		case RSB_1x4:
			w = Meassures.SB14_W; h = Meassures.SB14_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x4_dmg3.png");
			BODY.set(w, h, 4.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
			
		case RSB_1x2:
			w = Meassures.SB12_W; h = Meassures.SB12_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x2_dmg3.png");
			BODY.set(w, h, 2.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
			
		case RSB_1x1:
			w = Meassures.SB11_W; h = Meassures.SB11_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x1_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x1_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x1_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_1x1_dmg3.png");
			BODY.set(w, h, 1.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
		
		case RSB_2x4:
			w = Meassures.SB24_W; h = Meassures.SB24_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x4_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x4_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x4_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x4_dmg3.png");
			BODY.set(w, h, 8.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
		
		case RSB_2x2:
			w = Meassures.SB22_W; h = Meassures.SB22_H;
			textures = new int[4];
			textures[0] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x2_dmg0.png");
			textures[1] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x2_dmg1.png");
			textures[2] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x2_dmg2.png");
			textures[3] = TexturesLibrary.getTexId("game/images/levels/blocks/rsb_2x2_dmg3.png");
			BODY.set(w, h, 4.0f); // <-- set mass
			BODY.friction = Meassures.RFR; // <-- set friction
			break;
		
		// NONE matches no case, so w, h, textures and the body keep whatever they held before.
		default:
			break;
		}
		// Whichever extent was the width becomes the height. This way placeAfter, stack and the
		// align helpers measure the block as it now lies.
		if (rot90) {
			float aux = w;
			w = h;
			h = aux;
			// 1.5707964f is pi/2 in float precision, a quarter turn.
			BODY.transform(1.5707964f);
		}
		// The anonymous listener reads this block's fields at contact time. A later setBox or
		// set(float[], ...) sets material to NONE, and the listener then uses the default
		// threshold.
		BODY.setContactListener(new ContactListener() {
			@Override
			protected void onContactMake(HashMap<String, ContactConstraint> ccs) {
				// Damage rule: each hit above the material threshold (glass 30, wood 40, other 50)
				// adds Pn / threshold whole steps plus one, capped at 3. A hit that lands with
				// damage already at 3 starts the break-up. Example: wood, damage 0, Pn 90: steps is
				// 2, damage becomes 3. A later hit with Pn over 40 sets DYING. Damage
				// stays in 0..3, which keeps textures[damage] in range.
				float Pn = getMaxNormalImpulse(ccs);
				// The threshold falls from strongest to weakest: rock or NONE 50, wood 40, glass
				// 30.
				float threshold;
				if (material == Materials.GLASS) {
					threshold = 30.0f;
				} else if (material == Materials.WOOD) {
					threshold = 40.0f;
				} else {
					threshold = 50.0f;
				}
				if (Pn > threshold) {
					int steps = (int)(Pn / threshold);
					if (damage < 3) {
						damage = Math.min(damage + steps + 1, 3);
					} else {
						state = States.DYING;
					}
					playSfx(dmgSound);
				} else if (Pn > 12.5f) {
					playSfx(dmgSound);
				}
			}

			@Override
			protected void onContactBreak() {}
		});
	}
	
	/**
	 * Turns the block into a plain box of the given size, mass and friction. The asserts require
	 * positive sizes and mass and friction in (0, 1], and they only run when assertions are
	 * enabled. Clearing textures makes draw defer to the parent.
	 */
	public void setBox(float w, float h, float mass, float friction) {
		assert w > 0.0f;
		assert h > 0.0f;
		assert mass > 0.0f;
		assert friction > 0.0f && friction <= 1.0f;
		this.w = w;
		this.h = h;
		textures = null;
		type = Types.NONE;
		material = Materials.NONE;
		BODY.set(w, h, mass);
		BODY.friction = friction;
	}
	
	/**
	 * Builds a custom polygon from interleaved x, y pairs and takes w and h from its bounding box,
	 * so the placement helpers treat it as that box. Example: (0,0), (2,0), (1,3) gives w 2 and h
	 * 3.
	 */
	public void set(float[] geom, float mass, float friction) {
		assert mass > 0.0f;
		assert friction > 0.0f && friction <= 1.0f;
		// Starting from the float extremes lets the first vertex set all four bounds.
		float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
		float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < geom.length; i += 2) {
			float x = geom[i];
			float y = geom[i + 1];
			if (minX > x) minX = x;
			if (maxX < x) maxX = x;
			if (minY > y) minY = y;
			if (maxY < y) maxY = y;
		}
		w = maxX - minX;
		h = maxY - minY;
		textures = null;
		type = Types.NONE;
		material = Materials.NONE;
		Poly shape = new Poly(geom);
		BODY.set(shape, mass);
		BODY.friction = friction;
	}
	
	/**
	 * The placement helpers return a centre coordinate for other, measured from this block's
	 * current position. alignLeft gives the x at which the two left edges meet. Example: this
	 * block at x 5 with w 10 spans 0..10, so other with w 2 gets 5 + 1 - 5 = 1 and spans 0..2.
	 */
	public float alignLeft(Block other) {
		float mw1 = w * 0.5f;
		float mw2 = other.w * 0.5f;
		return BODY.position.x + mw2 - mw1;
	}
	
	/**
	 * Gives the x at which other's right edge lines up with this block's right edge.
	 */
	public float alignRight(Block other) {
		float mw1 = w * 0.5f;
		float mw2 = other.w * 0.5f;
		return BODY.position.x - mw2 + mw1;
	}
	
	/**
	 * Gives the y at which the two edges at larger y line up.
	 */
	public float alignSup(Block other) {
		float mh1 = h * 0.5f;
		float mh2 = other.h * 0.5f;
		return BODY.position.y - mh2 + mh1;
	}
	
	/**
	 * Gives the y at which the two edges at smaller y line up.
	 */
	public float alignInf(Block other) {
		float mh1 = h * 0.5f;
		float mh2 = other.h * 0.5f;
		return BODY.position.y + mh2 - mh1;
	}
	
	/**
	 * Gives the x that puts other flush against this block on the larger-x side, with no gap or
	 * overlap.
	 */
	public float placeAfter(Block other) {
		float mw1 = w * 0.5f;
		float mw2 = other.w * 0.5f;
		return BODY.position.x + mw2 + mw1;
	}
	
	/**
	 * Gives the x that puts other flush against this block on the smaller-x side.
	 */
	public float placeBefore(Block other) {
		float mw1 = w * 0.5f;
		float mw2 = other.w * 0.5f;
		return BODY.position.x - mw2 - mw1;
	}
	
	/**
	 * Gives the y that puts other flush against this block on the larger-y side.
	 */
	public float stack(Block other) {
		float mh1 = h * 0.5f;
		float mh2 = other.h * 0.5f;
		return BODY.position.y + mh2 + mh1;
	}
	
	/**
	 * These overloads take size as the other item's half-extent, not its full width, since it is
	 * used without halving. Example: this block at x 10 with w 4, and placeAfter(1) gives 10 + 1 +
	 * 2 = 13.
	 */
	public float alignLeft(float size) {
		float mw1 = w * 0.5f;
		float mw2 = size;
		return BODY.position.x + mw2 - mw1;
	}
	
	public float alignRight(float size) {
		float mw1 = w * 0.5f;
		float mw2 = size;
		return BODY.position.x - mw2 + mw1;
	}
	
	public float alignSup(float size) {
		float mh1 = h * 0.5f;
		float mh2 = size;
		return BODY.position.y - mh2 + mh1;
	}
	
	public float alignInf(float size) {
		float mh1 = h * 0.5f;
		float mh2 = size;
		return BODY.position.y + mh2 - mh1;
	}
	
	public float placeAfter(float size) {
		float mw1 = w * 0.5f;
		float mw2 = size;
		return BODY.position.x + mw2 + mw1;
	}
	
	public float placeBefore(float size) {
		float mw1 = w * 0.5f;
		float mw2 = size;
		return BODY.position.x - mw2 - mw1;
	}
	
	public float stack(float size) {
		float mh1 = h * 0.5f;
		float mh2 = size;
		return BODY.position.y + mh2 + mh1;
	}
	
	public Types getType() { return type; }
	
	public float getW() { return w; }
	
	public float getH() { return h; }

	/**
	 * Only the state and the enabled flag are reset; damage keeps its current level.
	 */
	@Override
	public void initialize() {
		state = States.ALIVE;
		isEnabled = true;
	}

	/**
	 * Drives the break-up; ALIVE needs no per-frame work. DYING has two phases told apart by
	 * isEnabled. The first call spawns the debris and clears isEnabled, and later calls wait out
	 * the 2500 ms.
	 */
	@Override
	public void update() {
		switch (state) {
		case DEAD:
			return;

		case DYING:
			if (isEnabled) {
				// The main body leaves the world before the debris appears in its place.
				GameState.WORLD.removeBody(BODY);
				isEnabled = false;
				// VR[5..9] are shared scratch vectors. Here VR[5] and VR[6] hold the offsets from
				// the body's centre to vertices 0 and 1.
				MathUtils.Vec2.VR[5].set(BODY.collisionShape.vertices[0].p);
				MathUtils.Vec2.VR[5].sub(BODY.position);
				MathUtils.Vec2.VR[6].set(BODY.collisionShape.vertices[1].p);
				MathUtils.Vec2.VR[6].sub(BODY.position);
				for (Body piece : PIECES) {
					// Each piece gets two candidate spots, the centre plus each offset scaled by
					// MathUtils.random(). A coin toss at 0.5 then picks one, so the debris spreads
					// along the two centre-to-vertex lines.
					MathUtils.Vec2.VR[7].set(MathUtils.Vec2.VR[5]);
					MathUtils.Vec2.VR[7].mul(MathUtils.random());
					MathUtils.Vec2.VR[7].add(BODY.position);
					MathUtils.Vec2.VR[8].set(MathUtils.Vec2.VR[6]);
					MathUtils.Vec2.VR[8].mul(MathUtils.random());
					MathUtils.Vec2.VR[8].add(BODY.position);
					float pick = MathUtils.random(0.0f, 1.0f);
					if (pick > 0.5f) {
						MathUtils.Vec2.VR[9].set(MathUtils.Vec2.VR[7]);
					} else {
						MathUtils.Vec2.VR[9].set(MathUtils.Vec2.VR[8]);
					}
					// Random speed of up to 5 units per axis and a spin of up to 20, in either
					// direction.
					float vx = MathUtils.random(-5.0f, 5.0f);
					float vy = MathUtils.random(-5.0f, 5.0f);
					float va = MathUtils.random(-20.0f, 20.0f);
					piece.transform(MathUtils.Vec2.VR[9].x, MathUtils.Vec2.VR[9].y);
					piece.velocity.set(vx, vy);
					piece.angularVelocity = va;
					GameState.WORLD.addBody(piece);
				}
				// The timer starts only once the debris exists.
				time = System.currentTimeMillis();
			} else {
				long t = System.currentTimeMillis() - time;
				// Once 2500 ms have passed, every piece leaves the world and the block stops
				// updating.
				if (t >= 2500) {
					for (Body piece : PIECES) {
						GameState.WORLD.removeBody(piece);
					}
					state = States.DEAD;
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Custom shapes with null textures always use the parent's drawing, whatever their state. For
	 * textured blocks, DEAD draws nothing and DYING draws each debris triangle as a flat polygon
	 * in the material colour. Otherwise the current damage texture is mapped onto the body's quad.
	 */
	@Override
	public void draw() {
		if (textures == null) {
			super.draw();
			return;
		}
		if (state == States.DEAD) return;
		if (state == States.DYING) {
			glColor3f(r, g, b);
			for (Body piece : PIECES) {
				glBegin(GL_POLYGON);
				for (PolyVertex v : piece.collisionShape.vertices) {
					glVertex2f(v.p.x, v.p.y);
				}
				glEnd();
			}
		} else {
			glEnable(GL_TEXTURE_2D);
			// damage stays within 0..3, matching the four ids in textures.
			glBindTexture(GL_TEXTURE_2D, textures[damage]);
			glBegin(GL_POLYGON);
			// Expects the four-vertex box from BODY.set(w, h, mass). Vertices 0 to 3 get texture
			// corners (0,0), (0,1), (1,1), (1,0) in turn.
			PolyVertex v = BODY.collisionShape.vertices[0];
			glTexCoord2f(0.0f, 0.0f); glVertex2f(v.p.x, v.p.y);
			v = BODY.collisionShape.vertices[1];
			glTexCoord2f(0.0f, 1.0f); glVertex2f(v.p.x, v.p.y);
			v = BODY.collisionShape.vertices[2];
			glTexCoord2f(1.0f, 1.0f); glVertex2f(v.p.x, v.p.y);
			v = BODY.collisionShape.vertices[3];
			glTexCoord2f(1.0f, 0.0f); glVertex2f(v.p.x, v.p.y);
			glEnd();
			// Texturing is switched off again so that later flat-colour drawing is not textured.
			glDisable(GL_TEXTURE_2D);
		}
	}
}
