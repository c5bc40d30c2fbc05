/*
 * Builds the create-player screen's backdrop, title, back button and animated start button, and
 * draws them in layers. loadFinish pulls the regions from the screen's atlas and the shared back
 * texture, places both buttons and then attaches their listeners, so it must run before draw or
 * dispose. Back returns to the main menu when released. Start calls the screen's CreateNewPlayer
 * as soon as it is pressed.
 */
package com.midedex.drtt.createplayer;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.tools.Def;

/**
 *	创建玩家界面按钮
 */
public class CreatePlayer_UI extends Group implements Disposable, LoadState {
	private TextureRegion tx_bg, tx_name;
	private TextureRegion[] tx_starts;

	private Image im_back, im_Start;
	private int Index = 0;

	/**
	 *	开始游戏
	 */
	private void OpenStart() {
		CreatePlayer_Screen.cp_SCREEN.CreateNewPlayer();
	}

	private void addListener() {
		im_back.addListener(new ClickListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// While held, the button shrinks to 80% around its centre. ClickListener's
						// touchDown claims the press, which is what lets the touchUp below be
						// delivered.
						im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
						im_back.setScale(0.8f);
						return super.touchDown(event, x, y, pointer, button);
					} 

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						im_back.setScale(1);
						CreatePlayer_Screen.cp_SCREEN.BackMainMenu();
						MyMusic.getMusic().playSound(0);
						super.touchUp(event, x, y, pointer, button);
					} 

				});
		im_Start.addListener(new ClickListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						// This acts on press rather than on release, and gives no scaling
						// feedback.
						OpenStart();
						MyMusic.getMusic().playSound(0);
						return super.touchDown(event, x, y, pointer, button);
					} 
				});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void dispose() {
		tx_starts = null;
		im_back.clearActions();
		im_back.remove();
		im_Start.clearActions();
		im_Start.remove();
		this.clearActions();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background and title go under the child images, and the start frame drawn last
		// covers im_Start.
		batch.draw(tx_bg, 0, 0);
		batch.draw(tx_name, 134, 352);

		super.draw(batch, parentAlpha);

		// Each of the 7 frames is held for 4 counts of Def.time_count. A count of 30 gives 30/4=7
		// and 7%7=0, so the loop starts again.
		batch.draw(tx_starts[Def.time_count / 4 % 7], im_Start.getX(), im_Start.getY());

	}

	@Override
	public void load() {
	}

	@Override
	public void loadFinish() {
		tx_bg = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode(""));
		tx_name = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode(""));
		tx_starts = new TextureRegion[7];
		for (int i = 0; i < 7; i++) {
			tx_starts[i] = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode(""), i);
		} 
		im_back = new Image(PublicRes.tx_back);
		// The back button's right and top edges line up with x 800 and y 480. The start button
		// below is aligned to the right edge at y 0.
		im_back.setPosition(800 - PublicRes.tx_back.getRegionWidth(), 480 - PublicRes.tx_back.getRegionHeight());
		im_Start = new Image(tx_starts[0]);
		im_Start.setPosition(800 - tx_starts[0].getRegionWidth(), 0);

		addActor(im_back);
		addActor(im_Start);
		addListener();
	}

}
