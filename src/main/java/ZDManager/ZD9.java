/*
 * Sprite with id 9 that alternates frames 0 and 1 and, on each upDate, moves by vy and vx.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD9 extends ZD {

	public ZD9(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1}}, 45, 84,22,42);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=9;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
