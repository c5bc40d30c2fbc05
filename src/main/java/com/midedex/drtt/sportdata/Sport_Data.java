package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.math.MathUtils;
import com.midedex.drtt.npcdata.NpcData;

import java.util.Arrays;
import java.util.Vector;

public class Sport_Data {
	public static final int SPORT_ID_0 = 0;
	public static final int SPORT_ID_1 = 1;
	public static final int SPORT_ID_2 = 2;
	public static final int SPORT_ID_3 = 3;
	public static final int SPORT_ID_4 = 4;
	public static final int SPORT_ID_5 = 5;
	public static final int SPORT_ID_6 = 6;

	public static Vector<PaiZhenBiao> vec_pzb = new Vector<PaiZhenBiao>();
	public static int Run_Day = 57;

	// sport_Data [0]:类型,[1]:道具,[2]:人数,[5-7]:各名次奖励,[8-15]:各等级选手人数
	public static final int sport_Data[][] = {
			{ 0, 1, 2, 1, 1, 500, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 2, 2, 1, 1, 500, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 3, 2, 1, 1, 500, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 4, 2, 1, 1, 500, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 5, 2, 1, 1, 500, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 6, 2, 1, 1, 500, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0 },
			{ 0, 7, 2, 1, 1, 500, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0 },

			{ 1, 1, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 2, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 3, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 4, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 5, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 6, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },
			{ 1, 7, 4, 2, 2, 800, 400, 0, 2, 1, 1, 0, 0, 0, 0, 0 },

			{ 2, 1, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 2, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 3, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 4, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 5, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 6, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 2, 7, 6, 3, 3, 1500, 800, 200, 1, 1, 1, 1, 1, 1, 0, 0 },

			{ 3, 11, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 22, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 33, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 44, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 55, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 66, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },
			{ 3, 77, 8, 1, 4, 2000, 0, 0, 2, 1, 1, 1, 1, 1, 1, 0 },

			{ 4, 11, 16, 2, 5, 3000, 1200, 0, 5, 2, 2, 2, 1, 2, 1, 1 },
			{ 4, 33, 16, 2, 5, 3000, 1200, 0, 5, 2, 2, 2, 1, 2, 1, 1 },
			{ 4, 44, 16, 2, 5, 3000, 1200, 0, 5, 2, 2, 2, 1, 2, 1, 1 },
			{ 4, 66, 16, 2, 5, 3000, 1200, 0, 5, 2, 2, 2, 1, 2, 1, 1 },

			{ 5, 111, 24, 3, 6, 4500, 2000, 1000, 5, 3, 3, 3, 3, 3, 2, 2 },
			{ 5, 333, 24, 3, 6, 4500, 2000, 1000, 5, 3, 3, 3, 3, 3, 2, 2 },
			{ 5, 666, 24, 3, 6, 4500, 2000, 1000, 5, 3, 3, 3, 3, 3, 2, 2 },

			{ 3, 13, 8, 1, 7, 5500, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 3, 46, 8, 1, 7, 5500, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 3, 27, 8, 1, 7, 5500, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1 },

			{ 4, 17, 16, 2, 8, 6400, 3000, 0, 1, 2, 3, 2, 2, 2, 2, 2 },
			{ 4, 25, 16, 2, 8, 6400, 3000, 0, 1, 2, 3, 2, 2, 2, 2, 2 },
			{ 4, 36, 16, 2, 8, 6400, 3000, 0, 1, 2, 3, 2, 2, 2, 2, 2 },

			{ 5, 357, 24, 3, 9, 8000, 4000, 2000, 3, 2, 3, 4, 3, 3, 3, 3 },
			{ 5, 146, 24, 3, 9, 8000, 4000, 2000, 3, 2, 3, 4, 3, 3, 3, 3 },
			{ 5, 123, 24, 3, 9, 8000, 4000, 2000, 3, 2, 3, 4, 3, 3, 3, 3 },

			{ 6, 1111, 40, 3, 10, 9000, 6000, 3000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 3333, 40, 3, 10, 9000, 6000, 3000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 4444, 40, 3, 10, 9000, 6000, 3000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 6666, 40, 3, 10, 9000, 6000, 3000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 7777, 40, 3, 10, 9000, 6000, 3000, 5, 5, 5, 5, 5, 5, 5, 5 },

			{ 6, 1423, 40, 3, 11, 10000, 7000, 4000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 1567, 40, 3, 11, 10000, 7000, 4000, 5, 5, 5, 5, 5, 5, 5, 5 },
			{ 6, 3461, 40, 3, 11, 10000, 7000, 4000, 5, 5, 5, 5, 5, 5, 5, 5 }, };

