package com.midedex.drtt.sportdata;

public class PaiZhenBiao 
{
	/*
		此类为排阵表类
	*/
	
	public int month;//添加月份
	public int day;//添加天
	public short[][][] pzbData;
	
	public PaiZhenBiao(int month,int day,short[][][] pzbData)
	{
		this.month = month;
		this.day = day;
		this.pzbData = pzbData;
	}
}
