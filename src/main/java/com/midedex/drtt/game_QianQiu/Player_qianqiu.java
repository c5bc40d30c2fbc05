package com.midedex.drtt.game_QianQiu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.frame.MySprite;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.FUNC;

public class Player_qianqiu extends Actor {

	
	private MySprite sp;
	public final int ID;
	public final int runWay;
	public final static int STATE_wait =1;
	public final static int STATE_Stop = 4;
	public final static int STATE_Power = 5;
	public final static int STATE_Throw = 6;
	public final static int STATE_Fly = 7;
	public int STATE_Type = STATE_wait;
	
	private int action_state = ACTION_ZhanLi;
	
	private float run_metersX;
	
	private float startTime;
	private float X_speed =0;
	private float speedMax ;
	private float speedMin ;
	
	private float Type_Run =0;
	private float jump_h =0;
	
	
	private boolean isPlayer = false;
	
	private float powerSpeed=0;
	private float powerMax=0;

	private float rangle_QQ=0;
	private boolean rangle_QQ_up_Down = false;
	
	private float Speed_QQ=0;
	private boolean Speed_QQ_up_Down = false;
	
	private float Power_time = 0;
	
	private float lianqiu_Offy=0;
	float rangle_x,rangle_y;
	float tempMapxJump=0;
	float BQ_offX=0;
	
