/*
 * Keeps a pool of 30 rotating star sprites that drift across the screen. act advances every live
 * slot, frees slots whose y passes 480, and on every tenth Def.time_count tick fills one free slot
 * through addStar. draw renders each live slot rotated about its centre, picking row 0 or row 1 of
 * PublicRes.tx_star from the flag set by setStar_Color.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.tools.Def;
import com.midedex.drtt.tools.FUNC;

public class Star_Eff implements Disposable
{
	/**
	 * Per slot: [0] step value passed to FUNC.getX_/getY_, [1] degrees added to the angle each
	 * act, [2] x, [3] y, [4] accumulated rotation angle.
	 */
	private float[][] star_data = new float[30][5];

	// 存储图形的id
	private int[] star_visible = new int[30];
	private boolean isBlue = false;

	public  Star_Eff()
	{
		for (int i = 0; i < star_visible.length; i++)
		{
			star_visible[i] = -1;
		}

	}

	public void act()
	{
		for (int i = 0; i < star_visible.length; i++)
		{
			if (star_visible[i] == -1)
			{
				continue;
			}
			star_data[i][4] += star_data[i][1];

			star_data[i][2]+=(FUNC.getX_(45, star_data[i][0]));
			star_data[i][3]+=(FUNC.getY_(45, star_data[i][0]));
			// A freed slot keeps its old data until addStar overwrites it.
			if (star_data[i][3] > 480)
				star_visible[i] = -1;

		}
		
		// At most one star spawns per tenth tick, and none when all 30 slots are busy.
		if(Def.time_count%10==0)addStar();
	}

	public void addStar()
	{
		for (int i = 0; i < star_visible.length; i++)
		{
			if (star_visible[i]==-1)
			{
				// random(2) is inclusive, so each of the three kinds can come up.
				star_visible[i] = MathUtils.random(2);
				switch (star_visible[i])
				{
				case 0:
					star_data[i][0] = MathUtils.random(1f, 2f);
					star_data[i][1] = MathUtils.random(1f, 2f);
					break;
				case 1:
					star_data[i][0] = MathUtils.random(3f, 5f);
					star_data[i][1] = MathUtils.random(2f, 3f);
					break;
				case 2:
					star_data[i][0] = MathUtils.random(4f, 8f);
					star_data[i][1] = MathUtils.random(3f, 5f);
					break;
				}

				// A new star starts at a random x from -480 to 800 and at y -50, with its angle
				// reset.
				star_data[i][2] = MathUtils.random(-480, 800);
				star_data[i][3] = -50;
				star_data[i][4] = 0;
				// The break stops the search after the first free slot.
				break;
			}
		}

	}

	@Override
	public void dispose()
	{

	}

	public void draw(SpriteBatch batch)
	{
		for (int i = 0; i < star_visible.length; i++)
		{
			if (star_visible[i] == -1)
			{
				continue;
			}
			// The origin is half the region size and the scale is 1, so the star spins in place at
			// its true size.
			if (isBlue)
				batch.draw(
					PublicRes.tx_star[0][star_visible[i]], star_data[i][2],
					star_data[i][3],
					PublicRes.tx_star[0][star_visible[i]].getRegionWidth() / 2,
					
					PublicRes.tx_star[0][star_visible[i]].getRegionHeight() / 2,					
					PublicRes.tx_star[0][star_visible[i]].getRegionWidth(),
					PublicRes.tx_star[0][star_visible[i]].getRegionHeight(),
					1,1,
					star_data[i][4]);
			else
				batch.draw(
					PublicRes.tx_star[1][star_visible[i]], star_data[i][2],
					star_data[i][3],
					PublicRes.tx_star[1][star_visible[i]].getRegionWidth() / 2,
					PublicRes.tx_star[1][star_visible[i]].getRegionHeight() / 2,					
					PublicRes.tx_star[1][star_visible[i]].getRegionWidth(),
					PublicRes.tx_star[1][star_visible[i]].getRegionHeight(),
					1,1,
					star_data[i][4]);
		}
	}
	
	public void setStar_Color(boolean isBlue)
	{
		this.isBlue = isBlue;
	}

}
