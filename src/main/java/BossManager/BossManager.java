/*
 * Stages the boss fight as a per-frame state machine driven by static flags. Another part raises
 * SHOWBOSS, and update turns it into a warning countdown; create spawns the boss once the count
 * passes WARN_TIME. From then on each frame moves the boss, fires at the hero, and applies
 * must-kill damage when Player.BS_RUN falls. Init must run before update or render, because create
 * reads the bitmaps Init loads and the counters it clears. A kill sets BOSS_DIE, which Background
 * watches to open the end panel.
 */
package BossManager;

import static BossManager.Boss.touming;

import Player.Player;

import TXManager.BS;
import TXManager.TXManager;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Brings in the level's boss after the waves and runs it. BJ sets SHOWBOSS while the backdrop
 * speeds up (BJ_JIASU); the warning plays, then BossN (N = GUAN_NUM, Boss1 in the tutorial) comes
 * down from above the screen, unhittable (state 1) until it reaches its place.
 */
public class BossManager {

	/**
	 * A single slot: create always fills index 0, but every loop walks the whole array.
	 */
	public static Boss[] Boss = new Boss[1];
	public static boolean BJ_JIASU, SHOWBOSS, BOSS_DIE, teach;
	public static float boss_x, boss_y;

	/** Life a must-kill takes from the boss (of 300), once per activation. */
	public static final int BS_DAMAGE = 60;
	/** Frames the warning shows before the boss comes in. */
	static final int WARN_TIME = 40;
	/** Frames between two fireballs of a boss in place. */
	static final int FIRE_TIME = 60;

	Bitmap[][] im;
	Bitmap[][] im_ying;
	Bitmap tx;
	Bitmap warning;
	int level;      // boss number of the loaded images
	int warn;       // frames of the warning so far, 0 = none
	int die_time;   // frames since BOSS_DIE
	int fire_time;  // frames since the last fireball
	boolean bs;     // a must-kill is playing
	boolean bs_super;

	public void Init() {
		// Clamped to 1..6, so the image names and create's switch always find a boss: GUAN_NUM 9
		// loads boss6, and GUAN_NUM 0 loads boss1.
		int n = GameData.Teach ? Math.max(1, Math.min(6, GameVeiw.GUAN_NUM)) : 1;
		// Images are reloaded only when the boss number changes, or after release has set im to
		// null.
		if (im == null || n != level) {
			level = n;
			im = new Bitmap[2][4];
			im_ying = new Bitmap[2][4];
			Bitmap body = ImageTools.readBitMap_name("boss/boss" + level);
			Bitmap attack = ImageTools.readBitMap_name("boss/boss" + level + "_gongji");
			Bitmap shadow = ImageTools.readBitMap_name("boss/boss" + level + "_ying");
			// Placeholder art: one picture per row stands for all four frames.
			for (int i = 0; i < 4; i++) {
				im[0][i] = body;
				im[1][i] = attack;
				im_ying[0][i] = shadow;
				im_ying[1][i] = shadow;
			}
			tx = ImageTools.readBitMap_name("boss/boss_tx");
			warning = ImageTools.readBitMap_name("boss/warning");
		}
		// Cleared on every Init, so a boss from the previous battle is not carried over.
		Boss[0] = null;
		BJ_JIASU = SHOWBOSS = BOSS_DIE = teach = false;
		boss_x = boss_y = 0;
		touming = 0;// Boss.touming, the bosses' hit tint
		warn = 0;
		die_time = 0;
		fire_time = 0;
		bs = bs_super = false;
	}

	public void render(Canvas c, Paint p) {
		for (int i = 0; i < Boss.length; i++) {
			if (Boss[i] != null) {
				Boss[i].render(c, p);
				// Life bar: 300 is full.
				Draw.drawFillRect(c, Color.BLACK, 88, 93, 304, 16, 200, p);
				// The bar's width in pixels is the life itself. It is clamped at 0, so an overkill
				// draws an empty bar.
				Tools.myFillRect(c, p, 90, 95, Math.max(0, Boss[i].life), 12);
			}
		}
		// Blinks: the warning shows while warn/4 is even, that is on frames 1-3, 8-11, 16-19 and
		// so on.
		if (warn > 0 && warn / 4 % 2 == 0) {
			c.drawBitmap(warning, 0, 300, p);
		}
	}