	// 竞技场名称
	public static final String sport_name[] = { 
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode("") };

	public static void initSportData() {
		Run_Day = 57;
	}

	// 按战力从大到小排序，取前 max 名
	private static short[][] getID_Max(short winners[][], int max) {
		if (winners == null)
			return null;
		short winnerList[][] = new short[max][];
		short[][] winner = new short[winners.length][4];
		for (int i = 0; i < winner.length; i++)
			System.arraycopy(winners[i], 0, winner[i], 0, 4);
		for (int i = 0; i < winner.length; i++) {
			for (int j = 0; j < winner.length - 1; j++) {
				int pw1 = player_Data.getPlayer_POWER(winner[j][1]);
				int pw2 = player_Data.getPlayer_POWER(winner[j + 1][1]);
				if (pw2 > pw1) {
					short[] w = Arrays.copyOf(winner[j], winner[j].length);
					winner[j] = Arrays
							.copyOf(winner[j + 1], winner[j + 1].length);
					winner[j + 1] = w;
				}
			}
		}

		for (int i = 0; i < max; i++)
			winnerList[i] = new short[] { (short) (i + 1), winner[i][1] };

		return winnerList;
	}

	// 获取指定日期的排阵表
	public static short[][][] getMonthSport_PZB(int month, int day) {
		short[][][] pzb = null;
		for (int i = 0; i < vec_pzb.size(); i++) {
			PaiZhenBiao pb = vec_pzb.elementAt(i);
			if (pb.month == month && pb.day == day) {
				pzb = pb.pzbData;
				break;
			}
		}

		if (pzb != null)
			System.out.println(StringDecoder.decode("")
					+ month + StringDecoder.decode("") + day);
		else
			System.out.println(StringDecoder.decode("")
					+ month + StringDecoder.decode("") + day);

		return pzb;
	}

	// 按战力重新排定前 max 名的名次
	public static void getNewWinnerList(final short[][] winner, int max) {
		for (int i = 0; i < winner.length; i++)
			winner[i][0] = 4;
		boolean change = false;
		for (int i = 0; i < winner.length; i++)
			if (winner[i][1] == 0) {
				change = true;
				break;
			}

		if (change) {
			short winnerList[] = getWinnerList();
			for (int j = 0; j < max; j++)
				for (int i = 0; i < winner.length; i++)
					if (winner[i][1] == winnerList[j]) {
						winner[i][0] = (short) (j + 1);
						break;
					}
		} else {
			// 从大到小排列
			short winnerList[][] = getID_Max(winner, max);
			for (int j = 0; j < max; j++)
				for (int i = 0; i < winner.length; i++)
					if (winner[i][1] == winnerList[j][1]) {
						winner[i][0] = (short) (j + 1);
						break;
					}
		}
	}

	// 从数组中随机取出指定数量的元素
	public static int[] getNum(int max, int num[]) {
		int[] pay = new int[max];
		Vector<Integer> vec = new Vector<Integer>();
		vec.removeAllElements();
		for (int i = 0; i < num.length; i++)
			vec.add(Integer.parseInt(num[i] + ""));
		for (int i = 0; i < max; i++) {
			int Index = MathUtils.random(vec.size() - 1);
			pay[i] = vec.elementAt(Index);
			vec.remove(Index);
		}
		return pay;
	}

	// 获取指定的排阵表
	public static short[][][] getPZB_Data(int sport, final int playerID[]) {
		short[][][] pzb = new short[Table_Num[sport].length][][];

		for (int i = 0; i < Table_Num[sport].length; i++) {
			pzb[i] = new short[Table_Num[sport][i].length][];
			for (int j = 0; j < Table_Num[sport][i].length; j++)
				pzb[i][j] = Arrays.copyOf(Table_Num[sport][i][j],
						Table_Num[sport][i][j].length);
		}

		for (int i = 0; i < playerID.length; i++) {
			pzb[0][i][0] = 0;
			pzb[0][i][1] = (short) playerID[i];
		}

		return pzb;
	}

