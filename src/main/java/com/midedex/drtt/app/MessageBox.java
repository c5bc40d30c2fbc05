/*
 * Shows a modal dialog that slides down from above the stage and holds one centered block of
 * wrapped text, plus an optional title image and close image. load must run before setMessage,
 * since it builds the window from the shared prompt texture and creates the text actor that every
 * setMessage call reuses. setMessage empties the window, refills it, restarts the slide and adds
 * the window to the given stage; removeMessage takes it off again.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

public class MessageBox extends Actor implements Disposable, LoadState{
	private messageTxt txt;
	private Window dialogWindow;

	
	/**
	 * Puts the window just above a 480-high view, centered on x=400, then slides it down by 240
	 * minus half its height over one second, so its center ends at y=240; a height of 200 drops
	 * 140, to y=340. Old actions are cleared first so an earlier slide cannot add its own offset.
	 */
	private void addAction() {
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.
				moveBy(0, -(240 - dialogWindow.getHeight() / 2), 1,
						Interpolation.exp5Out));
	}

	
	@Override
	public void dispose() {
		
	}

	@Override
	public void load()
	{
		txt = new messageTxt();
		
		TextureRegionDrawable trd = new TextureRegionDrawable(PublicRes.tx_TiShiKuang);
		Window.WindowStyle ws = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, trd);
		dialogWindow = new Window("", ws);
		// Sizing to the drawable's minimum makes the window exactly as large as the prompt
		// texture.
		dialogWindow.setWidth(trd.getMinWidth());
		dialogWindow.setHeight(trd.getMinHeight());
		dialogWindow.setPosition(400 - dialogWindow.getWidth() / 2, 240 - dialogWindow.getHeight() / 2);
		dialogWindow.setModal(true);
	}

	@Override
	public void loadFinish()
	{

	}
	
	public void removeMessage() {
		dialogWindow.remove();
	}
	
	class messageTxt extends Actor{
		public void draw(SpriteBatch batch, float parentAlpha) {
			// Text wraps in a 370-wide band that starts at x=19 and sits 20 above the actor's y.
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), st_, 19, getY()+20, 370, Color.WHITE,1);
			super.draw(batch, parentAlpha);
		}
		
		String st_ = "";
	    void setTxt(String txt){
	    	st_ = txt;
	    }
	}
	
	public void setMessage(Image img_close,Image img_title,String text,Stage stage) {
		// Clearing drops the previous title, close image and text, so repeated calls do not stack
		// them.
		dialogWindow.clear();
		txt.setTxt(text);
		
		if (img_title != null) {
			// The title sits at the window's bottom-left corner; the close image goes to the
			// bottom-right.
			img_title.setPosition(0, 0);
			dialogWindow.addActor(img_title);
		}
		if (img_close != null) {
			img_close.setPosition(dialogWindow.getWidth() - img_close.getWidth(),
					0);
			dialogWindow.addActor(img_close);
		}
		
		dialogWindow.add(txt);
		addAction();
		stage.addActor(dialogWindow);
	}
}
