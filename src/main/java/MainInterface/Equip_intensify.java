package MainInterface;

import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * Strengthen and shop (18).
 */
public class Equip_intensify {

	public static int y;

	public void Init() {
	}

	public void reset() {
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
