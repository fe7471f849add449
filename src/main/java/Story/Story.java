/*
 * Shows the level map with one marker per level, plays a short scripted exchange between an
 * advisor portrait and the player's portrait while GameData.Teach is set, and offers a Next button
 * that moves the game on. The caller runs Init, then update and render each frame, and passes
 * touches to TochDown and TochUp; release frees the bitmaps. update changes state, the slide
 * positions and the blink flag, and render only reads them, so one state value picks both the line
 * being animated and the line being drawn. GameVeiw.GUAN_NUM selects which level's script runs and
 * which marker blinks.
 */
package Story;

import Tools.ImageTools;
import Tools.MoveTimer;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Each instance holds its own bitmaps and animation state; only menu_Mt1 is shared.
 */
public class Story {
	/**
	 * im holds the map at 0, the advisor portrait at 8, the Next button's idle and pressed images
	 * at 9 and 10, and the level markers at 11 to 16, while story_im holds the dialogue line
	 * images; both are null until Init and after release, and render needs them loaded.
	 */
	Bitmap[] im,story_im;
	/**
	 * Marker positions for levels 1 to 6, indexed by GUAN_NUM-1 and drawn with im[11] to im[16].
	 */
	public static final int[] levels_x={193, 153, 83, 92, 313,372};
	public static final int[] levels_y={112, 165, 208, 336, 468, 277};
	/**
	 * Static, so every Story shares it; Init_num replaces all eight timers each time it runs.
	 */
	static MoveTimer[] menu_Mt1=new MoveTimer[8];
	/**
	 * name is the blink phase of the current level's marker; next is true while a press that began
	 * on the Next button is held.
	 */
	boolean name,next;
	/**
	 * state is the dialogue step within the current level, temp counts updates spent holding a
	 * finished line, temp_name counts updates toward the next blink, and zgstory_x and player_x
	 * are the left edges of the advisor's and the player's text images.
	 */
	int temp_name,zgstory_x,player_x,state,temp;
	/**
	 * Bitmaps load on first use and after release, while Init_num always runs so the slide-in
	 * restarts on every entry.
	 */
	public void Init() {
		if (im==null) {
			im=new Bitmap[30];
			im[0]=ImageTools.readBitMap_name_jpg("story/story_map");
			im[2]=ImageTools.readBitMap_name("story/story_levels1");
			im[3]=ImageTools.readBitMap_name("story/story_levels2");
			im[4]=ImageTools.readBitMap_name("story/story_levels3");
			im[5]=ImageTools.readBitMap_name("story/story_levels4");
			im[6]=ImageTools.readBitMap_name("story/story_levels5");
			im[7]=ImageTools.readBitMap_name("story/story_levels6");
			im[8]=ImageTools.readBitMap_name("story/zhuge");
			im[9]=ImageTools.readBitMap_name("story/next1");
			im[10]=ImageTools.readBitMap_name("story/next2");
			im[11]=ImageTools.readBitMap_name("story/story_levels1");
			im[12]=ImageTools.readBitMap_name("story/story_levels2");
			im[13]=ImageTools.readBitMap_name("story/story_levels3");
			im[14]=ImageTools.readBitMap_name("story/story_levels4");
			im[15]=ImageTools.readBitMap_name("story/story_levels5");
			im[16]=ImageTools.readBitMap_name("story/story_levels6");
		}
		if (story_im==null) {
			story_im=new Bitmap[15];
			// Level 1 has four lines (0-3); levels 2-6 have two lines each, at 2*level and
			// 2*level+1.
			story_im[0]=ImageTools.readBitMap_name("story/level1_1");
			story_im[1]=ImageTools.readBitMap_name("story/level1_2");
			story_im[2]=ImageTools.readBitMap_name("story/level1_3");
			story_im[3]=ImageTools.readBitMap_name("story/level1_4");
			story_im[4]=ImageTools.readBitMap_name("story/level2_1");
			story_im[5]=ImageTools.readBitMap_name("story/level2_2");
			story_im[6]=ImageTools.readBitMap_name("story/level3_1");
			story_im[7]=ImageTools.readBitMap_name("story/level3_2");
			story_im[8]=ImageTools.readBitMap_name("story/level4_1");
			story_im[9]=ImageTools.readBitMap_name("story/level4_2");
			story_im[10]=ImageTools.readBitMap_name("story/level5_1");
			story_im[11]=ImageTools.readBitMap_name("story/level5_2");
			story_im[12]=ImageTools.readBitMap_name("story/level6_1");
			story_im[13]=ImageTools.readBitMap_name("story/level6_2");
		}
		
		// Runs after the loads, so a re-entry that keeps its images still restarts the dialogue
		// from its first line.
		Init_num();
	}
	public void Init_num() {
		state=0;
		// Advisor text starts off the right edge and slides left by 15 per update to 140, taking
		// 23 updates (480-345=135, clamped to 140).
		zgstory_x=GameVeiw.WIDTH;
		// Player text starts off the left edge and slides right by 15 per update to 20, taking 24
		// updates (-335+360=25, clamped to 20).
		player_x=-335;
		name=false;
		next=false;
		for (int i = 0; i < menu_Mt1.length; i++) {
			menu_Mt1[i]=new MoveTimer(1);
		}
	}
	/**
	 * Draws back to front: map, markers, the current dialogue line, then the Next button on top.
	 * It changes no fields, so calling it more often than update just repeats the same frame.
	 */
	public void render(Canvas canvas,Paint paint,GameVeiw gv) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		for (int i = 0; i < 6; i++) {
			// GUAN_NUM is 1-based; the markers of the other levels are always drawn.
			if (GameVeiw.GUAN_NUM==i+1) {
				// the current level's marker blinks
				if (name) {
					canvas.drawBitmap(im[i+11], levels_x[i], levels_y[i], paint);
				}
			}else {
				canvas.drawBitmap(im[i+11], levels_x[i], levels_y[i], paint);
			}
		}
		// Dialogue appears only while Teach is set, and a state with no case draws no dialogue.
		if (GameData.Teach) {
			switch (GameVeiw.GUAN_NUM) {
			case 1:
				switch (state) {
				case 0:
					// Advisor lines pair portrait im[8] at (45,590) with text at height 610;
					// player lines pair gv.chose_plane.im[11] at (350,590) with text at height
					// 650.
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[0], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[1], player_x, 650, paint);
					break;
				case 2:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[2], zgstory_x, 610, paint);
					break;
				case 3:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[3], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			// Levels 2 to 6 differ only in their story_im pair; for example level 4 draws
			// story_im[8] in state 0 and story_im[9] in state 1.
			case 2:
				switch (state) {
				case 0:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[4], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[5], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			case 3:
				switch (state) {
				case 0:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[6], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[7], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (state) {
				case 0:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[8], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[9], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			case 5:
				switch (state) {
				case 0:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[10], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[11], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			case 6:
				switch (state) {
				case 0:
					canvas.drawBitmap(im[8], 45, 590, paint);
					canvas.drawBitmap(story_im[12], zgstory_x, 610, paint);
					break;
				case 1:
					canvas.drawBitmap(gv.chose_plane.im[11], 350, 590, paint);
					canvas.drawBitmap(story_im[13], player_x, 650, paint);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		// Shows the pressed button image while next is true and the idle image otherwise.
		canvas.drawBitmap(im[next?10:9], 188, 740, paint);
	}
	/**
	 * Advances one animation tick for the level in GUAN_NUM. Level 1 runs states 0 to 3 and levels
	 * 2 to 6 run states 0 and 1; the last state of each only finishes its slide and then stays
	 * put.
	 */
	public void update(GameVeiw gv) {
		// name flips every 11 updates, because temp_name must pass 10 after counting up from 0.
		temp_name++;
		if (temp_name>10) {
			if (name==true) {
				name=false;
				temp_name=0;
			}else {
				name=true;
				temp_name=0;
			}
		}
		if (GameData.Teach) {
			switch (GameVeiw.GUAN_NUM) {
			case 1:
				switch (state) {
				case 0:
					// With the 23-update slide, the advisor's first line hands over on the 73rd
					// update: the clamping update sets temp to 1 and the 73rd raises it to 51.
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						// Holds the finished line for 51 more updates before the next speaker
						// starts.
						if (temp>50) {
							state=1;
							temp=0;
							// Reset so the next advisor line slides in from the right again.
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					// The player's line uses the same hold, so with its 24-update slide state 1
					// ends on its 74th update.
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
						temp++;
						if (temp>50) {
							state=2;
							temp=0;
							// Put back off the left edge so the player's second line in state 3
							// slides in again.
							player_x=-335;
						}
					}
					break;
				case 2:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=3;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				// The last level 1 line stays clamped at 20, and no further state change follows.
				case 3:
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			// Levels 2 to 6 each have one advisor line and one player line.
			case 2:
				switch (state) {
				case 0:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=1;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					// Clamped on every update, so player_x stays at 20 for as long as this screen
					// is shown.
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			case 3:
				switch (state) {
				case 0:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=1;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (state) {
				case 0:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=1;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			case 5:
				switch (state) {
				case 0:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=1;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			case 6:
				switch (state) {
				case 0:
					zgstory_x-=15;
					if (zgstory_x<=140) {
						zgstory_x=140;
						temp++;
						if (temp>50) {
							state=1;
							temp=0;
							zgstory_x=GameVeiw.WIDTH;
						}
					}
					break;
				case 1:
					player_x+=15;
					if (player_x>=20) {
						player_x=20;
					}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Only records whether the press hit the button; the screen changes on release in TochUp. A
	 * press elsewhere clears next, so the button shows its idle image.
	 */
	public void TochDown(float _x,float _y,GameVeiw gv) {
		// The hit box is 102x56 at (188,740), where the Next button is drawn.
		if (Tools.onChick(188, 740, 102, 56, _x, _y)) {
			next=true;
		}else {
			next=false;
		}
	}
	public void TochUp(float _x,float _y,GameVeiw gv) {
		// Acts only if the press began on the button; the release position is not checked.
		if (next) {
			// Cleared first so a repeated release cannot trigger the switch twice.
			next=false;
			// Sound 6 plays before gv.loading is reinitialised and the screen index changes;
			// Story's own bitmaps stay loaded here.
			SoundManager.createMusic(SoundManager.sound, 6, false);
			gv.loading.Init();
			GameVeiw.CANVASINDEX=16;
		}
		
	}
	/**
	 * After this, im and story_im are null and render would fail until Init runs again, which
	 * reloads both sets.
	 */
	public void release() {
		Tools.release(story_im);
		Tools.release(im);
		story_im=null;
		im=null;
	}

}
