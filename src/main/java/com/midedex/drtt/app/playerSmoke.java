/*
 * Manages short-lived smoke puffs that are placed in map coordinates. load must create the list
 * before act, draw or addSmoke are used, and loadFinish must supply tx_smoke before any puff is
 * built. Each act fades, spins and grows every puff, then drops the ones that have become
 * invisible. act_upDataMapX stores the map scroll, which each puff subtracts from its x.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class playerSmoke implements Disposable, LoadState
{
	private Array<smoke> smokes;
	private TextureRegion[] tx_smoke;
	private float mapOffX = 0;
	public playerSmoke()
	{

	}

	public void act(float delta)
	{
		for (int i = 0; i < smokes.size; i++)
		{
			smokes.get(i).act(delta);
			if (!smokes.get(i).visible)
			{
				// Puffs are removed here once their alpha has run out.
				smokes.removeIndex(i);
			}
		}
	}

	// 获得更新的地图坐标
	public void act_upDataMapX(float mapOffX)
	{
		this.mapOffX = mapOffX;
	}

	public void addSmoke(float posX, float posY)
	{
		smokes.add(new smoke(posX, posY));
	}

	@Override
	public void dispose()
	{

	}

	public void draw(SpriteBatch batch, float parentAlpha)
	{
		for (int i = 0; i < smokes.size; i++)
		{
			smokes.get(i).draw(batch);
		}
	}

	@Override
	public void load()
	{
		smokes = new Array<playerSmoke.smoke>();
	}

	@Override
	public void loadFinish()
	{
		tx_smoke = PublicRes.tx_smokes;
		smokes.clear();
	}

	class smoke
	{
		Sprite sprite;
		float alpha = 1;
		float sx, sy;
		int index;
		int range;
		boolean visible;
		float offx, offy;
		smoke(float posX, float posY)
		{
			sprite = new Sprite(tx_smoke[0]);
			sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
			// The puff starts left of and below the given point: posX 300 gives sx between 230 and
			// 250, and sy falls up to 10 below posY.
			sx = posX - MathUtils.random(20) - 50;
			sy = posY - MathUtils.random(10);
			index = 0;
			range = 0;
			visible = true;
		}

		public void act(float delta)
		{
			if (!visible)
				return;
				// The map offset is subtracted on every act, so the puff stays fixed on the map
				// while the map scrolls.
				sprite.setPosition(sx + offx - mapOffX, sy + offy);
				if (alpha > 0)
				{

					// The fade rate is fixed per call and does not depend on delta, so a puff
					// lasts about 20 to 25 acts.
					alpha -= MathUtils.random(0.04f, 0.05f);
					sprite.rotate(MathUtils.random(0.5f, 1));
					sprite.scale(MathUtils.random(0.01f, 0.05f));
					if (alpha <= 0)
					{
						alpha = 0;
						visible = false;
					}

			}
		}

		public void draw(SpriteBatch batch)
		{
			if (!visible)
				return;
			sprite.draw(batch, alpha);
		}
	}
}
