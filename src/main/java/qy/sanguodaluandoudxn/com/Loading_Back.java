/*
 * Drives the loading screen: Init loads a background and two bar images, render draws them with
 * the bar tied to timer, and update raises timer by 5 per call and fires fixed steps at set
 * values. At 100 it asks the view to release the game, from 200 to 260 it builds the menu in seven
 * stages, and at 360 it frees the images. At 360 it then either finishes the tutorial and sets up
 * saved data or applies a win or loss, and picks the next screen through GameVeiw.CANVASINDEX.
 * Init must run before render, and again after release, since release clears im.
 */
package qy.sanguodaluandoudxn.com;

import Game_Background.Background;

import Player.Player;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 游戏加载画面
 * 加载界面的动画
 */
public class Loading_Back{
 
	/**
	 * Holds seven slots, but Init fills only slots 0 to 2.
	 */
	Bitmap [] im; 
	int timer;                           //加载界面中线条的周期变化时间   
	
	/**
	 * 初始化
	 */
	public void Init(){
		// Images load only while im is null, so repeated Init calls reuse them; release sets im
		// back to null so the next Init reloads.
		if(im == null){
			im   = new Bitmap [7];
		    im[0] = ImageTools.readBitMap_name_jpg("loading/loading");	    
		    im[1] = ImageTools.readBitMap_name("loading/loading_time");
		    im[2] = ImageTools.readBitMap_name("loading/loading_time1");
		}
		// Resetting timer restarts the whole update sequence from the start.
		timer = 0;
	}

	/**
	 * 显示
	 */
	public void render (Canvas c_canvas,Paint paint){
		c_canvas.drawBitmap(im[0], 0, 0, paint);   
		// timer is passed into this draw, so what appears here changes each frame as update raises
		// it by 5.
		ImageTools.paintImage(c_canvas, im[1], 55, 756, 0, 0, timer, 28, paint);
		c_canvas.drawBitmap(im[2], 47, 751, paint);
	}
	
