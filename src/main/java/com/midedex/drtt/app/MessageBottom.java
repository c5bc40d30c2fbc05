/*
 * Shows a modal message box that slides down from the top of an 800×480 stage and closes from a
 * corner button. load makes the text actor, loadFinish builds the window and close button from
 * PublicRes, and setMessage refills the window, restarts the slide and adds the window to the
 * given stage. Closing removes the window and sets RestMenu_BS_RiChengBiao.is_RunTime to true.
 */
package com.midedex.drtt.app;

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
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.restmenu.RestMenu_BS_RiChengBiao;

public class MessageBottom extends Actor implements Disposable, LoadState {
	private Window dialogWindow;

	private String st;;
	private Image im_close;
	private messageTxt txt;

	class messageTxt extends Actor {
		@Override
		public void draw(SpriteBatch spriteBatch, float a) {
			// The text follows this actor's own position inside the window and is centered across
			// a 366-wide line that starts 20 in and 90 up.
			MyFont.drawTextforLineMiddle(spriteBatch, MyFont.getFont_Large(), st, 20 + getX(), 90 + getY(), 366, Color.WHITE, 1.0f);
			super.draw(spriteBatch, a);
		}
	}

	private void addAction() {
		// The window starts with its bottom edge at y 480 and moves down by 240 minus half its
		// height over one second; a 200-high window ends at 480 − 140 = 340. Clearing old actions
		// first keeps repeated calls from stacking moves.
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240 - dialogWindow.getHeight() / 2), 1f, Interpolation.exp5Out));
	}

	@Override
	public void dispose() {
	}

	@Override
	public void load() {
		txt = new messageTxt();
	}

	@Override
	public void loadFinish() {
		TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(PublicRes.tx_TiShiKuang);
		dialogWindow = new Window("", new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, backgroundDrawable));
		dialogWindow.setWidth(backgroundDrawable.getMinWidth());
		dialogWindow.setHeight(backgroundDrawable.getMinHeight());
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 240 - dialogWindow.getHeight() / 2);
		dialogWindow.setModal(true);

		im_close = new Image(PublicRes.tx_Close);
		// Places the close image in the window's top-right corner.
		im_close.setPosition(dialogWindow.getWidth() - im_close.getWidth(), dialogWindow.getHeight() - im_close.getHeight());
		im_close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void removeMessage() {
		dialogWindow.remove();
		RestMenu_BS_RiChengBiao.is_RunTime = true;
	}

	public void setMessage(Stage stage, String str) {
		st = str;
		// Clearing the window's children and listeners before re-adding the close button and text
		// means repeated calls leave no duplicates; loadFinish must have run first, so that
		// dialogWindow and im_close exist.
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);
		addAction();
		stage.addActor(dialogWindow);
	}

}
