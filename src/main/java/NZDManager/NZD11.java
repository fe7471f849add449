/*
 * Bullet that steps its two-image sequence, then moves by the given vx and vy each upDate; damage
 * is 40.
 */
package NZDManager;

import android.graphics.Bitmap;

public class NZD11 extends NZD{
   public NZD11(Bitmap im,float _x,float _y,float _vx,float _vy,float _r){
		super(im,_x,_y,0,0,new int[][]{{0,0,1,1}},50,68,25,34);
		vx=_vx;
		vy=_vy;
		r=_r;
		ID=11;
		shanghai=40;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
