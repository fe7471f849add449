/*
 * Sprite with id 4 that alternates frames 0 and 1 and, on each upDate, moves by vy and vx.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD4 extends ZD {

	public ZD4(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1}}, 27, 81,13,40);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=4;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
