/*
 * Keeps one shared audio holder, created on first use: one looping background track plus an array
 * of short sound effects, all loaded from internal files. The constructor loads every effect first
 * and then track 0 without playing it. The static isOpen flag controls both loading and playback:
 * while it is false no new track is created and play calls do nothing. setPlayMusic toggles the
 * flag and, on re-enable, reloads the track id remembered by loadMusic. removeMusic disposes the
 * current track and every effect.
 */
package com.midedex.drtt.planegame.music;

import com.zalrabex.codec.StringDecoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyMusic 
{
	public static final int MUSIC_0=0;
	public static final int MUSIC_1=1;
	public static final int MUSIC_2=2;
	public static final int MUSIC_3=3;
	public static final int MUSIC_4=4;
	public static final int MUSIC_5=5;
	public static final int MUSIC_6=6;
	/**
	 * Single instance handed out by getMusic, which builds it on the first call.
	 */
	private static MyMusic mMusic;
	public Music music;
	/**
	 * Track file names, indexed by the MUSIC_0..MUSIC_6 constants (7 entries).
	 */
	private String[] st_MusicName=new String[]
			{
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			};
	
	/**
	 * Effect file names, indexed by SOUDN_0..SOUDN_39 (40 entries); initSound creates one Sound
	 * per entry in the same order.
	 */
	private String[] st_SoundName=new String[]
			{
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode("")
			};
	
	public static final int SOUDN_0=0;
	public static final int SOUDN_1=1;
	public static final int SOUDN_2=2;
	public static final int SOUDN_3=3;
	public static final int SOUDN_4=4;
	public static final int SOUDN_5=5;
	public static final int SOUDN_6=6;
	public static final int SOUDN_7=7;
	public static final int SOUDN_8=8;
	public static final int SOUDN_9=9;
	public static final int SOUDN_10=10;
	public static final int SOUDN_11=11;
	public static final int SOUDN_12=12;
	public static final int SOUDN_13=13;
	public static final int SOUDN_14=14;
	public static final int SOUDN_15=15;
	public static final int SOUDN_16=16;
	public static final int SOUDN_17=17;
	public static final int SOUDN_18=18;
	public static final int SOUDN_19=19;
	public static final int SOUDN_20=20;
	public static final int SOUDN_21=21;
	public static final int SOUDN_22=22;
	public static final int SOUDN_23=23;
	public static final int SOUDN_24=24;
	public static final int SOUDN_25=25;
	public static final int SOUDN_26=26;
	public static final int SOUDN_27=27;
	public static final int SOUDN_28=28;
	public static final int SOUDN_29=29;
	public static final int SOUDN_30=30;
	public static final int SOUDN_31=31;
	public static final int SOUDN_32=32;
	public static final int SOUDN_33=33;
	public static final int SOUDN_34=34;
	public static final int SOUDN_35=35;
	public static final int SOUDN_36=36;
	public static final int SOUDN_37=37;
	public static final int SOUDN_38=38;
	public static final int SOUDN_39=39;
	
	/**
	 * Static, so it is shared by every caller; turning it off also stops playSound from playing
	 * any effects.
	 */
	public static boolean isOpen=true;
	/**
	 * Last requested track id, kept even while audio is off so setPlayMusic(true) can reload it;
	 * -1 only until the constructor's loadMusic(0).
	 */
	private int saveMusicID=-1;
	private Sound[] sound;
	Music backMusic;
	/**
	 * Effects are loaded before the track; the track is prepared here but only starts on playMusic
	 * or PlayMusicForID.
	 */
	public MyMusic()
	{
		initSound();
		loadMusic(0);
	}
	
	public static MyMusic getMusic()
	{
		if(mMusic==null)mMusic=new MyMusic();
		return mMusic;
	}
	
	/**
	 * Records the id first, then stops the current track; with isOpen false, music keeps pointing
	 * at the stopped previous track.
	 */
	private void loadMusic(int id)
	{
		saveMusicID=id;
		if(music!=null)music.stop();
		if(isOpen)
		{
			// The path is a decoded prefix joined to the track name; id must be 0..6 or the array
			// lookup throws.
			music=Gdx.audio.newMusic(Gdx.files.internal(StringDecoder.decode("") + st_MusicName[id]));
			music.setLooping(true);
			music.setVolume(15f);
		}
	}
	
	public void PlayMusicForID(int id)
	{
		loadMusic(id);
		playMusic();
	}
	
	public boolean getIsOpen()
	{
		return isOpen;
	}
	public void initSound()
	{
		sound=new Sound[st_SoundName.length];
		for (int i = 0; i < sound.length; i++)
		{
			sound[i]=Gdx.audio.newSound(Gdx.files.internal(StringDecoder.decode("")+st_SoundName[i]));
		}
	}
	
	/**
	 * Restarts from the beginning if already playing; assumes a track was loaded while isOpen was
	 * true, since otherwise music can still be null.
	 */
	public void playMusic()
	{
		if(isOpen)
		{
			if(music.isPlaying())
			music.stop();
			music.play();
		}
	}
	
	/**
	 * Stopping that effect's running instances before playing keeps repeated calls from stacking
	 * copies; id must be 0..39.
	 */
	public void playSound(int id)
	{	
		if(isOpen)
		{
			sound[id].stop();
			sound[id].play();
		}
	}

	/**
	 * Both null checks let this run before loading; after it the held Music and Sounds are
	 * disposed but the singleton still references them.
	 */
	public void removeMusic()
	{
		if(music!=null)music.dispose();
		if(sound!=null)
		for (int i = 0; i < sound.length; i++) {
			sound[i].dispose();
		}
	}

	/**
	 * Re-enabling reloads saveMusicID from file and restarts it; disabling only stops the current
	 * track.
	 */
	public void setPlayMusic(boolean is)
	{
		isOpen=is;
		if(isOpen)
		{
			loadMusic(saveMusicID);
			playMusic();
		}
		else
		{
			music.stop();
		}
	}
	
	/**
	 * Unlike playSound, this does not check isOpen.
	 */
	public void stopSound(int id)
	{
		sound[id].stop();
	}
	
	
}
