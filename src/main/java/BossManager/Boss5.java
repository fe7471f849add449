/*
 * Runs one boss enemy through a repeating cycle. It slides down into place, drifts at random
 * inside a clamped box, then switches to its second animation row and fires one of six bullet
 * patterns through gameVeiw.nzdManager.create_r with tag 5. update is the per-tick entry point: it
 * steps the sprite frame via nextFrom, advances the effect-sheet frame, then runs the phase switch
 * on m. render reads the same frame indices that update changes. Apart from the constructor, setFS
 * is the only place that changes the animation row, and it restarts that row at its first frame.
 */
package BossManager;

import Tools.Colormatrix;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class Boss5 extends Boss
{
	

	/**
	 * Attack pattern picked during the attack phase, 0 to 5; only the switch right after it is set
	 * reads it.
	 */
	int type;


	public Boss5(Bitmap[][] _im, Bitmap _tx, Bitmap[][] _im_ying, float _x, float _y)
	{
		images = _im;												
		// Two animation rows of four frames each; the drawn bitmap is images[fm][fs[fm][fi]], so
		// _im needs at least two rows of four bitmaps.
		fs = new int[][] { new int[]{ 0, 1, 2, 3 }, new int[]{ 0, 1, 2, 3 }, };			
		effectImage = _tx;
		im_ying = _im_ying;										
		w = images[fm][fs[fm][fi]].getWidth(); 
		h = images[fm][fs[fm][fi]].getHeight(); 
		x = _x;													
		y = _y;	

		fm = 0;
		fi = 0;

		life = 300;
		jingyan = 25312;
	}
	
	@Override
	public void render(Canvas g, Paint paint)
	{
		// Shadow pass from im_ying at alpha 100, shifted 250 right and down and shrunk by 180 by
		// 164 pixels; the reset keeps that alpha off the next passes.
		paint.setAlpha(100);
		ImageTools.paintZoom1(g, im_ying[fm][fs[fm][fi]], x + w / 2 + 250, y + h / 2 + 250, im_ying[fm][fs[fm][fi]].getWidth() - 180, im_ying[fm][fs[fm][fi]].getHeight() - 164, paint);
		paint.reset();
		// The effect sheet is cut into 213-by-212 cells side by side, so tx_fi 0, 1 or 2 picks
		// source x 0, 213 or 426.
		ImageTools.paintImage(g, effectImage, x + w / 2 +30, y + h - 90, tx_fi * 213 + 0, 0, 213, 212, paint);
		paint.setColorFilter(new ColorMatrixColorFilter(Colormatrix.getColourRGB(touming, 0, 0)));
		g.drawBitmap(images[fm][fs[fm][fi]], x + w / 2, y + h / 2, paint);
		paint.reset();
	}

	int vx, vy;
	int temp;												
	
	int tx_fi;
	int temp_fi;
	int temp1;

	@Override
	public void update(GameVeiw gameVeiw)
	{ 
		nextFrom(gameVeiw);

		// tx_fi advances on every third call, when temp1 reaches 3, and wraps from 2 back to 0.
		temp1++;
		if (temp1 > 2)
		{
			tx_fi++;
			if (tx_fi > 2)
			{
				tx_fi = 0;
				temp1 = 0;
			}
			temp1 = 0;
		}

		switch (m)
		{
		case 0: // entering the screen
			y += 10;
			// Steps of 10 can overshoot, so y is snapped to exactly -110; a start already below
			// -110 on screen snaps there on the first tick.
			if (y >= -110)
			{
				y = -110;
				m = 1;
			}
			break;
		case 1: // drifting
			temp++;

			x += vx;
			y += vy;
			// Drift is clamped to x -100..120 and y -130..-90; vx and vy start at 0, so the first
			// drift after entry holds still.
			if (x >= 120)
			{
				x = 120;
			}
			if (x <= -100)
			{
				x = -100;
			}
			
			if (y >= -90)
			{
				y = -90;
			}
			if (y <= -130)
			{
				y = -130;
			}

			// After 31 drift ticks the second row starts and the attack phase begins with temp
			// reset.
			if (temp > 30)
			{
				setFS(1);
				temp = 0;
				m = 2;
			}

			break;
		case 2: // attacking

			temp++;
			if (temp == 10)
			{
				// The remainder of nextInt() by 6 lies in -5..5, and abs folds it to 0..5, so any
				// of the six patterns can come up.
				type = Math.abs(random.nextInt() % 6);

				switch (type)
				{
				case 0:
					gameVeiw.nzdManager.create_r( 5, x+w+60 , y + h +h/2, 10, 10, -20);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-60, y + h + h / 2, -10, 10, 20);
					break;
				case 1:
					gameVeiw.nzdManager.create_r(5, x + w + 50, y + h + h / 2, -5, 10, 10);
					gameVeiw.nzdManager.create_r(5, x + w-50, y + h + h / 2, 5, 10, -10);
					break;
				case 2:
					gameVeiw.nzdManager.create_r(5, x+w+70 , y + h +h/2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-70, y + h + h / 2, 0, 10, 0);
					break;
				case 3:
					gameVeiw.nzdManager.create_r(5, x+w+70 , y + h +h/2-60, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2-124, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-70, y + h + h / 2-60, 0, 10, 0);
					break;
				case 4:
					gameVeiw.nzdManager.create_r(5, x+w+60 , y + h +h/2-50, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-60, y + h + h / 2-50, 0, 10, 0);
					break;
				case 5:
					gameVeiw.nzdManager.create_r(5, x+w+90 , y + h +h/2, 10, 10, -20);
					gameVeiw.nzdManager.create_r(5, x + w+60, y + h + h / 2, 5, 10, -10);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-60, y + h + h / 2, -5, 10, 10);
					gameVeiw.nzdManager.create_r(5, x+w-90 , y + h +h/2, -10, 10, 20);
					break;
				}

				// These speeds move the boss on every tick of the next drift until the clamps stop
				// it.
				vx = Tools.getRandomInt(-5, 5);
				vy = Tools.getRandomInt(-5, 5);

				setFS(0);
				temp = 0;
				m = 1;
			}
			break; 

		}
	}
	
	@Override
	public void nextFrom(GameVeiw gameVeiw)
	{ 
		temp_fi++;
		if (temp_fi > 2)
		{
			fi++;
			if (fi == fs[fm].length)
			{
				fi = 0;
				temp_fi = 0;
				// An extra three-shot volley fires whenever the four frames of a row finish while
				// m is 2. setFS resets fi but not temp_fi, so whether this lands inside the
				// 10-tick attack depends on the phase of temp_fi.
				if (m == 2)
				{
					gameVeiw.nzdManager.create_r( 5, x+w+50 , y + h +h/2, 10, 10, -20);
					gameVeiw.nzdManager.create_r(5, x + w, y + h + h / 2, 0, 10, 0);
					gameVeiw.nzdManager.create_r(5, x + w-50, y + h + h / 2, -10, 10, 20);
				}
			}
			temp_fi = 0;
		}
	}

	@Override
	public void setFS(int _fm)
	{
		// Restarting at frame 0 keeps fi inside fs[fm]; temp_fi is left as it is.
		fm = _fm;
		fi = 0;
	}

}
