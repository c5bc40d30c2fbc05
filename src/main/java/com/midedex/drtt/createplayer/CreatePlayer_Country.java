/*
 * Lets the player pick one of sixteen flags, laid out as two pages of eight in a four-by-two grid.
 * Arrows flip between the pages, and a marker is drawn over the chosen flag. Touching a flag
 * stores its array index in CreatePlayer_Screen.COUNTRY_ID; the page field only decides which
 * eight flag images are visible. loadFinish builds the images from the screen's atlases, places
 * both pages on the same grid spots, hides the other page and attaches the listeners, so it must
 * run after the screen has fetched its atlases, and dispose relies on it having run.
 */
package com.midedex.drtt.createplayer;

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
import com.midedex.drtt.planegame.music.MyMusic;

public class CreatePlayer_Country extends Group  implements Disposable, LoadState
{
	private TextureRegion tx_xz;
	private Image[] im_country;
	private Image im_JT_L,im_JT_R;
	
	/**
	 * Current page, 0 or 1; page k shows flags k*8 through k*8+7.
	 */
	private int page = 0;
	
	private void lastPage(){
		// There are only two pages, so stepping left from 0 wraps to 1 and stepping right from 1
		// wraps to 0.
		page--;
		if(page<0){
			page = 1;
		}
		setCountryVisible();
	}
	private void nextPage(){
		page++;
		if(page>1){
			page = 0;
		}
		setCountryVisible();
	}
	
	// two pages of eight flags; only the current page is shown
	private void setCountryVisible(){
		for(int k = 0; k<2; k++)
	    {
			for(int k1 = 0; k1<8; k1++){
				if(k == page){
					// The flag index is k*8+k1; for example, page 1, slot 3 is flag 11.
					im_country[k*8+k1].setVisible(true);
				}else{
					im_country[k*8+k1].setVisible(false);
				}
			}
			
	    }
	}

	public CreatePlayer_Country()
	{
		
	}
	
	public void addListener()
	{
		im_JT_L.addListener(new ClickListener()
		{
			public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
			{
				im_JT_L.setOrigin(im_JT_L.getWidth()/2, im_JT_L.getHeight()/2);
				im_JT_L.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void  touchUp(InputEvent event, float x, float y, int pointer,int button)
			{
				im_JT_L.setScale(1f);
				lastPage();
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
				nextPage();
				MyMusic.getMusic().playSound(1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		for(int i = 0; i<im_country.length; i++){
			// Copied into a final local so each listener keeps its own flag index rather than the
			// loop counter.
			final int index = i;
			im_country[i].addListener(new InputListener()
			{
				public boolean  touchDown(InputEvent event, float x, float y, int pointer,int button)
				{
					// The selection takes effect on touchDown with no scale feedback, unlike the
					// arrows.
					CreatePlayer_Screen.COUNTRY_ID = index;
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
	}

	@Override
	public void dispose()
	{
		{
			for(int i = 0 ; i <im_country.length ; i ++)
			{
				im_country[i].clearActions();
				im_country[i].remove();
			}
			im_country  = null;
			
			im_JT_L.clearActions();
			im_JT_L.remove();
			
			im_JT_R.clearActions();
			im_JT_R.remove();
			
			clearActions();
			remove();

		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The marker shows only when the chosen flag is on the visible page; for example,
		// COUNTRY_ID 13 gives page 13/8 = 1 and slot 13%8 = 5, drawn at (215, 37).
		if(page == CreatePlayer_Screen.COUNTRY_ID/8){
			if(CreatePlayer_Screen.COUNTRY_ID%8 == 0){
				// Each marker spot is the matching flag's position moved 37 to the right on the
				// same row: slot 0's flag is at x 110 and its marker at 147.
				batch.draw(tx_xz,  147, 105);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 1){
				batch.draw(tx_xz,  215, 105);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 2){
				batch.draw(tx_xz,  283, 105);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 3){
				batch.draw(tx_xz,  351, 105);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 4){
				batch.draw(tx_xz,  147, 37);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 5){
				batch.draw(tx_xz,  215, 37);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 6){
				batch.draw(tx_xz,  283, 37);
			}else if(CreatePlayer_Screen.COUNTRY_ID%8 == 7){
				batch.draw(tx_xz,  351, 37);
			}
		}
		
	}
	@Override
	public void load() {
		
	}
	@Override
	public void loadFinish() {
		CreatePlayer_Screen.COUNTRY_ID =0;
		tx_xz = CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode(""));
		// Flag regions are named by their index "0" to "15", so flag i's array index is also the
		// value COUNTRY_ID stores.
		im_country = new Image[16];
		for (int i = 0; i < im_country.length; i++) {
			im_country[i] = new Image(CreatePlayer_Screen.cp_SCREEN.talas_gq.findRegion(String.valueOf(i)));
		}

		for(int j = 0; j<2; j++ )
		{
			// Both pages share the same eight spots: slots 0-3 on the row at y 105 and slots 4-7
			// at y 37, spaced 68 apart.
			int index  = j*8;
			im_country[0+index].setPosition(110,  105);
			im_country[1+index].setPosition(178,  105);
			im_country[2+index].setPosition(246,  105);
			im_country[3+index].setPosition(314,  105);
			
			im_country[4+index].setPosition(110,  37);
			im_country[5+index].setPosition(178,  37);
			im_country[6+index].setPosition(246,  37);
			im_country[7+index].setPosition(314,  37);
		}
		
		im_JT_L = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		im_JT_R = new Image(CreatePlayer_Screen.cp_SCREEN.talas.findRegion(StringDecoder.decode("")));
		
		im_JT_L.setPosition(70, 88);
		// The right arrow's x depends on its own width, which the image takes from its region when
		// it is built.
		im_JT_R.setPosition(365+im_JT_R.getWidth(), 88);
		
		// Runs before the flags are added, so the second page is already hidden when the group
		// first draws.
		setCountryVisible();
		
		for(int i = 0 ; i <im_country.length ; i ++){
			addActor(im_country[i]);
		}
		
		addActor(im_JT_L);
		addActor(im_JT_R);
		
		// Listeners come last because addListener walks im_country, which must be filled first.
		addListener();
	}
}
