/*
 * Builds and runs a scene2d menu group that draws a header (date, money, TiLi), the player figure,
 * a row of seven bobbing buttons and three pop-out button pairs that expand from their parent
 * buttons. load() creates or reuses the sub-panels and dialogs, and loadFinish() then builds
 * images from the atlases on RestMenu_SCREEN.restmenu_screen, places them and attaches listeners.
 * restXLS() puts the menu back into its entry state each time it is shown, and act() and draw()
 * run every frame. The touch handlers all read shared static state
 * (JiaoXue_data.JiaoXue_RestMenu_Index and the isOpen flags of RestMenu_RenWu_Group, RestMenu_Help
 * and RestMenu_KeFu) to decide whether a tap acts, shows a message or is ignored. The calls must
 * run in the order load(), then loadFinish(), then restXLS(), because each one dereferences
 * objects the previous one created.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MessageBottom;
import com.midedex.drtt.app.MessageBox;
import com.midedex.drtt.app.MessageJoin;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.RenWu_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;

import java.lang.reflect.Method;

/**
 * Implements load() and loadFinish() from LoadState. loadFinish() dereferences every object that
 * load() creates, and dispose() takes apart what loadFinish() attached.
 */
public class RestMenu_XLS extends Group implements Disposable, LoadState {

    /**
     * Open flags for the three pop-out pairs. When one of them is set, a tap on a main-row button
     * closes that pair instead of running the button's own action. restXLS() clears all three.
     */
    private boolean isOpenCW = false;
    private boolean isOpenGR = false;
    private boolean isOpenStart = false;

    /**
     * Raised by loadFinish() when Bag_Data.getMoney() is negative. act() sees it on the next frame
     * and OpenOver() lowers it at once, so the end dialog is built a single time rather than every
     * frame.
     */
    private boolean isOver = false;

    /**
     * Main-row buttons, placed from im_keyXY and bobbed in act(). im_Start and im_TiaoZhuan_NOW
     * share the last slot, and setStartKey() keeps only one of them in the group.
     */
    private Image im_CJ;
    private Image im_RCB;
    private Image im_CW;
    private Image im_SD;
    private Image im_ZB;
    private Image im_GR;
    private Image im_Start;
    private Image im_TiaoZhuan_NOW;
    /**
     * Pop-out sub-buttons. Each pair rests stacked on its parent button at scale 0.1, and the Open
     * and Close methods animate it between that collapsed spot and its open positions.
     */
    private Image im_CW_YuSuan;
    private Image im_CW_ZanZhuShang;
    private Image im_GR_NengLi;
    private Image im_GR_GuYong;
    private Image im_Start_BiSai;
    private Image im_Start_TiaoZhuan;
    /**
     * Right-column buttons stacked below im_back. They use ClickListener, so a press shrinks them
     * and the action runs on release.
     */
    private Image im_link;
    private Image im_RenWu;
    private Image im_Help;
    private Image im_KeFu;

    private Image im_back;
    /**
     * Purchase buttons beside the header. loadFinish() creates them hidden.
     */
    private Image im_addJinBi;
    private Image im_addTiLi;

    /**
     * Regions filled in loadFinish() and setShowPlayer() and drawn directly in draw(). dispose()
     * only drops these references.
     */
    private TextureRegion tx_bg;
    private TextureRegion tx_moneyK;

    private TextureRegion tx_GQ;
    private TextureRegion tx_head;
    private TextureRegion tx_body;
    private TextureRegion tx_clothes;

    /**
     * Sub-panels created lazily in load(). dispose() disposes and nulls all four of these, so the
     * next load() builds fresh ones.
     */
    private RestMenu_XLS_ShuXing rm_xls_sx;
    private RestMenu_RenWu_Group rr_Group;
    private RestMenu_Help rm_help;
    private MessageBottom rm_KeFu;

    /**
     * Shared dialogs: mBox serves the yes/no confirmations and the end notice, and mJoin serves
     * the match prompt, which also shows the TiLi cost. dispose() leaves them in place, so load()
     * reuses them.
     */
    private MessageBox mBox;
    private MessageJoin mJoin;

    //用于显示游戏结算
    private RestMenu_Account rm_Account;

    /**
     * Base (x, y) of the seven main-row buttons, spaced 89 px apart from x = 180. Indices 0 to 5
     * are CJ, RCB, CW, SD, ZB and GR; index 6 is shared by im_Start and im_TiaoZhuan_NOW.
     */
    private int[][] im_keyXY
            = new int[][]{
            {180, 0},
            {269, 0},
            {358, 0},
            {447, 0},
            {536, 0},
            {625, 0},
            {714, 0},};

    /**
     * Vertical bob offsets in pixels: one rise-and-fall cycle of eight steps.
     */
    private final int[] im_key_Move = new int[]{0, 1, 2, 3, 4, 3, 2, 1};
    /**
     * Phase of each button into im_key_Move. Neighbouring buttons start one step apart, so the row
     * moves as a wave. act() reads entries 0 to 6 but advances all eight together, wrapping 7 back
     * to 0.
     */
    private int[] im_key_index
            = new int[]{0, 1, 2, 3, 4, 3, 2, 1};

