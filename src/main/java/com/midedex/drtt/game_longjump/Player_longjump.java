/*
 * Simulates one long-jump competitor as a scene2d Actor, with one call of act per frame. setPx
 * advances the distance run, in meters, by speedMin plus Type_Run and moves through the states
 * RUN, JUMP, Slow and Stop. updataRunKey tunes Type_Run for computer runners, or hands control to
 * the shared PlayerManage_longjump manager for the human. Meters become screen x through mapW/50
 * minus MapMoveX, which must be fed each frame through updataForMap. On stopping, the result is
 * written once to Rank.
 */
package com.midedex.drtt.game_longjump;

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

public class Player_longjump extends Actor {
	private final int ID;
	/**
	 * Lane index into Def.StartLine, giving the start position and the map-move offset.
	 */
	public final int runWay;
	private MySprite sp;
	
	private float MapMoveX;
	
	public static final int ACTION_tiao1 = 20;
	public static final int ACTION_tiao2 = 21;
	
	
	/**
	 * Keeps growing during the Slow phase, so the runner slides on after landing until the speed
	 * reaches zero.
	 */
	private float run_metersX;			//跑了多远
	private float Jump_metersX;			//跳了多远
	private float startTime;			//滞后时间
	private float speedMax;				//无力量加成的跑最快
	private float speedMin;				//无力量加成的跑最慢
	
	private final float jumpMaxSpeed;			//跳远项设置的最大跳最快
	private final float jump2MaxSpeed;
	private final float jumpChangeSpeed=0.185f;	       //跳跃时每帧向上速度的减量
	public static final int ACTION_ZhanLi = 0;
	public static final int ACTION_pao = 4;
	public static final int ACTION_manpao = 5;
	public static final int ACTION_kuaipao = 6;
	public static final int ACTION_shengli = 8;
	public static final int ACTION_shibai = 9;
	
	

	
	public static final int STATE_RUN = 1;
	public static final int STATE_Slow = 3;
	public static final int STATE_Stop = 4;
	public static final int STATE_JUMP = 5;
	
	public int STATE_Type=STATE_RUN;
	private int action_state=ACTION_ZhanLi;	
	
	
	private float Type_Run=0;			//主动行为跑，增量
	private float enter_Offx=0;			//入场时候从后面offx的位置进场
	private float jump_h=0;              //跳跃时候的抛物线高度
	private float jump_speed=0;          //跳跃向上速度
	private boolean isPlayer=false;		//玩家
	
	private boolean isSaveRank=false;			//记录过玩家成绩
	
	private int runCount=0;			//跑步总次数
	
	private int NO_is=-1;                            //第几名
	private boolean isJumpTimeTwo=false;             //第二次跳
	private boolean isJumpOK=false;
	private int shaKeng_index=-1;
	public Player_longjump(int ID,int runWay) {
		this.ID=ID;
		
		// ID 0 is treated as the human player.
		if(this.ID==0)isPlayer=true;else isPlayer=false;
		this.runWay=runWay;
		setPosition(Def.StartLine[this.runWay][0]+enter_Offx,Def.StartLine[this.runWay][1]);
		isSaveRank=false;
		
		runCount=0;
		sp=new MySprite(NpcData.npcExternal[this.ID][0], NpcData.npcExternal[this.ID][1], NpcData.npcExternal[this.ID][2], NpcData.npcExternal[this.ID][3]);
		setAction(ACTION_pao);
		run_metersX=0;
		Jump_metersX=0;
		
		// About a 30% chance of starting at once, otherwise a delay of 0 to 2 seconds that setPx
		// counts down by delta before any movement.
		if(MathUtils.random(100)<30){startTime=0;}else{
			startTime=MathUtils.random(0f, 2f);		//启动时慢的时候，0固定起步
		}
		
		isJumpTimeTwo=false;
		isJumpOK=false;
		shaKeng_index=-1;
		// Only the human adds equipment bonuses. Both jump speeds have fixed bases, 4 and 2, and
		// the second jump uses half of stat 3.
		if(isPlayer){
			speedMax=player_Data.getNPC_FinalData(this.ID, 4)+player_Data.getInitPower(4)+player_Data.getPlayerWare(4);
			jumpMaxSpeed=4+player_Data.getNPC_FinalData(this.ID, 5)+player_Data.getInitPower(5)+player_Data.getPlayerWare(5); 
			jump2MaxSpeed=2+(player_Data.getNPC_FinalData(this.ID, 3)+player_Data.getInitPower(3)+player_Data.getPlayerWare(3))/2; 
		}else{
			speedMax=player_Data.getNPC_FinalData(this.ID, 4)+player_Data.getInitPower(4);
			jumpMaxSpeed=4+player_Data.getNPC_FinalData(this.ID, 5)+player_Data.getInitPower(5); 
			jump2MaxSpeed=2+(player_Data.getNPC_FinalData(this.ID, 3)+player_Data.getInitPower(3))/2; 
		}
		// The run starts at a third of speedMax, and Type_Run can add at most the other two thirds
		// (see setRunKey).
		speedMin=speedMax/3f;
	}

