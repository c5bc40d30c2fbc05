/*
 * Renders and animates a multi-phase sports map as a libGDX scene2d Group, with behaviour chosen
 * by the static MapState_state. In state 0 it draws a parallax sky, background and crowd, then the
 * focused player from PlayerManage_qianqiu. In state 1 clouds scroll and a ball flies along a
 * parabola. Once the ball passes x=1100, act switches to state 2, where the ball drops onto the
 * track, bounces once, and SGD is updated and drawn. load must run first, then loadFinish once the
 * asset manager is done, and only then draw, act or rest.
 */
package com.midedex.drtt.game_QianQiu;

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
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.tools.FUNC;

/**
 * map0 炼球地图
 * 
 *
 */
public class Map_qianqiu  extends Group  implements Disposable,LoadState {
	/**
	 * Phase values for MapState_state. Both draw and act switch on them, so any other value draws
	 * only the sport name and runs only super.act and the crowd animation.
	 */
	public static final int MapState_0=0;
	public static final int MapState_1=1;
	public static final int MapState_2=2;
	/**地图状态*/
	public static int MapState_state= MapState_0;
	//1.资源-------------------------
	/**跑道资源*/
	private TextureAtlas atlas_PD;
	/**地图近景资源*/
	private TextureAtlas atlas_other;
	/**背景资源*/
	private TextureAtlas atlas_bj;
	/**球球资源*/
	private TextureAtlas atlas_mapQQ;
	private TextureAtlas atlas_mapLianQiu;
	/**场景跑道资源*/
	private TextureRegion[] tx_map_PD;
	/**场景广告资源*/
	private TextureRegion[] tx_map_AD;
	/**场景广告资源*/
	private TextureRegion[] tx_map_AD1;
	/**场景广告资源*/
	private TextureRegion[] tx_map_AD2;
	/**背景人*/
	private TextureRegion[] tx_peoples;
	/**轨道*/
	private TextureRegion tx_guidao;
	/**草坪*/
	private TextureRegion tx_cp0;
	private TextureRegion tx_cp1;
	/**背景*/
	private TextureRegion[] tx_bj;
	/**天空*/
	private TextureRegion tx_sky;
	private TextureRegion[] tx_cloud_0;
	private TextureRegion[] tx_cloud_1;
	private TextureRegion[] tx_cloud_2;
	/**球球*/
	private TextureRegion tx_mapQQ;
	private TextureRegion tx_Map_lianqiu;
	private TextureRegion tx_Map_lianqiu0;
	private TextureRegion tx_Map2_qq_kengL;
	private TextureRegion tx_Map2_qq_kengS;
	private TextureRegion tx_Map2_lianqiu0;
	private TextureRegion tx_Map2_lianqiu3;
	//2.数据------------------------
	public static final int mapOffH=60;
	/**跑道数据*/
	private static  int[] map_PD=new int[]{4,4,4,4,4};
	/**
	 * Track length from the 800-pixel runway tiles, counting one tile fewer than map_PD holds:
	 * with five entries, 4*800 = 3200.
	 */
	public static  float mapW=(map_PD.length-1)*800;
	/**地图物品数据*/
	private int[][] map_AD_far={new int[12],new int[12],new int[12],new int[12]};
	/**地图物品数据*/ 
	private int[][] map_AD_up={{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2},{1,0,0,0,1,0,0,1,0,0,0,1,0,1,2}};
	/**地图物品数据*/
	private int[][] map_AD_down={new int[15],new int[15],new int[15],new int[15]};
	/**地图物品数据*/
	private int[] map_guidao=new int[6];
	/**背景人*/
	private int[] map_people=new int[7];
	/**背景*/
	private int[] map_bj=new int[3];
	/**
	 * Each row is one cloud stored as {x, y, frame index into the matching tx_cloud array}.
	 * initCloud allocates ten rows per layer and updata_map1 scrolls their x.
	 */
	private float[][] cloud_0;
	private float[][] cloud_1;
	private float[][] cloud_2;
	/*动画帧索引*/
	private int map_people_FarmeIndex=0;
	/**
	 * Read through the static getters and by drawMap, which shifts the background by 0.1 and the
	 * crowd by 0.25 of offMapX for parallax.
	 */
	private static float offMapX=0;
	private static float offMapY=0;
	private SGD_GuanZhong SGD;
	/**
	 * mapAD_up_ID selects the map_AD_up row for drawMap_Middle. mapAD_down_ID selects the row for
	 * both the far and the near ad strips.
	 */
	private int mapAD_up_ID;
	private int mapAD_down_ID;
	/**
	 * Sub-phase of the state-2 drop: 0 while the ball descends, 1 during its bounce arc, 2 once it
	 * has settled. It also decides which pit marks are drawn.
	 */
	private int step_map2=0;

