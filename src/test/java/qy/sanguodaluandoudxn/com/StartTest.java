/*
 * Checks the start from GameActivity's launch: the notice holds the game until agreed to, Back
 * leaves it up, agreeing reaches the drawn main menu and refusing finishes the activity.
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startsThroughTheNoticeToTheMainMenuAndDrawsIt() {
		GameHarness game = new GameHarness();
		// -2 before any frame; the first frame raises the notice and moves to -1.
		assertEquals(-2, GameVeiw.CANVASINDEX);
		game.frames(1);
		assertEquals(-1, GameVeiw.CANVASINDEX);
		game.frames(3);
		assertEquals("the notice holds the game", -1, GameVeiw.CANVASINDEX);
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		notice.onBackPressed(); // what the device's Back key does to a dialog
		game.idle();
		assertTrue("Back leaves the notice up", notice.isShowing());
		game.clickDialog(DialogInterface.BUTTON_NEGATIVE);
		// Twenty frames are given for the menu to be both reached and drawn before its pixels are
		// read.
		game.frames(20);
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertTrue("quit button", game.shows("#b71c1c", 14, 732));
		assertTrue("menu backdrop", game.shows("#0d1b3e", 470, 400));
	}

	@Test
	public void refusingTheNoticeEndsTheGame() {
		GameHarness game = new GameHarness();
		game.frames(1);
		game.clickDialog(DialogInterface.BUTTON_NEUTRAL);
		// The game's own loop must run to act on the refusal and finish the activity.
		game.loop(2);
		assertEquals(42, GameVeiw.CANVASINDEX);
		assertTrue(game.activity.isFinishing());
	}
}