	@Override
	public void act(float delta) {
		// Movement and state changes run before the speed adjustment, so a new Type_Run takes
		// effect on the next frame.
		setPx(delta);
		updataRunKey();									//电脑跑
		
		nextF();
		act_smoke();
		
		super.act(delta);
	}
	
	private void act_smoke(){
		if(action_state==ACTION_pao||action_state==ACTION_kuaipao||action_state==ACTION_manpao)
			if(Def.time_count%2==0&&jump_h==0){
			PlayerManage_longjump.playerManage.pSmoke.addSmoke(this.getX()+drawX()+MapMoveX, this.getY()+60);
		}
	}
	
	
	public void updataForMap(float MapMoveX){
		this.MapMoveX=MapMoveX;
	}
	
	//跑AI
	private void updataRunKey(){
		if(STATE_Type!=STATE_RUN)return;				//非跑步状态下不行动
		if(isPlayer){										//是玩家自己操作
			PlayerManage_longjump.playerManage.updataPlayerRun();
		}else{											//是电脑跑
			
			// Skips tuning late in each 10-meter block. For example, with a combined speed of 0.05
			// and 21 rising frames the limit is 10-4.2=5.8, so changes happen only while
			// run_metersX%10 is at most 5.8.
			if(run_metersX%10f>10-getBestJumpW(speedMin+Type_Run)*4)return;
			// Every 20 frames, a 70% chance of adding 0.001; otherwise Type_Run is halved, since
			// it is kept non-negative.
			if(Def.time_count%20==0){
				if(MathUtils.random(100)<70){
					Type_Run=Type_Run+0.001f;
				}else{
					Type_Run=Type_Run-Math.abs(Type_Run)/2;
					if(Type_Run<0){Type_Run=0;}
				}
			}
			
			
		}
		
	}
	
	
	/**
	 * Uses the sorted jump rank: the first index wins, the last loses, and any other place leaves
	 * the action unchanged.
	 */
	public void setWinLoseAction(){
		int no=Rank.getRank().getJumpIndex_ID(ID);
		if(no==0){		
			setAction(ACTION_shengli);
		}else if(no==Rank.getRank().getJumpSize()-1){
			setAction(ACTION_shibai);
		}
	}
	
	/**
	 * Each known action is passed to the sprite; an unknown value is stored but the sprite keeps
	 * its old animation.
	 */
	public void setAction(int act){
		action_state=act;
		switch (action_state) {
		case ACTION_ZhanLi:
		case ACTION_kuaipao:
		case ACTION_manpao:
		case ACTION_pao:
		case ACTION_tiao1:
		case ACTION_shengli:
		case ACTION_shibai:
			sp.setAction(action_state);
			break;
		case ACTION_tiao2:
			sp.setAction(action_state);
			break;
		default:
			break;
		}		
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawPlayer(batch,parentAlpha,this.getX()+drawX(),this.getY()+60);			//固定y
		super.draw(batch, parentAlpha);
	}

	private void drawPlayer(SpriteBatch batch, float parentAlpha,float x,
			float y) {
		
		// jump_h lifts the sprite and the arrow above the ground line.
		sp.draw(batch, x-27, y+jump_h);
		drawPlayerJT(batch,x-27,y+jump_h);
	}
	
	public void drawShadow(SpriteBatch batch){
		batch.draw(PublicRes.tx_playerShadow,this.getX()+-31+drawX()-PublicRes.tx_playerShadow.getRegionWidth()/2,this.getY()+60-PublicRes.tx_playerShadow.getRegionHeight());
	}
	
	/**
	 * The sand splash starts at index 0 on landing, advances every 6 frames and then holds on
	 * frame 4.
	 */
	public void drawShaKeng(SpriteBatch batch){
		if(shaKeng_index==-1)return;
		batch.draw(PublicRes.tx_JumpShaKeng_XG[shaKeng_index], this.getX()+-31+drawShaKengX()-PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionWidth()/2,this.getY()+60-PublicRes.tx_JumpShaKeng_XG[shaKeng_index].getRegionHeight()/2-5);
		if(Def.time_count%6==0){
			shaKeng_index++;
			if(shaKeng_index>4){shaKeng_index=4;}
		}
		
	}
	
