/*
 * Gathers small drawing, hit-testing, randomness and colour-filter helpers behind static methods.
 * The drawing helpers follow MIDP conventions: anchor flags choose which corner or centre sits on
 * the given point, and a strip cell is shown by clipping to the cell and drawing the whole strip
 * shifted. The random helpers differ in range, sign and inclusive ends, so each one states its
 * bounds. handleImage turns three 0..254 slider values into colour matrices that persist between
 * calls.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import java.util.Random;
import java.util.Vector;

/**
 * Static helpers for drawing and randomness. The Matrix, retp and color matrices are shared static
 * objects, so every call reuses the same instances.
 */
public class Tools {
	public static final int BLUR_LEFT = 1;
	public static final int BLUR_RIGHT = 2;
	public static final int BLUR_BOTH = 3;
	public static final int EXTRUDE_HORIZONTAL = 0;
	public static final int EXTRUDE_VERTICAL = 1;
	public static final int FLAG_HUE = 0;
	public static final int FLAG_SATURATION = 1;
	public static final int FLAG_LUM = 2;
	private static final int MAX_VALUE = 255;
	/**
	 * Midpoint of the 0..254 slider range that setHue, setSaturation and setLum map from.
	 */
	private static final int MIDDLE_VALUE = 127;
	/**
	 * Created on the first handleImage call and reused by every later one.
	 */
	public static ColorMatrix mAllMatrix;
	public static ColorMatrix mLightnessMatrix;
	public static ColorMatrix mSaturationMatrix;
	public static ColorMatrix mHueMatrix;
	/**
	 * Start values; handleImage overwrites all three on each call before building any matrix.
	 */
	public static float mLumValue = 1;
	public static float mSaturationValue = 0;
	public static float mHueValue = 0;
	
	static Matrix matrix=new Matrix();
	/**
	 * 48 entries: rises from 0 through a 1.4 peak to 1.0, holds 1.0, peaks at 1.4 again and ends
	 * at 0.2.
	 */
	public static float[] Big_small={0.0f,0.2f,0.5f,0.8f,1.1f,1.4f,1.1f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,
		1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,
		1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.1f,1.4f,1.1f,
		1.0f,0.8f,0.5f,0.2f, 
	};
	/**
	 * Climbs by 0.01 from 0.01 to 0.3, holds 0.3, then falls back by 0.01 to 0.0.
	 */
	public static float[] wh_small={0.01f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f, 0.1f, 0.11f, 0.12f, 0.13f, 0.14f, 0.15f, 0.16f, 0.17f, 0.18f, 0.19f, 0.2f, 
		0.21f, 0.22f, 0.23f, 0.24f, 0.25f, 0.26f, 0.27f, 0.28f, 0.29f, 0.3f, 0.3f, 0.3f, 
		0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.29f, 0.28f, 0.27f, 
		0.26f, 0.25f, 0.24f, 0.23f, 0.22f, 0.21f, 0.2f, 0.19f, 0.18f, 0.17f, 0.16f, 0.15f, 
		0.14f, 0.13f, 0.12f, 0.11f, 0.1f, 0.09f, 0.08f, 0.07f, 0.06f, 0.05f, 0.04f, 0.03f, 
		0.02f, 0.01f, 0.0f,
		};
	/**
	 * Big matches the opening of Big_small up to 1.0; small matches its closing part and continues
	 * to 0.0.
	 */
	public static float[] Big={0.0f,0.2f,0.5f,0.8f,1.1f,1.4f,1.1f,1.0f};
	public static float[] small={1.0f,1.0f,1.0f,1.1f,1.4f,1.1f,1.0f,0.8f,0.5f,0.2f,0.0f};
	
