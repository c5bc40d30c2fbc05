/*
 * Acts as the libGDX Screen for this event: it loads the day's players and sprite data, builds the
 * game group, menu, effects and tutorial, and puts them all on the shared game stage. A static
 * reference to the last screen built gives other classes access to sp and eff. Rendering waits for
 * the loading flag, and hide tears everything down through dispose.
 */
package com.midedex.drtt.game_QianQiu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.Eff;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.frame.FrameData;
import com.midedex.drtt.jiaoxue.JiaoXue_Sport;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Sport_Data;

public class Game_qianqiu_screen implements Screen,LoadState{
	
	public Game_qianqiu game;
	/**
	 * The constructor sets this field and eff is static, so the touch controls reach the tutorial
	 * and the effects through the most recently built screen.
	 */
	public static Game_qianqiu_screen game100race;
	public static Eff eff;
	public GameMenu gm;
	public int players[];
	public int Load_players[];
	public InputMultiplexer mulitiplexer;
	public JiaoXue_Sport sp;
	
	public Game_qianqiu_screen(){
		game100race=this;
	}
	@Override
	public void dispose() {
		
		System.out.println(StringDecoder.decode("NgEFCCMcBjRuURQYCxUX"));
		
		eff.dispose();
		game.dispose();
		
		gm.clear();
		gm.remove();
		
		mulitiplexer.clear();
		
		MyGdxGame.getGameStage().clear();
	}

	@Override
	public void hide() {
		// Leaving the screen disposes it fully, so coming back needs a new load.
		dispose();
	}

	@Override
	public void load() {
		
		//初始化出场选手
		players=DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		Load_players=DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		// This logs each loaded player id after a fixed prefix.
		for(int i=0;i<Load_players.length;i++)System.out.println(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==")+Load_players[i]);
		mulitiplexer=new InputMultiplexer();
		if(game==null)game=new Game_qianqiu();
		game.load();
		
		
		if(gm==null)gm=new GameMenu();
		gm.load();
		
		if(eff==null)eff=new Eff();
		eff.load();
		
		if(sp==null)sp=new JiaoXue_Sport(6);
		sp.load();
		
		// Each loaded player contributes the first four entries of its npcExternal row, in player
		// order, to FrameData.
		int[][] fx=new int[Load_players.length][4];
		for(int i=0;i<Load_players.length;i++){
			for(int j=0;j<4;j++){
				fx[i][j]=NpcData.npcExternal[Load_players[i]][j];
			}
		}
		FrameData.load(fx);
		
	}

	@Override
	public void loadFinish() {
		
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(6);
		
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		
		// The add order sets the drawing order, with the shared particles drawn last, above the
		// menu and the tutorial.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		
		// The multiplexer is cleared first, so the stage is its only processor even after a
		// reload.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		
		MyMusic.getMusic().PlayMusicForID(2);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		// Until NowLoading reports that loading has finished, the stage is neither updated nor
		// drawn.
		if(!NowLoading.getIsLoadFinish())return;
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
}
