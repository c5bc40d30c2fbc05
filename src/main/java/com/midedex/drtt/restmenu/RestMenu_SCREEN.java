/*
 * Runs the rest-menu screen: it queues texture atlases and sub-panels during loading, then swaps
 * one panel at a time onto the shared game stage. load must run first because it creates the input
 * multiplexer and the panels; loadFinish then fetches the atlases, prepares game data according to
 * the mode passed to setIsContinue, finishes each panel and opens the training room. Every Open_
 * method clears the stage, adds a single panel, resets it and points input at the stage through
 * the multiplexer. Leaving the screen through hide disposes the panels and clears the stage.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.GameDataStore;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBottom;
import com.midedex.drtt.createplayer.CreatePlayer_Screen;
import com.midedex.drtt.jiaoxue.JiaoXue;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Shop_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;

public class RestMenu_SCREEN implements Screen ,LoadState
{
	/**
	 * Static handle to the most recently constructed instance, assigned in the constructor so
	 * other classes can call the Open_ methods.
	 */
	public static RestMenu_SCREEN   restmenu_screen;	
	public RestMenu_CJ              rm_CJ;
	public RestMenu_GR_NengLi       rm_GR_NengLi;
	public RestMenu_RCB_1           rm_RCB;
	public RestMenu_SD              rm_SD;
	public RestMenu_XLS             rm_XLS;
	public RestMenu_ZB              rm_ZB;
	public RestMenu_GR_GuYong       rm_GR_gy;
	public RestMenu_RCB_XinXi       rm_RCB_xx;
	public RestMenu_CW_YuSuan       rm_CW_ys;
	public RestMenu_CW_ZanZhuShang  rm_CW_zzs;
	public RestMenu_BS_RiChengBiao  rm_BS_rcb;

	public MessageBottom            messageB;
	public JiaoXue                  jiaoxue;
	/**
	 * Stays at -1 until setIsContinue is called; with -1, loadFinish skips data setup entirely.
	 */
	private int                     NewOrCon=-1;//设置是继续游戏，还是开新游戏，  
	/**
	 * Null until load runs, so every Open_ method and dispose depend on load having been called
	 * first.
	 */
	public InputMultiplexer			mulitiplexer; //开启多重输入
	
	
	/**
	 * Public so other classes can read the atlases; each field is filled only in loadFinish, after
	 * the asset manager reports loading done.
	 */
	public   TextureAtlas tlas_jfd,tlas_GQ,tlas,tlas_head,tlas_GQ_pzb,tlas_GeRen,tlas_body,tlas_GeRen_nengLi,tlas_bg,tlas_RiChengBiao,
	tlas_Rcb_XinXi,tlas_CW_YuSuan,tlas_CW_ZanZhu,tlas_SD_UI,tlas_CJ,tlas_EXP,tlas_pzb,tlas_mvp,tlas_ZB_UI,tlas_ShopICON,tlas_clothes,tlas_xzxg,tlas_renwu;
	

	public RestMenu_SCREEN()
	{
		restmenu_screen=this;
	}
	
	
	@Override
	public void dispose()
	{
		// Sub-panels are disposed first, and only then are the input processors and stage actors
		// dropped.
		System.out.println(StringDecoder.decode(""));
		rm_CJ.dispose();
		rm_GR_NengLi.dispose();
		rm_GR_gy.dispose();
		rm_RCB.dispose();
		rm_RCB_xx.dispose();
		rm_SD.dispose();
		rm_XLS.dispose();
		rm_ZB.dispose();
		rm_CW_ys.dispose();
		rm_CW_zzs.dispose();
		rm_BS_rcb.dispose();
		
		mulitiplexer.clear();
		
		MyGdxGame.getGameStage().clear();
		NowLoading.aManager.unload(StringDecoder.decode(""));
		
	}

	/**
	 * Hiding the screen frees it completely, so showing it again requires another load and
	 * loadFinish cycle.
	 */
	@Override
	public void hide()
	{
		dispose();
	}

	@Override
	public void load()
	{
		// A new multiplexer is created on every load and replaces any earlier one.
		mulitiplexer=new InputMultiplexer();//开启多重输入
		
		// These calls only queue the atlases; they are read back in loadFinish once NowLoading
		// finishes.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);

		
		// Each panel is created only if its field is still null, so a second load reuses the same
		// objects and just calls load on them again.
		if(rm_CJ==null)
		{
			rm_CJ= new RestMenu_CJ();
		}
		rm_CJ.load();
		
		if(rm_GR_NengLi==null)
		{
			rm_GR_NengLi=new RestMenu_GR_NengLi();
		}
		rm_GR_NengLi.load();
		
		if(rm_GR_gy==null)
		{
			rm_GR_gy=new RestMenu_GR_GuYong();
		}
		rm_GR_gy.load();
		
		if(rm_RCB==null)
		{
			rm_RCB= new RestMenu_RCB_1();
		}
		rm_RCB.load();
		
		if(rm_SD==null)
		{
			rm_SD= new RestMenu_SD();
		}
		rm_SD.load();
		
		if(rm_XLS==null)
		{
			rm_XLS= new RestMenu_XLS();
		}
		rm_XLS.load();
		
		if(rm_ZB==null)
		{
			rm_ZB= new RestMenu_ZB();
		}
		rm_ZB.load();
		
		if(rm_RCB_xx==null)
		{
			rm_RCB_xx= new RestMenu_RCB_XinXi();
		}
		rm_RCB_xx.load();
		
		if(rm_CW_ys==null)
		{
			rm_CW_ys = new RestMenu_CW_YuSuan();
		}
		rm_CW_ys.load();
		
		if(rm_CW_zzs==null)
		{
			rm_CW_zzs = new RestMenu_CW_ZanZhuShang();
		}
		rm_CW_zzs.load();
		
		if(rm_BS_rcb==null)
		{
			rm_BS_rcb = new RestMenu_BS_RiChengBiao();
		}
		rm_BS_rcb .load();
		
		if(messageB==null)
		{
			messageB= new  MessageBottom();
		}
		messageB.load();
		
		if(jiaoxue==null)
		{
			jiaoxue = new JiaoXue();
		}
		jiaoxue.load();		
		
	}

	@Override
	public void loadFinish()
	{
		// Atlases are fetched before the mode switch and before the panels' loadFinish calls, so
		// all of them are already set when those steps run.
		tlas = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_bg= NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_head=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_body=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_clothes=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		
		tlas_GQ= NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_GQ_pzb= NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_GeRen=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_RiChengBiao=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_Rcb_XinXi=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_CW_YuSuan=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_CW_ZanZhu=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_SD_UI=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_ZB_UI=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_GeRen_nengLi=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_CJ=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_EXP=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_ShopICON=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_xzxg=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_pzb=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_mvp=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_renwu=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		tlas_jfd = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);


		// 0 starts a new game, 1 restores a saved game, 2 returns from a match; any other value,
		// including the default -1, changes no data.
		switch(NewOrCon)//是新游戏，还是继续原有存档
		{
		case 0:
			NewGame();
			break;
		case 1:
			Countinue();
			break;
		case 2:
			BackToRestMenu();
			break;
		default:
			break;
		}
		// These run after the data step, so the panels finish against initialized or restored game
		// data.
		rm_CJ.loadFinish();
		rm_GR_NengLi.loadFinish();
		rm_RCB.loadFinish();
		rm_SD.loadFinish();
		rm_XLS.loadFinish();
		rm_ZB.loadFinish();
		rm_GR_gy.loadFinish();
		rm_RCB_xx.loadFinish();
		rm_CW_ys.loadFinish();
		rm_CW_zzs.loadFinish();
		rm_BS_rcb.loadFinish();
		messageB.loadFinish();
		jiaoxue.loadFinish();

		MyGdxGame.star_eff.setStar_Color(true);
		GameDataStore.instance.loadShop();
		// The training room is always the first panel shown after loading; passing null means no
		// bottom message is posted.
		Open_XunLianShi(null);
		MyMusic.getMusic().PlayMusicForID(1);
	}

	/**
	 * Resets every data table to its starting state and then schedules the month's league
	 * fixtures.
	 */
	private void NewGame()//新游戏
	{
		System.out.println(StringDecoder.decode(""));
		Sport_Data.initSportData();
		player_Data.initPlayerData();
		ZanZhuSHang_Data.initZZS_Data();
		Bag_Data.initBagData();
		ChengJiu_Data.initChengJiu();
		RenWu_Data.initRenWuData();
		JiaoXue_data.initJiaoXueData();

		//新游戏：设置月赛排赛程
		Sport_Data.setMonthSport_PZB((Sport_Data.Run_Day+1)/30%12);
	}
	
	/**
	 * Rebuilds the player's look in NpcData slot 0 from the creation screen's static IDs, then
	 * loads the current day's event if there is one.
	 */
	private void Countinue()//继续先前的游戏
	{
		System.out.println(StringDecoder.decode(""));
		
		NpcData.npcExternal[0][0]=CreatePlayer_Screen.SEX_ID;
		NpcData.npcExternal[0][1]=CreatePlayer_Screen.SKIN_ID;
		NpcData.npcExternal[0][2]=CreatePlayer_Screen.HEAD_ID;
		// Must follow the sex assignment above, because the shop's clothing is stocked according
		// to that value.
		Shop_Data.SetShop_IconSex();//按性别上架服装，存档的商店随后读取
		if(NpcData.npcExternal[0][0]==NpcData.SEX_MOMAN)
		{
			// For this sex, the equipped item ID in slot 0 is shifted down by 6 before it is
			// applied, so an ID of 10 is passed as 4.
			NpcData.setPlayerClothes(Bag_Data.getPlayerZB_ID(0)-6);
			System.out.println(StringDecoder.decode("")+NpcData.npcExternal[0][3]);
		}
		else
		{
		
			NpcData.setPlayerClothes(Bag_Data.getPlayerZB_ID(0));
			System.out.println(StringDecoder.decode("")+NpcData.npcExternal[0][3]);
		}
		NpcData.npcExternal[0][4]=CreatePlayer_Screen.COUNTRY_ID;

		// The calendar repeats every 360 days, so Run_Day 400 reads row 40; a negative value in
		// column 2 of that row means no event is set for the day.
		int days=Sport_Data.Run_Day%360;//读取今日赛事
		if(Sport_Data.sport_YearDate[days][2]>=0)
		{
			DaySport.setDaySport(Sport_Data.Run_Day);
		}
	}


	
	/**
	 * Used when coming back from a match: the arrival day goes through the same day-type handling
	 * as the schedule panel.
	 */
	private void BackToRestMenu()//读取休息栏
	{
		rm_BS_rcb.setDayType(Sport_Data.Run_Day);//比赛后到达的一天，如日程表一样处理
	}
	
	@Override
	public void pause()
	{

	}

	@Override
	public void render(float delta)
	{
		// Nothing is acted or drawn until NowLoading reports that loading is finished, which keeps
		// the panels from running before their atlases are fetched.
		if(!NowLoading.getIsLoadFinish())
		{
			return;
		}
		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();
		// The tutorial is advanced separately from the stage, after the stage draws.
		jiaoxue.act(delta);
	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void show()
	{
		
	}

	/**
	 * Must be called before loadFinish runs to take effect; the value chooses the branch in the
	 * mode switch.
	 */
	public void setIsContinue(int num)
	{
		this.NewOrCon = num;
	}
	
	/**
	 * Clearing the stage drops the previous panel, so only one panel is ever on stage after a
	 * switch.
	 */
	public void Open_GeRen()//打开个人界面
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_GR_NengLi);
		rm_GR_NengLi.setRest();
		// The multiplexer is emptied and refilled with just the stage, so processors from the
		// previous panel do not remain.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
		
	}

	
	public void Open_CW_ZanZhuShang()//打开财务赞助界面
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_CW_zzs);
		rm_CW_zzs.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}

	
	public void Open_GuYong()//打开雇佣界面
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_GR_gy);
		rm_GR_gy.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
		
	}

	/**
	 * The flag is passed to the schedule panel's setXLS_Back.
	 */
	public void Open_RiChengBiao(boolean xLS_type)//训练室进来
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_RCB);
		rm_RCB.setRest();
		rm_RCB.setXLS_Back(xLS_type);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
		
	}

	
	public void Open_BS_RiChengBiao()//打开比赛日程表
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_BS_rcb);
		rm_BS_rcb.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	public void Open_CW_YuSuan()//打开财务预算
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_CW_ys);
		rm_CW_ys.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}

	/**
	 * The back target is set before the data, and both are set on the same detail panel each time
	 * it opens.
	 */
	public void Open_RCB_XiangXi(int backTo,int sport_ID, int day)//打开日程表详细信息
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_RCB_xx);
		rm_RCB_xx.setBackTo(backTo);
		rm_RCB_xx.setData(sport_ID, day);
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}

	
	public void Open_ChengJi()//打开成就界面
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_CJ);
		rm_CJ.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void Open_XunLianShi(String str)//打开训练室
	{
		MyGdxGame.getGameStage().clear();
		// The training room is reset before it is added, unlike most panels, which are added first
		// and then reset.
		rm_XLS.restXLS();
		MyGdxGame.getGameStage().addActor(rm_XLS);
		
		// A message is posted only for a non-null string; loadFinish passes null.
		if(str!=null)
		{
			messageB.setMessage(MyGdxGame.getGameStage(), str);
		}

		// Tutorial state is applied after the optional message and before input is rerouted.
		rm_XLS.setJiaoXue();
		
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	public void Open_ShangDian()//打开商店
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_SD);
		rm_SD.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	public void Open_ZhuangBei()//打开装备
	{
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(rm_ZB);
		rm_ZB.rest();
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	}
	
	/**
	 * The event ID is read from DaySport before loading starts, and the shop data is reloaded
	 * before the switch to the game state.
	 */
	public void Open_StartSport()//开始比赛
	{
	 	int sport_ID=DaySport.getDaySport_ID();
		GameDataStore.instance.loadShop();
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_GAME, sport_ID);
	}
	
	/**
	 * Switches to the menu state through NowLoading with argument 1, reloads the shop data, and
	 * then shows a UI message.
	 */
	public void BackMenu()//返回主菜单
	{
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_MENU, 1);
		GameDataStore.instance.loadShop();
		MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
	}
}
