/*
 * Draws a game-calendar screen and advances its in-game days on a timer, using 30-day months and
 * 360-day years. The screen has a 6×7 month grid, attribute bars, and a date/money/stamina strip.
 * Each frame, act() steps the stamina-refill animation, the per-day countdown, the join-event
 * frame animation and the delayed MVP or settlement triggers. When a countdown runs out, newDay()
 * asks setDayType what the arriving day holds, increments Sport_Data.Run_Day, refills stamina,
 * moves the day selector and awards attribute experience. On event days it then plays the join
 * animation, which opens the training room. load() must precede loadFinish(), which fetches atlas
 * regions and adds the child actors; rest() resets state each time the screen is shown.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.FlyTxt;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBox;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.Buff_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

public class RestMenu_BS_RiChengBiao extends Group implements Disposable,
		LoadState {
	/**
	 * isOpenTiLi is set when the flying stamina icon starts moving; act() hides it after one
	 * second. isRunAddTL is true while stamina is at or above its cap, which suspends the whole
	 * refill step.
	 */
	private boolean isOpenTiLi = false, isRunAddTL = true;
	private float OpenTiLi_time = 0;
	private Image im_FlyTiLi;
	/**
	 * One hit rectangle per calendar cell (6 rows × 7 columns = 42), refreshed by drawRiLi on
	 * every draw.
	 */
	private Rectangle[] rect;
	/**
	 * Per-slot x/y offsets of the stamina icons inside the stamina panel, indexed by slot in
	 * drawTiLi.
	 */
	private int[][] icon_xy = {

	};
	/**
	 * Per-slot draw scale of the stamina icons; act_TL_Small grows each visible slot by 0.1 per
	 * frame up to 1.
	 */
	private float[] TiLi_change = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Which of the 26 stamina slots are filled; setAdd_TL_Small fills the lowest empty slot and
	 * setRemove_TiLi clears from the top down.
	 */
	private boolean TiLi_Visible[] = new boolean[26];
	/**
	 * Static flag that pauses the day countdown: act_TimeW does nothing while it is false, and the
	 * join button only reacts while it is true.
	 */
	public static boolean is_RunTime;
	private Image im_jinRu;
	private Image im_back;
	private MessageBox mBox;

	private RestMenu_BS_RiChengBiao_MVP rest_mvp;

	private TextureRegion tx_bg;
	private TextureRegion tx_k, tx_guoqi;
	private TextureRegion[] tx_sj_jb, tx_riqi_XZ;
	private TextureRegion tx_sj_js, tx_sj_xs, tx_sjK_js, tx_sjK_jb, tx_sj_xl;

	private TextureRegion tx_tlK, tx_tl_icon, tx_tlK_SD, tx_tlK2, tx_tl_iconK,
			tx_time;
	private TextureRegion tx_moneyK;
	private TextureRegion tx_lv, tx_shuxingK, tx_lvBuff, tx_expK, tx_exp,
			tx_lvHalf;
	private FlyTxt fTxt;
	private DaySelector daySelector;

	/**
	 * DayIndex is the calendar cell (0..41) of the current day, i.e. day-of-month plus the grid
	 * offset of the month's first day; -1 means no cell is selected.
	 */
	private int DayIndex = -1, CurrentDayIndex = -1, SportID = -1;

	private String st_BS_Name;// 体育项目说明拼接名字

	private TextureRegion[] tx_Join;// 参加这种比赛的动画
	/**
	 * Ping-pong frame order 0,1,2,1 for the selector ring regions; xuanzhong_Index steps through
	 * it once every 5 ticks of Def.time_count.
	 */
	private int[] xuanzhong_F = { 0, 1, 2, 1 };
	private int xuanzhong_Index = 0;

	private boolean is_RunJoin = false;
	/**
	 * Frame index into tx_Join (17 regions); act_JoinGame stops the animation when it reaches 16.
	 */
	private int join_FrameIndex = 0;
	private boolean isRun_Mvp = false;
	private float time_RunMvp = 0;

	private boolean isRun_JieSuan = false;
	private float time_RunJieSuan = 0;

	/**
	 * Move_Sd_Y is the target offset of the stamina-panel slider, raised 13 per day up to 39;
	 * Move_Sd_Y_Draw follows it one pixel per frame.
	 */
	private int Move_Sd_Y = 0, Move_Sd_Y_Draw = 0;
	private boolean isAddTL = false;
	/**
	 * Displayed fill fraction of each of the six attribute bars, eased toward
	 * Player_Exp[0][i]/1000 by setExpUpData.
	 */
	private float[] tm_exp100 = { 0, 0, 0, 0, 0, 0 };

	public RestMenu_BS_RiChengBiao() {

	}

	/**
	 * Example: after three days Move_Sd_Y reaches 39 and isAddTL is set. Once the drawn offset
	 * catches up, both offsets reset to 0, one stamina slot fills, sound 2 plays, and the fly icon
	 * moves to (333,431) over one second.
	 */
	private void act_AddTL() {
		// The cap is power type 0 plus 26. Reaching it stops the slider as well, not just the
		// refill.
		if (player_Data.Player_TiLi >= player_Data.getPlayer_AllPOWER_Type(0)
				+ 26)
			isRunAddTL = true;
		else
			isRunAddTL = false;

		if (isRunAddTL)
			return;

		if (Move_Sd_Y_Draw < Move_Sd_Y)
			Move_Sd_Y_Draw++;
		else if (Move_Sd_Y_Draw > Move_Sd_Y)
			Move_Sd_Y_Draw--;

		if (isAddTL && Move_Sd_Y_Draw == Move_Sd_Y) {
			isAddTL = false;

			Move_Sd_Y_Draw = 0;
			Move_Sd_Y = 0;
			setAdd_TL_Small();
			MyMusic.getMusic().playSound(2);
			isOpenTiLi = true;
			im_FlyTiLi.clearActions();
			im_FlyTiLi.setVisible(true);
			im_FlyTiLi
					.addAction(Actions.moveTo(333, 431, 1, Interpolation.exp5Out));

		}
	}

	/**
	 * Advances one frame on every third tick of Def.time_count, so the 16 steps take 48 ticks. On
	 * the last step it opens the training room with the st_BS_Name set by setDayType. The
	 * countdown stays paused because joinGame cleared is_RunTime.
	 */
	private void act_JoinGame() {
		if (is_RunJoin && Def.time_count % 3 == 0) {

			if (join_FrameIndex < 16) {
				join_FrameIndex++;
				if (join_FrameIndex == 16) {
					is_RunJoin = false;
					RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(st_BS_Name);

				}
			}
		}
	}

	/**
	 * Waits two seconds after a month-end day begins, so the announcement is shown before
	 * settlement opens.
	 */
	private void act_RunJieSuan(float delta) {
		if (isRun_JieSuan) {
			time_RunJieSuan += delta;
			if (time_RunJieSuan > 2) {
				isRun_JieSuan = false;
				setBudget();
			}
		}
	}

	/**
	 * Same two-second delay as settlement, but opens the MVP panel for the year-end day.
	 */
	private void act_RunMvp(float delta) {
		if (isRun_Mvp) {
			time_RunMvp += delta;
			if (time_RunMvp > 2) {
				isRun_Mvp = false;
				rest_mvp.OpenMVP();
			}
		}
	}

	private void act_TL_Small() {

		for (int i = 0; i < TiLi_Visible.length; i++) {
			if (TiLi_Visible[i] && TiLi_change[i] < 1) {
				TiLi_change[i] += 0.1f;
				if (TiLi_change[i] >= 1)
					TiLi_change[i] = 1;
			}
		}
	}

	/**
	 * time_time counts down from TIME (1.5 s per day), and time_Width = time_time / TIME is the
	 * timer bar's fill from 1 to 0. waitTime is the pause before the countdown: 0.5 s at first,
	 * then WTime (0.7 s) after each day.
	 */
	private float time_Width, time_time, waitTime = 0.5f;
	private final float TIME = 1.5f, WTime = .7f;

	/**
	 * Example: at delta 1/60, once waitTime is used up the bar drains in 90 frames; then newDay
	 * runs and a 0.7 s pause follows. Experience bars only animate during the countdown.
	 */
	private void act_TimeW(float delta) {

		if (!is_RunTime)
			return;

		if (waitTime > 0)
			waitTime -= delta;
		else {
			setExpUpData();
			time_time -= delta;
			if (time_time < 0) {
				time_time = 0;
				waitTime = WTime;
				newDay();
			}
			time_Width = time_time / TIME;
		}
	}

	/**
	 * MathUtils.random(3) returns 0..3 inclusive, and cases 0 and 1 both start below the screen,
	 * so sliding in from the bottom is twice as likely as from either side. Every case ends at the
	 * origin after one second.
	 */
	private void addAction() {
		clearActions();
		switch (MathUtils.random(3)) {
		case 0:
		case 1:
			setPosition(0, -480);

			break;
		case 2:
			setPosition(800, 0);

			break;
		case 3:
			setPosition(-800, 0);

			break;
		}

		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	/**
	 * Places the experience number beside attribute row ware; rows are 44 px apart, matching the
	 * row spacing in drawShuXing. Values outside 0..5 show nothing.
	 */
	private void addFlyTxt_exp(int ware, int exp) {

		switch (ware) {
		case 0:
			
			fTxt.addTxt(exp, 743, 324,47);
			break;
		case 1:
			fTxt.addTxt(exp, 743, 280,47);
			break;
		case 2:
			fTxt.addTxt(exp, 743, 236,47);
			break;
		case 3:
			fTxt.addTxt(exp, 743, 192,47);
			break;
		case 4:
			fTxt.addTxt(exp, 743, 148,47);
			break;
		case 5:
			fTxt.addTxt(exp, 743, 104,47);
			break;
		}

	}

	

	/**
	 * Pressing either button scales it to 0.8 around its centre, and releasing restores it. Both
	 * are ignored while JiaoXue_data.isJiaoXue_RestMenu is set.
	 */
	private void addListener() {
		im_jinRu.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_jinRu.setOrigin(im_jinRu.getWidth() / 2,
							im_jinRu.getHeight() / 2);
					im_jinRu.setScale(0.8f, 0.8f);
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_jinRu.setScale(1, 1);

					// The join button only starts a join while the timer runs, so a second press
					// during the join animation is ignored.
					if (is_RunTime){
						joinGame();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		im_back.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_back.setOrigin(im_back.getWidth() / 2,
							im_back.getHeight() / 2);
					im_back.setScale(0.8f, 0.8f);
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				if (!JiaoXue_data.isJiaoXue_RestMenu) {
					im_back.setScale(1, 1);
					OpenBackMenu();
				}

				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * Confirmation dialog that pauses the countdown. The yes image returns to the menu; both
	 * images remove the dialog and resume the timer.
	 */
	private void OpenBackMenu() {
		is_RunTime = false;

		Image im = new Image(PublicRes.tx_TiShi_Yes);
		Image im2 = new Image(PublicRes.tx_TiShi_No);

		im.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}

		});

		im2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}

		});

		mBox.setMessage(im, im2, StringDecoder.decode(""), getStage());
	}

	/**
	 * Single-button dialog opened by setBudget when the end-of-month money is negative; confirming
	 * returns to the menu.
	 */
	private void OpenPC() {
		is_RunTime = false;

		Image im = new Image(PublicRes.tx_TiShi_Yes);

		im.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				RestMenu_SCREEN.restmenu_screen.BackMenu();
				mBox.removeMessage();
				is_RunTime = true;
				return super.touchDown(event, x, y, pointer, button);
			}

		});

		mBox.setMessage(im, null, StringDecoder.decode(""), getStage());
	}

	/**
	 * Runs j over 41 experience rows passed to player_Data.addPlayerExp. For every type index that
	 * Sport_Data.getNum returns, a fresh base amount is rolled with getTypeExp. Row 0, which the
	 * attribute bars read, gets base + equipment + coach + super bonus and shows it as floating
	 * text. Every other row gets base × 130 / 100.
	 */
	private void addPlayerEXP(int dayType) {
		int tpe_Jlian = 0, tpe_BiSai = 1, tpe_XunLian = 2, tpe_Jn = 3, tpe_XingQiu = 4, tpe_Zw = 5;

		int[] tem = { tpe_Jlian, tpe_BiSai, tpe_XunLian, tpe_Jn,
				tpe_XingQiu, tpe_Zw };

		int add_Exp = 0, add_Zb = 0, add_Jlian = 0, add_Super = 0;

		for (int j = 0; j < 41; j++) {

			int tim_Data[] = Sport_Data.getNum(4, tem);

			for (int i = 0; i < tim_Data.length; i++) {
				add_Exp = getTypeExp(dayType);

				switch (tim_Data[i]) {
				case 0:
					add_Zb = getWareAddExp(tpe_Jlian, add_Exp);
					add_Jlian = getJLAddExp(tpe_Jlian, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				case 1:
					add_Zb = getWareAddExp(tpe_BiSai, add_Exp);
					add_Jlian = getJLAddExp(tpe_BiSai, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				case 2:
					add_Zb = getWareAddExp(tpe_XunLian, add_Exp);
					add_Jlian = getJLAddExp(tpe_XunLian, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				case 3:
					add_Zb = getWareAddExp(tpe_Jn, add_Exp);
					add_Jlian = getJLAddExp(tpe_Jn, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				case 4:
					add_Zb = getWareAddExp(tpe_XingQiu, add_Exp);
					add_Jlian = getJLAddExp(tpe_XingQiu, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				case 5:
					add_Zb = getWareAddExp(tpe_Zw, add_Exp);
					add_Jlian = getJLAddExp(tpe_Zw, add_Exp);
					add_Super = getSuperAddExp(add_Exp);
					break;
				}

				if (j == 0) {
					// Example: base 10, equipment total 20% → 2, coach grade 2 → 10, no super
					// status → 0, so 22 is shown and added to row 0.
					int all = add_Exp+add_Zb+add_Jlian+add_Super;
					if(all>0){
					
					addFlyTxt_exp(tim_Data[i], all);
					player_Data.addPlayerExp(0, tim_Data[i], all);
					}
					
				} else {

					player_Data.addPlayerExp(j, tim_Data[i], (add_Exp * 130) / 100);

				}
			}
		}

	}

	/**
	 * xy is one sport_YearDate entry: [0] == -1 skips the cell, [1] is the day number, and [2] is
	 * the event type. Type -1 is a plain day, -2 and -3 have their own backgrounds, and any other
	 * value indexes Sport_Data.sport_Data.
	 */
	private void drawDay(SpriteBatch batch, short[] xy,
			float x, float y) {

		if (xy[0] == -1)
			return;

		// 已过去的日期
		if (Sport_Data.Run_Day % 30 + 1 > xy[1]){
			batch.draw(tx_guoqi, x , y );
			Num.drawNum(batch, Num.getNum_4(), xy[1], x + 3, y+35);
			return;
		}

		int x_FY = 3;
		int y_FY = 35;

		switch (xy[2]) {
		case -1:
			Num.drawNum(batch, Num.getNum_4(), xy[1], x + x_FY, y + y_FY);
			batch.draw(tx_sj_xl, x + 75 - 37, y);
			break;
		case -3:
			batch.draw(tx_sjK_js, x + 1, y + 1);
			batch.draw(tx_sj_xs, x + 75 - 37, y);
			Num.drawNum(batch, Num.getNum_4(), xy[1], x + x_FY, y + y_FY);
			break;
		case -2:
			batch.draw(tx_sjK_js, x + 1, y + 1);
			batch.draw(tx_sj_js, x + 75 - 37, y);
			Num.drawNum(batch, Num.getNum_4(), xy[1], x + x_FY, y + y_FY);
			break;

		default:
			batch.draw(tx_sjK_jb, x + 1, y + 1);
			// Column [1] of the sport entry selects the icon: values above 9 use region 7,
			// otherwise value − 1.
			batch.draw(Sport_Data.sport_Data[xy[2]][1] > 9 ? tx_sj_jb[7]
					: tx_sj_jb[Sport_Data.sport_Data[xy[2]][1] - 1], x + 75
					- 37, y);

			Num.drawNum(batch, Num.getNum_4(), xy[1], x + x_FY, y + y_FY);
			if (Sport_Data.Run_Day % 30 + 1 <= xy[1])
				drawDayTili(batch, xy[2], x + 2, y + 2);
		}
	}

	/**
	 * Draws the stamina icon, glyph 10 of digit set 3, then column [4] of the sport entry as a
	 * number.
	 */
	private void drawDayTili(SpriteBatch batch, int i, float x, float y) {
		int tx_X = 10;
		batch.draw(tx_tl_icon, x, y);
		batch.draw(Num.getNum_3()[10], x + tx_X, y);
		Num.drawNum(batch, Num.getNum_3(), Sport_Data.sport_Data[i][4], x + tx_X + 7, y);
	}

	private void drawJionGame(SpriteBatch batch, float x, float y) {
		if (is_RunJoin)
			batch.draw(tx_Join[join_FrameIndex], x, y);
	}

	/**
	 * Date text from Run_Day with 360-day years and 30-day months. Example: Run_Day 400 gives base
	 * year + 1, month 400/30 % 12 + 1 = 2, day 400 % 30 + 1 = 11. Money and current/max stamina
	 * follow.
	 */
	private void drawMoney(SpriteBatch batch, float x, float y) {
		
		
		batch.draw(tx_moneyK, x, y);
		MyFont.drawTextforMiddle(
				batch,
				MyFont.getNumFont(),
				(2020 + Sport_Data.Run_Day / 360) + StringDecoder.decode("")
						+ ((Sport_Data.Run_Day / 30 % 12) + 1) + StringDecoder.decode("")
						+ (Sport_Data.Run_Day % 30 + 1),
				x + 30, y + 50-7, 110, Color.WHITE, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(),
				Bag_Data.getMoney() + "", x + 222-22, y + 50-7, 100, Color.WHITE, 1);

		MyFont.drawTextforMiddle(
				batch, MyFont.getNumFont(), player_Data.Player_TiLi
						+ StringDecoder.decode("") + getTiLiMax(), x + 379-40, y + 50-7,
				100, Color.WHITE, 1);
	}

	/**
	 * Returns power type 0 plus 26, capped at 26, so the displayed maximum only falls below 26
	 * when that power is negative.
	 */
	private int getTiLiMax() {
		int i = player_Data.getPlayer_AllPOWER_Type(0)+26;
		if (i > 26)
			i = 26;
		return i;
	}

	/**
	 * Buff pips are drawn first, then real levels, 6 px apart, with at most 20 pips. Both bars are
	 * scaled horizontally: the frame by Player_Exp/1000 and the fill by the eased tm_exp100, so
	 * 1000 experience is full width.
	 */
	private void drawNengLi_LV(SpriteBatch batch, int type, float x, float y) {

		int lv = player_Data.getPlayer_POWER_Type(type);// 该能力属性真实等级
		int lvBuff = player_Data.getPlayer_POWER_Type_Buff(type);// 该能力属性buff等级

		for (int i = 0; i < lv + lvBuff; i++) {
			if (i <= 19) {
				if (i < lvBuff) {
					batch.draw(tx_lvBuff, x + i * 6, y + 10);
				}else  if (i < lvBuff + lv) {
					batch.draw(tx_lv, x + i * 6, y + 10);
				}
			}

		}

		batch.draw(tx_expK, x, y, 0, 0, tx_expK.getRegionWidth(),
				tx_expK.getRegionHeight(), (player_Data.Player_Exp[0][type]/1000f), 1, 0);
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(),
				tx_exp.getRegionHeight(), tm_exp100[type],
				1, 0);
	}

	/**
	 * Lays out a 6×7 grid with 78 px columns and 47 px rows counted down from the top. Day d of
	 * the month goes in cell d + itermC. Example: offset 3 puts day 1 at row 0, column 3, and day
	 * 30 at cell 32, row 4, column 4.
	 */
	private void drawRiLi(SpriteBatch batch, float x, float y) {
		batch.draw(tx_k, x, y);
		Num.drawNum_right(batch, Num.getNum_2(), 2020
				+ Sport_Data.Run_Day / 360+1, x + 205+50, y + 335);
		Num.drawNum_right(batch, Num.getNum_2(), Sport_Data.Run_Day / 30
				% 12 + 1, x + 332+13, y + 335);

		// 该月一号在日历中的偏移
		int itermC = Sport_Data.weekStart[Sport_Data.Run_Day / 30 % 12];
		int drawDay = 0;

		int riqi_Max = 30;
		int rilib_Max = 42;

		for (int i = 0; i < 6; i++) {

			for (int j = 0; j < 7; j++) {
				if (drawDay < riqi_Max && i * 7 + j == drawDay + itermC) {
					drawDay(batch, Sport_Data.sport_YearDate[Sport_Data.Run_Day / 30 % 12
							* 30 + drawDay], x + 3 + j * 78, y + 249 - i * 47);
					drawDay++;
				}
				if (DayIndex != -1 && i * 7 + j == DayIndex)
					drawXuanZhong(batch, x + 3 + j * 78, y + 249 - i * 47);

				// Hit rectangles are reset on every draw, so they follow the group while it slides
				// in.
				if (i * 7 + j < rilib_Max) {
					rect[i * 7 + j].set(3 + x + j * 78, y + 249 - i * 47, 77,
							46);
				}
			}
		}
	}

	/**
	 * Draws the current achievement title, then the six attribute rows 44 px apart.
	 */
	private void drawShuXing(SpriteBatch batch, float x, float y) {
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName],
				x + 17, y + 287, 135, Color.WHITE, 1);
		for (int i = 0; i < 6; i++) {
			drawNengLi_LV(batch, i, x + 45, y + 224 - 44 * i);
		}
	}

	private void drawShuXingAll(SpriteBatch batch, float x, float y) {
		batch.draw(tx_shuxingK, x, y);
		drawShuXing(batch, x, y);
	}

	/**
	 * Visible slots number power type 0 plus 6. The slider is drawn between the two frame layers,
	 * offset by Move_Sd_Y_Draw. Filled slots scale about their centre by TiLi_change.
	 */
	private void drawTiLi(SpriteBatch batch, float x, float y) {
		batch.draw(tx_tlK, x, y);
		batch.draw(tx_tlK_SD, x + 55, y - 5 + Move_Sd_Y_Draw);

		batch.draw(tx_tlK2, x, y);

		for (int i = 0; i < TiLi_Visible.length; i++) {

			if (i >= player_Data.getPlayer_AllPOWER_Type(0) + 6)
				continue;
			
			

			batch.draw(tx_tl_iconK, x + icon_xy[i][0], y + icon_xy[i][1]);

			if (i < player_Data.Player_TiLi)
				batch.draw(tx_tl_icon, x + icon_xy[i][0], y + icon_xy[i][1],
						tx_tl_icon.getRegionWidth() / 2,
						tx_tl_icon.getRegionHeight() / 2,
						tx_tl_icon.getRegionWidth(),
						tx_tl_icon.getRegionHeight(), TiLi_change[i], TiLi_change[i], 0);

		}
		
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 68, y + 28, 72, Color.WHITE, 1);
	}

	/**
	 * Scales the bar horizontally by time_Width from its left edge, so it shrinks toward the left
	 * as the day runs out.
	 */
	private void drawTime(SpriteBatch batch, float x, float y) {
		batch.draw(tx_time, x, y + 5, 0, 0, tx_time.getRegionWidth(),
				tx_time.getRegionHeight(), time_Width, 1, 0);

	}

	/**
	 * Advances the ring frame used by DaySelector, then draws the timer bar and the join animation
	 * over the selected cell.
	 */
	private void drawXuanZhong(SpriteBatch batch, float x, float y) {

		if (Def.time_count % 5 == 0) {
			xuanzhong_Index++;
			if (xuanzhong_Index > xuanzhong_F.length - 1) {
				xuanzhong_Index = 0;
			}
		}

		drawTime(batch, x + 2, y + 1);

		drawJionGame(batch, x - 8, y - 7);

	}

	/**
	 * Grade 1, 2 or 3 of the coach bought for slot wei gives 50%, 100% or 150% of exp; other
	 * grades, or -1 for no coach, give 0. Integer division truncates: exp 15 at grade 1 gives 7.
	 */
	private int getJLAddExp(int wei, int exp) {

		int ta = 0;

		int jl = player_Data.buy_JiaoLian[wei];

		if (jl != -1)
			switch (RestMenu_GR_GuYong.JiaoLian_Data[wei][jl][1]) {
			case 1:
				ta = (exp * 50) / 100;
				break;
			case 2:
				ta = exp * 1;
				break;
			case 3:
				ta = (exp * 150) / 100;
				break;
			}
		else
			ta = 0;

		return ta;
	}

	/**
	 * Converts a grid cell to a day-of-month index 0..29, or -1 for cells outside the month.
	 */
	private void getMonthDay(int day) {

		CurrentDayIndex = day - Sport_Data.weekStart[Sport_Data.Run_Day / 30 % 12];

		if (CurrentDayIndex < 0 || CurrentDayIndex > 29)
			CurrentDayIndex = -1;
	}

	/**
	 * Bonus equal to twice exp while Super_ZT[0] is 1, otherwise 0.
	 */
	private int getSuperAddExp(int exp) {
		if (Buff_Data.Super_ZT[0] == 1)
			return exp * 2;
		if (Buff_Data.Super_ZT[0] == 1)
			return exp * 4;

		return 0;
	}

	/**
	 * MathUtils.random(a, b) is inclusive, and the result is doubled. Year- and month-end days
	 * give 2..16, plain days 4..20, and sport days 10..30.
	 */
	private int getTypeExp(int dayType) {
		int tpe = 0;

		switch (dayType) {

		case -3:
		case -2:
			tpe = MathUtils.random(1, 8);
			break;
		case -1:
			tpe = MathUtils.random(2, 10);
			break;

		default:
			tpe = MathUtils.random(5, 15);

		}

		return tpe*2;
	}

	/**
	 * Sums the equipment percentage for this type over four slots. Example: total 25 with exp 12
	 * gives 12 × 25 / 100 = 3.
	 */
	private int getWareAddExp(int wei, int exp) {
		int z = 0;

		for (int i = 0; i < 4; i++) {

			z += Bag_Data.getZB_EXP(i, wei);
		}

		return (exp * z) / 100;

	}

	private void initSHuXing() {
		tx_shuxingK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion(StringDecoder.decode(""));
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion(StringDecoder.decode(""));
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion(StringDecoder.decode(""));
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion(StringDecoder.decode(""));
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion(StringDecoder.decode(""));
		tx_expK = RestMenu_SCREEN.restmenu_screen.tlas_EXP
				.findRegion(StringDecoder.decode(""));
	}

	private void joinGame() {
		is_RunJoin = true;
		is_RunTime = false;
		join_FrameIndex = 0;
	}

	/**
	 * setDayType must run for the next day before Run_Day is incremented, so that day's message,
	 * flags and st_BS_Name exist before the selector moves and experience is awarded. Player_ZT[1]
	 * counts down each day, and setChangePlayerZT runs when it reaches 0. Only sport days (type ≥
	 * 0) start the join animation.
	 */
	private void newDay() {

		int SportType = setDayType(Sport_Data.Run_Day+1);

		Sport_Data.Run_Day++;// 天数加1
		time_time = TIME;
		setAdd_TL();
		setRest();
		ChengJiu_Data.setChengJiu_Open();
		setXZK_action();
		addPlayerEXP(SportType);// 属性经验

		Buff_Data.Player_ZT[1]--;

		if (Buff_Data.Player_ZT[1] == 0)
			Buff_Data.setChangePlayerZT();

		setZZS_updata();
		if (SportType >= 0)
			joinGame();
	}

	/**
	 * day % 360 indexes the yearly table, so the schedule repeats every year. -3 (year end)
	 * announces, sets the year MVP, pauses the timer and arms the delayed MVP. -2 (month end)
	 * announces and arms settlement. -1 does nothing and leaves st_BS_Name null. Sport days build
	 * the name, set the day's sport and clear floating text.
	 */
	public int setDayType(int day) {// 到达的一天：年终，月终结算，赛事

		st_BS_Name = null;

		int SportType = Sport_Data.sport_YearDate[day % 360][2];

		switch (SportType) {
		case -3:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			st_BS_Name = StringDecoder.decode("");
			ChengJiu_Data.set_Year_MVP();

			is_RunTime = false;
			isRun_Mvp = true;

			fTxt.dispose();

			break;
		case -2:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
			st_BS_Name = StringDecoder.decode("");
			isRun_JieSuan = true;
			break;
		case -1:

			break;
		default:
			st_BS_Name = StringDecoder.decode("") + Sport_Data.sport_name[SportType]+StringDecoder.decode("");
			DaySport.setDaySport(day);
			fTxt.dispose();
		}
		return SportType;
	}

	/**
	 * If stamina is over the cap, it is clamped and no refill starts. Otherwise the slider rises
	 * 13, and the third rise (39) arms isAddTL for act_AddTL.
	 */
	private void setAdd_TL() {

		if (player_Data.Player_TiLi > player_Data.getPlayer_AllPOWER_Type(0)
				+ 26) {
			player_Data.Player_TiLi = player_Data.getPlayer_AllPOWER_Type(0)
					+ 26;
			return;
		}

		Move_Sd_Y += 13;
		if (Move_Sd_Y >= 13 * 3) {
			isAddTL = true;
			Move_Sd_Y = 13 * 3;
		}
	}

	/**
	 * Fills the lowest empty slot below the slot limit (power type 0 plus 6) and adds exactly one
	 * stamina. If the limit comes first, nothing changes.
	 */
	private void setAdd_TL_Small() {

		for (int i = 0; i < TiLi_Visible.length; i++) {

			if (i >= player_Data.getPlayer_AllPOWER_Type(0) + 6)
				return;

			if (!TiLi_Visible[i]) {
				TiLi_Visible[i] = true;
				player_Data.Player_TiLi++;
				return;
			}
		}
	}

	/**
	 * Uses the month of the next day. Money is replaced by the budget panel's end amount. A
	 * negative amount opens the OpenPC dialog; otherwise the budget screen opens.
	 */
	private void setBudget() {

		
		player_Data.setJiaoLian_readyToFianl();
		Sport_Data.setMonthSport_PZB((Sport_Data.Run_Day+1)/30 % 12);
		Bag_Data.setNewMoney(RestMenu_SCREEN.restmenu_screen.rm_CW_ys
				.getAll_EndMoney());

		if (RestMenu_SCREEN.restmenu_screen.rm_CW_ys.getAll_EndMoney() < 0)
			OpenPC();
		else
			RestMenu_SCREEN.restmenu_screen.Open_CW_YuSuan();

		MyMusic.getMusic().playSound(11);
	}

	/**
	 * Raises each displayed fill by 0.01 per call, clamped at the target. If the stored value
	 * drops below the displayed one, the bar restarts from 0 and climbs again.
	 */
	private void setExpUpData() {
		
		for(int i=0;i<6;i++){
			
		
		float exp100 =player_Data.Player_Exp[0][i]/1000f;
		
		if (tm_exp100[i] > exp100) {
			tm_exp100[i] = 0;
		} else if (tm_exp100[i] < exp100) {
			tm_exp100[i] += 0.01f;
			if(tm_exp100[i]>exp100){
				tm_exp100[i] = exp100;
			}
		}
		
		}
	}

	/**
	 * Puts the selector directly at the cell using top y 339, while setXZK_action animates to y
	 * 265. Because rest() calls both, the selector drops 74 px into today's cell.
	 */
	private void setInitXZK_XY() {
		int month_A = 0;
		int currDay = 0;

		month_A = Sport_Data.Run_Day / 30 % 12;// 找到月份

		currDay = Sport_Data.weekStart[month_A];// 该月一号的位置
		DayIndex = Sport_Data.Run_Day % 30 + currDay;

		int row = DayIndex / 7;
		int col = DayIndex % 7;

		float dx = 21;
		float dy = 339;
		daySelector.setPosition(col * 78 + dx, dy - 47 * row);
	}

	/**
	 * Clears r filled slots from the top down. With r of 0 or less the count never reaches 0, so
	 * every filled slot is cleared.
	 */
	private void setRemove_TiLi(int r) {

		for (int i = TiLi_Visible.length - 1; i >= 0; i--) {

			if (TiLi_Visible[i]) {
				TiLi_Visible[i] = false;
				r--;
				if (r == 0)
					return;
			}

		}

	}

	/**
	 * Recomputes DayIndex for the current Run_Day, prints it with its inputs, and restarts the
	 * countdown.
	 */
	private void setRest() {
		int month_A = 0;
		int currDay = 0;

		month_A = Sport_Data.Run_Day / 30 % 12;// 找到月份

		currDay = Sport_Data.weekStart[month_A];// 该月一号的位置
		DayIndex = Sport_Data.Run_Day % 30 + currDay;

		System.out.println(StringDecoder.decode("") + Sport_Data.Run_Day);
		System.out.println(StringDecoder.decode("") + month_A);
		System.out.println(StringDecoder.decode("") + currDay);
		System.out.println(StringDecoder.decode("") + DayIndex);

		time_time = TIME;
	}

	private void setXZK_action() {

		int month_A = 0;
		int currDay = 0;

		month_A = Sport_Data.Run_Day / 30 % 12;// 找到月份

		currDay = Sport_Data.weekStart[month_A];// 该月一号的位置
		DayIndex = Sport_Data.Run_Day % 30 + currDay;

		int row = DayIndex / 7;
		int col = DayIndex % 7;

		float dx = 21;
		float dy = 339 - 16 - 58;

		// The fly icon is placed on today's cell so the refill animation starts from the day just
		// reached.
		daySelector.addAction(Actions.moveTo(col * 78 + dx, dy - 47 * row, .5f,
				Interpolation.exp5Out));
		im_FlyTiLi.setPosition(col * 78 + dx, dy - 47 * row);
	}

	private void setZZS_updata() {
		// Passes the day's event name, which is null on plain days, to the rm_CW_zzs panel.
		RestMenu_SCREEN.restmenu_screen.rm_CW_zzs.setZZS_upData(st_BS_Name);
	}

	/**
	 * super.act runs child actions first, then the refill, icon scaling, countdown, join and
	 * delayed-trigger steps. The fly icon's one-second timer uses Gdx.graphics.getDeltaTime()
	 * rather than delta; when it expires, a particle burst appears 15 px into the icon.
	 */
	@Override
	public void act(float delta) {

		super.act(delta);

		act_AddTL();
		act_TL_Small();// 闪亮

		act_TimeW(delta);
		act_JoinGame();// 播放参赛
		act_RunMvp(delta);
		act_RunJieSuan(delta);

		fTxt.act(delta);
		
		
		MyGdxGame.star_eff.act();	
		
		
		
		if (isOpenTiLi) {
			OpenTiLi_time += Gdx.graphics.getDeltaTime();
			if (OpenTiLi_time > 1) {
				OpenTiLi_time = 0;
				isOpenTiLi = false;

				im_FlyTiLi.setVisible(false);

				PublicRes.particle.add(im_FlyTiLi.getX()+15, im_FlyTiLi.getY()+15, 0);
			}
		}
		
		
		PublicRes.particle.act(delta);
	}

	/**
	 * Detaches the buttons and this group and disposes the MVP child. Texture regions come from
	 * RestMenu_SCREEN atlases and are not released here.
	 */
	@Override
	public void dispose() {
		im_jinRu.clearActions();
		im_jinRu.remove();

		im_back.clearActions();
		im_back.remove();

		rest_mvp.dispose();

		getListeners().clear();
		clearActions();
		remove();

	}

	/**
	 * The background is drawn at the fixed origin, while the panels follow getX/getY during the
	 * slide-in. Children such as the buttons, selector, fly icon and MVP panel are drawn over the
	 * panels, with floating text and particles on top.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		

		batch.draw(tx_bg, 0, 0);

		MyGdxGame.star_eff.draw(batch);

		drawRiLi(batch, getX() + 18, getY() + 16);
		drawShuXingAll(batch, getX() + 600-25, getY() + 90);
		drawMoney(batch, getX() + 0, getY() + 428);

		super.draw(batch, parentAlpha);
		
		fTxt.draw(batch);
		PublicRes.particle.draw(batch, parentAlpha);

	}

	/**
	 * Helpers are created only when null, so repeated loads reuse them and just reload their
	 * assets.
	 */
	@Override
	public void load() {

		if (mBox == null)
			mBox = new MessageBox();
		mBox.load();

		if (rest_mvp == null)
			rest_mvp = new RestMenu_BS_RiChengBiao_MVP();
		rest_mvp.load();

		if (fTxt == null)
			fTxt = new FlyTxt();
		fTxt.load();
		
		

		if (daySelector == null)
			daySelector = new DaySelector();

	}

	/**
	 * Runs after assets are loaded. tx_sj_jb indices 0..6 use a numbered name and index 7 a
	 * separate one; join frames are named 1..17. Positions assume an 800×480 layout: join button
	 * bottom-right, back button top-right.
	 */
	@Override
	public void loadFinish() {
		mBox.loadFinish();
		rest_mvp.loadFinish();
		fTxt.loadFinish();
	

		

		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg
				.findRegion(StringDecoder.decode(""));
		tx_k = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_guoqi = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_sj_jb = new TextureRegion[8];

		for (int i = 0; i < 8; i++) {

			if (i == 7)
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode(""));
			else
				tx_sj_jb[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode("") + i);
		}
		tx_sj_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_sj_xs = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_sjK_js = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_sjK_jb = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_sj_xl = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_tlK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_tlK2 = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_tlK_SD = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_tl_iconK = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_tl_icon = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_time = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));

		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion(StringDecoder.decode(""));
		tx_riqi_XZ = new TextureRegion[3];
		for (int i = 0; i < tx_riqi_XZ.length; i++)
			tx_riqi_XZ[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
					.findRegion(StringDecoder.decode("") + (i+1));

		tx_Join = new TextureRegion[17];
		for (int i = 0; i < tx_Join.length; i++) {
			tx_Join[i] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
					.findRegion("" + (i + 1));

		}

		im_jinRu = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode("")));
		im_jinRu.setPosition(800 - im_jinRu.getWidth() - 10, 6);

		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(),
				480 - im_back.getHeight());

		im_FlyTiLi = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode("")));
		im_FlyTiLi.setVisible(false);

		rect = new Rectangle[42];
		for (int i = 0; i < rect.length; i++) {
			rect[i] = new Rectangle();
		}

		DayIndex = -1;
		SportID = -1;

		addActor(im_jinRu);
		addActor(im_back);

		addActor(daySelector);
		addActor(im_FlyTiLi);

		addActor(rest_mvp);

		addListener();

		initSHuXing();

	}

	/**
	 * Restores per-visit state: timer running, no join or MVP pending, selector slid into today's
	 * cell, and the first Player_TiLi stamina slots marked filled.
	 */
	public void rest() {
		setRest();

		is_RunTime = true;
		is_RunJoin = false;

		isRun_Mvp = false;
		time_RunMvp = 0;

		setInitXZK_XY();// 初始配置选择框位置
		setXZK_action();
		addAction();

		for (int i = 0; i < TiLi_Visible.length; i++) {
			if (i < player_Data.Player_TiLi) {
				TiLi_Visible[i] = true;
			} else
				TiLi_Visible[i] = false;
		}

	}

	/**
	 * Draws the current selector ring frame at its own position. It is hidden during the join
	 * animation, which drawXuanZhong draws over the cell instead.
	 */
	class DaySelector extends Actor {

		public DaySelector() {

		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {

			if (!is_RunJoin)
				batch.draw(tx_riqi_XZ[xuanzhong_F[xuanzhong_Index]], getX(),
						getY());

			super.draw(batch, parentAlpha);
		}

	}
}
