/*
 * Runs the level-select screen. Init loads the images once and then always rebuilds the grid
 * through Init_num and setLevel, which opens as many cells as the saved "Level" count. render
 * draws the backdrop for the current GUAN_NUM, every cell (grey when locked) and the go button,
 * and it also marks the selected cell. touchDown decides whether go was pressed; touchUp selects
 * an open cell, starts the battle screen (CANVASINDEX 6) and handles the buy-levels overlay.
 * update scrolls the backdrop and steps the overlay's animations. The choice reaches the rest of
 * the game through GameVeiw.NOWLEVEL and GUAN_NUM.
 */
package Chose_levels;

import Tools.Colormatrix;
import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.Toast;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Level-select screen: a row-major grid of level buttons over a scrolling backdrop, with an
 * optional buy-levels overlay.
 */
public class Chose_levels {

	/**
	 * Static, so the grid and the selection are shared by every instance; Init_num rebuilds the
	 * grid each time.
	 */
	static Levels  [][] levels;
	/**
	 * Zero-based selected level; render highlights the cell whose number is chose_Levels + 1.
	 */
	static int chose_Levels;

	/**
	 * Top-left of cell (0,0); later cells step right by w + Col_spacing and down by h +
	 * Row_spacing.
	 */
	float x,y;

	int row,col;
	
	Bitmap [] chose_levelsBitmaps;
	
	/**
	 * Saved count of open levels, read in setLevel.
	 */
	static int nowLevels;
	int w, h;
	int Row_spacing, Col_spacing;
	
	/**
	 * Index 0 is the pressed look and index 1 the normal one, as render picks them by yes.
	 */
	Bitmap [] button_yes;
	boolean yes;
	
	Bitmap [] background;
	/**
	 * Scroll offset, running from -1600 up to 0.
	 */
	int background_y;
	
	/**
	 * temp counts updates between animation frames, and fi is the current frame 0..3 of the
	 * overlay's four animations.
	 */
	int temp;
	int fi;
	
	/**
	 * Frame 0..8 of the overlay's button strip.
	 */
	int button_fi;
	
	public Chose_levels(float _x, float _y, int _row, int _col,
			int _Row_spacing, int _Col_spacing) {
		x = _x;
		y = _y;
		row = _row;
		col = _col;
		Row_spacing = _Row_spacing;
		Col_spacing = _Col_spacing;
	}

