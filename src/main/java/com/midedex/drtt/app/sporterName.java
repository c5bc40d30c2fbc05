/*
 * An actor that shows a column of name plates, one for each entry in the array given to
 * setSporter, which must be called before act or draw. setSporter places each plate off-screen at
 * x 800. joinAction slides the plates 230 to the left one after another, and removeAction slides
 * them back. draw paints each plate with its slot number, the banner from NpcData.npcExternal and
 * a name. Id 0 shows the player's achievement title and blinks.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.npcdata.NpcData;
import com.midedex.drtt.sportdata.ChengJiu_Data;
import com.midedex.drtt.tools.Def;

public class sporterName extends Actor implements Disposable, LoadState
{
	private Image[] im_k;
	private int[] sporter;
	private void drawName(SpriteBatch batch, int i, float x, float y)
	{
		// The number image is picked by slot i, not by id, so it shows the entry's place in the
		// list.
		batch.draw(PublicRes.tx_sportNum[i], x + 19, y + 4);

		batch.draw(PublicRes.tx_Banner[NpcData.npcExternal[sporter[i]][4]], x
			+ 55, y + 3);

		if (sporter[i] == 0)
		{
			// For id 0 the text is the player's current achievement title, centred in a 146-wide
			// span starting 84 to the right of the plate.
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),
				ChengJiu_Data.st_ChengJiuName[ChengJiu_Data.MyChengJiuName], x
					+ 84, y + 29, 146, Color.WHITE, 1);
		} else
		{
			MyFont.drawTextforMiddle(batch, MyFont.getFont_Large(),
				NpcData.npcName[sporter[i]], x + 84, y + 29, 146, Color.WHITE,
				1);
		}

	}

	@Override
	public void act(float delta)
	{

		for (int i = 0; i < sporter.length; i++)
		{
			im_k[i].act(delta);

		}

		super.act(delta);
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		for (int i = 0; i < sporter.length; i++)
		{
			im_k[i].draw(batch, parentAlpha);
			// 绘制名字
			if (sporter[i] == 0)
			{
				// The player's name shows only on ticks 21 to 39 of every 40, so it blinks.
				if (Def.time_count % 40 > 20)
					drawName(batch, i, im_k[i].getX(), im_k[i].getY());
			} else
			{

				drawName(batch, i, im_k[i].getX(), im_k[i].getY());
			}
		}
		super.draw(batch, parentAlpha);
	}

	public void joinAction()
	{
		for (int i = 0; i < im_k.length; i++)
		{
			im_k[i].clearActions();
			// Plate i waits i times 0.3 seconds and then moves for 0.5 seconds; clearing first
			// stops an earlier slide from adding to this one.
			im_k[i].addAction(Actions.delay(i * 0.3f,
				Actions.moveBy(-230, 0, 0.5f, Interpolation.pow5Out)));
		}
	}

	@Override
	public void load()
	{

	}

	@Override
	public void loadFinish()
	{

	}

	public void removeAction()
	{
		for (int i = 0; i < im_k.length; i++)
		{
			im_k[i].clearActions();
			im_k[i].addAction(Actions.delay(i * 0.3f,
				Actions.moveBy(230, 0, 0.5f, Interpolation.pow5In)));
		}
	}

	public void setSporter(int[] sporter)
	{
		this.sporter = sporter;
		im_k = new Image[sporter.length];
		for (int i = 0; i < im_k.length; i++)
		{
			// Id 0 gets plate variant 1, so the player's plate looks different from the others.
			if (sporter[i] == 0)
			{
				im_k[i] = new Image(PublicRes.tx_sportNameK[1]);
			} else
			{
				im_k[i] = new Image(PublicRes.tx_sportNameK[0]);
			}

			// Plates stack downward 40 apart: slot 2 starts at y 210.
			im_k[i].setPosition(800, 290 - i * 40);
		}
	}
}
