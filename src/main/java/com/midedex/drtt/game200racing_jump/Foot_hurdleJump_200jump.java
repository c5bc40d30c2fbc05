/*
 * Shows a pair of touch buttons for a hurdle and makes the focused runner jump once both are held
 * down at the same moment. Open reveals the buttons and is ignored until Over clears isOpen, so a
 * second Open has no effect until then; Close only hides them. Touch-down handlers set a per-side
 * flag and call setOK, touch-up clears it, and setOK fires the jump, fly textures, particles,
 * sound and tutorial step once both flags are true. loadFinish must run before Open or Close,
 * since it creates the buttons they use.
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
import com.midedex.drtt.jiaoxue.JiaoXue_data;
import com.midedex.drtt.planegame.music.MyMusic;

public class Foot_hurdleJump_200jump extends Group implements Disposable, LoadState
{
	/**
	 * True from Open until Over; it blocks reopening even after Close has hidden the buttons.
	 */
	public boolean isOpen;
	private ImageButton imb_left;
	private ImageButton imb_right;
	
	private boolean isLeftOK;
	private boolean isRightOK;
	
	private float time;
	
	/**
	 * Gates act, draw and both touch handlers; Open sets it and Close clears it.
	 */
	private boolean isVisible;

	public Foot_hurdleJump_200jump()
	{
		isVisible=false;
		isOpen=false;
	}
	
	private void listener()
	{
		imb_left.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// Presses while hidden are ignored, so a touch held from before Open does not
				// count.
				if (isVisible)
				{
					isLeftOK=true;
					setOK();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (isVisible)
				{
					// Releasing clears the side again, so both must be down together: pressing
					// left, releasing it, then pressing right never jumps.
					isLeftOK=false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		imb_right.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (isVisible)
				{
					isRightOK=true;
					setOK();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if (isVisible)
				{
					isRightOK=false;
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	private void removeButtom()
	{
		Close();
		
	}
	
	private void setJump()
	{
		PlayerManage_200jump.playerManage.getPlayerFoucs().setJump();
	}
	
	private void setOK()
	{
		if (isLeftOK&&isRightOK)
		{
			// Close runs first so the flags reset and further touches are ignored until the next
			// Open.
			removeButtom();
			setJump();
			// Each fly texture is centred on its button and placed 150 units above the button's
			// bottom edge.
			Game200Racing_jump_screen.eff.addFlyTexture(2, imb_left.getX()+imb_left.getWidth()/2, imb_left.getY()+150);
			Game200Racing_jump_screen.eff.addFlyTexture(2, imb_right.getX()+imb_right.getWidth()/2, imb_right.getY()+150);
			PublicRes.particle.add(imb_left.getX()+imb_left.getWidth()/2,
					imb_left.getY()+imb_left.getWidth()/2, 0);
			PublicRes.particle.add(imb_right.getX()+imb_right.getWidth()/2,
					imb_right.getY()+imb_right.getWidth()/2, 0);
			MyMusic.getMusic().playSound(21);
			// During the tutorial, a jump made at step 1 moves the tutorial display to index 1,
			// just as Open does for step 0.
			if (JiaoXue_data.isJiaoXue_200_jump&&JiaoXue_data.JiaoXue_200Jump_Index==1)
			{
				Game200Racing_jump_screen.game100race.sp.setCurrentIndex(this.getStage(), 1);
			}
		}
	}
	
	public void Close()
	{
		isVisible=false;
		isLeftOK=false;
		isRightOK=false;
		imb_left.setVisible(false);
		imb_right.setVisible(false);
	}

	public void Open()
	{
		if (!isOpen)
		{
			isOpen=true;
			isVisible=true;
			isLeftOK=false;
			isRightOK=false;
			imb_left.setVisible(true);
			imb_right.setVisible(true);
			if (JiaoXue_data.isJiaoXue_200_jump&&JiaoXue_data.JiaoXue_200Jump_Index==0)
			{
				Game200Racing_jump_screen.game100race.sp.setCurrentIndex(this.getStage(), 0);
			}
		}
	}
	
	public void Over()
	{
		isOpen=false;
	}
	
	@Override
	public void act(float delta)
	{
		if (!isVisible)
		{
			return;
		}
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (!isVisible)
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
		isVisible=false;
		imb_left=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
		imb_right=new ImageButton(new TextureRegionDrawable(PublicRes.tx_touch_MoveUP));
		isLeftOK=false;
		isRightOK=false;
		time=0;
		imb_left.setPosition(78, 100);
		// Mirrors the margins: the left button starts at x 78 and the right button ends at x 722.
		imb_right.setPosition(722-imb_right.getWidth(), 100);
		
		// Listeners are attached before the buttons are hidden; they check isVisible themselves.
		listener();
		addActor(imb_left);
		addActor(imb_right);
		
		imb_left.setVisible(false);
		imb_right.setVisible(false);
		isOpen=false;
	}

}