	public void Init(){
		// Each group loads only while its array is null; release nulls them, so the next Init
		// reloads.
		if(chose_levelsBitmaps == null){
			// Slot layout: 1 frame; 4..9 level buttons for levels 1..6; 10..15 their highlighted
			// forms; 16..21 level names. Indices are number+3, number+9 and GUAN_NUM+15.
			chose_levelsBitmaps = new Bitmap[30];
			// Slots 0, 2 and 3 stay null; the index formulas never reach them.
			chose_levelsBitmaps[1] = ImageTools.readBitMap_name("chose_levels/choselevels_kuang");
			
			chose_levelsBitmaps[4] = ImageTools.readBitMap_name("chose_levels/game_levels_1");
			chose_levelsBitmaps[5] = ImageTools.readBitMap_name("chose_levels/game_levels_2");
			chose_levelsBitmaps[6] = ImageTools.readBitMap_name("chose_levels/game_levels_3");
			chose_levelsBitmaps[7] = ImageTools.readBitMap_name("chose_levels/game_levels_4");
			chose_levelsBitmaps[8] = ImageTools.readBitMap_name("chose_levels/game_levels_5");
			chose_levelsBitmaps[9] = ImageTools.readBitMap_name("chose_levels/game_levels_6");                    
			chose_levelsBitmaps[10] = ImageTools.readBitMap_name("chose_levels/game_levels_11");
			chose_levelsBitmaps[11] = ImageTools.readBitMap_name("chose_levels/game_levels_22");
			chose_levelsBitmaps[12] = ImageTools.readBitMap_name("chose_levels/game_levels_33");
			chose_levelsBitmaps[13] = ImageTools.readBitMap_name("chose_levels/game_levels_44");
			chose_levelsBitmaps[14] = ImageTools.readBitMap_name("chose_levels/game_levels_55");
			chose_levelsBitmaps[15] = ImageTools.readBitMap_name("chose_levels/game_levels_66");
			
			chose_levelsBitmaps[16] = ImageTools.readBitMap_name("chose_levels/levels_name1");
			chose_levelsBitmaps[17] = ImageTools.readBitMap_name("chose_levels/levels_name2");
			chose_levelsBitmaps[18] = ImageTools.readBitMap_name("chose_levels/levels_name3");
			chose_levelsBitmaps[19] = ImageTools.readBitMap_name("chose_levels/levels_name4");
			chose_levelsBitmaps[20] = ImageTools.readBitMap_name("chose_levels/levels_name5");
			chose_levelsBitmaps[21] = ImageTools.readBitMap_name("chose_levels/levels_name6");
		}
		if(button_yes==null){
			button_yes=new Bitmap[2];
			button_yes[0]=ImageTools.readBitMap_name("chose_plane/go1");
			button_yes[1]=ImageTools.readBitMap_name("chose_plane/go");
		}
		if(background==null){
			// Slots 0..5 are per-level backdrops (GUAN_NUM-1). Slots 8..25 are loaded only while
			// Buy[2] is false: 8 panel, four 4-frame animations at 9, 13, 17, 21, and 25 the
			// button strip.
			background=new Bitmap[30];
			// The backdrops are read with the jpg reader; the rest are read with the plain one.
			background[0]= ImageTools.readBitMap_name_jpg("background/background_levels_1");
			background[1]= ImageTools.readBitMap_name_jpg("background/background_levels_2");
			background[2]= ImageTools.readBitMap_name_jpg("background/background_levels_3");
			background[3]= ImageTools.readBitMap_name_jpg("background/background_levels_4");
			background[4]= ImageTools.readBitMap_name_jpg("background/background_levels_5");
			background[5]= ImageTools.readBitMap_name_jpg("background/background_levels_6");
			
			if(!GameData.Buy[2] ){
				background[8]= ImageTools.readBitMap_name("buy_levels/buy_levels");
				background[9] = ImageTools.readBitMap_name("buy_levels/boss1_gongji1");
				background[10] = ImageTools.readBitMap_name("buy_levels/boss1_gongji2");
				background[11] = ImageTools.readBitMap_name("buy_levels/boss1_gongji3");
				background[12] = ImageTools.readBitMap_name("buy_levels/boss1_gongji4");
				
				background[13] = ImageTools.readBitMap_name("buy_levels/guanyu1");
				background[14] = ImageTools.readBitMap_name("buy_levels/guanyu2");
				background[15] = ImageTools.readBitMap_name("buy_levels/guanyu3");
				background[16] = ImageTools.readBitMap_name("buy_levels/guanyu4");
				
				background[17] = ImageTools.readBitMap_name("buy_levels/huangzhong1");
				background[18] = ImageTools.readBitMap_name("buy_levels/huangzhong2");
				background[19] = ImageTools.readBitMap_name("buy_levels/huangzhong3");
				background[20] = ImageTools.readBitMap_name("buy_levels/huangzhong4");
				
				background[21] = ImageTools.readBitMap_name("buy_levels/zhaoyun1");
				background[22] = ImageTools.readBitMap_name("buy_levels/zhaoyun2");
				background[23] = ImageTools.readBitMap_name("buy_levels/zhaoyun3");
				background[24] = ImageTools.readBitMap_name("buy_levels/zhaoyun4");
				background[25]= ImageTools.readBitMap_name("buy_levels/button_tx");
			}
		}
		// Runs on every Init, so the grid, the selection and the scroll reset even when the images
		// are cached.
		Init_num();
	}

