/*
 * Loads textures and sounds through their libraries while a game window is open. The GL and AL
 * contexts are needed to query what was uploaded. Texture sizes are also checked as fractions of
 * the 800x600 window. The sound library hands out sources starting from an index that can be
 * reset.
 */
package media;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.*;

import media.image.TexturesLibrary;
import media.sound.SoundsLibrary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.openal.AL10;

import support.GameWindow;

class MediaLibrariesTest {

    @BeforeAll
    static void open() {
        GameWindow.open();
    }

    @Test
    void textureIsUploadedAndSizedAgainstTheWindow() {
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata("game/images/gui/mm_b_play.png");
        // Normalized sizes are pixel sizes over the window size: 240/800 = 0.3 and 96/600 = 0.16.
        assertEquals(240f / 800f, mt.getNormW(), 1e-6);
        assertEquals(96f / 600f, mt.getNormH(), 1e-6);
        glBindTexture(GL_TEXTURE_2D, mt.getId());
        assertEquals(240, glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_WIDTH));
        // Looking up the same path again returns the same texture id.
        assertEquals(mt.getId(), TexturesLibrary.getTexId("game/images/gui/mm_b_play.png"));
        assertNull(TexturesLibrary.getTexMetadata("game/images/none.png"));
    }

    @Test
    void soundsFillTheirBuffersAndSourcesAreHandedOutAgainFromAnIndex() {
        int buffer = SoundsLibrary.getSndId("game/audio/sfx/lv_comp.wav");
        // The expected buffer size is 22050 / 5 * 2 = 8820 bytes.
        assertEquals(22050 / 5 * 2, AL10.alGetBufferi(buffer, AL10.AL_SIZE));
        SoundsLibrary.setNextSourceIndex(150);
        int a = SoundsLibrary.popSrcId();
        int b = SoundsLibrary.popSrcId();
        assertNotEquals(a, b);
        assertTrue(AL10.alIsSource(a) && AL10.alIsSource(b));
        SoundsLibrary.setNextSourceIndex(150);
        // Resetting the index to 150 hands out the same source again.
        assertEquals(a, SoundsLibrary.popSrcId());
    }
}
