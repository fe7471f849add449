/*
 * Sprite with id 10 that cycles frames 0 to 3; each upDate steps the animation, then shifts y by
 * vy and x by vx.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD10 extends ZD {

	public ZD10(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1,2,3}}, 42, 72,21,36);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=10;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
		x+=vx;
	}

}
