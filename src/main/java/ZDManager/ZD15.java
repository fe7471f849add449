/*
 * Sprite with id 15 using the frame sequence 0,0,1,1,2,2; each upDate steps the animation, then
 * adds vy to y and leaves x unchanged.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD15 extends ZD {
	public ZD15(Bitmap im, float x, float y,float _vx,float _vy) {
		super(im, x, y, 0, 0, new int[][]{{0,0,1,1,2,2}}, 250, 180,125,90);
		vx=_vx;
		vy=_vy;
		id=15;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
	}

}
