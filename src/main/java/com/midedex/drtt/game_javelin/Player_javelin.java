/*
 * Simulates and draws one javelin thrower as a scene2d Actor: the human player when ID is 0, a
 * computer rival otherwise. Each act tick runs setPx, which drives the run-up and throw through
 * STATE_RUN, STATE_Power, STATE_Throw, STATE_Fly and STATE_Stop. It then runs updataRunKey for
 * speed input, nextF for the animation and act_smoke. Distances are kept in meters and drawn at
 * mapW * meters / 190 minus the scroll offsets given to updataForMap, so that method must be fed
 * before draw. On landing, the distance minus 30 goes into Rank, and a ground mark and a score
 * label appear.
 */
package com.midedex.drtt.game_javelin;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.FUNC;

public class Player_javelin extends Actor {

	/**
	 * Action ids are passed straight to MySprite.setAction as animation indices, so they must
	 * match the sprite's action table.
	 */
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_pao = 12;
	public static final int ACTION_rengBiaoQiang = 13;
	public static final int ACTION_shengli = 8;
	public static final int ACTION_shibai = 9;
	/**
	 * State values are read by the switch in setPx; STATE_Stop and STATE_Fly also freeze the
	 * javelin offsets in updataBiaoQiang.
	 */
	public static final int STATE_Fly = 7;

	public static final int STATE_Power = 5;
	public static final int STATE_RUN = 1;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;
	public static final int STATE_Throw = 6;

	private final int ID;
	private boolean isBiaoQiang;
	/**
	 * Set only by the player's overrun in STATE_Power; setFly then replaces the aim and speed with
	 * a weak, downward throw.
	 */
	private boolean isFlyFaild;

	/**
	 * Scroll offsets stored by updataForMap and subtracted in every draw position.
	 */
	private float MapMoveX;
	private float MapMoveY;
	private MySprite sp;
	private float startTime;
	/**
	 * Starts in STATE_RUN; public so the manager can read the phase.
	 */
	public int STATE_Type = STATE_RUN;
	private int action_state = ACTION_ZhanLi;

	/**
	 * While true, updataJump integrates the flight and updataRangle tracks the flight direction;
	 * OpenRangle and CloseRangle toggle it.
	 */
	private boolean isUpDataRangle;
	float rangle;
	float rangle_x;
	float rangle_y;
	/**
	 * Previous javelin position in map units, so updataRangle can take the angle between
	 * consecutive frames.
	 */
	float save_x;
	float save_y;

	/**
	 * Javelin height above its hand offset; jump_speed is added each flight tick and reduced by
	 * jumpChangeSpeed while the height is above zero.
	 */
	private float jump_h;
	private float jump_speed;
	private final float jumpMaxSpeed = 8F;
	private final float jumpChangeSpeed = 0.051F;
	private boolean isYingZi_Visible;
	/**
	 * Frame index into PublicRes.tx_javelin_XG for the landing mark, advanced up to 3 and then
	 * held.
	 */
	private int javelin_XG;

	private float X_speed;
	private float Y_speed;
	/**
	 * Half the sum of stat index 4, used by setRunKey as the cap for speedMin + Type_Run.
	 */
	private float speedMax;
	private float speedMin;
	/**
	 * Extra run speed in meters per tick on top of speedMin; raised by key presses and halved by
	 * mistakes.
	 */
	private float Type_Run;

	/**
	 * Javelin distance in meters; run_playerMetersX is the athlete's, which stops growing once the
	 * throw animation ends.
	 */
	private float run_metersX;
	private float run_playerMetersX;
	public final int runWay;

	private float biaoqiangX;
	private float biaoqiangY;
	private float frame_offy; // 标枪帧偏移Y
	/**
	 * Aim angle in degrees while running, swept by setAddPower between 20 and 60; flight rotation
	 * uses rangle instead.
	 */
	private float rangle_BQ;
	private boolean rangle_BQ_up_Down;
	/**
	 * Distance at which a rival throws, drawn from 24 to 30 when it enters STATE_Power.
	 */
	public float stopPower;
	/**
	 * Sum of stat index 1; it both slows the aim sweep in setAddPower and adds powerSpeed / 18 to
	 * the launch speed.
	 */
	private float powerSpeed;
	float tempMapxJump;

