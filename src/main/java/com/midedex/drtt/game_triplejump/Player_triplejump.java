/*
 * Drives one triple-jump runner, either the human player (ID 0) or an NPC, as a scene2d actor that
 * steps through run, jump, slow and stop states every frame. Each act call applies the start
 * delay, advances distance in meters under the current state, adjusts run speed from player input
 * or NPC randomness, and advances sprite frames and smoke. Distance in meters is turned into
 * screen X through the map width (60 meters span one map width) minus the scroll offset pushed in
 * by updataForMap. After the third hop lands, the jump distance is recorded and the runner slows;
 * once stopped, it picks a pose and saves its result to the jump ranking once.
 */
package com.midedex.drtt.game_triplejump;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

public class Player_triplejump extends Actor {

	/*
	 * 玩家角色
	 */
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_kuaipao = 6;
	public static final int ACTION_manpao = 5;
	public static final int ACTION_pao = 4;
	public static final int ACTION_tiao1 = 20;
	public static final int ACTION_tiao2 = 21;
	public static final int ACTION_luoDi = 30;
	public static final int ACTION_shengli = 8;
	public static final int ACTION_shibai = 9;

	public static final int STATE_RUN = 1;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;
	public static final int STATE_JUMP = 5;

	/**
	 * Current phase, one of the STATE_ constants; setPx switches on it and moves it RUN to JUMP to
	 * Slow to Stop.
	 */
	public int STATE_Type = STATE_RUN;
	private int action_state = ACTION_ZhanLi;
	/**
	 * Extra run speed on top of speedMin, kept so that speedMin + Type_Run never exceeds speedMax
	 * by setRunKey.
	 */
	private float Type_Run = 0;

	private float enter_Offx = 0;

	/**
	 * Map scroll in screen units, subtracted in drawX so that the runner's screen position follows
	 * the camera.
	 */
	private float MapMoveX;
	private float jump_h = 0;
	private float jump_speed = 0;

	private boolean isPlayer = false;
	private int NO_is = -1;
	public final int runWay;
	private float speedMax;
	private float speedMin;

	private final float jumpMaxSpeed;
	private final float jump2MaxSpeed = 4f;
	private final float jumpMaxSpeed_BFL;
	private final float jumpChangeSpeed = 0.185f;
	private int Jump_Count = 0;
	/**
	 * Player jump requests, one slot per hop, set to 1 by setPlayerJump; only slot 0 is read by
	 * updataJump.
	 */
	private int[] playerJumpData = { -1, -1, -1 };
	/**
	 * Frames spent in the air for the current player hop, capped at 40 and reset on landing.
	 */
	private int jump_runtime = 0;

	private float random_Speed = 0;

	private boolean isJumpOK = false;

	private boolean isSaveRank = false;

	/**
	 * Sand-pit animation frame, -1 meaning not shown; it climbs to 4 and holds there.
	 */
	private int shaKeng_index = -1; // 沙坑动画

	private float run_metersX; // 记录奔跑距离
	private float Jump_metersX; // 记录跳跃距离

	float tempMapxJump = 0;
	private final int ID;

	private float startTime;
	
	private MySprite sp;

