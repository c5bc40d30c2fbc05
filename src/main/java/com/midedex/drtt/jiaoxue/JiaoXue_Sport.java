/*
 * Shows step-by-step tutorial hints for one of seven modes, chosen by the int passed to the
 * constructor. JiaoXue_data holds each mode's current step; draw reads it to paint blinking,
 * moving or spinning sprites, and act animates the one step that moves. setJiaoXuanIndex puts a
 * modal text window on the stage for a step, and touching that window calls removeMessage.
 * removeMessage passes the saved step to setCurrentIndex, which advances that mode's index, starts
 * or stops its hint sound and sets GameMenu.isOpen. load and then loadFinish must run before any
 * window is shown, because they create the text actor, the window and its close image.
 */
package com.midedex.drtt.jiaoxue;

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
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.tools.Def;

public class JiaoXue_Sport extends Actor implements Disposable,LoadState{

private float runTimeOver=0;
/**
 * Selects the handler set used by act, draw and setCurrentIndex, from 0 (_100) through 6
 * (QianQiu). Any other value, including the initial -1, makes all three do nothing.
 */
private int SPORT_TYPE=-1;
private exitTxt txt;
private String indexText;
private Stage stage;
/**
 * Read only by drawSport_100 at steps 3 and 5: -1 draws the mirrored left hand, and any other
 * value draws the right hand.
 */
public int LeftOrRight=-1;
/**
 * moveHand1 is the x offset of the swipe hand in drawSport_200, and moveHand3 is the upward y
 * offset of both hands in drawSport_Jump step 3.
 */
private float moveHand1=0,moveHand3=0;
private int moveHand3_step=0;
private int moveHand3_time=0;
/**
 * Rotation in degrees of the spinning effect in the QianQiu and BiaoQiang drawings. Each draw that
 * shows the effect lowers it by 8.
 */
int angle=0;

	public JiaoXue_Sport(int type_sprot){
		SPORT_TYPE=type_sprot;
		
	}
	
