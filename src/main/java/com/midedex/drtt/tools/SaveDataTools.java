/*
 * Reads and writes two integers in private Android preferences; init must run before any getter or
 * setter, since they use the field it sets.
 */
package com.midedex.drtt.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrabex.codec.StringDecoder;

public class SaveDataTools {
	
	private static SharedPreferences preferences;//数据容器  
	
	public static void init(Context context) {
		preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE); 
	}
	
	/**
	 * Defaults 3000 and 26 apply when nothing is stored; setters commit synchronously.
	 */
	public static int getJinqian() { return preferences.getInt(StringDecoder.decode(""), 3000); }
	public static void setJinqian(int jinqian) { preferences.edit().putInt(StringDecoder.decode(""), jinqian).commit(); }
	public static int getTili() { return preferences.getInt(StringDecoder.decode(""), 26); }
	public static void setTili(int tili) { preferences.edit().putInt(StringDecoder.decode(""), tili).commit(); }
}
