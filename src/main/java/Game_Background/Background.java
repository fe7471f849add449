/*
 * Draws the battle HUD every frame and, over it, the single topmost layer that layer() picks from
 * GameVeiw's flags. Touches and button images both follow that layer through LAYER_BUTTONS and
 * BOX. A button acts only if the touch goes down and up on the same layer and on the same button,
 * so a panel that opens mid-touch swallows the lift. State is shared through static fields with
 * GameVeiw, Player, BossManager and PayMain. The world is held by clearing GameVeiw.isRUN whenever
 * a panel or pop-up needs the player.
 */
package Game_Background;

import BossManager.BossManager;

import Player.Player;

import TXManager.BS;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * The battle's HUD and its panels: life, score, money, level and the must-kill button; the pause,
 * won, lost and buy panels; the tutorial's guide and pop-ups. update runs every battle frame, also
 * while the world is held, and opens the won and lost panels a little after the boss or the hero
 * died.
 */
public class Background {

	public static float PLAYER_LIFE;
	public static int SCORE;
	/**
	 * REPLAY marks a revive for update, while win and replaye tell Loading_Back where to go.
	 */
	public static boolean REPLAY, YINGDAO, win, replaye, return_choselevels, cj_logo, dj_logo;

	/** Index 21 is the digit strip of the damage numbers (10 equal cells). */
	public Bitmap[] background = new Bitmap[36];

	/**
	 * Loaded in order into slots 0..32, so each name's index is its constant below: "num" is slot
	 * 21. Slots 33 and 34 are filled separately.
	 */
	static final String[] NAMES = { "hud_top", "life_kuang", "lv", "score", "coin", "bs_button", "bs_button1",
			"pause_panel", "resume", "help", "win_panel", "next", "upgrade", "lost_panel", "revive", "retry", "menu",
			"life", "buy_panel", "buy_bs5", "buy_bs15", "num", "buy_bs35", "buy_life3", "buy_life8", "buy_life18",
			"close", "yindao", "teach_ring", "teach_zd", "teach_dun", "teach_bisha", "teach_chaobs" };
	static final int HUD = 0, LIFE_KUANG = 1, LV = 2, SCORE_IM = 3, COIN = 4, BS_BTN = 5, BS_BTN1 = 6, PAUSE = 7,
			WIN = 10, LOST = 13, LIFE_IM = 17, BUY = 18, NUM = 21, CLOSE = 26, YINDAO = 27, RING = 28, TEACH = 29,
			BUY_LEVELS = 33, BUY_LEVELS_BUTTON = 34;

	/** Buttons: id -> {x, y, w, h, image}. */
	static final int B_BS = 1, B_RESUME = 2, B_HELP = 3, B_NEXT = 4, B_UPGRADE = 5, B_REVIVE = 6, B_RETRY = 7,
			B_MENU = 8, B_BUY1 = 9, B_BUY2 = 10, B_BUY3 = 11, B_CLOSE = 12, B_LEVELS = 13, B_LEVELS_CLOSE = 14;
	/**
	 * Entry 0 is null because buttonAt returns 0 for no button. An image of -1 means the layer
	 * draws that button itself.
	 */
	static final int[][] BOX = { null, { 380, 690, 90, 90, BS_BTN }, { 140, 300, 200, 60, 8 }, { 140, 390, 200, 60, 9 },
			{ 140, 420, 200, 60, 11 }, { 140, 500, 200, 60, 12 }, { 140, 320, 200, 60, 14 }, { 140, 400, 200, 60, 15 },
			{ 140, 480, 200, 60, 16 }, { 140, 290, 200, 60, 19 }, { 140, 370, 200, 60, 20 }, { 140, 450, 200, 60, 22 },
			{ 364, 210, 56, 44, CLOSE }, { 154, 562, 174, 102, -1 }, { 365, 155, 55, 43, CLOSE } };

	/** What is on top, from the HUD alone up to the trial's prompt. */
	static final int L_NONE = 0, L_TEACH = 1, L_GUIDE = 2, L_PAUSE = 3, L_BUYBS = 4, L_WIN = 5, L_LOST = 6,
			L_REPLAY = 7, L_LEVELS = 8;
	/**
	 * Indexed by the L_ constants; only the top layer's buttons are hit-tested and drawn.
	 */
	static final int[][] LAYER_BUTTONS = { { B_BS }, {}, {}, { B_RESUME, B_HELP }, { B_BUY1, B_BUY2, B_BUY3, B_CLOSE },
			{ B_NEXT, B_UPGRADE }, { B_REVIVE, B_RETRY, B_MENU }, { B_BUY1, B_BUY2, B_BUY3, B_CLOSE },
			{ B_LEVELS, B_LEVELS_CLOSE } };

