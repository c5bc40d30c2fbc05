/*
 * Holds the figures for an earnings summary in one shared instance, list. set fills in the sport
 * name, three labelled amounts and their total from the sport and sponsor tables, then raises
 * isNewData; draw lays them out relative to a given point. Until set runs, draw shows the default
 * labels and 1000, 2000, 3000 with a total of 0.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;

public class RestMenu_Account_List {
	public static RestMenu_Account_List list=new RestMenu_Account_List();
	public static boolean isNewData=false;
	private String st_sportName=StringDecoder.decode("gcfwjsfulvun38DY");
	private String st_txt0=StringDecoder.decode("gu7Eg/Tuls683e3Z");
	private String st_txt1=StringDecoder.decode("j936g/jclv6s0NL2gezbncfS");
	private String st_txt2=StringDecoder.decode("j936g/jclv6s3d7Xgff4kNb9w7/2");
	private int m_txt0=1000;
	private int m_txt1=2000;
	private int m_txt2=3000;
	private int m_allMax=0;
	
	private int s_num=0; //当前游戏开赛日的 0-1-2 场比赛
	private int sportID=-1;
	private int zzsID=-1;
	public void draw(SpriteBatch g, float x, float y){
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), st_sportName,x+27,  y+244,240,Color.WHITE,1f);
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), st_txt0,x+27,  y+162-0,152,Color.WHITE,1f);
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), m_txt0+"",x+27+217,  y+162-0,102,Color.WHITE,1f);
		
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), st_txt1,x+27,  y+162-40,152,Color.WHITE,1f);
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), m_txt1+"",x+27+217,  y+162-40,102,Color.WHITE,1f);
		
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), st_txt2,x+27,  y+162-80,152,Color.WHITE,1f);
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), m_txt2+"",x+27+217,  y+162-80,102,Color.WHITE,1f);
		
		MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), m_allMax+"",x+27+217,  y+160-123,102,Color.WHITE,1f);
	}

	/**
	 * @param sportID
	 * @param zzsID
	 * @param s_num
	 * @param bottomMoney 底层收入
	 */
	public void set(int sportID, int zzsID, int s_num,int bottomMoney){
		this.sportID=sportID;
		this.zzsID=zzsID;
		st_sportName=Sport_Data.sport_name[sportID];
		this.s_num=s_num;
		// The first amount comes from DaySport.Day_ThisDaySportID, not from the sportID argument.
		// A positive amount picks its label by s_num 0, 1 or 2, and any other s_num keeps the
		// previous label.
		m_txt0=Sport_Data.getSportID_Money(DaySport.Day_ThisDaySportID,this.s_num); 
		if(m_txt0>0){
			if(this.s_num==0)this.st_txt0=StringDecoder.decode("gcfwjsfulu2K3eHzgcPkkPna");
			else if(this.s_num==1)this.st_txt0=StringDecoder.decode("gcfwjsful9Gw3eHzgcPkkPna");
			else if(this.s_num==2)this.st_txt0=StringDecoder.decode("gcfwjsfulsaJ3eHzgcPkkPna");
		}else this.st_txt0=StringDecoder.decode("gcfwjsfuls683e3Z");
		// No sponsor (-1) gives 0; otherwise the amount is column 1 of the sponsor's row.
		if(zzsID==-1)m_txt1=0;else m_txt1=ZanZhuSHang_Data.ZZS_Data[zzsID][1];
		// Example for the total below: 500 from the match, no sponsor and bottomMoney 300 give
		// 500+0+300=800.
		m_txt2=bottomMoney;
		// Sum of the three amounts set above.
		m_allMax=(m_txt0+m_txt1+this.m_txt2);
		// Nothing here clears this flag.
		isNewData=true;
	}

}
