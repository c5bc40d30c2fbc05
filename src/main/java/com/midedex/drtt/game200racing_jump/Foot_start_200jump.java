/*
 * Runs the two-foot start: while the runner manager reports the running state, a pair of foot
 * buttons waits up to one second for both to be held down together. Touch handlers only record
 * per-side flags, and act checks them each frame. If both are set inside the window, it strips the
 * buttons, asks for a fast start, then plays effects, particles and sound. If the second runs out
 * first, it shows a different fly texture and sound with no fast start. Either way the group hides
 * and removes itself from its parent, so it fires once per load.
 */
package com.midedex.drtt.game200racing_jump;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.planegame.music.MyMusic;

public class Foot_start_200jump extends Group implements Disposable, LoadState
{
	private ImageButton imb_left;
	private ImageButton imb_right;
	
	private boolean isLeftOK;
	private boolean isRightOK;
	
	private float time;
	
	@Override
	public void act(float delta)
	{
		// Outside the running state the timer does not advance and nothing is drawn, so the
		// one-second window starts only when running begins.
		if (PlayerManage_200jump.State_state!=PlayerManage_200jump.State_Run)
		{
			return;
		}
		time=time+delta;
		// With a delta near 0.0167 per frame, the window closes after roughly 60 frames.
		if (time>1)
		{
			Game200Racing_jump_screen.eff.addFlyTexture(0, imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);
			Game200Racing_jump_screen.eff.addFlyTexture(0, imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
			setVisible(false);
			remove();
			MyMusic.getMusic().playSound(3);
		}
		else
		{
			if (isLeftOK&&isRightOK)
			{
				// Detaching the buttons and dropping their listeners stops any later touch from
				// setting the flags again.
				removeButtom();
				isLeftOK=false;
				isRightOK=false;
				PlayerManage_200jump.playerManage.TouchFoot_Start_FastSpeed(true);
				Game200Racing_jump_screen.eff.addFlyTexture(1, imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);
				Game200Racing_jump_screen.eff.addFlyTexture(1, imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
				
				setVisible(false);
				// Once removed from its parent, the stage stops calling act, so the timeout branch
				// cannot also run later.
				remove();
				// Removing an actor does not change its x and y, so the particles appear where the
				// buttons were.
				PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2,
						imb_left.getY()+imb_left.getWidth()/2, 0);
				PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2,
						imb_right.getY()+imb_right.getWidth()/2, 0);
				MyMusic.getMusic().playSound(20);
			}
		}
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (PlayerManage_200jump.State_state!=PlayerManage_200jump.State_Run)
		{
			return;
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose()
	{
		
	}

	@Override
	public void load()
	{
		
	}

	@Override
	public void loadFinish()
	{
		imb_left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_footL));
		imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_footR));
		isLeftOK=false;
		isRightOK=false;
		time=0;
		imb_left.setPosition(78, 100);
		// Same mirrored placement as the hurdle buttons: left edge at 78, right edge at 722.
		imb_right.setPosition(722-imb_right.getWidth(), 100);

		addActor(imb_left);
		addActor(imb_right);
		
		listener();
	}
	
	private void listener()
	{
		imb_left.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (PlayerManage_200jump.State_state==PlayerManage_200jump.State_Run)
				{
					isLeftOK=true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// Unlike touch-down, release clears the flag in any state.
				isLeftOK=false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_right.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (PlayerManage_200jump.State_state==PlayerManage_200jump.State_Run)
				{
					isRightOK=true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				isRightOK=false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	private void removeButtom()
	{
		imb_left.remove();
		imb_right.remove();
		imb_left.getListeners().clear();
		imb_right.getListeners().clear();
		
	}

}