	/**
	 * Created in load and added as a child in loadFinish, so super.draw and super.act reach it as
	 * well.
	 */
	private PlayerManage_qianqiu pManager;
	public Map_qianqiu() {
		super();
	}


	/**云层*/
	private void drawCloud_0(SpriteBatch batch,float x,float y) {
		// Each cloud is drawn at its stored position plus the map offset, using the frame index
		// kept as a float in column 2.
		for(int i=0;i<cloud_0.length;i++) {
			batch.draw(tx_cloud_0[(int) cloud_0[i][2]],cloud_0[i][0]+x, cloud_0[i][1]+y);
		}
	}
	/**云层*/
	private void drawCloud_1(SpriteBatch batch,float x,float y) {
		for(int i=0;i<cloud_1.length;i++) {
			batch.draw(tx_cloud_1[(int) cloud_1[i][2]],cloud_1[i][0]+x, cloud_1[i][1]+y);
		}
	}
	/**云层*/
	private void drawCloud_2(SpriteBatch batch,float x,float y) {
		for(int i=0;i<cloud_2.length;i++) {
			batch.draw(tx_cloud_2[(int) cloud_2[i][2]],cloud_2[i][0]+x, cloud_2[i][1]+y);
		}
	}
	
	/**地形*/
	private void drawMap_1(SpriteBatch batch,float parentAlpha,float x,float y){
		batch.draw(tx_sky, 0,0);
		batch.draw(tx_sky, tx_sky.getRegionWidth(),0);
		// Farthest layer first so nearer clouds overlap it. The ball is drawn last at its own
		// coordinates, not shifted by the map position.
		drawCloud_2(batch, x, y);
		drawCloud_1(batch, x, y);
		drawCloud_0(batch, x, y);
		drawMap_LianQiuFly(batch, qq_offx, qq_offy);
	}
	/**地形*/
	private void drawMap_2(SpriteBatch batch,float parentAlpha,float x,float y){
		// Back to front: sky at a fifth of the vertical offset, background, crowd, lawn, far ads,
		// middle ads, rails, runway, then the ball and pits, and finally the near ads over
		// everything.
		drawSky(batch, 0, 0.2f*y);
		drawMap_Bj(batch, x, 480+y-66);
		// 跑道所在高度
		float baseY=mapOffH+y;
		// With y=0 the runway sits at 60, the crowd at 374, the far ads at 355 and the middle ads
		// at 248, with the rails 4 pixels below those.
		drawMap_People(batch, x, 314+baseY);
		drawMap_CaoPing(batch, x-0, y+0);
		drawMap_farGuanggao(batch, x, 295+baseY);
		float middleY=188+baseY;
		drawMap_Middle(batch, x, middleY);
		drawMap_GuiDao(batch, x, middleY-4);
		drawMap_MiddlePaoDao(batch, x, baseY);
		// Drawn from the origin rather than the map offset, so the ball and pits stay put while
		// the layers move.
		drawMap_qianQiu_2(batch, 0, 0);
		drawMap_NearGuanggao(batch, x, y);
	}
	/**地形*/
	public void drawMap(SpriteBatch batch,float parentAlpha,float x,float y){
		drawSky(batch, 0, 0.2f*y);
		drawMap_Bj(batch, x-offMapX*0.1f, 480+y-66);
		drawMap_People(batch, x-offMapX*0.25f, y+314+mapOffH);
		batch.draw(tx_mapQQ, 0, 0);
		drawMap_Player(batch, parentAlpha, x, y);
	}
	/**天空*/
	private void drawSky(SpriteBatch batch,float x,float y){
		// Clamps y so the sky's top edge never falls below 480. For example, with a sky 600 high,
		// any y below -120 becomes -120.
		if(y<-tx_sky.getRegionHeight()+480){
			y=-tx_sky.getRegionHeight()+480;
		}
		batch.draw(tx_sky, 0,y);
		batch.draw(tx_sky, tx_sky.getRegionWidth()+0,y);
	}
	/**地形*/
	@Override
	public void draw(SpriteBatch batch,float parentAlpha) {
		// The Group's position is the scroll offset passed to every layer drawer.
		float x=getX();
		float y=getY();
		switch (MapState_state) {
		case MapState_0:
			drawMap(batch, parentAlpha,x,y);
			break;
		case MapState_1:
			drawMap_1(batch, parentAlpha, x, y);
			break;
		case MapState_2:
			drawMap_2(batch, parentAlpha, x, y);
			// SGD is drawn after the map layers so it appears over all of them.
			SGD.draw(batch, parentAlpha,0,0);
			break;
		}
		// Drawn last in every state, so the banner stays on top at y=450.
		drawSportName(batch, parentAlpha);
	}
	/**背景*/
	private void drawMap_Bj(SpriteBatch batch,float x,float y) {
		// Lays regions end to end. A region is skipped when it lies wholly left of 0 or starts
		// past 800, but offx still grows so later regions keep their place.
		float offx=0;
		for(int i=0;i<map_bj.length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_bj[map_bj[i]].getRegionWidth() || x1>800 )) {
				batch.draw(tx_bj[map_bj[i]], x1, y);
			}

