/*
 * Shows a ranking panel that slides across an 800x480 screen over the current sport's game. load
 * queues two atlases and reads the day's layout index. After the asset manager finishes,
 * loadFinish takes the regions, builds a return button and parks the group hidden at x 800.
 * OpenTables slides the group to 0 and hides the active game's menu key. Touching the button runs
 * CloseTable, which slides the group to 810 and sets that sport's State to 1; act then hides the
 * group and restores the key.
 */
package com.midedex.drtt.tables;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.game100racing.Game;
import com.midedex.drtt.game100racing.Game100Racing_screen;
import com.midedex.drtt.game200racing.Game200;
import com.midedex.drtt.game200racing.Game200Racing_screen;
import com.midedex.drtt.game200racing_jump.Game200Racing_jump_screen;
import com.midedex.drtt.game200racing_jump.Game_200jump;
import com.midedex.drtt.game_QianQiu.Game_qianqiu;
import com.midedex.drtt.game_QianQiu.Game_qianqiu_screen;
import com.midedex.drtt.game_javelin.Game_javelin;
import com.midedex.drtt.game_javelin.Game_javelin_screen;
import com.midedex.drtt.game_longjump.Game_longjump;
import com.midedex.drtt.game_longjump.Game_longjump_screen;
import com.midedex.drtt.game_triplejump.Game_triplejump;
import com.midedex.drtt.game_triplejump.Game_triplejump_screen;
import com.midedex.drtt.menu.GameMenu;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.restmenu.RestMenu_SCREEN;
import com.midedex.drtt.sportdata.DaySport;
import com.midedex.drtt.sportdata.Sport_Data;

public class Tables extends Group implements Disposable, LoadState {
    /**
     * Sport type codes passed to the constructor; they pick which game screen's menu and which
     * game State class the panel talks to.
     */
    public static final int Tables_0 = 0;
    public static final int Tables_1 = 1;
    public static final int Tables_2 = 2;
    public static final int Tables_3 = 3;
    public static final int Tables_4 = 4;
    public static final int Tables_5 = 5;
    public static final int Tables_6 = 6;
    /**
     * Layout index set in load; the table region is looked up by its decimal text, so load must
     * run before loadFinish.
     */
    public int Tables_state;

    private TextureAtlas tatlas_k;
    private TextureAtlas tatlas_bg;
    private TextureRegion tx_table;//排行榜
    private TextureRegion[][][] tx_head;//选手头像
    private TextureRegion tx_xzK;//选中框
    private TextureRegion[] tx_Country;//国家旗帜
    private TextureRegion tx_bg;//背景
    private ImageButton imb_next;//返回键
    private Sprite sp_next;//返回键

    private TextureRegion tx_lose;//失败
    /**
     * Opacity of the sprite drawn over the return button, swept between 0 and 1 by setColor; the
     * flag gives the sweep direction.
     */
    private float next_alpha = 0;
    private boolean is_next_alpha = false;

    /**
     * Opacity of the highlight frame around player index 0, swept between 0 and 1 by
     * drawTable_Head.
     */
    private float xzK_alpha = 0.1f;
    private boolean is_xzK_alpha = false;

    public boolean isOpen = false;//是否打开

    /**
     * Stays -1 unless the constructor sets it; any value outside 0..6 makes the menu-key and State
     * changes do nothing.
     */
    private int SPORT_TYPE = -1;

    public Tables(int sportType) {
        {
            SPORT_TYPE = sportType;
        }
    }

    private int CountryID(int index) {
        return NpcData.npcExternal[index][4];
    }

