/*
 * Flies at speed 20 toward r degrees clockwise from straight up, so r=0 gives (0,-20) and r=90
 * gives (20,0). Velocity comes from r alone. Damage is (int)1.3^(level-1) times 6.
 */
package NZDManager;

import android.graphics.Bitmap;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZD5 extends NZD{
   public NZD5(Bitmap im,float _x,float _y,float _vx,float _vy,float r){
		super(im,_x,_y,0,0,new int[][]{{0,0,1,1}},51,50,25,25);
		float jiao=(float)(r*3.14159/180.0);
		vx=(float)(20.0*Math.sin(jiao));
		vy=(float)(-20.0*Math.cos(jiao));
		ID=5;
		shanghai=(int)Math.pow(1.3f, GameVeiw.GUAN_NUM-1)*6;
	}
    @Override
    public void upDate(){
    	nextFrame();
    	y+=vy;
    	x+=vx;
    }
    
}
