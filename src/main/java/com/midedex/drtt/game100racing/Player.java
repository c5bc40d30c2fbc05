/*
 * Runs one lane of a 100-metre race. Each act() call moves the runner by speedMin plus three bonus
 * speeds (start, run, sprint), picks the phase and animation from the distance covered, records
 * the finishing place once past 100, then slows the runner to a stop. The runner with ID 0, or one
 * flagged through setIsPlayer, gains bonuses from input calls (setRunKey, playerSpring); other
 * runners gain them from random steps every few frames. The act_Enter, act_ready1 and act_ready2
 * methods pair with the getIs...Over checks for the stages before the start. Drawing turns metres
 * into screen x through drawX, using the scroll value from updataForMap.
 */
package com.midedex.drtt.game100racing;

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
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class Player extends Actor {
	// 常量
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_gejiugewei = 1;
	public static final int ACTION_yubei = 2;
	public static final int ACTION_yubei2 = 3;
	public static final int ACTION_pao = 4;
	public static final int ACTION_manpao = 5;
	public static final int ACTION_kuaipao = 6;
	public static final int ACTION_shengli = 8;
	public static final int ACTION_shibai = 9;

	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_SPRINT = 2;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;

	/**
	 * setPx sets this from run_metersX: below 5 is START, below 70 is RUN, below 100 is SPRINT,
	 * and 100 or more is Slow.
	 */
	public int STATE_Type = STATE_START;
	// 开始冲刺-->加速-->冲刺-->减速-->结束

	// 精灵信息
	private int action_state = ACTION_ZhanLi;
	public TextureRegion tx_scL, tx_scM, tx_scR;

	// 数据信息
	private float speedMax, speedMin; // 最大速度，最小速度
	/**
	 * Together with speedMin these give the metres added on each act call, not scaled by delta;
	 * setPx reduces Type_Start by 0.005 on every moving frame.
	 */
	private float Type_Start = 0, Type_Run = 0, Type_Sprint = 0; // 三阶段的速度
	/**
	 * act_Enter raises enter_Offx by 1 per call, so the walk-in from -70 takes 70 calls; MapMoveX
	 * is the scroll offset subtracted in drawX.
	 */
	private float enter_Offx = -70, MapMoveX;

	// 运行坐标
	private float run_metersX; // 当前位置
	private float startTime; // 起跑时间

	// 其他信息
	private boolean isPlayer = false;
	private boolean isSaveRank = false;
	/**
	 * runCount also counts frames spent waiting in startTime and is the value stored with the
	 * rank; NO_is stays -1 until the finish line.
	 */
	private int runCount = 0, NO_is = -1; // 帧数、排名

	private final int ID, runWay; // 编号、跑道编号
	private float time_keep_touch = 0;
	private MySprite sp;

	public Player(int _ID, int _Way) { // 构造函数

		ID = _ID; // 编号
		if (ID == 0) {
			isPlayer = true;
		} else {
			isPlayer = false;
		}
		tx_scL = PublicRes.tx_score_L;
		tx_scM = PublicRes.tx_score_M;
		tx_scR = PublicRes.tx_score_R;

		this.runWay = _Way; // 跑道编号

		this.setPosition(Def.StartLine[runWay][0] + enter_Offx,
				Def.StartLine[runWay][1]); // 位置初始化

		this.isSaveRank = false;
		this.runCount = 0;

		sp = new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1]
				, NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);

		setAction(ACTION_pao);
		run_metersX = 0;

		// 起跑加速
		if (MathUtils.random(100) < 30) {
			startTime = 0;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2.f;
		} else {
			startTime = MathUtils.random(0.5f, 1);
			Type_Start = 0;
		}

		// 读取速度
		if (isPlayer) {
			// Only the controlled runner adds getPlayerWare(4) to its top speed.
			speedMax = player_Data.getNPC_FinalData(ID, 4)
					+ player_Data.getInitPower(4) + player_Data.getPlayerWare(4);
		} else {
			speedMax = player_Data.getNPC_FinalData(ID, 4)
					+ player_Data.getInitPower(4);
		}
		speedMin = 0.05f;

	}

	private void act_smoke() {
		if (action_state == ACTION_pao || action_state == ACTION_kuaipao
				|| action_state == ACTION_manpao) {
			// Adds smoke every second frame; adding MapMoveX back puts the puff in unscrolled map
			// coordinates.
			if (Def.time_count % 2 == 0) {
				// 烟尘
				PlayerManage.playerManage.pSmoke.addSmoke(getX() + drawX()
						+ MapMoveX, getY() + 60);
			}
		}
	}

	private void drawM(SpriteBatch batch) {
		// Edge markers are drawn only for other runners whose screen x is below -50 or above 850.
		// The text is their gap to the focused runner, rounded to two decimals, e.g. 12.345
		// becomes Math.round(1234.5)/100 = 12.35.
		if (isPlayer == false) {
			if (getX() + drawX() < -50) {
				float draw_y = getY() + 60 - (tx_scL.getRegionHeight() / 2);
				batch.draw(tx_scL, 0, draw_y);

				String str = (Math.round((this.getRun_Meters() - PlayerManage.playerManage
						.getPlayerFoucs().getRun_Meters()) * 100f) / 100f)
						+ StringDecoder.decode("Cg==");

				MyFont.drawTextforLeft(batch, MyFont.getFont(), str, 13,
						draw_y + 22, Color.WHITE, 1);

			} else if (getX() + drawX() > 850) {
				// Places the right marker flush against x 800.
				float draw_x = 800 - tx_scR.getRegionWidth();
				float draw_y = getY() + 60 - (tx_scL.getRegionHeight() / 2);
				float Distance = Math.round((this.getRun_Meters() - PlayerManage.playerManage
						.getPlayerFoucs().getRun_Meters()) * 100f) / 100f;

				batch.draw(tx_scR, draw_x, draw_y);
				MyFont.drawTextforLeft(batch, MyFont.getFont(), Distance + StringDecoder.decode("Cg=="),
						draw_x + 13, draw_y + 22, Color.WHITE, 1);

			}
		}
	}

	private void drawPlayer(SpriteBatch batch, float parentAlpha, float draw_x,
			float draw_y) {
		sp.draw(batch, draw_x - 27, draw_y);
		drawPlayerJT(batch, draw_x - 27, draw_y);

	}

	private void setSpring(float delta) {
		if (isPlayer == false) {
			return;
		}

		// The decay below starts only after more than 1 second without a playerSpring call, which
		// resets this timer. It removes 0.0004 per frame from sprint first, then from run once
		// sprint is zero.
		time_keep_touch += delta;
		if (time_keep_touch > 1.f) {
			// 等待动作自然恢复
			if (Type_Sprint > 0) {
				Type_Sprint -= 0.0004;
				if (Type_Sprint < 0) {
					Type_Sprint = 0;
				}
			} else if (Type_Run > 0) {
				Type_Run -= 0.0004;
				if (Type_Run < 0) {
					Type_Run = 0;
				}
			}
		}
	}

	private void upDataSDX() {
		if (isPlayer) {
			// The threshold is 40% of top speed, e.g. speedMax 0.5 gives 0.2.
			if (speedMin + Type_Start + Type_Run + Type_Sprint > (speedMax
					/ 5f * 2)) {
				Game100Racing_screen.game100race.game.sdx_g.setOpen(false);
			} else {
				Game100Racing_screen.game100race.game.sdx_g.setClose();
			}
		}
	}

	// 随机跑
	private void updataRunKey() {
		if (isPlayer == true) {
			return;
		}

		// Every 20th frame in the RUN phase, 92 of 101 outcomes add 0.001; otherwise Type_Run is
		// divided by 2.5. Nothing here caps Type_Run against speedMax.
		if (Def.time_count % 20 == 0 && STATE_Type == STATE_RUN) {
			// 随机加速或减速
			if (MathUtils.random(100) < 92) {
				Type_Run += 0.001f;

			} else {
				Type_Run /= 2.5;
				if (Type_Run < 0) {
					Type_Run = 0;
				}
			}
		}
	}

	// 随机冲刺
	private void updataSprint() {
		if (isPlayer == true)
			return;

		// Every 15th frame in the SPRINT phase, this adds 0.001 and clamps so that speedMin plus
		// Type_Sprint never exceeds speedMax.
		if (Def.time_count % 15 == 0 && STATE_Type == STATE_SPRINT) {
			if (Type_Sprint + speedMin < speedMax) {
				Type_Sprint += 0.001;
			} else {
				Type_Sprint = speedMax - speedMin;
			}
		}

	}

	@Override
	public void act(float delta) {
		// Movement comes first, so the phase read by the AI steps and the gauge is the one from
		// this frame.
		setPx(delta);
		updataRunKey();
		updataSprint();

		nextF();
		act_smoke();
		upDataSDX();

		super.act(delta);

	}

	public void act_Enter() {
		if (enter_Offx < 0) {
			enter_Offx += 1;
			if (enter_Offx > 0) {
				enter_Offx = 0;
			}
		}
		this.setPosition(Def.StartLine[runWay][0] + enter_Offx,
				Def.StartLine[runWay][1]);

		nextF();
		act_smoke();
	}

	public void act_ready1() {
		// Waits until the animation reaches its last frame before switching to yubei, which is the
		// action getIsReady1Over checks for.
		if (sp.getAction() == ACTION_gejiugewei && sp.getFrame() > (sp.getFrameSize() - 2)) {
			setAction(ACTION_yubei);
		}

		nextF();
	}

	public void act_ready2() {
		nextF();
	}

	/**
	 * Each call subtracts 0.001 from every speed part, with a floor of zero; speedMin alone, at
	 * 0.05, needs 50 calls.
	 */
	public void act_slow() {
		if (speedMin > 0) {
			speedMin -= 0.001f;
			if (speedMin < 0) {
				speedMin = 0;
			}
		}
		if (Type_Start > 0) {
			Type_Start -= 0.001f;
			if (Type_Start < 0) {
				Type_Start = 0;
			}
		}
		if (Type_Run > 0) {
			Type_Run -= 0.001f;
			if (Type_Run < 0) {
				Type_Run = 0;
			}
		}
		if (Type_Sprint > 0) {
			Type_Sprint -= 0.001f;
			if (Type_Sprint < 0) {
				Type_Sprint = 0;
			}
		}
		nextF();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float draw_x = getX() + drawX();
		// The offset of 60 is shared with the shadow, the smoke and the edge markers.
		float draw_y = getY() + 60;

		drawPlayer(batch, parentAlpha, draw_x, draw_y);
		drawM(batch);

		super.draw(batch, parentAlpha);

	}

	public void drawPlayerJT(SpriteBatch batch, float draw_x, float draw_y) {
		if (isPlayer) {
			// Cycles through 5 arrow frames, holding each one for 3 ticks.
			batch.draw(PublicRes.tx_JT_player[Def.time_count / 3 % 5],
					draw_x - 23, draw_y + 100);
		}
	}

	public void drawShadow(SpriteBatch batch) {
		batch.draw(
				PublicRes.tx_playerShadow,
				getX() + -31 + drawX()
						- PublicRes.tx_playerShadow.getRegionWidth() / 2,
				getY() + 60 - PublicRes.tx_playerShadow.getRegionHeight());
	}

	public float drawX() {
		// Maps 100 metres onto Map.mapW pixels; e.g. with mapW 4000, 50 metres gives 2000 minus
		// the scroll.
		return Map.mapW * (run_metersX) / 100f - MapMoveX;
	}

	/**
	 * When this returns true it also sets the standing action, so every call after arrival resets
	 * the animation.
	 */
	public boolean getIsEnterOver() {
		if (enter_Offx == 0) {
			setAction(ACTION_ZhanLi);
			return true;
		} else {
			return false;
		}
	}

	public boolean getIsReady1Over() {
		if (sp.getAction() == ACTION_yubei) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getIsReady2Over() {
		if (sp.getAction() == ACTION_yubei2) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getIsSlowOver() {
		// Also requires the Slow state, so a runner still waiting at the start never counts as
		// stopped.
		if (STATE_Type == STATE_Slow
				&& ((speedMin + Type_Start + Type_Run + Type_Sprint) < (0.0001f))) {
			return true;
		} else {
			return false;
		}
	}

	public float getRunToMapMove() {
		// E.g. a start x of 160 gives 5 - 2 = 3.
		return (5 - Def.StartLine[runWay][0] / 80f);
	}

	public float getRun_Meters() {
		return run_metersX;
	}

	public void nextF() {
		if (Def.time_count % 3 == 0) {
			sp.nextFrame();
		}
	}

	/**
	 * The cap covers only speedMin plus Type_Sprint, not the start or run bonuses.
	 */
	public void playerSpring() {
		time_keep_touch = 0;
		// 手动冲刺
		if (Type_Sprint + speedMin < speedMax) {
			Type_Sprint += 0.001;
		} else {
			Type_Sprint = speedMax - speedMin;
		}
	}

	public void setAction(int action) {

		// act_smoke reads action_state; an unlisted value updates it without changing the sprite.
		action_state = action;

		switch (action_state) {
		case ACTION_ZhanLi:
		case ACTION_gejiugewei:
		case ACTION_yubei:
		case ACTION_yubei2:
		case ACTION_pao:
		case ACTION_manpao:
		case ACTION_kuaipao:
		case ACTION_shengli:
			sp.setAction(action_state);
			break;
		case ACTION_shibai:
			sp.setAction(action_state);
			break;

		}
	}

	public void setIsPlayer(boolean is_Player) {
		this.isPlayer = is_Player;
		// Handing over control also sets a 1-second start delay.
		startTime = 1;
	}

	public void setPlayerStart_isFastSpeed(boolean is_Player) {
		if (is_Player) {
			this.startTime = 0;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2.f;
		} else {
			this.startTime = 0;
			Type_Start = 0;
		}
	}

	public void setPx(float delta) {
		runCount++;
		// While startTime is positive the runner does not move, but runCount still grows.
		if (startTime > 0) {// 起跑时间
			startTime -= delta;
			return;
		} else {
			run_metersX += speedMin + Type_Start + Type_Run + Type_Sprint;

			if (run_metersX < 5) {
				// 起跑阶段
				STATE_Type = STATE_START;
				setAction(ACTION_kuaipao);

			} else if (run_metersX < 70) {
				// 奔跑状态
				STATE_Type = STATE_RUN;
				if ((Type_Start + Type_Run + Type_Sprint) > 0) {
					setAction(ACTION_pao);
				} else {
					setAction(ACTION_pao);
				}

			} else if (run_metersX < 100) {
				// 冲刺状态
				STATE_Type = STATE_SPRINT;
				setAction(ACTION_kuaipao);

				setSpring(delta);

			} else if (run_metersX >= 100) {
				// The guard records the rank once. The place is the number of runners already
				// recorded, so the first finisher gets 0.
				if (isSaveRank == false) {
					isSaveRank = true;
					NO_is = Rank.getRank().getRace100Size(); // 获得当前排名
					Rank.getRank().addRace100Rank(NO_is, ID, runCount); // 保存排名
				}
				// 到达终点并设置排名
				STATE_Type = STATE_Slow;
				act_slow();

				if (getIsSlowOver()) {
					// 结束后休止状态
					if (NO_is == 0) {
						setAction(ACTION_shengli);
						if (isPlayer) {
							MyMusic.getMusic().playSound(24);
						}
					} else if (NO_is == (PlayerManage.playerManage.array_Player
							.size() - 1)) {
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
				// Clamps at 105 so the slowing runner stays just past the line.
				if (run_metersX > 105) {
					run_metersX = 105;

				}

			}
			if (Type_Start > 0) {
				Type_Start -= 0.005f;
				if (Type_Start < 0) {
					Type_Start = 0;
				}
			}
		}
	}

	// 手动输入跑动
	public void setRunKey() {
		// Clamps so speedMin + Type_Start + Type_Run never exceeds speedMax; e.g. speedMax 0.3,
		// speedMin 0.05 and Type_Start 0.1 cap Type_Run at 0.15.
		Type_Run += 0.001f;
		if ((speedMin + Type_Start + Type_Run) > speedMax) {
			Type_Run = (speedMax - speedMin - Type_Start);
		}
	}

	// 错误的输入
	public void setRunKey_Wrong() {
		// A wrong input keeps 40% of the run bonus, e.g. 0.01 drops to 0.004.
		Type_Run /= 2.5;
		if (Type_Run < 0) {
			Type_Run = 0;
		}
	}

	public void updataForMap(float mapMove) {
		// Read by drawX and act_smoke on later frames.
		this.MapMoveX = mapMove;
	}

}