	public float drawShaKengX(){
		// Jump_metersX counts from the 40-meter board, so 40 is added back to place the splash on
		// the map.
		return Map_longjump.mapW*(Jump_metersX+40)/50f-MapMoveX;
	} 
	
	public void drawPlayerJT(SpriteBatch batch,float x,float y){
		if(isPlayer){
			batch.draw(PublicRes.tx_JT_player[(Def.time_count/3)%5], x-23,y+100);
		}
	}
	
	
	private void updataJump(){
		
		//电脑在下落途中有概率进行第二次跳
		if(!isPlayer&&!isJumpTimeTwo&&this.jump_speed<-1.5f&&jump_h>30){
			if(MathUtils.random(100)<15){
				isJumpTimeTwo=true;
				setJump2();
			}
		}

		jump_h=jump_h+jump_speed;

		if(jump_h>0){
			// Gravity removes 0.185 per frame while airborne. A positive speed shows the rising
			// pose, and zero or negative shows the falling pose.
			jump_speed=jump_speed-this.jumpChangeSpeed;
			if(jump_speed>0){
				setAction(ACTION_tiao1);
			}else{
				setAction(ACTION_tiao2);
			}
		}
		if(jump_h<0){               //落地
			jump_h=0;
			jump_speed=0;
			// A landing is recorded only from the falling pose. For example, touching down at 47.3
			// meters gives a jump of 7.3.
			if(action_state==ACTION_tiao2){
				setAction(ACTION_tiao2);
				STATE_Type=STATE_Slow;
				Jump_metersX=run_metersX-40;	
				shaKeng_index=0;
				MyMusic.getMusic().playSound(22);
				
			}
		}
	}
	
