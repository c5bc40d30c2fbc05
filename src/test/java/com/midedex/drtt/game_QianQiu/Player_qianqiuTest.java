/*
 * Tests the throwing event: Player_qianqiu's held-key sweeps, where setAddPower steps the angle
 * and setAddSpeed the power. It also covers how a throw is marked into the shared Rank, the end of
 * a turn, a round run by PlayerManage_qianqiu, and how the tutorial holds back the power key.
 * throwAfter builds a thrower, applies a given number of angle and power steps, then throws. Day,
 * map, game, manager, menu and tutorial state are static, so tearDown resets each after every
 * test.
 */
package com.midedex.drtt.game_QianQiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Jump_rank;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_Sport;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Test;

public class Player_qianqiuTest {

	private final Rank rank = Rank.getRank();

	@After
	public void tearDown() {
		rank.remove_Rank();
		DaySport.Day_ThisTeamCount = 0;
		Map_qianqiu.MapState_state = Map_qianqiu.MapState_0;
		Game_qianqiu.State = Game_qianqiu.State_DuiZhen;
		PlayerManage_qianqiu.State_state = PlayerManage_qianqiu.State_Enter;
		PlayerManage_qianqiu.playerManage = null;
		Game_qianqiu_screen.game100race = null;
		GameMenu.isOpen = false;
		JiaoXue_data.initJiaoXueData();
	}

	@Test
	public void heldKeysSweepTheAngleFrom20To60AndThePowerFrom0To180AndBack() {
		Player_qianqiu p = new Player_qianqiu(0, 0);
		float lastA = 0, lastS = 0, minA = 99, maxA = 0, minS = 99, maxS = 0;
		boolean aTurned = false, sTurned = false;
		// 300 steps are enough for each needle to reach both ends and turn back at least once.
		for (int i = 0; i < 300; i++) {
			p.setAddPower();
			p.setAddSpeed();
			float a = p.getPower_angle(), s = p.getPower_Speed();
			aTurned |= i > 0 && a < lastA;
			sTurned |= i > 0 && s < lastS;
			minA = Math.min(minA, a);
			maxA = Math.max(maxA, a);
			minS = Math.min(minS, s);
			maxS = Math.max(maxS, s);
			lastA = a;
			lastS = s;
		}
		assertEquals(20, minA, 0);
		assertEquals(60, maxA, 0);
		assertEquals(0, minS, 0);
		assertEquals(180, maxS, 0);
		assertTrue(aTurned && sTurned);
	}

	@Test
	public void throwIsMarkedForItsAttemptWithWeakPowerRaisedToTheFloorAndTheBestKept() {
		// Day_ThisTeamCount picks the attempt slot: these throws go to attempts 1, 2 and then 0.
		DaySport.Day_ThisTeamCount = 1;
		throwAfter(0, 0);
		DaySport.Day_ThisTeamCount = 2;
		// Ten steps of the power needle stay under the floor of 90.
		throwAfter(0, 10);
		DaySport.Day_ThisTeamCount = 0;
		// Near the top of the power needle, at the same angle.
		throwAfter(0, 70);
		Jump_rank row = rank.list_jump.get(rank.getJumpIndex_ID(0));
		assertTrue(row.getScore(1) > 0);
		// Zero and ten power steps score the same, since both are raised to the floor.
		assertEquals(row.getScore(1), row.getScore(2), 0);
		// Attempt 0, with 70 power steps, beats the floor and is kept as the best.
		assertTrue(row.getScore(0) > row.getScore(1));
		assertEquals(row.getScore(0), row.getBest(), 0);
	}

	@Test
	public void playersThrowEndsTheTurnAndOpensTheFlightView() {
		Player_qianqiu p = throwAfter(20, 60);
		// A tick that turns the thrower's frame (every 3rd).
		Def.time_count = 0;
		// Acts for up to 100 frames until the turn is over, and the map is then in MapState_1.
		for (int i = 0; i < 100 && !p.getIsOver(); i++) {
			p.act(1 / 60f);
		}
		assertTrue(p.getIsOver());
		assertEquals(Map_qianqiu.MapState_1, Map_qianqiu.MapState_state);
	}

