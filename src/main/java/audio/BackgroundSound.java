package audio;

import game.Configuration;

import java.nio.FloatBuffer;

import media.sound.SoundsLibrary;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

import runtime.LogicComponent;

public class BackgroundSound implements LogicComponent {

    // Position of the sound
    private final FloatBuffer POSITION = BufferUtils.createFloatBuffer(3).put(new float[]{0, 0, 0}).rewind();
    // Velocity of the sound
    private final FloatBuffer VELOCITY = BufferUtils.createFloatBuffer(3).put(new float[]{0, 0, 0}).rewind();    
    // Retrieve id of the sound source
    private final int SRC_ID = SoundsLibrary.popSrcId();
    // Flag to notify if music is playing or not
    private boolean isPlaying;

    /**
     * The source loops, so once played the clip repeats until it is paused or stopped.
     */
    public BackgroundSound() {

        // Set source id looping
        AL10.alSourcei(SRC_ID, AL10.AL_LOOPING, AL10.AL_TRUE);
        // Setup source sound properties
        AL10.alSourcef(SRC_ID, AL10.AL_PITCH, 1);
        AL10.alSourcef(SRC_ID, AL10.AL_GAIN, 0.6f);
        AL10.alSource3f(SRC_ID, AL10.AL_POSITION, POSITION.get(0), POSITION.get(1), POSITION.get(2));
        AL10.alSource3f(SRC_ID, AL10.AL_VELOCITY, VELOCITY.get(0), VELOCITY.get(1), VELOCITY.get(2));
        // inicializate audio flag
        isPlaying = false;
    }

    @Override
    public void update() {
        // The flag keeps play and pause from being sent every frame; they are only issued when the
        // audio setting changes.
        if (Configuration.audio.isEnabled()) {
            // If music is no playing and is enabled
            if (!isPlaying) {
                // Play the mussic
                AL10.alSourcePlay(SRC_ID);
                // Update flag
                isPlaying = true;
            }
        } else {
            if (isPlaying) {
                // Pause music
                AL10.alSourcePause(SRC_ID);
                // Update flag
                isPlaying = false;
            }
        }
    }

    /**
     * Sets the current playing clip
     * @param path the path
     */
    public void playClip(final String path) {
        // Stop before rebinding the buffer, since the new clip replaces whatever the source was
        // playing.
        AL10.alSourceStop(SRC_ID);
        AL10.alSourcei(SRC_ID, AL10.AL_BUFFER, SoundsLibrary.getSndId(path));
        
        //play only if is enabled
        if (Configuration.audio.isEnabled()) {
            AL10.alSourcePlay(SRC_ID);
            // update audio flag
            isPlaying = true;
        }
    }

}
