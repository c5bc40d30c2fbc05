/*
 * Wraps one libGDX Preferences store opened under a decoded name. Puts stay in memory until flush
 * is called, and the getters return the caller's default when a key is absent.
 */
package com.zalrabex.codec;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class PrefsStore {
	
    private static Preferences prefs = Gdx.app.getPreferences(StringDecoder.decode("FBgLFAY="));

    public static void flush() {
        prefs.flush();
    }

    public static void setInt(String key, int value) {
        prefs.putInteger(key, value);
    }

    public static void setBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

	public static int getInt(String key, int defaultValue) {
		return prefs.getInteger(key, defaultValue);
	}

	public static boolean getBoolean2(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public static void clear() {
		// Opens the store by the same name and flushes right after clearing it. The removal is
		// therefore written out without waiting for a later flush.
		Preferences pf = Gdx.app.getPreferences(StringDecoder.decode("FBgLFAY="));
		pf.clear();
		pf.flush();
	}
}
