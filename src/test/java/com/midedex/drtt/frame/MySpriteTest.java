/*
 * Checks MySprite's frame stepping for an action whose frame list begins with a flag entry, and
 * that setAction restarts frames only when the action changes.
 */
package com.midedex.drtt.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MySpriteTest {

	@Test
	public void framesSkipTheFlagColumnAndWrapAndOnlyAnotherActionRestartsThem() {
		MySprite sp = new MySprite(0, 0, 0, 0);
		sp.setAction(2); // { -1, 4, 4, 4, 4 }
		assertEquals(5, sp.getFrameSize());
		for (int f = 1; f <= 4; f++, sp.nextFrame())
			assertEquals(f, sp.getFrame());
		// After frame 4 the count wraps to 1, not 0, so index 0 is never shown.
		assertEquals(1, sp.getFrame());
		sp.nextFrame();
		sp.setAction(2);
		assertEquals(2, sp.getFrame());
		sp.setAction(3);
		assertEquals(1, sp.getFrame());
		try {
			sp.setAction(FrameData.action.length);
			fail();
		} catch (IndexOutOfBoundsException e) {
			// The rejected call leaves action 3 in place.
			assertEquals(3, sp.getAction());
		}
	}

}