	private void act_100(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_100_Index){
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
	}
	//200n
	private void act_200(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_200_Index){
		case 0:
			break;
		case 1:
			
			break;
		case 2:
			break;
		}
		
	}
	//200j
	private void act_200Jump(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_200Jump_Index){
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		}
	}
	//Jump
	private void act_Jump(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_Jump_Index){
		case 0:
			break;
		case 1:
			
			break;
		case 2:
			
			break;
		case 3:
			// Adds a fixed 5 per call and ignores deltaTime. The offsets drawn are 5, 10 and so on
			// up to 160, then 165 exceeds 160 and resets to 0, so one rise lasts 33 calls.
			moveHand3+=5;
			if(moveHand3>160){
				moveHand3 = 0;
				moveHand3_step = 0;
			}
			
			break;
		case 4:
			
			break;
		}
	}
	
	//BiaoQiang
	private void act_BiaoQiang(float deltaTime){
		switch(JiaoXue_data.JiaoXue_BiaoQiang_Index){

		}
	}
	
	//Jump3
	private void act_Jump3(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_Jump3_Index){
		case 0:
			break;
		case 1:
			
			break;
		case 2:
			
			break;
		case 3:
			
			break;
		case 4:
			
			break;
		case 5:
			
			break;
		case 6:
			
			break;
		}
	}
	//QianQiu
	private void act_QianQiu(float deltaTime){
		
		switch(JiaoXue_data.JiaoXue_QianQiu_Index){
		case 0:
			break;
		case 1:
			
			break;
		case 2:
			
			break;
		case 3:
			
			break;
		case 4:
			
			break;

		}
	}
	/**
	 * Even steps start a hint sound and move to the next odd step; odd steps stop that sound and
	 * clear GameMenu.isOpen so play resumes. Step 7 also ends this tutorial by clearing isJiaoXue_100.
	 */
	private void currentIndex_100(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_100_Index=1;
			MyMusic.getMusic().playSound(27);
			break;
		case 1:
			JiaoXue_data.JiaoXue_100_Index=2;
			GameMenu.isOpen = false;
			MyMusic.getMusic().stopSound(27);
			break;
			
		case 2:
			JiaoXue_data.JiaoXue_100_Index=3;
			MyMusic.getMusic().playSound(28);
			break;
		case 3:
			JiaoXue_data.JiaoXue_100_Index=4;
			MyMusic.getMusic().stopSound(28);
			GameMenu.isOpen = false;
			break;
		case 4:
			JiaoXue_data.JiaoXue_100_Index=5;
			MyMusic.getMusic().playSound(28);
			break;	
		case 5:
			JiaoXue_data.JiaoXue_100_Index=6;
			MyMusic.getMusic().stopSound(28);
			GameMenu.isOpen = false;
			break;
		case 6:
			JiaoXue_data.JiaoXue_100_Index=7;
			MyMusic.getMusic().playSound(29);
			break;
		case 7:
			JiaoXue_data.JiaoXue_100_Index=8;
			MyMusic.getMusic().stopSound(29);
			GameMenu.isOpen = false;
			JiaoXue_data.isJiaoXue_100=false;
			break;
		}
		
	}
	private void drawSport_100(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_100_Index){
		case 0:
			break;
		case 1:
			// The frame flips every 10 ticks: time_count 25 gives 2%2=0 and 35 gives 1. The right
			// hand sits at x=604, and the mirrored draw at 197 with width 170 extends leftwards to
			// x=27.
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			//scaleX -1 mirrors the hand for the left side
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
			break;
		case 2:
			break;
		case 3:
			// Shows only the side named by LeftOrRight, unlike step 1, which shows both hands.
			if(LeftOrRight==-1){
				batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
			}else{
				batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			}
			break;
		case 4:
			break;
		case 5:
			if(LeftOrRight==-1){
				batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
			}else{
				batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			}
			break;
		case 6:
			break;
		case 7:
			// Dividing by 4 instead of 10 makes this last hint blink two and a half times as fast.
			batch.draw(PublicRes.tx_JX_handR[Def.time_count/4%2], 604, 0);
			break;
		}
	}
	private void currentIndex_200(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_200_Index=1;
			MyMusic.getMusic().playSound(30);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(30);
			JiaoXue_data.JiaoXue_200_Index=2;
			GameMenu.isOpen = false;
			// This mode has just one hint, so closing it at index 1 already clears isJiaoXue_200.
			JiaoXue_data.isJiaoXue_200=false;
			break;
		}
		
	}
	private void drawSport_200(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_200_Index){
		case 0:
			break;
		case 1:
			// The hand moves in draw rather than act. The offset runs 317, 312 and so on down to
			// 2, then -3 resets it to 317, so one sweep from x=512 to x=197 lasts 64 draws.
			batch.draw(PublicRes.tx_JX_hand_HuaDong,195+moveHand1, 90);
			moveHand1-=5;
			if(moveHand1<0){
				moveHand1=322-5;
			}
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
	}
	private void currentIndex_200Jump(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_200Jump_Index=1;
			MyMusic.getMusic().playSound(31);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(31);
			JiaoXue_data.JiaoXue_200Jump_Index=2;
			GameMenu.isOpen = false;
			JiaoXue_data.isJiaoXue_200_jump=false;
			break;
		}
		
	}
	private void drawSport_200Jump(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_200Jump_Index){
		case 0:
			break;
		case 1:
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
			
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
	}
	private void currentIndex_Jump(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_Jump_Index=1;
			MyMusic.getMusic().playSound(32);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(32);
			JiaoXue_data.JiaoXue_Jump_Index=2;
			GameMenu.isOpen=false;
			break;
		case 2:

			MyMusic.getMusic().playSound(33);
			JiaoXue_data.JiaoXue_Jump_Index=3;
			
			break;
		case 3:

			MyMusic.getMusic().stopSound(33);
			JiaoXue_data.JiaoXue_Jump_Index=4;
			GameMenu.isOpen=false;
			// The second hint's close also clears isJiaoXue_Jump, which ends this mode.
			JiaoXue_data.isJiaoXue_Jump=false;
			break;
		}
		
	}
	private void drawSport_Jump(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_Jump_Index){
		case 0:
			break;
		case 1:
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
		
			break;
		case 2:
			
			break;
		case 3:
			// moveHand3 is added to y, so both hands rise together, using fixed frame 1 instead of
			// blinking.
			batch.draw(PublicRes.tx_JX_handR[1], 604, 0+moveHand3);
			batch.draw(PublicRes.tx_JX_handR[1],197,0+moveHand3, 0,0, 170, 227, -1, 1, 0);
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
			break;
		case 7:
			break;
		}
	}
	private void currentIndex_Jump3(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_Jump3_Index=1;
			MyMusic.getMusic().playSound(34);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(34);
			JiaoXue_data.JiaoXue_Jump3_Index=2;
			GameMenu.isOpen=false;
			break;
		case 2:
			JiaoXue_data.JiaoXue_Jump3_Index=3;
			MyMusic.getMusic().playSound(35);
			
			
			break;
		case 3:
			MyMusic.getMusic().stopSound(35);
			JiaoXue_data.JiaoXue_Jump3_Index=4;
			GameMenu.isOpen=false;
			break;
		case 4:
			JiaoXue_data.JiaoXue_Jump3_Index=5;
			MyMusic.getMusic().playSound(36);
			break;
		case 5:
			MyMusic.getMusic().stopSound(36);
			JiaoXue_data.JiaoXue_Jump3_Index=6;
			GameMenu.isOpen=false;
			JiaoXue_data.isJiaoXue_Jump3=false;
			break;
		}
		
	}
	private void drawSport_Jump3(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_Jump3_Index){
		case 0:
			break;
		case 1:
		// Steps 1, 3 and 5 are the three shown hints and draw identical blinking hands, while the
		// even steps between them draw nothing.
		case 3:
		case 5:
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2], 604, 0);
			batch.draw(PublicRes.tx_JX_handR[(Def.time_count/10)%2],197,0, 0,0, 170, 227, -1, 1, 0);
		
			break;
		case 2:
			break;
		case 4:
			break;
		case 6:
			break;
		}
	}
	private void currentIndex_QianQiu(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_QianQiu_Index=1;
			MyMusic.getMusic().playSound(38);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(38);
			JiaoXue_data.JiaoXue_QianQiu_Index=2;
			GameMenu.isOpen = false;
			break;
		case 2:
			MyMusic.getMusic().playSound(39);
			JiaoXue_data.JiaoXue_QianQiu_Index=3;
			break;
		case 3:
			MyMusic.getMusic().stopSound(39);
			JiaoXue_data.JiaoXue_QianQiu_Index=4;
			GameMenu.isOpen = false;
			JiaoXue_data.isJiaoXue_QianQiu=false;
			break;
		}
		
	}
	private void drawSport_QianQiu(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_QianQiu_Index){
		case 0:
			break;
		case 1:
			// Each cycle is 180 ticks. The effect is hidden for remainders 0 to 20 and spins,
			// centred at (142,165), for 21 to 179.
			if(Def.time_count%180>20){
				batch.draw(PublicRes.tx_XuLiXiaoGuo,142-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2, PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth(), PublicRes.tx_XuLiXiaoGuo.getRegionHeight(), 1,1, angle);
				angle-=8;
			}
			// Frame 0 shows for remainders 0 to 19 and frame 1 from 20 on. At exactly 20, as with
			// time_count 200, frame 1 shows while the effect is still hidden.
			batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1],197,0, 0,0, 170, 227, -1, 1, 0);
			
			break;
		case 2:
			break;
		case 3:
			
			if(Def.time_count%180>20){
				// Same timing as step 1, but the effect is centred at x=658 and pairs with the
				// right hand at x=604.
				batch.draw(PublicRes.tx_XuLiXiaoGuo,658-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2, PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth(), PublicRes.tx_XuLiXiaoGuo.getRegionHeight(), 1,1, angle);
				angle-=8;
			}
			batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1], 604, 0);
			break;
		case 4:
			break;
		}
	}
	
	private void currentIndex_BiaoQiang(Stage stage, int currentIndex) {
		switch(currentIndex){
		case 0:
			JiaoXue_data.JiaoXue_BiaoQiang_Index=1;
			MyMusic.getMusic().playSound(37);
			
			break;
		case 1:
			MyMusic.getMusic().stopSound(37);
			JiaoXue_data.JiaoXue_BiaoQiang_Index=2;
			GameMenu.isOpen = false;
			JiaoXue_data.isJiaoXue_BiaoQiang=false;
			break;
		}
		
	}
	private void drawSport_BiaoQiang(SpriteBatch batch){
		switch(JiaoXue_data.JiaoXue_BiaoQiang_Index){
		case 0:
			break;
		case 1:
			// Reuses the QianQiu right-side effect and hand, so both modes share the same angle
			// update.
			if(Def.time_count%180>20){
				batch.draw(PublicRes.tx_XuLiXiaoGuo,658-PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2,165-PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth()/2, PublicRes.tx_XuLiXiaoGuo.getRegionHeight()/2, PublicRes.tx_XuLiXiaoGuo.getRegionWidth(), PublicRes.tx_XuLiXiaoGuo.getRegionHeight(), 1,1, angle);
				angle-=8;
			}
			batch.draw(PublicRes.tx_JX_handR[Def.time_count%180<20?0:1],604, 0);
			break;
		case 2:
			
			break;
		case 3:
			break;
		case 4:
			break;
		}
	}
	private void addAction() {
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2,480);
		
		dialogWindow.getActions().clear();
		// Old actions are cleared first so a repeated call cannot stack two moves and overshoot.
		// The window starts at y=480, which the stage pulls down to 480-h on its first draw, then moves
		// down by 240-h/2 in one second, ending near the centre, y=240-h/2.
		dialogWindow.addAction(
				 Actions.moveBy(0, -(240-dialogWindow.getHeight()/2), 1, Interpolation.exp5Out)
				 );
		
	}
	@Override
	public void dispose() {
		
	}

	@Override
	public void act(float delta) {
		
		switch(SPORT_TYPE){
		case 0:
			act_100(delta);
			break;
		case 1:
			act_200(delta);
			break;
		case 2:
			act_200Jump(delta);
			break;
		case 3:
			act_Jump(delta);
			break;
		case 4:
			act_Jump3(delta);
			break;
		case 5:
			act_BiaoQiang(delta);
			break;
		case 6:
			act_QianQiu(delta);
			break;
		}
	
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		switch(SPORT_TYPE){
		case 0:
			drawSport_100(batch);
			break;
		case 1:
			drawSport_200(batch);
			break;
		case 2:
			drawSport_200Jump(batch);
			break;
		case 3:
			drawSport_Jump(batch);
			break;
		case 4:
			drawSport_Jump3(batch);
			break;
		case 5:
			drawSport_BiaoQiang(batch);
			break;
		case 6:
			drawSport_QianQiu(batch);
			break;
		}
	
	}
	
	private Window dialogWindow;
	private Image im_close;
	@Override
	public void load() {
		txt=new exitTxt();
		
	}

	@Override
	public void loadFinish() {
		// The window takes its size from the talk background's minimum size and is centred at
		// (400-w/2, 240-h/2). Being modal, it keeps touches from reaching actors behind it.
		TextureRegionDrawable txDrawable=new TextureRegionDrawable(PublicRes.tx_TalkK);
		Window.WindowStyle windowStyle_Talk = new Window.WindowStyle(MyFont.getFont_Large(), Color.RED, txDrawable);
		dialogWindow = new Window("", windowStyle_Talk);
		dialogWindow.setWidth(txDrawable.getMinWidth());
		dialogWindow.setHeight(txDrawable.getMinHeight());
		dialogWindow.setPosition(400-dialogWindow.getWidth()/2,240-dialogWindow.getHeight()/2);
		dialogWindow.setModal(true);
		
		// The close image uses the same region as the window background and sits at 0,0, so a
		// touch anywhere on the dialog dismisses it.
		im_close=new Image(PublicRes.tx_TalkK);
		im_close.setPosition(0,0);
		im_close.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				removeMessage();
				MyMusic.getMusic().playSound(7);
				// InputListener.touchDown returns false by default, so this listener gets no later
				// touchUp or drag for the press.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Draws indexText at an offset of (13,110) from its own position, passing 308 (360-52) as the
	 * width. It is added after im_close, so the text paints over the background.
	 */
	class exitTxt extends Actor{
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			MyFont.drawTextforLineLeft(batch,MyFont.getFont_Large(), indexText, 13+getX(),110+getY(), 360-52, Color.WHITE, 1);
			
			super.draw(batch, parentAlpha);
		}
	}

	public void removeMessage() {
		// The stage has to be read before remove(), because a removed actor no longer reports a
		// stage.
		Stage windowStage = dialogWindow.getStage();
		dialogWindow.remove();
		setCurrentIndex(windowStage, JiaoXue_data.JiaoXue_RestMenu_Index);
		
	}
	public void setCurrentIndex(Stage stage,int currentIndex) {
		// The flag is set to true first. Handlers for closing steps then set it back to false, so
		// an opening step, or an index or type no handler matches, leaves it true.
		GameMenu.isOpen = true;
		
		
		switch(SPORT_TYPE){
		case 0:
			currentIndex_100(stage, currentIndex);
			break;
		case 1:
			currentIndex_200(stage, currentIndex);
			break;
		case 2:
			currentIndex_200Jump(stage, currentIndex);
			break;
		case 3:
			currentIndex_Jump(stage, currentIndex);
			break;
		case 4:
			currentIndex_Jump3(stage, currentIndex);
			break;
		case 5:
			currentIndex_BiaoQiang(stage, currentIndex);
			break;
		case 6:
			currentIndex_QianQiu(stage, currentIndex);
			break;
		}
	}
	
	private void setJiaoXuanIndex(Stage stage,int rest_index){
		this.stage=stage;
		// The lookup key is the index as a string, so step 3 looks up "3".
		indexText=JiaoXue_data.getString_index(rest_index+"");
		// If no text exists, the method returns without storing the index or showing a window, so
		// a later removeMessage uses the previous index.
		if(indexText==null){
			System.out.println(StringDecoder.decode("LQEFCSoAFkVZXRMiDQcdLQYKRHEJDAEeWlxTS1lMWlUKEx4Z"));
			return;
		}
		// Saved so that removeMessage can advance from the step this window describes.
		JiaoXue_data.JiaoXue_RestMenu_Index=rest_index;
		// Clearing actions, children and listeners before re-adding keeps repeated calls from
		// stacking animations, duplicating children or adding extra listeners on the window.
		dialogWindow.clearActions();
		dialogWindow.clear();
		dialogWindow.getListeners().clear();
		dialogWindow.addActor(im_close);
		dialogWindow.addActor(txt);
		addAction();
		// addAction has already placed the window at y=480, so it enters from the top and slides
		// toward the centre.
		stage.addActor(dialogWindow);
		
	}

}
