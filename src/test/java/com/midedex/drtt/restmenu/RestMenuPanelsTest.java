/*
 * Tests the rest-menu panels by invoking their private methods through reflection: shop buying,
 * coach signing, a day's training exp, the month's budget, sponsors leaving, help-list and MVP
 * drawing, and drawing a negative number. The fields save the static bag, levels, exp, money, day,
 * fans, worn items and the first NPC's clothes; setUp stores worn items, takes off items 1 to 3
 * and empties the bag, and reset puts everything back and rebuilds shop icons, coaches and
 * sponsors.
 */
package com.midedex.drtt.restmenu;

import static com.midedex.drtt.sportdata.BagDataTest.emptyBag;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.midedex.drtt.TestGame;
import com.midedex.drtt.app.FlyTxt;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.BagDataTest;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.Shop_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Num;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The panels' rules sit in private methods that their touch listeners call; the panels are built
// without art here and the few Images those methods touch are blank.
public class RestMenuPanelsTest {
	private final Random random = MathUtils.random;
	private final int[][] bag = Bag_Data.MyBag, lv = player_Data.Player_Lv, exp = player_Data.Player_Exp;
	private final int money = Bag_Data.getMoney(), day = Sport_Data.Run_Day, fans = player_Data.Fans;
	private final int[] worn = new int[4];
	private final int clothes = NpcData.npcExternal[0][3];
	private final RestMenu_SD shop = new RestMenu_SD();
	/**
	 * Stands in for the shop's buy button; its Touchable shows whether buying is allowed.
	 */
	private final Image buyKey = new Image();

	@Before
	public void setUp() throws Exception {
		BagDataTest.messages(true);
		for (int i = 0; i < 4; i++)
			worn[i] = Bag_Data.getPlayerZB_ID(i);
		for (int i = 1; i < 4; i++)
			Bag_Data.setZB(i, -1);
		Bag_Data.MyBag = emptyBag();
		set(shop, "im_Buy", buyKey);
	}

	@After
	public void reset() throws Exception {
		BagDataTest.messages(false);
		MathUtils.random = random;
		Bag_Data.MyBag = bag;
		Bag_Data.setNewMoney(money);
		for (int i = 0; i < 4; i++)
			Bag_Data.setZB(i, worn[i]);
		NpcData.npcExternal[0][3] = clothes;
		Shop_Data.SetShop_IconSex();
		player_Data.Player_Lv = lv;
		player_Data.Player_Exp = exp;
		player_Data.Fans = fans;
		player_Data.buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		player_Data.ready_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		Sport_Data.Run_Day = day;
		ZanZhuSHang_Data.initZZS_Data();
	}

	private static void set(Object o, String f, Object v) throws Exception {
		Field x = o.getClass().getDeclaredField(f);
		x.setAccessible(true);
		x.set(o, v);
	}

	/**
	 * Invokes the first declared method with that name, without choosing among overloads, and
	 * throws NoSuchMethodException when none exists.
	 */
	static void call(Object o, String m, Object... a) throws Exception {
		for (Method x : o.getClass().getDeclaredMethods())
			if (x.getName().equals(m)) {
				x.setAccessible(true);
				x.invoke(o, a);
				return;
			}
		throw new NoSuchMethodException(m);
	}

	/** Sets the font that MyFont.getFont_Large gives (a glyph-less one here), or takes it away. */
	private static void largeFont(BitmapFont font) throws Exception {
		Field large = MyFont.class.getDeclaredField("FontLarge");
		large.setAccessible(true);
		large.set(null, font);
	}

	/**
	 * The page and item are set the way the panel's selection sets them, before Buy runs.
	 */
	private void buy(int page, int index) throws Exception {
		set(shop, "TOP_PAG", page);
		set(shop, "TOP_Index", index);
		call(shop, "Buy");
	}