	/** Frames from the boss's or the hero's death to the panel (the death effect). */
	static final int END_DELAY = 30;
	/** A pop-up takes no tap in its first frames. */
	static final int TEACH_WAIT = 5;

	int pressed;     // button held down
	int down_layer;  // layer the touch went down on
	int dead_time;   // frames since the hero died
	int end_time;    // frames since the boss died
	boolean bs_panel;     // the must-kill buy prompt is open
	boolean bisha_shown;  // the tutorial's must-kill pop-up came already
	int button_fi;

	public void Init() {
		if (background[0] == null) {
			for (int i = 0; i < NAMES.length; i++) {
				background[i] = ImageTools.readBitMap_name("game/" + NAMES[i]);
			}
			background[BUY_LEVELS] = ImageTools.readBitMap_name("buy_levels/buy_levels");
			background[BUY_LEVELS_BUTTON] = ImageTools.readBitMap_name("buy_levels/button_tx");
		}
		// Full life grows by 52 per Intensify[3] level, so level 3 gives 256.
		PLAYER_LIFE = 100 + 52 * GameData.Intensify[3];
		SCORE = 0;
		REPLAY = win = replaye = return_choselevels = cj_logo = dj_logo = false;
		// The tutorial starts with the guide (Loading holds the battle for it).
		YINGDAO = !GameData.Teach;
		// Clears every tutorial pop-up, so none carries over into the next battle.
		GameVeiw.teach_zd = GameVeiw.teach_jiguangdun = GameVeiw.teach_bisha = GameVeiw.teach_chaobs = false;
		GameVeiw.teach_m = 0;
		GameVeiw.isRUN = true;
		pressed = down_layer = dead_time = end_time = button_fi = 0;
		bs_panel = bisha_shown = false;
	}

	/**
	 * True while any tutorial pop-up is open.
	 */
	static boolean teaching() {
		return GameVeiw.teach_zd || GameVeiw.teach_jiguangdun || GameVeiw.teach_bisha || GameVeiw.teach_chaobs;
	}

	/**
	 * The order is the priority: an earlier flag hides everything below it. A lost panel therefore
	 * covers the pause panel.
	 */
	static int layer() {
		if (GameVeiw.BUY_LEVELS)
			return L_LEVELS;
		if (GameVeiw.REPALY)
			return L_REPLAY;
		if (GameVeiw.GAME_LOST)
			return L_LOST;
		if (GameVeiw.GAME_WIN)
			return L_WIN;
		if (GameVeiw.BUY_BS)
			return L_BUYBS;
		if (GameVeiw.isPaush)
			return L_PAUSE;
		if (YINGDAO)
			return L_GUIDE;
		if (teaching())
			return L_TEACH;
		return L_NONE;
	}

