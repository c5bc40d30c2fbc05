/*
 * A scene2d group with one image button that works as a one-shot spring pad for the focused
 * player. It stays hidden until that player's state becomes sprint, and then it appears and
 * becomes pressable. Pressing it triggers the player's spring response, a fly texture, a particle
 * burst and a sound. When the player's state becomes slow, the button is detached and the group is
 * hidden for good. The button only exists after loadFinish, so load and loadFinish must run before
 * the group is acted.
 */
package com.midedex.drtt.game200racing;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;

public class Foot_Spring200 extends Group implements Disposable,LoadState{

	/**
	 * Built in loadFinish and null before it.
	 */
	private ImageButton imb_spring;
	
	/**
	 * 0 means waiting and hidden, 1 means shown and pressable, 2 means finished. act only moves it
	 * forward, so the pad never comes back within one load.
	 */
	private int state;
	public Foot_Spring200(){
		
	}
	private void listener(){	
		imb_spring.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Presses outside state 1 do nothing, so the pad gives no spring before it is
				// shown or after it is retired.
				if(state == 1){
					// Centering the origin makes the 0.8 press scale shrink toward the middle
					// instead of the bottom-left corner.
					imb_spring.getImage().setOrigin(imb_spring.getWidth()/2,imb_spring.getHeight()/2);
					imb_spring.getImage().setScale(0.8f);
					setPlayerAddSpring();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(state == 1){
					imb_spring.getImage().setScale(1f);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	private void removeButtom(){
		imb_spring.remove();
		// Removing the listeners as well as detaching the button stops any later touch from
		// reaching setPlayerAddSpring.
		imb_spring.getListeners().clear();
	}
	/*
	 * 当player 触底时后弹的时候响应
	 */
	private void setPlayerAddSpring(){
		PlayerManage200.playerManage.TouchFoot_Spring();
		Game200Racing_screen.eff.addFlyTexture(2,imb_spring.getX()+imb_spring.getWidth()/2, imb_spring.getY()+150);
		PublicRes.particle.add(imb_spring.getX() + imb_spring.getWidth()/2, imb_spring.getY() + imb_spring.getWidth()/2, 0);
		MyMusic.getMusic().playSound(16);
		
	}
	@Override
	public void act(float delta){
		if(PlayerManage200.playerManage.getPlayerFoucs().STATE_Type ==Player200.STATE_SPRINT){//触底后
			// The state check lets this run only once, on the first frame of sprint.
			if(state == 0){
				setVisible(true);
				state = 1;
			}
		}else if(PlayerManage200.playerManage.getPlayerFoucs().STATE_Type ==Player200.STATE_Slow){
			if(state == 1){
				removeButtom();
				setVisible(false);
				state =2;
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
		// Resetting to 0 lets a reloaded pad wait for the next sprint.
		state = 0;
	}
	@Override
	public void loadFinish() {
		imb_spring = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_foot2));
		imb_spring.setPosition(600, 100);
		
		listener();
		addActor(imb_spring);
		// Hidden until act sees the sprint state.
		setVisible(false);
	}

}
