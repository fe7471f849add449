/*
 * Opens level select from the menu with a given saved Level count, then checks locked and open
 * levels by pixel colour, the locked-level toast, the choice's carry-over into hero select and its
 * reset on Back, and the full-version offer answering unpaid and paid.
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.game189.sms.SMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelSelectTest {

	@After
	public void unpaid() {
		SMS.setPaidForTest(false);
	}

	GameHarness toLevels(int saved) {
		// The saved Level count decides how many levels are open.
		GameHarness.save().putInt("Level", saved).commit();
		GameHarness game = GameHarness.toMenu();
		game.tap(234, 763);
		game.frames(2); // a choice shows from the frame after it
		assertEquals(3, GameVeiw.CANVASINDEX);
		return game;
	}

	@Test
	public void opensLevelsUpToTheSavedCountAndGoesOnToHeroSelect() {
		GameHarness game = toLevels(3);
		assertTrue("level 1 chosen", game.shows("#ffd740", 45, 425));
		assertTrue("level 3 open", game.shows("#1565c0", 325, 425));
		assertTrue("level 4 locked, grey", game.shows("#595959", 45, 565));
		// Level 4 is locked with a save of 3: only the toast, and the choice stays on level 1.
		game.tap(100, 620);
		assertEquals("关卡未开启", ShadowToast.getTextOfLatestToast());
		assertEquals(1, GameVeiw.GUAN_NUM);
		game.tap(380, 480);
		game.frames(2);
		assertEquals(3, GameVeiw.GUAN_NUM);
		assertEquals(2, GameVeiw.NOWLEVEL);
		assertTrue("level 3 chosen", game.shows("#ffd740", 325, 425));
		assertTrue("level 3 name", game.shows("#7e57c2", 170, 357));
		game.back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		game.tap(234, 763);
		game.tap(250, 760);
		assertEquals("GO", 6, GameVeiw.CANVASINDEX);
		assertEquals(3, GameVeiw.GUAN_NUM);
		// Back from screen 6 resets the choice to level 1, which the reopened list then shows.
		game.back();
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.GUAN_NUM);
		game.tap(234, 763);
		game.frames(2);
		assertTrue("choice reset", game.shows("#ffd740", 45, 425));
	}

	@Test
	public void buyOverlayOpensWhileNotBoughtAsksBillingAndCloses() {
		GameHarness game = toLevels(1);
		assertTrue("buy button", game.shows("#e65100", 355, 745));
		game.tap(405, 764);
		game.frames(1);
		assertTrue(GameVeiw.BUY_LEVELS);
		assertTrue("offer panel", game.shows("#546e7a", 60, 140));
		// The buy tap records offer 1 and sets BACK; unpaid, the offer stays up and nothing is
		// bought.
		game.tap(170, 600);
		assertEquals(1, GameVeiw.BUYLEVELS);
		assertTrue("billing asked", GameVeiw.BACK);
		assertTrue("unpaid: the offer stays", GameVeiw.BUY_LEVELS);
		assertFalse(GameData.Buy[2]);
		game.tap(390, 175);
		assertFalse("closed", GameVeiw.BUY_LEVELS);

		game.tap(405, 764);
		// Paid must be set before the buy tap, since billing reads the flag when the request is
		// made.
		SMS.setPaidForTest(true);
		game.tap(170, 600);
		assertTrue(GameData.Buy[2]);
		assertFalse(GameVeiw.BUY_LEVELS);
		assertEquals(600, GameData.MONEY);
		game.frames(1);
		assertFalse("no buy button once bought", game.shows("#e65100", 355, 745));
		// Once bought, the buy button's spot no longer opens the offer.
		game.tap(405, 764);
		assertFalse(GameVeiw.BUY_LEVELS);
	}
}