	public Player_triplejump(int ID, int runWay) {

		this.ID = ID;
		if (this.ID == 0)
			isPlayer = true;
		else
			isPlayer = false;

		this.runWay = runWay;
		setPosition(Def.StartLine[this.runWay][0] + enter_Offx, Def.StartLine[this.runWay][1]);
		sp= new MySprite(NpcData.npcExternal[this.ID][0], NpcData.npcExternal[this.ID][1], NpcData.npcExternal[this.ID][2], NpcData.npcExternal[this.ID][3]);
		
		setAction(ACTION_pao);
		run_metersX = 0;
		Jump_metersX = 0;

		speedMin = 0.05f;
		shaKeng_index = -1;

		isJumpOK = false;
		isSaveRank = false;
		// MathUtils.random(100) covers 0 to 100 inclusive, so roughly 30% of runners start at once
		// and the rest wait up to one second.
		if (MathUtils.random(100) < 30)
			startTime = 0;
		else
			startTime = MathUtils.random(0, 1f);
		

		// -------------------------------------------

		if (isPlayer) {
			// 玩家的
			speedMax = player_Data.getNPC_FinalData(ID, 4) + player_Data.getInitPower(4)
					+ player_Data.getPlayerWare(4);
			jumpMaxSpeed = player_Data.getNPC_FinalData(ID, 5) + jump2MaxSpeed + player_Data.getInitPower(5)
					+ player_Data.getPlayerWare(5);

			// Third-hop air bonus: stat 3 divided by 3 plus stat 5 divided by 10, e.g. 3 and 5
			// give 1 + 0.5 = 1.5.
			jumpMaxSpeed_BFL = (player_Data.getNPC_FinalData(ID, 3) + player_Data.getInitPower(3)
					+ player_Data.getPlayerWare(3)) / 3f+ (player_Data.getNPC_FinalData(ID, 5) + player_Data.getInitPower(5)
							+ player_Data.getPlayerWare(5)) / 10f;

		} else {
			// NPC的
			speedMax = player_Data.getNPC_FinalData(ID, 4) + player_Data.getInitPower(4);
			jumpMaxSpeed = player_Data.getNPC_FinalData(ID, 5) + jump2MaxSpeed + player_Data.getInitPower(5);

			jumpMaxSpeed_BFL = (player_Data.getNPC_FinalData(ID, 3) + player_Data.getInitPower(3)
					 ) / 3f+ (player_Data.getNPC_FinalData(ID, 5) 
							+ player_Data.getInitPower(5)
							)/ 10f;
		}
		
		// NPCs start slightly slower: for speedMax 0.3 the player gets 0.1 and an NPC gets 0.1 -
		// 0.01 = 0.09.
		if (isPlayer)
			speedMin = speedMax / 3f;
		else
			speedMin = speedMax / 3f - speedMax / 30f;
	}

	private void act_smoke() {

		if (action_state == ACTION_pao || action_state == ACTION_kuaipao || action_state == ACTION_manpao) {
			if (Def.time_count % 2 == 0) {
				if (jump_h == 0)
					// 喷出烟雾
					PlayerManage_triplejump.playerManage.pSmoke.addSmoke(getX()+ drawX()
							+ MapMoveX, getY()+60);
			}
		}

	}

	private void drawPlayer(SpriteBatch batch, float delta, float drawx, float drawy){
		
		sp.draw(batch, drawx-27, drawy+jump_h);
		drawPlayerJT(batch, drawx-27, drawy+jump_h);
		
	}


	
	
	/**
	 * Counts frames until the third-hop speed falls below zero and multiplies by distance; with V
	 * = 4.0 the 22nd decrement of 0.185 goes negative, so it returns 21 * distance.
	 */
	private float getBestJumpW(float distance) {
		// 获取跳跃的最合适距离（一直跳）
		int jumpT_Count = 0;
		float V = jumpMaxSpeed;

		while (true) {
			V = V - jumpChangeSpeed;
			if (V < 0)
				return jumpT_Count * distance;
			jumpT_Count++;
		}

	}

	private void updataJump() {
		// The player's first hop starts only after 40 m and only if slot 0 holds a request; later
		// hops chain on landing.
		if (isPlayer && run_metersX > 40 && Jump_Count == 0
				&& playerJumpData[0] != -1)
			if (playerJumpData[0] == 1)
				setJump();

		// Height rises by speed and speed drops 0.185 per airborne frame, so a hop at speed 4
		// peaks after about 22 frames.
		jump_h = jump_h + jump_speed;
		if (jump_h > 0) {
			jump_speed = jump_speed - jumpChangeSpeed;

			if (Jump_Count == 3) {
				if (jump_speed > 0)
					setAction(ACTION_tiao1);
				else
					setAction(ACTION_tiao2);
			}

			if (isPlayer) {
				if (jump_runtime < 40)
					jump_runtime++;

				// At the 30th airborne frame the player's jump input window closes; the cap at 40
				// keeps it from hitting 30 again.
				if (jump_runtime == 30)
					// 玩家关闭障碍跳跃
					PlayerManage_triplejump.playerManage.CloseJumpHurdle();

			}
		}

		if (jump_h < 0) {

			// Logs the number of frames the hop lasted before the counter is reset.
			System.out.println(StringDecoder.decode("DR0JFi0HBgVeUQoNWVs=") + jump_runtime);

			jump_runtime = 0;
			jump_h = 0;
			jump_speed = 0;
			// 还没跳满三次就继续跳
			if (Jump_Count < 3)
				setJump();
			else {
				// Only a third hop that ended in the falling pose records a distance here;
				// otherwise the grounded check in setPx ends the jump.
				if (action_state == ACTION_tiao2) {
					setAction(ACTION_tiao2);
					STATE_Type = STATE_Slow;

					// The takeoff line sits at 40 m, so landing at 52.5 m records 12.5 m.
					Jump_metersX = run_metersX - 40f;
					shaKeng_index = 0;
					MyMusic.getMusic().playSound(22);
				}
			}

		}
	}

