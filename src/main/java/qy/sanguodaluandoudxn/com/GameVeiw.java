/*
 * Drives the game from the main thread. A Handler reposts this Runnable every FRAME_TIME ms until
 * screen 42, and each frame handles a pending BACK_GAME, runs enter(), update() and enter() again,
 * then render() and invalidate(). Screen classes move the game along by writing the static
 * CANVASINDEX; enter() reacts once to each change, while update, render and the touch handlers
 * switch on it every call. Load methods build the menu and battle objects in numbered stages
 * picked by LODING_NUM, and static fields give other classes the context, storage and shared
 * flags.
 */
package qy.sanguodaluandoudxn.com;

import BossManager.BossManager;

import Chose_levels.Chose_levels;

import DJManager.DJManager;

import Game_Background.BJ;
import Game_Background.Background;

import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;
import MainInterface.Game_Menu;

import NPCManager.NPCManager;

import NZDManager.NZDManager;

import Player.Player;

import Story.Story;

import TXManager.BS;
import TXManager.TXManager;

import Tools.ImageTools;
import Tools.Tools;

import ZDManager.ZDManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's view. Every screen is rendered into the 480x800 bitmap buf, which is shown scaled to
 * the screen; touches are mapped back to 480x800. CANVASINDEX names the screen: -2 and -1 boot,
 * 1 menu, 2 help, 3 level select, 6 hero select, 88 hero upgrade, 15 loading back to the menu,
 * 16 loading into battle, 17 game cleared, 18 strengthen and shop, 19 story, 20 battle, 42 exit.
 */
public class GameVeiw extends View implements Runnable {

	/**
	 * Logical frame size: buf is drawn at this size and touches are scaled into it, whatever the
	 * display size.
	 */
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	/** Milliseconds between two frames of the game loop. */
	public static final int FRAME_TIME = 50;

	public static android.content.Context context;
	/**
	 * Static so that GameData and other classes reach it without a reference; it is assigned in
	 * the constructor before GameData is built.
	 */
	public static ConfigUtil configUtil;
	public static PayMain payMain;
	public static Chose_levels chose_levels;

	public static int CANVASINDEX;
	public static int GUAN_NUM;
	public static int NOW_PLANE;
	public static int NOWLEVEL;
	public static int NOWHY;
	public static int LODING_NUM;
	public static int BUYLEVELS;
	public static int back_num;
	public static int teach_x, teach_y, teach_m;

	public static boolean isRUN;
	public static boolean isPaush;
	public static boolean isPlayMusic;
	public static boolean BACK;
	public static boolean BACK_GAME;
	public static boolean GAME_LOST;
	public static boolean GAME_WIN;
	public static boolean GAMEWIN;
	public static boolean REPALY;
	public static boolean BUY_BS;
	public static boolean BUY_LEVELS;
	public static boolean HAVE_MONEY;
	public static boolean teach_zd, teach_jiguangdun, teach_bisha, teach_chaobs;

	public Bitmap buf;
	Canvas bufCanvas;
	Paint paint = new Paint();
	Paint screenPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	GameActivity activity;
	/**
	 * Bound to the main looper, so frames run on the UI thread, as touch events do, and never
	 * overlap with them.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the screen index enter() last acted on. It starts at 0, which no screen uses, so the
	 * first frame always counts as an entry.
	 */
	int lastIndex;

	SoundManager soundManager;
	public Loading loading;
	Loading_Back loading_back;
	Game_Menu game_menu;
	public Story story;
	public Chose_plane chose_plane;
	public Equip_intensify equip_intensify;
	BJ bj;
	BS bs;
	TXManager txManager;
	public ZDManager zdManager;
	public NZDManager nzdManager;
	public NPCManager npcManager;
	public BossManager bossManager;
	public DJManager djManager;
	public Player player;
	public Background background;
	Bitmap help;
	Bitmap win;
	/** Level select's button that opens the buy-all-levels offer while the full version is not bought. */
	Bitmap buyLevels;

