/*
 * Runner actor for a 200-metre hurdle race, in which NPCs are steered by random rules and ID 0 is
 * driven by touch input relayed through PlayerManage_200jump. Before the start, outside code calls
 * act_Enter, act_ready1 and act_ready2 and polls the matching getIs…Over checks. During the race,
 * act advances the distance from summed speed parts, runs the hurdle logic, the NPC sprint, the
 * animation, the smoke and the speed effect, in that order. Distance, hurdle layout, the shared
 * tick counter Def.time_count and finishing order come from Map_200jump, Def and Rank, which are
 * shared by all runners.
 */
package com.midedex.drtt.game200racing_jump;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class Player_200jump extends Actor {
	/**
	 * Race phase, picked each tick in setPx from distance: under 5 m is START, under 170 m is RUN,
	 * under 200 m is SPRINT, then Slow.
	 */
	public int STATE_Type = STATE_START;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_SPRINT = 2;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;

	/* Ani */
	// action
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_gejiugewei = 1;
	public static final int ACTION_yubei = 2;
	public static final int ACTION_yubei2 = 3;
	public static final int ACTION_pao = 4;
	public static final int ACTION_manpao = 5;
	public static final int ACTION_kuaipao = 6;
	public static final int ACTION_tiao = 7;
	public static final int ACTION_shengli = 8;
	public static final int ACTION_shibai = 9;

	private int action_state = ACTION_ZhanLi;

	/* Px */
	private float Type_Start = 0;// 起跑段速度
	private float Type_Run = 0;// 跑步段速度
	private float Type_Sprint = 0;// 冲刺段速度

	/* Info */
	private float MapMoveX;
	/**
	 * Walk-in offset: act_Enter adds 1 per call, so the runner reaches the start line after 70
	 * calls.
	 */
	private float enter_Offx = -70;
	private float run_metersX;
	private float startTime;
	private float jump_h = 0;
	private float jump_speed = 0;
	private final float jumpMaxSpeed = 4;
	private final float jumpChangeSpeed = 0.185f;
	private MySprite sp;

	/* States */
	public final int runWay;

	/* NPC Data */
	private final int ID;
	private float speedMax;
	private float speedMin;
	private boolean isPlayer = false;

	private boolean isSaveRank = false;

	private int runCount = 0;

	public TextureRegion tx_scL;
	public TextureRegion tx_scM;
	public TextureRegion tx_scR;

	/**
	 * Finishing place, set once on reaching 200 m (0 means first) and still -1 before that.
	 */
	private int NO_is = -1;

	private float time_keep_touch = 0;

	/* player Jump */
	private boolean isRunRoJump = true;
	float tempMapxJump = 0;

	public Player_200jump(int Number, int runWay) {
		this.ID = Number;
		if (ID == 0) {
			this.isPlayer = true;
		} else {
			this.isPlayer = false;
		}
		tx_scL = PublicRes.tx_score_L;
		tx_scM = PublicRes.tx_score_M;
		tx_scR = PublicRes.tx_score_R;

		this.runWay = runWay;

		this.setPosition(Def.StartLine[this.runWay][0] + enter_Offx,
				Def.StartLine[this.runWay][1]);

		isSaveRank = false;
		runCount = 0;

		sp = new MySprite(NpcData.npcExternal[ID][0],
				NpcData.npcExternal[ID][1], NpcData.npcExternal[ID][2],
				NpcData.npcExternal[ID][3]);

		this.setAction(ACTION_pao);
		this.run_metersX = 0f;
		this.speedMax = player_Data.getNPC_FinalData(ID, 4);

		// Both speed limits are set again after the start roll below, so the race uses speedMin
		// 0.05 and a speedMax that includes init power (plus ware for the player).
		this.speedMin = this.speedMax / 3.0f;

		// MathUtils.random(100) gives 0..100, so about 30% of runners start at once with a bonus
		// of half of stat 3. The rest wait a random 0–1 s with no bonus.
		if (MathUtils.random(100) < 30) {
			this.startTime = 0;
			this.Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2;
		} else {
			this.startTime = MathUtils.random(0, 1f);

			this.Type_Start = 0;
		}

		if (isPlayer) {
			this.speedMax = (player_Data.getNPC_FinalData(ID, 4) + player_Data
					.getInitPower(4))
					+ player_Data.getPlayerWare(4);
		} else {
			this.speedMax = (player_Data.getNPC_FinalData(ID, 4) + player_Data
					.getInitPower(4));
		}
		this.speedMin = 0.05f;

	}

	private void act_smoke() {
		if ((this.action_state == ACTION_pao
				|| this.action_state == ACTION_kuaipao || this.action_state == ACTION_manpao)
				&& Def.time_count % 2 == 0)
			PlayerManage_200jump.playerManage.pSmoke.addSmoke(this.getX()
					+ drawX() + this.MapMoveX, this.getY() + 60f);
	}

	private void drawM(SpriteBatch batch) {
		if (!isPlayer) {
			// Only NPCs that have scrolled past either screen edge get a marker. The marker shows
			// the gap to the focused runner rounded to two decimals, so 3.456 m becomes
			// round(345.6)/100 = 3.46.
			if (this.getX() + this.drawX() < -50) {
				float SX = 0;
				float SY = this.getY() + 60f - tx_scL.getRegionHeight() / 2;
				float okm = Math.round((this.getRun_Meters() - PlayerManage_200jump.playerManage
						.getPlayerFoucs().getRun_Meters()) * 100)/100f;
			
				batch.draw(tx_scL, SX, SY);
				MyFont.drawTextforLeft(batch, MyFont.getFont(), okm+StringDecoder.decode("Cg=="),
						SX + 13, SY + 22, Color.WHITE, 1);

			} else if (this.getX() + this.drawX() > 850) {
				float SX = 800 - tx_scR.getRegionWidth();
				float SY = this.getY() + 60f - tx_scL.getRegionHeight() / 2;
				float okm = Math.round((this.getRun_Meters() - PlayerManage_200jump.playerManage
						.getPlayerFoucs().getRun_Meters()) * 100)/100f;
		

				batch.draw(tx_scR, SX, SY);

				MyFont.drawTextforLeft(batch, MyFont.getFont(), okm+StringDecoder.decode("Cg=="),
						SX + 13, SY + 22, Color.WHITE, 1);
			}
		}
	}

	private void drawPlayer(SpriteBatch batch, float parentAlpha, float drawX,
			float drawY) {
		sp.draw(batch, drawX - 27, jump_h + drawY);
		this.drawPlayerJT(batch, drawX - 27, drawY + jump_h);
	}

	/**
	 * Counts the ticks that jumpMaxSpeed takes to fall below zero in steps of jumpChangeSpeed: 4 −
	 * 21·0.185 = 0.115 still counts, and the 22nd step goes negative, so the result is 21 × speed.
	 * That is about the distance covered during one jump.
	 */
	private float getBestJumpW(float speed) {
		int jumpNum = 0;
		float t = jumpMaxSpeed;
		while (true) {

			t -= jumpChangeSpeed;
			if (t < 0) {
				break;
			}
			jumpNum++;

		}
		return jumpNum * speed;
	}

	/**
	 * Sprint decay for the player. Once more than 1 s has passed without playerSpring resetting
	 * the timer, the sprint bonus and then the run bonus lose 0.0004 per tick.
	 */
	private void setSpring(float delta) {
		if (isPlayer) {
			time_keep_touch += delta;
			if (time_keep_touch > 1) {

				if (this.Type_Sprint > 0) {
					this.Type_Sprint -= 0.0004;
					if (this.Type_Sprint < 0)
						this.Type_Sprint = 0;
				} else if (this.Type_Run > 0) {
					this.Type_Run -= 0.0004;
					if (this.Type_Run < 0)
						this.Type_Run = 0;
				}

			}
		}
	}

	private void upDataSDX() {
		if (isPlayer) {
			// The effect opens while total speed exceeds two fifths of speedMax.
			if ((this.speedMin + this.Type_Start + this.Type_Run + this.Type_Sprint) > (speedMax / 5f) * 2) {
				Game200Racing_jump_screen.game100race.game.sdx_g.setOpen(false);
			} else {
				Game200Racing_jump_screen.game100race.game.sdx_g.setClose();
			}
		}

	}

	/**
	 * Simple ballistic arc: setJump gives upward speed 4, which then drops by 0.185 per tick while
	 * airborne. On landing, height and speed reset and the jump animation returns to running.
	 */
	private void updataJump() {

		jump_h += jump_speed;
		if (jump_h > 0) {
			jump_speed -= jumpChangeSpeed;
		}
		if (jump_h < 0) {
			jump_h = 0;
			jump_speed = 0;

			if (this.action_state == ACTION_tiao) {
				this.setAction(Player_200jump.ACTION_pao);
			}
		}

	}

	private void updataRunKey() {

		switch (STATE_Type) {
		case STATE_RUN:
			if (isRunRoJump) {// //////////////////////////// 跑中//////////////////

				if (isPlayer) {
					PlayerManage_200jump.playerManage.updataPlayerRun();
				} else {
					// NPCs only speed up outside the two-jump-width window before a hurdle.
					// Otherwise, every 20th tick usually adds 0.001, and about one in ten of those cuts Type_Run by 40%.
					if (!((run_metersX % 10) > (10 - this
							.getBestJumpW(speedMin + Type_Run) * 2))) {
						if (Def.time_count % 20 == 0) {
							if (MathUtils.random(100) < 90) {
								Type_Run += 0.001f;
							} else {
								Type_Run -= Math.abs(Type_Run) / 2.5f;
								if (Type_Run < 0)
									Type_Run = 0;
							}
						}
					}

				}

				// Hurdle segments are 10 m long, and map_KL[tempMX + 1] == 1 means a hurdle at the
				// next 10 m mark. tempMX is clamped to length−2 so that the +1 lookup stays in
				// range.
				int tempMX = (int) (run_metersX / 10);
				if (tempMX > (Map_200jump.map_KL.length - 1) - 1) {
					tempMX = (Map_200jump.map_KL.length - 1) - 1;
				}

				if (Map_200jump.map_KL[tempMX + 1] == 1) {

					if (isPlayer) {
						// 教学
						float multiple = 2;
						if (JiaoXue_data.isJiaoXue_200_jump
								&& JiaoXue_data.JiaoXue_200Jump_Index == 0) {
							multiple = 0.9f;
						}
						if ((run_metersX % 10) > (10 - getBestJumpW(speedMin
								+ Type_Run)
								* multiple)) {
							isRunRoJump = false;
							PlayerManage_200jump.playerManage.CloseLeftFoot();
							PlayerManage_200jump.playerManage.CloseRightFoot();
							PlayerManage_200jump.playerManage.OpenJumpHurdle();
						}
					} else {
						if ((run_metersX % 10) > (10 - getBestJumpW(speedMin
								+ Type_Run))) {
							isRunRoJump = false;
						}
					}

				}
			} else {// 跳中，判定落
				if (!isPlayer) {
					// An NPC on the ground jumps with about a 30% chance per tick, so its take-off
					// point inside the window varies.
					if (this.jump_h == 0) {
						if (MathUtils.random(100) < 30) {
							setJump();
						}
					}

				}

				// The jump phase ends when the position drops back below the 2× window, which
				// happens after the 10 m mark is passed and the remainder wraps to a small value.
				// For the player, the jump button is then swapped back for the foot buttons.
				if (!((run_metersX % 10) > (10 - this
						.getBestJumpW(speedMin + Type_Run) * 2))) {
					isRunRoJump = true;

					if (isPlayer) {
						PlayerManage_200jump.playerManage.CloseJumpHurdle();
						PlayerManage_200jump.playerManage.isMakeFoot = true;

					}
				}
			}
			break;

		default:
			break;
		}

	}

	private void updataSprint() {
		if (isPlayer)
			return;

		// NPC sprint: every 20th tick adds 0.002, capped so that speedMin + Type_Sprint never
		// exceeds speedMax.
		if (Def.time_count % 20 == 0 && STATE_Type == STATE_SPRINT) {
			if (this.Type_Sprint + this.speedMin < this.speedMax) {
				Type_Sprint += 0.002;
			} else {
				this.Type_Sprint = speedMax - speedMin;
			}
		}

	}

	/**
	 * setPx must come first so that the distance, phase and jump height read by the later steps
	 * belong to this tick.
	 */
	@Override
	public void act(float delta) {
		this.setPx(delta);
		this.updataRunKey();
		this.updataSprint();
		this.nextF();
		act_smoke();
		this.upDataSDX();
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
		this.nextF();
	}

	public void act_ready1() {

		// getFrame() > size − 2 means the last frame of the set-position animation, after which
		// the runner holds the ready pose that getIsReady1Over waits for.
		if (sp.getAction() == ACTION_gejiugewei) {
			if (sp.getFrame() > sp.getFrameSize() - 2) {
				this.setAction(ACTION_yubei);
			}
		}

		this.nextF();
	}

	public void act_ready2() {

		this.nextF();
	}

	/**
	 * Each speed part falls by 0.001 per tick, so getIsSlowOver becomes true once all of them
	 * reach zero.
	 */
	public void act_slow() {
		if (speedMin > 0) {
			speedMin -= 0.001f;
			if (speedMin < 0)
				speedMin = 0;
		}
		if (this.Type_Start > 0) {
			this.Type_Start -= 0.001f;
			if (this.Type_Start < 0)
				this.Type_Start = 0;
		}

		if (this.Type_Run > 0) {
			this.Type_Run -= 0.001f;
			if (this.Type_Run < 0)
				this.Type_Run = 0;
		}

		if (this.Type_Sprint > 0) {
			this.Type_Sprint -= 0.001f;
			if (this.Type_Sprint < 0)
				this.Type_Sprint = 0;
		}
		this.nextF();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		drawPlayer(batch, parentAlpha, this.getX() + this.drawX(),
				this.getY() + 60f);

		drawM(batch);
		super.draw(batch, parentAlpha);

	}

	/**
	 * Marker over the player only; it cycles through 5 frames, moving on one frame every 3 ticks.
	 */
	public void drawPlayerJT(SpriteBatch batch, float x, float y) {
		if (isPlayer) {
			batch.draw(PublicRes.tx_JT_player[(Def.time_count / 3)
					% 5], x - 23, y + 100);
		}

	}

	public void drawShadow(SpriteBatch batch) {

		batch.draw(PublicRes.tx_playerShadow, this.getX() + -31f
				+ this.drawX() - PublicRes.tx_playerShadow.getRegionWidth() / 2,
				this.getY()
						+ 60f
						- PublicRes.tx_playerShadow.getRegionHeight() * 1);
	}

	/**
	 * Maps metres onto the map width across the 200 m course, then subtracts the camera scroll
	 * given through updataForMap.
	 */
	public float drawX() {

		return Map_200jump.mapW * run_metersX / 200 - MapMoveX;
	}

	/**
	 * Also switches to the standing pose, so polling this after the walk-in finishes changes the
	 * animation.
	 */
	public boolean getIsEnterOver() {
		if (enter_Offx == 0) {
			this.setAction(ACTION_ZhanLi);
			return true;
		}
		return false;
	}

	public boolean getIsReady1Over() {
		if (sp.getAction() == ACTION_yubei) {
			return true;
		}
		return false;
	}

	public boolean getIsReady2Over() {
		if (sp.getAction() == ACTION_yubei2) {
			return true;
		}
		return false;
	}

	public boolean getIsSlowOver() {
		if (STATE_Type == STATE_Slow) {
			if ((this.speedMin + this.Type_Start + this.Type_Run + this.Type_Sprint) < 0.0001f)
				return true;
		}
		return false;
	}

	public float getJumpH() {

		return jump_h;
	}

	/**
	 * 这里是跑的初始位置的偏差
	 * 
	 * */
	public float getRunToMapMove() {

		return 5f - Def.StartLine[runWay][0] / 80f;
	}

	public float getRun_Meters() {
		return run_metersX;
	}

	/**
	 * Animations advance one frame every third tick, whatever the frame rate.
	 */
	public void nextF() {
		if (Def.time_count % 3 == 0) {
			sp.nextFrame();
		}

	}

	/**
	 * Called on each sprint tap; resets the idle timer that setSpring checks and adds 0.0015,
	 * capped at speedMax − speedMin.
	 */
	public void playerSpring() {
		time_keep_touch = 0;
		if ((this.Type_Sprint + this.speedMin) < speedMax) {
			Type_Sprint += 0.0015;
		} else {
			this.Type_Sprint = speedMax - speedMin;
		}
	}

	public void setAction(int action_state_new) {
		action_state = action_state_new;
		switch (action_state) {
		case ACTION_ZhanLi:

		case ACTION_gejiugewei:

		case ACTION_yubei:

		case ACTION_yubei2:

		case ACTION_pao:

		case ACTION_manpao:

		case ACTION_kuaipao:

		case ACTION_shengli:

		case ACTION_shibai:
			sp.setAction(action_state);

			break;
		case ACTION_tiao:
			sp.setAction(action_state);

		}

	}

	/**
	 * A hurdle mistake cuts Type_Run by 40% (for example 0.05 becomes 0.03) and shakes the screen
	 * for the player.
	 */
	public void setHurdle_wrong() {
		if (this.Type_Run > 0) {
			this.Type_Run -= Math.abs(Type_Run) / 2.5;
			if (Type_Run < 0)
				Type_Run = 0;
		}
		if (isPlayer) {

			MyGdxGame.myGdx.openShake();
		}
	}

	public void setIsPlayer(boolean isP) {
		isPlayer = isP;
		// Gives a one-second delay before this runner starts moving.
		startTime = 1;
	}

	public void setJump() {
		jump_speed = jumpMaxSpeed;
		if (action_state != ACTION_tiao) {
			setAction(ACTION_tiao);
		}

	}

	public void setPlayerStart_isFastSpeed(boolean isYes) {

		if (isYes) {
			this.startTime = 0;
			this.Type_Start = player_Data.getNPC_FinalData(ID, 3) / 2;
		} else {
			this.startTime = 0;
			this.Type_Start = 0;

		}
	}

	/**
	 * startTime counts down in seconds before any distance is added. runCount counts every tick,
	 * including the waiting ones, and is stored as the race time.
	 */
	public void setPx(float delta) {

		runCount++;

		if (this.startTime > 0) {
			this.startTime -= delta;
			return;
		}

		run_metersX += (this.speedMin + Type_Start + Type_Run + Type_Sprint);

		if (run_metersX < 5) {
			STATE_Type = STATE_START;

			this.setAction(ACTION_kuaipao);
		} else if ((run_metersX) < 170) {
			STATE_Type = STATE_RUN;
			if (!(this.action_state == ACTION_tiao)) {
				if ((Type_Start + Type_Run + Type_Sprint) > 0) {
					this.setAction(ACTION_pao);
				} else {
					this.setAction(ACTION_pao);
				}
			}

		} else if (run_metersX < 200) {
			STATE_Type = STATE_SPRINT;
			this.setAction(ACTION_kuaipao);

			this.setSpring(delta);

		} else {
			if (!isSaveRank) {
				isSaveRank = true;
				// The current rank list size is the place index, so the first finisher gets 0.
				// This runs only once, guarded by isSaveRank.
				NO_is = Rank.getRank().getRace100Size();
				Rank.getRank().addRace100Rank(Rank.getRank().getRace100Size(),
						ID, runCount);
			}

			STATE_Type = STATE_Slow;
			this.act_slow();

			if (this.getIsSlowOver()) {
				// Once stopped, place 0 plays the win animation and sound, the last place (runner
				// count − 1) plays the lose animation, and the others stand.
				if (NO_is == 0) {
					this.setAction(ACTION_shengli);
					if (isPlayer) {
						MyMusic.getMusic().playSound(24);
					}
				} else if (NO_is == PlayerManage_200jump.playerManage.array_Player
						.size() - 1) {
					this.setAction(ACTION_shibai);
					if (isPlayer) {
						MyMusic.getMusic().playSound(25);
					}
				} else {
					this.setAction(Player_200jump.ACTION_ZhanLi);
				}
			} else {
				this.setAction(ACTION_pao);
			}
			// Distance is capped at 205 so that the slowing runner stays near the finish.
			if (run_metersX > 205)
				run_metersX = 205;
		}

		// The start bonus fades by 0.0005 per tick, so a bonus of 0.1 lasts 200 ticks.
		if (this.Type_Start > 0) {
			this.Type_Start -= 0.0005f;
			if (this.Type_Start < 0)
				this.Type_Start = 0;

		}

		updataJump();

	}

	/**
	 * Called on each correct foot tap; the cap keeps speedMin + Type_Start + Type_Run at or below
	 * speedMax.
	 */
	public void setRunKey() {

		this.Type_Run += 0.001f;
		if (this.speedMin + this.Type_Start + this.Type_Run > this.speedMax)
			this.Type_Run = speedMax - speedMin - Type_Start;
	}

	public void setRunKey_Wrong() {
		this.Type_Run -= Math.abs(Type_Run) / 2.5;
		if (Type_Run < 0)
			Type_Run = 0;

	}

	public void updataForMap(float newX) {
		this.MapMoveX = newX;
	}
}
