/*
 * Runs the triple-jump race: it owns the players, the left and right foot buttons, the hurdle
 * button, the smoke, the name banner and the start light, and it steps a static state machine from
 * Enter through Ready and Run to Stop. load creates the helpers and must come before loadFinish,
 * which builds one player per entry of the screen's players array, adds the helper actors and
 * resets the state. The map calls upDataForMap each frame to pass its scroll offset. Touch
 * handlers set the focus player's run key and set isMakeFoot so that updataPlayerRun picks the
 * next foot side.
 */
package com.midedex.drtt.game_triplejump;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.playerSmoke;
import com.midedex.drtt.app.sporterName;
import com.midedex.drtt.app.starLight;
import com.midedex.drtt.menu.GameMenu;

import java.util.Vector;

public class PlayerManage_triplejump extends Group implements
		Disposable, LoadState {
	/**
	 * Shared by all instances; rest returns it to State_Enter.
	 */
	public static int State_state;
	public final static int State_Enter=0;
	public final static int State_Ready=1;
	public final static int State_Run=2;
	public final static int State_Stop=3;

	/**
	 * Holds the most recently constructed instance, set in the constructor.
	 */
	public static PlayerManage_triplejump playerManage;
	public PlayerManage_triplejump() {
		playerManage=this;
	}

	private Foot_hurdleJump_triplejump foot_hurdle;

	private int countMax = 0;
	private float countRunTime = 1;

	private void OpenLeftFoot() {
		foot_L.OpenFoot(-1);
	}

	private void OpenRightFoot() {
		foot_R.OpenFoot(1);
	}

	public void CloseJumpHurdle() {
		foot_hurdle.Close();
		foot_hurdle.Over();
	}

	public void CloseLeftFoot() {
		foot_L.CloseFoot();
	}

	public void CloseRightFoot() {
		foot_R.CloseFoot();
	}

	public void OpenJumpHurdle() {
		foot_hurdle.Open();

	}

	/**
	 * Setting isMakeFoot lets the next updataPlayerRun call choose a new foot.
	 */
	public void TouchFoot() {
		getPlayerFoucs().setRunKey();
		isMakeFoot = true;
	}

	public void TouchFoot_Start_FastSpeed(boolean isStart) {
			getPlayerFoucs().setPlayerStart_isFastSpeed(isStart);
	}
	/**
	 * -1 marks the left foot; any other value marks the right.
	 */
	public void TouchWrongFoot(int side) {
		if (side ==-1 ) {
			foot_L.setTouch_False();
		} else 
			foot_R.setTouch_False();
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot = true;
	}

	private void addButtom() {
		foot_L = new Foot_triplejump(-1);
		foot_R = new Foot_triplejump(1);
		addActor(foot_L);
		addActor(foot_R);
	}

	/**
	 * Nothing advances, child actors included, while the menu is open or the game is not in
	 * State_BiSai.
	 */
	@Override
	public void act(float delta) {
		if (GameMenu.isOpen) {
			return;
		}
		if (Game_triplejump.State!=Game_triplejump.State_BiSai) {
			return;
		}
			pSmoke.act(delta);
			switch (State_state) {
			case State_Enter:
				// The state moves to Ready only when every player reports its entrance finished;
				// until then each player gets act_Enter every frame.
				boolean isOver1=true;
				for (int i = 0; i < array_Player.size(); i++) {
				array_Player.elementAt(i).act_Enter();
				if (!array_Player.elementAt(i).getIsEnterOver()) {
				isOver1=false;
				}
				}
				if (isOver1) {
				System.out.println(StringDecoder.decode("geHDjtP5m9yZ0NrEge7CBxYKTkE="));
				State_state=State_Ready;
				for (int i = 0; i < array_Player.size(); i++) {
					array_Player.elementAt(i).setAction(Player_triplejump.ACTION_ZhanLi);
				}
				// Replaces the ReadyTime of 1 set by rest with a two-second phase for the name
				// banner.
				ReadyTime=2;
				sName.joinAction();
				
				}
				break;
			case State_Ready:
				
				// When the countdown reaches zero, ReadyTime is pinned to 0 so later frames skip
				// this branch and wait for the start light instead.
				if (ReadyTime>0) {
					ReadyTime-=delta;
					if (ReadyTime<=0) {
						ReadyTime=0;
						sName.removeAction();
						sLight.setVisible(true);
					}
					break;
				}
				
				if (!sLight.isOver()) {
					break;
				
				}
				
				countRunTime -= delta;
				State_state=State_Run;
				break;
			case State_Run:
				boolean isOver=true;
				for (int i = 0; i < array_Player.size(); i++) {
				array_Player.elementAt(i).act(delta);
				if (!array_Player.elementAt(i).getIsSlowOver()) {
				isOver=false;
				}
				}
				// After every player has finished, timeStop counts frames, not seconds. The
				// win/lose action fires on the 51st such frame, and the post-increment test first
				// passes on the 202nd, when the ranking opens and the menu key is hidden.
				if (isOver) {
				
				if (timeStop==50) {
					for (int i = 0; i < array_Player.size(); i++) {
					array_Player.elementAt(i).setWinLoseAction();
					}
				
				}
				if (timeStop++>200) {
				State_state=State_Stop;
				Game_triplejump_screen.game100race.game.OpenDrawRank();
				Game_triplejump_screen.game100race.gm.setMenuKeyVisible(false);
				
				}
				}
				break;
			case State_Stop:
				
				break;
			}
			updataFoot();
		
		super.act(delta);
	}
	public void dispose() {
		array_Player.removeAllElements();
		getChildren().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch SB, float delta) {
		// Smoke goes under the players, and each player's drawShaKeng and shadow are drawn before
		// its body. The children (foot buttons, hurdle, banner and light) are drawn last, on top.
		pSmoke.draw(SB, delta);
		for (int i = 0; i < array_Player.size(); i++) {
		
			array_Player.elementAt(i).drawShaKeng(SB);
			array_Player.elementAt(i).drawShadow(SB);
			array_Player.elementAt(i).draw(SB, delta);
		}
		
		super.draw(SB, delta);
	}

	public Vector<Player_triplejump> array_Player;
	//手足
	private Foot_triplejump foot_L;

	private Foot_triplejump foot_R;

	/**
	 * foot_hurdle is built once and reused across loads; the player list and the other helpers are
	 * recreated on every call.
	 */
	public void load() {
		if (foot_hurdle == null) {
			foot_hurdle = new Foot_hurdleJump_triplejump();
		}
		foot_hurdle.load();
		array_Player=new Vector<Player_triplejump>();
		pSmoke=new playerSmoke();
		pSmoke.load();
		sName=new sporterName();
		sName.load();
		sLight=new starLight();
		sLight.load();
	}
	public int KeyLeftOrRight;
	public void loadFinish() {
		array_Player.removeAllElements();
		// A players entry of 0 marks the human player, whose index becomes INDEX for
		// getPlayerFoucs. With several zeros the last one wins; with none, INDEX keeps its earlier
		// value.
		for (int i = 0; i < Game_triplejump_screen.game100race.players.length; i++) {
			System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB")+Game_triplejump_screen.game100race.players[i]);
			Player_triplejump playerTemp;
			if (Game_triplejump_screen.game100race.players[i]==0) {
				playerTemp=new Player_triplejump(0, i);
				INDEX=i;
				playerTemp.setIsPlayer(true);
			}else {
				playerTemp=new Player_triplejump(Game_triplejump_screen.game100race.players[i], i);
			}
			array_Player.addElement(playerTemp);
		}
		foot_hurdle.loadFinish();
		pSmoke.loadFinish();
		sName.loadFinish();
		sName.setSporter(Game_triplejump_screen.game100race.players);
		sLight.loadFinish();
		addButtom();
		addActor(foot_hurdle);
		addActor(sName);
		addActor(sLight);
		rest();
		
	}
	public TextureAtlas tatlas;
	int INDEX=0;
	private int timeStop=0;
	public void rest() {
		State_state=State_Enter;
		ReadyTime=1;
		timeStop=0;
	}
	/**
	 * Vector.elementAt throws if INDEX is outside the list, so this needs loadFinish first.
	 */
	public Player_triplejump getPlayerFoucs() {
		return array_Player.elementAt(INDEX);
	}
	private void updataFoot() {
			switch (State_state) {
			case State_Run:
				getPlayerFoucs();
				break;
			}
		
	}
	
	public boolean isMakeFoot=true;
	private float ReadyTime=1;
	public playerSmoke pSmoke;
	private sporterName sName;
	private starLight sLight;

	/**
	 * Passes the map's scroll offset to each player and to the smoke.
	 */
	public void upDataForMap(float offMapX) {
		for (int i = 0; i < array_Player.size(); i++) {
			array_Player.elementAt(i).updataForMap(offMapX);
		}
		pSmoke.act_upDataMapX(offMapX);
	}
	
	/**
	 * MathUtils.random(100) returns 0..100 inclusive, so the left side is chosen for 50 of 101
	 * values. The chosen foot is closed and then reopened to restart it, and clearing isMakeFoot
	 * means each touch yields one new side.
	 */
	public void updataPlayerRun() {
		if (isMakeFoot) {
			if (MathUtils.random(100)<50) {
				KeyLeftOrRight=-1;
				CloseLeftFoot();
				OpenLeftFoot();
			}else {
				KeyLeftOrRight=1;
				CloseRightFoot();
				OpenRightFoot();
			}
			isMakeFoot=false;
		}
		
	}
	
}
