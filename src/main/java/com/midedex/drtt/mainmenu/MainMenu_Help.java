/*
 * Shows the help page: draw paints the background region picked by bg_index across the screen,
 * then the children. A back image in the top-right corner returns to the control menu through
 * OpenMenuControl. load() allocates the region array and loadFinish() fills it from the talas_help
 * atlas and builds the back image. dispose() clears both sets of listeners and detaches the group.
 */
package com.midedex.drtt.mainmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;

public class MainMenu_Help extends Group implements Disposable,LoadState{

	private TextureRegion[] tx_bg;
	/**
	 * Picks which background draw paints; loadFinish resets it to 0.
	 */
	private int bg_index=0;
	private void back() {
		MainMenu_Screen.menu_screen.OpenMenuControl();
	}

	private Image im_bcak;//我的按钮回退..
	@Override
	public void dispose() {
		im_bcak.getListeners().clear();
		im_bcak.remove();
		getListeners().clear();
		remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	     // Painted at the origin before the children so the back image stays visible over it.
	     batch.draw(tx_bg[bg_index], 0, 0);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		if(tx_bg==null){
		tx_bg = new TextureRegion[2];
		}
	}

	@Override
	public void loadFinish() {
		tx_bg[0]=MainMenu_Screen.menu_screen.talas_help.findRegion(StringDecoder.decode("BRJW"));
		
		bg_index=0;
		
		
		// The bounds cover the lower 390 px. The listener returns InputListener's default false,
		// so touches there are not claimed.
		setBounds(0, 0, 800, 390);
		addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		
		});
		
		im_bcak=new Image(PublicRes.tx_back);
		// Top-right corner: x is 800 minus the width and y is 480 minus the height; the centred
		// origin makes the 0.8 press scale shrink it in place.
		im_bcak.setPosition(800-im_bcak.getWidth(), 480-im_bcak.getHeight());
		im_bcak.setOrigin(im_bcak.getWidth()/2.0f, im_bcak.getHeight()/2.0f);
		
		im_bcak.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				im_bcak.setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				im_bcak.setScale(1);
				// ClickListener calls touchUp even when the release is off the image, so back()
				// runs in that case too.
				back();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		addActor(im_bcak);
	}
}
