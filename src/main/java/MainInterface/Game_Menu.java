/*
 * Runs the main menu screen. Init loads each bitmap only while its field is still null, clears the
 * press flags, creates new move timers and resets the entry animation. The game loop then calls
 * update() and render() each frame. TochDown sets one press flag per button from a hit test, and
 * render draws the pressed image from those flags. TochUp runs the action of whichever flag is set
 * and clears it: it switches screens through GameVeiw.CANVASINDEX, toggles music, opens a browser
 * intent or quits.
 */
package MainInterface;

import Tools.ImageTools;
import Tools.MoveTimer;
import Tools.Tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import cn.egame.terminal.snsforgame.EgameSns;

import qy.sanguodaluandoudxn.com.GameActivity;
import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

public class Game_Menu {

	Bitmap menuBitmap;
	Bitmap[] button_start;
	Bitmap[] button_qianghua;
	Bitmap[] button_quit;
	Bitmap[] button_about;
	Bitmap[] button_help;
	Bitmap[] button_moregame;
	Bitmap[] button_set;
	Bitmap game_name;
	Bitmap[] guanyu;
	Bitmap light;
	Bitmap light1 ;
	/**
	 * Rotation angle shared by both light images; render adds 6 per frame and wraps it to 0 at
	 * 360, so one full turn takes 60 frames.
	 */
	int rotate;
	/**
	 * Index into guanyu, flipped between 0 and 1 by update(); fi_t counts the calls between flips.
	 */
	int fi;
	int fi_t;
	/**
	 * Press flags that TochDown sets from hit tests and TochUp consumes.
	 */
	boolean start ;
	boolean more ;
	boolean qianghua ;
	boolean quit ;
	boolean help ;
	boolean set;
	boolean about ;
	/**
	 * Entry-animation positions, static so that the static reset() can restore them.
	 */
	static int left_x;
	static int right_x;
	static int start_y;
	static boolean sound = false;
	/**
	 * Eight timers shared by all instances; render reads only indices 2, 3 and 5 as vertical
	 * offsets.
	 */
	static MoveTimer[] menu_Mt1=new MoveTimer[8];
	public void Init() {
		// Passes the activity's root decor view to the EgameSns call before the menu assets are
		// loaded.
		EgameSns.showTheyAlsoPlay(GameActivity.activity.getWindow().getDecorView());
		if (button_moregame == null) {
			button_moregame = new Bitmap[2];
			button_moregame[0] = ImageTools.readBitMap_name("Game_menu/moregame");
			button_moregame[1] = ImageTools.readBitMap_name("Game_menu/moregame1");
		}
		if (button_help == null) {
			button_help = new Bitmap[2];
			button_help[0] = ImageTools.readBitMap_name("Game_menu/help");
			button_help[1] = ImageTools.readBitMap_name("Game_menu/help1");
		}
		if (button_about == null) {
			button_about = new Bitmap[2];
			button_about[0] = ImageTools.readBitMap_name("Game_menu/about");
			button_about[1] = ImageTools.readBitMap_name("Game_menu/about1");
		}
		if (button_set == null) {
			button_set = new Bitmap[2];
			button_set[0] = ImageTools.readBitMap_name("Game_menu/music");
			button_set[1] = ImageTools.readBitMap_name("Game_menu/music1");
		}
		if (button_qianghua == null) {
			button_qianghua=new Bitmap[2];
			button_qianghua[0] = ImageTools.readBitMap_name("Game_menu/menu_qianghua");
			button_qianghua[1] = ImageTools.readBitMap_name("Game_menu/menu_qianghua1");
		}
		// Judging by render, slots 2 and 3 are the side images moved by left_x and right_x, 4 is
		// the backing panel, 5 is the label moved by start_y and 1 is the pressed image; slot 0
		// sets the hit-box size.
		if (button_start == null) {
			button_start = new Bitmap[7];
			button_start[0] = ImageTools.readBitMap_name("Game_menu/menu_start");
			button_start[1] = ImageTools.readBitMap_name("Game_menu/menu_start1");
			button_start[2] = ImageTools.readBitMap_name("Game_menu/daolift");
			button_start[3] = ImageTools.readBitMap_name("Game_menu/daoright");
			button_start[4] = ImageTools.readBitMap_name("Game_menu/start_di");
			button_start[5] = ImageTools.readBitMap_name("Game_menu/kaishi");
		}
		if (button_quit == null) {
			button_quit=new Bitmap[2];
			button_quit[0] = ImageTools.readBitMap_name("Game_menu/quit");
			button_quit[1] = ImageTools.readBitMap_name("Game_menu/quit1");
		}	
		if (game_name == null) {
			game_name = ImageTools.readBitMap_name("Game_menu/game_name");
		}
		if (menuBitmap == null) {
			menuBitmap = ImageTools.readBitMap_name_jpg("Game_menu/menu_bj");
		}	
		if (guanyu == null) {
			guanyu = new Bitmap[2];
			guanyu[0] = ImageTools.readBitMap_name("Game_menu/guanyu");
			guanyu[1] = ImageTools.readBitMap_name("Game_menu/guanyu1");
		}
		if (light == null) {
			light = ImageTools.readBitMap_name("Game_menu/light");
		}
		if (light1 == null) {
			light1 = ImageTools.readBitMap_name("Game_menu/qhlight");
		}
		more = false;
		qianghua = false;
		start = false;
		set = false;
		about = false;
		help = false;
		// Each Init replaces all eight timers with new MoveTimer(1) objects, which discards the
		// state of the previous ones.
		for(int i=0;i<menu_Mt1.length;i++)
		{
			menu_Mt1[i]=new MoveTimer(1);
		}
		reset();
	}

