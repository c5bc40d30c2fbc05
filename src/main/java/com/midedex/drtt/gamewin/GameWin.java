/*
 * Actor that owns one texture atlas through the shared asset manager in NowLoading. load queues
 * the atlas and loadFinish retrieves the loaded instance into tatlas, so loadFinish must only run
 * after the manager has finished loading. act and draw just defer to Actor, and dispose releases
 * nothing.
 */
package com.midedex.drtt.gamewin;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.midedex.drtt.app.LoadState;
import com.midedex.drtt.nowload.NowLoading;

public class GameWin extends Actor implements Disposable, LoadState {

	private TextureAtlas	tatlas;

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	@Override
	public void dispose() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
	}

	@Override
	public void load() {
		NowLoading.aManager.load(StringDecoder.decode(""), TextureAtlas.class);
	}

	@Override
	public void loadFinish() {
		tatlas = NowLoading.aManager.get(StringDecoder.decode(""), TextureAtlas.class);
	}

}
