/*
 * Turns the offset between two points into an angle with atan2 and projects a radius onto x or y;
 * underscore variants take degrees, the others radians.
 */
package com.midedex.drtt.tools;

public class FUNC {
	
	public static double getAngle(float start_x, float start_y, float end_x, float end_y){
		return getAngle_radian(start_x, start_y, end_x, end_y)*180/Math.PI;
	}
	public static double getAngle_radian(float start_x, float start_y, float end_x, float end_y){
		// Scaling both differences by 1000 leaves the atan2 ratio unchanged, so results lie in
		// -pi..pi and getAngle returns -180..180.
		return Math.atan2(1000*(end_y-start_y), 1000*(end_x-start_x));
	}
	
	public static float getX(double angle, float getRadius) { 
		return (float) (getRadius*Math.cos(angle)); 
	}
	public static float getX_(double angle, float getRadius) { 
		return (float) (getRadius*Math.cos(angle*Math.PI/180));
	}
	public static float getY(double angle, float getRadius) {
		return (float) (getRadius*Math.sin(angle));
	}
	public static float getY_(double angle, float getRadius) { 
		return (float) (getRadius*Math.sin(angle*Math.PI/180));
	}
}
