/*
 * Screen that sets up and runs one jump race on the shared stage. load picks the players for the
 * current day, lazily creates the game group, menu, effects and tutorial, and feeds each player's
 * NPC values to FrameData. loadFinish completes them in turn, adds them to the stage and routes
 * input to it. render only acts and draws once loading is done, and hide disposes everything and
 * clears the stage.
 */
package com.midedex.drtt.game200racing_jump;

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

public class Game200Racing_jump_screen implements Screen, LoadState
{
	/**
	 * Set by the constructor; other classes reach sp through it, so only the most recently built
	 * screen is reachable.
	 */
	public static Game200Racing_jump_screen game100race;

	public Game_200jump game;

	public GameMenu gm;

	/**
	 * Static so the foot button groups can add fly textures without a reference to the screen.
	 */
	public static Eff eff;

	public InputMultiplexer mulitiplexer;
	
	public JiaoXue_Sport sp;
	
	public int[] players;
	public int[] Load_players;

	public Game200Racing_jump_screen()
	{
		game100race = this;
	}

	@Override
	public void dispose()
	{
		System.out.println(StringDecoder.decode("VVhUFBMWFiFfVRc3IA8BBRwYTw=="));
		game.dispose();
		gm.dispose();
		mulitiplexer.clear();
		MyGdxGame.getGameStage().clear();
		
	}

	@Override
	public void hide()
	{
		// Leaving the screen disposes it, so it must be loaded again before it is shown.
		dispose();
	}

	@Override
	public void load()
	{
		// Run_Day splits into a 12-slot index and a 30-slot index: for Run_Day 45, 45/30%12 is 1
		// and 45%30 is 15.
		players=DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
		Load_players=DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
		
		for (int i = 0; i < Load_players.length; i++)
		{
			System.out.println(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==")+Load_players[i]);
		}
		
		mulitiplexer = new InputMultiplexer();
		// The null checks let a load after dispose reuse the same objects and call load on them
		// again.
		if (game == null)
			game = new Game_200jump();
		game.load();
		if (gm == null)
			gm = new GameMenu();
		gm.load();
		if (eff == null)
			eff = new Eff();
		eff.load();
		if (sp == null)
		{
			sp=new JiaoXue_Sport(2);
		}
		sp.load();
		// Each loaded player contributes the first four entries of its NpcData.npcExternal row,
		// copied in order.
		int array[][]=new int[Load_players.length][4];
		for (int i = 0; i < Load_players.length; i++)
		{
			System.out.println(StringDecoder.decode("g9Dkgsrfm8y40O7a"));
			for (int j = 0; j < 4; j++)
			{
				array[i][j]=NpcData.npcExternal[Load_players[i]][j];
				System.out.print(StringDecoder.decode("R0Q=")+array[i][j]);
			}
			System.out.println();
		}
		FrameData.load(array);
	}

	@Override
	public void loadFinish()
	{
		FrameData.loadFinish();
		gm.loadFinish();
		gm.setGameID(2);
		game.loadFinish();
		eff.loadFinish();
		sp.loadFinish();
		
		// Actors added later draw over earlier ones, so particles appear above the menu and
		// tutorial.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		
		// Input goes only to the stage; clearing first keeps a repeated loadFinish from adding the
		// stage twice.
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		
		Gdx.input.setInputProcessor(mulitiplexer);
		MyMusic.getMusic().PlayMusicForID(2);
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void render(float delta)
	{
		// Skips act and draw until loading finishes, so nothing runs on actors that are not yet
		// built.
		if (!NowLoading.getIsLoadFinish())
		{
			return;
		}
		MyGdxGame.getGameStage().act();
		MyGdxGame.getGameStage().draw();
	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void show()
	{

	}

}
