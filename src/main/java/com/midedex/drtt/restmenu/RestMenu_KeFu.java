package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.planegame.music.MyMusic;

public class RestMenu_KeFu extends Group implements Disposable, LoadState {

	public static boolean isOpen = false;

	private TextureRegion tx_bg;// 背景

	private Image im_close;
	private TextureRegion tx_close;

	private RestMenu_KeFu_List list;

	public RestMenu_KeFu() {

	}

	private void addListener() {
		im_close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setClose();

				MyMusic.getMusic().playSound(7);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
		this.setBounds(0, 0, tx_bg.getRegionWidth(), tx_bg.getRegionHeight());

	}

	@Override
	public void act(float delta) {
		list.setPosition(13, 282);

		super.act(delta);
	}

	@Override
	public void dispose() {
		im_close.clearActions();
		im_close.remove();

		list.remove();
		list.dispose();

		this.getListeners().clear();
		this.getChildren().clear();
		this.clearActions();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());

		{
			batch.draw(tx_close, getX() + 456, getY() + 312);
		}

		{
			batch.end();
			batch.begin();
			clipBegin(getX(), getY() + 20, 800, 283);
			super.draw(batch, parentAlpha);
			clipEnd();
			batch.end();
			batch.begin();
		}
	}

	@Override
	public void load() {
		list = new RestMenu_KeFu_List();
	}

	@Override
	public void loadFinish() {
		tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FR8v"));
		this.addActor(list);

		tx_close = RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FhA="));
		im_close = new Image(tx_close);
		im_close.setPosition(getX() + 456, getX() + 312);

		this.addActor(im_close);

		addListener();

		this.setVisible(false);

		this.setPosition(152, 65);
	}

	public void setOpen() {
		this.setVisible(true);
		isOpen = true;
	}

	public void setClose() {
		this.setVisible(false);
		isOpen = false;
	}
}
