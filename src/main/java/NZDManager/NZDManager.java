/*
 * Keeps a pool of 200 enemy bullets and their images. Each tick it moves them, drops those leaving
 * the screen and applies hits on the player. Enemies add bullets through create or create_r, which
 * fill the first empty slot, and update and render walk the whole pool, skipping null slots. Init
 * must run before the other methods.
 */
package NZDManager;

import Game_Background.Background;

import Player.Player;

import TXManager.TXManager;

import Tools.Hit;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;

public class NZDManager {
	Bitmap[] nzdim;
	public NZD[] nzd;
	
	/**
	 * Arrays are built only when null, so a repeated Init keeps live bullets and images and resets
	 * just the aim fields.
	 */
	public void Init(){
		if(nzd==null){
			nzd=new NZD[200];
		}
		if(nzdim==null){
			nzdim=new Bitmap[15];
			nzdim[0]=ImageTools.readBitMap_name("player_zd/boss_zd1");
			nzdim[1]=ImageTools.readBitMap_name("player_zd/npc3_zd");
			nzdim[2]=ImageTools.readBitMap_name("player_zd/npc2_zd");
			nzdim[3]=ImageTools.readBitMap_name("player_zd/npc1_zd");
			nzdim[4]=ImageTools.readBitMap_name("player_zd/npc4_zd");
			nzdim[5]=ImageTools.readBitMap_name("player_zd/npc5_zd");
			nzdim[6]=ImageTools.readBitMap_name("player_zd/boss_zd2");
			nzdim[7]=ImageTools.readBitMap_name("player_zd/boss_zd3");
			nzdim[8]=ImageTools.readBitMap_name("player_zd/boss_zd4");
			nzdim[9]=ImageTools.readBitMap_name("player_zd/boss_zd5");
			nzdim[10]=ImageTools.readBitMap_name("player_zd/boss_zd6");
		}
		r = 0;
		randin = 0;
	}
    float r;
    float randin;
    public void render(Canvas g,Paint paint){
		for(int i=0;i<nzd.length;i++){
			if(nzd[i]!=null){
				nzd[i].render_r(g, paint);
			}
		}
	}
    public void update(GameVeiw gameVeiw){
		for(int i=0;i<nzd.length;i++){
			if(nzd[i]!=null){
				nzd[i].upDate();
				// A bullet is removed past either side, below the bottom, or more than 50 above
				// the top; NPC9 fires only once y is at least -50, so its shots start inside this
				// band.
				if(nzd[i].x>GameVeiw.WIDTH||nzd[i].x<0||nzd[i].y>GameVeiw.HEIGHT||nzd[i].y<-50){
					nzd[i]=null;
				}
				/** 子弹与主角的碰撞检测 **/
				if(nzd[i]!=null&&Player.state!=3&&Player.touming==255&&
						!GameVeiw.GAME_WIN){
					/** 有霸气护体的时候 **/
					if(Player.Player_Hood){
						// The hood test uses a player box 20 pixels narrower than the unshielded
						// test below.
						if(Hit.isCollition(nzd[i].x- (nzd[i].w) / 2+15,
								nzd[i].y - (nzd[i].h) / 2,
								nzd[i].w / 2,
								nzd[i].h,
								Player.x+Player.w/2+23, 
								Player.y+20, 
								Player.w/2-20,
								Player.h-20))
						{
							// Without GameData.Teach a hit still removes the bullet but costs
							// nothing.
							if(GameData.Teach){
							Player.Player_HoodLife=(int)(Player.Player_HoodLife-nzd[i].shanghai);
							
							/** 最后的霸气被打掉的假象 **/
							if(Player.Player_HoodLife<=0){
								Player.Player_Hood=false;
							}
							}
							nzd[i]=null;
							// On to the next slot: later bullets still move and can hit this tick.
							continue;
						}
					}else{
						if(Hit.isCollition(nzd[i].x- (nzd[i].w) / 2+15,
								nzd[i].y - (nzd[i].h) / 2,
								nzd[i].w / 2,
								nzd[i].h,
								Player.x+Player.w/2+23, 
								Player.y+20, 
								Player.w/2,
								Player.h-20)){
							 if(GameData.Teach){
								Player.ZD_levels--;
								
								// A hit lowers the shot level by one but never below the stored
								// zidanweili value.
								if(Player.ZD_levels<=GameVeiw.configUtil.loadInt("zidanweili")){
									Player.ZD_levels=GameVeiw.configUtil.loadInt("zidanweili");
								}
								// Each plane has its own reduction flag: plane 0 takes 75%, plane
								// 1 60%, plane 2 50% of shanghai; 20 damage on plane 1 becomes 20
								// - 8 = 12. Other plane values lose no life.
								switch(GameVeiw.NOW_PLANE){
								case 0:
									if(GameData.PLAYER1_CJ[3]){
										Background.PLAYER_LIFE-=nzd[i].shanghai-nzd[i].shanghai*0.25;
					    				if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);	
					    				}
									}else{
				    					Background.PLAYER_LIFE-=nzd[i].shanghai;
				    					if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);
				    					}
									}
									break;
								case 1:
									if(GameData.PLAYER2_CJ[1]){
										Background.PLAYER_LIFE-=nzd[i].shanghai-nzd[i].shanghai*0.4;
					    				if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);	
					    				}
									}else{
				    					Background.PLAYER_LIFE-=nzd[i].shanghai;
				    					if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);
				    					}
									}
									break;
								case 2:
									if(GameData.PLAYER3_CJ[1]){
										Background.PLAYER_LIFE-=nzd[i].shanghai-nzd[i].shanghai*0.5;
					    				if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);	
					    				}
									}else{
				    					Background.PLAYER_LIFE-=nzd[i].shanghai;
				    					if(Background.PLAYER_LIFE<=0){
					    				Player.state=3;
					    				TXManager.create(1,
					    						Player.x+Player.w/2+20,
					    						Player.y+Player.h);
				    					}
									}
									break;
								}
							 }
							 nzd[i]=null;
							 continue;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Only the first empty slot is filled. With all 200 slots full the bullet is dropped, and an
	 * unlisted type leaves the slot empty.
	 */
	public void create(int type,float x,float y,float vx,float vy){
		for(int i=0;i<nzd.length;i++){
			if(nzd[i]==null){
				switch(type){
					case 2:
						nzd[i]=new NZD2(nzdim[1],x,y,vx,vy);
						break;
					case 3:
						nzd[i]=new NZD3(nzdim[2],x,y,vx,vy);
						break;
					case 4:
						nzd[i]=new NZD4(nzdim[3],x,y,vx,vy);
						break;
					case 5:
						// Aims at (Player.x + Player.w, Player.y). For a target straight below, dx
						// is 0 and dy negative, atan2 gives pi, r is -180, and NZD5 then moves
						// down 20 per tick.
						randin=(float) Math.atan2(x-Player.x-Player.w,
								y-Player.y);
						r=(float)(randin*-180f/3.14159);
						nzd[i]=new NZD5(nzdim[4],x,y,vx,vy,r);
						break;
					case 6:
						nzd[i]=new NZD6(nzdim[5],x,y,vx,vy);
						break;
				}
				break;
			}
		}
	}
	//这个是敌人发射的子弹
	public void create_r(int type,float x,float y,float vx,float vy,float _r){
		for(int i=0;i<nzd.length;i++){
			if(nzd[i]==null){
				switch(type){
					case 1:
						nzd[i]=new NZD1(nzdim[0],x,y,vx,vy,_r);
						break;
					case 2:
						nzd[i]=new NZD7(nzdim[6],x,y,vx,vy,_r);
						break;
					case 3:
						nzd[i]=new NZD8(nzdim[7],x,y,vx,vy,_r);
						break;
					case 4:
						nzd[i]=new NZD9(nzdim[8],x,y,vx,vy,_r);
						break;
					case 5:
						nzd[i]=new NZD10(nzdim[9],x,y,vx,vy,_r);
						break;
					case 6:
						nzd[i]=new NZD11(nzdim[10],x,y,vx,vy,_r);
						break;
				}
				break;
			}
		}
	}
	
	/**
	 * Images are released before the reference is dropped so the next Init reloads them; the pool
	 * array is kept and only emptied.
	 */
	public void release(){
		Tools.release(nzdim);
		nzdim=null;
		for(int i=0;i<nzd.length;i++){
			if(nzd[i]!=null){
				nzd[i]=null;
			}
		}
	}

}
