/*
 * Holds the hero's battle state in static fields, so enemies, bullets and effects can read its
 * position and call hurt directly. The instance keeps the pictures, the drag state, the fire timer
 * and the damage-number pool. Init sizes the hero from the chosen plane's picture, sets the
 * starting bullet level and calls creatGame. update then fades the hero in and fires on a timer.
 * hurt sends each blow to the tutorial pass, the shield or the life bar, in that order.
 */
package Player;

import Game_Background.Background;

import TXManager.TXManager;

import Tools.ImageTools;
import Tools.showNum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * The hero in battle. Like a Boss, its frame is drawn at (x+w/2, y+h/2), so its centre is
 * (x+w, y+h): the point the effects and enemy aims of the other classes use.
 */
public class Player {

	public static float x, y;
	public static int w, h;
	public static int state;// 3 = dead
	public static int touming = 255;// alpha; enemy bullets hit only at 255
	public static int ZD_levels;// bullet level 0..4
	public static boolean zd_levels;// true: keep ZD_levels from the level just won
	public static boolean Player_Hood;// shield on
	public static int Player_HoodLife;
	public static boolean BS_RUN;// must-kill running
	public static int player3_shanghai;// extra damage of plane 2's common hits

	/** Frames between two shots of each plane: with FIRE_TIME 0 (fast) and with FIRE_TIME 1. */
	static final int[][] FIRE_GAP = { { 3, 4 }, { 2, 3 }, { 6, 8 } };

	/**
	 * Indexed by GameVeiw.NOW_PLANE, with slot 3 for the shield.
	 */
	Bitmap[] im;// heroes of planes 0..2, then the shield
	showNum[] nums = new showNum[40];// damage numbers
	/**
	 * Last finger point, so each move applies only the change since the previous event.
	 */
	float touchX, touchY;
	boolean drag;
	int fireTime;

	public void Init() {
		if (im == null) {
			im = new Bitmap[4];
			im[0] = ImageTools.readBitMap_name("player/player1");
			im[1] = ImageTools.readBitMap_name("player/player2");
			im[2] = ImageTools.readBitMap_name("player/player3");
			im[3] = ImageTools.readBitMap_name("player/hood");
		}
		// Size comes from the current plane, so NOW_PLANE must be set before Init.
		w = im[GameVeiw.NOW_PLANE].getWidth();
		h = im[GameVeiw.NOW_PLANE].getHeight();
		// After a won level the bullet level goes on; otherwise it starts at the bought one.
		if (zd_levels) {
			// Keeps whichever is higher, the carried bullet level or the bought power.
			ZD_levels = Math.max(ZD_levels, GameData.Intensify[1]);
		} else {
			ZD_levels = GameData.Intensify[1];
		}
		BS_RUN = false;
		drag = false;
		fireTime = 0;
		for (int i = 0; i < nums.length; i++) {
			nums[i] = null;
		}
		creatGame();
	}

	/** Puts a fresh hero on the field, at the bottom centre. Background.PLAYER_LIFE is left alone. */
	public static void creatGame() {
		state = 0;
		touming = 255;
		// Puts the centre (x + w, y + h) at (240, 650).
		x = 240 - w;
		y = 650 - h;
		Player_Hood = GameData.Intensify[4] > 0;
		// The shield only comes if bought, and then at full life.
		Player_HoodLife = Player_Hood ? hoodLife() : 0;
	}

	/** Life of a new shield: the bought laser shield (Intensify[4]) makes it stronger. */
	public static int hoodLife() {
		// At Intensify[4] 4 the shield has 300 life.
		return 100 + 50 * GameData.Intensify[4];
	}

	public void render(Canvas c, Paint p) {
		if (state != 3) {
			p.setAlpha(touming);
			// Drawn offset by w/2 and h/2, so the picture spans x + w/2 to x + 3w/2.
			c.drawBitmap(im[GameVeiw.NOW_PLANE], x + w / 2, y + h / 2, p);
			if (Player_Hood) {
				p.setAlpha(110);
				ImageTools.paintZoom(c, im[3], x + w, y + h, im[3].getWidth(), im[3].getHeight(), p);
			}
			p.reset();
		}
		for (int i = 0; i < nums.length; i++) {
			if (nums[i] != null) {
				nums[i].draw(c);
				// A number is freed after its last draw, once del is set.
				if (nums[i].del) {
					nums[i] = null;
				}
			}
		}
	}

	public void update(GameVeiw gameVeiw) {
		// After a revive (touming 100) the hero fades back in and can be hit again at 255.
		if (touming < 255) {
			// Rises 5 per update, so from 100 it is back at 255 in 31 updates.
			touming = Math.min(255, touming + 5);
		}
		// Recomputed every update from hero 2's level, even while dead.
		player3_shanghai = 8 * GameData.PLAYER_LEVELS[2];
		if (state == 3) {
			return;
		}
		int plane = GameVeiw.NOW_PLANE;
		// Interpolates between the two gaps: plane 2 gives 6 with FIRE_TIME 0 and 6 + 2 = 8 with
		// FIRE_TIME 1.
		int gap = FIRE_GAP[plane][0]
				+ Math.round((FIRE_GAP[plane][1] - FIRE_GAP[plane][0]) * GameData.FIRE_TIME[plane]);
		fireTime++;
		if (fireTime >= gap) {
			fireTime = 0;
			fire(gameVeiw);
		}
	}