	/**
	 * Only adjusts speed while running; the player's speed comes from input handled by the
	 * manager, NPCs change theirs randomly.
	 */
	private void updataRunKey() {

		if (STATE_Type != STATE_RUN)
			return;

		if (isPlayer)
			PlayerManage_triplejump.playerManage.updataPlayerRun();
		else { // NPC
			// Every 40 ticks an NPC either gains 0.0008 or halves its extra speed, with equal
			// odds.
			if (Def.time_count % 40 == 0) {

				if (MathUtils.random(100) < 50)
					Type_Run = Type_Run + 0.0008f;
				else {
					// For a positive value this halves it; a negative value would grow, so it is
					// clamped to zero.
					Type_Run = Type_Run - Math.abs(Type_Run) / 2f;
					if (Type_Run < 0)
						Type_Run = 0;
				}
			}

		}
	}

	/**
	 * setPx runs before the speed update, so input read this frame first affects distance on the
	 * next frame.
	 */
	@Override
	public void act(float delta) {
		setPx(delta);

		updataRunKey();

		nextF();
		act_smoke();

		super.act(delta);
	}

	public void act_Enter() {

		// Slides the runner in by speedMax * 3 per call and clamps at zero so getIsEnterOver can
		// test for exactly 0.
		if (enter_Offx < 0) {

			enter_Offx = enter_Offx + speedMax * 3f;
			if (enter_Offx > 0)
				enter_Offx = 0;
		}

		setPosition(Def.StartLine[this.runWay][0] + enter_Offx, Def.StartLine[this.runWay][1]);

		nextF();

	}

	/**
	 * Decelerates by 0.001 per frame on both speed parts, each clamped at zero, until
	 * getIsSlowOver sees their sum near zero.
	 */
	public void act_slow() {

		if (speedMin > 0) {
			speedMin = speedMin - 0.001f;
			if (speedMin < 0)
				speedMin = 0;
		}
		if (Type_Run > 0) {
			Type_Run = Type_Run - 0.001f;
			if (Type_Run < 0)
				Type_Run = 0;
		}

		nextF();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	
		drawPlayer(batch, parentAlpha, getX() + drawX(), getY() + 60);

		super.draw(batch, parentAlpha);

	}

	/**
	 * Arrow marker above the player only; the frame cycles through 5 textures, changing every 3
	 * ticks.
	 */
	public void drawPlayerJT(SpriteBatch batch, float drawx, float drawy) {
		if (isPlayer) {
			int color_index = Def.time_count / 3 % 5;
			batch.draw(PublicRes.tx_JT_player[color_index], drawx - 23, drawy + 100);
		}
	}

	public void drawShaKeng(SpriteBatch batch) {
		// 绘制沙坑
		if (shaKeng_index != -1) {
			batch.draw(PublicRes.tx_JumpShaKeng_XG[shaKeng_index], getX()
					+ drawShaKengX() - 31
					- PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionWidth() / 2, getY()
					+ 60
					- PublicRes.tx_JumpShaKeng_XG[shaKeng_index]
							.getRegionHeight() / 2 - 5);
			// 更新动画
			if (Def.time_count % 6 == 0) {
				// Advances one frame every 6 ticks and holds the last frame, index 4.
				shaKeng_index++;
				if (shaKeng_index > 4)
					shaKeng_index = 4;
			}
		}
	}

	public float drawShaKengX() {

		// Places the pit effect at the landing point, 40 m plus the recorded jump distance, in
		// screen space.
		return Map_triplejump.mapW * (40 + Jump_metersX) / 60 - MapMoveX;
	}

