/*
 * Builds a month-end budget panel for the rest menu: it totals income, subtracts expenses and
 * shows the projected balance against the current money in the bag. The income and expense figures
 * come from sponsor, fan, player and coach data, cached in two arrays by setInit. loadFinish must
 * run first, because it creates the textures and the back button that rest, draw and dispose use.
 * rest recomputes the figures and slides the panel in. Each frame, draw paints the background, the
 * centred panel with its numbers, then child actors and the tutorial overlay.
 */
package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.MyGdxGame;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.MyFont;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;
import com.midedex.drtt.sportdata.Bag_Data;
import com.midedex.drtt.sportdata.Sport_Data;
import com.midedex.drtt.sportdata.ZanZhuSHang_Data;
import com.midedex.drtt.sportdata.player_Data;
import com.midedex.drtt.tools.Num;

/**
 * 财务预算
 */
public class RestMenu_CW_YuSuan extends Group implements Disposable,LoadState
{
    private TextureRegion tx_bg,tx_K;
    private Image im_back;
    //[0]赞助商/[1]粉丝年票分成
    private int[] ShouRu_Data = new int[2];
    //[0]生活费   /[1]经纪人管理费 /[2]教练费  /[3]税费
    private int[] ZhiChu_Data = new int[4];

    /**
     * Refreshes the figures, restarts the slide-in, and passes index 123 to the tutorial when its
     * current index is 123.
     */
    public void rest()
    {
        setInit();

        addAction();

        if(JiaoXue_data.JiaoXue_RestMenu_Index == 123)
            RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),123);
    }

    /**
     * Order matters: income must be stored before getShuiFei_Money runs, since tax is computed
     * from the income array.
     */
    private void setInit()
    {
        ShouRu_Data[0] = getZZS_Money();
        ShouRu_Data[1] = getFans_Money();

        ZhiChu_Data[0] = getShengHuo_Money();
        ZhiChu_Data[1] = getGuanLiFei_Money();
        ZhiChu_Data[2] = getJiaoLian_Money();
        ZhiChu_Data[3] = getShuiFei_Money();
    }

    private void addAction()
    {
        // Clears any running slide first, so calling rest again restarts the motion from a fresh
        // side.
        clearActions();
        //从随机一侧滑入
        switch (MathUtils.random(3))
        {
            case 0:
                setPosition(0,480);
                break;
            case 1:
                setPosition(0,-480);
                break;
            case 2:
                setPosition(800,0);
                break;
            case 3:
                setPosition(-800,0);
                break;
        }
        addAction(Actions.moveTo(0, 0,1.0f, Interpolation.exp5Out));
    }

    private void addListener()
    {
        im_back.addListener(new ClickListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Scales the button around its centre so the press shrinks it in place rather than
                // toward its corner.
                im_back.setOrigin(im_back.getWidth()/2.0f,im_back.getHeight()/2.0f);
                im_back.setScale(0.8f);
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                im_back.setScale(1.0f);

                // Releasing the button switches the rest menu to another view with a null
                // argument, plays sound 7, and passes index 125 to the tutorial when its current
                // index is 125.
                RestMenu_SCREEN.restmenu_screen.Open_XunLianShi(null);
                MyMusic.getMusic().playSound(7);

                if(JiaoXue_data.JiaoXue_RestMenu_Index == 125)
                    RestMenu_SCREEN.restmenu_screen.jiaoxue.setCurrentIndex(MyGdxGame.getGameStage(),125);

                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void dispose()
    {
        im_back.clearActions();
        im_back.remove();

        getListeners().clear();
        clearActions();
        remove();
    }

    @Override
    public void load() {}

    @Override
    public void loadFinish()
    {
        // Both regions are looked up in atlases owned by the rest menu screen, so those atlases
        // must be loaded before this runs.
        tx_bg = RestMenu_SCREEN.restmenu_screen.tlas_bg.findRegion(StringDecoder.decode("BQI="));
        tx_K = RestMenu_SCREEN.restmenu_screen.tlas_CW_YuSuan.findRegion(StringDecoder.decode("Hh0XExMb"));

        im_back = new Image(PublicRes.tx_back);
        // Pins the back button to the top-right corner of an 800x480 area.
        im_back.setPosition(800-im_back.getWidth(),480-im_back.getHeight());
        addActor(im_back);

        addListener();

        setInit();
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        MyGdxGame.star_eff.act();
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        // The background ignores the group position, so only the panel and its children move
        // during the slide.
        batch.draw(tx_bg,0,0);
        MyGdxGame.star_eff.draw(batch);

        // Centres the panel inside 800x480 and offsets it by the group position, which animates it
        // with the slide.
        drawYS(batch, getX()+(800-tx_K.getRegionWidth())/2, getY()+(480-tx_K.getRegionHeight())/2);
        super.draw(batch, parentAlpha);

        // Drawn last so the tutorial overlay sits above the panel and the back button.
        RestMenu_SCREEN.restmenu_screen.jiaoxue.draw(batch,parentAlpha);
    }

    private void drawYS(SpriteBatch batch,float x,float y)
    {
        batch.draw(tx_K,x,y);

        // Month number in the range 1 to 12, assuming 30-day months: Run_Day 65 gives 65/30 = 2,
        // 2%12 = 2, plus 1 = 3.
        Num.drawNum_right(batch,Num.getNum_2(),Sport_Data.Run_Day/30%12 +1,x+147,y+360);

        Num.drawNum_right(batch,Num.getNum_1(),Bag_Data.getMoney(),x+373,y+324);

        Num.drawNum_right(batch,Num.getNum_1(),getAll_ShouRu(),x+373,y+283);
        draw_ShouRu(batch,x,y);

        Num.drawNum_right(batch,Num.getNum_0(),getAll_ZhiChu(),x+373,y+183);
        draw_ZhiChu(batch,x,y);


        // The number font shows whether the projected balance rises above the current money;
        // getAll_EndMoney runs twice here, recomputing every figure each time.
        Num.drawNum_right(batch,getAll_EndMoney() > Bag_Data.getMoney() ? Num.getNum_1():Num.getNum_0(),getAll_EndMoney(),x+373,y+19);

    }

    private void draw_ShouRu(SpriteBatch batch,float x,float y)
    {
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ShouRu_Data[0],x+280,y+263,93, Color.WHITE,1.0f);//赞助
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ShouRu_Data[1],x+280,y+236,93, Color.WHITE,1.0f);//粉丝
    }
    private void draw_ZhiChu(SpriteBatch batch,float x,float y)
    {
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ZhiChu_Data[0],x+280,y+159,93, Color.WHITE,1.0f);//生活费
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ZhiChu_Data[1],x+280,y+129,93, Color.WHITE,1.0f);//经纪人
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ZhiChu_Data[2],x+280,y+102,93, Color.WHITE,1.0f);//教练
        MyFont.drawTextforLineMiddle(batch,MyFont.getFont_Large(),"" + ZhiChu_Data[3],x+280,y+75,93, Color.WHITE,1.0f);//税费
    }



    public int getAll_EndMoney()
    {
        // Refreshes the cached figures on each call, so the result tracks live data.
        setInit();

        return Bag_Data.getMoney() + getAll_ShouRu() - getAll_ZhiChu();
        //本月结余:本月余额 + 本月总收入 - 本月总支出
    }
