/*
 * Robolectric tests that drive a battle frame by frame through GameHarness to check dropped items:
 * a killed enemy's coin, what each item type does to the hero, and how an item bounces, stays and
 * then leaves. The helper pick puts an item right on the hero's reference point (Player.x +
 * Player.w, Player.y + Player.h) and runs one frame, so the pickup happens in that frame. The
 * tests set static state in Background, GameData and Player directly, so each test first sets
 * every value it relies on.
 */
package DJManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;

import NPCManager.NPC;

import Player.Player;
import Player.PlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameHarness;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DJManagerTest {

	/**
	 * Gives the live view's item manager; its dj array is what the tests scan for drops.
	 */
	static DJManager items(GameHarness game) {
		return game.view.djManager;
	}

	/** An item of the type dropped on the hero, and one frame. */
	static void pick(GameHarness game, int type) {
		items(game).create(type, Player.x + Player.w, Player.y + Player.h, 5, 5);
		game.frames(1);
	}

	@Test
	public void aKilledEnemyDropsACoinThatTheHeroPicksUp() {
		GameHarness game = GameHarness.toBattle(1, 0);
		Background.PLAYER_LIFE = 1000;
		GameData.BUY_SHOP1 = true;// a coin on every kill
		game.frames(45);
		NPC n = PlayerTest.aim(game);
		n.Life = 1;
		DJ coin = null;
		// Polls for up to 40 frames and keeps the first type 1 item seen; the rest of the test
		// treats it as the coin.
		for (int i = 0; i < 40 && coin == null; i++) {
			game.frames(1);
			for (DJ d : items(game).dj) {
				coin = coin == null && d != null && d.type == 1 ? d : coin;// other drops may come too
			}
		}
		game.frames(15);// out of the bullets and the blast
		assertTrue("drawn", game.shows("#ffc107", (int) coin.x, (int) coin.y));
		int money = GameData.MONEY;
		// Drags by the offset from the hero's reference point to the coin, so that point ends up
		// on the coin.
		PlayerTest.drag(game, coin.x - Player.x - Player.w, coin.y - Player.y - Player.h);
		game.frames(1);
		for (DJ d : items(game).dj) {
			assertTrue("picked up", d != coin);
		}
		// Only a multiple of 10 is required, because other coins picked up on the way add their
		// own 10.
		assertTrue("10 a coin", GameData.MONEY > money && (GameData.MONEY - money) % 10 == 0);
	}

	@Test
	public void itemsTakeTheirEffectsAndMoveAsTheyShould() {
		GameHarness game = GameHarness.toBattle(1, 0);
		// With Intensify[3] at 1 the expected cap is 100 + 52 = 152, so the health item lifts 120
		// only as far as 152.
		GameData.Intensify[3] = 1;
		Background.PLAYER_LIFE = 120;
		pick(game, 2);
		assertEquals("health stops at 100 + 52 per armour", 152, Background.PLAYER_LIFE, 0.01);
		assertTrue(GameData.LIFE_LOGO && Background.dj_logo);
		// Starting at 3, two bullet items would reach 5 without the cap, so the assertion checks
		// the clamp at 4.
		Player.ZD_levels = 3;
		pick(game, 3);
		pick(game, 3);
		assertEquals("bullet power stops at 4", 4, Player.ZD_levels);
		GameData.Intensify[4] = 2;
		pick(game, 4);
		assertTrue(Player.Player_Hood);
		assertEquals(200, Player.Player_HoodLife);
		int bs = GameData.BS_NUM;
		pick(game, 5);
		assertEquals(bs + 1, GameData.BS_NUM);

		Player.x = -1000;// the hero keeps out of the item's way
		// At (20, 20) with velocity (-5, -5) the item heads into the top-left corner, so after 10
		// frames it can only be past 20 on both axes if it bounced.
		items(game).create(1, 20, 20, -5, -5);
		DJ d = items(game).dj[0];
		game.frames(10);
		assertTrue("bounces off the corner", d.x > 20 && d.y > 20);
		// With the 10 frames before, this totals DJ.STAY - 10 frames, still short of its stay.
		game.frames(DJ.STAY - 20);
		assertTrue("stays on screen", items(game).dj[0] == d && !d.gone());
		game.frames(200);
		assertTrue("then leaves", items(game).dj[0] != d);
		// Puts the hero back at its start position, so the coin magnet has a hero on screen to fly
		// to.
		Player.creatGame();
		Background.PLAYER_LIFE = 100000;// no stray enemy bullet ends the battle here

		GameData.BUY_SHOP4 = true;// the coin magnet
		items(game).create(1, 20, 20, -5, -5);
		DJ coin = items(game).dj[0];
		game.frames(60);
		assertTrue("flies to the hero", items(game).dj[0] != coin);
	}
}
