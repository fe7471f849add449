/*
 * Checks the battle HUD after toBattle(1, 0): the life bar's pixels, must-kill count and its buy
 * prompt, pausing with Back, and what paid billing grants. An @After puts billing back to unpaid,
 * since these tests switch it on.
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;
import Player.Player;

import android.view.KeyEvent;

import cn.game189.sms.SMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The battle HUD: life bar, must-kill button and its buy prompt, pause panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HudTest {

	/**
	 * Centre of the must-kill button in the 480x800 frame; BossTest taps the same point.
	 */
	static final int BS_X = 425, BS_Y = 735;

	@After
	public void unpaid() {
		SMS.setPaidForTest(false);
	}

	@Test
	public void lifeBarAndMustKillButtonWithItsBuyPrompt() {
		GameHarness game = GameHarness.toBattle(1, 0);
		assertEquals(100f, Background.PLAYER_LIFE, 0);
		// At 50 of 100 the bar reaches x 100 but not x 180 on row 25.
		Background.PLAYER_LIFE = 50;
		game.frames(1);
		assertTrue("half the life bar", game.shows("#ff0000", 100, 25));
		assertFalse(game.shows("#ff0000", 180, 25));

		int left = GameData.BS_NUM;
		game.tap(BS_X, BS_Y);
		assertTrue(Player.BS_RUN);
		// This second tap comes while the first must-kill still plays, so the count drops by one
		// only.
		game.tap(BS_X, BS_Y);
		assertEquals("one per press, none while one plays", left - 1, GameData.BS_NUM);
		game.frames(25);
		assertFalse("BS played it", Player.BS_RUN);

		// With none left, the tap opens the buy prompt and pauses the battle instead.
		GameData.BS_NUM = 0;
		game.tap(BS_X, BS_Y);
		assertTrue(GameVeiw.BUY_BS);
		assertFalse(GameVeiw.isRUN);
		game.frames(1);
		assertTrue("BUY 5", game.shows("#8e24aa", 150, 300));
		game.tap(240, 320);
		assertFalse("unpaid: the prompt goes", GameVeiw.BUY_BS);
		game.frames(1);
		assertTrue("and the battle goes on", GameVeiw.isRUN);
		assertEquals(0, GameData.BS_NUM);
	}

	@Test
	public void backPausesAndThePanelResumes() {
		GameHarness game = GameHarness.toBattle(1, 0);
		back(game);
		assertTrue(GameVeiw.isPaush);
		game.frames(1);
		assertTrue("RESUME", game.shows("#2e7d32", 150, 305));
		// Help from the pause panel; Back from help comes back to the battle with the pause still
		// on.
		game.tap(240, 420);
		game.frames(1);
		assertEquals("help", 2, GameVeiw.CANVASINDEX);
		back(game);
		game.frames(1);
		assertEquals(20, GameVeiw.CANVASINDEX);
		assertTrue(GameVeiw.isPaush);
		game.tap(240, 330);
		assertFalse(GameVeiw.isPaush);
		assertTrue(GameVeiw.isRUN);
	}

	/** What PayMain grants in battle when billing answers paid. */
	@Test
	public void paidMustKillsAndRevives() {
		GameHarness game = GameHarness.toBattle(1, 0);
		SMS.setPaidForTest(true);
		GameData.BS_NUM = 0;
		game.tap(BS_X, BS_Y);
		game.tap(240, 400);
		assertEquals(15, GameData.BS_NUM);
		assertFalse(GameVeiw.BUY_BS);
		assertTrue(GameVeiw.isRUN);

		// The hero dies, then LIFE 0 makes the revive tap open the lives offer instead of
		// reviving.
		Background.PLAYER_LIFE = 0;
		Player.state = 3;
		game.frames(30);
		GameData.LIFE = 0;
		game.tap(240, 350);
		assertTrue(GameVeiw.REPALY);
		game.tap(240, 400);
		assertEquals(8, GameData.LIFE);
		assertFalse(GameVeiw.REPALY || GameVeiw.GAME_LOST);
		assertEquals(100f, Background.PLAYER_LIFE, 0);
		assertTrue(GameVeiw.isRUN);
	}

	static void back(GameHarness game) {
		// Unlike GameHarness.back this doesn't idle, so anything the key posts waits for the next
		// tap or idle.
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
