/*
 * Checks that clicking the audio ConfigButton flips Configuration.audio, and that BackgroundSound
 * pauses or resumes its OpenAL source on its next update to match.
 */
package game.menus;

import static org.junit.jupiter.api.Assertions.*;

import audio.BackgroundSound;

import game.Configuration;

import media.sound.SoundsLibrary;

import org.junit.jupiter.api.Test;
import org.lwjgl.openal.AL10;

import support.GameWindow;
import support.Mouse;

class ConfigButtonTest {

    @Test
    void aClickSwitchesAudioAndTheMusicPausesAndResumes() {
        GameWindow.open();
        // The source index is set to 190 both before BackgroundSound is built and before popSrcId.
        // That way the test gets the same source id the music uses and can query its state.
        SoundsLibrary.setNextSourceIndex(190);
        BackgroundSound bgs = new BackgroundSound();
        SoundsLibrary.setNextSourceIndex(190);
        int source = SoundsLibrary.popSrcId();
        bgs.playClip("game/audio/music/title.wav");
        assertEquals(AL10.AL_PLAYING, AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE));

        ConfigButton audio = new ConfigButton(0, 0, 5, 2, 2, "game/images/gui/mm_cb_audio.png", Configuration.audio);
        Mouse.click(0, 0);
        audio.update();
        audio.draw();
        assertFalse(Configuration.audio.isEnabled());
        bgs.update();
        assertEquals(AL10.AL_PAUSED, AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE));

        // The input is not cleared between updates, so this second update sees the same click
        // again and turns audio back on.
        audio.update();
        assertTrue(Configuration.audio.isEnabled());
        bgs.update();
        assertEquals(AL10.AL_PLAYING, AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE));
        // Stopping the source keeps the music from playing on into later tests.
        AL10.alSourceStop(source);
    }
}
