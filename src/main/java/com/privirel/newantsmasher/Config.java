package com.privirel.newantsmasher;

import android.util.DisplayMetrics;

public class Config {
	
	/**
	 * Number of scene children that are not bugs, counted in GamePlay.onLoadScene.
	 */
	public static int NO_OF_CHILDS_WITHOUT_BUGS = 0;
	
	/**
	 * The display's metrics, set in GamePlay.onLoadComplete before init.
	 */
	public static DisplayMetrics METRICS;
	
	/**
	 * Bugs in each wave, stage 1 first. Stages past the end reuse the last entry.
	 */
	public static final int[] WAVE_BUG_NUMBER = {10, 15, 21, 28, 36, 45};
	
	/**
	 * Radius around a tap, in camera units, within which bugs die.
	 */
	public static float TAP_KILL_RADIOUS = 80;
	
	/**
	 * A fingertip is about a quarter inch from its centre to its edge. The camera is stretched over
	 * the whole screen, so the screen's pixels are scaled to the 640 wide camera.
	 */
	public static void init() {
		float fingertip_pixels = METRICS.xdpi / 4f;
		TAP_KILL_RADIOUS = fingertip_pixels * GamePlay.CAMERA_WIDTH / METRICS.widthPixels;
	}
}
