/*
 * Runs a fixed pool of short visual effects: create puts a new effect of a given kind into the
 * first empty slot, update steps every effect and removes finished ones, and render draws the live
 * ones in slot order. Effects with ID 7 behave differently: they loop until they hit the player or
 * pass the bottom of the screen. In teaching mode a hit costs shield or life, and every hit sets
 * the screen shake flag ZhenDong. The pool and its bitmaps are static, so create works from
 * anywhere once Init has run.
 */
package TXManager;

import BossManager.Boss;

import Game_Background.Background;

import NPCManager.NPCManager;

import Player.Player;

import Tools.ImageTools;
import Tools.MySprite;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

public class TXManager { 

	 /**
	  * A static pool of 100 slots shared by every instance.
	  */
	 static TX[] tx;
	 /**
	  * Strips by kind: create passes im[0] for kind 1, im[1] for 2, im[2] for 3, im[3] for 4,
	  * im[4] for 6, im[5] for 7 and im[6] for 8.
	  */
	 static Bitmap[] im;
	 /**
	  * Set true on every ID 7 hit in update; Init sets it back to false.
	  */
	 public static boolean ZhenDong;
	//初始化
	public void Init()
	{
		 // Allocated once, so calling Init again keeps any effects still alive.
		 if (tx == null) {
	            tx = new TX[100];
	        }
	        if (im == null) {
	            im = new Bitmap[7];    //npc怒气特效
	            im[0]=ImageTools.readBitMap_name("tx/npc_tx");  
	            im[1]=ImageTools.readBitMap_name("tx/tx_jizhong");//群体地图技能
	            im[2]=ImageTools.readBitMap_name("tx/tx_dj");     //地击
	            im[3]=ImageTools.readBitMap_name("tx/player_bs1");
	            im[4]=ImageTools.readBitMap_name("tx/sj_tx");
	            im[5]=ImageTools.readBitMap_name("npc/npc111");
	            im[6]=ImageTools.readBitMap_name("tx/fireball_over");
	        }
	        ZhenDong=false;
	}
	//绘图
	public void render(Canvas g,Paint paint)
	{
		// Needs Init first, since tx is null until then. Effects in higher slots are drawn over
		// those in lower slots.
		for (int i = 0; i < tx.length; i++) {
            if (tx[i] != null) {
                tx[i].render_r(g, paint);
            }
        }
	}
	//更新
	public void update()
	{
		// A create made during this loop, such as on a hit, fills the first empty slot; a slot
		// below i is not visited again until the next pass.
		for (int i = 0; i < tx.length; i++) {
            if (tx[i] != null) {
                tx[i].upDate();
                if (tx[i].ID!=7) { //确定是否是火球特效
                	// Every effect except the fireball is removed once fi reaches n, the last
                	// index of its frame table.
                	if (tx[i].fi == tx[i].n) {
                        tx[i] = null;
                        // Removing any effect clears transparency for the player sprite, bosses
                        // and all NPCs, even while another effect is still playing.
                        MySprite.touming=0;      //识别透明特效的变量，0代表正常显示
                        Boss.touming=0;
                        for(int j=0;j<NPCManager.npc.length;j++)
                        {
                        	if(NPCManager.npc[j]!=null)
                        	{
                        		NPCManager.npc[j].touming=0;
                        	}
                        }
                    }
				}
                else {
                	// This is an overlap test between the fireball and the player's box, narrowed
                	// by 150 in height and 100 in width.
                	if (tx[i] != null && (Math.abs(tx[i].y-Player.y-Player.h) <(tx[i].h+Player.h-150)/2)
                    		&& Math.abs(tx[i].x-Player.x-Player.w)<(tx[i].w+Player.w-100)/2) {
                    	// An active shield takes the hit; the player's life is touched only while
                    	// Player_Hood is false.
                    	if (Player.Player_Hood) {
							// The shield loses 5 per hit only in teaching mode. Outside it, a hit
							// costs nothing.
							if(GameData.Teach){
								Player.Player_HoodLife-=5;
								if(Player.Player_HoodLife<=0)
								{
									Player.Player_Hood=false;	
								}
							}				
						}
                    	else {
						if(GameData.Teach){
								GameData.Intensify[1]-=1;
								// Intensify[1] drops by 1 per hit but never below the saved
								// "zidanweili" value.
								if(GameData.Intensify[1]<=GameVeiw.configUtil.loadInt("zidanweili"))
								{
									GameData.Intensify[1]=GameVeiw.configUtil.loadInt("zidanweili");
								}
								// Each unshielded hit costs 5 life. At 0 or below, the player's
								// state becomes 3 and a kind 1 effect starts 20 right of the
								// player's centre, at its bottom edge.
								Background.PLAYER_LIFE-=5;
								if(Background.PLAYER_LIFE<=0)
								{
									Player.state=3;
									create(1, Player.x+Player.w/2+20, Player.y+Player.h);
								}
						}
                    	}
						
                    	// The sound, impact effect and screen shake happen on every hit, whether
                    	// or not damage was applied.
                    	SoundManager.createMusic(SoundManager.sound, 17, false);
                    	create(8, Player.x+Player.w/2+50, Player.y-Player.h/2+50);
                    	ZhenDong=true;
						tx[i] = null;
						// This return ends the whole pass. Slots after i are not updated this
						// tick.
						return;
					}
                	// The fireball loops its animation. It leaves only on a hit or once it passes
                	// y 800.
                	if (tx[i].fi == tx[i].n) { //火球特效播放结束后重新播放		
                		tx[i].fi = 0;
                	}
                	if (tx[i].y>GameVeiw.HEIGHT) {
						tx[i]=null;
					}
				}
            }
        }
	}
	//创建特效，m 表示特效种类
	public static void create(int m, float x, float y) {
		     // The first free slot is used. If all 100 are full, the effect is dropped without
		     // notice. An m of 5, or any m outside 1–8, takes no slot.
		     for (int i = 0; i < tx.length; i++) {
	            if (tx[i] == null) {
	                switch (m) {
	                    case 1:
	                        // Each n is the last index of that class's frame table. Changing
	                        // either one alone breaks removal.
	                        tx[i] = new TX1(im[0], x, y, 0, 13);
	                        break;
	                    case 2:
	                        tx[i] = new TX2(im[1], x, y, 0, 9);
	                        break;
	                    case 3:
		                    tx[i] = new TX3(im[2], x, y, 0, 9);
		                    break; 
	                    case 4:
			                tx[i] = new TX4(im[3], x, y, 0, 9);
			                break;
	                    case 6:
			                tx[i] = new TX6(im[4], x, y, 0, 15);
			                break;	
	                    case 7:
			                tx[i] = new TX7(im[5], x, y, 0, 9);
			                break;
	                    case 8:
			                tx[i] = new TX8(im[6], x, y, 0, 11);
			                break;		         
	                }
	                // This break leaves the slot loop after the first empty slot, even when m
	                // matched no case.
	                break;
	            }
	        }
		
	}
	//释放图片
	public void release()
    {
		Tools.release(im);
		im = null;
		 // Clears the slots but keeps the array, so Init reuses it.
		 for (int i = 0; i < tx.length; i++) {
	            if (tx[i] != null) {
	               tx[i] = null;
	            }
	        }
    }

}
