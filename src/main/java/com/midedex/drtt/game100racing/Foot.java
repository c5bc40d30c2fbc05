/*
 * A touchable footprint, left (-1) or right (1), that prompts the player during the run-up.
 * OpenFoot fades it in and slides it 100 units up behind a 0.2 s lockout. A tap then compares this
 * side with PlayerManage.KeyLeftOrRight, reporting a correct step through setTouch_True or a wrong
 * one through PlayerManage.TouchWrongFoot. After a correct step, a second sprite fixed at the
 * final position fades out. Tutorial mode advances at fixed JiaoXue_data step numbers, and act
 * hides the prompt whenever the focused player leaves Player.STATE_RUN.
 */
package com.midedex.drtt.game100racing;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;

public class Foot extends Actor implements Disposable,LoadState{
	private boolean isTouchFootisTrue=false;//脚步是正确还是错误  ； true 正确
	
	private Sprite sp_foot;
	private Sprite sp_foot_true;
	private float alpha_foot;
	public boolean isfootVisible=false;
	
	/**
	 * Lockout in seconds, set by OpenFoot; touches are ignored until it drops to zero.
	 */
	private float time=0;
	/**
	 * Counts down from 1 by 0.05 per act call, so the after-touch display lasts 20 frames whatever
	 * the delta.
	 */
	private float time_true_false=0;
	private boolean isDrawTrue_false=false;
	private float alpha_spFoot_true=1f;
	private final int LeftOrRight;
	public Foot(int leftOrRight) {
		 // -1 左脚
		 // 1 右脚 
		LeftOrRight=leftOrRight;
		if(leftOrRight==-1){//左脚
			this.sp_foot = new Sprite(PublicRes.tx_footL);
			this.sp_foot_true = new Sprite(PublicRes.tx_footL);
			this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
			// Placed at y = 100, where OpenFoot's 100-unit slide ends, so it matches the prompt's
			// resting place.
			this.sp_foot_true.setPosition(78, 100);
		}else{//右脚
			this.sp_foot = new Sprite(PublicRes.tx_footR);
			this.sp_foot_true = new Sprite(PublicRes.tx_footR);
			this.setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
			this.sp_foot_true.setPosition(722-sp_foot.getWidth(), 100);
		}
		
    	this.listener();
    	
    	this.isfootVisible=false;
	}
	
    
	public void OpenFoot(int LeftOrRight2){
		if(LeftOrRight2==-1){//左脚
			this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
		}else{//右脚
			this.setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
		}
		alpha_foot=0.1f;
		this.sp_foot.setColor(1, 1, 1,alpha_foot);
    	// Drops any unfinished slide so each open moves up from the y = 0 set just above.
    	this.getActions().clear();
    	
    	
        this.addAction(Actions.moveBy(0, 100, 0.2F,Interpolation.pow2Out));
        
        this.time=0.2f;//暂停0.2秒
        
        isDrawTrue_false=false;//不要画 正确与错误界面的脚
        time_true_false=1;
        alpha_spFoot_true=1;
        
    	isfootVisible=true;
	}
	
