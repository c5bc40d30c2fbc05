/*
 * Shows a modal dialog listing the amounts prepared in RestMenu_Account_List. The actor has no
 * drawing of its own; it owns a window built in loadFinish and sized to its atlas region, a close
 * image, and an inner actor that draws the shared list. setMessage refills the window, starts its
 * slide and adds it to a stage, and tapping the close image removes it. load and loadFinish must
 * both run before setMessage, since they create the text actor and the window.
 */
package com.midedex.drtt.restmenu;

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

public class RestMenu_Account extends Actor implements Disposable,LoadState{

	/**
	 * Draws the shared RestMenu_Account_List.list at this actor's position inside the window, so
	 * the list appears whenever the window does.
	 */
	class exitTxt extends Actor{
		public void draw(SpriteBatch g, float parentAlpha) {
			RestMenu_Account_List.list.draw(g,this.getX() ,this.getY());
			super.draw(g, parentAlpha);
		}

	};
	private exitTxt txt;
	
	private Image im_close;
	private Window dialogWindow;
	
	/**
	 * Old actions are cleared first so repeated opens don't stack slides. The window starts at
	 * y=480, which the stage pulls down to 480-h on its first draw, and moves down by 240-h/2,
	 * ending near the centre, y=240-h/2.
	 */
	private void addAction(){
		dialogWindow.setPosition(400 -dialogWindow.getWidth()/2, 480);
		dialogWindow.getActions().clear();
		dialogWindow.addAction(Actions.moveBy(0, -(240-dialogWindow.getHeight()/2) , 1f, Interpolation.exp5Out));
	}
	
	public RestMenu_Account(){
		
	}
	
	@Override
	public void dispose() {}

	@Override
	public void load() {
		txt=new exitTxt();
	}

	@Override
	public void loadFinish() {
		//创建窗口
		TextureRegionDrawable drawable = new TextureRegionDrawable(
				RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("DRs=")));
		Window.WindowStyle ws=new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, drawable);
		dialogWindow=new Window("",ws);
		dialogWindow.setWidth(drawable.getMinWidth());
		dialogWindow.setHeight(drawable.getMinHeight());
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 240-dialogWindow.getHeight()/2);
		// Modal, so while the window is on the stage, actors behind it get no input.
		dialogWindow.setModal(true);
		//creat close
		im_close=new Image(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FhA=")));
		// Top-right corner of the window, in window coordinates.
		im_close.setPosition(dialogWindow.getWidth()-im_close.getWidth(), dialogWindow.getHeight()-im_close.getHeight());
		im_close.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
									int pointer, int button) {
				removeMessage();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	public void removeMessage(){
		dialogWindow.remove();
	}
	
	public void setMessage(Stage stage){
		// Emptied first, so each call leaves exactly one close image and one text actor in the
		// window.
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);
		addAction();
		stage.addActor(dialogWindow);
	}

	
	
}
