package com.midedex.drtt.restmenu;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.MyFont;

public class RestMenu_KeFu_List extends Actor implements Disposable {

	public RestMenu_KeFu_List() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), StringDecoder.decode(""), getX(), getY() - 75, 470, Color.YELLOW, 1);

		MyFont.drawTextforLineMiddle(batch, MyFont.getFont_Large(), StringDecoder.decode(""), getX(), getY() - 100, 470, Color.YELLOW,
				1);

		super.draw(batch, parentAlpha);
	}

}
