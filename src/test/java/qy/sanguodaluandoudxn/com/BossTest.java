/*
 * Drives the game through Robolectric with GameHarness into boss fights, wins, losses and the
 * tutorial, and asserts on the game's static fields (BossManager, GameVeiw, GameData, Background,
 * Player) and on pixel colours of the frame. Since all that state is static, tests force flags
 * such as BOSS_DIE or a boss's life directly to reach a case without playing it out. The helpers
 * step, bossInPlace, mustKill, die and endTutorial build on one another and share that same static
 * state.
 */
package qy.sanguodaluandoudxn.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import BossManager.Boss1;
import BossManager.Boss2;
import BossManager.Boss;
import BossManager.BossManager;
import Game_Background.Background;
import Player.Player;
import TXManager.BS;

import cn.game189.sms.SMS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The boss, winning and losing a level, the tutorial and the trial's end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BossTest {

	@After
	public void unpaid() {
		// Each test here starts with billing answering unpaid, whatever the test before it set.
		SMS.setPaidForTest(false);
	}

	/** Steps frames with no hero bullets in the air and the hero unhurt, so only the must-kill hits. */
	static void step(GameHarness game, int n) {
		for (int i = 0; i < n; i++) {
			// Without this, the hero's own bullets would also hurt the boss, and the life sums in
			// the must-kill test would no longer be exact.
			game.view.zdManager.clear();
			// Refilled every frame, so enemy fire can't end the battle during long loops (it
			// starts at 100).
			Background.PLAYER_LIFE = 1000;
			game.frames(1);
		}
	}

	/** Steps until the boss is in place (hittable); false if it never got there. */
	static boolean bossInPlace(GameHarness game) {
		// A 300-frame cap makes a boss that never arrives fail the assertion instead of hanging
		// the test.
		for (int i = 0; i < 300; i++) {
			step(game, 1);
			// State 0 is what these tests call in place; the must-kill test shows 1 while the boss
			// is still coming in.
			if (BossManager.Boss[0] != null && BossManager.Boss[0].state == 0) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void afterTheWavesTheLevelsBossComesWithAWarning() {
		GameHarness game = GameHarness.toBattle(2, 0);
		BossManager.BJ_JIASU = true;
		boolean warned = false;
		// The loop stops on the first frame that shows the warning colour, so the next assertion
		// sees the boss slot in that same frame.
		for (int i = 0; i < 200 && !warned; i++) {
			step(game, 1);
			warned = game.shows("#d50000", 20, 310);
		}
		assertTrue("warning", warned);
		assertNull("the boss waits for the warning", BossManager.Boss[0]);
		assertTrue(bossInPlace(game));
		assertTrue(BossManager.Boss[0] instanceof Boss2);
		assertFalse(BossManager.SHOWBOSS);
		assertTrue("life bar", game.shows("#ff0000", 380, 100));
	}

	@Test
	public void mustKillHitsTheBossOnceWhenItIsInPlaceAndCanKillIt() {
		GameHarness game = GameHarness.toBattle(1, 0);
		// Forcing SHOWBOSS brings the boss without waiting out the waves; 41 frames later it is
		// still coming in.
		BossManager.SHOWBOSS = true;
		step(game, 41);
		Boss boss = BossManager.Boss[0];
		assertEquals("coming in", 1, boss.state);
		mustKill(game);
		// 300 is the boss's full life, so the must-kill fired while it came in did no damage.
		assertEquals("not while it comes in", 300f, boss.life, 0);
		assertTrue(bossInPlace(game));
		mustKill(game);
		mustKill(game); // fired in the frame the button is ready again
		step(game, 10);
		// The two must-kills after it arrived took BS_DAMAGE once each, not once per frame they
		// played: 300 - 2 * BS_DAMAGE.
		assertEquals("each takes its damage", 300f - 2 * BossManager.BS_DAMAGE, boss.life, 0);
		// Low life, so the next must-kill raises teach and the one after it removes the boss;
		// killed is read before that last one.
		boss.life = 100;
		mustKill(game);
		assertTrue("low: the tutorial's cue", BossManager.teach);
		int killed = GameData.KONPC;
		mustKill(game);
		assertNull(BossManager.Boss[0]);
		assertTrue(BossManager.BOSS_DIE);
		assertEquals(killed + 1, GameData.KONPC);
	}

	/** Fires a must-kill and steps until it is over, when the HUD shows the button ready. */
	static void mustKill(GameHarness game) {
		// Same button as HudTest.BS_X/BS_Y; the 60-frame cap stops a must-kill that never ends
		// from hanging.
		game.tap(425, 735);
		for (int i = 0; i < 60 && Player.BS_RUN; i++) {
			step(game, 1);
		}
	}

	static final String LOADING = "#212121";

	@Test
	public void aWonLevelUnlocksTheNextAndGoesToItsStory() {
		GameHarness game = GameHarness.toBattle(1, 0);
		GameData.Over_teach = true; // as a tutorial earlier in the session leaves it
		// An empty boss slot plus BOSS_DIE stands for a boss killed in battle.
		BossManager.Boss[0] = null;
		BossManager.BOSS_DIE = true;
		// The win screen comes on exactly the 30th frame after BOSS_DIE: not after 29, yes after
		// 30.
		game.frames(29);
		assertFalse(GameVeiw.GAME_WIN);
		game.frames(1);
		assertTrue(GameVeiw.GAME_WIN);
		assertFalse(GameVeiw.isRUN);
		game.tap(240, 450);
		assertTrue(Background.win);
		assertTrue(game.framesUntil(19, 100));
		assertEquals(2, GameVeiw.GUAN_NUM);
		// The unlock is also written to the "config" save under "Level".
		assertEquals(2, GameVeiw.configUtil.loadInt("Level"));
		// The story, loading and result screens were freed on the way into the first battle and
		// load their images again for the next one.
		game.frames(1);
		assertTrue("story's map", game.shows(StoryTest.MAP, 150, 620));
		game.tap(230, 760);
		game.frames(1);
		// 16 is the loading screen on this first way in; after the second win it is 15, which
		// shows the same loading colour.
		assertEquals(16, GameVeiw.CANVASINDEX);
		assertTrue("loading screen", game.shows(LOADING, 240, 400));
		assertTrue(game.framesUntil(20, 200));
		BossManager.Boss[0] = null;
		BossManager.BOSS_DIE = true;
		game.frames(30);
		game.tap(240, 450);
		game.frames(1);
		assertEquals(15, GameVeiw.CANVASINDEX);
		assertTrue("loading screen", game.shows(LOADING, 240, 400));
		assertTrue(game.framesUntil(19, 100));
		assertEquals(3, GameVeiw.GUAN_NUM);
		// Back from the story leaves for the menu.
		game.back();
		game.frames(1);
		assertEquals("the menu, drawn again", 1, GameVeiw.CANVASINDEX);
	}

	@Test
	public void clearingTheLastLevelLeadsToTheWinScreen() {
		GameHarness game = GameHarness.toBattle(6, 0);
		BossManager.BOSS_DIE = true;
		game.frames(30);
		// The last level sets GAMEWIN, a flag separate from the GAME_WIN of an ordinary win.
		assertTrue(GameVeiw.GAMEWIN);
		game.tap(240, 450);
		assertTrue("NEXT too goes to strengthening", game.framesUntil(18, 100));
		HudTest.back(game);
		assertEquals(17, GameVeiw.CANVASINDEX);
	}

	@Test
	public void aLostHeroRevivesWithALifeThenIsOfferedLivesThenRetries() {
		GameHarness game = GameHarness.toBattle(2, 0);
		// One spare life, so the first tap on the lost screen revives and the second death has
		// none left.
		GameData.LIFE = 1;
		die(game);
		assertTrue(GameVeiw.GAME_LOST);
		assertFalse(GameVeiw.isRUN);
		game.tap(240, 350);
		assertEquals(0, GameData.LIFE);
		// The revive refills life to 100 and puts the hero back in state 0.
		assertEquals(100f, Background.PLAYER_LIFE, 0);
		assertFalse(GameVeiw.GAME_LOST);
		assertTrue(GameVeiw.isRUN);
		assertEquals(0, Player.state);

		die(game);
		game.tap(240, 350);
		assertTrue(GameVeiw.REPALY);
		// Billing's answer is posted to the main looper; tap idles it, so it has arrived before
		// the assertion runs.
		game.tap(240, 320);
		assertTrue("unpaid", GameVeiw.REPALY && GameVeiw.GAME_LOST);
		// Closing the offer leaves the lost screen, where the retry tap starts level 2 again
		// through screen 6.
		game.tap(392, 232);
		assertFalse(GameVeiw.REPALY);
		game.tap(240, 430);
		assertTrue(game.framesUntil(6, 100));
		assertEquals(2, GameVeiw.GUAN_NUM);
	}

	@Test
	public void aLostBattleKeepsTheHerosExperienceForHisNextBattle() {
		// The save's keys are the game's own; the experience written here is read when the battle
		// starts.
		GameHarness.save().putBoolean("必杀", true).putInt("玩家经验1", 801).commit();
		GameHarness game = GameHarness.toBattle(1, 1);
		game.frames(1);
		assertEquals("levelled up with 1 left", 1, GameData.PLAYER_LEVELS[1]);
		die(game);
		// Read after the loss and compared at the next battle's start, so a loss that reset or
		// added experience would fail.
		int left = GameData.PLAYER_JINGYAN[1];
		game.tap(240, 510); // MENU
		assertTrue(game.framesUntil(1, 100));
		GameVeiw.NOW_PLANE = 1;
		game.tap(240, 440);
		game.tap(230, 760);
		assertTrue(game.framesUntil(20, 200));
		assertEquals(1, GameData.PLAYER_LEVELS[1]);
		assertEquals(left, GameData.PLAYER_JINGYAN[1]);
	}

	static void die(GameHarness game) {
		// Life 0 with Player.state 3 makes the game treat the hero as dead; the lost screen is up
		// within 31 frames.
		Background.PLAYER_LIFE = 0;
		Player.state = 3;
		game.frames(31);
	}

	@Test
	public void theTutorialHoldsForItsGuideAndPopUpsAndEndsWithTheTrialPrompt() {
		GameHarness game = GameHarness.toTutorial();
		assertTrue(Background.YINGDAO);
		assertFalse(GameVeiw.isRUN);
		// The tutorial ignores a touch until its guide has been up a few frames; five are enough.
		game.frames(5);
		game.tap(240, 600);
		assertTrue(GameVeiw.isRUN);
		// ZDManager's first drop
		GameVeiw.teach_zd = true;
		// Pauses the battle and resets teach_m as the first drop does, without waiting for one.
		GameVeiw.isRUN = false;
		GameVeiw.teach_m = 0;
		game.frames(1);
		game.tap(240, 600);
		// A tap one frame after the pop-up doesn't close it; after five frames one does.
		assertTrue("not at once", GameVeiw.teach_zd);
		game.frames(5);
		game.tap(240, 600);
		assertFalse(GameVeiw.teach_zd);
		assertTrue(GameVeiw.isRUN);

		BossManager.BJ_JIASU = true;
		assertTrue(bossInPlace(game));
		assertTrue(BossManager.Boss[0] instanceof Boss1);
		// Low life plus teach brings up the must-kill guide at once.
		BossManager.Boss[0].life = 40;
		BossManager.teach = true;
		game.frames(1);
		assertTrue(GameVeiw.teach_bisha);
		assertFalse(GameVeiw.isRUN);
		game.frames(5);
		game.tap(240, 600);
		assertTrue(GameVeiw.teach_chaobs);
		game.frames(5);
		game.tap(240, 600);
		assertTrue(Player.BS_RUN);
		assertEquals("the super must-kill", 1, BS.state);
		// Sixty frames let the super must-kill finish, which ends the tutorial.
		step(game, 60);
		assertTrue(GameData.Over_teach);
		assertTrue(GameVeiw.BUY_LEVELS);
		assertEquals(0, GameVeiw.BUYLEVELS);
		// Closing the trial prompt while unpaid goes on to loading (15) and the story (19), as if
		// it had never shown.
		game.tap(392, 176);
		assertEquals("unpaid: on as without it", 15, GameVeiw.CANVASINDEX);
		assertTrue(game.framesUntil(19, 100));
		assertTrue(GameData.Teach);
		assertFalse(GameData.Buy[2]);
	}

	@Test
	public void theTrialPromptSellsTheFullVersionAndIsSkippedOnceBought() {
		GameHarness game = GameHarness.toTutorial();
		endTutorial(game);
		assertTrue(GameVeiw.BUY_LEVELS);
		SMS.setPaidForTest(true);
		game.tap(240, 610);
		assertTrue(GameData.Buy[2]);
		assertEquals(15, GameVeiw.CANVASINDEX);

		// isLoad false makes the next start a fresh game again, but Buy[2] stays saved from the
		// purchase.
		GameHarness.save().putBoolean("isLoad", false).commit();
		game = GameHarness.toTutorial();
		assertTrue(GameData.Buy[2]);
		endTutorial(game);
		// Once bought, the prompt is skipped and the game goes straight to loading.
		assertFalse(GameVeiw.BUY_LEVELS);
		assertEquals(15, GameVeiw.CANVASINDEX);
	}

	/** The tutorial's boss falls, as ZDManager ends it. */
	static void endTutorial(GameHarness game) {
		// Sets at once what the tutorial's end leaves behind, then gives the win its 30 frames.
		Background.YINGDAO = false;
		GameVeiw.isRUN = true;
		BossManager.BOSS_DIE = true;
		GameData.Over_teach = true;
		game.frames(30);
	}
}
