/*
 * Robolectric tests of enemy waves: level 2's line-up and its end as the boss approaches, the
 * must-kill move, an enemy ramming the hero, and when the tutorial drops its shield item. The
 * helper alive counts the non-null slots of the static NPCManager.npc array, which empties as NPCs
 * die or leave.
 */
package NPCManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BossManager.BossManager;

import Game_Background.Background;

import Player.Player;
import Player.PlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameHarness;
import qy.sanguodaluandoudxn.com.GameVeiw;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NPCManagerTest {

	static int alive() {
		int a = 0;
		for (NPC n : NPCManager.npc) {
			a += n == null ? 0 : 1;
		}
		return a;
	}

	@Test
	public void theLevelsWavesComeAndGoThenTheBossApproaches() {
		GameHarness game = GameHarness.toBattle(2, 0);
		// Life this high keeps the battle from ending while the waves play out.
		Background.PLAYER_LIFE = 100000;
		game.frames(45);
		assertTrue(alive() > 0);
		NPC n = NPCManager.npc[0];
		assertTrue("level 2 lines up NPC3", n instanceof NPC3);
		// Up to 20 frames for the NPC to come down to y 50, so its middle is below the HUD when
		// its colour is checked.
		for (int i = 0; i < 20 && n.y < 50; i++) {
			game.frames(1);// down from under the HUD
		}
		assertTrue("drawn with its art", game.shows("#6b1f3a", n.x + n.w / 2, n.y + n.h / 2));
		int most = 0;
		// Runs up to 1200 frames until BJ_JIASU marks the boss's approach, recording the most NPCs
		// alive at any one time.
		for (int i = 0; i < 1200 && !BossManager.BJ_JIASU; i++) {
			game.frames(1);
			most = Math.max(most, alive());
		}
		assertTrue("the waves end in the boss's approach", BossManager.BJ_JIASU);
		assertTrue(most >= 5);
		game.frames(100);
		assertEquals("no more waves, and those left have gone", 0, alive());
	}

	@Test
	public void mustKillAndRammingTheHero() {
		GameHarness game = GameHarness.toBattle(1, 0);
		Background.PLAYER_LIFE = 100;
		game.frames(45);
		int line = alive();
		// A type 6 NPC at y -600 is well above the screen, so the must-kill passes it over.
		NPC far = game.view.npcManager.make(6, 200, -600, 0);
		game.view.npcManager.add(far);
		int kills = GameData.KONPC;
		// With BS_RUN set, one frame kills every NPC on screen, and each kill adds to KONPC.
		Player.BS_RUN = true;
		game.frames(1);
		assertEquals("every NPC on screen dies", kills + line, GameData.KONPC);
		assertEquals("but the one above it", 1, alive());
		// An NPC added while BS_RUN is still set survives, which shows the kill happens once and
		// not on every frame.
		NPC late = game.view.npcManager.make(1, 100, 100, 0);
		game.view.npcManager.add(late);
		game.frames(1);
		assertTrue("once per must-kill", alive() == 2);
		Player.BS_RUN = false;

		// The rammer starts 30 pixels left of the hero's reference x, at the hero's y.
		NPC ram = game.view.npcManager.make(2, (int) (Player.x + Player.w) - 30, (int) Player.y, 0);
		game.view.npcManager.add(ram);
		// Any touming below 255 means the hero is still fading in, and it takes no damage then.
		Player.touming = 100;
		game.frames(1);
		assertEquals("not hit while fading in", 100, Background.PLAYER_LIFE, 0.01);
		// Lines the rammer up with the hero again before the hit that counts.
		ram.y = (int) Player.y;
		Player.touming = 255;
		game.frames(1);
		// The ram deals 20, and 25 % less is 15, so 100 becomes 85.
		assertEquals("a ram deals 20, less plane 0's 25 %", 85, Background.PLAYER_LIFE, 0.01);
		for (NPC m : NPCManager.npc) {
			assertFalse("and breaks the rammer", m == ram);
		}
	}

	@Test
	public void tutorialKillsFallInTheShieldWindow() {
		GameHarness game = GameHarness.toTutorial();
		// Runs up to 700 frames, re-aiming each frame so kills keep coming, until teach_jiguangdun
		// marks the tutorial's shield item.
		for (int i = 0; i < 700 && !GameVeiw.teach_jiguangdun; i++) {
			GameVeiw.isRUN = true;// the tutorial's guide goes on
			PlayerTest.aim(game);
			game.frames(1);
		}
		assertTrue("the shield's tutorial item dropped", GameVeiw.teach_jiguangdun);
		assertTrue(NPCManager.creat_time > 300 && NPCManager.creat_time < 500);
	}
}
