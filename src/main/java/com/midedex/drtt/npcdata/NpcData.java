/*
 * Holds static lookup tables for NPCs: integer constants for sex, country, skin, head and clothes
 * ids, a name list, a per-NPC attribute table and a grid of player ids. Every field is public and
 * static, so all readers share the same arrays, and setPlayerClothes is the only code here that
 * changes them. The names are stored encoded and decoded once, when the class is first
 * initialized.
 */
package com.midedex.drtt.npcdata;

import com.zalrabex.codec.StringDecoder;

public class NpcData {

	/* 种类 */

	public static final int SEX_MAN = 0;
	public static final int SEX_MOMAN = 1;

	/* 阵营 */

	public static final int Country_ID0 = 0;
	/**
	 * Country ids run 0 to 15, the same range as column 4 of npcExternal; row 7, for example,
	 * holds 13.
	 */
	public static final int Country_ID1 = 1;
	public static final int Country_ID2 = 2;
	public static final int Country_ID3 = 3;
	public static final int Country_ID4 = 4;
	public static final int Country_ID5 = 5;
	public static final int Country_ID6 = 6;
	public static final int Country_ID7 = 7;
	public static final int Country_ID8 = 8;
	public static final int Country_ID9 = 9;
	public static final int Country_ID10 = 10;
	public static final int Country_ID11 = 11;
	public static final int Country_ID12 = 12;
	public static final int Country_ID13 = 13;
	public static final int Country_ID14 = 14;
	public static final int Country_ID15 = 15;

	/* 皮肤 */

	public static final int SKIN_WHITE = 0;
	/**
	 * Skin and head ids both run 0 to 2, matching the ranges of columns 1 and 2 of npcExternal.
	 */
	public static final int SKIN_YELLOW = 1;
	public static final int SKIN_BLACK = 2;

	/* 头像 */

	public static final int HEAD_ID0 = 0;
	public static final int HEAD_ID1 = 1;
	public static final int HEAD_ID2 = 2;

	/* 服装 */

	public static final int CLOTHES_ID0 = 0;
	public static final int CLOTHES_ID1 = 1;
	public static final int CLOTHES_ID2 = 2;
	public static final int CLOTHES_ID3 = 3;
	public static final int CLOTHES_ID4 = 4;
	public static final int CLOTHES_ID5 = 5;

	/**
	 * Has 41 entries, the same count as the rows of npcExternal, so one index can address both
	 * arrays.
	 */
	public static String[] npcName = {
			StringDecoder.decode("gObNg9zD"),
			StringDecoder
					.decode("jsv6gsjPU4OamoDh3YP67Q=="),
			StringDecoder.decode("jvrGj+H0lvSQ3tPzgcLZ"),
			StringDecoder.decode("gt/Mge3GlNGM39jYgsXc"),
			StringDecoder.decode("jvvljtP1lte93vv/gfXX"),
			StringDecoder.decode("jsXhg8/ElvaO3cHG"),
			StringDecoder.decode("gNPhg9Helu2v3dnfgdbm"),
			StringDecoder.decode("gPzUg+nYltOm3df8jcfN"),
			StringDecoder
					.decode("gu3IgsrOldOD3sfUgtXXk+XE"),
			StringDecoder.decode("gt/MgfDblsq03eHtgvDd"),
			StringDecoder.decode("gcn1g8XBlOWx3e/BgNzo"),
			StringDecoder
					.decode("gOnPgdfrm9+T3df8gevlkM3c"),
			StringDecoder
					.decode("gsbjg9zslOWh3vrrgN/5nM3y"),
			StringDecoder.decode("gtfPgOzflcaM3svJjeX8"),
			StringDecoder
					.decode("gNPQgf34m+KU3df8g+jp"),
			StringDecoder.decode("gfXkgPv+lfaa3eLj"),
			StringDecoder
					.decode("gtfPjvrMm9yF3v/7gcj7kNv3"),
			StringDecoder.decode("gszDg8rolfak3v/7"),
			StringDecoder
					.decode("gv7kgdX+m+Wk3dfMjeH+"),
			StringDecoder
					.decode("gsb9gOTalPCU3NvHgeP5"),
			StringDecoder
					.decode("gNLGgOX+msik0f/XgvDLksfJ"),
			StringDecoder
					.decode("gu/LgOX+l9eF3/TOgdbm"),
			StringDecoder
					.decode("jvDbg8Lhlua73vHHgevTnfHE"),
			StringDecoder.decode("g9D4j9H7lfak3e/y"),
			StringDecoder
					.decode("gdj1g/fAlu6h3vn/gsn/"),
			StringDecoder.decode("gszDjvL0m/Kk39zcgcP1"),
			StringDecoder
					.decode("gszygOrql9GQ3vv/jeTRk+73"),
			StringDecoder.decode("jtP1g9zXlOOb3N/VgN7v"),
			StringDecoder
					.decode("ju/1gsr8m+i83vrmgtbKkP78"),
			StringDecoder
					.decode("guTzgOz0lO2g0eb7gsXc"),
			StringDecoder
					.decode("g9D4gMfClfak3sLI"),
			StringDecoder
					.decode("gu7Ug9fGlNSL39r/gvDdnf3i"),
			StringDecoder
					.decode("j+XHjvL1lOWx3dnfgv3Ok+XE"),
			StringDecoder.decode("gszDj87Olsa+0Pf1gu37"),
			StringDecoder
					.decode("gvTij+bRltOp3uzhg/XU"),
			StringDecoder
					.decode("gs3XgMP8lsa639zcgN7PkNv3"),
			StringDecoder.decode("gf7zgfvulsiB39r/jNnY"),
			StringDecoder
					.decode("gs3Xgs7alOOf0OnDgcDckP7K"),
			StringDecoder
					.decode("gOvJgPHwlcq73e/vgvDd"),
			StringDecoder.decode("g9Dtg/38leO13dvSgdbO"),
			StringDecoder.decode("gtjrgfz+lsa63c/pgd37") };

