/*
 * Runs the player's side of a 200 m race. It moves all racers through a fixed phase order (enter,
 * ready, ready 2, run, stop), draws them with smoke, a sprint overlay and a progress bar, and owns
 * the left and right foot buttons that steer the controlled racer. load creates the sub-actors and
 * an empty racer list. loadFinish builds one Player200 per entry of game200race.players, adds the
 * controls and resets the phase. act advances the shared static phase only when every racer has
 * finished its current animation. The foot buttons call back through TouchFoot and TouchWrongFoot,
 * which set isMakeFoot again so updataFoot can prompt the next foot.
 */
package com.midedex.drtt.game200racing;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.CaiPan;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.playerSmoke;
import com.midedex.drtt.app.sporterName;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.tools.Def;

import java.util.Vector;

public class PlayerManage200 extends Group implements Disposable, LoadState {
    public static final int State_Enter = 0;
    public static final int State_Ready = 1;
    public static final int State_Ready_2 = 2;
    public static final int State_Run = 3;
    public static final int State_Stop = 4;
    /**
     * Static, so it is shared by every instance. It holds one of the State_ constants, which act
     * moves forward one phase at a time.
     */
    public static int State_state; //玩家集合 状态
    /**
     * Set by the constructor, so static callers reach the most recently constructed manager.
     */
    public static PlayerManage200 playerManage;
    public Vector<Player200> array_Player;
    public playerSmoke pSmoke;
    public TextureAtlas tatlas;
    /**
     * Side of the currently prompted foot: -1 for left, 1 for right. It is written only by
     * updataFoot.
     */
    public int KeyLeftOrRight;
    /**
     * Position in array_Player of the controlled racer. loadFinish sets it to the index whose
     * players entry is 0. If no entry is 0 it keeps its previous value, initially 0.
     */
    int INDEX = 0;// 焦点下标
    /**
     * True means a new foot prompt is due. updataFoot clears it after opening a foot, and the
     * touch callbacks set it again.
     */
    public boolean isMakeFoot = true;
    private Foot200 foot_L;
    private Foot200 foot_R;
    private FootSlide200 foot_slide;
    private Foot_start200 foot_start;
    private Foot_Spring200 foot_spring;
    private sporterName sName;

    public PlayerManage200() {
        playerManage = this;
    }

    /**
     * Frame order 0,1,2,1 plays the sprint effect back and forth. drawSDX_XG indexes it with
     * Def.time_count / 2, so each frame stays for two ticks.
     */
    private int[] sdx_Index = {0, 1, 2, 1};

    /**
     * Seconds to wait once all racers finish a ready animation, counted down by delta in act.
     */
    private float ReadyTime = 1;
    /**
     * Counts act calls in State_Run after all racers have finished slowing down.
     */
    private int timeStop = 0;

    private void CloseLeftFoot() {

    }

    private void CloseRightFoot() {

    }

    private void OpenLeftFoot() {
        foot_L.OpenFoot(-1);// leftOrRight
    }

    private void OpenRightFoot() {
        foot_R.OpenFoot(1);
    }

    /**
     * 初始化按钮
     */
    private void addButtom() {
        foot_L = new Foot200(-1);
        foot_R = new Foot200(1);
        addActor(foot_L);
        addActor(foot_R);
    }

    /**
     * 画进度条，距离最大值为100
     */
    private void drawJinDu(SpriteBatch batch, float x, float y) {
        // Clamps the focus racer's meters into 0..100 and maps them onto a 210 pixel track. For
        // example, 50 m gives an offset of 105.
        float MetersJuli = getPlayerFoucs().getRun_Meters();
        if (MetersJuli < 0) {
            MetersJuli = 0;
        } else if (MetersJuli > 100) {
            MetersJuli = 100;
        }
        MetersJuli = 210 * MetersJuli / 100;
        batch.draw(PublicRes.tx_jinDuK,
                x - PublicRes.tx_jinDuK.getRegionWidth() / 2, y);
        // Marker x is the frame's left edge plus 13 plus the offset, minus half the marker width.
        // This centres the marker on its track position.
        batch.draw(PublicRes.tx_jinDu, x - PublicRes.tx_jinDuK.getRegionWidth()
                / 2 - PublicRes.tx_jinDu.getRegionWidth() / 2 + 13 + MetersJuli, y + 14);
    }

