package media.sound;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

/**
 * OpenAL buffers for sound files on the classpath and a pool of sources: register gives each path
 * the next buffer, loadAll fills them, and popSrcId hands out the sources in order.
 */
public class SoundsLibrary {

    /**
     * Linked so buffers fill in registration order.
     */
    private static final HashMap<String, Integer> SOUNDS = new LinkedHashMap<>();
    private static int[] buffers = new int[0];
    private static int[] sources = new int[0];
    private static int nextBuffer;
    private static int nextSource;

    /**
     * Must run before register, with an OpenAL context current; registering more than n paths
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void allocSounds(int n) {
        buffers = new int[n];
        AL10.alGenBuffers(buffers);
        nextBuffer = 0;
    }

    public static void allocSources(int n) {
        sources = new int[n];
        AL10.alGenSources(sources);
        nextSource = 0;
    }

    /**
     * Registering a path twice takes a second buffer and leaves the first unused.
     */
    public static void register(String path) {
        SOUNDS.put(path, buffers[nextBuffer++]);
    }

    /**
     * Reads every registered WAV file (8 or 16 bit PCM, mono or stereo) into its buffer.
     */
    public static void loadAll() {
        for (HashMap.Entry<String, Integer> e : SOUNDS.entrySet()) {
            try (InputStream in = SoundsLibrary.class.getClassLoader().getResourceAsStream(e.getKey())) {
                if (in == null) throw new IOException("missing resource");
                // Buffered because AudioSystem needs mark and reset to recognise the file type.
                AudioInputStream ais = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
                AudioFormat f = ais.getFormat();
                // Any other sample size is taken as 8 bit.
                boolean bits16 = f.getSampleSizeInBits() == 16;
                // Any channel count other than 1 is taken as stereo.
                int format = f.getChannels() == 1
                        ? (bits16 ? AL10.AL_FORMAT_MONO16 : AL10.AL_FORMAT_MONO8)
                        : (bits16 ? AL10.AL_FORMAT_STEREO16 : AL10.AL_FORMAT_STEREO8);
                byte[] bytes = ais.readAllBytes();
                // 16-bit samples are handed over little-endian, so each byte pair is swapped; an
                // odd trailing byte is left as is.
                if (bits16 && f.isBigEndian()) {
                    for (int i = 0; i + 1 < bytes.length; i += 2) {
                        byte b = bytes[i];
                        bytes[i] = bytes[i + 1];
                        bytes[i + 1] = b;
                    }
                }
                // LWJGL takes direct buffers, hence the copy out of the heap array.
                ByteBuffer data = BufferUtils.createByteBuffer(bytes.length).put(bytes);
                data.flip();
                // The rate is truncated: 44100.0 becomes 44100.
                AL10.alBufferData(e.getValue(), format, data, (int) f.getSampleRate());
            } catch (IOException | UnsupportedAudioFileException ex) {
                throw new IllegalStateException("Cannot load sound " + e.getKey(), ex);
            }
        }
    }

    /**
     * @return the buffer of a registered sound, or 0 (no buffer) for an unknown path
     */
    public static int getSndId(String path) {
        return SOUNDS.getOrDefault(path, 0);
    }

    /**
     * No wrap-around: after n pops the next throws ArrayIndexOutOfBoundsException until
     * setNextSourceIndex rewinds.
     */
    public static int popSrcId() {
        return sources[nextSource++];
    }

    /**
     * The next popSrcId returns source i; sources from there on are handed out again.
     */
    public static void setNextSourceIndex(int i) {
        nextSource = i;
    }
}
