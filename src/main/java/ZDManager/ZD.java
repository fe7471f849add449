/*
 * Abstract base for moving sprites that carry a per-update velocity (vx, vy) and a numeric id;
 * each subclass advances its animation and position in upDate.
 */
package ZDManager;

import Tools.MySprite;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public abstract class ZD extends MySprite {
	float vx,vy;
	int id;
	public ZD(Bitmap im, float x, float y, int fi, int fm, int[][] fs,
			int w, int h,int dx,int dy) {
		super(im, x, y, fi, fm, fs, w, h,dx,dy);
		
	}
	public abstract void upDate(GameVeiw gv);
}
