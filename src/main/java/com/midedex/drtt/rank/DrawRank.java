/*
 * Shows an event's results table as a scene2d group and decides where the game goes when the
 * player presses its button. Types 0 to 2 list Race_rank rows from Rank's vector_race100 with a
 * time. Types 3 to 6 list Jump_rank rows from list_jump with up to three scores. The order is
 * load(), which queues two atlases, then loadFinish(), which builds the regions and the button,
 * then openDrawRank(), which slides the group in. draw() reads tx_bg and imb_next, so it needs
 * loadFinish() to have run. Entry name 0 is treated as the player and gets pointer arrows.
 */
package com.midedex.drtt.rank;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Jump_rank;
import com.midedex.drtt.data.Race_rank;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.tools.Def;

public class DrawRank extends Group implements Disposable, LoadState {
	private TextureAtlas tatlas;
	private TextureAtlas tatlas_banner;
	private TextureRegion tx_bg;
	/**
	 * Set by openDrawRank() and cleared by Next(); while false, act() skips the slide-in action.
	 */
	private boolean isOpen = false;
	private TextureRegion[] tx_banner;
	private TextureRegion[] tx_jiangPai;

	private Image imb_next;
	private Sprite sp_next;
	private String st_sportName = "";
	/**
	 * Alpha of the highlight drawn over the next button, kept between 0 and 1 by draw().
	 */
	float spAlpha = 0.01f;
	boolean isAlpahUp = false;
	/**
	 * Selects the table layout, background and ranking list: 0 to 2 use race rows and 3 to 6 use
	 * jump rows.
	 */
	private final int type;

	public DrawRank(int type) {
		this.type = type;
	}