	// 计算排阵表中指定轮次每组的名次
	public void setPaiHang(short pzb[][][], byte[][] data, int index) {
		Vector<short[]> vec = new Vector<short[]>();

		int max = pzb[index].length / data[index][0];
		byte need = data[index][0], len = data[index][1];
		for (int i = 0; i < max; i++) {
			short[][] ppzb = new short[need][];
			for (int m = 0; m < need; m++)
				ppzb[m] = Arrays.copyOf(pzb[index][i * need + m],
						pzb[index][i].length);
			getNewWinnerList(ppzb, len);

			for (int m = 0; m < need; m++)
				pzb[index][i * need + m] = ppzb[m];
		}

		for (int m = 0; m < pzb[index].length; m++)
			if (pzb[index][m][0] > 0)
				vec.add(pzb[index][m]);
	}

	// 设置指定比赛的排阵表
	public static void setChangeSport_PZB(int month, int day,
			short[][][] pzbData) {
		for (int i = 0; i < vec_pzb.size(); i++) {
			PaiZhenBiao pb = vec_pzb.elementAt(i);
			if (pb.month == month && pb.day == day) {
				pb.pzbData = pzbData;
				vec_pzb.setElementAt(pb, i);
				break;
			}
		}
	}

	// 生成本月所有比赛的排阵表
	public static void setMonthSport_PZB(int month) {
		vec_pzb.removeAllElements();

		for (int day = 0; day < 30; day++) {
			if (sport_YearDate[month * 30 + day][2] >= 0) {
				int sport = sport_Data[sport_YearDate[month * 30 + day][2]][0];
				int playerID[] = getSportPlayers(sport_YearDate[month * 30
						+ day][2]);
				short[][][] pzbData = getPZB_Data(sport, playerID);
				vec_pzb.addElement(new PaiZhenBiao(month, day, pzbData));
			}
		}
	}

	// 获取指定比赛的所有道具
	public static int[] getSportAllItem(int sport) {
		String str = sport_Data[sport][1] + "";
		int item[] = new int[str.length()];
		for (int i = 0; i < item.length; i++)
			item[i] = Integer.parseInt(str.charAt(i) + "");
		return item;
	}

	// 返回指定比赛的奖励 金币
	public static int getSportID_Money(int id, int index) {
		return sport_Data[id][5 + index];
	}

	// 获取指定比赛的参赛选手（随机抽取）
	public static int[] getSportPlayers(int id) {
		int player[] = new int[sport_Data[id][2]];
		for (int i = 0; i < player.length; i++)
			player[i] = -1;

		int num[] = new int[8]; // 每个等级抽取的人数
		num[0] = sport_Data[id][8];
		num[1] = sport_Data[id][9];
		num[2] = sport_Data[id][10];
		num[3] = sport_Data[id][11];
		num[4] = sport_Data[id][12];
		num[5] = sport_Data[id][13];
		num[6] = sport_Data[id][14];
		num[7] = sport_Data[id][15];

		int war = 0;
		for (int i = 0; i < 8; i++) {
			if (num[i] != 0) {
				int pid[] = getNum(num[i], NpcData.PlayerID_LV[i]);
				for (int k = 0; k < pid.length; k++) {
					player[war] = pid[k];
					war++;
				}
			}
		}

		// 打乱顺序
		int random[] = getNum(player.length, player);
		// 随机腾出一个空位，置为 0
		int nul = MathUtils.random(random.length - 1);
		random[nul] = 0;

		return random;
	}

	private static short[] getWinnerList() {
		return null;
	}

	public static final int start_Year = 2020;