 	public void Init_num(){
		// Needs slot 4 already loaded; setLevel uses w and h to lay out the grid, so this must run
		// before it.
		w = chose_levelsBitmaps[4].getWidth();
		h = chose_levelsBitmaps[4].getHeight();
		// A new grid each time, so a changed saved Level count shows at once.
		levels = new Levels[row][col];
		setLevel();
		// Only the highlight resets to the first level. GUAN_NUM keeps its value, so the backdrop
		// and the name follow it until a cell is tapped.
		chose_Levels = 0;
		// -1600 puts the first copy above the screen and the second at 0.
		background_y=-1600;
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 2; i++) {
			// Two copies 1600 apart keep the screen covered while background_y runs from -1600 to
			// 0. GUAN_NUM must lie in 1..6 to index slots 0..5.
			canvas.drawBitmap(background[GameVeiw.GUAN_NUM-1], 0, background_y+i*1600, paint);
		}
		canvas.drawBitmap(chose_levelsBitmaps[1], 0, 0, paint);
		// GUAN_NUM 1..6 maps to name slots 16..21.
		canvas.drawBitmap(chose_levelsBitmaps[GameVeiw.GUAN_NUM+15], 165, 352, paint);
		
		for (int i = 0; i < levels.length; i++) {
			for (int j = 0; j < levels[0].length; j++) {
				if (levels[i][j] != null) {
					if (!levels[i][j].isLock) {
						if (levels[i][j].Touch) {
							// Highlighted form: number 1 maps to slot 10.
							canvas.drawBitmap(chose_levelsBitmaps[levels[i][j].number + 10-1],
									levels[i][j].x, levels[i][j].y, paint);
						} else {
							// Normal form: number 1 maps to slot 4.
							canvas.drawBitmap(chose_levelsBitmaps[levels[i][j].number + 4-1],
									levels[i][j].x, levels[i][j].y, paint);
						}
					} else {
						// Locked levels are drawn grey. reset() restores every Paint default so
						// the filter does not leak into later draws.
						paint.setColorFilter(new ColorMatrixColorFilter(
								Colormatrix.getChroma(0)));
						// Locked cells reuse the normal image under the grey filter.
						canvas.drawBitmap(chose_levelsBitmaps[levels[i][j].number + 4-1],
								levels[i][j].x, levels[i][j].y, paint);
						paint.reset();
					}

					// Touch is set here from chose_Levels, so a selection made in touchUp is
					// highlighted on the next frame.
					if (chose_Levels == levels[i][j].number - 1) {
						// Touch is recomputed on every frame for every cell, so exactly the
						// selected one keeps it.
						levels[i][j].Touch = true;
						
						// The go button is drawn inside the loop, only when a cell matches the
						// selection.
						canvas.drawBitmap(button_yes[yes?0:1],189,741, paint);
					} else {
						levels[i][j].Touch = false;
					}
				}
			}
		}
		