	/**
	 * The edges count as inside: a point exactly on the border returns true.
	 */
	public static boolean onChick(float s_x,float s_y,float s_w,float s_h,float _px,float _py){
		return (_px>=s_x&&_px<=s_x+s_w&&_py>=s_y&&_py<=s_y+s_h);
	}
	/**
	 * Logs y1, y2 and h2 at verbose level on every call before testing.
	 */
	public static boolean isCollsionWithRect(int x1,int y1,int w1,int h1,
			float x2,float y2,float w2,int h2){
		Log.v(null, "y1 = "+y1);
		Log.v(null, "y2 = "+y2);
		Log.v(null, "h2 = "+h2);
		// Rectangles that only touch along an edge still count as colliding.
		if(x1+w1>=x2&&
		x1<=x2+w2&&
		y1+h1>=y2&& 
		y1<=h2+y2){
			return true;		
		}
		return false;
	}
	/**
	 * Draws count distinct values from min..max inclusive but returns only the last one drawn. For
	 * min=1 and max=5, count may be at most 3. With count 0 it returns 0.
	 */
	public static int getNotRepeadNum(int min,int max,int count) throws IllegalArgumentException{
		if(count>=(max-min))
			throw new IllegalArgumentException();
		// Holds all max-min+1 candidates, while the check above allows drawing fewer than max-min
		// of them.
		Vector<Integer> v=new Vector<Integer>();
		for(int i=min;i<=max;i++){
			v.addElement(i);
		}
		int[] nums=new int[count];
		int last=0;
		for(int n=0;n<nums.length;n++){			
			// The index is in 0..v.size()-1, and removing the drawn element keeps the values
			// distinct.
			int index = getRandomNum(0,v.size());
			Integer in=v.elementAt(index);
			v.removeElementAt(index);
			nums[n] = in.intValue();
			last = nums[n];
		}
		return last;
	}
	/**
	 * Returns min..max-1, so max must exceed min or the remainder divides by zero.
	 */
	private static int getRandomNum(int min,int max){
		return Math.abs(ran.nextInt())%(max-min)+min;
	}
	/**
	 * Negative sizes become an empty clip. One saved state is restored before a new save, so
	 * repeated calls replace the clip instead of stacking it.
	 */
	public static void setClip(Canvas canvas,float x,float y,float width,float height) {
		if(width<=0)width=0;
		if(height<=0)height=0;
		try{
		// The try keeps a failing restore from ending the draw; the save that follows is what the
		// next setClip restores.
		if(canvas.getSaveCount()>0){
			canvas.restore();
		}
		}catch(Exception e){e.printStackTrace();}
		canvas.save();
        canvas.clipRect(x,  y, x+width , y+height);
	}
	/**
	 * clipw or cliph of -1 means the full bitmap size. A dest value of 999 centers the bitmap on
	 * that axis. (src_x, src_y) picks the source corner that lands at the destination.
	 */
	public static void drawImage2(Canvas canvas,Bitmap bmp,float dest_x,float dest_y,
			int clipw,int cliph,int src_x,int src_y,Paint paint){
		float dx=dest_x,dy=dest_y;
		int cw=clipw,ch=cliph;
		if(clipw==-1)cw=bmp.getWidth();
		if(cliph==-1)ch=bmp.getHeight();
		// The shift binds looser than the minus, so this is (480-100)>>1 = 190 for a 480-wide
		// canvas and a 100-wide bitmap.
		if(dest_x==999)dx=canvas.getWidth()-bmp.getWidth()>>1;
		if(dest_y==999)dy=canvas.getHeight()-bmp.getHeight()>>1;
   	   	setClip(canvas,dx,dy, cw, ch);
   	   	// The bitmap is drawn at (dx-src_x, dy-src_y), so with clipw 50 and src_x 50 the clip
   	   	// shows bitmap columns 50 to 99 starting at dx.
   	   	drawImage(canvas,bmp,dx-src_x,dy-src_y,Graphics_LEFT|Graphics_TOP,paint);
   	   	// Puts the clip back to the whole canvas for later drawing.
   	   	setClip(canvas,0,0, canvas.getWidth(), canvas.getHeight());
	}
	/**
	 * These follow the MIDP Sprite transform numbering, and the Graphics_ anchor values follow
	 * MIDP Graphics.
	 */
	public static final int TRANS_NONE = 0;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_MIRROR_ROT90 = 7;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int Graphics_HCENTER = 1;
	public static final int Graphics_VCENTER = 2;
	public static final int Graphics_LEFT = 4;
	public static final int Graphics_RIGHT = 8;
	public static final int Graphics_TOP = 16;
	public static final int Graphics_BOTTOM = 32;
	public static final int Graphics_BASELINE = 64;
	public static final int Graphics_SOLID = 0;
	public static final int Graphics_DOTTED = 1;
	
	/**
	 * LEFT, TOP and BASELINE add no offset. RIGHT is checked after HCENTER and wins if both are
	 * set, and BOTTOM likewise wins over VCENTER.
	 */
	public static void drawImage(Canvas canvas,Bitmap img ,float x, float y, int anchor,final Paint paint) throws NullPointerException{
		if(img==null||canvas==null) throw new NullPointerException();
		int ofsx=0;
		int ofsy=0;
		// Example: HCENTER|VCENTER with a 100x60 image at (200,300) puts its corner at (150,270).
		if((anchor&Graphics_HCENTER)>0)
			ofsx = img.getWidth()>>1;
		if((anchor&Graphics_RIGHT)>0)
			ofsx = img.getWidth();
		if ((anchor&Graphics_VCENTER)>0)
			ofsy = img.getHeight()>>1;
		if ((anchor&Graphics_BOTTOM)>0)
			ofsy = img.getHeight();
		canvas.drawBitmap(img,x-ofsx,y-ofsy,paint);
	}
	/**
	 * Recycles every bitmap of the array and empties its slots. The caller's own field still holds
	 * the array: it sets it to null, so that its Init loads the images again.
	 */
	public static void release(Bitmap[] _im){
		if(_im!=null){
			for(int i=0;i<_im.length;i++){
				if(_im[i]!=null){
					_im[i].recycle();
					_im[i]=null;
				}
			}
		}
	}
	private static Random ran=new Random();
	/**
	 * Returns 0..max-1. A max of 0 throws ArithmeticException.
	 */
	public static int getRandomInt(int max){
		return Math.abs(ran.nextInt()%max);
	}
	public static int getRandom(int max){
		// Can be negative: the result lies in -(max-1)..max-1.
		return ran.nextInt()%max;
	}
	
