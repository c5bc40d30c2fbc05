/*
 * Saves the game's static state through PrefsStore and restores it. saveAll puts every value first
 * and calls flush once at the end. load runs the six section loaders in the same order that
 * saveAll calls their save partners. Each save helper and its loader walk the same arrays in the
 * same order, and each key is a decoded prefix followed by the loop indices. Most loaders size
 * their loops from the live static arrays, so those arrays must already have the shapes they had
 * when they were saved. Only the sport section rebuilds its shapes from counts stored alongside
 * its data.
 */
package com.zalrabex.codec;

import com.midedex.drtt.createplayer.CreatePlayer_Screen;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.PaiZhenBiao;
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Shop_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;

import java.util.Vector;

public final class GameDataStore {
	public static boolean unlocked;
	public static GameDataStore instance = new GameDataStore();

	/**
	 * Writes the top-level values, then calls each section helper, then flushes. Until the final
	 * flush, the puts are held only in the preferences object in memory.
	 */
	public static void saveAll() {
		// This flag is set to true on every save, whatever else is stored.
		PrefsStore.setBoolean(StringDecoder.decode(""), true);

		PrefsStore.setInt(StringDecoder.decode(""), CreatePlayer_Screen.SEX_ID);
		PrefsStore.setInt(StringDecoder.decode(""), CreatePlayer_Screen.SKIN_ID);
		PrefsStore.setInt(StringDecoder.decode(""), CreatePlayer_Screen.COUNTRY_ID);
		PrefsStore.setInt(StringDecoder.decode(""), CreatePlayer_Screen.HEAD_ID);

		// Writes four equipment slots, each keyed by the prefix plus the slot digit, so slot 3 is
		// stored under the prefix followed by "3".
		for (int i = 0; i < 4; i++) {
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(),
					Bag_Data.getPlayerZB_ID(i));
		}

		// The bag grid is flattened into keys made of the prefix, the row and the column, so row
		// 2, column 5 becomes the prefix followed by "25".
		for (int i = 0; i < Bag_Data.MyBag.length; i++) {
			for (int j = 0; j < Bag_Data.MyBag[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						Bag_Data.MyBag[i][j]);
			}
		}

		PrefsStore.setInt(StringDecoder.decode(""), Bag_Data.getMoney());

		saveShop();
		savePlayer();
		saveZanZhuShang();
		saveChengJiu();
		saveSport();
		saveRenWu();

