package MainInterface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * Hero select (6) and hero upgrade (88).
 */
public class Chose_plane {

	public static boolean buy;
	public int plane_x;
	public int temp;
	public Bitmap[] im;

	public void Init() {
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	public void TochDown(float x, float y) {
	}

	public void TochUp(float x, float y, GameVeiw gameVeiw) {
	}

	public void release() {
	}
}
