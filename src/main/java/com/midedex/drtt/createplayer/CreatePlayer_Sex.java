/*
 * Offers two gender buttons and draws a marker beside the chosen one. Touching a button sets
 * CreatePlayer_Screen.SEX_ID to 0 or 1 and asks the head panel to rebuild its preview, since its
 * body, head and clothes regions depend on that index. loadFinish resets the choice to 0 and
 * builds the buttons from the screen's atlas.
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

public class CreatePlayer_Sex extends Group implements Disposable,LoadState
{
	private TextureRegion tx_xz;
	private  Image imb_man,imb_woman;
	public CreatePlayer_Sex()
	{
		

	}

	@Override
	public void dispose()
	{
		{
			imb_man.getListeners().clear();
			imb_man.remove();
			imb_man = null;
			
			imb_woman.getListeners().clear();
			imb_woman.remove();
			imb_woman = null;

        	remove();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(CreatePlayer_Screen.SEX_ID == 0){
			// The marker sits 100 to the right of the chosen button on the same row: the man
			// button at 116 gives 216, and the woman button at 250 gives 350; any value other than
			// 0 shows the woman marker.
			batch.draw(tx_xz,  216, 272);
		}else{
			batch.draw(tx_xz,  350, 272);
		}
		
	}
	@Override
	public void load() {
		
	}
	@Override
	public void loadFinish() {
		CreatePlayer_Screen.SEX_ID = 0;
		tx_xz = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode(""));
		imb_man = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		imb_woman = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		
		imb_man.setPosition(116, 272);
		imb_woman.setPosition(250, 272);
		
		imb_man.addListener(new InputListener() {
			public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
			{
				CreatePlayer_Screen.SEX_ID = 0;
				// The preview is refreshed at once through cp_SCREEN, so it matches the new index
				// on the next frame.
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		imb_woman.addListener(new InputListener()
		{
			public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
			{
				CreatePlayer_Screen.SEX_ID = 1;
				CreatePlayer_Screen.cp_SCREEN.cp_chooseHead.setUpDataImage();
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		addActor(imb_man);
        addActor(imb_woman);
	}
}
