/*
 * A libGDX main-menu screen that loads its assets and sub-panels in two phases, then restores
 * saved player progress. load() queues four texture atlases on NowLoading's shared asset manager,
 * creates a fresh input multiplexer and prepares the control, help and about panels. loadFinish()
 * runs once loading completes: it fetches the atlases, finishes the panels, shows the control
 * panel, starts the music and copies persisted values from PrefsStore into static game data.
 * OpenStart and OpenContinue request a new game state from NowLoading and then dispose this
 * screen.
 */
package com.midedex.drtt.mainmenu;

import com.zalrabex.codec.GameDataStore;
import com.zalrabex.codec.PrefsStore;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBottom;
import com.midedex.drtt.createplayer.CreatePlayer_Screen;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;

public class MainMenu_Screen implements Screen, LoadState {

	/**
	 * Set by the constructor to the most recently created instance, so other classes can reach the
	 * screen statically.
	 */
	public static MainMenu_Screen menu_screen;

	/**
	 * Replaced in every load(); each panel switch clears it, adds the game stage as its only
	 * processor and installs it as the Gdx input processor.
	 */
	public InputMultiplexer mulitiplexer;
	private MainMenu_Control MM_control;
	private MainMenu_Help MM_Help;
	private MessageBottom MM_About;

	/**
	 * The four atlas fields are filled in loadFinish() from the asset manager and stay null until
	 * then.
	 */
	public TextureAtlas talas_control;
	public TextureAtlas talas_menubj3;
	public TextureAtlas talas_help;
	public TextureAtlas talas_about;
	
	public MainMenu_Screen() {
		menu_screen = this;
	}

	private void startMusic() {
		
		// main menu background music
		MyMusic.getMusic().PlayMusicForID(0);

	}

	/**
	 * Marks the main-menu-to-rest-menu tutorial path, asks NowLoading for the rest-menu state with
	 * argument 1, and then releases this screen's panels and atlas.
	 */
	public void OpenContinue() {

		JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu = true;
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 1);

		this.dispose();
	}

	public void OpenExit() {
	}

	public void OpenMenuAbout() {
		// Looks up a class and a static no-argument method by decoded names and invokes it with a
		// null receiver; any reflection failure is printed and otherwise ignored.
		try {
			Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""))
					.invoke(null);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void OpenMenuControl() {

		// The stage is emptied so the control panel is the only actor on it.
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(MM_control);

		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void OpenMenuHelp() {
		MyGdxGame.getGameStage().clear();
		MyGdxGame.getGameStage().addActor(MM_Help);

		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
	}

	public void OpenStart() {
		
		// Saved data is cleared before the create-player state is requested with argument 0, so a
		// new player starts from empty progress.
		GameDataStore.instance.clearSavedData();

		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_CREATEPLAYER, 0);

		this.dispose();
	}

	@Override
	public void dispose() {
		System.out.println(StringDecoder.decode(""));
		// Each panel is disposed and then nulled; because load() builds a panel only when its
		// field is null, a later load() creates fresh ones.
		MM_control.dispose();
		MM_control = null;

		MM_Help.dispose();
		MM_Help = null;
		MM_About.dispose();
		MM_About = null;

		mulitiplexer.clear();

		MyGdxGame.getGameStage().clear();

		NowLoading.aManager.unload(StringDecoder.decode(""));

	}

	@Override
	public void hide() {

	}

	@Override
	public void load() {

		// Queued assets are not ready yet; loadFinish() fetches them once the asset manager
		// reports that loading is done.
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);

		mulitiplexer = new InputMultiplexer();
		
		
		// The panels are created only when absent, but load() is called on each one every time.
		if (MM_control == null) {
			MM_control = new MainMenu_Control();
		}
		MM_control.load();

		if (MM_Help == null) {
			MM_Help = new MainMenu_Help();
		}
		MM_Help.load();

		if (MM_About == null) {
			MM_About = new MessageBottom();
		}
		MM_About.load();


	}

	@Override
	public void loadFinish() {

		// get() needs the asset to be fully loaded, so this method must run only after load() and
		// the completion of the asset manager.
		talas_control = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		talas_menubj3 = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		talas_help = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
		talas_about = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);

		
		if (MM_control != null) {
			MM_control.loadFinish();
		}

		if (MM_Help != null) {
			MM_Help.loadFinish();
		}

		if (MM_About != null) {
			MM_About.loadFinish();
		}

		// Makes the control panel the first view and routes input to the stage.
		OpenMenuControl();

		MyGdxGame.star_eff.setStar_Color(false);

		startMusic();


		// read saved game data
		GameDataStore.unlocked = PrefsStore.getBoolean2(StringDecoder.decode(""), false);

		CreatePlayer_Screen.SEX_ID = PrefsStore.getInt(StringDecoder.decode(""), 0);
		CreatePlayer_Screen.SKIN_ID = PrefsStore.getInt(StringDecoder.decode(""), 0);
		CreatePlayer_Screen.COUNTRY_ID = PrefsStore.getInt(StringDecoder.decode(""), 0);
		CreatePlayer_Screen.HEAD_ID = PrefsStore.getInt(StringDecoder.decode(""), 0);

		// equipped items
		for (int i = 0; i < 4; i++) {
			// Four equipment slots, 0 to 3; the key is the decoded prefix with the slot index
			// appended, and the current Bag_Data value is the default.
			Bag_Data.setZB(i, PrefsStore.getInt(StringDecoder.decode("")+ i, Bag_Data.getPlayerZB_ID(i)));
		}

		// bag contents
		for (int i = 0; i < Bag_Data.MyBag.length; i++) {
			for (int j = 0; j < Bag_Data.MyBag[i].length; j++) {
				// The key suffix is i followed by j as text (for example, i=1 and j=2 give "12"),
				// and a missing entry becomes -1.
				Bag_Data.MyBag[i][j] = PrefsStore.getInt(StringDecoder.decode("")+ i + j, -1);
			}
		}

		// money
		Bag_Data.setNewMoney((PrefsStore.getInt(StringDecoder.decode(""), Bag_Data.getMoney())));

		GameDataStore.loadShop();
		GameDataStore.loadPlayer();
		GameDataStore.loadZanZhuShang();
		GameDataStore.loadChengJiu();
		GameDataStore.loadSport();
		GameDataStore.loadRenWu();
		
		// tutorial progress
		JiaoXue_data.isJiaoXue_RestMenu=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_RestMenu_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_100=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_100_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_200=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_200_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_200_jump=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_200Jump_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_Jump=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_Jump_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_Jump3=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_Jump3_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_BiaoQiang=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_BiaoQiang_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		JiaoXue_data.isJiaoXue_QianQiu=PrefsStore.getBoolean2(StringDecoder.decode(""), true);
		JiaoXue_data.JiaoXue_QianQiu_Index=PrefsStore.getInt(StringDecoder.decode(""), 0);
		
		// When setIsGameToMenu(1) was called earlier, the control panel's action_finish() runs
		// after all saved data has been restored.
		if(isGameToMenu==1){
			MM_control.action_finish();
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		
		// Skips acting and drawing until NowLoading reports that loading has finished, because the
		// atlases and panels are not ready before then.
		if (!NowLoading.getIsLoadFinish()) {
			
			return;
		}

		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {

	}

	/**
	 * Set through setIsGameToMenu; only the value 1 is checked, in loadFinish().
	 */
	int isGameToMenu=0;

	public void setIsGameToMenu(int flag) {
		this.isGameToMenu=flag;
	}

}
