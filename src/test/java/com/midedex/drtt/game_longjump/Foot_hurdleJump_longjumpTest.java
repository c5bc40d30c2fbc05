/*
 * Tests the long-jump take-off prompt, two buttons that Open enables and Close disables. Each test
 * touches the buttons and then steps a player forced into the jump state, which rises only if both
 * buttons were down together while the prompt was open. setUp builds a manager holding that one
 * player so the prompt has a player to act on.
 */
package com.midedex.drtt.game_longjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.jiaoxue.JiaoXue_data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Foot_hurdleJump_longjumpTest {

	private Foot_hurdleJump_longjump foot;
	private Player_longjump player;

	@Before
	public void setUp() {
		JiaoXue_data.isJiaoXue_Jump = false;
		TestGame.art(TestGame.region());
		Game_longjump_screen.eff = TestGame.eff();

		PlayerManage_longjump manage = new PlayerManage_longjump();
		manage.load();
		manage.pSmoke.loadFinish();
		player = new Player_longjump(0, 0);
		// Added to the manager's list so the prompt reaches this player.
		manage.array_Player.add(player);

		foot = new Foot_hurdleJump_longjump();
		foot.load();
		foot.loadFinish();
		// Opened so that touches count; the second test closes it to check they stop counting.
		foot.Open();
	}

	@After
	public void tearDown() {
		JiaoXue_data.isJiaoXue_Jump = true;
		TestGame.art(null);
		Game_longjump_screen.eff = null;
		PlayerManage_longjump.playerManage = null;
	}

	@Test
	public void bothButtonsHeldTogetherJump() {
		touch(0, InputEvent.Type.touchDown);
		touch(1, InputEvent.Type.touchDown);
		assertTrue(jumped());
	}

	@Test
	public void pressingInTurnOrAfterCloseDoesNotJump() {
		touch(0, InputEvent.Type.touchDown);
		touch(0, InputEvent.Type.touchUp);
		touch(1, InputEvent.Type.touchDown);
		touch(1, InputEvent.Type.touchUp);
		assertFalse(jumped());

		foot.Close();
		touch(0, InputEvent.Type.touchDown);
		touch(1, InputEvent.Type.touchDown);
		assertFalse(jumped());
	}

	/** One step of the focused player in the air phase: it rises only if setJump ran. */
	private boolean jumped() {
		// Fast speed and the jump state are forced, so a single act(0) shows whether setJump ran;
		// a height of 0 means no jump.
		player.setPlayerStart_isFastSpeed(true);
		player.STATE_Type = Player_longjump.STATE_JUMP;
		player.act(0);
		return player.getJumpH() > 0;
	}

	private void touch(int button, InputEvent.Type type) {
		TestGame.touch(foot, button, type);
	}
}
