package com.midedex.drtt.game_javelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.tools.Def;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PlayerManage_javelinTest {

	private Files files;
	private Audio audio;

	@Before
	public void setUp() {
		// Sound off, and a backend that loads nothing: the sounds are named by hidden strings.
		files = Gdx.files;
		audio = Gdx.audio;
		Gdx.files = none(Files.class);
		Gdx.audio = none(Audio.class);
		MyMusic.isOpen = false;
		// A tick that turns the throwers' frames (every 3rd) but puffs no smoke (every 2nd), whose
		// Sprite would need a real Texture.
		Def.time_count = 3;
	}

	@After
	public void tearDown() {
		Gdx.files = files;
		Gdx.audio = audio;
		MyMusic.isOpen = true;
		Def.time_count = 0;
		Rank.getRank().remove_Rank();
		Game_javelin.State = Game_javelin.State_DuiZhen;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Enter;
		PlayerManage_javelin.playerManage = null;
	}

	@Test
	public void turnRunsUntilEveryThrowIsRankedByDistance() {
		PlayerManage_javelin manage = new PlayerManage_javelin();
		manage.load();
		int[] ids = { 1, 2, 3 };
		for (int i = 0; i < ids.length; i++) {
			manage.array_Player.add(new Player_javelin(ids[i], i));
		}
		Game_javelin.State = Game_javelin.State_BiSai;
		PlayerManage_javelin.State_state = PlayerManage_javelin.State_Run;

		for (int t = 0; t < 10000 && !allLanded(manage); t++) {
			manage.act(1 / 60f);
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

	private static boolean allLanded(PlayerManage_javelin manage) {
		for (Player_javelin p : manage.array_Player) {
			if (!p.getIsSlowOver()) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static <T> T none(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> null);
	}
}
