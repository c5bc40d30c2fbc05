/*
 * Plays a full-screen MVP reveal: a background and star effect, then a frame that spins and grows
 * into place at the screen centre, then the MVP's portrait and name. OpenMVP resets the animation,
 * picks the portrait from the MVP's appearance data, shows the group and plays a sound. act
 * advances the spin and growth, and the back button hides the group and opens the training room.
 * load and loadFinish must run first, since they create the name colour, regions and back button,
 * and leave the group hidden.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.ChengJiu_Data;

public class RestMenu_BS_RiChengBiao_MVP extends Group implements Disposable,LoadState{
	private TextureRegion tx_mvpK;
	private TextureRegion tx_head;
	private TextureRegion tx_bg;
	Color nameColor;
	/**
	 * Frame scale and rotation in degrees; OpenMVP resets them to 0.1 and -1000.
	 */
	private float scale=0.1f;
	private int rotation=-1000;

	private Image im_back;
	
	/**
	 * 关闭本UI、打开训练室
	 */
	private void closeMVP(){
		this.setVisible(false);
		// Sets the schedule's run flag before handing over to the training room.
		RestMenu_BS_RiChengBiao.is_RunTime=true;
		RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
	}
	
	private void drawMVP_Player(SpriteBatch g, float x, float y){
		// Exact comparisons hold because act clamps both values to exactly 1 and 0, so the
		// portrait and name appear only once the spin ends. An MVP ID of 0 shows the title chosen
		// from st_ChengJiuName; any other ID shows that NPC's name.
		if(scale==1&&rotation==0){
			//头像
			g.draw(tx_head,x+58, y-81);
			//名字
			if(ChengJiu_Data.ChengJiu_MVP[0][0]==0) 
				MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName],x+59,  y-56,141,nameColor,1f);
			else
				MyFont.drawTextforMiddle(g,MyFont.getFont_Large(), NpcData.npcName[ChengJiu_Data.ChengJiu_MVP[0][0]],x+59,  y-56,141,nameColor,1f);
		}
	}
	
	private void drawMvpK(SpriteBatch g,float x,float y){
		g.draw(tx_mvpK,x-tx_mvpK.getRegionWidth()/2, y-tx_mvpK.getRegionHeight()/2,tx_mvpK.getRegionWidth()/2,tx_mvpK.getRegionHeight()/2 ,tx_mvpK.getRegionWidth(),tx_mvpK.getRegionHeight(),scale,scale,rotation);
		drawMVP_Player(g,x,y);
	}
	
	public void OpenMVP(){
		scale=0.1f;
		rotation=-1000;
		int ID=ChengJiu_Data.ChengJiu_MVP[0][0];
		int sex=NpcData.npcExternal[ID][0];
		int skin=NpcData.npcExternal[ID][1];
		int head=NpcData.npcExternal[ID][2];
		// The region name is the decoded prefix followed by the three appearance values as digits;
		// for example, sex 1, skin 2 and head 3 append 123.
		tx_head=RestMenu_SCREEN.restmenu_screen.tlas_mvp.findRegion(StringDecoder.decode("Dw0FAg==") +sex+skin+head);
		this.setVisible(true);
		MyMusic.getMusic().playSound(19);
	}
	
	public RestMenu_BS_RiChengBiao_MVP() {
		
	}
	
	public void act(float delta){
		if(scale<1){
			// Steps once per act call, not per second. Scale goes 0.1 to 1 in 46 calls and
			// rotation goes -1000 to 0 in 50, so the player shows after 50 calls.
			scale+=0.02f;
			if(scale>1)scale=1;
		}
		if(rotation<0){
			rotation+=20;
			if(rotation>0)rotation=0;
		}
		super.act(delta);
	}
	
	public void dispose() {
		im_back.clearActions();
		im_back.remove();
		getActions().clear();
		getListeners().clear();
		clearActions();
		remove();
	}
	
	public void draw(SpriteBatch g, float parentAlpha) {
		g.draw(tx_bg, 0, 0);
		MyGdxGame.star_eff.draw(g);
		drawMvpK(g,400,240);
		super.draw(g, parentAlpha);
	}

	@Override
	public void load() {
		nameColor= new Color(0.8f,0,1,1f);
	}

	@Override
	public void loadFinish() {
		tx_mvpK=RestMenu_SCREEN.restmenu_screen.tlas_mvp.findRegion(StringDecoder.decode("Ch4U"));
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode("BQI="));
		im_back=new Image(PublicRes.tx_back);
		im_back.setPosition(800-im_back.getWidth(),480-im_back.getHeight());
		im_back.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y,
									int pointer, int button) {
				// Pressing shrinks the button to 0.8 about its centre; releasing restores its size
				// and closes the screen.
				im_back.setOrigin(im_back.getWidth()/2, im_back.getHeight()/2);
				im_back.setScale(0.8f, 0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			public void touchUp(InputEvent event, 
					float x, 
					float y, 
					int pointer, 
					int button) {
				
				im_back.setScale(1f, 1f);
				closeMVP();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		addActor(im_back);
		setVisible(false);
	}
}
