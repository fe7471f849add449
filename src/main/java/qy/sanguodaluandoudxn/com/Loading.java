/*
 * Shows the loading screen and moves game setup forward in stages. Init loads the images and
 * resets timer. update runs once per tick, adds 5 to timer and fires the setup step tied to each
 * exact value. render draws the background and the progress images.
 */
package qy.sanguodaluandoudxn.com;

import Player.Player;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Loading {

	Bitmap im[];
	int timer;
	/**
	 * Images load on the first call and after release(); other calls just reset the timer. Only
	 * slots 0 to 2 of the seven are filled.
	 */
	public void Init() {// 载入加载界面图片
				if (im == null) {
					im = new Bitmap[7];
					im[0] = ImageTools
							.readBitMap_name_jpg("loading/loading");
					im[1] = ImageTools.readBitMap_name("loading/loading_time");
					im[2] = ImageTools.readBitMap_name("loading/loading_time1");
				}

				timer = 0;
			}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		ImageTools.paintImage(canvas, im[1], 55, 756, 0, 0, timer, 28, paint);
		canvas.drawBitmap(im[2], 47, 751, paint);

	}

	public void update(GameVeiw gameVeiw) {
		// Cases are multiples of 5 and Init starts timer at 0, so each value is hit once. Tick 20
		// reaches 100 and frees the menu. Ticks 40 to 58 reach 200 to 290 and run stages 1 to 10.
		// Tick 72 reaches 360 and finishes. Later ticks match no case.
		timer+=5;

		switch (timer) {
		
		case 100:
			gameVeiw.Init_Menu_releas();
			
			break;

			
		case 200:
			GameVeiw.LODING_NUM = 1;
			gameVeiw.GAME_START_Init();
		
			break;
			
		case 210:
			GameVeiw.LODING_NUM = 2;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 220:
			GameVeiw.LODING_NUM = 3;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 230:
			GameVeiw.LODING_NUM = 4;
			gameVeiw.GAME_START_Init();
			
			break;

		case 240:
			GameVeiw.LODING_NUM = 5;
			gameVeiw.GAME_START_Init();
			
			break;
			
			
		case 250:
			GameVeiw.LODING_NUM = 6;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 260:
			GameVeiw.LODING_NUM = 7;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 270:
			GameVeiw.LODING_NUM = 8;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 280:
			GameVeiw.LODING_NUM = 9;
			gameVeiw.GAME_START_Init();
			
			break;
			
		case 290:
			GameVeiw.LODING_NUM = 10;
			gameVeiw.GAME_START_Init();
			
			break;
		
		case 360:
			// Frees the images, swaps music 3 for music 4, or music 0 when Teach is true, and sets
			// NOWHY to NOW_PLANE + 1 (plane 0 gives 1). It then enters screen 20.
			release();
			SoundManager.stopMusic(SoundManager.music, 3);
			GameVeiw.LODING_NUM = 0;
			if(!GameData.Teach){
			GameVeiw.isRUN = false;
			SoundManager.createMusic(SoundManager.music, 4,true);}
			else{
			SoundManager.createMusic(SoundManager.music,0,true);
			}
			Player.zd_levels=false;
			GameVeiw.NOWHY = GameVeiw.NOW_PLANE + 1;
			GameData.load_player_levels();
			GameVeiw.CANVASINDEX = 20;
			break;

		default:
			break;
		}
	}


	/**
	 * Setting im to null makes the next Init load the images again.
	 */
	public void release() {
		Tools.release(im);
		im = null;
	}

}