	/**
	 * Each row has five columns: column 0 spans 0 to 1 like the sex constants, columns 1 and 2
	 * span 0 to 2, column 3 spans 0 to 5 like the clothes ids, and column 4 spans 0 to 15. The
	 * trailing comma after the last row adds no row.
	 */
	public static int npcExternal[][] = {
			{ 0, 0, 0, 0, 0 },
			{ 0, 1, 1, 0, 0 },
			{ 0, 0, 0, 1, 2 },
			{ 0, 2, 0, 2, 1 },
			{ 0, 0, 1, 3, 4 },
			{ 1, 0, 0, 4, 5 },
			{ 0, 2, 2, 5, 3 },
			{ 1, 0, 1, 4, 13 },
			{ 1, 0, 2, 3, 9 },
			{ 0, 2, 1, 2, 10 },
			{ 1, 2, 0, 1, 11 },
			{ 0, 1, 2, 0, 12 },
			{ 0, 1, 0, 1, 8 },
			{ 0, 1, 1, 2, 6 },
			{ 1, 0, 2, 3, 14 },
			{ 0, 0, 0, 4, 7 },
			{ 1, 1, 1, 5, 15 },
			{ 0, 1, 0, 0, 0 },
			{ 1, 0, 0, 1, 2 },
			{ 0, 0, 2, 2, 1 },
			{ 1, 0, 1, 3, 4 },
			{ 0, 2, 1, 4, 5 },
			{ 0, 0, 2, 5, 3 },
			{ 0, 2, 1, 4, 10 },
			{ 0, 0, 1, 3, 1 },
			{ 0, 2, 0, 2, 10 },
			{ 1, 2, 2, 1, 11 },
			{ 1, 1, 0, 0, 12 },
			{ 0, 1, 2, 0, 8 },
			{ 0, 0, 1, 2, 7 },
			{ 0, 1, 1, 3, 1 },
			{ 1, 1, 2, 4, 7 },
			{ 0, 2, 0, 5, 15 },
			{ 1, 1, 1, 4, 6 },
			{ 0, 0, 2, 3, 2 },
			{ 1, 0, 0, 2, 5 },
			{ 0, 1, 2, 1, 4 },
			{ 1, 0, 0, 0, 3 },
			{ 1, 2, 1, 1, 11 },
			{ 0, 0, 1, 2, 1 },
			{ 0, 0, 2, 3, 3 },

	};

	/**
	 * Eight rows of five consecutive ids, so row r, column c holds r * 5 + c + 1; row 2, column 3
	 * gives 14. Ids 1 to 40 cover every npcName index except 0.
	 */
	public static int PlayerID_LV[][] = { { 1, 2, 3, 4, 5 },
			{ 6, 7, 8, 9, 10 }, { 11, 12, 13, 14, 15 },
			{ 16, 17, 18, 19, 20 },
			{ 21, 22, 23, 24, 25 },
			{ 26, 27, 28, 29, 30 },
			{ 31, 32, 33, 34, 35 }, { 36, 37, 38, 39, 40 } };

	/**
	 * Overwrites column 3 of row 0 in the shared table, so every later reader of npcExternal sees
	 * the new value; the id is stored without a range check.
	 */
	static public void setPlayerClothes(int id) {
		npcExternal[0][3] = id;
		return;
	};
}
