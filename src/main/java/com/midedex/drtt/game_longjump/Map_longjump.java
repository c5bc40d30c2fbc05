/*
 * Draws a side-scrolling long-jump stadium as a scene2d Group, layering background, crowd, grass,
 * far and middle boards, a rail with a camera, the track strips, the player group and near boards,
 * each shifted by its own fraction of the shared static offMapX. Each frame act passes the current
 * offMapX to the player manager, then recomputes it from the focused player's run distance, ticks
 * child actors, flips the crowd frame and ticks the SGD actor. load queues three atlases and
 * creates the player manager and SGD. loadFinish fetches all regions and adds the manager as a
 * child, so it must run before act or draw.
 */
package com.midedex.drtt.game_longjump;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.SGD_GuanZhong;
import com.midedex.drtt.nowload.NowLoading;

public class Map_longjump extends Group implements Disposable,LoadState{

	
	//!!!跳远游戏地图整体在800x480的尺寸
	
	private static int[] map_PD = new int[]{
										0,1,1,1,2,3
										};//跑道
	/**
	 * With six strips this is (6-1)*800 = 4000, one screen less than the whole track, so scrolling
	 * by mapW leaves the last strip filling the screen.
	 */
	public static float mapW = ((map_PD.length-1)*800);//地图长度
	/**
	 * Static, so it is shared by every instance and read through getMapOffX; only rest sets it
	 * back to 0.
	 */
	private static float offMapX = 0;
	
	/**
	 * Background is drawn at y + 480 - 60 - 6, that is 414 above the map origin.
	 */
	public static final int mapOffH = 60;//背景偏移

	//图集
	private TextureAtlas atlas_bj;
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_PD;
	
	//贴图资源
	private TextureRegion tx_cp0;//草坪
	private TextureRegion tx_cp1;
	private TextureRegion[] tx_map_AD1;//AD
	private TextureRegion[] tx_map_AD2;//AD
	private TextureRegion[] tx_map_AD;//AD
	private TextureRegion[] tx_bj;//背景
	private TextureRegion[] tx_map_PD;//跑道图集
	private TextureRegion tx_shexiangji;//摄像机
	private TextureRegion[] tx_peoples;//看台上的人
	private TextureRegion tx_guidao;
	
	/**
	 * Every entry is 0, so each far board draws tx_map_AD2[0]; the row is chosen by mapAD_down_ID,
	 * the same index the near boards use.
	 */
	private int[][] map_AD_far = new int[][]{	//远广告牌                       
						new int[26],new int[26],new int[26],new int[26]						
					};
	/**
	 * Values index tx_map_AD1 and must stay in 0..2; the row in use is mapAD_up_ID.
	 */
	private int[][] map_AD_up = new int[][]{	
							new int[]{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
							new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
							new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
							new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
						};//中景广告
	
	
	private int[][] map_AD_down = new int[][]{
						new int[26],new int[26],new int[26],new int[26]						
					};//近景广告
	private int mapAD_down_ID = 0;
	private int mapAD_up_ID = 0;
	
	/**
	 * Only the length matters: 26 rail tiles are laid side by side.
	 */
	private int[] map_guidao = new int[26];
	
	/**
	 * As with the rail, only the length (26 crowd tiles) is used.
	 */
	private int[] map_people = new int[26];
	
	
	/**
	 * Entries index tx_bj, which holds one region, so they must stay 0.
	 */
	private int[] map_bj = new int[3];
	

	
	/**
	 * Toggles between 0 and 1 in act, so only the first two crowd frames are shown.
	 */
	private int map_people_FarmeIndex = 0;
	float peopleInedexTime = 0;
	
	private SGD_GuanZhong SGD;
	
	private Player_longjump player_j;
	
	float px = 0;//玩家跑动距离
	
	/**
	 * Tiles are laid left to right with offX growing by each tile's width. A tile lying wholly
	 * left of the screen or starting right of 800 is skipped, but offX still grows, so later tiles
	 * keep their places.
	 */
	private void drawMap_Bj(SpriteBatch batch,float x,float y)
	{
		float offX = 0;
		for(int i = 0;i < map_bj.length;i ++)
		{
			if(x + offX < -tx_bj[map_bj[i]].getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_bj[map_bj[i]],x + offX, y);
			}
			offX += tx_bj[map_bj[i]].getRegionWidth();
		}
	}
	

	
	private void drawMap_CaoPing(SpriteBatch batch,float x,float y)
	{
		batch.draw(tx_cp0, x, y + 30);
		batch.draw(tx_cp1, x, y + 240);
	}
	