	// 竞技场排位表 日期
	public final static short[][] sport_YearDate = {
		// 1月
			{ 1, 1, -2, }, // 1
			{ 1, 2, -1, }, // 2
			{ 1, 3, -1, }, // 3
			{ 1, 4, 36 }, // 4
			{ 1, 5, -1, }, // 5
			{ 1, 6, -1, }, // 6
			{ 1, 7, -1, }, // 7
			{ 1, 8, -1, }, // 8
			{ 1, 9, -1, }, // 9
			{ 1, 10, -1, }, // 10
			{ 1, 11, -1, }, // 11
			{ 1, 12, -1, }, // 12
			{ 1, 13, -1, }, // 13
			{ 1, 14, -1, }, // 14
			{ 1, 15, 45 }, // 15
			{ 1, 16, -1, }, // 16
			{ 1, 17, -1, }, // 17
			{ 1, 18, -1, }, // 18
			{ 1, 19, -1, }, // 19
			{ 1, 20, -1, }, // 20

			{ 1, 21, 31 }, // 21
			{ 1, 22, -1, }, // 22
			{ 1, 23, -1, }, // 23
			{ 1, 24, -1, }, // 24
			{ 1, 25, -1, }, // 25
			{ 1, 26, 46 }, // 26
			{ 1, 27, -1, }, // 27
			{ 1, 28, -1, }, // 28
			{ 1, 29, -1, }, // 29
			{ 1, 30, -1, }, // 30

			// 2月
			{ 2, 1, -2, }, // 1
			{ 2, 2, -1, }, // 2
			{ 2, 3, -1, }, // 3
			{ 2, 4, -1, }, // 4
			{ 2, 5, -1, }, // 5
			{ 2, 6, 38 }, // 6
			{ 2, 7, -1, }, // 7
			{ 2, 8, -1, }, // 8
			{ 2, 9, -1, }, // 9
			{ 2, 10, -1, }, // 10
			{ 2, 11, -1, }, // 11
			{ 2, 12, -1, }, // 12
			{ 2, 13, -1, }, // 13
			{ 2, 14, -1, }, // 14
			{ 2, 15, 48 }, // 15
			{ 2, 16, -1, }, // 16
			{ 2, 17, -1, }, // 17
			{ 2, 18, -1, }, // 18
			{ 2, 19, -1, }, // 19
			{ 2, 20, -1, }, // 20
			{ 2, 21, -1, }, // 21
			{ 2, 22, -1, }, // 22

			{ 2, 23, 42 }, // 23
			{ 2, 24, -1, }, // 24

			{ 2, 25, 40 }, // 25
			{ 2, 26, -1, }, // 26
			{ 2, 27, -1, }, // 27
			{ 2, 28, -1, }, // 28
			{ 2, 29, 0, }, // 29
			{ 2, 30, -1, }, // 30

			// 3月
			{ 3, 1, -2, }, // 1
			{ 3, 2, -1, }, // 2
			{ 3, 3, -1, }, // 3
			{ 3, 4, -1, }, // 4
			{ 3, 5, -1, }, // 5
			{ 3, 6, -3, }, // 6
			{ 3, 7, -1, }, // 7
			{ 3, 8, 1, }, // 8
			{ 3, 9, -1, }, // 9
			{ 3, 10, -1, }, // 10
			{ 3, 11, 9, }, // 11
			{ 3, 12, -1, }, // 12
			{ 3, 13, -1, }, // 13
			{ 3, 14, -1, }, // 14
			{ 3, 15, -1, }, // 15
			{ 3, 16, -1, }, // 16
			{ 3, 17, 14, }, // 17
			{ 3, 18, -1, }, // 18
			{ 3, 19, -1, }, // 19
			{ 3, 20, -1, }, // 20
			{ 3, 21, -1, }, // 21
			{ 3, 22, -1, }, // 22
			{ 3, 23, -1, }, // 23
			{ 3, 24, -1, }, // 24
			{ 3, 25, -1, }, // 25
			{ 3, 26, 3, }, // 26
			{ 3, 27, -1, }, // 27
			{ 3, 28, -1, }, // 28
			{ 3, 29, -1, }, // 29
			{ 3, 30, -1, }, // 30

			// 4月
			{ 4, 1, -2, }, // 1
			{ 4, 2, -1, }, // 2
			{ 4, 3, 12, }, // 3
			{ 4, 4, -1, }, // 4
			{ 4, 5, -1, }, // 5
			{ 4, 6, -1, }, // 6
			{ 4, 7, -1, }, // 7
			{ 4, 8, -1, }, // 8
			{ 4, 9, -1, }, // 9
			{ 4, 10, -1, }, // 10
			{ 4, 11, -1, }, // 11
			{ 4, 12, 18, }, // 12
			{ 4, 13, -1, }, // 13
			{ 4, 14, -1, }, // 14
			{ 4, 15, -1, }, // 15
			{ 4, 16, 29, }, // 16
			{ 4, 17, -1, }, // 17
			{ 4, 18, -1, }, // 18
			{ 4, 19, -1, }, // 19
			{ 4, 20, 6, }, // 20
			{ 4, 21, -1, }, // 21
			{ 4, 22, -1, }, // 22
			{ 4, 23, -1, }, // 23
			{ 4, 24, -1, }, // 24
			{ 4, 25, 8, }, // 25
			{ 4, 26, -1, }, // 26
			{ 4, 27, -1, }, // 27
			{ 4, 28, -1, }, // 28
			{ 4, 29, -1, }, // 29
			{ 4, 30, -1, }, // 30

			// 5月
			{ 5, 1, -2, }, // 1
			{ 5, 2, -1, }, // 2
			{ 5, 3, -1, }, // 3
			{ 5, 4, -1, }, // 4
			{ 5, 5, -1, }, // 5
			{ 5, 6, -1, }, // 6
			{ 5, 7, 16, }, // 7
			{ 5, 8, -1, }, // 8
			{ 5, 9, -1, }, // 9
			{ 5, 10, -1, }, // 10
			{ 5, 11, -1, }, // 11
			{ 5, 12, -1, }, // 12
			{ 5, 13, -1, }, // 13
			{ 5, 14, -1, }, // 14
			{ 5, 15, 17, }, // 15
			{ 5, 16, -1, }, // 16
			{ 5, 17, -1, }, // 17
			{ 5, 18, -1, }, // 18
			{ 5, 19, -1, }, // 19
			{ 5, 20, -1, }, // 20
			{ 5, 21, -1, }, // 21
			{ 5, 22, -1, }, // 22
			{ 5, 23, 26, }, // 23
			{ 5, 24, -1, }, // 24
			{ 5, 25, -1, }, // 25
			{ 5, 26, -1, }, // 26
			{ 5, 27, -1, }, // 27
			{ 5, 28, 37, }, // 28
			{ 5, 29, -1, }, // 29
			{ 5, 30, -1, }, // 30

			// 6月
			{ 6, 1, -2, }, // 1
			{ 6, 2, -1, }, // 2
			{ 6, 3, -1, }, // 3
			{ 6, 4, -1, }, // 4
			{ 6, 5, 44, }, // 5
			{ 6, 6, -1, }, // 6
			{ 6, 7, -1, }, // 7
			{ 6, 8, -1, }, // 8
			{ 6, 9, -1, }, // 9
			{ 6, 10, -1, }, // 10
			{ 6, 11, -1, }, // 11
			{ 6, 12, -1, }, // 12
			{ 6, 13, -1, }, // 13
			{ 6, 14, 11, }, // 14
			{ 6, 15, -1, }, // 15
			{ 6, 16, -1, }, // 16
			{ 6, 17, -1, }, // 17
			{ 6, 18, -1, }, // 18
			{ 6, 19, -1, }, // 19
			{ 6, 20, -1, }, // 20
			{ 6, 21, -1, }, // 21
			{ 6, 22, 22, }, // 22
			{ 6, 23, -1, }, // 23
			{ 6, 24, -1, }, // 24
			{ 6, 25, -1, }, // 25
			{ 6, 26, -1, }, // 26
			{ 6, 27, 5, }, // 27
			{ 6, 28, -1, }, // 28
			{ 6, 29, -1, }, // 29
			{ 6, 30, -1, }, // 30

			// 7月
			{ 7, 1, -2, }, // 1
			{ 7, 2, 33, }, // 2
			{ 7, 3, -1, }, // 3
			{ 7, 4, -1, }, // 4
			{ 7, 5, -1, }, // 5
			{ 7, 6, -1, }, // 6
			{ 7, 7, -1, }, // 7
			{ 7, 8, -1, }, // 8
			{ 7, 9, -1, }, // 9
			{ 7, 10, -1, }, // 10
			{ 7, 11, 32, }, // 11
			{ 7, 12, -1, }, // 12
			{ 7, 13, -1, }, // 13
			{ 7, 14, -1, }, // 14
			{ 7, 15, -1, }, // 15
			{ 7, 16, -1, }, // 16
			{ 7, 17, -1, }, // 17
			{ 7, 18, -1, }, // 18
			{ 7, 19, 51, }, // 19
			{ 7, 20, -1, }, // 20
			{ 7, 21, -1, }, // 21
			{ 7, 22, -1, }, // 22
			{ 7, 23, -1, }, // 23
			{ 7, 24, 41, }, // 24
			{ 7, 25, -1, }, // 25
			{ 7, 26, -1, }, // 26
			{ 7, 27, -1, }, // 27
			{ 7, 28, -1, }, // 28
			{ 7, 29, -1, }, // 29
			{ 7, 30, -1, }, // 30

			// 8月
			{ 8, 1, -2, }, // 1
			{ 8, 2, -1, }, // 2
			{ 8, 3, -1, }, // 3
			{ 8, 4, -1, }, // 4
			{ 8, 5, 23, }, // 5
			{ 8, 6, -1, }, // 6
			{ 8, 7, -1, }, // 7
			{ 8, 8, -1, }, // 8
			{ 8, 9, 30, }, // 9
			{ 8, 10, -1, }, // 10
			{ 8, 11, -1, }, // 11
			{ 8, 12, -1, }, // 12
			{ 8, 13, -1, }, // 13
			{ 8, 14, -1, }, // 14
			{ 8, 15, -1, }, // 15
			{ 8, 16, -1, }, // 16
			{ 8, 17, -1, }, // 17
			{ 8, 18, -1, }, // 18
			{ 8, 19, 7, }, // 19
			{ 8, 20, -1, }, // 20
			{ 8, 21, -1, }, // 21
			{ 8, 22, -1, }, // 22
			{ 8, 23, -1, }, // 23
			{ 8, 24, 13, }, // 24
			{ 8, 25, -1, }, // 25
			{ 8, 26, -1, }, // 26
			{ 8, 27, -1, }, // 27
			{ 8, 28, 2, }, // 28
			{ 8, 29, -1, }, // 29
			{ 8, 30, -1, }, // 30

			// 9月
			{ 9, 1, -2, }, // 1
			{ 9, 2, -1, }, // 2
			{ 9, 3, -1, }, // 3
			{ 9, 4, 34, }, // 4
			{ 9, 5, -1, }, // 5
			{ 9, 6, -1, }, // 6
			{ 9, 7, -1, }, // 7
			{ 9, 8, -1, }, // 8
			{ 9, 9, -1, }, // 9
			{ 9, 10, -1, }, // 10
			{ 9, 11, -1, }, // 11
			{ 9, 12, -1, }, // 12
			{ 9, 13, 49, }, // 13
			{ 9, 14, -1, }, // 14
			{ 9, 15, -1, }, // 15
			{ 9, 16, -1, }, // 16
			{ 9, 17, -1, }, // 17
			{ 9, 18, -1, }, // 18
			{ 9, 19, 28, }, // 19
			{ 9, 20, -1, }, // 20
			{ 9, 21, -1, }, // 21
			{ 9, 22, -1, }, // 22
			{ 9, 23, -1, }, // 23
			{ 9, 24, -1, }, // 24
			{ 9, 25, -1, }, // 25
			{ 9, 26, -1, }, // 26
			{ 9, 27, -1, }, // 27
			{ 9, 28, 24, }, // 28
			{ 9, 29, -1, }, // 29
			{ 9, 30, -1, }, // 30

			// 10月
			{ 10, 1, -2, }, // 1
			{ 10, 2, -1, }, // 2
			{ 10, 3, -1, }, // 3
			{ 10, 4, -1, }, // 4
			{ 10, 5, -1, }, // 5
			{ 10, 6, -1, }, // 6
			{ 10, 7, 19, }, // 7
			{ 10, 8, -1, }, // 8
			{ 10, 9, -1, }, // 9
			{ 10, 10, -1, }, // 10
			{ 10, 11, -1, }, // 11
			{ 10, 12, -1, }, // 12
			{ 10, 13, -1, }, // 13
			{ 10, 14, -1, }, // 14
			{ 10, 15, 15, }, // 15
			{ 10, 16, -1, }, // 16
			{ 10, 17, -1, }, // 17
			{ 10, 18, -1, }, // 18
			{ 10, 19, 10, }, // 19
			{ 10, 20, -1, }, // 20
			{ 10, 21, -1, }, // 21
			{ 10, 22, -1, }, // 22
			{ 10, 23, -1, }, // 23
			{ 10, 24, -1, }, // 24
			{ 10, 25, -1, }, // 25
			{ 10, 26, -1, }, // 26
			{ 10, 27, 20, }, // 27
			{ 10, 28, -1, }, // 28
			{ 10, 29, -1, }, // 29
			{ 10, 30, 50, }, // 30

			// 11月
			{ 11, 1, -2, }, // 1
			{ 11, 2, -1, }, // 2
			{ 11, 3, -1, }, // 3
			{ 11, 4, -1, }, // 4
			{ 11, 5, -1, }, // 5
			{ 11, 6, -1, }, // 6
			{ 11, 7, -1, }, // 7
			{ 11, 8, -1, }, // 8
			{ 11, 9, -1, }, // 9
			{ 11, 10, 43, }, // 10
			{ 11, 11, -1, }, // 11
			{ 11, 12, -1, }, // 12
			{ 11, 13, -1, }, // 13
			{ 11, 14, -1, }, // 14
			{ 11, 15, -1, }, // 15
			{ 11, 16, -1, }, // 16
			{ 11, 17, -1, }, // 17
			{ 11, 18, -1, }, // 18
			{ 11, 19, 35, }, // 19
			{ 11, 20, -1, }, // 20
			{ 11, 21, -1, }, // 21
			{ 11, 22, -1, }, // 22
			{ 11, 23, -1, }, // 23
			{ 11, 24, -1, }, // 24
			{ 11, 25, 4, }, // 25
			{ 11, 26, -1, }, // 26
			{ 11, 27, -1, }, // 27
			{ 11, 28, -1, }, // 28
			{ 11, 29, -1, }, // 29
			{ 11, 30, 21, }, // 30

			// 12月
			{ 12, 1, -2, }, // 1
			{ 12, 2, -1, }, // 2
			{ 12, 3, -1, }, // 3
			{ 12, 4, -1, }, // 4
			{ 12, 5, -1, }, // 5
			{ 12, 6, -1, }, // 6
			{ 12, 7, -1, }, // 7
			{ 12, 8, 25, }, // 8
			{ 12, 9, -1, }, // 9
			{ 12, 10, -1, }, // 10
			{ 12, 11, -1, }, // 11
			{ 12, 12, -1, }, // 12
			{ 12, 13, -1, }, // 13
			{ 12, 14, 27, }, // 14
			{ 12, 15, -1, }, // 15
			{ 12, 16, -1, }, // 16
			{ 12, 17, -1, }, // 17
			{ 12, 18, -1, }, // 18
			{ 12, 19, -1, }, // 19
			{ 12, 20, 39, }, // 20
			{ 12, 21, -1, }, // 21
			{ 12, 22, -1, }, // 22
			{ 12, 23, -1, }, // 23
			{ 12, 24, -1, }, // 24
			{ 12, 25, -1, }, // 25
			{ 12, 26, 47, }, // 26
			{ 12, 27, -1, }, // 27
			{ 12, 28, -1, }, // 28
			{ 12, 29, -1, }, // 29
			{ 12, 30, -1, }, // 30
	};

