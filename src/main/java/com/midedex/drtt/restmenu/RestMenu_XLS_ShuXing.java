/*
 * Builds a panel of six attribute rows that slides between a raised and a lowered spot on the rest
 * menu. loadFinish takes the frame, arrow buttons and level art from the RestMenu_SCREEN atlases,
 * so those atlases must already be loaded. It then lays out six touch rows and wires their
 * listeners. Tapping the down arrow slides the group to y 179 and swaps in the up arrow, and the
 * up arrow slides it back to y 480. draw paints the frame, then the child actors, then a title and
 * each row's level pips and experience bar read from player_Data.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.player_Data;

public class RestMenu_XLS_ShuXing extends Group implements Disposable,LoadState {
	
	private TextureRegion tx_shuxingK,tx_lv,tx_lvBuff,tx_lvHalf,tx_exp;
	private Image im_up,im_down;
	/**
	 * Six image actors with no drawable; they only give each attribute row a 168 by 44 touch area.
	 */
	private Image[] im_rectShuXing;
	
	@Override
	public void load() {}

	@Override
	public void loadFinish() {
		tx_shuxingK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode(""));
		im_up = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
		im_down = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
		
		// Both arrows are centred under the frame, one arrow height below the group's origin, and
		// share one spot; only one of them is visible at a time.
		im_up.setPosition((tx_shuxingK.getRegionWidth() - im_up.getWidth())/2, -im_up.getHeight());
		im_down.setPosition((tx_shuxingK.getRegionWidth() - im_up.getWidth())/2, -im_up.getHeight());
		
		tx_lv = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvBuff = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_lvHalf = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		tx_exp = RestMenu_SCREEN.restmenu_screen.tlas_EXP.findRegion(StringDecoder.decode(""));
		
		im_rectShuXing = new Image[6];
		// Rows step down 44 pixels from y 220, so row 0 is on top and row 5 sits at y 0;
		// drawShuXing uses the same 44 spacing so its pips line up with these rows.
		for(int i=0;i<im_rectShuXing.length;i++){
			im_rectShuXing[i] = new Image();
			im_rectShuXing[i].setBounds(0, 220-i*44, 168, 44);
			addActor(im_rectShuXing[i]);
		}
		
		addActor(im_up);
		addActor(im_down);
		
		// The panel starts raised at y 480, so only the down arrow is offered.
		im_up.setVisible(false);
		setPosition(500, 480);
		
		// The listeners need im_up, im_down and the rows to exist, so this runs last.
		addListener();
	}
	
	@Override
	public void dispose() {
		tx_shuxingK =null;
		im_up.clearActions();
		im_up.remove();
		im_down.clearActions();
		im_down.remove();
		getListeners().clear();
		clearActions();
		remove();
	}

	private void addListener(){
		im_up.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				actionUp();
				im_down.setVisible(true);
				im_up.setVisible(false);
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
			});
		im_down.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				actionDown();
				im_down.setVisible(false);
				im_up.setVisible(true);
				
				MyMusic.getMusic().playSound(1);
				return super.touchDown(event, x, y, pointer, button);
			}
			});
		for(int i=0;i<im_rectShuXing.length;i++){
			// Copies the loop index into a final local so each anonymous listener keeps its own
			// row.
			final int row = i;
			im_rectShuXing[i].addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					set(row);
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
				});
		}
		
	}
	
	/**
	 * Cancels any slide in progress and snaps the panel back to its raised spot with no animation,
	 * giving the same button state that loadFinish sets.
	 */
	public void restShuXing(){
		clearActions();
		setPosition(500, 480);
		im_down.setVisible(true);
		im_up.setVisible(false);
	}
	
	/**
	 * Shows a message built from a decoded prefix and the player's total power for the tapped row;
	 * an index outside 0 to 5 matches no case and shows nothing.
	 */
	private void set(int index){
		switch(index){
		case 0:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 1:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 2:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 3:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 4:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		case 5:
			MyGdxGame.OpenMessage_AllUI(StringDecoder.decode("")+
					player_Data.getPlayer_AllPOWER_Type(index));
			break;
		}
		
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// The frame goes first so the touch rows and arrows draw over it, and the text and bars go
		// last so they sit on top of both.
		batch.draw(tx_shuxingK, getX(), getY());
		super.draw(batch, parentAlpha);
		drawShuXing(batch, getX(), getY());
	}
	
	private void drawShuXing(SpriteBatch batch,float x,float y){
	
		MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x+17,(y+287), 135,Color.WHITE, 1.0f);
		for(int i=0;i<6;i++){
			drawNengLi_LV(batch, i, (45+x), (224+y-i*44));
		}
	}
	
	private void drawNengLi_LV(SpriteBatch batch,int index,float x,float y){
		int lv = player_Data.getPlayer_POWER_Type(index);
		int buffLv = player_Data.getPlayer_POWER_Type_Buff(index);
		// Experience out of 1000 becomes the bar's horizontal scale; 500 gives 0.5, which is half
		// the region width.
		float exp = player_Data.Player_Exp[0][index]/1000.0f;
		
		//等级的显示
		for(int i=0;i<lv+buffLv;i++){
			// Pips past the twentieth are skipped, so at most 20 show, each 6 pixels apart.
			if(i>19)//超过20不显示
				continue;
			// Buff pips come first, then base pips; with lv 5 and buffLv 2, pips 0 and 1 use the
			// buff art and pips 2 to 6 use the normal art.
			if(i<buffLv){
				batch.draw(tx_lvBuff, i*6+x, (y+10));
			}else if(i<lv+buffLv){
				batch.draw(tx_lv, i*6+x, (y+10));
			}
		}
		//经验的显示
		batch.draw(tx_exp, x, y, 0, 0, tx_exp.getRegionWidth(), tx_exp.getRegionHeight(), exp, 1, 0);
	}
	
	private void actionUp(){
		clearActions();
		// Slides over one second with a fast start and a slow finish; clearing first stops an
		// earlier slide from fighting this one.
		addAction(Actions.moveTo(500, 480, 1,Interpolation.pow5Out));
	}
	
	private void actionDown(){
		clearActions();
		addAction(Actions.moveTo(500, 179, 1,Interpolation.pow5Out));
	}
	
}
