/*
 * Draws one tappable footprint, left or right, that the player must hit in the right order while
 * running. OpenFoot slides the foot up 100 units and fades it in, and it blocks taps for 0.2 s. A
 * tap checks the race and player run states, then compares this foot's side with the manager's
 * expected KeyLeftOrRight: a match goes through setTouch_True, and a mismatch reports a wrong
 * foot. After a hit, CloseFoot or setTouch_False, the foot hides and a highlight timer runs in act
 * for about 20 frames. During that timer the highlight sprite at y 100 fades out, but only after a
 * hit or CloseFoot.
 */
package com.midedex.drtt.game_triplejump;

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

public class Foot_triplejump extends Actor implements Disposable, LoadState {

	private Sprite sp_foot;

	/**
	 * Controls only drawing of the foot sprite; the actor's bounds still receive touches while it
	 * is false.
	 */
	public boolean isfootVisible = false;

	/**
	 * Chooses whether the fading highlight is drawn during its timer: true after a correct tap or
	 * CloseFoot, false after setTouch_False.
	 */
	private boolean isTouchFootisTrue = false;

	private boolean isDrawTrue_false = false;

	/**
	 * Seconds left before taps count; act counts it down by delta and stops it at 0.
	 */
	private float time = 0f; // 判断是否可以点击

	/**
	 * Drops by 0.05 per frame, not per second, so the highlight phase lasts about 20 frames and
	 * its length in seconds depends on the frame rate.
	 */
	private float time_true_false = 0f;

	private float alpha_spFoot_true = 1;

	private Sprite sp_foot_true; // 点击显示

	// 左脚还是右脚的区分 -1 = 左 其他 = 右
	private final int LeftOrRight;

	/**
	 * 初始化函数
	 */

	public Foot_triplejump(int LeftOrRight) {
		this.LeftOrRight = LeftOrRight;
		// -1 picks the left texture at x 78; any other value picks the right texture, with its
		// right edge at x 722. The actor starts at y 0 and the highlight at y 100, where
		// OpenFoot's slide ends.
		if (LeftOrRight == -1) {
			// 是左脚
			sp_foot = new Sprite(PublicRes.tx_footL);
			sp_foot_true = new Sprite(PublicRes.tx_footL);
			setBounds(78f, 0f, sp_foot.getWidth(), sp_foot.getHeight());
			sp_foot_true.setPosition(78f, 100f);
		} else {
			// 是右脚
			sp_foot = new Sprite(PublicRes.tx_footR);
			sp_foot_true = new Sprite(PublicRes.tx_footR);
			setBounds(722f - sp_foot.getWidth(), 0f, sp_foot.getWidth(),
					sp_foot.getHeight());
			sp_foot_true.setPosition(722f - sp_foot.getWidth(), 100f);
		}

		listener();

		// 初始化显示脚为关着的
		isfootVisible = false;

	}

	/**
	 * 关闭脚显示
	 */
	public void CloseFoot() {
		isfootVisible = false;
		// 可以点击的框消失
		isDrawTrue_false = true;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isTouchFootisTrue = true;
	}

	/**
	 * 重新开放显示脚
	 */
	public void OpenFoot(int LeftOrRight) {
		// Re-placing the actor at y 0 and clearing old actions first means the 100-unit moveBy
		// always ends at y 100. Alpha starts at 0.1, and act adds 0.05 per frame, so it reaches 1
		// after 18 frames.
		setBounds(LeftOrRight == -1 ? 78f : 722f - sp_foot.getWidth(), 0f,
				sp_foot.getWidth(), sp_foot.getHeight());
		alpha_foot = 0.1F;
		sp_foot.setColor(1F, 1F, 1F, alpha_foot);
		getActions().clear();
		addAction(Actions.moveBy(0F, 100F, 0.2F, Interpolation.pow2Out));

		time = 0.2f;
		// 不画可以点击的框
		isDrawTrue_false = false;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isfootVisible = true;
	}

	private float alpha_foot; // 画脚的渐渐进入

