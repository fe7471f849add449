/*
 * An enemy that follows one of four scripted paths chosen by npc_State, loops a three-frame body
 * animation plus a separate effect strip, and fires. Each update calls nextFrom first. nextFrom
 * advances the body frame every five ticks. When the three frames wrap, every 15 ticks, and y is
 * at least -50, it asks the bullet manager for a type-6 shot from the sprite centre moving down 15
 * per tick.
 */
package NPCManager;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

public class NPC9 extends NPC {
	public NPC9(Bitmap[] _im, Bitmap[] _im_ying, Bitmap _tx, int _x, int _y,
			int _npcState) {
		fs=new int[][]{{0,1,2}};
		im1 = _im;
		tx=_tx;
		w = im1[fm].getWidth();
		h = im1[fm].getHeight();
		im_ying1 = _im_ying;
		x = _x;
		y = _y;
		fm = 0;
		fi = 0;
		npc_State = _npcState;
		// The power is truncated before the multiply, so level 3 gives (int)2.25 = 2, times 135 =
		// 270, and level 1 gives 135.
		Life=(int)Math.pow(1.5, GameVeiw.GUAN_NUM-1)*135;
		Life1=(int)Math.pow(1.5, GameVeiw.GUAN_NUM-1)*135;
		jingyan=(int)Math.pow(1.5, GameVeiw.GUAN_NUM-1)*135;
		touming=0;
		Life_kuang=60;
		Life_kuang1=60;
		ID=6;
	}

	// 绘制函数
	public void render(Canvas g, Paint paint) {
		// The shadow is drawn at alpha 100 and shrunk by 30 by 41 pixels; reset then restores the
		// paint so the effect and body draw opaque.
		paint.setAlpha(100);
		ImageTools.paintZoom(g, im_ying1[fi], x+80, y+150,
				im_ying1[fi].getWidth()-30, im_ying1[fi].getHeight()-41,
				paint);
		paint.reset();
		ImageTools.paintImage1(g, tx,x-30, y-5, tx_fi*134, 0,134,
				133, paint);
		g.drawBitmap(im1[fi], x, y, paint);
	}

	int npc_time;
	int temp;
	int temp1;
	int tx_fi;
	public void update(GameVeiw gameVeiw) {
		nextFrom(gameVeiw);
		temp1++;
		if (temp1 > 2) {
			tx_fi++;
			if (tx_fi > 2) {
				tx_fi = 0;
				temp1 = 0;
			}
			temp1 = 0;
		}
		// Speeds are 7 per tick. States 1 to 3 fall (diagonally in 2 and 3) for 100 or 96 ticks,
		// then climb back up once 40 or 80 more ticks have passed.
		switch (npc_State) {
		case 0:
			switch (m) {
			case 0:
				y = y + 7;
				if (y >= -50) {
					y = -50;
					m = 1;
				}
				break;
			case 1:
				y += 7;
				break;
			}
			break;
		case 1:
			switch (m) {
			case 0:
				y += 7;
				npc_time++;
				if (npc_time == 100) {
					npc_time = 0;
					m = 1;
				}
				break;
			case 1:
				npc_time++;
				if (npc_time >= 40) {
					y -= 7;
				}
				break;
			}
			break;
		case 2:
			switch (m) {
			case 0:
				x += 7;
				y += 7;
				npc_time++;
				if (npc_time == 96) {
					npc_time = 0;
					m = 1;
				}
				break;
			case 1:
				npc_time++;
				if (npc_time >= 80) {
					y -= 7;
				}
				break;
			}
			break;
		case 3:
			switch (m) {
			case 0:
				x -= 7;
				y += 7;
				npc_time++;
				if (npc_time == 96) {
					npc_time = 0;
					m = 1;
				}
				break;
			case 1:
				npc_time++;
				if (npc_time >= 80) {
					y -= 7;
				}
				break;
			}
			break;
		}
	}
	int temp_fi;
	public void nextFrom(GameVeiw gameVeiw){
		temp_fi++;
		if(temp_fi>4){
			fi++;
			if(fi==fs[fm].length){
				fi=0;
				temp_fi=0;
				if(y>=-50){
					gameVeiw.nzdManager.create(6, x+w/2, y+h/2, 0, 15);
				}
			}
			temp_fi=0;
		}
	}
	public void setFS(int _fm){
		fm=_fm;		
		fi=0;
	}
	/**
	 * // 血条的渲染
	 */
	public void render_life(Canvas g, Paint paint) {
		/** 最外框 */
		Tools.myRect(g, paint, x + w / 2 - 30,
				 y - 10, 61, 11);
		/** 绿色血条 */
		Tools.myFillRect(g, paint, x + 1 + w / 2 - 30,
				 y + 1 - 10, Life_kuang, 10);
	}
}