	public void drawShadow(SpriteBatch batch) {

		batch.draw(PublicRes.tx_playerShadow, getX() + drawX() - 31
				- PublicRes.tx_playerShadow.getRegionWidth() / 2, getY()
				+ 60
				- PublicRes.tx_playerShadow.getRegionHeight());

	}

	public float drawX() {

		// For example, at 30 m the runner sits half a map width right of the scroll origin.
		return Map_triplejump.mapW * run_metersX / 60f - MapMoveX;
	}

	/**
	 * Also switches to the standing pose as a side effect when entry is complete.
	 */
	public boolean getIsEnterOver() {
		if (enter_Offx == 0) {
			setAction(ACTION_ZhanLi);
			return true;
		}

		return false;
	}

	/**
	 * Moves the state to Stop once total speed is below 0.0001, so a later call still returns
	 * true.
	 */
	public boolean getIsSlowOver() {
		if (STATE_Type == STATE_Slow || STATE_Type == STATE_Stop) {
			if (speedMin + Type_Run < 0.0001f) {
				STATE_Type = STATE_Stop;
				return true;
			}
		}

		return false;
	}

	public float getJumpH() {
		return jump_h;
	}

	public float getRunToMapMove() {
		// 获取奔跑和地图的偏移值

		return 5 - Def.StartLine[runWay][0] / 80f;
	}

	public float getRun_Meters() {
		return run_metersX;
	}

	/**
	 * Sprite frames advance on every third tick, independent of speed.
	 */
	public void nextF() {
		if (Def.time_count % 3 == 0)
			sp.nextFrame();
	}

