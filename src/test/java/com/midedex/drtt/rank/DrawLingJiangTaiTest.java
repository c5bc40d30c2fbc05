/*
 * Tests the award podium after a final. setUp wires blank art and a one-event day into the static
 * stores and loads the podium, and each test sets the standings table Day_PZB before tapping the
 * podium and checking that it hides. The fields save money, fans, the day, the sport ids, the
 * table and the random source when the test object is built, so tearDown can restore them and
 * reset sponsors and achievements.
 */
package com.midedex.drtt.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.restmenu.RestMenu_SCREEN;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The podium after an event's final, built on blank art; the back key leaves it for the rest menu.
public class DrawLingJiangTaiTest {
	private final Random random = MathUtils.random;
	private final int day = Sport_Data.Run_Day, money = Bag_Data.getMoney(), fans = player_Data.Fans;
	private final int[] sports = DaySport.DaySport_ID;
	private final short[][][] table = DaySport.Day_PZB;
	private final DrawLingJiangTai podium = new DrawLingJiangTai();

	@Before
	public void setUp() throws Exception {
		TestGame.quiet();
		TestGame.stage();
		TestGame.screens();
		TestGame.art(TestGame.region());
		// The atlas comes from the shared asset manager and is given a region before the rest
		// menu's field takes it.
		TextureAtlas atlas = NowLoading.aManager.get("", TextureAtlas.class);
		atlas.addRegion("", TestGame.region()); // the podium's sprites need a region
		new RestMenu_SCREEN().tlas_CW_ZanZhu = atlas;
		PublicRes.tx_touch_Key = PublicRes.tx_touch_Key_TM = TestGame.region();
		DaySport.DaySport_ID = new int[] { 0 };
		// The day's event is sport 1, and its standings id comes from that sport's data.
		DaySport.Day_ThisDaySportID = 1;
		DaySport.Day_PZB_ID = Sport_Data.sport_Data[1][0];
		podium.load();
		podium.loadFinish();
	}

	@After
	public void tearDown() {
		TestGame.restore();
		TestGame.art(null);
		PublicRes.tx_touch_Key = PublicRes.tx_touch_Key_TM = null;
		MyGdxGame.myGdx = null;
		MathUtils.random = random;
		Sport_Data.Run_Day = day;
		Bag_Data.setNewMoney(money);
		player_Data.Fans = fans;
		DaySport.DaySport_ID = sports;
		DaySport.Day_PZB = table;
		ZanZhuSHang_Data.initZZS_Data();
		ChengJiu_Data.initChengJiu();
	}

	private void tapBack() {
		TestGame.touch(podium, 0, InputEvent.Type.touchDown);
	}

	@Test
	public void aWinWhoseSponsorIsAlreadySignedLeavesThePodiumOnTheFirstTap() throws Exception {
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int n) {
				return 0; // the win draws sponsor 0
			}
		};
		// Sponsor 0 is signed beforehand, so the win draws a sponsor already held.
		ZanZhuSHang_Data.addZZS(0, 2020, 1, 1);
		DaySport.Day_PZB = new short[][][] { { { 1, 0 }, { 2, 5 }, { 3, 7 } } };
		// waitTime is private, so reflection sets it.
		Field wait = DrawLingJiangTai.class.getDeclaredField("waitTime");
		wait.setAccessible(true);
		wait.set(podium, -1f); // the winners have come up
		podium.setVisible(true);
		tapBack();
		assertFalse(podium.isVisible());
		// Leaving the podium moves the day on by one.
		assertEquals(day + 1, Sport_Data.Run_Day);
	}

	@Test
	public void aPodiumWithNoWinnersOpensAndItsBackKeyLeavesIt() {
		// Every row holds -1, so no winner is shown.
		DaySport.Day_PZB = new short[][][] { { { -1, -1 }, { -1, -1 }, { -1, -1 } } };
		podium.OpneLJT();
		// One short act before the tap.
		podium.act(0.1f);
		tapBack();
		assertFalse(podium.isVisible());
	}
}