	private void drawMap_GuiDao(SpriteBatch batch,float x,float y)
	{
		float offX = 0;
		for(int i = 0 ; i < map_guidao.length;i ++)
		{
			if(x + offX < -tx_guidao.getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_guidao, x + offX, y);
			}
			offX += tx_guidao.getRegionWidth();
		}
		
		// Centres the camera on the focused player's screen x, found by adding the actor x and
		// drawX and subtracting half the camera width.
		if(player_j != null){
			batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth()/2 + player_j.getX() + player_j.drawX(), y -5);//显示摄像机
		}
	}
	
	private void drawMap_Middle(SpriteBatch batch,float x,float y)
	{
		float offX = 0;
		for(int i = 0 ;i < map_AD_up[mapAD_up_ID].length;i ++)
		{
			if(x + offX < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + offX, y);
			}
			offX += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}
	
	
	public static float getMapOffX()
	{
		return offMapX;
	}
	
	/**
	 * Strips sit on a fixed 800 stride instead of region widths, so each strip region is treated
	 * as one screen wide.
	 */
	private void drawMap_MiddlePaoDao(SpriteBatch batch,float x,float y)//绘制中央跑道
	{
		float offX = 0;
		for(int i = 0;i < map_PD.length;i ++)
		{
			offX = 800 * (i);
			if(x + offX < -800){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_map_PD[map_PD[i]], x + offX, y);
			}
		}
	}
	
	private void drawMap_NearGuanggao(SpriteBatch batch,float x,float y)
	{
		float offX = 0;
		for(int i = 0;i < map_AD_down[mapAD_down_ID].length;i ++){
			if(x + offX < -tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offX, y);
			}
			offX += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	
	private void drawMap_People(SpriteBatch batch,float x,float y)
	{
		float offX = 0;
		for(int i = 0;i < map_people.length;i ++)
		{
			// Every tile uses the same frame, so the whole crowd animates together.
			if(x + offX < -tx_peoples[map_people_FarmeIndex].getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_peoples[map_people_FarmeIndex], x + offX, y);
			}
			offX += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}
	
	private void drawMap_farGuanggao(SpriteBatch batch,float x,float y)
	{	
		float offX = 0;
		for(int i = 0 ;i < map_AD_far[mapAD_down_ID].length;i ++)
		{
			if(x + offX < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth()){
				
			}else if(x + offX > 800){
				
			}else{
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + offX, y);
			}
			offX += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	
	
	/**
	 * upDataForMap receives the offset from the previous frame, because upDataFocus recomputes
	 * offMapX only after it.
	 */
	public void act(float delta)
	{
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		super.act(delta);
		
		peopleInedexTime += delta;
		// The timer restarts at 0 rather than carrying the remainder, so at 60 fps the frame flips
		// about every seventh frame.
		if(peopleInedexTime > 0.1f){
			peopleInedexTime = 0;
			map_people_FarmeIndex ++;
			if(map_people_FarmeIndex > 1){
				map_people_FarmeIndex = 0;
			}
		}
		
		SGD.act(delta);
	}
	
	/**
	 * Layers are drawn back to front with parallax factors from 0.1 to 1.3. For example, at
	 * offMapX = 1000 the background shifts 100, the track 1000 and the near boards 1300, so the
	 * near boards move faster than the track.
	 */
	public void drawMap(SpriteBatch batch,float parentAlpha,float x,float y)//绘制
	{
		
		drawMap_Bj(batch,x - offMapX * 0.1f,y + 480 - mapOffH - 6);//背景
		drawMap_People(batch,x - offMapX * 0.25f,60 + y + 254 + 60);//看台上的人
		drawMap_CaoPing(batch,0,0); //草坪
		
		drawMap_farGuanggao(batch,x - offMapX * 0.35f,60 + y + 235 + 60);//远处广告
		
		drawMap_Middle(batch,x - offMapX * 0.85f,60 + y + 128 + 60);//中景广告
		drawMap_GuiDao(batch,x - offMapX * 0.89f,60 + y + 128 + 56);//导轨
		
		
		
		drawMap_MiddlePaoDao(batch,x - offMapX * 1.0f,60 + y);//中间跑道
		
		// Drawing the children here, between the track and the near boards, lets the near boards
		// overlap the players.
		drawMap_Player(batch, parentAlpha, x , y);//玩家
		
		drawMap_NearGuanggao(batch,x - offMapX * 1.3f,y);//近处广告
	}
	
	
	private void drawMap_Player(SpriteBatch batch,float parentAlpha,float x,float y)
	{
		super.draw(batch, parentAlpha);
	}
	
	private void drawSportName(SpriteBatch batch,float parentAlpha)
	{
		batch.draw(PublicRes.tx_sportName[3], 0, 480 - 30);
	}
	
	/**
	 * SGD and the sport title are drawn after the map, so both stay on top and ignore the scroll.
	 */
	public void draw(SpriteBatch batch,float parentAlpha)//绘制
	{
		drawMap(batch,parentAlpha,getX(),getY());//绘制地图，玩家
		
		SGD.draw(batch, parentAlpha, 0, 0);
		
		drawSportName(batch,parentAlpha);
	}	
	
	
	private PlayerManage_longjump pManager;
	
	
	
	public Map_longjump(){
		
	}
	
	
	
	
	/**
	 * Only queues the assets; the asset manager has to finish before loadFinish can fetch them.
	 * act, draw, rest and dispose all use pManager or SGD, so load must come first.
	 */
	public void load()
	{
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);//图集
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);//图集
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);//图集
		
		pManager = new PlayerManage_longjump();//玩家控制
		pManager.load();
		SGD = new SGD_GuanZhong();
	}
	
	public void loadFinish()
	{
		atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		
		// The four regions cover every value in map_PD.
		tx_map_PD = new TextureRegion[4];
		tx_map_PD[0] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[1] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[2] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[3] = atlas_PD.findRegion(StringDecoder.decode(""));
		
		tx_map_AD = new TextureRegion[1];
		// The libgdx findRegion(name, index) overload looks up numbered regions that share one
		// name.
		for(int i = 0;i < tx_map_AD.length;i ++){
			tx_map_AD[i] = atlas_other.findRegion(StringDecoder.decode(""), i);//近景广告
		}
		
		tx_map_AD1 = new TextureRegion[3];
		for(int i = 0;i < tx_map_AD1.length;i ++){
			tx_map_AD1[i] = atlas_other.findRegion(StringDecoder.decode(""), i);//中景广告
		}
		
		tx_map_AD2 = new TextureRegion[2];
		for(int i = 0;i < tx_map_AD2.length;i ++){
			tx_map_AD2[i] = atlas_other.findRegion(StringDecoder.decode(""), i);//远景广告
		}
		
		tx_shexiangji = atlas_other.findRegion(StringDecoder.decode(""));//摄像机
		tx_guidao = atlas_other.findRegion(StringDecoder.decode(""));//导轨
		tx_cp0 = atlas_other.findRegion(StringDecoder.decode(""));//草坪
		tx_cp1 = atlas_other.findRegion(StringDecoder.decode(""));//草坪

		tx_peoples = new TextureRegion[4];//看台上的人
		for(int i = 0;i < tx_peoples.length;i ++){
			tx_peoples[i] = atlas_bj.findRegion(StringDecoder.decode(""),i);
		}
		
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion(StringDecoder.decode(""));
		
		pManager.loadFinish();//玩家控制
		
		// As a child, the manager is ticked by super.act in act and drawn by super.draw in
		// drawMap_Player.
		addActor(pManager);//加入玩家控制器
	}
	

	/**
	 * Disposes the manager, then detaches all children and this group from its parent.
	 */
	public void dispose(){
		pManager.dispose();//玩家控制
		getChildren().clear();
		remove();
	}
	
	/**
	 * Clearing player_j makes the next upDataFocus adopt the focus player again.
	 */
	public void rest(){
		offMapX = 0;
		px = 0;//重置
		player_j = null;
		pManager.rest();
	}
	
	/**
	 * player_j is latched on the first call, and pFocus afterwards only supplies the run-to-move
	 * threshold. The offset spreads the 50 meters beyond that threshold over mapW. With a
	 * threshold of 10 and px = 35 it gives 4000*25/50 = 2000. Below 1 it snaps to 0, and it is
	 * capped at mapW only once px passes 40. While px is at or under the threshold, offMapX keeps
	 * its last value.
	 */
	public void upDataFocus(Player_longjump pFocus)
	{
		if(player_j == null){
			player_j = pFocus;
		}
		
		px = player_j.getRun_Meters();
		
		if(px > pFocus.getRunToMapMove()){
			offMapX = mapW * (px - pFocus.getRunToMapMove())/50;
			if(offMapX < 1){
				offMapX = 0;
			}
			if(px > 40 && offMapX > mapW){
				offMapX = mapW;
			}
		}
	}
}