	public void render(Canvas c, Paint p) {
		// The HUD strip is drawn at alpha 200; reset gives full alpha back for the rest.
		p.setAlpha(200);
		c.drawBitmap(background[HUD], 0, 0, p);
		p.reset();
		c.drawBitmap(background[LIFE_KUANG], 10, 15, p);
		float max = 100 + 52 * GameData.Intensify[3];
		// The fraction is clamped to 0..1, so life 128 of 256 fills 100 px.
		Tools.myFillRect(c, p, 12, 17, 200 * Math.max(0, Math.min(1, PLAYER_LIFE / max)), 16);
		c.drawBitmap(background[LV], 224, 10, p);
		drawNum(c, GameVeiw.GUAN_NUM, 268, 10, false, p);
		c.drawBitmap(background[SCORE_IM], 290, 10, p);
		drawNum(c, SCORE, 470, 10, true, p);
		c.drawBitmap(background[COIN], 10, 55, p);
		drawNum(c, GameData.MONEY, 45, 55, false, p);
		// The dim button shows while no must-kill is left or one is running.
		boolean ready = GameData.BS_NUM > 0 && !Player.BS_RUN;
		c.drawBitmap(background[ready ? BS_BTN : BS_BTN1], BOX[B_BS][0], BOX[B_BS][1], p);
		drawNum(c, GameData.BS_NUM, 375, 745, true, p);

		int l = layer();
		switch (l) {
		case L_TEACH:
			// The ring blinks: full alpha for 5 frames, then 120 for 5.
			p.setAlpha(GameVeiw.teach_m % 10 < 5 ? 255 : 120);
			c.drawBitmap(background[RING], GameVeiw.teach_x, GameVeiw.teach_y, p);
			p.reset();
			// Picked in the same order dismiss clears the flags, so the drawn pop-up is the one a
			// tap closes.
			int i = GameVeiw.teach_zd ? 0 : GameVeiw.teach_jiguangdun ? 1 : GameVeiw.teach_bisha ? 2 : 3;
			// Kept inside 0..280 horizontally; drawn below the ring in the upper screen and above
			// it from y 600 down.
			float px = Math.max(0, Math.min(280, GameVeiw.teach_x - 70));
			float py = GameVeiw.teach_y < 600 ? GameVeiw.teach_y + 70 : GameVeiw.teach_y - 70;
			c.drawBitmap(background[TEACH + i], px, py, p);
			break;
		case L_GUIDE:
			Draw.drawFillRect(c, Color.BLACK, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 100, p);
			c.drawBitmap(background[YINDAO], 80, 340, p);
			break;
		case L_PAUSE:
			panel(c, PAUSE, 80, 260, p);
			break;
		case L_WIN:
			panel(c, WIN, 60, 210, p);
			c.drawBitmap(background[SCORE_IM], 100, 250, p);
			drawNum(c, SCORE, 380, 250, true, p);
			c.drawBitmap(background[COIN], 100, 320, p);
			drawNum(c, GameData.MONEY, 380, 320, true, p);
			break;
		case L_LOST:
		case L_REPLAY:
			panel(c, LOST, 60, 210, p);
			c.drawBitmap(background[LIFE_IM], 100, 250, p);
			drawNum(c, GameData.LIFE, 380, 250, true, p);
			// The replay layer is the buy panel laid over the lost panel.
			if (l == L_REPLAY) {
				panel(c, BUY, 60, 210, p);
			}
			break;
		case L_BUYBS:
			panel(c, BUY, 60, 210, p);
			break;
		case L_LEVELS:
			Draw.drawFillRect(c, Color.BLACK, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 150, p);
			c.drawBitmap(background[BUY_LEVELS], 52, 133, p);
			ImageTools.paintImage(c, background[BUY_LEVELS_BUTTON], 133, 550, button_fi * 204, 0, 204, 126, p);
			break;
		default:
			break;
		}
		for (int b : LAYER_BUTTONS[l]) {
			int[] box = BOX[b];
			// The must-kill button is skipped because the HUD draws it; -1 buttons are drawn by
			// their layer.
			if (box[4] < 0 || b == B_BS) {
				continue;
			}
			int image = box[4];
			if (l == L_REPLAY && b != B_CLOSE) {
				// On the replay layer the three buy buttons show the life offers in slots 23, 24
				// and 25 instead of the must-kill ones.
				image = 23 + b - B_BUY1; // buy_life3, 8, 18
			}
			// The held button is drawn at alpha 150 as pressed feedback.
			p.setAlpha(b == pressed ? 150 : 255);
			c.drawBitmap(background[image], box[0], box[1], p);
			p.reset();
		}
	}

	void panel(Canvas c, int image, int x, int y, Paint p) {
		Draw.drawFillRect(c, Color.BLACK, 0, 0, GameVeiw.WIDTH, GameVeiw.HEIGHT, 150, p);
		c.drawBitmap(background[image], x, y, p);
	}

	/** Draws num with the digit strip, its left (or right) edge at x. */
	void drawNum(Canvas c, int num, float x, float y, boolean right, Paint p) {
		// Negative numbers draw as 0.
		String s = String.valueOf(Math.max(0, num));
		Bitmap d = background[NUM];
		int w = d.getWidth() / 10;
		if (right) {
			// Right-aligned: 1234 with 12 px cells ending at 470 starts at 422.
			x -= s.length() * w;
		}
		for (int i = 0; i < s.length(); i++) {
			// The source cell is the digit times the cell width.
			ImageTools.paintImage(c, d, x + i * w, y, (s.charAt(i) - '0') * w, 0, w, d.getHeight(), p);
		}
	}

