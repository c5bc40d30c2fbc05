/*
 * Holds one race session: it owns the map, ranking display, podium, tables and SDX_Group, and
 * tracks the static phase State, from State_DuiZhen (0) to State_LingJiang (3), shared by all
 * instances. load creates each part on first use and reloads it on later calls. It must come
 * before loadFinish, which adds the parts as children, resets the session and opens the tables.
 */
package com.midedex.drtt.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.SDX_Group;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

public class Game  extends Group implements Disposable,LoadState{
	 
	/**
	 * dui zhen
	 * bi sai
	 * jie guo
	 * ling jiang
	 */
    public static int State;
    public static final int State_DuiZhen=0;
    public static final int State_BiSai=1;
    public static final int State_JieGuo=2;
    public static final int State_LingJiang=3;
    
	public Map map;
	
	private Tables tables;
	
	private DrawRank dRank;
	
	private DrawLingJiangTai dLJT;
	
	public int RunTurnIndex=0;
	public SDX_Group sdx_g;
	
	public void OpenDrawRank(){
		this.dRank.openDrawRank();//排名
	}
	
	public void OpenLingJiangTai(){
		this.dLJT.OpneLJT();
	}
	public void OpenTable(){
		this.tables.OpenTables();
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
		this.getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		if(map==null){
			map= new Map();
		}
		map.load();

		 if(dRank==null){
			 dRank= new DrawRank(0);
		 }
		 dRank.load();
		 
		 if(dLJT==null){
			 dLJT=new DrawLingJiangTai();
		 }
		 dLJT.load();
		 
		 if(tables==null){
			 tables= new Tables(0);
		 }
		 tables.load();
		 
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
		
		// Children draw in insertion order, so the map is painted first and dLJT last, on top.
		addActor(map);
		addActor(sdx_g);
		addActor(dRank);
		addActor(tables);
		addActor(dLJT);
		State=State_DuiZhen;
		// restGame sets State again and resets the map, tables and ranking before the tables are
		// opened.
		restGame();
		this.OpenTable();
	}
	
	public void restGame(){
		State=State_DuiZhen;//对阵
		map.rest();
		tables.rest();
		dRank.rest();//重置
	}

}