	private float enter_Offx;
	/**
	 * Forward drift carried into the throw, copied from the run speed at release.
	 */
	private float player_buff_speed;
	private boolean isPlayer = false;
	public TextureRegion tx_biaoqiang, tx_biaoqiang_2, tx_biaoqiang_JT;
	public TextureRegion tx_scL, tx_scM, tx_scR;
	float BQ_offX;
	/**
	 * Finishing place used by the STATE_Slow branch of setPx; -1 matches neither the first nor the
	 * last place.
	 */
	private int NO_is = -1;

	public Player_javelin(int ID, int runWay) {
		tx_biaoqiang = (ID == 0) ? PublicRes.tx_javelin_player
				: PublicRes.tx_javelin;
		tx_biaoqiang_2 = PublicRes.tx_javelin_2;
		tx_biaoqiang_JT = PublicRes.tx_javelin_angle;
		tx_scL = PublicRes.tx_score_L;
		tx_scM = PublicRes.tx_score_M;
		tx_scR = PublicRes.tx_score_R;
		this.ID = ID;
		this.runWay = runWay;
		if (this.ID == 0) {
			isPlayer = true;
		} else {
			isPlayer = false;
		}

		// enter_Offx is still 0 here, so the thrower starts exactly on its lane's start line.
		setPosition(Def.StartLine[runWay][0] + enter_Offx,
				Def.StartLine[runWay][1]);
		sp = new MySprite(NpcData.npcExternal[ID][0],
				NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2],
				NpcData.npcExternal[ID][3]);
		setAction(ACTION_pao);
		run_metersX = 0;
		enter_Offx = 0;
		startTime = 0;
		run_playerMetersX = 0;
		// random(100) yields 0 to 100, so about 30 percent of throwers start at once and the rest
		// wait up to one second; setPx counts the wait down by delta.
		if (MathUtils.random(100) < 30) {
			startTime = 0;
		} else {
			startTime = MathUtils.random(0F, 1F);
		}
		isBiaoQiang = true;
		jump_h = 0;
		jump_speed = 0;
		biaoqiangX = 0;
		biaoqiangY = 0;
		tempMapxJump = 0;
		isYingZi_Visible = false;
		javelin_XG = 0;
		BQ_offX = 0;

