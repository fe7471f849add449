/*
 * Robolectric tests of the hero: following the finger, staying on screen, bullet type by level,
 * damage numbers, enemy hits against the shield, fading in, death, revival, and levelling up from
 * experience. drag, aim and shoot are helpers that other test classes use too. Positions are
 * compared at (Player.x + Player.w, Player.y + Player.h), the point where the hero's bullets start
 * and where picks and drags are aimed.
 */
package Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Game_Background.Background;

import NPCManager.NPC;
import NPCManager.NPCManager;

import Tools.ImageTools;

import ZDManager.ZD6;
import ZDManager.ZD8;
import ZDManager.ZD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameHarness;
import qy.sanguodaluandoudxn.com.GameVeiw;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {

	/** A finger drags the hero by (dx, dy), in mid-screen. */
	public static void drag(GameHarness game, float dx, float dy) {
		// The move is relative, so the finger can start anywhere: a hero at (240, 650) dragged by
		// (60, -50) ends at (300, 600).
		game.view.touchDown(240, 400);
		game.view.touchMove(240 + dx, 400 + dy);
		game.view.touchUp(240 + dx, 400 + dy);
	}

	/** Drags the hero under the lowest NPC its bullets can reach; that NPC, or null. */
	public static NPC aim(GameHarness game) {
		NPC t = null;
		for (NPC n : NPCManager.npc) {
			// Only NPCs with x between -10 and 400 and y between -50 and 450 qualify, and the one
			// with the largest y, nearest the hero, wins.
			if (n != null && n.x > -10 && n.x < 400 && n.y > -50 && n.y < 450 && (t == null || n.y > t.y)) {
				t = n;
			}
		}
		if (t != null) {
			// Drags only sideways, lining the hero's reference x up with the middle of the NPC.
			drag(game, t.x + t.w / 2 - Player.x - Player.w, 0);
		}
		return t;
	}

	static int bullets(GameHarness game, Class<?> kind) {
		int n = 0;
		for (ZD z : game.view.zdManager.zd) {
			// Counts bullets of exactly this class whose x is within 1 pixel of the hero's
			// reference x.
			if (z != null && z.getClass() == kind && Math.abs(z.x - Player.x - Player.w) < 1) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void heroFollowsTheFingerStaysOnScreenFiresAndShowsDamage() {
		GameHarness game = GameHarness.toBattle(1, 1);
		Background.PLAYER_LIFE = 1000;
		assertTrue("the hero at the bottom centre", game.shows("#40c4ff", 240, 650));
		drag(game, 60, -50);
		assertEquals(300, Player.x + Player.w, 0.1);
		assertEquals(600, Player.y + Player.h, 0.1);
		// A huge drag is clamped where x + 1.5 w reaches 480 and y + 1.5 h reaches 800.
		drag(game, 2000, 2000);
		assertEquals("right edge", 480, Player.x + Player.w * 3 / 2, 0.1);
		assertEquals("bottom edge", 800, Player.y + Player.h * 3 / 2, 0.1);
		game.frames(4);
		assertTrue("plane 1, level 0 fires bullet 6", bullets(game, ZD6.class) > 0);
		Player.ZD_levels = 2;
		game.frames(4);
		assertTrue("level 2 fires bullet 8", bullets(game, ZD8.class) > 0);

		game.view.player.createNum(200, 300, 0, -4, 57, ImageTools.readBitMap_name("game/baoji"), 5, 0, 1);
		game.frames(1);
		assertTrue(game.view.player.nums[0] != null);
		// By 6 frames after it was made, the number has finished and its slot is empty.
		game.frames(5);
		assertTrue("gone once done", game.view.player.nums[0] == null);
	}

	@Test
	public void enemyHitsShieldReviveAndDeath() {
		GameHarness game = GameHarness.toBattle(1, 0);
		Background.PLAYER_LIFE = 100;
		Player.ZD_levels = 3;
		// A hit of 12 less 25 % is 9, so 100 becomes 91, and bullet level 3 drops to 2.
		shoot(game);
		assertEquals("npc2_zd deals 12, less plane 0's 25 %", 91, Background.PLAYER_LIFE, 0.01);
		assertEquals("a hit costs a bullet level", 2, Player.ZD_levels);

		Player.Player_Hood = true;
		// The shield's 15 takes the same 12 and keeps 3; the next hit is more than that and breaks
		// it.
		Player.Player_HoodLife = 15;
		shoot(game);
		assertEquals("the shield takes it", 3, Player.Player_HoodLife);
		assertEquals(91, Background.PLAYER_LIFE, 0.01);
		shoot(game);
		assertFalse("and breaks", Player.Player_Hood);

		Player.touming = 100;
		shoot(game);
		assertEquals("not hit while fading in", 91, Background.PLAYER_LIFE, 0.01);
		// 30 frames are enough for the fade-in to reach full opacity at 255.
		game.frames(30);
		assertEquals(255, Player.touming);

		Background.PLAYER_LIFE = 5;
		shoot(game);
		// State 3 follows the fatal hit; clearing the hero bullets means any bullet counted later
		// must have been fired after death.
		assertEquals(3, Player.state);
		game.view.zdManager.clear();
		float x = Player.x;
		drag(game, 50, 0);
		game.frames(10);
		assertEquals("a dead hero neither moves", x, Player.x, 0);
		assertEquals("nor fires", 0, bullets(game, ZD.class));

		Background.PLAYER_LIFE = 77;
		// creatGame puts the hero back to state 0 at the bottom centre and leaves PLAYER_LIFE as
		// it found it.
		Player.creatGame();
		assertEquals(0, Player.state);
		assertEquals(240, Player.x + Player.w, 0.1);
		assertEquals("revive keeps the life it was given", 77, Background.PLAYER_LIFE, 0.01);
	}

	/** An enemy bullet appears on the hero, and one frame runs. */
	static void shoot(GameHarness game) {
		// Enemy bullet type 3 with zero velocity, placed on the hero's reference x at half its
		// height, hits in the next frame.
		game.view.nzdManager.create(3, Player.x + Player.w, Player.y + Player.h / 2, 0, 0);
		game.frames(1);
	}

	@Test
	public void aKillWithEnoughExperienceLevelsTheHeroUpAndTheSaveKeepsIt() {
		// Hero 1 starts with 790 saved experience; a kill worth 165 passes the 800 needed for
		// level 1.
		GameHarness.save().putBoolean("必杀", true).putInt("玩家经验1", 790).commit();
		GameHarness game = GameHarness.toBattle(1, 1);
		Background.PLAYER_LIFE = 1000;
		game.frames(45);
		// Life 1 makes the aimed NPC die at the first hit, and the loop waits for that kill.
		aim(game).Life = 1;
		for (int i = 0; i < 40 && GameData.KONPC == 0; i++) {
			game.frames(1);
		}
		assertEquals(1, GameData.PLAYER_LEVELS[1]);
		assertTrue(GameData.PLAYER2_CJ[0]);
		assertEquals("790 + 165 - 800", 155, GameData.PLAYER_JINGYAN[1]);
		assertTrue("the level-up effect on the hero", game.shows("#c8fff4", (int) (Player.x + Player.w),
				(int) (Player.y + Player.h)));

		// A fresh harness starts the game again and loads everything from the save.
		new GameHarness(); // the game is closed mid-battle and started again
		assertEquals(1, GameData.PLAYER_LEVELS[1]);
		assertTrue(GameData.PLAYER2_CJ[0]);
		for (boolean grown : GameData.PLAYER1_CJ) {
			assertFalse("黄忠's flags stay unset", grown);
		}
	}
}
