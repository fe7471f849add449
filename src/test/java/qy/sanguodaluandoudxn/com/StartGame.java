package qy.sanguodaluandoudxn.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches GameActivity, agrees to the notice and lets the game
 * loop run. -Dtaps lists steps separated by ';': "x,y" taps at (x, y) of the 480x800 frame,
 * "back" presses Back, "wait:N" runs N more frames. After the start and after each step the
 * game runs -Dframes frames (40 if not given) and the screen is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	GameHarness game;
	int shot;

	@Test
	public void play() throws IOException {
		game = new GameHarness();
		game.view.handler.postDelayed(game.view, GameVeiw.FRAME_TIME);
		run(1);
		game.clickDialog(DialogInterface.BUTTON_NEGATIVE);
		int frames = Integer.parseInt(property("frames", "40"));
		run(frames);
		save("start");
		for (String step : property("taps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else if (step.startsWith("wait:")) {
				run(Integer.parseInt(step.substring(5)));
			} else {
				String[] xy = step.split(",");
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				touch(MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			run(frames);
			save(step);
		}
	}

	static String property(String name, String otherwise) {
		String value = System.getProperty(name);
		return value == null || value.isEmpty() || value.startsWith("${") ? otherwise : value;
	}

	/** Lets the game loop run n frames of game time. */
	void run(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameVeiw.FRAME_TIME));
		}
	}

	/** A touch on the screen at (x, y) of the 480x800 frame. */
	void touch(int action, float x, float y) {
		float sx = x * GameActivity.SJ_SW / GameVeiw.WIDTH;
		float sy = y * GameActivity.SJ_SH / GameVeiw.HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
		game.view.dispatchTouchEvent(event);
		event.recycle();
	}

	void save(String step) throws IOException {
		File dir = new File("target/screens");
		dir.mkdirs();
		String name = String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_"));
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			game.view.buf.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + GameVeiw.CANVASINDEX + ": target/screens/" + name);
	}
}
