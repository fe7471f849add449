/*
 * Checks the main menu's buttons after toMenu: strengthen, Start into loading, the music switch
 * with Robolectric's media player shadow, help and its return to the screen it came from, the
 * more-games link and quitting through its dialog.
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@Test
	public void startGoesThroughLoadingIntoTheTutorialAndStrengthenOpensItsScreen() {
		GameHarness game = GameHarness.toMenu();
		game.tap(412, 731);
		assertEquals(18, GameVeiw.CANVASINDEX);
		game.back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		// The tutorial hasn't been seen, so Start goes straight to loading (16), not the story
		// (19).
		game.tap(240, 440);
		assertEquals("tutorial not seen yet: loading", 16, GameVeiw.CANVASINDEX);
		game.back();
		assertEquals("Back is swallowed while loading", 16, GameVeiw.CANVASINDEX);
		assertTrue(game.framesUntil(20, 200));
		assertFalse("the tutorial battle waits for its first touch", GameVeiw.isRUN);
	}

	@Test
	public void musicTurnsTheMenuTrackOffAndOnAndItsButtonShowsWhich() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// ShadowMediaPlayer needs media info for a source before it will prepare and play it;
		// every source gets 60 seconds. The create listener collects each player's shadow so the
		// menu track can be found by its resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		GameHarness game = GameHarness.toMenu();
		ShadowMediaPlayer menuTrack = players.stream()
				.filter(p -> p.getSourceResId() == R.raw.menu_sound).findFirst().get();
		assertTrue(menuTrack.isReallyPlaying());
		assertTrue(game.shows("#0277bd", 400, 14));
		// Each tap flips isPlayMusic and the track; the pixel at (400, 14) changes colour with it.
		game.tap(432, 46);
		game.frames(1);
		assertFalse(GameVeiw.isPlayMusic);
		assertFalse(menuTrack.isReallyPlaying());
		assertTrue(game.shows("#bdbdbd", 400, 14));
		game.tap(432, 46);
		game.frames(1);
		assertTrue(GameVeiw.isPlayMusic);
		assertTrue(menuTrack.isReallyPlaying());
		assertTrue(game.shows("#0277bd", 400, 14));
	}

	@Test
	public void helpShowsItsPageAndBackReturnsWhereItWasOpened() {
		GameHarness game = GameHarness.toMenu();
		game.tap(142, 763);
		game.frames(1);
		assertEquals(2, GameVeiw.CANVASINDEX);
		assertTrue("help page", game.shows("#263238", 240, 400));
		game.back();
		game.frames(1);
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertTrue("menu quit button", game.shows("#b71c1c", 14, 732));

		game = GameHarness.toBattle(1, 0);
		// Help is entered as the battle opens it: back_num 1 and the screen index set directly.
		// One frame loads its art again.
		GameVeiw.back_num = 1; // help opened from the battle, as the battle's menu does
		GameVeiw.CANVASINDEX = 2;
		game.frames(1);
		assertTrue("help page loaded again", game.shows("#263238", 240, 400));
		// With back_num 1, Back returns to the battle, clears back_num and frees the help art.
		game.back();
		assertEquals(20, GameVeiw.CANVASINDEX);
		assertEquals(0, GameVeiw.back_num);
		assertNull("help art freed", game.view.help);
	}

	@Test
	public void moreGamesOpensItsPage() {
		GameHarness game = GameHarness.toMenu();
		// The tap only starts an ACTION_VIEW activity; the menu stays the current screen.
		game.tap(400, 610);
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://a.10086.cn", intent.getDataString());
		assertEquals(1, GameVeiw.CANVASINDEX);
	}

	@Test
	public void quitAsksFirstAndLeavingFinishesTheActivity() {
		GameHarness game = GameHarness.toMenu();
		// Back on the menu opens the quit dialog; its negative button returns to the menu.
		game.back();
		game.clickDialog(DialogInterface.BUTTON_NEGATIVE); // 返回游戏
		game.frames(1);
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertFalse(game.activity.isFinishing());
		game.tap(54, 763);
		game.clickDialog(DialogInterface.BUTTON_NEUTRAL); // 退出游戏
		assertEquals(42, GameVeiw.CANVASINDEX);
		// The game's own loop must run to act on screen 42; it finishes the activity and stops
		// posting itself.
		game.loop(2);
		assertTrue(game.activity.isFinishing());
		assertFalse("the loop stops", game.view.handler.hasCallbacks(game.view));
	}
}
