/*
 * Shows a sponsor contract card as a scene2d group in three stages: a welcome image that pops past
 * full size and settles, then a seven-frame welcome loop, then the card sliding down 430 with the
 * sponsor's name, icon, terms and contract dates. loadFinish loads the regions, resets the
 * animation and hides the group. setZZS picks the sponsor, computes the dates, attaches the close
 * and confirm images and shows the group. act runs the slide and counts down an optional delay.
 */
package com.midedex.drtt.rank;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.restmenu.RestMenu_SCREEN;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

public class ZanZhuShang extends Group implements Disposable,LoadState{
	private TextureRegion tx_zzsK;
	private TextureRegion tx_ICON;
	/**
	 * Scale of the opening image, overshot to 1.2 before settling at 1.
	 */
	private float tx_size=0.1f;
	private int sizeStep=0;
	/**
	 * Frame shown in state 1, from 0 to 6 for the seven regions of tx_zzsText; zzsText_Count
	 * counts finished loops.
	 */
	private int zzsText_Index=0;
	private int zzsText_Count=0;
	private TextureRegion[] tx_zzsText;
	private int ID;
	/**
	 * Seconds left before anything is drawn; act subtracts delta, so it can end slightly below
	 * zero.
	 */
	private float waitTime; //等待时间
	
	private int startYear; //开始年
	private int startMonth; //开始月
	private int startDay; //开始日
	
	private int endYear; //结束年
	private int endMonth; //结束月
	private int endDay; //结束日
	
