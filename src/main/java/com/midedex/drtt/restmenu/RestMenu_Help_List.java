package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.MyFont;

public class RestMenu_Help_List extends Actor implements Disposable {

	private String[] help_type = new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode("") };

	private String[][] help_txt = new String[][] {
			{ StringDecoder.decode(""), StringDecoder.decode(""),
					StringDecoder.decode(
							""),
					StringDecoder.decode(
							""),
					StringDecoder.decode(
							""),
					StringDecoder.decode(
							""),
					StringDecoder.decode(
							""),
					StringDecoder.decode(
							"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") },
			{ StringDecoder.decode(
					"") } };

	public float MaxH = 0;

	public RestMenu_Help_List() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		float h = 0;

		for (int i = 0; i < Math.min(help_type.length, help_txt.length); i++)
			h += drawList(batch, i, getX() + 0, getY() + MaxH - h) + 50;

		MaxH = h;

		super.draw(batch, parentAlpha);
	}

	private float drawList(SpriteBatch batch, int type, float x, float y) {
		float h = 0;

		MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), help_type[type], x, y, 470, Color.YELLOW, 1);

		h += 25;

		for (int j = 0; j < help_txt[type].length; j++) {
			MyFont.drawTextforLineLeft(batch, MyFont.getFont_Large(), help_txt[type][j], x, y - h, 470, Color.WHITE, 1);

			h += MyFont.getFont_Large().getWrappedBounds(help_txt[type][j], 470).height + 15;

		}
		return h;
	}

}
