/*
 * Robolectric tests of helper code: sound muted on pause and restored on resume, ConfigUtil's
 * defaults and its persistence, MySprite drawing the cell of its current frame, and ImageTools
 * drawing nothing for a zero-width cell. A frame is built by hand here, so exact pixels can be
 * checked.
 */
package Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import qy.sanguodaluandoudxn.com.ConfigUtil;
import qy.sanguodaluandoudxn.com.GameActivity;
import qy.sanguodaluandoudxn.com.GameHarness;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.R;
import qy.sanguodaluandoudxn.com.SoundManager;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void leavingTheGameMutesItsSoundAndComingBackRestoresIt() throws Exception {
		// Registers a 1000 ms media entry for every raw resource, so each MediaPlayer the game
		// creates can be prepared under the shadow.
		for (Field f : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://qy.sanguodaluandoudxn.com/" + f.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		GameHarness game = GameHarness.toMenu();
		ActivityController<GameActivity> controller = game.controller;
		// music[3] is the track playing on the menu.
		ShadowMediaPlayer menuTrack = shadowOf(SoundManager.music[3].player);
		controller.pause();
		assertEquals(0f, menuTrack.getLeftVolume(), 0);
		assertFalse(GameVeiw.isRUN);
		controller.resume();
		// Resuming only sets BACK_GAME; the volume and isRUN come back after a frame has run.
		assertTrue(GameVeiw.BACK_GAME);
		game.frames(1);
		assertEquals(1f, menuTrack.getLeftVolume(), 0);
		assertTrue(GameVeiw.isRUN);
	}

	@Test
	public void aNeverSavedKeyReadsFalseOrZeroButLevelReadsOne() {
		ConfigUtil config = new ConfigUtil(RuntimeEnvironment.getApplication());
		assertFalse(config.loadBoolean("购买"));
		assertEquals(0, config.loadInt("money"));
		// Level is the one key that reads 1 when never saved.
		assertEquals(1, config.loadInt("Level"));
		config.saveInt("Level", 3);
		config.saveFloat("经验0", 2.5f);
		// A new ConfigUtil on the same application reads what the first one saved.
		ConfigUtil again = new ConfigUtil(RuntimeEnvironment.getApplication());
		assertEquals(3, again.loadInt("Level"));
		assertEquals(2.5f, again.loadFloat("经验0"), 0);
	}

	@Test
	public void aSpriteDrawsTheCellOfItsFrameCentredOnItsPosition() {
		// A 20 by 10 strip: the left 10 pixels red as cell 0 and the right 10 blue as cell 1.
		Bitmap strip = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		new Canvas(strip).drawColor(Color.RED);
		Canvas cell = new Canvas(strip);
		cell.clipRect(10, 0, 20, 10);
		cell.drawColor(Color.BLUE);
		// The sprite is at (50, 50) with frames {0, 1}, 10 by 10 cells and a 5 by 5 offset; after
		// one nextFrame it shows cell 1 over 45 to 54, so (46, 46) is blue and (56, 50) is
		// untouched.
		MySprite sprite = new MySprite(strip, 50, 50, 0, 0, new int[][] { { 0, 1 } }, 10, 10, 5, 5) {
		};
		sprite.nextFrame();
		Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		sprite.render_r(new Canvas(frame), new Paint());
		assertEquals(Color.BLUE, frame.getPixel(46, 46));
		assertEquals(0, frame.getPixel(56, 50));
		// A second nextFrame passes the last frame and wraps the index back to 0.
		sprite.nextFrame();
		assertEquals("wraps to the first frame", 0, sprite.fi);
		// a cell of width 0, as the loading bar at its start, draws nothing
		ImageTools.paintImage(new Canvas(frame), strip, 0, 0, 0, 0, 0, 10, new Paint());
		assertEquals(0, frame.getPixel(0, 0));
	}
}