	private int state=0; //0为打开动画，1为欢迎字体动画，2为显示信息
	/**
	 * 绘制条款 - 奖金
	 * @param g
	 * @param x
	 * @param y
	 */
	private void drawTiaoKuan_jiangjin(SpriteBatch g,float x,float y){
		MyFont.drawTextforLineLeft(g,MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][2],x,  y,418,Color.WHITE,1f);
	}
	/**
	 * 绘制条款 - 取消
	 * @param g
	 * @param x
	 * @param y
	 */
	private void drawTiaoKuan_quXiao(SpriteBatch g,float x,float y){
		MyFont.drawTextforLineLeft(g,MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][3],x,  y,418,Color.WHITE,1f);
	}
	/**
	 * 绘制赞助商信息
	 * @param g
	 * @param x
	 * @param y
	 */
	private void drawZZS(SpriteBatch g,float x,float y){
		if(!this.isVisible())return;
		g.draw(tx_zzsK,x,y);
		//赞助商图标
		g.draw(tx_ICON,x-122+126,y+301);
		//赞助商名字
		MyFont.drawTextforLineMiddle(g, MyFont.getFont_Large(), ZanZhuSHang_Data.st_ZZS[ID][0], x-122+215,y+368,156,Color.WHITE,1f);
		//每年赞助费
		MyFont.drawTextforLineMiddle(g, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][0]+StringDecoder.decode("g9DOgO79"), x-122+319,y+326,60,Color.WHITE,1f);
		//最低胜利数
		MyFont.drawTextforLineMiddle(g, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][1]+"", x-122+473,y+366,72,Color.WHITE,1f);
		//最低赛事数
		MyFont.drawTextforLineMiddle(g, MyFont.getFont_Large(), ZanZhuSHang_Data.ZZS_Data[ID][2]+"", x-122+473,y+326,72,Color.WHITE,1f);
		//合约开始时间
		Num.drawNum_right(g, Num.getNum_2(), startYear, x-122+215,y+261);
		Num.drawNum_right(g, Num.getNum_2(), startMonth, x-122+289,y+261);
		Num.drawNum_right(g, Num.getNum_2(), startDay, x-122+365,y+261);
		//合约结束时间
		Num.drawNum_right(g, Num.getNum_2(), endYear, x-122+215,y+225);
		Num.drawNum_right(g, Num.getNum_2(), endMonth, x-122+289,y+225);
		Num.drawNum_right(g, Num.getNum_2(), endDay, x-122+365,y+225);
		//条款 - 奖金
		drawTiaoKuan_jiangjin(g, x-122+134,y+173);
		//条款 - 取消
		drawTiaoKuan_quXiao(g, x-122+134,y+87);
		
	}
	public void draw(SpriteBatch g, float parentAlpha) {
		// During the delay super.draw is skipped too, so the close and confirm images also stay
		// hidden.
		if(waitTime>0)return;
		switch(state){
		case 0: //打开背景
			//控制尺寸变换
			if(sizeStep==0) //放大
			{
				// Changes by 0.05 per drawn frame, so the speed follows the frame rate. Both ends
				// are clamped, and reaching exactly 1 starts the welcome loop.
				tx_size+=0.05;
				if(tx_size>1.2)
				{
					tx_size=1.2f;
					sizeStep=1;
				}
			}else if(sizeStep==1) //变小
			{
				tx_size-=0.05;
				if(tx_size<1)
				{
					tx_size=1;
					state=1;
				}
			}
			g.draw(tx_zzsText[0], 400-tx_zzsText[0].getRegionWidth()/2, 240-tx_zzsText[0].getRegionHeight()/2,tx_zzsText[0].getRegionWidth()/2,tx_zzsText[0].getRegionHeight()/2 ,tx_zzsText[0].getRegionWidth(),tx_zzsText[0].getRegionHeight(),tx_size,tx_size,0);
			break;
		case 1: //欢迎字体动画
			
			// Steps a frame on draws where Def.time_count is a multiple of 4. After frame 6 it
			// wraps to 0 and counts a loop, and after the fourth loop the card slides down 430
			// over one second.
			if(Def.time_count%4==0){
				if(zzsText_Count<4)
				{
					zzsText_Index++;
					if(zzsText_Index>6)
					{
						zzsText_Index=0;
						zzsText_Count++;
					}
				}else
				{
					state=2;
					addAction(Actions.moveBy(0, -430, 1f, Interpolation.pow5Out));
				}
			}
			g.draw(tx_zzsText[zzsText_Index], 400-tx_zzsText[zzsText_Index].getRegionWidth()/2, 240-tx_zzsText[zzsText_Index].getRegionHeight()/2);
			break;
		case 2: //赞助商信息显示
			drawZZS(g,this.getX(),this.getY());
			break;
		}
		super.draw(g, parentAlpha);
	}

	public void act(float delta){
		// Until setZZS shows the group, the delay and the slide action don't advance.
		if(!this.isVisible())return;
		if(waitTime>0)waitTime-=delta;
		super.act(delta);
	}
	
	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		// The intro is reset only here; setZZS leaves the state as it is.
		state=0;
		tx_size=0.1f;
		sizeStep=0;
		zzsText_Index=0;
		zzsText_Count=0;
		tx_zzsK=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion(StringDecoder.decode("HRIXMiE="));
		tx_zzsText=new TextureRegion[7];
		for(int i=0;i<7;i++)
		{
			tx_zzsText[i]=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion(StringDecoder.decode("HRIXDhY="),i);
		}
		setVisible(false);
	}
	/**
	 * 设置赞助商信息
	 * @param ID 赞助商ID
	 * @param im_close close叉
	 * @param im_go 确认Icon
	 * @param is_caikuan 是否为裁款状态
	 */
	public void setZZS(int ID,Image im_close,Image im_go,boolean is_caikuan){
		this.ID=ID;
		//取赞助商图标
		tx_ICON=RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion(StringDecoder.decode("FA==")+(ID+1));
		if(is_caikuan)waitTime=2; //裁款状态，先等待2秒
		//取合约日期
		int monthsToAdd=ZanZhuSHang_Data.ZZS_Data[ID][0];
		// Dates use a 360-day year of twelve 30-day months. Example: Run_Day 400 gives month 2,
		// day 11; adding 11 months gives 13, which is over 12, so the end is month 1 of the next
		// year, day 11.
		startYear=Sport_Data.Run_Day/360+2020;
		startMonth=Sport_Data.Run_Day/30%12+1;
		startDay=Sport_Data.Run_Day%30+1;
		if(startMonth+monthsToAdd>12){
			endYear=startYear+1;
			endMonth=(startMonth+monthsToAdd)-12;
		}else{
			endYear=startYear;
			endMonth=startMonth+monthsToAdd;
		}
		endDay=startDay;
		
		// As children, both images slide with the card and are drawn by super.draw; the confirm
		// image sits 340 to the right of the close image.
		im_close.setPosition(getX(),getY());
		im_go.setPosition(getX()+440-100,getY());
		addActor(im_go);
		addActor(im_close);
		setVisible(true);
	}
	
	public void dispose() {
		clear();
		getListeners().clear();
		clearActions();
		getChildren().clear();
		remove();
	}
}
