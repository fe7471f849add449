/*
 * Moves one dropped item per upDate. Coins under the magnet home in on the hero; anything else
 * moves by its velocity, bouncing off the screen edges for its first STAY updates so it stays
 * catchable, then flying off. Once gone() reports it off screen, DJManager frees the slot.
 */
package DJManager;

import Player.Player;

import Tools.MySprite;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * One dropped item, centred on (x, y). For a while it bounces off the screen's edges, then it
 * drifts away. With the bought coin magnet (GameData.BUY_SHOP4) coins fly to the hero.
 */
public class DJ extends MySprite {

	static final int STAY = 200;// updates it bounces on screen
	static final float MAGNET = 15;// speed of a coin drawn to the hero

	public int type;// 1 coin, 2 health, 3 bullet power, 4 shield, 5 must-kill charge
	public float vx, vy;
	public int time;

	/**
	 * A one-frame sprite whose reference point is the image centre, which the bounce and gone
	 * tests rely on.
	 */
	public DJ(Bitmap im, int type, float x, float y, float vx, float vy) {
		super(im, x, y, 0, 0, new int[][] { { 0 } }, im.getWidth(), im.getHeight(), im.getWidth() / 2,
				im.getHeight() / 2);
		this.type = type;
		this.vx = vx;
		this.vy = vy;
	}

	public void upDate() {
		time++;
		if (type == 1 && GameData.BUY_SHOP4 && Player.state != 3) {
			// Each step moves exactly MAGNET toward the target: from 30 px away the item moves 15
			// px. Within MAGNET it falls through to normal motion; the return skips the bounce.
			float dx = Player.x + Player.w - x;
			float dy = Player.y + Player.h - y;
			float d = (float) Math.sqrt(dx * dx + dy * dy);
			if (d > MAGNET) {
				x += dx / d * MAGNET;
				y += dy / d * MAGNET;
				return;
			}
		}
		x += vx;
		y += vy;
		if (time < STAY) {
			// Velocity flips only while moving outward, so an item beyond the margin is not
			// flipped back and forth every frame.
			if (x < w / 2 && vx < 0 || x > GameVeiw.WIDTH - w / 2 && vx > 0)
				vx = -vx;
			if (y < h / 2 && vy < 0 || y > GameVeiw.HEIGHT - h / 2 && vy > 0)
				vy = -vy;
		}
	}

	/** Wholly off the screen. */
	public boolean gone() {
		return x < -w || x > GameVeiw.WIDTH + w || y < -h || y > GameVeiw.HEIGHT + h;
	}
}
