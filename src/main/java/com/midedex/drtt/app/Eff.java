/*
 * Manages two kinds of short effects as one scene2d actor: text labels that rise and images that
 * pop in and then fade. Callers queue effects with addFlyTxt or addFlyTexture, each act call steps
 * every effect once and drops those that finished, and draw paints the rest, text first and images
 * over it. load must create both lists before anything is added, and loadFinish copies the result
 * textures from PublicRes.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.Vector;

// 特效管理类
public class Eff extends Actor implements Disposable, LoadState {

	private Array<flyTxt> flyTxtList;
	private Vector<flyTexture> flyTexture;

	// 完美
	private TextureRegion tx_cool;

	// 马马虎虎
	private TextureRegion tx_good;

	// 错误
	private TextureRegion tx_wrong;

	// 未命中
	private TextureRegion tx_miss;

	class flyTxt {
		String txt;
		float x, y;
		boolean isVisible = false;
		/**
		 * Pixels risen so far; the label climbs 1 per act call and hides when this passes 100,
		 * which happens on the 101st call.
		 */
		float moveH = 0;

		flyTxt(String txt, float x, float y) {
			this.txt = txt;
			this.x = x;
			this.y = y;
			isVisible = true;
			moveH = 0;
		}

		void act() {
			if (!isVisible) {
				return;
			}
			moveH += 1.0f;
			if (moveH > 100) {
				moveH = 100;
				isVisible = false;
				return;
			}
		}

		void draw(SpriteBatch spriteBatch, float delta) {
			if (!isVisible) {
				return;
			}
			// The text is centered in a 100-wide line that starts 50 left of x, so x is the
			// label's center.
			MyFont.drawTextforLineMiddle(spriteBatch, MyFont.getFont(), txt, x - 50, y + moveH, 100, Color.WHITE, 1.0f);
		}
	}

	class flyTexture {
		Sprite spr;
		int type = 0;
		float x, y;
		boolean isVisible = false;

		/** 动作阶段 0变大 1变小 2淡出 */
		int step = 0;
		/** 当前比例 */
		float size;
		/** 当前透明度 */
		float alpha;

		flyTexture(TextureRegion tx, int type, float x, float y) {
			spr = new Sprite(tx);
			// The centered origin and the half-size position offset make x,y the image's center
			// and make scaling grow around it.
			spr.setOrigin(spr.getWidth() / 2, spr.getHeight() / 2);
			spr.setPosition(x - spr.getWidth() / 2, y - spr.getHeight() / 2);
			isVisible = true;
			alpha = 1;
			size = 0.1f;
			this.type = type;
		}

		// 计算动作
		void act() {
			if (!isVisible)
				return;
			switch (step) {
			case 0:
				// Starting from 0.1 and adding 0.1 per call, size passes 1.4 after roughly 13
				// calls, is clamped to 1.4, and the shrink phase begins.
				if (size < 1.4f) {
					size += 0.1f;
					if (size > 1.4) {
						size = 1.4f;
						step = 1;
					}
					spr.setScale(size);
				}
				break;
			case 1:
				// Shrinks by 0.1 per call back to exactly 1.0, then fading starts.
				if (size > 1.0f) {
					size -= 0.1f;
					if (size <= 1.0f) {
						size = 1.0f;
						step = 2;
					}
					spr.setScale(size);

				}
				break;
			case 2:
				switch (type) {
				// Miss and wrong images sink 2 pixels per call while losing 0.02 alpha, so they
				// take about 50 calls to vanish; every other type fades twice as fast and does not
				// move.
				case TYPE_WRONG:
				case TYPE_MISS:
					spr.setY(spr.getY() - 2);
					// 当前透明度
					if (alpha > 0) {
						alpha -= 0.02f;
						if (alpha < 0) {
							alpha = 0;
							isVisible = false;
							return;
						}
					}

					break;
				default:
					// 当前透明度
					if (alpha > 0) {
						alpha -= 0.04f;
						if (alpha < 0) {
							alpha = 0;
							isVisible = false;
						}
					}
					break;
				}
				break;
			}

		}

		void draw(SpriteBatch spriteBatch, float delta) {
			if (!isVisible)
				return;
			spr.draw(spriteBatch, alpha);
		}
	}

	// 添加 文字特效 对象
	public void addFlyTxt(String txt, float x, float y) {
		flyTxtList.add(new flyTxt(txt, x, y));
	}

	// 添加 图片特效 对象
	public static final int TYPE_MISS = 0;// 未命中
	public static final int TYPE_PERFECT = 1;// 完美
	public static final int TYPE_GOOD = 2;// 马马虎虎
	public static final int TYPE_WRONG = 3;// 错误
	public static final int TYPE_Time_1 = 4;// 时间+1
	public static final int TYPE_Time_2 = 5;// 时间+2
	public static final int TYPE_Time_3 = 6;// 时间+3
	public static final int TYPE_Time_4 = 7;// 时间+4
	public static final int TYPE_Time_5 = 8;// 时间+5

	/**
	 * Types outside the listed constants add nothing; the time types index PublicRes.tx_Time from
	 * 0, so TYPE_Time_3 (6) uses entry 6 − 4 = 2.
	 */
	public void addFlyTexture(int type, float x, float y) {
		TextureRegion tx;
		switch (type) {
		case TYPE_MISS:// 未命中
			tx = tx_miss;
			flyTexture.add(new flyTexture(tx, type, x, y));
			break;
		case TYPE_PERFECT:// 完美
			tx = tx_cool;
			flyTexture.add(new flyTexture(tx, type, x, y));
			break;
		case TYPE_GOOD:// 马马虎虎
			tx = tx_good;
			flyTexture.add(new flyTexture(tx, type, x, y));
			break;
		case TYPE_WRONG:// 错误
			tx = tx_wrong;
			flyTexture.add(new flyTexture(tx, type, x, y));
			break;
		case TYPE_Time_1:// 时间+1
		case TYPE_Time_2:// 时间+2
		case TYPE_Time_3:// 时间+3
		case TYPE_Time_4:// 时间+4
		case TYPE_Time_5:// 时间+5
			tx = PublicRes.tx_Time[type - TYPE_Time_1];
			flyTexture.add(new flyTexture(tx, type, x, y));
			break;

		}

	}

	@Override
	public void act(float delta) {

		for (int i = 0; i < flyTxtList.size; i++) {
			flyTxtList.get(i).act();
			// Stepping i back after a removal keeps the next item, which has shifted into slot i,
			// from being skipped.
			if (!flyTxtList.get(i).isVisible) {
				flyTxtList.removeIndex(i);
				i--;
			}
		}
		for (int i = 0; i < flyTexture.size(); i++) {
			flyTexture.elementAt(i).act();
			if (!flyTexture.elementAt(i).isVisible) {
				flyTexture.removeElementAt(i);
				i--;
			}
		}

		super.act(delta);
	}

	@Override
	public void dispose() {
		flyTxtList.clear();
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		for (int i = 0; i < flyTxtList.size; i++) {
			flyTxtList.get(i).draw(spriteBatch, parentAlpha);
		}
		for (int i = 0; i < flyTexture.size(); i++) {
			flyTexture.elementAt(i).draw(spriteBatch, parentAlpha);
		}
		super.draw(spriteBatch, parentAlpha);
	}

	@Override
	public void load() {
		// The lists are created here rather than in a constructor, so load must run before any
		// add, act or draw.
		flyTxtList = new Array<Eff.flyTxt>();
		flyTexture = new Vector<Eff.flyTexture>();
	}

	@Override
	public void loadFinish() {
		tx_miss = PublicRes.tx_miss;
		tx_cool = PublicRes.tx_cool;
		tx_good = PublicRes.tx_good;
		tx_wrong = PublicRes.tx_wrong;
	}
}
