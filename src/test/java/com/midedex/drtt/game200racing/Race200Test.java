/*
 * Drives a 200 m race with a bend frame by frame through PlayerManage200, built by hand like the
 * 100 m test, with the PublicRes turn-touch art also set in setUp. step advances Def.time_count
 * and acts the manager for one 1/60 s frame. speed takes the absolute change in meters because the
 * count falls once the runner heads back. The bend is taken on a FootSlide200 pad driven by touch
 * x positions: bend() runs the player to the bend, swipes, then steps until both turn states are
 * left. tearDown resets the static game, manager, tutorial and rank state.
 */
package com.midedex.drtt.game200racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.CaiPan;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.SDX_Group;
import com.midedex.drtt.data.Race_rank;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Race200Test {
	private PlayerManage200 pm;
	private Player200 p;

	@Before
	public void setUp() {
		TestGame.quiet();
		JiaoXue_data.isJiaoXue_200 = false;
		// One region serves as both the turn-touch art and the test art, and tearDown sets both
		// back to null.
		TestGame.art(PublicRes.tx_touch_turn_bm = TestGame.region());
		Game200Racing_screen.eff = TestGame.eff();
		build(3, 0);
	}

	private void build(int... players) {
		Game200Racing_screen s = new Game200Racing_screen();
		s.players = players;
		s.game = new Game200();
		s.game.map = new Map200();
		s.game.map.cp = new CaiPan();
		s.game.sdx_g = new SDX_Group();
		s.game.sdx_g.load();
		Rank.getRank().restRank();
		pm = new PlayerManage200();
		pm.load();
		pm.loadFinish();
		p = pm.getPlayerFoucs();
		Game200.State = Game200.State_BiSai;
	}

	@After
	public void tearDown() {
		TestGame.restore();
		JiaoXue_data.isJiaoXue_200 = true;
		TestGame.art(PublicRes.tx_touch_turn_bm = null);
		Game200Racing_screen.eff = null;
		Game200Racing_screen.game200race = null;
		PlayerManage200.playerManage = null;
		PlayerManage200.State_state = 0;
		Game200.State = 0;
		Def.time_count = 0;
		Rank.getRank().restRank();
	}

	/** One frame as the game runs it; true if it opened the result board. */
	private boolean step() {
		Def.time_count++;
		return TestGame.run(() -> pm.act(1 / 60f));
	}

	private void runUntil(int state) {
		while (p.STATE_Type != state)
			step();
	}

	/** Meters run in one frame, on the way out or back. */
	private float speed() {
		float m = p.getRun_Meters();
		step();
		return Math.abs(p.getRun_Meters() - m);
	}

	/**
	 * A group's children are its pads in order; for the start pads, 0 and 1 are the two feet.
	 */
	private static Actor pad(Group g, int i) {
		return g.getChildren().get(i);
	}

	@Test
	public void bothStartPadsHeldTogetherStartThePlayerAtTheGunPressesInTurnDoNot() {
		Foot_start200 start = new Foot_start200();
		start.loadFinish();
		pm.addActor(start);
		// The last argument is the touch x; the start pads are all pressed at x = 0.
		TestGame.touch(pad(start, 0), InputEvent.Type.touchDown, 0); // before the gun: not counted
		PlayerManage200.State_state = PlayerManage200.State_Run;
		// The manager is now in State_Run and only pad 1 is down.
		TestGame.touch(pad(start, 1), InputEvent.Type.touchDown, 0);
		for (int i = 0; i < 10; i++)
			step();
		TestGame.touch(pad(start, 1), InputEvent.Type.touchUp, 0);
		TestGame.touch(pad(start, 0), InputEvent.Type.touchDown, 0);
		for (int i = 0; i < 10; i++)
			step();
		assertEquals(0, p.getRun_Meters(), 0); // still held at the line for 1 s
		// Pad 0 is still down, so both are held together, and two frames later the player is
		// moving.
		TestGame.touch(pad(start, 1), InputEvent.Type.touchDown, 0);
		step();
		step();
		assertTrue(p.getRun_Meters() > 0);
	}

	@Test
	public void aTapAddsSpeedUpToTheTopAWrongFootCutsIt() {
		PlayerManage200.State_state = PlayerManage200.State_Run;
		runUntil(Player200.STATE_RUN);
		float v = speed();
		pm.TouchFoot();
		// One tap adds 0.001 m per frame, the same rule as in the 100 m race.
		assertEquals(v + 0.001f, speed(), 1e-5f);
		for (int i = 0; i < 200; i++)
			pm.TouchFoot();
		float top = player_Data.getNPC_FinalData(0, 4) + player_Data.getInitPower(4) + player_Data.getPlayerWare(4);
		assertEquals(top, speed(), 1e-5f);
		p.setRunKey_Wrong();
		// The wrong-foot cut keeps 0.05 plus the gain above it divided by 2.5.
		assertEquals(0.05f + (top - 0.05f) / 2.5f, speed(), 1e-5f);
	}

	/** Swipes the pad dx px from where it is pressed, dragging on the way or in one flick. */
	private static void swipe(FootSlide200 slide, float dx, boolean drag) {
		Actor b = pad(slide, 0);
		// Pressed at x = 600, so a dx of -320 lifts at x = 280.
		TestGame.touch(b, InputEvent.Type.touchDown, 600);
		if (drag)
			TestGame.touch(b, InputEvent.Type.touchDragged, 600 + dx);
		TestGame.touch(b, InputEvent.Type.touchUp, 600 + dx);
	}

	private int bend(float dx) {
		return bend(dx, true);
	}

	/** Runs to the bend, opens its pad and swipes it; returns the focused runner's next bend state. */
	private int bend(float dx, boolean drag) {
		PlayerManage200.State_state = PlayerManage200.State_Run;
		runUntil(Player200.STATE_TURNROUND);
		// The pad is made and opened only once the player is in STATE_TURNROUND, and it is never
		// added to the manager.
		FootSlide200 slide = new FootSlide200();
		slide.loadFinish();
		slide.OpenTurn();
		swipe(slide, dx, drag);
		return afterTheBend();
	}

	/**
	 * Has no frame limit; it returns the first state that is neither turn state.
	 */
	private int afterTheBend() {
		while (p.STATE_Type == Player200.STATE_TURNROUND || p.STATE_Type == Player200.STATE_TURNROUND_result)
			step();
		return p.STATE_Type;
	}

	@Test
	public void aFullSwipeLeftTurnsTheBendAShortOneTripsTheRunner() {
		// A 316 px swipe left falls short of a turn: the runner trips past 102 m.
		assertEquals(Player200.STATE_Trip, bend(-316));
		assertTrue(p.getRun_Meters() > 102);
		int frames = 0;
		while (p.STATE_Type != Player200.STATE_RUN2) {
			step();
			frames++;
		}
		// It then stays down over 120 frames before STATE_RUN2.
		assertTrue(frames > 120); // down for 2 s before getting up
		// A fresh build lines the runners up again for a second bend.
		build(3, 0);
		// A 320 px swipe turns the bend before 102 m, and two frames into STATE_RUN2 the meter
		// count is falling.
		assertEquals(Player200.STATE_TURNAction, bend(-320));
		assertTrue(p.getRun_Meters() < 102);
		runUntil(Player200.STATE_RUN2);
		float m = p.getRun_Meters();
		step();
		step();
		assertTrue(p.getRun_Meters() < m); // heading back
	}

	@Test
	public void aFlickPastTheEndTurnsTheBendASwipeBeforeThePadOpensDoesNot() {
		// A 320 px flick with no drag turns the bend as well.
		assertEquals(Player200.STATE_TURNAction, bend(-320, false));
		build(3, 0);
		FootSlide200 slide = new FootSlide200();
		slide.loadFinish();
		// This pad is swiped before any bend and was never opened. The runner then reaches the
		// bend with no swipe on an opened pad and trips.
		swipe(slide, -320, true);
		PlayerManage200.State_state = PlayerManage200.State_Run;
		runUntil(Player200.STATE_TURNROUND);
		assertEquals(Player200.STATE_Trip, afterTheBend());
	}

	@Test
	public void theSpringPadWorksOnlyInTheSprintHomeAndItsBonusFadesWithoutPresses() {
		Foot_Spring200 spring = new Foot_Spring200();
		spring.load();
		spring.loadFinish();
		pm.addActor(spring);
		PlayerManage200.State_state = PlayerManage200.State_Run;
		runUntil(Player200.STATE_RUN);
		float v = speed();
		// Pressed during STATE_RUN, the spring pad adds nothing.
		TestGame.touch(pad(spring, 0), InputEvent.Type.touchDown, 0);
		assertEquals(v, speed(), 1e-5f);
		// The bend is turned so that the run can reach the sprint home.
		bend(-320);
		runUntil(Player200.STATE_SPRINT);
		step();
		// The base speed is taken again in the sprint, since it can differ from the first leg.
		v = speed();
		TestGame.touch(pad(spring, 0), InputEvent.Type.touchUp, 0);
		TestGame.touch(pad(spring, 0), InputEvent.Type.touchDown, 0);
		assertEquals(v + 0.001f, speed(), 1e-5f);
		for (int i = 0; i < 60; i++)
			step();
		// After 60 frames without presses the 0.001 bonus has faded to 0.0006.
		assertEquals(v + 0.0006f, speed(), 1e-5f);
	}

	@Test
	public void pastTheBendTheFeetArePromptedAgainAndATapCountsOnTheWayHome() {
		bend(-320);
		runUntil(Player200.STATE_RUN2);
		for (int i = 0; i < 40; i++)
			step(); // the prompt's rise and the slowdown of the turn are over
		float v = speed();
		// Pad 0 or 1 of the manager matches KeyLeftOrRight -1 or 1, the foot now prompted.
		TestGame.touch(pad(pm, pm.KeyLeftOrRight == -1 ? 0 : 1), InputEvent.Type.touchDown, 0);
		assertEquals(v + 0.001f, speed(), 1e-5f);
	}

	@Test
	public void aWholeRaceWalksInReadiesRunsTheBendAndRanksInTheOrderTheyCrossHome() {
		int frames = 0, ready = 0, last = PlayerManage200.State_Enter;
		boolean board = false;
		while (PlayerManage200.State_state != PlayerManage200.State_Stop) {
			board = step();
			// Counts frames before State_Run: the walk-in and the two ready calls take more than
			// 60 + 2 * 120 = 300.
			if (last < PlayerManage200.State_Run)
				ready++;
			// The manager state never skips a step.
			assertTrue(PlayerManage200.State_state - last <= 1);
			last = PlayerManage200.State_state;
			if (pm.array_Player.get(0).getIsSlowOver() && p.getIsSlowOver())
				frames++;
		}
		assertTrue(ready > 60 + 2 * 120);
		// As in the 100 m race, both runners have stopped for exactly 202 frames before
		// State_Stop.
		assertEquals(202, frames);
		assertTrue(board);
		// The 200 m results are filed in the same vector_race100 list.
		Race_rank a = Rank.getRank().vector_race100.get(0), b = Rank.getRank().vector_race100.get(1);
		assertEquals(2, Rank.getRank().getRace100Size());
		assertEquals(0, a.rank);
		assertEquals(1, b.rank);
		assertTrue(a.runCount <= b.runCount);
	}
}
