/*
 * Base for enemy bullets; NZDManager calls upDate each tick and deducts shanghai from the player
 * on a hit.
 */
package NZDManager;

import Tools.MySprite;

import android.graphics.Bitmap;

public abstract class NZD extends MySprite{
	public NZD(Bitmap img,float sx,float sy,int si,int sm,int[][] sf,
			int sw,int sh,int sdx,int sdy){
		super(img,sx,sy,si,sm,sf,sw,sh,sdx,sdy);
	}
	
   public int ID;
   public float shanghai;
   public abstract void upDate();
   float vx,vy;
}
