/*
 * Plays the player's special-attack animation, chosen by the static state and GameVeiw.NOW_PLANE.
 * Init must run before render, which indexes im; Init loads the bitmaps only when im is null and
 * resets the counters. While Player.BS_RUN is set, upDate raises an offset, cycles fi, and clears
 * the flag once the offset passes its limit. render draws bitmap slices at HEIGHT minus that
 * offset, and release drops the bitmaps.
 */
package TXManager;

import BossManager.BossManager;

import Player.Player;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;

//播放必杀技 
public class BS {
	
	Bitmap[] im;
	/**
	 * Shared with other classes. It is set to -1 when the boss sequence ends, and neither render
	 * nor upDate has a case for -1, so nothing runs.
	 */
	public static int state;
	Random random=new Random();
	int temp;
	int sx;
	int sy;
	int sx1;
	int sy1;
	int bs_y;
	int bs2_y;
	int bs4_y;
	int time;
	/**
	 * Frame index shared by render and upDate; each case wraps it to its own frame count.
	 */
	int fi;
	//初始化
	public void Init()
	{
		// Bitmaps load on the first Init and after release. Other calls just reset the counters.
		// Slots 3–5, 13 and 14 are never filled.
		if(im==null)
		{  
			im=new Bitmap[15];
			im[0]=ImageTools.createBitmapByStream("tx/player_bs2");
			im[1]=ImageTools.createBitmapByStream("tx/player_bs3");
			im[2]=ImageTools.createBitmapByStream("tx/player_bs41");
			im[6]=ImageTools.createBitmapByStream("tx/player_bs5");
			im[7]=ImageTools.createBitmapByStream("tx/player_bs61");
			im[8]=ImageTools.createBitmapByStream("tx/player_bs62");
			im[9]=ImageTools.createBitmapByStream("tx/player_bs63");
			im[10]=ImageTools.createBitmapByStream("tx/player_bs64");
			im[11]=ImageTools.createBitmapByStream("tx/player_bs65");
			im[12]=ImageTools.createBitmapByStream("tx/player_bs66");
		}
		sx=im[2].getWidth()/4;
		sy=im[2].getHeight();
		sx1=im[7].getWidth();
		sy1=im[7].getHeight();
	    state=0;
	    bs2_y=0;
	    bs4_y=0;
	
	}
	//绘图	
	public void render(Canvas canvas,Paint p)
	{  
		
		switch (state) {
		case 0:
			switch(GameVeiw.NOW_PLANE){
			case 1://列阵
				// The source x is fi*131, and fi cycles 0–3 here, so there are four 131-px frames.
				// The y of GameVeiw.HEIGHT-bs2_y rises from the bottom as bs2_y grows.
				ImageTools.paintImage1(canvas, im[1], 15,  GameVeiw.HEIGHT-bs2_y, 0+fi*131, 0, 0+131,314, p);
				ImageTools.paintImage1(canvas, im[1], 170,  GameVeiw.HEIGHT-bs2_y, 0+fi*131, 0, 0+131,314, p);
				ImageTools.paintImage1(canvas, im[1], 335,  GameVeiw.HEIGHT-bs2_y, 0+fi*131, 0, 0+131,314, p);
		    break; 
			case 2://锥形
				for (int i = 0; i < 2; i++) {		
					// Draws two 240-px slices side by side at x 0 and 240; fi runs 0–2 here.
					ImageTools.paintImage1(canvas, im[6],0+240*i,  GameVeiw.HEIGHT-bs2_y, 0+fi*240, 0,240, 173, p);
				}
			break;
	    }break;
		case 1:
		switch (GameVeiw.NOW_PLANE) {
		case 0:
			ImageTools.paintImage1(canvas, im[0],15, GameVeiw.HEIGHT-bs2_y, 0+fi*134,0 , 0+134, 339, p);
			ImageTools.paintImage1(canvas, im[0],170, GameVeiw.HEIGHT-bs2_y, 0+fi*134,0 , 0+134, 339, p);
			ImageTools.paintImage1(canvas, im[0],335, GameVeiw.HEIGHT-bs2_y, 0+fi*134,0 , 0+134, 339, p);
		break;
		case 1:
			// Uses bs4_y, which runs to 2000 rather than 1200 (45 ticks, 45×45=2025), so these
			// slices climb further.
			ImageTools.paintImage1(canvas, im[2], 15,GameVeiw.HEIGHT-bs4_y, 0+fi*96, 0, 0+96, 399, p);
			ImageTools.paintImage1(canvas, im[2], 170,GameVeiw.HEIGHT-bs4_y, 0+fi*96, 0, 0+96, 399, p);
			ImageTools.paintImage1(canvas, im[2], 335,GameVeiw.HEIGHT-bs4_y, 0+fi*96, 0, 0+96, 399, p);
		break;
		case 2:
		      // fi goes 0–5 in this case, so im[fi+7] steps from im[7] to im[12].
		      ImageTools.paintZoom(canvas, im[fi+7], 250, 300, sx1+261, sy1+828, p);
		      
		break;
		}break;
	  }
	}
	//更新
	public void upDate(GameVeiw gameView)
	{
		if(Player.BS_RUN)
		{
			switch (state) {
			case 0:
				switch (GameVeiw.NOW_PLANE) {
				case 0://单体
				bs_y+=30;
				// A random effect 4 spawns every third tick: bs_y hits 90, 180, …, 540, six times,
				// before it reaches 600 on tick 20.
				if(bs_y%90==0)
				{
					TXManager.create(4,Math.abs(random.nextInt()%GameVeiw.WIDTH),Math.abs(random.nextInt()%GameVeiw.HEIGHT));
				}
				if(bs_y>=0+600)
				{
					Player.BS_RUN=false;
				    bs_y=0;   
				}
				break;   
				case 1://列阵 
					bs2_y+=45;
					fi++;
					if(fi>3)
					{
						fi=0;
					}
					// At 45 per tick the offset reaches 1215 on tick 27. Resetting it readies the
					// next use.
					if(bs2_y>=0+1200)
					{
						Player.BS_RUN=false;
					    bs2_y=0;
					}
				break;
				case 2://锥形
					bs2_y+=45;
					fi++;
					if(fi>2)
					{
						fi=0;
					}
					if(bs2_y>=0+1200)
					{
						Player.BS_RUN=false;
					    bs2_y=0;
					}
				break;
				} 
				break;
			case 1:
				switch (GameVeiw.NOW_PLANE) {
				case 0://单体
					bs2_y+=45;
					fi++;
					if(fi>2)
					{
						fi=0;
					}
					if(bs2_y>=0+1200)
					{
						Player.BS_RUN=false;
					    bs2_y=0;
					}
				break;
				case 1://列阵
					bs4_y+=45;
					fi++;
					if(fi>2)
					{
						fi=0;
					}
					if(bs4_y>=0+2000)
					{
						Player.BS_RUN=false;
					    bs4_y=0;
					}
				break;
				case 2://锥形
					temp++;
				// fi advances only on every third tick, so each of the six frames shows for three
				// ticks and fi passes 5 on tick 18.
				if(temp>2)
				{
					fi++;
					if(fi>5)
					{
						// Outside the tutorial, each live boss is replaced by effect 1 at its x+w,
						// y+h and removed. The boss-death and tutorial-over flags are then set.
						if(!GameData.Teach){
						for(int i=0;i<BossManager.Boss.length;i++)
						{
							if(BossManager.Boss[i]!=null)
							{
								BossManager.boss_x=BossManager.Boss[i].x+BossManager.Boss[i].w;
								BossManager.boss_y=BossManager.Boss[i].y+BossManager.Boss[i].h;
								TXManager.create(1, BossManager.boss_x,BossManager.boss_y);
								BossManager.Boss[i]=null;
								BossManager.BOSS_DIE=true;
								GameData.Over_teach=true;
							}
						}
					}
						temp=0;
						Player.BS_RUN=false;
						// Keeps this sequence from running again until Init sets state back to 0.
						state=-1;
						fi=0;
					}
					temp=0;
				}break;
				} 
				break;
			}
		}
		
	}
	//释放图片
	public void release()
	{
		      Tools.release(im);
		      im = null;
		
	}
	

}
