/*
 * Runs the coin upgrade and shop page. render draws the hero and its bullets, the coin count, four
 * upgrade rows, the shop and coin-pack rows and, after a won level, CONTINUE. TochDown records one
 * pressed button as an index in touch and TochUp acts on that index, so every action happens on
 * release. Coin upgrades are charged and saved here in buy, while MAX, shop items and coin packs
 * go to GameVeiw.payMain. update slides the hero up and fires a sample volley showing the current
 * bullet power and side bullets.
 */
package MainInterface;

import Player.Player;

import Tools.ImageTools;
import Tools.Tools;
import Tools.showNum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Strengthen and shop (18). Four rows raise GameData.Intensify[1..4] (bullet power, side
 * bullets, armour, shield) from 0 to 4 for coins; MAX, the shop items and the coin packs are
 * paid through PayMain. The current hero, its top at y, fires above the rows.
 */
public class Equip_intensify {

	/**
	 * reset puts the hero's top at the screen bottom, and update lifts it to 200.
	 */
	public static int y;
	/** Coins for the next level of an upgrade, by its current level 0..3. */
	public static final int[] PRICE = { 300, 600, 1200, 2400 };
	/**
	 * Save keys by upgrade index 1..4. Slot 0 is unused because rows start at Intensify[1].
	 */
	static final String[] KEY = { null, "zidanweili", "ceyizidan", "jishenhujia", "jiguangdun" };

	/**
	 * 0 backdrop, 1..4 row names, 5..6 level pips (on, off), 7..9 BUY (idle, pressed, full),
	 * 10..11 MAX, 12..17 shop items (idle, pressed), 18 owned, 19..24 coin packs (idle, pressed),
	 * 25..26 CONTINUE, 27 COINS, 28 small digits, 29 big digits, 30..32 heroes.
	 */
	Bitmap[] im;
	showNum num = new showNum(0, 0, 0, 0, 0, null, 0, 0, 0);
	GameVeiw gv;
	/**
	 * Updates since the last volley; a volley fires every 6.
	 */
	int fire_t;
	/**
	 * The button held down: 0..3 BUY of a row, 4..6 MAX of rows 0, 2, 3, 7..9 shop items, 10..12
	 * coin packs, 13 CONTINUE; -1 none.
	 */
	int touch;

	public void Init() {
		load();
		// Each visit starts with the hero sliding in and no button held.
		reset();
	}

	void load() {
		if (im == null) {
			im = new Bitmap[33];
			im[0] = ImageTools.readBitMap_name_jpg("intensify/bj");
			im[1] = ImageTools.readBitMap_name("intensify/power");
			im[2] = ImageTools.readBitMap_name("intensify/side");
			im[3] = ImageTools.readBitMap_name("intensify/armour");
			im[4] = ImageTools.readBitMap_name("intensify/shield");
			im[5] = ImageTools.readBitMap_name("intensify/pip");
			im[6] = ImageTools.readBitMap_name("intensify/pip1");
			im[7] = ImageTools.readBitMap_name("intensify/buy");
			im[8] = ImageTools.readBitMap_name("intensify/buy1");
			im[9] = ImageTools.readBitMap_name("intensify/full");
			im[10] = ImageTools.readBitMap_name("intensify/max");
			im[11] = ImageTools.readBitMap_name("intensify/max1");
			im[12] = ImageTools.readBitMap_name("intensify/item2x");
			im[13] = ImageTools.readBitMap_name("intensify/item2x1");
			im[14] = ImageTools.readBitMap_name("intensify/coin2x");
			im[15] = ImageTools.readBitMap_name("intensify/coin2x1");
			im[16] = ImageTools.readBitMap_name("intensify/magnet");
			im[17] = ImageTools.readBitMap_name("intensify/magnet1");
			im[18] = ImageTools.readBitMap_name("intensify/owned");
			im[19] = ImageTools.readBitMap_name("intensify/coin600");
			im[20] = ImageTools.readBitMap_name("intensify/coin600_1");
			im[21] = ImageTools.readBitMap_name("intensify/coin1800");
			im[22] = ImageTools.readBitMap_name("intensify/coin1800_1");
			im[23] = ImageTools.readBitMap_name("intensify/coin3800");
			im[24] = ImageTools.readBitMap_name("intensify/coin3800_1");
			im[25] = ImageTools.readBitMap_name("intensify/continue");
			im[26] = ImageTools.readBitMap_name("intensify/continue1");
			im[27] = ImageTools.readBitMap_name("intensify/coins");
			im[28] = ImageTools.readBitMap_name("intensify/num");
			im[29] = ImageTools.readBitMap_name("game/baoji");
			im[30] = ImageTools.readBitMap_name("chose_plane/hero1");
			im[31] = ImageTools.readBitMap_name("chose_plane/hero2");
			im[32] = ImageTools.readBitMap_name("chose_plane/hero3");
		}
	}

