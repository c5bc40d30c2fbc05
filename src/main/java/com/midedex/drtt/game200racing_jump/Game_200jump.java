/*
 * Root group of the race, holding the map, SDX_Group, DrawRank, Tables and DrawLingJiangTai. load
 * creates each child lazily and loads it; loadFinish completes them, adds them in draw order,
 * resets and opens the tables. The static State holds one of four phase constants and goes back to
 * State_DuiZhen on every reset.
 */
package com.midedex.drtt.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.SDX_Group;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

public class Game_200jump extends Group implements Disposable, LoadState
{
	/**
	 * Static, so every instance shares it and other classes can read it without a reference.
	 */
	public static int State;

	public static final int State_DuiZhen = 0;
	public static final int State_BiSai = 1;
	public static final int State_JieGuo = 2;
	public static final int State_LingJiang = 3;

	public Map_200jump map;
	private DrawRank dRank;
	public int RunTurnIndex=0;
	
	private DrawLingJiangTai dLJT;
	private Tables tables;
	public SDX_Group sdx_g;

	public void OpenDrawRank()
	{
		dRank.openDrawRank();
	}

	public void OpenLingJiangTai()
	{
		dLJT.OpneLJT();
	}
	
	public void OpenTable()
	{
		tables.OpenTables();
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
	}

	@Override
	public void dispose()
	{
		map.dispose();
		tables.dispose();
		dRank.dispose();
		dLJT.remove();
		dLJT.dispose();
		// After freeing its children, the group detaches itself; the fields stay set, so the next
		// load reuses the same objects.
		getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load()
	{
		if (map == null)
			map = new Map_200jump();
		map.load();
		if (dRank == null)
			dRank = new DrawRank(2);
		dRank.load();
		if (tables == null)
			tables = new Tables(2);
		tables.load();
		if (dLJT==null)
		{
			dLJT=new DrawLingJiangTai();
		}
		dLJT.load();
		if (sdx_g == null)
			sdx_g = new SDX_Group();
		sdx_g.load();
	}

	@Override
	public void loadFinish()
	{
		dRank.loadFinish();
		tables.loadFinish();
		map.loadFinish();
		dLJT.loadFinish();
		sdx_g.loadFinish();
		// Children draw in the order added, so DrawLingJiangTai draws above the tables, rank
		// display and map.
		addActor(map);
		addActor(sdx_g);
		addActor(dRank);
		addActor(tables);
		addActor(dLJT);
		State=State_DuiZhen;
		restGame();
		OpenTable();
	}
	
	/**
	 * Resets the phase and the map, tables and rank display; sdx_g and dLJT are left as they are.
	 */
	public void restGame()
	{
		State=State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}

}
