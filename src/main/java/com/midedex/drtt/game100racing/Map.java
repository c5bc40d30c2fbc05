/*
 * Draws the race track as a horizontally scrolling scene with layered depth and scrolls it
 * according to how far the focused runner has gone. Each act() frame, the players are updated with
 * the current scroll offset, then the offset is recomputed from the focus runner, and the crowd
 * animation frame advances. draw() paints the layers back to front, each shifted by offMapX times
 * its own factor, then the child players, then the spectators and the sport name. The offset is a
 * static field, so every instance shares it and getMapOffX reads it. load() must run before
 * loadFinish(), which fetches the queued atlases and finishes the player manager and referee.
 */
package com.midedex.drtt.game100racing;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.CaiPan;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.SGD_GuanZhong;
import com.midedex.drtt.nowload.NowLoading;

/** 游戏地图类，计算地图距相关，并绘制地图 */
public class Map extends Group implements Disposable,LoadState {

	public Map() {

	}

	/**
	 * Vertical lift added to the track, billboard and crowd layers in drawMap.
	 */
	public final static int mapOffH = 60;


	private TextureAtlas atlas_other, atlas_PD, atlas_bj;
	private TextureRegion tx_shexiangji,tx_sky, tx_guidao, tx_cp0, tx_cp1, tx_caiPan[], tx_peoples[], tx_map_PD[],
			tx_map_AD[], tx_map_AD1[], tx_map_AD2[],tx_bj[];

	public CaiPan cp;

