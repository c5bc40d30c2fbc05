package com.midedex.drtt.game_javelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlayerManage_javelinTest {

	@Before
	public void setUp() {
		TestGame.quiet();
		PublicRes.tx_smokes = new TextureRegion[] { TestGame.region() };
	}

	@After
	public void tearDown() {
		TestGame.restore();
		PublicRes.tx_smokes = null;
		Def.time_count = 0;
		Rank.getRank().remove_Rank();
		Game_javelin.State = Game_javelin.State_DuiZhen;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Enter;
		PlayerManage_javelin.playerManage = null;
		Game_javelin_screen.game100race = null;
	}

	/** NPC throwers with these ids, started on the run-up. */
	private static PlayerManage_javelin start(int... ids) {
		PlayerManage_javelin manage = new PlayerManage_javelin();
		manage.load();
		manage.pSmoke.loadFinish();
		for (int i = 0; i < ids.length; i++) {
			manage.array_Player.add(new Player_javelin(ids[i], i));
		}
		Game_javelin.State = Game_javelin.State_BiSai;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Run;
		return manage;
	}

	/** One frame as the game runs it; true if it opened the result board. */
	private static boolean step(PlayerManage_javelin manage) {
		Def.time_count++;
		try {
			manage.act(1 / 60f);
		} catch (NullPointerException e) {
			// The result board loads its atlas under a hidden name, so it cannot be built here.
			if (!String.valueOf(e.getMessage()).contains("openDrawRank"))
				throw e;
			return true;
		}
		return false;
	}

	@Test
	public void turnRunsUntilEveryThrowIsRankedByDistance() {
		int[] ids = { 1, 2, 3 };
		PlayerManage_javelin manage = start(ids);
		for (int t = 0; t < 10000 && !allLanded(manage); t++) {
			step(manage);
		}

		assertTrue(allLanded(manage));
		Rank rank = Rank.getRank();
		assertEquals(ids.length, rank.getJumpSize());
		for (int i = 0; i < ids.length; i++) {
			// Distance from the 30 m line to where the javelin came down, to two places.
			float meters = Math.round((manage.array_Player.get(i).getRun_Meters() - 30) * 100) / 100f;
			assertEquals(meters, rank.list_jump.get(rank.getJumpIndex_ID(ids[i])).getBest(), 0.001f);
		}
		for (int i = 1; i < ids.length; i++) {
			assertTrue(rank.list_jump.get(i - 1).getBest() >= rank.list_jump.get(i).getBest());
		}
	}

	@Test
	public void theTurnEndsAndOpensTheResultBoardOnThe202ndFrameWithEveryThrowLanded() {
		PlayerManage_javelin manage = start(1, 2, 3);
		new Game_javelin_screen().game = new Game_javelin();
		int frames = 0;
		boolean board = false;
		while (PlayerManage_javelin.State_state != PlayerManage_javelin.State_Stop) {
			board = step(manage);
			if (allLanded(manage))
				frames++;
		}
		assertEquals(202, frames);
		assertTrue(board);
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