    /**
     * 焦点玩家处于状态4时，四向镜像绘制特效
     */
    private void drawSDX_XG(SpriteBatch batch) {
        // Draws one 400x240 region four times, with scales (1,1), (1,-1), (-1,1) and (-1,-1) about
        // origin x 0 or 400. This mirrors it into four quadrants that meet at (400,240).
        if (getPlayerFoucs().STATE_Type == Player200.STATE_SPRINT) {
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count / 2
                            % sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, 1, 0);
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count / 2
                            % sdx_Index.length]], 0, 240, 0, 0, 400, 240, 1, -1, 0);
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count / 2
                            % sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, 1, 0);
            batch.draw(PublicRes.tx_sdx_XG[sdx_Index[Def.time_count / 2
                            % sdx_Index.length]], 0, 240, 400, 0, 400, 240, -1, -1, 0);
        }
    }

    /**
     * 更新左右脚
     */
    private void updataFoot() {
        // Acts only in State_Run while the focus racer is in STATE_RUN or STATE_RUN2, and opens at
        // most one foot per isMakeFoot cycle. MathUtils.random(100) returns 0..100 inclusive, so
        // 0..49 choose left and 50..100 choose right.
        switch (State_state) {
            case State_Run:
                switch (getPlayerFoucs().STATE_Type) {
                    case Player200.STATE_RUN2:
                    case Player200.STATE_RUN:
                        if (isMakeFoot == true) {
                            if (MathUtils.random(100) < 50) {
                                KeyLeftOrRight = -1;
                                CloseLeftFoot();
                                OpenLeftFoot();
                            } else {
                                KeyLeftOrRight = 1;
                                CloseRightFoot();
                                OpenRightFoot();
                            }
                            isMakeFoot = false;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void CloseTurnFailed() {
        foot_slide.CloseFailed();
    }

    /**
     * 启动转身
     */
    public void OpenTurn() {
        foot_slide.OpenTurn();
    }

    /**
     * 重置踩踏脚
     */
    public void RestFoot() {
        // Rearms prompting and resets both foot buttons.
        isMakeFoot = true;
        foot_L.rest();
        foot_R.rest();
    }

    /**
     * 正确落脚
     */
    public void TouchFoot() {
        // Called on a correct tap: it forwards the key to the focus racer and lets updataFoot
        // prompt the next foot.
        getPlayerFoucs().setRunKey();
        isMakeFoot = true;
    }

    public void TouchFoot_Spring() {
        getPlayerFoucs().playerSpring();
    }

    /**
     * 设置起跑是否加速
     */
    public void TouchFoot_Start_FastSpeed(boolean isFastSpeed) {
        getPlayerFoucs().setPlayerStart_isFastSpeed(isFastSpeed);
    }

    /**
     * 落脚错误
     */
    public void TouchWrongFoot(int leftOrRight) {
        // -1 marks the left button wrong; any other value marks the right one.
        switch (leftOrRight) {
            case -1:
                foot_L.setTouch_False();
                break;
            default:
                foot_R.setTouch_False();
                break;
        }
        getPlayerFoucs().setRunKey_Wrong();
        isMakeFoot = true;
    }

    @Override
    public void act(float delta) {
        // While the menu is open or the game is not in State_BiSai, nothing here advances: not the
        // racers, the smoke, the feet or the child actors.
        if (GameMenu.isOpen == true) {
            return;
        }
        if (Game200.State != Game200.State_BiSai) {
            return;
        }
        pSmoke.act(delta); // 更新烟雾
        // Any racer still animating clears this flag. An empty racer list counts as all finished.
        boolean isAllOver = true;
        switch (State_state) {
            case State_Enter:
                for (int i = 0; i < array_Player.size(); i++) {
                    array_Player.elementAt(i).act_Enter();// 进场动画
                    if (array_Player.elementAt(i).getIsEnterOver() == false) {
                        isAllOver = false;
                    }// 如果运动没有停止
                }
                if (isAllOver == true) {
                    System.out.println(StringDecoder.decode("geHDjtP5m9yZ0NrEge7CBxYKTkE="));
                    Game200Racing_screen.game200race.game.map.cp.setState(CaiPan.STATE_JuSHou);
                    State_state = State_Ready;
                    for (int i = 0; i < array_Player.size(); i++) {
                        array_Player.elementAt(i).setAction(Player200.ACTION_gejiugewei);// 设置动作
                    }
                    // The ready phase waits two seconds after every racer finishes act_ready1.
                    ReadyTime = 2;
                    sName.joinAction();
                }
                break;
            case State_Ready:
                for (int i = 0; i < array_Player.size(); i++) {
                    array_Player.elementAt(i).act_ready1();// 预备动作
                    if (array_Player.elementAt(i).getIsReady1Over() == false) {
                        isAllOver = false;
                    }// 如果运动没有停止
                }
                if (isAllOver == true) {
                    // The countdown runs only on frames where all racers are done. It moves on
                    // once the value drops below zero.
                    ReadyTime -= delta;
                    if (ReadyTime < 0) {
                        State_state = State_Ready_2;
                        for (int i = 0; i < array_Player.size(); i++) {
                            array_Player.elementAt(i).setAction(Player200.ACTION_yubei2);// 设置动作
                        }
                        ReadyTime = 2;
                        sName.removeAction();
                    }
                }
                break;
            case State_Ready_2:
                for (int i = 0; i < array_Player.size(); i++) {
                    array_Player.elementAt(i).act_ready2();// 预备动作
                    if (array_Player.elementAt(i).getIsReady2Over() == false) {
                        isAllOver = false;
                    }// 如果运动没有停止
                }
                if (isAllOver == true) {
                    ReadyTime -= delta;
                    if (ReadyTime < 0) {
                        State_state = State_Run;
                        ReadyTime = 1;
                        Game200Racing_screen.game200race.game.map.cp
                                .setState(CaiPan.STATE_KaiQiang);
                    }
                }
                break;
            case State_Run:
                for (int i = 0; i < array_Player.size(); i++) {
                    array_Player.elementAt(i).act(delta);
                    if (array_Player.elementAt(i).getIsSlowOver() == false) {
                        isAllOver = false;
                    }// 如果运动没有停止
                }
                if (isAllOver == true) {
                    // Post-increment: values 0..200 fail, so the stop phase begins on the 202nd
                    // finished frame. This counts frames, not seconds.
                    if (timeStop++ > 200) {
                        State_state = State_Stop;
                        Game200Racing_screen.game200race.game.OpenDrawRank();// 提示排名
                        Game200Racing_screen.game200race.gm.setMenuKeyVisible(false);
                    }
                }
                break;
        }
        // Called in every phase, but it only does something during State_Run.
        updataFoot();
        super.act(delta);
    }

    @Override
    public void dispose() {
        // Empties the racer list and the children, then detaches this group from its parent.
        array_Player.removeAllElements();
        getChildren().clear();
        remove();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Draw order: smoke first, then each racer's shadow and body, then the sprint overlay and
        // progress bar, and finally the child controls on top.
        pSmoke.draw(batch, parentAlpha);
        for (int i = 0; i < array_Player.size(); i++) {
            array_Player.elementAt(i).drawShadow(batch);// 画阴影
            array_Player.elementAt(i).draw(batch, parentAlpha);
        }
        drawSDX_XG(batch);
        drawJinDu(batch, 400, 420);
        super.draw(batch, parentAlpha);
    }

    /**
     * Vector.elementAt throws if INDEX is not below the list size, for example before loadFinish
     * has filled the list.
     */
    public Player200 getPlayerFoucs() {
        return array_Player.elementAt(INDEX);
    }

    @Override
    public void load() {
        // load must run before loadFinish, which uses these objects and array_Player. foot_L and
        // foot_R are not created here but in addButtom.
        foot_start = new Foot_start200();
        foot_start.load();
        foot_spring = new Foot_Spring200();
        foot_spring.load();
        foot_slide = new FootSlide200();
        foot_slide.load();
        array_Player = new Vector<Player200>();
        pSmoke = new playerSmoke();
        pSmoke.load();
        sName = new sporterName();
        sName.load();
    }

    @Override
    public void loadFinish() {
        // Clears first, so calling loadFinish again rebuilds the racers instead of appending to
        // them.
        array_Player.removeAllElements();
        for (int i = 0; i < Game200Racing_screen.game200race.players.length; i++) {
            System.out.println(StringDecoder.decode("NwQFHxcHPgpEWQANWVtPnc7Wz73CgMP0mvzB") + Game200Racing_screen.game200race.players[i]);
            Player200 player;
            // A players entry of 0 marks the controlled racer. If several entries are 0, the last
            // one sets INDEX.
            if (Game200Racing_screen.game200race.players[i] == 0) {
                player = new Player200(0, i);
                INDEX = i;
                player.setIsPlayer(true);
            } else {
                player = new Player200(Game200Racing_screen.game200race.players[i], i);
            }
            array_Player.addElement(player);
        }
        foot_start.loadFinish();
        foot_spring.loadFinish();
        foot_slide.loadFinish();
        pSmoke.loadFinish();
        sName.loadFinish();
        sName.setSporter(Game200Racing_screen.game200race.players);
        // Children are drawn and hit-tested in the order they are added, so sName is drawn over
        // the foot buttons.
        addButtom();
        addActor(foot_start);
        addActor(foot_spring);
        addActor(foot_slide);
        addActor(sName);
        rest();
    }

    public void rest() {
        // Resets only the phase and timers; the racers and isMakeFoot keep their values.
        State_state = State_Enter;
        ReadyTime = 1;
        timeStop = 0;
    }

    public void setTurn() {
        getPlayerFoucs().setTurn(true);
    }

    /**
     * Passes the map x to every racer and to the smoke so they stay in step with the scrolling
     * map.
     */
    public void upDataForMap(float mapX) {
        for (int i = 0; i < array_Player.size(); i++) {
            array_Player.elementAt(i).updataForMap(mapX);
        }
        pSmoke.act_upDataMapX(mapX);
    }

}