	/**
	 * Puts the side images off screen at -100 and 500 and the label at 900, and re-arms the
	 * one-shot entry sound, so that update() slides everything in again.
	 */
	public static void reset() {
		left_x = -100;
		right_x = 500;
		start_y = 900;
		sound = false;
	}

	public void render(Canvas canvas, Paint paint) {
		// 游戏开始菜单页面
        canvas.drawBitmap(menuBitmap, 0, 0, paint); //start页面背景
        
        Tools.drawImage2(canvas, light, 239,203, 451, 407, rotate<=360?rotate:0, paint);		//菜单页面的旋转动态光条
        rotate += 6;
		if (rotate >= 360) {
			rotate = 0;
		}
        // The title, guanyu and upgrade-button offsets come from timers 3, 5 and 2, which update()
        // advances.
        canvas.drawBitmap(game_name, 0, 88+menu_Mt1[3].getY(), paint);   //游戏名称
        canvas.drawBitmap(guanyu[fi], 2, 480+menu_Mt1[5].getY(), paint);
        Tools.drawImage2(canvas, light1, 412,731, 165, 166, rotate<=360?rotate:0, paint);		//强化按钮旁的旋转动态光，装饰效果
        // While the start button is not pressed it is drawn from four layers, two of which move
        // during the entry animation; once it is pressed, one fixed image replaces them all.
        if (!start) {
            canvas.drawBitmap(button_start[4], 173, 371, paint);
        	canvas.drawBitmap(button_start[2], left_x,360, paint);
        	canvas.drawBitmap(button_start[3], right_x,360, paint);
        	canvas.drawBitmap(button_start[5], 185,start_y, paint);
		}
        else
		{
            canvas.drawBitmap(button_start[1], 173, 371, paint);  //开始游戏被选中之后 图片替换
		}
        canvas.drawBitmap(button_qianghua[qianghua?1:0],348, 665+menu_Mt1[2].getY(), paint);
        // The music icon follows GameVeiw.isPlayMusic rather than the set flag: image 0 while
        // music plays, image 1 while it is off.
        canvas.drawBitmap(button_set[GameVeiw.isPlayMusic?0:1], 392, 6, paint);//开启音乐选项
        canvas.drawBitmap(button_about[about?1:0], 192, 730, paint);
        canvas.drawBitmap(button_help[help?1:0], 100, 730, paint);  //游戏帮助按钮
        canvas.drawBitmap(button_quit[quit?1:0], 12, 730, paint); //游戏退出
        canvas.drawBitmap(button_moregame[more?1:0], 332, 569, paint);  //更多游戏
	}

	public void update() {
		//开始游戏按钮左右两侧图片的移入动画
    	left_x +=40;
		if (left_x >= 160) {
			left_x = 160;
		}
		right_x -=50;
		if (right_x <=175) {
			right_x = 175;
		}
		start_y -= 60;
		if (start_y <= 470) {
			start_y = 470;
		}
		// Both side images reach their stops on the same call, so the sound plays on that frame;
		// the sound flag blocks any repeat until reset().
		if (left_x == 160 && right_x == 175) {
			if (!sound) {
				SoundManager.createMusic(SoundManager.sound, 15, false);
				sound = true;
			}
		}
		// fi_t first exceeds 3 on the fourth call, so fi flips once every four frames.
		fi_t++;
		if (fi_t > 3) {
			fi++;
			if (fi > 1) {
				fi = 0;
				fi_t = 0;
			}
			fi_t = 0;
		}
		for(int i=0;i<menu_Mt1.length;i++){
			menu_Mt1[i].update();
		}
	}