	/**
	 * Reports true once the combined speed is below 0.0001, and then fixes the state at Stop.
	 */
	public boolean getIsSlowOver(){
		if(STATE_Type==STATE_Slow||STATE_Type==STATE_Stop){
			if(speedMin+Type_Run<0.0001f){
				STATE_Type=STATE_Stop;
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
	
	
	float tempMapxJump=0;
	public void setPx(float delta){
		runCount++;
		
		if(startTime>0){
			startTime=startTime-delta;
			return;
		}
		run_metersX=run_metersX+(speedMin+Type_Run);
		
		switch (STATE_Type) {
		case STATE_RUN:
	    	// The jump phase starts at 35 meters, or at 39 in the first jump tutorial step.
	    	int ji_Meters=35;
	    	if(JiaoXue_data.isJiaoXue_Jump&&JiaoXue_data.JiaoXue_Jump_Index==0)ji_Meters=39;
			if(run_metersX>ji_Meters){                        //准备跳   0-35
				// The human enters JUMP early and the manager opens the jump input. A computer
				// runner waits for the 40-meter board and then jumps with 95% probability.
				if(isPlayer){
					STATE_Type=STATE_JUMP;
					PlayerManage_longjump.playerManage.OpenJumpHurdle();                       //通知玩家跳
				}else{
					if(run_metersX>40){             //已经到达跳板
						STATE_Type=STATE_JUMP;
						if(MathUtils.random(100)<95){
							setJump();
						}
					}
				}
			}else{
				if(Type_Run>0){
					setAction(ACTION_pao);
				}else{
					setAction(ACTION_pao);
				}
			}
			break;
		case STATE_Slow:
			act_slow();
			if(getIsSlowOver()){			//停下来
				if(NO_is==0){
					setAction(ACTION_shengli);
					if(isPlayer){MyMusic.getMusic().playSound(24);}
				}else if(NO_is==PlayerManage_longjump.playerManage.array_Player.size()-1){
					setAction(ACTION_shibai);
					if(isPlayer){MyMusic.getMusic().playSound(25);}
				}else{
					setAction(ACTION_ZhanLi);
				}
				
				// The flag makes sure the result is added and sorted only once, although this
				// branch repeats every frame after stopping.
				if(!isSaveRank){
					isSaveRank=true;   
					Rank.getRank().addJampRank(DaySport.Day_ThisTeamCount, ID, Jump_metersX);
					Rank.getRank().setSortJumpRank();
				}
			}else{
				setAction(ACTION_tiao2);
			}
			break;
		case STATE_Stop:
			break;
		case STATE_JUMP:
			updataJump();
			// Past the board and on the ground: if setJump never ran, the distance is 0 and a fail
			// effect is shown. Either way the runner slows down, and for the human the jump input
			// is closed.
			if(run_metersX>40){
				if(jump_h==0){
					if(!isJumpOK){
						Jump_metersX=0;
						Game_longjump_screen.eff.addFlyTexture(3,this.getX()+drawX()-27,this.getY()+60+150);
						if(isPlayer){MyMusic.getMusic().playSound(12);}
					}
					STATE_Type=STATE_Slow;
					if(isPlayer){PlayerManage_longjump.playerManage.CloseJumpHurdle();}
				}
			}
			break;
		}
	}
	
	
	
	public void act_slow() {
		if(speedMin>0){
			// Both speed parts drop by 0.001 per frame and are clamped at zero, so getIsSlowOver
			// eventually becomes true.
			speedMin=speedMin-0.001f;
			if(speedMin<0)speedMin=0;
		}
		if(Type_Run>0){
			Type_Run=Type_Run-0.001f;
			if(Type_Run<0)Type_Run=0;
		}
		nextF();
	}
	
	
	
	public float getRun_Meters(){
		
		return run_metersX;
	}
	
	public float getRunToMapMove(){
		return (5-Def.StartLine[runWay][0]/80f);
	}

	public float drawX(){
		// 50 meters span mapW pixels. For example, 25 meters with mapW 800 gives 400 minus
		// MapMoveX.
		return Map_longjump.mapW*run_metersX/50f-MapMoveX;
	} 
	
	public float getJumpH(){
		return jump_h;
	}
	
	
	public boolean getIsEnterOver(){
		// Entry is over when the offset is back at 0, which also switches to the standing pose.
		if(enter_Offx==0){
			setAction(ACTION_ZhanLi);
			return true;
		}
		return false;
	}
	
	public void act_Enter() {
		if(enter_Offx<0){
			// Moves 3 times speedMax per call and clamps at 0 so it cannot pass the start line.
			enter_Offx=enter_Offx+speedMax*3;
			if(enter_Offx>0)enter_Offx=0;
		}
		this.setPosition(Def.StartLine[runWay][0]+enter_Offx, Def.StartLine[runWay][1]);
		nextF();
	}
	
	public void nextF(){
		// Advances the animation only on every third frame.
		if(Def.time_count%3==0)sp.nextFrame();
	}


	public void setIsPlayer(boolean isPlayer) {
		this.isPlayer=isPlayer;
		// Also resets the start delay to a fixed 2 seconds.
		startTime=2;
	}
	
	public void setPlayerStart_isFastSpeed(boolean fast){
		startTime=0;
	}
	
	/**
	 * A correct key press adds 0.001, capped so the total never exceeds speedMax. For example,
	 * with speedMax 3 and speedMin 1, Type_Run stops at 2. Any remaining start delay is also
	 * cancelled.
	 */
	public void setRunKey(){
		Type_Run=Type_Run+0.001f;
		if(speedMin+Type_Run>speedMax){
			Type_Run=speedMax-speedMin;
		}
		if(startTime>0)startTime=0;
	}
	
	public void setRunKey_Wrong(){
		// A wrong key halves the bonus speed and ends the start delay.
		Type_Run=Type_Run-Math.abs(Type_Run)/2;
		if(Type_Run<0){Type_Run=0;}
		if(startTime>0)startTime=0;
	}
	
	
	
	public void setJump(){
		jump_speed=jumpMaxSpeed;
		if(action_state!=ACTION_tiao1){
			setAction(ACTION_tiao1);		                    //起跳
		}
		PlayerManage_longjump.playerManage.pSmoke.addSmoke(this.getX()+drawX()+MapMoveX, this.getY()+60);
		
		// Marks a real take-off; the STATE_JUMP check in setPx uses it to tell a foul from a valid
		// jump.
		isJumpOK=true;
	}
	
	    public void setJump2(){                                 //第二次起跳
	    // Gives a smaller upward speed than setJump and does not set isJumpOK.
	    jump_speed=jump2MaxSpeed;
		if(action_state!=ACTION_tiao1){
			setAction(ACTION_tiao1);		                    //起跳
		}
	}
	
	public void setHurdle_wrong(){  //通过跳板，按错键
		if(Type_Run>0){
			Type_Run=Type_Run-Math.abs(Type_Run)/2;
			if(Type_Run<0){Type_Run=0;}
		}
	}
	
	
	/**
	 * Returns PowerSpeed times the number of frames after take-off during which the upward speed
	 * stays at or above zero. With jumpMaxSpeed 4 and the 0.185 decrement that count is 21; with
	 * jumpMaxSpeed below 0.185 it is 0.
	 */
	private float getBestJumpW(float PowerSpeed){                //起跳后到速度减为0所经过的帧数乘以给定速度
		float start=jumpMaxSpeed;
		int i=0;
		
		while(true){
			start=start-jumpChangeSpeed;
			if(start<0)break;
			i++;
		}

		return PowerSpeed*i;
	}
	
	
	
	
}
