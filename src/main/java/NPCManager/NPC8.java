/*
 * Drives an enemy type with a four-frame body and a three-cell effect strip, moved by the shared
 * paths chosen through npc_State and m. update calls nextFrom first, then advances tx_fi every
 * third update, then applies movement for the current phase. nextFrom fires a shot through
 * GV.nzdManager at the sprite centre each time the body animation wraps, provided y is at least
 * -50. This type passes 0 as the last argument where the other types pass 15. render_life draws a
 * 61-wide bar.
 */
package NPCManager;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NPC8 extends NPC {
	
	int temp;
	int temp_fi;
	int temp1;
	int tx_fi;
	int npc_time;

	public NPC8(Bitmap[] _im, Bitmap[] _im_ying, Bitmap _tx, int _x, int _y, int _npcState) {
		im1 = _im;
		int f[][] = { {0,1, 2,3} };
		fs = f;
		tx = _tx;
		w = im1[fm].getWidth();
		h = im1[fm].getHeight();
		im_ying1 = _im_ying;
		x = _x;
		y = _y;
		fm = 0;
		fi = 0;
		npc_State = _npcState;
		// The power is truncated to int before scaling, so levels 1 and 2 give 120, level 3 gives
		// 240 and level 4 gives 360.
		Life = (int) Math.pow(1.5, GameVeiw.GUAN_NUM -1) * 120;
		Life1 = (int) Math.pow(1.5, GameVeiw.GUAN_NUM -1) * 120;
		jingyan = (int) Math.pow(1.5, GameVeiw.GUAN_NUM -1) * 120;
		touming = 0;
		Life_kuang = 60;
		Life_kuang1 = 60;
		ID = 6;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(100);// 设置透明度
		// The translucent shadow sits 100 right and 170 below the sprite and is indexed by the
		// same fi as the body.
		ImageTools.paintZoom(canvas, im_ying1[fi], (int) x + 100, (int) y + 170,
				im_ying1[fi].getWidth() - 30, im_ying1[fi].getHeight() - 41, paint);
		paint.reset();
		// The 134x133 effect cell is chosen by tx_fi, at source x 0, 134 or 268.
		ImageTools.paintImage1(canvas, tx, (int) x , (int) y + 10, 134
				* tx_fi + 0, 0, 134f, 133, paint);
		canvas.drawBitmap(im1[fi], x, y, paint);
	}

	@Override
	public void update(GameVeiw GV) {
		nextFrom(GV);

		temp1++;
		if (temp1 > 2) {

			tx_fi++;
			if (tx_fi > 2) {
				tx_fi = 0;
				temp1 = 0;
			}
			
			temp1 = 0;
		}

		switch (npc_State) {
		case 0:
			switch (m) {
			case 0:
				y = y + 5;
				// The fall is clamped at -50 once, which allows firing, and the enemy then keeps
				// descending.
				if (y >= -50) {
					y = -50;
					m = 1;
				}
				break;
			case 1:
				y = y + 5;
				break;
			}
			break;
		case 1:
			switch (m) {
			case 0:
				y = y + 5;
				npc_time++;
				// It stops after 100 updates and 500 pixels. Because npc_time keeps counting, it
				// hovers 40 updates and then rises.
				if (npc_time == 100) {
					npc_time = 0;
					m = 1;
				}
				break;

			case 1:
				npc_time++;
				if (npc_time >= 40) {
					y = y - 5;
				}
				break;

			}
			break;
		case 2:
			switch (m) {
			case 0:
				x = x + 5;
				y = y + 5;
				npc_time++;
				// It moves 480 pixels diagonally over 96 updates, then hovers 80 updates before
				// rising 5 per update.
				if (npc_time == 96) {
					npc_time = 0;
					m = 1;
				}
				break;
			case 1:
				npc_time++;
				if (npc_time >= 80) {
					y = y - 5;
				}
				
				break;
			}
			break;
		case 3:
			switch (m) {
			case 0:
				x = x - 5;
				y = y + 5;
				npc_time++;
				if (npc_time == 96) {
					npc_time = 0;
					m = 1;
				}
				break;

			case 1:
				npc_time++;
				if (npc_time >= 80) {
					y = y - 5;
				}
				break;
			}
			break;
		
		}
	
	}
	@Override
	public void nextFrom(GameVeiw GV) {
		temp_fi++;
		// The frame changes every third call, so four frames take 12 updates between possible
		// shots.
		if (temp_fi > 2) {
			fi++;
			if (fi == fs[fm].length) {
				fi = 0;
				temp_fi = 0;
				if (y >= -50) {
					GV.nzdManager.create(5, x + w / 2, y + h
							/ 2, 0,0);
				}
			}
			temp_fi = 0;
		}
	}
	@Override
	public void setFS(int _fm) {
		fm = _fm;
		fi = 0;
	}
	@Override
	public void render_life(Canvas g, Paint paint) {
		// The outline is 61 by 11 above the sprite, and the fill is Life_kuang wide, 60 at spawn,
		// inset by 1 pixel.
		Tools.myRect(g, paint, (int) x + w / 2 - 30, (int) y - 10, 61, 11);
		Tools.myFillRect(g, paint, (int) x + 1 + w / 2 - 30, (int) y + 1 - 10,
				Life_kuang, 10);
	}
	
}
