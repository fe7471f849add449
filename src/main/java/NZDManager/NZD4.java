/*
 * Two-frame bullet moving only vertically. Damage is (int)1.3^(level-1) times 7, so 7 through
 * level 3 and 14 at level 4.
 */
package NZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZD4 extends NZD{
   public NZD4(Bitmap im,float _x,float _y,float _vx,float _vy){
		super(im,_x,_y,0,0,new int[][]{{0,1}},60,49,30,24);
		vy=_vy;
		ID=4;
		shanghai=(int)Math.pow(1.3f, GameVeiw.GUAN_NUM-1)*7;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    }
}