		// Each tutorial stage stores its active flag and its progress index as a pair.
		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_RestMenu);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_RestMenu_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_100);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_100_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_200);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_200_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_200_jump);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_200Jump_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_Jump);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_Jump_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_Jump3);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_Jump3_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_BiaoQiang);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_BiaoQiang_Index);

		PrefsStore.setBoolean(StringDecoder.decode(""), JiaoXue_data.isJiaoXue_QianQiu);
		PrefsStore.setInt(StringDecoder.decode(""), JiaoXue_data.JiaoXue_QianQiu_Index);

		PrefsStore.flush();
	}

	private static void saveShop() {
		for (int i = 0; i < Shop_Data.shop_HasNum.length; i++) {
			for (int j = 0; j < Shop_Data.shop_HasNum[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						Shop_Data.shop_HasNum[i][j]);
			}
		}
	}

	/**
	 * Reads each shop count back, using the current in-memory value as the default. A key that was
	 * never saved therefore leaves the array's initial content in place.
	 */
	public static void loadShop() {
		for (int i = 0; i < Shop_Data.shop_HasNum.length; i++) {
			for (int j = 0; j < Shop_Data.shop_HasNum[i].length; j++) {
				Shop_Data.shop_HasNum[i][j] = PrefsStore.getInt(
						new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						Shop_Data.shop_HasNum[i][j]);
			}
		}
	}

	private static void savePlayer() {
		// Both coach arrays are written for indices 0 to 5, so each must hold at least six
		// elements.
		for (int i = 0; i < 6; i++) {
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), player_Data.buy_JiaoLian[i]);
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), player_Data.ready_JiaoLian[i]);
		}

		PrefsStore.setInt(StringDecoder.decode(""), player_Data.Fans);
		PrefsStore.setInt(StringDecoder.decode(""), player_Data.Player_TiLi);

		for (int i = 0; i < player_Data.Player_Lv.length; i++) {
			for (int j = 0; j < player_Data.Player_Lv[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						player_Data.Player_Lv[i][j]);
			}
		}

		for (int i = 0; i < player_Data.Player_Exp.length; i++) {
			for (int j = 0; j < player_Data.Player_Exp[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						player_Data.Player_Exp[i][j]);
			}
		}
	}

	/**
	 * When a key is absent, coach entries become -1, fans 0, stamina 2 and experience 0. Levels
	 * instead keep their current in-memory values.
	 */
	public static void loadPlayer() {
		for (int i = 0; i < 6; i++) {
			player_Data.buy_JiaoLian[i] = PrefsStore.getInt(
					new StringBuilder(StringDecoder.decode("")).append(i).toString(), -1);
			player_Data.ready_JiaoLian[i] = PrefsStore.getInt(
					new StringBuilder(StringDecoder.decode("")).append(i).toString(), -1);
		}

		player_Data.Fans = PrefsStore.getInt(StringDecoder.decode(""), 0);
		player_Data.Player_TiLi = PrefsStore.getInt(StringDecoder.decode(""), 2);

		for (int i = 0; i < player_Data.Player_Lv.length; i++) {
			for (int j = 0; j < player_Data.Player_Lv[i].length; j++) {
				player_Data.Player_Lv[i][j] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j)
						.toString(), player_Data.Player_Lv[i][j]);
			}
		}

		for (int i = 0; i < player_Data.Player_Exp.length; i++) {
			for (int j = 0; j < player_Data.Player_Exp[i].length; j++) {
				player_Data.Player_Exp[i][j] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j)
						.toString(), 0);
			}
		}
	}

	/**
	 * Icons are saved as a grid keyed by row and column, and the auto-close flags as a flat list
	 * keyed by index.
	 */
	private static void saveZanZhuShang() {
		for (int i = 0; i < ZanZhuSHang_Data.ZZS_HasIcon.length; i++) {
			for (int j = 0; j < ZanZhuSHang_Data.ZZS_HasIcon[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						ZanZhuSHang_Data.ZZS_HasIcon[i][j]);
			}
		}

		for (int i = 0; i < ZanZhuSHang_Data.ZZS_AutoClose.length; i++) {
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), ZanZhuSHang_Data.ZZS_AutoClose[i]);
		}
	}

	/**
	 * A missing icon key reads as -1 and a missing auto-close key reads as 0. The in-memory values
	 * are overwritten either way.
	 */
	public static void loadZanZhuShang() {
		for (int i = 0; i < ZanZhuSHang_Data.ZZS_HasIcon.length; i++) {
			for (int j = 0; j < ZanZhuSHang_Data.ZZS_HasIcon[i].length; j++) {
				ZanZhuSHang_Data.ZZS_HasIcon[i][j] = PrefsStore.getInt(
						new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(), -1);
			}
		}

		for (int i = 0; i < ZanZhuSHang_Data.ZZS_AutoClose.length; i++) {
			ZanZhuSHang_Data.ZZS_AutoClose[i] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i)
					.toString(), 0);
		}
	}

	private static void saveChengJiu() {
		PrefsStore.setInt(StringDecoder.decode(""), ChengJiu_Data.MyChengJiuName);
		PrefsStore.setInt(StringDecoder.decode(""), ChengJiu_Data.ChengJiu_RunSportNum);
		PrefsStore.setInt(StringDecoder.decode(""), ChengJiu_Data.MVP_NUM);

		for (int i = 0; i < ChengJiu_Data.ChengJiu.length; i++) {
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), ChengJiu_Data.ChengJiu[i]);
		}

		for (int i = 0; i < ChengJiu_Data.CJ_JiangPai.length; i++) {
			for (int j = 0; j < ChengJiu_Data.CJ_JiangPai[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						ChengJiu_Data.CJ_JiangPai[i][j]);
			}
		}

		for (int i = 0; i < ChengJiu_Data.ChengJiu_MVP.length; i++) {
			for (int j = 0; j < ChengJiu_Data.ChengJiu_MVP[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						ChengJiu_Data.ChengJiu_MVP[i][j]);
			}
		}

		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_6_CangQiongZhiYi);
		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_7_ShiJieGuanJun);
		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_8_YaZhouXianSheng);
		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_9_YouShengZhe);
		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_10_TaiYangZhiZi);
		PrefsStore.setBoolean(StringDecoder.decode(""), ChengJiu_Data.CJ_11_ChaoJiJuXin);
	}

	/**
	 * The counters default to 0. The achievement list and the MVP grid fall back to their current
	 * values, while the medal grid defaults to 0.
	 */
	public static void loadChengJiu() {
		ChengJiu_Data.MyChengJiuName = PrefsStore.getInt(StringDecoder.decode(""), 0);
		ChengJiu_Data.ChengJiu_RunSportNum = PrefsStore.getInt(StringDecoder.decode(""), 0);
		ChengJiu_Data.MVP_NUM = PrefsStore.getInt(StringDecoder.decode(""), 0);

		for (int i = 0; i < ChengJiu_Data.ChengJiu.length; i++) {
			ChengJiu_Data.ChengJiu[i] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(),
					ChengJiu_Data.ChengJiu[i]);
		}

		for (int i = 0; i < ChengJiu_Data.CJ_JiangPai.length; i++) {
			for (int j = 0; j < ChengJiu_Data.CJ_JiangPai[i].length; j++) {
				ChengJiu_Data.CJ_JiangPai[i][j] = PrefsStore.getInt(
						new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(), 0);
			}
		}

		for (int i = 0; i < ChengJiu_Data.ChengJiu_MVP.length; i++) {
			for (int j = 0; j < ChengJiu_Data.ChengJiu_MVP[i].length; j++) {
				ChengJiu_Data.ChengJiu_MVP[i][j] = PrefsStore.getInt(
						new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(), ChengJiu_Data.ChengJiu_MVP[i][j]);
			}
		}

		// When absent, each achievement flag keeps the value it already has in memory.
		ChengJiu_Data.CJ_6_CangQiongZhiYi = PrefsStore.getBoolean2(StringDecoder.decode(""), ChengJiu_Data.CJ_6_CangQiongZhiYi);
		ChengJiu_Data.CJ_7_ShiJieGuanJun = PrefsStore.getBoolean2(StringDecoder.decode(""), ChengJiu_Data.CJ_7_ShiJieGuanJun);
		ChengJiu_Data.CJ_8_YaZhouXianSheng = PrefsStore.getBoolean2(StringDecoder.decode(""),
				ChengJiu_Data.CJ_8_YaZhouXianSheng);
		ChengJiu_Data.CJ_9_YouShengZhe = PrefsStore.getBoolean2(StringDecoder.decode(""), ChengJiu_Data.CJ_9_YouShengZhe);
		ChengJiu_Data.CJ_10_TaiYangZhiZi = PrefsStore.getBoolean2(StringDecoder.decode(""), ChengJiu_Data.CJ_10_TaiYangZhiZi);
		ChengJiu_Data.CJ_11_ChaoJiJuXin = PrefsStore.getBoolean2(StringDecoder.decode(""), ChengJiu_Data.CJ_11_ChaoJiJuXin);
	}

	/**
	 * For each schedule entry this writes its month, day and round count, then each round's slot
	 * count, then one field width, then every value. The entry count is written first, so
	 * loadSport knows how many entries to rebuild.
	 */
	private static void saveSport() {
		PrefsStore.setInt(StringDecoder.decode(""), Sport_Data.Run_Day);
		int vec_size = Sport_Data.vec_pzb.size();
		PrefsStore.setInt(StringDecoder.decode(""), vec_size);

		for (int i = 0; i < vec_size; i++) {
			PaiZhenBiao temp_pzb = Sport_Data.vec_pzb.elementAt(i);
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), temp_pzb.month);
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), temp_pzb.day);
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), temp_pzb.pzbData.length);

			int[] slotCounts = new int[temp_pzb.pzbData.length];

			for (int j = 0; j < slotCounts.length; j++) {
				slotCounts[j] = temp_pzb.pzbData[j].length;
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(), slotCounts[j]);
			}

			// The field width is taken only from round 0, slot 0, so every slot is expected to
			// share that width. An entry needs at least one round with one slot for this index to
			// exist.
			PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(),
					temp_pzb.pzbData[0][0].length);

			for (int j = 0; j < temp_pzb.pzbData.length; j++) {
				for (int k = 0; k < temp_pzb.pzbData[j].length; k++) {
					for (int l = 0; l < temp_pzb.pzbData[j][k].length; l++) {
						// Each value's key is the prefix plus the entry, round, slot and field
						// indices. Entry 0, round 1, slot 2, field 3 gives the prefix followed by
						// "0123".
						PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).append(k).append(l)
								.toString(), temp_pzb.pzbData[j][k][l]);
					}
				}
			}
		}
	}

	/**
	 * Rebuilt entries are appended to the existing vec_pzb rather than replacing it. Calling this
	 * on a vector that already holds entries therefore adds the schedule a second time.
	 */
	public static void loadSport() {

		Sport_Data.Run_Day = PrefsStore.getInt(StringDecoder.decode(""), Sport_Data.Run_Day);
		int temp_vec_size = PrefsStore.getInt(StringDecoder.decode(""), 0);

		for (int i = 0; i < temp_vec_size; i++) {
			Vector<PaiZhenBiao> temp_vec = Sport_Data.vec_pzb;

			int _month = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), 0);
			int _day = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(), 0);
			int roundCount = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).toString(),
					0);
			// If the round count is missing, it reads as 0. The entry is then built with an empty
			// data array.
			int[] slotCounts = new int[roundCount];

			for (int j = 0; j < slotCounts.length; j++) {
				slotCounts[j] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j)
						.toString(), 0);
			}

			int fieldCount = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i)
					.toString(), 0);
			short[][][] _pzbData = new short[roundCount][][];

			for (int j = 0; j < _pzbData.length; j++) {
				// Each round is allocated from its saved slot count and the shared width. For
				// example, 3 slots with a width of 4 give a 3 by 4 array of shorts.
				_pzbData[j] = new short[slotCounts[j]][fieldCount];

				for (int k = 0; k < _pzbData[j].length; k++) {
					for (int l = 0; l < _pzbData[j][k].length; l++) {
						// A missing value reads as -1, and each stored int is narrowed to a short.
						_pzbData[j][k][l] = (short) PrefsStore.getInt(
								new StringBuilder(StringDecoder.decode("")).append(i).append(j).append(k).append(l).toString(), -1);
					}
				}
			}

			temp_vec.addElement(new PaiZhenBiao(_month, _day, _pzbData));
		}
	}

	private static void saveRenWu() {
		for (int i = 0; i < RenWu_Data.renWu_Index.length; i++) {
			for (int j = 0; j < RenWu_Data.renWu_Index[i].length; j++) {
				PrefsStore.setInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j).toString(),
						RenWu_Data.renWu_Index[i][j]);
			}
		}
	}

	/**
	 * A missing task key reads as 0, overwriting the value in memory.
	 */
	public static void loadRenWu() {
		for (int i = 0; i < RenWu_Data.renWu_Index.length; i++) {
			for (int j = 0; j < RenWu_Data.renWu_Index[i].length; j++) {
				RenWu_Data.renWu_Index[i][j] = PrefsStore.getInt(new StringBuilder(StringDecoder.decode("")).append(i).append(j)
						.toString(), 0);
			}
		}
	}

	public static void load() {
		loadShop();
		loadPlayer();
		loadZanZhuShang();
		loadChengJiu();
		loadSport();
		loadRenWu();
	}

	/**
	 * Empties the whole preferences store, including keys this class never wrote, and flushes it
	 * immediately.
	 */
	public static void clearSavedData() {
		PrefsStore.clear();
	}
}
