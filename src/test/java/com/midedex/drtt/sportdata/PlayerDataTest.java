/*
 * Tests player_Data stats, experience and coaches, and Shop_Data stock. The levels and experience
 * are deep-copied at construction and restored afterwards; the coaches are cleared, worn part 1 is
 * removed, the sex is restored, and the shop's clothes are reissued for that sex. topSpeed
 * rebuilds top speed from stat 4's final value plus the base value, and for the player adds the
 * worn bonus.
 */
package com.midedex.drtt.sportdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midedex.drtt.npcdata.NpcData;

import org.junit.After;
import org.junit.Test;

public class PlayerDataTest {
	private final int[][] lv = copy(player_Data.Player_Lv), exp = copy(player_Data.Player_Exp);
	private final int sex = NpcData.npcExternal[0][0];

	private static int[][] copy(int[][] a) {
		int[][] c = new int[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}

	@After
	public void reset() {
		player_Data.Player_Lv = lv;
		player_Data.Player_Exp = exp;
		player_Data.buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		player_Data.ready_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		Bag_Data.setZB(1, -1);
		NpcData.npcExternal[0][0] = sex;
		Shop_Data.SetShop_IconSex();
	}

	private static float topSpeed(int id) { // as the events set speedMax
		float s = player_Data.getNPC_FinalData(id, 4) + player_Data.getInitPower(4);
		return id == 0 ? s + player_Data.getPlayerWare(4) : s;
	}

	@Test
	public void topSpeedGrowsWithLevelAndOnlyThePlayerGetsTheWornBonus() {
		// These are the first ids of the lowest and the highest level.
		int weak = NpcData.PlayerID_LV[0][0], strong = NpcData.PlayerID_LV[7][0];
		assertTrue(topSpeed(strong) > topSpeed(weak));
		float player = topSpeed(0), npc = topSpeed(strong);
		Bag_Data.setZB(1, 40); // a part with +3 speed levels
		float worn = topSpeed(0);
		assertTrue(worn > player);
		// A worn part changes only the player's speed, not an NPC's.
		assertEquals(npc, topSpeed(strong), 0f);
		Bag_Data.setZB(1, -1);
		player_Data.Player_Lv[0][4] += 3; // three trained levels count as much
		// A float tolerance is used because the two paths add the same amount in a different
		// order.
		assertEquals(worn, topSpeed(0), 1e-6f);
	}

	@Test
	public void wornStaminaAddsToTheStaminaLevel() {
		// Stat type 0 is stamina, and its level includes worn parts.
		int base = player_Data.getPlayer_AllPOWER_Type(0);
		Bag_Data.setZB(1, 30); // a part with +1 stamina level
		assertEquals(base + 1, player_Data.getPlayer_AllPOWER_Type(0));
	}

	@Test
	public void expLevelsUpAtTheBoundaryAndStopsAtTheTop() {
		int start = player_Data.Player_Lv[0][5];
		// 999 experience is not enough; adding 501 makes 1500, which levels up once with 500 left,
		// so this level needs 1000.
		player_Data.addPlayerExp(0, 5, 999);
		assertEquals(start, player_Data.Player_Lv[0][5]);
		player_Data.addPlayerExp(0, 5, 501);
		assertEquals(start + 1, player_Data.Player_Lv[0][5]);
		assertEquals(500, player_Data.Player_Exp[0][5]);
		// A huge gain stops at level 20, with the experience held at 1000.
		player_Data.addPlayerExp(7, 2, 100000);
		assertEquals(20, player_Data.Player_Lv[7][2]);
		assertEquals(1000, player_Data.Player_Exp[7][2]);
	}

	@Test
	public void aSignedCoachCountsOnlyFromTheMonthEnd() {
		// Coach 0 is held, and coach 3 is only signed, so it counts once setJiaoLian_readyToFianl
		// moves it into buy_JiaoLian and clears it from ready_JiaoLian.
		player_Data.buy_JiaoLian[0] = 2;
		player_Data.ready_JiaoLian[3] = 1;
		assertEquals(1, player_Data.getHas_JiaoLian_MAX());
		player_Data.setJiaoLian_readyToFianl();
		assertEquals(2, player_Data.getHas_JiaoLian_MAX());
		assertEquals(1, player_Data.buy_JiaoLian[3]);
		assertEquals(-1, player_Data.ready_JiaoLian[3]);
	}

	@Test
	public void bagsSellOnceAndMedicineWithoutLimit() {
		int bags = 0;
		// Every shop page and slot is scanned: medicine has -1 stock, meaning unlimited, and a bag
		// has 1 stock, which drops to 0 after a sale.
		for (int p = 0; p < Shop_Data.ShopICON.length; p++) {
			for (int s = 0; s < Shop_Data.ShopICON[p].length; s++) {
				int use = Ware_Data.getUse_ID(Shop_Data.ShopICON[p][s]);
				if (use == Ware_Data.WARE_USE_medicine)
					assertEquals(-1, Shop_Data.shop_HasNum[p][s]);
				if (use == Ware_Data.WARE_USE_bag) {
					bags++;
					assertEquals(1, Shop_Data.shop_HasNum[p][s]);
					Shop_Data.setShopHasNum(p, s);
					assertEquals(0, Shop_Data.shop_HasNum[p][s]); // RestMenu_SD: sold out
				}
			}
		}
		assertEquals(3, bags);
	}

	@Test
	public void newPlayerShopSellsClothesOfTheirSex() {
		NpcData.npcExternal[0][0] = NpcData.SEX_MAN;
		Shop_Data.SetShop_IconSex();
		int[] man = Shop_Data.ShopICON[0].clone();
		// Reissuing the clothes for the other sex puts the sold slot back to 1.
		Shop_Data.setShopHasNum(0, 0);
		NpcData.npcExternal[0][0] = NpcData.SEX_MOMAN;
		Shop_Data.SetShop_IconSex();
		assertEquals(1, Shop_Data.shop_HasNum[0][0]);
		assertEquals(man.length, Shop_Data.ShopICON[0].length);
		for (int i = 0; i < man.length; i++) {
			assertEquals(Ware_Data.WARE_TYPE_CLOTHER, Ware_Data.getType_ID(man[i]));
			// Every men's item is clothing with an id below 6 and a price above 0.
			assertTrue(man[i] < 6 && Ware_Data.getMoney_ID(man[i]) > 0);
			assertEquals(man[i] + 6, Shop_Data.ShopICON[0][i]); // Bag_Data.setZB: women's id = men's + 6
		}
	}

	@Test
	public void theDaysEventIsTheEventOfTheCurrentRound() {
		int d = 0;
		while (Sport_Data.sport_YearDate[d][2] != 49) // sport_Data row 49 runs 1423: events 0, 3, 1, 2
			d++;
		// d / 30 % 12 keeps the month within the year's 12 months.
		PaiZhenBiao pzb = new PaiZhenBiao(d / 30 % 12, d % 30, new short[4][2][4]);
		Sport_Data.vec_pzb.addElement(pzb);
		// The table is added by hand, so finally removes it and clears DaySport even if an
		// assertion fails.
		try {
			DaySport.setDaySport(d);
			// The day's event id follows the round: 0 first, then 3 after the turn advances.
			assertEquals(0, DaySport.getDaySport_ID());
			DaySport.setAddSport_TurnIndex();
			assertEquals(3, DaySport.getDaySport_ID());
		} finally {
			Sport_Data.vec_pzb.remove(pzb);
			DaySport.DaySport_ID = null;
			DaySport.Day_PZB = null;
			DaySport.setRestSport_TurnIndex();
		}
	}
}
