/*
 * A left or right foot button for the 200-metre race. OpenFoot slides it up with a fade-in and
 * briefly blocks touches. A touch during the run is checked against PlayerManage200's prompted
 * side: a match shows a fading confirmation sprite and notifies the manager, and a miss reports
 * the opposite side as wrong. Each frame it reads the focused player of
 * PlayerManage200.playerManage and hides itself when that player is not running.
 */
package com.midedex.drtt.game200racing;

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
import com.midedex.drtt.planegame.music.MyMusic;

//左右脚
public class Foot200 extends Actor implements Disposable, LoadState {
	/**
	 * sp_foot is the prompt. sp_foot_true is the feedback copy fixed at y=100, where the prompt
	 * ends after rising.
	 */
	private Sprite sp_foot, sp_foot_true;
	private float alpha_foot;
	private boolean isfootVisible = false;
	/**
	 * isDrawTrue_false means a feedback window is open, and isTouchFootisTrue records whether that
	 * touch was correct.
	 */
	private boolean isTouchFootisTrue = false, isDrawTrue_false = false;
	/**
	 * Seconds during which touches are ignored after OpenFoot.
	 */
	private float time = 0;
	/**
	 * Feedback window, reduced by 0.05 per frame, so it lasts 20 frames.
	 */
	private float time_true_false = 0;
	private float alpha_spFoot_true = 1;
	private final int LeftOrRight;

	public Foot200(int _LeftOrRight) {
		LeftOrRight = _LeftOrRight;
		if (LeftOrRight == -1) {
			sp_foot = new Sprite(PublicRes.tx_footL);
			sp_foot_true = new Sprite(PublicRes.tx_footL);
			setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
			sp_foot_true.setPosition(78, 100);
		} else {
			sp_foot = new Sprite(PublicRes.tx_footR);
			sp_foot_true = new Sprite(PublicRes.tx_footR);
			// 800-78-width equals 780-58-width, so the right prompt and its feedback share an x
			// position.
			setBounds(800 - 78 - sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
			sp_foot_true.setPosition(780 - 58 - sp_foot.getWidth(), 100);
		}
		listener();
		isfootVisible = false;
	}

	public void OpenFoot(int LorR) {
		// The position comes from the argument, not from LeftOrRight, with the same coordinates as
		// the constructor.
		float footX = LorR == -1 ? 78 : 780 - 58 - sp_foot.getWidth();
		setBounds(footX, 0, sp_foot.getWidth(), sp_foot.getHeight());
		alpha_foot = 0.1f;
		sp_foot.setColor(1, 1, 1, alpha_foot);
		// Earlier moves are cleared so that reopening does not stack them. The foot rises from y=0
		// to y=100 in 0.2 s.
		getActions().clear();
		addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));
		// Matches the rise time, so touches count only once the foot is in place.
		time = 0.2f;
		isDrawTrue_false = false;
		time_true_false = 1;
		alpha_spFoot_true = 1;
		isfootVisible = true;
	}

	@Override
	public void act(float delta) {
		if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != Player200.STATE_RUN
				&& PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != Player200.STATE_RUN2) {
			isfootVisible = false;
		}
		sp_foot.setPosition(getX(), getY());
		// Changes per frame, not per delta. From 0.1 it reaches 1 in 18 frames.
		alpha_foot += 0.05f;
		if (alpha_foot > 1) {
			alpha_foot = 1;
		}
		sp_foot.setColor(1, 1, 1, alpha_foot);

		if (time > 0) {
			time -= delta;
			if (time < 0)
				time = 0;
		}
		if (isDrawTrue_false) {
			if (isTouchFootisTrue) {
				// Only a correct touch fades its sprite. A wrong touch draws no sprite and just
				// waits for the window to run out.
				alpha_spFoot_true -= 0.05;
				if (alpha_spFoot_true < 0) {
					alpha_spFoot_true = 0;
				}
				sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
			}
			time_true_false -= 0.05f;
			if (time_true_false < 0) {
				time_true_false = 0;
				isDrawTrue_false = false;
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isfootVisible)
			sp_foot.draw(batch);
		if (isDrawTrue_false && isTouchFootisTrue)
			sp_foot_true.draw(batch);
		super.draw(batch, parentAlpha);
	}

	public void listener() {
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touches outside the run hide the foot. During the rise lockout they are ignored.
				if (PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != Player200.STATE_RUN
						&& PlayerManage200.playerManage.getPlayerFoucs().STATE_Type != Player200.STATE_RUN2) {
					isfootVisible = false;
					return super.touchDown(event, x, y, pointer, button);
				}
				if (time > 0)
					return super.touchDown(event, x, y, pointer, button);
				if (LeftOrRight == PlayerManage200.playerManage.KeyLeftOrRight) {
					setTouch_True();
				} else {
					// The opposite side is passed, so a touch on the left foot sends 1 to
					// TouchWrongFoot.
					int index = -1;
					if (LeftOrRight == -1) {
						index = 1;
					} else {
						index = -1;
					}
					PlayerManage200.playerManage.TouchWrongFoot(index);
					Game200Racing_screen.eff.addFlyTexture(0,
							sp_foot_true.getX() + sp_foot_true.getWidth() / 2, sp_foot_true.getY() + 150);
					MyMusic.getMusic().playSound(3);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void setTouch_True() {
		// Clearing isfootVisible below means a foot can be accepted at most once per opening.
		if (!isfootVisible)
			return;
		Game200Racing_screen.eff.addFlyTexture(1, sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
				sp_foot_true.getY() + 150);
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1;
		alpha_spFoot_true = 1;
		isTouchFootisTrue = true;
		PlayerManage200.playerManage.TouchFoot();
		PublicRes.particle.add(sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
				sp_foot_true.getY() + sp_foot_true.getWidth() / 2, 0);
		MyMusic.getMusic().playSound(4);
	}

	public void setTouch_False() {
		if (!isfootVisible)
			return;
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1;
		isTouchFootisTrue = false;
	}

	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		
	}

	/**
	 * Hides the prompt and reopens the feedback state as if after a correct touch.
	 */
	public void rest() {
		isfootVisible = false;
		isDrawTrue_false = true;
		time_true_false = 1;
		alpha_spFoot_true = 1;
		isTouchFootisTrue = true;
	}
}
