/*
 * Runs one long-jump heat, holding every Player_longjump, the left and right foot buttons, the
 * jump button, smoke, the name banner and the start light. A static state moves Enter, then Ready,
 * then Run, then Stop. act advances only while the game menu is closed and the game is in its
 * BiSai state; Map_longjump feeds it the scroll offset each frame and reads the focused player.
 * load then loadFinish must run before act or draw, and rest restarts the sequence at Enter.
 */
package com.midedex.drtt.game_longjump;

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

public class PlayerManage_longjump extends Group implements Disposable,LoadState{
	
	/**
	 * Set by the constructor, so it refers to the most recently built manager.
	 */
	public static PlayerManage_longjump playerManage;
	
	private int countMax = 0;
	private float countRunTime = 1;
	
	/**
	 * Position in array_Player of the human player, chosen in loadFinish; it stays 0 if no slot
	 * holds 0.
	 */
	int INDEX = 0;
	
	public Vector<Player_longjump> array_Player;
	
	private Foot_longjump foot_L;
	private Foot_longjump foot_R;
	
	/**
	 * While true, updataPlayerRun opens a fresh random foot button and clears the flag; a correct
	 * or wrong touch sets it again.
	 */
	public boolean isMakeFoot = true;//是否生成跑垫
	private float ReadyTime = 1;
	
	private Foot_hurdleJump_longjump foot_hurdle;
	
	private starLight sLight;
	
	private sporterName sName;
	
	//状态常量
	public static int State_state = 0;//状态
	
	public static final int State_Enter = 0;
	public static final int State_Ready = 1;
	public static final int State_Run = 2;
	public static final int State_Stop = 3;
		
	/**
	 * Side is -1 for left and 1 for right, the same convention as TouchWrongFoot and
	 * KeyLeftOrRight.
	 */
	private void OpenLeftFoot(){
		foot_L.OpenFoot(-1);
	}
	
	private void OpenRightFoot(){
		foot_R.OpenFoot(1);
	}
	
	private void addButtom(){
		
		foot_L = new Foot_longjump(-1);
		foot_R = new Foot_longjump(1);
		
		addActor(foot_L);
		addActor(foot_R);
	}
	
	public void CloseJumpHurdle()
	{
		foot_hurdle.Close();
		foot_hurdle.Over();
	}
	
	public void CloseLeftFoot(){
		foot_L.CloseFoot();
	}
	
	public void CloseRightFoot(){
		foot_R.CloseFoot();
	}
	
	public void OpenJumpHurdle()//跳起跳板请求
	{
		foot_hurdle.Open();
	}
	
	
	public void TouchFoot()
	{
		getPlayerFoucs().setRunKey();
		isMakeFoot = true;
	}
	
	public void TouchFoot_Start_FastSpeed(boolean fastSpeed)
	{
		getPlayerFoucs().setPlayerStart_isFastSpeed(fastSpeed);
	}
	
	/**
	 * Only -1 marks the left button; any other value marks the right.
	 */
	public void TouchWrongFoot(int side)
	{
		if(side == -1){
			foot_L.setTouch_False();
		}else{
			foot_R.setTouch_False();
		}
		getPlayerFoucs().setRunKey_Wrong();
		
		isMakeFoot = true;
	}
	
	private void updataFoot()
	{
		switch (State_state) {
		case State_Run:
			
			getPlayerFoucs();
			
			break;
		}
	}
	
	/**
	 * Side of the last opened foot button, -1 or 1.
	 */
	public int KeyLeftOrRight;
	private int timeStop = 0;
	
	
	public void updataPlayerRun()
	{
		if(isMakeFoot == true)
		{
			// random(100) returns 0..100 inclusive, so left is picked in 50 of 101 outcomes.
			if(MathUtils.random(100) < 50){
				KeyLeftOrRight = -1; 
				// Closing first resets the button before it is reopened.
				CloseLeftFoot();
				OpenLeftFoot();
				
			}else{
				KeyLeftOrRight = 1;
				CloseRightFoot();
				OpenRightFoot();
			}
			isMakeFoot = false;
		}
	}
	