	/** One shot: the bullet of the plane and level from the hero's top, and the side bullets. */
	void fire(GameVeiw gameVeiw) {
		int plane = GameVeiw.NOW_PLANE;
		// The level is clamped to 0..4, so each plane uses ids plane*5 + 1..5. Plane 1 at level 2
		// fires id 8.
		int id = plane * 5 + Math.max(0, Math.min(4, ZD_levels)) + 1;
		float bx = x + w;
		float by = y + h / 2 + 10;
		float vy = plane == 2 ? -20 : -25;
		gameVeiw.zdManager.create(id, bx, by, 0, vy, 0);
		for (int i = 1; i <= GameData.Intensify[2]; i++) {
			float vx = 3 * i;
			// Tilt matches the outward drift. For plane 0 with i 1, atan2(3, 25) is about 6.8
			// degrees, negated on the left.
			float r = (float) Math.toDegrees(Math.atan2(vx, -vy));
			gameVeiw.zdManager.create(id, bx - 20 * i, by, -vx, vy, -r);
			gameVeiw.zdManager.create(id, bx + 20 * i, by, vx, vy, r);
		}
		SoundManager.createMusic(SoundManager.sound, plane == 2 ? 14 : 13, false);
	}

	/**
	 * A blow of dmg, taken as an enemy bullet's (NZDManager): only at full touming and in a
	 * finished tutorial; the shield takes it first, else the bullet level drops and the plane's
	 * growth softens it; the hero dies at 0 life. False when the hero could not be hit.
	 */
	public static boolean hurt(float dmg) {
		// A refused blow returns false, so callers such as NPCManager keep the enemy.
		if (state == 3 || touming != 255 || GameVeiw.GAME_WIN) {
			return false;
		}
		// During the tutorial a hit counts but costs nothing.
		if (!GameData.Teach) {
			return true;
		}
		if (Player_Hood) {
			// The shield takes the whole blow even past its remaining life; the excess does not
			// reach the hero.
			Player_HoodLife = (int) (Player_HoodLife - dmg);
			if (Player_HoodLife <= 0) {
				Player_Hood = false;
			}
			return true;
		}
		// The bullet level drops one but never below the bought power saved as "zidanweili".
		ZD_levels--;
		if (ZD_levels <= GameVeiw.configUtil.loadInt("zidanweili")) {
			ZD_levels = GameVeiw.configUtil.loadInt("zidanweili");
		}
		switch (GameVeiw.NOW_PLANE) {
		case 0:
			// For example, 40 damage with PLAYER1_CJ[3] becomes 30.
			if (GameData.PLAYER1_CJ[3])
				dmg -= dmg * 0.25;
			break;
		case 1:
			if (GameData.PLAYER2_CJ[1])
				dmg -= dmg * 0.4;
			break;
		case 2:
			if (GameData.PLAYER3_CJ[1])
				dmg -= dmg * 0.5;
			break;
		default:
			break;
		}
		Background.PLAYER_LIFE -= dmg;
		// At 0 life the hero dies and an effect is made near it.
		if (Background.PLAYER_LIFE <= 0) {
			state = 3;
			TXManager.create(1, x + w / 2 + 20, y + h);
		}
		return true;
	}

	public void touchDown(float x, float y) {
		touchX = x;
		touchY = y;
		drag = true;
	}

	/** The hero moves as far as the finger does and stays on screen. */
	public void touchMove(float x, float y) {
		if (drag && state != 3 && GameVeiw.isRUN && !GameVeiw.isPaush) {
			// Clamps so the drawn picture (x + w/2 to x + 3w/2) stays between 0 and WIDTH, and
			// likewise for y.
			Player.x = Math.max(-w / 2, Math.min(GameVeiw.WIDTH - w * 3 / 2, Player.x + x - touchX));
			Player.y = Math.max(-h / 2, Math.min(GameVeiw.HEIGHT - h * 3 / 2, Player.y + y - touchY));
		}
		// Updated even when no drag applies, so a resumed drag does not jump.
		touchX = x;
		touchY = y;
	}

	public void touchUp(float x, float y) {
		drag = false;
	}

	/** A damage number (Tools.showNum) drawn over the enemies until it is done. */
	public void createNum(float x, float y, float mx, float my, int num, Bitmap img, int time, int type,
			int LF) {
		// 40 slots; a new number is dropped when all are in use.
		for (int i = 0; i < nums.length; i++) {
			if (nums[i] == null) {
				nums[i] = new showNum(x, y, mx, my, num, img, time, type, LF);
				break;
			}
		}
	}

	public void release() {
		im = null;
		for (int i = 0; i < nums.length; i++) {
			nums[i] = null;
		}
	}
}
