/*
 * Builds a modal exit-confirmation window once, from its own atlas, and shows it on request. The
 * constructor sizes the window to its background region, places the yes button at the bottom right
 * and the no button at the bottom left, and adds a text actor. OpenDialog starts the window above
 * the screen, drops it in with a bouncing move and adds it to the given stage. The no button takes
 * the window off again, and the yes button calls Gdx.app.exit.
 */
package com.midedex.drtt.exitDialog;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.midedex.drtt.app.MyFont;

public class ExitDialog{
    private Window dialogWindow;
    private exitTxt txt=new exitTxt();
	private TextureAtlas talas = new TextureAtlas(StringDecoder.decode("BhgUSR8QABhLXwJGFAcRHg=="));
    
    public ExitDialog() {
 
		TextureRegionDrawable tx_exit= new TextureRegionDrawable(new TextureRegion(talas.findRegion(StringDecoder.decode("ExsP"))));
		Window.WindowStyle  style = new Window.WindowStyle(new BitmapFont(), Color.RED, tx_exit);
		dialogWindow = new Window(StringDecoder.decode("jujkg/XP"), style);
		dialogWindow.setWidth(tx_exit.getMinWidth());
		dialogWindow.setHeight(tx_exit.getMinHeight());
		// This centring around 400, 240 is overwritten each time OpenDialog runs.
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 240-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true);
    	
		//兩個的大小是一樣的
		ImageButton button_yes = new ImageButton(new TextureRegionDrawable(talas.findRegion(StringDecoder.decode("Hg0X"))));
		ImageButton button_no = new ImageButton(new TextureRegionDrawable(new TextureRegion(talas.findRegion(StringDecoder.decode("CQc=")))));
		
		button_yes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.exit();
				return super.touchDown(event, x, y, pointer, button);
			}
		}); 
		button_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				dialogWindow.remove();
				return super.touchDown(event, x, y, pointer, button);
			}
		}); 
		
		

		button_no.setPosition(0, 0);
		// button_no's width is used for button_yes's offset, which relies on both images having
		// the same size.
		button_yes.setPosition(dialogWindow.getWidth()-button_no.getWidth(), 0);

		dialogWindow.addActor(button_yes);
		dialogWindow.addActor(button_no);
		dialogWindow.add(txt);
	}

    
    /**
     * 弹出对话框
     * @param stage  Stage对象
     */
    public void OpenDialog(Stage stage){
        dialogWindow.setPosition(400-dialogWindow.getWidth()/2, 480);
        // Clearing first means that reopening during the drop doesn't stack a second move. A
        // window 200 high starts at y 480 and moves 140 down over 2 seconds.
        dialogWindow.getActions().clear();
        dialogWindow.addAction(Actions.moveBy(0, -(240 - dialogWindow.getHeight()/2), 2, Interpolation.bounceOut));
        // The text is set on every open, before the window joins the stage.
        txt.setTxt(StringDecoder.decode("gfDLg+LTmuuq3eDSgt7Kk/vkFQ=="));
        stage.addActor(dialogWindow);
    }

    class exitTxt extends Actor{
    	String st_="";
		@Override
    	public void draw(SpriteBatch batch, float parentAlpha) {
			// Centres st_ in white across the window's full width, at this actor's own y, using
			// the large font.
			MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), st_, 0, getY(), dialogWindow.getWidth(), Color.WHITE, 1);
			super.draw(batch, parentAlpha);
		}
    	
    	void setTxt(String t){
    		st_= t;
    	}
    }
    
    
   
}