	/** The hero slides in again from below; nothing is held. */
	public void reset() {
		y = GameVeiw.HEIGHT;
		touch = -1;
		fire_t = 0;
	}

	/** Shop item k: 双倍道具 (BUY_SHOP2), 双倍灵石 (BUY_SHOP1), 吸取灵石 (BUY_SHOP4). */
	static boolean owned(int k) {
		// Any k other than 0 or 1 reads BUY_SHOP4.
		return k == 0 ? GameData.BUY_SHOP2 : k == 1 ? GameData.BUY_SHOP1 : GameData.BUY_SHOP4;
	}

	/** After a won level the page leads on to the next level's story. */
	static boolean canContinue() {
		// Player.zd_levels is true after a won level, so CONTINUE only shows then.
		return Player.zd_levels;
	}

	public void render(Canvas c, Paint p) {
		c.drawBitmap(im[0], 0, 0, p);
		ImageTools.paintZoom(c, im[30 + GameVeiw.NOW_PLANE], 240, y + 62, 96, 125, p);
		if (gv != null) {
			gv.zdManager.render(c, p);
		}
		c.drawBitmap(im[27], 10, 6, p);
		// Coin count in the big digit strip, right of the COINS label.
		digits(c, p, im[29], GameData.MONEY, 130, 6, 30, 40, 0);
		for (int i = 0; i < 4; i++) {
			// Row i shows Intensify[i + 1], so rows 0..3 are upgrades 1..4.
			int level = GameData.Intensify[i + 1];
			// Rows are 62 apart from 340, so row 3 is at 526. TochDown uses the same spacing for
			// its boxes.
			int ry = 340 + i * 62;
			c.drawBitmap(im[1 + i], 8, ry, p);
			for (int k = 0; k < 4; k++) {
				// One lit pip per level held: level 3 lights the first three of four.
				c.drawBitmap(im[k < level ? 5 : 6], 134 + k * 22, ry + 10, p);
			}
			if (level < 4) {
				// The price is hidden at level 4, which also keeps PRICE[level] in range.
				digits(c, p, im[28], PRICE[level], 310, ry + 11, 16, 28, 1);
			}
			// The full image takes priority over the pressed one.
			c.drawBitmap(im[level >= 4 ? 9 : touch == i ? 8 : 7], 318, ry, p);
			if (i != 1) {
				c.drawBitmap(im[level >= 4 ? 9 : touch == maxButton(i) ? 11 : 10], 398, ry, p);
			}
		}
		for (int k = 0; k < 3; k++) {
			// An owned item shows the owned image and no press state. Otherwise idle is 12 + 2k
			// and pressed is 13 + 2k.
			c.drawBitmap(im[owned(k) ? 18 : touch == 7 + k ? 13 + 2 * k : 12 + 2 * k], 8 + k * 157, 600, p);
			c.drawBitmap(im[touch == 10 + k ? 20 + 2 * k : 19 + 2 * k], 8 + k * 157, 664, p);
		}
		if (canContinue()) {
			// TochDown also checks canContinue, so a hidden CONTINUE cannot be pressed.
			c.drawBitmap(im[touch == 13 ? 26 : 25], 140, 735, p);
		}
	}

	/** n in digits of w x h from the strip pic; showNum's clip restores one saved state of its own. */
	void digits(Canvas c, Paint p, Bitmap pic, int n, int x, int y, int w, int h, int dl) {
		c.save();
		num.showNum(c, pic, n, x, y, w, h, dl, 0, p);
		c.restore();
	}

	/** The MAX button of row 0, 2 or 3 (side bullets have none). */
	static int maxButton(int row) {
		// Row 0 gives 4 and rows 2 and 3 give 5 and 6. TochUp maps back with t == 4 ? 1 : t - 2,
		// giving Intensify 1, 3 and 4.
		return row == 0 ? 4 : row + 3;
	}

	public void update(GameVeiw gameVeiw) {
		gv = gameVeiw;
		load();
		// Rises 60 per update until it stops at 200.
		if (y > 200) {
			y = Math.max(200, y - 60);
		}
		// Fires whether or not the hero has arrived; bullets start at its current y.
		if (++fire_t >= 6) {
			fire_t = 0;
			// Same bullet numbering as Player.fire: plane * 5 + power + 1.
			int id = GameVeiw.NOW_PLANE * 5 + GameData.Intensify[1] + 1;
			gameVeiw.zdManager.create(id, 240, y, 0, GameVeiw.NOW_PLANE == 2 ? -15 : -20, 0);
			// Side bullets spread wider with their level (waves of hero 2 fly straight).
			int side = GameData.Intensify[2];
			// id 10 or less covers planes 0 and 1, since plane 2's ids start at 11.
			if (side > 0 && id <= 10) {
				for (int s = -1; s <= 1; s += 2) {
					// One bullet each side, 20 apart from the centre, with vx of ±2*side and
					// rotation of ±6*side. At side level 2 that gives vx ±4 and rotation ±12.
					gameVeiw.zdManager.create(id, 240 + s * 20, y + 20, s * side * 2, -20, s * side * 6);
				}
			}
		}
		gameVeiw.zdManager.upDate(gameVeiw);
	}

