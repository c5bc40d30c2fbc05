/*
 * Keeps every character's six ability levels and experience, the player's stamina, fans and
 * coaches, all in static arrays where row 0 is the player. Levels rise by 1000 experience each up
 * to 20. Power values come from level times a per-ability step, and the player's totals add status
 * and equipment levels on top.
 */
package com.midedex.drtt.sportdata;

import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.tools.SaveDataTools;

import java.util.Arrays;

public class player_Data {
	private static final int LV_MAX = 20; // 最高等级
	private static final int LV_EXP = 1000; // 每级经验
	private static final float[] INIT_POWER = { 0f, 1f, 0f, 0.03f, 0.1f, 0f }; // 各能力初始值
	private static final float[] LV_POWER = { 0.01f, 0.08f, 0.01f, 0.001f, 0.01f, 0.05f }; // 每级增加值

	public static int Player_TiLi = 26; // 体力
	public static int Fans = 0; // 粉丝
	public static int[][] Player_Lv = getInitLv(); // 每人各能力等级，0为玩家
	public static int[][] Player_Exp = new int[Player_Lv.length][6]; // 每人各能力经验
	public static int[] buy_JiaoLian = { -1, -1, -1, -1, -1, -1 }; // 已雇教练
	public static int[] ready_JiaoLian = { -1, -1, -1, -1, -1, -1 }; // 已签约，次月生效

	/**
	 * Spends whole 1000s of experience on levels. For example, 200 experience at level 3 plus 2300
	 * gives 2500, which becomes level 5 with 500 left. At level 20 the loop stops and the
	 * remainder is capped at 1000.
	 */
	public static void addPlayerExp(int id, int type, int exp) {
		Player_Exp[id][type] += exp;
		while (Player_Exp[id][type] >= LV_EXP && Player_Lv[id][type] < LV_MAX) {
			Player_Exp[id][type] -= LV_EXP;
			Player_Lv[id][type]++;
		}
		if (Player_Exp[id][type] > LV_EXP)
			Player_Exp[id][type] = LV_EXP; // 满级
	}

	public static int getHas_JiaoLian_MAX() {
		int num = 0;
		for (int i = 0; i < buy_JiaoLian.length; i++) {
			if (buy_JiaoLian[i] != -1)
				num++;
		}
		return num;
	}

	public static float getInitPower(int type) {
		return INIT_POWER[type];
	}

	/**
	 * Tier i of NpcData.PlayerID_LV gets level 1+2i in all six abilities, so tier 0 gets 1 and
	 * tier 2 gets 5. Row 0 gets 1, and rows in no tier stay 0.
	 */
	private static int[][] getInitLv() { // 玩家1级，NPC按NpcData.PlayerID_LV分级
		int[][] lv = new int[NpcData.npcExternal.length][6];
		Arrays.fill(lv[0], 1);
		for (int i = 0; i < NpcData.PlayerID_LV.length; i++) {
			for (int j = 0; j < NpcData.PlayerID_LV[i].length; j++)
				Arrays.fill(lv[NpcData.PlayerID_LV[i][j]], 1 + i * 2);
		}
		return lv;
	}

	/**
	 * Level times that ability's step. For example, level 5 in ability 1 gives 5 × 0.08 = 0.4.
	 */
	public static float getNPC_FinalData(int id, int type) {
		return Player_Lv[id][type] * LV_POWER[type];
	}

	public static int getPlayer_AllPOWER_Type(int type) {
		return getPlayer_POWER_Type(type) + getPlayer_POWER_Type_Buff(type);
	}

	/**
	 * Sums all six abilities, each including status and equipment levels.
	 */
	public static int getPlayer_POWER() { // 玩家综合能力，含装备
		int power = 0;
		for (int i = 0; i < 6; i++)
			power += getPlayer_AllPOWER_Type(i);
		return power;
	}

	public static int getPlayer_POWER(int id) {
		int power = 0;
		for (int i = 0; i < 6; i++)
			power += Player_Lv[id][i];
		return power;
	}

	public static int getPlayer_POWER_Type(int type) {
		return Player_Lv[0][type];
	}

	/**
	 * Starts from the status level for this ability and adds the bonus from each of the four
	 * equipment slots.
	 */
	public static int getPlayer_POWER_Type_Buff(int type) { // 装备和状态加的等级
		int lv = Buff_Data.player_ZT_Lv[type];
		for (int i = 0; i < 4; i++)
			lv += Bag_Data.getZB_POWER(i, type);
		return lv;
	}

	public static float getPlayerWare(int type) {
		return getPlayer_POWER_Type_Buff(type) * LV_POWER[type];
	}

	public static void initPlayerData() {
		Player_TiLi = SaveDataTools.getTili();
		Fans = 0;
		Player_Lv = getInitLv();
		Player_Exp = new int[Player_Lv.length][6];
		buy_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
		ready_JiaoLian = new int[] { -1, -1, -1, -1, -1, -1 };
	}

	public static void setFansNum(int num) {
		Fans += num;
	}

	/**
	 * Moves every signed coach into the hired slot at the same index and frees the signed slot.
	 * Empty slots (-1) leave the hired coach in place.
	 */
	public static void setJiaoLian_readyToFianl() { // 月末新签教练上任
		for (int i = 0; i < ready_JiaoLian.length; i++) {
			if (ready_JiaoLian[i] != -1) {
				buy_JiaoLian[i] = ready_JiaoLian[i];
				ready_JiaoLian[i] = -1;
			}
		}
	}
}
