/*
 * Runs a step-numbered tutorial on a stage, keeping the current step in the static
 * JiaoXue_data.JiaoXue_RestMenu_Index, which other classes share. setCurrentIndex maps each step
 * to the next one. It either shows a sliding modal dialog with that step's text through
 * setJiaoXuanIndex, or switches to a step whose pointer arrow draw renders. Tapping the dialog
 * calls removeMessage, which removes it and advances again, while act advances steps 103 and 129
 * by itself. load must run before loadFinish, and loadFinish before any step is shown, because it
 * builds the window and the close image.
 */
package com.midedex.drtt.jiaoxue;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.restmenu.RestMenu_BS_RiChengBiao;
import com.midedex.drtt.tools.Def;

public class JiaoXue extends Actor implements Disposable, LoadState {
	/**
	 * Dialog shared by every step; it is built once in loadFinish, then re-filled and re-added to
	 * the stage for each step that has text.
	 */
	private Window	dialogWindow;
	private String	text;
	/**
	 * Covers the dialog with the same texture as its background, so a tap anywhere on the dialog
	 * closes the step.
	 */
	private Image	im_close;

	private exitTxt	txt;

	/**
	 * Stage last passed to setJiaoXuanIndex; act reuses it for the steps it advances on its own.
	 */
	private Stage	stage;
	/**
	 * Seconds left before step 103 moves on to 104; set to 3 when step 102 is left.
	 */
	private float	runTimeOver	= 0;
	/**
	 * Frame of tx_jiaoxueEff drawn in step 129; it runs from 0 up to 10.
	 */
	private int JiaoXueEff_Index=0;


	/**
	 * 移动数组
	 */
	private int[] arrowBobOffsets = { 0, 1, 2, 3, 4, 3, 2, 1 };
	/**
	 * 键坐标
	 */
	private int[][] im_keyXY = { { 220, 0 }, { 309, 0 }, { 398, 0 }, { 487, 0 }, { 576, 0 }, { 665, 0 }, { 754, 0 } };

