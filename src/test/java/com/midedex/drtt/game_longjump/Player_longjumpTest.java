/*
 * Checks the long-jump runner through its manager: taps that add run speed up to a cap, where the
 * player is prompted and the computer takes off, scoring past the 40 m board, the foul, and which
 * foot taps count in the run. step moves a runner once by setPx over 1/60 s and returns the meters
 * gained, so speeds are compared per step. player() puts a fresh runner at the front of the
 * manager's list, where TouchFoot reaches it. Static states, the tutorial flag, the round count
 * and the ranking are reset after each test.
 */
package com.midedex.drtt.game_longjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.sportdata.DaySport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Player_longjumpTest {

	private PlayerManage_longjump manage;

	@Before
	public void setUp() {
		TestGame.quiet();
		JiaoXue_data.isJiaoXue_Jump = false;
		TestGame.art(TestGame.region());
		Game_longjump_screen.eff = TestGame.eff();
		new Game_longjump_screen().players = new int[] { 0 };
		manage = new PlayerManage_longjump();
		manage.load();
		manage.loadFinish();
	}

	@After
	public void tearDown() {
		TestGame.restore();
		JiaoXue_data.isJiaoXue_Jump = true;
		TestGame.art(null);
		Game_longjump_screen.eff = null;
		Game_longjump_screen.gameLongJump = null;
		PlayerManage_longjump.playerManage = null;
		PlayerManage_longjump.State_state = PlayerManage_longjump.State_Enter;
		DaySport.Day_ThisTeamCount = 0;
		Rank.getRank().remove_Rank();
	}

	@Test
	public void tapsStartTheRunAndAddSpeedUpToTheCapAndAWrongTapHalvesIt() {
		Player_longjump p = player();
		// Before any tap the runner does not move.
		assertEquals(0, step(p), 0);
		manage.TouchFoot();
		// The first tap both starts the run and adds the 0.001 a good tap adds, so taking that off
		// leaves the untapped speed.
		float base = step(p) - 0.001f;
		for (int i = 0; i < 1000; i++) {
			manage.TouchFoot();
		}
		float top = step(p);
		manage.TouchFoot();
		// A further tap at the cap leaves the step unchanged.
		assertEquals(top, step(p), 1e-6f);
		// The run tops out at speedMax, three times the untapped speed.
		assertEquals(3 * base, top, 1e-5f);
		p.setRunKey_Wrong();
		// A wrong tap halves the gain above base: with base 0.01 and top 0.03 the step becomes
		// 0.02.
		assertEquals(base + (top - base) / 2, step(p), 1e-5f);

		Player_longjump q = player();
		q.setRunKey_Wrong();
		// With no gain above base, the wrong tap has nothing to halve.
		assertEquals(base, step(q), 1e-5f);
	}

	@Test
	public void playerIsPromptedPast35mAndTheComputerTakesOffPast40m() {
		Player_longjump p = player();
		manage.TouchFoot();
		float s = 0;
		// The 5000-step bound ends the loop if the state never changes.
		for (int t = 0; t < 5000 && p.STATE_Type == Player_longjump.STATE_RUN; t++) {
			s = step(p);
		}
		assertEquals(Player_longjump.STATE_JUMP, p.STATE_Type);
		// s is the last step, so the state changed on the step that crossed 35 m.
		assertTrue(p.getRun_Meters() > 35 && p.getRun_Meters() - s <= 35);

		// Not marked with setIsPlayer, so it runs as the computer.
		Player_longjump npc = new Player_longjump(1, 1);
		for (int t = 0; t < 5000 && npc.STATE_Type == Player_longjump.STATE_RUN; t++) {
			s = step(npc);
		}
		assertEquals(Player_longjump.STATE_JUMP, npc.STATE_Type);
		assertTrue(npc.getRun_Meters() > 40 && npc.getRun_Meters() - s <= 40);
	}

	@Test
	public void aTakeOffScoresTheLandingPastTheBoardInThisRoundsColumn() {
		// Round column 1 takes this jump; column 0 must stay -1, untouched.
		DaySport.Day_ThisTeamCount = 1;
		Player_longjump p = manage.getPlayerFoucs();
		manage.TouchFoot_Start_FastSpeed(true);
		// Runs to 39 m, past the prompt and still short of the board.
		for (int t = 0; t < 5000 && p.getRun_Meters() < 39; t++) {
			step(p);
		}
		TestGame.touch(prompt(), 0, InputEvent.Type.touchDown);
		TestGame.touch(prompt(), 1, InputEvent.Type.touchDown);
		for (int t = 0; t < 5000 && p.STATE_Type == Player_longjump.STATE_JUMP; t++) {
			step(p);
		}
		float landing = p.getRun_Meters();
		assertTrue(landing > 40);
		// The mark is read only after the runner has come to rest.
		stop(p);
		Rank rank = Rank.getRank();
		assertEquals(landing - 40, rank.list_jump.get(rank.getJumpIndex_ID(0)).getScore(1), 1e-5f);
		assertEquals(-1, rank.list_jump.get(rank.getJumpIndex_ID(0)).getScore(0), 0);
	}

	@Test
	public void noTakeOffBeforeTheBoardIsAFoulScoringZeroThatClosesTheButtons() {
		Player_longjump p = manage.getPlayerFoucs();
		manage.TouchFoot_Start_FastSpeed(true);
		float s = 0;
		for (int t = 0; t < 5000 && p.STATE_Type != Player_longjump.STATE_Slow; t++) {
			s = step(p);
		}
		assertTrue(p.getRun_Meters() > 40 && p.getRun_Meters() - s <= 40);
		// The foul closes the take-off buttons.
		assertFalse(((Foot_hurdleJump_longjump) prompt()).isOpen);
		stop(p);
		Rank rank = Rank.getRank();
		assertEquals(0, rank.list_jump.get(rank.getJumpIndex_ID(0)).getScore(0), 0);
	}

	@Test
	public void inTheRunOnlyTheShownFootSpeedsUpOnceSettledAndTheOtherFootHalvesTheGain() {
		Player_longjump p = manage.getPlayerFoucs();
		manage.TouchFoot_Start_FastSpeed(true);
		float base = step(p);
		// updataPlayerRun picks the foot to show, stored in KeyLeftOrRight as -1 or 1.
		manage.updataPlayerRun();
		Foot_longjump shown = foot(manage.KeyLeftOrRight);
		// Acting 0.2 s lets the shown foot settle so a tap can count.
		shown.act(0.2f);
		// Before the run phase nothing counts.
		TestGame.touch(shown, InputEvent.Type.touchDown);
		assertEquals(base, step(p), 1e-6f);
		PlayerManage_longjump.State_state = PlayerManage_longjump.State_Run;
		TestGame.touch(shown, InputEvent.Type.touchDown);
		TestGame.touch(shown, InputEvent.Type.touchDown);
		// The two taps together raise the step by 0.001.
		assertEquals(base + 0.001f, step(p), 1e-6f);

		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		// Still sliding in.
		TestGame.touch(shown, InputEvent.Type.touchDown);
		assertEquals(base + 0.001f, step(p), 1e-6f);
		shown.act(0.2f);
		// A tap on the other foot hides the shown one and halves the gain, from 0.001 to 0.0005.
		TestGame.touch(foot(-manage.KeyLeftOrRight), InputEvent.Type.touchDown);
		assertFalse(shown.isfootVisible);
		assertEquals(base + 0.0005f, step(p), 1e-6f);
	}

	private Player_longjump player() {
		Player_longjump p = new Player_longjump(0, manage.array_Player.size());
		p.setIsPlayer(true);
		manage.array_Player.add(0, p);
		return p;
	}

	private Foot_longjump foot(int side) {
		// Children 0 and 1 are the left and right feet; child 2 is the take-off prompt.
		return (Foot_longjump) manage.getChildren().get(side == -1 ? 0 : 1);
	}

	private Group prompt() {
		return (Group) manage.getChildren().get(2);
	}

	/** One step of the run as act takes it. */
	private static float step(Player_longjump p) {
		float m = p.getRun_Meters();
		p.setPx(1 / 60f);
		return p.getRun_Meters() - m;
	}

	private static void stop(Player_longjump p) {
		// Steps until the runner reports it has stopped, so the mark is in the ranking before it
		// is read.
		for (int t = 0; t < 5000 && !p.getIsSlowOver(); t++) {
			step(p);
		}
	}
}