	public void TochDown(float _x, float _y) {
		// Cleared first. Later tests overwrite earlier ones, so the last box hit wins.
		touch = -1;
		for (int i = 0; i < 4; i++) {
			int ry = 340 + i * 62;
			if (Tools.onChick(318, ry, 74, 50, _x, _y)) {
				touch = i;
			}
			if (i != 1 && Tools.onChick(398, ry, 74, 50, _x, _y)) {
				touch = maxButton(i);
			}
		}
		for (int k = 0; k < 3; k++) {
			if (Tools.onChick(8 + k * 157, 600, 150, 50, _x, _y)) {
				touch = 7 + k;
			}
			if (Tools.onChick(8 + k * 157, 664, 150, 50, _x, _y)) {
				touch = 10 + k;
			}
		}
		if (canContinue() && Tools.onChick(140, 735, 200, 55, _x, _y)) {
			touch = 13;
		}
	}

	public void TochUp(float _x, float _y, GameVeiw gameVeiw) {
		// Read and cleared first, so a second release does nothing. Only the press point counts;
		// the release point is not tested.
		int t = touch;
		touch = -1;
		if (t < 0) {
			return;
		}
		if (t < 4) {
			// BUY of rows 0..3 raises upgrades 1..4.
			buy(t + 1, gameVeiw);
		} else if (t < 7) {
			int k = t == 4 ? 1 : t - 2;
			// MAX does nothing once the upgrade is at 4.
			if (GameData.Intensify[k] < 4) {
				SoundManager.createMusic(SoundManager.sound, 7, false);
				if (k == 1) {
					GameVeiw.payMain.zidanweili();
				} else if (k == 3) {
					GameVeiw.payMain.jishenhujia();
				} else {
					GameVeiw.payMain.jiguangdun();
				}
			}
		} else if (t < 10) {
			// An owned shop item ignores the release.
			if (!owned(t - 7)) {
				SoundManager.createMusic(SoundManager.sound, 7, false);
				if (t == 7) {
					GameVeiw.payMain.shuangbeidaoju();
				} else if (t == 8) {
					GameVeiw.payMain.shuangbeilingshi();
				} else {
					GameVeiw.payMain.xiqulingshi();
				}
			}
		} else if (t < 13) {
			SoundManager.createMusic(SoundManager.sound, 7, false);
			if (t == 10) {
				GameVeiw.payMain.checkFeeGet600Money();
			} else if (t == 11) {
				GameVeiw.payMain.checkFeeGet1800Money();
			} else {
				GameVeiw.payMain.checkFeeGet3800Money();
			}
		} else {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			// Page bullets are cleared and the hero reset, so the next visit starts fresh.
			gameVeiw.zdManager.clear();
			reset();
			// The last level won goes on to the game-cleared page, as Back does.
			if (GameVeiw.GAMEWIN) {
				GameVeiw.GAMEWIN = false;
				GameVeiw.CANVASINDEX = 17;
			} else {
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = 19;
			}
		}
	}

	/** Upgrade k (1..4) one level for coins, up to 4; saved at once. */
	void buy(int k, GameVeiw gameVeiw) {
		int level = GameData.Intensify[k];
		// Already at the top: no charge, no sound.
		if (level >= 4) {
			return;
		}
		// With too few coins only the sound and toast play; nothing changes.
		if (GameData.MONEY < PRICE[level]) {
			SoundManager.createMusic(SoundManager.sound, 7, false);
			Toast.makeText(gameVeiw.getContext(), "灵石不足", Toast.LENGTH_SHORT).show();
			return;
		}
		// Charges, raises the level, then saves both the level and the coins at once so the stored
		// values match.
		GameData.MONEY -= PRICE[level];
		GameData.Intensify[k]++;
		GameVeiw.configUtil.saveInt(KEY[k], GameData.Intensify[k]);
		GameVeiw.configUtil.saveInt("money", GameData.MONEY);
		SoundManager.createMusic(SoundManager.sound, 2, false);
	}

	public void release() {
		// Drops the pictures; the next Init or update reads them again.
		im = null;
	}
}
