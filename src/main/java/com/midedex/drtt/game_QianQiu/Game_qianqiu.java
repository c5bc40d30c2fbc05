/*
 * Builds the event's scene from a map, a rank display, score tables and an award podium, and
 * drives their load, reset and teardown together. load lazily creates each part and loads it, then
 * loadFinish finishes them, stacks them, resets the game and opens the tables.
 */
package com.midedex.drtt.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

public class Game_qianqiu extends Group implements Disposable,LoadState{

	private Tables tables;
	private DrawRank dRank;
	private Map_qianqiu map;
	private DrawLingJiangTai dLJT;
	
	/**
	 * The State codes are kept in a static field, so every instance and any other class share a
	 * single current phase.
	 */
	public static final int State_DuiZhen=0;
	public static final int State_BiSai=1;
	public static final int State_JieGuo=2;
	public static final int State_LingJiang=3;
	public static int State;
	public int RunTurnIndex=0;
	public void OpenDrawRank(){
		dRank.openDrawRank();
	}
	public void OpenLingJiangTai(){
		dLJT.OpneLJT();
	}
	public void OpenTable(){
		tables.OpenTables();
	}
	@Override
	public void act(float delta) {
		
		super.act(delta);
	}

	@Override
	public void dispose() {
		map.dispose();
		tables.dispose();
		dRank.dispose();
		dLJT.remove();
		dLJT.dispose();
		getChildren().clear();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		// Each part is created only when absent, so a second load reuses the same objects.
		if(map==null)map=new Map_qianqiu();
		map.load();
		if(dRank==null)dRank=new DrawRank(6);
		dRank.load();
		if(tables==null)tables=new Tables(6);
		tables.load();
		if(dLJT==null)dLJT=new DrawLingJiangTai();
		dLJT.load();
	}

	@Override
	public void loadFinish() {
		dRank.loadFinish();
		tables.loadFinish();
		map.loadFinish();
		dLJT.loadFinish();
		
		// The order of addActor sets the draw order: the map is at the bottom and the podium on
		// top.
		addActor(map);
		addActor(dRank);
		addActor(tables);
		addActor(dLJT);
		
		State=State_DuiZhen;
		
		// restGame sets State back to State_DuiZhen, so the earlier assignment is repeated here.
		restGame();
		
		OpenTable();
	}

	public void restGame(){
		State=State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}
	
}