	public void update(GameVeiw gameVeiw) {
		// Set by a revive; restarting the death counter makes a second death wait END_DELAY again.
		if (REPLAY) {
			REPLAY = false;
			dead_time = 0;
		}
		// The must-kill prompt closed unbought (PayMain clears BUY_BS on cancel and fail).
		if (bs_panel && !GameVeiw.BUY_BS) {
			bs_panel = false;
			GameVeiw.isRUN = true;
		}
		int l = layer();
		// teach_m counts the frames of an open guide or pop-up, for the blink and TEACH_WAIT; it
		// runs even while the world is held.
		if (l == L_TEACH || l == L_GUIDE) {
			GameVeiw.teach_m++;
		} else if (l == L_LEVELS) {
			// Steps the buy-levels button strip through frames 0..8.
			button_fi = (button_fi + 1) % 9;
		}
		// While the world is held the end timers stop, so no end panel opens over a pause or a
		// pop-up.
		if (!GameVeiw.isRUN || GameVeiw.isPaush) {
			return;
		}
		if (BossManager.BOSS_DIE) {
			// The == makes the panel open once; end_time is reset only by Init.
			if (++end_time == END_DELAY) {
				// Over_teach outlives the tutorial (nothing clears it before the next start).
				if (GameData.Over_teach && !GameData.Teach) {
					// The trial is over: the full version is offered.
					if (!GameData.Buy[2]) {
						// BUYLEVELS 0 marks a purchase offered from the battle.
						GameVeiw.BUYLEVELS = 0;
						GameVeiw.BUY_LEVELS = true;
						GameVeiw.isRUN = false;
					} else {
						toLoadingBack();
					}
				} else {
					// Winning level 6 also sets GAMEWIN, which act uses to route both buttons to
					// the upgrade screen.
					if (GameVeiw.GUAN_NUM >= 6) {
						GameVeiw.GAMEWIN = true;
					}
					GameVeiw.GAME_WIN = true;
					GameVeiw.isRUN = false;
					SoundManager.createMusic(SoundManager.sound, 15, false);
				}
			}
		} else if (Player.state == 3) {
			// dead_time reaches END_DELAY once per death; revive resets it through REPLAY.
			if (++dead_time == END_DELAY) {
				GameVeiw.GAME_LOST = true;
				GameVeiw.isRUN = false;
				SoundManager.createMusic(SoundManager.sound, 15, false);
			}
		} else if (!GameData.Teach && BossManager.teach && !bisha_shown && !Player.BS_RUN) {
			// The tutorial's boss is low: the must-kill is shown, then the super one.
			bisha_shown = true;
			// The pop-up holds the world and restarts the blink count.
			GameVeiw.teach_bisha = true;
			GameVeiw.isRUN = false;
			GameVeiw.teach_m = 0;
			// The ring sits 15 px inside the must-kill button.
			GameVeiw.teach_x = BOX[B_BS][0] + 15;
			GameVeiw.teach_y = BOX[B_BS][1] + 15;
		}
	}

	int buttonAt(int l, float x, float y) {
		for (int b : LAYER_BUTTONS[l]) {
			if (Tools.onChick(BOX[b][0], BOX[b][1], BOX[b][2], BOX[b][3], x, y)) {
				return b;
			}
		}
		return 0;
	}

	/** True when the touch went to the HUD or a panel. */
	public boolean touchDown(float x, float y, GameVeiw gameVeiw) {
		// The layer is kept, so touchUp ignores a lift on a different layer.
		down_layer = layer();
		pressed = buttonAt(down_layer, x, y);
		// Any layer above the HUD takes every touch; on the bare HUD only the must-kill button
		// does.
		return down_layer != L_NONE || pressed != 0;
	}

	public boolean touchUp(float x, float y, GameVeiw gameVeiw) {
		int l = layer();
		// Judged by the layer at the lift, which may differ from the one at the press.
		boolean took = l != L_NONE || pressed != 0;
		if (l == down_layer) {
			if (l == L_TEACH || l == L_GUIDE) {
				// A tap in the pop-up's first TEACH_WAIT frames is ignored, and the pop-up stays.
				if (GameVeiw.teach_m >= TEACH_WAIT) {
					dismiss();
				}
			} else if (pressed != 0 && pressed == buttonAt(l, x, y)) {
				// Reached only when the press and the lift hit the same button.
				act(l, pressed);
			}
		}
		// Cleared on every lift, so no button stays drawn as pressed.
		pressed = 0;
		return took;
	}

	/** The guide or the pop-up on top goes; the battle goes on. */
	void dismiss() {
		GameVeiw.teach_m = 0;
		// The guide goes first, then the pop-ups in the order render shows them.
		if (YINGDAO) {
			YINGDAO = false;
		} else if (GameVeiw.teach_zd) {
			GameVeiw.teach_zd = false;
		} else if (GameVeiw.teach_jiguangdun) {
			GameVeiw.teach_jiguangdun = false;
		} else if (GameVeiw.teach_bisha) {
			GameVeiw.teach_bisha = false;
			// The must-kill pop-up chains into the super one; returning early keeps the world
			// held.
			GameVeiw.teach_chaobs = true;
			return;
		} else {
			// The super must-kill, given once in the tutorial.
			GameVeiw.teach_chaobs = false;
			// BS.state 1 marks the super must-kill, which BossManager reads at activation to take
			// all the boss's life. It comes free, without using BS_NUM.
			BS.state = 1;
			Player.BS_RUN = true;
			SoundManager.createMusic(SoundManager.sound, 1, false);
		}
		GameVeiw.isRUN = true;
	}

