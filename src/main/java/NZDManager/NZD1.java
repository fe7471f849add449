/*
 * Bullet that advances a four-frame cycle, then moves by fixed vx and vy each upDate; damage is
 * 15.
 */
package NZDManager;

import android.graphics.Bitmap;

public class NZD1 extends NZD{
   public NZD1(Bitmap im,float _x,float _y,float _vx,float _vy,float _r){
		super(im,_x,_y,0,0,new int[][]{{0,1,2,3}},100,124,50,62);
		vx=_vx;
		vy=_vy;
		r=_r;
		ID=1;
		shanghai=15;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
