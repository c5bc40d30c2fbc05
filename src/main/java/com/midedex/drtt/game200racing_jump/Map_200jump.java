/*
 * Renders a horizontally scrolling race-track scene as a scene2d Group with parallax layers. load
 * queues five atlases and creates the player manager, the CaiPan and the SGD_GuanZhong objects.
 * loadFinish then fetches the texture regions and adds the player manager as a child actor, so it
 * must run after the asset manager has finished and before any act or draw. Each act derives the
 * static offMapX from the focused player's run distance, and drawMap paints the layers back to
 * front, each shifted by offMapX times its own factor so that farther layers move more slowly.
 */
package com.midedex.drtt.game200racing_jump;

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

public class Map_200jump extends Group implements Disposable, LoadState {

	private TextureAtlas atlas_PD; // 跳跃跑道图集
	private TextureRegion[] tx_map_PD; // 跳跃跑道纹理
	/**
	 * Indexes into tx_map_PD, one entry per 800-pixel runway segment. Its 21 entries give mapW =
	 * 20 * 800 = 16000.
	 */
	private static int[] map_PD = { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			2 };
	public static int[] map_KL = { 0, 0, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 0, 0, 0,
			0 };
	private SGD_GuanZhong SGD;

	private TextureAtlas atlas_bj; // 背景图集
	private TextureRegion[] tx_bj; // 背景图片
	private int[] map_bj = { 0, 0, 0, 0 };
	private TextureRegion tx_sky; // 天空

