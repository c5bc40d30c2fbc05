/*
 * Group holding one spring button that appears once, when the focus racer of PlayerManage_200jump
 * enters STATE_SPRINT, and is removed when that racer reaches STATE_Slow. state only moves forward
 * from 0 to 1 to 2; only load sets it back to 0. While state is 1, a press shrinks the image,
 * notifies the manager through TouchFoot_Spring, and adds an effect, particles and a sound.
 * Release restores the scale.
 */
package com.midedex.drtt.game200racing_jump;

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

/**
 * 弹簧Button
 */
public class Foot_Spring_200jump extends Group implements Disposable, LoadState{

	private int state;// 0.未出现 1.出现 2.消失

	private ImageButton imb_spring;
	private void listener(){
		imb_spring.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
				if(state == 1){
					// Sets the origin to the centre so the press shrinks the image around its
					// middle.
					imb_spring.getImage().setOrigin(imb_spring.getWidth()/2, imb_spring.getHeight()/2);// 设置缩放定点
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
		// Detaching the button and clearing its listeners means later taps do nothing.
		imb_spring.remove();
		imb_spring.getListeners().clear();
	}
	private void setPlayerAddSpring(){
		PlayerManage_200jump.playerManage.TouchFoot_Spring();
		Game200Racing_jump_screen.eff.addFlyTexture(2, imb_spring.getX() + imb_spring.getWidth() / 2, imb_spring.getY() + 150);
		PublicRes.particle.add(imb_spring.getX() + imb_spring.getWidth() / 2, imb_spring.getY() + imb_spring.getWidth() / 2, 0);
		MyMusic.getMusic().playSound(16);
	}
	@Override
	public void act(float delta) {
		// Each transition fires once because it is checked against the current state.
		if(PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == Player_200jump.STATE_SPRINT){
			if(state == 0){
				setVisible(true);
				state = 1;
			}
		}else{
			if(PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == Player_200jump.STATE_Slow){
				if(state == 1){
					removeButtom();
					setVisible(false);
					state = 2;
				}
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
		// loadFinish must follow, because act and removeButtom use imb_spring, which is created
		// only there.
		state = 0;
	}

	@Override
	public void loadFinish() {
		imb_spring = new ImageButton(new TextureRegionDrawable(
				PublicRes.tx_foot2));
		// Placed at x 600, y 100 on the screen's right side.
		imb_spring.setPosition(600, 100);
		listener();
		addActor(imb_spring);
		
		// Stays hidden until act sees the sprint state.
		setVisible(false);
	}
	
}
