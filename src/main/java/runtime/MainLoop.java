/*
 * Runs the game until the window's close flag is set. Each frame polls input, updates the logic
 * components of the current context, hands its drawables to the renderer, clears input, then
 * busy-waits to the target frame time. Frames are counted to publish a measured rate about once
 * per second. Window.finish runs after the loop exits.
 */
package runtime;

import input.InputController;

import java.util.Iterator;

import media.Renderer;
import media.Window;

import org.lwjgl.glfw.GLFW;

public class MainLoop
{
	private static final long NS_IN_1S = 1000000000L;

	private static long targetFps;
	private static long targetNsPerFrame;
	private static long realFps;
	private static long realNsPerFrame;

	static
	{
		// Default 300 gives a budget of 1000000000 / 300 = 3333333 ns per frame.
		targetFps = 300;
		realFps = 0;
		realNsPerFrame = 0;
		// Zero or a negative target turns locking off and avoids dividing by zero.
		if (targetFps > 0) {
			targetNsPerFrame = NS_IN_1S / targetFps;
		} else {
			targetNsPerFrame = 0;
		}
	}

	public static void run()
	{
		long framesCount = 0;
		long tStartSecond = System.nanoTime();
		while (!GLFW.glfwWindowShouldClose(Window.instance.HANDLER))
		{
			long t0 = System.nanoTime();

			//------- Read the inputs ------
			GLFW.glfwPollEvents();

			//------- Put your game code here --------
			//Update logicComponents:
			Iterator<LogicComponent> fsms = ComponentManager.getLogics();
			while (fsms.hasNext())
			{
				fsms.next().update();
			}

			//--- Set the renderer and show everything ---
			Renderer r = Window.instance.RENDERER;
			// A fresh iterator is taken every frame, since an iterator can only be walked once.
			r.drawables = ComponentManager.getDrawables();
			r.display();
			//--- Clear some components ---
			InputController.clear();
			//-------- Crude FPS locking -------------------------------
			if (targetFps > 0) {
				// Spins until targetNsPerFrame has passed since t0, so update and render time
				// count against the budget.
				for (long tf = System.nanoTime(); (tf - t0) < targetNsPerFrame; tf = System.nanoTime());
			}

			//#region Real FPS measuring

			framesCount += 1;
			long end = System.nanoTime();
			long trueDiff = end - tStartSecond;
			if (trueDiff >= NS_IN_1S)
			{
				// Divides by whole seconds, so 420 frames in 1.4 s gives 420 / 1 = 420; trueDiff
				// is at least one second, so the divisor is never zero.
				realFps = framesCount / (trueDiff / NS_IN_1S);
				if (realFps > 0) {
					realNsPerFrame = NS_IN_1S / realFps;
				} else {
					realNsPerFrame = 0;
				}
				tStartSecond = end;
				framesCount = 0;
			}
			//#endregion
		}

		//-------- When the window closes --------------------------------------------
		Window.finish();
	}

	public static void lockFrameRate(long fps)
	{
		targetFps = fps;
		// For example, 60 gives 16666666 ns per frame, and 0 unlocks.
		if (fps > 0) {
			targetNsPerFrame = NS_IN_1S / targetFps;
		} else {
			targetNsPerFrame = 0;
		}
	}

	public static long getLockedFrameRate() {
		return targetFps;
	}

	public static long getNsPerLockedFrame() {
		return targetNsPerFrame;
	}

	public static long getRealFrameRate() {
		return realFps;
	}

	public static long getNsPerRealFrame() {
		return realNsPerFrame;
	}
  
}
