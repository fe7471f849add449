package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * A number that moves by (mx, my) each frame and fades out over the second half of time frames.
 * del is set once the number has been drawn time+1 times.
 */
public class showNum {
	Paint mPaint=new Paint();
	public showNum(float x,float y,float mx,float my,int num,Bitmap img,int time,int type,int LF){
		showNum_LF=LF;
		showNum_Time=time;
		showNum_img=img;
		showNum_x=x;
		showNum_y=y;
		showNum_mx=mx;
		showNum_my=my;
		showNum_index=type;
		showNum_num=num;
	}
	public void draw(Canvas canvas){
		if(showNum_go>=showNum_Time/2){
			// For time=20, alpha falls from 255 at go=10 by 25 per frame, and stops at 0. A time
			// below 2 makes time/2 zero, and the step divides by zero.
			mPaint.setAlpha(Math.max(0, 255-(showNum_go-showNum_Time/2)*(255/(showNum_Time/2))));
		}
		
		lianjimx+=0.1;
		if(lianjimx>1)lianjimx=1;
		lianjimy+=0.1;
		if(lianjimy>1)lianjimy=1;
		// The image is taken as a strip of ten digits, so each digit is width/10 wide, and x moves
		// left by half a digit.
		showNum( canvas, showNum_img, showNum_num,
				showNum_x-showNum_img.getWidth()/10/2, showNum_y-showNum_img.getHeight(),
				showNum_img.getWidth()/10, showNum_img.getHeight(),
				showNum_LF, showNum_index, mPaint);
		
		showNum_x +=showNum_mx;
		showNum_y +=showNum_my;
		showNum_go++;
		if(showNum_go>showNum_Time)
		{
			del=true;
		}
	}
	/**
	 * Draws num digit by digit from a strip of digit images (digit d at source x d*w).
	 * index fixes the digit count (0 = as many as needed); dl 1 right-aligns at x, dl 2 centers on x.
	 */
	public final void showNum(Canvas g2,Bitmap pic, int num, float x, float y, int w,
			int h, int dl,int index, Paint paint) {
			if(num>99999999||num<0)num=0;
			int[] n1 =new int[8];
			n1[7]=num/10000000%10;
			n1[6]=num/1000000%10;
			n1[5]=num/100000%10;
			n1[4]=num/10000%10;
			n1[3]=num/1000%10;
			n1[2]=num/100%10;
			n1[1]=num/10%10;
			n1[0]=num%10;
			
			int l=index;
			if(l==0){
				// Leading zeros are dropped, but at least one digit is always kept.
				for(l=8;l>1&&n1[l-1]<=0;l--){}
			}
			if (dl==1) {
				x -= (l * w);
				}
			else
				if(dl==2)
				x -= (l * w / dl);
				for (int i = 0; i < l; i++) {
					Tools.drawImage2(g2, pic, x + (float) i * w, y, w, h, w
							* n1[(l - 1 - i)], 0, paint);
				}
				// This clip intersects the full-canvas clip left by drawImage2.
				g2.clipRect(0,0,GameVeiw.WIDTH,GameVeiw.HEIGHT);
			}
	public int showNum_go;
	public int showNum_LF;
	public int showNum_index;
	public  int showNum_num;
	public  Bitmap showNum_img;
	public  float showNum_x;
	public  float showNum_y;
	public  int showNum_Time;
	public  float showNum_mx;
	public  float showNum_my;
	public float lianjimx;
	public float lianjimy;
	public boolean del;
	
}
