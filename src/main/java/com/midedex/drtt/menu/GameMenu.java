/*
 * An in-game pause menu built as a scene2d Group. Its key button sits in the top-right corner of
 * an 800x480 layout. Tapping the key slides in a banner and three buttons, pauses through isStop,
 * dims the screen, and draws icons over the buttons that shrink while pressed. The first button
 * closes the menu, the second toggles background music and the third leaves the race for the rest
 * menu. Rest() restarts the race chosen by setGameID. load() and then loadFinish() must run before
 * any other call, because the buttons are created only in loadFinish().
 */
package com.midedex.drtt.menu;

import com.midedex.drtt.MyGdxGame;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.App;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.data.Rank;
import com.midedex.drtt.game100racing.Game100Racing_screen;
import com.midedex.drtt.game200racing.Game200Racing_screen;
import com.midedex.drtt.game_QianQiu.Game_qianqiu_screen;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;

public class GameMenu extends Group implements Disposable,LoadState {

	private ImageButton imb_menuTop;
	private ImageButton imb_menuKey;
	private ImageButton[] imb_menuK;
	
	/**
	 * Static, so every instance shares it; act() advances child actions only while it is true.
	 */
	public static boolean isOpen;
	private boolean isStop=false;	// game paused while the menu is open
	
	private TextureAtlas tatlas;
	
	private TextureRegion[] tx_menuSt;
	private TextureRegion tx_musicOn;
	private TextureRegion tx_musicOff;
	
	public static final int GAME_ID0=0;	// 100 m race
	public static final int GAME_ID1=1;	// 200 m race
	public static final int GAME_ID2=2;
	public static final int GAME_ID3=3;
	public static final int GAME_ID4=4;
	public static final int GAME_ID5=5;
	
	public static final int GAME_ID6=6;
	
	private int Menu_GameID=GAME_ID0;	// game the menu currently belongs to
	/**
	 * Icon scales used by draw(): index 0 for the close icon, 1 for the music icon and 2 for the
	 * exit icon; 0.9 while pressed and 1 after release.
	 */
	private float[] scale=new float[]{1,1,1};
	
	@Override
	public void load() {

		// Reset on load so an open state left from an earlier race does not carry over.
		isOpen =false;

		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		
		tatlas=NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);

		imb_menuTop=new ImageButton(new TextureRegionDrawable(tatlas.findRegion(StringDecoder.decode(""))));
		// The banner stays hidden until OpenMenu() positions it and slides it in.
		imb_menuTop.setVisible(false);
		
		imb_menuKey=new ImageButton(new TextureRegionDrawable(tatlas.findRegion(StringDecoder.decode(""))));
		// Anchors the key to the top-right corner: a 64x64 key lands at (736, 416).
		imb_menuKey.setPosition(800-imb_menuKey.getWidth(), 480-imb_menuKey.getHeight());
		
		imb_menuK=new ImageButton[3];
		for (int i = 0; i < 3; i++) {
			// The three buttons use the same region name with indices 0, 1 and 2.
			imb_menuK[i]=new ImageButton(new TextureRegionDrawable(tatlas.findRegion(StringDecoder.decode(""), i)));
			imb_menuK[i].setVisible(false);
		}
		
		// Entry 0 is drawn over button 0 and entry 1 over button 2; button 1 gets one of the music
		// icons instead.
		tx_menuSt=new TextureRegion[2];
		tx_menuSt[0]=tatlas.findRegion(StringDecoder.decode(""));
		tx_menuSt[1]=tatlas.findRegion(StringDecoder.decode(""));
		
		
		tx_musicOn=tatlas.findRegion(StringDecoder.decode(""));
		tx_musicOff=tatlas.findRegion(StringDecoder.decode(""));

		
		// Listeners are attached only after all buttons exist, because the handlers refer to them.
		addlistener();
		