	public GameVeiw(GameActivity activity) {
		super(activity);
		this.activity = activity;
		context = activity;
		// Static fields outlive the view, so they are reset before anything reads them.
		resetState();
		configUtil = new ConfigUtil(activity);
		// GameData reads and seeds storage through configUtil, so configUtil must be assigned
		// first.
		new GameData();
		soundManager = new SoundManager();
		buf = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		bufCanvas = new Canvas(buf);
		payMain = new PayMain(this);
		chose_levels = new Chose_levels(40, 420, 2, 3, 20, 20);
		loading = new Loading();
		loading.Init();
		loading_back = new Loading_Back();
		game_menu = new Game_Menu();
		story = new Story();
		chose_plane = new Chose_plane();
		equip_intensify = new Equip_intensify();
		bj = new BJ();
		bs = new BS();
		txManager = new TXManager();
		zdManager = new ZDManager();
		nzdManager = new NZDManager();
		npcManager = new NPCManager();
		bossManager = new BossManager();
		djManager = new DJManager();
		player = new Player();
		background = new Background();
		setFocusable(true);
		// The first frame is posted only after every screen object exists, since that frame may
		// use any of them.
		handler.postDelayed(this, FRAME_TIME);
	}

	/** The state a new game starts in. */
	static void resetState() {
		CANVASINDEX = -2;
		GUAN_NUM = 1;
		NOW_PLANE = 0;
		NOWLEVEL = 0;
		NOWHY = 0;
		LODING_NUM = 0;
		BUYLEVELS = 0;
		back_num = 0;
		isRUN = true;
		isPlayMusic = true;
		isPaush = BACK = BACK_GAME = GAME_LOST = GAME_WIN = GAMEWIN = false;
		REPALY = BUY_BS = BUY_LEVELS = HAVE_MONEY = false;
		teach_zd = teach_jiguangdun = teach_bisha = teach_chaobs = false;
		GameData.Over_teach = false;
	}

	/**
	 * The game loop: one frame, then the next one is due a frame time later. The frame that enters
	 * 42 (exit) is the last.
	 */
	@Override
	public void run() {
		frame();
		// Not reposting ends the loop; enter() has already called activity.finish() for 42 earlier
		// in this frame.
		if (CANVASINDEX != 42) {
			handler.postDelayed(this, FRAME_TIME);
		}
	}

	/** One step of the game: the current screen is updated, then drawn into buf. */
	public void frame() {
		if (BACK_GAME) {
			// Cleared before rePlay so the request is handled only once; outside battle, isRUN is
			// turned back on as well.
			BACK_GAME = false;
			GameActivity.rePlay();
			if (CANVASINDEX != 20) {
				isRUN = true;
			}
		}
		// enter() runs both before and after update(), so a screen switched to during update gets
		// its setup before it is first rendered in the same frame.
		enter();
		update();
		enter();
		render(bufCanvas);
		invalidate();
	}

	/** What runs once on entering a screen. */
	void enter() {
		// Only a change of CANVASINDEX gets past this check, so each setup runs once per entry
		// rather than every frame.
		if (CANVASINDEX == lastIndex) {
			return;
		}
		lastIndex = CANVASINDEX;
		switch (CANVASINDEX) {
		case 2:
			// help may have been nulled by GAME_HELP_release on the way into battle, so the help
			// screen reloads it here.
			loadPages();
			break;
		case 15:
			loading_back.Init();
			break;
		case 19:
			story.Init_num();
			break;
		case 42:
			activity.finish();
			break;
		default:
			break;
		}
	}

	void update() {
		switch (CANVASINDEX) {
		case -2:
			// All seven menu load stages run in a single frame, with LODING_NUM as the stage
			// number that Init_Menu switches on. Stage 7 acts only when CANVASINDEX is 15, so at
			// boot it does nothing.
			for (LODING_NUM = 1; LODING_NUM <= 7; LODING_NUM++) {
				Init_Menu();
			}
			LODING_NUM = 0;
			CANVASINDEX = -1;
			activity.showLogo();
			break;
		case -1:
			// The menu opens on the first frame at -1 in which isRUN is true.
			if (isRUN) {
				Game_Menu.reset();
				SoundManager.createMusic(SoundManager.music, 3, true);
				CANVASINDEX = 1;
			}
			break;
		case 1:
			game_menu.update();
			break;
		case 3:
			chose_levels.update();
			break;
		case 6:
		case 88:
			chose_plane.update(this);
			break;
		case 15:
			loading_back.update(this);
			break;
		case 16:
			loading.update(this);
			break;
		case 18:
			equip_intensify.update(this);
			break;
		case 19:
			story.update(this);
			break;
		case 20:
			updateBattle();
			break;
		default:
			break;
		}
	}

