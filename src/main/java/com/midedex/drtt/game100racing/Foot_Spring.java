/*
 * Shows a single spring button while the focused player is in Player.STATE_SPRINT, and takes it
 * away once the player reaches Player.STATE_Slow. Within one load, act moves the state field one
 * way: 0 hidden, 1 clickable, 2 removed. load resets the state, and loadFinish builds the button,
 * which act and the listener need before the sprint phase begins. Each press while clickable calls
 * PlayerManage.TouchFoot_Spring, plays effects and may advance tutorial step 7.
 */
package com.midedex.drtt.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;

/**
 * 三个过程
 * 1助跑完成之后  出现的一只脚  - 空中的愉悦
 * 2助跑结束  切换 要记开关   - 非空中的愉悦
 * 3游玩完成  移除的btn与switch - 非空中的愉悦
 */
public class Foot_Spring extends Group implements Disposable,LoadState{
	private ImageButton imb_spring;
	private int state;//0未出现 1可点击 2已移除
	
	private void listener(){//触摸监听
			this.imb_spring.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Taps outside the clickable phase pass through with no effect. Pressing does
					// not change state, so every tap during the sprint phase triggers the spring
					// again.
					if(state==1){
						// Scales around the image centre so the 0.8 press shrink stays in place;
						// touchUp restores the full size.
						Foot_Spring.this.imb_spring.getImage().setOrigin(Foot_Spring.this.imb_spring.getWidth()/2, Foot_Spring.this.imb_spring.getHeight()/2);
						Foot_Spring.this.imb_spring.getImage().setScale(0.8f);
						Foot_Spring.this.setPlayerAddSpring();
					}
					
					return super.touchDown(event, x, y, pointer, button);
				}

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(state==1){
                            Foot_Spring.this.imb_spring.getImage().setScale(1);
                    }

                    super.touchUp(event, x, y, pointer, button);
                }

				
			});
		}
	
	
	private void removeButtom(){
		this.imb_spring.remove();
		// Clearing the listeners as well means the detached button can no longer trigger the
		// spring.
		imb_spring.getListeners().clear();
	}
	
	private void setPlayerAddSpring(){//点击弹簧后调用
		//告诉游戏进入的模式是   已经直接跳起来了 让他获得动能 飞起来   然后靠状态机管理自己往后面移过程
		PlayerManage.playerManage.TouchFoot_Spring();
		Game100Racing_screen.eff.addFlyTexture(2, imb_spring.getX()+imb_spring.getWidth()/2,
				imb_spring.getY()+150);
		PublicRes.particle.add(imb_spring.getX()+imb_spring.getWidth()/2,
				imb_spring.getY()+imb_spring.getWidth()/2, 0);
		MyMusic.getMusic().playSound(16);
		 if(JiaoXue_data.isJiaoXue_100){
		    	if(JiaoXue_data.JiaoXue_100_Index==7){
		    		Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 7);
		    	}
		    }
	}
	
	
	@Override
	public void act(float delta) {
		if(PlayerManage.playerManage.getPlayerFoucs().STATE_Type==Player.STATE_SPRINT){//空中的愉悦
			if(state==0){
				this.setVisible(true);
				state=1;
				 if(JiaoXue_data.isJiaoXue_100){
				    	if(JiaoXue_data.JiaoXue_100_Index==6){
				    		Game100Racing_screen.game100race.sp.setCurrentIndex(this.getStage(), 6);
				    	}
				    }
			}	
			
		}else if(PlayerManage.playerManage.getPlayerFoucs().STATE_Type==Player.STATE_Slow){//移除
			// The state check makes removal happen only once. A player who never entered the
			// sprint phase leaves the state at 0, and nothing is removed.
			if(state==1){
				removeButtom();
				this.setVisible(false);
				state=2;
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		state=0;
	}

	@Override
	public void loadFinish() {
		this.imb_spring= new ImageButton(new TextureRegionDrawable(PublicRes.tx_foot2));
		imb_spring.setPosition(600, 100);
		
		listener();
		
		addActor(imb_spring);
		
		this.setVisible(false);
		
	}

}
