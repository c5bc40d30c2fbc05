/*
 * Draws the scrolling, layered backdrop for the javelin event and hosts the player manager as a
 * child actor. load() queues three texture atlases and creates the player manager and crowd
 * object, and loadFinish() pulls regions from those atlases, seeds the clouds and adds the manager
 * to the group. Each act() derives the static camera offsets offMapX and offMapY from the focused
 * player's run distance and flight height, then advances children, the crowd frame and the crowd
 * object. draw() paints every layer back to front with its own parallax factor, then the crowd
 * object and the event title.
 */
package com.midedex.drtt.game_javelin;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.SGD_GuanZhong;
import com.midedex.drtt.nowload.NowLoading;

public class Map_javelin extends Group implements Disposable, LoadState {
	private SGD_GuanZhong SGD;
	/**
	 * Each entry picks one of the five ground tiles in tx_map_PD for an 800-pixel slot; its length
	 * also sets mapW.
	 */
	private static int[] map_PD = { 0, 1, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 };
	private int[][] map_AD_far = { new int[26], new int[26], new int[26], new int[26] };
	/**
	 * Values index tx_map_AD1; each row is one billboard strip, chosen by mapAD_up_ID.
	 */
	private int[][] map_AD_up = { { 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 2 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2 } };
	private int[][] map_AD_down = { new int[26], new int[26], new int[26], new int[26] };
	private int[] map_guidao = new int[26];
	private int[] map_people = new int[26];
	private int[] map_bj = new int[3];
	/**
	 * Alternates between 0 and 1 in act(), so only the first two crowd regions are shown.
	 */
	private int map_people_FarmeIndex = 0;

	public static final int mapOffH = 60;
	/**
	 * With 20 tiles this is 19 * 800 = 15200, the farthest the ground can scroll so that its last
	 * tile fills the view.
	 */
	public static float mapW = (map_PD.length - 1) * 800;

	private PlayerManage_javelin pManager;
	private Player_javelin player_j;
	/**
	 * Static, so other classes read the current scroll through getMapOffX() and getMapOffY()
	 * without holding this map.
	 */
	private static float offMapX = 0;
	private static float offMapY = 0;

	private int mapAD_up_ID;
	private int mapAD_down_ID;

	private TextureAtlas atlas_PD;
	private TextureAtlas atlas_other;
	private TextureAtlas atlas_bj;

	private TextureRegion[] tx_map_PD;
	private TextureRegion[] tx_map_AD;
	private TextureRegion[] tx_map_AD1;
	private TextureRegion[] tx_map_AD2;
	private TextureRegion tx_guidao;
	private TextureRegion[] tx_peoples;
	private TextureRegion[] tx_bj;
	private TextureRegion[] tx_cloud_0;
	private TextureRegion[] tx_cloud_1;
	private TextureRegion[] tx_cloud_2;
	private TextureRegion tx_sky;
	/**
	 * Each row holds x, y and a region index from 0 to 2, filled by initCloud().
	 */
	private float[][] cloud_0;
	private float[][] cloud_1;
	private float[][] cloud_2;

	public static float getMapOffX() {
		return offMapX;
	}

	public static float getMapOffY() {
		return offMapY;
	}

	private TextureRegion tx_shexiangji;
	private TextureRegion tx_cp0;
	private TextureRegion tx_cp1;

