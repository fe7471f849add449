package TXManager;

import Tools.MySprite;

import android.graphics.Bitmap;

//特效抽象类
public abstract class TX extends MySprite {
	int n;
	float vx, vy;
	int ID;

	public TX(Bitmap im, float x, float y, int fi, int fm, int[][] fs,
			int w, int h, int dx, int dy) {
		super(im, x, y, fi, fm, fs, w, h, dx, dy);

	}

	/**
	 * Called every tick by TXManager.update. It must advance fi toward n.
	 */
	public abstract void upDate();

}
