package Game_Background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * The battle's HUD and its panels.
 */
public class Background {

	public static float PLAYER_LIFE;
	public static int SCORE;
	public static boolean REPLAY, YINGDAO, win, replaye, return_choselevels, cj_logo, dj_logo;

	public Bitmap[] background = new Bitmap[30];

	public void Init() {
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	/** True when the touch went to the HUD or a panel. */
	public boolean touchDown(float x, float y, GameVeiw gameVeiw) {
		return false;
	}

	public boolean touchUp(float x, float y, GameVeiw gameVeiw) {
		return false;
	}

	public void release() {
	}
}
