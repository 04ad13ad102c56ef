/*
 * Animates and draws a wireframe targeting tunnel in eye space. It has two side rails of depth
 * lines, open frames streaming toward the viewer, a red scan marker moving away, and a target
 * plate with a reticle that creeps forward. update() advances the frame depths, the scan and the
 * limit, and draw() only reads them.
 */
package main;

import static org.lwjgl.opengl.GL11.*;

import runtime.DrawableComponent;
import runtime.LogicComponent;

public class ComputerTargeting implements LogicComponent, DrawableComponent {
    private final float near = 0;
    private final float far = -2000;
    private final float x = 1.8f;
    private final float y = 1.8f;
    /**
     * Holds 400 frame depths, from 4 * (2000 / 20).
     */
    private final float[] mids = new float[4*((int)-far/20)];
    private float scan = -1.5f;
    private float limit = -1000f;

    public ComputerTargeting() {
        float depth = far;
        float dif = far/120;
        // Depths start at -2000 and rise by 2000/120, about 16.7, per entry. Entries from index
        // 120 on are therefore already at or past zero, and the first update() moves them to
        // -2000.
        for (int i = 0; i < mids.length; i++) {
            mids[i] = depth;
            depth -= dif;
        }
    }

    @Override
    public void update() {
        if(scan > limit){
            // Because scan is negative, this multiplies it by 1.01 on each update, for example
            // from -1.5 to -1.515, until it passes limit; after that it tracks limit.
            scan -= 0.01f*-scan;
        }else{
            scan = limit;
        }
        limit += 1;
        // Once the plate reaches the viewer at z = 0, the cycle restarts with scan at -1.5 and
        // limit at -1000.
        if(limit > 0){
            scan = -1.5f;
            limit = far/2;
        }

        for (int i = 0; i < mids.length; i++) {
            if (mids[i] >= 0) {
                mids[i] = far;
            } else {
                mids[i] += 1;
            }
        }
    }

    @Override
    public void draw() {
        glPushMatrix();
        // An identity modelview places all geometry relative to the camera and ignores transforms
        // left by earlier drawables; the push and pop restore the matrix afterwards.
        glLoadIdentity();
        glTranslatef(0, 0, 0);
        glColor3f(0.5f, 1, 0);

        glBegin(GL_LINES);
        for (float dy = y; dy > -y; dy -= 2 * y / 6) {
            glVertex3f(-x, dy, near);
            glVertex3f(-x, dy, far);
        }
        for (float dy = y; dy > -y; dy -= 2 * y / 6) {
            glVertex3f(x, dy, near);
            glVertex3f(x, dy, far);
        }
        glEnd();

        for(int i=0; i<mids.length; i++){
            glBegin(GL_LINE_STRIP);
            glVertex3f(-x, y, mids[i]);
            glVertex3f(-x, -y, mids[i]);
            glVertex3f(x, -y, mids[i]);
            glVertex3f(x, y, mids[i]);
            glEnd();
        }

        glColor3f(1, 0, 0);
        glBegin(GL_LINES);
        glVertex3f(-x, 1000, scan);
        glVertex3f(-x, -1000, scan);
        glVertex3f(x, 1000, scan);
        glVertex3f(x, -1000, scan);
        glEnd();

        glColor3f(0.5f, 0, 0);
        glBegin(GL_QUADS);
        // The vertices run counterclockwise as seen from the viewer, so the quad faces the camera.
        glVertex3f(-x, y, limit);
        glVertex3f(-x, -y, limit);
        glVertex3f(x, -y, limit);
        glVertex3f(x, y, limit);
        glEnd();

        glColor3f(1, 1, 0);
        glBegin(GL_LINE_STRIP);
        for(float ang=0; ang<Math.PI*2; ang+=0.01f){
            glVertex3f((float) (0.8f*Math.cos(ang)), (float) (0.8f*Math.sin(ang)), limit+0.5f);
        }
        glEnd();
        glBegin(GL_LINES);
            glVertex3f(0,0.8f, limit+0.5f);
            glVertex3f(0,y, limit+0.5f);
            glVertex3f(0,-0.8f, limit+0.5f);
            glVertex3f(0,-y, limit+0.5f);
            glVertex3f(-0.8f,0, limit+0.5f);
            glVertex3f(-x,0, limit+0.5f);
            glVertex3f(0.8f,0, limit+0.5f);
            glVertex3f(x,0, limit+0.5f);
        glEnd();

        glPopMatrix();
    }
}