	/**
	 * 逻辑
	 * @param gameVeiw
	 */
	public void update(GameVeiw gameVeiw){
		// timer moves in steps of 5 from 0, so each case value below, all multiples of 5, is
		// reached once per Init; after 360 it keeps rising and only default matches until Init
		// runs again.
		timer +=5;
		switch (timer) {
		// Reached on the 20th update after Init.
		case 100:
			gameVeiw.GAME_START_release();
			break;				
		// Menu setup is split into seven stages, 1 to 7, one per update two calls apart, with
		// LODING_NUM set before each Init_Menu call.
		case 200: GameVeiw.LODING_NUM = 1;
			gameVeiw.Init_Menu();
			break;
		case 210: GameVeiw.LODING_NUM = 2;
			gameVeiw.Init_Menu();
			break;
		case 220: GameVeiw.LODING_NUM = 3;
			gameVeiw.Init_Menu();
			break;
		case 230: GameVeiw.LODING_NUM = 4;
			gameVeiw.Init_Menu();
			break;
		case 240: GameVeiw.LODING_NUM = 5;
            gameVeiw.Init_Menu();
             break;
		case 250: GameVeiw.LODING_NUM = 6;
	        gameVeiw.Init_Menu();
	        break;
		case 260: GameVeiw.LODING_NUM = 7;
        gameVeiw.Init_Menu();
        break;
		// Reached on the 72nd update; release runs first, so im is freed before the screen
		// changes.
		case 360:               
			release(); //释放资源
			// Teach false marks the pass that follows the tutorial.
			if(!GameData.Teach){ 			
				SoundManager.stopMusic( SoundManager.music, 4);  //停止播放教学背景音乐
				SoundManager.createMusic( SoundManager.music, 3, true);  //播放菜单背景音乐
			  
			if(GameData.Over_teach){
				GameVeiw.NOW_PLANE=0;
				 //商店购买								
					if(!GameVeiw.configUtil.loadBoolean("商店")){
						GameData.BUY_SHOP1=false;
						GameData.BUY_SHOP2=false;
						GameData.BUY_SHOP3=false;
						GameData.BUY_SHOP4=false;
						GameVeiw.configUtil.saveBoolean("百分百掉落",GameData.BUY_SHOP1);
						GameVeiw.configUtil.saveBoolean("双倍奖励",GameData.BUY_SHOP2);
						GameVeiw.configUtil.saveBoolean("幻象飞机",GameData.BUY_SHOP3);
						GameVeiw.configUtil.saveBoolean("终极幻象",GameData.BUY_SHOP4);
						GameVeiw.configUtil.saveBoolean("商店",true);
					}else{
						GameData.BUY_SHOP1=GameVeiw.configUtil.loadBoolean("百分百掉落");
						GameData.BUY_SHOP2=GameVeiw.configUtil.loadBoolean("双倍奖励");
						GameData.BUY_SHOP3=GameVeiw.configUtil.loadBoolean("幻象飞机");
						GameData.BUY_SHOP4=GameVeiw.configUtil.loadBoolean("终极幻象");
					}
					//装备强化	
					if(!GameVeiw.configUtil.loadBoolean("qianghua")){
						GameData.Intensify[1] = 0;
						GameData.Intensify[2] = 0;
						GameData.Intensify[3] = 0;
						GameData.Intensify[4] = 0;
						GameVeiw.configUtil.saveInt("zidanweili",GameData.Intensify[1]);
						GameVeiw.configUtil.saveInt("ceyizidan",GameData.Intensify[2]);
						GameVeiw.configUtil.saveInt("jishenhujia",GameData.Intensify[3]);
						GameVeiw.configUtil.saveInt("jiguangdun",GameData.Intensify[4]);
						GameVeiw.configUtil.saveBoolean("qianghua", true);
					}else{
						GameData.Intensify[1] = GameVeiw.configUtil.loadInt("zidanweili");
						GameData.Intensify[2] = GameVeiw.configUtil.loadInt("ceyizidan");
						GameData.Intensify[3] = GameVeiw.configUtil.loadInt("jishenhujia");
						GameData.Intensify[4] = GameVeiw.configUtil.loadInt("jiguangdun");
					}
					//命数
					     if(!GameVeiw.configUtil.loadBoolean("isLoad")){
					    	 GameData.LIFE = 3;
							 GameVeiw.configUtil.saveInt("剩余生命", GameData.LIFE);		
							 GameVeiw.configUtil.saveBoolean("isLoad", true);
						}
						else {
							GameData.LIFE = GameVeiw.configUtil.loadInt("剩余生命");
						}
					//各飞机角色等级			
						for(int i=0; i<GameData.PLAYER_LEVELS.length; i++){
							GameData.PLAYER_LEVELS[i] = 0;
							GameVeiw.configUtil.saveInt("玩家等级"+i, GameData.PLAYER_LEVELS[i]);
						}  
					//各飞机实际成长			
						for(int i=0; i<GameData.PLAYER1_CJ.length; i++){
							GameData.PLAYER1_CJ[i] = false ;
							GameVeiw.configUtil.saveBoolean("玩家一成长"+i, GameData.PLAYER1_CJ[i]);
						} 
						for(int i =0; i<GameData.PLAYER2_CJ.length; i++){
							GameData.PLAYER2_CJ[i] = false ;
							GameVeiw.configUtil.saveBoolean("玩家二成长"+i, GameData.PLAYER2_CJ[i]);
						}
						for(int i =0; i<GameData.PLAYER3_CJ.length; i++){
							GameData.PLAYER3_CJ[i] = false ;
							GameVeiw.configUtil.saveBoolean("玩家三成长"+i, GameData.PLAYER3_CJ[i]);  
						}  
					//各飞机经验、攻击速度和经验条
						for(int i=0; i<GameData.PLAYER_JINGYAN.length; i++){
							 GameData.PLAYER_JINGYAN[i] = 0;
							 GameVeiw.configUtil.saveInt("玩家经验"+i, GameData.PLAYER_JINGYAN[i]);
						} 
						for(int i=0; i<GameData.FIRE_TIME.length; i++){
							 GameData.FIRE_TIME[i] = 1f;
							 GameVeiw.configUtil.saveFloat("攻击速度"+i, GameData.FIRE_TIME[i]);
						} 
						for(int i=0; i<GameData.JINGYANTIAO.length; i++){
							 GameData.JINGYANTIAO[i] = 0.0f;
							 GameVeiw.configUtil.saveFloat("经验"+i, GameData.JINGYANTIAO[i]);
						} 
					//保存游戏基本
						GameData.Teach = true;
						GameVeiw.configUtil.saveBoolean("游戏教学", GameData.Teach);
						if(GameVeiw.HAVE_MONEY){
							GameData.MONEY = GameData.MONEY+600;		
							GameVeiw.configUtil.saveInt("money", GameData.MONEY);
						}
						GameVeiw.BUY_LEVELS = false;
						GameVeiw.CANVASINDEX= 19;
				}else{                  
					// With Over_teach false, all setup is skipped and Teach stays false, so the
					// end-of-case save does not run.
					GameVeiw.NOW_PLANE =0;
					GameVeiw.CANVASINDEX= 1;
				}
		}else{

	if(Background.win){
			  //通过关卡解锁
		if(GameVeiw.NOWLEVEL+1 == GameVeiw.configUtil.loadInt("Level")){	
			GameVeiw.NOWLEVEL =  GameVeiw.configUtil.loadInt("Level");
		if(GameVeiw.NOWLEVEL < 6)
			GameVeiw.configUtil.saveInt("Level", GameVeiw.configUtil.loadInt("Level")+1); 
		}else{
			GameVeiw.NOWLEVEL++;
			if(GameVeiw.NOWLEVEL>=5)
				GameVeiw.NOWLEVEL=5;
		}
			GameVeiw.chose_levels.setLevel();
		// GUAN_NUM rises by one per win and is capped at 6.
		GameVeiw.GUAN_NUM ++;
		if(GameVeiw.GUAN_NUM>=6){
			GameVeiw.GUAN_NUM=6;
		}
		if(Background.return_choselevels) GameVeiw.CANVASINDEX= 19;
		else {
			Player.zd_levels=true;
			GameVeiw.CANVASINDEX= 18;
		}
		// Clearing win means a later pass through this case takes the loss path unless win is set
		// again.
		Background.win = false;	
	}
	else{		
		// On a loss, replaye chooses screen 6 and keeps GUAN_NUM; otherwise GUAN_NUM goes back to
		// 1 and screen 1 is shown.
		if(!Background.replaye){
			GameVeiw.GUAN_NUM =1;
		 	GameData.save_player_levels();
		 	GameVeiw.CANVASINDEX= 1;
		}else{
			GameData.save_player_levels();
			GameVeiw.CANVASINDEX= 6;
				
		}
		// Only after the save, which keeps the experience of NOW_PLANE's hero.
		GameVeiw.NOW_PLANE =0;		
	}
	}
		Background.cj_logo =false;
		Background.dj_logo =false;	
if(GameData.Teach){
		GameVeiw.configUtil.saveInt("money", GameData.MONEY);
		GameVeiw.configUtil.saveInt("杀敌个数", GameData.KONPC);
		GameVeiw.configUtil.saveInt("剩余生命", GameData.LIFE);
		GameVeiw.configUtil.saveInt("剩余必杀", GameData.BS_NUM);
		GameData.save_player_levels();
}
		      // Resetting LODING_NUM and the win and lost flags leaves the view ready for the next
		      // load.
		      GameVeiw.LODING_NUM=0;
		      GameVeiw.GAME_WIN = false; 
		      GameVeiw.GAME_LOST = false;
		      break;	
	    default:
		      break;
		}
	}
		
	/**
	 * 释放
	 */
	public void release(){
		Tools.release(im); 
		im = null;
	}
}
