/*
 * Runs the hero-select page and, as screen 88, the upgrade panel drawn over it. Both share one
 * update, render and touch pair. TochDown only records which button lies under the finger on the
 * top layer (buy prompt, upgrade panel or page), and TochUp acts on those flags and clears them,
 * so a press must come before its release. update eases plane_x toward the shown hero and, once it
 * arrives, makes that hero fire on the page through the shared zdManager. GO writes the choice
 * back to GameVeiw.NOW_PLANE and moves to the story screen.
 */
package MainInterface;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;
import Tools.showNum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Hero select (6) and hero upgrade (88). The three heroes stand side by side, 480 apart; temp is
 * the hero shown and plane_x slides the row to -temp*480. Hero 1 needs GameData.Buy[0] and hero
 * 2 Buy[1]; buy opens their buy prompt. Screen 88 is a panel drawn over this page.
 */
public class Chose_plane {

	/**
	 * Set by TochUp when UPGRADE or GO meets a locked hero; while true, render and TochDown treat
	 * the prompt as the top layer.
	 */
	public static boolean buy;
	public int plane_x;
	public int temp;
	/**
	 * 0 backdrop, 1..3 heroes, 4..7 PREV/NEXT (idle, pressed), 8 lock, 9..10 GO, 11 the chosen
	 * hero's portrait (drawn by Story), 12..14 portraits, 15..16 UPGRADE, 17 buy panel, 18..19
	 * BUY, 20..21 CLOSE, 22 upgrade panel, 23..25 LEVEL UP (idle, pressed, at top level), 26..27
	 * experience bar (back, fill), 28 LV, 29 digits.
	 */
	public Bitmap[] im;
	/**
	 * One showNum is reused for every level number, since position and size are passed on each
	 * draw.
	 */
	showNum num = new showNum(0, 0, 0, 0, 0, null, 0, 0, 0);
	/**
	 * Set on each update, so render draws no bullets until update has run once.
	 */
	GameVeiw gv;
	/**
	 * Counts updates after the row has settled; the hero fires every 6.
	 */
	int fire_t;
	/**
	 * Pressed flags: TochDown sets them, TochUp consumes them, and render uses them to pick the
	 * pressed image.
	 */
	boolean prev, next, go, upgrade, buy_yes, close, level_up;

	public void Init() {
		// load reads the pictures only when im is null, so Init after release reloads them and a
		// repeat Init costs nothing.
		load();
		// The hero last played is shown again.
		temp = GameVeiw.NOW_PLANE;
		// Starting exactly at the goal means the row does not slide when the page opens.
		plane_x = -temp * GameVeiw.WIDTH;
		// load sets slot 11 only on its first read, so it is refreshed here for the current hero.
		im[11] = im[12 + temp];
		buy = false;
	}

	void load() {
		if (im == null) {
			im = new Bitmap[30];
			im[0] = ImageTools.readBitMap_name_jpg("chose_plane/bj");
			im[1] = ImageTools.readBitMap_name("chose_plane/hero1");
			im[2] = ImageTools.readBitMap_name("chose_plane/hero2");
			im[3] = ImageTools.readBitMap_name("chose_plane/hero3");
			im[4] = ImageTools.readBitMap_name("chose_plane/prev");
			im[5] = ImageTools.readBitMap_name("chose_plane/prev1");
			im[6] = ImageTools.readBitMap_name("chose_plane/next");
			im[7] = ImageTools.readBitMap_name("chose_plane/next1");
			im[8] = ImageTools.readBitMap_name("chose_plane/lock");
			im[9] = ImageTools.readBitMap_name("chose_plane/go");
			im[10] = ImageTools.readBitMap_name("chose_plane/go1");
			im[12] = ImageTools.readBitMap_name("chose_plane/portrait1");
			im[13] = ImageTools.readBitMap_name("chose_plane/portrait2");
			im[14] = ImageTools.readBitMap_name("chose_plane/portrait3");
			// Slot 11 is the same Bitmap as one of slots 12..14, not a separate picture.
			im[11] = im[12 + GameVeiw.NOW_PLANE];
			im[15] = ImageTools.readBitMap_name("chose_plane/upgrade");
			im[16] = ImageTools.readBitMap_name("chose_plane/upgrade1");
			im[17] = ImageTools.readBitMap_name("chose_plane/buy_kuang");
			im[18] = ImageTools.readBitMap_name("chose_plane/buy");
			im[19] = ImageTools.readBitMap_name("chose_plane/buy1");
			im[20] = ImageTools.readBitMap_name("chose_plane/close");
			im[21] = ImageTools.readBitMap_name("chose_plane/close1");
			im[22] = ImageTools.readBitMap_name("chose_plane/up_kuang");
			im[23] = ImageTools.readBitMap_name("chose_plane/levelup");
			im[24] = ImageTools.readBitMap_name("chose_plane/levelup1");
			im[25] = ImageTools.readBitMap_name("chose_plane/levelup2");
			im[26] = ImageTools.readBitMap_name("chose_plane/exp_di");
			im[27] = ImageTools.readBitMap_name("chose_plane/exp");
			im[28] = ImageTools.readBitMap_name("chose_plane/lv");
			im[29] = ImageTools.readBitMap_name("game/baoji");
		}
	}

