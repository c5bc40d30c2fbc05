/*
 * Draws the loading screen as a scene2d actor: a background and a player region picked at random
 * from one texture atlas, plus two sprites from the same atlas, the outer one spun each frame.
 * init re-picks both regions and zeroes count, so one instance can serve every load.
 */
package com.midedex.drtt.nowload;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public class Load extends Actor implements Disposable {
	private TextureAtlas tatlas = new TextureAtlas(Gdx.files
			.internal(StringDecoder.decode("")));
	private Sprite load_0 = new Sprite(tatlas.createSprite(StringDecoder
			.decode("")));
	private Sprite load_1 = new Sprite(tatlas.createSprite(StringDecoder
			.decode("")));

	private BitmapFont bf;
	private TextureRegion tx_bg;
	private TextureRegion tx_player;

	float count = 0;

	public Load() {
		load_1.setX(0);
		load_1.setY(0);
		// Centers load_0 over load_1, which sits at the origin.
		load_0.setX(load_1.getWidth() / 2 - load_0.getWidth() / 2);
		load_0.setY(load_1.getHeight() / 2 - load_0.getHeight() / 2);
		bf = new BitmapFont();
		init();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	@Override
	public void dispose() {
		bf.dispose();
		load_0.getTexture().dispose();
		load_1.getTexture().dispose();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(tx_bg, 0, 0);
		// Pins the player region to the right edge of an 800-unit-wide view.
		batch.draw(tx_player, 800 - tx_player.getRegionWidth(), 0);
		// Turns load_1 5 degrees clockwise per draw call, so its spin speed follows the frame
		// rate.
		load_1.rotate(-5);
		load_0.draw(batch);
		load_1.draw(batch);
	}

	public void init() {
		count = 0;
		int t = MathUtils.random(100);
		int t2 = MathUtils.random(100);

		// MathUtils.random(100) returns 0 to 100 inclusive, so 50 of its 101 values pick index 0.
		int npc = t < 50 ? 0 : 1;
		int player =t2 >= 50 ? 1 : 0;

		tx_bg = tatlas.findRegion(StringDecoder
				.decode("") + npc);
		tx_player = tatlas.findRegion(StringDecoder
				.decode("") + player);
	}

	public void setLoad_count(float count) {
		this.count =count;
		
	}
}
