package com.midedex.drtt.game_QianQiu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.starLight;
import com.midedex.drtt.menu.GameMenu;

import java.util.Vector;

public class PlayerManage_qianqiu extends Group implements Disposable,LoadState{
	public static PlayerManage_qianqiu playerManage;
	
	public Vector<Player_qianqiu> array_Player;

	private Foot_qianqiu_power foot_hurdle;
	public TextureAtlas tatlas;
	private int countMax = 0;
	private float countRunTime =1f;
	private starLight sLight;
	
	int INDEX = 0;
	//--
	public final static int State_Enter = 0;
	public final static int State_Ready = 1;
	public final static int State_Run= 2;
	public final static int State_Stop = 3;
	
	private float ReadyTime = 1f;
	public static int State_state ;
	private int timeStop = 0;
	
	public PlayerManage_qianqiu(){
		playerManage = this;
	}
	
	private void updataFoot(){
		switch(State_state){
		case State_Run:
			getPlayerFoucs();
				break;
		}
	}
	public void CloseJumpHurdle(){
		foot_hurdle.Close();
		foot_hurdle.Over();
	}
	public void OpenJumpHurdle(){
		foot_hurdle.Open();
	}
	@Override
	public void act(float delta) {
		if(GameMenu.isOpen)
			return;
		if(Game_qianqiu.State != Game_qianqiu.State_BiSai){
			return;
		}
		switch(State_state){
		case State_Enter:
				countRunTime-=delta;
				if(countRunTime<0){
					State_state = State_Ready;
					sLight.setVisible(true);
				}
			break;
		case State_Ready:
			if(sLight.isOver()){
				State_state = State_Run;
			}	
			break;
		case State_Run:
			boolean isOver = true;
			for(int index = 0;  index<array_Player.size(); index++){
				array_Player.get(index).act(delta);
				if(!array_Player.get(index).getIsOver()){
					isOver = false;
				}
			}
			if(isOver){
				//所有玩家都已结束
				if(timeStop++>400){
					State_state = State_Stop;
					Game_qianqiu_screen.game100race.game.OpenDrawRank();
					Game_qianqiu_screen.game100race.gm.setMenuKeyVisible(false);
				}
				
			}
			break;
		}
		updataFoot();
		super.act(delta);
	}
	
	@Override
	public void dispose() {
		foot_hurdle.clear();
		array_Player.removeAllElements();
		this.getChildren().clear();
		this.remove();
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for(int index = 0;  index<array_Player.size(); index++){
			if(array_Player.get(index).ID==0){
				array_Player.elementAt(index).drawShadow(batch);
				array_Player.get(index).draw(batch, parentAlpha);
			}
		}
		super.draw(batch, parentAlpha);
	}
	public Player_qianqiu getPlayerFoucs(){
		return array_Player.get(INDEX);
	}
	@Override
	public void load() {
		if(foot_hurdle ==null){
			foot_hurdle = new Foot_qianqiu_power();
		}
		foot_hurdle.load();
		array_Player = new Vector<Player_qianqiu>();
		sLight  = new starLight();
		sLight.load();

	}
	@Override
	public void loadFinish() {
		array_Player.removeAllElements();
		for(int index = 0 ; index <Game_qianqiu_screen.game100race.players.length;index++){
			System.out.println(StringDecoder.decode("")+Game_qianqiu_screen.game100race.players[index]);
			//是否为主角
			Player_qianqiu player ; 
			if(Game_qianqiu_screen.game100race.players[index]==0){
				player = new Player_qianqiu(0,index);
				INDEX = index;
				player.setIsPlayer(true);
			}else{
				player = new Player_qianqiu(Game_qianqiu_screen.game100race.players[index],index);
			}
			array_Player.addElement(player);
		}
		
		sLight.loadFinish();
		foot_hurdle.loadFinish();
		addActor(foot_hurdle);
		addActor(sLight);
		rest();
	}

	public void rest() {
		State_state = State_Enter;
		timeStop = 0;
		countMax = 0;
		countRunTime = 1f;
		foot_hurdle.rest();
		for(int index = 0;  index<array_Player.size(); index++){
			array_Player.get(index).rest();
		}
	}
}
