/*
 * The Screen for the 200 race. load picks the players listed for the current sport day, creates or
 * reuses the game group, effects, menu and tutorial overlay, and hands NPC appearance data to
 * FrameData. loadFinish then finishes each part, adds them and the shared particle layer to the
 * global stage, routes input to that stage and starts music. render only acts and draws the stage
 * once the loading flag reports done. The static eff and game200race fields let other classes,
 * such as the foot buttons, reach this screen's effects.
 */
package com.midedex.drtt.game200racing;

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

public class Game200Racing_screen implements Screen, LoadState {
	/**
	 * Static, so the foot gates can spawn fly textures. It is valid only after load has run.
	 */
	public static Eff eff;
	public static Game200Racing_screen game200race;
	public GameMenu gm;
	public Game200 game;
	
	public int[] players;
	public int[] Load_players;
	
	public InputMultiplexer mulitiplexer;
	
	//教学用
	public JiaoXue_Sport sp;
	
	public Game200Racing_screen() {
		// Points at the most recently constructed screen.
		game200race = this;
	}

	@Override
	public void dispose() {
		System.out.println(StringDecoder.decode("VVhUFBMWFjRuURQYCxUX"));
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		// Clears the shared stage, so any actor added by another screen is removed too.
		MyGdxGame.getGameStage().clear();
		
	}
	
	@Override
	public void hide() {
		// Hiding tears the screen down, so showing it again needs a new load and loadFinish.
		dispose();

	}
	
	@Override
	public void load() {
		// Run_Day is split into a month index and a day of month. For example, Run_Day 75 gives
		// 75/30%12 = 2 and 75%30 = 15.
		players = DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		Load_players = DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12, Sport_Data.Run_Day%30);
		for(int i = 0;i<Load_players.length;i++){
			System.out.println(new StringBuilder(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==")).append(Load_players[i]));
		}
		mulitiplexer = new InputMultiplexer();
		if (game == null) {
			game = new Game200();
		}
		game.load();
		if (eff == null) {
			eff = new Eff();
		}
		eff.load();
		if (gm == null) {
			gm = new GameMenu();
		}
		gm.load();
		
		if(sp==null){
			sp = new JiaoXue_Sport(1);
		}
		sp.load();

		// Each row holds the four npcExternal values for one loaded player, indexed by that
		// player's id.
		int[][] cs = new int[Load_players.length][4];
		for(int i = 0 ;i<Load_players.length;i++){
			System.out.println(StringDecoder.decode("g9Dkgsrfm8y40O7a"));
			for(int j = 0;j<4;j++){
				cs[i][j] = NpcData.npcExternal[Load_players[i]][j];
				System.out.print(new StringBuilder(StringDecoder.decode("R0Q=")).append(cs[i][j]));
			}
			System.out.println();
		}
		// FrameData.loadFinish in loadFinish must follow this call.
		FrameData.load(cs);
	}

	@Override
	public void loadFinish() {
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(1);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		// Clearing first leaves the stage as the only input processor, even if loadFinish runs
		// again.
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

		// Skipping act and draw here keeps half-built actors from running while loading is still
		// in progress.
		if (!NowLoading.getIsLoadFinish())
			return;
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
