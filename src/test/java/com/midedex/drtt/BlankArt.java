package com.midedex.drtt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Proxy;

/**
 * Test helper: blank 8x8 art that Sprites can be built from on the JVM. The GL calls go to a stand-in
 * that does nothing, since there is no GPU here; no natives are loaded.
 */
public final class BlankArt {

	private static Texture texture;

	public static TextureRegion region() {
		if (texture == null) {
			Object gl = Proxy.newProxyInstance(BlankArt.class.getClassLoader(),
					new Class<?>[] { GL20.class, GL10.class }, (p, m, a) -> {
						Class<?> r = m.getReturnType();
						return r == int.class ? 0 : r == boolean.class ? false : r == float.class ? 0f : null;
					});
			Gdx.gl = (GLCommon) gl;
			Gdx.gl10 = (GL10) gl;
			Gdx.gl20 = (GL20) gl;
			texture = new Texture(new TextureData() {
				public TextureDataType getType() { return TextureDataType.Compressed; }
				public boolean isPrepared() { return true; }
				public void prepare() { }
				public Pixmap consumePixmap() { return null; }
				public boolean disposePixmap() { return false; }
				public void consumeCompressedData(int target) { }
				public int getWidth() { return 8; }
				public int getHeight() { return 8; }
				public Pixmap.Format getFormat() { return Pixmap.Format.RGBA8888; }
				public boolean useMipMaps() { return false; }
				public boolean isManaged() { return false; }
			});
		}
		return new TextureRegion(texture);
	}
}
