package com.midedex.drtt.restmenu;

import static com.midedex.drtt.restmenu.RestMenuPanelsTest.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.createplayer.CreatePlayer_Screen;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Shop_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.SaveDataTools;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The rest screen's three entries (new game, continue, back from an event) are private and run from
// loadFinish, after its atlases; they are called here as loadFinish calls them.
public class RestMenu_SCREENTest {
	private final RestMenu_SCREEN screen = new RestMenu_SCREEN();
	private final int day = Sport_Data.Run_Day, money = Bag_Data.getMoney();
	private final int[] coaches = player_Data.buy_JiaoLian, signed = player_Data.ready_JiaoLian;

	@Before
	public void setUp() {
		TestGame.quiet();
	}

	@After
	public void reset() {
		TestGame.restore();
		Sport_Data.Run_Day = day;
		Bag_Data.setNewMoney(money);
		player_Data.buy_JiaoLian = coaches;
		player_Data.ready_JiaoLian = signed;
		CreatePlayer_Screen.SEX_ID = NpcData.npcExternal[0][0] = NpcData.SEX_MAN;
		Shop_Data.SetShop_IconSex();
	}

	@Test
	public void backFromTheLastEventOfAMonthTheMonthIsSettledAndTheNextOneDrawn() throws Exception {
		Stage stage = TestGame.stage();
		screen.rm_BS_rcb = new RestMenu_BS_RiChengBiao();
		screen.rm_CW_ys = new RestMenu_CW_YuSuan();
		screen.mulitiplexer = new InputMultiplexer();
		Sport_Data.setMonthSport_PZB(9); // October
		player_Data.buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		player_Data.ready_JiaoLian = new int[] { 2, -1, -1, -1, -1, -1 }; // signed in October
		Bag_Data.setNewMoney(100000);
		Sport_Data.Run_Day = 299 + 1; // the podium adds the event's day: 1 November, a month end
		call(screen, "BackToRestMenu");
		call(screen.rm_BS_rcb, "act_RunJieSuan", 2.5f); // the calendar's settling, 2 s on
		assertEquals(300, Sport_Data.Run_Day);
		assertEquals(2, player_Data.buy_JiaoLian[0]);
		assertSame(screen.rm_CW_ys, stage.getActors().get(0)); // the budget is shown
		DaySport.setDaySport(309); // the 10 November event has its draw
		assertNotNull(DaySport.Day_PZB);
	}

	@Test
	public void aSecondNewGameDrawsItsOwnFirstMonth() throws Exception {
		Field f = SaveDataTools.class.getDeclaredField("preferences");
		f.setAccessible(true);
		f.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { SharedPreferences.class },
				(p, m, a) -> a[1])); // nothing saved: the defaults
		call(screen, "NewGame");
		Sport_Data.setMonthSport_PZB(10); // that career went on to November
		call(screen, "NewGame");
		DaySport.setDaySport(Sport_Data.Run_Day + 1); // its first event, 29 February
		assertNotNull(DaySport.Day_PZB);
	}

	@Test
	public void aWomanWhoContinuesIsSoldWomensClothes() throws Exception {
		CreatePlayer_Screen.SEX_ID = NpcData.SEX_MOMAN;
		Sport_Data.Run_Day = 59; // no event today
		call(screen, "Countinue");
		assertArrayEquals(new int[] { 7, 8, 9, 10, 11 }, Shop_Data.ShopICON[0]);
	}
}
