/*
 * Holds one shared texture region and one shared sprite that static helpers use to fill rectangles
 * on a SpriteBatch. init must run before any drawRect_TM overload, since each overload reads
 * txr_tm or sp_tm.
 */
package com.midedex.drtt.app;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class App {

	private static TextureRegion txr_tm;
	private static Sprite sp_tm;

	// 矩形 填充
	public static void drawRect_TM(SpriteBatch spriteBatch, float x, float y, float wd, float hg) {
		spriteBatch.draw(txr_tm, x, y, wd, hg);
	}

	// 矩形 填充 动态设置透明度
	public static void drawRect_TM(SpriteBatch spriteBatch, float x, float y, float wd, float hg, float orgx, float orgy, float rst,
			float a) {
		// Scaling by target size over region size makes the sprite cover wd×hg; origin 0,0 anchors
		// the scale at the bottom-left corner, so x,y stays that corner.
		sp_tm.setScale(wd / sp_tm.getRegionWidth(), hg / sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x, y);
		// The tint is black with alpha a, so the fill's opacity follows a.
		sp_tm.setColor(0, 0, 0, a);
		sp_tm.draw(spriteBatch);
	}

	// 矩形 填充 设置颜色
	public static void drawRect_TM(SpriteBatch spriteBatch, float rst, float x, float y, float wd, float hg, Color color) {
		sp_tm.setScale(wd / sp_tm.getRegionWidth(), hg / sp_tm.getRegionHeight());
		sp_tm.setOrigin(0, 0);
		sp_tm.setPosition(x, y);
		// Because sp_tm is shared, this color and the scale stay on the sprite until another
		// overload overwrites them.
		sp_tm.setColor(color);
		sp_tm.draw(spriteBatch);
	}

	// 矩形 填充
	public static void drawRect_TM(SpriteBatch spriteBatch, Rectangle rect) {
		spriteBatch.draw(txr_tm, rect.x, rect.y, rect.width, rect.height);
	}

	public static void init() {
		txr_tm = new TextureRegion(new Texture(Gdx.files.internal(StringDecoder.decode(""))));
		sp_tm = new Sprite(txr_tm);
	}
}
