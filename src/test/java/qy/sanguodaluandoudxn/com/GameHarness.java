/*
 * Builds GameActivity under Robolectric, takes its GameVeiw and stops the view's own handler loop,
 * so a test advances the game only by calling frame() through frames and framesUntil. loop puts
 * the handler loop back for runs that need the real timing. toMenu, toBattle and toTutorial chain
 * taps and frame steps to reach a screen as a player would. Everything they check lives in the
 * game's static fields and the "config" save, which must be written before a harness is built.
 */
package qy.sanguodaluandoudxn.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game as the device does and steps it frame by frame; taps are in the 480x800 frame.
 */
public class GameHarness {

	public final org.robolectric.android.controller.ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final GameVeiw view;

	public GameHarness() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.gameVeiw;
		// Tests step the game themselves, frame by frame.
		view.handler.removeCallbacks(view);
	}

	/** Starts the game, agrees to the notice and steps on to the main menu. */
	public static GameHarness toMenu() {
		GameHarness game = new GameHarness();
		game.frames(1);
		// The notice is only up after the first frame, so the click must come after it.
		game.clickDialog(DialogInterface.BUTTON_NEGATIVE);
		game.frames(1);
		return game;
	}

	/**
	 * Starts a game whose save says the tutorial was seen, then goes from the main menu through
	 * the story's Next and the loading screen into the battle of the given level with the given
	 * hero (0 to 2), as a player does.
	 */
	public static GameHarness toBattle(int level, int plane) {
		// With isLoad and the tutorial flag set, Start leads to the story instead of the tutorial;
		// Level sets how many levels are open.
		save().putBoolean("isLoad", true).putBoolean("游戏教学", true).putInt("Level", level).commit();
		GameHarness game = toMenu();
		GameVeiw.GUAN_NUM = level;
		// NOWLEVEL is zero-based: level 3 gives 2, as level select does.
		GameVeiw.NOWLEVEL = level - 1;
		GameVeiw.NOW_PLANE = plane;
		game.tap(240, 440);
		game.tap(230, 760);
		// Start on the menu, Next on the story, then up to 200 frames through loading to the
		// battle (20); the result isn't checked here.
		game.framesUntil(20, 200);
		return game;
	}

	/** Starts a new game (tutorial not seen) and steps from the menu's Start into the tutorial battle. */
	public static GameHarness toTutorial() {
		GameHarness game = toMenu();
		game.tap(240, 440);
		game.framesUntil(20, 200);
		return game;
	}

	/** The saved game, to write into before the game starts. */
	public static android.content.SharedPreferences.Editor save() {
		// The edit has no effect on a running game; callers commit it before building the harness.
		return org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences("config", android.content.Context.MODE_PRIVATE).edit();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.frame();
		}
	}

	/** Lets the game's own loop run n frames of game time, as GameActivity runs it. */
	public void loop(int n) {
		if (!view.handler.hasCallbacks(view)) {
			// Posted only when absent, so a second call doesn't queue a second frame each tick.
			view.handler.postDelayed(view, GameVeiw.FRAME_TIME);
		}
		for (int i = 0; i < n; i++) {
			// Each step moves the paused looper's clock one frame time; the view runs when its
			// delay falls due and goes on as long as it posts itself again.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(GameVeiw.FRAME_TIME));
		}
	}

	/** Steps until the screen is the given one, at most limit frames; true when it got there. */
	public boolean framesUntil(int canvasIndex, int limit) {
		for (int i = 0; i < limit && GameVeiw.CANVASINDEX != canvasIndex; i++) {
			view.frame();
		}
		return GameVeiw.CANVASINDEX == canvasIndex;
	}

	public void tap(float x, float y) {
		// Down and up in the same instant, then idle so anything posted in reply (billing answers,
		// toasts) is handled before the test looks.
		view.touchDown(x, y);
		view.touchUp(x, y);
		idle();
	}

	/** Presses Back, as the device's Back key does. */
	public void back() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Runs what is posted to the UI thread now, such as the billing stand-in's answers. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void clickDialog(int which) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		idle();
	}

	/** True when the frame's pixel at (x, y) is the given colour, give or take a little. */
	public boolean shows(String colour, int x, int y) {
		int want = android.graphics.Color.parseColor(colour);
		int got = view.buf.getPixel(x, y);
		// Shifts 0, 8 and 16 compare blue, green and red; alpha is never compared. Want #ff0000,
		// got #f40a00: red differs by 11, green by 10, so it matches.
		for (int shift = 0; shift <= 16; shift += 8) {
			if (Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) > 12) {
				return false;
			}
		}
		return true;
	}
}
