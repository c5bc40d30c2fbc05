package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.math.MathUtils;

public class ZanZhuSHang_Data {
	public static final String [][]st_ZZS = {
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
	};
	public static final int [][]ZZS_Data = {
//		持续月数  ?    奖励金币数
		{2,		240,	  100},
				
		{2,		450,	  200},
		{2,		450,	  200},
		{3,		450,	  200},
		{3,		450,    200},
		{3,		450,    200},
		{3,		450,    200},
		{4,		450,    200},
		{4,		840,    300},
		{4,		840,  	300},
		{4,		840,  	300},
		{5,		1080,    450},
		{5,		1080,    450},
		{5,		1080,    450},
		{6,		1350,    600}};
// {id,年,月,日,年,月,日}
	public static int [][]ZZS_HasIcon = {
		{-1,2014,12,30,2014,12,30},
		{-1,2014,12,30,2014,12,30},
		{-1,2013,1,1,2013,1,5},
		{-1,2014,12,30,2014,12,30}};//4
//3号(尾数为0)标志符 按照 id % 2 == 0 和 1
	public static int []ZZS_AutoClose = new int[ZZS_Data.length];
	public static final int []ZZS_FinalClose = {3,  4,    3,4,3,4,3,4,3,4,3,4,3,4,3};
	
	public static void addZZS(int ID, int year, int month,int day){
		int monthsToAdd = ZZS_Data[ID][0];
		for(int i = 0 ; i < ZZS_HasIcon.length ; i++){
			if(ZZS_HasIcon[i][0] == -1){//没有
				ZZS_HasIcon[i][0] = ID;
				
				ZZS_HasIcon[i][1] = year;
				ZZS_HasIcon[i][2] = month;
				ZZS_HasIcon[i][3] = day;
				
				int month_off = month + monthsToAdd;
				
				if(month_off > 12){//跨年
					ZZS_HasIcon[i][4] = year + 1;
					ZZS_HasIcon[i][5] = (month_off-12);
					ZZS_HasIcon[i][6] = day;
				}else{
					ZZS_HasIcon[i][4] = year;
					ZZS_HasIcon[i][5] = (month_off);
					ZZS_HasIcon[i][6] = day;
				}
				break;
			}
		}
	}
	
	public static boolean getHas_ZZS_ID(int ID){
		for(int i = 0 ; i < ZZS_HasIcon.length ; i++){
			if(ZZS_HasIcon[i][0] == ID){
				return true;
			}
		}
		return false;
	}
	
	public static int getNo1_money(int id_opennew){
		int money = 0;
		for(int i = 0 ; i < ZZS_HasIcon.length ; i++){
			if(ZZS_HasIcon[i][0] != -1){
				switch (id_opennew) {
				case 0:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 1 || ZZS_HasIcon[i][0] == 8){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 1:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 2 || ZZS_HasIcon[i][0] == 9){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 2:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 3 || ZZS_HasIcon[i][0] == 10){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 3:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 4 || ZZS_HasIcon[i][0] == 11){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 4:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 5 || ZZS_HasIcon[i][0] == 12){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 5:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 6 || ZZS_HasIcon[i][0] == 13){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;
				case 6:
					if(ZZS_HasIcon[i][0] == 0 || ZZS_HasIcon[i][0] == 7 || ZZS_HasIcon[i][0] == 14){
						money += ZZS_Data[ZZS_HasIcon[i][0]][2];
					}
					break;

				default:
					break;
				}
			}
		}
		return money;
	}
	/**
	 * 
	 * @param type 0~6(1~7)
	 * @param must 一定要（true: < 20 时返回0）
	 * @return 赞助商ID，-1表示没有
	 */
	public static int getZZS_ID(int type, boolean must){
		if(getZZS_isEmpty())
		{
			int rand_r = MathUtils.random(100);
			switch (type) {
			case 0:
				if(rand_r < 20){//20%
					if(must){
						return 0;
					}
				}else if(rand_r < 40){//20%
					return 1;
				}else if(rand_r < 50){
					return 8;
				}
				break;
			case 1:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 2;
				}else if(rand_r < 50){
					return 9;
				}
				break;
			case 2:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 3;
				}else if(rand_r < 50){
					return 10;
				}
				break;
			case 3:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 4;
				}else if(rand_r < 50){
					return 11;
				}
				break;
			case 4:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 5;
				}else if(rand_r < 50){
					return 12;
				}
				break;
			case 5:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 6;
				}else if(rand_r < 50){
					return 13;
				}
				break;
			case 6:
				if(rand_r < 20){
					if(must){
						return 0;
					}
				}else if(rand_r < 40){
					return 7;
				}else if(rand_r < 50){
					return 14;
				}
				break;
	
			default:
				break;
			}
		}
		return -1;
	}
	
	public static boolean getZZS_isEmpty(){
		for(int i = 0 ; i < ZZS_HasIcon.length ; i++){
			if(ZZS_HasIcon[i][0] == -1){
				return true;
			}
		}
		return false;
	}
	
	public static void initZZS_Data(){
		ZZS_HasIcon = new int[][]{{-1,2014,01,02,2014,02,01},
								  {-1,2014,12,30,2014,12,30},
								  {-1,2013,01,01,2013,01,05},
								  {-1,2014,12,30,2014,12,30}};
		ZZS_AutoClose = new int[ZZS_Data.length];
	}
	
	public static void setAutoClose(int firstSecond){
		for(int i = 0 ; i < ZZS_HasIcon.length ; i++){
			if(ZZS_HasIcon[i][0] == -1)continue;
			if(firstSecond == 0){
				if(ZZS_HasIcon[i][0] % 2 == 0){
					ZZS_AutoClose[ZZS_HasIcon[i][0]] ++;
				}
			}else if(firstSecond == 1){
				if(ZZS_HasIcon[i][0] % 2 == 1){
					ZZS_AutoClose[ZZS_HasIcon[i][0]] ++;
				}
			}
		}
	}
	public static void setRestAutoClose_3NoNum(){
		for(int i = 0 ; i < ZZS_AutoClose.length ; i++){
			if(i % 2 == 0){
				ZZS_AutoClose[i] = 0;
			}
		}
	}
	public static void setRestAutoClose_4NoSport(){
		for(int i = 0 ; i < ZZS_AutoClose.length ; i++){
			if(i % 2 == 1){
				ZZS_AutoClose[i] = 0;
			}
		}
	}
}
