/*
 * Sprite with id 2 using the frame sequence 0,0,0,1,1,1; each upDate steps the animation, then
 * adds vy to y and vx to x.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD2 extends ZD {

	public ZD2(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,0,0,1,1,1}}, 16, 71,8,35);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=2;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
