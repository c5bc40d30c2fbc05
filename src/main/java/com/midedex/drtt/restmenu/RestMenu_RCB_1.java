/*
 * Builds the rest menu's training-calendar panel as a scene2d Group. It draws a 6×7 month grid
 * from Sport_Data, the player's ability levels, and a money, date and stamina bar, and it handles
 * taps on the panel. loadFinish must run before draw or act, because it looks up the regions,
 * builds the buttons, allocates the 42 cell rectangles and attaches the listeners. Each frame
 * drawRiLi refreshes those rectangles, touchDown hit-tests them to set DayIndex, and getMonthDay
 * turns that cell into a day of the month. The info button's OpenXiangXi then looks up that day's
 * entry and either opens the detail view or shows a message.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;

/**
 * 休息 训练日程表
 */
public class RestMenu_RCB_1 extends Group implements Disposable, LoadState
{

	private TextureRegion tx_k;
	private TextureRegion tx_guoqi;
	private TextureRegion[] tx_sj_jb;
	private TextureRegion tx_sj_js;
	private TextureRegion tx_sj_xs;
	private TextureRegion tx_sjK_js;
	private TextureRegion tx_sjK_jb;
	private TextureRegion tx_sj_xl;
	private TextureRegion tx_tlK;
	private TextureRegion tx_tlK2;
	private TextureRegion tx_tlK_SD;
	private TextureRegion tx_tl_iconK;
	private TextureRegion tx_tl_icon;
	private TextureRegion tx_shuxingK;
	private TextureRegion tx_lv;
	private TextureRegion tx_lvBuff;
	private TextureRegion tx_lvHalf;
	private TextureRegion tx_exp;
	private TextureRegion[] tx_riqi_XZ;
	private TextureRegion tx_bg;
	private TextureRegion tx_moneyK;
	private Image im_xinxi;
	private Image im_back;
	private Image im_addJinBi;
	private Image im_addTiLi;

	/**
	 * Chooses which return target OpenXiangXi hands to the detail view; setXLS_Back sets it and
	 * loadFinish clears it.
	 */
	private boolean isXLS_back = false;

	@Override
	public void load()
	{
	}

	@Override
	public void loadFinish()
	{
		// Every region comes from atlases on the RestMenu_SCREEN singleton, so that screen and its
		// atlases must exist before this runs.
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
		tx_k = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		tx_guoqi = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
				.findRegion(StringDecoder.decode(""));
		// Slots 0–6 use a base name with the slot index appended, and slot 7 gets its own region,
		// which drawDay uses for levels above 9.
		tx_sj_jb = new TextureRegion[8];
		for (int a = 0; a < tx_sj_jb.length; a++)
		{
			if (a == 7)
			{
				tx_sj_jb[a] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode(""));
			} else
			{
				tx_sj_jb[a] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
						.findRegion(StringDecoder.decode("") + a);
			}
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
		tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas
				.findRegion(StringDecoder.decode(""));

		// Three selection-frame regions, named with suffixes 1 to 3, that drawXuanZhong cycles
		// through.
		tx_riqi_XZ = new TextureRegion[3];
		for (int a = 0; a < tx_riqi_XZ.length; a++)
		{
			tx_riqi_XZ[a] = RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao
					.findRegion(StringDecoder.decode("") + (a + 1));
		}

		im_xinxi = new Image(
				RestMenu_SCREEN.restmenu_screen.tlas_RiChengBiao.findRegion(StringDecoder.decode("")));
		// Layout assumes a fixed 800×480 space: the info button goes in the bottom-right corner
		// and the back button in the top-right.
		im_xinxi.setPosition(800 - im_xinxi.getWidth(), 0);
		im_back = new Image(PublicRes.tx_back);
		im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());
		im_addJinBi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
		im_addJinBi.setPosition(280, 440);
		// Both add buttons start hidden, though their listeners are still attached in addListener.
		im_addJinBi.setVisible(false);
		im_addTiLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
		im_addTiLi.setPosition(410, 440);
		im_addTiLi.setVisible(false);

