package DJManager;

import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * The items that killed enemies drop.
 */
public class DJManager_2 {

	public void Init() {
	}

	public void create(int type, float x, float y, float vx, float vy) {
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	public void release() {
	}
}
