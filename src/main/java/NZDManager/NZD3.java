/*
 * Three-frame bullet moving only vertically. Damage (int)1.3^(level-1) times 12 truncates 2.197 to
 * 2 at level 4, giving 24.
 */
package NZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZD3 extends NZD{
   public NZD3(Bitmap im,float _x,float _y,float _vx,float _vy){
		super(im,_x,_y,0,0,new int[][]{{0,1,2}},70,66,35,33);
		vy=_vy;
		ID=3;
		shanghai=(int)Math.pow(1.3f, GameVeiw.GUAN_NUM-1)*12;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    }
}
