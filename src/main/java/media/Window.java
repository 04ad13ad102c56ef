/*
 * Owns the single GLFW window, its OpenGL context, and the OpenAL device and context, all reached
 * through the static instance. build() must run first: it tears down any earlier window and audio,
 * creates the window hidden, makes its GL context current and configures the Renderer. It then
 * opens the default audio device and registers callbacks that cache size and position and forward
 * keyboard, mouse, cursor and scroll events to InputController. show() makes the window visible
 * and finish() releases everything and terminates GLFW; calling either before build() dereferences
 * a null instance.
 */
package media;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import input.InputController;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.nio.IntBuffer;

import org.lwjgl.glfw.Callbacks;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.glfw.GLFWScrollCallback;
import org.lwjgl.glfw.GLFWWindowPosCallback;
import org.lwjgl.glfw.GLFWWindowSizeCallback;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.ALC;
import org.lwjgl.openal.ALC10;
import org.lwjgl.openal.ALCCapabilities;
import org.lwjgl.opengl.GL;

public class Window {
    public static final int WC_RESIZABLE = 0x01;
    public static final int WC_MAXIMIZED = 0x02;
    public static final int WC_FULL_SCREEN = 0x04;
    public static Window instance = null;
    public final long HANDLER;
    public final Renderer RENDERER;
    /**
     * These hold cached geometry. w and h come from the constructor and the size callback; x and y
     * come from setPosition and the position callback, and stay 0 until one of those runs.
     */
    private int x,y,w,h;

    static {
        // Setup an error callback. The default implementation
        // will print the error message in System.err.
        GLFWErrorCallback.createPrint(System.err).set();

        // Initialize GLFW. Most GLFW functions will not work before doing this.
        if ( !glfwInit() )
            throw new IllegalStateException("Unable to initialize GLFW");
    }

    private Window(int width, int height, String title, int config){
        // Configure GLFW
        glfwDefaultWindowHints(); // optional, the current window hints are already the default
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE); // the window will stay hidden after creation
        // NULL means windowed; only full screen sets a monitor.
        long monitor = NULL;

        if((config & WC_RESIZABLE) == WC_RESIZABLE){
            glfwWindowHint(GLFW_RESIZABLE, GLFW_TRUE); // the window will be resizable
        }

        if((config & WC_MAXIMIZED) == WC_MAXIMIZED){
            glfwWindowHint(GLFW_MAXIMIZED, GLFW_TRUE); // the window will be maximized
        }

        // Full screen passes the primary monitor to glfwCreateWindow and replaces the requested
        // size with the AWT screen size.
        if((config & WC_FULL_SCREEN) == WC_FULL_SCREEN){
            monitor = glfwGetPrimaryMonitor();
            Dimension dimensions = Toolkit.getDefaultToolkit().getScreenSize();
            width = (int) dimensions.getWidth();
            height = (int) dimensions.getHeight();
        }

        w = width;
        h = height;

