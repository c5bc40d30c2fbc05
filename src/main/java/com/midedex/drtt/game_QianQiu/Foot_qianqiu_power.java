/*
 * Runs the two-finger throw control for the swing event: the left button sets an angle and the
 * right button sets a power, and the throw fires once both have been pressed and released. While a
 * button is held, act pulls a growing value from the focused player every frame. Releasing the
 * button freezes that value, and draw shows it as a rotated pointer. Open starts a round and shows
 * a 5-second countdown outside the tutorial. Two seconds after the throw, Close hides the
 * controls, but Open is ignored until Over or rest clears isOpen.
 */
package com.midedex.drtt.game_QianQiu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.midedex.drtt.tools.Def;

/**
 * Angle (left) and power (right) touch controls for the swing event.
 */

public class Foot_qianqiu_power extends Group implements Disposable,LoadState{

	private ImageButton imb_Left,imb_right;
	private TextureRegion tx_powerK,tx_powerJT,tx_angleK,tx_ZhiZhen[];
	/**
	 * isTouchOver_* marks a side pressed this round and is*OK stays true only while that finger is
	 * down, so "touched but not OK" means the side was released and its value is locked.
	 */
	private boolean isTouchOver_Right,isTouchOver_Left,isLeftOK,isRightOK;
	/**
	 * Left_angle and Right_PowerSpeed rotate the arrows, while angle_L and angle_R rotate the
	 * locked pointers; setAddPower and setAddSpeed give each pair the same value.
	 */
	private float angle_L=0,angle_R=0,Left_angle=0,Right_PowerSpeed=0;
	private boolean isVisible=false;
	/**
	 * Only Over and rest clear this flag; Close does not, so a second Open after Close alone
	 * returns at once.
	 */
	public boolean isOpen=false;
	private boolean isOver=false;
	/**
	 * overTime counts seconds since the throw, powerTime is the countdown in seconds, and saveTime
	 * is the last whole second already shown.
	 */
	private float overTime=0;
	private float powerTime=0;
	private int saveTime=0;
	private boolean isJiaoXueRun=false;
	private void listener() {
		imb_Left.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Presses while hidden, and a second press on the same side in one round, fall
				// through to the base listener, so each side locks once per round.
				if(!isVisible)return super.touchDown(event, x, y, pointer, button);
				if(isTouchOver_Left)return super.touchDown(event, x, y, pointer, button);
				isTouchOver_Left=true;
				isLeftOK=true;
				// In the tutorial, the first left press moves the hint from step 1.
				if(JiaoXue_data.isJiaoXue_QianQiu && JiaoXue_data.JiaoXue_QianQiu_Index==1){
					Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(), 1);
				}
		        return super.touchDown(event, x, y, pointer, button);
			}
		
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(isVisible && isTouchOver_Left){
					if(isLeftOK){
						MyMusic.getMusic().playSound(17);
						Game_qianqiu_screen.eff.addFlyTexture(1,imb_Left.getX()+imb_Left.getWidth()/2, imb_Left.getY()+150);
						PublicRes.particle.add( imb_Left.getX()+imb_Left.getWidth()/2,imb_Left.getY()+imb_Left.getWidth()/2,0);
						if(JiaoXue_data.isJiaoXue_QianQiu && JiaoXue_data.JiaoXue_QianQiu_Index==2){
							Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(), 2);
						}
					}
					isLeftOK=false;
					// The throw fires from whichever release comes second, once the other side is
					// already locked.
					if(isTouchOver_Right && !isRightOK){
						setThrow();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		imb_right.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// During the tutorial the right button stays dead until step 3, so the angle is taught
			// first.
			if(JiaoXue_data.isJiaoXue_QianQiu && JiaoXue_data.JiaoXue_QianQiu_Index<3)return super.touchDown(event, x, y, pointer, button);
				if(!isVisible)return super.touchDown(event, x, y, pointer, button);
				if(isTouchOver_Right)return super.touchDown(event, x, y, pointer, button);
				isTouchOver_Right=true;
				isRightOK=true;
				if(JiaoXue_data.isJiaoXue_QianQiu && JiaoXue_data.JiaoXue_QianQiu_Index==3){
					Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(), 3);
				}
		        return super.touchDown(event, x, y, pointer, button);
			}
		
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// This mirrors the touchDown gate, so releasing a press the tutorial ignored does
				// not lock the power.
				if((!JiaoXue_data.isJiaoXue_QianQiu || JiaoXue_data.JiaoXue_QianQiu_Index>=3) && isVisible && isTouchOver_Right){
					if(isRightOK){
						MyMusic.getMusic().playSound(17);
						Game_qianqiu_screen.eff.addFlyTexture(1,imb_right.getX()+imb_right.getWidth()/2,  imb_right.getY()+150);
						PublicRes.particle.add( imb_right.getX()+imb_right.getWidth()/2,imb_right.getY()+imb_right.getWidth()/2,0);
					}
					isRightOK=false;
					if(isTouchOver_Left && !isLeftOK){
						setThrow();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	private void removeButtom(){
		Close();
	}
	
	/**
	 * Called every frame while the left finger is down; it grows the player's angle and maps it to
	 * a dial rotation as (a-20)*2.25, so 20 gives 0 and 60 gives 90.
	 */
	private void setAddPower(){
		PlayerManage_qianqiu.playerManage.getPlayerFoucs().setAddPower();
		Left_angle=PlayerManage_qianqiu.playerManage.getPlayerFoucs().getPower_angle();
		Left_angle-=20;
		Left_angle*=2.25;
		angle_L=Left_angle;
	}
	/**
	 * The player's speed is halved to get the dial rotation, so a speed of 100 turns the arrow by
	 * 50.
	 */
	private void setAddSpeed(){
		PlayerManage_qianqiu.playerManage.getPlayerFoucs().setAddSpeed();
		Right_PowerSpeed=PlayerManage_qianqiu.playerManage.getPlayerFoucs().getPower_Speed();
		Right_PowerSpeed/=2;
		angle_R=Right_PowerSpeed;
	}
	/**
	 * The isOver guard keeps the throw and its sound to one per round, even if both release
	 * handlers reach this method.
	 */
	private void setThrow(){
		if(!isOver){
			isOver=true;
			PlayerManage_qianqiu.playerManage.getPlayerFoucs().setThrow();
			MyMusic.getMusic().playSound(8);
		}
	}
	/**
	 * Close hides the controls and clears the touch state, but it leaves isOpen and the dial
	 * values as they are.
	 */
	public void Close(){
		isVisible = false;
		isRightOK=false;
		isLeftOK=false;
		isTouchOver_Right=false;
		isTouchOver_Left=false;
		isOver=false;
		overTime=0;		
		imb_right.setVisible(false);
		imb_Left.setVisible(false);
	}
	public void Open(){
		if(isOpen)return;
		overTime=0;
		isOver=false;
		isOpen=true;
		isVisible =true;
		isRightOK=false;
		isLeftOK=false;
		isTouchOver_Right=false;
		isTouchOver_Left=false;
		imb_right.setVisible(true);
		imb_Left.setVisible(true);
		// Both counters start at 5, and act counts powerTime down only outside the tutorial.
		powerTime=5;//设置倒计时
		saveTime=5;
		if(JiaoXue_data.isJiaoXue_QianQiu){
			if(JiaoXue_data.JiaoXue_QianQiu_Index==0){
				Game_qianqiu_screen.game100race.sp.setCurrentIndex(getStage(), 0);
			}
			isJiaoXueRun=true;
		}else{
			// Texture 8 is what the countdown formula in act gives for saveTime 5, so the first
			// number shows as soon as the round opens.
			Game_qianqiu_screen.eff.addFlyTexture(8, 400, 330);
			isJiaoXueRun=false;
		}
		
	}
	public void Over(){
		isOpen=false;
	}
	@Override
	public void act(float delta) {
		
		if(!isVisible)return;
		if(!isJiaoXueRun){
			if(powerTime>0){
				powerTime-=delta;
				if(powerTime<0)powerTime=0;
				// The number changes when the whole second rolls over: at powerTime 3.99 the value
				// (int)3.99+1=4 is below 5, so saveTime becomes 4 and texture 7 is shown, and the
				// last one shown, at 0, is texture 4.
				if((int)powerTime+1<saveTime){
					saveTime=(int)powerTime+1;
					Game_qianqiu_screen.eff.addFlyTexture(saveTime+4-1, 400, 330);
				}
			}
		} 
		
	// The values update only while a finger is down, so releasing a button freezes its dial.
	if(isRightOK){
			setAddSpeed();
		}
		if(isLeftOK){
			setAddPower();
		}
		if(isOver){
			overTime+=delta;
			// The controls close on the first frame after 2 seconds have passed since the throw.
			if(overTime>2){
				removeButtom();
			}
		}
		
		super.act(delta);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		if(!isVisible)return;
		
		// Each gauge frame is centred horizontally on its button, with its bottom edge at the
		// button's centre.
		batch.draw(tx_angleK,imb_Left.getX()+imb_Left.getWidth()/2-tx_angleK.getRegionWidth()/2, imb_Left.getY()+imb_Left.getHeight()/2);
		batch.draw(tx_powerK,imb_right.getX()+imb_right.getWidth()/2-tx_powerK.getRegionWidth()/2, imb_right.getY()+imb_right.getHeight()/2);
		
		// Each arrow spins about its own centre by value-45 degrees, so a Left_angle of 90 draws
		// the arrow at 45.
		batch.draw(tx_powerJT,imb_Left.getX()+imb_Left.getWidth()/2-tx_powerJT.getRegionWidth()/2,imb_Left.getY()+imb_Left.getHeight()/2-tx_powerJT.getRegionHeight()/2, tx_powerJT.getRegionWidth()/2, tx_powerJT.getRegionHeight()/2, tx_powerJT.getRegionWidth(), tx_powerJT.getRegionHeight(), 1, 1, Left_angle+45-90);
		batch.draw(tx_powerJT,imb_right.getX()+imb_right.getWidth()/2-tx_powerJT.getRegionWidth()/2,imb_right.getY()+imb_right.getHeight()/2-tx_powerJT.getRegionHeight()/2, tx_powerJT.getRegionWidth()/2, tx_powerJT.getRegionHeight()/2, tx_powerJT.getRegionWidth(), tx_powerJT.getRegionHeight(), 1, 1, Right_PowerSpeed+45-90);

		// After release the locked pointer animates, moving to the next frame every 5 ticks of
		// Def.time_count; frame 0 supplies the size for all frames.
		if(isTouchOver_Left && !isLeftOK) batch.draw(tx_ZhiZhen[(Def.time_count/5)%tx_ZhiZhen.length],imb_Left.getX()+imb_Left.getWidth()/2-tx_ZhiZhen[0].getRegionWidth()/2, imb_Left.getY()+imb_Left.getHeight()/2-tx_ZhiZhen[0].getRegionHeight()/2, tx_ZhiZhen[0].getRegionWidth()/2, tx_ZhiZhen[0].getRegionHeight()/2, tx_ZhiZhen[0].getRegionWidth(), tx_ZhiZhen[0].getRegionHeight(), 1, 1, angle_L+45-90);
		if(isTouchOver_Right && !isRightOK) batch.draw( tx_ZhiZhen[(Def.time_count/5)%tx_ZhiZhen.length],imb_right.getX()+imb_right.getWidth()/2-tx_ZhiZhen[0].getRegionWidth()/2, imb_right.getY()+imb_right.getHeight()/2-tx_ZhiZhen[0].getRegionHeight()/2, tx_ZhiZhen[0].getRegionWidth()/2, tx_ZhiZhen[0].getRegionHeight()/2, tx_ZhiZhen[0].getRegionWidth(), tx_ZhiZhen[0].getRegionHeight(), 1, 1, angle_R+45-90);
		// The buttons are drawn after the gauges, so they sit on top of them.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		
	}

	/**
	 * This must run before Open, Close, act or draw, because those read the buttons it creates;
	 * the buttons sit mirrored 78 px in from each edge of an 800-wide layout.
	 */
	@Override
	public void loadFinish() {
		isVisible=false;
		imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
		imb_Left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_throw));
		tx_powerK=PublicRes.tx_QianQiu_powerK;
		tx_angleK=PublicRes.tx_QianQiu_angleK;
		tx_powerJT=PublicRes.tx_QianQiu_powerJT;
		tx_ZhiZhen=PublicRes.tx_javelin_angle_OK;
		isRightOK=false;
		isLeftOK=false;
		imb_Left.setPosition(78,100);
		imb_right.setPosition(800-78-imb_right.getWidth(),100);
		listener();
		addActor(imb_right);
		addActor(imb_Left);
		imb_Left.setVisible(false);
		imb_right.setVisible(false);
		isOpen=false;
		isOver=false;
		overTime=0;
		powerTime=0;
		saveTime=0;
	}

	/**
	 * While isVisible is false, draw returns before super.draw, so the buttons stay hidden even
	 * though rest leaves their own visibility unchanged.
	 */
	public void rest(){
		Left_angle=0;
		Right_PowerSpeed=0;
		isTouchOver_Right=false;
		isTouchOver_Left=false;
		isRightOK=false;
		isLeftOK=false;
		isVisible=false;
		isOpen=false;
		isOver=false;
		overTime=0;
		saveTime=0;
	}
}
