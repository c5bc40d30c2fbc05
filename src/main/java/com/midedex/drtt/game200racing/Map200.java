/*
 * Draws a scrolling race track as stacked parallax layers and moves them as the focused runner
 * advances. load queues texture atlases and creates the player manager, CaiPan and SGD_GuanZhong
 * helpers. loadFinish must follow once the asset manager has loaded; it fetches regions and
 * attaches the player manager as a child actor. Each act feeds the shared static offset to the
 * player manager and then recomputes the offset from the focused player's metres. draw paints
 * every layer shifted by its own fraction of that offset.
 */
package com.midedex.drtt.game200racing;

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

/**
 * Child actors (the player manager) are painted between the track layer and the near billboards,
 * so near billboards cover runners.
 */
public class Map200 extends Group implements Disposable, LoadState {
	// 贴图资源
	private TextureAtlas atlas_other, atlas_PD, atlas_bj;

	private TextureRegion tx_sky, tx_shexiangji, tx_guidao, tx_cp0, tx_cp1;// 单独的图
	private TextureRegion tx_caiPan[], tx_map_PD[], tx_map_AD[], tx_map_AD1[], tx_map_AD2[];// 图集图片
	private TextureRegion tx_peoples[],tx_bj[];

	// 排版
	private static int map_PD[];
	private int mapAD_up_ID, mapAD_down_ID;

