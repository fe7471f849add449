/*
 * Sprite with id 5 using the frame sequence 0,0,0,1,1,1; each upDate steps the animation, then
 * adds vy to y and vx to x.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD5 extends ZD {

	public ZD5(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,0,0,1,1,1}}, 48, 94,24,47);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=5;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