		// The order in which actors are added sets the draw order, so the three menu buttons are
		// drawn over the key and the banner.
		this.addActor(imb_menuKey);
		this.addActor(imb_menuTop);
		this.addActor(imb_menuK[0]);
		this.addActor(imb_menuK[1]);
		this.addActor(imb_menuK[2]);
	}
	
	
	@Override
	public void act(float delta) {
		// While the menu is closed, the slide-in actions do not advance.
		if(!isOpen){
			return;
		}
		super.act(delta);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// dim the screen behind the open menu
		if(isStop&&isOpen){
			// A half-transparent black rectangle covers the full 800x480 area before the children
			// draw, so the buttons appear above the dimming.
			App.drawRect_TM(batch, 0,0, 800,480, 0,0,0, 0.5f);
		}
		
		super.draw(batch, parentAlpha);
		
		// Icons are drawn after super.draw so they overlay the buttons; each is offset 80 right
		// and 15 up from its button's corner and scaled about its own centre.
		if(isStop&&isOpen){
			for (int i = 0; i < 3; i++) {
				
				if(i==1){
					// The icon follows MyMusic.isOpen, the same flag the music button toggles.
					if(!MyMusic.isOpen){
						batch.draw(tx_musicOff,imb_menuK[1].getX()+80,imb_menuK[1].getY()+15,
								tx_musicOn.getRegionWidth()/2,tx_musicOn.getRegionHeight()/2,
								tx_musicOn.getRegionWidth(),tx_musicOn.getRegionHeight(),
								scale[1],scale[1],0);
						continue;
					}else{
						batch.draw(tx_musicOn,imb_menuK[1].getX()+80,imb_menuK[1].getY()+15,
								tx_musicOn.getRegionWidth()/2,tx_musicOn.getRegionHeight()/2,
								tx_musicOn.getRegionWidth(),tx_musicOn.getRegionHeight(),
								scale[1],scale[1],0);
					}
					
				}else if(i==0){
					batch.draw(tx_menuSt[i],imb_menuK[i].getX()+80,imb_menuK[i].getY()+15,
							tx_menuSt[i].getRegionWidth()/2,tx_menuSt[i].getRegionHeight()/2,
							tx_menuSt[i].getRegionWidth(),tx_menuSt[i].getRegionHeight(),
							scale[0],scale[0],0);
				}else{
					batch.draw(tx_menuSt[1],imb_menuK[2].getX()+80,imb_menuK[2].getY()+15,
							tx_menuSt[1].getRegionWidth()/2,tx_menuSt[1].getRegionHeight()/2,
							tx_menuSt[1].getRegionWidth(),tx_menuSt[1].getRegionHeight(),
							scale[2],scale[2],0);
				}
			}
		}
	}
	
	@Override
	public void dispose() {
		// Removes all actors and listeners and resets the shared isOpen flag.
		imb_menuKey.clearActions();
		imb_menuKey.getListeners().clear();
		imb_menuKey.remove();
		
		imb_menuTop.clearActions();
		imb_menuTop.clear();
		imb_menuTop.remove();
		
		for (int i = 0; i < imb_menuK.length; i++) {
			imb_menuK[i].clear();
			imb_menuK[i].remove();
		}
		
		isOpen=false;
		
	}
	
	private void OpenMenu(){
		// The banner starts at x=800, just past the right edge, and slides left by its own width
		// over 1 second, ending flush with the edge.
		imb_menuTop.setPosition(800, 360);
		imb_menuTop.setVisible(true);
		imb_menuTop.getActions().clear();
		imb_menuTop.addAction(Actions.delay(0, 
				Actions.moveBy(-imb_menuTop.getWidth(), 0, 1, Interpolation.pow5Out)));
		
		for (int i = 0; i < 3; i++) {
		
			// The buttons stack 70 units apart at y=290, 220 and 150 and slide in after delays of
			// 0.2, 0.4 and 0.6 seconds.
			imb_menuK[i].setPosition(800, 360-(i+1)*70);
			imb_menuK[i].setVisible(true);
			imb_menuK[i].getActions().clear();
			imb_menuK[i].addAction(Actions.delay(0.2f*(i+1), 
				Actions.moveBy(-imb_menuK[i].getWidth(), 0, 1, Interpolation.pow5Out)));
		
		}
		// isOpen lets act() run, isOpen together with isStop enables the dimming and icons, and
		// hiding the key prevents a second open.
		isOpen=true;
		isStop=true;
		imb_menuKey.setVisible(false);
	}
	
	private void CloseMenu(){
		imb_menuTop.setVisible(false);
		imb_menuKey.setVisible(true);
		isOpen=false;
		isStop=false;
		for (int i = 0; i < 3; i++) {
			imb_menuK[i].setVisible(false);
			// Pending slide actions are dropped, so the next OpenMenu() starts again from x=800.
			imb_menuK[i].getActions().clear();
		}
	}
	
	
	private void Rest(){
		// Only IDs 0, 1 and 6 restart a race, and only when that screen and its game exist; any
		// other ID just closes the menu and requests the menu state.
		switch(Menu_GameID){
		case GAME_ID0:
			if(Game100Racing_screen.game100race!=null&&Game100Racing_screen.game100race.game!=null){
				Game100Racing_screen.game100race.game.restGame();
			}

			break;
		case GAME_ID1:
			if(Game200Racing_screen.game200race!=null&&Game200Racing_screen.game200race.game!=null){
				Game200Racing_screen.game200race.game.restGame();
			}

			break;
		case GAME_ID6:
			
			if(Game_qianqiu_screen.game100race!=null&&Game_qianqiu_screen.game100race.game!=null){
				Game_qianqiu_screen.game100race.game.restGame();
			}
			
			break;
		default:
			break;
		}
		
		CloseMenu();
		
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_MENU, 0);
	}
	
	private void ExitMenu(){
		
		// Advances the day counter and removes the current rank before the rest-menu state is
		// requested with argument 2; ZanZhuSHang_Data.setAutoClose(1) is called afterwards.
		Sport_Data.Run_Day++;
		
		Rank.getRank().remove_Rank();
		
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 2);

		ZanZhuSHang_Data.setAutoClose(1);
	}
	
	private void addlistener() {

		imb_menuKey.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// Press feedback shrinks the key image about its centre only while the menu is
				// closed; releasing it opens the menu and plays sound 0.
				if(!isOpen)
				{
					imb_menuKey.getImage().setOrigin(imb_menuKey.getWidth() / 2, imb_menuKey.getHeight() / 2);
					imb_menuKey.getImage().setScale(0.9f);
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!isOpen)
				{
					imb_menuKey.getImage().setScale(1.0f);
					OpenMenu();
					MyMusic.getMusic().playSound(0);
				}
			    super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
		
		imb_menuK[0].addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				scale[0]=0.9f;
				
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				scale[0]=1f;
				// Releasing the first button closes the menu and plays sound 1.
				CloseMenu();
				
				MyMusic.getMusic().playSound(1);
			    super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		
		imb_menuK[1].addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				scale[1]=0.9f;
				
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				scale[1]=1f;
				// toggle background music
				if(MyMusic.isOpen){
					MyMusic.getMusic().setPlayMusic(false);
				}else{
					MyMusic.getMusic().setPlayMusic(true);
				}
				
				MyMusic.getMusic().playSound(1);
			    super.touchUp(event, x, y, pointer, button);
			}
		});
		
		
		
		imb_menuK[2].addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				scale[2]=0.9f;
				
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				scale[2]=1f;
				// Releasing the third button leaves the race through ExitMenu() and then plays
				// sound 1.
				ExitMenu();
				MyMusic.getMusic().playSound(1);
			    super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void setGameID(int game_ID) {
		// Selects which race Rest() restarts, matched against the GAME_ID constants.
		this.Menu_GameID=game_ID;
	}

	public void setMenuKeyVisible(boolean flag) {
		
		// The key button exists only after loadFinish(), so this must not be called before it.
		imb_menuKey.setVisible(flag);
	}
	
}
