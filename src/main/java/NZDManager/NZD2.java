/*
 * Moves only vertically by vy. Damage is (int)1.3^(level-1) times 12, so 12 up to level 3 and 24
 * at level 4.
 */
package NZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZD2 extends NZD{
   public NZD2(Bitmap im,float _x,float _y,float _vx,float _vy){
		super(im,_x,_y,0,0,new int[][]{{0,1}},80,46,40,23);
		vy=_vy;
		ID=2;
		shanghai=(int)Math.pow(1.3f, GameVeiw.GUAN_NUM-1)*12;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    }
}
