/*
 * Runs the start-line step: the player must hold the left and right foot buttons down together
 * within about one second of PlayerManage.State_Run. Touch listeners set isLeftOK and isRightOK on
 * press and clear them on release, while act polls QiBu each tick. When both are held, QiBu
 * removes the group and calls PlayerManage.TouchFoot_Start_FastSpeed(true). If the timer passes
 * one second first, the group removes itself with miss effects and no start call. loadFinish
 * builds the buttons and resets the flags and timer.
 */
package com.midedex.drtt.game100racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;

/**
 * 起步脚步  两只脚 变复回起跑线
 */
public class Foot_start extends Group implements Disposable,LoadState{
	private ImageButton imb_left ;
	private ImageButton imb_right;
	private boolean isLeftOK;
	private boolean isRightOK;
	private float time;
	/**
	 * Called from act on each tick, and directly from touchDown in tutorial step 1, so the start
	 * fires as soon as the second foot goes down.
	 */
	private void QiBu(){
		//两只脚都按下时起步
		if(isLeftOK&&isRightOK){
			this.removeButtom();
       		isLeftOK=false;
       		isRightOK=false;
       		PlayerManage.playerManage.TouchFoot_Start_FastSpeed(true);
       		Game100Racing_screen.eff.addFlyTexture(1, imb_left.getX()+imb_left.getWidth()/2,
    				imb_left.getY()+150);
       		Game100Racing_screen.eff.addFlyTexture(1, imb_right.getX()+imb_right.getWidth()/2,
    				imb_right.getY()+150);
    		// Taken before remove(), which detaches the group from its stage, because the tutorial
    		// call below still needs it.
    		Stage stage = this.getStage();
    		this.setVisible(false);
    		this.remove();
    		
    		PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2,
    				imb_left.getY()+imb_left.getWidth()/2, 0);
    		PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2,
    				imb_right.getY()+imb_right.getWidth()/2, 0);
    		MyMusic.getMusic().playSound(20);
    		
    		if(JiaoXue_data.isJiaoXue_100){
		    	if(JiaoXue_data.JiaoXue_100_Index==1){
		    		Game100Racing_screen.game100race.sp.setCurrentIndex(stage, 1);
		    	}
		    }
		}
	}
	private void listener(){
		this.imb_left.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the left button checks the run state; the right button records presses at
				// any time.
				if(PlayerManage.State_state==PlayerManage.State_Run){
					  isLeftOK=true;
					  if(JiaoXue_data.isJiaoXue_100){
		     		    	if(JiaoXue_data.JiaoXue_100_Index==1){
		     		    		QiBu();
		     		    	}
		     		    }
				}
				return super.touchDown(event, x, y, pointer, button);
			}

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(PlayerManage.State_state==PlayerManage.State_Run){
                    // Releasing a foot cancels its flag, so both must be held at the same moment.
                    isLeftOK=false;
            }

                super.touchUp(event, x, y, pointer, button);
            }
			
			
		});
		
		this.imb_right.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				  isRightOK=true;
				  if(JiaoXue_data.isJiaoXue_100){
	     		    	if(JiaoXue_data.JiaoXue_100_Index==1){
	     		    		QiBu();
	     		    	}
	     		    }
				return super.touchDown(event, x, y, pointer, button);
			}

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isRightOK=false;

                super.touchUp(event, x, y, pointer, button);
            }
			
			
		});
	}
	

	private void removeButtom(){
		this.imb_left.remove();
		this.imb_right.remove();
	}
	@Override
	public void load() {
	}
	@Override
	public void act(float delta) {
		if(PlayerManage.State_state!=PlayerManage.State_Run){
			return;  
		}
		// Grows only while the run state lasts; with ticks of 1/60 s, it passes 1 after about 60
		// ticks and the start fails.
		time+=delta;
		if(time>1){//时间已到
			Game100Racing_screen.eff.addFlyTexture(0, imb_left.getX()+imb_left.getWidth()/2,
					imb_left.getY()+150);
			Game100Racing_screen.eff.addFlyTexture(0, imb_right.getX()+imb_right.getWidth()/2,
					imb_right.getY()+150);
			this.setVisible(false);
			// Once removed, the group is no longer acted by the stage, so the timeout branch runs
			// only once.
			this.remove();
			MyMusic.getMusic().playSound(3);
		}else{
			QiBu();
		}
		super.act(delta);
	}
	@Override
	public void dispose() {
		
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		 if(PlayerManage.State_state!=PlayerManage.State_Run){
	        	return;
	        }
		super.draw(batch, parentAlpha);
	}
	@Override
	public void loadFinish() {
		this.imb_left = new ImageButton(new TextureRegionDrawable(PublicRes.tx_footL));
		this.imb_right= new ImageButton(new TextureRegionDrawable(PublicRes.tx_footR));
		
     	 isLeftOK=false;
   		 isRightOK=false;
   		 time=0;
   		 
		imb_left.setPosition(78, 100);
 		this.imb_right.setPosition(722-this.imb_right.getWidth(), 100);
		
		addActor(imb_left);
 		addActor(imb_right);
 		
 		 listener();
	}

}
