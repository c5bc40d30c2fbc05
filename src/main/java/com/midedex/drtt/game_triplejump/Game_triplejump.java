/*
 * Holds the triple-jump event's map, result tables, rank display and award podium as child actors,
 * plus a static phase value. load creates each child the first time and reloads it on every call.
 * loadFinish then finishes the children, adds them in draw order, resets them through restGame and
 * opens the tables. dispose releases the children and detaches the group.
 */
package com.midedex.drtt.game_triplejump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

public class Game_triplejump extends Group implements Disposable,
		LoadState {

	/**
	 * The four phases are numbered 0 to 3; State is static, so all instances share it and other
	 * code can read it without an instance.
	 */
	public static final int State_DuiZhen = 1 - 1; // 对阵状态

	public static final int State_BiSai = 2 - 1; // 比赛状态

	public static final int State_JieGuo = 3 - 1; // 结果状态

	public static final int State_LingJiang = 4 - 1; // 领奖状态

	// 当前状态
	public static int State;

	// 计算第几轮的指针
	public int RunTurnIndex = 0;

	// tables
	private Tables tables;

	// Map
	private Map_triplejump map;

	// DrawRank
	private DrawRank dRank;

	// DrawLingJiangTai
	private DrawLingJiangTai dLJT;

	// 开启画限时积分排名
	public void OpenDrawRank() {

		dRank.openDrawRank();

	}

	public void OpenLingJiangTai() {

		dLJT.OpneLJT();

	}

	public void OpenTable() {
		tables.OpenTables();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void dispose() {
		// dLJT is removed from this group before it is disposed; the remaining children are then
		// cleared and the group removes itself from its parent.
		map.dispose();
		tables.dispose();
		dRank.dispose();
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
		// Children are built only once and reused, but load runs on each of them on every call.
		if (map == null) {
			map = new Map_triplejump();
		}

		map.load();

		if (dRank == null) {
			dRank = new DrawRank(4);
		}
		dRank.load();

		if (tables == null) {
			tables = new Tables(4);

		}

		tables.load();
		if (dLJT == null) {
			dLJT = new DrawLingJiangTai();
		}

		dLJT.load();

	}

	@Override
	public void loadFinish() {
		// 将子对象注册为帧循环和画的object
		dRank.loadFinish();
		tables.loadFinish();

		map.loadFinish();
		dLJT.loadFinish();
		// Added after their loadFinish calls, in this order, so dRank, tables and dLJT draw above
		// the map.
		addActor(map);

		addActor(dRank);
		addActor(tables);

		addActor(dLJT);

		// restGame also sets this state and resets map, tables and dRank before the tables are
		// opened.
		State = State_DuiZhen;

		restGame();
		OpenTable();
	}

	public void restGame() {
		State = State_DuiZhen;
		map.rest();
		tables.rest();
		dRank.rest();
	}

}
