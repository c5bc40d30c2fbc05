/*
 * Shows the post-event podium screen as a Group. OpneLJT turns DaySport's winner list into Winner
 * actors, act reveals them one every 1.5 s from the back of the list, and waitTime counts down
 * until the back key may be used. The first accepted tap runs setJiangPai, which records medals,
 * achievements, coins and fans and may open a sponsor offer with yes/no images. Every exit path
 * hides the group, advances Sport_Data.Run_Day and starts loading the rest menu. load must run
 * before loadFinish, which fetches the atlas that load queued.
 */
package com.midedex.drtt.rank;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.restmenu.RestMenu_Account_List;
import com.midedex.drtt.restmenu.RestMenu_SCREEN;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;

import java.util.Vector;

public class DrawLingJiangTai extends Group implements Disposable,LoadState 
{
	private TextureRegion tx_LJT;
	private Sprite sp_bj;
	private Sprite sp_bj2;
	private Sprite sp_back;
	private TextureAtlas tatlas;
	private Image im_back;
	private TextureRegion tx_getWin;
	private Vector<Winner> vec_winner;
	private ZanZhuShang zzs;
	private float next_alpha=0;
	private boolean is_next_alpha=false;
	private boolean isDrawZZS=false;
	private float winTime=0;
	private int winnerIndex=0;
	/**
	 * 1e11 keeps act's countdown (which runs only below 9999) idle and blocks the back tap until
	 * OpneLJT sets a real wait.
	 */
	private float waitTime=1e11f;
	int zzs_ID=-1;
	private void Back()
	{
		this.setVisible(false);
		Sport_Data.Run_Day++;
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 2);
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
	}

	private void addListener()
	{
		im_back.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A tap counts only once the wait has expired and no sponsor panel is shown; if
				// setJiangPai opens the panel, isDrawZZS becomes true, so Back is skipped and the
				// yes/no images end the screen.
				if(waitTime<0&&!isDrawZZS)
				{
					setJiangPai();
					Rank.getRank().remove_Rank();
					if(!isDrawZZS)Back();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	private void key_No_ZZS()
	{
		this.setVisible(false);
		Sport_Data.Run_Day++;
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 2);
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
	}
	private void key_Yes_ZZS()
	{
		this.setVisible(false);
		Sport_Data.Run_Day++;
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 2);
		// The sponsor date uses 30-day months and 360-day years after Run_Day was incremented;
		// e.g. Run_Day 395 gives year 2020+1, month 1+13%12=2, day 5+1=6.
		ZanZhuSHang_Data.addZZS(zzs_ID, 2020+Sport_Data.Run_Day/360, 1+(Sport_Data.Run_Day/30)%12, Sport_Data.Run_Day%30+1);
		// Passes column 1 of the sponsor's ZZS_Data row to Bag_Data.setMoney.
		Bag_Data.setMoney(ZanZhuSHang_Data.ZZS_Data[zzs_ID][1]);
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
		RenWu_Data.add_RenWu(13);
	}
	/**
	 * Fan reward chosen by the day's Day_PZB_ID tier and place (0 is first);
	 * MathUtils.random(int,int) includes both ends, e.g. tier 2, place 1 gives 6..10. Tiers not
	 * listed, places not listed and place -1 return 0.
	 */
	private int getFansNum(int place)
	{
		int fanNum=0;
		switch(DaySport.Day_PZB_ID)
		{
		case 0: case 3:
		{
			if(place==0)return MathUtils.random(3,6);else return 0;
		}
		case 1:
		{
			if(place==0)return MathUtils.random(6,10);else 
				if(place==1)return MathUtils.random(3,6);else return 0;
		}
		case 2:
		{
			if(place==0)return MathUtils.random(10,15);else 
				if(place==1)return MathUtils.random(6,10);else 
					if(place==2)return MathUtils.random(3,6);
			else return 0;
		}
		
		case 4:
		{
			if(place==0)return MathUtils.random(12,18);else 
				if(place==1)return MathUtils.random(7,12);else return 0;
		}
		case 5:
		{
			if(place==0)return MathUtils.random(24,33);else 
				if(place==1)return MathUtils.random(18,24);else 
					if(place==2)return MathUtils.random(10,18);
			else return 0;
		}
		case 6:
		{
			if(place==0)return MathUtils.random(40,50);else 
				if(place==1)return MathUtils.random(20,35);else 
					if(place==2)return MathUtils.random(10,15);
			else return 0;
		}
		}
		return fanNum;
	}
	private void setJiangPai()
	{
		// sportID is the last entry of DaySport_ID; place is the index of the first row of the
		// last Day_PZB table whose column 1 is 0, and stays -1 if none is, which matches no case
		// below and leaves zzs_ID at -1.
		int sportID=DaySport.DaySport_ID[DaySport.DaySport_ID.length-1];
		int place=-1;
		for(int i=0;i<DaySport.Day_PZB[DaySport.Day_PZB.length-1].length;i++)
		{
			if(DaySport.Day_PZB[DaySport.Day_PZB.length-1][i][1]==0)
			{
				place=i;break;
			}
		}
		System.out.println(StringDecoder.decode("")+place);
		System.out.println(StringDecoder.decode("")+sportID);
		zzs_ID=-1;
		int zzs_Money=0;
		//设置奖品
		int FansNum=getFansNum(place);
		// The coin reward is looked up even when place is -1.
		int JinBi=Sport_Data.getSportID_Money(DaySport.Day_ThisDaySportID, place);
		switch(place)
		{
		case 0:
		{
			// Only first place also sets achievement flags for specific day sport ids and receives
			// the No.1 sponsor money.
			ChengJiu_Data.CJ_JiangPai[sportID][0]++;
			switch(DaySport.Day_ThisDaySportID)
			{
			case 49:ChengJiu_Data.CJ_7_ShiJieGuanJun=true;break;
			case 50:ChengJiu_Data.CJ_11_ChaoJiJuXin=true;break;
			case 15:ChengJiu_Data.CJ_10_TaiYangZhiZi=true;break;
			case 25:ChengJiu_Data.CJ_9_YouShengZhe=true;break;
			case 38:ChengJiu_Data.CJ_8_YaZhouXianSheng=true;break;
			case 51:ChengJiu_Data.CJ_6_CangQiongZhiYi=true;break;
			}
			//奖品判断
			zzs_ID=ZanZhuSHang_Data.getZZS_ID(sportID,true);
			zzs_Money=ZanZhuSHang_Data.getNo1_money(sportID);
		}break;
		case 1:
		{
			// Second and third place get a sponsor id through the false variant and no sponsor
			// money.
			ChengJiu_Data.CJ_JiangPai[sportID][1]++;
			zzs_ID=ZanZhuSHang_Data.getZZS_ID(sportID,false);
		}break;
		case 2:
		{
			ChengJiu_Data.CJ_JiangPai[sportID][2]++;
			zzs_ID=ZanZhuSHang_Data.getZZS_ID(sportID,false);
		}break;
		}
		// The result is written to the account list before any reward is applied.
		RestMenu_Account_List.list.set(DaySport.Day_ThisDaySportID, zzs_ID, place,zzs_Money);
		// These branches amount to adding the sponsor money and the fans each when nonzero.
		if(zzs_Money!=0&&FansNum==0)
			Bag_Data.setMoney(zzs_Money);
		else
		if(zzs_Money==0&&FansNum!=0)
			player_Data.setFansNum(FansNum);
		else
		if(zzs_Money!=0&&FansNum!=0)
		{Bag_Data.setMoney(zzs_Money);player_Data.setFansNum(FansNum);}
		if(JinBi!=0)
			Bag_Data.setMoney(JinBi);
		ChengJiu_Data.setChengJiu_Open();
		// The offer appears only when a sponsor was chosen that the player does not already have;
		// setting isDrawZZS below hides the back key in draw and disables its tap.
		if(zzs_ID!=-1)
		if(!ZanZhuSHang_Data.getHas_ZZS_ID(zzs_ID))
		{
			MyMusic.getMusic().playSound(MyMusic.SOUDN_2);
        Image im_Yes=new Image(RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion(StringDecoder.decode("")));
        Image im_No=new Image(RestMenu_SCREEN.restmenu_screen.tlas_CW_ZanZhu.findRegion(StringDecoder.decode("")));
        im_Yes.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				key_Yes_ZZS();
				MyMusic.getMusic().playSound(MyMusic.SOUDN_1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
        im_No.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				key_No_ZZS();
				MyMusic.getMusic().playSound(MyMusic.SOUDN_1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
        
        // The last argument tells the panel whether first-place sponsor money was paid.
        zzs.setZZS(zzs_ID,im_No,im_Yes,zzs_Money!=0?true:false);
        zzs.setPosition(180, 480);
        this.addActor(zzs);
        isDrawZZS=true;
		}
	}
	/**
	 * Appends one Winner per entry, passing its position i; the vector is emptied only in
	 * loadFinish and dispose. Wait is 1.5 s per winner, e.g. 3 winners give 4.5 s.
	 */
	public void OpneLJT()
	{
		this.setVisible(true);
		int[] w=DaySport.getDaySport_Winner();
		if(w!=null)
		{
		for(int i=0;i<w.length;i++)
		{
			System.out.println(StringDecoder.decode("")+w[i]+StringDecoder.decode("")+i);
			Winner win=new Winner(w[i],i);
			vec_winner.addElement(win);
		}
		}
		winTime=0;winnerIndex=0;
		for(int i=0;i<vec_winner.size();i++)
			this.addActor(vec_winner.elementAt(i));
		waitTime=vec_winner.size()*1.5f;
	}
	@Override
	public void act(float delta) {
		if(this.isVisible())
		{
			// Rotates one degree per frame regardless of delta.
			sp_bj2.rotate(1);
			act_addWinner(delta);
			if(waitTime>=0&&waitTime<9999)
				waitTime-=delta;
			
			// next_alpha pulses between 0 and 1 in steps of 0.02 per frame (about 50 frames each
			// way) and drives the back key's blink.
			if(is_next_alpha)
			{
				next_alpha-=0.02;
				if(next_alpha<0)
				{
					next_alpha=0;
					is_next_alpha=false;
				}
			}
			else
			{
				next_alpha+=0.02;
				if(next_alpha>1)
				{
					next_alpha=1;
					is_next_alpha=true;
				}
			}
			super.act(delta);
		}
	}

	/**
	 * winTime starts at 0, so the first reveal is immediate; with 3 winners indices 2, 1, 0 start
	 * at 0, 1.5 and 3.0 s, and waitTime ends 1.5 s after the last.
	 */
	public void act_addWinner(float delta)
	{
		if(winnerIndex<vec_winner.size())
		{
			winTime-=delta;
			if(winTime<0)
			{
				winTime=1.5f;
				vec_winner.elementAt(vec_winner.size()-1-winnerIndex).StartWin();
				winnerIndex++;
			}
		}
		
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The rotating sprite goes under sp_bj, textures are centred on x=400, then children, and
		// the back key is drawn last on top.
		sp_bj2.draw(batch);
		sp_bj.draw(batch);
		batch.draw(tx_LJT, 400-tx_LJT.getRegionWidth()/2, 0);
		batch.draw(tx_getWin, 400-tx_getWin.getRegionWidth()/2, 320);
		super.draw(batch, parentAlpha);
		if(waitTime<0&&!isDrawZZS)
			sp_back.draw(batch, next_alpha);
	}
	@Override
	public void load() 
	{
		// Only queues the atlas; loadFinish fetches it after the manager has finished loading.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		
		zzs=new ZanZhuShang();
		zzs.load();
		vec_winner=new Vector<Winner>();
	}

	@Override
	public void loadFinish() 
	{
		// Resets per-visit state so a reused screen starts without a sponsor panel or old winners.
		isDrawZZS=false;
		zzs.loadFinish();
		vec_winner.removeAllElements();
		tatlas=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tx_LJT=tatlas.findRegion(StringDecoder.decode(""));
		sp_bj=new Sprite(tatlas.findRegion(StringDecoder.decode("")));
		sp_bj2=new Sprite(tatlas.findRegion(StringDecoder.decode("")));
		sp_bj.setPosition(0, 0);
		sp_bj.setOrigin(0, 0);
		sp_bj.setScale(1.6f,1);
		// Centred on (400,190) with a centred origin so the 2.4x sprite spins in place.
		sp_bj2.setPosition(400-sp_bj2.getRegionWidth()/2, 190-sp_bj2.getRegionHeight()/2);
		sp_bj2.setOrigin(sp_bj2.getWidth()/2,sp_bj2.getHeight()/2);
		sp_bj2.setScale(2.4f);
		// im_back receives the taps while sp_back, placed with im_back's width, draws the visible
		// key at the same spot.
		im_back=new Image(PublicRes.tx_touch_Key_TM);
		im_back.setPosition(400-im_back.getWidth()/2,50);
		sp_back=new Sprite(PublicRes.tx_touch_Key);
		sp_back.setPosition(400-im_back.getWidth()/2,50);
		tx_getWin=tatlas.findRegion(StringDecoder.decode(""));
		this.addActor(im_back);
		addListener();
		this.setVisible(false);
	}
	@Override
	public void dispose() {
		System.out.println(StringDecoder.decode(""));
		vec_winner.removeAllElements();
		zzs.dispose();
		im_back.setVisible(false);
		im_back.remove();
		this.getListeners().clear();
		this.getChildren().clear();
		this.remove();
	}

}