	private TextureAtlas atlas_other; // 其他图集
	public CaiPan cp; // 裁判
	private TextureRegion tx_guidao; // 轨道
	private int[] map_guidao = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0 };
	private TextureRegion tx_shexiangji; // 摄像机
	private TextureRegion[] tx_caiPan; // 裁判frame帧

	private TextureRegion tx_cp0, tx_cp1; // 草坪 下 上

	private TextureRegion[] tx_peoples; // 人群frame帧
	private int[] map_people = { 0, 1, 2, 1, 2, 0, 1, 2, 0, 1,
			2, 1, 2, 0, 1, 2, 1, 2, 0, 2,
			0, 1, 2, 1, 2, 2, 0, 2, 0, 1,
			2, 1, 2, 0, 1, 2, 1, 2, 0, 1,
			0, 1 };
	private int map_people_FarmeIndex = 0;
	float peopleInedexTime = 0;

	/**
	 * Four rows of 21 zeros, so the far layer repeats tx_map_AD2[0]. The row is picked by
	 * mapAD_down_ID.
	 */
	private int[][] map_AD_far = new int[][] { new int[21], new int[21], new int[21], new int[21] };
	/**
	 * Rows are picked by mapAD_up_ID. Values index tx_map_AD1, which holds three regions, so
	 * entries must stay within 0 to 2.
	 */
	private int[][] map_AD_up = {
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0,
					1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 2, 1 }, };
	/**
	 * Every entry is 0, which suits tx_map_AD having a single region.
	 */
	private int[][] map_AD_down = { new int[60], new int[60], new int[60], new int[60] };

	private int mapAD_up_ID = 0;
	private int mapAD_down_ID = 0;

	private TextureRegion[] tx_map_AD1; // 中间广告版纹理
	private TextureRegion[] tx_map_AD2; // 远处广告版纹理
	private TextureRegion[] tx_map_AD; // 近处广告版纹理

	private PlayerManage_200jump pManager;
	private Player_200jump player_j; // 焦点玩家
	/**
	 * Total scroll distance, and the value offMapX is clamped to. It is static, so every instance
	 * shares it.
	 */
	public static float mapW = (map_PD.length - 1) * 800; // 地图的全长
	public static final int mapOffH = 60;// 地图 Y方向偏移量
	/**
	 * Static so getMapOffX can expose the current scroll offset to other classes without an
	 * instance.
	 */
	private static float offMapX = 0;

	public Map_200jump() {
	}

	/**
	 * Tiles the background strips left to right. Widths are added even for skipped strips, so
	 * later strips keep their positions. A strip is drawn only if some part of it lies within the
	 * 0 to 800 screen span.
	 */
	private void drawMap_Bj(SpriteBatch batch, float px, float py) {
		float off = 0;
		for (int i = 0; i < map_bj.length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_bj[map_bj[i]].getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_bj[map_bj[i]], tpx, py);
			off += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	private void drawMap_CaiPan(SpriteBatch batch, float px, float py) {
		cp.draw(batch, px, py);
	}

	private void drawMap_CaoPing(SpriteBatch batch, float px, float py) {
		batch.draw(tx_cp0, px, py + 30);
		batch.draw(tx_cp1, px, py + 240);

	}

	private void drawMap_GuiDao(SpriteBatch batch, float px, float py) {
		float off = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_guidao.getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_guidao, tpx, py);
			off += tx_guidao.getRegionWidth();
		}
		// The focused player is null until the first act after construction or rest.
		if (player_j != null) {
			// 摄像机跟随焦点玩家
			batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth() / 2 + player_j.getX() + player_j.drawX(), py - 5);
		}
	}

	private void drawMap_Middle(SpriteBatch batch, float px, float py) {
		float off = 0;
		// Uses the same width-accumulating culling as the background layer.
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], tpx, py);
			off += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}

	}

	private void drawMap_MiddlePaoDao(SpriteBatch batch, float px, float py) {
		for (int i = 0; i < map_PD.length; i++) {
			// Unlike the other layers, segments have a fixed 800-pixel stride, so each position is
			// computed directly rather than accumulated.
			float tpx = i * 800 + px;
			// 只绘制屏幕内的跑道段
			if (!(tpx < -800) && !(tpx > 800))
				batch.draw(tx_map_PD[map_PD[i]], tpx, py);
		}
	}

	private void drawMap_NearGuanggao(SpriteBatch batch, float px, float py) {
		drawMap_CaiPan(batch, px + 380, py + 40);
		float off = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], tpx, py);
			off += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	/**
	 * Every slot draws the current animation frame, so the whole crowd animates in step.
	 */
	private void drawMap_People(SpriteBatch batch, float px, float py) {
		float off = 0;
		for (int i = 0; i < map_people.length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_peoples[map_people_FarmeIndex].getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_peoples[map_people_FarmeIndex], tpx, py);
			off += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	/**
	 * Draws the Group's children, which are the player manager's actors. Calling it here places
	 * players above the runway and below the near billboards.
	 */
	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float px, float py) {
		super.draw(batch, parentAlpha);

	}

	private void drawMap_farGuanggao(SpriteBatch batch, float px, float py) {
		float off = 0;
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			float tpx = px + off;
			if (!(tpx < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth()) && !(tpx > 800))
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], tpx, py);
			off += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawSky(SpriteBatch batch, float px, float py) {
		// Clamps py so the sky's top edge never drops below 480 and leaves no gap at the top of
		// the screen.
		if (py < -tx_sky.getRegionHeight() + 480)
			py = -tx_sky.getRegionHeight() + 480;
		batch.draw(tx_sky, 0, py);
		// The sky is not scrolled. Two copies side by side cover the width from x = 0.
		batch.draw(tx_sky, 0 + tx_sky.getRegionWidth(), py);
	}

	private void drawSportName(SpriteBatch batch, float parentAlpha) {
		batch.draw(PublicRes.tx_sportName[2], 0, 450);
	}

	public static float getMapOffX() {
		return offMapX;
	}

	/**
	 * Step order matters. The players get the previous frame's offMapX, then upDataFocus computes
	 * the new one, then the children act.
	 */
	@Override
	public void act(float delta) {
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());
		cp.act(delta);
		super.act(delta);
		peopleInedexTime += delta;
		// Every 0.1 seconds the crowd frame toggles between 0 and 1. The timer resets to 0 rather
		// than subtracting the interval, so any overshoot is discarded.
		if (peopleInedexTime > 0.1f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex++;
			if (map_people_FarmeIndex > 1) {
				map_people_FarmeIndex = 0;
			}
		}
		SGD.act(delta);
	}

	@Override
	public void dispose() {
		pManager.dispose();
		getChildren().clear();
		remove();

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The scene is drawn first, and the SGD_GuanZhong layer and the sport name go on top of
		// it.
		drawMap(batch, parentAlpha, getX(), getY());
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	}

	/**
	 * Parallax factors rise from 0.1 for the background to 1.0 for the runway and 1.3 for the near
	 * billboards. For example, at offMapX = 1000 the background shifts 100 pixels and the near
	 * layer 1300.
	 */
	public void drawMap(SpriteBatch batch, float parentAlpha, float px, float py) {
		drawSky(batch, 0, 430);
		drawMap_Bj(batch, px - offMapX * 0.1f, 480 + py - 66);
		drawMap_People(batch, px - offMapX * 0.25f, 314 + py + mapOffH);
		drawMap_CaoPing(batch, 0, 0);
		drawMap_farGuanggao(batch, px - offMapX * 0.35f, 295 + py + mapOffH);
		drawMap_Middle(batch, px - offMapX * 0.85f, 188 + py + mapOffH);
		drawMap_GuiDao(batch, px - offMapX * 0.89f, 188 + py + mapOffH - 4);
		drawMap_MiddlePaoDao(batch, px - offMapX, py + mapOffH);
		drawMap_Player(batch, parentAlpha, px, py);
		drawMap_NearGuanggao(batch, px - offMapX * 1.3f, py);
	}

	@Override
	public void load() {
		// These calls only queue assets. They are fetched in loadFinish once the asset manager has
		// loaded them.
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

		// pManager, cp and SGD are created here, so act, draw and rest fail if load has not been
		// called first.
		pManager = new PlayerManage_200jump();
		pManager.load();

		cp = new CaiPan();
		cp.load();

		SGD = new SGD_GuanZhong();
	}

	@Override
	public void loadFinish() {

		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""),
				TextureAtlas.class);
		// 随机选择一套跑道和背景
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""),
					TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		}

		this.tx_sky = atlas_bj.findRegion(StringDecoder.decode(""));

		tx_caiPan = new TextureRegion[7]; // 初始化裁判纹理
		for (int i = 0; i < this.tx_caiPan.length; i++) {
			// Frame names get suffixes 1 to 7, while the runway regions below use suffixes 0 to 2.
			tx_caiPan[i] = atlas_other.findRegion(StringDecoder.decode("") + (i + 1));
		}
		tx_map_PD = new TextureRegion[3]; // 初始化跑道纹理
		for (int i = 0; i < tx_map_PD.length; i++) {
			tx_map_PD[i] = atlas_PD.findRegion(StringDecoder.decode("") + i);
		}
		this.tx_map_AD = new TextureRegion[1]; // 初始化广告版纹理
		for (int i = 0; i < tx_map_AD.length; i++) {
			// The two-argument findRegion looks up an indexed region of the same name.
			tx_map_AD[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}
		this.tx_map_AD1 = new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}
		this.tx_map_AD2 = new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}
		tx_shexiangji = atlas_other.findRegion(StringDecoder.decode(""));
		tx_guidao = atlas_other.findRegion(StringDecoder.decode(""));

		tx_cp0 = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1 = atlas_other.findRegion(StringDecoder.decode(""));

		// Four crowd regions are loaded, but act cycles only frames 0 and 1.
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			tx_peoples[i] = atlas_bj.findRegion(StringDecoder.decode(""), i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion(StringDecoder.decode(""));
		pManager.loadFinish();

		cp.loadFinish();
		cp.setCP(tx_caiPan);

		// Adding the manager as a child is what makes it act through super.act and draw through
		// drawMap_Player.
		addActor(pManager);
	}

	/**
	 * Clears the scroll and focus state. The next act then picks the manager's current focus
	 * player again.
	 */
	public void rest() {
		offMapX = 0;// 重置地图X偏移
		px = 0;
		player_j = null;
		pManager.rest();
	}

	float px = 0;

	// 更新焦点玩家及地图偏移
	public void upDataFocus(Player_200jump p) {
		if (player_j == null)
			player_j = p;
		// player_j is kept once set, so px follows the first focused player while the threshold
		// comes from p.
		px = player_j.getRun_Meters();
		if (px > p.getRunToMapMove()) {
			// Maps the metres run beyond the threshold linearly onto mapW over 200 metres. For
			// example, with a threshold of 20 and px = 120, offMapX = 16000 * 100 / 200 = 8000.
			offMapX = (mapW * (px - p.getRunToMapMove()) / 200);
			// Offsets below one pixel snap to 0. Past 200 metres the offset is capped at mapW, so
			// the view stops at the end of the runway.
			if (offMapX < 1)
				offMapX = 0;
			if (px > 200 && offMapX > mapW)
				offMapX = mapW;
		}
	}
}
