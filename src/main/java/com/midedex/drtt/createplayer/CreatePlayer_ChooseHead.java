/*
 * Shows a layered character preview of body, clothes and head at a fixed stage spot, with left and
 * right arrow images that step the shared head index through three values. The arrows' touch
 * handlers change CreatePlayer_Screen.HEAD_ID. setUpDataImage then picks the three regions again
 * from the screen's atlases, using the shared sex, skin and head indices, and draw paints them
 * each frame. loadFinish reads the atlases through cp_SCREEN, so it must run after the screen has
 * fetched them; it also resets the head index to 0.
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
import com.midedex.drtt.planegame.music.MyMusic;

public class CreatePlayer_ChooseHead extends Group implements Disposable,LoadState
{
	/**
	 * Picked by setUpDataImage; they stay null until loadFinish has run it once.
	 */
	private TextureRegion tx_head,tx_body,tx_clothes;
	private Image im_JT_L,im_JT_R;
	public CreatePlayer_ChooseHead()
	{
	}
	
	private void addlistener()
	{
		im_JT_L.addListener(new ClickListener()
		{
			public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
			{
				// Scaling around the centre makes a press enlarge the arrow in place; touchUp
				// restores scale 1 before stepping the head.
				im_JT_L.setOrigin(im_JT_L.getWidth()/2, im_JT_L.getHeight()/2);
				im_JT_L.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void  touchUp(InputEvent event, float x, float y, int pointer,int button)
			{
				im_JT_L.setScale(1f);
				lastHead();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		im_JT_R.addListener(new ClickListener()
		{
			public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
			{
				im_JT_R.setOrigin(im_JT_R.getWidth()/2, im_JT_R.getHeight()/2);
				im_JT_R.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void  touchUp(InputEvent event, float x, float y, int pointer,int button)
			{
				im_JT_R.setScale(1f);
				nextHead();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}
	
	private void drawPlayer(SpriteBatch spriteBatch,float x,float y)
	{
		// Body goes first and clothes over it, then the head last so it sits on top; the head is
		// offset (-28, +143) from the body's corner.
		spriteBatch.draw(tx_body, x+0, y+0);
		spriteBatch.draw(tx_clothes, x+0, y+0);

		spriteBatch.draw(tx_head, x-28, y+143);
	}
	
	private void lastHead(){
		// Wraps downward: from 0 the index goes to -1 and is reset to 2, so the heads cycle 2, 1,
		// 0, 2.
		CreatePlayer_Screen.HEAD_ID--;
		if(CreatePlayer_Screen.HEAD_ID<0){
			CreatePlayer_Screen.HEAD_ID = 2;
		}
		setUpDataImage();
	}
	private void nextHead(){
		// Wraps upward: 2 becomes 3 and is reset to 0.
		CreatePlayer_Screen.HEAD_ID++;
		if(CreatePlayer_Screen.HEAD_ID>2){
			CreatePlayer_Screen.HEAD_ID = 0;
		}
		setUpDataImage();
	}
	@Override
	public void dispose() {
		{
			im_JT_L.getListeners().clear();
			im_JT_L.remove();
			
			im_JT_R.getListeners().clear();
			im_JT_R.remove();
			
			remove();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The preview's origin is fixed at (484, 18) and is drawn after the group's children, so
		// it is painted over them.
		drawPlayer(batch, 484, 18);
	}

	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		CreatePlayer_Screen.HEAD_ID = 0;
		
		im_JT_L = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		im_JT_R = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		
		im_JT_L.setPosition(390, 250);
		im_JT_R.setPosition(670, 250);
		
		addlistener();
		
		addActor(im_JT_L);
        addActor(im_JT_R);
        
        setUpDataImage();
	}
	public void setUpDataImage(){
		// The region name is a prefix followed by the digits of sex, skin and head; for example,
		// sex 1, skin 0 and head 2 append "102". The body uses only sex and skin, and the clothes
		// use sex and a fixed 0.
		tx_head = CreatePlayer_Screen.cp_SCREEN.talas_head.findRegion(new StringBuilder(StringDecoder.decode("")).append(CreatePlayer_Screen.SEX_ID)
				.append(CreatePlayer_Screen.SKIN_ID).append(CreatePlayer_Screen.HEAD_ID).toString());
		tx_body = CreatePlayer_Screen.cp_SCREEN.talas_body.findRegion(new StringBuilder(StringDecoder.decode("")).append(CreatePlayer_Screen.SEX_ID)
				.append(CreatePlayer_Screen.SKIN_ID).toString());
		
		tx_clothes = CreatePlayer_Screen.cp_SCREEN.talas_clothes.findRegion(new StringBuilder(StringDecoder.decode("")).append(CreatePlayer_Screen.SEX_ID)
				.append(0).toString());
	}
}
