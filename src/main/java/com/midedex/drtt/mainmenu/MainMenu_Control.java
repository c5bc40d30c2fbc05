/*
 * Runs the main-menu control layer on an 800x480 layout. It draws a rotating background glow, the
 * star effect, an intro cartoon group, the menu buttons and two title images. The static step
 * drives a three-stage flow. STEP_0 lasts while the cartoon plays, and MainMenu_ControlCartoon.act
 * then sets STEP_1, during which a touch prompt blinks. A touch anywhere then calls nextStep,
 * which sets STEP_2, slides the buttons up and drops the title down. load() must run before
 * loadFinish(), which builds every sprite and button from atlases held by
 * MainMenu_Screen.menu_screen. action_finish() skips the intro by snapping everything to its end
 * positions.
 */
package com.midedex.drtt.mainmenu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;

import com.zalrabex.codec.GameDataStore;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBox;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.SaveDataTools;

public class MainMenu_Control extends Group implements Disposable,LoadState{

	/**
	 * Stage values for step; step is static, so it is shared with MainMenu_ControlCartoon, and
	 * nothing in this class sets it back to STEP_0, so a new instance starts from whatever value
	 * was last left.
	 */
	public static final int STEP_0=0;
	public static final int STEP_1=1;
	public static final int STEP_2=2;
	public static int step=STEP_0;
	
	
	/**
	 * Created in load() and added as the first child in loadFinish(), so every later child draws
	 * over it.
	 */
	private MainMenu_ControlCartoon mm_cc;
	private Sprite sp_bg,sp_bj,sp_touchKey;
	/**
	 * Buttons are built below the bottom edge (negative y) and only become visible once
	 * addKeyAction or action_finish moves them up.
	 */
	private ImageButton imb_key_start,imb_key_continue,imb_key_sound,imb_key_help,imb_key_about,imb_key_exit;
	private  Image im_Top2;//遮罩图片
	private  Image im_Top;//游戏的名字
	/**
	 * Drawn over the sound button in STEP_2: ON while MyMusic.isOpen is true, otherwise OFF.
	 */
	private TextureRegion tx_key_soundON,tx_key_soundOFF;
	/**
	 * Shared yes/no dialog used by OpenContinue and OpenNewGame; created in load().
	 */
	private MessageBox mBox;

	/**
	 * The dialog is handed getStage(), which stays null until this group is on a stage, so this is
	 * only reached from button handlers after loadFinish.
	 */
	private void OpenContinue() {//读档的对话框
		Image im_ok=new Image(PublicRes.tx_TiShi_Yes);
		Image im_no=new Image(PublicRes.tx_TiShi_No);
		
		im_ok.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MainMenu_Screen.menu_screen.OpenContinue();
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				// InputListener.touchDown returns false, so the touch is not claimed and no
				// touchUp follows for these images.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mBox.removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_ok, im_no, StringDecoder.decode(""), getStage());
	}
	
	/**
	 * Money and stamina are written through SaveDataTools before the reflective no-argument static
	 * call, which is made last; if the lookup or invoke throws, the exception is printed and the
	 * menu keeps running.
	 */
	private void OpenExit(){
		SaveDataTools.setJinqian(Bag_Data.getMoney());
		SaveDataTools.setTili(player_Data.Player_TiLi);

		//最后调用
		try {
			Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""))
					.invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same dialog shape as OpenContinue, but yes goes to OpenStart instead of OpenContinue.
	 */
	private void OpenNewGame() {//开新游戏
		Image im_ok=new Image(PublicRes.tx_TiShi_Yes);
		Image im_no=new Image(PublicRes.tx_TiShi_No);
		
		im_ok.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MainMenu_Screen.menu_screen.OpenStart();
				mBox.removeMessage();
				MyMusic.getMusic().playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		im_no.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				mBox.removeMessage();
				MyMusic.getMusic().playSound(7);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		mBox.setMessage(im_ok, im_no, StringDecoder.decode(""), getStage());
	}
	
	
	/**
	 * moveBy is relative, so clearing first keeps two moves from stacking. For example, start goes
	 * from y=-130 to 0 after 1.5 s, exit goes from -55 to 5, and the title goes from 480 to 268.
	 * These match the positions action_finish snaps to.
	 */
	private void addKeyAction() {
		imb_key_start.clearActions();
		imb_key_continue.clearActions();
		imb_key_sound.clearActions();
		imb_key_help.clearActions();
		imb_key_about.clearActions();
		imb_key_exit.clearActions();
		im_Top.clearActions();
		imb_key_start.addAction(delay(1.5f, moveBy(0, 130, 1f,Interpolation.pow5Out)));
		imb_key_continue.addAction(delay(1.5f, moveBy(0, 130, 1f,Interpolation.pow5Out)));
		imb_key_exit.addAction(delay(1.5f, moveBy(0, 60, 1f,Interpolation.pow5Out)));
		// Delays of 1.5, 1.7, 1.9 and 2.1 s make the small buttons rise one after another.
		imb_key_help.addAction(delay(1.7f, moveBy(0, 60, 1f,Interpolation.pow5Out)));
		imb_key_about.addAction(delay(1.9f, moveBy(0, 60, 1f,Interpolation.pow5Out)));
		imb_key_sound.addAction(delay(2.1f, moveBy(0, 60, 1f,Interpolation.pow5Out)));
		im_Top.addAction(delay(1.5f, moveBy(0, -212, 1f,Interpolation.swingOut)));
		
	}
	