	@Override
	public void act(float delta) {
		// 先判断当前是助跑还是 跳跃
		if(PlayerManage.playerManage.getPlayerFoucs().STATE_Type!=Player.STATE_RUN){
			//不是助跑这个时候就要让脚步消失
			this.isfootVisible=false;
		}
		sp_foot.setPosition(this.getX(), this.getY());
		
		// The fade-in is per call, not per delta: starting from 0.1, it reaches full opacity after
		// 18 calls.
		alpha_foot+=0.05f;
		if(alpha_foot>1)alpha_foot =1;
		this.sp_foot.setColor(1, 1, 1,alpha_foot);
		
		if(time>0){
			time-=delta;
			// Only the tick that crosses zero advances tutorial steps 2 and 4, so each OpenFoot
			// triggers this at most once.
			if(time<0){
				time=0;
				
				
				if(JiaoXue_data.isJiaoXue_100){//教学模式下
					if(JiaoXue_data.JiaoXue_100_Index==2){
						Game100Racing_screen.game100race.sp.LeftOrRight=this.LeftOrRight;
			    		Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 2);
					}else if(JiaoXue_data.JiaoXue_100_Index==4){
						Game100Racing_screen.game100race.sp.LeftOrRight=this.LeftOrRight;
			    	    Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 4);
			    	}
				}
			}
		}
		if(isDrawTrue_false){
			//正确的脚逐渐淡出
			
			if(isTouchFootisTrue){
				
				this.alpha_spFoot_true-=0.05;
			    if(alpha_spFoot_true<0){
				  alpha_spFoot_true=0;
			     }
			    this.sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
			}
			// After a wrong step nothing extra is drawn; the timer still runs and then ends the
			// display state.
			time_true_false-=0.05f;
			if(time_true_false<0){
				time_true_false=0;
				isDrawTrue_false=false;
			}
		}
		
		super.act(delta);
	}

	public void setTouch_True(){//正确 到地
		// This check makes a second tap on the same prompt do nothing until OpenFoot shows it
		// again.
		if(isfootVisible==false){
			return;
		}
		// Effects are placed relative to sp_foot_true rather than the moving prompt, 150 units
		// above its bottom edge.
		Game100Racing_screen.eff.addFlyTexture(1, sp_foot_true.getX()+sp_foot_true.getWidth()/2,
				sp_foot_true.getY()+150);
		isfootVisible=false;
		isDrawTrue_false=true;
		time_true_false=1;
		alpha_spFoot_true=1;
		
		isTouchFootisTrue=true;
		
		PlayerManage.playerManage.TouchFoot();//告诉play
		 
		MyMusic.getMusic().playSound(4);
		PublicRes.particle.add(sp_foot_true.getX()+sp_foot_true.getWidth()/2, sp_foot_true.getY()+sp_foot_true.getWidth()/2, 0);
		if(JiaoXue_data.isJiaoXue_100){//教学模式下
			if(JiaoXue_data.JiaoXue_100_Index==3){
	    		Game100Racing_screen.game100race.sp.LeftOrRight=this.LeftOrRight;
	    		Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 3);
			}else if(JiaoXue_data.JiaoXue_100_Index==5){
				Game100Racing_screen.game100race.sp.LeftOrRight=this.LeftOrRight;
				Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 5);
			}
		}
	}
	
	public void setTouch_False(){//错误 到地
		if(isfootVisible==false){
			return;
		}
		isfootVisible=false;
		isDrawTrue_false=true;
		time_true_false=1;
		
		isTouchFootisTrue=false;
	}
	@Override
	public void dispose() {
		// Drops the touch listener before detaching, so the actor stops reacting to input.
		this.getListeners().clear();
		this.remove();
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isfootVisible){
			//画助跑的脚步
			sp_foot.draw(batch);
		}
		if(isDrawTrue_false&&isTouchFootisTrue){
			sp_foot_true.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		
	}
	
	public void listener(){//触摸监听
		this.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					
				if(PlayerManage.playerManage.getPlayerFoucs().STATE_Type==Player.STATE_RUN){
				
				 if(Foot.this.time<=0){
					 //判断触摸的脚是否与游戏设置的脚一致
				   if(Foot.this.LeftOrRight==PlayerManage.playerManage.KeyLeftOrRight){
					   Foot.this.setTouch_True();//正确 到地
				   }else{//碰到了错误的脚
					   if(JiaoXue_data.isJiaoXue_100){
						   // During tutorial steps 1 to 5, a wrong foot is ignored instead of
						   // penalised.
						   if(JiaoXue_data.JiaoXue_100_Index>0&&JiaoXue_data.JiaoXue_100_Index<6){//教学第1到5步
							  return super.touchDown(event, x, y, pointer, button);
						   }
					   }
					   
					   //碰到错误的脚  让游戏进入特定的模式
					   PlayerManage.playerManage.TouchWrongFoot(Foot.this.LeftOrRight==-1?1:-1);
					   Game100Racing_screen.eff.addFlyTexture(0, sp_foot_true.getX()+sp_foot_true.getWidth()/2,
							   sp_foot_true.getY()+150);
					   MyMusic.getMusic().playSound(3);
				   }
				 }
				}
				 else{
					// Tapping outside the run phase only hides the prompt.
					Foot.this.isfootVisible=false;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
		});

	}
}