	@Test
	public void aFullBagTakesOnlyABagAndEachBagSellsOnce() throws Exception {
		// Every slot of bag 0 is filled, so the bag counts as full.
		Arrays.fill(Bag_Data.MyBag[0], 12);
		Bag_Data.setNewMoney(300000);
		buy(0, 0); // clothes
		// The clothes are refused: money and stock are unchanged.
		assertEquals(300000, Bag_Data.getMoney());
		assertEquals(1, Shop_Data.shop_HasNum[0][0]);
		buy(1, 15); // bag 27
		// The bag costs 90000, from 300000 to 210000.
		assertEquals(210000, Bag_Data.getMoney());
		assertEquals(2, Bag_Data.getBagNum());
		assertEquals(0, Shop_Data.shop_HasNum[1][15]);
		assertEquals(Touchable.disabled, buyKey.getTouchable()); // sold out
		// A second try at the sold-out bag changes nothing.
		buy(1, 15);
		assertEquals(210000, Bag_Data.getMoney());
		assertEquals(2, Bag_Data.getBagNum());
	}

	@Test
	public void oneOffWaresSellOutCapsulesStayAndTheBuyKeyNeedsTheMoney() throws Exception {
		Bag_Data.setNewMoney(180000);
		// The clothes cost 20000, since 160000 is left before the 80000 capsule brings money to
		// 80000.
		buy(0, 0);
		assertEquals(0, Shop_Data.shop_HasNum[0][0]);
		assertEquals(Shop_Data.ShopICON[0][0], Bag_Data.getBagID(0, 0));
		buy(2, 12); // capsule 42 at 80000
		assertEquals(80000, Bag_Data.getMoney());
		assertEquals(Touchable.enabled, buyKey.getTouchable());
		buy(2, 12);
		assertEquals(0, Bag_Data.getMoney());
		// A capsule's stock stays -1 and never sells out.
		assertEquals(-1, Shop_Data.shop_HasNum[2][12]);
		// The first capsule took slot 1, so the second goes into slot 2.
		assertEquals(42, Bag_Data.getBagID(0, 2));
		// With 0 left, the 80000 capsule is out of reach and the key turns off.
		assertEquals(Touchable.disabled, buyKey.getTouchable());
	}

	@Test
	public void aCoachIsSignedForTheFeeAndCanBeLetGo() throws Exception {
		RestMenu_GR_GuYong hire = new RestMenu_GR_GuYong();
		Image[] sign = { new Image(), new Image(), new Image() }, fire = { new Image(), new Image(), new Image() };
		set(hire, "im_QianYue", sign);
		set(hire, "im_JieGu", fire);
		Bag_Data.setNewMoney(7999);
		// One short of the fee, so nothing changes.
		call(hire, "setQianYue", 2); // the top coach costs 8000
		assertEquals(7999, Bag_Data.getMoney());
		assertEquals(-1, player_Data.ready_JiaoLian[0]);
		Bag_Data.setNewMoney(9000);
		call(hire, "setQianYue", 2);
		// 9000 less the 8000 fee.
		assertEquals(1000, Bag_Data.getMoney());
		assertEquals(2, player_Data.ready_JiaoLian[0]);
		assertEquals(-1, player_Data.buy_JiaoLian[0]); // coaches from next month
		assertFalse(sign[2].isVisible());
		// Once a coach is signed, its release key shows and the other coaches can still be signed.
		assertTrue(fire[2].isVisible() && sign[0].isVisible());
		call(hire, "setJieGu", 2);
		assertEquals(-1, player_Data.ready_JiaoLian[0]);
		assertTrue(sign[2].isVisible());
	}

