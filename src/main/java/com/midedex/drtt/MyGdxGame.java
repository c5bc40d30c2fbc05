package com.midedex.drtt;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.midedex.drtt.Logo.Logo;
import com.midedex.drtt.app.App;
import com.midedex.drtt.app.FPS;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.MyMessage;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.app.Star_Eff;
import com.midedex.drtt.createplayer.CreatePlayer_Screen;
import com.midedex.drtt.exitDialog.ExitDialog;
import com.midedex.drtt.game100racing.Game100Racing_screen;
import com.midedex.drtt.game200racing.Game200Racing_screen;
import com.midedex.drtt.game200racing_jump.Game200Racing_jump_screen;
import com.midedex.drtt.game_QianQiu.Game_qianqiu_screen;
import com.midedex.drtt.game_javelin.Game_javelin_screen;
import com.midedex.drtt.game_longjump.Game_longjump_screen;
import com.midedex.drtt.game_triplejump.Game_triplejump_screen;
import com.midedex.drtt.mainmenu.MainMenu_Screen;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.restmenu.RestMenu_SCREEN;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.Num;
import com.midedex.drtt.tools.SaveDataTools;

public class MyGdxGame extends Game {

    //操作MyGdx类
    public static MyGdxGame myGdx;
    public static Star_Eff star_eff;
    private NowLoading nowloading;

    //游戏中应用到的Stage与Camera
    private static Stage stage_Game;
    public static Stage stage_message;
    private OrthographicCamera cam;
    //各种场景
    private Logo logo;
    private MainMenu_Screen menu;
    private RestMenu_SCREEN restMenu;
    //退出对话框
    public ExitDialog exit;
    private CreatePlayer_Screen cp_screen;
    public static final int GAME_STATE_LOGO = 0;//初始化时
    public static final int GAME_STATE_MENU = 1;//主菜单时
    public static final int GAME_STATE_GAME = 2;//游戏开始
    public static final int GAME_STATE_LOADING = 3;//读取界面
    public static final int GAME_STATE_CG = 4;
    public static final int GAME_STATE_RESTMENU = 5;//休息菜单
    public static final int GAME_STATE_CREATEPLAYER = 6;

    public static int GAME_state = GAME_STATE_LOGO;//初始状态

    //======================以下为对各比赛项目的索引
    public Game_longjump_screen gJump;//跳远
    public Game_javelin_screen gJavelin;//投掷

    public Game100Racing_screen g100race;//跑步
    public Game200Racing_screen g200race;
    public Game200Racing_jump_screen g200race_jump;
    public Game_triplejump_screen gJump3;//三级跳远
    public Game_qianqiu_screen gQianqiu;
    private static MyMessage myMessage;
    //======================

    /**
     * 创建游戏
     */
    @Override
    public void create() {
        float x = Gdx.graphics.getWidth();
        float y = Gdx.graphics.getHeight();
        Def.SCALE_X = x / 800.0F;
        Def.SCALE_Y = y / 480.0F;
        myGdx = this;
        stage_Game = new Stage(800.0F, 480.0F, false);
        stage_message = new Stage(800.0F, 480.0F, false);
        cam = new OrthographicCamera(800.0F, 480.0F);
        stage_Game.setCamera(cam);
        stage_message.addActor(new FPS());
        //==========================确定要加载的界面(用到了再加载)
        initLoad();
        initLogo();
        //==========================加载一些常用的东西
        App.init();
        new PublicRes();
        new MyFont();
        new Num();
        exit = new ExitDialog();
        star_eff = new Star_Eff();
        this.setScreen(logo);

        MyMusic.getMusic();


        Gdx.input.setCatchBackKey(true);
        myMessage = new MyMessage();
        myMessage.loadFinish();
        stage_message.addActor(myMessage);
    }

