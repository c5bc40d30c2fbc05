/*
 * Runs the loading screen: a Load actor is shown on an 800x480 stage while the shared AssetManager
 * loads what the target screen queued, then control passes to that screen. The constructor must
 * run first, since it creates aManager and load. NowLoadIng records the target state and data, has
 * MyGdxGame queue that screen's assets through an init call and switches to the loading screen.
 * render polls the manager each frame and advances loadCount; once loadCount equals 1 and loading
 * is done, it calls the matching finish method and switches to goState.
 */
package com.midedex.drtt.nowload;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.midedex.drtt.MyGdxGame;

public class NowLoading implements Screen {
	public static AssetManager aManager;

	private static boolean isFinishLoad = true;
	private Stage stage;
	private static Load load;
	private static float loadCount = 0;
	private static int goState = -1;
	private static int Data;
	private static float waitTime;

	public NowLoading() {
		aManager = new AssetManager();
		load = new Load();
		stage = new Stage(800, 480, false);
		stage.addActor(load);
	}

	public static void NowLoadIng(int goState, int Data) {
		load.init();
		NowLoading.isFinishLoad = false;
		NowLoading.goState = goState;
		NowLoading.Data = Data;
		NowLoading.waitTime = 3f;
		NowLoading.loadCount = 0;
		loadAssets();
		MyGdxGame.myGdx.setGameSCREEN(MyGdxGame.GAME_STATE_LOADING, Data);
	}

	static public boolean getIsLoadFinish() {
		return isFinishLoad;
	}

	static private void loadAssets() {
		switch (goState) {
		case MyGdxGame.GAME_STATE_MENU:
			MyGdxGame.myGdx.initMenu(Data);
			break;
		case MyGdxGame.GAME_STATE_GAME:
			MyGdxGame.myGdx.initGame(Data);
			break;
		case MyGdxGame.GAME_STATE_RESTMENU:
			MyGdxGame.myGdx.initRestMenu(Data);
			break;
		case MyGdxGame.GAME_STATE_CREATEPLAYER:
			MyGdxGame.myGdx.initCreatPlayer();
			break;
		}
	}

	static private void loadFinish() {
		switch (goState) {
		case MyGdxGame.GAME_STATE_MENU:
			MyGdxGame.myGdx.finishMenu();
			break;
		case MyGdxGame.GAME_STATE_GAME:
			MyGdxGame.myGdx.finishGame(Data);
			break;
		case MyGdxGame.GAME_STATE_RESTMENU:
			MyGdxGame.myGdx.finishRestMenu();
			break;
		case MyGdxGame.GAME_STATE_CREATEPLAYER:
			MyGdxGame.myGdx.finishCreatPlayer();
			break;
		}
	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		if (isFinishLoad == false) {
			if (NowLoading.aManager.update() == true)
				isFinishLoad = true;
		}

		// Progress rises 0.03 per frame to about 0.81 whatever the manager reports, then waits for
		// loading to finish and climbs 0.02 per frame, roughly ten more frames to reach 1.
		if (loadCount < 0.81) {
			loadCount += 0.03;
		} else {
			if (isFinishLoad) {
				if (loadCount < 1) {
					loadCount += 0.02;
					if (loadCount > 1) {
						// The clamp matters because the check below compares loadCount to exactly
						// 1, which a float overshoot would never equal.
						loadCount = 1;
					}
				}
			}
		}
		load.setLoad_count(loadCount);
		stage.act();
		stage.draw();
		if (loadCount == 1 && isFinishLoad) {
			loadFinish();
			MyGdxGame.myGdx.setGameSCREEN(goState, Data);
		}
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
