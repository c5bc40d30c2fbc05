/*
 * Actor that builds a default BitmapFont into a static field on every construction; its draw does
 * only what Actor's draw does.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FPS extends Actor{

	String txt;
	float MaxN,MaxJ;
	
	private static BitmapFont font;
	
	public FPS(){
		font=new BitmapFont();
	}
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);
	
	}
}
