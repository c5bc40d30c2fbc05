/*
 * Loads, shows and tears down the javelin event screen on the app's shared stage. load picks
 * today's players from the day counter, creates the event group, menu, effects layer and tutorial
 * when missing, and builds frame-animation data for every loaded player. loadFinish finishes those
 * modules, stacks them on the stage, sends input to the stage through a multiplexer and starts the
 * music. render does nothing until NowLoading reports that loading is done, and hide disposes
 * everything and empties the stage.
 */
package com.midedex.drtt.game_javelin;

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

/**
 *
 * 标枪 游戏界面
 *
 * */
public class Game_javelin_screen implements Screen, LoadState {
    /**
     * Set by the constructor, so the latest instance wins. Tables reads it, and eff is static too
     * and is read by Player_javelin and PlayerManage_javelin.
     */
    public static Game_javelin_screen game100race;


    public InputMultiplexer mulitiplexer;

    public Game_javelin game;
    public static Eff eff;
    public GameMenu gm;
    public JiaoXue_Sport sp;


    public int[] players;
    public int[] Load_players;
    public Game_javelin_screen() {
        // The constructor publishes this instance, so a second screen replaces the first in the
        // static field.
        game100race=this;
    }

    @Override
    public void dispose() {
        game.dispose();
        gm.dispose();

        mulitiplexer.clear();

        // Empties the whole shared stage, including the particle layer added in loadFinish.
        MyGdxGame.getGameStage().clear();//清空
    }

    @Override
    public void hide() {
        // Hiding disposes at once; because game and gm are kept, a later load reuses those same
        // objects instead of building new ones.
        dispose();
    }

    @Override
    public void load() {
        // Run_Day counts 30-day months: month = Run_Day/30 % 12 and day = Run_Day % 30, so Run_Day
        // 299 gives month 9, day 29.
        players= DaySport.getHasPlayer_arrays(Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
        // Load_players sets the number of rows in the frame data built below.
        Load_players= DaySport.getAllPlayers_array(Sport_Data.Run_Day/30%12,Sport_Data.Run_Day%30);
        for (int i=0;i<Load_players.length;i++){
            System.out.println(StringDecoder.decode("jvTkjtT0m9aX3eLNjMHgnfrZzaLjSC0iTw==")+Load_players[i]);
        }


        mulitiplexer = new InputMultiplexer();//多输入


        /***开始初始化各个模块**/
        if (game==null){
            game=new Game_javelin();
        }
        game.load();

        if (gm==null){
            gm=new GameMenu();
        }
        gm.load();

        // eff is static, so it survives across screen instances; it is created once but loaded
        // again on every load.
        if (eff==null){
            eff=new Eff();
        }
        eff.load();

        if (sp==null){
            sp=new JiaoXue_Sport(5);
        }
        sp.load();

        /***初始化帧动画数据**/
        int[][] data = new int[Load_players.length][4];
        // Copies the first four npcExternal values of each loaded player, so every id in
        // Load_players must be a valid row of NpcData.npcExternal.
        for (int i=0;i<Load_players.length;i++){
            for (int j=0;j<4;j++){
                data[i][j]=NpcData.npcExternal[Load_players[i]][j];
            }
        }
        // FrameData.load runs here, and its loadFinish is the first call in loadFinish.
        FrameData.load(data);
    }

    @Override
    public void loadFinish() {
        FrameData.loadFinish();
        gm.loadFinish();
        // The game id is set after the menu has finished loading.
        gm.setGameID(5);//设置当前界面
        game.loadFinish();
        eff.loadFinish();
        sp.loadFinish();
        // Stage order is draw order: event group, then effects, menu, tutorial hints, and
        // particles on top.
        MyGdxGame.getGameStage().addActor(game);

        MyGdxGame.getGameStage().addActor(eff);//特效加在游戏逻辑的上面
        MyGdxGame.getGameStage().addActor(gm);//菜单
        MyGdxGame.getGameStage().addActor(sp);//加 教学提示
        MyGdxGame.getGameStage().addActor(PublicRes.particle);//粒子效果

        //输入 初始化
        mulitiplexer.clear();
        mulitiplexer.addProcessor(MyGdxGame.getGameStage());
        Gdx.input.setInputProcessor(mulitiplexer);//设置输入源
        //播放当前界面的音乐
        MyMusic.getMusic().PlayMusicForID(2);
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        // Until loading finishes, the stage is neither stepped nor drawn, so half-loaded actors
        // never act.
        if (!NowLoading.getIsLoadFinish()){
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
}
