/*
 * Runs the game on its handler loop rather than frame by frame, and turns each step of -Dtaps into
 * MotionEvents sent through the view's dispatchTouchEvent, scaled to the device screen, not into
 * GameHarness.tap. After every step it writes the frame as a numbered PNG and prints the screen
 * index, so a run can be followed screen by screen.
 */
package qy.sanguodaluandoudxn.com;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches GameActivity, agrees to the notice and lets the game
 * loop run. -Dtaps lists steps separated by ';': "x,y" taps at (x, y) of the 480x800 frame,
 * "x1,y1>x2,y2" drags the finger from the first point to the second, "back" presses Back,
 * "wait:N" runs N more frames. After the start and after each step the game runs -Dframes frames
 * (40 if not given) and the screen is written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	/** Moves of a drag, with a frame of the game between two of them. */
	static final int DRAG_STEPS = 5;

	GameHarness game;
	/**
	 * Numbers the screenshots in the order they are taken.
	 */
	int shot;

	@Test
	public void play() throws IOException {
		game = new GameHarness();
		// One frame of the loop brings the notice up so it can be clicked.
		game.loop(1);
		game.clickDialog(DialogInterface.BUTTON_NEGATIVE);
		int frames = Integer.parseInt(property("frames", "40"));
		game.loop(frames);
		save("start");
		// An unset property splits to one empty step, which is skipped.
		for (String step : property("taps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else if (step.startsWith("wait:")) {
				// The N frames are on top of the usual frames after each step.
				game.loop(Integer.parseInt(step.substring(5)));
			} else if (step.contains(">")) {
				// A step that isn't two "x,y" points around '>' throws here and fails the run.
				String[] from = step.split(">")[0].split(",");
				String[] to = step.split(">")[1].split(",");
				float x1 = Float.parseFloat(from[0]), y1 = Float.parseFloat(from[1]);
				float x2 = Float.parseFloat(to[0]), y2 = Float.parseFloat(to[1]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				for (int i = 1; i <= DRAG_STEPS; i++) {
					game.loop(1);
					// Point i of 5 lies i/5 of the way: from (100, 700) to (300, 700) the moves
					// are at x 140, 180, 220, 260 and 300, each after a frame.
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / DRAG_STEPS, y1 + (y2 - y1) * i / DRAG_STEPS);
				}
				game.loop(1);
				touch(MotionEvent.ACTION_UP, x2, y2);
			} else {
				String[] xy = step.split(",");
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				touch(MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			game.loop(frames);
			save(step);
		}
	}

	static String property(String name, String otherwise) {
		String value = System.getProperty(name);
		// Falls back to the default when the property is unset, empty or an unfilled "${...}"
		// placeholder.
		return value == null || value.isEmpty() || value.startsWith("${") ? otherwise : value;
	}

	/** A touch on the screen at (x, y) of the 480x800 frame. */
	void touch(int action, float x, float y) {
		// Frame coordinates are scaled to the screen size the activity records; with SJ_SW 960 and
		// WIDTH 480, x 240 becomes 480.
		float sx = x * GameActivity.SJ_SW / GameVeiw.WIDTH;
		float sy = y * GameActivity.SJ_SH / GameVeiw.HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, sx, sy, 0);
		game.view.dispatchTouchEvent(event);
		// The event is used synchronously by dispatch, so it is recycled at once.
		event.recycle();
	}

	void save(String step) throws IOException {
		File dir = new File("target/screens");
		dir.mkdirs();
		// Counter plus the step with runs of other characters turned to '_': step "240,440" as the
		// second shot gives "01-240_440.png".
		String name = String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_"));
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			// PNG is lossless, so the quality of 100 has no effect.
			game.view.buf.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + GameVeiw.CANVASINDEX + ": target/screens/" + name);
	}
}
