/*
 * Sprite with id 1 that cycles the frame sequence 0,1,2 and, on each upDate call, moves by vy and
 * vx.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD1 extends ZD {
	public ZD1(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1,2}}, 23, 65,11,32);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=1;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
