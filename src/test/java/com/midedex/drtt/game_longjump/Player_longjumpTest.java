package com.midedex.drtt.game_longjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.BlankArt;
import com.midedex.drtt.app.Eff;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.DaySport;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Player_longjumpTest {

	private Files files;
	private Audio audio;
	private PlayerManage_longjump manage;

	@Before
	public void setUp() {
		// Sound off, and a backend that loads nothing: the sounds are named by hidden strings.
		files = Gdx.files;
		audio = Gdx.audio;
		Gdx.files = none(Files.class);
		Gdx.audio = none(Audio.class);
		MyMusic.isOpen = false;
		JiaoXue_data.isJiaoXue_Jump = false;
		art(BlankArt.region());
		Game_longjump_screen.eff = eff();
		new Game_longjump_screen().players = new int[] { 0 };
		manage = new PlayerManage_longjump();
		manage.load();
		manage.loadFinish();
	}

	@After
	public void tearDown() {
		Gdx.files = files;
		Gdx.audio = audio;
		MyMusic.isOpen = true;
		JiaoXue_data.isJiaoXue_Jump = true;
		art(null);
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
		assertEquals(0, step(p), 0);
		manage.TouchFoot();
		float base = step(p) - 0.001f;
		for (int i = 0; i < 1000; i++) {
			manage.TouchFoot();
		}
		float top = step(p);
		manage.TouchFoot();
		assertEquals(top, step(p), 1e-6f);
		// The run tops out at speedMax, three times the untapped speed.
		assertEquals(3 * base, top, 1e-5f);
		p.setRunKey_Wrong();
		assertEquals(base + (top - base) / 2, step(p), 1e-5f);

		Player_longjump q = player();
		q.setRunKey_Wrong();
		assertEquals(base, step(q), 1e-5f);
	}

	@Test
	public void playerIsPromptedPast35mAndTheComputerTakesOffPast40m() {
		Player_longjump p = player();
		manage.TouchFoot();
		float s = 0;
		for (int t = 0; t < 5000 && p.STATE_Type == Player_longjump.STATE_RUN; t++) {
			s = step(p);
		}
		assertEquals(Player_longjump.STATE_JUMP, p.STATE_Type);
		assertTrue(p.getRun_Meters() > 35 && p.getRun_Meters() - s <= 35);

		Player_longjump npc = new Player_longjump(1, 1);
		for (int t = 0; t < 5000 && npc.STATE_Type == Player_longjump.STATE_RUN; t++) {
			s = step(npc);
		}
		assertEquals(Player_longjump.STATE_JUMP, npc.STATE_Type);
		assertTrue(npc.getRun_Meters() > 40 && npc.getRun_Meters() - s <= 40);
	}

	@Test
	public void aTakeOffScoresTheLandingPastTheBoardInThisRoundsColumn() {
		DaySport.Day_ThisTeamCount = 1;
		Player_longjump p = manage.getPlayerFoucs();
		manage.TouchFoot_Start_FastSpeed(true);
		for (int t = 0; t < 5000 && p.getRun_Meters() < 39; t++) {
			step(p);
		}
		touch(prompt(), 0, InputEvent.Type.touchDown);
		touch(prompt(), 1, InputEvent.Type.touchDown);
		for (int t = 0; t < 5000 && p.STATE_Type == Player_longjump.STATE_JUMP; t++) {
			step(p);
		}
		float landing = p.getRun_Meters();
		assertTrue(landing > 40);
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
		manage.updataPlayerRun();
		Foot_longjump shown = foot(manage.KeyLeftOrRight);
		shown.act(0.2f);
		// Before the run phase nothing counts.
		touch(shown, InputEvent.Type.touchDown);
		assertEquals(base, step(p), 1e-6f);
		PlayerManage_longjump.State_state = PlayerManage_longjump.State_Run;
		touch(shown, InputEvent.Type.touchDown);
		touch(shown, InputEvent.Type.touchDown);
		assertEquals(base + 0.001f, step(p), 1e-6f);

		manage.updataPlayerRun();
		shown = foot(manage.KeyLeftOrRight);
		// Still sliding in.
		touch(shown, InputEvent.Type.touchDown);
		assertEquals(base + 0.001f, step(p), 1e-6f);
		shown.act(0.2f);
		touch(foot(-manage.KeyLeftOrRight), InputEvent.Type.touchDown);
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
		for (int t = 0; t < 5000 && !p.getIsSlowOver(); t++) {
			step(p);
		}
	}

	public static void touch(Group g, int button, InputEvent.Type type) {
		touch(g.getChildren().get(button), type);
	}

	/** Touches a button as the stage does. */
	public static void touch(Actor b, InputEvent.Type type) {
		InputEvent e = new InputEvent();
		e.setType(type);
		e.setListenerActor(b);
		sparkling(() -> {
			for (EventListener l : b.getListeners()) {
				l.handle(e);
			}
		});
	}

	/**
	 * Runs a step that may end with a sparkle, a particle effect read from a hidden file, which
	 * cannot load here: only that last call may fail.
	 */
	public static void sparkling(Runnable r) {
		try {
			r.run();
		} catch (NullPointerException noParticles) {
			if (!String.valueOf(noParticles.getMessage()).contains("PublicRes.particle")) {
				throw noParticles;
			}
		}
	}

	/** Puts blank art where the event reads art loaded under hidden names, or takes it away. */
	public static void art(TextureRegion r) {
		PublicRes.tx_touch_MoveUP = PublicRes.tx_footL = PublicRes.tx_footR = PublicRes.tx_foot2 = r;
		PublicRes.tx_miss = PublicRes.tx_cool = PublicRes.tx_good = PublicRes.tx_wrong = r;
		PublicRes.tx_smokes = PublicRes.tx_sportNameK = r == null ? null : new TextureRegion[] { r, r };
		// The screens' atlases, whose hidden names decode to "" here.
		NowLoading.aManager = r == null ? null : new AssetManager() {
			{
				addAsset("", TextureAtlas.class, new TextureAtlas());
			}
		};
	}

	/** The effects layer, with the art that is in PublicRes now. */
	public static Eff eff() {
		Eff e = new Eff();
		e.load();
		e.loadFinish();
		return e;
	}

	@SuppressWarnings("unchecked")
	public static <T> T none(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (x, m, a) -> null);
	}
}