    /**
     * 打开比赛项目的领奖台
     *
     * @param index 选择的比赛项目
     */
    public void OpenSportLJT(int index) {
        MyMusic.getMusic().playSound(23);
        switch (index) {
            case 0:
                g100race.gm.setMenuKeyVisible(false);
                g100race.game.OpenLingJiangTai();
                break;
            case 1:
                g200race.gm.setMenuKeyVisible(false);
                g200race.game.OpenLingJiangTai();
                break;
            case 2:
                g200race_jump.gm.setMenuKeyVisible(false);
                g200race_jump.game.OpenLingJiangTai();
                break;
            case 3:
                gJump.gm.setMenuKeyVisible(false);
                gJump.game.OpenLingJiangTai();
                break;
            case 4:
                gJump3.gm.setMenuKeyVisible(false);
                gJump3.game.OpenLingJiangTai();
                break;
            case 5:
                gJavelin.gm.setMenuKeyVisible(false);
                gJavelin.game.OpenLingJiangTai();
                break;
            case 6:
                gQianqiu.gm.setMenuKeyVisible(false);
                gQianqiu.game.OpenLingJiangTai();
                break;
        }

    }

    //获取当前阶段
    public int getSportTurnIndex(int bishai) {
        int index = 0;
        switch (bishai) {
            case 0:
                index = g100race.game.RunTurnIndex;
                break;
            case 1:
                index = g200race.game.RunTurnIndex;
                break;
            case 2:
                index = g200race_jump.game.RunTurnIndex;
                break;
            case 3:
                index = gJump.game.RunTurnIndex;
                break;
            case 4:
                index = gJump3.game.RunTurnIndex;
                break;
            case 5:
                index = gJavelin.game.RunTurnIndex;
                break;
            case 6:
                index = gQianqiu.game.RunTurnIndex;
                break;
        }
        return index;
    }

    //关闭比赛项目所用到的加载界面
    public void finishGame(int bishai) {
        switch (bishai) {
            case 0:
                g100race.loadFinish();
                break;
            case 1:
                g200race.loadFinish();
                break;
            case 2:
                g200race_jump.loadFinish();
                break;
            case 3:
                gJump.loadFinish();
                break;
            case 4:
                gJump3.loadFinish();
                break;
            case 5:
                gJavelin.loadFinish();
                break;
            case 6:
                gQianqiu.loadFinish();
                break;
        }
    }

    private int sport_SaveID = 0;

    public static void OpenMessage_AllUI(String msg) {
        myMessage.setMessage(msg);
    }

    public void finishCreatPlayer() {
        cp_screen.loadFinish();
    }

    //初始化需要加载的资源
    private void initLoad() {
        //加载动画

        if (nowloading == null) nowloading = new NowLoading();
    }

    /**
     * 退出游戏
     */
    public void EXIT() {
        Gdx.app.exit();
        SaveDataTools.setJinqian(Bag_Data.getMoney());
        SaveDataTools.setTili(player_Data.Player_TiLi);
    }

    /*震屏设置*/
    private int iTime = 0;
    private int Offx = 0;
    private int Offy = 0;

    /**
     * 创建游戏界面
     *
     * @param bishai 选择的比赛项目
     */
    public void initGame(int bishai) {
        switch (bishai) {
            case 0:
                if (g100race == null) {
                    g100race = new Game100Racing_screen();
                }
                g100race.load();
                break;
            case 1:
                if (g200race == null) {
                    g200race = new Game200Racing_screen();
                }
                g200race.load();
                break;
            case 2:
                if (g200race_jump == null) {
                    g200race_jump = new Game200Racing_jump_screen();
                }
                g200race_jump.load();
                break;
            case 3:
                if (gJump == null) {
                    gJump = new Game_longjump_screen();
                }
                gJump.load();
                break;
            case 4:
                if (gJump3 == null) {
                    gJump3 = new Game_triplejump_screen();
                }
                gJump3.load();
                break;
            case 5:
                if (gJavelin == null) {
                    gJavelin = new Game_javelin_screen();
                }
                gJavelin.load();
                break;
            case 6:
                if (gQianqiu == null) {
                    gQianqiu = new Game_qianqiu_screen();
                }
                gQianqiu.load();
                break;
        }
    }

