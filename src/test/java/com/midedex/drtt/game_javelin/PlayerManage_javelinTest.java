/*
 * Runs the javelin event without a screen: start builds the screen and manager as the game does
 * and jumps straight to the competition's run-up, step advances the shared frame counter and acts
 * one 1/60 s frame, and allLanded reports when every thrower is down. The tests check how computer
 * throws are ranked and when the result board opens, how the player's key hold sets the throw, the
 * view following the javelin, and the start lights. Because the classes keep their state in
 * statics, setUp and tearDown set and undo art, the tutorial flag, the random source, the ranking
 * and the state fields.
 */
package com.midedex.drtt.game_javelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.starLight;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.tools.Def;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlayerManage_javelinTest {
	/**
	 * Kept so tearDown can put back the shared random source that a test swaps out.
	 */
	private final Random random = MathUtils.random;

	@Before
	public void setUp() throws Exception {
		TestGame.quiet();
		TestGame.art(TestGame.region());
		PublicRes.tx_touch_throw = TestGame.region();
		PublicRes.particle = TestGame.particle();
		Game_javelin_screen.eff = TestGame.eff();
		// Set false here and back to true in tearDown, so later tests see the flag as it was.
		JiaoXue_data.isJiaoXue_BiaoQiang = false;
	}

	@After
	public void tearDown() {
		TestGame.restore();
		TestGame.art(null);
		PublicRes.tx_touch_throw = null;
		PublicRes.particle = null;
		Game_javelin_screen.eff = null;
		JiaoXue_data.isJiaoXue_BiaoQiang = true;
		MathUtils.random = random;
		Def.time_count = 0;
		Rank.getRank().remove_Rank();
		Game_javelin.State = Game_javelin.State_DuiZhen;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Enter;
		// Clearing the static manager and screen game keeps objects from one test out of the next.
		PlayerManage_javelin.playerManage = null;
		Game_javelin_screen.game100race = null;
	}

	/** The event's throwers, as the screen hands them on, started on the run-up. */
	private static PlayerManage_javelin start(int... ids) {
		Game_javelin_screen screen = new Game_javelin_screen();
		screen.players = ids;
		screen.game = new Game_javelin();
		PlayerManage_javelin manage = new PlayerManage_javelin();
		manage.load();
		manage.loadFinish();
		// Both states are set by hand, skipping the entry sequence so the first step is already on
		// the run-up.
		Game_javelin.State = Game_javelin.State_BiSai;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Run;
		return manage;
	}

	/** One frame as the game runs it; true if it opened the result board. */
	private static boolean step(PlayerManage_javelin manage) {
		// Advanced once per frame before act, so code that reads the counter sees it move each
		// frame.
		Def.time_count++;
		return TestGame.run(() -> manage.act(1 / 60f));
	}

	@Test
	public void aComputerTurnRanksEveryThrowByDistanceAndOpensTheBoard202FramesAfterTheLastLanding() {
		int[] ids = { 1, 2, 3 };
		PlayerManage_javelin manage = start(ids);
		int frames = 0;
		boolean board = false;
		// frames counts only steps that end with every thrower down, including the landing step
		// and the step that stops, so 202 is measured from the first all-landed frame.
		while (PlayerManage_javelin.State_state != PlayerManage_javelin.State_Stop) {
			board = step(manage);
			if (allLanded(manage))
				frames++;
		}
		assertEquals(202, frames);
		// board holds only the last step's result, so this proves the board opened on the very
		// frame the state became Stop.
		assertTrue(board);
		Rank rank = Rank.getRank();
		assertEquals(ids.length, rank.getJumpSize());
		for (int i = 0; i < ids.length; i++) {
			// Distance from the 30 m line to where the javelin came down, to two places.
			float meters = Math.round((manage.array_Player.get(i).getRun_Meters() - 30) * 100) / 100f;
			assertEquals(meters, rank.list_jump.get(rank.getJumpIndex_ID(ids[i])).getBest(), 0.001f);
		}
		for (int i = 1; i < ids.length; i++) {
			// The jump list must come out best mark first.
			assertTrue(rank.list_jump.get(i - 1).getBest() >= rank.list_jump.get(i).getBest());
		}
	}

	@Test
	public void thePlayersThrowFliesFartherTheLongerTheKeyIsHeldAndNeverLettingGoIsAFoul() {
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int n) {
				return 0; // the left foot is shown each time
			}
		};
		// Holds of 5 and 12 frames, and -1 for a key that is pressed and never released.
		float short_ = playerThrow(5), longer = playerThrow(12), never = playerThrow(-1);
		assertTrue(short_ + " < " + longer, short_ > 0 && longer > short_);
		assertTrue(String.valueOf(never), never < short_ / 10); // it comes down at once
	}

	@Test
	public void theViewRisesWithAHighThrowAndIsBackOnTheGroundWhenItLands() {
		PlayerManage_javelin manage = start(1);
		Map_javelin map = new Map_javelin();
		float highest = 0;
		while (!allLanded(manage)) {
			step(manage);
			map.upDataFocus(manage.array_Player.get(0));
			// The highest map offset seen at any frame of the flight.
			highest = Math.max(highest, Map_javelin.getMapOffY());
		}
		assertTrue(highest > 0);
		// Once the javelin is down the offset must be exactly zero.
		assertEquals(0, Map_javelin.getMapOffY(), 0);
	}

	@Test
	public void theStartLightsCountThreeStepsEachTimeTheyAreLoaded() {
		starLight lights = new starLight();
		for (int run = 0; run < 2; run++) {
			// Each pass reloads the same lights, so the second pass checks that loadFinish
			// restarts the count.
			lights.loadFinish();
			lights.setVisible(true);
			int seconds = 0;
			while (!lights.isOver()) {
				// A step just over one second, so four calls are needed before isOver turns true.
				lights.act(1.01f);
				seconds++;
			}
			assertEquals(4, seconds);
		}
	}

	/** The player's run-up, taking the shown foot, then the throw key held so many frames (never let go if < 0). */
	private float playerThrow(int hold) {
		// Cleared so list_jump.get(0) is this throw's entry alone.
		Rank.getRank().remove_Rank();
		PlayerManage_javelin manage = start(0);
		// Child 0 is the left foot and child 2 the throw key.
		Actor left = manage.getChildren().get(0), key = manage.getChildren().get(2);
		// The left foot is tapped every frame until the throw key shows, which ends the run-up.
		while (!key.isVisible()) {
			step(manage);
			TestGame.touch(left, InputEvent.Type.touchDown);
		}
		TestGame.touch(key, InputEvent.Type.touchDown);
		for (int i = 0; i < hold; i++)
			step(manage);
		// A negative hold skips the release, so the key stays down until the javelin lands.
		if (hold >= 0)
			TestGame.touch(key, InputEvent.Type.touchUp);
		while (!allLanded(manage))
			step(manage);
		return Rank.getRank().list_jump.get(0).getBest();
	}

	private static boolean allLanded(PlayerManage_javelin manage) {
		for (Player_javelin p : manage.array_Player) {
			if (!p.getIsSlowOver()) {
				return false;
			}
		}
		return true;
	}
}