    private void drawTable_Head(SpriteBatch spriteBatch, float x, float y) {
        spriteBatch.draw(tx_table, x, y);

        // Each Day_PZB entry whose [0] is not -1 is a slot: [1] is the player index into NpcData,
        // [2] and [3] are offsets from the table corner, and [0] equal to 4 marks a loss. For
        // offsets (100, 50) the frame goes at x+95, y+45, the head at x+101, y+51 and the flag at
        // x+123, y+71.
        for (int i = 0; i < DaySport.Day_PZB.length; i++) {
            for (int j = 0; j < DaySport.Day_PZB[i].length; j++) {
                if (DaySport.Day_PZB[i][j][0] != -1) {
                    // The frame is drawn only for player index 0 when that slot is not a loss; the
                    // batch colour is reset to opaque afterwards so later draws are not faded.
                    if (DaySport.Day_PZB[i][j][1] == 0 && DaySport.Day_PZB[i][j][0] != 4)
                    {
                        spriteBatch.setColor(1,1,1,xzK_alpha);
                        spriteBatch.draw(tx_xzK, x + (DaySport.Day_PZB[i][j][2] - 5), y + (DaySport.Day_PZB[i][j][3] - 5));
                        spriteBatch.setColor(1,1,1,1);
                    }
                    spriteBatch.draw(getHeadTx(DaySport.Day_PZB[i][j][1]), x + (DaySport.Day_PZB[i][j][2] + 1), y + (DaySport.Day_PZB[i][j][3] + 1));

                    if (DaySport.Day_PZB[i][j][0] == 4) {
                        spriteBatch.draw(tx_lose, x + (DaySport.Day_PZB[i][j][2] + 1), y + (DaySport.Day_PZB[i][j][3] + 1));
                    }
                    spriteBatch.draw(tx_Country[CountryID(DaySport.Day_PZB[i][j][1])], x + (DaySport.Day_PZB[i][j][2] + 1) + 22 , y + (DaySport.Day_PZB[i][j][3] + 1) + 20);
                }
            }
        }


        // Alpha changes by 0.05 per draw call rather than per second, so one fade from 0 to 1
        // takes 20 frames.
        if(is_xzK_alpha)
        {
            xzK_alpha += 0.05;
            if(xzK_alpha > 1){
                xzK_alpha = 1;
                is_xzK_alpha = false;
            }
        }
        else
        {
            xzK_alpha -= 0.05;
            if(xzK_alpha < 0){
                xzK_alpha = 0;
                is_xzK_alpha = true;
            }
        }
    }

    /**
     * Columns 0 to 2 of npcExternal must stay below 2, 3 and 3 to fit tx_head's shape.
     */
    private TextureRegion getHeadTx(int index) {
        int sex = NpcData.npcExternal[index][0];
        int skin = NpcData.npcExternal[index][1];
        int head = NpcData.npcExternal[index][2];
        return tx_head[sex][skin][head];
    }

    private void setColor() {
        // Only the group's x is added, so the sprite follows the horizontal slide over the button.
        sp_next.setPosition(imb_next.getX() + getX(), imb_next.getY());

        // Steps of 0.02 per act call, so a full fade takes 50 frames.
        if (is_next_alpha) {
            next_alpha -= 0.02;
            if (next_alpha < 0) {
                next_alpha = 0;
                is_next_alpha = false;
            }
        } else {
            next_alpha += 0.02;
            if (next_alpha > 1) {
                next_alpha = 1;
                is_next_alpha = true;
            }
        }


    }

    @Override
    public void dispose() {

    }

    @Override
    public void draw(SpriteBatch spriteBatch, float parentAlpha) {

        spriteBatch.draw(tx_bg, getX(), getY());

        // Centres the table in the 800x480 area with integer division; for example, a 600-wide
        // region starts 100 pixels in.
        drawTable_Head(spriteBatch, getX() + (800 - tx_table.getRegionWidth()) / 2, getY() + (480 - tx_table.getRegionHeight()) / 2);

        // Children (the return button) are drawn after the table, and the pulsing sprite last, at
        // next_alpha, on top of the button.
        super.draw(spriteBatch, parentAlpha);

        sp_next.draw(spriteBatch, next_alpha);
    }

    @Override
    public void act(float delta) {
        // While closed nothing here runs, including queued actions in super.act, so OpenTables
        // sets isOpen before adding its move.
        if (!isOpen) return;

        // 810 is the target of CloseTable's move; the starting x of 800 is below it, so opening
        // does not trip this.
        if (getX() >= 800 + 10)
        {
            setVisible(false);
            isOpen = false;
            setMenuKeyVisbile(true);
        }

        setColor();
        super.act(delta);
    }

