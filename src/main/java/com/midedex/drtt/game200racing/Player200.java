/*
 * Moves, animates and draws one runner in a there-and-back race measured as a percent of the map
 * width. The runner goes out past 90, must turn at 100 and comes back to 0. Each tick, act()
 * advances the position with setPx(), which also drives a state machine. Per-tick speed is the sum
 * of speedMin, Type_Start, Type_Run and Type_Sprint. Computer runners raise these parts at random,
 * while the human runner (ID 0) raises them through setRunKey() and playerSpring().
 * PlayerManage200 handles the lead-in through act_Enter() and act_ready1()/act_ready2(), the turn
 * prompt, smoke and ranking, and updataForMap() supplies the scroll offset that drawing subtracts.
 */
package com.midedex.drtt.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class Player200 extends Actor {
	// TX
	public TextureRegion tx_scL;
	public TextureRegion tx_scM;
	public TextureRegion tx_scR;

	// X轴移动
	private float run_metersX;
	/**
	 * Every action id is passed unchanged to MySprite.setAction, so these values select sprite
	 * animations, and the *_fan ones face back toward the start.
	 */
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_gejiugewei = 1;// 各就各位
	public static final int ACTION_yubei = 2;// 预备
	public static final int ACTION_yubei2 = 3;// 预备
	public static final int ACTION_pao = 4;
	public static final int ACTION_manpao = 5;
	public static final int ACTION_kuaipao = 6;
	public static final int ACTION_shuaiDao = 10;
	public static final int ACTION_zhuanShen = 11;
	public static final int ACTION_pao_fan = 23;
	public static final int ACTION_manpao_fan = 24;
	public static final int ACTION_kuaipao_fan = 25;

	public static final int ACTION_shengli = 26;
	public static final int ACTION_shibai = 27;
	public static final int ACTION_ZhanLi_fan = 28;
	public static final int ACTION_QiShen = 29;

	private float MapMoveX;
	private MySprite sp;

	/**
	 * Normal flow: START, then RUN past 5, TURNROUND past 90, TURNROUND_result past 100,
	 * TURNAction, RUN2, SPRINT below 30, Slow below 0, and finally Stop. A failed turn goes
	 * through Trip and Stand instead of TURNAction.
	 */
	public int STATE_Type = STATE_START;
	public static final int STATE_START = 0;
	public static final int STATE_Stand = 8;
	public static final int STATE_RUN = 1;
	public static final int STATE_Slow = 5;
	public static final int STATE_Stop = 6;
	public static final int STATE_SPRINT = 4;
	public static final int STATE_Trip = 7;
	public static final int STATE_TURNAction = 9;

	public static final int STATE_TURNROUND = 2;
	public static final int STATE_TURNROUND_result = 10;
	public static final int STATE_RUN2 = 3;

	private int action_state = ACTION_ZhanLi;
	/**
	 * The three Type_* parts stack on top of speedMin. Type_Start fades by 0.005 per tick in START
	 * and RUN. Type_Run can go negative to slow the runner through the turn.
	 */
	private float Type_Start = 0f;
	private float Type_Run = 0f;
	private float Type_Sprint = 0f;
	private final int ID;
	private float speedMin;
	private float speedMax;
	/**
	 * Starts at -70 plus random(-90, 10), which gives -160 to -60 pixels left of the start line.
	 * act_Enter() then closes the gap one pixel per call.
	 */
	private float enter_Offx = -70;

	private float tripTime = 0;
	private boolean isPlayer = false;
	private boolean isSaveRank = false;
	private boolean isTurnOK = false;
	/**
	 * A positive value holds the runner still. setPx() counts it down by delta before any movement
	 * starts.
	 */
	private float startTime;
	/**
	 * Counts every setPx() call, including the delayed-start ones. It is stored with the rank as
	 * the finishing time.
	 */
	private int runCount = 0;
	/**
	 * Finishing order taken from the rank list size when the runner crosses 0. A value of 0 means
	 * first, and -1 means not finished yet.
	 */
	private int NO_is = -1;

	private final int runWay;

	public Player200(int id, int runWay) {
		ID = id;
		if (ID == 0)
			isPlayer = true;
		else
			isPlayer = false;
		tx_scL = PublicRes.tx_score_L;
		tx_scM = PublicRes.tx_score_M;
		tx_scR = PublicRes.tx_score_R;
		this.runWay = runWay;
		enter_Offx += MathUtils.random(-90, 10);
		setPosition(Def.StartLine[this.runWay][0] + enter_Offx,
				Def.StartLine[this.runWay][1]);
		isSaveRank = false;
		runCount = 0;
		sp = new MySprite(NpcData.npcExternal[ID][0], NpcData.npcExternal[ID][1],
				NpcData.npcExternal[ID][2], NpcData.npcExternal[ID][3]);
		setAction(ACTION_pao);
		run_metersX = 0;

		// Gives a 30% chance of an instant start with a Type_Start boost of half of NPC stat 3.
		// Otherwise the runner waits a random 0 to 1 second with no boost.
		if (MathUtils.random(100) < 30) {
			startTime = 0;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2f;
		} else {
			startTime = MathUtils.random(0f, 1f);
			Type_Start = 0;
		}

		float speed, ware;
		if (isPlayer) {
			speed = player_Data.getNPC_FinalData(ID, 4)
					+ player_Data.getInitPower(4);
			ware = player_Data.getPlayerWare(4);
		} else {
			speed = player_Data.getNPC_FinalData(ID, 4);
			ware = player_Data.getInitPower(4);
		}
		// speedMax caps the total per-tick speed. For the human runner, stat 4 plus the init power
		// forms the speed part, and the player's gear forms the other part.
		speedMax = speed + ware;
		speedMin = 0.05f;

	}

	private void act_smoke() {
		// Runs every other tick. Adding MapMoveX back cancels the scroll inside drawX(), so the
		// smoke is placed in map coordinates. Runners facing back emit it 57 pixels further right,
		// behind them.
		if (Def.time_count % 2 == 0) {
			if (action_state == ACTION_pao || action_state == ACTION_kuaipao
					|| action_state == ACTION_manpao) {
				PlayerManage200.playerManage.pSmoke.addSmoke(getX() + drawX()
						+ MapMoveX, getY() + 60);
			}
			if (action_state == ACTION_pao_fan || action_state == ACTION_kuaipao_fan
					|| action_state == ACTION_manpao_fan) {
				PlayerManage200.playerManage.pSmoke.addSmoke(getX() + drawX() + 57
						+ MapMoveX, getY() + 60);
			}
		}
	}

	private void drawPlayer(SpriteBatch batch, float parentAlpha, float x, float y) {
		sp.draw(batch, x - 27, y);
		drawPlayerJT(batch, x - 27, y);
	}

	private void setSpring(float delta) {
		if (!isPlayer)
			return;
		// Decay only starts after more than one second without a playerSpring() call. It then
		// drains 0.0004 per tick from Type_Sprint first, and from Type_Run only once Type_Sprint
		// is spent.
		time_keep_touch += delta;
		if (time_keep_touch > 1) {
			if (Type_Sprint > 0) {
				Type_Sprint -= 0.0004;
				if (Type_Sprint < 0)
					Type_Sprint = 0;
			} else if (Type_Run > 0) {
				Type_Run -= 0.0004;
				if (Type_Run < 0)
					Type_Run = 0;
			}

		}
	}

	private float time_keep_touch = 0;

	private void upDataSDX() {
		if (!isPlayer)
			return;
		// The threshold is two fifths of speedMax, so a speedMax of 0.5 needs a total above 0.2.
		// Above it, sdx_g is opened only on the return leg (RUN2, SPRINT or Slow).
		if (speedMin + Type_Start + Type_Run + Type_Sprint > speedMax / 5f * 2) {
			if (STATE_Type == STATE_RUN2 || STATE_Type == STATE_SPRINT
					|| STATE_Type == STATE_Slow) {
				Game200Racing_screen.game200race.game.sdx_g.setOpen(true);
			} else {
				Game200Racing_screen.game200race.game.sdx_g.setOpen(false);
			}
		} else {
			Game200Racing_screen.game200race.game.sdx_g.setClose();
		}
	}

	private void updataRunKey() {
		if (isPlayer)
			return;
		// Every 15th tick on the outward or return run, a roll of random(100) below 92 adds 0.001.
		// Otherwise Type_Run is cut to 1/2.5 of its value.
		if (Def.time_count % 15 == 0) {
			if (STATE_Type == STATE_RUN || STATE_Type == STATE_RUN2) {
				if (MathUtils.random(100) < 92) {
					Type_Run += 0.001f;
				} else {
					Type_Run /= 2.5f;
					if (Type_Run < 0)
						Type_Run = 0;
				}
			}
		}

	}

	private void updataSprint() {
		if (isPlayer)
			return;
		if (Def.time_count % 15 == 0) {
			if (STATE_Type == STATE_SPRINT) {
				// Grows Type_Sprint only until Type_Sprint plus speedMin reaches speedMax.
				// Type_Start and Type_Run are not counted in this limit.
				if (Type_Sprint + speedMin < speedMax) {
					Type_Sprint += 0.001;
				} else {
					Type_Sprint = speedMax - speedMin;
				}
			}
		}
	}

	@Override
	public void act(float delta) {
		setPx(delta);
		updataRunKey();
		updataSprint();
		nextF();
		act_smoke();

		upDataSDX();
		super.act(delta);
	}

	public void act_Enter() {
		// enter_Offx starts at a whole number, so the +1 steps land exactly on 0. That exact 0 is
		// what getIsEnterOver() waits for.
		if (enter_Offx < 0) {
			enter_Offx++;
			if (enter_Offx > 0)
				enter_Offx = 0;
		}

		setPosition(Def.StartLine[runWay][0] + enter_Offx, Def.StartLine[runWay][1]);
		nextF();
		act_smoke();
	}

	public void act_ready1() {
		// Switches to yubei just before the gejiugewei animation's last frame. getIsReady1Over()
		// then reports the step as done.
		if (sp.getAction() == ACTION_gejiugewei
				&& sp.getFrame() > sp.getFrameSize() - 2) {
			setAction(ACTION_yubei);
		}
		nextF();
	}

	public void act_ready2() {

		nextF();
	}

	public void act_slow() {
		// Drains every speed part by 0.001 per call, clamping each at zero, and leaves the
		// position untouched.
		if (speedMin > 0) {
			speedMin -= 0.001f;
			if (speedMin < 0)
				speedMin = 0;
		}

		if (Type_Start > 0) {
			Type_Start -= 0.001f;
			if (Type_Start < 0)
				Type_Start = 0;
		}

		if (Type_Run > 0) {
			Type_Run -= 0.001f;
			if (Type_Run < 0)
				Type_Run = 0;
		}

		if (Type_Sprint > 0) {
			Type_Sprint -= 0.001f;
			if (Type_Sprint < 0)
				Type_Sprint = 0;
		}

		nextF();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite is drawn 27 pixels left of the runner's screen x, 60 above the actor y. The
		// player arrow is drawn 23 further left and 100 higher.
		drawPlayer(batch, parentAlpha, getX() + drawX(), getY() + 60);
		super.draw(batch, parentAlpha);
	}

	public void drawPlayerJT(SpriteBatch batch, float x, float y) {
		if (isPlayer) {
			// Cycles five arrow frames, each shown for three ticks.
			batch.draw(PublicRes.tx_JT_player[Def.time_count / 3 % 5], x - 23, y
					+ 100);
		}
	}

	public void drawShadow(SpriteBatch batch) {
		// Centres the shadow 31 pixels left of the runner's screen x, with its top edge at the
		// sprite's base, y + 60.
		batch.draw(PublicRes.tx_playerShadow, getX() + -31 + drawX()
				- PublicRes.tx_playerShadow.getRegionWidth() / 2,
				getY() + 60 - PublicRes.tx_playerShadow.getRegionHeight());
	}

	public float drawX() {
		// run_metersX is a percent of mapW. With mapW 8000, 50 gives 4000 before the map scroll is
		// taken off.
		return Map200.mapW * run_metersX / 100f - MapMoveX;
	}

	public boolean getIsEnterOver() {
		// Also switches the runner to the standing pose each time it reports the entry as
		// finished.
		if (enter_Offx == 0) {
			setAction(ACTION_ZhanLi);
			return true;
		}

		return false;
	}

	public boolean getIsReady1Over() {
		return (sp.getAction() == ACTION_yubei);
	}

	public boolean getIsReady2Over() {
		return (sp.getAction() == ACTION_yubei2);
	}

	public boolean getIsSlowOver() {
		// A total below 0.0001 counts as stopped, because the float decrements rarely land exactly
		// on 0.
		if ((STATE_Type == STATE_Slow || STATE_Type == STATE_Stop)
				&& speedMin + Type_Start + Type_Run + Type_Sprint < 0.0001f)
			return true;
		else
			return false;
	}

	public float getRunToMapMove() {
		// With a start line x of 160 this returns 5 - 2 = 3.
		return 5f - Def.StartLine[runWay][0] / 80f;
	}

	public float getRun_Meters() {
		return run_metersX;
	}

	public void nextF() {
		// Advances the animation every third tick. Trip is skipped because setPx() steps the fall
		// animation itself.
		if (Def.time_count % 3 == 0 && STATE_Type != STATE_Trip)
			sp.nextFrame();
	}

	public void playerSpring() {
		time_keep_touch = 0;
		if (Type_Sprint + speedMin < speedMax) {
			Type_Sprint += 0.001;
		} else {
			Type_Sprint = speedMax - speedMin;
		}
	}

	public void setAction(int action) {
		action_state = action;
		// action_state is updated even for ids that match no case. Those ids leave the sprite's
		// animation unchanged.
		switch (action_state) {
		case ACTION_ZhanLi:
		case ACTION_gejiugewei:
		case ACTION_yubei:
		case ACTION_yubei2:
		case ACTION_pao:
		case ACTION_manpao:
		case ACTION_kuaipao:
			sp.setAction(action_state);
			break;
		case ACTION_zhuanShen:
		case ACTION_shuaiDao:
			sp.setAction(action_state);
			break;
		case ACTION_pao_fan:
		case ACTION_manpao_fan:
		case ACTION_kuaipao_fan:
		case ACTION_shengli:// 胜利
		case ACTION_shibai:// 失败
		case ACTION_ZhanLi_fan:
			sp.setAction(action_state);
			break;

		case ACTION_QiShen:
			sp.setAction(action_state);
			break;
		default:
			break;
		}
	}

	public void setIsPlayer(boolean isPlay) {
		isPlayer = isPlay;
		// Setting this also delays the start by one second.
		startTime = 1;
	}

	public void setPlayerStart_isFastSpeed(boolean isFastSpeed) {
		if (isFastSpeed) {
			startTime = 0;
			Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2f;
		} else {
			startTime = 0;
			Type_Start = 0;
		}
	}

	public void setPx(float delta) {
		runCount++;
		if (startTime > 0)// 抢跑推迟开始
		{
			startTime -= delta;
			return;
		}
		switch (STATE_Type) {
		case STATE_START:
			// Run at full start speed until 5 percent. Type_Start fades every tick whether or not
			// the state changes.
			run_metersX += (speedMin + Type_Start);
			if (run_metersX > 5) {
				STATE_Type = STATE_RUN;
				setAction(ACTION_pao);
			} else {
				setAction(ACTION_kuaipao);
			}
			Type_Start -= 0.005f;
			if (Type_Start < 0)
				Type_Start = 0;
			break;
		case STATE_RUN:
			run_metersX += (speedMin + Type_Start + Type_Run);
			// On passing 90, computer runners decide the turn by coin flip. The human runner is
			// handed to PlayerManage200.OpenTurn(), which is expected to call setTurn().
			if (run_metersX > 90) {
				STATE_Type = STATE_TURNROUND;
				if (!isPlayer) {
					setTurn(MathUtils.randomBoolean());
				} else {
					PlayerManage200.playerManage.OpenTurn();
				}
			} else {
				setAction(ACTION_pao);
			}

			Type_Start -= 0.005f;
			if (Type_Start < 0)
				Type_Start = 0;
			break;
		case STATE_TURNROUND:
			run_metersX += (speedMin + Type_Start + Type_Run);
			if (run_metersX > 100) {
				STATE_Type = STATE_TURNROUND_result;
				if (isPlayer && !isTurnOK) {// 拐弯失败
					PlayerManage200.playerManage.CloseTurnFailed();
				}
			}
			break;
		case STATE_RUN2:
			// Type_Run can be negative after a turn or a fall. It recovers by 0.001 per tick while
			// the runner heads back.
			run_metersX -= (speedMin + Type_Start + Type_Run);
			if (Type_Run < 0)
				Type_Run += 0.001;
			if (run_metersX < 30) {
				STATE_Type = STATE_SPRINT;
				setAction(ACTION_kuaipao_fan);
			} else {
				if (Type_Start + Type_Run + Type_Sprint > 0)
					setAction(ACTION_pao_fan);
				else
					setAction(ACTION_pao_fan);
			}
			break;
		case STATE_SPRINT:
			run_metersX -= (speedMin + Type_Start + Type_Run + Type_Sprint);
			setSpring(delta);

			if (run_metersX < 0) {
				STATE_Type = STATE_Slow;
				setAction(ACTION_pao_fan);
				// isSaveRank ensures one entry per runner. The list size before adding is the
				// finishing index, so the first finisher gets 0.
				if (!isSaveRank) {
					isSaveRank = true;
					NO_is = Rank.getRank().getRace100Size();
					Rank.getRank().addRace100Rank(Rank.getRank().getRace100Size(),
							ID, runCount);
				}
			}
			break;
		case STATE_Slow:
			run_metersX -= (speedMin + Type_Start + Type_Run + Type_Sprint);

			if (getIsSlowOver()) {
				STATE_Type = STATE_Stop;
				// Index 0 wins and the last index of array_Player loses. Each plays a sound only
				// for the human runner. Anyone in between stands.
				if (NO_is == 0) {
					setAction(ACTION_shengli);
					if (isPlayer) {
						MyMusic.getMusic().playSound(24);
					}

				} else if (NO_is == PlayerManage200.playerManage.array_Player.size() - 1) {
					setAction(ACTION_shibai);
					if (isPlayer) {
						MyMusic.getMusic().playSound(25);
					}

				} else
					setAction(ACTION_ZhanLi_fan);
				speedMin = 0;
				Type_Sprint = 0;
				Type_Run = 0;
				Type_Start = 0;
			} else {
				setAction(ACTION_pao_fan);
				speedMin -= 0.001f;
				if (speedMin < 0)
					speedMin = 0;
				Type_Run -= 0.001f;
				if (Type_Run < 0)
					Type_Run = 0;
				// Sprint drains ten times faster than the other parts, so the runner coasts to a
				// stop soon after the line.
				Type_Sprint -= 0.01f;
				if (Type_Sprint < 0)
					Type_Sprint = 0;
			}

			// Keeps the runner from coasting more than 4 percent past the finish.
			if (run_metersX < -4)
				run_metersX = -4;
			break;
		case STATE_Stop:

			break;
		case STATE_Stand:
			if (sp.getFrame() > sp.getFrameSize() - 2) {
				STATE_Type = STATE_RUN2;
				setAction(ACTION_pao_fan);
				PlayerManage200.playerManage.RestFoot();
			}
			break;
		case STATE_Trip:
			// Plays the fall animation up to its second-to-last frame. It then waits tripTime
			// seconds before getting up.
			if (sp.getFrame() < sp.getFrameSize() - 2) {
				sp.nextFrame();
				return;
			} else {
				tripTime -= delta;
				if (tripTime < 0) {
					STATE_Type = STATE_Stand;
					setAction(ACTION_QiShen);
					return;
				}
			}
			break;
		case STATE_TURNROUND_result:
			run_metersX += (speedMin + Type_Start + Type_Run);
			if (isTurnOK) {
				// The condition holds once Type_Run drops below -speedMin / 2. With speedMin 0.05
				// and Type_Run 0.02, that takes 30 ticks at 0.0015 each, while the runner keeps
				// creeping forward.
				if (speedMin + Type_Run < speedMin / 2f) {
					STATE_Type = STATE_TURNAction;
					setAction(ACTION_zhuanShen);
				} else {
					Type_Run -= 0.0015f;
					setAction(ACTION_pao);
				}
			} else {// 拐弯失败
				// After a missed turn the runner overshoots to 102 and falls. Type_Run is set to
				// -speedMin / 2, so the return leg starts at half the base speed.
				if (run_metersX > 102) {
					STATE_Type = STATE_Trip;
					tripTime = 2f;
					Type_Run = -speedMin / 2f;
					setAction(ACTION_shuaiDao);
				}
			}
			break;
		case STATE_TURNAction:
			if (sp.getFrame() > sp.getFrameSize() - 2) {
				STATE_Type = STATE_RUN2;
				setAction(ACTION_pao_fan);
				PlayerManage200.playerManage.RestFoot();
			}
			break;
		default:
			break;
		}
	}

	public void setRunKey() {
		Type_Run += 0.001f;
		// Caps the total without Type_Sprint at speedMax. With speedMax 0.3, speedMin 0.05 and
		// Type_Start 0.1, Type_Run stops at 0.15.
		if (speedMin + Type_Start + Type_Run > speedMax)
			Type_Run = speedMax - speedMin - Type_Start;
	}

	public void setRunKey_Wrong() {
		// Penalty for a wrong key: it divides Type_Run by 2.5, so 0.05 becomes 0.02.
		Type_Run /= 2.5f;
		if (Type_Run < 0)
			Type_Run = 0;
	}

	public void setTurn(boolean b) {
		isTurnOK = b;
	}

	public void updataForMap(float mapMove) {
		// Stores the map scroll offset that drawX() subtracts to turn map positions into screen
		// positions.
		MapMoveX = mapMove;
	}

}
