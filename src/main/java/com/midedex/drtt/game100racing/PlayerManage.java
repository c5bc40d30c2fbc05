/*
 * Runs the 100-metre race's players through phases held in the static State_state: enter, ready,
 * second ready, run and stop. Each frame, act advances every Player for the current phase and
 * moves on only when all of them report that they are done. ReadyTime adds a two-second hold after
 * each ready phase, and timeStop counts frames once all players have slowed. During the run,
 * updataFoot picks a random side for the focused player and opens that Foot. TouchFoot and
 * TouchWrongFoot pass touches back and re-arm that pick through isMakeFoot. load must come before
 * loadFinish, which builds the players and calls rest.
 */
package com.midedex.drtt.game100racing;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.CaiPan;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.playerSmoke;
import com.midedex.drtt.app.sporterName;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.tools.Def;

import java.util.Vector;

//玩家管理
public class PlayerManage extends Group implements Disposable,LoadState  {
	public static final int State_Enter = 0;
	public static final int State_Ready = 1;
	public static final int State_Ready_2 = 2;
	public static final int State_Run = 3;
	public static final int State_Stop = 4;
	/**
	 * Static, so the phase is shared by every instance and is only set back to State_Enter by
	 * rest.
	 */
	public static int State_state = State_Enter;
	/**
	 * Set by the constructor, so it points at the most recently built manager.
	 */
	public static PlayerManage playerManage;
	public Vector<Player> array_Player;
	/**
	 * Position of the focused player in array_Player. loadFinish sets it to the slot whose id is
	 * 0, and it stays 0 if there is none.
	 */
	int INDEX = 0;
	/**
	 * Side being prompted, -1 for left and 1 for right, chosen by updataFoot.
	 */
	public int KeyLeftOrRight;
	/**
	 * While true, the next run frame with the focused player in STATE_RUN picks a new side.
	 * Picking clears it and a touch sets it again, so only one prompt is open at a time.
	 */
	public boolean isMakeFoot = true;
	public TextureAtlas tatlas;
	private Foot_start foot_start;
	private Foot foot_L, foot_R;
	private Foot_Spring foot_spring;
	private sporterName sName;
	public playerSmoke pSmoke;
	/**
	 * Ping-pong frame order for the sprint overlay. For example, time_count 5 gives 5/2=2, and
	 * 2%4=2, which picks frame 2. Each entry shows for two counts.
	 */
	private int[]sdx_Index = new int[]{0,1,2,1};
	public PlayerManage() {
		playerManage=this;
	}

	private void OpenLeftFoot() {
		foot_L.OpenFoot(-1);
	}

	private void OpenRightFoot() {
		foot_R.OpenFoot(1);
	}

	private void CloseLeftFoot() {
		
	}

	private void CloseRightFoot() {
			
	}

	/**
	 * Only the run phase does anything, and only when the focused player is in STATE_RUN.
	 */
	private void updataFoot() {
		switch (State_state) {
		case State_Enter:
			break;
		case State_Ready:
			break;
		case State_Ready_2:
			break;
		case State_Run:
			switch (getPlayerFoucs().STATE_Type) {
			case Player.STATE_RUN:
				if (isMakeFoot) {
					// random(100) includes both 0 and 100, so 50 of the 101 values open the left
					// foot.
					int index = MathUtils.random(100);
					if (JiaoXue_data.isJiaoXue_100) {
						// Tutorial steps fix the side: step 2 forces 100, which opens the right
						// foot, and step 4 forces 1, which opens the left foot.
						if(JiaoXue_data.JiaoXue_100_Index==2){
							index=100;
						}else if(JiaoXue_data.JiaoXue_100_Index==4){
							index=1;
						}
					}
					if (index < 50) {
						KeyLeftOrRight = -1;
						CloseLeftFoot();
						OpenLeftFoot();
					} else {
						KeyLeftOrRight = 1;
						CloseRightFoot();
						OpenRightFoot();
					}
					isMakeFoot = false;
				}
				break;
			}
			break;
		case State_Stop:
			break;
		}
	}

	/**
	 * Needs loadFinish to have filled array_Player, because before load the list is null.
	 */
	public Player getPlayerFoucs() {
		return array_Player.elementAt(INDEX);
	}