	private float player_buff_speed=0;
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_XuanZhuan = 14;
	public static final int ACTION_rengQianQiu = 15;
	float final_flyM  =0;
	public TextureRegion tx_biaoqiang = PublicRes.tx_javelin;
	public TextureRegion tx_biaoqiang_2 = PublicRes.tx_javelin_2;
	public TextureRegion tx_biaoqiang_JT = PublicRes.tx_javelin_angle;
	public TextureRegion tx_scL = PublicRes.tx_score_L;
	public TextureRegion tx_scM = PublicRes.tx_score_M;
	public TextureRegion tx_scR = PublicRes.tx_score_R;
	public Player_qianqiu(int ID,int runWay){
		this.ID = ID;

		if(this.ID == 0){
			isPlayer =true;
		}else{
			isPlayer = false;
		}
		this.runWay  =runWay;
		sp = new MySprite(NpcData.npcExternal[this.ID][0], NpcData.npcExternal[this.ID][1], NpcData.npcExternal[this.ID][2], NpcData.npcExternal[this.ID][3]);
		setAction(ACTION_ZhanLi);
		run_metersX = 0;
		Power_time = 0f;
		if(MathUtils.random(100)<30){
			startTime = 0f;
		}else{
			startTime = MathUtils.random(0f, 1f);
		}
		if(isPlayer){
			speedMax = player_Data.getNPC_FinalData(this.ID, 4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			powerSpeed = player_Data.getNPC_FinalData(this.ID, 1)+player_Data.getInitPower(1)+player_Data.getPlayerWare(1);
			powerMax = player_Data.getNPC_FinalData(this.ID, 3)+player_Data.getInitPower(3)+player_Data.getPlayerWare(3);
		}else{

			speedMax = player_Data.getNPC_FinalData(this.ID, 4)+player_Data.getInitPower(4);
			powerSpeed = player_Data.getNPC_FinalData(this.ID, 1)+player_Data.getInitPower(1);
			powerMax = player_Data.getNPC_FinalData(this.ID, 3)+player_Data.getInitPower(3);
		}
		speedMin = speedMax/3;
	}
	private void drawPlayer(SpriteBatch batch, float parentAlpha,float pX,float pY){
		sp.draw(batch,pX,pY);
	}
	private float getflyM() {
		return Math.round(final_flyM*100)/100f;
	}
	@Override
	public void act(float delta) {
		if(isPlayer){
			setPx(delta);
			nextF();
		}else{
			if(STATE_Type !=STATE_Stop){
				Speed_QQ = MathUtils.random(110, 170);
				rangle_QQ = MathUtils.random(20, 80);
				setThrow();
				STATE_Type = STATE_Stop;
			}
		}
		super.act(delta);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(Map_qianqiu.MapState_state==Map_qianqiu.MapState_0){
			drawPlayer(batch, parentAlpha,400, 60);
		}
		super.draw(batch, parentAlpha);
	}
	public void drawQianQiu_map0(SpriteBatch batch, TextureRegion tx,float offX,float offY){
		switch(action_state){
		case ACTION_XuanZhuan:
			break;
		case ACTION_rengQianQiu:
			int D = 80;
			batch.draw(tx,400-tx.getRegionWidth()/2+34, 60-tx.getRegionHeight()/2+144+lianqiu_Offy,tx.getRegionWidth()/2, tx.getRegionHeight()/2, tx.getRegionWidth(), tx.getRegionHeight(), 1, 1,D);//转圈
			break;
		default:
			break;		
		}

	}
	public void drawShadow(SpriteBatch batch) {
		batch.draw(PublicRes.tx_playerShadow,this.getX()+this.drawX()-(PublicRes.tx_playerShadow.getRegionWidth()/2),this.getY()+60-(PublicRes.tx_playerShadow.getRegionHeight()));
	}
	
	public float drawX(){
		return Map_qianqiu.mapW*run_metersX/200-MapMoveX;
	}
	private float MapMoveX;
	public boolean getIsOver(){
		return STATE_Type ==STATE_Stop;
	}
	public float getJumpH(){
		return jump_h;
	}
	
	public float getPower_Speed(){
		return Speed_QQ;
	}
	public float getPower_angle(){
		return rangle_QQ;
	}
	
	
	public void nextF(){
		if(Def.time_count%3==0){
			sp.nextFrame();
			switch(action_state){
			case ACTION_XuanZhuan://转圈
				break;
			case ACTION_rengQianQiu://扔铅球
				player_buff_speed /=1.2f;
				if(sp.getFrame()==sp.getFrameSize()-1){
					STATE_Type = STATE_Fly;
					setAction(ACTION_ZhanLi);
					if(isPlayer){
						Map_qianqiu.MapState_state = Map_qianqiu.MapState_1;
						STATE_Type = STATE_Stop;
					}
				}
				break;
			default:		
				break;
			}
			
		}
	}


	public void rest() {
		STATE_Type =STATE_wait;
		action_state = ACTION_ZhanLi;
		setAction(action_state);
		run_metersX = 0;
		X_speed =0;

		Type_Run =0;
		jump_h =0;
		startTime = 0f;
		startTime = 1f;
		lianqiu_Offy = 0;
		rangle_QQ = 0;
		Speed_QQ = 0;
	}


	public void setAction(int action_state){
		this.action_state = action_state;
		switch(this.action_state){
		case ACTION_ZhanLi:
			sp.setAction(this.action_state);
			break;
		case ACTION_XuanZhuan:
			sp.setAction(this.action_state);
			break;
		case ACTION_rengQianQiu:
			sp.setAction(this.action_state);
			break;
		}
	}







	public void setAddPower() {
		if(rangle_QQ_up_Down){
			rangle_QQ =(float)(rangle_QQ+(3.6-powerSpeed));
			if(rangle_QQ>60){
				rangle_QQ = 60;
				rangle_QQ_up_Down = false;
			}
		}else{
			rangle_QQ =(float)(rangle_QQ-(3.6-powerSpeed));
			if(rangle_QQ<20){
				rangle_QQ = 20;
				rangle_QQ_up_Down = true;
			}
		}
	}
	public void setAddSpeed(){
		if(Speed_QQ_up_Down){
			Speed_QQ =(float)(Speed_QQ+(3.6-powerSpeed));
			if(Speed_QQ>180){
				Speed_QQ = 180;
				Speed_QQ_up_Down = false;
			}
		}else{
			Speed_QQ =(float)(Speed_QQ-(3.6-powerSpeed));
			if(Speed_QQ<0){
				Speed_QQ = 0;
				Speed_QQ_up_Down = true;
			}
		}
	}
	
	public void setFly() {
		float X = powerMax*10*2;
		
		if(this.rangle_QQ>80){//弧度限制
			this.rangle_QQ = 80;
		}else if(this.rangle_QQ<10){
			this.rangle_QQ = 10;
		}
		
		if(this.Speed_QQ<90){//速度限制
			this.Speed_QQ = 90;
		}
		float V =(float) Math.sqrt((Speed_QQ))/3*X/3.1415927f;
		float vx = 	FUNC.getX_(this.rangle_QQ, V);
		float vy =  FUNC.getY_(this.rangle_QQ, V);
		System.out.println(StringDecoder.decode("")+this.rangle_QQ
							+StringDecoder.decode("")+Speed_QQ+StringDecoder.decode("")+powerMax+StringDecoder.decode("")+V
							+StringDecoder.decode("")+vx+StringDecoder.decode("")+vy);
		float offx,offy;
		int ii = 0;
		offx = 0;
		offy = 0;
		while(!(offy <0f)){
			offy += vy;
			offx+= vx;
			vy +=(-0.015f)*(ii++);	
		}
		final_flyM = offx;
		Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount,ID, getflyM());
		Rank.getRank().setSortJumpRank();
	}
	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer = isPlayer;
		startTime = 1f;
	}
	public void setPx(float delta) {
		
		if(startTime>0f){
			startTime -=delta;
		}else{
			switch(STATE_Type){
			case STATE_wait:
				Power_time = 5.0f;
				STATE_Type = STATE_Power;
				if(isPlayer){
					PlayerManage_qianqiu.playerManage.OpenJumpHurdle();
				}
				setAction(ACTION_XuanZhuan);
				break;
			case STATE_Power:
				if(!JiaoXue_data.isJiaoXue_QianQiu){
					Power_time -=delta;
				}
				if(Power_time<0f){
					if(this.isPlayer){
						setThrow();
						PlayerManage_qianqiu.playerManage.CloseJumpHurdle();
					}else{
						STATE_Type = STATE_Throw;
						setAction(ACTION_rengQianQiu);
						player_buff_speed = speedMin+Type_Run;
					}
				}
				break;
			case STATE_Throw:
				run_metersX+=player_buff_speed;
				lianqiu_Offy+=5;
				break;
			case STATE_Fly://7
				run_metersX+=X_speed;
			}		
		}

	}

	public void setThrow() {
		STATE_Type = STATE_Throw;
		setAction(ACTION_rengQianQiu);
		player_buff_speed = speedMin+Type_Run;
		this.setFly();
	}
	
}
