/*
 * Holds a 2D view transform (offsets ox, oy and zoom scale) and moves it between two framed
 * regions, a wide one and a detail one. Each configure method fits a rectangle into the renderer's
 * window and stores that view's target offset and scale. It applies them at once only if that view
 * is the current mode. setMode jumps straight to a target. swapMode prepares per-step increments,
 * and update, called each tick, advances ox, oy and scale by the elapsed milliseconds until the
 * step count runs out, then snaps to the target and flips mode and state.
 */
package game.items;

import media.Renderer;
import media.Window;

import runtime.LogicComponent;

public class Camera implements LogicComponent {

  public static enum States {IN_WIDE_MODE, SWAPPING_TO_DETAIL_MODE, IN_DETAIL_MODE, SWAPPING_TO_WIDE_MODE}
  public static enum Modes {WIDE_VIEW, DETAIL_VIEW}

  private Modes mode;
  private States state;
  public float ox, oy, scale;
  private float wox, woy, wscale;
  private float dox, doy, dscale;
  private float difx, dify, difs;
  private float step;
  private long time;
  private long stepsCount;
  /**
   * Length of one animation step in milliseconds; update turns elapsed time into whole steps by
   * dividing by it.
   */
  private final long DT;

  public Camera() {
    DT = 1;

    mode = Modes.WIDE_VIEW;
    state = States.IN_WIDE_MODE;

    oy = 0;
    ox = 0;
    scale = 1;

    woy = 0;
    wox = 0;
    wscale = 1;

    doy = 0;
    dox = 0;
    dscale = 1;

    difx = dify = difs = 0;
    step = 280;
  }

  public void configureWideView(float tlx, float tly, float brx, float bry) {
    Renderer r = Window.instance.RENDERER;

    float ww = (float) r.denormW(1);
    float wh = (float) r.denormH(1);

    float sw = brx - tlx;
    float sh = tly - bry;

    // The offset is the negated centre of the rectangle, with y growing upward because sh is tly -
    // bry; e.g. tlx=0 and brx=10 give sw=10 and wox=-5.
    wox = -tlx - sw / 2;
    woy = (sh) / 2 - tly;

    // Picks a scale so the whole rectangle fits the window; e.g. a window of 800x600 renderer
    // units and a 10x9 scene first give 80, but 9*80=720 exceeds 600, so the scale becomes
    // 600/9≈66.7.
    if (ww >= wh && sw >= sh) {                     // wide window
      wscale = ww / sw;
      if ((sh * wscale) > wh) wscale = wh / sh;
    } else if (ww >= wh && sw < sh) {                // wide window, tall scene
      wscale = wh / sh;
    } else if (ww < wh && sw >= sh) {                // tall window, wide scene
      wscale = ww / sw;
    } else {                                        // tall window
      wscale = wh / sh;
      if ((sw * wscale) > ww) wscale = ww / sw;
    }

    if (mode == Modes.WIDE_VIEW) {
      ox = wox;
      oy = woy;
      scale = wscale;
    }
  }

  public void configureDetailView(float tlx, float tly, float brx, float bry) {
    Renderer r = Window.instance.RENDERER;

    float ww = (float) r.denormW(1);
    float wh = (float) r.denormH(1);

    float sw = brx - tlx;
    float sh = tly - bry;

    dox = -tlx - sw / 2;
    doy = (sh) / 2 - tly;

    if (ww >= wh && sw >= sh) {                     // wide window
      dscale = ww / sw;
      if ((sh * dscale) > wh) dscale = wh / sh;
    } else if (ww >= wh && sw < sh) {                // wide window, tall scene
      dscale = wh / sh;
    } else if (ww < wh && sw >= sh) {                // tall window, wide scene
      dscale = ww / sw;
    } else {                                        // tall window
      dscale = wh / sh;
      if ((sw * dscale) > ww) dscale = ww / sw;
    }

    if (mode == Modes.DETAIL_VIEW) {
      ox = dox;
      oy = doy;
      scale = dscale;
    }
  }

  public void setMode(Modes mode) {
    this.mode = mode;
    if (this.mode==Modes.WIDE_VIEW) {
      ox = wox;
      oy = woy;
      scale = wscale;
      state = States.IN_WIDE_MODE;
    } else {
      ox = dox;
      oy = doy;
      scale = dscale;
      state = States.IN_DETAIL_MODE;
    }
  }

  public Modes getMode() {
    return mode;
  }

  public States getState() {
    return state;
  }

  public void setAnimStep(float step) {
    this.step = step;
  }

  public void swapMode() {
    // Increments are always detail minus wide, divided by the step count; the swap back to wide
    // subtracts them rather than negating them here. E.g. dox-wox=28 with step 280 gives 0.1 per
    // millisecond.
    difx = (dox - wox) / step;
    dify = (doy - woy) / step;
    difs = (dscale - wscale) / step;

    // Number of update steps the swap takes, e.g. 280.
    stepsCount = Math.round(step);

    time = System.currentTimeMillis();

    if (mode==Modes.WIDE_VIEW) state = States.SWAPPING_TO_DETAIL_MODE;
    else if (mode==Modes.DETAIL_VIEW) state = States.SWAPPING_TO_WIDE_MODE;
  }

  @Override
  public void update() {
    long elapsedTime;
    long elapsedSteps;

    if (state==States.SWAPPING_TO_DETAIL_MODE) {
      elapsedTime = System.currentTimeMillis() - time;
      if ((elapsedTime) >= DT) {
        time = System.currentTimeMillis();
        elapsedSteps = (elapsedTime / DT);

        ox += (difx * elapsedSteps);
        oy += (dify * elapsedSteps);
        scale += (difs * elapsedSteps);

        stepsCount -= elapsedSteps;
        // Reaching zero or below snaps the values to the exact target, which drops float drift and
        // any overshoot left by a large final elapsedSteps.
        if (stepsCount <= 0) {
          ox = dox;
          oy = doy;
          scale = dscale;

          mode = Modes.DETAIL_VIEW;
          state = States.IN_DETAIL_MODE;
        }
      }
    } else if (state==States.SWAPPING_TO_WIDE_MODE) {
      elapsedTime = System.currentTimeMillis() - time;
      time = System.currentTimeMillis();
      if ((elapsedTime) >= DT) {
        elapsedSteps = (elapsedTime / DT);

        ox -= (difx * elapsedSteps);
        oy -= (dify * elapsedSteps);
        scale -= (difs * elapsedSteps);

        stepsCount -= elapsedSteps;
        if (stepsCount <= 0) {
          ox = wox;
          oy = woy;
          scale = wscale;

          mode = Modes.WIDE_VIEW;
          state = States.IN_WIDE_MODE;
        }
      }
    }
  }

}
