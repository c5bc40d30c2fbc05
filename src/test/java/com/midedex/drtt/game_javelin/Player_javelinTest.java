package com.midedex.drtt.game_javelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

import org.junit.Test;

public class Player_javelinTest {

	@Test
	public void heldAimSweepsTheReleaseAngleBetween20And60AndBack() {
		float min = 99, max = 0, last = 0;
		boolean turned = false;
		for (int steps = 1; steps <= 40; steps++) {
			float a = release(steps, 0, false)[0];
			min = Math.min(min, a);
			max = Math.max(max, a);
			turned |= a < last;
			last = a;
		}
		assertEquals(20, min, 1e-3);
		assertEquals(60, max, 1e-3);
		assertTrue(turned);
	}

	@Test
	public void runPressesAddSpeedUpToTopSpeedAndAWrongPressHalvesTheGain() {
		float v0 = release(1, 0, false)[1];
		assertEquals(0.005f, release(1, 5, false)[1] - v0, 1e-5);
		assertEquals(0.005f, release(1, 10, true)[1] - v0, 1e-5);
		// Top speed is half the speed attribute, over the base of 0.04 a tick.
		float top = (player_Data.getNPC_FinalData(0, 4) + player_Data.getInitPower(4) + player_Data.getPlayerWare(4)) / 2;
		assertEquals(top - 0.04f, release(1, 1000, false)[1] - v0, 1e-5);
	}

	/** Release angle (degrees) and launch speed (meters a tick) of the player's throw. */
	private static float[] release(int aimSteps, int presses, boolean wrong) {
		Player_javelin p = new Player_javelin(0, 0);
		for (int i = 0; i < presses; i++) {
			p.setRunKey();
		}
		if (wrong) {
			p.setRunKey_Wrong();
		}
		p.setPlayerStart_isFastSpeed(true);
		for (int i = 0; i < aimSteps; i++) {
			p.setAddPower();
		}
		p.setThrow();
		Def.time_count = 0;
		for (int i = 0; i < 100 && p.STATE_Type != Player_javelin.STATE_Fly; i++) {
			p.act(1 / 60f);
		}
		float x = p.getRun_Meters(), h = p.getJumpH();
		p.act(1 / 60f);
		// The height is kept in draw units, 90 to the meter of the path.
		double dx = p.getRun_Meters() - x, dy = (p.getJumpH() - h) / 90;
		return new float[] { (float) Math.toDegrees(Math.atan2(dy, dx)), (float) Math.hypot(dx, dy) };
	}
}
