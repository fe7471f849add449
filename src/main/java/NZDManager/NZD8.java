/*
 * Bullet with a four-image sequence, each image listed twice, moving by vx and vy each upDate;
 * damage is 25.
 */
package NZDManager;

import android.graphics.Bitmap;

public class NZD8 extends NZD{
   public NZD8(Bitmap im,float _x,float _y,float _vx,float _vy,float _r){
		super(im,_x,_y,0,0,new int[][]{{0,0,1,1,2,2,3,3}},62,86,31,43);
		vx=_vx;
		vy=_vy;
		r=_r;
		ID=8;
		shanghai=25;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