	/**
	 * 帧循环
	 */
	@Override
	public void act(float delta) {
		// 防止异常
		if (PlayerManage_triplejump.playerManage.getPlayerFoucs().STATE_Type != Player_triplejump.STATE_RUN) {
			// Hides the foot on any frame when the focused player is not running.
			isfootVisible = false;
		}

		// The sprite follows the actor's position, which is how the moveBy slide becomes visible.
		sp_foot.setPosition(getX(), getY());
		alpha_foot += 0.05f;
		if (alpha_foot > 1) {
			alpha_foot = 1;
		}
		sp_foot.setColor(1F, 1F, 1F, alpha_foot);

		if (time > 0f) {
			time -= delta;
			if (time < 0) {
				time = 0f;
			}
		}

		// The highlight alpha and its timer both fall by 0.05 per frame from 1, so the fade ends
		// at about the frame where isDrawTrue_false turns off.
		if (isDrawTrue_false) {
			if (isTouchFootisTrue) {
				alpha_spFoot_true -= 0.05;
				if (alpha_spFoot_true < 0) {
					alpha_spFoot_true = 0;
				}

				sp_foot_true.setColor(1f, 1f, 1f, alpha_spFoot_true);
			}

			time_true_false -= 0.05f;
			if (time_true_false < 0) {
				time_true_false = 0f;
				isDrawTrue_false = false;
			}
		}
		super.act(delta);
	}

	/**
	 * 释放内存函数
	 */
	@Override
	public void dispose() {
	}

	/**
	 * 画脚函数
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isfootVisible) {
			sp_foot.draw(batch);
		}
		if (isDrawTrue_false && isTouchFootisTrue) {
			sp_foot_true.draw(batch);
		}
		super.draw(batch, parentAlpha);
	}

	// 监听触摸函数
	public void listener() {
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// A tap counts only while both the race and the focused player are in their run
				// states; if the race runs but the player does not, the tap just hides this foot.
				if (PlayerManage_triplejump.State_state == PlayerManage_triplejump.State_Run) {
					if (PlayerManage_triplejump.playerManage.getPlayerFoucs().STATE_Type == Player_triplejump.STATE_RUN) {

						// Taps during the 0.2 s entry delay are ignored. A wrong side reports the
						// opposite code (1 from the left foot, -1 from the right) to
						// TouchWrongFoot, shows fly effect 0 above the highlight spot and plays
						// sound 3, but leaves this foot shown.
						if (time <= 0f) {
							// 点对了脚
							if (LeftOrRight == PlayerManage_triplejump.playerManage.KeyLeftOrRight) {
								setTouch_True();
							} else {
								// 改变成错误的脚印
								PlayerManage_triplejump.playerManage
										.TouchWrongFoot(LeftOrRight == -1 ? 1
												: -1);
								// 显示脚印
								Game_triplejump_screen.eff.addFlyTexture(
										0, sp_foot_true.getX()
												+ sp_foot_true.getWidth() / 2,
										sp_foot_true.getY() + 150f);
								//点击声音
								MyMusic.getMusic().playSound(3);
							}
						}

					} else {
						isfootVisible = false;
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
	}

	// 设置不点击了
	public void setTouch_False() {
		// 避免异常
		if (!isfootVisible) {
			return;
		}

		// Unlike setTouch_True, this starts the timer with isTouchFootisTrue false, so the foot
		// disappears with no highlight and no call to the player manager.
		isfootVisible = false;
		// 画可以点击的框
		isDrawTrue_false = true;
		time_true_false = 1f;
		isTouchFootisTrue = false;
	}

	/**
	 * 设置点击
	 */
	public void setTouch_True() {
		// 避免异常
		if (!isfootVisible) {
			return;
		}
		// 放出精灵效果
		Game_triplejump_screen.eff.addFlyTexture(1,
				sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
				sp_foot_true.getY() + 150f);

		// Clearing isfootVisible makes the guard above reject later calls until OpenFoot runs
		// again, so one shown foot scores at most once.
		isfootVisible = false;
		// 画可以点击的框
		isDrawTrue_false = true;
		time_true_false = 1f;
		alpha_spFoot_true = 1f;
		isTouchFootisTrue = true;
		PlayerManage_triplejump.playerManage.TouchFoot();
		// 执行放出小球球的效果
		PublicRes.particle.add(
				sp_foot_true.getX() + sp_foot_true.getWidth() / 2,
				sp_foot_true.getY() + sp_foot_true.getWidth() / 2, 0);
		//执行踩脚印的音效
		MyMusic.getMusic().playSound(4);
	}
}
