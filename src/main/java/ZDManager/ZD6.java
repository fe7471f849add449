/*
 * Sprite with id 6 whose frame sequence holds only index 0; each upDate still calls nextFrame,
 * then moves it by vy and vx.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD6 extends ZD {

	public ZD6(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{new int[1]}, 25, 51,17,25);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=6;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