	/**
	 * True with a chance of about |n|/|d|, for example 1 in 4 for n=1 and d=4. Opposite signs
	 * always return false.
	 */
	public static final boolean getRandom(int n,int d) {
		if(n*d<0)return false;
		// Example: n 1 and d 4 is true only when the remainder is 0, one of 0..3.
		return (Math.abs(ran.nextInt()) % d<Math.abs(n));
	}
	/**
	 * Strictly inside: a point exactly at the radius returns false.
	 */
	public static boolean PointInRound(float sx,float sy,float tx,float ty,int radius){
		return (sx-tx)*(sx-tx)+(sy-ty)*(sy-ty)<radius*radius;
	}
	private static Point retp=new Point();
	/**
	 * Returns the point reached by moving _s units from (_sx,_sy) towards (_ox,_oy).
	 * Unless both points coincide, the shared instance retp is returned.
	 */
	public static Point p2p(int _sx,int _sy,int _ox,int _oy,int _s){
		// This early return also keeps rs nonzero for the divisions below.
		if(_sx==_ox&&_sy==_oy)
			return new Point(_sx,_sy);
		// rs is the distance between the points. Every branch moves along (_ox-_sx, _oy-_sy)
		// scaled by _s/rs: from (0,0) towards (3,4) with _s 5 the result is (3,4). Nothing clamps
		// _s, so a step longer than rs goes past the target.
		double rs=Math.hypot(_sx-_ox, _sy-_oy);
		double randian;
		if(_sx>_ox){
			if(_sy>_oy){
				randian=-Math.acos((_sx-_ox)/rs);
				// The int casts truncate toward zero, so each coordinate can fall short by less
				// than one unit.
				retp.x=(int)(_sx-Math.cos(randian)*_s);
				retp.y=(int)(_sy+Math.sin(randian)*_s);
			}else{
				randian=-Math.acos((_sx-_ox)/rs);
				retp.x=(int)(_sx-Math.cos(randian)*_s);
				retp.y=(int)(_sy-Math.sin(randian)*_s);
			}
		}else{
			if(_sy>_oy){
				randian=-Math.asin((_sy-_oy)/rs);
				retp.x=(int)(_sx+Math.cos(randian)*_s);
				retp.y=(int)(_sy+Math.sin(randian)*_s);
			}else{
				randian=-Math.asin((_sy-_oy)/rs);
				retp.x=(int)(_sx+Math.cos(randian)*_s);
				retp.y=(int)(_sy+Math.sin(randian)*_s);
			}
		}

		// Callers must copy retp before the next call, which overwrites it.
		return retp;
	}
	/**
	 * Counts down from max, so min=3 and max=5 yields 5, 4 or 3. Both ends are inclusive.
	 */
	public static int getRandomInt(int min,int max) throws IllegalArgumentException{
		if(max<min)
			throw new IllegalArgumentException();
		return max-Math.abs(ran.nextInt())%(max-min+1);
	}
	public static float getRandomFloat(float min,float max) throws IllegalArgumentException{
		if(max<min)
			throw new IllegalArgumentException();
		// With whole-number bounds the remainder is whole, so min 1.0 and max 3.0 give 3, 2 or 1.
		return max-Math.abs(ran.nextInt())%(max-min+1.0f);
	}
	
