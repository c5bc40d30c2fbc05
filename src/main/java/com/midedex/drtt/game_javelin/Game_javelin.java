/*
 * Builds and runs the javelin event's scene as a group holding the field map, rank board, match
 * table and podium. load creates any missing child and calls its load; loadFinish then finishes
 * each one, adds all four as children, resets the event to the matchup phase and shows the match
 * table. The phase lives in the static State, so it is shared by every instance and by any code
 * that reads it. dispose releases the children and detaches this group from its parent.
 */
package com.midedex.drtt.game_javelin;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.rank.DrawLingJiangTai;
import com.midedex.drtt.rank.DrawRank;
import com.midedex.drtt.tables.Tables;

/**
 * Root group of the javelin game. Its children are built once and reused on later loads.
 */
public class Game_javelin extends Group implements Disposable, LoadState {
    /***阶段**/
    public static final int State_DuiZhen=0;//对阵画面
    public static final int State_BiSai=1;//比赛画面
    public static final int State_JieGuo=2;//结果
    public static final int State_LingJiang=3;//领奖
    /**
     * Static, so one phase is shared by every instance; loadFinish and restGame both put it back
     * to State_DuiZhen.
     */
    public static int State=0;//游戏阶段

    public int RunTurnIndex=0;

    private Map_javelin map;
    private Tables tables;
    private DrawRank dRank;
    private DrawLingJiangTai dLJT;

    @Override
    public void load() {
        if (map==null){
            // Created only on the first load; every later load calls load on the same object
            // again.
            map=new Map_javelin();
        }
        map.load();

        if (dRank==null){
            // The 5 is the same value the screen passes to setGameID and JiaoXue_Sport.
            dRank=new DrawRank(5);
        }
        dRank.load();

        if (tables==null){
            tables=new Tables(5);
        }
        tables.load();

        if (dLJT==null){
            dLJT=new DrawLingJiangTai();
        }
        dLJT.load();
    }

    @Override
    public void loadFinish() {
        dRank.loadFinish();
        tables.loadFinish();
        map.loadFinish();
        dLJT.loadFinish();

        // Children draw in the order they are added, so the map sits at the bottom and the podium
        // draws above the rank board and match table.
        addActor(map);
        addActor(dRank);
        addActor(tables);
        addActor(dLJT);

        //初始化数据
        Game_javelin.State=Game_javelin.State_DuiZhen;
        restGame();
        OpenTable();
    }

    public void restGame(){
        // Resets the phase before resetting the map, table and rank board; the podium is not reset
        // here.
        Game_javelin.State=Game_javelin.State_DuiZhen;
        map.rest();
        tables.rest();
        dRank.rest();
    }

    /***显示对阵图**/
    public void OpenTable(){
        tables.OpenTables();
    }

    /***显示排行**/
    public void OpenDrawRank(){
        dRank.openDrawRank();
    }

    /***显示领奖台**/
    public void OpenLingJiangTai(){
        dLJT.OpneLJT();
    }


    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void dispose() {
        map.dispose();
        tables.dispose();
        dRank.dispose();

        // The podium is detached before it is disposed; the clear then drops whatever children
        // remain, and remove takes this group off the stage.
        dLJT.remove();
        dLJT.dispose();

        getChildren().clear();
        remove();
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

}
