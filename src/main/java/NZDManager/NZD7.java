/*
 * Bullet that steps its two-image sequence, then moves by the given vx and vy each upDate; damage
 * is 20.
 */
package NZDManager;

import android.graphics.Bitmap;

public class NZD7 extends NZD{
   public NZD7(Bitmap im,float _x,float _y,float _vx,float _vy,float _r){
		super(im,_x,_y,0,0,new int[][]{{0,0,1,1}},100,58,50,29);
		vx=_vx;
		vy=_vy;
		r=_r;
		ID=7;
		shanghai=20;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
