/*
 * Sprite with id 13 using the frame sequence 0,0,1,1; each upDate steps the animation, then adds
 * vy to y and leaves x unchanged.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD13 extends ZD {

	public ZD13(Bitmap im, float x, float y,float _vx,float _vy) {
		super(im, x, y, 0, 0, new int[][]{{0,0,1,1}}, 194, 143,97,71);
		vx=_vx;
		vy=_vy;
		id=13;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
	}

}
