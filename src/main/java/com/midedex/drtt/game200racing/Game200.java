/*
 * A container for a 200 race event that owns the map, the matchup tables, the overall rank view,
 * the podium view and an SDX_Group. load creates any missing parts and loads each of them.
 * loadFinish finishes them, adds them as children, resets the round and opens the matchup tables.
 * The static State value is shared by every instance and records which of the four event phases is
 * current. dispose tears the parts down and detaches this group.
 */
package com.midedex.drtt.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.SDX_Group;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

public class Game200 extends Group implements Disposable, LoadState{

	public Map200 map;

	public SDX_Group sdx_g;
	
	private DrawRank dRank;

	private DrawLingJiangTai dLJT;
	
	private Tables tables;
	
	
	/**
	 * The index of the current race round, starting at 0.
	 */
	public int RunTurnIndex = 0;//比赛的轮次
	/**
	 * Static, so every instance and any other class see the same phase, one of the four constants
	 * below.
	 */
	public static int State;
	public static final int State_DuiZhen = 0;
	public static final int State_BiSai = 1;
	public static final int State_JieGuo = 2;
	public static final int State_LingJiang =3;
	
	public Game200(){
		
	}
	/*
	 * 开启对阵表
	 */
	public void OpenTable(){
		tables.OpenTables();
	}
	/*
	 * 打开整体比赛结果
	 */
	public void OpenDrawRank(){
		
		dRank.openDrawRank();
		
	}
	/*
	 * 打开领奖台
	 */
	public void OpenLingJiangTai(){
		dLJT.OpneLJT();
	}

	
	@Override
	public void act(float delta){
		
		super.act(delta);
		
	}
	
	@Override
	public void dispose() {
		map.dispose();
		tables.dispose();
		dRank.dispose();
		// The podium is detached from its parent before it is disposed.
		dLJT.remove();
		dLJT.dispose();
		getChildren().clear();
		remove();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	@Override
	public void load() {
		// Lazy creation lets a second load reuse the existing objects and just reload them.
		if(map == null){
			map = new Map200();
		}
		map.load();
		
		if(dRank == null){
			dRank = new DrawRank(1);
		}
		dRank.load();
		if(tables == null){
			tables = new Tables(1);
		}
		tables.load();
		
		if(dLJT == null){
			dLJT = new DrawLingJiangTai();
		}
		dLJT.load();
		
		if(dLJT == null){
			dLJT = new DrawLingJiangTai();
		}
		dLJT.load();
		
		if(sdx_g == null){
			sdx_g = new SDX_Group();
		}
		sdx_g.load();
	}
	@Override
	public void loadFinish() {
		dRank.loadFinish();
		tables.loadFinish();
		map.loadFinish();
		dLJT.loadFinish();
		sdx_g.loadFinish();
		// The order of children sets the draw order: the map is at the bottom and the podium is on
		// top.
		addActor(map);
		addActor(sdx_g);
		addActor(dRank);
		addActor(tables);
		addActor(dLJT);
		State = State_DuiZhen;
		restGame();
		OpenTable();
	}
	
	/**
	 * Returns the event to the matchup phase and resets the map, tables and rank. The podium and
	 * RunTurnIndex are left as they are.
	 */
	public void restGame(){
		State = State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}
}
