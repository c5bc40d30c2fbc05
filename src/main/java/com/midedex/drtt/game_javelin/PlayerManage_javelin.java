/*
 * Runs the javelin run-up for every lane. loadFinish builds one Player_javelin per entry of the
 * screen's players array, and the entry equal to 0 becomes the touch-controlled player. act then
 * moves all players through the enter, ready, run and stop phases, which are held in the static
 * State_state and reset by rest. During the run, random left or right foot prompts turn taps into
 * speed for the focused player, and OpenJumpHurdle swaps the feet for the throw key. load must run
 * before loadFinish, and loadFinish needs the screen's players array already filled.
 */
package com.midedex.drtt.game_javelin;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.playerSmoke;
import com.midedex.drtt.app.sporterName;
import com.midedex.drtt.app.starLight;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.planegame.music.MyMusic;

import java.util.Vector;

public class PlayerManage_javelin extends Group implements Disposable,LoadState{
	
	/**
	 * Set by the constructor, so the most recently built instance is the one held here.
	 */
	public static PlayerManage_javelin playerManage;
	
	/**
	 * Lane index of the touch-controlled player in array_Player. loadFinish sets it to the last
	 * lane whose id is 0, and it keeps its old value if no lane has 0.
	 */
	int INDEX = 0;
	
	public Vector<Player_javelin> array_Player;
	
	private Foot foot_L;//跑步 左脚
	private Foot foot_R;//跑步 右脚
	private ImageButton foot_throw;//按住瞄准 松开投掷
	
	private boolean isMakeFoot = true;//是否生成跑垫
	/**
	 * Seconds left in the ready phase. act sets it to 2 once everyone has entered and counts it
	 * down by delta.
	 */
	private float ReadyTime = 1;
	
	private boolean isOpen = false;//投掷键是否打开了
	private boolean isPowerOK = false;//投掷键按住
	
	private starLight sLight;
	
	private sporterName sName;
	
	//状态常量
	public static int State_state = 0;//状态
	
	public static final int State_Enter = 0;
	public static final int State_Ready = 1;
	public static final int State_Run = 2;
	public static final int State_Stop = 3;
		
	private void OpenLeftFoot(){
		foot_L.isfootVisible = true;
	}
	
	private void OpenRightFoot(){
		foot_R.isfootVisible = true;
	}
	
	private void addButtom(){
		
		foot_L = new Foot(PublicRes.tx_footL, -1);
		foot_R = new Foot(PublicRes.tx_footR, 1);
		foot_throw = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
		// The throw key mirrors the left foot on the right, where the tutorial shows it.
		foot_throw.setPosition(722 - foot_throw.getWidth(), 100);
		listener_throw();
		
		addActor(foot_L);
		addActor(foot_R);
		addActor(foot_throw);
		
		foot_throw.setVisible(false);
	}
	
	/**
	 * A run-up foot: the left at 78, the right with its right edge at 722. Both take touches while
	 * the player runs; only the shown one adds speed, the other halves it.
	 */
	private class Foot extends Actor {
		private final TextureRegion tx_foot;
		private final int LeftOrRight;
		boolean isfootVisible = false;
		
		Foot(TextureRegion tx, int leftOrRight) {
			tx_foot = tx;
			LeftOrRight = leftOrRight;
			// Both feet sit at y 100. The left foot's x is fixed at 78, and the right foot's x is
			// taken from the region width so its right edge lands on 722.
			setBounds(LeftOrRight == -1 ? 78 : 722 - tx.getRegionWidth(), 100, tx.getRegionWidth(), tx.getRegionHeight());
			addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Outside the run phase, or once the focused player is no longer in STATE_RUN,
					// a tap only gets the default click handling.
					if (State_state != State_Run
							|| getPlayerFoucs().STATE_Type != Player_javelin.STATE_RUN){
						return super.touchDown(event, x, y, pointer, button);
					}
					// KeyLeftOrRight is the side that updataPlayerRun last prompted. A tap on that
					// side counts only while its prompt is still shown. A tap on the other side
					// always counts as wrong, whether or not anything is drawn there.
					if (LeftOrRight == KeyLeftOrRight) {
						// Only the first touch of a shown prompt counts.
						if (isfootVisible) {
							isfootVisible = false;
							Game_javelin_screen.eff.addFlyTexture(1, getX() + getWidth() / 2, getY() + 150);
							PublicRes.particle.add(getX() + getWidth() / 2, getY() + getWidth() / 2, 0);
							MyMusic.getMusic().playSound(4);
							TouchFoot();
						}
					}else {
						Game_javelin_screen.eff.addFlyTexture(0, getX() + getWidth() / 2, getY() + 150);
						MyMusic.getMusic().playSound(3);
						TouchWrongFoot();
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
		
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			if (isfootVisible) {
				batch.draw(tx_foot, getX(), getY());
			}
		}
	}
	
