package com.midedex.drtt.sportdata;

import com.zalrabex.codec.StringDecoder;

public class Ware_Data {
	public static final int WARE_TYPE_CLOTHER=0;
	public static final int WARE_TYPE_PART=1;
	public static final int WARE_TYPE_OTHER=2;
	
	public static final int WARE_USE_apparel=0;
	public static final int WARE_USE_medicine=1;
	public static final int WARE_USE_bag=-1;
	// {id, type, use, price}
	public static final int[][] WARE_DATA ={
		{0,WARE_TYPE_CLOTHER,WARE_USE_apparel,0},
		{1,WARE_TYPE_CLOTHER,WARE_USE_apparel,20000},
		{2,WARE_TYPE_CLOTHER,WARE_USE_apparel,35000},
		{3,WARE_TYPE_CLOTHER,WARE_USE_apparel,60000},
		{4,WARE_TYPE_CLOTHER,WARE_USE_apparel,350000},
		{5,WARE_TYPE_CLOTHER,WARE_USE_apparel,400000},
		{6,WARE_TYPE_CLOTHER,WARE_USE_apparel,0},
		

		{7,WARE_TYPE_CLOTHER,WARE_USE_apparel,20000},
		{8,WARE_TYPE_CLOTHER,WARE_USE_apparel,35000},
		{9,WARE_TYPE_CLOTHER,WARE_USE_apparel,60000},
		{10,WARE_TYPE_CLOTHER,WARE_USE_apparel,200000},
		{11,WARE_TYPE_CLOTHER,WARE_USE_apparel,350000},
		
		{12,WARE_TYPE_PART,WARE_USE_apparel,4000},
		{13,WARE_TYPE_PART,WARE_USE_apparel,9000},
		{14,WARE_TYPE_PART,WARE_USE_apparel,3000},
		{15,WARE_TYPE_PART,WARE_USE_apparel,9000},
		{16,WARE_TYPE_PART,WARE_USE_apparel,3000},
		{17,WARE_TYPE_PART,WARE_USE_apparel,9000},
		{18, WARE_TYPE_PART,WARE_USE_apparel, 3000},
		{19, WARE_TYPE_PART,WARE_USE_apparel, 9000},
		{20, WARE_TYPE_PART,WARE_USE_apparel, 3000},
		{21, WARE_TYPE_PART,WARE_USE_apparel, 9000},
		{22, WARE_TYPE_PART,WARE_USE_apparel, 3000},
		{23, WARE_TYPE_PART,WARE_USE_apparel, 9000},
		
		{24, WARE_TYPE_PART,WARE_USE_apparel, 30000},
		{25, WARE_TYPE_PART,WARE_USE_apparel, 30000},
		{26, WARE_TYPE_PART,WARE_USE_apparel, 30000},
		{27,WARE_TYPE_OTHER,WARE_USE_bag,90000},
		{28,WARE_TYPE_OTHER,WARE_USE_bag,90000},
		{29,WARE_TYPE_OTHER,WARE_USE_bag,90000},
	
			{30,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{31,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{32,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{33,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{34,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{35,WARE_TYPE_PART,WARE_USE_apparel,20000},
			{36,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{37,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{38,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{39,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{40,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{41,WARE_TYPE_PART,WARE_USE_apparel,80000},
			{42,WARE_TYPE_OTHER,WARE_USE_medicine,80000},
			{43,WARE_TYPE_OTHER,WARE_USE_medicine,50000},
			{44,WARE_TYPE_OTHER,WARE_USE_medicine,100000},
			{45,WARE_TYPE_OTHER,WARE_USE_medicine,200000},
			};

	private static String[][] Ware_Name_TXT={
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
		StringDecoder.decode("")},
	
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
		
		{StringDecoder.decode(""),
			StringDecoder.decode("")},
	};
	
	
	public static String getName_ID(int wareType){
		return Ware_Name_TXT[wareType][0];
	}
	
	public static String getTXT_ID(int wareType){
		return Ware_Name_TXT[wareType][1];
	}
	public static String getSt_POWER(int wareType){
		return st_WARE_POWER[wareType];
	}

	private static String[] st_WARE_POWER={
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
	};	
	
public static int getType_ID(int ware){
	return WARE_DATA[ware][1];
}

public static int getUse_ID(int ware){
	return WARE_DATA[ware][2];
}

public static int getMoney_ID(int ware){
	return WARE_DATA[ware][3];
}

// columns 0-5 are read by getWARE_ADD_TYPE, columns 6-11 by getWARE_ADD_EXP
public static int[][] Ware_ShuXing={
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{1,1,0,1,0,0,	0,0,0,0,0,0},
	{0,2,0,1,2,0,	0,0,0,0,0,0},
	{2,0,1,0,3,0,	0,0,0,0,0,0},
	{2,2,0,0,2,2,	0,0,0,0,0,0},
	{3,3,0,2,4,2,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{1,1,0,1,0,0,	0,0,0,0,0,0},
	{0,2,0,1,2,0,	0,0,0,0,0,0},
	{2,0,1,0,3,0,	0,0,0,0,0,0},
	{2,2,0,0,2,2,	0,0,0,0,0,0},
	{3,3,0,2,4,2,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	50,0,0,0,0,0},
	{0,0,0,0,0,0,	100,0,0,0,0,0},
	{0,0,0,0,0,0,	0,50,0,0,0,0},
	{0,0,0,0,0,0,	0,100,0,0,0,0},
	{0,0,0,0,0,0,	0,0,50,0,0,0},
	{0,0,0,0,0,0,	0,0,100,0,0,0},
	{0,0,0,0,0,0,	0,0,0,50,0,0},
	{0,0,0,0,0,0,	0,0,0,100,0,0},
	{0,0,0,0,0,0,	0,0,0,0,50,0},
	{0,0,0,0,0,0,	0,0,0,0,100,0},
	{0,0,0,0,0,0,	0,0,0,0,0,50},
	{0,0,0,0,0,0,	0,0,0,0,0,100},
	{0,0,0,0,0,0,	0,50,50,0,0,0},
	{0,0,0,0,0,0,	0,0,0,50,50,0},
	{0,0,0,0,0,0,	50,50,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{1,0,0,0,0,0,	0,0,0,0,0,0},
	{0,1,0,0,0,0,	0,0,0,0,0,0},
	{0,0,1,0,0,0,	0,0,0,0,0,0},
	{0,0,0,1,0,0,	0,0,0,0,0,0},
	{0,0,0,0,1,0,	0,0,0,0,0,0},
	{0,0,0,0,0,1,	0,0,0,0,0,0},
	{3,0,0,0,0,0,	0,0,0,0,0,0},
	{0,3,0,0,0,0,	0,0,0,0,0,0},
	{0,0,3,0,0,0,	0,0,0,0,0,0},
	{0,0,0,3,0,0,	0,0,0,0,0,0},
	{0,0,0,0,3,0,	0,0,0,0,0,0},
	{0,0,0,0,0,3,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
	{0,0,0,0,0,0,	0,0,0,0,0,0},
} ;


public static int getWARE_ADD_TYPE(int wareID,int type1){
			return Ware_ShuXing[wareID][type1 ];
}


public static int getWARE_ADD_EXP(int wareID,int type1){
		return Ware_ShuXing[wareID][type1+6 ];
}
}