	/**
	 * Cloud rows keep fixed offsets, so the whole layer moves only through the x and y passed in.
	 */
	private void drawCloud_0(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_0.length; i++) {
			int ID = (int) cloud_0[i][2];
			batch.draw(tx_cloud_0[ID], x + cloud_0[i][0], y + cloud_0[i][1]);
		}
	}

	private void drawCloud_1(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_1.length; i++) {
			int ID = (int) cloud_1[i][2];
			batch.draw(tx_cloud_1[ID], x + cloud_1[i][0], y + cloud_1[i][1]);
		}
	}

	private void drawCloud_2(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < cloud_2.length; i++) {
			int ID = (int) cloud_2[i][2];
			batch.draw(tx_cloud_2[ID], x + cloud_2[i][0], y + cloud_2[i][1]);
		}
	}

	private void drawMap_Bj(SpriteBatch batch, float x, float y) {
		float off = 0;
		for (int i = 0; i < map_bj.length; i++) {
			// A piece is skipped when it lies wholly left of the 800-pixel view or starts past its
			// right edge.
			if (x + off < -tx_bj[map_bj[i]].getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_bj[map_bj[i]], x + off, y);
			}
			// The offset grows even for skipped pieces, so later pieces keep their place in the
			// strip.
			off += tx_bj[map_bj[i]].getRegionWidth();
		}
	}

	private void drawMap_CaoPing(SpriteBatch batch, float x, float y) {
		////// ==========地面上草坪画法==========
		batch.draw(tx_cp0, x, y);
		batch.draw(tx_cp1, x, y + 240);

	}

	private void drawMap_GuiDao(SpriteBatch batch, float x, float y) {
		float off = 0;
		for (int i = 0; i < map_guidao.length; i++) {
			if (x + off < -tx_guidao.getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_guidao, x + off, y);
			}
			off += tx_guidao.getRegionWidth();
		}
		// Centres the camera sprite under the player's drawn position, 5 pixels below the rail, so
		// it follows the player rather than the rail's parallax.
		if (player_j != null) {
			batch.draw(tx_shexiangji,
					player_j.getX() + player_j.drawX() - tx_shexiangji.getRegionWidth() / 2,
					y - 5);
		}

	}

	private void drawMap_Middle(SpriteBatch batch, float x, float y) {
		float off = 0;
		for (int i = 0; i < map_AD_up[mapAD_up_ID].length; i++) {
			if (x + off < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x + off, y);
			}
			off += tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_MiddlePaoDao(SpriteBatch batch, float x, float y) {
		for (int i = 0; i < map_PD.length; i++) {
			// Tile i starts i * 800 from x. With x = -1520, tile 1 sits at -720 and tile 2 at 80,
			// both drawn, while tile 3 at 880 is skipped.
			float dx = x + (i * 800);
			if (dx < -800 || dx > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_map_PD[map_PD[i]], dx, y);
			}

		}

	}

	private void drawMap_NearGuanggao(SpriteBatch batch, float x, float y) {
		float off = 0;
		for (int i = 0; i < map_AD_down[mapAD_down_ID].length; i++) {
			if (x + off < -tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x + off, y);
			}
			off += tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawMap_People(SpriteBatch batch, float x, float y) {
		float off = 0;
		for (int i = 0; i < map_people.length; i++) {
			if (x + off < -tx_peoples[map_people_FarmeIndex].getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_peoples[map_people_FarmeIndex], x + off, y);
			}
			off += tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}

	/**
	 * Draws the child actors, chiefly the player manager, between the track and the near
	 * billboards so players appear in that depth.
	 */
	private void drawMap_Player(SpriteBatch batch, float delta, float x, float y) {
		super.draw(batch, delta);

	}

	private void drawMap_farGuanggao(SpriteBatch batch, float x, float y) {
		float off = 0;
		// ==========远近广告体off偏移量==================
		for (int i = 0; i < map_AD_far[mapAD_down_ID].length; i++) {
			if (x + off < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth() || x + off > 800) {
				// out地图视野外
			} else {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x + off, y);
			}
			off += tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	private void drawSky(SpriteBatch batch, float x, float y) {
		float y2 = y;
		// Clamps the sky so its top edge never drops below the 480-pixel top of the view. For
		// example, a 1000-pixel sky stops at y = -520.
		if (y2 < (-tx_sky.getRegionHeight() + 480)) {
			y2 = (-tx_sky.getRegionHeight() + 480);
		}
		batch.draw(tx_sky, 0, y2);
		// A second copy placed right of the first covers views wider than one sky image.
		batch.draw(tx_sky, 0 + tx_sky.getRegionWidth(), y2);
		
	}

	private void drawSportName(SpriteBatch batch, float delta) {
		batch.draw(PublicRes.tx_sportName[5], 0, 480 - 30);
	}

	/**
	 * Must run after the cloud regions exist. MathUtils.random(2) is inclusive, giving 0, 1 or 2
	 * for the three regions per layer.
	 */
	private void initCloud() {
		cloud_0 = new float[10][3];
		cloud_1 = new float[10][3];
		cloud_2 = new float[10][3];
		for (int i = 0; i < 10; i++) {
			cloud_0[i][0] = MathUtils.random(0, 1200);
			cloud_0[i][1] = MathUtils.random(240, 1600);
			cloud_0[i][2] = MathUtils.random(2);
			cloud_1[i][0] = MathUtils.random(0, 850);
			cloud_1[i][1] = MathUtils.random(240, 1600);
			cloud_1[i][2] = MathUtils.random(2);
			cloud_2[i][0] = MathUtils.random(0, 850);
			cloud_2[i][1] = MathUtils.random(240, 1600);
			cloud_2[i][2] = MathUtils.random(2);
		}
	}

	float peopleInedexTime = 0;

	float px = 0;
	float py = 0;

	public Map_javelin() {
	}

	/**
	 * Needs load() first, since pManager is used at once. Offsets are refreshed before children
	 * act, so players see this frame's scroll.
	 */
	@Override
	public void act(float delta) {
		pManager.upDataForMap(offMapX, offMapY);
		upDataFocus(pManager.getPlayerFoucs());
		super.act(delta);
		peopleInedexTime += delta;
		// Every 0.3 seconds of accumulated time the crowd frame flips, giving a two-frame cheer.
		if (peopleInedexTime > 0.3f) {
			peopleInedexTime = 0;
			map_people_FarmeIndex += 1;
			if (map_people_FarmeIndex > 1)
				map_people_FarmeIndex = 0;
		}
		SGD.act(delta);
	}

	@Override
	public void dispose() {
		// Frees the player manager, then detaches all children and this group from its parent.
		pManager.dispose();
		this.getChildren().clear();
		this.remove();

	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		// Subtracting offMapY from y moves every layer down as the player climbs, so the view
		// seems to rise.
		drawMap(batch, delta, getX(), getY() - offMapY);
		SGD.draw(batch, delta, 0, -offMapY);
		drawSportName(batch, delta);
	}

	/**
	 * Smaller factors scroll slower and read as farther away: clouds 0.02 to 0.10, crowd 0.25,
	 * track 1.0, near billboards 1.3, faster than the ground.
	 */
	public void drawMap(SpriteBatch batch, float delta, float x, float y) {
		drawSky(batch, 0, 0 + y * 0.2f);
		drawCloud_2(batch, x - offMapX * 0.02f, 0 + y * 0.22f);
		drawCloud_1(batch, x - offMapX * 0.03f, 0 + y * 0.3f);
		drawCloud_0(batch, x - offMapX * 0.10f, 0 + y * 0.35f);

		///////// ===========背景图=================
		drawMap_Bj(batch, x - offMapX * 0.10f, y + 480 - 66);
		drawMap_People(batch, x - offMapX * 0.25f, y + 60 + 314);
		// The grass is drawn with no horizontal scroll and only follows the vertical offset.
		drawMap_CaoPing(batch, x - 0, y + 0);
		drawMap_farGuanggao(batch, x - offMapX * 0.35f, y + 60 + 295);
		drawMap_Middle(batch, x - offMapX * 0.85f, y + 60 + 188);
		drawMap_GuiDao(batch, x - offMapX * 0.89f, y + 60 + 188 - 4);
		drawMap_MiddlePaoDao(batch, x - offMapX, y + 60);
		drawMap_Player(batch, delta, x, y);
		drawMap_NearGuanggao(batch, x - offMapX * 1.3f, y + 0f);

	}

	@Override
	public void load() {
		// Only queues the atlases with the shared asset manager, and loadFinish() must wait until
		// they are loaded.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		pManager = new PlayerManage_javelin();
		pManager.load();
		SGD = new SGD_GuanZhong();
	}

	@Override
	public void loadFinish() {
		// Gets the three atlases queued in load() and builds every region array the draw methods
		// index into.
		atlas_PD = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_other = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_bj = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		// 地面视图
		tx_map_PD = new TextureRegion[5];
		tx_map_PD[0] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[1] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[2] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[3] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[4] = atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_AD = new TextureRegion[1];
		for (int i = 0; i < tx_map_AD.length; i++) {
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
		tx_shexiangji = atlas_other.findRegion(StringDecoder.decode(""));
		tx_guidao = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp0 = atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1 = atlas_other.findRegion(StringDecoder.decode(""));
		tx_peoples = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {

			tx_peoples[i] = atlas_bj.findRegion(StringDecoder.decode(""), i);
		}
		tx_bj = new TextureRegion[1];
		tx_bj[0] = atlas_bj.findRegion(StringDecoder.decode(""));
		tx_sky = atlas_bj.findRegion(StringDecoder.decode(""));

		tx_cloud_0 = new TextureRegion[3];
		tx_cloud_1 = new TextureRegion[3];
		tx_cloud_2 = new TextureRegion[3];
		for (int i = 0; i < 3; i++) {
			tx_cloud_0[i] = atlas_bj.findRegion(StringDecoder.decode("BARU"), i);
			tx_cloud_1[i] = atlas_bj.findRegion(StringDecoder.decode("BARV"), i);
			tx_cloud_2[i] = atlas_bj.findRegion(StringDecoder.decode("BARW"), i);
		}

		initCloud();
		pManager.loadFinish();
		// Adding the manager as a child is what makes super.act and super.draw in this group reach
		// the players.
		addActor(pManager);
	}

	/**
	 * Clears the latched player so the next upDataFocus() picks up the current focus. offMapY is
	 * recomputed on the next act().
	 */
	public void rest() {
		offMapX = 0;
		px = 0;
		player_j = null;
		pManager.rest();
	}

	public void upDataFocus(Player_javelin pFocus) {
		// The first non-null focus is latched, and distance and height are then read from that
		// player.
		if (player_j == null) {
			player_j = pFocus;
		}
		px = player_j.getRun_Meters();
		py = player_j.getFly_();
		// Scrolling starts only after the run passes the focus's getRunToMapMove() threshold.
		// Below it, offMapX keeps its last value.
		if (px > pFocus.getRunToMapMove()) {
			// Maps the remaining run onto the map width over 190 units. With a threshold of 10 and
			// px = 29, the result is 15200 * 19 / 190 = 1520.
			offMapX = ((mapW) * (px - pFocus.getRunToMapMove())) / (190f);
			// Offsets under one pixel snap to zero to avoid sub-pixel jitter at the start.
			if (offMapX < 1) {
				offMapX = 0;
			}
			// The clamp to mapW applies only once px exceeds 20.
			if (px > 20) {
				if (offMapX > mapW) {
					offMapX = mapW;
				}
			}
		}
		// Vertical scroll follows only the height above 160. For example, a flight height of 200
		// gives offMapY = 40.
		if (py > 160) {
			offMapY = py - 160;
		} else {
			offMapY = 0;
		}
	}


}
