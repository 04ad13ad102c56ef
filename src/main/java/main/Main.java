/*
 * Starts the game: builds the window, registers and loads every texture and sound by resource
 * path, sets the OpenAL listener, then builds the shared components and the component contexts
 * before handing control to the main loop. loadTextures and loadSounds follow one pattern: they
 * reserve space, register paths, and call loadAll once after the last register. One FPSDisplayer
 * and one BackgroundSound are added to every context. Each context also gets its own screen
 * component: in-game, main menu, zone select or level select. Context 1, the main menu, is
 * selected last, so the loop starts there with the title music already requested.
 */
package main;

import static org.lwjgl.opengl.GL11.GL_CLAMP;
import static org.lwjgl.opengl.GL11.GL_LINEAR;
import static org.lwjgl.opengl.GL11.GL_REPEAT;
import static org.lwjgl.opengl.GL11.GL_REPLACE;

import audio.BackgroundSound;

import game.GameState;
import game.InGame;
import game.menus.BackgroundScene;
import game.menus.LevelSelectedMenu;
import game.menus.MainMenu;
import game.menus.ZonesSelectedMenu;

import java.nio.FloatBuffer;

import media.Window;
import media.image.TexturesLibrary;
import media.sound.SoundsLibrary;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

import runtime.ComponentManager;
import runtime.FPSDisplayer;
import runtime.MainLoop;

/**
 * Holds only static setup steps that main calls in a fixed order. It keeps no state of its own;
 * all shared state lives in the libraries and managers it calls.
 */
