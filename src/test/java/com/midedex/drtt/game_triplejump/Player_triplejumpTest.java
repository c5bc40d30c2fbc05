/*
 * Checks the triple jump: the prompt past 37 m, a hop for each press from past the 40 m board,
 * three hops and then a slowdown, the foul when nothing is pressed, and foot taps in the run-up
 * adding speed and charging the last hop. build makes a fresh manager whose focused runner starts
 * fast; step moves it by setPx over 1/60 s and returns the meters gained; hops presses the
 * prompt's two buttons again at each take-off. Time count, tutorial flag, states and ranking are
 * reset after each test.
 */
package com.midedex.drtt.game_triplejump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Player_triplejumpTest {

	private PlayerManage_triplejump manage;
	private Player_triplejump p;

	@Before
	public void setUp() {
		TestGame.quiet();
		// A tick on which the run-up draws no random change of speed (every 60th does).
		Def.time_count = 3;
		JiaoXue_data.isJiaoXue_Jump3 = false;
		TestGame.art(TestGame.region());
		Game_triplejump_screen.eff = TestGame.eff();
		new Game_triplejump_screen().players = new int[] { 0 };
		build();
	}

	@After
	public void tearDown() {
		TestGame.restore();
		Def.time_count = 0;
		JiaoXue_data.isJiaoXue_Jump3 = true;
		TestGame.art(null);
		Game_triplejump_screen.eff = null;
		Game_triplejump_screen.game100race = null;
		PlayerManage_triplejump.playerManage = null;
		PlayerManage_triplejump.State_state = PlayerManage_triplejump.State_Enter;
		Rank.getRank().remove_Rank();
	}

	@Test
	public void promptPressedPast37mGivesThreeHopsFromPast40mTheLastOneFasterScoringItsLanding() {
		float run = runUntil(Player_triplejump.STATE_JUMP);
		// The state changed on the step that crossed 37 m.
		assertTrue(p.getRun_Meters() > 37 && p.getRun_Meters() - run <= 37);
		float[] hop = hops();
		assertEquals(Player_triplejump.STATE_Slow, p.STATE_Type);
		// The first hop keeps the run-up's step length.
		assertEquals(run, hop[0], 1e-5f);
		// The third hop covers more ground per step than the first.
		assertTrue(hop[2] > hop[0]);
		// The mark is the landing past the 40 m board.
		float landing = p.getRun_Meters();
		runUntil(Player_triplejump.STATE_Stop);
		assertEquals(landing - 40, score(), 1e-5f);
	}

	@Test
	public void noPressBeforeTheBoardIsAFoulScoringZero() {
		runUntil(Player_triplejump.STATE_JUMP);
		// Runs on without any press until the runner slows.
		float run = runUntil(Player_triplejump.STATE_Slow);
		assertTrue(p.getRun_Meters() > 40 && p.getRun_Meters() - run <= 40);
		// With no press the runner never left the ground.
		assertEquals(0, p.getJumpH(), 0);
		runUntil(Player_triplejump.STATE_Stop);
		assertEquals(0, score(), 0);
	}

	@Test
	public void settledShownFootTapsInTheRunSpeedTheRunUpAndChargeTheLastHopAndTheOtherFootHalvesTheCharge() {
		runUntil(Player_triplejump.STATE_JUMP);
		// The last hop with no taps, kept to compare against the tapped run.
		float plain = hops()[2];

		// A fresh manager and runner for the tapped run.
		build();
		float speed = step();
		manage.updataPlayerRun();
		Foot_triplejump shown = foot(manage.KeyLeftOrRight);
		shown.act(0.2f);
		// Before the run phase nothing counts.
		tap(shown);
		// The tap before the run phase is ignored, so the foot is still shown.
		assertTrue(shown.isfootVisible);
		PlayerManage_triplejump.State_state = PlayerManage_triplejump.State_Run;
		tap(shown);
		tap(shown);
		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		// Still sliding in.
		tap(shown);
		// A tap on a foot that has not settled is ignored too.
		assertTrue(shown.isfootVisible);
		shown.act(0.2f);
		tap(shown);
		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		shown.act(0.2f);
		// The other foot's tap hides the shown one and halves the charge.
		tap(foot(-manage.KeyLeftOrRight));
		assertFalse(shown.isfootVisible);
		assertEquals(speed + 0.001f, step(), 1e-6f);

		runUntil(Player_triplejump.STATE_JUMP);
		// Two good taps give 0.002, halved to 0.001; it is added to each step of the run-up and a
		// third of it to each step of the last hop.
		assertEquals(plain + 0.001f / 3, hops()[2], 1e-5f);
	}

	private void build() {
		manage = new PlayerManage_triplejump();
		manage.load();
		manage.loadFinish();
		p = manage.getPlayerFoucs();
		manage.TouchFoot_Start_FastSpeed(true);
	}

	/** Presses the prompt and each later one; returns the first step of each of the three hops. */
	private float[] hops() {
		press();
		float[] hop = new float[3];
		int hops = 0;
		for (int t = 0; t < 5000 && p.STATE_Type == Player_triplejump.STATE_JUMP; t++) {
			float h = p.getJumpH();
			step();
			// A take-off is a step that starts at height 0 and ends above it; each must be past
			// the board.
			if (h == 0 && p.getJumpH() > 0) {
				assertTrue(p.getRun_Meters() > 40);
				press();
				// Presses for the next hop and records this hop's first step.
				hop[hops++] = step();
			}
		}
		// Exactly three take-offs are expected.
		assertEquals(3, hops);
		return hop;
	}

	private float score() {
		Rank rank = Rank.getRank();
		return rank.list_jump.get(rank.getJumpIndex_ID(0)).getScore(DaySport.Day_ThisTeamCount);
	}

	private float runUntil(int state) {
		float s = 0;
		for (int t = 0; t < 5000 && p.STATE_Type != state; t++) {
			s = step();
			p.getIsSlowOver();
		}
		assertEquals(state, p.STATE_Type);
		return s;
	}

	/** One step of the runner as act takes it. */
	private float step() {
		float m = p.getRun_Meters();
		p.setPx(1 / 60f);
		return p.getRun_Meters() - m;
	}

	private Foot_triplejump foot(int side) {
		return (Foot_triplejump) manage.getChildren().get(side == -1 ? 0 : 1);
	}

	private void press() {
		Group prompt = (Group) manage.getChildren().get(2);
		// Both buttons of the prompt are tapped together.
		tap(prompt.getChildren().get(0));
		tap(prompt.getChildren().get(1));
	}

	private static void tap(Actor b) {
		TestGame.touch(b, InputEvent.Type.touchDown);
	}
}