	/**
	 * Scales img to mx by my pixels, rotates it r degrees about its center and puts that center at
	 * (x, y). The preTranslate runs first on each point, before the scale and rotate.
	 */
	public static void drawImage2(Canvas c,Bitmap img,float x, float y,int mx,int my,int r,Paint paint){
		// kx and ky use integer division before widening, so a 101-wide image is centred at 50.
		float kx=img.getWidth()/2;
		float ky=img.getHeight()/2;				
		// Example: a 100x50 image with mx 200 and my 100 is drawn at twice its size, centred on
		// (x, y).
		matrix.postScale((float)mx/img.getWidth(),(float)my/img.getHeight());
		matrix.postRotate(r);
		matrix.preTranslate(-kx, -ky);
		matrix.postTranslate(x,y);
		 c.drawBitmap(img, matrix,paint); 
		// Resets the shared matrix so the next call starts from identity.
		matrix.reset();
	}
	/**
	 * Same transform as the matrix-based drawImage2, but with a float target size and an int
	 * centre.
	 */
	public static void drawImage3(Canvas c,Bitmap img,int x, int y,float mx,float my,int r,Paint paint){
		float kx=img.getWidth()/2;
		float ky=img.getHeight()/2;				
		matrix.postScale(mx/img.getWidth(),my/img.getHeight());
		matrix.postRotate(r);
		matrix.preTranslate(-kx, -ky);
		matrix.postTranslate(x,y);
		c.drawBitmap(img, matrix, paint);
		matrix.reset();
	}
	
	
	public static final byte Style_FILL=0;
	public static final byte Style_STROKE=1;
	public static final byte Style_TEXT=2;
	public static void DrawBitmp(Canvas canvas,Bitmap im,int x,int y,Paint paint){
		// A null bitmap is skipped and nothing is drawn.
		if(im!=null)
		canvas.drawBitmap(im, x, y, paint);
	}
	
	
	
	
	public static void setSaturation(final int saturation) {
        // 127 maps to 1.0 (unchanged) and 0 maps to grey.
        mSaturationValue = (saturation * 1.0F) / MIDDLE_VALUE;
    }
	
	public static void setHue(final int hue) {
        // Maps 0..254 to -180..180 degrees, and 127 gives 0.
        mHueValue = ((hue - MIDDLE_VALUE) * 1.0F) / MIDDLE_VALUE * 180;
    }

    public static void setLum(final int lum) {
        // 127 gives 1.0, which leaves brightness as is, and 254 doubles each channel.
        mLumValue = (lum * 1.0F) / MIDDLE_VALUE;
    }
    /**
     * Returns a new ARGB_8888 bitmap and leaves bm unchanged. Only the matrix chosen by flag is
     * rebuilt. The other two keep their last static setting, identity at first, and still take
     * part in the result.
     */
    public static Bitmap handleImage(Bitmap bm,int flag,int hue,int saturation,int lum) {
        // The output has bm's size, and bm is drawn into it once with the combined filter.
        Bitmap bmp = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        setHue(hue);
        setSaturation(saturation);
        setLum(lum);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (mAllMatrix == null) {
            mAllMatrix = new ColorMatrix();
        }
        if (mLightnessMatrix == null) {
            mLightnessMatrix = new ColorMatrix();
        }
        if (mSaturationMatrix == null) {
            mSaturationMatrix = new ColorMatrix();
        }
        if (mHueMatrix == null) {
            mHueMatrix = new ColorMatrix();
        }
       // A flag other than the three constants rebuilds no matrix, so the result uses the stored
       // matrices as they are.
       switch(flag) {
       case FLAG_HUE:
             mHueMatrix.reset();
             mHueMatrix.setRotate(0, mHueValue);
             mHueMatrix.setRotate(1, mHueValue);
             mHueMatrix.setRotate(2, mHueValue);
             break;       
       case FLAG_SATURATION:             
            mSaturationMatrix.reset();
            mSaturationMatrix.setSaturation(mSaturationValue);
            break;
        case FLAG_LUM:
             mLightnessMatrix.reset();
             mLightnessMatrix.setScale(mLumValue, mLumValue, mLumValue, 1);
             Log.e("", "liangdu");
             break;
         }
        // Composed as hue, then saturation, then lightness.
        mAllMatrix.reset();
        mAllMatrix.postConcat(mHueMatrix);
        mAllMatrix.postConcat(mSaturationMatrix);
        mAllMatrix.postConcat(mLightnessMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(mAllMatrix));
      
        canvas.drawBitmap(bm, 0, 0, paint);
       return bmp;
    }
	/**
	 * Draws an outline from four lines in the paint's current colour and stroke width, and leaves
	 * the paint unchanged.
	 */
	public static void myRect(Canvas g,Paint paint, int x, int y, int wight, int hight) {
		g.drawLine( x, y, x+wight, y, paint);
		g.drawLine( x, y, x, y+hight, paint);
		g.drawLine(  x+wight, y, x+wight, y+hight, paint);
		g.drawLine(  x, y+hight, x+wight, y+hight, paint);

			}
	/**
	 * Always fills in red, and resets paint to its defaults afterwards.
	 */
	public static void myFillRect(Canvas g,Paint paint, int x, int y, float wight, int hight) {
		paint.setColor(Color.RED);
		// The fill uses whatever style paint has, so a STROKE paint draws only a red outline.
		g.drawRect( x, y,x+wight, y+hight, paint);
		paint.reset();

			}
}
