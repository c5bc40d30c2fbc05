/*
 * Loads the game's texture regions from several libGDX texture atlases and publishes them through
 * public static fields, so drawing code such as SDX_Group and SGD_GuanZhong reads them as
 * PublicRes.tx_*. All loading happens in the constructor, which must run before any of those
 * fields is read; until then they are null. Atlas file names and region names come from
 * StringDecoder.decode. Indexed sets are filled by loops that either append a number to a name or
 * use the atlas's indexed lookup. Building a second instance loads every atlas again and
 * overwrites every static field.
 */
package com.midedex.drtt.app;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PublicRes {
	/**
	 * The only region taken from the first atlas opened in the constructor; every field from
	 * tx_footL down to tx_playerShadow comes from footAtlas instead.
	 */
	public static TextureRegion tx_back;
	public static TextureRegion   tx_footL;
	public static TextureRegion   tx_footR;
	public static TextureRegion   tx_foot2;
	public static TextureRegion   tx_handL;
	public static TextureRegion   tx_handR;
	public static TextureRegion   tx_miss;
	public static TextureRegion   tx_cool;
	public static TextureRegion   tx_good;
	public static TextureRegion   tx_wrong;
	public static TextureRegion   tx_touch_Key_TM;
	public static TextureRegion   tx_touch_Key;
	public static TextureRegion   tx_touch_turn;
	public static TextureRegion   tx_touch_turn_bm;
	public static TextureRegion   tx_touch_turnK;
	public static TextureRegion   tx_touch_turnD0;
	public static TextureRegion   tx_touch_turnD1;
	public static TextureRegion   tx_touch_MoveUP;
	public static TextureRegion   tx_touch_MoveUP_bm;
	public static TextureRegion   tx_touch_MoveUPK;
	public static TextureRegion   tx_touch_MoveUP_D0;
	public static TextureRegion   tx_touch_MoveUP_D1;
	public static TextureRegion   tx_touch_throw;
	public static TextureRegion   tx_javelin;
	public static TextureRegion   tx_javelin_player;
	public static TextureRegion   tx_javelin_2;
	public static TextureRegion   tx_javelin_angle;
	/**
	 * Two regions; SDX_Group picks one by a streak's style value, 0 or 1, so the array must cover
	 * both styles.
	 */
	public static TextureRegion[]    tx_sdx;
	public static TextureRegion[]    tx_sdx_XG;
	/**
	 * Drawn by SGD_GuanZhong at each of its active pool positions.
	 */
	public static TextureRegion   tx_sgd_guanZhong;
	public static TextureRegion   tx_sgd_sheXiangJi_1;
	public static TextureRegion   tx_sgd_sheXiangJi_2;
	public static TextureRegion[]   tx_javelin_Cp;
	public static TextureRegion[]   tx_javelin_XG;
	public static TextureRegion[]   tx_JumpShaKeng_XG;
	public static TextureRegion[]   tx_sportName;
	public static TextureRegion[]   tx_Time;
	public static TextureRegion   tx_jinDuK;
	public static TextureRegion   tx_jinDu;
	public static TextureRegion   tx_XuLiXiaoGuo;
	public static TextureRegion   tx_javelin_YingZi;
	public static TextureRegion   tx_score_L;
	public static TextureRegion   tx_score_M;
	public static TextureRegion   tx_score_R;
	public static TextureRegion   tx_QianQiu_powerK;
	public static TextureRegion   tx_QianQiu_powerJT;
	public static TextureRegion   tx_QianQiu_angleK;
	public static TextureRegion[]  tx_javelin_angle_OK;
	public static TextureRegion   tx_playerShadow;
	public static TextureRegion   tx_QianQiu_KengS;
	public static TextureRegion   tx_QianQiu_KengL;
	/*******UI*********/
	public static TextureRegion   tx_TiShiKuang;
	/**
	 * Sixteen regions from their own atlas, looked up by the plain index names 0 to 15.
	 */
	public static TextureRegion[]   tx_Banner;
	public static TextureRegion   tx_TiShi_Yes;
	public static TextureRegion   tx_TiShi_No;
	public static TextureRegion   tx_JoinK;
	public static TextureRegion   tx_Close;
	public static TextureRegion   tx_TalkK;
	/****教学******/
	public static TextureRegion tx_jiaoxueEff[];
	public static TextureRegion tx_JiaoXue_JianTou0;
	public static TextureRegion tx_JiaoXue_JianTou1;
	public static TextureRegion[]  tx_JX_handR;
	public static TextureRegion    tx_JX_hand_HuaDong;
	/**
	 * A 5 by 5 grid where the row selects one of five name prefixes and the column is the numeric
	 * suffix 0 to 4.
	 */
	public static TextureRegion[][] tx_zhuangtai;
	/**
	 * A 2 by 3 grid where the row number is appended to the name and the column is passed as the
	 * atlas index.
	 */
	public static TextureRegion[][] tx_star;
	public static TextureRegion[]  tx_sportNameK;
	public static TextureRegion[]  tx_sportNum;
	public static TextureRegion    tx_tanhao;
	public static TextureRegion[]  tx_JT_player;
	public static TextureRegion    tx_JT_RankL;
	public static TextureRegion    tx_JT_RankR;
	
	public static TextureRegion[]  tx_smokes;
	
	/**
	 * Created and loaded at the start of the constructor, before any atlas is opened.
	 */
	public static MyParticle particle;
	
	/**
	 * The only atlas stored in a field. The other atlases go through the constructor's reassigned
	 * local variable, while footAtlas is read again at the very end of the constructor, after
	 * eight further atlases have been opened.
	 */
	private TextureAtlas footAtlas;
	
	/**
	 * Every lookup uses TextureAtlas.findRegion, which returns null when no region of that name
	 * (and index) exists. A wrong name therefore leaves its field or slot null and only fails when
	 * that region is drawn.
	 */
	public PublicRes(){
		particle = new MyParticle();
		particle.load();
		TextureAtlas atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_back     = atlas.findRegion(StringDecoder.decode(""));
		
		footAtlas = new TextureAtlas(StringDecoder.decode(""));
		tx_footL = footAtlas.findRegion(StringDecoder.decode(""));
		tx_footR = footAtlas.findRegion(StringDecoder.decode(""));
		tx_foot2 = footAtlas.findRegion(StringDecoder.decode(""));
		tx_handL = footAtlas.findRegion(StringDecoder.decode(""));
		tx_handR = footAtlas.findRegion(StringDecoder.decode(""));
		tx_miss = footAtlas.findRegion(StringDecoder.decode(""));
		tx_cool = footAtlas.findRegion(StringDecoder.decode(""));
		tx_good = footAtlas.findRegion(StringDecoder.decode(""));
		tx_wrong = footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_Key_TM = footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_Key = footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_turn = footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_turn_bm = footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_turnK =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_turnD0 =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_turnD1 =     footAtlas.findRegion(StringDecoder.decode(""));
		
		tx_touch_MoveUP =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_MoveUP_bm =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_MoveUPK =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_MoveUP_D0 =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_touch_MoveUP_D1 =     footAtlas.findRegion(StringDecoder.decode(""));
		
		tx_touch_throw =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin =     footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin_player =  footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin_2 = footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin_angle = footAtlas.findRegion(StringDecoder.decode(""));
		
		tx_sdx = new TextureRegion[2];
		for(int i =0;i<tx_sdx.length;i++){
			// The decoded name plus suffix 0 or 1, matching the two style values SDX_Group stores.
			tx_sdx[i] = footAtlas.findRegion(StringDecoder.decode("")+i);
		}
		
		tx_sdx_XG = new TextureRegion[3];
		for(int i =0;i<tx_sdx_XG.length;i++){
			// Suffixes 0 to 2 for the three regions.
			tx_sdx_XG[i] = footAtlas.findRegion(StringDecoder.decode("")+i);
		}
		
		tx_sgd_guanZhong = footAtlas.findRegion(StringDecoder.decode(""));
		tx_sgd_sheXiangJi_1 = footAtlas.findRegion(StringDecoder.decode(""));
		tx_sgd_sheXiangJi_2 = footAtlas.findRegion(StringDecoder.decode(""));
		
		tx_javelin_Cp = new TextureRegion[6];
		for(int i =0;i<tx_javelin_Cp.length;i++){
			// Suffixes start at 1, so suffixes 1 to 6 fill indices 0 to 5.
			tx_javelin_Cp[i] = footAtlas.findRegion(StringDecoder.decode("")+(i+1));
		}
		
		tx_javelin_XG = new TextureRegion[4];
		for(int i =0;i<tx_javelin_XG.length;i++){
			// Uses findRegion(name, index), unlike the suffix loops above: all four regions share
			// one name and are told apart by atlas index 0 to 3.
			tx_javelin_XG[i] = footAtlas.findRegion(StringDecoder.decode(""),i);
		}
		
		// Same indexed lookup with indices 0 to 4; tx_sportName below uses indices 0 to 6 the same
		// way.
		tx_JumpShaKeng_XG = new TextureRegion[5];
		for(int i =0;i<tx_JumpShaKeng_XG.length;i++){
			tx_JumpShaKeng_XG[i] = footAtlas.findRegion(StringDecoder.decode(""),i);
		}
		tx_sportName = new TextureRegion[7];
		for(int i =0;i<tx_sportName.length;i++){
			tx_sportName[i] = footAtlas.findRegion(StringDecoder.decode(""),i);
		}
		tx_Time      = new TextureRegion[5];
		for(int i =0;i<tx_Time.length;i++){
			// Suffixes 1 to 5 fill indices 0 to 4.
			tx_Time[i] = footAtlas.findRegion(StringDecoder.decode("")+(i+1));
		}
		
		
		tx_jinDuK  = footAtlas.findRegion(StringDecoder.decode(""));
		tx_jinDu   = footAtlas.findRegion(StringDecoder.decode(""));
		tx_XuLiXiaoGuo = footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin_YingZi = footAtlas.findRegion(StringDecoder.decode(""));
		tx_score_L = footAtlas.findRegion(StringDecoder.decode(""));
		tx_score_M = footAtlas.findRegion(StringDecoder.decode(""));
		tx_score_R = footAtlas.findRegion(StringDecoder.decode(""));
		tx_QianQiu_powerK = footAtlas.findRegion(StringDecoder.decode(""));
		tx_QianQiu_angleK = footAtlas.findRegion(StringDecoder.decode(""));
		tx_QianQiu_powerJT = footAtlas.findRegion(StringDecoder.decode(""));
		tx_javelin_angle_OK = new TextureRegion[6];
		for(int i =0;i<tx_javelin_angle_OK.length;i++){
			// Suffixes 1 to 6, as with tx_javelin_Cp.
			tx_javelin_angle_OK[i] = footAtlas.findRegion(StringDecoder.decode("")+(i+1));
		}
		tx_QianQiu_KengL = footAtlas.findRegion(StringDecoder.decode(""));
		tx_QianQiu_KengS = footAtlas.findRegion(StringDecoder.decode(""));
		
		tx_playerShadow = footAtlas.findRegion(StringDecoder.decode(""));
		/**************ui*****************/
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_TiShiKuang = atlas.findRegion(StringDecoder.decode(""));
		tx_TiShi_Yes = atlas.findRegion(StringDecoder.decode(""));
		tx_TiShi_No  = atlas.findRegion(StringDecoder.decode(""));
		tx_JoinK     = atlas.findRegion(StringDecoder.decode(""));
		tx_Close     = atlas.findRegion(StringDecoder.decode(""));
		tx_TalkK     = atlas.findRegion(StringDecoder.decode(""));
		tx_JiaoXue_JianTou0 = atlas.findRegion(StringDecoder.decode(""));
		tx_JiaoXue_JianTou1 = atlas.findRegion(StringDecoder.decode(""));
		
		/************banner*****************************/
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_Banner = new TextureRegion[16];
		for(int i =0;i<tx_Banner.length;i++){
			// Plain numeric names with no decoded prefix.
			tx_Banner[i] = atlas.findRegion(String.valueOf(i));
		}
		atlas = new TextureAtlas(StringDecoder.decode(""));
		// Two slots filled by two separate names rather than by a loop.
		tx_JX_handR = new TextureRegion[2];
		tx_JX_handR[0] = atlas.findRegion(StringDecoder.decode(""));
		tx_JX_handR[1] = atlas.findRegion(StringDecoder.decode(""));
		tx_JX_hand_HuaDong = atlas.findRegion(StringDecoder.decode(""));
		
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_zhuangtai = new TextureRegion[5][5];
		for(int i =0;i<5;i++){
			String regionName = "";
			for(int j =0;j<5;j++){
				// Each row i takes its own decoded prefix from this switch and appends the column
				// j, giving 25 lookups in all.
				switch(i){
				case 0:
					regionName = StringDecoder.decode("")+j;
					break;
				case 1:
					regionName = StringDecoder.decode("")+j;
					break;
				case 2:
					regionName = StringDecoder.decode("")+j;
					break;
				case 3:
					regionName = StringDecoder.decode("")+j;
					break;
				case 4:
					regionName = StringDecoder.decode("")+j;
					break;
				}
				tx_zhuangtai[i][j] = atlas.findRegion(regionName);
			}
		}
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_star = new TextureRegion[2][3];
		for(int i =0;i<2;i++){
			for(int j = 0;j<3;j++){
				// Appends the row i to the name and passes the column j as the atlas index, so row
				// 1 column 2 asks for the name ending in 1 at index 2.
				tx_star[i][j] = atlas.findRegion(StringDecoder.decode("")+i,j);
			}
		}
		
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_jiaoxueEff = new TextureRegion[11];
		for(int i =0;i<tx_jiaoxueEff.length;i++){
			tx_jiaoxueEff[i] = atlas.findRegion(""+(i+1));
		}
		
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_smokes = new TextureRegion[3];
		for(int i =0;i<tx_smokes.length;i++){
			tx_smokes[i] = atlas.findRegion(""+(i+1));
		}
		
		atlas = new TextureAtlas(StringDecoder.decode(""));
		tx_sportNameK = new TextureRegion[2];
		tx_sportNum  = new TextureRegion[6];
		// One loop fills both arrays: the first two passes also fill tx_sportNameK, whose length
		// is 2, and all six passes fill tx_sportNum. Both arrays use suffixes from 1 upward.
		for(int i =0;i<tx_sportNum.length;i++){
			if(i<tx_sportNameK.length){
				tx_sportNameK[i] = atlas.findRegion(StringDecoder.decode("")+(i+1));
			}
			tx_sportNum[i] = atlas.findRegion(StringDecoder.decode("")+(i+1));
		}
		// These last lookups return to footAtlas after all the other atlases; tx_JT_player below
		// uses suffixes 1 to 5.
		tx_tanhao = footAtlas.findRegion(StringDecoder.decode(""));
		tx_JT_player = new TextureRegion[5];
		for(int i =0;i<tx_JT_player.length;i++){
			tx_JT_player[i] = footAtlas.findRegion(StringDecoder.decode("")+(i+1));
		}
		tx_JT_RankL = footAtlas.findRegion(StringDecoder.decode(""));
		tx_JT_RankR = footAtlas.findRegion(StringDecoder.decode(""));
	}
}