	void updateBattle() {
		if (isRUN && !isPaush) {
			bj.update(this);
			player.update(this);
			// Before the managers, so they see a must-kill's end in the frame it ends.
			bs.upDate(this);
			npcManager.update(this);
			bossManager.update(this);
			zdManager.upDate(this);
			nzdManager.update(this);
			djManager.update(this);
			txManager.update();
			// Runs last, after every battle update of the frame, so any experience added during
			// them is turned into levels before the frame is drawn.
			GameData.Player_upgrade();
		}
		background.update(this);
	}

	void render(Canvas c) {
		// One saved state for the frame: Tools.setClip restores it before it sets a clip.
		c.save();
		c.drawColor(Color.BLACK);
		paint.reset();
		// Within each case, later calls paint over earlier ones, so in battle background is drawn
		// last and lies on top.
		switch (CANVASINDEX) {
		case -2:
		case -1:
		case 16:
			loading.render(c, paint);
			break;
		case 1:
			game_menu.render(c, paint);
			break;
		case 2:
			c.drawBitmap(help, 0, 0, paint);
			break;
		case 3:
			chose_levels.render(c, paint);
			// touchUp tests the same condition and the 110x47 area at 350,741, so the button
			// reacts only while it is visible.
			if (!GameData.Buy[2] && !BUY_LEVELS) {
				c.drawBitmap(buyLevels, 350, 741, paint);
			}
			break;
		case 6:
		case 88:
			chose_plane.render(c, paint);
			break;
		case 15:
			loading_back.render(c, paint);
			break;
		case 17:
			c.drawBitmap(win, 0, 0, paint);
			break;
		case 18:
			equip_intensify.render(c, paint);
			break;
		case 19:
			story.render(c, paint, this);
			break;
		case 20:
			bj.render(c, paint);
			djManager.render(c, paint);
			npcManager.render(c, paint);
			bossManager.render(c, paint);
			player.render(c, paint);
			zdManager.render(c, paint);
			nzdManager.render(c, paint);
			txManager.render(c, paint);
			bs.render(c, paint);
			background.render(c, paint);
			break;
		default:
			break;
		}
		// Returns to the state before c.save(), dropping any clip or transform a screen left
		// behind, so the next frame starts unclipped.
		c.restoreToCount(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = GameActivity.SJ_SW > 0 ? GameActivity.SJ_SW : getWidth();
		int h = GameActivity.SJ_SH > 0 ? GameActivity.SJ_SH : getHeight();
		// A null source rectangle means all of buf, stretched to w by h with bitmap filtering.
		canvas.drawBitmap(buf, null, new Rect(0, 0, w, h), screenPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float sw = GameActivity.SJ_SW > 0 ? GameActivity.SJ_SW : WIDTH;
		float sh = GameActivity.SJ_SH > 0 ? GameActivity.SJ_SH : HEIGHT;
		// Example: with SJ_SW 720 and SJ_SH 1200, a touch at (360, 600) maps to 360*480/720 = 240
		// and 600*800/1200 = 400. With no size set, the coordinates pass through unchanged.
		float x = event.getX() * WIDTH / sw;
		float y = event.getY() * HEIGHT / sh;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			touchMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			touchUp(x, y);
			break;
		default:
			break;
		}
		// Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
		return true;
	}

	/** A touch going down at (x, y) of the 480x800 frame. */
	public void touchDown(float x, float y) {
		switch (CANVASINDEX) {
		case 1:
			game_menu.TochDown(x, y);
			break;
		case 3:
			chose_levels.touchDown(x, y, this);
			break;
		case 6:
		case 88:
			chose_plane.TochDown(x, y);
			break;
		case 18:
			equip_intensify.TochDown(x, y);
			break;
		case 19:
			story.TochDown(x, y, this);
			break;
		case 20:
			// background sees the touch first; player gets it only when background returns false.
			if (!background.touchDown(x, y, this)) {
				player.touchDown(x, y);
			}
			break;
		default:
			break;
		}
	}

	public void touchMove(float x, float y) {
		if (CANVASINDEX == 20) {
			player.touchMove(x, y);
		}
	}

	public void touchUp(float x, float y) {
		switch (CANVASINDEX) {
		case 1:
			game_menu.TochUp(x, y, this);
			break;
		case 3:
			chose_levels.touchUp(x, y, this);
			// Tested after chose_levels.touchUp, so that handler still sees BUY_LEVELS as it was
			// before this touch.
			if (!GameData.Buy[2] && !BUY_LEVELS && Tools.onChick(350, 741, 110, 47, x, y)) {
				BUY_LEVELS = true;
			}
			break;
		case 6:
		case 88:
			chose_plane.TochUp(x, y, this);
			break;
		case 18:
			equip_intensify.TochUp(x, y, this);
			break;
		case 19:
			story.TochUp(x, y, this);
			break;
		case 20:
			if (!background.touchUp(x, y, this)) {
				player.touchUp(x, y);
			}
			break;
		default:
			break;
		}
	}

	/** One stage, named by LODING_NUM, of loading the menu side. */
	void Init_Menu() {
		switch (LODING_NUM) {
		case 1:
			game_menu.Init();
			break;
		case 2:
			chose_levels.Init();
			break;
		case 3:
			story.Init();
			break;
		case 4:
			chose_plane.Init();
			break;
		case 5:
			equip_intensify.Init();
			break;
		case 6:
			loadPages();
			break;
		case 7:
			// Restarts the menu music only when loading back through screen 15 once Teach is set,
			// stopping music 0 to 2 first.
			if (GameData.Teach && CANVASINDEX == 15) {
				for (int i = 0; i < 3; i++) {
					SoundManager.stopMusic(SoundManager.music, i);
				}
				SoundManager.createMusic(SoundManager.music, 3, true);
			}
			break;
		default:
			break;
		}
	}

	/** Frees the menu side on the way into battle. */
	void Init_Menu_releas() {
		game_menu.release();
		chose_levels.release();
		story.release();
		chose_plane.release();
		equip_intensify.release();
		GAME_HELP_release();
	}

	/** One stage, named by LODING_NUM, of loading the battle. */
	void GAME_START_Init() {
		switch (LODING_NUM) {
		case 1:
			bj.Init();
			break;
		case 2:
			txManager.Init();
			break;
		case 3:
			bs.Init();
			break;
		case 4:
			nzdManager.Init();
			break;
		case 5:
			zdManager.Init();
			zdManager.clear();
			break;
		case 6:
			background.Init();
			break;
		case 7:
			player.Init();
			break;
		case 8:
			npcManager.Init();
			break;
		case 9:
			bossManager.Init();
			break;
		case 10:
			djManager.Init();
			// The last stage clears the per-battle flags, so every battle starts unpaused, neither
			// won nor lost, and with both buy flags off.
			isPaush = GAME_WIN = GAME_LOST = REPALY = BUY_BS = BUY_LEVELS = false;
			break;
		default:
			break;
		}
	}

	/** Frees the battle on the way back to the menu. */
	void GAME_START_release() {
		bj.release();
		txManager.release();
		bs.release();
		nzdManager.release();
		zdManager.clear();
		background.release();
		player.release();
		npcManager.release();
		bossManager.release();
		djManager.release();
	}

	/** GameVeiw's own pages: help and game cleared, and level select's buy button. */
	void loadPages() {
		// Each image loads only while null, so calls from Init_Menu stage 6 and from enter() load
		// it once per release.
		if (help == null) {
			help = ImageTools.readBitMap_name_jpg("help/help");
		}
		if (win == null) {
			win = ImageTools.readBitMap_name_jpg("game/game_win");
		}
		if (buyLevels == null) {
			buyLevels = ImageTools.readBitMap_name("chose_levels/buy_all");
		}
	}

	void GAME_HELP_release() {
		help = null;
	}
}
