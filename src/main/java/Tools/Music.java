/*
 * Wraps one MediaPlayer per clip: initSound loads it, playSound starts it, and pause, replay and
 * volume act on it, each doing nothing when loading failed.
 */
package Tools;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One sound clip from res/raw. A clip that the platform cannot open stays silent.
 */
public class Music {

	Context context;
	MediaPlayer player;

	public Music(Context context) {
		this.context = context;
	}

	public void initSound(int rawId) {
		// MediaPlayer.create returns null when the clip cannot be opened, which is why every other
		// method checks player.
		player = MediaPlayer.create(context, rawId);
	}

	/** Starts the clip, looping or not, unless it is already playing. */
	public void playSound(boolean loop) {
		if (player == null) {
			return;
		}
		player.setLooping(loop);
		// A clip paused by pauseSound resumes from where it stopped, because start continues from
		// the paused position.
		if (!player.isPlaying()) {
			player.start();
		}
	}

	/** A one-shot clip starts again from its beginning; looping music goes on where it is. */
	public void replay(boolean loop) {
		if (player != null && !loop) {
			player.seekTo(0);
		}
	}

	public void pauseSound() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	/** 0 mutes, 1 is full volume; the clip keeps playing either way. */
	public void setVolume(float volume) {
		if (player != null) {
			player.setVolume(volume, volume);
		}
	}
}