	/**
	 * Starts the dialog centered on x = 400 with its bottom at y = 480, then slides it down by 240
	 * - h/2 over half a second, so it rests with its bottom at 240 + h/2. Old actions are cleared
	 * first so a slide still running cannot add to this one.
	 */
	private void addAction() {

		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240 - dialogWindow.getHeight() / 2), 0.5f, Interpolation.exp5Out));
	}

	/**
	 * Bobs an arrow above each of the 7 key positions, centered on the key's x. The offset index
	 * (time_count / 5) % 8 changes every 5 ticks, so y climbs from 90 to 94 and back in a 40-tick
	 * cycle.
	 */
	private void draw_103(SpriteBatch batch) {
		for (int i = 0; i < 7; i++) {
			batch.draw(PublicRes.tx_JiaoXue_JianTou0, im_keyXY[i][0]
					- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth() / 2, arrowBobOffsets[(Def.time_count / 5)
					% arrowBobOffsets.length]
					+ 90);
		}
	}

	/**
	 * Same bobbing arrow, but only over the last key at x 754; drawn in steps 106, 1140 and 122.
	 */
	private void draw_105(SpriteBatch batch) {
		batch.draw(PublicRes.tx_JiaoXue_JianTou0, im_keyXY[6][0]
				- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth() / 2, arrowBobOffsets[(Def.time_count / 5)
				% arrowBobOffsets.length]
				+ 90);
	}

	/**
	 * Arrow over the second key, at x 309, for step 108.
	 */
	private void draw_108(SpriteBatch batch) {
		batch.draw(PublicRes.tx_JiaoXue_JianTou0, im_keyXY[1][0]
				- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth() / 2, arrowBobOffsets[(Def.time_count / 5)
				% arrowBobOffsets.length]
				+ 90);
	}

	/**
	 * Second arrow texture with the same offset added to both axes, so it moves diagonally between
	 * (704, 386) and (708, 390); used by steps 113 and 125.
	 */
	private void draw_113(SpriteBatch batch) {

		batch.draw(PublicRes.tx_JiaoXue_JianTou1, 480 + 224
				+ arrowBobOffsets[(Def.time_count / 5) % arrowBobOffsets.length], 386
				+ arrowBobOffsets[(Def.time_count / 5) % arrowBobOffsets.length]);
	}

	/**
	 * Arrow centered on x 663, bobbing up from y 190, for step 116.
	 */
	private void draw_116(SpriteBatch batch) {
		batch.draw(PublicRes.tx_JiaoXue_JianTou0, 183 + 480
				- PublicRes.tx_JiaoXue_JianTou0.getRegionWidth() / 2, arrowBobOffsets[(Def.time_count / 5)
				% arrowBobOffsets.length]
				+ 190);
	}

	/**
	 * Draws the current effect frame centered on (773, 270), using frame 0's size for every frame.
	 */
	private void draw_129(SpriteBatch batch) {
		batch.draw(PublicRes.tx_jiaoxueEff[JiaoXueEff_Index], 293 + 480
				- PublicRes.tx_jiaoxueEff[0].getRegionWidth() / 2, 270
				- PublicRes.tx_jiaoxueEff[0].getRegionHeight() / 2);
	}

	/**
	 * Shows the dialog for a step, looking up its text by the step number as a string. When no
	 * text exists, the message is printed and the step index is left unchanged. Otherwise the step
	 * is recorded and the window's content is reset. The close image and text are then re-added,
	 * the text last so it draws above the image.
	 */
	private void setJiaoXuanIndex(Stage stage, int jiaoxueIndex) {
		this.stage = stage;
		String jiaoxuetxt = JiaoXue_data.getString_index(jiaoxueIndex + "");
		this.text = jiaoxuetxt;
		if (jiaoxuetxt == null) {
			System.out.println(StringDecoder.decode("LQEFCSoAFkVZXRMiDQcdLQYKRHEJDAEeWlxTS1lMWlUKEx4Z"));
			return;
		}
		JiaoXue_data.JiaoXue_RestMenu_Index = jiaoxueIndex;
		
		dialogWindow.clearActions();
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);

		addAction();
		stage.addActor(dialogWindow);
	}

	@Override
	public void act(float delta) {
		switch (JiaoXue_data.JiaoXue_RestMenu_Index) {
		case 0:
			break;
		case 101:
			break;
		case 102:
			break;
		case 103:
			// Counts down the 3 seconds set when leaving step 102; the first frame that goes below
			// zero opens dialog 104.
			runTimeOver -= delta;
			if (runTimeOver < 0) {
				setJiaoXuanIndex(stage, 103 + 1);
				runTimeOver = 0;
			} else {
				return;
			}
			break;
		case 129:
			// Moves the effect on one frame on each tick divisible by 8. The step after frame 10
			// holds it at 10 and ends the tutorial through setCurrentIndex with 129.
			if (Def.time_count % 8 == 0) {
				JiaoXueEff_Index++;
				if (JiaoXueEff_Index > 10) {
					JiaoXueEff_Index = 10;
					setCurrentIndex(stage, 129);
				}
			}
			break;
		default:
			return;
		}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Only pointer steps draw here; steps with a dialog draw nothing, because the window is
		// its own actor on the stage.
		switch (JiaoXue_data.JiaoXue_RestMenu_Index) {
		case 0:
			break;
		case 101:
			break;
		case 102:
			break;
		case 103:
			draw_103(batch);
			break;
		case 104:
			break;
		case 105:
			break;
		case 106:
			draw_105(batch);
			break;
		case 107:
			break;
		case 108:
			draw_108(batch);
			break;
		case 109:
			break;
		case 110:
			break;
		case 111:
			break;
		case 112:
			break;
		case 113:
			draw_113(batch);
			break;
		case 114:
			break;
		case 1140:
			draw_105(batch);
			break;
		case 115:
			break;
		case 116:
			draw_116(batch);
			break;
		case 1160:
			break;
		case 1161:
			break;
		case 120:
			break;
		case 121:
			break;
		case 122:
			draw_105(batch);
			break;
		case 123:
			break;
		case 124:
			break;
		case 125:
			draw_113(batch);
			break;
		case 126:
		case 127:
		case 128:
			break;
		case 129:
			draw_129(batch);
			break;
		default:
			break;
		}
	}

	@Override
	public void load() {
		txt = new exitTxt();
	}

	@Override
	public void loadFinish() {
		// The dialog takes the drawable's minimum size and is modal, so touches cannot reach
		// actors behind it while it is shown.
		TextureRegionDrawable d = new TextureRegionDrawable(PublicRes.tx_TalkK);
		Window.WindowStyle windowStyle = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, d);
		dialogWindow = new Window("", windowStyle);
		dialogWindow.setWidth(d.getMinWidth());
		dialogWindow.setHeight(d.getMinHeight());
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 240 - dialogWindow.getHeight() / 2);
		dialogWindow.setModal(true);

		im_close = new Image(PublicRes.tx_TalkK);
		im_close.setPosition(0, 0);
		im_close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Closing advances the tutorial before the click sound plays; the result of
				// InputListener.touchDown is passed on.
				removeMessage();

				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	public void removeMessage() {
		// The stage is read before remove(), which detaches the window, so that stage can be
		// handed to setCurrentIndex. For example, a close at step 101 opens dialog 102, and
		// closing that sets step 103 with a 3-second wait.
		Stage stage = dialogWindow.getStage();
		dialogWindow.remove();
		RestMenu_BS_RiChengBiao.is_RunTime = true;
		setCurrentIndex(stage, JiaoXue_data.JiaoXue_RestMenu_Index);
	}

	/**
	 * Advances the tutorial from the given step.
	 * 
	 * @param stage
	 * @param jiaoxueIndex
	 *            the current tutorial step
	 */
	public void setCurrentIndex(Stage stage, int jiaoxueIndex) {
		// Steps that only set the index show no dialog and wait for the next setCurrentIndex call
		// with that step. 108 jumps to 110, 128 resets the effect frame for 129, and 129 sets step
		// 130 and clears isJiaoXue_RestMenu.
		switch (jiaoxueIndex) {
		case 0:
			setJiaoXuanIndex(stage, 101);
			break;
		case 101:
			setJiaoXuanIndex(stage, 102);
			break;
		case 102:
			JiaoXue_data.JiaoXue_RestMenu_Index = 103;
			runTimeOver = 3;
			break;
		case 103:
			break;
		case 104:
			setJiaoXuanIndex(stage, 105);
			break;
		case 105:
			JiaoXue_data.JiaoXue_RestMenu_Index = 106;
			break;
		case 106:
			setJiaoXuanIndex(stage, 107);
			break;
		case 107:
			JiaoXue_data.JiaoXue_RestMenu_Index = 108;
			break;
		case 108:
			setJiaoXuanIndex(stage, 110);
			break;
		case 109:
			break;
		case 110:
			setJiaoXuanIndex(stage, 111);
			break;
		case 111:
			setJiaoXuanIndex(stage, 112);
			break;
		case 112:
			JiaoXue_data.JiaoXue_RestMenu_Index = 113;
			break;
		case 113:
			setJiaoXuanIndex(stage, 114);
			break;
		case 114:
			JiaoXue_data.JiaoXue_RestMenu_Index = 1140;
			break;
		case 1140:
			setJiaoXuanIndex(stage, 115);
			break;
		case 115:
			JiaoXue_data.JiaoXue_RestMenu_Index = 116;
			break;
		case 116:
			JiaoXue_data.JiaoXue_RestMenu_Index = 1160;
			break;
		case 1160:
			JiaoXue_data.JiaoXue_RestMenu_Index = 1161;
			break;
		case 1161:
			setJiaoXuanIndex(stage, 119);
			break;
		case 119:
			setJiaoXuanIndex(stage, 120);
			break;
		case 120:
			setJiaoXuanIndex(stage, 121);
			break;
		case 121:
			JiaoXue_data.JiaoXue_RestMenu_Index = 122;
			break;
		case 122:
			JiaoXue_data.JiaoXue_RestMenu_Index = 123;
			break;
		case 123:
			setJiaoXuanIndex(stage, 124);
			break;
		case 124:
			JiaoXue_data.JiaoXue_RestMenu_Index = 125;
			break;
		case 125:
			setJiaoXuanIndex(stage, 126);
			break;
		case 126:
			setJiaoXuanIndex(stage, 127);
			break;
		case 127:
			setJiaoXuanIndex(stage, 128);
			break;
		case 128:
			JiaoXue_data.JiaoXue_RestMenu_Index = 129;
			JiaoXueEff_Index=0;
			break;
		case 129:
			JiaoXue_data.JiaoXue_RestMenu_Index = 130;
			JiaoXue_data.isJiaoXue_RestMenu = false;
			break;
		}
	}

	/**
	 * Draws the outer class's text, so each new step's text appears without rebuilding this actor.
	 */
	class exitTxt extends Actor {

		public exitTxt() {

		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			// Text starts 13 to the right of and 110 above the actor's position, and wraps within
			// 308 pixels in white.
			MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), text, getX() + 13, getY() + 110, 308, Color.WHITE,
					1f);
			super.draw(batch, parentAlpha);
		}
	}

}
