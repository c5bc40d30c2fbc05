/*
 * Shows one tappable footprint, left or right, for the long-jump run phase and judges whether the
 * player tapped the correct side. OpenFoot places the actor at x=78 (left) or 722 minus its width
 * (right), fades it in and slides it up 100 units over 0.2 s, and taps are ignored while that
 * slide runs. The click listener compares this foot's side with
 * PlayerManage_longjump.playerManage.KeyLeftOrRight. A match goes to setTouch_True, which plays
 * effects and calls TouchFoot; a mismatch reports TouchWrongFoot. A second sprite, fixed at y=100
 * where the slide ends, lingers and fades out after a hit or CloseFoot.
 */
package com.midedex.drtt.game_longjump;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;

public class Foot_longjump extends Actor implements Disposable, LoadState {
    /**
     * Public flag that draw and the tap handlers check; it is cleared every frame while the
     * focused player is not running.
     */
    public boolean isfootVisible=false;
    private boolean isTouchFootisTrue=false;

    private boolean isDrawTrue_false=false;
    private float alpha_foot;
    /**
     * Seconds left in which taps are ignored; set to 0.2 by OpenFoot to match the slide-in
     * duration.
     */
    private float time=0;
    /**
     * Counts down per frame rather than per second: from 1 in steps of 0.05 it lasts 20 frames,
     * then the hit sprite is no longer drawn.
     */
    private float time_true_false=0;

    private Sprite sp_foot,sp_foot_true;
    private float alpha_spFoot_true=1.0f;
    /**
     * -1 selects the left texture; any other value selects the right one.
     */
    private final int LeftOrRight;


