/*
 * Screen for the triple-jump event: load fetches the day's players, builds or reloads the game,
 * menu, effects and tutorial, and passes NPC rows to FrameData. loadFinish finishes those parts,
 * adds them to the shared game stage, routes input through a multiplexer to that stage and starts
 * the music. render acts and draws the stage once loading is done, and hide disposes everything.
 * Static fields let the foot classes reach the effects layer and the current screen.
 */
package com.midedex.drtt.game_triplejump;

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

public class Game_triplejump_screen implements Screen, LoadState {

	public static  Eff eff; //放出精灵的地方

	// 游戏主体
	public Game_triplejump game;

	// 游戏菜单
	public GameMenu gm;
	
	//记录所有的人pk该游戏
	public int[] players; 
	public int[] Load_players ;//加载数据
	
	//教学模块
	public JiaoXue_Sport sp; //教学提示

	// 当前实例
	public static Game_triplejump_screen game100race;

	// 新建事件分配器
	public InputMultiplexer mulitiplexer;

	public Game_triplejump_screen() {

		// Keeps the newest instance in a static field so other classes can reach sp; creating
		// another screen replaces it.
		game100race = this;
	}

	@Override
	public void dispose() {
		// Prints a decoded log line, then tears down the game; clearing the stage afterwards
		// detaches every actor added in loadFinish, including the shared particle layer.
		System.out.println(StringDecoder.decode("LR0JFkEqNwJZSAgbAQ=="));
		game.dispose();

		// 清除事件分配器
		mulitiplexer.clear();

		// 清除gamestage中的所有应用
		MyGdxGame.getGameStage().clear();

	}

	@Override
	public void hide() {
		// Hiding fully disposes the screen, so it must be loaded again before it is shown.
		this.dispose();
	}

	@Override
	public void load() {
		// 加载数据
		players =DaySport.getHasPlayer_arrays(
				(Sport_Data.Run_Day/30)%12, Sport_Data.Run_Day %30  );
		
		// Run_Day is split into a month index from 0 to 11 and a day from 0 to 29; for example,
		// Run_Day 45 gives month 1 and day 15.
		Load_players = DaySport.getAllPlayers_array(
				(Sport_Data.Run_Day/30)%12, Sport_Data.Run_Day %30  );
		
		for (int i = 0; i < Load_players.length; i++) {
			System.out.println(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==") + Load_players[i]);
		}
		
		
		// A new multiplexer on each load; loadFinish clears it and registers the stage as its only
		// processor.
		mulitiplexer = new InputMultiplexer();

		// 加载游戏
		if (game == null) {
			game = new Game_triplejump();
		}
		game.load();

		// 加载菜单
		if (gm == null) {
			gm = new GameMenu();
		}
		gm.load();
		
		//加载特效
		if (eff == null) {
			// eff is static and survives across screen instances, so it is created once and only
			// reloaded afterwards.
			eff = new Eff();
		}
		eff.load();
		
		//加载教学
		if (sp == null) {
			sp = new JiaoXue_Sport(4);
		}
		sp.load();

		// Copies four values per loaded player from the NPC table, indexed by player id, into one
		// row each; an empty Load_players gives an empty array.
		int[][] data = new int[Load_players.length][4];
		
		for (int i = 0; i < Load_players.length; i++) {
			for (int j = 0; j < 4; j++) {
				data[i][j] = NpcData.npcExternal[Load_players[i]][j];
			}
		}
		
		FrameData.load(data);
		
	}

	@Override
	public void loadFinish() {
		// 将自身注册为帧循环和画的object
		FrameData.loadFinish(); 
		
		gm.loadFinish();
		gm.setGameID(4);
		game.loadFinish();

		//加载特效
		eff.loadFinish();
		
		//加载教学
		sp.loadFinish();
		
		
		// Added in draw order: the game at the bottom, then effects, menu, tutorial and the
		// particle layer on top.
		MyGdxGame.getGameStage().addActor(game);
		MyGdxGame.getGameStage().addActor(eff);
		MyGdxGame.getGameStage().addActor(gm);
		MyGdxGame.getGameStage().addActor(sp);
		MyGdxGame.getGameStage().addActor(PublicRes.particle);
		
		// 将事件分配交给系统
		mulitiplexer.clear();
		mulitiplexer.addProcessor(MyGdxGame.getGameStage());
		Gdx.input.setInputProcessor(mulitiplexer);
		
		
		// 播放音乐
		MyMusic.getMusic().PlayMusicForID(2);

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		// Nothing acts or draws until loading reports completion; delta is unused because act()
		// with no arguments reads the frame time itself.
		if (!NowLoading.getIsLoadFinish()) {
			return;
		}

		// 更新舞台
		MyGdxGame.getGameStage().act();

		// 绘制舞台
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
