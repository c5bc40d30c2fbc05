/*
 * A start gate with left and right foot buttons that rewards a quick two-footed start. It only
 * acts and draws while the shared race state is Run. Each button sets its flag while it is held
 * and clears it on release. If both flags are set in the same frame before about one second of Run
 * time has passed, the player gets the fast-start boost, success effects and a sound, and the
 * group removes itself. If the second passes first, a different fly texture and sound play and the
 * group also removes itself. loadFinish builds the buttons and resets the timer and flags, so it
 * must run before act.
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

public class Foot_start200 extends Group implements Disposable,LoadState{

	private ImageButton imb_left;
	private ImageButton imb_right;
	
	/**
	 * These stay true only while a finger is down, so both feet must be held at the same moment.
	 */
	private boolean isLeftOK;
	private boolean isRightOK;
	
	private float time;
	
	public Foot_start200(){
		
	}
	private void listener(){
		imb_left.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Touches before the race state reaches Run are ignored.
				if(PlayerManage200.State_state == PlayerManage200.State_Run){
					isLeftOK = true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Cleared on every release, whatever the race state.
				isLeftOK = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_right.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(PlayerManage200.State_state == PlayerManage200.State_Run){
					isRightOK = true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				isRightOK = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	private void removeButtom(){
		imb_left.remove();
		imb_right.remove();
		imb_left.getListeners().clear();
		imb_right.getListeners().clear();
	}
	@Override
	public void act(float delta){
		// Before Run, neither the timer nor the input check advances, and the children are not
		// acted either.
		if(PlayerManage200.State_state != PlayerManage200.State_Run)
			return;
		time +=delta;
		// Only Run-state time counts. At 60 fps (delta about 0.0167), this branch is reached on
		// about the 61st frame.
		if(time>1){
			//时间到了
			Game200Racing_screen.eff.addFlyTexture(0,imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);
			Game200Racing_screen.eff.addFlyTexture(0,imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
			setVisible(false);
			// Detaching from the parent stops act and draw, so the gate fires only once.
			remove();
			MyMusic.getMusic().playSound(3);
		}else{
			// Checked once per frame, so the two presses must overlap in time rather than just
			// both happen within the window.
			if(isLeftOK&&isRightOK){
				// both feet pressed in time
				removeButtom();
				isLeftOK = false;
				isRightOK = false;
				// Effect positions below still read the buttons' coordinates after removeButtom,
				// because removing an actor does not change its position.
				PlayerManage200.playerManage.TouchFoot_Start_FastSpeed(true);
				Game200Racing_screen.eff.addFlyTexture(1,imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);
				Game200Racing_screen.eff.addFlyTexture(1,imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
				setVisible(false);
				remove();
				PublicRes.particle.add(imb_left.getX() + imb_left.getWidth()/2, imb_left.getY() + imb_left.getWidth()/2, 0);
				PublicRes.particle.add(imb_right.getX() + imb_right.getWidth()/2, imb_right.getY() + imb_right.getWidth()/2, 0);
				MyMusic.getMusic().playSound(20);
			}
		}
		super.act(delta);
	}
	@Override
	public void dispose() {

	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Even while visible, the gate is not drawn until Run.
		if(PlayerManage200.State_state != PlayerManage200.State_Run)
			return;
		super.draw(batch, parentAlpha);
	}
	@Override
	public void load() {
	
	}
	@Override
	public void loadFinish() {
		imb_left = new ImageButton(new TextureRegionDrawable(PublicRes.tx_footL));
		imb_right = new ImageButton(new TextureRegionDrawable(PublicRes.tx_footR));

		isLeftOK = false;
		isRightOK = false;
		
		// The timer restarts from zero on every loadFinish.
		time  = 0f;
		
		imb_left.setPosition(78, 100);
		// Puts the right button's right edge at 722, which is 78 in from 800, mirroring the left
		// button's offset about x = 400.
		imb_right.setPosition(722-imb_right.getWidth(), 100);
		
		addActor(imb_left);
		addActor(imb_right);
		
		listener();
		
	}

}