public class Main {
	/**
	 * Registers each image path with its texture settings, then loads them all in one pass. Every
	 * call passes GL_LINEAR twice, 0, two wrap modes and GL_REPLACE, and only the wrap pair
	 * changes by group. GUI, menu, slingshot, block, bird and pig images use GL_CLAMP on both.
	 * Ground images use GL_REPEAT on both. Sky, parallax, zone and strip images use GL_REPEAT then
	 * GL_CLAMP.
	 */
	private static void loadTextures() {
		/* Images from main menu */
		TexturesLibrary.alloc(201);
		// The alloc(201) call above runs before any register; 180 paths are registered after it
		// across all groups. Five of these paths are passed again by the same strings to the
		// BackgroundScene built in main, so a renamed file here has to be renamed there too.
		TexturesLibrary.register("game/images/gui/mm_b_play.png",     GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_b_quit.png",     GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_b_settings.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_l_title.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_cb_audio.png",   GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_cb_path.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		// The about, info and fin images close the main-menu group, nine entries in all.
		TexturesLibrary.register("game/images/gui/mm_cb_about.png",   GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_cb_info.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/mm_cb_fin.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		/* Images from in game */
		TexturesLibrary.register("game/images/gui/ic_disabled.png",   GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// The in-game group starts with ic_disabled and then these four images, five entries with
		// the same clamped settings as the menus.
		TexturesLibrary.register("game/images/gui/ig_b_pause.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/ig_b_view.png",     GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/ig_im_comp.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/ig_im_fail.png",    GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		/* Images from pause gui */
		TexturesLibrary.register("game/images/gui/pg_b_resume.png",   GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// The pause-gui group has five buttons: resume, help, inst, restart and lv_selec.
		TexturesLibrary.register("game/images/gui/pg_b_help.png",     GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/pg_b_inst.png",     GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/pg_b_restart.png",  GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/pg_b_lv_selec.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		// The back, next, next_1 and close images follow the pause group and share its settings,
		// bringing the GUI images to 23.
		TexturesLibrary.register("game/images/gui/back.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/next.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/next_1.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/gui/close.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		/*--------------------------------------*/
		
		/*Images from levelSelectedMenu*/
		
		TexturesLibrary.register("game/images/levels/nivel_01.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// Four level images are registered in four rounds: the bare name, then suffixes _1, _2 and
		// _3. nivel_B comes last, for 17 level-select entries in all.
		TexturesLibrary.register("game/images/levels/nivel_02.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_03.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_04.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		TexturesLibrary.register("game/images/levels/nivel_01_1.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_02_1.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_03_1.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_04_1.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/nivel_01_2.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_02_2.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_03_2.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_04_2.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		TexturesLibrary.register("game/images/levels/nivel_01_3.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_02_3.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_03_3.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/nivel_04_3.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		TexturesLibrary.register("game/images/levels/nivel_B.png", GL_LINEAR,GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		/*----------------------------*/
		
		/*Images from zonesSelectedMenu*/
		TexturesLibrary.register("game/images/levels/slingshot_01.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// The zone-select menu has two slingshot images, clamped like the other menu images.
		TexturesLibrary.register("game/images/levels/slingshot_02.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		/* Images from levels */
		TexturesLibrary.register("game/images/levels/ground_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_REPEAT, GL_REPLACE);
		// Ground images repeat on both wrap axes. Texture coordinates past the 0 to 1 range
		// therefore tile the image in both directions instead of being clamped to its edge.
		TexturesLibrary.register("game/images/levels/ground_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_REPEAT, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/ground_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_REPEAT, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/ground_04.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_REPEAT, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/ground_05.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_REPEAT, GL_REPLACE);

		// Parallax layers repeat on the first wrap axis and clamp on the second, so they tile in
		// one direction only. The four numbered groups hold three, three, six and four layers.
		// paralax_01_01 to _03 are the ones main hands to the menu backdrop.
		TexturesLibrary.register("game/images/levels/paralax_01_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_01_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_01_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_02_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_02_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_02_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_04.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_05.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_03_06.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_04_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_04_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_04_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/paralax_04_04.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);

		// Six sky images use the same one-axis repeat as the parallax layers; skie_01 is the one
		// main passes to the backdrop.
		TexturesLibrary.register("game/images/levels/skie_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/skie_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/skie_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/skie_04.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/skie_05.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/skie_06.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		
		/*Images from zones */
		TexturesLibrary.register("game/images/zones/zona1.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		// Zone 1 has a single image. Zones 2 to 4 each register two images, suffixed _nb and _b,
		// all with one-axis repeat.
		TexturesLibrary.register("game/images/zones/zona2_nb.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/zona2_b.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/zona3_nb.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/zona3_b.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/zona4_nb.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/zona4_b.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);

		// Five cinta images follow the zone images with the same wrap settings.
		TexturesLibrary.register("game/images/zones/cinta_01.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/cinta_02.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/cinta_03.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/cinta_04.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/zones/cinta_05.png", GL_LINEAR, GL_LINEAR, 0, GL_REPEAT, GL_CLAMP, GL_REPLACE);
		
		/* Images from blocks */
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x10_dmg0.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// Blocks come in seven sizes: 1x10, 1x8, 1x4, 1x2, 1x1, 2x4 and 2x2. Each size has the
		// prefixes wsb, gsb and rsb with four images dmg0 to dmg3, so 7 × 3 × 4 = 84 block
		// textures. A new size that keeps this pattern needs twelve lines.
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x10_dmg1.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x10_dmg2.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x10_dmg3.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_1x10_dmg0.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x10_dmg1.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x10_dmg2.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x10_dmg3.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_1x10_dmg0.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x10_dmg1.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x10_dmg2.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x10_dmg3.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		

		TexturesLibrary.register("game/images/levels/blocks/wsb_1x8_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x8_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x8_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x8_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_1x8_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x8_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x8_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x8_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_1x8_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x8_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x8_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x8_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);


		TexturesLibrary.register("game/images/levels/blocks/wsb_1x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_1x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_1x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);


		TexturesLibrary.register("game/images/levels/blocks/wsb_1x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_1x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_1x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);


		TexturesLibrary.register("game/images/levels/blocks/wsb_1x1_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x1_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x1_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_1x1_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_1x1_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x1_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x1_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_1x1_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_1x1_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x1_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x1_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_1x1_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);


		TexturesLibrary.register("game/images/levels/blocks/wsb_2x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_2x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_2x4_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x4_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x4_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x4_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);


		TexturesLibrary.register("game/images/levels/blocks/wsb_2x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/wsb_2x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/gsb_2x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/gsb_2x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		TexturesLibrary.register("game/images/levels/blocks/rsb_2x2_dmg0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x2_dmg1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x2_dmg2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/levels/blocks/rsb_2x2_dmg3.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		/* Images from birds */
		TexturesLibrary.register("game/images/birds/bird_red.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// Each of the three bird colours has a still image and three frames, fly_0 to fly_2.
		// egg.png follows, for 13 bird entries.
		TexturesLibrary.register("game/images/birds/bird_red_fly_0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_red_fly_1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_red_fly_2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_yellow.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_yellow_fly_0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_yellow_fly_1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_yellow_fly_2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_blue.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_blue_fly_0.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_blue_fly_1.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/bird_blue_fly_2.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		TexturesLibrary.register("game/images/birds/egg.png" , GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);

		/* Images from animals */
		TexturesLibrary.register("game/images/pigs/pig_alive.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		// The two pig images are the last registrations; loadAll follows, so every path in this
		// method is registered before it runs.
		TexturesLibrary.register("game/images/pigs/pig_impacted.png", GL_LINEAR, GL_LINEAR, 0, GL_CLAMP, GL_CLAMP, GL_REPLACE);
		
		/* loads every registered image */
		TexturesLibrary.loadAll();
	}

	/**
	 * Reserves sound and source slots, registers eleven WAV files, loads them, then sets up the
	 * OpenAL listener. allocSounds and allocSources both take 200. Of the eleven files, two come
	 * from the music folder and the other nine from sfx.
	 */
	private static void loadSounds() {
		SoundsLibrary.allocSounds(200);
		SoundsLibrary.allocSources(200);
		// title.wav is the same path main passes to playClip for the menu music, so the two
		// strings must stay equal.
		SoundsLibrary.register("game/audio/music/title.wav");
		SoundsLibrary.register("game/audio/music/ambient_z1.wav");
		SoundsLibrary.register("game/audio/sfx/bird_dead_01.wav");
		SoundsLibrary.register("game/audio/sfx/egg_break_01.wav");
		SoundsLibrary.register("game/audio/sfx/pig_collision.wav");
		SoundsLibrary.register("game/audio/sfx/pig_launch.wav");
		SoundsLibrary.register("game/audio/sfx/lv_comp.wav");
		SoundsLibrary.register("game/audio/sfx/lv_fail.wav");
		SoundsLibrary.register("game/audio/sfx/wood_dmg_01.wav");
		SoundsLibrary.register("game/audio/sfx/glass_dmg_01.wav");
		SoundsLibrary.register("game/audio/sfx/rock_dmg_01.wav");
		SoundsLibrary.loadAll();
		
		// OpenAL reads a listener orientation as six floats. The first three are the at direction,
		// here (0, 0, -1), facing down the negative z axis. The last three are the up vector, here
		// (0, 1, 0).
		float[] listenerOriantation = {0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f};
		// rewind() puts the position back to 0 after put(), so OpenAL reads the three values from
		// the start. Without it, the buffer would have nothing left to read.
		FloatBuffer listenerPos = BufferUtils.createFloatBuffer(3).put(new float[] {
				0.0f, 0.0f, 0.0f
		}).rewind();
		// With the listener's velocity zero, any Doppler shift OpenAL applies comes only from
		// source velocities.
		FloatBuffer listenerVel = BufferUtils.createFloatBuffer(3).put(new float[] {
				0.0f, 0.0f, 0.0f
		}).rewind();
		// The buffer is sized 6 to hold the whole orientation array; a smaller FloatBuffer would
		// throw BufferOverflowException on put.
		FloatBuffer listenerOri = BufferUtils.createFloatBuffer(6).put(listenerOriantation).rewind();
		// These three calls place the listener at the origin, still and facing negative z. Nothing
		// else in this file changes them afterwards, so all positioned sources are heard relative
		// to that pose.
		AL10.alListenerfv(AL10.AL_POSITION, listenerPos);
		AL10.alListenerfv(AL10.AL_VELOCITY, listenerVel);
		AL10.alListenerfv(AL10.AL_ORIENTATION,listenerOri);
	}
	
	/**
	 * Builds everything in a fixed order and then hands control to MainLoop.run. The window comes
	 * before textures and sounds. Textures come before the scene that names five of them. Each
	 * screen component is created before it is added to its context.
	 */
	public static void main(String[] argv) {
		// Built first, so texture loading, sound loading and component setup all run after it. The
		// size is 800 by 600 with the title Game.
		Window.build(800, 600, "Game", 4, 10);
		loadTextures();
		loadSounds();
		
		// One FPSDisplayer instance is added to all four contexts rather than one per context.
		FPSDisplayer fpsc = new FPSDisplayer();
		// The background sound comes from GameState.BG_SOUND rather than being created here. The
		// same object is added to every context and is the one that plays the title clip below.
		BackgroundSound bgs = GameState.BG_SOUND;
		
		// Both colours are RGB triples in the 0 to 1 range handed only to the scene. The clear
		// colour is a light blue; the ground colour is a dark blue.
		float[] clearColor = new float[] {0.58f, 0.80f, 0.87f};
		float[] groundColor = new float[] {0.0391f, 0.0740f, 0.2230f};
		// One BackgroundScene is built from the 01 ground, sky and three parallax textures and
		// given to all three menus, so they share one backdrop object.
		BackgroundScene scene = new BackgroundScene(
				"game/images/levels/ground_01.png",
				"game/images/levels/skie_01.png",
				"game/images/levels/paralax_01_01.png",
				"game/images/levels/paralax_01_02.png",
				"game/images/levels/paralax_01_03.png",
				clearColor,
				groundColor);
			

		// The in-game component is built here and added to the first context, which is not the one
		// selected when the loop starts.
		InGame igc = new InGame();
		
		// These additions come before any selectContext call, so they go to whichever context is
		// current at start. The menus then take indices 1, 2 and 3.
		ComponentManager.addComponent(fpsc);
		ComponentManager.addComponent(bgs);
		ComponentManager.addComponent(igc);
		// Each group is closed by addContext before selectContext moves to the next index. The
		// level-menu group is the last and has no addContext after it.
		ComponentManager.addContext();
		
		// MainMenu is constructed before selectContext(1) but added to context 1 only after the
		// select.
		MainMenu mm = new MainMenu(scene);
		ComponentManager.selectContext(1);
		ComponentManager.addComponent(fpsc);
		ComponentManager.addComponent(bgs);
		ComponentManager.addComponent(mm);
		ComponentManager.addContext();
		
		ComponentManager.selectContext(2);
		
		// createZones runs before loadGame, and both run before ZonesSelectedMenu is built. The
		// zone menu is therefore created only after zones exist and loadGame has run.
		GameState.createZones();
		GameState.loadGame();
		ZonesSelectedMenu zsm = new ZonesSelectedMenu(scene);
		ComponentManager.addComponent(fpsc);
		ComponentManager.addComponent(bgs);
		ComponentManager.addComponent(zsm);
		ComponentManager.addContext();
		
		// The level-select context gets the same shared FPS display and sound plus its own menu.
		ComponentManager.selectContext(3);

		LevelSelectedMenu lsm = new LevelSelectedMenu(scene);
		ComponentManager.addComponent(fpsc);
		ComponentManager.addComponent(bgs);
		ComponentManager.addComponent(lsm);
		
		// Context 1, the main menu, is reselected so the loop starts on it rather than on the
		// level menu filled just before.
		ComponentManager.selectContext(1);

		// Requested before the window is shown and the loop starts. The path matches the one
		// registered in loadSounds.
		bgs.playClip("game/audio/music/title.wav");

		// Shown only after all textures, sounds and contexts are in place.
		Window.show();
		
		// A rate of 0 or less leaves the frame rate unlocked.
		MainLoop.lockFrameRate(-60l);
		// Control stays in run from here; main does nothing after it returns.
		MainLoop.run();
	}
	
}