	/** 赵云 (1) and 关羽 (2) must be bought before they can fight. */
	static boolean locked(int plane) {
		return plane > 0 && !GameData.Buy[plane - 1];
	}

	public void render(Canvas c, Paint p) {
		c.drawBitmap(im[0], 0, 0, p);
		for (int i = 0; i < 3; i++) {
			// Each hero sits one WIDTH right of the last, plus the slide offset. With temp 1
			// settled and WIDTH at 480, plane_x is -480, so hero 1 is at x 140 and hero 0 at -340,
			// which the range test skips.
			int x = 140 + i * GameVeiw.WIDTH + plane_x;
			if (x > -200 && x < GameVeiw.WIDTH) {
				c.drawBitmap(im[1 + i], x, 170, p);
				if (locked(i)) {
					c.drawBitmap(im[8], x, 270, p);
				}
			}
		}
		// gv is null until the first update has run.
		if (gv != null) {
			gv.zdManager.render(c, p);
		}
		c.drawBitmap(im[prev ? 5 : 4], 20, 255, p);
		c.drawBitmap(im[next ? 7 : 6], 380, 255, p);
		// The shown hero's level and experience bar also appear on the page itself, under the
		// hero.
		showLevel(c, p, 150, 450, 140, 505);
		c.drawBitmap(im[upgrade ? 16 : 15], 160, 560, p);
		c.drawBitmap(im[go ? 10 : 9], 189, 741, p);
		// The buy prompt wins over the upgrade panel. Both first dim the page with a translucent
		// black fill.
		if (buy) {
			Draw.drawFillRect(c, 0, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 150, p);
			c.drawBitmap(im[17], 60, 200, p);
			c.drawBitmap(im[12 + temp], 175, 250, p);
			c.drawBitmap(im[buy_yes ? 19 : 18], 80, 500, p);
			c.drawBitmap(im[close ? 21 : 20], 260, 500, p);
		} else if (GameVeiw.CANVASINDEX == 88) {
			Draw.drawFillRect(c, 0, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 150, p);
			c.drawBitmap(im[22], 50, 190, p);
			c.drawBitmap(im[12 + temp], 80, 230, p);
			showLevel(c, p, 240, 250, 225, 330);
			// At the top level the disabled LEVEL UP image shows, whatever the press state.
			c.drawBitmap(im[topLevel() ? 25 : level_up ? 24 : 23], 80, 500, p);
			c.drawBitmap(im[close ? 21 : 20], 260, 500, p);
		}
	}

	/** LV and the level of the shown hero at (x, y), its experience bar at (bar_x, bar_y). */
	void showLevel(Canvas c, Paint p, int x, int y, int bar_x, int bar_y) {
		c.drawBitmap(im[28], x, y, p);
		// showNum's clip restores one saved state, so it gets one of its own.
		c.save();
		// PLAYER_LEVELS is indexed by hero, so temp must stay in 0..2, which prev and next keep.
		num.showNum(c, im[29], GameData.PLAYER_LEVELS[temp], x + 70, y, 30, 40, 0, 0, p);
		c.restore();
		c.drawBitmap(im[26], bar_x, bar_y, p);
		ImageTools.paintImage1(c, im[27], bar_x, bar_y, 0, 0,
				GameData.JINGYANTIAO[temp] / 400 * 200, 20, p);
	}

