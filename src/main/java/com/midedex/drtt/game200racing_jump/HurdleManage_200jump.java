/*
 * Keeps the hurdles of a six-lane jumping race, with one list per lane, all built from the same
 * map so each lane has hurdles at the same distances. load queues the texture atlas and empties
 * the lane lists, and loadFinish reads the atlas regions and builds the hurdles; only after both
 * may act and draw run. Each frame act passes the track's scroll offset to every hurdle. draw
 * paints only the player's lane and, in the same pass, checks whether the player has hit a hurdle
 * there.
 */
package com.midedex.drtt.game200racing_jump;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.tools.Def;

import java.util.Vector;

/* 栅栏的管理类file_200jump */
public class HurdleManage_200jump implements Disposable ,LoadState
{
    /**
     * Number of hurdles in each lane; all six lists hold the same count, so one index walks them
     * together.
     */
    private int hurdleMax = 0;
    private TextureAtlas tatlas;
    private TextureRegion[] tx_hurdle_0;
    private TextureRegion[] tx_hurdle_1;

    /**
     * One list per lane; index i in each list is the hurdle at the same map position.
     */
    private Vector<hurdle> hurdle_runWay0;
    private Vector<hurdle> hurdle_runWay1;
    private Vector<hurdle> hurdle_runWay2;
    private Vector<hurdle> hurdle_runWay3;
    private Vector<hurdle> hurdle_runWay4;
    private Vector<hurdle> hurdle_runWay5;

    /**
     * A jump lower than this when passing a standing hurdle knocks it over.
     */
    private final int Hurdle_H=40;//可过最底长度

    /**
     * Per-lane y offset, indexed by lane 0 to 5 and stored as the hurdle's y when it is built.
     */
    private int[] hurdleOffy = new int[] { -29, -29, -32, -32, -33, -40 };
    /**
     * Per-lane x shift that is added only when drawing, never in the hit test.
     */
    private int[] hurdleOffx = new int[] { -27, -27, -28, -29, -28, -29 };

    /* 栅栏file_200jump */
    class hurdle
    {
        int runWay_Num = 0;

        /**
         * x is the hurdle's distance in track pixels; offx is the latest scroll offset handed in
         * by act.
         */
        float x, y, offx;
        /**
         * 0 means standing and 1 means knocked over; it picks the texture and stops a hurdle from
         * counting twice.
         */
        int state = 0;

        void set(int runWay, float x, float y)
        {
            runWay_Num = runWay;
            this.x = x;
            this.y = y;
        }

        void act(float offx)
        {
            this.offx = offx;
        }

        /**
         * Screen x is x plus the scroll offset plus the lane's start-line x and x shift; the
         * hurdle is skipped when that falls left of -50 or right of 850.
         */
        void draw(SpriteBatch g)
        {
            // only draw hurdles that are on screen
            if (!(x + offx + Def.StartLine[runWay_Num][0] + hurdleOffx[runWay_Num] < -50 || x + offx + Def.StartLine[runWay_Num][0]
                    + hurdleOffx[runWay_Num] > 850))
            {
                // Any state other than 0 or 1 draws nothing.
                switch (state)
                {
                    case 0:
                        g.draw(tx_hurdle_0[runWay_Num], x + offx + Def.StartLine[runWay_Num][0]+ hurdleOffx[runWay_Num], y
                                + Def.StartLine[runWay_Num][1] + 60);
                        break;
                    case 1:
                        g.draw(tx_hurdle_1[runWay_Num], x + offx + Def.StartLine[runWay_Num][0]+ hurdleOffx[runWay_Num], y
                                + Def.StartLine[runWay_Num][1] + 60);
                        break;
                }
            }
        }

        /**
         * The hit test works in track pixels without offx, so it compares the player's run
         * distance with the hurdle's own x.
         */
        void act_playerTouchHurdle(Player_200jump player)
        {
            // The window is 5 px either side and open at both ends: a hurdle at x = 800 catches
            // the player only while their distance maps to between 795 and 805 px.
            if (getPixelForMeter(player.getRun_Meters()) > x - 5 && getPixelForMeter(player.getRun_Meters()) < x + 5)
            {
                // The state check means a knocked hurdle never flags the player again.
                if (player.getJumpH() < Hurdle_H && state == 0)
                {
                    setTouch();
                    player.setHurdle_wrong();
                    System.out.println(StringDecoder.decode("")+player.getJumpH());
                }
            }
        }

        void setTouch()
        {
            state = 1;
        }

        /**
         * 80 pixels per meter: 10 m gives 800 px, which matches the 800 px gap per map cell, so
         * each cell is 10 m.
         */
        float getPixelForMeter(float meter)
        {
            return meter * 800.0F / 10.0F;
        }

        /**
         * Puts the hurdle back upright and clears its scroll offset.
         */
        void rest()
        {
            state = 0;
            offx = 0;
        }
    }

    /**
     * The same offset goes to all lanes, so hurdles in lanes that are not drawn stay in step.
     */
    public void act(float offx)
    {
        for (int i = 0; i < hurdleMax; i++)
        {
            hurdle_runWay0.elementAt(i).act(offx);
            hurdle_runWay1.elementAt(i).act(offx);
            hurdle_runWay2.elementAt(i).act(offx);
            hurdle_runWay3.elementAt(i).act(offx);
            hurdle_runWay4.elementAt(i).act(offx);
            hurdle_runWay5.elementAt(i).act(offx);
        }
    }

