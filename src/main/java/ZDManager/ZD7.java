/*
 * Sprite with id 7, built with the same size arguments as ZD6 but alternating frames 0 and 1; each
 * upDate moves it by vx and vy.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD7 extends ZD {
	public ZD7(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1}}, 25, 51,17,25);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=7;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		x+=vx;
		y+=vy;
	}

}
