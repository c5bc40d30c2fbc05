/*
 * Animates a figure as a small state machine. Each act call advances a frame counter, and draw
 * maps the current state and counter through the frame table to a texture region index. The idle,
 * raised and lowering states loop over three frames, the raising state moves on to raised after
 * three, and the firing state runs fifteen steps with a short shake before dropping to raised.
 * setCP must supply the regions before draw.
 */
package com.midedex.drtt.app;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.planegame.music.MyMusic;

public class CaiPan implements Disposable, LoadState {

	public final static int STATE_ZhanLi = 0;
	public final static int STATE_JuSHou = 1;
	public final static int STATE_TaiQi = 2;
	public final static int STATE_KaiQiang = 3;
	public final static int STATE_FangXia = 4;

	private TextureRegion[] tx_cp;
	private int state = STATE_ZhanLi;

	private int FrameIndex;
	private int[][] frame;

	private float offx, offy;

	public CaiPan() {
		// Row index is the state and each row lists region indices per frame; row 3 has 15 entries
		// to match the FrameIndex > 14 check in act, and the other rows have 3 to match the > 2
		// wraps.
		frame = new int[][] { new int[] { 0, 0, 0 }, new int[] { 0, 1, 2 }, new int[] { 2, 2, 2 },
				new int[] { 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6 }, new int[] { 0, 0, 0 } };
		FrameIndex = 0;

		offx = -2;
		offy = -2;
	}

	public void act(float delta) {
		FrameIndex++;
		// The offset is reset every tick, so the shake applies only while the firing state is on
		// frames 3 to 6.
		offx = 0;
		offy = 0;
		switch (state) {
		case STATE_ZhanLi:
			if (FrameIndex > 2) {
				FrameIndex = 0;
			}
			break;
		case STATE_JuSHou:
			if (FrameIndex > 2) {
				FrameIndex = 0;
				// setState also zeroes FrameIndex, so the raised state begins on its first frame.
				setState(STATE_TaiQi);
			}
			break;
		case STATE_TaiQi:
			if (FrameIndex > 2) {
				FrameIndex = 0;
			}
			break;
		case STATE_KaiQiang:

			if (FrameIndex >= 3 && FrameIndex <= 6) {
				offx = -2;
				offy = -2;
			}

			if (FrameIndex > 14) {
				setState(STATE_TaiQi);
			}
			break;
		case STATE_FangXia:

			if (FrameIndex > 2) {
				FrameIndex = 0;
			}
			break;
		}
	}

	@Override
	public void dispose() {

	}

	public void draw(SpriteBatch spriteBatch, float x, float y) {
		// FrameIndex must stay inside the row for the current state; act keeps it there because it
		// wraps or switches state as soon as the counter passes the row's last index.
		spriteBatch.draw(tx_cp[frame[state][FrameIndex]], x + offx, y + offy);
	}

	public int getState() {
		return state;
	}

	@Override
	public void load() {

	}

	@Override
	public void loadFinish() {
		FrameIndex = 0;
		state = STATE_ZhanLi;
	}

	public void setCP(TextureRegion[] cp) {
		tx_cp = cp;
	}

	public void setState(int state) {
		this.state = state;
		FrameIndex = 0;
		switch (state) {
		case STATE_KaiQiang:
			// Only entering the firing state plays a sound.
			MyMusic.getMusic().playSound(18);
			break;
		}
	}
}
