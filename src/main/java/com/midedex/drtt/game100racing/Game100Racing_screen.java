/*
 * Sets up and runs the 100-metre race screen: load() builds the race, menu, effects and tutorial
 * parts and queues their assets, then loadFinish() wires them onto the shared stage and input.
 * render() updates and draws that stage once loading has finished. The racers are chosen by the
 * current in-game day, and four values per racer go to FrameData. hide() tears everything down
 * through dispose(), so the screen must be loaded again before it is shown next time.
 */
package com.midedex.drtt.game100racing;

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

public class Game100Racing_screen implements Screen, LoadState {
	/**
	 * Set by the constructor, so it always points at the most recently constructed screen.
	 */
	public static Game100Racing_screen game100race;
	public Game game;
	public GameMenu gm;
	public InputMultiplexer mulitiplexer;
	/**
	 * Static, so one effects actor is shared by every screen instance; it is created once but
	 * reloaded on each load().
	 */
	public static Eff eff;
	public JiaoXue_Sport sp;

	public Game100Racing_screen() {
		game100race = this;
	}

	@Override
	public void dispose() {
		System.out.println(StringDecoder.decode("VlhUFBMWFjRuURQYCxUX"));
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		MyGdxGame.getGameStage().clear();
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void load() {
		mulitiplexer = new InputMultiplexer();
		// The day counter is split into a month index and a day of the month; for example, Run_Day
		// 65 gives 65 / 30 % 12 = 2 and 65 % 30 = 5.
		players = DaySport.getHasPlayer_arrays(Sport_Data.Run_Day / 30 % 12,
				Sport_Data.Run_Day % 30);
		Load_players = DaySport.getAllPlayers_array(Sport_Data.Run_Day / 30
				% 12, Sport_Data.Run_Day % 30);
		for (int i = 0; i < Load_players.length; i++) {
			System.out.println(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==") + Load_players[i]);
		}
		// Existing parts are reused across loads, but each one is loaded again every time.
		if (game == null)
			game = new Game();
		game.load();
		if (gm == null)
			gm = new GameMenu();
		gm.load();
		if (eff == null) {
			eff = new Eff();
		}
		eff.load();
		if (sp == null) {
			sp = new JiaoXue_Sport(0);
		}
		sp.load();

		// Each racer id in Load_players selects a row of NpcData.npcExternal, so every id must be
		// a valid row index with at least four columns.
		int[][] npc_fromExtand = new int[Load_players.length][4];
		for (int i = 0; i < Load_players.length; i++) {
			for (int j = 0; j < 4; j++) {
				npc_fromExtand[i][j] = NpcData.npcExternal[Load_players[i]][j];
			}
		}
		FrameData.load(npc_fromExtand);

	}

	@Override
	public void loadFinish() {
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(0);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		// The stage draws actors in the order they are added, so the particle layer ends up on top
		// of the race, effects, menu and tutorial.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		// Clearing first leaves the stage as the multiplexer's only processor, even if loadFinish
		// runs more than once.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		MyMusic.getMusic().PlayMusicForID(2);

	}

	@Override
	public void pause() {

	}

	public int players[];
	public int[] Load_players;

	@Override
	public void render(float delta) {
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
