/*
 * Sprite with id 8 that alternates frames 0 and 1; it stores vx and vy, but upDate ignores both.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD8 extends ZD {

	public ZD8(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,1}}, 36, 84,18,42);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=8;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		// A fixed step replaces the velocity, so for example a start at y=500 gives y=475 after
		// one update and y=450 after two.
		y-=25;
	}

}
