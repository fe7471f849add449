/*
 * Sprite with id 11 whose frame sequence holds only index 0; upDate moves it vertically by vy, and
 * the stored vx is never applied.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD11 extends ZD {
	public ZD11(Bitmap im, float x, float y,float _vx,float _vy) {
		super(im, x, y, 0, 0, new int[][]{new int[1]}, 170, 137,85,68);
		vx=_vx;
		vy=_vy;
		id=11;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
	}

}
