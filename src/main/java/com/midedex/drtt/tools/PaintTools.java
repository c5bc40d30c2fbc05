/*
 * Draws a texture or region mirrored left-right: the Texture overload sets flipX and stays right
 * of x, while the region overload scales x by -1 about its left edge, so it extends left of x.
 */
package com.midedex.drtt.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PaintTools {
	

    public static void drawFlip_horizontal(SpriteBatch batch,Texture tx, float x, float y) {
        batch.draw(tx, x, y, 0, 0, tx.getWidth(), tx.getHeight(), 1, 1, 0, 0, 0, tx.getWidth(), tx.getHeight(), true, false);

    }

    public static void drawFlip_horizontal(SpriteBatch batch,TextureRegion tx, float x, float y) {
        batch.draw(tx, x, y, 0, 0, tx.getRegionWidth(), tx.getRegionHeight(), -1, 1, 0);
    }
}
