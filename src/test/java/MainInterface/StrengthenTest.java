/*
 * Robolectric tests of the upgrade page (CANVASINDEX 18), reached from the menu or after a won
 * level. They check the coin price of each level, the cap at 4, what is written to the "config"
 * preferences, and what paid purchase answers grant. The helper saved reads that preferences file
 * back, so a value found there proves it was stored. The @After method turns payment mode and
 * Player.zd_levels off because both are static.
 */
package MainInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;
import Player.Player;

import android.content.Context;
import android.content.SharedPreferences;

import cn.game189.sms.SMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameHarness;
import qy.sanguodaluandoudxn.com.GameVeiw;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrengthenTest {

	@After
	public void reset() {
		SMS.setPaidForTest(false);
		Player.zd_levels = false;
	}

	static SharedPreferences saved() {
		// Opens the same preferences file the game writes, so reading a key here checks that it
		// was saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/** The menu's UPGRADE button. */
	static GameHarness toStrengthen() {
		GameHarness game = GameHarness.toMenu();
		game.tap(412, 731);
		game.frames(12);
		assertEquals(18, GameVeiw.CANVASINDEX);
		return game;
	}

	@Test
	public void afterAWonLevelCoinsBuyBulletPowerAndContinueLeadsToTheNextStory() {
		// The 1000 coins are saved before the game starts, so they load as the player's money.
		GameHarness.save().putInt("money", 1000).commit();
		GameHarness game = GameHarness.toBattle(1, 0);
		// Marking the battle won and jumping to screen 15 lets the game's own flow carry it to the
		// upgrade page within 200 frames.
		Background.win = true;
		Background.return_choselevels = false;
		GameVeiw.CANVASINDEX = 15;
		assertTrue(game.framesUntil(18, 200));
		game.frames(12);
		assertTrue("the hero fires", HeroSelectTest.firing(game));
		// The first bullet power level costs 300: 1000 becomes 700, and both zidanweili and money
		// are saved.
		game.tap(355, 365);
		assertEquals(1, GameData.Intensify[1]);
		assertEquals(700, GameData.MONEY);
		assertEquals(1, saved().getInt("zidanweili", -1));
		assertEquals(700, saved().getInt("money", -1));
		game.frames(1);
		assertTrue("first level pip lit", game.shows("#ffd600", 140, 360));
		// Continue after a won level 1 leads into the story for level 2.
		game.tap(240, 760);
		assertEquals(19, GameVeiw.CANVASINDEX);
		assertEquals(2, GameVeiw.GUAN_NUM);
	}

	@Test
	public void upgradesCostMoreEachLevelStopAtFourAndNeedTheCoins() {
		// The save starts with 500 coins and jiguangdun already at the cap of 4.
		GameHarness.save().putBoolean("isLoad", true).putInt("money", 500).putBoolean("qianghua", true)
				.putInt("jiguangdun", 4).commit();
		GameHarness game = toStrengthen();
		// 500 - 300 leaves 200, below the 600 for the second level, so the next tap changes
		// nothing.
		game.tap(355, 365);
		assertEquals(200, GameData.MONEY);
		game.tap(355, 365);
		assertEquals("600 for the second level", 1, GameData.Intensify[1]);
		assertEquals(200, GameData.MONEY);
		GameData.MONEY = 5000;
		// The row at y 551 is Intensify[4], already 4, so even with 5000 coins neither the level
		// nor the money moves.
		game.tap(355, 551);
		assertEquals(4, GameData.Intensify[4]);
		assertEquals(5000, GameData.MONEY);
		// Payment mode is off here, so these purchase buttons grant neither coins nor levels.
		game.tap(80, 690);
		game.tap(435, 365);
		assertEquals("unpaid answers grant nothing", 5000, GameData.MONEY);
		assertEquals(1, GameData.Intensify[1]);
	}

	@Test
	public void paidAnswersGrantWhatEachPurchaseNames() {
		GameHarness.save().putBoolean("必杀", true).commit();
		SMS.setPaidForTest(true);
		GameHarness game = toStrengthen();
		// The right-hand buttons (x 435) are paid purchases for three rows; afterwards
		// Intensify[2] still reads 0 while the other two reach 4.
		for (int y : new int[] { 365, 489, 551 }) {
			game.tap(435, y);
		}
		// The bottom row of buttons sets the BUY_SHOP flags checked below.
		for (int x : new int[] { 80, 240, 400 }) {
			game.tap(x, 625);
		}
		game.tap(240, 690);
		assertEquals(4, GameData.Intensify[1]);
		assertEquals(0, GameData.Intensify[2]);
		assertEquals(4, GameData.Intensify[3]);
		assertEquals(4, GameData.Intensify[4]);
		assertTrue(GameData.BUY_SHOP2 && GameData.BUY_SHOP1 && GameData.BUY_SHOP4);
		// Money was never saved, so it starts at 0, and the paid answers together add 1800.
		assertEquals(1800, GameData.MONEY);
		// The up_player methods are called directly while the upgrade panel is the current screen;
		// idle then lets their results land, leaving every hero at level 6.
		GameVeiw.CANVASINDEX = 88;
		GameVeiw.payMain.up_player1();
		GameVeiw.payMain.up_player2();
		GameVeiw.payMain.up_player3();
		game.idle();
		for (int level : GameData.PLAYER_LEVELS) {
			assertEquals(6, level);
		}
	}
}