	public void setAction(int action) {
		action_state = action;

		// Action codes not listed leave the sprite unchanged while action_state still changes.
		switch (action_state) {
		case ACTION_ZhanLi:
		case ACTION_manpao:
		case ACTION_kuaipao:
		case ACTION_shengli:
		case ACTION_shibai:
		case ACTION_pao:
		case ACTION_tiao1:
		case ACTION_tiao2:
			sp.setAction(action_state);
			break;
		case ACTION_luoDi:
			sp.setAction(action_state);
			break;
		}

	}

	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer = isPlayer;
		startTime = 2f;

	}

	/**
	 * Hops one and two use fixed speed 4; the third uses the stat-based jumpMaxSpeed. Calls after
	 * the third only set isJumpOK.
	 */
	public void setJump() {
		if (Jump_Count < 3) {
			Jump_Count++;

			if (Jump_Count == 3) {
				jump_speed = jumpMaxSpeed;
				if (action_state != ACTION_tiao1)
					setAction(ACTION_tiao1);

			} else {
				jump_speed = jump2MaxSpeed;
				setAction(ACTION_pao);
			}

			if (Jump_Count < 3 && isPlayer)
				// 玩家开启障碍跳跃
				PlayerManage_triplejump.playerManage.OpenJumpHurdle();

			// 喷出烟雾
			PlayerManage_triplejump.playerManage.pSmoke.addSmoke(getX()+ drawX()
					+ MapMoveX, getY() + 60);

		}

		// Marks that at least one hop happened; without it the run counts as a foul with zero
		// distance.
		isJumpOK = true;
	}

	/**
	 * Stores the request in the slot for the next hop, ignored after three hops.
	 */
	public void setPlayerJump() {
		if (Jump_Count < 3)
			playerJumpData[Jump_Count] = 1;
	}

	public void setPlayerStart_isFastSpeed(boolean isFastSpeed) {

		startTime = 0;

	}

	/**
	 * While the start delay is running nothing moves; input through setRunKey cancels the delay.
	 */
	public void setPx(float delta) {
		if (startTime>0){
			startTime -= delta;
			return;
		}

		switch (STATE_Type) {
		case STATE_RUN:

			// 随机
			if (Def.time_count % 60 == 0)
				random_Speed = MathUtils.random(-0.004f, 0.004f);
			
				// A random jitter of up to ±0.004, re-rolled every 60 ticks, is added to each
				// running step.
				run_metersX = run_metersX + speedMin + Type_Run + random_Speed;	
				

			// Tutorial step 0 moves the player's jump threshold from 37 m to 39 m.
			int jumpLine = JiaoXue_data.isJiaoXue_Jump3
					&& JiaoXue_data.JiaoXue_Jump3_Index == 0 ? 39 : 37;

			if (!(run_metersX > jumpLine)) {

				if (Type_Run > 0)
					setAction(ACTION_pao);
				else
					setAction(ACTION_pao);

			} else {

				if (isPlayer) {
					STATE_Type = STATE_JUMP;

					PlayerManage_triplejump.playerManage.OpenJumpHurdle();
				} else {

					// NPCs enter the jump at 40 m and begin hopping 80% of the time; the rest land
					// at zero distance as a foul.
					if (run_metersX > 40) {
						STATE_Type = STATE_JUMP;
						if (MathUtils.random(100) < 80)
							setJump();
					}
				}
			}

			break;
		case STATE_JUMP:

			// Until the third hop starts only speedMin moves the runner forward. During the third
			// hop, the run bonus and the stat-based BFL term are added in the air.
			if (Jump_Count < 3)
				run_metersX = run_metersX + speedMin;
			else
				run_metersX = run_metersX + speedMin + Type_Run
						/ 3f + jumpMaxSpeed_BFL
						/ 4f; // 空中奔跑
			updataJump();

			// Ends the jump once past 40 m and fully grounded, including a runner that never
			// hopped.
			if (run_metersX > 40 && jump_h == 0 && jump_speed == 0) {
				STATE_Type = STATE_Slow;

				// A foul shows a floating marker 150 units above the runner and plays a sound for
				// the player.
				if (!isJumpOK) {
					Jump_metersX = 0;
					Game_triplejump_screen.eff.addFlyTexture(
							3, getX() + drawX() - 27,
							getY() + 60 + 150);
					if (isPlayer)
						MyMusic.getMusic().playSound(12);
				}
				// 玩家关闭障碍跳跃
				if (isPlayer)
					PlayerManage_triplejump.playerManage.CloseJumpHurdle();

			}

			break;
		case STATE_Slow:
			run_metersX = run_metersX + speedMin;
			act_slow();
			if (getIsSlowOver()) {

				// Pose depends on NO_is: 0 gives the win pose, the last index among the managed
				// runners gives the lose pose.
				if (NO_is == 0) {
					setAction(ACTION_shengli);
					if (isPlayer)
						MyMusic.getMusic().playSound(24);
				} else if (NO_is == PlayerManage_triplejump.playerManage.array_Player
						.size() - 1) {
					setAction(ACTION_shibai);
					if (isPlayer)
						MyMusic.getMusic().playSound(25);
				} else
					setAction(ACTION_ZhanLi);

				// The guard stops the result being added to the ranking again on later frames in
				// the stopped state.
				if (!isSaveRank) {
					isSaveRank = true;
					Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount,ID, Jump_metersX);
					Rank.getRank().setSortJumpRank();
				}
			} else
				setAction(ACTION_tiao2);

			break;
		}
	}

	public void setRunKey() {

		Type_Run = Type_Run + 0.001f;
		// For speedMax 0.3 and speedMin 0.1, Type_Run caps at 0.2.
		if (speedMin + Type_Run > speedMax)
			Type_Run = speedMax - speedMin; // 暂时不能超过玩家极限速度

		if (startTime>0)
			startTime=0; //取消开始随机延迟
	}

	public void setRunKey_Wrong() {
		// Wrong input halves the extra speed, e.g. 0.2 becomes 0.1.
		Type_Run = Type_Run - Math.abs(Type_Run) / 2f;
		if (Type_Run < 0)
			Type_Run = 0;
		
		if (startTime>0)
			startTime=0;//取消开始随机延迟
	}

	public void setWinLoseAction() {

		// Pose follows the saved jump ranking: first place wins, last place loses, others keep
		// their action.
		int ID_Index = Rank.getRank().getJumpIndex_ID(ID);

		if (ID_Index == 0) {
			setAction(ACTION_shengli);
		} else if (ID_Index == Rank.getRank().getJumpSize() - 1) {
			setAction(ACTION_shibai);
		}
	}

	public void updataForMap(float mapMoveX) {
		MapMoveX = mapMoveX;
	}

}