	/**
	 * This no-argument overload sets the group to the full 800x480 area, so a touch anywhere on
	 * the group reaches the listener below through Actor.addListener.
	 */
	private void addListener() {
		setBounds(0, 0, 800, 480);
		addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Touches count only in STEP_1. The mask slides up 480, from 268 to 748, which is
				// off screen, and clearActions first stops any move still running so the two don't
				// add up.
				if(step==STEP_1){
				nextStep();
				im_Top2.clearActions();
				im_Top2.addAction(moveBy(0, 480, 1f,Interpolation.swingIn));
				MyMusic.getMusic().playSound(21);
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Builds the buttons and title images at their off-screen start positions and wires each
	 * button. Start and continue act on touchUp after shrinking to 0.8 on touchDown. Sound, help,
	 * about and exit act on touchDown.
	 */
	private void addbottom() {
		imb_key_start=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_start.setPosition(650,-130);
		
		imb_key_continue=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_continue.setPosition(500, -130);
		
		imb_key_exit=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_exit.setPosition(10, -55);
		
		imb_key_help=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_help.setPosition(70, -55);
		
		imb_key_about=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_about.setPosition(130, -55);
		
		imb_key_sound=new ImageButton(new TextureRegionDrawable(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""))));
		imb_key_sound.setPosition(190, -55);
		
		im_Top=new Image(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode("")));
		im_Top.setPosition(437, 480);
		
