/*
 * Shows two foot buttons during the long jump and makes the focused player jump once both are held
 * together. Open shows the buttons and resets both foot flags. Each touchDown sets its foot's flag
 * and calls setOK, which jumps, re-arms Open through Over, hides the buttons and plays effects.
 * The isOpen flag makes Open a one-shot until Over runs, and the group neither acts nor draws
 * while hidden. loadFinish must run before Open or Close, because it is what creates the buttons.
 */
package com.midedex.drtt.game_longjump;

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

public class Foot_hurdleJump_longjump extends Group  implements Disposable,
		LoadState {

	/**
	 * Each foot's flag is set on press and cleared on release, so a jump needs both buttons held
	 * down at the same time.
	 */
	private boolean isLeftOK, isRightOK; // 两个脚

	private boolean isVisible = false; // 显示隐藏

	private ImageButton imb_left, imb_right; // 按钮

	public boolean isOpen = false; // 是否打开了

	// 注册监听点击事件
	private void listener() {
		// 左脚
		imb_left.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Presses are ignored while the buttons are hidden.
				if(isVisible){
					isLeftOK = true;
					setOK();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isVisible) {
					// Releasing one foot before the other is pressed cancels it, so the two
					// presses must overlap.
					isLeftOK = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// 点右脚
		imb_right.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isVisible) {
					isRightOK = true;
					setOK();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isVisible) {
					isRightOK = false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	// 隐藏按钮
	private void removeButtom() {
		Close();
	}

	// 执行跳跃
	private void setJump() {
		PlayerManage_longjump.playerManage.getPlayerFoucs().setJump();
	}

	// 两只脚都按下时执行跳跃
	private void setOK() {
		// Runs on each press, and fires only on the press that completes the pair.
		if (isLeftOK && isRightOK) {
			// 执行跳跃
			setJump();
			// 结束栏杆跳
			Over();

			// 清除按钮
			removeButtom();

			// 执行爽快动画
			Game_longjump_screen.eff.addFlyTexture(2,
					imb_left.getX() + imb_left.getWidth() / 2, imb_left.getY()
							+ 150f);
			// Effects appear 150 units above each button's horizontal center; with the left button
			// at x 78 and a width of 100, that is x 128.
			Game_longjump_screen.eff.addFlyTexture(2,
					imb_right.getX() + imb_right.getWidth() / 2, imb_right
							.getY() + 150f);
			PublicRes.particle.add(imb_left.getX() + imb_left.getWidth() / 2,
					imb_left.getY() + imb_left.getWidth() / 2, 0);
			PublicRes.particle.add(imb_right.getX() + imb_right.getWidth() / 2,
					imb_right.getY() + imb_right.getWidth() / 2, 0);
			// 执行状态  教程

			if (JiaoXue_data.isJiaoXue_Jump) {
				// Tutorial steps 1 and 3 advance here, after the jump. Steps 0 and 2 advance in
				// Open.
				if (JiaoXue_data.JiaoXue_Jump_Index == 1
						|| JiaoXue_data.JiaoXue_Jump_Index == 3) {
					Game_longjump_screen.gameLongJump.sp.setCurrentIndex(
							getStage(), JiaoXue_data.JiaoXue_Jump_Index);
				}
			}

		}

	}

	// 关闭
	public void Close() {
		// Close hides the buttons and clears the flags but leaves isOpen set, so Open stays
		// blocked until Over is called.
		isVisible = false;
		isLeftOK = false;
		isRightOK = false;
		imb_left.setVisible(false);
		imb_right.setVisible(false);

	}

	// 打开
	public void Open() {
		// While isOpen is set, repeated calls do nothing, so the flags are not reset and tutorial
		// steps 0 and 2 advance only once.
		if (!isOpen) {
			isOpen = true;
			isVisible = true;
			isLeftOK = false;
			isRightOK = false;
			imb_left.setVisible(true);
			imb_right.setVisible(true);

			// 执行跳跃教程
			if (JiaoXue_data.isJiaoXue_Jump) {
				if (JiaoXue_data.JiaoXue_Jump_Index == 0
						|| JiaoXue_data.JiaoXue_Jump_Index == 2) {
					Game_longjump_screen.gameLongJump.sp.setCurrentIndex(
							getStage(), JiaoXue_data.JiaoXue_Jump_Index);
				}
			}

		}
	}

	public void Over() {
		// Only re-arms Open; the visibility of the buttons is left unchanged.
		isOpen = false;
	}

	@Override
	public void act(float delta) {
		// While hidden, the buttons are not acted on, and draw below also skips them.
		if (!isVisible) {
			return;
		}

		super.act(delta);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isVisible) {
			return;
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		isVisible = false;

		// Both buttons use the same texture region.
		imb_left = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
		imb_right = new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
		isLeftOK = false;
		isRightOK = false;
		imb_left.setPosition(78f, 100f);
		// The right button mirrors the left: left edge at 78, right edge at 722. These match the
		// foot positions in Foot_longjump.
		imb_right.setPosition(722f - imb_right.getWidth(), 100f);

		// Listeners go onto the buttons just created, so each loadFinish builds a new pair with
		// fresh listeners.
		listener();
		addActor(imb_left);
		addActor(imb_right);

		imb_left.setVisible(false);
		imb_right.setVisible(false);

		// Starts unarmed, so the first Open call shows the buttons.
		isOpen = false;
	}

}
