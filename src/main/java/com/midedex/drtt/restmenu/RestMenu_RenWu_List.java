/*
 * Draws one task row: background, earned stars, name, level text, progress bar, reward icon and a
 * claim button. setRenWu_ID reads the task's level and progress from RenWu_Data and must run after
 * loadFinish, which creates the button and star sprites from the screen's atlas. Pressing the
 * button pays the reward, advances the level and re-reads the row. act keeps the stars on the row
 * as it scrolls and animates each newly shown star.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.RenWu_Data;

/**
 * 活动列表
 * */
public class RestMenu_RenWu_List extends Group implements Disposable,LoadState{
	/**
	 * LvMax is Lv capped at 2, so a finished task (Lv 3) still indexes the last level's name, need
	 * and reward; Num is the progress count.
	 */
	private int 
	ID=-1,
	Lv=0,
	LvMax=0,
	Num=0;
	
	private TextureRegion tx_bg,tx_jiangli,tx_exp;
	private Sprite[] sp_star;
	
	private Image im_get;
	//星星大小
	private float[] star_size={
			3, 3, 3		
	};
	//星星透明度
	private float[] star_alpha={
			0, 0, 0	
	};
	
	private void drawName(SpriteBatch batch,float x,float y){
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), RenWu_Data.renWu_Name[ID], x+156, y+49, 160, Color.YELLOW, 1);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), RenWu_Data.renWu_nameTxt[ID][LvMax], x+156, y+33, 160, Color.WHITE, 1);
		// The bar's width scale is Num over the level's need: Num 3 of need 10 draws 0.3 of the
		// region's width.
		batch.draw(tx_exp, x+157, y+6,0,0,tx_exp.getRegionWidth(), tx_exp.getRegionHeight(),(float)Num/RenWu_Data.renWu_need[ID][LvMax],1, 0);
		MyFont.drawTextforMiddle(batch, MyFont.getFont(), Num+StringDecoder.decode("SA==")+RenWu_Data.renWu_need[ID][LvMax], x+156, y+18, 160, Color.WHITE, 1);
	}
	private void drawStar(SpriteBatch batch){
		// Only the first Lv stars are drawn, each at its current fade alpha.
		for(int i=0;i<Lv;i++){
			sp_star[i].draw(batch,star_alpha[i]);
		}
	}
	private void drawType(SpriteBatch batch,float x,float y){
		// The reward icon and amount show only while a level is left to claim.
		if(Lv<3){
			batch.draw(tx_jiangli, x+388, y);
			MyFont.drawTextforLeft(batch, MyFont.getFont_Large(), StringDecoder.decode("Hw==")+RenWu_Data.renWu_reward[ID][LvMax], x+420, y+18, Color.WHITE, 1);
		}
	}
	//领取奖励
	private void setLingQu(){
		int reward=RenWu_Data.renWu_reward[ID][LvMax];
		// Type 0 pays the reward through setMoney; other types add item 44 once per reward unit.
		if(RenWu_Data.renWu_Type[ID]!=0){
			for(int i=0;i<reward;i++){
				Bag_Data.AddBAG(44);
			}
		}else{
			Bag_Data.setMoney(reward);
		}
		// Advance the level, refresh progress (RenWu_Data.updata), then re-read, so the button hides unless the next level's need
		// is already met.
		RenWu_Data.renWu_Index[ID][0]++;
		RenWu_Data.updata();
		setRenWu_ID(ID);
	}
	
	@Override
	public void act(float delta) {
		// The sprites are drawn straight to the batch rather than as child actors, so they are
		// moved to follow the row's scrolled position every frame.
		sp_star[0].setPosition(getX()+12, getY()+5);
		sp_star[1].setPosition(getX()+104, getY()+5);
		sp_star[2].setPosition(getX()+52, getY()+6);
		for(int i=0;i<3;i++){
			if(i<Lv){
				// Newly earned stars shrink from scale 3 by 0.1 a frame (21 frames) while fading
				// in over 10. Nothing here resets them, so each star animates once per instance.
				if(star_size[i]>1||star_alpha[i]<1){
					star_size[i]-=0.1f;
					if(star_size[i]<1){
						star_size[i]=1;
						// When a star reaches full size, a particle is added at its centre offset
						// by 153, 60.
						if(i==0){
							PublicRes.particle.add(sp_star[0].getX()+153+sp_star[0].getRegionWidth()/2, sp_star[0].getY()+60+sp_star[0].getRegionHeight()/2,0);
						}else if(i==1){
							PublicRes.particle.add(sp_star[1].getX()+153+sp_star[1].getRegionWidth()/2, sp_star[1].getY()+60+sp_star[1].getRegionHeight()/2,0);
						}else if(i==2){
							PublicRes.particle.add(sp_star[2].getX()+153+sp_star[2].getRegionWidth()/2, sp_star[2].getY()+60+sp_star[2].getRegionHeight()/2,0);
						}
					}
					star_alpha[i]+=0.1f;
					if(star_alpha[i]>1){
						star_alpha[i]=1;
					}
					sp_star[i].setScale(star_size[i]);
				}
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose() {
		im_get.clearActions();
		im_get.getListeners().clear();
		im_get.remove();
		this.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, getX(), getY());
		drawStar(batch);
		drawName(batch, getX(), getY());
		drawType(batch, getX(), getY());
		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		
	}

	@Override
	public void loadFinish() {
		tx_bg=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("FR8o"));
		tx_exp=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("DQEKAgc="));
		im_get=new Image(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("CwEKAQMA")));
		// Child coordinates are relative to the row, so the button moves with the row as it
		// scrolls.
		im_get.setPosition(385, 24);
		im_get.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				setLingQu();
				MyMusic.getMusic().playSound(2);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		sp_star=new Sprite[3];
		sp_star[0]=new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("HxBV")));
		sp_star[1]=new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("HxBV")));
		sp_star[2]=new Sprite(RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("HxBW")));
		sp_star[0].setPosition(getX()+12, getY()+5);
		sp_star[1].setPosition(getX()+104, getY()+5);
		sp_star[2].setPosition(getX()+52, getY()+6);
		// Centring the origin makes the scale animation shrink each star about its middle.
		sp_star[0].setOrigin(sp_star[0].getWidth()/2, sp_star[0].getHeight()/2);
		sp_star[1].setOrigin(sp_star[1].getWidth()/2, sp_star[1].getHeight()/2);
		sp_star[2].setOrigin(sp_star[2].getWidth()/2,sp_star[2].getHeight()/2);
		this.addActor(im_get);
	}

	/**
	 * 设置任务ID并刷新显示
	 * */
	public void setRenWu_ID(int id){
		ID=id;
		Lv=RenWu_Data.renWu_Index[id][0];
		LvMax=Lv;
		Num=RenWu_Data.renWu_Index[id][1];
		if(RenWu_Data.renWu_Type[id]==0){
			tx_jiangli=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("EBhW"));
		}else{
			tx_jiangli=RestMenu_SCREEN.restmenu_screen.tlas_renwu.findRegion(StringDecoder.decode("EBhV"));
		}
		// The claim button shows only when a level remains and progress meets that level's need;
		// for example Lv 1, need 5 and Num 5 show it.
		if(Lv<3&&Num>=RenWu_Data.renWu_need[id][Lv]){
			im_get.setVisible(true);
		}else{
			im_get.setVisible(false);
		}
		
		// Capping after the check keeps Lv at 3 for drawStar and drawType while the tables are
		// indexed at 2.
		if(LvMax>2){
			LvMax=2;
		}
	}
}
