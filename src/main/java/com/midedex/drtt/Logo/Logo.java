/*
 * Shows a single full-screen logo image on a fixed 800×480 stage for a little over two seconds of
 * counted frame time, then asks the loading step to lead on to the main menu. show builds the
 * stage, texture and scaled image, render clears the screen, draws the stage and adds delta to
 * time, and hide releases everything through dispose.
 */
package com.midedex.drtt.Logo;

import com.midedex.drtt.MyGdxGame;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.midedex.drtt.nowload.NowLoading;

public class Logo implements Screen {

	/** Logo图片 */
	private Image im_logo1;
	/** OpenGL显示场景 */
	private Stage stage;
	/** 延时 */
	private float time = 0;
	/** 图片序列 */
	private int index = 0;
	/** 贴图 */
	private Texture tx_logo1;
	/**
	 * Stays true until the first render call, so the first frame's delta is never counted toward
	 * the delay.
	 */
	private boolean first = true;

	private boolean isSkip = false;

	// 进入主菜单
	private void GoToMainMenu() {
		System.out.println(StringDecoder.decode(""));
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_MENU, 0);
		System.out.println(StringDecoder.decode(""));
	}

	// 下一帧图片
	private void nextImage(int index) {
		System.out.println(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode("") + index);
		stage.clear();

		System.out.println(StringDecoder.decode(""));
	}

	@Override
	public void dispose() {
		System.out.println(StringDecoder.decode(""));
		im_logo1.remove();
		tx_logo1.dispose();
		stage.clear();
		stage.dispose();
		System.out.println(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode(""));
	}

	@Override
	public void hide() {
		// Leaving this screen frees its stage and texture, so show must run again before render
		// can be called.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		System.out.println(StringDecoder.decode("") + delta + StringDecoder.decode(""));
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
		System.out.println(StringDecoder.decode("") + time);
		// Once the counted time passes 2 seconds, time resets to 0 and the menu transition is
		// requested; at a steady delta of about 0.0167 this takes roughly 120 counted frames plus
		// the skipped first one.
		if (time > 2) {
			time = 0;
			GoToMainMenu();
		} else {
			if (!first) {
				time += delta;
			} else {
				first = false;
			}

		}
		System.out.println(StringDecoder.decode("") + delta + StringDecoder.decode(""));
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		System.out.println(StringDecoder.decode(""));
		stage = new Stage(800, 480, false);
		tx_logo1 = new Texture(Gdx.files.internal(StringDecoder.decode("")));
		im_logo1 = new Image(tx_logo1);
		// Dividing 800 and 480 by the image's own size stretches it to fill the stage exactly; for
		// example, a 400×240 image gets scale 2 on both axes.
		im_logo1.setScaleX(800 / im_logo1.getWidth());
		im_logo1.setScaleY(480 / im_logo1.getHeight());
		index = 2;
		nextImage(index);

		stage.addActor(im_logo1);
		System.out.println(StringDecoder.decode(""));
	}

}
