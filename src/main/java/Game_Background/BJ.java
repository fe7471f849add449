/*
 * Scrolls a background image downward in an endless loop. Init loads the image once and resets the
 * scroll state, update moves the offset each frame, and render draws two copies 1600 pixels apart
 * so the screen stays covered. Update also times out the screen-shake flag and, while the boss
 * speed-up flag is set, ramps the scroll speed and raises the boss flag.
 */
package Game_Background;

import BossManager.BossManager;

import TXManager.TXManager;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

public class BJ {

	public Bitmap background;
	int background_y;

	int jiasu_t;
	int jiasu;
	
	int temp;
	
	public void Init() {
		if (background == null) {
			if (!GameData.Teach) {
				background = ImageTools
						.readBitMap_name_jpg("background/background_levels_1");
			} else {
				switch (GameVeiw.GUAN_NUM) {
				case 1:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_1");
					System.out
							.println("===========================================");
					break;
				case 2:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_2");
					System.out
							.println("-------------------------------------------------");
					break;
				case 3:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_3");
					System.out
							.println("++++++++++++++++++++++++++++++++++++++++++++++");
					break;
				case 4:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_4");
					break;
				case 5:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_5");
					break;
				case 6:
					background = ImageTools
							.readBitMap_name_jpg("background/background_levels_6");
					break;
				default:
					break;
				}
			}
		}
		// Start one full tile above the screen; with two stacked copies, y runs from -1600 toward
		// 0 before wrapping.
		background_y = -1600;
		jiasu = 5;
		jiasu_t = 0;
	}

	public void render(Canvas canvas, Paint paint) {
		if (TXManager.ZhenDong && !GameVeiw.isPaush && !GameVeiw.GAME_LOST) {
			// Shake: shift the draw by a random offset on each axis, then translate back so later
			// drawing is unaffected.
			int w = Tools.getRandom(6) + 10;
			int h = Tools.getRandom(6) + 10;
			canvas.translate(w, h);
			for (int i = 0; i < 2; i++) {
				canvas.drawBitmap(background, 0, background_y + i * 1600, paint);
			}
			canvas.translate(-w, -h);
		} else {
			for (int i = 0; i < 2; i++) {
				canvas.drawBitmap(background, 0, background_y + i * 1600, paint);
			}
		}
	}

	public void update(GameVeiw gameVeiw) {
		if (TXManager.ZhenDong && !GameVeiw.isPaush && !GameVeiw.GAME_LOST) {
			// The shake lasts until the counter passes 15, so 16 updates, and then the flag is
			// cleared.
			temp++;
			if (temp > 15) {
				TXManager.ZhenDong = false;
				temp = 0;
			}
		}
		if (BossManager.BJ_JIASU) {
			SoundManager.stopMusic(SoundManager.music, 0);
			jiasu_t++;
			// Every 21 updates the speed rises by 2: 5, 7, 9, 11, 13, then 15 shows the boss, up
			// to 21, which is clamped to 20.
			if (jiasu_t > 20) {
				jiasu += 2;
						
				if(jiasu==15){
					BossManager.SHOWBOSS=true;
				}
				
				if (jiasu >= 20) {
					jiasu = 20;
				}
				jiasu_t = 0;
			}
			background_y += jiasu;

			// Wrap by resetting to -1600; any overshoot past 0 is dropped, not carried over.
			if (background_y >= 0) {
				background_y = -1600;
			}
		} else {
			background_y += 5;
			if (background_y >= 0) {
				background_y = -1600;
			}
		}
	}

	public void release() {
		if (background != null) {
			background = null;
		}
	}

}
