package com.midedex.drtt;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.midedex.drtt.app.Eff;
import com.midedex.drtt.app.MyMessage;
import com.midedex.drtt.app.MyParticle;
import com.midedex.drtt.app.PublicRes;
import com.midedex.drtt.nowload.Load;
import com.midedex.drtt.nowload.NowLoading;
import com.midedex.drtt.planegame.music.MyMusic;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import sun.misc.Unsafe;

/**
 * Test helper: blank art that Sprites can be built from on the JVM, a do-nothing GL, file and audio backend
 * (there is no GPU here, no natives are loaded, and the files are named by hidden strings), and touches on
 * buttons as the stage gives them.
 */
public final class TestGame {

	private static Texture texture;
	private static Files files;
	private static Audio audio;

	/** Blank 8x8 art; the GL calls go to a stand-in that does nothing. */
	public static TextureRegion region() {
		if (texture == null) {
			Object gl = Proxy.newProxyInstance(TestGame.class.getClassLoader(),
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

	/** Puts blank art where the event reads art loaded under hidden names, or takes it away. */
	public static void art(TextureRegion r) {
		PublicRes.tx_touch_MoveUP = PublicRes.tx_footL = PublicRes.tx_footR = PublicRes.tx_foot2 = r;
		PublicRes.tx_miss = PublicRes.tx_cool = PublicRes.tx_good = PublicRes.tx_wrong = r;
		PublicRes.tx_smokes = PublicRes.tx_sportNameK = r == null ? null : new TextureRegion[] { r, r };
		// The screens' atlases, whose hidden names decode to "" here.
		NowLoading.aManager = r == null ? null : new AssetManager() {
			{
				addAsset("", TextureAtlas.class, new TextureAtlas());
			}
		};
	}

	/** The effects layer, with the art that is in PublicRes now. */
	public static Eff eff() {
		Eff e = new Eff();
		e.load();
		e.loadFinish();
		return e;
	}

	/** Sound off, and a file and audio backend that loads nothing; restore() puts the old one back. */
	public static void quiet() {
		files = Gdx.files;
		audio = Gdx.audio;
		Gdx.files = none(Files.class);
		Gdx.audio = none(Audio.class);
		MyMusic.isOpen = false;
	}

	public static void restore() {
		Gdx.files = files;
		Gdx.audio = audio;
		MyMusic.isOpen = true;
	}

	/**
	 * The game's stage and its message bar, with a screen and input that do nothing; the stage's batch is
	 * never built or drawn (it would need GL natives).
	 */
	public static Stage stage() throws Exception {
		PublicRes.tx_TiShiKuang = region();
		Gdx.graphics = none(Graphics.class);
		Gdx.input = none(Input.class);
		Stage stage = new Stage(800, 480, false, batch());
		MyMessage message = new MyMessage();
		message.loadFinish();
		set(MyGdxGame.class, "stage_Game", stage);
		set(MyGdxGame.class, "myMessage", message);
		return stage;
	}

	/** A batch that draws nothing, allocated without building its GL mesh (that would need natives). */
	public static SpriteBatch batch() throws Exception {
		return allocate(NoBatch.class);
	}

	private static class NoBatch extends SpriteBatch {
		@Override
		public void draw(Texture texture, float[] vertices, int offset, int count) {
		}

		@Override
		public void draw(TextureRegion region, float x, float y) {
		}
	}

	/**
	 * A game whose screen changes load and show nothing, and a loading bar that is never built (its art is
	 * loaded under hidden names): where a screen hands on to the next one.
	 */
	public static void screens() throws Exception {
		MyGdxGame.myGdx = new MyGdxGame() {
			@Override
			public void initRestMenu(int index) {
			}

			@Override
			public void setGameSCREEN(int state, int index) {
			}
		};
		set(NowLoading.class, "load", allocate(NoLoad.class));
	}

	private static class NoLoad extends Load {
		@Override
		public void init() {
		}
	}

	/** An object made without running its constructor or field initialisers. */
	@SuppressWarnings("unchecked")
	private static <T> T allocate(Class<T> type) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return (T) ((Unsafe) f.get(null)).allocateInstance(type);
	}

	/** A sparkle layer whose effects are empty: the real ones are files under hidden names. */
	public static MyParticle particle() throws Exception {
		MyParticle particle = new MyParticle();
		set(particle, "particlepool", new ParticleEffectPool(new ParticleEffect(), 1, 1));
		set(particle, "particlelist", new ArrayList<ParticleEffect>());
		return particle;
	}

	/** Sets a field of an object, or a static one of a class. */
	private static void set(Object o, String name, Object value) throws Exception {
		Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** A stand-in that does nothing: it answers a stand-in where an interface is asked for (a sound), else 0 or null. */
	@SuppressWarnings("unchecked")
	private static <T> T none(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			Class<?> r = m.getReturnType();
			return r.isInterface() ? none(r) : r == int.class ? 0 : r == boolean.class ? false : null;
		});
	}

	/**
	 * Runs a frame or a touch. Only what is loaded from files under hidden names may be missing: the particle
	 * effect of a sparkle (PublicRes.particle), and the result board, whose opening ends that frame. True if
	 * the board opened.
	 */
	public static boolean run(Runnable r) {
		try {
			r.run();
		} catch (NullPointerException e) {
			if (String.valueOf(e.getMessage()).contains("PublicRes.particle"))
				return false;
			if (String.valueOf(e.getMessage()).contains("openDrawRank"))
				return true;
			throw e;
		}
		return false;
	}

	public static void touch(Group g, int button, InputEvent.Type type) {
		touch(g.getChildren().get(button), type);
	}

	public static void touch(Actor a, InputEvent.Type type) {
		touch(a, type, 0);
	}

	/** Touches a button at stage x as the stage does. */
	public static void touch(Actor a, InputEvent.Type type, float x) {
		InputEvent e = new InputEvent();
		e.setType(type);
		e.setStageX(x);
		e.setListenerActor(a);
		run(() -> {
			for (EventListener l : a.getListeners())
				l.handle(e);
		});
	}
}
