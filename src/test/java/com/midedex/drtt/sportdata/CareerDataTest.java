/*
 * Tests the career tables: achievements in ChengJiu_Data, yearly MVP titles, tasks in RenWu_Data,
 * sponsors in ZanZhuSHang_Data and the player's condition in Buff_Data. Each instance saves
 * MathUtils' shared Random, a deep copy of the player levels, the money, the day and the bag
 * reference. The @After step restores them and re-initialises the achievement, task and sponsor
 * tables and the condition, because all of this state is static. fixDraws replaces
 * MathUtils.random so that nextInt returns a fixed value, which makes code that draws through
 * MathUtils take a chosen branch.
 */
package com.midedex.drtt.sportdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;

public class CareerDataTest {
	private final Random random = MathUtils.random;
	/**
	 * The levels are deep-copied because tests write into the rows with Arrays.fill and +=, which
	 * restoring a reference alone would not undo.
	 */
	private final int[][] lv = copy(player_Data.Player_Lv);
	private final int money = Bag_Data.getMoney(), day = Sport_Data.Run_Day;
	private final int[][] bag = Bag_Data.MyBag;
	private int draw;

	private static int[][] copy(int[][] a) {
		int[][] c = new int[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}

	// MathUtils draws that always give the lowest value plus draw.
	private void fixDraws(int d) {
		draw = d;
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int n) {
				// The value is capped at n - 1, so a draw larger than the range gives the range's
				// top. For example, draw 25 with n = 100 returns 25, and with n = 10 returns 9.
				return Math.min(draw, n - 1);
			}
		};
	}

	@After
	public void reset() {
		MathUtils.random = random;
		player_Data.Player_Lv = lv;
		// The coaches go back to six -1 entries rather than a saved copy, because a test fills
		// this array in place.
		player_Data.buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		Bag_Data.setNewMoney(money);
		Bag_Data.MyBag = bag;
		Sport_Data.Run_Day = day;
		ChengJiu_Data.initChengJiu();
		RenWu_Data.initRenWuData();
		ZanZhuSHang_Data.initZZS_Data();
		Buff_Data.Player_ZT = new int[] { 0, 2 };
	}

	@Test
	public void achievementsOpenOnceAsNewThenTurnSeen() {
		ChengJiu_Data.initChengJiu();
		// The achievement states seen here are -1 for locked, 0 for open and new, and 1 for seen.
		// Two golds in the 100 m and 98 in another count open nothing yet.
		ChengJiu_Data.CJ_JiangPai[0][0] = 2;
		ChengJiu_Data.CJ_JiangPai[2][1] = 98;
		ChengJiu_Data.setChengJiu_Open();
		assertEquals(-1, ChengJiu_Data.ChengJiu[1]); // ten golds in the 100 m
		assertEquals(-1, ChengJiu_Data.ChengJiu[12]); // three golds in all
		assertEquals(0, ChengJiu_Data.ChengJiu[15]); // a hundred medals of any colour
		// The third gold opens achievement 12.
		ChengJiu_Data.CJ_JiangPai[0][0] = 3;
		ChengJiu_Data.setChengJiu_Open();
		assertEquals(0, ChengJiu_Data.ChengJiu[12]);
		// Ten golds, 10000 money, day 360 and a coach in every slot open achievements 1, 19, 21
		// and 22, but not 13, 20 or 23.
		ChengJiu_Data.CJ_JiangPai[0][0] = 10;
		Bag_Data.setNewMoney(10000);
		Sport_Data.Run_Day = 360;
		Arrays.fill(player_Data.buy_JiaoLian, 0);
		ChengJiu_Data.setChengJiu_Open();
		for (int i : new int[] { 1, 19, 21, 22 })
			assertEquals(0, ChengJiu_Data.ChengJiu[i]);
		assertEquals(-1, ChengJiu_Data.ChengJiu[13]); // fifteen golds
		assertEquals(-1, ChengJiu_Data.ChengJiu[20]); // 300000 money
		assertEquals(-1, ChengJiu_Data.ChengJiu[23]); // three years
		assertTrue(ChengJiu_Data.getIsNewCJ());
		// Once setNewCJtoOld has run, nothing counts as new, and a later setChengJiu_Open leaves
		// achievement 1 at 1 instead of reopening it.
		ChengJiu_Data.setNewCJtoOld();
		assertFalse(ChengJiu_Data.getIsNewCJ());
		ChengJiu_Data.setChengJiu_Open();
		assertEquals(1, ChengJiu_Data.ChengJiu[1]);
	}

	@Test
	public void theStrongestOfTheTopClassIsMvpAndThreeTitlesOpenAnAchievement() {
		ChengJiu_Data.initChengJiu();
		// Ids 36 to 40 total 13 × 6 = 78 over six stats, and the player totals 14 × 6 = 84.
		for (int id = 36; id <= 40; id++)
			Arrays.fill(player_Data.Player_Lv[id], 13); // 78: below the top class
		Arrays.fill(player_Data.Player_Lv[0], 14); // 84
		for (int y = 0; y < 3; y++)
			ChengJiu_Data.set_Year_MVP();
		assertEquals(0, ChengJiu_Data.ChengJiu_MVP[0][0]);
		int pts = ChengJiu_Data.ChengJiu_MVP[0][1];
		assertTrue(pts >= 600 && pts <= 800);
		assertTrue(player_Data.getPlayer_POWER(ChengJiu_Data.ChengJiu_MVP[1][0]) >= 40);
		assertTrue(player_Data.getPlayer_POWER(ChengJiu_Data.ChengJiu_MVP[2][0]) < 40);
		ChengJiu_Data.setChengJiu_Open();
		// Three titles open achievement 16.
		assertEquals(0, ChengJiu_Data.ChengJiu[16]);
	}

	@Test
	public void aTaskCountsUpToTheCurrentStepAndTheNextStepGoesOn() {
		RenWu_Data.initRenWuData();
		// Four adds do not reach step 0's need; the fifth does, and the sixth leaves the progress
		// held at 5.
		for (int i = 0; i < 4; i++)
			RenWu_Data.add_RenWu(0);
		assertFalse(RenWu_Data.getIsNewRenWu());
		RenWu_Data.add_RenWu(0);
		RenWu_Data.add_RenWu(0);
		assertEquals(5, RenWu_Data.renWu_Index[0][1]); // kept at the step's need
		assertTrue(RenWu_Data.getIsNewRenWu());
		RenWu_Data.renWu_Index[0][0]++; // RestMenu_RenWu_List claims the reward
		assertFalse(RenWu_Data.getIsNewRenWu());
		// After the step is claimed, progress goes on past the old need, to 6.
		RenWu_Data.add_RenWu(0);
		assertEquals(6, RenWu_Data.renWu_Index[0][1]);
		// A step index of 3 means all three steps are claimed, so a further add raises no new
		// flag.
		RenWu_Data.renWu_Index[0] = new int[] { 3, 200 }; // all three steps claimed
		RenWu_Data.add_RenWu(0);
		assertFalse(RenWu_Data.getIsNewRenWu());
	}

	@Test
	public void recordTasksKeepTheBestAndStopAtTheNeed() {
		RenWu_Data.initRenWuData();
		// The bag starts empty so that the bag count comes only from the AddBAG below.
		Bag_Data.MyBag = new int[4][15];
		for (int[] row : Bag_Data.MyBag)
			Arrays.fill(row, -1);
		Bag_Data.setNewMoney(7000);
		// updata reads the current money, coaches and bag each time it is called.
		RenWu_Data.updata();
		Bag_Data.setNewMoney(20000);
		player_Data.buy_JiaoLian[2] = 1;
		Bag_Data.AddBAG(28);
		RenWu_Data.updata();
		assertEquals(10000, RenWu_Data.renWu_Index[12][1]);
		assertEquals(1, RenWu_Data.renWu_Index[3][1]);
		assertEquals(1, RenWu_Data.renWu_Index[2][1]); // bags bought beyond the first
		Bag_Data.setNewMoney(100);
		RenWu_Data.updata();
		// Money falling to 100 does not lower task 12, which keeps its best of 10000, the need it
		// stops at.
		assertEquals(10000, RenWu_Data.renWu_Index[12][1]);
	}

	@Test
	public void sponsorsOfferOnlyWithAFreeSlotAndPayTheirEventsWinner() {
		ZanZhuSHang_Data.initZZS_Data();
		fixDraws(0); // the 20% that offers the general sponsor to a winner only
		assertEquals(0, ZanZhuSHang_Data.getZZS_ID(2, true));
		assertEquals(-1, ZanZhuSHang_Data.getZZS_ID(2, false));
		fixDraws(25);
		// With a non-winner, draw 25 gives sponsor 3 and draw 45 gives sponsor 10; draw 50 gives
		// -1 even for a winner.
		assertEquals(3, ZanZhuSHang_Data.getZZS_ID(2, false));
		fixDraws(45);
		assertEquals(10, ZanZhuSHang_Data.getZZS_ID(2, false));
		fixDraws(50);
		assertEquals(-1, ZanZhuSHang_Data.getZZS_ID(2, true));
		for (int id : new int[] { 0, 3, 10, 4 })
			ZanZhuSHang_Data.addZZS(id, 2021, 3, 1);
		assertTrue(ZanZhuSHang_Data.getHas_ZZS_ID(10));
		assertFalse(ZanZhuSHang_Data.getZZS_isEmpty());
		fixDraws(25);
		assertEquals(-1, ZanZhuSHang_Data.getZZS_ID(2, true));
		// The winner's pay adds up over the held sponsors: 600 for event 2, 300 for event 3 and
		// 100 for event 5.
		assertEquals(100 + 200 + 300, ZanZhuSHang_Data.getNo1_money(2));
		assertEquals(100 + 200, ZanZhuSHang_Data.getNo1_money(3));
		assertEquals(100, ZanZhuSHang_Data.getNo1_money(5));
	}

	@Test
	public void anEndedConditionIsRedrawnForOneDayMostlyAverage() {
		// The draw bands on 0 to 99 are: 0-14 gives 4, 15-29 gives 3, 30-69 gives 2, 70-89 gives
		// 1, and 90-99 gives 0. The widest band, 40 draws, gives 2, and every redraw lasts 1 day.
		int[] bands = { 0, 14, 15, 29, 30, 69, 70, 89, 90, 99 };
		int[] state = { 4, 4, 3, 3, 2, 2, 1, 1, 0, 0 };
		for (int i = 0; i < bands.length; i++) {
			fixDraws(bands[i]);
			// -1 marks an ended condition, which setChangePlayerZT redraws.
			Buff_Data.Player_ZT[0] = -1;
			Buff_Data.setChangePlayerZT();
			assertEquals(state[i], Buff_Data.Player_ZT[0]);
			assertEquals(1, Buff_Data.Player_ZT[1]);
		}
	}
}
