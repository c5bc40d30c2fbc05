/*
 * Global shared state: a fixed 800x480 screen size, mutable scale factors, mode flags, a counter
 * and a table of coordinate pairs.
 */
package com.midedex.drtt.tools;

public class Def {

	public static final int[][] StartLine = { { 336, 172 }, { 330, 148 },
			{ 322, 125 }, { 313, 96 }, { 304, 64 }, { 293, 27 } };
	public static int time_count = 0;
	public final static int SCREEN_W = 800;
	public final static int SCREEN_H = 480;
	public static float SCALE_X = 1F;
	public static float SCALE_Y = 1F;
	public static boolean isDemo = false;
	public static boolean isSuperShop = false;
}