		// The overlay dims everything at alpha 150 and then draws the panel and its animations
		// over the grid.
		if(GameVeiw.BUY_LEVELS){
			Draw.drawFillRect(canvas, 0, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 150, paint);
			
			canvas.drawBitmap(background[8], 52, 133, paint);
			// All four animations share fi, so they step together.
			canvas.drawBitmap(background[9+fi], 118, 202, paint);
			canvas.drawBitmap(background[13+fi], 65, 353, paint);
			canvas.drawBitmap(background[21+fi], 180, 357, paint);
			canvas.drawBitmap(background[17+fi], 248, 338, paint);
			
			// button_fi runs 0..8, so the source x offset runs 0 to 1632 in steps of 204.
			ImageTools.paintImage(canvas, background[25], 133, 550, button_fi*204, 0, 204, 126, paint);
		}
		
		
	}

	public void  touchDown(float x, float y, GameVeiw gameVeiw) {
		
		// yes is decided on press only; touchUp acts on it wherever the finger lifts.
		if(Tools.onChick(180, 740, 140, 47, x, y)){
			// Any press inside the go box arms it, even when the overlay is open.
			yes=true;
		}else{
			yes=false;
			
		}

	}
	
	public void touchUp(float x, float y, GameVeiw gameVeiw) {

		// Every cell is tested against the lift point. With non-negative spacing the cells do not
		// overlap, so at most one matches.
		for (int i = 0; i < levels.length; i++) {
			for (int j = 0; j < levels[0].length; j++) {
				// No null check: setLevel fills every cell. Bounds are strict, so an edge pixel
				// selects nothing.
				if (x > levels[i][j].x && y > levels[i][j].y
						&& x < levels[i][j].x + w && y < levels[i][j].y + h) {
					// An open cell becomes the selection and plays the click sound.
					if (!levels[i][j].isLock) {
						// NOWLEVEL and chose_Levels are zero-based; GUAN_NUM is the one-based
						// level number.
						GameVeiw.NOWLEVEL = levels[i][j].number - 1;
						chose_Levels = GameVeiw.NOWLEVEL;

						// GUAN_NUM changes here, so the backdrop and the name switch on the next
						// render.
						GameVeiw.GUAN_NUM = levels[i][j].number;

						SoundManager.createMusic(SoundManager.sound, 6, false);
					
					} else {
						// A locked cell shows a short toast and leaves the selection unchanged.
						Toast.makeText(gameVeiw.getContext(),
								"关卡未开启", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		
		// Only the press position counts; wherever the lift falls, CANVASINDEX 6 leaves this
		// screen with the current selection.
		if(yes){
			yes=false;
			GameVeiw.CANVASINDEX=6;
		}

		if (GameVeiw.BUY_LEVELS) {
			if (Tools.onChick(154, 562, 174, 102, x, y)) {
				SoundManager.createMusic(SoundManager.sound, 6, false);
					// BUYLEVELS is 1 for a purchase from this screen (Background sets 0 for one
					// from the battle) and is set before PayMain checks the fee.
					GameVeiw.BUYLEVELS = 1;
					GameVeiw.payMain.checkFeeBuyLevels();
			}
			if (Tools.onChick(365,155,55,43, x, y)) {
				SoundManager.createMusic(SoundManager.sound, 6, false);
				// The close box in the panel's corner only hides the overlay.
				GameVeiw.BUY_LEVELS = false;
			}
		}
	}

	public void update() {
		if(GameVeiw.BUY_LEVELS){
			// The button strip cycles through frames 0..8, one per update, while the overlay is
			// open.
			button_fi++;
			if(button_fi>8){
				button_fi = 0 ;
			}
			// fi advances every 3 updates and cycles 0..3, matching the four frames per animation.
			temp++;
			// Every third update fi advances; after 3 it wraps to 0.
			if(temp>2){
				fi++;
				if(fi>3){
					fi=0;
					temp = 0;
				}
				temp = 0;
			}
		}
		
		// The backdrop moves down 5 px per update and jumps back from 0 to -1600. The copies are
		// 1600 apart, so the jump is invisible; one cycle takes 320 updates.
		background_y+=5;
		if(background_y>=0){
			background_y=-1600;
		}
	}

	public void setLevel() {

		// With a count of 0, every cell is locked.
		nowLevels = GameVeiw.configUtil.loadInt("Level");
		
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {

				// For example, with x 40, w 100 and Col_spacing 20, column 2 starts at 40 + 240 =
				// 280.
				int tmpX = (int) (x + (w + Col_spacing) * j);
				int tmpY = (int) (y + (h + Row_spacing) * i);
				// Cells are numbered row-major from 1. With col 3 and a saved Level of 4, levels
				// 1..4 are open and the rest locked.
				if ((col * i + j) < nowLevels) {

					// An open cell starts unlocked and untouched; render sets Touch.
					levels[i][j] = new OpenLevels(tmpX, tmpY, false
							, col * i + j + 1,false);
				} else {

					// A locked cell gets the same position and number, and isLock true.
					levels[i][j] = new CloseLevels(tmpX, tmpY, true, col * i + j + 1);
					
				}
			}
		}
	}
	
	public void release(){
		// The arrays are nulled after Tools.release, so Init's null checks reload them.
		Tools.release(background);
		Tools.release(chose_levelsBitmaps);
		Tools.release(button_yes);
		background=null;
		chose_levelsBitmaps=null;
		button_yes=null;
		
	}
}