		if (isPlayer) {
			// The player adds equipment values to base and history stats; rivals use only the
			// first two.
			speedMax = player_Data.getNPC_FinalData(ID, 4)// 基础属性
					+ player_Data.getInitPower(4)// 历史属性
					+ player_Data.getPlayerWare(4);// 装备属性
			powerSpeed = player_Data.getNPC_FinalData(ID, 1)// 基础属性
					+ player_Data.getInitPower(1)// 历史属性
					+ player_Data.getPlayerWare(1);// 装备属性
			System.out.println(StringDecoder.decode("FwQFHxcHLC9LTAZGAwMGOyModX4OBgUKNhQHCgJxI0REV1tITlY=") + player_Data.getNPC_FinalData(ID, 1) + StringDecoder.decode("R0gUChMMFhl1fAYcBUgVEAciRFETOAsRFwdbWgMF") + player_Data.getInitPower(1) + StringDecoder.decode("R0gUChMMFhl1fAYcBUgVEAc7RlkeDRYxEwcWQxsRWg==") + player_Data.getPlayerWare(1));
		} else {
			speedMax = player_Data.getNPC_FinalData(ID, 4)// 基础属性
					+ player_Data.getInitPower(4);// 历史属性

			powerSpeed = player_Data.getNPC_FinalData(ID, 1)// 基础属性
					+ player_Data.getInitPower(1);// 历史属性
		}
		// Halving keeps the speed cap in the same small per-tick range as speedMin, for example a
		// stat total of 0.2 giving a cap of 0.1 m per tick.
		speedMax = speedMax / 2;
		speedMin = 0.04F;

	}

	private void CloseRangle() {
		if (isUpDataRangle) {
			isUpDataRangle = false;
		}
	}

	/**
	 * Runs updataJump once and stores the current map position as the baseline, so the first angle
	 * from updataRangle measures real movement, not the distance from the origin.
	 */
	private void OpenRangle() {
		if (!isUpDataRangle) {
			isUpDataRangle = true;
			updataJump();
			save_x = Map_javelin.mapW * run_metersX / 190F;
			save_y = jump_h + biaoqiangY;

		}
	}

	private void act_smoke() {
		// Smoke is added every second tick, only while the run animation plays.
		if (action_state == ACTION_pao && Def.time_count % 2 == 0) {
			PlayerManage_javelin.playerManage.pSmoke.addSmoke(
					getX() + drawX() + MapMoveX, getY() + 60);
		}
	}

	/**
	 * 画标枪
	 * 
	 * @param spriteBatch
	 * @param delta
	 * @param px
	 * @param py
	 */
	private void drawBiaoQiang(SpriteBatch spriteBatch, float delta, float px,
			float py) {
		updataBiaoQiang();
		updataRangle();
		// Before release the javelin is rotated by the aim angle around its center; after release
		// it follows the flight direction in rangle.
		if (STATE_Type == STATE_Power || STATE_Type == STATE_RUN
				|| STATE_Type == STATE_Throw) {
			// Within 40 to 50 degrees the alternate texture is used, drawn with the main texture's
			// size and origin.
			if (rangle_BQ > 40 && rangle_BQ < 50) {
				spriteBatch.draw(tx_biaoqiang_2, px + biaoqiangX - 27
						- tx_biaoqiang.getRegionWidth() / 2, py,
						tx_biaoqiang.getRegionWidth() / 2, tx_biaoqiang
								.getRegionHeight() / 2, tx_biaoqiang
								.getRegionWidth(), tx_biaoqiang
								.getRegionHeight(), 1, 1, rangle_BQ);
			} else {
				spriteBatch.draw(tx_biaoqiang, px + biaoqiangX - 27
						- tx_biaoqiang.getRegionWidth() / 2, py,
						tx_biaoqiang.getRegionWidth() / 2, tx_biaoqiang
								.getRegionHeight() / 2, tx_biaoqiang
								.getRegionWidth(), tx_biaoqiang
								.getRegionHeight(), 1, 1, rangle_BQ);
			}
			// Only the human player sees the angle marker while aiming.
			if (isPlayer && STATE_Type == STATE_Power) {
				spriteBatch.draw(tx_biaoqiang_JT, px + biaoqiangX - 27
						- tx_biaoqiang_JT.getRegionWidth() / 2, py,
						tx_biaoqiang_JT.getRegionWidth() / 2, tx_biaoqiang_JT
								.getRegionHeight() / 2, tx_biaoqiang_JT
								.getRegionWidth(), tx_biaoqiang_JT
								.getRegionHeight(), 1, 1, rangle_BQ);
			}
		} else {
			spriteBatch.draw(tx_biaoqiang, px + biaoqiangX - 27
					- tx_biaoqiang.getRegionWidth() / 2, py,
					tx_biaoqiang.getRegionWidth() / 2,
					tx_biaoqiang.getRegionHeight() / 2,
					tx_biaoqiang.getRegionWidth(),
					tx_biaoqiang.getRegionHeight(), 1, 1, rangle);
		}
		drawBiaoQiang_YingZi(spriteBatch, delta, px - 27 + biaoqiangX,
				py);
	}

	private void drawBiaoQiang_YingZi(SpriteBatch spriteBatch, float delta,
			float px, float py) {
		// 绘制标枪阴影
		if (isYingZi_Visible) {
			// The ground mark sits on the lane at ground level, shifted by BQ_offX to where the
			// tilted javelin meets the ground.
			spriteBatch
					.draw(PublicRes.tx_javelin_Cp[runWay], px - BQ_offX - 3
							- PublicRes.tx_javelin_Cp[runWay].getRegionWidth()
							/ 2, getY() - PublicRes.tx_javelin_Cp[runWay]
							.getRegionHeight() / 2 + 60 - MapMoveY);
			spriteBatch.draw(PublicRes.tx_javelin_YingZi, px - BQ_offX - 3
					- PublicRes.tx_javelin_YingZi.getRegionWidth() / 2, getY()
					- PublicRes.tx_javelin_YingZi.getRegionHeight() / 2 + 60
					- MapMoveY);
			spriteBatch
					.draw(PublicRes.tx_javelin_XG[javelin_XG], px - BQ_offX
							- 3
							- PublicRes.tx_javelin_XG[javelin_XG]
									.getRegionWidth()
							/ 2, getY() - PublicRes.tx_javelin_XG[javelin_XG]
							.getRegionHeight() / 2 + 60 - MapMoveY);
			// Steps the mark animation every fifth tick through frames 0 to 3, then holds frame 3.
			if (Def.time_count % 5 == 0 && javelin_XG < 3) {
				javelin_XG++;
			}
		}
	}

	// 根据map变化计算y坐标
	private float drawFlyY() {
		return jump_h + biaoqiangY - MapMoveY;
	}

	// 画玩家
	private void drawPlayer(SpriteBatch spriteBatch, float delta, float px,
			float py) {
		sp.draw(spriteBatch, px - 27, py);
		drawPlayerJT(spriteBatch, px - 27, py);
	}

	private float drawPlayerX() {
		// Same meters-to-pixels conversion as drawX, but with the athlete's distance, so the body
		// stops where the throw ended while the javelin flies on.
		return Map_javelin.mapW * run_playerMetersX / 190F - MapMoveX;
	}

	public void drawPlayerJT(SpriteBatch spriteBatch, float px, float py) {
		// 箭头
		if (!isPlayer) {
			return;
		}
		// Cycles five arrow frames, changing every third tick.
		spriteBatch.draw(PublicRes.tx_JT_player[Def.time_count / 3 % 5],
				px - 23, py + 100);
	}

	private float getFly_Meters() {
		// Distance is counted from the 30 m mark, the same value whose overrun ends the player's
		// run in STATE_Power.
		float num = (run_metersX - 30);

		// Rounds to two decimals: 87.456 gives 57.456, times 100 is 5745.6, which rounds to 5746,
		// giving 57.46.
		num = Math.round(num * 100) / 100F;
		return num;
	}

	private void setFly() {
		if (!isPlayer) {
			rangle_BQ = MathUtils.random(30F, 50F);
		}
		// On a foul the angle becomes -10 and the speed term drops to speedMin - speedMin / 5 + 0,
		// for example 0.04 becomes 0.032.
		if (isFlyFaild) {// 犯规
			rangle_BQ = -10;
			Type_Run = -speedMin / 5;
			powerSpeed = 0;
		}

		// The launch speed is run speed plus power, for example 0.04 + 0.02 + 1.8 / 18 = 0.16;
		// only the vertical part is scaled by 90 to match the height units.
		X_speed = FUNC.getX_(rangle_BQ, speedMin + Type_Run + powerSpeed / 18);
		Y_speed = FUNC.getY_(rangle_BQ, speedMin + Type_Run + powerSpeed / 18);
		Y_speed = Y_speed * 90;
		if (ID == 0) {
			System.out.println(StringDecoder.decode("FQkKAR4QLCl7GI/P9oPI005W") + rangle_BQ);
		}
		jump_speed = Y_speed;

	}

	/**
	 * 根据动作和帧更新标枪相对位置
	 */
	private void updataBiaoQiang() {
		// Offsets are frozen after release so the javelin keeps its hand position while flying,
		// even though nextF switches the body to the standing action.
		if (STATE_Type == STATE_Stop || STATE_Type == STATE_Fly) {

			return;
		}
		switch (action_state) {
		case ACTION_rengBiaoQiang:

			break;
		case ACTION_pao:
			biaoqiangX = -26;
			biaoqiangY = 44;
			// Frames 0 to 17 bob the javelin by 0, 1, 2, 3, 2, 1 in groups of three; later frames
			// keep the previous offset.
			if (sp.getFrame() == 0 || sp.getFrame() == 1
					|| sp.getFrame() == 2) {
				frame_offy = 0;
			} else if (sp.getFrame() == 3 || sp.getFrame() == 4
					|| sp.getFrame() == 5) {
				frame_offy = 1;
			} else if (sp.getFrame() == 6 || sp.getFrame() == 7
					|| sp.getFrame() == 8) {
				frame_offy = 2;
			} else if (sp.getFrame() == 9 || sp.getFrame() == 10
					|| sp.getFrame() == 11) {
				frame_offy = 3;
			} else if (sp.getFrame() == 12 || sp.getFrame() == 13
					|| sp.getFrame() == 14) {
				frame_offy = 2;
			} else if (sp.getFrame() == 15 || sp.getFrame() == 16
					|| sp.getFrame() == 17) {
				frame_offy = 1;
			}
			biaoqiangY += frame_offy;
			break;

		case ACTION_ZhanLi:// 站立
			biaoqiangX = -13;
			biaoqiangY = 15;
			break;

		}
	}

	/**
	 * 曲线跳 抛物线 跟随地图移动
	 */
	private void updataJump() {
		if (isUpDataRangle) {// 计算角度
			jump_h = jump_h + jump_speed;
			// Gravity only applies above zero height, so a javelin at 0 with no upward speed stays
			// put.
			if (jump_h > 0) {
				jump_speed = jump_speed - jumpChangeSpeed;
			}
			rangle_x = FUNC.getX_(rangle, 94);
			rangle_y = FUNC.getY_(rangle, 94);
			// Landing is detected when the javelin's tip, height plus the rotated length of 94,
			// goes 3 units below ground.
			if (jump_h + biaoqiangY + rangle_y < -3) {
				STATE_Type = STATE_Stop;
				CloseRangle();
				// The landing distance is recorded and the ranking re-sorted once, because
				// CloseRangle stops further updataJump work.
				Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount, ID, getFly_Meters());
				Rank.getRank().setSortJumpRank();
				isYingZi_Visible = true;
				MyMusic.getMusic().playSound(22);
			}
			// Horizontal offset of the ground contact, scaling the tip's x offset by height over
			// the tip's y offset.
			BQ_offX = rangle_x * (jump_h + biaoqiangY) / rangle_y;
		}

	}

	/**
	 * 计算角度 单位
	 */
	private void updataRangle() {
		if (isUpDataRangle) {
			// The angle is taken from the last saved position to the current one, so the javelin
			// points along its path.
			float tempx = Map_javelin.mapW * run_metersX / 190F;
			float tempy = jump_h + biaoqiangY;
			rangle = (float) FUNC.getAngle(save_x, save_y, tempx, tempy);
			save_x = tempx;
			save_y = tempy;
		}
	}

	/**
	 * 玩家按键 加速
	 */
	private void updataRunKey() {
		if (STATE_Type != STATE_RUN) {
			return;
		}
		if (isPlayer) {
			PlayerManage_javelin.playerManage.updataPlayerRun();
			return;
		} else {
			// Every 20 ticks a rival speeds up by 0.001 about 60 percent of the time, otherwise
			// its extra speed is halved and floored at 0.
			if (Def.time_count % 20 == 0) {
				if (MathUtils.random(100) < 60) {
					Type_Run += 0.001F;
				} else {
					Type_Run = Type_Run - Math.abs(Type_Run) / 2;
					if (Type_Run < 0) {
						Type_Run = 0;
					}
				}

			}
		}

	}

	@Override
	public void act(float delta) {
		// Movement runs before the animation step, so a throw released in nextF starts flying on
		// the next tick.
		setPx(delta);
		updataRunKey();
		nextF();
		act_smoke();
		super.act(delta);
	}

	// 入场动画
	public void act_Enter() {
		// Slides in by three times speedMax per call until the offset reaches 0, then clamps
		// there.
		if (enter_Offx < 0) {
			enter_Offx += speedMax * 3;
			if (enter_Offx > 0) {
				enter_Offx = 0;
			}
		}

		setPosition(Def.StartLine[runWay][0] + enter_Offx,
		Def.StartLine[runWay][1]);
		nextF();
	}

	public void act_slow() {
		// Bleeds 0.001 per call from both speed parts, floored at 0.
		if (speedMin > 0) {
			speedMin -= 0.001F;
			if (speedMin < 0) {
				speedMin = 0;
			}
		}
		if (Type_Run > 0) {
			Type_Run -= 0.001F;
			if (Type_Run < 0) {
				Type_Run = 0;
			}
		}
		nextF();
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float delta) {
		// The body and the javelin use different distances, so they separate after release.
		drawPlayer(spriteBatch, delta, getX() + drawPlayerX(),
				getY() - MapMoveY + 60);
		drawBiaoQiang(spriteBatch, delta, getX() + drawX(),
				getY() + drawFlyY() + 60);
		super.draw(spriteBatch, delta);
	}

	// 绘图 绘制比分
	public void drawM(SpriteBatch batch) {
		String str;
		if (isPlayer) {
			// The player's label appears only after landing; before that the player is followed on
			// screen.
			if (!isYingZi_Visible) {
				return;
			}
			// Off the 800 pixel screen edges, with a 60 pixel margin, the label is pinned left or
			// right; otherwise it sits above the ground mark.
			if (getX() + drawX() < 60) {
				float py = getY() + 60
						- MapMoveY - tx_scL.getRegionHeight() /2;
				batch.draw(tx_scL, 0, py);
				str = getFly_Meters() + StringDecoder.decode("Cg==");
				MyFont.drawTextforLeft(batch, MyFont.getFont(), str, 13,
						py + 22, Color.WHITE, 1);
			} else if (getX() + drawX() > 800 - 60) {
				float py = getY() + 60
						- MapMoveY - tx_scL.getRegionHeight() / 2;
				float px = 800 - tx_scR.getRegionWidth();
				batch.draw(tx_scR, px, py);
				str = getFly_Meters() + StringDecoder.decode("Cg==");
				MyFont.drawTextforLeft(batch, MyFont.getFont(), str, px + 13,
						py + 22, Color.WHITE, 1);
			} else {
				float px = getX() + drawX() - tx_scL.getRegionWidth() / 2
						- 27 + biaoqiangX - BQ_offX;
				float py = getY() + 60
						- MapMoveY - tx_scL.getRegionHeight();
				batch.draw(tx_scM, px, py);
				str = getFly_Meters() + StringDecoder.decode("Cg==");
				MyFont.drawTextforLeft(batch, MyFont.getFont(), str, px + 13,
						py + 22, Color.WHITE, 1);
			}
		} else {
			if (!isYingZi_Visible) {
				// A rival's label is shown in flight only once it passes the 30 m mark, and only
				// at a screen edge.
				if (!(getFly_Meters() > 0)) {
					return;
				}
				
				if (getX() + drawX() < 60) {
					float py = getY() + drawFlyY();
					// Pins the in-flight label's height to 50 to 350 so it stays readable while
					// the javelin is high.
					if (py < 50){
						py = 50;
					}else if ( py > 350){
						py = 350;
					}
					batch.draw(tx_scL, 0, py);
					str = getFly_Meters() + StringDecoder.decode("Cg==");
					MyFont.drawTextforLeft(batch, MyFont.getFont(), str, 13,
							py + 22, Color.WHITE, 1);
				} else if (getX() + drawX() > 800 - 60) {
					float py = getY() + drawFlyY();
					float px = 800 - tx_scR.getRegionWidth();
					if (py < 50){
						py = 50;
					}else if ( py > 350){
						py = 350;
					}
					batch.draw(tx_scR, px, py);
					str = getFly_Meters() + StringDecoder.decode("Cg==");
					MyFont.drawTextforLeft(batch, MyFont.getFont(), str, px + 13,
							py + 22, Color.WHITE, 1);
				}
			} else {
				if (getX() + drawX() < 60) {
					float py = getY() + 60
							- MapMoveY - tx_scL.getRegionHeight() / 2;
					batch.draw(tx_scL, 0, py);
					str = getFly_Meters() + StringDecoder.decode("Cg==");
					MyFont.drawTextforLeft(batch, MyFont.getFont(), str, 13,
							py + 22, Color.WHITE, 1);
				} else if (getX() + drawX() > 800 - 60) {
					float py = getY() + 60
							- MapMoveY - tx_scL.getRegionHeight() / 2;
					float px = 800 - tx_scR.getRegionWidth();
					batch.draw(tx_scR, px, py);
					str = getFly_Meters() + StringDecoder.decode("Cg==");
					MyFont.drawTextforLeft(batch, MyFont.getFont(), str, px + 13,
							py + 22, Color.WHITE, 1);
				} else {
					float px = getX() + drawX() - tx_scL.getRegionWidth() / 2
							- 27 + biaoqiangX - BQ_offX;
					float py = getY() + 60
							- MapMoveY - tx_scL.getRegionHeight();
					batch.draw(tx_scM, px, py);
					str = getFly_Meters() + StringDecoder.decode("Cg==");
					MyFont.drawTextforLeft(batch, MyFont.getFont(), str, px + 13,
							py + 22, Color.WHITE, 1);
				}
			}
		}

	}

	// 绘制阴影
	public void drawShadow(SpriteBatch spriteBatch) {
		// The shadow follows the athlete's position on the ground line, ignoring the javelin's
		// height.
		spriteBatch.draw(PublicRes.tx_playerShadow, getX()
				- 31 + drawPlayerX()
				- PublicRes.tx_playerShadow.getRegionWidth() / 2,
				getY() - 8 - MapMoveY + 60);
	}

	public float drawX() {
		return Map_javelin.mapW * run_metersX / 190F - MapMoveX;
	}

	public float getFly_() {
		return jump_h + biaoqiangY;
	}

	public boolean getIsEnterOver() {
		// Has a side effect: reaching the start line switches the sprite to the standing action on
		// each call.
		if (enter_Offx == 0) {
			setAction(ACTION_ZhanLi);
			return true;
		} else {
			return false;
		}
	}

	public boolean getIsSlowOver() {
		return STATE_Type == STATE_Stop;
	}

	// 获取跳跃H
	public float getJumpH() {
		return jump_h;
	}

	// 得到run加成
	public float getRunToMapMove() {
		// Example: a start x of 160 gives 5 - 2 = 3, so lanes further right give less.
		return 5 - Def.StartLine[runWay][0] / 80F;
	}

	public float getRun_Meters() {
		return run_metersX;
	}

	/**
	 * Advances the sprite every third tick. During the throw animation the body drifts forward by
	 * a speed divided by 1.2 each step, e.g. 0.06, 0.05, 0.0417. Meanwhile setPx moves the
	 * javelin every tick by that same shrinking player_buff_speed. On the last throw frame the javelin is released into STATE_Fly.
	 */
	public void nextF() {
		if (Def.time_count % 3 == 0) {
			sp.nextFrame();
			if (action_state == ACTION_rengBiaoQiang) {
				run_playerMetersX = run_playerMetersX + player_buff_speed;
				player_buff_speed /= 1.2F;
				if (sp.getFrame() == sp.getFrameSize() - 1) {
					STATE_Type = STATE_Fly;
					// STATE_Fly is set before the action change, so updataBiaoQiang skips the
					// standing offsets and the javelin stays where it left the hand.
					setAction(ACTION_ZhanLi);
					isBiaoQiang = false;
					setFly();
				}
			}

		}
	}

	public void setAction(int action) {
		action_state = action;
		// Only these five actions reach the sprite; any other value changes action_state alone.
		switch (action_state) {
		case ACTION_rengBiaoQiang:
			sp.setAction(action_state);
			break;
		case ACTION_pao:
			sp.setAction(action_state);
			break;
		case ACTION_ZhanLi:// 站立
			sp.setAction(action_state);
			break;
		case ACTION_shengli:
			sp.setAction(action_state);
			break;
		case ACTION_shibai:
			sp.setAction(action_state);
			break;
		}
	}

	public void setAddPower() {

		if (rangle_BQ_up_Down) {
			// The sweep step is 3.6 - powerSpeed: with powerSpeed 1.6 it moves 2 degrees per call.
			// From the start at 0 going down, the first call clamps to 20 and turns the sweep
			// upward.
			rangle_BQ = (float) (rangle_BQ + (3.6 - powerSpeed));
			if (rangle_BQ > 60) {
				rangle_BQ = 60;
				rangle_BQ_up_Down = false;
			}
		} else {
			rangle_BQ = (float) (rangle_BQ - (3.6 - powerSpeed));
			if (rangle_BQ < 20) {
				rangle_BQ = 20;
				rangle_BQ_up_Down = true;
			}
		}
		if (ID == 0) {
			System.out.println(StringDecoder.decode("FQkKAR4QLCl7GI/P9oPI005W") + rangle_BQ);
		}
	}

	public void setHurdle_wrong() {
		if (Type_Run > 0) {
			// x - |x| / 2 halves a positive value, and the check clears any negative result.
			Type_Run = Type_Run - Math.abs(Type_Run) / 2;
			if (Type_Run < 0) {
				Type_Run = 0;
			}
		}
	}

	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer = isPlayer;
		// Sets a two second wait before setPx starts moving this thrower.
		startTime = 2;
	}

	public void setPlayerStart_isFastSpeed(boolean isFast) {// 最快启动
		if (isFast) {
			startTime = 0;
		} else {
			startTime = 0;
		}
	}

	public void setPx(float delta) {
		// While waiting, no state advances; key presses in setRunKey clear the wait at once.
		if (startTime > 0) {
			startTime -= delta;
			return;
		}
		switch (STATE_Type) {
		case STATE_Power:
			run_metersX += (speedMin + Type_Run);
			run_playerMetersX = run_metersX;

			if (isPlayer) {
				if (run_metersX > 30) {
					// The player has overrun 30 m: the throw is forced and marked as a foul.
					// setThrow leaves the state at STATE_Throw.
					PlayerManage_javelin.playerManage.CloseJumpHurdle();
					STATE_Type = STATE_Slow;
					setThrow();
					isFlyFaild = true;
					Game_javelin_screen.eff.addFlyTexture(3,
							getX() + drawPlayerX() - 27, getY() - MapMoveY
									+ 60 + 150);
					MyMusic.getMusic().playSound(12);
				}
			} else {
				if (run_metersX > stopPower) {
					STATE_Type = STATE_Throw;
					setAction(ACTION_rengBiaoQiang);
					player_buff_speed = (speedMin + Type_Run);
					OpenRangle();
				}
			}

			break;
		case STATE_RUN:// 跑步
			run_metersX += speedMin + Type_Run;
			run_playerMetersX = run_metersX;
			// Past 20 m the run turns into the aiming phase; rivals pick their throw distance
			// here.
			if (run_metersX > 20) {
				STATE_Type = STATE_Power;
				if (isPlayer) {
					PlayerManage_javelin.playerManage.OpenJumpHurdle();
				} else {
					stopPower = 29 + MathUtils.random(-5F, 1F);
				}
			} else {
				setAction(ACTION_pao);
			}
			break;
		case STATE_Throw:// 投出去助跑
			// The javelin keeps drifting with the athlete until the throw animation ends.
			run_metersX += player_buff_speed;
			break;
		case STATE_Fly:// 飞行
			run_metersX += X_speed;
			updataJump();
			break;
		case STATE_Slow:// 减速
			act_slow();
			if (getIsSlowOver()) {
				// After slowing, the finishing place picks the win, lose or standing action.
				if (NO_is == 0) {
					setAction(ACTION_shengli);
					if (isPlayer) {
						MyMusic.getMusic().playSound(24);
					}
				} else if (NO_is == PlayerManage_javelin.playerManage.array_Player
						.size() - 1) {
					setAction(ACTION_shibai);
					if (isPlayer) {
						MyMusic.getMusic().playSound(25);
					}
				} else {
					setAction(ACTION_ZhanLi);
				}
			} else {
				setAction(ACTION_pao);
			}
			break;
		default:
			break;
		}
	}

	public void setRunKey() {
		Type_Run += 0.001F;
		// Caps the total run speed at speedMax. With speedMin 0.04 and speedMax 0.1, Type_Run
		// stops at 0.06.
		if (speedMin + Type_Run > speedMax) {
			Type_Run = speedMax - speedMin;
		}
		if (startTime > 0) {
			startTime = 0;
		}
	}

	public void setRunKey_Wrong() {
		// After a foul Type_Run is negative, and -0.008 becomes -0.012, which the check then
		// resets to 0.
		Type_Run = Type_Run - Math.abs(Type_Run) / 2;
		if (Type_Run < 0) {
			Type_Run = 0;
		}
		if (startTime > 0) {
			startTime = 0;
		}
	}

	public void setThrow() {
		STATE_Type = STATE_Throw;
		setAction(ACTION_rengBiaoQiang);
		// OpenRangle takes its baseline before the body drift speed is copied, so the first angle
		// uses the release point.
		OpenRangle();
		player_buff_speed = (speedMin + Type_Run);
	}

	public void setWinLoseAction() {
		// First place gets the win action and last place the lose action; middle places keep their
		// current action.
		int endNO = Rank.getRank().getJumpIndex_ID(ID);
		if (endNO == 0) {
			setAction(ACTION_shengli);
		} else if (endNO == Rank.getRank().getJumpSize() - 1) {
			setAction(ACTION_shibai);
		}
	}

	// 更新map 偏移
	public void updataForMap(float mapX, float mapY) {
		MapMoveX = mapX;
		MapMoveY = mapY;
	}

}