	private void addButtom() {
		foot_L = new Foot(-1);
		foot_R = new Foot(1);
		addActor(foot_L);
		addActor(foot_R);
	}

	@Override
	public void act(float delta) {
		// The whole state machine, the smoke and the children pause while the menu is open or
		// outside the match state.
		if (GameMenu.isOpen)
			return;
		if (Game.State != Game.State_BiSai)
			return;
		pSmoke.act(delta);
		switch (State_state) {
		case State_Enter:
			// Every player is still advanced each frame. The phase only moves on when none is left
			// unfinished.
			boolean isReset = true;
			for (int i = 0; i < array_Player.size(); i++) {
				array_Player.elementAt(i).act_Enter();
				if (!array_Player.elementAt(i).getIsEnterOver()) {
					isReset = false;
				}
			}
			if (isReset) {
				System.out.println(StringDecoder.decode("geHDjtP5m9yZ0NrEge7CBxYKTkE="));
				Game100Racing_screen.game100race.game.map.cp.setState(CaiPan.STATE_JuSHou);
				State_state = State_Ready;
				for (int i = 0; i < array_Player.size(); i++) {
					array_Player.elementAt(i).setAction(Player.ACTION_gejiugewei);
				}
				// The two-second hold for the ready phase starts counting only after all players
				// finish act_ready1.
				ReadyTime=2;
				sName.joinAction();
			}
			break;
		case State_Ready:
			boolean isReady1_ = true;
			for (int i = 0; i < array_Player.size(); i++) {
				array_Player.elementAt(i).act_ready1();
				if (!array_Player.elementAt(i).getIsReady1Over()) {
					isReady1_ = false;
				}
			}
			if (isReady1_) {
				// Counts down in seconds. From 2 at 60 fps it needs about 120 frames to fall below
				// 0.
				ReadyTime -= delta;
				if (ReadyTime < 0) {
					State_state = State_Ready_2;
					for (int i = 0; i < array_Player.size(); i++) {
						array_Player.elementAt(i).setAction(Player.ACTION_yubei2);
					}
					ReadyTime=2;
					sName.removeAction();
				}
			}
			break;
		case State_Ready_2:
			boolean isReady2_ = true;
			for (int i = 0; i < array_Player.size(); i++) {
				array_Player.get(i).act_ready2();
				if (!array_Player.get(i).getIsReady2Over()) {
					isReady2_ = false;
				}
			}
			if (isReady2_) {
				ReadyTime -= delta;
				if (ReadyTime < 0) {
					State_state = State_Run;
					ReadyTime = 1;
					Game100Racing_screen.game100race.game.map.cp.setState(CaiPan.STATE_KaiQiang);
					if (JiaoXue_data.isJiaoXue_100) {
						if (JiaoXue_data.JiaoXue_100_Index == 0) {
							// Tutorial step 0 moves its page once the gun fires.
							Game100Racing_screen.game100race.sp.setCurrentIndex(getStage(), 0);
						}
					}
				}
			}
			break;
		case State_Run:
			boolean isState_Stop = true;
			for (int i = 0; i < array_Player.size(); i++) {
				array_Player.elementAt(i).act(delta);
				// The run ends only when every player reports getIsSlowOver.
				if (!array_Player.elementAt(i).getIsSlowOver()) {
					isState_Stop = false;
				}
			}
			if (isState_Stop) {
				// Counts frames, not seconds, with a post-increment. It starts at 0 and first
				// exceeds 200 on the 202nd such frame, and then the ranking opens.
				if (timeStop++ > 200) {
					State_state = State_Stop;
					Game100Racing_screen.game100race.game.OpenDrawRank();
					Game100Racing_screen.game100race.gm.setMenuKeyVisible(false);
				}
			}
			break;
		case State_Stop:
			break;
		}
		// Runs after the phase switch and before the children act, so a freshly opened foot acts
		// in the same frame.
		updataFoot();
		super.act(delta);
		
	}
	private float ReadyTime=1;
	private int timeStop=0;
	@Override
	public void dispose() {
		array_Player.removeAllElements();
		getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Smoke goes under the players and each shadow under its player. The sprint overlay and
		// progress bar come next, and the child actors such as the feet are drawn last, on top.
		pSmoke.draw(batch, parentAlpha);
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);
		}
		drawSDX_XG(batch);
		drawJinDu(batch,400,420);
		super.draw(batch, parentAlpha);
	}
	private void drawJinDu(SpriteBatch batch,float x,float y){
		// Meters are clamped to 0..100 and mapped onto a 210-pixel bar. For example, 50 m gives
		// 50*210/100 = 105 px.
		float index=getPlayerFoucs().getRun_Meters();
		if(index<0)
			index=0;
		if(index>100)
			index=100;
		float length=index*210/100;
		batch.draw(PublicRes.tx_jinDuK, x-PublicRes.tx_jinDuK.getRegionWidth()/2, y);
		// The marker is centred on the bar's left edge plus 13 px plus the run length.
		batch.draw(PublicRes.tx_jinDu, x-PublicRes.tx_jinDuK.getRegionWidth()/2-PublicRes.tx_jinDu.getRegionWidth()/2+13+length, y+14);
	}
	private void drawSDX_XG(SpriteBatch batch){
		if(getPlayerFoucs().STATE_Type==Player.STATE_SPRINT){
			// One 400x240 frame is drawn four times with scales of -1 around different origins. It
			// is mirrored into the four quadrants of x 0..800 and y 0..480.
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, -1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, 1, 0);
			batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, -1, 0);
			
		}
	}
	@Override
	public void load() {
		foot_start = new Foot_start();//读秒
		foot_start.load();
		foot_spring = new Foot_Spring();//弹跳板
		foot_spring.load();
		// Created empty here and filled in loadFinish.
		array_Player = new Vector<Player>();
		pSmoke = new playerSmoke();
		pSmoke.load();
		sName = new sporterName();
		sName.load();
	}

	// 弹跳板按钮
	public void TouchFoot_Spring() {
		getPlayerFoucs().playerSpring();
	}

	// 开始节奏按快慢
	public void TouchFoot_Start_FastSpeed(boolean fastSpeed) {
		getPlayerFoucs().setPlayerStart_isFastSpeed(fastSpeed);
	}

	/**
	 * A correct touch is passed to the focused player and arms the next prompt.
	 */
	public void TouchFoot() {
		getPlayerFoucs().setRunKey();
		isMakeFoot = true;
	}

	/**
	 * -1 marks the left foot as wrong and any other value marks the right one.
	 */
	public void TouchWrongFoot(int type) {
		switch (type) {
		case -1:
			foot_L.setTouch_False();
			break;
		default:
			foot_R.setTouch_False();
			break;
		}
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot = true;

	}

	@Override
	public void loadFinish() {
		// Cleared first so that a repeated loadFinish does not duplicate players.
		array_Player.removeAllElements();
		for (int i = 0; i < Game100Racing_screen.game100race.players.length; i++) {			
			System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB")+Game100Racing_screen.game100race.players[i]);
			Player player = null;
			// Id 0 is the user's runner. If several slots hold 0, the last one becomes the focus.
			if (Game100Racing_screen.game100race.players[i] == 0) {
				player = new Player(0, i);
				INDEX = i;
				player.setIsPlayer(true);
			} else {
				player = new Player(Game100Racing_screen.game100race.players[i],i);
			}
			array_Player.addElement(player);
		}
		foot_start.loadFinish();
		foot_spring.loadFinish();
		pSmoke.loadFinish();
		sName.loadFinish();
		sName.setSporter(Game100Racing_screen.game100race.players);
		// Group children draw in the order they are added, so the feet lie under the start, spring
		// and name actors.
		addButtom();
		addActor(foot_start);
		addActor(foot_spring);
		addActor(sName);
		rest();
	}

	/**
	 * Resets only the phase and the timers. The players and isMakeFoot are left as they are.
	 */
	public void rest() {
		State_state = State_Enter;
		ReadyTime = 1;
		timeStop = 0;
	}

	/**
	 * Passes the map scroll to every player and to the smoke.
	 */
	public void upDataForMap(float mapX) {
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.elementAt(i).updataForMap(mapX);
		}
		pSmoke.act_upDataMapX(mapX);
	}



}
