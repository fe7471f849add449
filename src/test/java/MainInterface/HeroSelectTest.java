/*
 * Robolectric tests of the hero select page (CANVASINDEX 6): browsing heroes, the upgrade panel
 * (88), the buy prompt for locked heroes, and GO into the story (19). Saved flags are written
 * before the game starts so they load as owned heroes. SMS.setPaidForTest decides whether a
 * purchase answer counts as paid. The @After method turns it off again because it is static and
 * would leak into later tests.
 */
package MainInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.game189.sms.SMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameHarness;
import qy.sanguodaluandoudxn.com.GameVeiw;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroSelectTest {

	@After
	public void unpaid() {
		SMS.setPaidForTest(false);
	}

	/** Menu, LEVELS, GO of level select: the hero select page. */
	static GameHarness toHeroSelect() {
		GameHarness game = GameHarness.toMenu();
		// The taps hit the menu's LEVELS button and then GO on level select; the 12 frames let the
		// page change finish before the screen index is checked.
		game.tap(230, 760);
		game.tap(250, 760);
		game.frames(12);
		assertEquals(6, GameVeiw.CANVASINDEX);
		return game;
	}

	static boolean firing(GameHarness game) {
		// Any live hero bullet means the preview hero on this page is shooting.
		for (Object zd : game.view.zdManager.zd) {
			if (zd != null) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void browsingToAnOwnedHeroAndGoingOnTakesItIntoTheStory() {
		// These saved flags mark the later heroes as owned, so GO on them goes straight into the
		// story.
		GameHarness.save().putBoolean("购买", true).putBoolean("购买第二个飞机", true).commit();
		GameHarness game = toHeroSelect();
		assertTrue("黄忠 shown", game.shows("#f9a825", 240, 300));
		assertTrue("the shown hero fires", firing(game));
		// A tap right of centre moves to the next hero; 10 frames let the change settle before the
		// colour check.
		game.tap(420, 300);
		game.frames(10);
		assertTrue("赵云 shown", game.shows("#1e88e5", 240, 300));
		game.tap(250, 760);
		assertEquals(19, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.NOW_PLANE);
		// Slot 13 now holds the same image object as slot 11, the picture of the hero that was
		// chosen.
		assertSame(game.view.chose_plane.im[13], game.view.chose_plane.im[11]);
	}

	@Test
	public void upgradePanelAsksForTheShownHeroAndClosesBackToHeroSelect() {
		GameHarness.save().putBoolean("必杀", true).putInt("玩家等级0", 2).commit();
		SMS.setPaidForTest(true);
		GameHarness game = toHeroSelect();
		game.tap(240, 590);
		assertEquals(88, GameVeiw.CANVASINDEX);
		// With payment on, the left button grants the upgrade and lifts hero 0 from its saved
		// level 2 to 6; the right button closes the panel.
		game.tap(150, 530);
		assertEquals(6, GameData.PLAYER_LEVELS[0]);
		game.tap(330, 530);
		assertEquals(6, GameVeiw.CANVASINDEX);
	}

	@Test
	public void lockedHeroesOpenTheBuyPromptUntilAPaidAnswerUnlocksThem() {
		GameHarness game = toHeroSelect();
		// Moves to the second hero, plane 1, which nothing here has unlocked.
		game.tap(420, 300);
		game.frames(10);
		game.tap(250, 760);
		assertTrue("GO on a locked hero asks to buy", Chose_plane.buy);
		assertEquals(6, GameVeiw.CANVASINDEX);
		game.tap(330, 530);
		assertFalse("CLOSE", Chose_plane.buy);
		game.tap(240, 590);
		assertTrue("UPGRADE on a locked hero asks to buy", Chose_plane.buy);
		game.tap(150, 530);
		assertFalse("the prompt closes on asking", Chose_plane.buy);
		// Buy is indexed one below the plane number: plane 1 uses Buy[0], and plane 2 uses Buy[1],
		// as the end of this test shows.
		assertFalse("an unpaid answer unlocks nothing", GameData.Buy[0]);
		game.tap(250, 760);
		assertTrue(Chose_plane.buy);

		// Closes the prompt and moves on to plane 2 before payment is switched on.
		game.tap(330, 530);
		game.tap(420, 300);
		game.frames(10);
		SMS.setPaidForTest(true);
		game.tap(250, 760);
		game.tap(150, 530);
		assertTrue("a paid answer unlocks 关羽", GameData.Buy[1]);
		assertFalse(GameData.Buy[0]);
		game.tap(250, 760);
		assertEquals(19, GameVeiw.CANVASINDEX);
		assertEquals(2, GameVeiw.NOW_PLANE);
	}
}