		// One rectangle per grid cell (6 rows × 7 columns). They start at zero size and only get
		// real bounds when drawRiLi first runs.
		rect = new Rectangle[6 * 7];
		for (int a = 0; a < rect.length; a++)
		{
			rect[a] = new Rectangle();
		}
		// Clears the selection so a reloaded panel starts with no day chosen.
		DayIndex = -1;
		SportID = -1;
		CurrentDayIndex = -1;
		isXLS_back = false;
		this.addActor(im_xinxi);
		this.addActor(im_back);
		this.addActor(im_addJinBi);
		this.addActor(im_addTiLi);
		// Must come after the images are created, because addListener attaches listeners to them.
		addListener();
		initSHuXing();
	}

	/**
	 * 初始化 属性
	 */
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
	}

	/**
	 * Selects today's cell. With Run_Day 75 the month is 75/30%12 = 2; if weekStart[2] is 3,
	 * DayIndex = 75%30+3 = 18, which is row 2, column 4. getMonthDay then maps that back to day
	 * index 15, and addAction slides the panel in.
	 */
	public void setRest()
	{
		// 设置休息时的属性
		// 当前时间
		int runMonth = (Sport_Data.Run_Day / 30) % 12;
		int SD_Index = Sport_Data.weekStart[runMonth];
		DayIndex = Sport_Data.Run_Day % 30 + SD_Index;
		getMonthDay(DayIndex);
		System.out.println(StringDecoder.decode("") + Sport_Data.Run_Day);
		System.out.println(StringDecoder.decode("") + runMonth);
		System.out.println(StringDecoder.decode("") + SD_Index);
		System.out.println(StringDecoder.decode("") + DayIndex);
		addAction();
	}

	/**
	 * 打开 详细
	 */
	private void OpenXiangXi(){
		// CurrentDayIndex is -1 when nothing is selected or the tapped cell is outside the month,
		// so only a message is shown.
		if (CurrentDayIndex == -1)
		{
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
		} else
		{
			System.out.println(StringDecoder.decode("") + Sport_Data.Run_Day
					/ 30 + StringDecoder.decode("") + CurrentDayIndex);

			// sport_YearDate holds one row per day of a 360-day year (month*30+day), with column 2
			// holding the event id. For example, month 2, day 15 reads row 75. Ids -3, -2 and -1
			// are the special days that drawDay also handles; anything else is an index into
			// sport_Data.
			SportID = Sport_Data.sport_YearDate[(Sport_Data.Run_Day / 30 % 12)
					* 30 + CurrentDayIndex][2];
			switch (SportID)
			{
				case -3:
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					break;
				case -2:
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					break;
				case -1:
					MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
					break;
				default:
					// 判断打开
					if (isXLS_back)
					{// 训练师返回的
						RestMenu_SCREEN.restmenu_screen.Open_RCB_XiangXi(RestMenu_RCB_XinXi.BACKTO_XLS, SportID,
								CurrentDayIndex);
					} else
					{
						RestMenu_SCREEN.restmenu_screen.Open_RCB_XiangXi(RestMenu_RCB_XinXi.BACKTO_RCB_riChengBiao, SportID,
								CurrentDayIndex);
					}
					break;
			}
		}
	}

	private void addAction()
	{
		// Clearing first stops an earlier slide still running, so repeated setRest calls don't
		// stack moves.
		this.clearActions();
		// MathUtils.random(3) returns 0 to 3 inclusive. The panel slides up from below half the
		// time (cases 0 and 1) and from the right or left a quarter of the time each.
		switch (MathUtils.random(3))
		{
			case 0:
			case 1:
				this.setPosition(0, -480);
				break;
			case 2:
				this.setPosition(800, 0);
				break;
			case 3:
				this.setPosition(-800, 0);
				break;
		}
		// Eases back to the origin over one second.
		addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
	}

	private void drawRiLi(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_k, x, y);
		// The date assumes 30-day months and 12-month years; the year is Run_Day/360 plus a fixed
		// offset.
		int year = (Sport_Data.Run_Day / (30 * 12)) + 2020;
		int month = (Sport_Data.Run_Day / 30) % 12;// 当前月份
		int SD_Index = Sport_Data.weekStart[month];// 起始索引

		Num.drawNum_right(batch, Num.getNum_2(), year + 1, x + 255, y + 335);
		Num.drawNum_right(batch, Num.getNum_2(), month + 1, x + 345, y + 335);// 月份
		// index counts the days placed so far. A cell receives day index when its position i*7+j
		// equals index+SD_Index, so day 0 lands at cell SD_Index and the 30 days fill consecutive
		// cells. With SD_Index 5, day 29 lands on cell 34 (row 4, column 6).
		int index = 0;
		for (int i = 0; i < 6; i++)
		{// 6行
			for (int j = 0; j < 7; j++)
			{// 7列
				if (index < 30 && i * 7 + j == index + SD_Index)
				{
					drawDay(
							batch,
							Sport_Data.sport_YearDate[month * 30 + index],
							x + 3 + j * (78), y + 249
									- i * (47));
					index++;
				}
				// Drawn after the day's content, so the animated frame sits on top of it.
				if (DayIndex != -1 && i * 7 + j == DayIndex)
				{
					drawXuanZhong(batch,
							x + 3 + j * (78), y + 249
									- i * (47));
				}
				// Every cell gets a rectangle, empty ones included, one pixel smaller than the
				// 78×47 pitch. Rows step downward because y grows upward. The bounds include
				// getX/getY while touch coordinates are local, so the two agree once the slide has
				// settled at 0,0.
				rect[i * 7 + j].set(x + 3 + j * (78), y + 249
						- i * (47), 78 - 1, 47 - 1);
			}
		}

	}

	/**
	 * DayIndex is a grid cell from 0 to 41, CurrentDayIndex a day of the month from 0 to 29, and
	 * SportID the event id last read in OpenXiangXi; -1 means unset in each case.
	 */
	private int DayIndex = -1;
	private int CurrentDayIndex = -1;
	private int SportID = -1;

	/**
	 * 画训练表的内容
	 *
	 * @param batch
	 * @param data
	 * @param x
	 * @param y
	 */
	private void drawDay(SpriteBatch batch, short[] data, float x, float y)
	{
		// A value of -1 in data[0] marks a row with no entry, so the cell is left blank.
		if (data[0] == -1)
		{
			return;
		}
		// 判断当前时间。如果大于data[1]则替换未国旗。
		int currentRealDay = Sport_Data.Run_Day % 30 + 1;
		if (currentRealDay > data[1])
		{
			// 画国旗
			batch.draw(tx_guoqi, x, y);
			Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
			return;
		}
		switch (data[2])
		{
			case -3:
				// 年度MVP日
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				batch.draw(tx_sjK_js, x + 1, y + 1);
				batch.draw(tx_sj_xs, x + 75 - 37, y);
				break;
			case -2:
				// 月结算日
				batch.draw(tx_sjK_js, x + 1, y + 1);
				batch.draw(tx_sj_js, x + 75 - 37, y);
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				break;
			case -1:
				// true 休息
				// 深紫色框 +休
				// 画当前日期
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				batch.draw(tx_sj_xl, x + 75 - 37, y);
				break;
			default:
				// 白色框
				batch.draw(tx_sjK_jb, x + 1, y + 1);
				// 画当前+3的等级类型
				TextureRegion typeLV = null;
				// Column 1 of sport_Data is the level that picks the badge, and column 4 is the
				// stamina figure drawn by drawDayTili.
				if (Sport_Data.sport_Data[data[2]][1] > 9)
				{
					// 超过9级。？
					typeLV = tx_sj_jb[7];
				} else
				{
					typeLV = tx_sj_jb[Sport_Data.sport_Data[data[2]][1] - 1];
				}
				batch.draw(typeLV, x + 75 - 37, y);
				// 画当前日期
				Num.drawNum(batch, Num.getNum_4(), data[1], x + 3, y + 35);
				// 画体力
				if (currentRealDay <= data[1])
				{
					// 没过期
					drawDayTili(batch, data[2], x + 2, y + 2);
				}
				break;
		}
	}

	/**
	 * 画体力消耗
	 *
	 * @param i
	 */
	private void drawDayTili(SpriteBatch batch, int i, float x, float y)
	{
		// Draws the icon, then glyph 10 of the small number set, then the digits 17 px to the
		// right.
		batch.draw(tx_tl_icon, x, y);
		batch.draw(Num.getNum_3()[10], x + 10, y);
		Num.drawNum(batch, Num.getNum_3(),
				Sport_Data.sport_Data[i][4], x + 17, y);
	}

	/**
	 * 画 属性
	 *
	 * @param batch
	 * @param x
	 * @param y
	 */
	private void drawShuXing(SpriteBatch batch, float x, float y)
	{
		// Centers the title text named by MyChengJiuName, then draws six ability rows 44 px apart
		// from the top down.
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(),
				ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName],
				x + 17, y + 287, 135, Color.WHITE, 1f);
		for (int a = 0; a < 6; a++)
		{
			drawNengLi_LV(batch, a, x + 45, y + 224 - a * 44);
		}
	}

	private void drawShuXingAll(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_shuxingK, x, y);
		drawShuXing(batch, x, y);
	}

	/**
	 * 画当前属性。
	 *
	 * @param type
	 * @param x
	 * @param y
	 */
	private void drawNengLi_LV(SpriteBatch batch, int type, float x,
							   float y)
	{
		// 总共能力等级，每2级为一个单位。
		int POwerLV = player_Data.getPlayer_POWER_Type(type) / 2;
		// 每级Buff。
		int POwerBuffLV = player_Data.getPlayer_POWER_Type_Buff(type) / 2;
		// The bar is drawn with horizontal scale exp and its origin at the left edge, so an
		// experience value of 500 draws half the bar's width.
		float exp = player_Data.Player_Exp[0][type] / 1000f;
		// 显示等级
		for (int i = 0; i < POwerBuffLV + POwerLV; i++)
		{
			if (i > 19)
			{
				break;
			}
			if (i < POwerBuffLV)
			{
				// buff color 紫色
				batch.draw(tx_lvBuff, x + 0 + i * 6, y + 10);
			} else if (i < POwerBuffLV + POwerLV)
			{
				// color 白色
				batch.draw(tx_lv, x + 0 + i * 6, y + 10);
			}
		}
		batch.draw(tx_exp, x, y,
				0, 0, tx_exp.getRegionWidth(),
				tx_exp.getRegionHeight(), exp,
				1, 0);

	}

	/**
	 * Move_Sd_Y is the strip's target offset, and Move_Sd_Y_Draw is the drawn offset that
	 * act_AddTL moves one unit per tick toward it.
	 */
	private int Move_Sd_Y = 0;
	private int Move_Sd_Y_Draw = 0;

	/**
	 * The grid strip is drawn between the two frame layers, so tx_tlK2 covers its edges. Each of
	 * the 26 slots up to the maximum gets an empty frame, and a filled icon is added for each
	 * current stamina point.
	 */
	private void drawTiLi(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_tlK, x, y);
		// 画网格条
		batch.draw(tx_tlK_SD, x + 55, y - 5 + Move_Sd_Y_Draw);
		batch.draw(tx_tlK2, x, y);
		for (int a = 0; a < 26; a++)
		{
			if (a < getTiLiMax())
			{
				batch.draw(tx_tl_iconK, x + tl_icon_xy[a][0], y + tl_icon_xy[a][1]);
				if (a < player_Data.Player_TiLi)
				{
					batch.draw(tx_tl_icon, x + tl_icon_xy[a][0], y + tl_icon_xy[a][1]);
				}
			}
		}
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 68, y + 28, 72, Color.WHITE, 1);
	}

	/**
	 * Maximum stamina is the total for ability type 0 plus 6, capped at the 26 slots drawTiLi lays
	 * out. A total of 15 gives 21; a total of 25 gives 26.
	 */
	private int getTiLiMax()
	{
		int mm = player_Data.getPlayer_AllPOWER_Type(0) + 6;
		if (mm > 26)
		{
			return 26;
		}
		return mm;
	}

	private int[][] tl_icon_xy = {// 体力
	};

	// 选中框动画帧序列
	private int[] xuanzhong_F = {0, 1, 2, 1};
	private int xuanzhong_Index = 0;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// The background is drawn at 0,0, not offset, so it stays still while the panel slides.
		// Child buttons come after the panel's own drawing and the tutorial overlay comes last, so
		// the overlay covers everything.
		batch.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(batch);
		// 画日历
		drawRiLi(batch, getX() + 18, getY() + 16);
		// 画等级
		drawShuXingAll(batch, getX() + 600 - 25, getY() + 90);
		// 金钱和体力
		drawMoney(batch, getX() + 0, getY() + 428);
		super.draw(batch, parentAlpha);
		RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch, parentAlpha);
	}

	private Rectangle[] rect;

	private void drawXuanZhong(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_riqi_XZ[xuanzhong_F[xuanzhong_Index]], x, y);
		// The frame only advances on ticks where Def.time_count is a multiple of 5, which slows
		// the pulse.
		if (Def.time_count % 5 == 0)
		{
			xuanzhong_Index++;
			if (xuanzhong_Index > xuanzhong_F.length - 1)
			{
				xuanzhong_Index = 0;
			}
		}
	}

	@Override
	public void dispose()
	{
		// Only detaches the children, listeners and actions; none of the texture regions are
		// released here.
		im_xinxi.clearActions();
		im_xinxi.remove();
		im_back.clearActions();
		im_back.remove();
		im_addJinBi.clearActions();
		im_addJinBi.remove();
		im_addTiLi.clearActions();
		im_addTiLi.remove();
		this.getListeners().clear();
		this.clearActions();
		this.remove();
	}

	private void addListener()
	{
		// Bounds cover the whole 800×480 area so a touch anywhere on the panel reaches the grid
		// hit-test.
		this.setBounds(0, 0, 800, 480);
		this.addListener(new InputListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				// Cells don't overlap, so at most one rectangle matches. Tapping an empty cell
				// still sets DayIndex, while getMonthDay then leaves CurrentDayIndex at -1.
				for (int a = 0; a < rect.length; a++)
				{
					if (rect[a].contains(x, y))
					{
						DayIndex = a;
						// 携带当前选择的天数
						getMonthDay(a);
						MyMusic.getMusic().playSound(1);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
		// 信息　子
		im_xinxi.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				// While the rest-menu tutorial is active, the info button neither shrinks nor
				// opens anything.
				if (!JiaoXue_data.isJiaoXue_RestMenu)
				{
					im_xinxi.setOrigin(im_xinxi.getWidth() / 2, im_xinxi.getHeight() / 2);
					im_xinxi.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				if (!JiaoXue_data.isJiaoXue_RestMenu)
				{
					im_xinxi.setScale(1f, 1f);
					OpenXiangXi();
					MyMusic.getMusic().playSound(0);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// 返回
		im_back.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				if (!JiaoXue_data.isJiaoXue_RestMenu)
				{
					im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
					im_back.setScale(0.8f, 0.8f);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				// Back works outside the tutorial, and also inside it when the tutorial is at step
				// 113, in which case that step is passed to the tutorial again after the switch.
				if (!JiaoXue_data.isJiaoXue_RestMenu || JiaoXue_data.JiaoXue_RestMenu_Index == 113)
				{
					im_back.setScale(1f, 1f);
					RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
					MyMusic.getMusic().playSound(7);
					if (JiaoXue_data.JiaoXue_RestMenu_Index == 113)
					{
						RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(), 113);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		im_addJinBi.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				// The origin sits at the right edge, so the button shrinks toward its right side.
				im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight() / 2);
				im_addJinBi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				im_addJinBi.setScale(1f);
				buyJinQian();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			/**
			 * 买金钱
			 */
			private void buyJinQian()
			{
				try
				{
					// The class and its static no-argument method are found by name at run time.
					// Any failure is printed and swallowed, so the tap then only plays the sound.
					Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(null);
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});
		im_addTiLi.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight() / 2);
				im_addTiLi.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				im_addTiLi.setScale(1f);
				buyTiLi();
				MyMusic.getMusic().playSound(11);
				super.touchUp(event, x, y, pointer, button);
			}

			/**
			 * 买体力
			 */
			private void buyTiLi()
			{
				try
				{
					// Works like buyJinQian: a reflective static call whose exceptions are printed
					// and ignored.
					Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(null);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * @param x
	 * @param y
	 */
	private void drawMoney(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_moneyK, x, y);
		// Month and day are 1-based here; Run_Day 75 shows month 3, day 16. The stamina text pairs
		// Player_TiLi with getTiLiMax.
		int year = (Sport_Data.Run_Day / (30 * 12)) + 2020;
		int month = (Sport_Data.Run_Day / 30) % 12 + 1;// 当前月份
		int day = Sport_Data.Run_Day % 30 + 1;// 当前天

		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), year
				+ StringDecoder.decode("") + month + StringDecoder.decode("") + day, x + 30, y + 50 - 7, 110,
				Color.WHITE, 1f);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 222 - 22, y + 50 - 7, 100,
				Color.WHITE, 1f);
		MyFont.drawTextforMiddle(batch, MyFont.getNumFont(), player_Data.Player_TiLi + StringDecoder.decode("") + getTiLiMax(), x + 379 - 40, y + 50 - 7, 100,
				Color.WHITE, 1f);

	}

	/**
	 * Converts a grid cell back to a day of the month. With weekStart 3, cell 18 gives 15, while
	 * cell 2 (−1) and cell 40 (37) fall outside 0–29 and become -1.
	 */
	private void getMonthDay(int day)
	{
		int runMonth = (Sport_Data.Run_Day / 30) % 12;
		CurrentDayIndex = day - Sport_Data.weekStart[runMonth];
		if (CurrentDayIndex < 0 || CurrentDayIndex > 29)
		{
			CurrentDayIndex = -1;
		}
	}

	/**
	 * Passing true immediately reopens the detail view for the stored CurrentDayIndex; passing
	 * false only records the flag.
	 */
	public void setXLS_Back(boolean isXLS_back)
	{
		this.isXLS_back = isXLS_back;
		if (isXLS_back)
		{
			// 从详细
			OpenXiangXi();
		}
	}

	@Override
	public void act(float delta)
	{
		// super.act runs the slide action; the strip animation and star effect then advance once
		// per tick.
		super.act(delta);
		act_AddTL();
		MyGdxGame.star_eff.act();
	}

	private void act_AddTL()
	{
		if (Move_Sd_Y_Draw < Move_Sd_Y)
		{
			Move_Sd_Y_Draw++;
		} else if (Move_Sd_Y_Draw > Move_Sd_Y)
		{
			Move_Sd_Y_Draw--;
		}
		// Once the drawn offset reaches a full target (flagged by isAddTL), both offsets snap back
		// to 0 and the strip restarts from its base position.
		if (isAddTL && Move_Sd_Y_Draw == Move_Sd_Y)
		{
			isAddTL = false;
			Move_Sd_Y_Draw = Move_Sd_Y = 0;
		}
	}

	private void setAdd_TL()
	{
		// Each call raises the target by 13, so the third call reaches 39, clamps there and sets
		// isAddTL; act_AddTL then takes 39 ticks to catch up.
		Move_Sd_Y += 13;
		if (Move_Sd_Y >= 39)
		{
			Move_Sd_Y = 39;
			isAddTL = true;
		}
	}

	private boolean isAddTL = false;


}