	boolean topLevel() {
		// Levels go up to 6. At 6, LEVEL UP sends nothing.
		return GameData.PLAYER_LEVELS[temp] >= 6;
	}

	public void update(GameVeiw gameVeiw) {
		gv = gameVeiw;
		// update can run after release, so the pictures are reloaded here too.
		load();
		int goal = -temp * GameVeiw.WIDTH;
		// Slides 60 per update and snaps on the last step. Going from hero 0 to hero 2 with WIDTH
		// 480 moves from 0 to -960 in 16 updates.
		if (plane_x < goal) {
			plane_x = Math.min(goal, plane_x + 60);
		} else if (plane_x > goal) {
			plane_x = Math.max(goal, plane_x - 60);
		} else if (++fire_t >= 6) {
			// The shown hero fires its bullet of the bought bullet power.
			fire_t = 0;
			// Bullet id is temp*5 + bought bullet power + 1, the same numbering as Player.fire.
			// For example, hero 1 with power 2 fires id 8 from (240, 170).
			gameVeiw.zdManager.create(temp * 5 + GameData.Intensify[1] + 1, 240, 170, 0,
					temp == 2 ? -15 : -20, 0);
		}
		// Bullets keep moving every update, even while the row slides.
		gameVeiw.zdManager.upDate(gameVeiw);
	}

	public void TochDown(float x, float y) {
		// Only the top layer's buttons are tested, so a touch cannot reach the page under a dim
		// overlay.
		if (buy) {
			// BUY on the prompt and LEVEL UP on the panel share the box at (80, 500). CLOSE is at
			// (260, 500) in both.
			buy_yes = Tools.onChick(80, 500, 140, 60, x, y);
			close = Tools.onChick(260, 500, 140, 60, x, y);
		} else if (GameVeiw.CANVASINDEX == 88) {
			level_up = Tools.onChick(80, 500, 140, 60, x, y);
			close = Tools.onChick(260, 500, 140, 60, x, y);
		} else {
			prev = Tools.onChick(20, 255, 80, 90, x, y);
			next = Tools.onChick(380, 255, 80, 90, x, y);
			upgrade = Tools.onChick(160, 560, 160, 60, x, y);
			go = Tools.onChick(180, 740, 140, 47, x, y);
		}
	}

	public void TochUp(float x, float y, GameVeiw gameVeiw) {
		// The prompt only opens for hero 1 or 2, so any other temp here means hero 2.
		if (buy_yes) {
			buy_yes = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// Billing shows its own dialog; a paid answer unlocks the hero in PayMain.smsOK.
			buy = false;
			if (temp == 1) {
				GameVeiw.payMain.checkFeebuy_planeA();
			} else {
				GameVeiw.payMain.checkFeebuy_planeB();
			}
		}
		// CLOSE leaves either the prompt or the panel by going back to screen 6.
		if (close) {
			close = false;
			SoundManager.createMusic(SoundManager.sound, 7, false);
			buy = false;
			GameVeiw.CANVASINDEX = 6;
		}
		if (level_up) {
			level_up = false;
			// A press at the top level is silent and sends no payment request.
			if (!topLevel()) {
				SoundManager.createMusic(SoundManager.sound, 6, false);
				switch (temp) {
				case 0:
					GameVeiw.payMain.up_player1();
					break;
				case 1:
					GameVeiw.payMain.up_player2();
					break;
				default:
					GameVeiw.payMain.up_player3();
					break;
				}
			}
		}
		if (prev) {
			prev = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// prev and next clamp to 0..2 instead of wrapping, and update then slides toward the
			// new temp.
			temp = Math.max(0, temp - 1);
		}
		if (next) {
			next = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			temp = Math.min(2, temp + 1);
		}
		if (upgrade) {
			upgrade = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// A locked hero opens the buy prompt instead of the upgrade panel.
			if (locked(temp)) {
				buy = true;
			} else {
				GameVeiw.CANVASINDEX = 88;
			}
		}
		if (go) {
			go = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			if (locked(temp)) {
				buy = true;
			} else {
				// Commits the choice: the portrait slot is updated and bullets fired on this page
				// are cleared before screen 19.
				GameVeiw.NOW_PLANE = temp;
				im[11] = im[12 + temp];
				gameVeiw.zdManager.clear();
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = 19;
			}
		}
	}

	public void release() {
		// Drops the pictures; the next Init or update reads them again.
		im = null;
	}
}
