/*
 * Runs the runners of a 200 m hurdle race as one scene2d group, stepping them through a per-frame
 * state machine (enter, two ready phases, run, stop) and drawing them with hurdles, smoke, a
 * charge effect and a progress bar. load builds the sub-managers, and loadFinish then creates one
 * Player_200jump per entry of the race's player list and adds the foot, start, spring, hurdle and
 * name actors as children. act advances State_state only while the game is in its BiSai state and
 * the menu is closed. The touch handlers route input to the focused player at INDEX, and
 * updataPlayerRun uses isMakeFoot to open the next foot button.
 */
package com.midedex.drtt.game200racing_jump;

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
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.tools.Def;

import java.util.Vector;

/**
 * 动画管理
 */
public class PlayerManage_200jump  extends Group  implements Disposable,LoadState
{
	/**
	 * State_state moves through these values in order from act; rest puts it back to State_Enter.
	 */
	public static final int State_Enter=0;         //入场
	public static final int State_Ready=1;         //准备 画面抖动
	public static final int State_Ready_2=2;      //准备 画面聚焦显示
	public static final int State_Run=3;           //奔跑
	public static final int State_Stop=4;         //停止
	
	
	/**
	 * Set by the constructor to the most recent instance, so other classes reach the live manager
	 * statically.
	 */
	public static PlayerManage_200jump playerManage;
	
	public static int State_state;
	
	/**
	 * Written by updataPlayerRun to match whichever foot button it opened.
	 */
	public int KeyLeftOrRight;                             //  左右  -1 左   1 右
	
	private Foot_start_200jump foot_start;
	
	private Foot_Spring_200jump foot_spring;
	
	private Foot_hurdleJump_200jump foot_hurdle;
	
	private Foot_200jump foot_L,foot_R;
	
	public Vector<Player_200jump> array_Player;
	
	public TextureAtlas tatlas;
	
	/**
	 * Index into array_Player of the human runner, set in loadFinish where the player id is 0;
	 * stays 0 if no id is 0.
	 */
	int INDEX=0;
	
	/**
	 * While true, the next updataPlayerRun opens a fresh foot button; the touch handlers set it
	 * back to true after each press.
	 */
	public boolean isMakeFoot=true;
	
	public playerSmoke pSmoke;
	
	private sporterName sName;  
	
	private HurdleManage_200jump hurdle;
	/**
	 * Frame order for the charge effect, ping-ponging 0,1,2,1.
	 */
	private int[] sdx_Index=new int[]{0,1,2,1};
	
	public PlayerManage_200jump() 
	{
		playerManage=this;
	}
	
	private void OpenLeftFoot()
	{
		foot_L.OpenFoot(-1);
	}
	
	private void OpenRightFoot()
	{
		foot_R.OpenFoot(1);
	}
	
	public void CloseLeftFoot()
	{
		foot_L.CloseFoot();
	}
	
	public void CloseRightFoot()
	{
		foot_R.CloseFoot();
	}
	
	public void OpenJumpHurdle()
	{ 
		foot_hurdle.Open();
	}
	
	public void CloseJumpHurdle()
	{
		foot_hurdle.Close();
		foot_hurdle.Over();
	}
	
	private void addButtom()
	{
		foot_L=new Foot_200jump(-1);
		foot_R=new Foot_200jump(1);
		addActor(foot_L);addActor(foot_R);
	}
	
	/**
	 * An index of -1 marks the left button wrong and any other value marks the right one; the
	 * focused player is then told about the wrong key and a new foot is requested.
	 */
	public void TouchWrongFoot(int index)
	{
		if(index==-1)
		{
			foot_L.setTouch_False();
		}
		else
		{
			foot_R.setTouch_False();
		}
		getPlayerFoucs().setRunKey_Wrong();
		isMakeFoot=true;
	}
	
	public void TouchFoot()
	{
		getPlayerFoucs().setRunKey();
		isMakeFoot=true;
	}
	