	public void act(float delta)
	{
		// Returning early also skips super.act, so the child actors freeze too.
		if(GameMenu.isOpen){
			return;
		}
		
		if(Game_longjump.State != Game_longjump.State_BiSai){
			return;
		}
		pSmoke.act(delta);
		
		int count_Ready = 0;
		switch(State_state)
		{
		case State_Enter:

			// Starts as ready, and any player still entering clears it; an empty list counts as
			// ready at once.
			count_Ready = 1;
			for(int i = 0; i < array_Player.size();i ++)
			{
				array_Player.elementAt(i).act_Enter();
				if(array_Player.elementAt(i).getIsEnterOver() == false){
					count_Ready = 0;
				}
			}
			
			
			
			if(count_Ready == 1)
			{
				System.out.println(StringDecoder.decode("geHDjtP5m9yZ0NrEge7CBxYKTkE="));
				State_state = State_Ready;//player 都进场结束
				
				for(int i = 0; i < array_Player.size();i ++)
				{
					array_Player.elementAt(i).setAction(Player_longjump.ACTION_ZhanLi);
				}
				
				// The name banner stays up for 2 seconds, counted down in State_Ready.
				ReadyTime = 2;
				sName.joinAction();
			}
			break;
			
		case State_Ready:
			// When the countdown hits 0 the banner is removed and the start light shown; later
			// frames wait for the light to finish before switching to State_Run.
			if(ReadyTime > 0){
				ReadyTime = ReadyTime - delta; 
				
				if(ReadyTime <= 0){
					ReadyTime = 0;
					sName.removeAction();
					
					sLight.setVisible(true);
				}
				
			}else{
				
				
				if(sLight.isOver()){
					
					countRunTime -= delta;
					
					State_state = State_Run;
				}
			}
			break;
			
		case State_Run:
			count_Ready = 1;
			for(int i = 0; i < array_Player.size();i ++)
			{
				array_Player.elementAt(i).act(delta);
				if(array_Player.elementAt(i).getIsSlowOver() == false){
					count_Ready = 0;
				}
			}
			
			// timeStop counts frames, not seconds. On the 51st frame after everyone finishes, the
			// value is 50 and win or lose actions are set. Because of the post-increment, the
			// switch to Stop, the ranking and the hidden menu key come on the 202nd frame, when
			// the old value is 201.
			if(count_Ready == 1)
			{
				if(timeStop == 50){
					for(int j = 0;j < array_Player.size();j ++)
					{
						array_Player.elementAt(j).setWinLoseAction();
					}
				}
				if((timeStop ++) > 200){
					State_state = State_Stop;
					
					Game_longjump_screen.gameLongJump.game.OpenDrawRank();
					
					Game_longjump_screen.gameLongJump.gm.setMenuKeyVisible(false);
				}
			}
		break;
		}
		updataFoot();
		super.act(delta);
	}
	
	/**
	 * elementAt throws if the list is empty or INDEX is out of range.
	 */
	public Player_longjump getPlayerFoucs(){
		return array_Player.elementAt(INDEX);
	}
	
	public void upDataForMap(float offMapX){
		for(int i = 0; i < array_Player.size();i ++)
		{
			array_Player.elementAt(i).updataForMap(offMapX);
		}
		
		pSmoke.act_upDataMapX(offMapX);
	}
	
	public playerSmoke pSmoke;
	
	public TextureAtlas tatlas;
	
	
	public PlayerManage_longjump(){
		playerManage = this;
	}
	
	public void dispose()
	{
		array_Player.removeAllElements();
		
		getChildren().clear();
		remove();
	}
	
	/**
	 * Players are not children, so each is drawn here as sand pit, shadow, then body; the child
	 * actors drawn by super.draw afterwards appear on top.
	 */
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		pSmoke.draw(batch, parentAlpha);
		for(int i = 0;i < array_Player.size();i ++)
		{
			array_Player.elementAt(i).drawShaKeng(batch);
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	
	/**
	 * An existing jump button is kept and reloaded; the player list, smoke, banner and light are
	 * rebuilt on every call.
	 */
	public void load()
	{
		if(foot_hurdle == null){
			foot_hurdle = new Foot_hurdleJump_longjump();
		}
		foot_hurdle.load();	
		
		array_Player = new Vector<Player_longjump>();
		
		pSmoke = new playerSmoke();
		pSmoke.load();
		
		sName = new sporterName();
		sName.load();
		
		sLight = new starLight();
		sLight.load();
		
	}
	
	
	/**
	 * A slot value of 0 makes the human player and records its position in INDEX. Other values are
	 * passed as the player type, and the slot position i goes to every player.
	 */
	public void loadFinish(){
		
		//加入玩家
		array_Player.removeAllElements();
		
		// players
		Player_longjump p_tmp;
		for(int i = 0 ;i < Game_longjump_screen.gameLongJump.players.length;i ++)
		{
			System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB")+Game_longjump_screen.gameLongJump.players[i]);
			
			
			if(Game_longjump_screen.gameLongJump.players[i] == 0){
				p_tmp = new Player_longjump(0,i);
				INDEX = i;
				p_tmp.setIsPlayer(true);
				
			}else{
				p_tmp = new Player_longjump(Game_longjump_screen.gameLongJump.players[i],i);
			}
			
			array_Player.addElement(p_tmp);
		}
		
		foot_hurdle.loadFinish();
		
		pSmoke.loadFinish();
		
		sName.loadFinish();
		sName.setSporter(Game_longjump_screen.gameLongJump.players);
		
		sLight.loadFinish();
		
		// addButtom builds and adds a new pair of foot buttons on every call.
		addButtom();
		addActor(foot_hurdle);
		addActor(sName);
		addActor(sLight);
		
		rest();
	}
	
	/**
	 * Restarts the heat at Enter with a 1-second ready time and a zero stop counter.
	 */
	public void rest()
	{
		State_state = State_Enter;
		
		ReadyTime = 1;
		
		timeStop = 0;
	}
	
	
}
