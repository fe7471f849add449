/*
 * Runs the game as a full-screen portrait activity whose only view is a GameVeiw, and records the
 * display size in SJ_SW and SJ_SH before that view is built. Game state lives in static GameVeiw
 * fields, chiefly CANVASINDEX, which selects the current screen. The back key, pause, resume and
 * destroy callbacks read and change those fields. onPause mutes every music and sound entry
 * through setpause. Screenshot requests are answered with a bitmap made from the view's buf.
 */
package qy.sanguodaluandoudxn.com;

import Game_Background.Background;

import MainInterface.Chose_plane;
import MainInterface.Game_Menu;

import Player.Player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.gesture.GestureLibrary;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.egame.terminal.snsforgame.AsyncScreenshot;
import cn.egame.terminal.snsforgame.utils.EgameSnsUtils;

public class GameActivity extends Activity implements AsyncScreenshot{
	GestureLibrary mLibrary;
	public static int SJ_SW;
	public static int SJ_SH;
	
	/**
	 * Assigned in the constructor, so it refers to the most recently constructed instance.
	 */
	public static GameActivity activity ;
	GameVeiw gameVeiw;
    public GameActivity() {
		super();
		activity= this;
	}

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        EgameSnsUtils.encrypt("qy.sanguodaluandoudxn.com");
		System.out.println("AndroidGame onCreate");
		// Both window changes come before setContentView, because Android rejects window features
		// that are requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SJ_SW = dm.widthPixels;
		SJ_SH = dm.heightPixels;
		
