package media;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import java.util.Iterator;

import runtime.DrawableComponent;

/**
 * Sets up fixed-function GL state and the projection for the current window, and draws the
 * registered components each frame.
 */
public class Renderer {
    //Behaviors
    public static final int RC_PROJECTION_PERSPECTIVE = 0x01;
    public static final int RC_PROJECTION_ORTHOGRAPHIC= 0x02;
    public static final int RC_SHADE_FLAT = 0x04;
    public static final int RC_SHADE_SMOOTH = 0x08;
    public static final int RC_V_SYNC = 0x10;

    //Parametros de configuración
    public final double PERSP_FOV = 45.0; //Campo de visión vertical (Grados)
    public final double PERSP_ZNEAR = 0.01; //Plano de corte cercano
    public final double PERSP_ZFAR = 20000.0; // Plano de corte lejano

    public final double ORTHO_W = 10.0; //Dimensión horizontal de la vista ortogonal en metros
    public final double ORTHO_H = 10.0; //Dimensión vertical de la vista ortogonal en metros
    public final double ORTHO_D = 10000.0; //Profundidad de la vista ortogonal en metros

    private int config = RC_PROJECTION_ORTHOGRAPHIC|RC_SHADE_FLAT;
    private double aspectRatio = 1.0;
    private double viewW = 1.0;
    private double viewH = 1.0;
    private double viewD = 1.0;
    public Iterator<DrawableComponent> drawables;

    /**
     * Needs a current GL context and Window.instance already set, since it reads the window size.
     */
    protected void configure(int config){
        this.config = config;
        //Define the color of background
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        //Enables 3D
        glEnable(GL_DEPTH_TEST);

        //Defines the face of 3D objects to show based on vertices's order
        glFrontFace(GL_CCW);
        glEnable(GL_CULL_FACE);

        //Define opacity mode of the colors
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glEnable(GL_BLEND);

        //Defines frame rate
        glfwSwapInterval(0);
        if((this.config & RC_V_SYNC) == RC_V_SYNC){
            glfwSwapInterval(1);
        }

        //Defines shade mode of the drawn objects
        setShadeModel();

        //Defines aspect ratio
        aspectRatio = (float)Window.instance.getW()/Window.instance.getH();

        //Defines projections
        setProjectionModel();
    }

    private void setProjectionModel(){
        //3. Se define la matriz de proyección
        if((config & RC_PROJECTION_PERSPECTIVE) == RC_PROJECTION_PERSPECTIVE){
            setPerspective();
        }
        if((config & RC_PROJECTION_ORTHOGRAPHIC) == RC_PROJECTION_ORTHOGRAPHIC){
            setOrthographic();
        }
    }

    public void setPerspective(){
        //Matriz de proyección 3D
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity(); //Resetea la matriz, en este caso a una matriz identidad (bloque de 4x4 de 1 y 0)
        gluPerspective(PERSP_FOV, aspectRatio, PERSP_ZNEAR, PERSP_ZFAR);

        //Matriz modelo-vista
        glMatrixMode(GL_MODELVIEW);
    }

    private void gluPerspective(double fovy, double aspect, double zNear, double zFar){
        // Half height of the near plane: tan(fovy/2)*zNear. For 45 degrees and 0.01 that is about
        // 0.00414.
        double fh = Math.tan(fovy / 360.0 * Math.PI) * zNear;
        double fw = fh * aspect;
        glFrustum(-fw, fw, -fh, fh, zNear, zFar);

        // viewW and viewH are near-plane half sizes here, not sizes at the drawn depth, so denorm
        // results are tiny in perspective.
        viewW = fw;
        viewH = fh;
        viewD = zFar-zNear;
    }

    public void setOrthographic(){
        // Widens only the horizontal extent, so 1.6 aspect gives half width 16 and half height 10.
        double w = ORTHO_W*aspectRatio;
        double h = ORTHO_H;
        double d = ORTHO_D;
        //Matriz de proyección 3D
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity(); //Resetea la matriz, en este caso a una matriz identidad (bloque de 4x4 de 1 y 0)
        // Depth range -d..d keeps geometry at negative and positive z visible.
        glOrtho(-w, w, -h, h, -d, d);

        viewW = w;
        viewH = h;
        viewD = d;

        //Matriz modelo-vista
        glMatrixMode(GL_MODELVIEW);
    }

    public void setClearColor(float r, float g, float b){
        glClearColor(r, g, b, 0.0f);
    }

    /**
     * Maps a -1..1 coordinate to view units from the centre; the W/H/D variants take a 0..1
     * fraction of the full extent, hence the factor 2.
     */
    public double denormX(float normX) {
        return normX*viewW;
    }

    public double denormY(float normY) {
        return normY*viewH;
    }

    public double denormZ(float normZ) {
        return normZ*viewD;
    }

    public double denormW(float normW) {
        return normW*2*viewW;
    }

    public double denormH(float normH) {
        return normH*2*viewH;
    }

    public double denormD(float normD) {
        return normD*2*viewD;
    }

    private void setShadeModel(){
        //Defines shade mode of the drawn objects
        if((config & RC_SHADE_FLAT) == RC_SHADE_FLAT){
            glShadeModel(GL_FLAT);
        }
        if((config & RC_SHADE_SMOOTH) == RC_SHADE_SMOOTH){
            glShadeModel(GL_SMOOTH);
        }
    }

    public double getViewW() {
        return viewW;
    }

    public double getViewH() {
        return viewH;
    }

    public double getViewD() {
        return viewD;
    }

    protected void reshape(){
        aspectRatio = (float)Window.instance.getW()/Window.instance.getH();
        glViewport(0, 0, Window.instance.getW(), Window.instance.getH());
        setProjectionModel();
    }

    public void display(){
        // The iterator is consumed by one pass; it must be replaced every frame or later frames
        // draw nothing.
        Iterator<DrawableComponent> it = this.drawables;

        //0. Se borran los buffers
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        //1. Se resetea la matriz modelo-vista
        glLoadIdentity();

        //2. Se dibujan los componentes visuales
        if(it != null) {
            while (it.hasNext()) {
                DrawableComponent drawable = it.next();
                drawable.draw();
            }
        }

        //El buffer se lleva a la tarjeta grafica y se muestra por pantalla
        glfwSwapBuffers(Window.instance.HANDLER); // swap the color buffers

    }

}
