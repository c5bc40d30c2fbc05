/*
 * Shows a modal dialog, built the same way as the message box, that displays a frame image with a
 * current count and a maximum count beside it. load reads the shared prompt and frame textures and
 * creates the inner drawing actor. setMessage stores both numbers as strings, rebuilds the window
 * contents and slides the window into the given stage. The inner actor reads those strings and the
 * frame texture from the outer object on every draw, so they must be set before the window is
 * drawn.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class MessageJoin extends Actor implements Disposable, LoadState {
	myTexture mt;
	private Window dialogWindow;
	private String this_tili;
	private String MAX_tili;
	private TextureRegion tx_k;

	/**
	 * Starts the window at y=480 and moves it down by 240 minus half its height in one second with
	 * exp5Out easing, so it ends centered at y=240; pending actions are cleared so a repeated call
	 * restarts cleanly.
	 */
	private void addAction() {
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.
				moveBy(0, -(240 - dialogWindow.getHeight() / 2), 1,
						Interpolation.exp5Out));
	}

	@Override
	public void dispose() {

	}

	@Override
	public void load() {
		TextureRegionDrawable trd = new TextureRegionDrawable(
				PublicRes.tx_TiShiKuang);
		Window.WindowStyle ws = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED,
				trd);
		
		// tx_k is read later by the inner drawing actor, so it must be assigned before any draw.
		tx_k = PublicRes.tx_JoinK;
		mt = new myTexture();
		
		dialogWindow = new Window("", ws);
		dialogWindow.setWidth(trd.getMinWidth());
		dialogWindow.setHeight(trd.getMinHeight());
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2,
				240 - dialogWindow.getHeight() / 2);
		dialogWindow.setModal(true);
	}

	@Override
	public void loadFinish()
	{

	}

	public void removeMessage() {
		dialogWindow.remove();
	}

	class myTexture extends Actor {

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
		
			drawTxt(batch,200+3, 76+2);
		}
		
		private void drawTxt(SpriteBatch batch, float x, float y) {
			// The frame is centered on (203, 78). The current count is drawn 35 to the right and 5
			// up, and the maximum 35 right and 25 down, so the maximum sits 30 below the current
			// value.
			batch.draw(tx_k, x-tx_k.getRegionWidth()/2, y-tx_k.getRegionHeight()/2);
			MyFont.drawTextforLeft(batch,MyFont.getNumFont(), this_tili,x+35,y+5,Color.WHITE,1);
			MyFont.drawTextforLeft(batch,MyFont.getNumFont(), MAX_tili,x+35,y-25,Color.WHITE,1);
		}
	}

	public void setMessage(Image img_close, Image img_title, String text,
			Stage stage,int current,int max) {
		// Converting here means draw only prints cached strings; current 3 and max 10 show as "3"
		// above "10".
		this_tili = current+"";
		MAX_tili = max+"";
		
		// Clearing first removes the children added by the previous call.
		dialogWindow.clear();
		
		// 底部边角
		if (img_title != null) {
			img_title.setPosition(0, 0);
			dialogWindow.addActor(img_title);
		}
		
		// 关闭按钮
		if (img_close != null) {
			img_close.setPosition(dialogWindow.getWidth() - img_close.getWidth(),
					0);
			dialogWindow.addActor(img_close);
		}
		
		dialogWindow.add(mt);
		addAction();
		stage.addActor(dialogWindow);
	}
}
