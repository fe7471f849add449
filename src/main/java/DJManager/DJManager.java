/*
 * Keeps up to 30 items in a fixed pool. create fills the first empty slot; update moves each item,
 * frees it when off screen and applies its effect when it meets the hero; render draws the rest.
 * Init must run first, since create reads the images Init loads.
 */
package DJManager;

import Game_Background.Background;

import Player.Player;

import Tools.Hit;
import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * The items that killed enemies drop (ZDManager): 1 coin, 2 health, 3 bullet power,
 * 4 shield, 5 must-kill charge. The hero picks them up by touching them.
 */
public class DJManager {

	static final int COIN = 10;// money of a coin
	static final int HEAL = 50;// life of a health item

	/**
	 * Slot 0 is unused, so the type indexes directly.
	 */
	Bitmap[] im;// by type 1..5
	DJ[] dj = new DJ[30];

	public void Init() {
		if (im == null) {
			im = new Bitmap[6];
			for (int i = 1; i <= 5; i++) {
				im[i] = ImageTools.readBitMap_name("dj/dj" + i);
			}
		}
		for (int i = 0; i < dj.length; i++) {
			dj[i] = null;
		}
	}

	/** A new item of the type at (x, y), moving by (vx, vy); nothing when all slots are taken. */
	public void create(int type, float x, float y, float vx, float vy) {
		// Other types are dropped, as im holds no image for them.
		if (type < 1 || type > 5) {
			return;
		}
		for (int i = 0; i < dj.length; i++) {
			if (dj[i] == null) {
				// A full pool silently drops the item.
				dj[i] = new DJ(im[type], type, x, y, vx, vy);
				return;
			}
		}
	}

	public void render(Canvas c, Paint p) {
		for (int i = 0; i < dj.length; i++) {
			if (dj[i] != null) {
				dj[i].render_r(c, p);
			}
		}
	}

	public void update(GameVeiw gameVeiw) {
		for (int i = 0; i < dj.length; i++) {
			DJ d = dj[i];
			if (d == null) {
				continue;
			}
			d.upDate();
			// Gone items are freed before the pickup test, so an off-screen item is never
			// collected.
			if (d.gone()) {
				// A dead hero (state 3) collects nothing.
				dj[i] = null;
			} else if (Player.state != 3 && Hit.isCollition(d.x - d.w / 2, d.y - d.h / 2, d.w, d.h,
					Player.x + Player.w / 2, Player.y + Player.h / 2, Player.w, Player.h)) {
				take(d.type);
				dj[i] = null;
			}
		}
	}

	/** The item's effect, with its sound; the first of each kind (but coins) raises its hint. */
	void take(int type) {
		switch (type) {
		case 1:
			GameData.MONEY += COIN;
			SoundManager.createMusic(SoundManager.sound, 0, false);
			return;
		case 2:
			// Capped at the maximum Init sets: 100 plus 52 per Intensify[3] level, so level 2 caps
			// at 204.
			Background.PLAYER_LIFE = Math.min(Background.PLAYER_LIFE + HEAL, 100 + 52 * GameData.Intensify[3]);
			if (!GameData.LIFE_LOGO) {
				GameData.LIFE_LOGO = true;
				logo("加血道具");
			}
			break;
		case 3:
			// Bullet power stops at 4.
			if (Player.ZD_levels < 4)
				Player.ZD_levels++;
			if (!GameData.ZD_LOGO) {
				GameData.ZD_LOGO = true;
				logo("子弹威力道具");
			}
			break;
		case 4:
			Player.Player_Hood = true;
			// Each pickup restores the shield's full life from hoodLife.
			Player.Player_HoodLife = Player.hoodLife();
			if (!GameData.DUN_LOGO) {
				GameData.DUN_LOGO = true;
				logo("防护盾道具");
			}
			break;
		default:
			GameData.BS_NUM++;
			if (!GameData.BS_LOGO) {
				GameData.BS_LOGO = true;
				logo("必杀道具");
			}
			break;
		}
		// Coins have already returned with their own sound; the other types share sound 2.
		SoundManager.createMusic(SoundManager.sound, 2, false);
	}

	static void logo(String key) {
		// Saved under the hint's text as key, so the hint stays shown across runs; dj_logo tells
		// Background.
		GameVeiw.configUtil.saveBoolean(key, true);
		Background.dj_logo = true;
	}

	public void release() {
		im = null;
		for (int i = 0; i < dj.length; i++) {
			dj[i] = null;
		}
	}
}
