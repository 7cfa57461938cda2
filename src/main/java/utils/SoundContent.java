/*
 * Holds loaded music and sounds in two maps under keys the caller picks, so a key must be loaded
 * before it is played or stopped.
 */
package utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * The game's music and sounds by key; they play only while GameVars.sound is on.
 */
public class SoundContent {
	private HashMap<String, Music> musics = new HashMap<String, Music>();
	private HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	public void loadMusic(String path, String key) {
		musics.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public Music getMusic(String key) {
		return musics.get(key);
	}

	public void loadSound(String path, String key) {
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	public void playSound(String key) {
		// With sound off the call is dropped rather than queued, so turning sound on later does
		// not replay it.
		if (GameVars.sound)
			sounds.get(key).play();
	}

	public void playMusic(String key) {
		if (GameVars.sound)
			musics.get(key).play();
	}

	public void stopMusic(String key) {
		// Stopping does not check the sound flag, so music already playing can still be silenced
		// after sound is turned off.
		musics.get(key).stop();
	}
}