//==============================================================================================================
    //本月总收入
    private int getAll_ShouRu()
    {
        int money = 0;
        for(int i=0  ;i < 2;i++)
        {
            money += ShouRu_Data[i];
        }

        return money;
    }
    //本月总支出
    private int getAll_ZhiChu()
    {
        int money = 0;
        for(int i=0  ;i < 4;i++)
        {
            money += ZhiChu_Data[i];
        }

        return money;
    }
//==============================================================================================================
    private int getZZS_Money()
    {
        int money = 0;
        // Scans four sponsor slots; a first column of -1 marks an empty slot, otherwise that id's
        // column 1 amount is added.
        for(int i=0 ; i<4 ;i++)
        {
            if(ZanZhuSHang_Data.ZZS_HasIcon[i][0] !=  -1)
                money += ZanZhuSHang_Data.ZZS_Data[ZanZhuSHang_Data.ZZS_HasIcon[i][0]][1];
        }

        return  money;
    }
    private int getFans_Money()
    {
        // Integer division drops the remainder: 7 fans give 3.
        return player_Data.Fans/2;
    }

    private int getShengHuo_Money()
    {
        // POWER*100/100 equals POWER, so power 50 gives 150, and 150*15/100 = 22 raises it to 172.
        int money = player_Data.getPlayer_POWER()*100/100 + 100;

        return money + (money*15/100);//生活费 + 生活费*15%;
    }
    private int getGuanLiFei_Money()
    {
        int money =  player_Data.getPlayer_POWER()*100/100 + 100;

        // Same base as living costs with a 5% markup: power 50 gives 150 + 7 = 157.
        return money + (money*5/100);//管理费 + 管理费*5%;
    }
    private int getJiaoLian_Money()
    {
        int money = 0;
        for(int i=0 ; i<player_Data.buy_JiaoLian.length;i++)
        {
            // For each coach slot, the ready coach wins over the bought one, and column 3 of that
            // coach's data is charged; a slot with both at -1 adds nothing.
            if(player_Data.ready_JiaoLian[i] != -1)
                money+=RestMenu_GR_GuYong.JiaoLian_Data[i][player_Data.ready_JiaoLian[i]][3];
            else if(player_Data.buy_JiaoLian[i] !=-1)
                money+=RestMenu_GR_GuYong.JiaoLian_Data[i][player_Data.buy_JiaoLian[i]][3];
        }

        return money;
    }

    private int getShuiFei_Money()
    {
        // Forty-seven percent of total income, truncated: income 1000 gives 470, and income 15
        // gives 7.
        return getAll_ShouRu()*47/100;//收入*47%
    }
}
