package com.midedex.drtt.game_longjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.tools.Def;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Foot_hurdleJump_longjumpTest {

	private Foot_hurdleJump_longjump foot;
	private Player_longjump player;

	@Before
	public void setUp() {
		JiaoXue_data.isJiaoXue_Jump = false;
		PublicRes.tx_touch_MoveUP = new TextureRegion();
		// An odd tick: the runner puffs no smoke, whose Sprite would need a real Texture.
		Def.time_count = 3;

		PlayerManage_longjump manage = new PlayerManage_longjump();
		manage.load();
		player = new Player_longjump(0, 0);
		manage.array_Player.add(player);

		foot = new Foot_hurdleJump_longjump();
		foot.load();
		foot.loadFinish();
		foot.Open();
	}

	@After
	public void tearDown() {
		JiaoXue_data.isJiaoXue_Jump = true;
		PublicRes.tx_touch_MoveUP = null;
		Def.time_count = 0;
		PlayerManage_longjump.playerManage = null;
	}

	@Test
	public void bothButtonsHeldTogetherJump() {
		touch(0, InputEvent.Type.touchDown);
		try {
			touch(1, InputEvent.Type.touchDown);
		} catch (NullPointerException noTexture) {
			// The take-off smoke and the effects are Sprites, which need a real Texture; the
			// player's jump is set before the first of them.
		}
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
		player.setPlayerStart_isFastSpeed(true);
		player.STATE_Type = Player_longjump.STATE_JUMP;
		player.act(0);
		return player.getJumpH() > 0;
	}

	private void touch(int button, InputEvent.Type type) {
		Actor b = foot.getChildren().get(button);
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setListenerActor(b);
		for (EventListener l : b.getListeners()) {
			l.handle(event);
		}
	}
}