	public void TouchFoot_Start_FastSpeed(boolean isFastSpeed)
	{
		getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);
	}
	
	public void TouchFoot_Spring()
	{
		getPlayerFoucs().playerSpring();
	}
	
	@Override
	public void act(float delta)
	{
		// Returning here freezes everything, including the children's super.act.
		if(GameMenu.isOpen)
			return;
		if(Game_200jump.State!=Game_200jump.State_BiSai)
			return;
		pSmoke.act(delta);
		boolean isAllOver=true;
		switch (State_state) 
		{
			case State_Enter:
				// Each phase waits until every player reports its part done before moving on.
				isAllOver=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act_Enter();
					if(!array_Player.elementAt(i).getIsEnterOver()){
						isAllOver=false;
					}
				}
				if(isAllOver){
					System.out.println(StringDecoder.decode("geHDjtP5m9yZ0NrEge7CBxYKTkE="));
					Game200Racing_jump_screen.game100race.game.map.cp.setState(CaiPan.STATE_JuSHou);
					State_state=State_Ready;
					for (int i = 0; i < array_Player.size(); i++)
					{
						array_Player.elementAt(i).setAction(Player_200jump.ACTION_gejiugewei);
					}
					// Two-second pause, counted down in State_Ready only after all players finish
					// act_ready1.
					ReadyTime=2;
					sName.joinAction();//显示运动员信息
				}
				break;
			case State_Ready:
				isAllOver=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act_ready1();
					if(!array_Player.elementAt(i).getIsReady1Over()){
						isAllOver=false;
					}
				}
				if(isAllOver){
					ReadyTime-=delta;
					if(ReadyTime<0){
						State_state=State_Ready_2;
						for (int i = 0; i < array_Player.size(); i++)
						{
							array_Player.elementAt(i).setAction(Player_200jump.ACTION_yubei2);
						}
						// Same two-second pause before the start, counted down in State_Ready_2.
						ReadyTime=2f;
						sName.removeAction();//隐藏名称
					}
				}
				break;
			case State_Ready_2:
				isAllOver=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act_ready2();
					if(!array_Player.elementAt(i).getIsReady2Over()){
						isAllOver=false;
					}
				}
				if(isAllOver){
					ReadyTime-=delta;
					if(ReadyTime<0){
						State_state=State_Run;
						ReadyTime=1f;
						Game200Racing_jump_screen.game100race.game.map.cp.setState(CaiPan.STATE_KaiQiang);//开始比赛
					}
				}
				break;
			case State_Run:
				isAllOver=true;
				for(int i=0;i<array_Player.size();i++){
					array_Player.elementAt(i).act(delta);
					if(!array_Player.elementAt(i).getIsSlowOver()){
						isAllOver=false;
					}
				}
				if(isAllOver)
				{
					// Counts frames, not seconds, and compares the old value: old values 0..200
					// fail, so the switch to State_Stop happens on the 202nd frame after every
					// runner has slowed.
					if(timeStop++>200)
					{
						State_state=State_Stop;
						Game200Racing_jump_screen.game100race.game.OpenDrawRank();//显示排行榜
						Game200Racing_jump_screen.game100race.gm.setMenuKeyVisible(false);
					}
				}
				break;
		}
		updataFoot();
		// The hurdles are moved by the negated map scroll offset.
		hurdle.act(-Map_200jump.getMapOffX());
		super.act(delta);
	}
	
	public Player_200jump getPlayerFoucs(){
		return array_Player.elementAt(INDEX);
	}
	
	
	/**
	 * Clamps the focused runner's distance to 0..200 m and maps it onto 210 px, e.g. 100 m gives
	 * pr = 105, placing the marker 105 px along from the bar's left edge plus 13.
	 */
	private void drawJinDu(SpriteBatch batch,float x,float y)
	{
		float mc=getPlayerFoucs().getRun_Meters();
		if (mc<0)
		{mc=0;}
		else if (mc>200)
		{mc=200;}
		
		float pr=mc*210/200;
		
		batch.draw(PublicRes.tx_jinDuK, x-PublicRes.tx_jinDuK.getRegionWidth()/2, y);
		batch.draw(PublicRes.tx_jinDu, x-PublicRes.tx_jinDuK.getRegionWidth()/2-PublicRes.tx_jinDu.getRegionWidth()/2+13+pr, y+14);
	}
	
	/**
	 * Draws only while the focused player sprints: the same 400x240 frame four times, with
	 * negative scales about origin (0,0) or (400,0) mirroring it into the four quadrants of an
	 * 800x480 area; time_count/2 holds each frame for two ticks.
	 */
	private void drawSDX_XG(SpriteBatch batch)
	{
		if(getPlayerFoucs().STATE_Type!=Player_200jump.STATE_SPRINT){
			return;
		}
		
		batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, 1, 0);
		batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, -1, 0);
		
		batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, 1, 0);
		batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count/2%sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, -1, 0);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		  pSmoke.draw(batch, parentAlpha);
		  // Per runner: shadow, then the hurdles as seen for that runner, then the runner, so each
		  // runner is layered over its own hurdles.
		  for(int i=0;i<array_Player.size();i++)
        	{
        		array_Player.elementAt(i).drawShadow(batch);
        		hurdle.draw(batch, array_Player.elementAt(i));
        		array_Player.elementAt(i).draw(batch, parentAlpha);
        	}
		  drawSDX_XG(batch); //集气效果
		  drawJinDu(batch, 400, 420);
		  
		  // Called last so child actors such as the foot buttons and name panel draw above the
		  // runners.
		  super.draw(batch, parentAlpha);
	}
	
	
	
	private float ReadyTime=1; //准备画面停留时间
	
	
	private void updataFoot()
	{
		switch (State_state) {
		case State_Run:
			getPlayerFoucs();
			break;

		default:
			break;
		}
	}
	
	 @Override
    public void dispose()
    {
		array_Player.removeAllElements();
		getChildren().clear();
		this.remove();
    }
	
	/**
	 * Resets only the state, the countdown and the stop counter; INDEX and isMakeFoot are left as
	 * they are.
	 */
	public void rest()
	{
    	State_state=State_Enter;
    	ReadyTime=1;
    	timeStop=0;
	}

	/**
	 * Must run before loadFinish; hurdle and foot_hurdle are reused if they already exist, while
	 * the other helpers and the player list are created anew.
	 */
	@Override
	public void load() 
	{
		foot_start=new Foot_start_200jump();
		foot_start.load();
		
		foot_spring=new Foot_Spring_200jump();
		foot_spring.load();
		
		if(hurdle==null)
		{
			hurdle=new HurdleManage_200jump();
		}
		hurdle.load();
		
		if(foot_hurdle==null)
		{
			foot_hurdle=new Foot_hurdleJump_200jump();
		}
		foot_hurdle.load();
		
		array_Player = new  Vector<Player_200jump>();
		pSmoke=new playerSmoke();
		pSmoke.load();
		sName=new sporterName();
		sName.load();
	}
	
	public void loadFinish()//初始化角色
	{
		// A player id of 0 marks the human runner; any other id builds an opponent with that id.
		array_Player.removeAllElements();
		for(int i=0;i<Game200Racing_jump_screen.game100race.players.length;i++)
		{
			System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB")+Game200Racing_jump_screen.game100race.players[i]);
			Player_200jump player_200jump;
			if (Game200Racing_jump_screen.game100race.players[i] == 0)
			{
				player_200jump = new Player_200jump(0, i);
				INDEX=i; //玩家标记
				player_200jump.setIsPlayer(true);
			} 
			else
			{
				player_200jump=new Player_200jump(Game200Racing_jump_screen.game100race.players[i], i);
			}
			array_Player.addElement(player_200jump);
		}
		foot_start.loadFinish();
		foot_spring.loadFinish();
		foot_hurdle.loadFinish();
		hurdle.loadFinish();
		pSmoke.loadFinish();
		sName.loadFinish();
		sName.setSporter(Game200Racing_jump_screen.game100race.players);
		// Creates new left and right foot actors on each call.
		addButtom();
		addActor(foot_start);
		addActor(foot_spring);
		addActor(foot_hurdle);
		addActor(sName); //最前面显示
		rest( );
	}
	private int timeStop=0;
	
	/**
	 * Passes the map scroll offset on to every runner and to the smoke.
	 */
	public void upDataForMap(float offX)
	{
		for (int i = 0; i < array_Player.size(); i++)
		{
			array_Player.elementAt(i).updataForMap(offX);
		}
		pSmoke.act_upDataMapX(offX);
	}
	
	public void updataPlayerRun()
	{
		if(isMakeFoot)
		{
			// MathUtils.random(100) returns 0..100 inclusive, so the left foot gets 50 of 101
			// outcomes; each button is closed before it is reopened so it starts fresh.
			if(MathUtils.random(100)<50)
			{
				KeyLeftOrRight=-1;
				CloseLeftFoot();
				OpenLeftFoot();
			}
			else
			{
				KeyLeftOrRight=1;
				CloseRightFoot();
				OpenRightFoot();
			}
			isMakeFoot=false;
		}
	}
}