	/**
	 * Each entry is one 800-pixel track segment and picks a tx_map_PD region: region 0 for the
	 * first segment, 2 for the last and 1 for the rest.
	 */
	private final static int map_PD[] = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2 };// 地图跑道配置

	/**
	 * All zeros, so every far slot draws tx_map_AD2[0]; the row is picked by mapAD_down_ID.
	 */
	private final int map_AD_far[][] = { new int[21], new int[21], new int[21],
			new int[21], }; // 远处广告牌位配置

	/**
	 * Values index tx_map_AD1, which holds three regions, so they must stay within 0 to 2; the row
	 * is picked by mapAD_up_ID.
	 */
	private final int map_AD_up[][] = {

			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 2 } };

	/**
	 * All zeros, matching tx_map_AD, which loads a single region.
	 */
	private final int map_AD_down[][] = { new int[31], new int[31], new int[31],
			new int[31], }; // 近处广告牌位配置
	/**
	 * Only the length is read: the same rail region is tiled 26 times.
	 */
	private final int map_guidao[] = new int[26];
	/**
	 * drawMap_People tiles the current crowd frame once per entry, giving 35 tiles.
	 */
	private final int map_people[] = { 0, 1, 2, 1, 2, // 人
			0, 1, 2, 0, 1, 2, 1, 2, 0, 0, 1, 2, 1, 2, 0, 1, 2, 0, 1, 2, 1, 2,
			0, 2, 0, 1, 2, 1, 2, 0, };

	private final int  map_bj[]={0,0,0,};//背景
	/**
	 * With 11 segments the width is (11 - 1) * 800 = 8000 pixels, the largest scroll offset.
	 */
	public static float mapW = (map_PD.length - 1) * 800;
	/** 地图被平移的距离 */
	private static float offMapX = 0;

	public static float getMapOffX() {
		return offMapX;
	}

	/**
	 * The focused runner's distance as of the last upDataFocus call.
	 */
	float px = 0;
	private int map_people_FarmeIndex = 0;
	float peopleInedexTime = 0;
	/**
	 * Its default of 0 selects the first row of map_AD_up.
	 */
	private int mapAD_up_ID;
	/**
	 * Its default of 0 selects the first row of both map_AD_down and map_AD_far.
	 */
	private int mapAD_down_ID;

	@Override
	public void act(float delta) {
		// Players are updated with the offset from the previous frame, before upDataFocus
		// recomputes it for this frame.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		cp.act(delta);
		super.act(delta);
		peopleInedexTime += delta;
		// Every 0.1 seconds the crowd frame index flips between 0 and 1.
		if (peopleInedexTime > .1f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex > 1)
				map_people_FarmeIndex = 0;
		}
		SGD.act(delta);
	}

	@Override
	public void dispose() {
		// Disposes the player manager, then drops all children and detaches this group from its
		// parent.
		pManager.dispose();
		getChildren().clear();
		remove();
	}

	/** 绘制背景 */

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		// Background tiles are laid edge to edge, and only those overlapping the 0 to 800 screen
		// span are drawn.
		float offx=0;
		for (int i = 0; i < map_bj.length; i++) {
			if ((x+offx) < -tx_bj[map_bj[i]].getRegionWidth()) {
			} else if ((x+offx) > 800) {
			} else {
				batch.draw(tx_bj[map_bj[i]], x+offx, y);

			}
			offx+=tx_bj[map_bj[i]].getRegionWidth();
		}
	}
   private void  drawMap_CaiPan(SpriteBatch batch, float x, float y){
	   cp.draw(batch, x, y);
   }
	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		batch.draw(tx_cp0, x, y+30);
		batch.draw(tx_cp1, x, y+240);
	}
   private void  drawMap_GuiDao(SpriteBatch batch, float x, float y){
	   float offX = 0;
	   for (int i = 0; i < map_guidao.length; i++) {
			if ((x + offX) < -tx_guidao.getRegionWidth()) {
			} else if ((x + offX) > 800) {
			} else {
				batch.draw(tx_guidao, x + offX, y);
			}
			offX += tx_guidao.getRegionWidth();
		}
	   
	   if(player_j!=null){
		  // The camera sprite follows the focused player's own x position plus drawX, centred on
		  // it, not the rail's scroll position.
		  batch.draw(tx_shexiangji, (player_j.getX()-tx_shexiangji.getRegionWidth()/2)+player_j.drawX(), y-5);
	   }
   }
   /**绘制第中段广告牌*/
	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		float offX = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if ((x + offX) < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]]
					.getRegionWidth()) {
			} else if ((x + offX) > 800) {
			} else {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + offX, y);
			}
			offX += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	/** 绘制地图跑道 */
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Segment i starts at 800 * i + x and is drawn only within -800 to 800; for example,
			// with x = -1000, segment 1 (at -200) and segment 2 (at 600) are drawn, and segment 3
			// (at 1400) is skipped.
			if (800 * i + x < -800) {
			} else if (800 * i + x > 800) {
			} else {
				batch.draw(tx_map_PD[map_PD[i]], 800 * i + x, y);
			}
		}
	}
	/**绘制近处广告牌*/
	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		// The referee sits at a fixed place in the near layer, so it scrolls at the same 1.3
		// factor.
		drawMap_CaiPan(batch, x+380, y+40);
		float offX = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if ((x + offX) < -tx_map_AD[map_AD_down[mapAD_down_ID][i]]
					.getRegionWidth()) {
			} else if ((x + offX) > 800) {
			} else {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + offX, y);

			}
			offX += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();

		}
	}
	private void drawMap_People(SpriteBatch batch, float x, float y) {

		float offX = 0;
		for (int i = 0; i < map_people.length; i++) {
			if ((x + offX) < -tx_peoples[map_people_FarmeIndex]
					.getRegionWidth()) {
			} else if ((x + offX) > 800) {
			} else {
				batch.draw(tx_peoples[map_people_FarmeIndex], x + offX, y);
			}
			offX += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}
	/**绘制玩家*/
	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x, float y) {
		super.draw(batch, parentAlpha);// 绘制所有子组件（选手等）
	}
    /**绘制远景广告牌*/
	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float offX = 0;
		// Uses mapAD_down_ID, so the far layer and the near layer share their row choice.
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if ((x + offX) < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]]
					.getRegionWidth()) {
			} else if ((x + offX) > 800) {
			} else {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + offX, y);
			}
			offX += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}

	}

	/** 绘制所有  */
	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {

		// The sky stays fixed; the layers after it scroll at factors from 0.1 up to 1.3, so the
		// farther ones move more slowly.
		drawSky(batch, 0, 430);
		// 绘制背景!
		drawMap_Bj(batch, x-offMapX*0.1f,y+480-66);
		drawMap_People(batch, x-offMapX*0.25f, y+mapOffH+314);		
		// 草坪皮肤//即背景
		drawMap_CaoPing(batch, 0, 0);
		
		// 远景的广告板位!
		drawMap_farGuanggao(batch, x-offMapX*0.35f, y+mapOffH + 295);

		// 跑道皮肤和广告牌
		drawMap_Middle(batch, x-offMapX*0.85f, y+mapOffH + 188);// 这里高度定死了
		drawMap_GuiDao(batch, x-offMapX*0.89f,y+mapOffH + 188-4);
		// The track scrolls one-to-one with offMapX, which is why the offset is measured in track
		// pixels.
		drawMap_MiddlePaoDao(batch, x-offMapX, y+mapOffH);

		// 人物
		drawMap_Player(batch, parentAlpha, x, y);

		// 近景的广告板位!
		drawMap_NearGuanggao(batch, x-offMapX*1.3f, y);

	}


	/**
	 * 绘制天空
	 * 
	 * @param batch
	 *            渲染器
	 * @param sX
	 *            x轴坐标（未使用）
	 * @param sY
	 *            y轴坐标
	 */
	private void drawSky(SpriteBatch batch, float sX, float sY) {
		// 当绘制图片坐标小于屏幕底部坐标时，换成屏幕底部坐标
		if(sY<-tx_sky.getRegionHeight()+480){
			// Raises the sky so its top edge reaches at least y = 480 when the region is shorter
			// than the gap above sY.
			sY=-tx_sky.getRegionHeight()+480;
		}
		
		batch.draw(tx_sky, 0, sY);
		// A second copy placed to the right covers the rest of the screen width.
		batch.draw(tx_sky, tx_sky.getRegionWidth() + 0, sY);
	}

	/** 运动会名称！ */
	private void drawSportName(SpriteBatch batch, float parentAlpha){
		batch.draw(PublicRes.tx_sportName[0], 0, 450);
		
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawMap(batch, parentAlpha, getX(), getY());
		// Drawn after the map and players, so the spectators sit on top of them.
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	}

	private Player player_j;

	@Override
	public void load() {
		// These calls only queue the atlases; they are fetched in loadFinish once the asset
		// manager has finished loading.
		NowLoading.aManager.load(StringDecoder.decode(""),
				TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),
				TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),
				TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),
				TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),
				TextureAtlas.class);

		// 加载手动管理器
		pManager = new PlayerManage();
		pManager.load();

		SGD = new SGD_GuanZhong();
		
		cp = new CaiPan();
		cp.load();
	}
	@Override
	public void loadFinish() {
		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""),
				TextureAtlas.class);
		// MathUtils.random(100) returns 0 to 100 inclusive, so this branch is taken 50 times in
		// 101; the track and background atlases are always chosen together.
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
		}
		tx_sky = atlas_bj.findRegion(StringDecoder.decode(""));// 天空区域
		// 裁判
		tx_caiPan = new TextureRegion[7];
		for (int i = 0; i < tx_caiPan.length; i++)
			tx_caiPan[i] = atlas_other.findRegion(StringDecoder.decode("") + (i + 1));
		tx_map_PD = new TextureRegion[3];
		for(int i=0;i<tx_map_PD.length;i++) {
			tx_map_PD[i] = atlas_PD.findRegion(StringDecoder.decode("")+i);
		}
		// 广告板位
		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++)
			tx_map_AD[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		// 广告板位
		tx_map_AD1 = new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++)
			tx_map_AD1[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		// 广告板位
		tx_map_AD2 = new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++)
			tx_map_AD2[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		
		// 摄像机
		tx_shexiangji = atlas_other.findRegion(StringDecoder.decode(""));
		// 跑道
		tx_guidao = atlas_other.findRegion(StringDecoder.decode(""));
		// 草坪
		tx_cp0 = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1 = atlas_other.findRegion(StringDecoder.decode(""));
		// 人
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < tx_peoples.length; i++) {
			tx_peoples[i] = atlas_bj.findRegion(StringDecoder.decode(""), i);
		}
		
		tx_bj = new TextureRegion[1];
		tx_bj[0]=atlas_bj.findRegion(StringDecoder.decode(""));//背景
		pManager.loadFinish();
		cp.loadFinish();
		cp.setCP(tx_caiPan);
		// Added as a child so that drawMap_Player's super.draw paints the players between the
		// track and the near billboards.
		addActor(pManager);
	}
	/** 手动管理玩家选手 */
	private PlayerManage pManager;
	/** 赛场观众 */
	private SGD_GuanZhong SGD;
	/** 重置地图！ */
	public void rest() {
		// Clearing player_j lets the next upDataFocus call latch a new focus runner.
		offMapX = 0;
		px = 0;
		player_j = null;
		pManager.rest();

	}
	/** 
	 * 更新焦点，重新计算mapWoffx距离
	 * */
	public void upDataFocus(Player player_j) {
		// The focus is latched on the first call; later calls read distance from that runner but
		// take the threshold from the argument.
		if(this.player_j==null){
			this.player_j=player_j;
		}
		px = this.player_j.getRun_Meters();
		if (px > player_j.getRunToMapMove() ) {
			// 计算map位移量
			offMapX = mapW * (px - player_j.getRunToMapMove())
					/ 100f;// 100距离为游戏中的总的距离
			// Offsets under one pixel snap to 0 and skip the clamp.
			if (offMapX < 1) {
				offMapX = 0;
				return;
			}
			// Past 100 metres the offset could overshoot; for example, px 120 with threshold 10
			// gives 8800, which is clamped to 8000.
			if (px > 100) {
				if (offMapX > mapW) {
					offMapX = mapW;
				}
			}
		}
	}
}
