/*
 * Checks the story screen that Start leads to once the tutorial was seen: a blinking marker for
 * the current level, a steady one for the next, the dialogue restarting when left with Back and
 * started again, and Next leading through loading (16) into the battle (20).
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest {

	static final String MAP = "#5d4038";

	@Test
	public void storyShowsTheMapAndDialogueThenNextStartsTheLevel() {
		// Tutorial marked seen, so Start leads to the story (19) rather than loading.
		GameHarness.save().putBoolean("isLoad", true).putBoolean("游戏教学", true).commit();
		GameHarness game = GameHarness.toMenu();
		game.tap(240, 440);
		assertEquals("tutorial seen: story", 19, GameVeiw.CANVASINDEX);
		boolean on = false, off = false;
		// Over 25 frames the point at (200, 117) must show both the marker's colour and the map's,
		// which proves it blinks.
		for (int i = 0; i < 25; i++) {
			game.frames(1);
			assertTrue("level 2 marker stays", game.shows("#ab47bc", 160, 170));
			on |= game.shows("#ef5350", 200, 117);
			off |= game.shows(MAP, 200, 117);
		}
		assertTrue("the current level's marker blinks", on && off);
		assertTrue("advisor", game.shows("#3949ab", 50, 600));
		assertTrue("advisor's line", game.shows("#fff3e0", 150, 620));
		// Leaving for the menu and pressing Start again starts the dialogue over: the map shows
		// where the text box was.
		game.back();
		game.frames(1);
		assertEquals(1, GameVeiw.CANVASINDEX);
		game.tap(240, 440);
		game.frames(1);
		assertTrue("the dialogue starts again", game.shows(MAP, 150, 620));
		// Eighty frames bring the dialogue on to the hero's line and portrait.
		game.frames(80);
		assertFalse("hero's portrait (Chose_plane.im[11])", game.shows(MAP, 415, 665));
		assertTrue("hero's line", game.shows("#fff3e0", 30, 660));
		game.tap(230, 760);
		assertEquals(16, GameVeiw.CANVASINDEX);
		assertTrue(game.framesUntil(20, 200));
	}
}
