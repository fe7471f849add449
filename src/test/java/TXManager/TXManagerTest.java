/*
 * One test of the boss's fireball: with the boss shown, it waits for a TX with ID 7, then waits
 * for it to go, and checks the hero's damage and the screen shake. step clears every other enemy,
 * enemy bullet and hero bullet before each frame, so only the fireball can change the hero's life.
 */
package TXManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BossManager.BossManager;

import Game_Background.Background;

import NPCManager.NPCManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameHarness;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TXManagerTest {

	static TX fireball() {
		for (TX t : TXManager.tx) {
			if (t != null && t.ID == 7) {
				return t;
			}
		}
		return null;
	}

	/** One frame with no other enemy, enemy bullet or hero bullet on the field. */
	static void step(GameHarness game) {
		Arrays.fill(NPCManager.npc, null);
		Arrays.fill(game.view.nzdManager.nzd, null);
		game.view.zdManager.clear();
		game.frames(1);
	}

	@Test
	public void theBossInPlaceThrowsAFireballThatHurtsTheHeroAndShakesTheScreen() {
		GameHarness game = GameHarness.toBattle(1, 0);
		BossManager.SHOWBOSS = true;
		for (int i = 0; i < 300 && fireball() == null; i++) {
			// Resetting life to 100 on each frame before the fireball appears means any loss
			// counted later comes from the fireball.
			Background.PLAYER_LIFE = 100;
			step(game);
		}
		assertTrue("thrown", fireball() != null);
		assertEquals("by the boss in place", 0, BossManager.Boss[0].state);
		for (int i = 0; i < 60 && fireball() != null; i++) {
			step(game);
		}
		// 100 becomes 95 from the fireball, which also sets ZhenDong.
		assertEquals(95, Background.PLAYER_LIFE, 0.01);
		assertTrue(TXManager.ZhenDong);
	}
}
