/*
 * Checks FUNC's angle helpers. getAngle gives the direction from the first point to the second in
 * degrees from the x axis, and getAngle_radian gives it in radians. getX_/getY_ take degrees and
 * getX/getY take radians to give a length's components.
 */
package com.midedex.drtt.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FUNCTest {

	@Test
	public void anglesAreDegreesFromTheXAxisAndTheComponentsFollowThem() {
		assertEquals(45, FUNC.getAngle(0, 0, 10, 10), 1e-9);
		// Pointing toward smaller y gives -90, so angles below the x axis are negative.
		assertEquals(-90, FUNC.getAngle(5, 5, 5, 0), 1e-9);
		assertEquals(180, FUNC.getAngle(0, 0, -3, 0), 1e-9);
		assertEquals(Math.PI / 4, FUNC.getAngle_radian(0, 0, 2, 2), 1e-9);
		// A length of 6 at 60° gives 6 · cos 60° = 3 and 6 · sin 60° = 3√3.
		assertEquals(3, FUNC.getX_(60, 6), 1e-5);
		assertEquals(3 * Math.sqrt(3), FUNC.getY_(60, 6), 1e-5);
		assertEquals(3, FUNC.getX(Math.PI / 3, 6), 1e-5);
		assertEquals(3 * Math.sqrt(3), FUNC.getY(Math.PI / 3, 6), 1e-5);
	}
}
