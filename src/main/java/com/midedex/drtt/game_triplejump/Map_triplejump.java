/*
 * Draws the triple-jump stadium as side-scrolling parallax layers and keeps one shared horizontal
 * scroll offset that follows the focus player's run distance. load queues three texture atlases
 * and creates the player manager and crowd effect. loadFinish must run after the asset manager has
 * finished loading; it pulls the regions and adds the player manager as a child. Each act first
 * passes the current offset to the players, then recomputes it from the focus player, then updates
 * the children and the crowd animation. draw paints the layers back to front with the children in
 * the middle, then the crowd effect and the sport title on top.
 */
package com.midedex.drtt.game_triplejump;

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

public class Map_triplejump extends Group implements
		Disposable, LoadState {
	/**
	 * Total scroll range: the runway tile count minus one, times the 800-wide tile; with seven
	 * entries in map_PD this is 4800.
	 */
	public static float mapW;
	public static final int mapOffH=60;
	/**
	 * Rows of region indexes into tx_map_AD2 for the far advert strip; drawMap_farGuanggao picks
	 * the row with mapAD_down_ID.
	 */
	private int[][] map_AD_far={//地图数据
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
	};
	/**
	 * Rows of region indexes into tx_map_AD1 for the middle strip; mapAD_up_ID selects the row.
	 */
	private int[][] map_AD_up={//地图数据
			{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,2},
	};
	
	private int[][] map_AD_down={//地图数据
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
			{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
	};
	/**
	 * Only the length is read: one track tile is drawn per entry.
	 */
	private int[] map_guidao={//轨道
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
	};
	/**
	 * Only the length is read: each entry places one crowd tile, and every tile shows the current
	 * animation frame.
	 */
	private int[] map_people={//观众
		0,1,2,1,2,0,1,2,0,0,1,2,1,2,0,1,2,0,
	};
	private int[] map_bj={//背景
			0,0,0,
	};
	/**
	 * Runway tile sequence, one 800-wide tile per entry, with values indexing the five tx_map_PD
	 * regions. It is static so the static initializer can derive mapW from it.
	 */
	private static int[] map_PD={//地图数据
			0,1,1,1,2,3,4,
	};
	private int map_people_FarmeIndex=0;
	private TextureRegion[] tx_peoples;
	private TextureRegion[] tx_map_PD;
	private int mapAD_up_ID=0;
	private TextureRegion[] tx_map_AD;
	private TextureRegion[] tx_map_AD1;
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_shexiangji;
	private TextureRegion tx_guidao;
	private TextureRegion tx_cp0,tx_cp1;
	private int mapAD_down_ID=0;
	private TextureAtlas atlas_PD;
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_bj;
	private TextureRegion[] tx_bj;
	/**
	 * Current scroll offset in map units. It is static, so every instance shares it and other
	 * classes read it through getMapOffX.
	 */
	private static float offMapX=0;
	
	public static float getMapOffX(){return offMapX;};
	
	static {
		mapW=(map_PD.length-1)*800;
	}
	/**
	 * Lays tiles from left to right and advances pos by each tile's width even when the tile is
	 * culled, so later tiles keep their place. A tile is drawn only if part of it can fall within
	 * 0..800 horizontally.
	 */
	private void drawMap_Bj(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_bj.length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_bj[map_bj[j]].getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_bj[map_bj[j]], drawx, y);
		}
		pos+=tx_bj[map_bj[j]].getRegionWidth();
		}
	}

	/**
	 * Drawn at fixed positions, so the grass does not scroll.
	 */
	private void drawMap_CaoPing(SpriteBatch SB, float x, float y) {
		SB.draw(tx_cp0, x, y+30);
		SB.draw(tx_cp1, x, y+240);
	}

	private void drawMap_GuiDao(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_guidao.length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_guidao.getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_guidao, drawx, y);
		}
		pos+=tx_guidao.getRegionWidth();
		}

		// The camera sprite is centred on the focus player's drawn x, not on the track offset. It
		// is skipped until upDataFocus has captured a player.
		if (player_j!=null) {
		SB.draw(tx_shexiangji, player_j.getX()+player_j.drawX()-tx_shexiangji.getRegionWidth()/2, y-5);
		}
		
	}

	/**
	 * Same tiling and culling as drawMap_Bj, over the row of map_AD_up selected by mapAD_up_ID.
	 */
	private void drawMap_Middle(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_AD_up[mapAD_up_ID].length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_map_AD1[map_AD_up[mapAD_up_ID][j]].getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][j]], drawx, y);
		}
		pos+=tx_map_AD1[map_AD_up[mapAD_up_ID][j]].getRegionWidth();
		}
		
	}

	/**
	 * Tile i sits at x+800*i and is skipped unless drawx lies in -800..800. Example: with x 0 and
	 * offMapX 1600, tiles 1, 2 and 3 land at -800, 0 and 800 and are drawn.
	 */
	private void drawMap_MiddlePaoDao(SpriteBatch SB, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			float drawx=x+800*i;
			if (drawx<-800||drawx>800) {
			
			}
			else {
				SB.draw(tx_map_PD[map_PD[i]], drawx, y);
			}
		}
	}

	private void drawMap_NearGuanggao(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_AD_down[mapAD_down_ID].length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_map_AD[map_AD_down[mapAD_down_ID][j]].getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_map_AD[map_AD_down[mapAD_down_ID][j]], drawx, y);
		}
		pos+=tx_map_AD[map_AD_down[mapAD_down_ID][j]].getRegionWidth();
		}
	}

	/**
	 * Every crowd tile uses the current animation frame and that frame's width.
	 */
	private void drawMap_People(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_people.length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_peoples[map_people_FarmeIndex].getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_peoples[map_people_FarmeIndex], drawx, y);
		}
		pos+=tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}
	/**
	 * Draws this group's children, which include the player manager added in loadFinish; x and y
	 * are not used.
	 */
	private void drawMap_Player(SpriteBatch SB, float delta, float x, float y) {
		super.draw(SB, delta);
	}
	/**
	 * Reads the far-advert row with mapAD_down_ID, the same index the near strip uses.
	 */
	private void drawMap_farGuanggao(SpriteBatch SB, float x, float y) {
		float pos=0;
		for (int j = 0; j < map_AD_far[mapAD_down_ID].length; j++) {
		float drawx=x+pos;
		if (drawx<-tx_map_AD2[map_AD_far[mapAD_down_ID][j]].getRegionWidth()||drawx>800) {
		
		}
		else {
			SB.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][j]], drawx, y);
		}
		pos+=tx_map_AD2[map_AD_far[mapAD_down_ID][j]].getRegionWidth();
		}
	}
	
	@Override
	public void act(float delta) {
		// Players receive the offset from the previous frame, because upDataFocus recomputes it
		// only after this call.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		super.act(delta);
		// Every 0.1 s the crowd frame toggles between 0 and 1, so only the first two of the four
		// loaded crowd frames are shown.
		peopleInedexTime+=delta;
		if (peopleInedexTime>0.1f) {
			peopleInedexTime=0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex>1) {
				map_people_FarmeIndex=0;
			}
		}
		SGD.act(delta);
	}

	float peopleInedexTime;
	public void dispose() {
		pManager.dispose();
		getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch SB, float delta) {
		drawMap(SB, delta, getX(), getY());
		SGD.draw(SB, delta,0,0);
		drawSportName(SB, delta);
	}

	private void drawSportName(SpriteBatch SB, float delta) {
		SB.draw(PublicRes.tx_sportName[4], 0, 450);
	}	
	
	/**
	 * Layers are drawn back to front, so later calls cover earlier ones. Each layer is shifted
	 * left by offMapX times its parallax factor. At offMapX 1600 the background moves 160, the
	 * runway 1600 and the near adverts 2080, so the adverts move faster than the runway.
	 */
	public void drawMap(SpriteBatch SB, float delta, float x, float y) {

		 drawMap_Bj(SB, x-offMapX*(0.1f), y+480-mapOffH-6);
		 drawMap_People(SB, x-offMapX*(0.25f), y+314+mapOffH);
		 drawMap_CaoPing(SB, 0,0);
		 drawMap_farGuanggao(SB, x-offMapX*(0.35f), y+295+mapOffH);
		 drawMap_Middle(SB, x-offMapX*(0.85f), y+128+mapOffH+60);
		 drawMap_GuiDao(SB, x-offMapX*(0.89f), y+124+mapOffH+60);
		 drawMap_MiddlePaoDao(SB, x-offMapX*(1), y+mapOffH);
		 drawMap_Player(SB, delta, x, y);
		 drawMap_NearGuanggao(SB, x-offMapX*(1.3f), y);
	}
	private SGD_GuanZhong SGD;
	/**
	 * Only queues the atlases, so loadFinish must wait until the asset manager has loaded them.
	 * pManager exists from here on, and act, rest and dispose rely on it.
	 */
	public void load() {
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		pManager=new PlayerManage_triplejump();
		pManager.load();
		
		SGD=new SGD_GuanZhong();
	}

	/**
	 * The region arrays sized here bound the values allowed in the map tables: runway 0..4, near
	 * adverts 0, middle strip 0..2 and far adverts 0..1. Indexed regions are looked up by name and
	 * index.
	 */
	public void loadFinish() {
		
		atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		
		tx_map_PD=new TextureRegion[5];
		tx_map_PD[0]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[1]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[2]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[3]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[4]=atlas_PD.findRegion(StringDecoder.decode(""));
		
		tx_map_AD=new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
		tx_map_AD[i]=atlas_other.findRegion(StringDecoder.decode(""),i);
		}
		tx_map_AD1=new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++) {
		tx_map_AD1[i]=atlas_other.findRegion(StringDecoder.decode(""),i);
		}
		tx_map_AD2=new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++) {
		tx_map_AD2[i]=atlas_other.findRegion(StringDecoder.decode(""),i);
		}
		tx_shexiangji=atlas_other.findRegion(StringDecoder.decode(""));
		tx_guidao=atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp0=atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1=atlas_other.findRegion(StringDecoder.decode(""));
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < 4; i++)
			tx_peoples[i] = atlas_bj.findRegion(StringDecoder.decode(""), i);
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion(StringDecoder.decode(""));
		pManager.loadFinish();
		addActor(pManager);
	}
	/**
	 * Clearing player_j makes the next upDataFocus adopt the manager's current focus player.
	 */
	public void rest() {
		offMapX=0;
		px=0;
		player_j=null;
		pManager.rest();
	}
	/**
	 * The focus player is captured once and kept until rest. Scrolling starts once run meters pass
	 * getRunToMapMove, using offMapX = mapW*(px-runToMapMove)/60. For example, px 30 and
	 * runToMapMove 10 give 4800*20/60 = 1600. Values below 1 snap to 0, and the mapW cap applies
	 * only after px exceeds 60.
	 */
	public void upDataFocus(Player_triplejump playerFoucs) {
		if (player_j==null) {
			player_j=playerFoucs;
		}
		px=player_j.getRun_Meters();
		if (px>playerFoucs.getRunToMapMove()) {
			offMapX=mapW*(px-playerFoucs.getRunToMapMove())/60;
			if (offMapX<1) {
				offMapX=0;
			}
			if (px>60) {
				if (offMapX>mapW) {
					offMapX=mapW;
				}
			}
		}
	}
	private Player_triplejump player_j;
	private PlayerManage_triplejump pManager;
	float px;
	
}
