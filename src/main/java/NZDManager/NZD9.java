/*
 * Bullet that steps its two-image sequence, then moves by the given vx and vy each upDate; damage
 * is 30.
 */
package NZDManager;

import android.graphics.Bitmap;

public class NZD9 extends NZD{
   public NZD9(Bitmap im,float _x,float _y,float _vx,float _vy,float _r){
		super(im,_x,_y,0,0,new int[][]{{0,0,1,1}},60,140,30,70);
		vx=_vx;
		vy=_vy;
		r=_r;
		ID=9;
		shanghai=30;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