	/**
	 * The throw key: while it is held, act sweeps the focused player's aim angle; letting go
	 * throws.
	 */
	private void listener_throw(){
		foot_throw.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// While the key is hidden, a press is passed on without arming the throw.
				if (!foot_throw.isVisible()){
					return super.touchDown(event, x, y, pointer, button);
				}
				isPowerOK = true;
				// Tutorial step 0 advances when OpenJumpHurdle shows the key, and step 1 advances
				// here on the first press.
				if (JiaoXue_data.isJiaoXue_BiaoQiang && JiaoXue_data.JiaoXue_BiaoQiang_Index == 1) {
					Game_javelin_screen.game100race.sp.setCurrentIndex(getStage(), 1);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release throws only if a press on the visible key set isPowerOK.
				// CloseJumpHurdle clears the flag, so a release that comes after the key closed
				// does nothing.
				if (foot_throw.isVisible() && isPowerOK) {
					setThrow();
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * Throws with the focused player, then plays the feedback at the key's centre and closes the
	 * key so it cannot throw twice.
	 */
	private void setThrow(){
		getPlayerFoucs().setThrow();
		MyMusic.getMusic().playSound(8);
		Game_javelin_screen.eff.addFlyTexture(1, foot_throw.getX() + foot_throw.getWidth() / 2, foot_throw.getY() + 150);
		PublicRes.particle.add(foot_throw.getX() + foot_throw.getWidth() / 2, foot_throw.getY() + foot_throw.getWidth() / 2, 0);
		CloseJumpHurdle();
	}
	
	/**
	 * Hides the throw key and clears both flags, so the next OpenJumpHurdle can show it again.
	 */
	public void CloseJumpHurdle()
	{
		isPowerOK = false;
		foot_throw.setVisible(false);
		isOpen = false;
	}
	
	private void CloseLeftFoot(){
		foot_L.isfootVisible = false;
	}
	
	private void CloseRightFoot(){
		foot_R.isfootVisible = false;
	}
	
	public void OpenJumpHurdle()//投掷请求
	{
		// Past 20 m the run-up taps end, so the feet go and the throw key comes.
		CloseLeftFoot();
		CloseRightFoot();
		// isOpen turns repeated calls into no-ops while the key is up, so a press already held is
		// not disarmed.
		if (!isOpen) {
			isOpen = true;
			isPowerOK = false;
			foot_throw.setVisible(true);
			if (JiaoXue_data.isJiaoXue_BiaoQiang && JiaoXue_data.JiaoXue_BiaoQiang_Index == 0) {
				Game_javelin_screen.game100race.sp.setCurrentIndex(getStage(), 0);
			}
		}
	}
	
	
	private void TouchFoot()
	{
		getPlayerFoucs().setRunKey();
		// Asks updataPlayerRun for a fresh prompt on its next call.
		isMakeFoot = true;
	}
	
	private void TouchWrongFoot()
	{
		// A wrong tap hides both prompts and also asks for a fresh one.
		getPlayerFoucs().setRunKey_Wrong();
		CloseLeftFoot();
		CloseRightFoot();
		
		isMakeFoot = true;
	}
	
	private int KeyLeftOrRight;
	private int timeStop = 0;
	
	
	/**
	 * When a new prompt is due, it picks a side. MathUtils.random(100) returns 0 to 100 inclusive,
	 * so 0 to 49 (50 of 101 values) prompts the left foot and 50 to 100 prompts the right.
	 */
	public void updataPlayerRun()
	{
		if(isMakeFoot == true)
		{
			if(MathUtils.random(100) < 50){
				KeyLeftOrRight = -1; 
				CloseRightFoot();
				OpenLeftFoot();
				
			}else{
				KeyLeftOrRight = 1;
				CloseLeftFoot();
				OpenRightFoot();
			}
			isMakeFoot = false;
		}
	}
	
	public void act(float delta)
	{
		// Nothing advances while the game menu is open or outside the match phase. The smoke, the
		// players and the child actors all freeze together.
		if(GameMenu.isOpen){
			return;
		}
		
		if(Game_javelin.State != Game_javelin.State_BiSai){
			return;
		}
		pSmoke.act(delta);
		
		// count_Ready works as a flag. It starts at 1 and any unfinished player resets it to 0.
		// With no players it stays 1, so the phase moves on at once.
		int count_Ready = 0;
		switch(State_state)
		{
		case State_Enter:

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
				State_state = State_Ready;//player 都进场结束
				
				for(int i = 0; i < array_Player.size();i ++)
				{
					array_Player.elementAt(i).setAction(Player_javelin.ACTION_ZhanLi);
				}
				
				ReadyTime = 2;
				sName.joinAction();
			}
			break;
			
		case State_Ready:
			// The first countdown runs 2 s from the enter phase, or 1 s after rest. When it clamps
			// to 0, the names are hidden and the star light is shown. The run starts on a later
			// frame, once sLight reports it is over.
			if(ReadyTime > 0){
				ReadyTime = ReadyTime - delta; 
				
				if(ReadyTime <= 0){
					ReadyTime = 0;
					sName.removeAction();
					
					sLight.setVisible(true);
				}
				
			}else{
				
				if(sLight.isOver()){
					State_state = State_Run;
				}
			}
			break;
			
		case State_Run:
			if(isPowerOK){
				getPlayerFoucs().setAddPower();
			}
			count_Ready = 1;
			for(int i = 0; i < array_Player.size();i ++)
			{
				array_Player.elementAt(i).act(delta);
				if(array_Player.elementAt(i).getIsSlowOver() == false){
					count_Ready = 0;
				}
			}
			
			// timeStop counts frames, not seconds, and only after every player has finished
			// slowing. The win/lose poses start on the 51st such frame (timeStop 50). Because the
			// post-increment compares the old value, the stop and the rank board come on the 202nd
			// frame, when the old value is 201.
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
					
					Game_javelin_screen.game100race.game.OpenDrawRank();
					
					Game_javelin_screen.game100race.gm.setMenuKeyVisible(false);
				}
			}
		break;
		}
		super.act(delta);
	}
	