	/**
	 * Four rows of 21 zeros, so every far slot draws tx_map_AD2[0]; the row is picked by
	 * mapAD_down_ID.
	 */
	private int[][] map_AD_far = { new int[21], new int[21], new int[21], new int[21] };// 远广告牌
	/**
	 * Each value indexes tx_map_AD1, which holds three regions, so values must stay within 0..2.
	 */
	private int[][] map_AD_up = {
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 },
			{ 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 2 } };// 中广告牌

	/**
	 * All 31 zeros index tx_map_AD[0], the only near billboard region.
	 */
	private int[][] map_AD_down = { new int[31], new int[31], new int[31], new int[31] };;// 近广告牌
	private int map_guidao[];// 轨道;
	private int map_people[];// 看台人
	private int map_bj[];// 背景山
	public CaiPan cp;
	private PlayerManage200 pManager;

	private SGD_GuanZhong SGD;

	/**
	 * Vertical lift added to the crowd, billboard, rail and track layers; the sky and near layer
	 * ignore it.
	 */
	public static final int mapOffH = 60;// 跑道地面偏移距离
	/**
	 * With 11 segments this is (11 - 1) * 800 = 8000, the largest value offMapX may reach.
	 */
	public static float mapW;// 地图总长
	/**
	 * Static, so every instance shares one scroll position until rest clears it.
	 */
	private static float offMapX;// 已经偏移的距离


	static {
		// Segment indexes into tx_map_PD: 0 for the first piece, 2 for the last, 1 between; each
		// is 800 px wide.
		map_PD = new int[] { 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, };
		mapW = (map_PD.length - 1) * 800;
		offMapX = 0;

	}

	private int map_people_FarmeIndex;

	public Map200() {
		map_guidao = new int[26];
		// drawMap_People reads only this array's length, laying out 25 tiles of the current crowd
		// frame.
		map_people = new int[] { 0, 1, 2, 1, 2, 0, 1, 2, 0, 1, 2, 1, 2, 0, 2, 0, 1, 2, 1, 2, 0, 2, 1, 2, 0, };
		map_people_FarmeIndex = 0;
		map_bj = new int[] {0,0,0};
	}

	// 收尾材质
	private void drawMap_CaiPan(SpriteBatch batch, float x, float y) {
		cp.draw(batch, x, y);
	}

	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		batch.draw(tx_cp0, x, y + 30);
		batch.draw(tx_cp1, x, y + 240);
	}

	float peopleInedexTime = 0;

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float x_t = 0;
		for (int i = 0; i < map_people.length; i++) {
			float x_offMap = x + x_t;
			// A tile is skipped when it lies wholly left of 0 or starts past 800; the running
			// width still advances, so later tiles keep their places.
			if (x_offMap < -tx_peoples[map_people_FarmeIndex].getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_peoples[map_people_FarmeIndex], x_offMap, y);
			}
			x_t += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float x_t = 0;
		for (int i = 0; i < map_bj.length; i++) {
			float x_offMap = x + x_t;
			if (x_offMap < -tx_bj[map_bj[i]].getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_bj[map_bj[i]], x_offMap, y);
			}
			x_t += tx_bj[map_bj[i]].getRegionWidth();
		}// 背景山
	}

	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float x_t = 0;
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			float x_offMap = x + x_t;
			if (x_offMap < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + x_t, y);
			}
			x_t += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		// 中背景
		float x_t = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			float x_offMap = x + x_t;
			if (x_offMap < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + x_t, y);
			}
			x_t += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		// 轨道
		float x_t = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			float x_offMap = x + x_t;
			if (x_offMap < -tx_guidao.getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_guidao, x_offMap, y);
			}
			x_t += tx_guidao.getRegionWidth();
		}
		// Only drawn once a focused player is latched; it is centred on that player's x plus
		// drawX.
		if (player_j != null) {
			batch.draw(tx_shexiangji, -tx_shexiangji.getRegionWidth() / 2 + player_j.getX() + player_j.drawX(), y - 5);
		}
	}

	// 跑道偏移
	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Segments sit every 800 px; with x = -1700, only segments 2 and 3 (at 100 and 900)
			// pass, and 900 is then culled as beyond 800.
			float x_offMap = x + i * 800;
			if (x_offMap < -800) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_map_PD[map_PD[i]], x_offMap, y);
			}
		}

	}

	// 近广告
	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {

		// Drawn with the near layer's offset so it scrolls at the same rate, 380 px in and 40 px
		// up.
		drawMap_CaiPan(batch, 0 + x + 380, 0 + y + 40);

		float x_t = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			float x_offMap = x + x_t;
			if (x_offMap < -tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth()) {

			} else if (x_offMap > 800) {

			} else {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + x_t, y);
			}
			x_t += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	// ——————————————功能———————————-——
	private void drawMap_Player(SpriteBatch batch, float parentAlpha, float x, float y) {
		// Delegates to Group's draw, which paints the child actors; x and y are not used.
		super.draw(batch, parentAlpha);
	}

	private void drawSky(SpriteBatch batch, float x, float y) {
		// Keeps the sky's top edge at or above 480: with a 300 px tall region, y = 430 is lowered
		// to 180.
		if(y<-tx_sky.getRegionHeight()+480)
			y=-tx_sky.getRegionHeight()+480;
		batch.draw(tx_sky, 0, y);
		// A second copy to the right covers twice the region width.
		batch.draw(tx_sky, 0 + tx_sky.getRegionWidth(), y);
	}
	//比赛名
	private void drawSportName(SpriteBatch batch, float parentAlpha){
		batch.draw(PublicRes.tx_sportName[1],0,450);
	}

	
	
	public static float getMapOffX() {
		return offMapX;
	}

	float px = 0;

	@Override
	public void act(float delta) {
		// The player manager receives the offset from the previous frame before upDataFocus
		// recalculates it.
		pManager.upDataForMap(offMapX);
		upDataFocus(pManager.getPlayerFoucs());

		cp.act(delta);
		super.act(delta);
		
		peopleInedexTime += delta;
		// Every 0.1 s the crowd frame toggles between 0 and 1, so only the first two of the four
		// crowd regions show.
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
		// Children are cleared and the group detached from its parent after the player manager is
		// disposed.
		getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawMap(batch, parentAlpha, getX(), getY());
		SGD.draw(batch, parentAlpha, 0, 0);
		drawSportName(batch, parentAlpha);
	}

	public void drawMap(SpriteBatch batch, float parentAlpha, float x, float y) {
		drawSky(batch, 0, 430);

		// Scroll factors rise from back to front: 0.10, 0.25, 0.35, 0.85, 0.89, 1.0 and 1.30; at
		// offMapX = 1000 the background moves 100 px and the near layer 1300 px.
		drawMap_Bj(batch, x - offMapX * 0.10f, y + 480 - 66);
		drawMap_People(batch, x - offMapX * 0.25f, y + 314 + mapOffH);
		// Grass is drawn at a fixed position and never scrolls.
		drawMap_CaoPing(batch, 0, 0);
		drawMap_farGuanggao(batch, x - offMapX * 0.35f, y + 295 + mapOffH);

		drawMap_Middle(batch, x - offMapX * 0.85f, y + 188 + mapOffH);
		drawMap_GuiDao(batch, x - offMapX * 0.89f, y + 188 + mapOffH - 4);
		drawMap_MiddlePaoDao(batch, x - offMapX, y + mapOffH);

		drawMap_Player(batch, parentAlpha, x, y);
		drawMap_NearGuanggao(batch, x - offMapX * (1.30f), y);
	}

	@Override
	public void load() {
		// Five atlases are queued here; none are fetched until loadFinish, after loading
		// completes.
		NowLoading.aManager.load(StringDecoder.decode(""),TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""),TextureAtlas.class);

		// pManager, cp and SGD must exist before act, draw or loadFinish run, since those
		// dereference them without checks.
		pManager = new PlayerManage200();
		pManager.load();
		
		cp = new CaiPan();
		cp.load();
		
		SGD = new SGD_GuanZhong();
	}

	@Override
	public void loadFinish() {
		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		// MathUtils.random(100) returns 0..100 inclusive, so this branch takes 50 of 101 values.
		if (MathUtils.random(100) < 50) {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		} else {
			atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
			atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		}

		
		tx_sky = atlas_bj.findRegion(StringDecoder.decode(""));

		// 材质内容
		tx_caiPan = new TextureRegion[7];
		for (int i = 0; i < tx_caiPan.length; i++) {
			// Regions are looked up by a name with a 1-based suffix, 1 to 7.
			tx_caiPan[i] = atlas_other.findRegion(StringDecoder.decode("")+(i + 1));
		}

		tx_map_PD = new TextureRegion[3];
		for (int i = 0; i < tx_map_PD.length; i++) {
			tx_map_PD[i] = atlas_PD.findRegion(StringDecoder.decode("")+i);
			
		}

		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
			// findRegion with an index selects the region stored under that name with that index.
			tx_map_AD[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}

		tx_map_AD1 = new TextureRegion[3];
		for (int i = 0; i < tx_map_AD1.length; i++) {
			tx_map_AD1[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}

		tx_map_AD2 = new TextureRegion[2];
		for (int i = 0; i < tx_map_AD2.length; i++) {
			tx_map_AD2[i] = atlas_other.findRegion(StringDecoder.decode(""), i);
		}

		// 材质内容
		tx_shexiangji = atlas_other.findRegion(StringDecoder.decode(""));
		tx_guidao = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp0 = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1 = atlas_other.findRegion(StringDecoder.decode(""));

		tx_peoples = new TextureRegion[4];
		for(int i=0;i<tx_peoples.length;i++ ){
			tx_peoples[i]=atlas_bj.findRegion(StringDecoder.decode(""), i);
		}
		
		tx_bj = new TextureRegion[1];
		for(int i=0;i<tx_bj.length;i++){
			tx_bj[i]=atlas_bj.findRegion(StringDecoder.decode(""));
		}

		// The children finish loading and cp gets its regions before the player manager is added
		// as a child.
		pManager.loadFinish();
		cp.loadFinish();
		cp.setCP(tx_caiPan);
		addActor(pManager);
	}


	/**
	 * Clearing player_j lets the next upDataFocus latch a new focus player.
	 */
	public void rest() {
		offMapX = 0;
		px = 0;
		player_j = null;
		pManager.rest();
	}

	private Player200 player_j;


	// 地图偏移
	public void upDataFocus(Player200 p) {
		// The first player passed in is kept; later calls read metres from it but the threshold
		// from the argument.
		if (player_j == null) {
			player_j = p;
		}
		px = player_j.getRun_Meters();
		if (px > p.getRunToMapMove()) {
			// Offset is mapW times the metres past the threshold, over 100: with mapW 8000,
			// threshold 10 and 20 metres, 8000 * 10 / 100 = 800. At or below the threshold the
			// offset is left unchanged.
			offMapX = mapW * (px - p.getRunToMapMove()) / 100.0f;

			if (offMapX < 1) {
				offMapX = 0;
			}
			// Clamping to mapW is applied only once the player has passed 100 metres.
			if (px > 100) {
				if (offMapX > mapW) {
					offMapX = mapW;
				}
			}
		}
	}
}
