/*
 * Tests runners of the hurdle race piece by piece without acting the manager. setUp loads a
 * PlayerManage_200jump with no runners from the screen and clears the Rank. Each test then adds
 * runners through runner() or player() and moves them with step, which calls setPx for one 1/60 s
 * frame and returns the meters gained. Hurdles, prompt buttons and start pads are built directly
 * and touched through TestGame, and tearDown resets the static state that setUp changed.
 */
package com.midedex.drtt.game200racing_jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.data.Race_rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.tools.Def;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Player_200jumpTest {

	private PlayerManage_200jump manage;

	@Before
	public void setUp() {
		TestGame.quiet();
		// A tick on which the computer runners draw no random change of speed (every 20th does).
		Def.time_count = 3;
		JiaoXue_data.isJiaoXue_200_jump = false;
		TestGame.art(TestGame.region());
		Game200Racing_jump_screen.eff = TestGame.eff();
		// No runners from the screen: each test lines up its own.
		new Game200Racing_jump_screen().players = new int[0];
		manage = new PlayerManage_200jump();
		manage.load();
		manage.loadFinish();
		// Cleared after the manager loads, so a test's ranks come only from its own runners.
		Rank.getRank().remove_Rank();
	}

	@After
	public void tearDown() {
		TestGame.restore();
		Def.time_count = 0;
		JiaoXue_data.isJiaoXue_200_jump = true;
		TestGame.art(null);
		Game200Racing_jump_screen.eff = null;
		Game200Racing_jump_screen.game100race = null;
		PlayerManage_200jump.playerManage = null;
		PlayerManage_200jump.State_state = PlayerManage_200jump.State_Enter;
		Rank.getRank().remove_Rank();
	}

	@Test
	public void runnersAreRankedOnceInTheOrderTheyCross() {
		// Runner 2 gets 200 taps and runner 1 none, so runner 2 should cross first.
		Player_200jump slow = runner(1), fast = runner(2);
		for (int i = 0; i < 200; i++) {
			fast.setRunKey();
		}
		// Both act every frame until both have slowed to a stop, with a cap of 20000 frames.
		for (int t = 0; t < 20000 && !(slow.getIsSlowOver() && fast.getIsSlowOver()); t++) {
			for (Player_200jump p : manage.array_Player) {
				p.act(1 / 60f);
			}
		}
		Vector<Race_rank> ranks = Rank.getRank().vector_race100;
		assertEquals(2, ranks.size());
		// Ranks record ids: id 2 at rank 0, then id 1 at rank 1, and the winner has the smaller
		// runCount.
		assertEquals(2, ranks.get(0).name);
		assertEquals(0, ranks.get(0).rank);
		assertEquals(1, ranks.get(1).name);
		assertEquals(1, ranks.get(1).rank);
		assertTrue(ranks.get(0).runCount < ranks.get(1).runCount);
	}

	@Test
	public void hurdleIsKnockedOnceFromTheGround() {
		// map_KL puts a hurdle at 20 m; HurdleManage places it at 800 px per 10 m.
		assertEquals(1, Map_200jump.map_KL[2]);
		HurdleManage_200jump.hurdle h = new HurdleManage_200jump().new hurdle();
		// 2 * 800 = 1600 px, which is 20 m at that scale.
		h.set(0, 2 * 800, 0);
		Player_200jump npc = runner(1);
		for (int i = 0; i < 20; i++) {
			npc.setRunKey();
		}
		float before = 0;
		// Stops at the first knock, with 21 m as a bound so a missed hurdle cannot loop forever.
		// before keeps the speed of the last frame.
		while (h.state == 0 && npc.getRun_Meters() < 21) {
			before = step(npc);
			h.act_playerTouchHurdle(npc);
		}
		assertEquals(1, h.state);
		// The knock is found within 0.07 m of 20 m.
		assertEquals(20, npc.getRun_Meters(), 0.07f);
		h.act_playerTouchHurdle(npc);
		// The knock costs 40% of the 0.02 gained from taps, and only once.
		assertEquals(before - 0.4f * 0.02f, step(npc), 1e-5f);
	}

	@Test
	public void bothPromptButtonsJumpTheRunnerOverTheHurdle() {
		Player_200jump p = player();
		for (int i = 0; i < 200; i++) {
			// Taps through the manager speed up its player, the runner with id 0.
			manage.TouchFoot();
		}
		HurdleManage_200jump.hurdle h = new HurdleManage_200jump().new hurdle();
		h.set(0, 2 * 800, 0);
		Foot_hurdleJump_200jump prompt = new Foot_hurdleJump_200jump();
		prompt.loadFinish();
		// Pressed so that the 21 rising frames of the jump end over the hurdle.
		for (float s = step(p); p.getRun_Meters() < 20 - 21 * s; ) {
			s = step(p);
		}
		prompt.Open();
		touch(prompt, 0);
		touch(prompt, 1);
		// Pressing both buttons of the opened prompt starts the jump, so up to 21 m the hurdle is
		// never knocked and its state stays 0.
		while (p.getRun_Meters() < 21) {
			step(p);
			h.act_playerTouchHurdle(p);
		}
		assertEquals(0, h.state);
	}

	@Test
	public void bothFeetWithinTheFirstSecondGiveAFastStart() {
		// The start pads count only in State_Run.
		PlayerManage_200jump.State_state = PlayerManage_200jump.State_Run;
		Player_200jump p = player();
		Foot_start_200jump start = new Foot_start_200jump();
		start.loadFinish();
		touch(start, 0);
		start.act(0.5f);
		// Pad 0 alone for half a second leaves the player still.
		assertEquals(0, step(p), 0);
		touch(start, 1);
		// Pad 1 joins inside the first second, and after 0.1 s more the player moves.
		act(start, 0.1f);
		assertTrue(step(p) > 0);

		manage.array_Player.clear();
		p = player();
		start = new Foot_start_200jump();
		start.loadFinish();
		// After 1.1 s the same two presses leave the player at 0 m per frame.
		start.act(1.1f);
		touch(start, 0);
		touch(start, 1);
		act(start, 0.1f);
		assertEquals(0, step(p), 0);
	}

	@Test
	public void inTheRunOnlyTheShownFootSpeedsUpOnceSettledAndTheOtherFootCutsTheGain() {
		Player_200jump p = player();
		p.setPlayerStart_isFastSpeed(false);
		float base = 0;
		while (p.getRun_Meters() < 5) {
			// Without a fast start the player runs at its base speed, read once it is past 5 m.
			base = step(p);
		}
		// Prompts a new foot on the side held in KeyLeftOrRight.
		manage.updataPlayerRun();
		Foot_200jump shown = foot(manage.KeyLeftOrRight);
		// Still sliding in.
		touch(shown);
		assertEquals(base, step(p), 1e-5f);
		// 0.2 s lets the foot finish sliding in; the two taps then add only 0.001 in total.
		shown.act(0.2f);
		touch(shown);
		touch(shown);
		assertEquals(base + 0.001f, step(p), 1e-5f);

		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		shown.act(0.2f);
		// The unshown side hides the shown foot and leaves 60% of the 0.001 gain: 0.0006.
		touch(foot(-manage.KeyLeftOrRight));
		assertFalse(shown.isfootVisible);
		// A wrong foot takes 40% of the gain from taps.
		assertEquals(base + 0.0006f, step(p), 1e-5f);

		// Out of the run (here in the sprint) a tap only hides the foot.
		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		shown.act(0.2f);
		// The state is set straight to the sprint rather than run to.
		p.STATE_Type = Player_200jump.STATE_SPRINT;
		touch(shown);
		assertFalse(shown.isfootVisible);
		assertEquals(base + 0.0006f, step(p), 1e-5f);
	}

	private Foot_200jump foot(int side) {
		return (Foot_200jump) manage.getChildren().get(side == -1 ? 0 : 1);
	}

	private Player_200jump player() {
		Player_200jump p = runner(0);
		p.setIsPlayer(true);
		return p;
	}

	private Player_200jump runner(int id) {
		// The second argument is the array's current size, which is the index the runner gets.
		Player_200jump p = new Player_200jump(id, manage.array_Player.size());
		manage.array_Player.add(p);
		return p;
	}

	private static float step(Player_200jump p) {
		float m = p.getRun_Meters();
		p.setPx(1 / 60f);
		return p.getRun_Meters() - m;
	}

	/** Acts as the stage does; a sparkle's particle effect cannot load here. */
	private static void act(Actor a, float delta) {
		TestGame.run(() -> a.act(delta));
	}

	/**
	 * Touches the group's child at that index, in child order.
	 */
	private static void touch(Group g, int button) {
		touch(g.getChildren().get(button));
	}

	private static void touch(Actor b) {
		TestGame.touch(b, InputEvent.Type.touchDown);
	}
}