	public static int weekStart[] = { 2, 4, 6, 1, 3, 5, 0, 2, 4, 6, 1, 3 };
	public static String st_rules[] = {
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode("") };

	// 每种排阵类型各轮次的 {每组人数, 晋级人数}
	public static final byte[][][] tables_NumTo = {
			{ { 2, 1 } },
			{ { 4, 2 } },
			{ { 6, 3 } },
			{ { 2, 1 }, { 4, 1 } },
			{ { 4, 1 }, { 4, 2 } },
			{ { 6, 3 }, { 6, 3 }, { 6, 3 } },
			{ { 2, 1 }, { 5, 3 }, { 3, 1 }, { 4, 3 } }, };

	// 每种排阵类型各轮次的位置表 {名次, 选手ID, x, y}
	public static final short Table_Num[][][][] = {
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 46, 0 } },
					{ { -1, -1, 23, 50 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 46, 0 }, { -1, -1, 92, 0 }, { -1, -1, 138, 0 } },
					{ { -1, -1, 46, 50 }, { -1, -1, 92, 50 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 46, 0 }, { -1, -1, 92, 0 }, { -1, -1, 138, 0 }, { -1, -1, 184, 0 }, { -1, -1, 230, 0 } },
					{ { -1, -1, 69, 50 }, { -1, -1, 115, 50 }, { -1, -1, 161, 50 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 46, 0 }, { -1, -1, 92, 0 }, { -1, -1, 138, 0 }, { -1, -1, 184, 0 }, { -1, -1, 230, 0 }, { -1, -1, 276, 0 }, { -1, -1, 322, 0 } },
					{ { -1, -1, 23, 50 }, { -1, -1, 115, 50 }, { -1, -1, 207, 50 }, { -1, -1, 299, 50 } },
					{ { -1, -1, 161, 102 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 45, 0 }, { -1, -1, 90, 0 }, { -1, -1, 135, 0 }, { -1, -1, 180, 0 }, { -1, -1, 225, 0 }, { -1, -1, 270, 0 }, { -1, -1, 315, 0 },
							{ -1, -1, 0, 186 }, { -1, -1, 45, 186 }, { -1, -1, 90, 186 }, { -1, -1, 135, 186 }, { -1, -1, 180, 186 }, { -1, -1, 225, 186 }, { -1, -1, 270, 186 }, { -1, -1, 315, 186 } },
					{ { -1, -1, 67, 50 }, { -1, -1, 247, 50 }, { -1, -1, 67, 136 }, { -1, -1, 247, 136 } },
					{ { -1, -1, 127, 93 }, { -1, -1, 187, 93 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 45, 0 }, { -1, -1, 90, 0 }, { -1, -1, 135, 0 }, { -1, -1, 180, 0 }, { -1, -1, 225, 0 }, { -1, -1, 270, 0 }, { -1, -1, 315, 0 }, { -1, -1, 360, 0 }, { -1, -1, 405, 0 }, { -1, -1, 450, 0 }, { -1, -1, 495, 0 },
							{ -1, -1, 0, 306 }, { -1, -1, 45, 306 }, { -1, -1, 90, 306 }, { -1, -1, 135, 306 }, { -1, -1, 180, 306 }, { -1, -1, 225, 306 }, { -1, -1, 270, 306 }, { -1, -1, 315, 306 }, { -1, -1, 360, 306 }, { -1, -1, 405, 306 }, { -1, -1, 450, 306 }, { -1, -1, 495, 306 } },
					{ { -1, -1, 67, 50 }, { -1, -1, 112, 50 }, { -1, -1, 157, 50 }, { -1, -1, 337, 50 }, { -1, -1, 382, 50 }, { -1, -1, 427, 50 },
							{ -1, -1, 67, 256 }, { -1, -1, 112, 256 }, { -1, -1, 157, 256 }, { -1, -1, 337, 256 }, { -1, -1, 382, 256 }, { -1, -1, 427, 256 } },
					{ { -1, -1, 112, 100 }, { -1, -1, 247, 100 }, { -1, -1, 382, 100 }, { -1, -1, 112, 206 }, { -1, -1, 247, 206 }, { -1, -1, 382, 206 } },
					{ { -1, -1, 180, 153 }, { -1, -1, 247, 153 }, { -1, -1, 315, 153 } } },
			{
					{ { -1, -1, 0, 0 }, { -1, -1, 37, 0 }, { -1, -1, 74, 0 }, { -1, -1, 111, 0 }, { -1, -1, 148, 0 }, { -1, -1, 185, 0 }, { -1, -1, 222, 0 }, { -1, -1, 259, 0 }, { -1, -1, 296, 0 }, { -1, -1, 333, 0 },
							{ -1, -1, 370, 0 }, { -1, -1, 407, 0 }, { -1, -1, 444, 0 }, { -1, -1, 481, 0 }, { -1, -1, 518, 0 }, { -1, -1, 555, 0 }, { -1, -1, 592, 0 }, { -1, -1, 629, 0 }, { -1, -1, 666, 0 }, { -1, -1, 703, 0 },
							{ -1, -1, 0, 382 }, { -1, -1, 37, 382 }, { -1, -1, 74, 382 }, { -1, -1, 111, 382 }, { -1, -1, 148, 382 }, { -1, -1, 185, 382 }, { -1, -1, 222, 382 }, { -1, -1, 259, 382 }, { -1, -1, 296, 382 }, { -1, -1, 333, 382 },
							{ -1, -1, 370, 382 }, { -1, -1, 407, 382 }, { -1, -1, 444, 382 }, { -1, -1, 481, 382 }, { -1, -1, 518, 382 }, { -1, -1, 555, 382 }, { -1, -1, 592, 382 }, { -1, -1, 629, 382 }, { -1, -1, 666, 382 }, { -1, -1, 703, 382 } },
					{ { -1, -1, 18, 54 }, { -1, -1, 92, 54 }, { -1, -1, 166, 54 }, { -1, -1, 240, 54 }, { -1, -1, 314, 54 }, { -1, -1, 388, 54 }, { -1, -1, 462, 54 }, { -1, -1, 536, 54 }, { -1, -1, 610, 54 }, { -1, -1, 684, 54 },
							{ -1, -1, 18, 328 }, { -1, -1, 92, 328 }, { -1, -1, 166, 328 }, { -1, -1, 240, 328 }, { -1, -1, 314, 328 }, { -1, -1, 388, 328 }, { -1, -1, 462, 328 }, { -1, -1, 536, 328 }, { -1, -1, 610, 328 }, { -1, -1, 684, 328 } },
					{ { -1, -1, 92, 107 }, { -1, -1, 166, 107 }, { -1, -1, 240, 107 }, { -1, -1, 462, 107 }, { -1, -1, 536, 107 }, { -1, -1, 610, 107 },
							{ -1, -1, 92, 275 }, { -1, -1, 166, 275 }, { -1, -1, 240, 275 }, { -1, -1, 462, 275 }, { -1, -1, 536, 275 }, { -1, -1, 610, 275 } },
					{ { -1, -1, 166, 160 }, { -1, -1, 536, 160 }, { -1, -1, 166, 222 }, { -1, -1, 536, 222 } },
					{ { -1, -1, 277, 192 }, { -1, -1, 351, 192 }, { -1, -1, 425, 192 } } } };

}
