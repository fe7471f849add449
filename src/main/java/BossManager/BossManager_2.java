package BossManager;

import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * Brings in the level's boss after the waves and runs it.
 */
public class BossManager_2 {

	public static Boss[] Boss = new Boss[1];
	public static boolean BJ_JIASU, SHOWBOSS, BOSS_DIE, teach;
	public static float boss_x, boss_y;

	public void Init() {
		Boss[0] = null;
		BJ_JIASU = SHOWBOSS = BOSS_DIE = teach = false;
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	public void release() {
	}
}
