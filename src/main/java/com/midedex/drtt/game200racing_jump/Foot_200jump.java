/*
 * Shows one tap button, left or right, for the focus racer's running input in the jump race.
 * OpenFoot places it at the bottom, fades it in from alpha 0.1 and slides it up 100 pixels over
 * 0.2 s. Taps count only after that slide and only while PlayerManage_200jump's focus racer is in
 * STATE_RUN. A tap on the side matching the manager's KeyLeftOrRight counts as correct; any other
 * tap is reported as wrong. A correct tap hides the button and fades a second sprite out at the
 * slide's end point.
 */
package com.midedex.drtt.game200racing_jump;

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

public class Foot_200jump extends Actor implements Disposable,LoadState {
    /**
     * Goes up by 0.05 each act. From 0.1 it reaches 1 after 18 frames.
     */
    private float alpha_foot;
    public boolean isfootVisible = false;
    private boolean isTouchFootisTrue = false;
    private boolean isDrawTrue_false = false;
    /**
     * Lockout left after OpenFoot. It equals the slide duration, and taps are ignored until it
     * reaches 0.
     */
    private float time = 0;
    /**
     * Feedback timer, lowered 0.05 per frame rather than by delta. A value of 1 lasts 20 frames.
     */
    private float time_true_false = 0;
    private float alpha_spFoot_true = 1;
    private final int LeftOrRight; //-1 左  +1 右
    private Sprite sp_foot;
    private Sprite sp_foot_true;


    public Foot_200jump(int leftOrRight) {
        LeftOrRight = leftOrRight;
        if(leftOrRight == -1){
            sp_foot =  new Sprite(PublicRes.tx_footL);
            sp_foot_true = new Sprite(PublicRes.tx_footL);

            // The left button sits at x 78; the right one has its right edge at x 722.
            this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
            // Fixed at y 100, the height where the 100 pixel slide from y 0 ends.
            sp_foot_true.setPosition(78, 100);
        } else{
            sp_foot =  new Sprite(PublicRes.tx_footR);
            sp_foot_true = new Sprite(PublicRes.tx_footR);

            this.setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
            sp_foot_true.setPosition(722-sp_foot.getWidth(), 100);
        }

        listener();
        isfootVisible = false;
    }

    /**
     * 关闭落脚
     */
    public void CloseFoot(){
        isfootVisible = false;
        isDrawTrue_false = true;
        time_true_false = 1;
        alpha_spFoot_true = 1;
        isTouchFootisTrue = true;
    }

    /**
     * The argument, not the constructor's side, picks the position. Clearing actions drops any
     * unfinished slide so the new one starts again from y 0.
     */
    public void OpenFoot(int leftOrRight){
        if(leftOrRight == -1){
            this.setBounds(78, 0, sp_foot.getWidth(), sp_foot.getHeight());
        } else {
            this.setBounds(722-sp_foot.getWidth(), 0, sp_foot.getWidth(), sp_foot.getHeight());
        }
        alpha_foot = 0.1f;
        sp_foot.setColor(1, 1, 1, alpha_foot);
        getActions().clear();
        addAction(Actions.moveBy(0, 100, 0.2f, Interpolation.pow2Out));
        time = 0.2f;
        isDrawTrue_false = false;
        time_true_false = 1;
        alpha_spFoot_true = 1;
        isfootVisible = true;
    }

    @Override
    public void act(float delta) {
        // Hides the button whenever the focus racer leaves STATE_RUN.
        if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type != Player_200jump.STATE_RUN) {
            isfootVisible = false;
        }
        // The sprite follows the actor, which is how the moveBy action shows on screen.
        sp_foot.setPosition(getX(), getY());
        alpha_foot += 0.05f;
        if (alpha_foot > 1) {
            alpha_foot = 1;
        }
        sp_foot.setColor(1, 1, 1, alpha_foot);
        if (time > 0) {
            time -= delta;
            if (time < 0) {
                time = 0;
            }
        }
        if (isDrawTrue_false == true) {
            if (isTouchFootisTrue == true) {
                // Lowered per frame, like time_true_false, so the fade lasts 20 frames at most.
                alpha_spFoot_true -= 0.05;
                if (alpha_spFoot_true < 0) {
                    alpha_spFoot_true = 0;
                }
                sp_foot_true.setColor(1, 1, 1, alpha_spFoot_true);
            }
            time_true_false -= 0.05f;
            if (time_true_false < 0) {
                time_true_false = 0;
                isDrawTrue_false = false;
            }
        }
        super.act(delta);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(isfootVisible){
            sp_foot.draw(batch);
        }
        // Only a correct tap has isTouchFootisTrue set, so only a correct tap draws the feedback
        // sprite.
        if(isDrawTrue_false && isTouchFootisTrue){
            sp_foot_true.draw(batch);
        }
        super.draw(batch, parentAlpha);
    }

    public void listener(){
        this.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (PlayerManage_200jump.playerManage.getPlayerFoucs().STATE_Type == Player_200jump.STATE_RUN) {
                    if (time <= 0) {
                        // A wrong tap reports the side opposite this button, then shows an effect
                        // and plays a sound.
                        if (LeftOrRight == PlayerManage_200jump.playerManage.KeyLeftOrRight) {
                            setTouch_True();
                        } else {
                            PlayerManage_200jump.playerManage.TouchWrongFoot(LeftOrRight == -1 ? 1 : -1); //检定落脚错误
                            Game200Racing_jump_screen.eff.addFlyTexture(0, sp_foot_true.getX() + sp_foot_true.getWidth() / 2, sp_foot_true.getY() + 150);
                            MyMusic.getMusic().playSound(3);
                        }
                    }
                }else{
                    // A tap outside the running state just hides the button.
                    isfootVisible = false;
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void load() {
    }

    @Override
    public void loadFinish() {
    }

    public void setTouch_False() {
        // No effect on a hidden button. Because isTouchFootisTrue becomes false, only the timer
        // runs and nothing extra is drawn.
        if(isfootVisible == false){
            return;
        }
        isfootVisible = false;
        isDrawTrue_false = true;
        time_true_false = 1;
        isTouchFootisTrue = false;
    }

    public void setTouch_True() {
        // The visibility guard stops the same prompt from counting twice. The manager's TouchFoot
        // then rearms the next prompt.
        if(isfootVisible == false){
            return;
        }
        Game200Racing_jump_screen.eff.addFlyTexture(1, sp_foot_true.getX() + sp_foot_true.getWidth() / 2, sp_foot_true.getY() + 150);
        isfootVisible = false;
        isDrawTrue_false = true;
        time_true_false = 1;
        alpha_spFoot_true = 1;
        isTouchFootisTrue = true;
        PlayerManage_200jump.playerManage.TouchFoot();
        PublicRes.particle.add(sp_foot_true.getX() + sp_foot_true.getWidth() / 2, sp_foot_true.getY() + sp_foot_true.getWidth() / 2, 0);
        MyMusic.getMusic().playSound(4);
    }
}
