package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

/**
 * 日程表中的信息界面
 * **/
public class RestMenu_RCB_XinXi extends Group implements Disposable, LoadState {

	//返回去ID
	public static final int BACKTO_RCB_riChengBiao=0;//去日程表
	public static final int BACKTO_RCB_TiaoZhuanRiChengBiao=1;//去跳转月日程
	public static final int BACKTO_XLS=2;//去训练室
	//当前返回去的ID
	private int BACKTO_State=BACKTO_RCB_riChengBiao;
	//背景
	private TextureRegion tx_bg;
	//信息框
	private TextureRegion tx_XinXiK;
	//遮挡,黑色整体透明
	private TextureRegion tx_zheDang;
	//排阵表点
	private TextureRegion[] tx_PaiZhenBiao;
	private Image im_PaiZhenBiao;
	//返回
	private Image im_Back;
	//排阵表页面
	private RestMenu_RCB_XinXi_PaiZhenBiao rest_xinxi_pzb;
	
	//当前信息框的ID
	private int sportID;
	//年月日
	private int Year,Month,Day;
	//当前运动的数据
	private int[] sport_Data;
	//可用得分项
	private int sportItem;
	int[] itemA={-1,-1,-1,-1,-1,-1,-1};
	//排阵表ID
	private int PaiZhenBiaoID;//排阵表ID
	
	/**跳转到日程表**/
	private void BackTo(){
		switch (BACKTO_State) {
		case BACKTO_RCB_riChengBiao:
			RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(false);
			break;
		case BACKTO_RCB_TiaoZhuanRiChengBiao:
			RestMenu_SCREEN.restmenu_screen.Open_BS_RiChengBiao();
			break;
		case BACKTO_XLS:
			RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
			break;
		}		
	}

	/**处理排阵表数据**/
	private void OpenPZB(){
		if(((Month-1)*30+Day)<Sport_Data.Run_Day%360){
			//只供查阅赛前
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			return;
		}
		rest_xinxi_pzb.setData(PaiZhenBiaoID,(Month-1)*30+Day);
	}

	private void addListener() {
		im_Back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					//排阵表打开
					return super.touchDown(event, x, y, pointer, button);
				}
				im_Back.setOrigin(im_Back.getWidth()/2, im_Back.getHeight()/2);
				im_Back.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if (RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					super.touchUp(event, x, y, pointer, button);
					return;
				}
				im_Back.setScale(1f);				
				BackTo();		
				MyMusic.getMusic().playSound(7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		//查阅排阵表
		im_PaiZhenBiao.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (RestMenu_RCB_XinXi_PaiZhenBiao.isPaiZHenOpen) {
					//排阵表开
					return super.touchDown(event, x, y, pointer, button);
				}
				OpenPZB();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	/**画年月**/
	private void drawData(SpriteBatch batch, float x, float y) {
		//年
		Num.drawNum_right(batch, Num.getNum_2(), Year, x+293,y+370);
		//月
		Num.drawNum_right(batch, Num.getNum_2(), Month, x+373,y+370);
	}

	/**画排阵表位置信息**/
	private void drawPaiZHenBiao(SpriteBatch batch, float x, float y) {
		batch.draw(tx_PaiZhenBiao[(Def.time_count/6)%tx_PaiZhenBiao.length],
				im_PaiZhenBiao.getX(),im_PaiZhenBiao.getY());
	}

	/**画运动项目**/
	private void drawSportItem(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < 7; i++) {
			if(itemA[i] ==-1){
				batch.draw(tx_zheDang, x+104+i*54, y+275);
			}
		}
	}

	/**画运动获得积分**/
	private void drawSportMoney(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[5]+"", x+106, y+171, 43, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[6]+"", x+263, y+171, 43, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[7]+"", x+422, y+171, 43, Color.WHITE, 1);
	}

	/**画运动名,时间,费用**/
	private void drawSportName(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), Sport_Data.sport_name[sportID], x+29, y+353, 228, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[4]+"", x+285, y+353, 32, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(), sport_Data[2]+"", x+353, y+353, 32, Color.WHITE, 1);
	}

	/**画运动规则**/
	private void drawSportTxt(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), Sport_Data.st_rules[sportID], x+15, y+104, 456, Color.WHITE, 1);
	}
	
	/**画详细信息**/
	private void draw_XiangXi(SpriteBatch batch, float x, float y){
		batch.draw(tx_XinXiK, x, y);
		drawData(batch,x,y);
		drawSportName(batch,x,y);
		drawSportItem(batch,x,y);
		drawSportMoney(batch,x,y);
		drawSportTxt(batch,x,y);
		drawPaiZHenBiao(batch,x,y);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		MyGdxGame.star_eff.act();
	}

	@Override
	public void dispose() {
		im_PaiZhenBiao.clearActions();
		im_PaiZhenBiao.remove();
		im_Back.clearActions();
		im_Back.remove();
		getListeners().clear();
		clearActions();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		draw_XiangXi(batch,160,32);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void load() {
		
		if (rest_xinxi_pzb == null) {
			rest_xinxi_pzb=new RestMenu_RCB_XinXi_PaiZhenBiao();
		}	
		rest_xinxi_pzb.load();
	}

	@Override
	public void loadFinish() {
		rest_xinxi_pzb.loadFinish();
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		tx_XinXiK=RestMenu_SCREEN.restmenu_screen.tlas_Rcb_XinXi.findRegion(StringDecoder.decode(""));
		tx_zheDang=RestMenu_SCREEN.restmenu_screen.tlas_Rcb_XinXi.findRegion(StringDecoder.decode(""));
		tx_PaiZhenBiao=new TextureRegion[6];
		for (int i = 0; i < 6; i++) {
			tx_PaiZhenBiao[i]=RestMenu_SCREEN.restmenu_screen.
					tlas_Rcb_XinXi.findRegion(StringDecoder.decode(""),i);
		}
		im_PaiZhenBiao=new Image(tx_PaiZhenBiao[0]);
		im_PaiZhenBiao.setPosition(547,357);
		
		im_Back=new Image(PublicRes.tx_back);
		im_Back.setPosition(800-im_Back.getWidth(), 480-im_Back.getHeight());
		
		addActor(im_PaiZhenBiao);
		addActor(im_Back);
		addActor(rest_xinxi_pzb);
		addListener();
	}

	/**设置点击去的位置的ID**/
	public void setBackTo(int to){
		BACKTO_State=to;
	}
	/**设置运动数据**/
	public void setData(int sportID, int day) {
		Year=Sport_Data.Run_Day/360+2020;
		Month=Sport_Data.Run_Day/30%12+1;
		Day=day;
		
		this.sportID=sportID;
		sport_Data=new int[Sport_Data.sport_Data[sportID].length];
		System.arraycopy(Sport_Data.sport_Data[sportID], 0, sport_Data, 0, sport_Data.length);
		
		sportItem=sport_Data[1];
		System.out.println(StringDecoder.decode("")+sportItem);
		PaiZhenBiaoID=sport_Data[0];
		
		setHasItem();
	}
	
	/**设置项目**/
	private void setHasItem(){
		itemA=new int[]{-1,-1,-1,-1,-1,-1,-1};
		String string=String.valueOf(sportItem);
		int size=string.length();
		for (int i = 0; i < size; i++) {
			itemA[Integer.parseInt(new StringBuilder(String.valueOf(string.charAt(i))).toString())-1]=1;
		}
		int[] allItems=Sport_Data.getSportAllItem(sportID);
		for (int i = 0; i < allItems.length; i++) {
			System.out.print(" "+allItems[i]);
		}
	}
}