	@Test
	public void roundRunsOnlyAfterTheTableAndRanksEveryThrowBestFirst() {
		PlayerManage_qianqiu manage = new PlayerManage_qianqiu();
		manage.load();
		for (int id = 1; id <= 4; id++) {
			// Four throwers with ids 1 to 4 at positions 0 to 3.
			manage.array_Player.add(new Player_qianqiu(id, id - 1));
		}
		PlayerManage_qianqiu.State_state = PlayerManage_qianqiu.State_Run;
		// The draw table still open, or the menu open: nobody throws.
		manage.act(1 / 60f);
		Game_qianqiu.State = Game_qianqiu.State_BiSai;
		GameMenu.isOpen = true;
		manage.act(1 / 60f);
		assertEquals(0, rank.getJumpSize());
		GameMenu.isOpen = false;
		// With the table done and the menu closed, one frame lets all four throw, and each is
		// filed in the Rank.
		manage.act(1 / 60f);
		assertEquals(4, rank.getJumpSize());
		for (int i = 0; i < 4; i++) {
			assertTrue(manage.array_Player.get(i).getIsOver());
			if (i > 0) {
				// Rows come out sorted best first.
				assertTrue(rank.list_jump.get(i - 1).getBest() >= rank.list_jump.get(i).getBest());
			}
		}
	}

	@Test
	public void inTheTutorialThePowerKeyWaitsForTheAngleStep() {
		// The throw-touch art is replaced here, so it is saved and put back in finally.
		TextureRegion touch = PublicRes.tx_touch_throw;
		try {
			JiaoXue_data.initJiaoXueData();
			TestGame.quiet();
			MyMusic.getMusic().initSound();
			PublicRes.tx_touch_throw = new TextureRegion();
			// A new screen gets the JiaoXue_Sport(6) tutorial, and a new manager is loaded so the
			// thrower can join through the static playerManage.
			new Game_qianqiu_screen().sp = new JiaoXue_Sport(6);
			new PlayerManage_qianqiu().load();
			Player_qianqiu p = new Player_qianqiu(0, 0);
			PlayerManage_qianqiu.playerManage.array_Player.add(p);
			Foot_qianqiu_power foot = new Foot_qianqiu_power();
			foot.loadFinish();
			// Child 0 is the right key and child 1 the left.
			Actor right = foot.getChildren().get(0), left = foot.getChildren().get(1);

			foot.Open();
			// Opening the pad puts the tutorial at step 1. The right key does nothing there, and
			// the left key moves it to 2 and starts the angle sweep.
			assertEquals(1, JiaoXue_data.JiaoXue_QianQiu_Index);
			touchDown(right);
			assertEquals(1, JiaoXue_data.JiaoXue_QianQiu_Index);
			touchDown(left);
			assertEquals(2, JiaoXue_data.JiaoXue_QianQiu_Index);
			for (int i = 0; i < 5; i++) {
				foot.act(1 / 60f);
			}
			assertTrue(p.getPower_angle() > 20);
			// The power stays at 0 while only the angle step is under way.
			assertEquals(0, p.getPower_Speed(), 0);
			// Releasing the angle key (step 2 to 3) needs particle art; the power key then ends it.
			JiaoXue_data.JiaoXue_QianQiu_Index = 3;
			touchDown(right);
			// At step 3 the right key ends the tutorial, and the power then starts to climb.
			assertFalse(JiaoXue_data.isJiaoXue_QianQiu);
			for (int i = 0; i < 5; i++) {
				foot.act(1 / 60f);
			}
			assertTrue(p.getPower_Speed() > 0);
		} finally {
			TestGame.restore();
			PublicRes.tx_touch_throw = touch;
		}
	}

	private Player_qianqiu throwAfter(int angleSteps, int powerSteps) {
		Player_qianqiu p = new Player_qianqiu(0, 0);
		for (int i = 0; i < angleSteps; i++) {
			p.setAddPower();
		}
		for (int i = 0; i < powerSteps; i++) {
			p.setAddSpeed();
		}
		p.setThrow();
		return p;
	}

	/**
	 * Calls the last listener added to the actor directly, with a blank event at 0, 0 and pointer
	 * and button 0.
	 */
	private static void touchDown(Actor a) {
		// The key's own listener, as the stage would call it.
		((InputListener) a.getListeners().peek()).touchDown(new InputEvent(), 0, 0, 0, 0);
	}
}