	public void update(GameVeiw gameVeiw) {
		if (SHOWBOSS) {
			SHOWBOSS = false;
			warn = 1;
			SoundManager.createMusic(SoundManager.music, 2, false);
		} else if (warn > 0 && ++warn > WARN_TIME) {
			// SHOWBOSS set warn to 1 and each later frame adds one, so at 41 the count passes
			// WARN_TIME and the boss appears 40 updates after the trigger.
			warn = 0;
			create();
			SoundManager.createMusic(SoundManager.music, 1, true);
		}
		for (int i = 0; i < Boss.length; i++) {
			if (Boss[i] != null) {
				Boss[i].update(gameVeiw);
				// Coming down (m 0) it cannot be hit.
				Boss[i].state = Boss[i].m == 0 ? 1 : 0;
				// In place, it throws a fireball at a living hero now and then.
				if (Boss[i].state == 0 && Player.state != 3 && ++fire_time >= FIRE_TIME) {
					// fire_time advances only while a boss is in place and the hero is alive, so
					// the first shot comes FIRE_TIME such frames after arrival.
					fire_time = 0;
					TXManager.create(7, Boss[i].x + Boss[i].w, Boss[i].y + Boss[i].h);
					SoundManager.createMusic(SoundManager.sound, 16, false);
				}
			}
		}
		// The must-kill hits the boss once, when its effect is over.
		if (Player.BS_RUN && !bs) {
			// Rising edge: records whether this activation is the super one (BS.state 1), so
			// damage at the falling edge does not depend on BS.state later.
			bs = true;
			bs_super = BS.state == 1;
		} else if (!Player.BS_RUN && bs) {
			bs = false;
			for (int i = 0; i < Boss.length; i++) {
				if (Boss[i] != null && Boss[i].state != 1) {
					// A super must-kill takes all remaining life; a normal one takes BS_DAMAGE.
					// For example 300 drops to 240, so five normal ones kill a full boss.
					Boss[i].life -= bs_super ? Boss[i].life : BS_DAMAGE;
					// Life from 1 to 49 raises teach, which Background uses to open the tutorial's
					// must-kill pop-up.
					if (Boss[i].life > 0 && Boss[i].life < 50) {
						teach = true;
					} else if (Boss[i].life <= 0) {
						kill(i);
					}
				}
			}
		}
		// On the first frame the boss music stops. On frames 6, 12 and 18 an explosion is spawned
		// near the death point, three in all.
		if (BOSS_DIE) {
			if (die_time == 0) {
				SoundManager.stopMusic(SoundManager.music, 1);
			}
			die_time++;
			if (die_time % 6 == 0 && die_time <= 18) {
				TXManager.create(1, boss_x + Tools.getRandomInt(-60, 60), boss_y + Tools.getRandomInt(-80, 20));
			}
		}
	}

	/** The level's boss, centred, above the screen. */
	void create() {
		// The body image's size drives the spawn point below.
		int w = im[0][0].getWidth();
		int h = im[0][0].getHeight();
		float x = 240 - w;
		// A negative y starts the boss above the top edge: with h 200, y is -310.
		float y = -1.5f * h - 10;
		switch (level) {
		case 2:
			Boss[0] = new Boss2(im, tx, im_ying, x, y);
			break;
		case 3:
			Boss[0] = new Boss3(im, tx, im_ying, x, y);
			break;
		case 4:
			Boss[0] = new Boss4(im, tx, im_ying, x, y);
			break;
		case 5:
			Boss[0] = new Boss5(im, tx, im_ying, x, y);
			break;
		case 6:
			Boss[0] = new Boss6(im, tx, im_ying, x, y);
			break;
		default:
			Boss[0] = new Boss1(im, tx, im_ying, x, y);
			break;
		}
		// Spawned unhittable; update recomputes state from m on every frame.
		Boss[0].state = 1;
	}

	/** A boss killed by the must-kill ends as ZDManager ends one shot down. */
	void kill(int i) {
		// With GameData.Teach set, the boss's jingyan is credited. Otherwise Over_teach is raised,
		// which Background reads to end the trial.
		if (GameData.Teach) {
			GameData.Add_PlayerJINGYAN(Boss[i].jingyan);
		} else {
			GameData.Over_teach = true;
		}
		GameData.KONPC += 1;
		SoundManager.createMusic(SoundManager.sound, 5, false);
		// boss_x and boss_y keep the death point after the slot is nulled, for the delayed
		// explosions in update.
		boss_x = Boss[i].x + Boss[i].w;
		boss_y = Boss[i].y + Boss[i].h;
		TXManager.create(1, boss_x, boss_y);
		Boss[i] = null;
		BOSS_DIE = true;
	}

	public void release() {
		// Stops the boss music in case the battle is left while it still plays.
		SoundManager.stopMusic(SoundManager.music, 1);
		Boss[0] = null;
		// Dropped, so the next level's Init loads its own boss.
		im = null;
		im_ying = null;
		tx = null;
		warning = null;
	}
}
