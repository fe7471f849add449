package Player;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * The hero in battle.
 */
public class Player_2 {

	public static float x, y;
	public static int w, h;
	public static int state;
	public static int touming = 255;
	public static int ZD_levels;
	public static boolean zd_levels;
	public static boolean Player_Hood;
	public static int Player_HoodLife;
	public static boolean BS_2;
	public static int player3_shanghai;

	public void Init() {
		creatGame();
	}

	/** Puts a fresh hero on the field. */
	public static void creatGame() {
		state = 0;
		touming = 255;
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	public void touchDown(float x, float y) {
	}

	public void touchMove(float x, float y) {
	}

	public void touchUp(float x, float y) {
	}

	public void createNum(float x, float y, float mx, float my, int num, Bitmap img, int time, int type,
			int LF) {
	}

	public void release() {
	}
}