	/**
	 * elementAt throws if the list is empty or INDEX is out of range, so this needs loadFinish to
	 * have added players.
	 */
	public Player_javelin getPlayerFoucs(){
		return array_Player.elementAt(INDEX);
	}
	
	/**
	 * Shifts every player and the smoke by the map's scroll offset so they stay fixed to the
	 * track.
	 */
	public void upDataForMap(float offMapX, float offMapY){
		for(int i = 0; i < array_Player.size();i ++)
		{
			array_Player.elementAt(i).updataForMap(offMapX, offMapY);
		}
		
		pSmoke.act_upDataMapX(offMapX);
	}
	
	public playerSmoke pSmoke;
	
	
	public PlayerManage_javelin(){
		playerManage = this;
	}
	
	/**
	 * Empties the player list and the children and detaches this group from its parent. Rebuilding
	 * needs load and then loadFinish again.
	 */
	public void dispose()
	{
		array_Player.removeAllElements();
		
		getChildren().clear();
		remove();
	}
	
	/**
	 * Smoke is drawn first, then each lane's shadow and body in lane order, so later lanes overlap
	 * earlier ones. super.draw paints the children (feet, throw key, names, star light) after all
	 * players.
	 */
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		pSmoke.draw(batch, parentAlpha);
		for(int i = 0;i < array_Player.size();i ++)
		{
			array_Player.elementAt(i).drawShadow(batch);
			array_Player.elementAt(i).draw(batch, parentAlpha);
		}
		// The distance labels go over every lane.
		for(int i = 0;i < array_Player.size();i ++)
		{
			array_Player.elementAt(i).drawM(batch);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	
	/**
	 * Creates a new player list and new helpers each time. The list stays empty until loadFinish
	 * fills it.
	 */
	public void load()
	{
		array_Player = new Vector<Player_javelin>();
		
		pSmoke = new playerSmoke();
		pSmoke.load();
		
		sName = new sporterName();
		sName.load();
		
		sLight = new starLight();
		sLight.load();
		
	}
	
	
	public void loadFinish(){
		
		//加入玩家
		array_Player.removeAllElements();
		
		// players
		Player_javelin p_tmp;
		// Lane i gets the id at players[i], and id 0 is built as the touch-controlled player.
		for(int i = 0 ;i < Game_javelin_screen.game100race.players.length;i ++)
		{
			System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB")+Game_javelin_screen.game100race.players[i]);
			
			
			if(Game_javelin_screen.game100race.players[i] == 0){
				p_tmp = new Player_javelin(0,i);
				INDEX = i;
				p_tmp.setIsPlayer(true);
				
			}else{
				p_tmp = new Player_javelin(Game_javelin_screen.game100race.players[i],i);
			}
			
			array_Player.addElement(p_tmp);
		}
		
		pSmoke.loadFinish();
		
		sName.loadFinish();
		sName.setSporter(Game_javelin_screen.game100race.players);
		
		sLight.loadFinish();
		
		// Builds new foot and throw actors on each call and adds them as children, along with the
		// names and the light.
		addButtom();
		addActor(sName);
		addActor(sLight);
		
		rest();
	}
	
	/**
	 * Starts the next round from the enter phase with the 1 s ready wait and a zero frame count.
	 * The foot and throw-key flags are left as they are.
	 */
	public void rest()
	{
		State_state = State_Enter;
		
		ReadyTime = 1;
		
		timeStop = 0;
	}
	
	
}