	/**
	 * Runs on button release. It replays the sport while heats remain, ends the player's run if
	 * they failed to qualify, or moves the winners into the next turn.
	 */
	private void Next() {
		setVisible(false);
		isOpen = false;
		// Another heat of the same sport remains, so the count goes up and the game state reloads
		// with the same sport ID.
		if (DaySport.Day_ThisTeamCount < DaySport.getDaySport_RunTime()) {
			DaySport.setAddDay_ThisTeamCount();
			NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_GAME, DaySport.getDaySport_ID());
		} else {

			int[] winner = getWinner();
			boolean isPlayerOut = false;
			// Number of leading list positions that go through, read from the qualification table
			// for the current day and run index.
			int advanceCount = Sport_Data.tables_NumTo[DaySport.Day_PZB_ID][DaySport.DaySport_RunIndex][1];
			// the player is out when ranked at or below the qualifying place
			for (int i = 0; i < winner.length; i++) {
				// The index is zero-based, so with advanceCount 3 a player at index 3 (fourth row)
				// is out and one at index 2 goes through.
				if (winner[i] == 0 && i >= advanceCount) {
					isPlayerOut = true;
					break;
				}
			}
			// Elimination records the NPC winners, advances Run_Day, shows a message and sends the
			// game to the rest menu.
			if (isPlayerOut) {
				DaySport.setPlayerLoseNpcWin_PZB(winner);
				Sport_Data.Run_Day++;

				MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
				NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 2);
				Rank.getRank().remove_Rank();
				RenWu_Data.add_RenWu(0);
				ZanZhuSHang_Data.setAutoClose(0);
				ZanZhuSHang_Data.setRestAutoClose_4NoSport();
			} else {
				DaySport.setPlayerArrayWinner(getWinner());
				DaySport.setWinnerDayPZB_ForNextTurn(DaySport
						.getSport_TurnIndex());
				// The first two arguments come from Run_Day as 30-day blocks wrapped at 12 and the
				// day within the block. For example, Run_Day 65 gives 65 / 30 % 12 = 2 and 65 % 30
				// = 5.
				Sport_Data.setChangeSport_PZB(Sport_Data.Run_Day / 30 % 12,
						Sport_Data.Run_Day % 30, DaySport.Day_PZB);
				DaySport.setAddSport_TurnIndex();
				// The turn index has just been increased. If it has reached the maximum, the LJT
				// screen opens for this type; otherwise the next turn loads.
				if (DaySport.getSport_TurnIndex() == DaySport
						.getDaySport_MaxTurn()) {
					MyGdxGame.myGdx.OpenSportLJT(type);
					RenWu_Data.add_RenWu(0);
					ZanZhuSHang_Data.setRestAutoClose_4NoSport();
					ZanZhuSHang_Data.setRestAutoClose_3NoNum();
				} else {
					Rank.getRank().remove_Rank();
					NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_GAME, DaySport.getDaySport_ID());
				}
			}
		}
	}

	/**
	 * Draws the left and right arrows beside the player's row, centred on x + 400 and 180 px
	 * either side. The offset Def.time_count / 5 % 5 stays below 5 and wraps, so the arrows move
	 * in and out.
	 */
	private void drawJT(SpriteBatch sb, float x, float y) {
		sb.draw(PublicRes.tx_JT_RankL, x
				+ 400
				- PublicRes.tx_JT_RankL.getRegionWidth()
				- 180
				+ Def.time_count / 5 % 5,
				y - PublicRes.tx_JT_RankL.getRegionHeight() / 2);
		sb.draw(PublicRes.tx_JT_RankR, x + 400 + 180 - Def.time_count / 5 % 5,
				y - PublicRes.tx_JT_RankR.getRegionHeight() / 2);
	}

	/**
	 * Same as drawJT but 275 px from centre to frame the wider jump table.
	 */
	private void drawJT_long(SpriteBatch sb, float x, float y) {
		sb.draw(PublicRes.tx_JT_RankL, x + 400
				- PublicRes.tx_JT_RankL.getRegionWidth() - 275
				+ Def.time_count / 5 % 5, y
				- PublicRes.tx_JT_RankL.getRegionHeight() / 2);
		sb.draw(PublicRes.tx_JT_RankR, x + 400 + 275 - Def.time_count / 5 % 5,
				y - PublicRes.tx_JT_RankR.getRegionHeight() / 2);
	}

	/**
	 * Draws one jump row: a banner picked by npcExternal[name][4], the name or the player's title,
	 * three score columns 91 px apart, and a medal for the top three rows.
	 */
	private void drawList_Lang(SpriteBatch sb, Jump_rank jr, int index,
			float x, float y) {
		sb.draw(tx_banner[NpcData.npcExternal[jr.name][4]], x + 95, y
				- tx_banner[NpcData.npcExternal[jr.name][4]].getRegionHeight());
		if (jr.name == 0) {
			MyFont.drawTextforLineMiddle(sb, MyFont.getFont_Large(),
					ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName],
					x + 95 + 56 - 10, y - 4, 110, Color.WHITE, 1);
		} else {
			MyFont.drawTextforLineMiddle(sb, MyFont.getFont_Large(),
					NpcData.npcName[jr.name], x + 95 + 56 - 10, y - 4, 110,
					Color.WHITE, 1);
		}
		for (int i = 0; i < 3; i++) {
			// A score of -1 leaves its column blank.
			if (jr.getScore(i) == -1) {
				continue;
			}
			// Rounds to two decimals: 7.456 becomes round(745.6) = 746, then 7.46.
			MyFont.drawTextforLineMiddle(sb, MyFont.getFont_Large(),
					(Math.round(jr.getScore(i) * 100) / 100f)
							+ StringDecoder.decode(""), x + 265 + 91 * i, y - 4, 75,
					Color.WHITE, 1);

			// The medal is drawn inside the loop on the third column. A row whose third score is
			// -1 therefore shows no medal.
			if (i == 2) {
				if (index < 3) {

					sb.draw(tx_jiangPai[index],
							x + 70 - tx_jiangPai[index].getRegionWidth() / 2, y
									- tx_banner[NpcData.npcExternal[jr.name][4]]
											.getRegionHeight() + 4);
				}

			}

		}
		if (jr.name == 0) {
			drawJT_long(sb, getX(), y
					- tx_banner[NpcData.npcExternal[jr.name][4]]
							.getRegionHeight()
					/ 2);
		}
	}

	/**
	 * Draws one race row: banner, name, time and a medal for rows 0 to 2. The arrows are placed on
	 * the group's x, not on the row's x.
	 */
	private void drawList_short(SpriteBatch sb, Race_rank jr, int index,
			float x, float y) {
		sb.draw(tx_banner[NpcData.npcExternal[jr.name][4]], x, y
				- tx_banner[NpcData.npcExternal[jr.name][4]].getRegionHeight());
		if (jr.name == 0) {
			MyFont.drawTextforLineMiddle(sb, MyFont.getFont_Large(),
					ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName],
					x + 56 - 10, y - 4, 110, Color.WHITE, 1);
		} else {
			MyFont.drawTextforLineMiddle(sb, MyFont.getFont_Large(),
					NpcData.npcName[jr.name], x + 56 - 10, y - 4, 110,
					Color.WHITE, 1);
		}
		// runCount is divided by 60 and rounded to two decimals: 650 gives 10.8333, then 10.83.
		MyFont.drawTextforLineMiddle(
				sb,
				MyFont.getFont_Large(),
				(Math.round((jr.runCount / 60f) * 100) / 100f)
						+ StringDecoder.decode(""), x + 159, y - 4, 75, Color.WHITE, 1);

		if (jr.name == 0) {
			drawJT(sb, getX(), y
					- tx_banner[NpcData.npcExternal[jr.name][4]]
							.getRegionHeight()
					/ 2);
		}
		if (index < 3) {

			sb.draw(tx_jiangPai[index], x - 25
					- tx_jiangPai[index].getRegionWidth() / 2, y
					- tx_banner[NpcData.npcExternal[jr.name][4]]
							.getRegionHeight() + 4);
		}
	}

	/**
	 * Both row styles place each row 49 px below the one before, starting at y + 308. An unknown
	 * type draws nothing.
	 */
	private void drawRank(int type, SpriteBatch sb, float furx, float fury) {
		switch (type) {
		case 0:
			draw_race100(sb, furx, fury);
			break;
		case 1:
			draw_race200(sb, furx, fury);
			break;
		case 2:
			draw_hurdleRace200(sb, furx, fury);
			break;
		case 3:
			draw_jump(sb, furx, fury);
			break;
		case 4:
			draw_jump3(sb, furx, fury);
			break;
		case 5:
			draw_javelin(sb, furx, fury);
			break;
		case 6:
			draw_hammer(sb, furx, fury);
			break;
		}
	}

	private void drawSportName(SpriteBatch sb, float furx, float fury) {

		MyFont.drawTextforMiddle(sb, MyFont.getFont_Large(), st_sportName,
				furx + 33, fury + 400, 246, Color.WHITE, 1);
	}

	private void draw_hammer(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(sb, Rank.getRank().list_jump.get(i), i, x + 0, y + 308
					- 49 * i);
		}
	}

	private void draw_hurdleRace200(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(sb, Rank.getRank().vector_race100.elementAt(i), i,
					x + 97, y + 308 - 49 * i);
		}
	}

	private void draw_javelin(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(sb, Rank.getRank().list_jump.get(i), i, x + 0, y + 308
					- 49 * i);
		}
	}

	private void draw_jump(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(sb, Rank.getRank().list_jump.get(i), i, x + 0, y + 308
					- 49 * i);
		}
	}

	private void draw_jump3(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().list_jump.size; i++) {
			drawList_Lang(sb, Rank.getRank().list_jump.get(i), i, x + 0, y + 308
					- 49 * i);
		}
	}

	private void draw_race100(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(sb, Rank.getRank().vector_race100.elementAt(i), i,
					x + 97, y + 308 - 49 * i);
		}
	}

	private void draw_race200(SpriteBatch sb, float x, float y) {
		sb.draw(tx_bg, x, y);
		for (int i = 0; i < Rank.getRank().vector_race100.size(); i++) {
			drawList_short(sb, Rank.getRank().vector_race100.elementAt(i), i,
					x + 97, y + 308 - 49 * i);
		}
	}

	private void listener() {
		imb_next.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shrinks the button to 90% around its centre while it is pressed.
				imb_next.setOrigin(imb_next.getWidth() / 2,
						imb_next.getHeight() / 2);
				imb_next.setScale(0.9f);

				// Returning the ClickListener result keeps the button receiving the matching
				// touchUp.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imb_next.setScale(1f);
				// Next() runs before the sound plays and hides the group at once.
				Next();
				MyMusic.getMusic().playSound(0);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void act(float time) {
		// Nothing acts until the panel has been opened, so the moveTo queued in openDrawRank()
		// only advances after it.
		if (!isOpen) {
			return;
		}
		super.act(time);
	}

	@Override
	public void dispose() {
		imb_next.setVisible(false);
		imb_next.getActions().clear();
		imb_next.remove();
		// Detaches the button and any other children, then takes the group out of its parent.
		getChildren().clear();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float a) {

		// Centres the background horizontally in an 800-wide area and aligns its top with 480. A
		// 600 px wide background gets an x offset of (800 - 600) / 2 = 100.
		drawRank(type, batch, getX() + (800 - tx_bg.getRegionWidth()) / 2,
				getY() + (480 - tx_bg.getRegionHeight()));
		drawSportName(batch, getX() + (800 - tx_bg.getRegionWidth()) / 2,
				getY() + (480 - tx_bg.getRegionHeight()));
		super.draw(batch, a);
		sp_next.setPosition(imb_next.getX(), imb_next.getY());
		sp_next.draw(batch, spAlpha);

		// pulse the next button highlight in and out
		if (isAlpahUp) {
			// At 0.03 per frame, one fade between 0 and 1 takes 34 frames before it reverses.
			spAlpha += 0.03f;
			if (spAlpha > 1) {
				spAlpha = 1;
				isAlpahUp = false;
			}
		} else {
			spAlpha -= 0.03f;
			if (spAlpha < 0) {
				spAlpha = 0;
				isAlpahUp = true;
			}
		}
	}

	/**
	 * Returns the NPC IDs in current list order, index 0 being first place. A type outside 0 to 6
	 * returns null.
	 */
	public int[] getWinner() {
		int[] winner = null;

		switch (type) {
		case 0:
			winner = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().vector_race100.elementAt(i).name;

			}
			break;
		case 1:
			winner = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().vector_race100.elementAt(i).name;

			}
			break;
		case 2:
			winner = new int[Rank.getRank().getRace100Size()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().vector_race100.elementAt(i).name;

			}
			break;
		case 3:
			winner = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().list_jump.get(i).name;

			}
			break;
		case 4:
			winner = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().list_jump.get(i).name;

			}
			break;
		case 5:
			winner = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().list_jump.get(i).name;

			}
			break;
		case 6:
			winner = new int[Rank.getRank().getJumpSize()];
			for (int i = 0; i < winner.length; i++) {
				winner[i] = Rank.getRank().list_jump.get(i).name;

			}
			break;
		}
		return winner;
	}

	@Override
	public void load() {
		// Only queues the two atlas loads on the shared asset manager; loadFinish() must wait
		// until the manager has finished them.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);

	}

	@Override
	public void loadFinish() {
		tatlas = NowLoading.aManager.get(StringDecoder.decode(""),
				TextureAtlas.class);
		tatlas_banner = NowLoading.aManager.get(StringDecoder.decode(""),
				TextureAtlas.class);
		// Banner regions are looked up by the names 0 to 15, so each npcExternal[...][4] value
		// drawn must lie in that range.
		tx_banner = new TextureRegion[16];
		for (int i = 0; i < tx_banner.length; i++) {
			tx_banner[i] = tatlas_banner.findRegion(String.valueOf(i));
		}
		tx_jiangPai = new TextureRegion[3];
		tx_jiangPai[0] = tatlas.findRegion(StringDecoder.decode(""));
		tx_jiangPai[1] = tatlas.findRegion(StringDecoder.decode(""));
		tx_jiangPai[2] = tatlas.findRegion(StringDecoder.decode(""));
		// Each type takes its own background region; the row drawing code must match the layout of
		// that background.
		switch (type) {
		case 0:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 1:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 2:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 3:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 4:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 5:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		case 6:
			tx_bg = tatlas.findRegion(StringDecoder.decode(""));
			break;
		}
		st_sportName = Sport_Data.sport_name[DaySport.Day_ThisDaySportID];
		imb_next = new Image(PublicRes.tx_touch_Key_TM);
		// Centres the button horizontally and places its top at the background's bottom edge, 480
		// - height.
		imb_next.setPosition(400 - imb_next.getWidth() / 2,
				480 - tx_bg.getRegionHeight() - imb_next.getHeight());
		sp_next = new Sprite(PublicRes.tx_touch_Key);
		sp_next.setPosition(imb_next.getX(), imb_next.getY());
		addActor(imb_next);
		listener();
		// Starts one screen width to the right and hidden, so openDrawRank() can slide it to 0.
		setPosition(800, 0);
		setVisible(false);
	}

	public void openDrawRank() {
		this.setVisible(true);
		isOpen = true;
		// Slides the group from x 800 to 0 over one second, easing out sharply.
		addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0, 0,
				1f, Interpolation.pow5Out));
	}

	public void rest() {

	}

}