	void act(int l, int b) {
		SoundManager.createMusic(SoundManager.sound, 6, false);
		switch (b) {
		case B_BS:
			// Works only while the world runs and the hero lives.
			if (GameVeiw.isRUN && Player.state != 3) {
				fireBS();
			}
			break;
		case B_RESUME:
			GameVeiw.isPaush = false;
			// Resuming keeps the world held if the guide or a pop-up is still open.
			GameVeiw.isRUN = !(YINGDAO || teaching());
			break;
		case B_HELP:
			GameVeiw.back_num = 1;
			GameVeiw.CANVASINDEX = 2;
			break;
		case B_NEXT:
		case B_UPGRADE:
			// After the last level the way goes to the strengthening screen, then the win screen.
			return_choselevels = b == B_NEXT && !GameVeiw.GAMEWIN;
			// return_choselevels is true only for NEXT before the last level.
			win = true;
			toLoadingBack();
			break;
		case B_REVIVE:
			if (GameData.LIFE > 0) {
				GameData.LIFE--;
				// Equals the full life, 100 plus 52 per Intensify[3] level.
				PLAYER_LIFE = 50 + 52 * GameData.Intensify[3] + 50;
				Player.creatGame();
				Player.touming = 100;
				GameVeiw.GAME_LOST = false;
				GameVeiw.isRUN = true;
				REPLAY = true;
			} else {
				// With no lives left, the buy-lives layer opens over the lost panel.
				GameVeiw.REPALY = true;
			}
			break;
		case B_RETRY:
		case B_MENU:
			replaye = b == B_RETRY;
			win = false;
			toLoadingBack();
			break;
		case B_BUY1:
			// The same three buttons serve both buy layers; the layer picks the product.
			if (l == L_REPLAY) {
				GameVeiw.payMain.checkFeeGet3Life();
			} else {
				GameVeiw.payMain.checkFeeGet5BS();
			}
			break;
		case B_BUY2:
			if (l == L_REPLAY) {
				GameVeiw.payMain.checkFeeGet8Life();
			} else {
				GameVeiw.payMain.checkFeeGet15BS();
			}
			break;
		case B_BUY3:
			if (l == L_REPLAY) {
				GameVeiw.payMain.checkFeeGet18Life();
			} else {
				GameVeiw.payMain.checkFeeGet35BS();
			}
			break;
		case B_CLOSE:
			// Closing the replay layer returns to the lost panel. Closing the must-kill prompt
			// lets update resume the world through bs_panel.
			if (l == L_REPLAY) {
				GameVeiw.REPALY = false;
			} else {
				GameVeiw.BUY_BS = false;
			}
			break;
		case B_LEVELS:
			// 0 here, where Chose_levels sets 1, marks which screen the purchase came from.
			GameVeiw.BUYLEVELS = 0;
			GameVeiw.payMain.checkFeeBuyLevels();
			break;
		case B_LEVELS_CLOSE:
			// Unbought, the game goes on as after the tutorial.
			GameVeiw.BUY_LEVELS = false;
			// Leaves with win and replaye as they were last set.
			toLoadingBack();
			break;
		default:
			break;
		}
	}

	/** Must-kill button: fires one if any is left, else offers more. */
	void fireBS() {
		// While a must-kill is running, a press does nothing and none is spent.
		if (GameData.BS_NUM > 0) {
			if (!Player.BS_RUN) {
				GameData.BS_NUM--;
				BS.state = 0;
				Player.BS_RUN = true;
				SoundManager.createMusic(SoundManager.sound, 1, false);
			}
		} else {
			// With none left, the buy prompt opens and holds the world; bs_panel lets update
			// resume when the prompt closes.
			GameVeiw.BUY_BS = true;
			GameVeiw.isRUN = false;
			bs_panel = true;
			SoundManager.createMusic(SoundManager.sound, 7, false);
		}
	}

	/** Leaves the battle through Loading_Back, which routes on by win and replaye. */
	static void toLoadingBack() {
		// isRUN is set back to true on every exit from the battle.
		GameVeiw.isRUN = true;
		GameVeiw.CANVASINDEX = 15;
	}

	public void release() {
		// Only drops the references; Init reloads when slot 0 is null.
		for (int i = 0; i < background.length; i++) {
			background[i] = null;
		}
	}
}
