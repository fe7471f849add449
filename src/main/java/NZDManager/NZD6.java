/*
 * Enemy bullet that cycles three animation frames and moves straight along vy; the vx argument is
 * ignored.
 */
package NZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZD6 extends NZD{
   public NZD6(Bitmap im,float _x,float _y,float _vx,float _vy){
		// Offsets 22 and 39 are the halves of the 45x79 frame, rounded down.
		super(im,_x,_y,0,0,new int[][]{{0,1,2}},45,79,22,39);
		vy=_vy;
		ID=6;
		// Truncated power: GUAN_NUM 4 gives 2 * 7 = 14; moves on vy only.
		shanghai=(int)Math.pow(1.3f, GameVeiw.GUAN_NUM-1)*7;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    }
}
