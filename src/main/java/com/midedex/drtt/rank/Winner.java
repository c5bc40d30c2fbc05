/*
 * Animates one podium finisher: an NPC or player sprite with its banner and name drops onto one of
 * three podium spots, then plays a timed animation sequence. The constructor places the actor 480
 * px above its spot and hides it. StartWin() starts the one-second drop and shows it. act() then
 * switches animation 17 in once the drop time has passed, and animation 16 a quarter second later.
 * Frames advance through nextF() on every act call while visible.
 */
package com.midedex.drtt.rank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.tools.Def;

public class Winner extends Actor {
	/**
	 * Podium targets indexed by winNum; the constructor's index must be 0, 1 or 2.
	 */
	private int[][] offxy = { { 400, 165 }, { 320, 146 }, { 478, 132 } };
	private MySprite sp;
	private int winNum = 0;
	private float nextTime = 0f;
	private int state = 0;
	private int PID = 0;
	private int BannerID = 0;
	private String st_name = "";

	public Winner(int ID, int index) {
		PID = ID;
		winNum = index;
		BannerID = NpcData.npcExternal[ID][4];
		// ID 0 shows the player's title from ChengJiu_Data instead of an NPC name.
		st_name = PID == 0 ? (ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName])
				: NpcData.npcName[PID];
		sp = new MySprite(NpcData.npcExternal[ID][0],
				NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2],
				NpcData.npcExternal[ID][3]);
		setPosition(offxy[winNum][0], offxy[winNum][1] + 480);
		setAction();
		this.setVisible(false);
	}

	private void drawName(SpriteBatch sb, float x, float y) {
		sb.draw(PublicRes.tx_Banner[BannerID],
				x - PublicRes.tx_Banner[BannerID].getRegionHeight() / 2, y);
		MyFont.drawTextforMiddle(sb, MyFont.getFont_Large(), st_name, x - 60,
				y, 120, Color.BLUE, 1);
	}

	private void drawPlayer(SpriteBatch sb, float x, float y) {
		sp.draw(sb, x, y);
		drawName(sb, x, y + 120);
	}

	public void StartWin() {
		addAction(Actions.moveTo(offxy[winNum][0], offxy[winNum][1], 1f,
				Interpolation.exp5In));
		// Matches the one-second drop, so state 0 ends as the sprite lands.
		nextTime = 1f;
		state = 0;
		this.setVisible(true);
	}

	@Override
	public void act(float time) {
		if (!isVisible()) {
			return;
		}
		nextF();
		switch (state) {
		case 0:
			nextTime -= time;
			if (nextTime < 0) {
				state = 1;
				sp.setAction(17);
				nextTime = 0.25f;
			}
			break;
		case 1:
			nextTime -= time;
			if (nextTime < 0) {
				state = 2;
				sp.setAction(16);
			}
			break;
		}
		super.act(time);
	}

	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float a) {
		// The shadow stays at the fixed podium spot while the sprite falls towards it.
		drawShadow(batch, offxy[winNum][0], offxy[winNum][1]);
		drawPlayer(batch, getX(), getY());
		super.draw(batch, a);
	}

	public void drawShadow(SpriteBatch sb, float x, float y) {
		sb.draw(PublicRes.tx_playerShadow, x - 21, y - 6);
	}

	public void load() {

	}

	public void loadFinish() {

	}

	public void nextF() {
		// The frame only advances on calls where Def.time_count is even.
		if (Def.time_count % 2 == 0) {
			sp.nextFrame();
		}
	}

	public void setAction() {
		sp.setAction(18);
	}

}
