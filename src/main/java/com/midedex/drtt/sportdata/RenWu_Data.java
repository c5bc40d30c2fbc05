package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;

public class RenWu_Data {
	public static final int zhuChengNum = 16;
	public static int[][] renWu_Index = { 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 },
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 },
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, 
		{ 0, 0 }, };
	
	public static final int[][] renWu_need = {
		{5,50,200,},
		{20,80,150,},
		{1,2,3},
		{1,3,6},
		{2,4,6},
		{300,1000,5000},
		{3,10,20},
		{3,10,20},
		{3,10,20},
		{3,10,20},
		{3,10,20},
		{3,10,20},
		{10000,50000,100000},
		{5,20,50},
		{20,80,150},
		{5,20,50},
	};
	public static final int[][] renWu_reward = {
		{500,3000,10000,},
		{5000,10000,20000,},
		{5000,10000,20000,},
		{1000,8000,12000},
		{5000,10000,20000},
		{500,5000,20000},
		{1000,5000,10000},
		{2000,10000,20000},
		{2000,10000,20000},
		{1000,5000,10000},
		{1000,5000,10000},
		{2000,10000,20000},
		{5000,10000,20000},
		{2000,8000,15000},
		{2000,6000,10000},
		{5000,20000,50000},
	};
	public static final String[][] renWu_nameTxt = {
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
		{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")},
	};
	public static String[] renWu_Name = {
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
	};
	public static final int[] renWu_Type = new int[16]; 
	public static void add_RenWu(int type){
		int i = RenWu_Data.renWu_Index[type][0];
		if(i > 最大级别)i = 最大级别;
		switch (type) {
		case 0:
			RenWu_Data.renWu_Index[type][1]++; 
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 1:// 冠军纪录
			int cup = ChengJiu_Data.getMaxCup();
			if(cup>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = ChengJiu_Data.getMaxCup();
			}
			
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 2:
			int bagNum = Bag_Data.getBagNum()-1;
			if(bagNum>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = Bag_Data.getBagNum()-1;
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 3:
			int jiaolian = player_Data.getHas_JiaoLian_MAX();
			if(jiaolian>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getHas_JiaoLian_MAX();
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 4:
			RenWu_Data.renWu_Index[type][1]++; 
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 5:
			if(player_Data.Fans>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.Fans;
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 6:
			int allPower = player_Data.getPlayer_AllPOWER_Type(0);
			if(allPower>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(0);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 7:
			int allPower1 = player_Data.getPlayer_AllPOWER_Type(1);
			if(allPower1>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(1);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 8:
			int allPower2 = player_Data.getPlayer_AllPOWER_Type(2);
			if(allPower2>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(2);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 9:
			int allPower3 = player_Data.getPlayer_AllPOWER_Type(3);
			if(allPower3>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(3);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 10:
			int allPower4 = player_Data.getPlayer_AllPOWER_Type(4);
			if(allPower4>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(4);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 11:
			int allPower5 = player_Data.getPlayer_AllPOWER_Type(5);
			if(allPower5>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = player_Data.getPlayer_AllPOWER_Type(5);
			}
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 12://  金币
			int money = Bag_Data.getMoney();
			if(money>RenWu_Data.renWu_Index[type][1]){
				RenWu_Data.renWu_Index[type][1] = Bag_Data.getMoney();
			}
			
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			break;
		case 13:
			RenWu_Data.renWu_Index[type][1]++; 
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			
			break;
		case 14:
			RenWu_Data.renWu_Index[type][1]++; 
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			
			break;
		case 15:
			RenWu_Data.renWu_Index[type][1]++; 
			if (RenWu_Data.renWu_Index[type][1] > RenWu_Data.renWu_need[type][i]) {
				RenWu_Data.renWu_Index[type][1] = RenWu_Data.renWu_need[type][i];
			}
			
			break;
		default:
			break;
		}
	}
	public static boolean getIsNewRenWu(){
		for(int i=0;i<RenWu_Data.zhuChengNum;i++){
			int j = 0;
			j = RenWu_Data.renWu_Index[i][0];
			if(j>RenWu_Data.最大级别) continue;
			if (RenWu_Data.renWu_Index[i][1]>=RenWu_Data.renWu_need[i][j]){
				return true;
			}
		}
		return false;
	}
	public static void initRenWuData(){
		RenWu_Data.renWu_Index =new int[][] {
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 },
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 },
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, 
			{ 0, 0 }, };
	}
	public static final int 最大级别 = 2;
	public static void updata(){
		add_RenWu(1);
		add_RenWu(2);
		add_RenWu(3);
		add_RenWu(5);
		add_RenWu(6);
		add_RenWu(7);
		add_RenWu(8);
		add_RenWu(9);
		add_RenWu(10);
		add_RenWu(11);
		add_RenWu(12);

	}
}
