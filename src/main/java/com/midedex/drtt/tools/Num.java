/*
 * Draws integers as rows of digit images from a texture atlas. The constructor fills static region
 * arrays, so it must run before any static draw method or getter, and a later instance overwrites
 * them. Each draw method parses every character of the decimal string as an index into a region
 * array and steps by that region's width.
 */
package com.midedex.drtt.tools;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Num {

	/*
	 * 图片处理， 十个数字，一个Exp。
	 */
	private TextureAtlas talas = new TextureAtlas(Gdx.files.internal(
			StringDecoder.decode("")));
	/**
	 * Indexes 0-9 hold digit images; set 0, set 3 and the Exp set also have index 10, and set 0
	 * alone has 11, drawn as a minus sign.
	 */
	private static TextureRegion[] txs_num0, txs_num1, txs_num2, txs_num3,
			txs_num4, txs_num5, txs_numExp;
	private static TextureRegion tx_Exp;

	public Num() {

		txs_num0 = new TextureRegion[12];
		txs_num1 = new TextureRegion[10];
		txs_num2 = new TextureRegion[10];
		txs_num3 = new TextureRegion[11];
		txs_num4 = new TextureRegion[10];
		txs_num5 = new TextureRegion[10];
		txs_numExp = new TextureRegion[11];
		for (int i = 0; i < 12; i++) {
			txs_num0[i] = talas.findRegion(
					StringDecoder.decode(""), i);
			// The nested bounds match the array sizes: set 0 gets 12 regions, set 3 and Exp get
			// 11, the rest 10, each looked up by index i.
			if (i < 11) {
				txs_num3[i] = talas.findRegion(
						StringDecoder.decode(""), i);
				txs_numExp[i] = talas.findRegion(
						StringDecoder.decode(""), i);
				if (i < 10) {
					txs_num1[i] = talas.findRegion(
							StringDecoder.decode(""), i);
					txs_num2[i] = talas.findRegion(
							StringDecoder.decode(""), i);
					txs_num4[i] = talas.findRegion(
							StringDecoder.decode(""), i);
					txs_num5[i] = talas.findRegion(
							StringDecoder.decode(""), i);
				}
			}
		}
		tx_Exp = talas.findRegion(StringDecoder.decode(""));

	}

	public static void drawNum(SpriteBatch sp, TextureRegion[] txs_num,
			int data, float x, float y) {
		// Left-aligned from x; data must be non-negative, since a '-' character does not parse as
		// a digit.
		int px = 0;
		int num = 0;
		String string = String.valueOf(data);
		for (int i = 0; i < string.length(); i++) {
			num = Integer.parseInt(new StringBuilder(String.valueOf(string
					.charAt(i))).toString());
			sp.draw(txs_num[num], px + x, y);
			px = px + txs_num[num].getRegionWidth();
		}
	}

	public static void drawNum_right(SpriteBatch sp, TextureRegion[] txs_num,
			int data, float x, float y) {
		// Digits go from last to first, each one step further left. Example with width 10 and data
		// -25: 5 at x-10, 2 at x-20, minus at x-30 raised by 8.
		int px = -txs_num[0].getRegionWidth();
		int num = 0;
		String string;
		if (data < 0) {
			string = String.valueOf(Math.abs(data));
		} else {
			string = String.valueOf(data);
		}

		for (int i = string.length() - 1; i >= 0; i--) {
			num = Integer.parseInt(new StringBuilder(String.valueOf(string
					.charAt(i))).toString());
			sp.draw(txs_num[num], px + x, y);
			px = px - txs_num[num].getRegionWidth();
		}
		// Only a 12-entry set has a minus image; other sets draw negatives without a sign.
		if (data < 0 && (txs_num.length > 11)) {
			sp.draw(txs_num[11], px + x, y + 8f);
		}
	}
	public static void drawNum_MB(SpriteBatch sp, TextureRegion[] txs_num,
			int data, float x, float y) {
		int px = 0;
		int num = 0;
		String string = String.valueOf(data);
		// Centering assumes every digit has region 0's width; with integer division, 3 digits of
		// width 10 start at x-15.
		px = -string.length()*txs_num[0].getRegionWidth()/2;
		for (int i = 0; i < string.length(); i++) {
			num = Integer.parseInt(new StringBuilder(String.valueOf(string
					.charAt(i))).toString());
			sp.draw(txs_num[num], px + x, y);
			px = px + txs_num[num].getRegionWidth();
		}
	}
		
	public static void drawNum_Exp(SpriteBatch sp, int data, float x, float y,
			float alpha) {
		// The alpha fades everything drawn here; afterwards the tint becomes opaque white, not the
		// earlier color.
		sp.setColor(1, 1, 1, alpha);
		sp.draw(txs_numExp[10], x, y);
		int px = 8;
		int num = 0;
		String string = String.valueOf(data);
		for (int i = 0; i < string.length(); i++) {
			num = Integer.parseInt(new StringBuilder(String.valueOf(string
					.charAt(i))).toString());
			sp.draw(txs_numExp[num], px + x, y);
			px = px + txs_numExp[num].getRegionWidth();
		}
		sp.draw(tx_Exp, x + px + 3, y - 3);
		sp.setColor(1, 1, 1, 1.0f);
	}

	/**
	 * Getters hand out the shared arrays themselves.
	 */
	public static TextureRegion[] getNum_0() {
		return txs_num0;
	}

	public static TextureRegion[] getNum_1() {
		return txs_num1;
	}

	public static TextureRegion[] getNum_2() {
		return txs_num2;
	}

	public static TextureRegion[] getNum_3() {
		return txs_num3;
	}

	public static TextureRegion[] getNum_4() {
		return txs_num4;
	}

	public static TextureRegion[] getNum_5() {
		return txs_num5;
	}

}
