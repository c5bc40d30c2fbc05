/*
 * Drives a 100 m race frame by frame through PlayerManage with no stage. setUp wires a screen,
 * Game, Map, CaiPan and SDX_Group by hand, resets the Rank, loads the manager and takes its
 * focused player. Each step advances the global tick Def.time_count and acts the manager for one
 * 1/60 s frame, so a speed is the meters gained in one step. Manager state, game state, the
 * tutorial flag, effects and ranks are all static, so tearDown sets each back for the next test.
 */
package com.midedex.drtt.game100racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.CaiPan;
import com.midedex.drtt.app.SDX_Group;
import com.midedex.drtt.data.Race_rank;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Race100Test {
	private PlayerManage pm;
	private Player p;

	@Before
	public void setUp() {
		TestGame.quiet();
		// The tutorial is turned off for the race; tearDown sets it back to true.
		JiaoXue_data.isJiaoXue_100 = false;
		TestGame.art(TestGame.region());
		Game100Racing_screen.eff = TestGame.eff();
		build(3, 0);
	}

	/**
	 * Sets the screen's players array, game, map, CaiPan and a loaded SDX_Group before the manager
	 * loads, and resets the Rank first so each build starts with an empty result list. The game is
	 * left in its BiSai state.
	 */
	private void build(int... players) {
		Game100Racing_screen s = new Game100Racing_screen();
		s.players = players;
		s.game = new Game();
		s.game.map = new Map();
		s.game.map.cp = new CaiPan();
		s.game.sdx_g = new SDX_Group();
		s.game.sdx_g.load();
		Rank.getRank().restRank();
		pm = new PlayerManage();
		pm.load();
		pm.loadFinish();
		p = pm.getPlayerFoucs();
		// In BiSai the race proceeds; the first test shows that in DuiZhen the runners stay where
		// they stand.
		Game.State = Game.State_BiSai;
	}

	@After
	public void tearDown() {
		TestGame.restore();
		JiaoXue_data.isJiaoXue_100 = true;
		TestGame.art(null);
		Game100Racing_screen.eff = null;
		Game100Racing_screen.game100race = null;
		PlayerManage.playerManage = null;
		PlayerManage.State_state = 0;
		Game.State = 0;
		Def.time_count = 0;
		Rank.getRank().restRank();
	}

	/** One frame as the game runs it; true if it opened the result board. */
	private boolean step() {
		Def.time_count++;
		return TestGame.run(() -> pm.act(1 / 60f));
	}

	/**
	 * Has no frame limit, so a state the focused player never reaches hangs the test.
	 */
	private void runUntil(int state) {
		while (p.STATE_Type != state)
			step();
	}

	/**
	 * The tests compare this before and after an input to see what the input added.
	 */
	private float speed() {
		float m = p.getRun_Meters();
		step();
		return p.getRun_Meters() - m;
	}

	static void press(Group pads, InputEvent.Type type, int... i) {
		for (int b : i)
			TestGame.touch(pads, b, type);
	}

	/** The run-up foot on side -1 (left) or 1 (right). */
	private Foot foot(int side) {
		// Relies on the manager's first two children being the left and right run-up feet, in that
		// order.
		return (Foot) pm.getChildren().get(side == -1 ? 0 : 1);
	}

	@Test
	public void theMatchWaitsForTheTableThenWalksInAndGoesThroughBothReadyCalls() {
		Game.State = Game.State_DuiZhen;
		float x = p.getX();
		for (int i = 0; i < 100; i++)
			step();
		assertEquals(x, p.getX(), 0);
		Game.State = Game.State_BiSai;
		// Manager state may advance only one step per frame from Enter to Run, and the walk-in
		// plus the two ready calls take more than 70 + 2 * 120 = 310 frames.
		int frames = 0, last = PlayerManage.State_Enter;
		while (PlayerManage.State_state != PlayerManage.State_Run) {
			step();
			frames++;
			assertTrue(PlayerManage.State_state - last <= 1);
			last = PlayerManage.State_state;
		}
		assertTrue(frames > 70 + 2 * 120);
		// Reaching State_Run by itself moves no one.
		assertEquals(0, p.getRun_Meters(), 0);
	}

	@Test
	public void bothStartPadsHeldTogetherStartThePlayerAtTheGunPressesInTurnDoNot() {
		Foot_start start = new Foot_start();
		start.loadFinish();
		pm.addActor(start);
		press(start, InputEvent.Type.touchDown, 0); // before the gun: not counted
		PlayerManage.State_state = PlayerManage.State_Run;
		press(start, InputEvent.Type.touchDown, 1);
		for (int i = 0; i < 10; i++)
			step();
		// Pad 1 is lifted as pad 0 goes down, so the two pads have been pressed one after the
		// other, never together.
		press(start, InputEvent.Type.touchUp, 1);
		press(start, InputEvent.Type.touchDown, 0);
		for (int i = 0; i < 10; i++)
			step();
		assertEquals(0, p.getRun_Meters(), 0); // still held at the line for 1 s
		// Pad 0 is still down, so both are now held at once, and two frames later the player has
		// left the line.
		press(start, InputEvent.Type.touchDown, 1);
		step();
		step();
		assertTrue(p.getRun_Meters() > 0);
	}

	@Test
	public void aTapOnThePromptedFootAddsSpeedUpToTheTopAWrongFootCutsIt() {
		PlayerManage.State_state = PlayerManage.State_Run;
		runUntil(Player.STATE_RUN);
		float v = speed();
		// One tap on the prompted foot adds 0.001 m per frame.
		pm.TouchFoot();
		assertEquals(v + 0.001f, speed(), 1e-5f);
		for (int i = 0; i < 200; i++)
			pm.TouchFoot();
		float top = player_Data.getNPC_FinalData(0, 4) + player_Data.getInitPower(4) + player_Data.getPlayerWare(4);
		assertEquals(top, speed(), 1e-5f);
		// A wrong foot keeps 0.05 plus the gain above it divided by 2.5; a top of 0.15, for
		// example, would fall to 0.05 + 0.10 / 2.5 = 0.09.
		p.setRunKey_Wrong();
		assertEquals(0.05f + (top - 0.05f) / 2.5f, speed(), 1e-5f);
	}

	@Test
	public void theSpringPadWorksOnlyInTheSprintAndItsBonusFadesWithoutPresses() {
		Foot_Spring spring = new Foot_Spring();
		spring.load();
		spring.loadFinish();
		pm.addActor(spring);
		PlayerManage.State_state = PlayerManage.State_Run;
		runUntil(Player.STATE_RUN);
		float v = speed();
		// While the player is still in STATE_RUN a spring press changes nothing.
		press(spring, InputEvent.Type.touchDown, 0);
		assertEquals(v, speed(), 1e-5f);
		runUntil(Player.STATE_SPRINT);
		step();
		// One frame into the sprint the pad is lifted and pressed again, and that press adds 0.001
		// m per frame.
		press(spring, InputEvent.Type.touchUp, 0);
		press(spring, InputEvent.Type.touchDown, 0);
		assertEquals(v + 0.001f, speed(), 1e-5f);
		for (int i = 0; i < 60; i++)
			step();
		// After 60 frames without presses the bonus has faded from 0.001 to 0.0006.
		assertEquals(v + 0.0006f, speed(), 1e-5f);
	}

	@Test
	public void theRunPromptsOneFootWhoseTapCountsOnceItsRiseIsOverThenPromptsTheNext() {
		PlayerManage.State_state = PlayerManage.State_Run;
		runUntil(Player.STATE_RUN);
		float v = speed();
		TestGame.touch(foot(pm.KeyLeftOrRight), InputEvent.Type.touchDown); // still rising: ignored
		assertEquals(v, speed(), 1e-5f);
		int left = 0, right = 0;
		while (left == 0 || right == 0) { // the side is drawn at random: see both
			// Twelve frames let the new prompt finish rising so that its tap counts.
			for (int i = 0; i < 12; i++)
				step();
			int key = pm.KeyLeftOrRight;
			// Only the prompted side is shown. A tap there hides it, and each counted tap adds
			// 0.001, so after n taps the speed is v + 0.001n.
			assertTrue(foot(key).isfootVisible);
			assertFalse(foot(-key).isfootVisible);
			TestGame.touch(foot(key), InputEvent.Type.touchDown);
			assertFalse(foot(key).isfootVisible);
			if (key == -1)
				left++;
			else
				right++;
			assertEquals(v + 0.001f * (left + right), speed(), 1e-5f);
		}
	}

	@Test
	public void aTapOnTheOtherFootDropsThePromptCutsTheRunBonusAndPromptsAgain() {
		PlayerManage.State_state = PlayerManage.State_Run;
		runUntil(Player.STATE_RUN);
		pm.TouchFoot();
		pm.TouchFoot();
		for (int i = 0; i < 13; i++)
			step();
		int key = pm.KeyLeftOrRight;
		// A tap on the unprompted foot hides the prompt and leaves 0.05 + 0.002 / 2.5 = 0.0508 m
		// per frame from the two earlier taps, and then a new foot is prompted.
		TestGame.touch(foot(-key), InputEvent.Type.touchDown);
		assertFalse(foot(key).isfootVisible);
		assertEquals(0.05f + 0.002f / 2.5f, speed(), 1e-5f);
		assertTrue(foot(pm.KeyLeftOrRight).isfootVisible);
	}

	@Test
	public void runnersRankInTheOrderTheyCrossAndTheRaceEndsOnceAllHaveStopped() {
		PlayerManage.State_state = PlayerManage.State_Run;
		int frames = 0;
		boolean board = false;
		while (PlayerManage.State_state != PlayerManage.State_Stop) {
			board = step();
			// Counts frames in which both runner 0 of the array and the focused player have slowed
			// to a stop. Exactly 202 such frames pass before the manager reaches State_Stop, and
			// the last step opens the result board.
			if (pm.array_Player.get(0).getIsSlowOver() && p.getIsSlowOver())
				frames++;
		}
		assertEquals(202, frames);
		assertTrue(board);
		// Each runner is filed once, with ranks 0 and 1, and the winner's runCount is no larger
		// than the other's.
		Race_rank a = Rank.getRank().vector_race100.get(0), b = Rank.getRank().vector_race100.get(1);
		assertEquals(2, Rank.getRank().getRace100Size());
		assertEquals(0, a.rank);
		assertEquals(1, b.rank);
		assertTrue(a.runCount <= b.runCount);
	}
}