	@Test
	public void aDaysTrainingAddsCoachAndWornBonusesAndTheRivalsTrainHarder() throws Exception {
		RestMenu_BS_RiChengBiao calendar = new RestMenu_BS_RiChengBiao();
		FlyTxt fly = new FlyTxt();
		fly.load();
		set(calendar, "fTxt", fly);
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int n) {
				return 0; // abilities 0 to 3 are trained, with the least exp
			}
		};
		// Row 0 is the player and row 7 a rival; each row has six abilities.
		player_Data.Player_Exp = new int[41][6];
		player_Data.buy_JiaoLian = new int[] { 2, 0, -1, 1, -1, -1 };
		Bag_Data.setZB(1, 13); // +100% stamina exp
		call(calendar, "addPlayerEXP", -1); // a day without events
		// A rest day gives the rival 5 in each trained ability, while the player's row also takes
		// the coach and worn-item bonuses.
		assertArrayEquals(new int[] { 14, 6, 4, 8, 0, 0 }, player_Data.Player_Exp[0]);
		assertArrayEquals(new int[] { 5, 5, 5, 5, 0, 0 }, player_Data.Player_Exp[7]);
		call(calendar, "addPlayerEXP", 36); // an event day
		// An event day adds 13 to the rival, from 5 to 18.
		assertEquals(18, player_Data.Player_Exp[7][0]);
		call(calendar, "addPlayerEXP", -2); // the month end
		// The month end adds 2 more.
		assertEquals(20, player_Data.Player_Exp[7][0]);
	}

	@Test
	public void theBudgetAddsSponsorsAndFansAndTakesLivingAgentCoachesAndTax() {
		player_Data.Player_Lv = new int[41][6];
		Arrays.fill(player_Data.Player_Lv[0], 10);
		Bag_Data.setZB(0, 0); // plain kit: power 60
		RestMenu_CW_YuSuan budget = new RestMenu_CW_YuSuan();
		Bag_Data.setNewMoney(0);
		// With no money, sponsors or fans, only the 184 and 168 charges remain, so the end balance
		// is -352.
		assertEquals(-(184 + 168), budget.getAll_EndMoney());
		Bag_Data.setNewMoney(5000);
		ZanZhuSHang_Data.initZZS_Data();
		ZanZhuSHang_Data.addZZS(3, 2021, 1, 1); // 450 a month
		player_Data.Fans = 301;
		player_Data.buy_JiaoLian[0] = 0;
		player_Data.buy_JiaoLian[1] = 0;
		player_Data.ready_JiaoLian[1] = 2; // the new coach's wage replaces the old one's
		// The expected sum lists income first, then each charge.
		assertEquals(5000 + 450 + 150 - 184 - 168 - 500 - 2000 - 282, budget.getAll_EndMoney());
	}

	@Test
	public void aSponsorLeavesOnItsEndDateAlsoAcrossTheYear() {
		ZanZhuSHang_Data.initZZS_Data();
		ZanZhuSHang_Data.addZZS(1, 2021, 10, 5); // two months
		ZanZhuSHang_Data.addZZS(14, 2021, 9, 7); // six months
		RestMenu_CW_ZanZhuShang panel = new RestMenu_CW_ZanZhuShang();
		// Day counts here use 360-day years of 30-day months.
		Sport_Data.Run_Day = 360 + 11 * 30 + 3; // 4 December 2021
		panel.setZZS_upData("");
		assertTrue(ZanZhuSHang_Data.getHas_ZZS_ID(1));
		// The sponsor is still signed one day before its end and gone on the end day itself.
		Sport_Data.Run_Day++;
		panel.setZZS_upData("");
		assertFalse(ZanZhuSHang_Data.getHas_ZZS_ID(1));
		Sport_Data.Run_Day = 720 + 2 * 30 + 6; // 7 March 2022
		assertTrue(ZanZhuSHang_Data.getHas_ZZS_ID(14));
		panel.setZZS_upData("");
		assertFalse(ZanZhuSHang_Data.getHas_ZZS_ID(14));
	}

	@Test
	public void sponsorsLeaveAfterTooManyLostOrSkippedEvents() {
		ZanZhuSHang_Data.initZZS_Data();
		ZanZhuSHang_Data.addZZS(2, 2021, 1, 1); // leaves after 3 lost events
		ZanZhuSHang_Data.addZZS(3, 2021, 1, 1); // leaves after 4 skipped events
		RestMenu_CW_ZanZhuShang panel = new RestMenu_CW_ZanZhuShang();
		Sport_Data.Run_Day = 360 + 40;
		for (int i = 0; i < 3; i++) {
			ZanZhuSHang_Data.setAutoClose(0);
			ZanZhuSHang_Data.setAutoClose(1);
		}
		// The skipped count starts over, so sponsor 3 survives the next single skip and leaves
		// only after four more in a row.
		ZanZhuSHang_Data.setRestAutoClose_4NoSport(); // took part in the last one
		ZanZhuSHang_Data.setAutoClose(1);
		panel.setZZS_upData("");
		assertFalse(ZanZhuSHang_Data.getHas_ZZS_ID(2));
		assertTrue(ZanZhuSHang_Data.getHas_ZZS_ID(3));
		for (int i = 0; i < 3; i++)
			ZanZhuSHang_Data.setAutoClose(1);
		panel.setZZS_upData("");
		assertFalse(ZanZhuSHang_Data.getHas_ZZS_ID(3));
	}

	@Test
	public void theHelpListDrawsTheHeadingsThatHaveText() throws Exception {
		// The font is set in try and cleared in finally so no other test draws with it; the test
		// passes if drawing does not throw.
		try {
			largeFont(new BitmapFont(new BitmapFont.BitmapFontData(), TestGame.region(), false));
			new RestMenu_Help_List().draw(TestGame.batch(), 1);
		} finally {
			largeFont(null);
		}
	}

	@Test
	public void theMvpCardNamesThePlayerByTheChosenTitle() throws Exception {
		List<CharSequence> drawn = new ArrayList<CharSequence>();
		// Records each string passed to drawMultiLine instead of drawing it.
		largeFont(new BitmapFont(new BitmapFont.BitmapFontData(), TestGame.region(), false) {
			@Override
			public TextBounds drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y, float alignmentWidth,
					HAlignment alignment) {
				drawn.add(str);
				return null;
			}
		});
		int mvp = ChengJiu_Data.ChengJiu_MVP[0][0], title = ChengJiu_Data.MyChengJiuName;
		// A new String object lets assertSame prove this exact title entry was drawn, not just
		// equal text.
		String chosen = new String(), second = ChengJiu_Data.st_ChengJiuName[2];
		try {
			ChengJiu_Data.ChengJiu_MVP[0][0] = 0; // the player is the MVP
			ChengJiu_Data.st_ChengJiuName[2] = chosen;
			ChengJiu_Data.setChengJiuName(2);
			RestMenu_BS_RiChengBiao_MVP card = new RestMenu_BS_RiChengBiao_MVP();
			card.load();
			// Fifty zero-time steps bring the card to its final pose before drawing.
			for (int i = 0; i < 50; i++)
				card.act(0); // the card has scaled and spun in
			call(card, "drawMVP_Player", TestGame.batch(), 400f, 240f);
			assertEquals(1, drawn.size());
			assertSame(chosen, drawn.get(0));
		} finally {
			largeFont(null);
			ChengJiu_Data.ChengJiu_MVP[0][0] = mvp;
			ChengJiu_Data.st_ChengJiuName[2] = second;
			ChengJiu_Data.setChengJiuName(title);
		}
	}

	@Test
	public void aNegativeNumberFromADigitSetWithoutAMinusDrawsItsDigits() throws Exception {
		TextureRegion[] digits = new TextureRegion[11]; // 0 to 9 and one more sign, as Num.getNum_3
		Arrays.fill(digits, TestGame.region());
		// Drawing -25 must not throw.
		Num.drawNum_right(TestGame.batch(), digits, -25, 100, 0);
	}
}
