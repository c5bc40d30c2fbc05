/*
 * Lets the player pick one of three skins by touching one of three images laid out in a row, and
 * draws a marker region beside the current pick. The choice lives in the shared
 * CreatePlayer_Screen.SKIN_ID, which each touch sets and draw reads every frame. loadFinish must
 * run first: it resets the choice to 0, fetches all regions from the screen's atlas and adds the
 * images with their listeners. dispose then detaches them.
 */
package com.midedex.drtt.createplayer;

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

/**
 *	玩家形象
 */
public class CreatePlayer_Skin extends Group implements Disposable, LoadState {
	private Image imb_white;
	private Image imb_yellow;
	private Image imb_black;
	private TextureRegion tx_xz;

	@Override
	public void dispose() {
		// Requires loadFinish to have run, since the three images are only created there.
		imb_white.getListeners().clear();
		imb_white.remove();
		imb_white = null;
		imb_yellow.getListeners().clear();
		imb_yellow.remove();
		imb_yellow = null;
		imb_black.getListeners().clear();
		imb_black.remove();
		imb_black = null;
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The marker sits 63 px right of the chosen image: 116+63=179, 206+63=269 and 296+63=359.
		// Any SKIN_ID other than 0 or 1 puts it at the third position.
		if (CreatePlayer_Screen.SKIN_ID == 0) {
			batch.draw(tx_xz, 179, 190);
		} else if (CreatePlayer_Screen.SKIN_ID == 1) {
			batch.draw(tx_xz, 269, 190);
		} else {
			batch.draw(tx_xz, 359, 190);
		} 
	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		// Each load starts with the first skin chosen, which matches the marker's first position.
		CreatePlayer_Screen.SKIN_ID = 0;
		tx_xz = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("HxI="));
		imb_white = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("FAMNCEI=")));
		imb_yellow = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("FAMNCEM=")));
		imb_black = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("FAMNCEA=")));
		imb_white.setPosition(116, 190);
		imb_yellow.setPosition(206, 190);
		imb_black.setPosition(296, 190);
		imb_white.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// SKIN_ID is set before setUpDataImage runs, so that call sees the new
						// choice. Returning InputListener's default false leaves the touch
						// unclaimed.
						CreatePlayer_Screen.SKIN_ID = 0;
						CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
						MyMusic.getMusic().playSound(1);
						return super.touchDown(event, x, y, pointer, button);
					} 
				});
		imb_yellow.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						CreatePlayer_Screen.SKIN_ID = 1;
						CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
						MyMusic.getMusic().playSound(1);
						return super.touchDown(event, x, y, pointer, button);
					} 
				});
		imb_black.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						CreatePlayer_Screen.SKIN_ID = 2;
						CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
						MyMusic.getMusic().playSound(1);
						return super.touchDown(event, x, y, pointer, button);
					} 
				});
		addActor(imb_white);
		addActor(imb_yellow);
		addActor(imb_black);
	}

}
