/*
 * A swipe control for turning in the 200-metre race. OpenTurn shows a track with a handle 317 px
 * right of start_x. Dragging the handle fully left and releasing calls PlayerManage200.setTurn,
 * and a shorter drag snaps it back. If no full drag happens within 2 seconds, the control closes
 * quietly. A highlight steps through seven slots along the track.
 */
package com.midedex.drtt.game200racing;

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

public class FootSlide200 extends Group implements Disposable, LoadState {
	private TextureRegion tx_foot;
	private TextureRegion tx_slide;
	private TextureRegion tx_footK_D1;
	private ImageButton im_foot;
	private int index = 0;

	/**
	 * Origin of the track. The handle rests at start_x+317.
	 */
	private float start_x = 188, start_y = 250;
	/**
	 * -1 means idle, 0 means pressed, and 1 means fully dragged, which also freezes the timeout.
	 */
	private int state = -1;
	private float move_x;
	private float waitTime = 2;
	private boolean isOpen = false;

	public void CloseFailed() {
		isOpen = false;
		Game200Racing_screen.eff.addFlyTexture(0, 400, 240);
		MyMusic.getMusic().playSound(3);
	}

	private void Close() {
		isOpen = false;
	}

	private void TurnOK() {
		PlayerManage200.playerManage.setTurn();
		Game200Racing_screen.eff.addFlyTexture(1, 400, 240);
		// The particle burst appears at the handle position offset by 54 px.
		PublicRes.particle.add(start_x + move_x + 317 + 27 * 2, start_y + 27 * 2, 0);
		MyMusic.getMusic().playSound(14);
	}

	public void OpenTurn() {
		// Each opening resets the drag, the state and the 2-second limit.
		state = -1;
		move_x = 0;
		waitTime = 2;
		isOpen = true;
		if (JiaoXue_data.isJiaoXue_200) {
			if (JiaoXue_data.JiaoXue_200_Index == 0) {
				Game200Racing_screen.game200race.sp.setCurrentIndex(getStage(), 0);
			}
		}
	}

	@Override
	public void act(float delta) {
		// Advances on counts divisible by 5 and wraps after slot 6, so the cycle has seven steps.
		if (Def.time_count % 5 == 0) {
			index++;
			if (index > 6)
				index = 0;
		}
		if (isOpen && state != 1) {
			waitTime -= delta;
			// A timeout only hides the control. It does not call CloseFailed.
			if (waitTime < 0) {
				waitTime = 0;
				isOpen = false;
			}
		}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isOpen)
			return;
		batch.draw(tx_slide, start_x, start_y);
		for (int i = 0; i < 7; i++) {
			// Only the current slot is drawn, 30 px further left per slot. For example, index 2 is
			// drawn at start_x+216.
			if (i == index)
				batch.draw(tx_footK_D1, start_x + 276 - i * 30, start_y);
		}
		// The ImageButton child stays at its fixed spot, and the moving handle image is drawn over
		// it.
		super.draw(batch, parentAlpha);
		batch.draw(tx_foot, start_x + move_x + 317, start_y);
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		tx_foot = PublicRes.tx_touch_turn;
		im_foot = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_turn_bm));
		im_foot.setPosition(start_x + move_x + 317, start_y);
		tx_slide = PublicRes.tx_touch_turnK;
		tx_footK_D1 = PublicRes.tx_touch_turnD1;
		// The listener needs im_foot, so the button is built first.
		listener();
		addActor(im_foot);
	}

	float dragStartX = 0;

	private void listener() {

		im_foot.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				move_x = 0;
				// The button itself never moves, so x - dragStartX is the drag distance.
				dragStartX = x;
				state = 0;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Dragging left is negative and is clamped to -317..0. Reaching -317 sets state 1,
				// and dragging back afterwards does not undo it.
				move_x = x - dragStartX;

				if (move_x < -317) {
					move_x = -317;
					state = 1;
				} else if (move_x > 0) {
					move_x = 0;
				}
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// If the drag did not already finish, the release position decides. Only a clamped
				// value of exactly -317 counts, and anything else snaps the handle back.
				if (state != 1) {
					move_x = x - dragStartX;

					if (move_x < -317) {
						move_x = -317;
					} else if (move_x > 0) {
						move_x = 0;
					}
					if (move_x == -317) {
						state = 1;
					} else {
						state = -1;
						move_x = 0;
					}
				}
				// A release after the timeout has closed the control triggers no turn.
				if (state == 1 && isOpen) {
					TurnOK();
					Close();
					if (JiaoXue_data.isJiaoXue_200) {
						if (JiaoXue_data.JiaoXue_200_Index == 1) {
							Game200Racing_screen.game200race.sp.setCurrentIndex(getStage(), 1);
						}
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

}