    public void finishMenu() {
        menu.loadFinish();
    }

    public void finishRestMenu() {
        restMenu.loadFinish();
    }

    //初始化主菜单界面
    public void initMenu(int index) {
        if (menu == null) menu = new MainMenu_Screen();
        menu.load();
        menu.setIsGameToMenu(index);
    }

    public void initLogo() {
        if (logo == null) logo = new Logo();
    }

    //初始化休息菜单界面
    public void initRestMenu(int index) {
        if (restMenu == null) restMenu = new RestMenu_SCREEN();
        restMenu.load();
        System.out.println(StringDecoder.decode("") + index);
        restMenu.setIsContinue(index);
    }

    public void initCreatPlayer() {
        if (cp_screen == null) {
            cp_screen = new CreatePlayer_Screen();
        }
        cp_screen.load();
    }

    public void setGameSCREEN(int state, int index) {
        GAME_state = state;
        switch (state) {
            case GAME_STATE_MENU:
                setScreen(menu); //跳转到主菜单界面
                break;
            case GAME_STATE_LOGO:
                setScreen(logo);
                break;
            case GAME_STATE_GAME:
                switch (index) {
                    case 0:
                        setScreen(g100race);
                        break;
                    case 1:
                        setScreen(g200race);
                        break;
                    case 2:
                        setScreen(g200race_jump);
                        break;
                    case 3:
                        setScreen(gJump);
                        break;
                    case 4:
                        setScreen(gJump3);
                        break;
                    case 5:
                        setScreen(gJavelin);
                        break;
                    case 6:
                        setScreen(gQianqiu);
                        break;
                }
                break;
            case GAME_STATE_CREATEPLAYER:
                setScreen(cp_screen);
                break;
            case GAME_STATE_RESTMENU:
                setScreen(restMenu); //跳转到休息界面
                break;
            case GAME_STATE_LOADING:
                setScreen(nowloading); //跳转到进度条界面
                break;
            case GAME_STATE_CG:

                break;
        }
    }

    /**
     * 每帧调用的渲染函数
     */
    public void render() {
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        //以下代码使得屏幕震动
        updataShake();
        cam.update();
        cam.position.set(400 + Offx, 240 + Offy, 0);
        cam.viewportWidth = 800.0F;
        cam.viewportHeight = 480.0F;
        //=================================
        //渲染每个界面
        super.render();
        stage_message.act();
        stage_message.draw();
        if (++Def.time_count > 1000000) {
            Def.time_count = 0;
        }
    }

    /**
     * 添加震屏
     */
    public void openShake() {
        if (iTime == 0) iTime = 5;
    }

    /**
     * 震屏刷新
     */
    private void updataShake() {
        if (iTime > 0) {
            iTime--;
            if (iTime % 2 == 0) {
                Offx = MathUtils.random(-10, 10);
                Offy = MathUtils.random(-10, 10);
            }
            if (iTime == 0) {
                Offx = Offy = 0;
            }
        }
    }


    @Override
    public void dispose() {
        super.dispose();

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new StringBuilder(StringDecoder.decode("")).append(Bag_Data.getMoney());
        StringDecoder.decode("");
        new StringBuilder(StringDecoder.decode("")).append(player_Data.Player_TiLi);
        SaveDataTools.setJinqian(Bag_Data.getMoney());
        SaveDataTools.setTili(player_Data.Player_TiLi);
        try {
            Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode("")).invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        super.pause();
    }

    public void resize(int width, int height) {
        super.resize(800, 480);
    }

    public void resume() {
        super.resume();
    }

    /**
     * 获取游戏Stage
     */
    public static Stage getGameStage() {
        return stage_Game;
    }


}
