/*
 * Sprite with id 3 using the frame sequence 0,0,0,1,1,1; each upDate advances the animation before
 * applying both per-update offsets, so the position moves in a straight line.
 */
package ZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class ZD3 extends ZD {

	public ZD3(Bitmap im, float x, float y,float _vx,float _vy,float _r) {
		super(im, x, y, 0, 0, new int[][]{{0,0,0,1,1,1}}, 18, 90,9,45);
		vx=_vx;
		vy=_vy;
		r=_r;
		id=3;
	}
	
	@Override
	public void upDate(GameVeiw gv) {
		nextFrame();
		x+=vx;//为每一帧向X轴移动方向设置偏移量
		y+=vy;//为每一帧的Y坐标设置偏移量
	}

}
