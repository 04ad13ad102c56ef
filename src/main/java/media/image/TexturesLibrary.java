package media.image;

import static org.lwjgl.opengl.GL11.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.imageio.ImageIO;

import media.Window;

import org.lwjgl.BufferUtils;

/**
 * Texture names for images on the classpath: alloc reserves the GL names, register gives each path
 * the next one with its filters, wrapping and environment mode, and loadAll decodes and uploads
 * every registered image.
 */
public class TexturesLibrary {

    /**
     * A registered texture: its GL name and its size in pixels, also given as a share of the
     * window's size.
     */
    public static class TextureMetadata {

        private final int id;
        private int width, height;

        private TextureMetadata(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Zero until loadAll has read the image; 256 pixels in a 1024-wide window give 0.25.
         */
        public float getNormW() {
            return (float) width / Window.instance.getW();
        }

        public float getNormH() {
            return (float) height / Window.instance.getH();
        }
    }

    private static class Entry {
        TextureMetadata metadata;
        int minFilter, magFilter, level, wrapS, wrapT, envMode;
    }

    /**
     * Linked so loadAll uploads in registration order.
     */
    private static final HashMap<String, Entry> ENTRIES = new LinkedHashMap<>();
    private static IntBuffer names;
    private static int nextName;

    /**
     * Must run before register, with a GL context current; calling it again restarts at the first
     * new name while entries keep their old ones.
     */
    public static void alloc(int n) {
        names = BufferUtils.createIntBuffer(n);
        glGenTextures(names);
        nextName = 0;
    }

    public static void register(String path, int minFilter, int magFilter, int level, int wrapS, int wrapT, int envMode) {
        Entry e = new Entry();
        // At most n registrations after alloc(n); one more throws IndexOutOfBoundsException.
        // Registering a path again takes a fresh name and leaves the old one unused.
        e.metadata = new TextureMetadata(names.get(nextName++));
        e.minFilter = minFilter;
        e.magFilter = magFilter;
        e.level = level;
        e.wrapS = wrapS;
        e.wrapT = wrapT;
        e.envMode = envMode;
        ENTRIES.put(path, e);
    }

    /**
     * Decodes every registered image to RGBA, first row at texture coordinate t = 0, and uploads
     * it with its parameters.
     */
    public static void loadAll() {
        for (HashMap.Entry<String, Entry> pe : ENTRIES.entrySet()) {
            Entry e = pe.getValue();
            BufferedImage image;
            // getResourceAsStream gives null for a missing resource; it becomes an IOException so
            // the failure names the path.
            try (InputStream in = TexturesLibrary.class.getClassLoader().getResourceAsStream(pe.getKey())) {
                if (in == null) throw new IOException("missing resource");
                image = ImageIO.read(in);
            } catch (IOException ex) {
                throw new IllegalStateException("Cannot load texture " + pe.getKey(), ex);
            }
            int w = image.getWidth(), h = image.getHeight();
            // Packed ARGB in the default sRGB model whatever the image's type, row by row from the
            // top.
            int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
            ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
            for (int p : argb) {
                // Reorders each pixel into R, G, B, A bytes: 0x80FF0000 becomes FF 00 00 80.
                pixels.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
            }
            pixels.flip();
            e.metadata.width = w;
            e.metadata.height = h;

            glBindTexture(GL_TEXTURE_2D, e.metadata.id);
            glPixelStorei(GL_UNPACK_ALIGNMENT, 1);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, e.minFilter);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, e.magFilter);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, e.wrapS);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, e.wrapT);
            // The environment mode belongs to the texture unit, not the texture object, so after
            // the loop the last entry's mode is in effect.
            glTexEnvi(GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, e.envMode);
            // Uploads only the given mipmap level.
            glTexImage2D(GL_TEXTURE_2D, e.level, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, pixels);
        }
        // Unbinds so later drawing does not use the last uploaded texture.
        glBindTexture(GL_TEXTURE_2D, 0);
    }

    /**
     * @return the texture's GL name, or 0 (no texture) for a path that was never registered
     */
    public static int getTexId(String path) {
        Entry e = ENTRIES.get(path);
        return e == null ? 0 : e.metadata.id;
    }

    /**
     * @return the texture's metadata, or null for a path that was never registered
     */
    public static TextureMetadata getTexMetadata(String path) {
        Entry e = ENTRIES.get(path);
        return e == null ? null : e.metadata;
    }
}