    /**
     * Collapses the CW pair back into the CW button at x = 358 over half a second. clearActions()
     * comes first so a still-running open animation cannot keep pulling the images outward. The
     * scaling happens about the centre origins set in loadFinish().
     */
    private void CloseCW(){
        isOpenCW = false;

        im_CW_YuSuan.clearActions();
        im_CW_ZanZhuShang.clearActions();

        im_CW_YuSuan.addAction(
                Actions.parallel(
                        Actions.moveTo(358, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
        im_CW_ZanZhuShang.addAction(
                Actions.parallel(
                        Actions.moveTo(358, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
    }

    /**
     * Same collapse for the GR pair, toward x = 624 next to the GR button.
     */
    private void CloseGR(){
        isOpenGR = false;

        im_GR_GuYong.clearActions();
        im_GR_NengLi.clearActions();

        im_GR_GuYong.addAction(
                Actions.parallel(
                        Actions.moveTo(624, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
        im_GR_NengLi.addAction(
                Actions.parallel(
                        Actions.moveTo(624, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
    }

    /**
     * Same collapse for the Start pair, toward x = 718 in the shared last slot.
     */
    private void CloseStart(){
        isOpenStart = false;

        im_Start_BiSai.clearActions();
        im_Start_TiaoZhuan.clearActions();

        im_Start_BiSai.addAction(
                Actions.parallel(
                        Actions.moveTo(718, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
        im_Start_TiaoZhuan.addAction(
                Actions.parallel(
                        Actions.moveTo(718, 0, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(0.1f, 0.1f, 0.5f))
        );
    }

    //询问是否参加比赛
    private void OpenAsk_BiSai(int costTiLi) {
        // Fresh Yes and No images with their own listeners are built on every call. Yes starts the
        // match through OpenStartSportNOW(), which reads the cost again itself, and then removes
        // the prompt.
        Image image_Yes = new Image(PublicRes.tx_TiShi_Yes);
        Image image_No = new Image(PublicRes.tx_TiShi_No);

        image_Yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                OpenStartSportNOW();

                mJoin.removeMessage();
                MyMusic.getMusic().playSound(0);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        image_No.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // While JiaoXue_RestMenu_Index is 1160, No only shows a message and leaves the
                // prompt up, so at that step the prompt can be closed only with Yes.
                if(JiaoXue_data.JiaoXue_RestMenu_Index==1160){
                    MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                }else{
                    mJoin.removeMessage();
                    MyMusic.getMusic().playSound(7);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // mJoin receives both the cost and the current Player_TiLi to display. costTiLi comes from
        // the im_Start_BiSai handler, which has already checked that the player can pay it.
        mJoin.setMessage(image_Yes, image_No, StringDecoder.decode(""),getStage(),costTiLi,player_Data.Player_TiLi);
    }

    //询问是否跳转
    private void OpenAsk_TiaoZhuan() {
        Image image_Yes = new Image(PublicRes.tx_TiShi_Yes);
        Image image_No = new Image(PublicRes.tx_TiShi_No);

        // Yes runs the jump through OpenStartTiaoZhuan(). At JiaoXue_RestMenu_Index 122 it also
        // passes 122 to jiaoxue.setCurrentIndex.
        image_Yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                OpenStartTiaoZhuan();
                mBox.removeMessage();
                MyMusic.getMusic().playSound(0);

                if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                    RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),122);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        image_No.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // At index 122, No is refused with a message and the box stays open; at any other
                // index the box closes. The sound plays in both cases.
                if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                    MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                }else{
                    mBox.removeMessage();
                }
                MyMusic.getMusic().playSound(7);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        mBox.setMessage(image_Yes, image_No, StringDecoder.decode(""), getStage());
    }

    /**
     * Confirmation before leaving the menu. Yes calls BackMenu() on the screen and then removes
     * the box; No only removes it. It is reached from the touchUp of im_back.
     */
    private void OpenBackMenu(){
        Image image_Yes = new Image(PublicRes.tx_TiShi_Yes);
        Image image_No = new Image(PublicRes.tx_TiShi_No);

        image_Yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                RestMenu_SCREEN.restmenu_screen.BackMenu();
                mBox.removeMessage();
                MyMusic.getMusic().playSound(0);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        image_No.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                mBox.removeMessage();
                MyMusic.getMusic().playSound(7);
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        mBox.setMessage(image_Yes, image_No, StringDecoder.decode(""), getStage());
    }

    /**
     * Expands the CW pair to y = 88, with the two images 80 px apart at x = 320 and 400. The scale
     * reaches 1.0 in 0.1 s while the move takes 0.5 s, so the buttons are full size for most of
     * the slide.
     */
    private void OpenCW(){
        isOpenCW = true;

        im_CW_YuSuan.clearActions();
        im_CW_ZanZhuShang.clearActions();

        im_CW_YuSuan.addAction(
                Actions.parallel(
                        Actions.moveTo(320, 88, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
        im_CW_ZanZhuShang.addAction(
                Actions.parallel(
                        Actions.moveTo(400, 88, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
    }

    /**
     * Expands the GR pair to x = 587 and 667 at y = 88, using the same timing as OpenCW().
     */
    private void OpenGR(){
        isOpenGR = true;
        im_GR_GuYong.clearActions();
        im_GR_NengLi.clearActions();

        im_GR_GuYong.addAction(
                Actions.parallel(
                        Actions.moveTo(587, 88, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
        im_GR_NengLi.addAction(
                Actions.parallel(
                        Actions.moveTo(667, 88, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
    }

    /**
     * Calls the same screen method as the im_RCB handler, but passes true where that handler
     * passes false.
     */
    private void OpenLink(){
        RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(true);
    }

    /**
     * Expands the Start pair to x = 635 and 718, at y = 103 instead of 88.
     */
    private void OpenStart(){
        isOpenStart = true;
        im_Start_BiSai.clearActions();
        im_Start_TiaoZhuan.clearActions();

        im_Start_BiSai.addAction(
                Actions.parallel(
                        Actions.moveTo(635, 103, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
        im_Start_TiaoZhuan.addAction(
                Actions.parallel(
                        Actions.moveTo(718, 103, 0.5f, Interpolation.pow5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.1f))
        );
    }

    /**
     * Upper bound shown after the slash in the TiLi readout: 26 plus getPlayer_AllPOWER_Type(0),
     * capped at 26. For example, a value of 3 gives 29, which is clamped to 26, while -2 gives 24.
     * Only zero or negative values change the result.
     */
    private int getTiLiMax() {
        int n = 26 + player_Data.getPlayer_AllPOWER_Type(0);
        if (n > 26) {
            n = 26;
        }
        return n;
    }

    /**
     * Header bar: the frame first, then date, money and TiLi, each centred in a fixed-width box at
     * y + 43.
     */
    private void drawMoney(SpriteBatch sb, float x, float y) {
        sb.draw(tx_moneyK, x, y);
        // The day counter assumes 360-day years and 30-day months. Run_Day = 400 gives the base
        // year plus 1, month 400 / 30 = 13, then 13 % 12 + 1 = 2, and day 400 % 30 + 1 = 11.
        int year = Sport_Data.Run_Day / 360 + 2020;
        int month = Sport_Data.Run_Day / 30 % 12 + 1;
        int day = Sport_Data.Run_Day % 30 + 1;
        MyFont.drawTextforMiddle(sb, MyFont.getNumFont(), year + StringDecoder.decode("") + month + StringDecoder.decode("") + day, x + 30, y + 50 - 7, 110, Color.WHITE, 1.0f);
        MyFont.drawTextforMiddle(sb, MyFont.getNumFont(), Bag_Data.getMoney() + "", x + 222 - 22, y + 50 - 7, 100, Color.WHITE, 1.0f);
        // Current TiLi followed by the cap from getTiLiMax(). The current value is not clamped
        // here, so a value above the cap is shown as it is.
        MyFont.drawTextforMiddle(sb, MyFont.getNumFont(), player_Data.Player_TiLi + StringDecoder.decode("") + getTiLiMax(), x + 379 - 40, y + 50 - 7, 100, Color.WHITE, 1.0f);
    }

    /**
     * Draws the body, then the optional clothes layer over it, then the head shifted 28 px left
     * and 143 px up. tx_clothes is null when setShowPlayer() saw a clothes index of -1, and it is
     * skipped.
     */
    private void drawShowPlayer(SpriteBatch sb, float x, float y) {
        sb.draw(tx_body, x + 0, y + 0);
        if (tx_clothes != null) sb.draw(tx_clothes, x + 0, y + 0);
        sb.draw(tx_head, x - 28, y + 143);
    }

    /**
     * Pulse state for the marker. size_ moves by 0.01 per draw call between 0.9 and 1.1, clamping
     * to each bound and reversing there. Starting at 1.0 it falls to 0.9 in about ten frames and
     * then takes about twenty to rise to 1.1.
     */
    boolean isSizeUp = false;
    float size_ = 1;

    /**
     * Draws the pulsing marker over im_CJ and im_RenWu when their data report something new. The
     * 21 by 21 region uses origin (10, 10), so it scales about its middle. size_ advances on every
     * call, even when no marker is drawn.
     */
    private void drawTanHao(SpriteBatch sb, float x, float y) {
        if (isSizeUp) {
            size_ += 0.01;
            if (size_ > 1.1) {
                isSizeUp = !isSizeUp;
                size_ = 1.1f;
            }
        } else {
            size_ -= 0.01;
            if (size_ < 0.9) {
                isSizeUp = !isSizeUp;
                size_ = 0.9f;
            }
        }
        if (ChengJiu_Data.getIsNewCJ()) {
            // The button's position inside the group is added to the group offset that draw()
            // passes in, so the marker follows the slide-in.
            sb.draw(PublicRes.tx_tanhao, x + im_CJ.getX() + 13, y + im_CJ.getY() + 2, 10, 10, 21, 21, size_, size_, 0);
        }

        if (RenWu_Data.getIsNewRenWu()) {
            sb.draw(PublicRes.tx_tanhao, x + im_RenWu.getX() - 10, y + im_RenWu.getY() + 30, 10, 10, 21, 21, size_, size_, 0);
        }
    }

    /**
     * Decides what fills the last slot. It reads Sport_Data.sport_YearDate[day][2] for day =
     * Run_Day % 360. A value of 0 or more is used as a row index into sport_Data and the start
     * button is shown; a negative value shows the jump button instead.
     */
    private void setStartKey() {
        int day = Sport_Data.Run_Day % 360;
        // Writes the day index to standard output.
        System.out.println(StringDecoder.decode("")+day);
        short thisSport = Sport_Data.sport_YearDate[day][2];

        if (thisSport >= 0) {
            // Removing one slot button before adding the other keeps at most one of im_Start and
            // im_TiaoZhuan_NOW in the group at a time.
            im_TiaoZhuan_NOW.remove();
            // Column 4 of the sport row is its TiLi cost. im_Start_BiSai gets one of two atlas
            // regions depending on whether that cost exceeds the player's current TiLi.
            if (Sport_Data.sport_Data[thisSport][4] > player_Data.Player_TiLi) {
                im_Start_BiSai.setDrawable(new TextureRegionDrawable(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode(""))));
            } else {
                im_Start_BiSai.setDrawable(new TextureRegionDrawable(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode(""))));
            }
            addActor(im_Start);
        } else {
            im_Start.remove();
            addActor(im_TiaoZhuan_NOW);
        }
    }

    private void setUpData_RenWu(){
        RenWu_Data.updata();
    }

    /**
     * 开始比赛
     */
    private void OpenStartSportNOW() {
        // The cost is looked up again here through DaySport.Day_ThisDaySportID rather than passed
        // in from the prompt.
        int thisTiLi = Sport_Data.sport_Data[DaySport.Day_ThisDaySportID][4];
        if (thisTiLi > player_Data.Player_TiLi) {
            MyGdxGame.OpenMessage_AllUI(new StringBuilder(StringDecoder.decode("")).append(thisTiLi)
                    .append(StringDecoder.decode(""))
                    .append(player_Data.Player_TiLi)
                    .append(StringDecoder.decode("")).toString());
        } else {
            // Open_StartSport() is called before the cost is subtracted, so anything it reads from
            // Player_TiLi sees the old value. ChengJiu_RunSportNum is then raised by one.
            RestMenu_SCREEN.restmenu_screen.Open_StartSport();
            player_Data.Player_TiLi -= thisTiLi;
            ChengJiu_Data.ChengJiu_RunSportNum++;
        }
        // The 1160 step is passed to jiaoxue whether or not the match started.
        if(JiaoXue_data.JiaoXue_RestMenu_Index==1160){
            RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),1160);
        }
    }

    /**
     * 开始跳转
     */
    private void OpenStartTiaoZhuan() {
        // When the current day has a match, ZanZhuSHang_Data.setAutoClose(1) is set before the
        // schedule screen opens. On other days only the screen opens.
        int day = Sport_Data.Run_Day % 360;
        if(Sport_Data.sport_YearDate[day][2]>=0){
            ZanZhuSHang_Data.setAutoClose(1);
        }
        RestMenu_SCREEN.restmenu_screen.Open_BS_RiChengBiao();
    }

    public void OpenGameJieSuan() {
        // isNewData is cleared before the panel is shown, so act(), which checks it every frame,
        // does not open the account panel again.
        RestMenu_Account_List.isNewData = false;
        rm_Account.setMessage(getStage());
    }

    public void OpenOver() {
        // isOver is lowered first so that act() does not call this method again on the next frame.
        // The box gets a Yes image and null for No, and Yes returns to the previous menu through
        // BackMenu().
        isOver = false;
        Image image_Yes = new Image(PublicRes.tx_TiShi_Yes);
        image_Yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                RestMenu_SCREEN.restmenu_screen.BackMenu();
                mBox.removeMessage();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        mBox.setMessage(image_Yes , null , StringDecoder.decode("") , getStage());
    }

    /**
     * Wires every button, and most handlers share one gate. Index 103 ignores the tap, and indices
     * 106, 108, 1140, 116 and 122 show a message instead, with per-button exceptions noted below.
     * An open RenWu or Help panel also makes the tap do nothing. Only after these checks does the
     * button act.
     */
    private void addListener() {
        // Plain InputListeners do all their work on touch-down. InputListener.touchDown returns
        // false by default, so returning the super value does not claim the touch.
        im_CJ.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        // These static isOpen flags block taps on the menu while either panel is
                        // open.
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        // An open pop-out pair is closed first. The tap reaches Open_ChengJi()
                        // only when all three pairs are closed.
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenGR) {
                                CloseGR();
                            } else {
                                if (isOpenStart) {
                                    CloseStart();
                                } else {
                                    RestMenu_SCREEN.restmenu_screen.Open_ChengJi();
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_RCB.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    // Unlike the other main buttons, RCB is not blocked at index 108. At that step
                    // it opens the schedule and then passes 108 to jiaoxue.
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenGR) {
                                CloseGR();
                            } else {
                                if (isOpenStart) {
                                    CloseStart();
                                } else {
                                    RestMenu_SCREEN.restmenu_screen.Open_RiChengBiao(false);
                                    if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                                        RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),108);
                                    }
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_CW.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        // CW checks GR and Start before itself. If another pair is open, the tap
                        // only closes that pair and a second tap is needed to open CW; if CW is
                        // already open, the tap closes it.
                        if (isOpenGR) {
                            CloseGR();
                        } else {
                            if (isOpenStart) {
                                CloseStart();
                            } else {
                                if (isOpenCW) {
                                    CloseCW();
                                } else {
                                    OpenCW();
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_SD.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenGR) {
                                CloseGR();
                            } else {
                                if (isOpenStart) {
                                    CloseStart();
                                } else {
                                    RestMenu_SCREEN.restmenu_screen.Open_ShangDian();
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_GR.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        // GR mirrors CW: an open CW or Start pair closes first, and otherwise the
                        // tap opens or closes GR.
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenStart) {
                                CloseStart();
                            } else {
                                if (isOpenGR) {
                                    CloseGR();
                                } else {
                                    OpenGR();
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_ZB.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenGR) {
                                CloseGR();
                            } else {
                                if (isOpenStart) {
                                    CloseStart();
                                } else {
                                    RestMenu_SCREEN.restmenu_screen.Open_ZhuangBei();
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_Start.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The Start handler is not blocked at 1140 or 122. At 1140 it opens the pair and
                // passes 1140 to jiaoxue, and at 122 it behaves as a normal tap. It plays sound 17
                // instead of 0.
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        if (isOpenCW) {
                            CloseCW();
                        } else {
                            if (isOpenGR) {
                                CloseGR();
                            } else {
                                if (isOpenStart) {
                                    CloseStart();
                                } else {
                                    OpenStart();
                                    if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                                        RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),1140);
                                    }
                                }
                            }
                        }
                        MyMusic.getMusic().playSound(17);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The jump-now button skips both the message indices and the pop-out checks, and asks for
        // confirmation directly.
        im_TiaoZhuan_NOW.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    OpenAsk_TiaoZhuan();
                    MyMusic.getMusic().playSound(0);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // Each sub-button handler does nothing unless its own pair is open, so taps on the
        // collapsed 0.1-scale images are ignored.
        im_CW_YuSuan.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (isOpenCW) {
                    RestMenu_SCREEN.restmenu_screen.Open_CW_YuSuan();
                    MyMusic.getMusic().playSound(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_CW_ZanZhuShang.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (isOpenCW) {
                    RestMenu_SCREEN.restmenu_screen.Open_CW_ZanZhuShang();
                    MyMusic.getMusic().playSound(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        im_GR_GuYong.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (isOpenGR) {
                    RestMenu_SCREEN.restmenu_screen.Open_GuYong();
                    MyMusic.getMusic().playSound(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_GR_NengLi.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (isOpenGR) {
                    RestMenu_SCREEN.restmenu_screen.Open_GeRen();
                    MyMusic.getMusic().playSound(1);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // If the day's cost exceeds TiLi, the tap shows a message with both numbers and plays
        // sound 12. Otherwise it opens the confirmation prompt with the cost, and at index 116 it
        // passes that step to jiaoxue.
        im_Start_BiSai.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (isOpenStart) {
                    // The cost row comes from DaySport.Day_ThisDaySportID, not from sport_YearDate
                    // as in setStartKey().
                    int thisTiLi = Sport_Data.sport_Data[DaySport.Day_ThisDaySportID][4];
                    if (thisTiLi > player_Data.Player_TiLi) {
                        MyGdxGame.OpenMessage_AllUI(new StringBuilder(StringDecoder.decode("")).append(thisTiLi)
                                .append(StringDecoder.decode(""))
                                .append(player_Data.Player_TiLi)
                                .append(StringDecoder.decode("")).toString());
                        MyMusic.getMusic().playSound(12);
                    } else {
                        OpenAsk_BiSai(thisTiLi);
                        MyMusic.getMusic().playSound(0);

                        if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                            RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),116);
                        }
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        im_Start_TiaoZhuan.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // At index 116 this button is refused with a message even before the panel check,
                // so at that step only the match button proceeds.
                if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                    MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                }else{
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    if (isOpenStart) {
                        OpenAsk_TiaoZhuan();
                        MyMusic.getMusic().playSound(0);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // ClickListener splits press and release: touchDown shrinks the button about its centre,
        // and touchUp restores it and opens the confirmation.
        im_back.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            return super.touchDown(event, x, y, pointer, button);
                        }
                        im_back.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
                        im_back.setScale(0.8f);
                    }
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // touchUp repeats the index gate as one condition, so at a blocked index the
                // release does nothing; the message was already shown on press.
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        super.touchUp(event, x, y, pointer, button);
                        return;
                    }
                    im_back.setScale(1.0f);
                    OpenBackMenu();
                    MyMusic.getMusic().playSound(7);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // The press gate here lists every blocked index and only shrinks the button. The release
        // shows the index messages and opens the schedule, so for this button the message appears
        // on release rather than on press.
        im_link.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    im_link.setOrigin(im_back.getWidth() / 2, im_back.getHeight() / 2);
                    im_link.setScale(0.8f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_link.setScale(1.0f);
                        OpenLink();
                        MyMusic.getMusic().playSound(0);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Same press and release split; rr_Group.setOpen() runs on release.
        im_RenWu.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    im_RenWu.setScale(0.8f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_RenWu.setScale(1.0f);
                        rr_Group.setOpen();
                        MyMusic.getMusic().playSound(0);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Same press and release split; rm_help.setOpen() runs on release.
        im_Help.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    im_Help.setScale(0.8f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_Help.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_Help.setScale(1.0f);
                        rm_help.setOpen();
                        MyMusic.getMusic().playSound(0);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Gated on RestMenu_KeFu.isOpen instead of RestMenu_Help.isOpen. On release it opens
        // rm_KeFu on the stage from MyGdxGame.getGameStage() rather than on this group's stage.
        im_KeFu.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    im_KeFu.setScale(0.8f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_KeFu.setScale(1.0f);
                        rm_KeFu.setMessage(MyGdxGame.getGameStage(), StringDecoder.decode(""));
                        MyMusic.getMusic().playSound(0);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        im_addJinBi.addListener(new ClickListener() {
            // Looks up a class by a decoded name and invokes a public no-argument method on it
            // with a null receiver, which works only for a static method. Any failure, including a
            // missing class or method, is printed and swallowed, so the tap then ends with just
            // the sound.
            private void buyJinQian() {
                try {
                    Class cls = Class.forName(StringDecoder.decode(""));
                    Method buyjinqian = cls.getMethod(StringDecoder.decode(""));
                    buyjinqian.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    // These purchase gates check RestMenu_KeFu.isOpen, as the KeFu button does.
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    // The origin sits at the middle of the right edge, so the 0.9 press scale
                    // shrinks the button toward its right side.
                    im_addJinBi.setOrigin(im_addJinBi.getWidth(), im_addJinBi.getHeight() / 2);
                    im_addJinBi.setScale(0.9f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_addJinBi.setScale(1.0f);
                        buyJinQian();
                        MyMusic.getMusic().playSound(11);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // Same shape as the coin button, with its own decoded class and method names.
        im_addTiLi.addListener(new ClickListener() {
            private void buyTiLi() {
                try {
                    Class cls = Class.forName(StringDecoder.decode(""));
                    Method buytili = cls.getMethod(StringDecoder.decode(""));
                    buytili.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 106
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 108
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 1140
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 116
                        && JiaoXue_data.JiaoXue_RestMenu_Index != 122) {
                    if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    im_addTiLi.setOrigin(im_addTiLi.getWidth(), im_addTiLi.getHeight() / 2);
                    im_addTiLi.setScale(0.9f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (JiaoXue_data.JiaoXue_RestMenu_Index != 103) {
                    if(JiaoXue_data.JiaoXue_RestMenu_Index==106){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==108){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==1140){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==116){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else if(JiaoXue_data.JiaoXue_RestMenu_Index==122){
                        MyGdxGame.OpenMessage_AllUI(StringDecoder.decode(""));
                    }else{
                        if(RestMenu_RenWu_Group.isOpen||RestMenu_KeFu.isOpen){
                            super.touchUp(event, x, y, pointer, button);
                            return;
                        }
                        im_addTiLi.setScale(1.0f);
                        buyTiLi();
                        MyMusic.getMusic().playSound(11);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    //从随机方向滑入
    private void addAction() {
        // Clears earlier slide actions so repeated calls restart from the new spot.
        // MathUtils.random(2) returns 0, 1 or 2, placing the group 480 px above, 800 px to the
        // left or 800 px to the right of its resting place. exp5Out then slides it to (0, 0) over
        // one second.
        this.clearActions();
        switch (MathUtils.random(2)) {
            case 0:
                this.setPosition(0, 480);
                break;
            case 1:
                this.setPosition(-800, 0);
                break;
            case 2:
                this.setPosition(800, 0);
                break;
            default:
                break;
        }
        this.addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
    }

    @Override
    public void load() {
        // Each sub-object is created only when null, so repeated loads reuse what dispose() kept,
        // but load() is called on every one of them each time.
        if (rm_xls_sx == null) rm_xls_sx = new RestMenu_XLS_ShuXing();
        rm_xls_sx.load();

        if(mBox==null)mBox = new MessageBox();
        mBox.load();

        if(mJoin==null)mJoin = new MessageJoin();
        mJoin.load();

        if(rr_Group == null)rr_Group = new RestMenu_RenWu_Group();
        rr_Group.load();

        if(rm_Account==null)rm_Account = new RestMenu_Account();
        rm_Account.load();

        if(rm_help==null)rm_help = new RestMenu_Help();
        rm_help.load();

        if(rm_KeFu==null)rm_KeFu = new MessageBottom();
        rm_KeFu.load();
    }

    @Override
    public void loadFinish() {
        // These sub-panels finish loading before they are added as actors below.
        rm_xls_sx.loadFinish();
        rr_Group.loadFinish();

        // Every region comes from atlases held by RestMenu_SCREEN.restmenu_screen, so those
        // atlases must be ready before this runs.
        tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode(""));
        tx_moneyK = RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode(""));

        im_CJ = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_RCB = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_CW = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_SD = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_ZB = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_GR = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_Start = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_TiaoZhuan_NOW = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_CW_YuSuan = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_CW_ZanZhuShang = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_GR_NengLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_GR_GuYong = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_Start_BiSai = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_Start_TiaoZhuan = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_link = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_RenWu = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_Help = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));
        im_KeFu = new Image(RestMenu_SCREEN.restmenu_screen.tlas.findRegion(StringDecoder.decode("")));

        mBox.loadFinish();
        mJoin.loadFinish();
        rm_Account.loadFinish();
        rm_help.loadFinish();
        rm_KeFu.loadFinish();

        // im_back sits in the top-right corner, and the right-column buttons are positioned
        // relative to it.
        im_back = new Image(PublicRes.tx_back);
        im_back.setPosition(800 - im_back.getWidth(), 480 - im_back.getHeight());

        im_addJinBi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
        im_addJinBi.setPosition(280, 440);
        im_addJinBi.setVisible(false);

        im_addTiLi = new Image(RestMenu_SCREEN.restmenu_screen.tlas_jfd.findRegion(StringDecoder.decode("")));
        im_addTiLi.setPosition(410, 440);
        im_addTiLi.setVisible(false);

        // Row buttons take their base slots here; act() overwrites these positions every frame
        // with the bob offset added.
        im_CJ.setPosition(im_keyXY[0][0], im_keyXY[0][1]);
        im_RCB.setPosition(im_keyXY[1][0], im_keyXY[1][1]);
        im_CW.setPosition(im_keyXY[2][0], im_keyXY[2][1]);
        im_SD.setPosition(im_keyXY[3][0], im_keyXY[3][1]);
        im_ZB.setPosition(im_keyXY[4][0], im_keyXY[4][1]);
        im_GR.setPosition(im_keyXY[5][0], im_keyXY[5][1]);
        im_Start.setPosition(im_keyXY[6][0], im_keyXY[6][1]);
        im_TiaoZhuan_NOW.setPosition(im_keyXY[6][0], im_keyXY[6][1]);
        // Pop-out images start on their parent button at full size until restXLS() shrinks them to
        // 0.1.
        im_CW_YuSuan.setPosition(im_CW.getX(), im_CW.getY());
        im_CW_ZanZhuShang.setPosition(im_CW.getX(), im_CW.getY());
        im_GR_NengLi.setPosition(im_GR.getX(), im_GR.getY());
        im_GR_GuYong.setPosition(im_GR.getX(), im_GR.getY());
        im_Start_BiSai.setPosition(im_Start.getX(), im_Start.getY());
        im_Start_TiaoZhuan.setPosition(im_Start.getX(), im_Start.getY());

        // Right column: im_link, im_RenWu, im_Help and im_KeFu hang 15, 70, 120 and 170 px below
        // the bottom of im_back, each also lowered by its own height.
        im_link.setPosition(800-im_link.getWidth()-5 , im_back.getY()-15-im_link.getHeight());
        im_RenWu.setPosition(800-im_RenWu.getWidth()-5 , im_back.getY()-20-50-im_RenWu.getHeight());
        im_Help.setPosition(800-im_Help.getWidth()-5 , im_back.getY()-20-50-50-im_Help.getHeight());
        im_KeFu.setPosition(800-im_KeFu.getWidth()-5 , im_back.getY()-20-50-50-50-im_KeFu.getHeight());

        // Centre origins make the pop-out scale animations and the press effects grow and shrink
        // about each image's middle.
        im_CW_YuSuan.setOrigin(im_CW_YuSuan.getWidth() / 2, im_CW_YuSuan.getHeight() / 2);
        im_CW_ZanZhuShang.setOrigin(im_CW_ZanZhuShang.getWidth() / 2, im_CW_ZanZhuShang.getHeight() / 2);
        im_GR_NengLi.setOrigin(im_GR_NengLi.getWidth() / 2, im_GR_NengLi.getHeight() / 2);
        im_GR_GuYong.setOrigin(im_GR_GuYong.getWidth() / 2, im_GR_GuYong.getHeight() / 2);
        im_Start_BiSai.setOrigin(im_Start_BiSai.getWidth() / 2, im_Start_BiSai.getHeight() / 2);
        im_Start_TiaoZhuan.setOrigin(im_Start_TiaoZhuan.getWidth() / 2, im_Start_TiaoZhuan.getHeight() / 2);
        im_link.setOrigin(im_link.getWidth() / 2, im_link.getHeight() / 2);
        im_RenWu.setOrigin(im_RenWu.getWidth() / 2, im_RenWu.getHeight() / 2);
        im_Help.setOrigin(im_Help.getWidth() / 2, im_Help.getHeight() / 2);
        im_KeFu.setOrigin(im_KeFu.getWidth() / 2, im_KeFu.getHeight() / 2);

        // Child order is both draw order and reverse hit order. The pop-out images go in first, so
        // they draw beneath the main row and appear to come out from under it. The panels and
        // purchase buttons go in last, so they draw over the buttons and receive touches first.
        // im_Start and im_TiaoZhuan_NOW are left out here because setStartKey() adds one of them.
        addActor(im_CW_YuSuan);
        addActor(im_CW_ZanZhuShang);
        addActor(im_GR_NengLi);
        addActor(im_GR_GuYong);
        addActor(im_Start_BiSai);
        addActor(im_Start_TiaoZhuan);
        addActor(im_back);
        addActor(im_link);
        addActor(im_RenWu);
        addActor(im_Help);
        addActor(im_KeFu);
        addActor(im_CJ);
        addActor(im_RCB);
        addActor(im_CW);
        addActor(im_SD);
        addActor(im_GR);
        addActor(im_ZB);
        addActor(rm_xls_sx);
        addActor(rr_Group);
        addActor(rm_help);
        addActor(rm_KeFu);
        addActor(im_addJinBi);
        addActor(im_addTiLi);
        // Listeners are attached only after every image they reference exists.
        addListener();

        setShowPlayer();

        // A negative balance raises isOver, which act() turns into the end dialog.
        if (Bag_Data.getMoney() < 0) {
            isOver = true;
        }
    }

    /**
     * Puts the menu into its entry state without animation, collapsing the pairs onto their parent
     * spots and clearing the flags. It then resets the attribute panel, picks the last-slot button
     * for the current day, starts the slide-in and updates RenWu data. loadFinish() must have run
     * first.
     */
    public void restXLS() {
        im_Start_BiSai.clearActions();
        im_Start_TiaoZhuan.clearActions();
        im_CW_YuSuan.clearActions();
        im_CW_ZanZhuShang.clearActions();
        im_GR_GuYong.clearActions();
        im_GR_NengLi.clearActions();

        im_Start_BiSai.setPosition(718, 0);
        im_Start_TiaoZhuan.setPosition(718, 0);
        im_CW_YuSuan.setPosition(358, 0);
        im_CW_ZanZhuShang.setPosition(358, 0);
        im_GR_GuYong.setPosition(624, 0);
        im_GR_NengLi.setPosition(624, 0);
        im_Start_BiSai.setScale(0.1f);
        im_Start_TiaoZhuan.setScale(0.1f);
        im_CW_YuSuan.setScale(0.1f);
        im_CW_ZanZhuShang.setScale(0.1f);
        im_GR_GuYong.setScale(0.1f);
        im_GR_NengLi.setScale(0.1f);
        isOpenStart = false;
        isOpenCW = false;
        isOpenGR = false;

        rm_xls_sx.restShuXing();

        setStartKey();
        addAction();

        setUpData_RenWu();
    }

    public void setJiaoXue(){
        // When the rest-menu JiaoXue is active and the MainMenuToRestMenu flag is set with index
        // 1160, the index is set back to 113 and the flag is cleared. Whatever index remains is
        // then passed to jiaoxue. Because this uses getStage(), the group must already be on a
        // stage.
        if(JiaoXue_data.isJiaoXue_RestMenu){
            if(JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu){
                if(JiaoXue_data.JiaoXue_RestMenu_Index==1160){
                    JiaoXue_data.JiaoXue_RestMenu_Index=113;
                    JiaoXue_data.isJiaoXueScreen_MainMenuToRestMenu = false;
                }
            }
            RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(getStage(),JiaoXue_data.JiaoXue_RestMenu_Index);
        }
    }

    public void setShowPlayer(){
        // Builds the player figure regions from row 0 of NpcData.npcExternal. Column 4 names the
        // GQ region, columns 0 to 2 the head, 0 and 1 the body, and 0 and 3 the clothes. A clothes
        // value of -1 leaves tx_clothes null, and drawShowPlayer() then skips that layer.
        tx_GQ = RestMenu_SCREEN.restmenu_screen.tlas_GQ.findRegion("" + NpcData.npcExternal[0][4]);
        tx_head = RestMenu_SCREEN.restmenu_screen.tlas_head.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]+NpcData.npcExternal[0][2]);
        tx_body = RestMenu_SCREEN.restmenu_screen.tlas_body.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][1]);
        tx_clothes = (NpcData.npcExternal[0][3] == -1) ? null : RestMenu_SCREEN.restmenu_screen.tlas_clothes.findRegion(StringDecoder.decode("")+NpcData.npcExternal[0][0]+NpcData.npcExternal[0][3]);
    }

    @Override
    public void dispose() {
        // Drops region references and detaches the images. It disposes and nulls the four panels
        // so that load() rebuilds them, then empties the group and detaches it from its parent.
        // mBox, mJoin and rm_Account are kept as they are.
        tx_bg = null;
        tx_moneyK = null;

        tx_GQ = null;
        tx_head = null;
        tx_body = null;
        tx_clothes = null;

        im_CJ.clearActions();
        im_CJ.remove();
        im_RCB.clearActions();
        im_RCB.remove();
        im_CW.clearActions();
        im_CW.remove();
        im_SD.clearActions();
        im_SD.remove();
        im_ZB.clearActions();
        im_ZB.remove();
        im_GR.clearActions();
        im_GR.remove();
        im_Start.clearActions();
        im_Start.remove();
        im_TiaoZhuan_NOW.clearActions();
        im_TiaoZhuan_NOW.remove();
        im_CW_YuSuan.clearActions();
        im_CW_YuSuan.remove();
        im_CW_ZanZhuShang.clearActions();
        im_CW_ZanZhuShang.remove();
        im_GR_NengLi.clearActions();
        im_GR_NengLi.remove();
        im_GR_GuYong.clearActions();
        im_GR_GuYong.remove();
        im_Start_BiSai.clearActions();
        im_Start_BiSai.remove();
        im_Start_TiaoZhuan.clearActions();
        im_Start_TiaoZhuan.remove();
        im_back.clearActions();
        im_back.remove();

        rm_xls_sx.dispose();
        rm_xls_sx = null;

        rr_Group.dispose();
        rr_Group=null;

        rm_help.dispose();
        rm_help=null;

        rm_KeFu.dispose();
        rm_KeFu=null;

        // im_link and im_RenWu also have their listeners cleared explicitly before removal.
        im_link.clearActions();
        im_link.getListeners().clear();
        im_link.remove();
        im_RenWu.clearActions();
        im_RenWu.getListeners().clear();
        im_RenWu.remove();

        clear();
        getListeners().clear();
        clearActions();
        remove();
    }

    @Override
    public void act(float delta) {
        // Row positions are recomputed each frame from im_keyXY plus the current bob offset, so
        // any other change to these seven buttons' positions is overwritten. For example, when
        // im_key_index[0] is 4, im_CJ sits at y = 0 + 4.
        im_CJ.setPosition(im_keyXY[0][0], im_keyXY[0][1] + im_key_Move[im_key_index[0]]);
        im_RCB.setPosition(im_keyXY[1][0], im_keyXY[1][1] + im_key_Move[im_key_index[1]]);
        im_CW.setPosition(im_keyXY[2][0], im_keyXY[2][1] + im_key_Move[im_key_index[2]]);
        im_SD.setPosition(im_keyXY[3][0], im_keyXY[3][1] + im_key_Move[im_key_index[3]]);
        im_ZB.setPosition(im_keyXY[4][0], im_keyXY[4][1] + im_key_Move[im_key_index[4]]);
        im_GR.setPosition(im_keyXY[5][0], im_keyXY[5][1] + im_key_Move[im_key_index[5]]);
        im_Start.setPosition(im_keyXY[6][0], im_keyXY[6][1] + im_key_Move[im_key_index[6]]);
        im_TiaoZhuan_NOW.setPosition(im_keyXY[6][0], im_keyXY[6][1] + im_key_Move[im_key_index[6]]);

        // Phases advance only when Def.time_count is a multiple of 6, so each bob step lasts six
        // ticks and a full eight-step cycle lasts 48.
        if (Def.time_count % 6 == 0) {
            for (int i = 0; i < im_key_index.length; i++) {
                im_key_index[i]++;
                if (im_key_index[i] > im_key_Move.length - 1) {
                    im_key_index[i] = 0;
                }
            }
        }

        MyGdxGame.star_eff.act();

        // Checked every frame; OpenGameJieSuan() clears this flag so the panel opens once per new
        // result.
        if (RestMenu_Account_List.isNewData) {
            OpenGameJieSuan();
        }

        if (isOver) {
            OpenOver();
        }

        // super.act() runs the children's actions, including the pop-out animations and the
        // slide-in.
        PublicRes.particle.act(delta);
        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The order of calls sets the layering. The background is drawn at (0, 0) without the
        // group offset, so it stays in place while the group slides in; the stars are drawn over
        // it.
        batch.draw(tx_bg, 0, 0);
        MyGdxGame.star_eff.draw(batch);

        // Header and player are offset by the group position so they slide in with the buttons;
        // the header sits at y + 428 near the top edge.
        drawMoney(batch, getX() + 0, getY() + 428);
        drawShowPlayer(batch, getX() + 55, getY() + 0);

        // tx_GQ is drawn before the children, so the buttons appear over it.
        batch.draw(tx_GQ, getX() + 0, getY() + 0);

        super.draw(batch, parentAlpha);
        // Markers are drawn after super.draw() so they sit on top of the buttons they mark. The
        // jiaoxue overlay and the particles follow and cover everything else.
        drawTanHao(batch, getX() + 0, getY() + 0);

        RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch, parentAlpha);

        PublicRes.particle.draw(batch, parentAlpha);
    }

}