    public Foot_longjump(int leftOrRight) {
        LeftOrRight = leftOrRight;
        if (LeftOrRight==-1){//78
            sp_foot=new Sprite(PublicRes.tx_footL);
            sp_foot_true=new Sprite(PublicRes.tx_footL);
            setBounds(78,0,sp_foot.getWidth(),sp_foot.getHeight());
            // Fixed at y=100, the end point of OpenFoot's moveBy from y=0, so the lingering sprite
            // sits where the foot stopped.
            sp_foot_true.setPosition(78,100);
        }else {
            sp_foot=new Sprite(PublicRes.tx_footR);
            sp_foot_true=new Sprite(PublicRes.tx_footR);
            setBounds((722-sp_foot.getWidth()),0,sp_foot.getWidth(),sp_foot.getHeight());
            sp_foot_true.setPosition((722-sp_foot.getWidth()),100);
        }
        listener();
        isfootVisible=false;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void load() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void act(float delta) {

        // Hides the foot whenever the focused player leaves STATE_RUN, even if it was opened.
        if (PlayerManage_longjump.playerManage.getPlayerFoucs().STATE_Type!=Player_longjump.STATE_RUN){
            isfootVisible=false;
        }

        // The Actor's position is animated by the moveBy action, so the sprite is synced to it
        // each frame.
        sp_foot.setPosition(getX(),getY());
        // Frame-based fade-in: from OpenFoot's 0.1, alpha reaches 1.0 after 18 frames.
        alpha_foot+=0.05f;
        if (alpha_foot>1.0f){
            alpha_foot=1.0f;
        }
        sp_foot.setColor(1,1,1,alpha_foot);

        // Uses real delta, unlike the other counters, and is clamped at 0 so the listener's time>0
        // test ends cleanly.
        if (time>0){
            time-=delta;
            if (time<0){
                time=0;
            }
        }

        if (isDrawTrue_false){

            // A wrong tap sets isTouchFootisTrue false, so only the timer runs and no sprite is
            // faded.
            if (isTouchFootisTrue){
                alpha_spFoot_true-=0.05;
                if (alpha_spFoot_true<0){
                    alpha_spFoot_true=0;
                }
                sp_foot_true.setColor(1,1,1,alpha_spFoot_true);
            }


            time_true_false-=0.05f;
            if (time_true_false<0){
                time_true_false=0;
                isDrawTrue_false=false;
            }
        }
        super.act(delta);
    }



    /***
     * 关闭选项
     */
    public void CloseFoot(){
        isfootVisible=false;
        isDrawTrue_false=true;
        time_true_false=1;
        alpha_spFoot_true=1.0f;
        isTouchFootisTrue=true;
    }

    /***
     * 开启选项
     */
    public void OpenFoot(int LeftOrR){
        //左脚印在 78 不然在 722-sp_foot.getWidth()
        setBounds(LeftOrR==-1?
                78:722-sp_foot.getWidth()
                ,0,
                sp_foot.getWidth(),sp_foot.getHeight());
        alpha_foot=0.1f;
        sp_foot.setColor(1,1,1,alpha_foot);
        // Clears any unfinished moveBy so repeated opens do not stack and overshoot the 100-unit
        // rise.
        getActions().clear();
        addAction(Actions.moveBy(0,100,0.2f,Interpolation.pow2Out));
        time=0.2f;
        isDrawTrue_false=false;
        time_true_false=1;
        alpha_spFoot_true=1.0f;
        isfootVisible=true;
    }


    /***
     * 点击错误
     */
    public void setTouch_False(){
        // The guard stops a hidden foot from being judged twice.
        if (isfootVisible==false){
            return;
        }
        isfootVisible=false;
        isDrawTrue_false=true;
        time_true_false=1;
        isTouchFootisTrue=false;
    }

    /***
     * 点击正确
     */
    public void setTouch_True(){
        if (isfootVisible==false){
            return;
        }
        // Effects are anchored to the fixed hit sprite, centred horizontally, not to the moving
        // actor.
        Game_longjump_screen.eff.addFlyTexture(1,sp_foot_true.getX()+sp_foot_true.getWidth()/2,sp_foot_true.getY()+150);
        isfootVisible=false;
        isDrawTrue_false=true;
        time_true_false=1;
        alpha_spFoot_true=1.0f;
        isTouchFootisTrue = true;//点击是正确的
        PlayerManage_longjump.playerManage.TouchFoot();
        PublicRes.particle.add(sp_foot_true.getX()+sp_foot_true.getWidth()/2,sp_foot_true.getY()+sp_foot_true.getWidth()/2,0);
        MyMusic.getMusic().playSound(4);
    }



    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (isfootVisible){
            sp_foot.draw(batch);
        }
        // Both sprites can be drawn in the same frame, because the hit sprite depends only on the
        // timer and the correct-hit flag.
        if (isDrawTrue_false&&isTouchFootisTrue){
            sp_foot_true.draw(batch);
        }

        super.draw(batch, parentAlpha);
    }


    public void listener(){
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Checks run in order: match must be running, focused player must be running,
                // slide-in must be over; only then is the tap judged.
                if (PlayerManage_longjump.State_state!=PlayerManage_longjump.State_Run){
                    return super.touchDown(event, x, y, pointer, button);
                }
                if (PlayerManage_longjump.playerManage.getPlayerFoucs().STATE_Type!=Player_longjump.STATE_RUN){
                    isfootVisible=false;
                    return super.touchDown(event, x, y, pointer, button);
                }



                if (time>0){
                    return super.touchDown(event, x, y, pointer, button);
                }

                if (LeftOrRight==PlayerManage_longjump.playerManage.KeyLeftOrRight) {
                    Foot_longjump.this.setTouch_True();
                }else {
                    // Passes the opposite side (-1 becomes 1, anything else becomes -1); the foot
                    // itself stays visible after a wrong tap.
                    PlayerManage_longjump.playerManage.TouchWrongFoot(LeftOrRight==-1?1:-1);
                    Game_longjump_screen.eff.addFlyTexture(0,sp_foot_true.getX()+sp_foot_true.getWidth()/2,sp_foot_true.getY()+150);
                    MyMusic.getMusic().playSound(3);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }


}
