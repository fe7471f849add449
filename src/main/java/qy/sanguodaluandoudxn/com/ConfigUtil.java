/*
 * Wraps the private preferences file "config" in typed save and load pairs for int, boolean and
 * float. Every save opens its own editor and commits synchronously, so each call blocks until that
 * one value is written.
 */
package qy.sanguodaluandoudxn.com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved game, on SharedPreferences. A key never saved reads false or 0, except "Level", the
 * number of unlocked levels, which reads 1. Writes are committed at once, since the game exits
 * right after its last save.
 */
public class ConfigUtil {

	SharedPreferences preferences;

	public ConfigUtil(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public void saveInt(String key, int value) {
		// A fresh editor per call means several saves in a row are several separate commits, and
		// each one writes the file.
		preferences.edit().putInt(key, value).commit();
	}

	public int loadInt(String key) {
		return preferences.getInt(key, "Level".equals(key) ? 1 : 0);
	}

	public void saveBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public boolean loadBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void saveFloat(String key, float value) {
		preferences.edit().putFloat(key, value).commit();
	}

	public float loadFloat(String key) {
		return preferences.getFloat(key, 0f);
	}
}