    private void setMenuKeyVisbile(boolean isVis)
    {
        GameMenu gm;
        switch (SPORT_TYPE)
        {
            case Tables_0:
                gm = Game100Racing_screen.game100race.gm;
                break;
            case Tables_1:
                gm = Game200Racing_screen.game200race.gm;
                break;
            case Tables_2:
                gm = Game200Racing_jump_screen.game100race.gm;
                break;
            case Tables_3:
                gm = Game_longjump_screen.gameLongJump.gm;
                break;
            case Tables_4:
                gm = Game_triplejump_screen.game100race.gm;
                break;
            case Tables_5:
                gm = Game_javelin_screen.game100race.gm;
                break;
            case Tables_6:
                // Tables_6 sets the key here and falls into default's return, skipping the shared
                // call below.
                Game_qianqiu_screen.game100race.gm.setMenuKeyVisible(isVis);
            default:
                return;

        }
        gm.setMenuKeyVisible(isVis);
    }

    private void setZongPaiHang(int index) {

    }

    public void CloseTable() {
        // A one-second ease-out slide to 810; act finishes the close once the group reaches it.
        addAction(Actions.moveTo(800 + 10, 0, 1, Interpolation.exp5Out));
        switch (SPORT_TYPE)
        {
            case Tables_0:
                Game.State = 1;
                break;
            case Tables_1:
                Game200.State = 1;
                return;
            case Tables_2:
                Game_200jump.State = 1;
                return;
            case Tables_3:
                Game_longjump.State = 1;
                return;
            case Tables_4:
                Game_triplejump.State = 1;
                return;
            case Tables_5:
                Game_javelin.State = 1;
                return;
            case Tables_6:
                Game_qianqiu.State = 1;
                break;
            default:
                break;

        }

    }

    public void OpenTables() {
        setVisible(true);
        isOpen = true;
        addAction(Actions.moveTo(0, 0, 1, Interpolation.exp5Out));
        setMenuKeyVisbile(false);
    }

    public void rest() {

    }

    @Override
    public void load() {
        // The year table is indexed by Run_Day modulo 360, so day 365 reads row 5; its column 2
        // selects the sport_Data row whose column 0 is the layout.
        short D = Sport_Data.sport_YearDate[Sport_Data.Run_Day % 360][2];
        Tables_state = Sport_Data.sport_Data[D][0];
        NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
        NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
    }

    @Override
    public void loadFinish() {
        tatlas_bg = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        tatlas_k = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
        TextureRegion tx_NEXT = tatlas_k.findRegion(StringDecoder.decode(""));
        tx_xzK = tatlas_k.findRegion(StringDecoder.decode(""));
        // 16 flags named "0" to "15" come from the rest menu's atlas, so that screen must already
        // be loaded and CountryID values must be below 16.
        tx_Country = new TextureRegion[16];
        for (int i = 0; i < tx_Country.length; i++) {
            tx_Country[i] = RestMenu_SCREEN.restmenu_screen.tlas_GQ_pzb.findRegion(String.valueOf(i));
        }

        tx_lose = tatlas_k.findRegion(StringDecoder.decode(""));
        tx_bg = tatlas_bg.findRegion(StringDecoder.decode(""));
        tx_table = tatlas_k.findRegion(Tables_state + "");

        // Head region names are a prefix followed by the three indices as digits; for example, sex
        // 1, skin 2, head 0 gives the prefix then "120".
        tx_head = new TextureRegion[2][3][3];
        for (int npc_D1 = 0; npc_D1 < tx_head.length; npc_D1++) {
            for (int npc_D2 = 0; npc_D2 < tx_head[npc_D1].length; npc_D2++) {
                for (int npc_D3 = 0; npc_D3 < tx_head[npc_D1][npc_D2].length; npc_D3++) {
                    tx_head[npc_D1][npc_D2][npc_D3] = tatlas_k.findRegion(
                            StringDecoder.decode("") + npc_D1 + "" + npc_D2 + npc_D3);
                }
            }
        }

        imb_next = new ImageButton(new TextureRegionDrawable(tx_NEXT));

        // Centred horizontally on x 400, 50 pixels up, in group coordinates.
        imb_next.setPosition(400 - imb_next.getWidth() / 2, 50);

        sp_next = new Sprite(tatlas_k.findRegion(StringDecoder.decode("")));
        sp_next.setPosition(imb_next.getX(), imb_next.getY());

        imb_next.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                CloseTable();

                System.out.println(StringDecoder.decode(""));


                MyMusic.getMusic().playSound(0);

                // InputListener's default touchDown returns false, so this listener gets no later
                // events from the same touch.
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        addActor(imb_next);

        // Starts off-screen to the right and hidden until OpenTables.
        setPosition(800, 0);
        setVisible(false);
    }

}
