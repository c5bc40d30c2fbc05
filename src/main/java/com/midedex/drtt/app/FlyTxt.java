/*
 * Keeps a list of numbers that hold still for one second, then rise one pixel and lose 0.05 alpha
 * per act call until they become invisible; they are drawn through Num.drawNum_Exp. load creates
 * the list and must run before addTxt, act or draw.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.tools.Num;

public class FlyTxt implements Disposable, LoadState {
	private Array<txt> txts;

	class txt {
		int st;
		float x, y, width;
		float alpha = 1;
		float time = 0;
		boolean visible = false;

		txt(int st, float x, float y, float width) {
			super();
			this.st = st;
			this.alpha = 1;
			this.width = width;
			this.x = x;
			this.y = y;
			visible = true;
			time = 0;
		}

		public void act(float delta) {
			if (!visible) {
				return;
			}
			// The hold adds up real delta, so it lasts about one second at any frame rate; the
			// fade that follows is counted per call and takes about 20 calls from alpha 1.
			if (time < 1.0f) {
				time += delta;
				return;
			}

			// 当前透明度
			if (alpha > 0) {
				alpha -= 0.05;
				if (alpha < 0) {
					alpha = 0;
					visible = false;
				}
				y++;
			}
		}

		public void draw(SpriteBatch spriteBatch) {
			if (!visible) {
				return;
			}
			Num.drawNum_Exp(spriteBatch, st, x, y, alpha);
		}
	}

	public void act(float delta) {
		for (int i = 0; i < txts.size; i++) {
			txts.get(i).act(delta);
			if (!txts.get(i).visible) {
				txts.removeIndex(i);
			}
		}
	}

	public void addTxt(int st, float x, float y, float width) {
		txts.add(new txt(st, x, y, width));
	}

	@Override
	public void dispose() {
		txts.clear();
	}

	public void draw(SpriteBatch spriteBatch) {
		for (int i = 0; i < txts.size; i++) {
			txts.get(i).draw(spriteBatch);
		}
	}

	@Override
	public void load() {
		txts = new Array<FlyTxt.txt>();

	}

	@Override
	public void loadFinish() {
		txts.clear();
	}
}