			offx+=tx_bj[map_bj[i]].getRegionWidth();
			}
	}
	/**背景人*/
	private void drawMap_People(SpriteBatch batch,float x,float y) {
		// Uses the same culling as drawMap_Bj, but every slot shows the current crowd frame, so
		// all seven slots animate together.
		float offx=0;
		for(int i=0;i<map_people.length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_peoples[map_people_FarmeIndex].getRegionWidth() || x1>800 )) {
				batch.draw(tx_peoples[map_people_FarmeIndex], x1, y);
			}
			
			offx+=tx_peoples[map_people_FarmeIndex].getRegionWidth();
		}
	}
	/**草坪*/
	private void drawMap_CaoPing(SpriteBatch batch,float x,float y) {
			// The second lawn piece sits 240 pixels above the first.
			batch.draw(tx_cp0, x, y);
			batch.draw(tx_cp1, x, y+240);
	}
	private void drawMap_qianQiu_2(SpriteBatch batch,float x,float y) {
		drawMap_QianQiu_Keng(batch, x, y);
		// Step 0 draws the ball rotated -60 degrees about its centre at its descent point. Steps 1
		// and 2 draw other frames shifted by the bounce displacement.
		switch (step_map2) {
		case 0:
			batch.draw(tx_Map_lianqiu0, x-tx_Map_lianqiu0.getRegionWidth()/2+qq_map2_offx, y-tx_Map_lianqiu0.getRegionHeight()/2+qq_map2_offy,
					tx_Map_lianqiu0.getRegionWidth()/2,tx_Map_lianqiu0.getRegionHeight()/2,
					tx_Map_lianqiu0.getRegionWidth(),tx_Map_lianqiu0.getRegionHeight(), 1, 1, -60);
			break;
		case 1:
			batch.draw(tx_Map2_lianqiu0, x-tx_Map2_lianqiu0.getRegionWidth()/2+qq_map2_offx+qq_map2_moveX, y-tx_Map2_lianqiu0.getRegionHeight()/2+qq_map2_offy+qq_map2_moveY);
			break;
		case 2:
			batch.draw(tx_Map2_lianqiu3, x-tx_Map2_lianqiu3.getRegionWidth()/2+qq_map2_offx+qq_map2_moveX, y-tx_Map2_lianqiu3.getRegionHeight()/2+qq_map2_offy+qq_map2_moveY);
			break;
		default:
			break;
		}
	}
	/**
	 * Starting centre of the dropping ball in state 2. updata_map2 moves it, and rest restores 80
	 * and 480.
	 */
	private float qq_map2_offx=80,qq_map2_offy=480;
	private float qq_map2_moveX=0,qq_map2_moveY=0;
	private void drawMap_QianQiu_Keng(SpriteBatch batch,float x,float y) {
		// The large pit appears at the landing point from step 1 on. The small one follows the
		// bounce displacement from step 2.
		if(step_map2>0) {
			batch.draw(tx_Map2_qq_kengL, x-tx_Map2_qq_kengL.getRegionWidth()/2+qq_map2_offx, y-tx_Map2_qq_kengL.getRegionHeight()/2+qq_map2_offy);
			if(step_map2>1) {
				batch.draw(tx_Map2_qq_kengS, qq_map2_moveX+x-tx_Map2_qq_kengS.getRegionWidth()/2+qq_map2_offx, qq_map2_moveY+y-tx_Map2_qq_kengS.getRegionHeight()/2+qq_map2_offy);
			}
		}
	}

	/**地图远广告*/
	private void drawMap_farGuanggao(SpriteBatch batch,float x,float y) {
		float offx=0;
		// The far strip indexes tx_map_AD2 using the row chosen by mapAD_down_ID, with the same
		// culling and spacing as drawMap_Bj.
		for(int i=0;i<map_AD_far[mapAD_down_ID].length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth() || x1>800 )) {
				batch.draw(tx_map_AD2[map_AD_far[mapAD_down_ID][i]], x1, y);
			}
			offx+=tx_map_AD2[map_AD_far[mapAD_down_ID][i]].getRegionWidth();
		}
	}

	/**地图近处广告*/
	private void drawMap_NearGuanggao(SpriteBatch batch,float x,float y) {
		float offx=0;
		// tx_map_AD holds a single region, so every entry of the chosen map_AD_down row must be 0.
		for(int i=0;i<map_AD_down[mapAD_down_ID].length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth() || x1>800 )) {
				batch.draw(tx_map_AD[map_AD_down[mapAD_down_ID][i]], x1, y);
			}
			offx+=tx_map_AD[map_AD_down[mapAD_down_ID][i]].getRegionWidth();
		}
	}
	/**轨道*/
	private void drawMap_GuiDao(SpriteBatch batch,float x,float y) {
		float offx=0;
		
		for(int i=0;i<map_guidao.length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_guidao.getRegionWidth() || x1>800 )) {
				batch.draw(tx_guidao, x1, y);
			}
			
			offx+=tx_guidao.getRegionWidth();
		}
	}
	/**跑道*/
	private void drawMap_MiddlePaoDao(SpriteBatch batch,float x,float y) {
		// Tiles sit at fixed 800-pixel steps and are drawn only while they overlap the view. With
		// x=-1000, only tiles 1 and 2 (at -200 and 600) are drawn.
		for(int i=0;i<map_PD.length;i++) {
			float x1=i*800+x;
			if (!(x1 < -800 || x1>800 )) {
				batch.draw(tx_map_PD[map_PD[i]], x1, y);
			}

			
		}
	}
	/**中景广告*/
	private void drawMap_Middle(SpriteBatch batch,float x,float y) {
		float offx=0;
		// Row values 0 to 2 index the three regions in tx_map_AD1.
		for(int i=0;i<map_AD_up[mapAD_up_ID].length;i++) {
			float x1=x+offx;
			if (!(x1 < -tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth() || x1>800 )) {
				batch.draw(tx_map_AD1[map_AD_up[mapAD_up_ID][i]], x1, y);
			}
			offx+=tx_map_AD1[map_AD_up[mapAD_up_ID][i]].getRegionWidth();
		}
	}
	private void drawMap_LianQiuFly(SpriteBatch batch,float x,float y) {
		// Drawn centred on (x, y) and rotated by qq_angle about its centre, so it faces along its
		// flight path.
		batch.draw(tx_Map_lianqiu, x-tx_Map_lianqiu.getRegionWidth()/2, y-tx_Map_lianqiu.getRegionHeight()/2,
				tx_Map_lianqiu.getRegionWidth()/2,tx_Map_lianqiu.getRegionHeight()/2,
				tx_Map_lianqiu.getRegionWidth(),tx_Map_lianqiu.getRegionHeight(), 1, 1, qq_angle);
	}
	private float qq_offx=0;
	private float qq_offy=0;
	private float qq_angle=0;


	private void drawMap_Player(SpriteBatch batch,float parentAlpha,float x,float y){
		// The focused player draws itself using the ball region, then super.draw renders the child
		// actors, pManager included.
		pManager.getPlayerFoucs().drawQianQiu_map0(batch, tx_Map_lianqiu0, x,y);
		super.draw(batch, parentAlpha);
	}

	private void drawSportName(SpriteBatch batch,float parentAlpha){
		batch.draw(PublicRes.tx_sportName[6], 0, 450);
	}
	public static float getMapOffX(){
		return offMapX;
	}

	public static float getMapOffY() {
		return offMapY;
	}
	//--------------------------------------

	@Override
	public void dispose(){
		// Disposes the player manager, then detaches all children and removes this group from its
		// parent.
		pManager.dispose();
		this.getChildren().clear();
		this.remove();
	}


	public void rest() {
		// Restores state 0 and every ball and step value to its initialiser, re-randomises the
		// clouds and resets the players. pManager must already exist, so load has to run first.
		MapState_state = MapState_0;
		step_map2=0;
		qq_offx=0;
		qq_offy=0;
		qq_angle=0;
		qq_map2_offx=80;
		qq_map2_offy=480;
		qq_map2_moveX=0;
		qq_map2_moveY=0;

		initCloud();
		pManager.rest();
	}
	@Override
	public void load() {
		// Queues five atlases on the shared asset manager. loadFinish fetches them by the same
		// paths, so both lists must stay in step.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		pManager=new PlayerManage_qianqiu();
		pManager.load();
		SGD = new SGD_GuanZhong();
	}
	@Override
	public void loadFinish() {
		// AssetManager.get throws if an atlas has not finished loading, so this may only run after
		// loading completes.
		atlas_PD=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_other=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_bj=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_mapQQ=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		atlas_mapLianQiu=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);

		// Five runway regions. map_PD values index this array, so each must be 0 to 4.
		tx_map_PD=new TextureRegion[5];
		tx_map_PD[0]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[1]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[2]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[3]=atlas_PD.findRegion(StringDecoder.decode(""));
		tx_map_PD[4]=atlas_PD.findRegion(StringDecoder.decode(""));
		
		// Each lookup fetches a numbered region, and each array's size bounds the values allowed
		// in its matching ad layout.
		tx_map_AD=new TextureRegion[1];
		for(int i=0;i<tx_map_AD.length;i++){
			tx_map_AD[i]=atlas_other.findRegion(StringDecoder.decode(""), i);
		}
		tx_map_AD1=new TextureRegion[3];
		for(int i=0;i<tx_map_AD1.length;i++){
			tx_map_AD1[i]=atlas_other.findRegion(StringDecoder.decode(""), i);
		}
		tx_map_AD2=new TextureRegion[2];
		for(int i=0;i<tx_map_AD2.length;i++){
			tx_map_AD2[i]=atlas_other.findRegion(StringDecoder.decode(""), i);
		}

		
		tx_guidao=atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp0=atlas_other.findRegion(StringDecoder.decode(""));
		tx_cp1=atlas_other.findRegion(StringDecoder.decode(""));
		
		// act cycles the crowd frame index only through 0 and 1, so drawing uses the first two of
		// these regions.
		tx_peoples=new TextureRegion[4];
		for(int i=0;i<4;i++){
			tx_peoples[i]=atlas_bj.findRegion(StringDecoder.decode(""),i);
		}
		
		tx_bj=new TextureRegion[1];
		tx_bj[0]=atlas_bj.findRegion(StringDecoder.decode(""));
		
		tx_sky=atlas_bj.findRegion(StringDecoder.decode(""));
		
		tx_cloud_0=new TextureRegion[3];
		tx_cloud_1=new TextureRegion[3];
		tx_cloud_2=new TextureRegion[3];
		for(int i=0;i<3;i++){
			tx_cloud_0[i]=atlas_bj.findRegion(StringDecoder.decode("BARU"),i);
			tx_cloud_1[i]=atlas_bj.findRegion(StringDecoder.decode("BARV"),i);
			tx_cloud_2[i]=atlas_bj.findRegion(StringDecoder.decode("BARW"),i);
		}
		

		tx_mapQQ=atlas_mapQQ.findRegion(StringDecoder.decode(""));
		tx_Map_lianqiu=atlas_mapLianQiu.findRegion(StringDecoder.decode(""));
		tx_Map_lianqiu0=atlas_mapLianQiu.findRegion(StringDecoder.decode(""));
		tx_Map2_lianqiu0=atlas_mapLianQiu.findRegion(StringDecoder.decode(""),0);
		tx_Map2_lianqiu3=atlas_mapLianQiu.findRegion(StringDecoder.decode(""),3);
		tx_Map2_qq_kengL=PublicRes.tx_QianQiu_KengL;
		tx_Map2_qq_kengS=PublicRes.tx_QianQiu_KengS;
		
		// Clouds are seeded before the first draw, and pManager joins the group only after its own
		// loadFinish.
		initCloud();
		pManager.loadFinish();
		this.addActor(pManager);
	}
	// -----------------------------------------------------------------------/
	private float peopleInedexTime=0;
	private void updata_map(){
	}

	/**
	 * Pixels per act call for the nearest cloud layer. The other two layers move at half and 0.3
	 * of this speed, that is 6 and 3.6.
	 */
	float cloudSpeed=12;
	private void updata_map1(){
		
		// Clouds move a fixed amount per call, not per second. A cloud leaving past -300 (or -200
		// for the farther layers) re-enters at a random x right of the view.
		for (int i = 0; i < 10; i++) {
			cloud_0[i][0]-=cloudSpeed;
			if(cloud_0[i][0]<-300){
				cloud_0[i][0]=MathUtils.random(800, 1200);
			}
			cloud_1[i][0]-=cloudSpeed*.5f;
			if(cloud_1[i][0]<-200){
				cloud_1[i][0]=MathUtils.random(800, 1600);
			}
			cloud_2[i][0]-=cloudSpeed*.3f;
			if(cloud_2[i][0]<-200){
				cloud_2[i][0]=MathUtils.random(800, 1200);
			}
		}
		
		
		// 角度取自上一位置到新位置的方向
		float lastX=qq_offx;
		float lastY=qq_offy;
		qq_offx+=5;
		// Parabola peaking at (400, 360): x=0 gives 120 and x=1100 gives -375, so the ball rises,
		// tops out and falls away.
		qq_offy=-0.0015f*(qq_offx-400)*(qq_offx-400)+360;
		qq_angle=(float) FUNC.getAngle(lastX, lastY, qq_offx, qq_offy);
		// Starting from 0 and moving 5 per call, x first exceeds 1100 at 1105, on the 221st call,
		// which hands over to state 2.
		if(qq_offx>1100){
			MapState_state=MapState_2;
		}

		
	}
	private void updata_map2() {
		switch (step_map2) {
		case 0:
			// The ball moves 8 right and 10 down per call from (80, 480). After 34 calls y reaches
			// 140 and x reaches 352, where the ball is pinned and the bounce starts with a sound.
			if(qq_map2_offy>140) {
				qq_map2_offx+=8;
				qq_map2_offy-=10;
				if(qq_map2_offy<=140) {
					qq_map2_offy=140;
					step_map2=1;
					MyMusic.getMusic().playSound(22);
				} 
			}
			break;
		case 1:
			qq_map2_moveX+=5;
			// Arc with a peak of 40 at moveX=90, returning to about zero at moveX=180, where
			// (moveX-90)=90. The bounce lasts about 36 calls before the ball settles and the sound
			// plays again.
			qq_map2_moveY=-0.004938272f*(qq_map2_moveX-90)*(qq_map2_moveX-90)+40;
			if(qq_map2_moveY<0) {
				qq_map2_moveY=0;
				step_map2=2;
				MyMusic.getMusic().playSound(22);
			} 
			break;
		default:
			break;
		}
	}
	@Override
	public void act(float delta) {

		// While the menu is open nothing advances, child actors included, because super.act is
		// skipped too.
		if(GameMenu.isOpen) return;
		super.act(delta);
		
		peopleInedexTime+=delta;
		// The crowd frame flips every tenth of a second. The timer is reset to zero rather than
		// carrying over the excess.
		if(peopleInedexTime>.1f) {
			peopleInedexTime=0;
			map_people_FarmeIndex++;
			if(map_people_FarmeIndex>1) {
				map_people_FarmeIndex=0;
			}		
		}
		switch (MapState_state) {
		case MapState_0:
			updata_map();
			
			break;
		case MapState_1:
			updata_map1();
			return;
		case MapState_2:
			updata_map2();
			
			// SGD advances by real delta time, whereas the ball steps above move a fixed amount
			// per call.
			SGD.act(delta);
			break;
		}
	}

	//|---4.---------------------------
	/**云层*/
	private void initCloud(){
		// The arrays are allocated once; later calls from rest only refill them.
		if(cloud_0==null){
			cloud_0=new float[10][3];
			cloud_1=new float[10][3];
			cloud_2=new float[10][3];
		}
		
		for (int i = 0; i < 10; i++) {
			// MathUtils.random with int bounds is inclusive, so each frame index is 0, 1 or 2,
			// matching the three regions per layer.
			cloud_0[i][0]=MathUtils.random(0,1200);
			cloud_0[i][1]=MathUtils.random(-100,800);
			cloud_0[i][2]=MathUtils.random(2);
			cloud_1[i][0]=MathUtils.random(0,850);
			cloud_1[i][1]=MathUtils.random(0,800);
			cloud_1[i][2]=MathUtils.random(2);
			cloud_2[i][0]=MathUtils.random(0,850);
			cloud_2[i][1]=MathUtils.random(0,1600);
			cloud_2[i][2]=MathUtils.random(2);
		}
	}
	

}