		im_Top2=new Image(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode("")));
		im_Top2.setPosition(0, 480);
		
		tx_key_soundON=MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""));
		tx_key_soundOFF=MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode(""));
		
			imb_key_start.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The origin is set to the button's centre so the 0.8 scale shrinks the image
					// in place instead of toward its corner.
					imb_key_start.getImage().setOrigin(imb_key_start.getWidth()/2.0f,imb_key_start.getHeight()/2.0f);
					imb_key_start.getImage().setScale(0.8f);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println(StringDecoder.decode(""));
					imb_key_start.getImage().setScale(1);
					// When unlocked, starting asks for confirmation through OpenNewGame; otherwise
					// it opens the start screen directly.
					if(GameDataStore.unlocked){
						OpenNewGame();
						}else{
							MainMenu_Screen.menu_screen.OpenStart();
						}
					
						MyMusic.getMusic().playSound(17);
					// ClickListener delivers touchUp even when the pointer is released off the
					// button, so the action above runs in that case too.
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			
			imb_key_continue.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					imb_key_continue.getImage().setOrigin(imb_key_continue.getWidth()/2.0f,imb_key_continue.getHeight()/2.0f);
					imb_key_continue.getImage().setScale(0.8f);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					imb_key_continue.getImage().setScale(1);
					// When locked, continue shows a message through MyGdxGame instead of opening
					// the dialog.
					if(GameDataStore.unlocked){
						OpenContinue();
						}else{
							MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
						}
					
					MyMusic.getMusic().playSound(17);
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			
			imb_key_sound.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println(StringDecoder.decode(""));
					
					// Only the flag changes here; the icon swap happens in draw during STEP_2.
					if(MyMusic.isOpen){
					   MyMusic.getMusic().setPlayMusic(false);
					}else{
					   MyMusic.getMusic().setPlayMusic(true);
					}
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
				
			});
			
			imb_key_help.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println(StringDecoder.decode(""));
					MainMenu_Screen.menu_screen.OpenMenuHelp();
					MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			
			imb_key_about.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					System.out.println(StringDecoder.decode(""));
					MyMusic.getMusic().playSound(1);
					MainMenu_Screen.menu_screen.OpenMenuAbout();
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			
			imb_key_exit.addListener(new ClickListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
				   OpenExit();
				   MyMusic.getMusic().playSound(1);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
	}

	/**
	 * Skips the intro by clearing all moves and snapping the buttons to the end positions of
	 * addKeyAction. Only im_Top drops in again, after 0.5 s, while im_Top2 stays at y=480 above
	 * the visible area. step is set straight to STEP_2 without nextStep, so addKeyAction and
	 * action_move do not run.
	 */
	public void action_finish() {
		imb_key_start.clearActions();
		imb_key_continue.clearActions();
		imb_key_sound.clearActions();
		imb_key_help.clearActions();
		imb_key_about.clearActions();
		imb_key_exit.clearActions();
		im_Top.clearActions();
		im_Top2.clearActions();
		
		imb_key_start.setPosition(650,0);
		imb_key_continue.setPosition(500, 0);
		imb_key_exit.setPosition(10, 5);
		imb_key_help.setPosition(70, 5);
		imb_key_about.setPosition(130, 5);
		imb_key_sound.setPosition(190, 5);
		im_Top.setPosition(437, 480);
		im_Top2.setPosition(0,480);
		
		im_Top.addAction(delay(0.5f, moveBy(0, -212, 1f,Interpolation.swingOut)));
		mm_cc.action_finish();
		step=STEP_2;
	}

	@Override
	public void dispose() {
		if(mm_cc!=null){
			mm_cc.dispose();
		}
		sp_touchKey=null;
		// Detaches this group from its parent so it is no longer drawn or acted.
		remove();
	}

	/**
	 * Draw order matters: the glow and stars sit behind the children, and the step overlay is
	 * drawn after super.draw so it lands on top.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		sp_bj.draw(batch);//背景前光
		MyGdxGame.star_eff.draw(batch);
		
		super.draw(batch, parentAlpha);
		switch (step) {
		case STEP_1:
			// Blinks the prompt: it shows for counts 0–29 of every 60 and hides for 30–59.
			if(Def.time_count%60<30){
			sp_touchKey.draw(batch);
			}
			
			break;

		case STEP_2:
			if(MyMusic.isOpen){
			// Drawn at the sound button's own position, so the icon covers it.
			batch.draw(tx_key_soundON, imb_key_sound.getX(), imb_key_sound.getY());	
			}else{
			batch.draw(tx_key_soundOFF, imb_key_sound.getX(), imb_key_sound.getY());	
			}
			break;

		default:
			break;
		}
		
	
		
	
		
	}

	/**
	 * Repeated calls reuse the existing cartoon and dialog and just load them again.
	 */
	@Override
	public void load() {
		
		if(mm_cc==null){
			mm_cc=new MainMenu_ControlCartoon();
		}
		mm_cc.load();
		
		if(mBox==null){
			mBox=new MessageBox();
		}
		mBox.load();
	}

	@Override
	public void loadFinish() {
		sp_touchKey=new Sprite(MainMenu_Screen.menu_screen.talas_control.findRegion(StringDecoder.decode("")));
		sp_touchKey.setPosition(14, 11);
		sp_bj=new Sprite(MainMenu_Screen.menu_screen.talas_menubj3.findRegion(StringDecoder.decode("")));
		// Centres the glow on (400,190); with the origin at its middle, the 2.4 scale and the
		// rotation in act spin it around that point.
		sp_bj.setPosition(400-sp_bj.getRegionWidth()/2, 190-sp_bj.getRegionHeight()/2);
		sp_bj.setOrigin(sp_bj.getRegionWidth()/2, sp_bj.getRegionHeight()/2);
		sp_bj.setScale(2.4f);
		
		
		if(mm_cc!=null){
			mm_cc.loadFinish();
		}
		// mBox is only created in load(), so load() must come first.
		mBox.loadFinish();
		
		addActor(mm_cc);
		addbottom();
		addActor(imb_key_start);
		addActor(imb_key_continue);
		addActor(imb_key_about);
		addActor(imb_key_help);
		addActor(imb_key_exit);
		addActor(imb_key_sound);
		addActor(im_Top);
		// im_Top2 is added last so it covers every other child. It then drops 212, from 480 to
		// 268, after 2 s.
		addActor(im_Top2);
		im_Top2.clearActions();
		im_Top2.addAction(delay(2f, moveBy(0, -212, 1f,Interpolation.swingOut)));
		
		addListener();
		
	}
	/**
	 * STEP_0 only advances the flag. STEP_1 also starts the cartoon's exit and the button slides.
	 * STEP_2 has no case, so further calls do nothing.
	 */
	public void nextStep() {
		switch (step) {
		case STEP_0:
			step=STEP_1;
			break;
		case STEP_1:
			step=STEP_2;
			mm_cc.action_move();
			addKeyAction();
			break;

		}
	}

	@Override
	public void act(float delta) {
		// Turns one degree per frame rather than per second, so the spin speed follows the frame
		// rate.
		sp_bj.rotate(1);
		super.act(delta);
		MyGdxGame.star_eff.act();
	}
	
	
	
}