        // Create the window
        HANDLER = glfwCreateWindow(width, height, title, monitor, NULL);
        RENDERER = new Renderer();
        if ( HANDLER == NULL )
            throw new RuntimeException("Failed to create the GLFW window");
    }

    /**
     * The position is stored before the window is moved, so getX() and getY() reflect it right
     * away.
     */
    public void setPosition(int x, int y){
        this.x = x;
        this.y = y;
        glfwSetWindowPos(HANDLER, this.x, this.y);
    }

    public void setSize(int w, int h){
        this.w = w;
        this.h = h;
        glfwSetWindowSize(HANDLER, this.w, this.h);
    }

    public int getX(){
        return x;
    }
    public int getY(){
        return y;
    }
    public int getW(){
        return w;
    }
    public int getH(){
        return h;
    }

    /**
     * wcfig takes the WC_ flags for the window, and rcfig is passed unchanged to
     * Renderer.configure().
     */
    public static void build(int width, int height, String title, int wcfig, int rcfig){
        //Libera la memoria de la ventana si es que esta ya habia sido creada
        if(instance != null){
            // The old window's callbacks are freed before the window is destroyed. Then the
            // current OpenAL context and the device it belongs to are released in that order, so
            // the audio setup below starts with no context.
            Callbacks.glfwFreeCallbacks(instance.HANDLER);
            glfwDestroyWindow(instance.HANDLER);
            long context = ALC10.alcGetCurrentContext();
            long device = ALC10.alcGetContextsDevice(context);
            ALC10.alcMakeContextCurrent(NULL);
            ALC10.alcDestroyContext(context);
            ALC10.alcCloseDevice(device);
        }

        //Crea nueva ventana
        instance = new Window(width, height, title, wcfig);

        // Make the OpenGL context current
        glfwMakeContextCurrent(instance.HANDLER);

        // Capabilities must be created after the context is made current and before configure(),
        // which issues GL calls. configure() also reads Window.instance for the aspect ratio, so
        // instance must already be assigned.
        GL.createCapabilities();
        instance.RENDERER.configure(rcfig);

        //Configuración OpenAL ---------------------------------
        String defaultDeviceName = null;
        // A null name asks OpenAL for the default output device.
        long device = ALC10.alcOpenDevice(defaultDeviceName);
        if ( device == NULL )
            throw new RuntimeException("Error: ALC10.alcOpenDevice (default device)");
        long context = ALC10.alcCreateContext ( device, (IntBuffer) null );
        ALC10.alcMakeContextCurrent( context );
        ALCCapabilities deviceCaps = ALC.createCapabilities( device );
        // ensure OpenAL is supported
        AL.createCapabilities(deviceCaps);
        // clears any pending OpenAL error
        AL10.alGetError();
        //----------------------------------------------------------

        // Set the window size callback
        glfwSetWindowSizeCallback(instance.HANDLER, new GLFWWindowSizeCallback() {
            @Override
            public void invoke(long window, int width, int height) {
                // The cached size is updated before reshape(), which reads getW() and getH() to
                // rebuild the viewport and projection.
                instance.w = width;
                instance.h = height;
                instance.RENDERER.reshape();
            }
        });

        // Set the window position callback
        glfwSetWindowPosCallback(instance.HANDLER, new GLFWWindowPosCallback() {
            @Override
            public void invoke(long window, int xpos, int ypos) {
                instance.x = xpos;
                instance.y = ypos;
            }
        });

        // Set the key callback
        glfwSetKeyCallback(instance.HANDLER, new GLFWKeyCallback() {
            @Override public void invoke(long window, int key, int scancode, int action, int mods) {
                // Each GLFW key action maps to one InputController setter; any other action value
                // is ignored.
                switch (action) {
                    case GLFW_RELEASE: {
                        InputController.setKbRelease(key);
                    }  break;
                    case GLFW_PRESS: {
                        InputController.setKbPress(key);
                    } break;
                    case GLFW_REPEAT: {
                        InputController.setKbRepeat(key);
                    }  break;
                }
            }
        });

        glfwSetMouseButtonCallback(instance.HANDLER, new GLFWMouseButtonCallback() {
            @Override
            public void invoke(long window, int button, int action, int mods) {
                // Only press and release are forwarded; InputController tracks buttons in its held
                // and released sets.
                switch (action){
                    case GLFW_RELEASE: {
                        InputController.setMsRelease(button);
                    }  break;
                    case GLFW_PRESS: {
                        InputController.setMsPress(button);
                    } break;
                }
            }
        });
        glfwSetCursorPosCallback(instance.HANDLER, new GLFWCursorPosCallback() {
            @Override
            public void invoke(long window, double xpos, double ypos) {
                // InputController also keeps the previous position, so each event shifts the
                // current coordinates into prev.
                InputController.setCursorMove(xpos, ypos);
            }
        });
        glfwSetScrollCallback(instance.HANDLER, new GLFWScrollCallback() {
            @Override
            public void invoke(long window, double xoffset, double yoffset) {
                InputController.setMsScroll(xoffset, yoffset);
            }
        });
    }

    public static void show(){
        // Make the window visible
        glfwShowWindow(instance.HANDLER);
    }

    public static void finish(){
        // Mirrors the teardown in build(), then terminates GLFW and unsets the error callback.
        // glfwSetErrorCallback returns the callback installed at class load, which is freed here.
        Callbacks.glfwFreeCallbacks(instance.HANDLER);
        glfwDestroyWindow(instance.HANDLER);

        long context = ALC10.alcGetCurrentContext();
        long device = ALC10.alcGetContextsDevice(context);
        ALC10.alcMakeContextCurrent(NULL);
        ALC10.alcDestroyContext(context);
        ALC10.alcCloseDevice(device);

        glfwTerminate();
        GLFWErrorCallback ec = glfwSetErrorCallback(null);
        if(ec !=null){
            ec.free();
        }
    }

}
