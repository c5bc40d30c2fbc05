/*
 * An actor that lights three lamps one per second once it is made visible, then hides itself and
 * reports isOver. loadFinish fetches the frame and lamp regions from a loaded atlas, resets the
 * counters and hides the actor. Each second of visible time raises lightStep and plays sound 13
 * for lamps one and two and sound 14 for lamp three. On the fourth second lightStep stays at 3 and
 * the sequence ends. draw paints the frame and one lamp per lit step.
 */
package com.midedex.drtt.app;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;

public class starLight extends Actor implements Disposable, LoadState
{
	private TextureRegion tx_K, tx_light;
	private int lightStep = 0;
	private float time = 0;
	private boolean isOver;

	private void drawLight(SpriteBatch batch, float x, float y)
	{
		batch.draw(tx_K, x, y);
		for (int i = 0; i < lightStep; i++)
		{
			// Lamps sit 100 apart, starting 52 right of the frame: lamp 2 is drawn at x plus 252.
			batch.draw(tx_light, x + 52 + i * 100, y + 16);
		}
	}

	@Override
	public void act(float delta)
	{
		// No time is counted while the actor is hidden.
		if (!isVisible())
			return;
		time += delta;
		// The timer restarts at zero, so any time beyond one second is dropped.
		if (time > 1)
		{
			time = 0;
			lightStep++;
			switch (lightStep)
			{
			case 1:
			case 2:
				MyMusic.getMusic().playSound(13);
				break;
			case 3:
				MyMusic.getMusic().playSound(14);
				break;
			}
			if (lightStep > 3)
			{
				lightStep = 3;
				isOver = true;
				setVisible(false);
			}
		}
		super.act(delta);
	}

	@Override
	public void dispose()
	{
		tx_K = null;
		tx_light = null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{

		// The frame is drawn at a fixed point rather than at the actor's position.
		drawLight(batch, 203, 240);
		super.draw(batch, parentAlpha);
	}

	/**
	 * 是否亮灯完毕
	 * */
	public boolean isOver()
	{
		return isOver;
	}

	@Override
	public void load()
	{

	}

	@Override
	public void loadFinish()
	{
		// The atlas must already be loaded in NowLoading.aManager, because get does not load it.
		TextureAtlas atlas = NowLoading.aManager.get(
			StringDecoder.decode(""),
			TextureAtlas.class);

		tx_K = atlas.findRegion(StringDecoder.decode(""));
		tx_light = atlas.findRegion(StringDecoder.decode(""));

		time = 0;
		lightStep = 0;
		isOver = false;

		setVisible(false);
	}

}