		gameVeiw = new GameVeiw(this);
		setContentView(gameVeiw);

		}
    
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each listed screen consumes the back key. Other keys, and screens with no case, reach
		// the default Activity handling at the end.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			switch (GameVeiw.CANVASINDEX) {
			// The main menu asks for confirmation instead of closing at once.
			case 1:  Quit_Game();return true;//主界面点击
			case -2:
			case 88:
			case -1:
			case 15:
			case 16://这些界面正在加载的时候点击
					return true;
			case 2:// 游戏帮助界面点击
                // With back_num 0 the menu comes back. Any other value frees the help screen, goes
                // to screen 20 and clears back_num, so a second help visit returns to the menu.
                if(GameVeiw.back_num==0){
        			Game_Menu.reset();
        			GameVeiw.CANVASINDEX = 1;
                }else{
    			gameVeiw.GAME_HELP_release();
    			GameVeiw.CANVASINDEX = 20;
    			GameVeiw.back_num = 0;
                }
				return true;
			case 3:// 关卡界面
				Game_Menu.reset();
				GameVeiw.CANVASINDEX = 1;
				return true;
			case 6:// 购买飞机界面
                // If the buy flag is set, the first press only clears it. The next press resets
                // the level to 1, clears zdManager and the plane choice, and returns to the menu.
                if(Chose_plane.buy){
                	Chose_plane.buy =false;
                	return true;
                }
				GameVeiw.chose_levels.Init_num();
				gameVeiw.zdManager.clear();
				GameVeiw.GUAN_NUM = 1;
    			Game_Menu.reset();
    			GameVeiw.CANVASINDEX = 1;
    			GameVeiw.NOW_PLANE=0;
    			gameVeiw.chose_plane.plane_x=0;
    			gameVeiw.chose_plane.temp=0;
				return true;
			case 17://WIN;
				// Acts only when Teach is true: it resets to level 1 and opens story screen 19.
				// Otherwise the key is swallowed with no effect.
				if(GameData.Teach){
				GameVeiw.GAMEWIN = false;
				GameVeiw.chose_levels.Init_num();
				GameVeiw.GUAN_NUM = 1;
				Player.zd_levels=false;
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = 19;
				}
				return true;
			// Does nothing while YINGDAO is set. If GAMEWIN is true, the press clears it and shows
			// win screen 17. Otherwise the branch depends on back_num: 0 resets to level 1 at the
			// menu, and any other value frees equip_intensify and returns to screen 20.
			case 18: if(!Background.YINGDAO) {
				
				if(!GameVeiw.GAMEWIN){
				if(GameVeiw.back_num==0){//一般关卡
					GameVeiw.chose_levels.Init_num();//结束关卡逻辑
					GameVeiw.GUAN_NUM = 1;
					gameVeiw.zdManager.clear();
					gameVeiw.equip_intensify.reset();
					Game_Menu.reset();//结束掉游戏主菜单动画
					GameVeiw.CANVASINDEX = 1;
					}else{//生存和掘金
					gameVeiw.zdManager.clear();
					gameVeiw.equip_intensify.reset();
					gameVeiw.equip_intensify.release();
	    			GameVeiw.CANVASINDEX = 20;
	    			GameVeiw.back_num = 0;	
					}
				
				}else{//通关胜利的返回键
					GameVeiw.GAMEWIN = false;
					GameVeiw.CANVASINDEX = 17;
				}
				}
				return true;
			case 19://游戏故事
				GameVeiw.chose_levels.Init_num();
				GameVeiw.GUAN_NUM = 1;
				Game_Menu.reset();
    			GameVeiw.CANVASINDEX = 1;
				return true;
			// On screen 20 the key only ever sets isPaush, and only while no lost, win, purchase
			// or replay overlay is showing. When Teach is false, YINGDAO must also be clear and
			// isRUN true.
			case 20: if (GameData.Teach) {
						if (!(GameVeiw.GAME_LOST || GameVeiw.GAME_WIN
								|| GameVeiw.BUY_BS || GameVeiw.BUY_LEVELS
								|| GameVeiw.REPALY)) {
							GameVeiw.isPaush = true;
						}
					} else if (!Background.YINGDAO) {
						if (!Background.YINGDAO && GameVeiw.isRUN) {
							if (!(GameVeiw.GAME_LOST || GameVeiw.GAME_WIN
									|| GameVeiw.BUY_BS || GameVeiw.BUY_LEVELS || GameVeiw.REPALY)) {
								GameVeiw.isPaush = true;
							}
						}
					}
					return true;
			default:
				break;
			}
    		 
		}

		return super.onKeyDown(keyCode, event);
	}

	/** Called when the activity is about to be resumed. */
	@Override
	protected void onResume() {
		super.onResume();
		// Loading screens -2 and -1 are left alone. BACK suppresses BACK_GAME for one resume only,
		// because it is cleared every time.
		if((GameVeiw.CANVASINDEX!=-2)&&(GameVeiw.CANVASINDEX!=-1)){
		if(GameVeiw.BACK==false){
		GameVeiw.BACK_GAME = true;
		}
		}
		GameVeiw.BACK = false;
	}



	 @Override
	    protected void onPause() {
	        super.onPause();
	    	// Uses the same loading-screen and BACK checks as onResume. It stops isRUN and mutes
	    	// audio. On screen 20 with no overlay it also sets isPaush, but when Teach is false it
	    	// does so only if neither teach_bisha nor teach_chaobs is set.
	    	if((GameVeiw.CANVASINDEX!=-2)&&(GameVeiw.CANVASINDEX!=-1)){
			if(GameVeiw.BACK==false){
				GameVeiw.isRUN = false;
	    		setpause();
	    		if (GameVeiw.CANVASINDEX==20&&(!GameVeiw.BUY_BS)&&(!GameVeiw.REPALY)&&!GameVeiw.GAME_LOST&&!GameVeiw.GAME_WIN&&!GameVeiw.BUY_LEVELS) {
	    			if(GameData.Teach){
	    			  GameVeiw.isPaush = true;
	    			}else{
	    				if (!GameVeiw.teach_bisha&&!GameVeiw.teach_chaobs) {
	    					GameVeiw.isPaush = true;	
	    				}
					}
	    		}
    		}}
	    	
	    	}
	 
	 /**
	  * Mutes by setting volume 0 on each non-null entry instead of stopping playback, so rePlay
	  * can restore volume 1. Only the music array is checked for null.
	  */
	 public static void setpause(){
		 if(SoundManager.music==null)return;
			for (int i = 0; i < SoundManager.music.length; i++) {
				if(SoundManager.music[i]!=null){
				    SoundManager.music[i].setVolume(0);
			   }
			}
			for (int i = 0; i < SoundManager.sound.length; i++) {
				if(SoundManager.sound[i]!=null){
				    SoundManager.sound[i].setVolume(0);
			   }
			}
	 }
	 /**
	  * Both arrays must already exist, since neither is checked for null here.
	  */
	 public static void rePlay(){
			for (int i = 0; i < SoundManager.music.length; i++) {
				if(SoundManager.music[i]!=null){
				    SoundManager.music[i].setVolume(1);
			   }
			}
			for (int i = 0; i < SoundManager.sound.length; i++) {
				if(SoundManager.sound[i]!=null){
				    SoundManager.sound[i].setVolume(1);
			   }
			}
		
	 }
	   /**
	    * "返回游戏" only dismisses the dialog. "退出游戏" only sets CANVASINDEX to 42; nothing here
	    * finishes the activity.
	    */
	   public static void Quit_Game() {// 退出程序
			new AlertDialog.Builder(GameVeiw.context).setTitle("确认退出游戏？").setNegativeButton("返回游戏", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					GameVeiw.CANVASINDEX = 42;
				}
			}).show();
		}

	    public static void Return_Menu() {
			  }
	 
	 /**
	  * isRUN stays false while this non-cancelable notice is up. Agreeing sets it back to true,
	  * and refusing sets screen 42, as quitting does.
	  */
	 public void showLogo() {//知识产权声明
		  GameVeiw.isRUN = false;
		  new AlertDialog.Builder(GameVeiw.context).
		    setTitle("知识产权声明").
		    setCancelable(false).
		    setMessage("您好，您即将看到的，是由示例工作室研发的Android游戏，此版本仅作为合作伙伴演示之用，不得用于各种渠道的各类申报、评审、上线等活动，也不得在未经示例工作室同意的情况下，转交于任何第三方。如因上述情况所引发的一切问题、纠纷与争议，示例工作室将保留追诉的权利。由此对您带来的不便请多谅解。").
		    setNegativeButton("同意", new DialogInterface.OnClickListener() {
		      
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		      	GameVeiw.isRUN = true;
		              
		      }
		    }).
		    setNeutralButton("拒绝", new DialogInterface.OnClickListener() {
		      
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		     	 GameVeiw.CANVASINDEX = 42;
		                      
		          }
		    }).show();
     }   

	    
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();

	    			// Progress is saved under the keys shown only when Teach is true. System.exit
	    			// then ends the process, so no static game state carries over to the next
	    			// launch.
	    			if(GameData.Teach){
	    				GameVeiw.configUtil.saveInt("money", GameData.MONEY);
	    				GameVeiw.configUtil.saveInt("杀敌个数", GameData.KONPC);
	    				GameVeiw.configUtil.saveInt("剩余生命", GameData.LIFE);
	    				GameVeiw.configUtil.saveInt("剩余必杀", GameData.BS_NUM);
	    			}
	    			System.exit(0);

	    }


	@Override
	public void notifyScreenshot(ShotCallback cb) {
		// The callback receives a new bitmap built from gameVeiw.buf, so later drawing into buf
		// does not reach it.
		cb.cbSendBitmap(Bitmap.createBitmap(gameVeiw.buf));
	}
    
}