    @Override
    public void dispose()
    {

    }

    /**
     * Loops over the player's lane only; a runWay outside 0 to 5 draws and checks nothing. Hit
     * checks run here, so they happen once per drawn frame.
     */
    public void draw(SpriteBatch g,Player_200jump player)
    {
        for (int i = 0; i < hurdleMax; i++)
        {
            switch (player.runWay)
            {
                case 0:
                    hurdle_runWay0.elementAt(i).draw(g);
                    hurdle_runWay0.elementAt(i).act_playerTouchHurdle(player);
                    break;
                case 1:
                    hurdle_runWay1.elementAt(i).draw(g);
                    hurdle_runWay1.elementAt(i).act_playerTouchHurdle(player);
                    break;
                case 2:
                    hurdle_runWay2.elementAt(i).draw(g);
                    hurdle_runWay2.elementAt(i).act_playerTouchHurdle(player);
                    break;
                case 3:
                    hurdle_runWay3.elementAt(i).draw(g);
                    hurdle_runWay3.elementAt(i).act_playerTouchHurdle(player);
                    break;
                case 4:
                    hurdle_runWay4.elementAt(i).draw(g);
                    hurdle_runWay4.elementAt(i).act_playerTouchHurdle(player);
                    break;
                case 5:
                    hurdle_runWay5.elementAt(i).draw(g);
                    hurdle_runWay5.elementAt(i).act_playerTouchHurdle(player);
                    break;
            }
        }
    }

    @Override
    public void load()
    {
        // This only queues the atlas; the asset manager must finish loading it before loadFinish
        // reads it.
        NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);

        // The lists are made once and then cleared, so each load starts with empty lanes before
        // loadFinish refills them.
        if (hurdle_runWay0 == null)
        {
            hurdle_runWay0 = new Vector<hurdle>();
        }
        hurdle_runWay0.removeAllElements();
        if (hurdle_runWay1 == null)
        {
            hurdle_runWay1 = new Vector<hurdle>();
        }
        hurdle_runWay1.removeAllElements();
        if (hurdle_runWay2 == null)
        {
            hurdle_runWay2 = new Vector<hurdle>();
        }
        hurdle_runWay2.removeAllElements();
        if (hurdle_runWay3 == null)
        {
            hurdle_runWay3 = new Vector<hurdle>();
        }
        hurdle_runWay3.removeAllElements();
        if (hurdle_runWay4 == null)
        {
            hurdle_runWay4 = new Vector<hurdle>();
        }
        hurdle_runWay4.removeAllElements();
        if (hurdle_runWay5 == null)
        {
            hurdle_runWay5 = new Vector<hurdle>();
        }
        hurdle_runWay5.removeAllElements();
    }

    @Override
    public void loadFinish()
    {
        // Must come after load has made the lists, since loadFinish adds to them without clearing.
        tatlas = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);

        // Both region arrays are made on the first call and reused on later ones.
        if (tx_hurdle_0 == null)
        {
            tx_hurdle_0 = new TextureRegion[6];
            tx_hurdle_1 = new TextureRegion[6];
        }
        for (int i = 0; i < 6; i++)
        {
            tx_hurdle_0[i] = tatlas.findRegion(StringDecoder.decode(""), i);
            tx_hurdle_1[i] = tatlas.findRegion(StringDecoder.decode(""), i);
        }
        // The count is rebuilt from the map on each call.
        hurdleMax = 0;
        // Each map cell equal to 1 gives one hurdle per lane at x = cell index times 800; for
        // example, a 1 at index 3 puts hurdles at 2400 px (30 m) in all six lanes.
        for (int i = 0; i < Map_200jump.map_KL.length; i++)
        {
            if (Map_200jump.map_KL[i] == 1)
            {
                hurdle hhurdle0 = new hurdle();
                hhurdle0.set(0, (float) (i * 800), hurdleOffy[0]);
                hurdle_runWay0.addElement(hhurdle0);

                hurdle hhurdle1 = new hurdle();
                hhurdle1.set(1,(float) (i*800),hurdleOffy[1]);
                hurdle_runWay1.addElement(hhurdle1);

                hurdle hhurdle2 = new hurdle();
                hhurdle2.set(2,(float) (i*800),hurdleOffy[2]);
                hurdle_runWay2.addElement(hhurdle2);

                hurdle hhurdle3 = new hurdle();
                hhurdle3.set(3,(float) (i*800),hurdleOffy[3]);
                hurdle_runWay3.addElement(hhurdle3);

                hurdle hhurdle4 = new hurdle();
                hhurdle4.set(4,(float) (i*800),hurdleOffy[4]);
                hurdle_runWay4.addElement(hhurdle4);

                hurdle hhurdle5 = new hurdle();
                hhurdle5.set(5,(float) (i*800),hurdleOffy[5]);
                hurdle_runWay5.addElement(hhurdle5);
                // Counted once per map cell, not once per lane.
                hurdleMax++;
            }
        }
    }
}
