/*
 * Drives the character creation screen. It queues five texture atlases; once loading ends, it
 * fetches them, lets each of its five panels build its actors, and puts those panels on the shared
 * game stage with input routed there. The panels read and write the static SEX_ID, SKIN_ID,
 * HEAD_ID and COUNTRY_ID and reach the atlases through the static cp_SCREEN, so load must come
 * before loadFinish, and the atlases must be fetched before the panels' loadFinish calls.
 * CreateNewPlayer copies the choices into the player's data and loads the rest menu, BackMainMenu
 * returns to the main menu, and both then dispose.
 */
package com.midedex.drtt.createplayer;

import com.zalrabex.codec.GameDataStore;
import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.Shop_Data;

public class CreatePlayer_Screen implements Screen, Disposable,LoadState
{
	/**
	 * Set by the constructor, so each new instance replaces the one the panels reach through it.
	 */
	public static CreatePlayer_Screen cp_SCREEN;
	public CreatePlayer_Sex cp_sex;
	public CreatePlayer_Skin cp_Skin;
	public CreatePlayer_ChooseHead cp_chooseHead;
	
	public static int SEX_ID=0;
	public static int SKIN_ID=0;
	public static int HEAD_ID=0;
	public static int COUNTRY_ID=0;
	
	private CreatePlayer_Country cp_Country;
	
	private CreatePlayer_UI cp_ui;
	public TextureAtlas talas,talas_gq,talas_head,talas_body,talas_clothes;
	public InputMultiplexer mulitiplexer;
	
	public CreatePlayer_Screen()
	{
		cp_SCREEN = this;
	}
	private void SetPlayer()
	{
		// Row 0 of npcExternal receives the choices in order: sex, skin, head, a fixed 0, then
		// country.
		NpcData.npcExternal[0][0] = SEX_ID;
		NpcData.npcExternal[0][1] = SKIN_ID;
		NpcData.npcExternal[0][2] = HEAD_ID;
		NpcData.npcExternal[0][3] = 0;
		NpcData.npcExternal[0][4] = COUNTRY_ID;
		
		System.out.println(new StringBuilder(StringDecoder.decode("")).append(SEX_ID).toString());
	}
	public void CreateNewPlayer()
	{
		SetPlayer();
		Shop_Data.SetShop_IconSex();
		GameDataStore.instance.load();
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_RESTMENU, 0);
		dispose();
	}

	public void BackMainMenu()
	{
		NowLoading.NowLoadIng(MyGdxGame.GAME_STATE_MENU,1);
		dispose();
	}

	@Override
	public void render(float delta)
	{
		// The stage is not acted on or drawn while this screen's atlases are still loading.
		if(!NowLoading.getIsLoadFinish())return;
		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide()
	{}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose()
	{
		// Each panel's dispose uses actors made in its loadFinish, so this expects loading to have
		// completed.
		cp_sex.dispose();
	    cp_Skin.dispose();
	    cp_chooseHead.dispose();
	    cp_Country.dispose();
	    cp_ui.dispose();

	    mulitiplexer.clear();
	    
		NowLoading.aManager.unload(StringDecoder.decode(""));
	}
	@Override
	public void load()
	{
		mulitiplexer = new InputMultiplexer();
		
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);


		// Panels are created once and reused if load runs again on the same screen.
		if(cp_sex == null)cp_sex = new CreatePlayer_Sex();
		cp_sex.load();
		
		if(cp_Skin == null)cp_Skin = new CreatePlayer_Skin();
		cp_Skin.load();
		
		if(cp_chooseHead == null)cp_chooseHead = new CreatePlayer_ChooseHead();
		cp_chooseHead.load();
		
		if(cp_Country == null)cp_Country = new CreatePlayer_Country();
		cp_Country.load();
		
		if(cp_ui == null)cp_ui = new CreatePlayer_UI();
		cp_ui.load();
		
	}
	@Override
	public void loadFinish()
	{
        talas		  = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        talas_gq = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        talas_head		  = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        talas_body = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        talas_clothes   = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);

        
        cp_sex.loadFinish();
        cp_Skin.loadFinish();
        cp_chooseHead.loadFinish();
        cp_Country.loadFinish();
        cp_ui.loadFinish();
        
	    // Clearing first removes whatever the previous screen left on the stage; the UI panel is
	    // added first, so the other panels draw over it.
	    MyGdxGame.getGameStage().clear();
        MyGdxGame.getGameStage().addActor(cp_ui);
	    MyGdxGame.getGameStage().addActor(this.cp_sex);
	    MyGdxGame.getGameStage().addActor(this.cp_Skin);
	    MyGdxGame.getGameStage().addActor(this.cp_chooseHead);
	    MyGdxGame.getGameStage().addActor(this.cp_Country);

	    // After this the multiplexer holds only the stage, so touches reach the panels' listeners.
	    mulitiplexer.clear();
	    mulitiplexer.addProcessor(MyGdxGame.getGameStage());
	    Gdx.input.setInputProcessor(mulitiplexer);
	    
	    MyGdxGame.star_eff.setStar_Color(true);
	}

}