	/**
	 * Each touch-down sets all seven flags again, so a press that misses every button clears them
	 * all; hit boxes use each normal image's size at its drawn position.
	 */
	public void TochDown(float _x, float _y) {
		if (Tools.onChick(173,371, button_start[0].getWidth(), button_start[0]
				.getHeight(), _x, _y)) {
			start = true;
		   }
		else {
			start = false;
		}
		if (Tools.onChick(12,730, button_quit[0].getWidth(), button_quit[0].getHeight(), _x, _y)) {
			quit = true;
		} else {
			quit = false;
		}
		if (Tools.onChick(332,569, button_moregame[0].getWidth(), button_moregame[0]
				.getHeight(), _x, _y)) {
			more = true;
		} else {
			more = false;
		}
		if (Tools.onChick(100,730, button_help[0].getWidth(), button_help[0].getHeight(), _x, _y)) {
			help = true;
		} else {
			help = false;
		}
		if (Tools.onChick(348, 665, button_qianghua[0].getWidth(), button_qianghua[0].getHeight(), _x, _y)) {
			qianghua = true;
		} else {
			qianghua = false;
		}
		if (Tools.onChick(192,730, button_about[0].getWidth(), button_about[0].getHeight(), _x, _y)) {
			about = true;
		} else {
			about = false;
		}
		if (Tools.onChick(392, 6, button_set[0].getWidth(), button_set[0].getHeight(), _x, _y)) {
			set = true;
		} else {
			set = false;
		}

	}

	/**
	 * The release position is ignored: whichever flag the preceding TochDown set fires here, and
	 * each branch clears its own flag so the action runs only once.
	 */
	public void TochUp(float _x, float _y, GameVeiw gameVeiw) {
		if (help) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			help = false;
			GameVeiw.CANVASINDEX = 2;
		}

		if (about) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			about = false;
			GameVeiw.CANVASINDEX = 3;
		}

		if (more) {
			more = false;
			String url = "http://a.10086.cn";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
		    GameActivity.activity.startActivity(intent);			
		}

		if (quit) {
			quit = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			GameActivity.Quit_Game();
		}

		// Plays the click sound first, then starts looping track 3 or stops it, and keeps
		// GameVeiw.isPlayMusic in step so that render shows the matching icon.
		if (set) {
			set = false;
			SoundManager.createMusic(SoundManager.sound, 6, false);
			if (!GameVeiw.isPlayMusic) {
				GameVeiw.isPlayMusic = true;
				SoundManager.createMusic(SoundManager.music, 3, true);

			} else {
				GameVeiw.isPlayMusic = false;
				SoundManager.stopMusic(SoundManager.music, 3);
			}
		}
		if (qianghua) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			qianghua = false;
			GameVeiw.CANVASINDEX = 18;
		}
		// GameData.Teach picks the route: when it is false, the loading screen is initialised and
		// index 16 is selected; otherwise index 19 is selected.
		if (start) {
			SoundManager.createMusic(SoundManager.sound, 6, false);
			start = false;
			if (!GameData.Teach) {
				gameVeiw.loading.Init();
				GameVeiw.CANVASINDEX = 16;
			} else {
				GameVeiw.CANVASINDEX = 19;
			}
		}
	}

	/**
	 * The array bitmaps go through Tools.release before their fields are nulled, while the single
	 * bitmaps are only dropped; Init's null checks then load them again on the next entry.
	 */
	public void release() {
		Tools.release(button_start);
		Tools.release(button_qianghua);
		Tools.release(button_set);
		Tools.release(button_about);
		Tools.release(button_help);
		Tools.release(button_moregame);
		Tools.release(button_quit);
		button_start = button_qianghua = button_set = button_about = null;
		button_help = button_moregame = button_quit = null;
		if (guanyu != null) {
			guanyu = null;
		}
		if (light!= null ) {
			light = null;
		}
		if (light1 != null) {
			light1 = null;
		}
		if (game_name != null) {
			game_name = null;
		}
		if (menuBitmap != null) {
			menuBitmap = null;
		}
	}
}
