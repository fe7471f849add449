/*
 * Enemy that moves down to y 50, pauses, switches to its second action and then keeps falling.
 * Each update advances the animation before it moves the enemy.
 */
package NPCManager;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NPC1 extends NPC {
	int temp;
	int temp1;
	int tx_fi;

	public NPC1(Bitmap[][] _im, Bitmap[][] _im_ying, Bitmap tx, int _x, int _y) {
		im = _im;
		fs = new int[][] { { 0, 1 }, { 0, 1 } };
		this.tx = tx;
		// fm and fi still hold their default 0 here, so the size is taken from the first image of
		// action 0.
		w = im[fm][fs[fm][fi]].getWidth();
		h = im[fm][fs[fm][fi]].getHeight();
		im_ying = _im_ying;
		x = _x;
		y = _y;
		fm = 0;
		fi = 0;


		//装入数据

		Life = (int) Math.pow(1.5, GameVeiw.GUAN_NUM - 1) * 165;
		// As with Life, the cast truncates only the power: at GUAN_NUM 3, (int)2.25 = 2, so Life1
		// and jingyan are 330.
		Life1 = (int) Math.pow(1.5, GameVeiw.GUAN_NUM - 1) * 165;
		jingyan = (int) Math.pow(1.5, GameVeiw.GUAN_NUM - 1) * 165;
		touming = 0;
		Life_kuang = 50;
		Life_kuang1 = 50;
		
		
		ID = 1;
		
	}

	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(100);
		ImageTools
				.paintZoom(
						canvas,
						im_ying[fm][fs[fm][fi]],
						x + 80,
						y + 130,
						(im_ying[fm][fs[fm][fi]].getWidth() - 25),
						(im_ying[fm][fs[fm][fi]].getHeight() - 64), paint);
		paint.reset();
		// The source x of tx_fi*134 selects one 134-wide frame of tx, drawn 40 to the left of and
		// 10 above the body.
		ImageTools.paintImage1(canvas, tx, x - 40, y - 10, tx_fi * 134 + 0, 0,
				134.0f, 133, paint);
		canvas.drawBitmap(im[fm][fs[fm][fi]], x, y, paint);

	}

	

	public void update(GameVeiw gameView) {
		nextFrom(gameView);
		temp1 ++;
		if (temp1>2) {
			tx_fi++;
			if (tx_fi>2) {
				tx_fi = 0;
				temp1 = 0;
			}
			temp1 = 0;
		}
		
		// Phase 0 adds 10 per update until y clamps at 50. Phase 1 waits until temp exceeds 15 (16
		// updates) and then selects action 1. Phase 2 falls 30 per update with no stop.
		switch (m) {
		case 0:
			y += 10;
			if (y>=50) {
				y = 50;
				m = 1;
			}
			break;
		case 1:
			temp++;
			if (temp>15) {
				setFS(1);
				temp = 0;
				m = 2;
			}
			break;
		case 2:
			y += 30;
			break;

		default:
			break;
		}
	}

	int temp_fi;

	public void nextFrom(GameVeiw gameView) {
		temp_fi++;
		if (temp_fi > 2) {
			fi++;
			if (fi == fs[fm].length) {
				fi = 0;
				temp_fi = 0;
			}
			temp_fi = 0;
		}

	}

	public void setFS(int _fs) {
		fm = _fs;
		fi = 0;

	}

	@Override
	public void render_life(Canvas g, Paint mPaint) {
		Tools.myRect(g, mPaint, x + 5
				, y - 10, 51, 11);
		Tools.myFillRect(g, mPaint,
				x + 1 + 5, y + 1 - 10, Life_kuang, 10);

	}
}
