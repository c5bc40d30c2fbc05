/*
 * Holds the shop's three pages of item ids, plus a stock count for each slot laid out in the same
 * shape. Buying lowers a slot's count. SetShop_IconSex picks the first page by the player's sex
 * and resets all stock.
 */
package com.midedex.drtt.sportdata;

import com.midedex.drtt.npcdata.NpcData;

public class Shop_Data {
	// 三页商品(Ware_Data的id)：服装，配件和背包，配件和胶囊
	public static int[][] ShopICON = {
		{ 1, 2, 3, 4, 5 },
		{ 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 },
		{ 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45 } };
	// 持有数：-1无限，1只能买一次，0售光
	public static int[][] shop_HasNum = getInitHasNum();

	/**
	 * Builds a new array on each call, so a reset never shares rows with the old stock. Each row
	 * has as many entries as the same row of ShopICON (5, 18 and 16).
	 */
	private static int[][] getInitHasNum() {
		return new int[][] {
			{ 1, 1, 1, 1, 1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1, 1, 1 },
			{ -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 } };
	}

	/**
	 * page and index must fall inside that row of shop_HasNum, or the array access throws.
	 */
	public static void setShopHasNum(int page, int index) { // 买后持有数 -1
		shop_HasNum[page][index]--;
	}

	public static void SetShop_IconSex() { // 新角色：按性别上架服装，商店复原
		if (NpcData.npcExternal[0][0] == NpcData.SEX_MAN) {
			ShopICON[0] = new int[] { 1, 2, 3, 4, 5 };
		} else {
			ShopICON[0] = new int[] { 7, 8, 9, 10, 11 }; // 女装id为男装+6
		}
		shop_HasNum = getInitHasNum();
	}
}
