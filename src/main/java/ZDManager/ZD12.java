/*
 * Sprite with id 12 using the frame sequence 0,0,1,1; each upDate steps the animation, then adds
 * vy to y and leaves x unchanged.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD12 extends ZD {

	public ZD12(Bitmap im, float x, float y,float _vx,float _vy) {
		super(im, x, y, 0, 0, new int[][]{{0,0,1,1}}, 190, 148,95,74);
		vx=_vx;
		vy=_vy;
		id=12;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		y+=vy;
	}

}
