/*
 * Runs a battle's ordinary enemies. update counts battle time in creat_time and spawns the next
 * row of WAVES, or TEACH_WAVES during the tutorial, every gap updates. It also moves every NPC,
 * drops those that leave the field and lets those touching the hero hurt it. Live enemies sit in
 * the public static npc array, where a null slot is free. When all waves are out and the field is
 * empty, or a time limit passes, it sets BossManager.BJ_JIASU, which also stops spawning. A
 * running must-kill clears the screen once per run.
 */
package NPCManager;

import BossManager.BossManager;

import Game_Background.Background;

import Player.Player;

import TXManager.TXManager;

import Tools.Colormatrix;
import Tools.Hit;
import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.Random;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

/**
 * Spawns the level's enemy waves and runs them. When the waves are over and the field is clear,
 * it starts the boss's approach (BossManager.BJ_JIASU).
 */
public class NPCManager {

	/**
	 * 30 slots; add drops a new NPC when all are full.
	 */
	public static NPC[] npc = new NPC[30];
	public static int creat_time;// updates since the battle began

	/** A wave: {kind, count, move}. Kind 0 = a line of NPC1 (NPC3 on even levels), 1 = NPC2 divers, 2 = the level's shooters with npcState move. */
	static final int[][] WAVES = { { 0, 4, 0 }, { 2, 2, 1 }, { 1, 3, 0 }, { 2, 3, 2 }, { 0, 5, 0 },
			{ 2, 3, 3 }, { 1, 4, 0 }, { 2, 3, 1 }, { 2, 3, 0 }, { 0, 5, 0 } };
	/** The tutorial's waves: shooters that stop and wait keep its kills in creat_time 300..500, where the shield drops (ZDManager). */
	static final int[][] TEACH_WAVES = { { 0, 3, 0 }, { 1, 3, 0 }, { 2, 2, 1 }, { 0, 4, 0 }, { 2, 2, 1 },
			{ 2, 3, 1 }, { 0, 4, 0 }, { 2, 2, 1 } };
	/** The shooters (NPC4..NPC9) of each level, taken in turn. */
	static final int[][] SHOOTERS = { { 6, 4 }, { 6, 5, 4 }, { 4, 5, 7 }, { 7, 8, 5 }, { 8, 9, 7 }, { 9, 8, 7, 4 } };
	static final int FIRST = 40;// first wave
	static final int GAP = 80, TEACH_GAP = 70;// updates between waves
	static final int CLEAR_WAIT = 400;// the boss comes at the latest this long after the last wave

	/**
	 * Indexed by NPC class 1..9 with slot 0 left null. Several classes share one shadow picture.
	 */
	Bitmap[] body, ying;// by NPC class 1..9
	Bitmap txA, txB;// effect strips: 134x133 and 167x165 cells
	/**
	 * Index of the next wave to spawn; spawn also uses it to pick the shooter kind.
	 */
	int wave;
	boolean bsDone;// this must-kill has struck
	Random random = new Random();

	public void Init() {
		// Pictures load once; the battle state below is reset on every Init.
		if (body == null) {
			body = new Bitmap[10];
			ying = new Bitmap[10];
			for (int k = 1; k <= 9; k++) {
				body[k] = ImageTools.readBitMap_name("npc/npc_" + k);
			}
			ying[1] = ying[2] = ying[3] = ImageTools.readBitMap_name("npc/npc_ying1");
			ying[4] = ImageTools.readBitMap_name("npc/npc_ying4");
			ying[7] = ImageTools.readBitMap_name("npc/npc_ying7");
			ying[5] = ying[6] = ying[8] = ying[9] = ImageTools.readBitMap_name("npc/npc_ying5");
			txA = ImageTools.readBitMap_name("npc/npc_tx1");
			txB = ImageTools.readBitMap_name("npc/npc_tx2");
		}
		creat_time = 0;
		wave = 0;
		bsDone = false;
		// Clears enemies left over from the last battle.
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
	}

	public void render(Canvas c, Paint p) {
		for (int i = 0; i < npc.length; i++) {
			NPC n = npc[i];
			if (n != null) {
				n.render(c, p);
				// Hit flash, as the bosses show it.
				if (n.touming > 0) {
					// The current frame comes from im via fm, fs and fi, or from im1 when that row
					// is empty. It is drawn again through a colour filter built from touming, then
					// the paint is reset so the filter does not reach later draws.
					Bitmap b = n.im[n.fm].length > 0 ? n.im[n.fm][n.fs[n.fm][n.fi]] : n.im1[n.fi];
					p.setColorFilter(new ColorMatrixColorFilter(Colormatrix.getColourRGB(n.touming, 0, 0)));
					c.drawBitmap(b, n.x, n.y, p);
					p.reset();
				}
				p.setColor(Color.WHITE);
				n.render_life(c, p);
				p.reset();
			}
		}
	}

	public void update(GameVeiw gameVeiw) {
		// Wave timing and the boss timer stop while the hero is dead and once the approach has
		// begun.
		if (Player.state != 3 && !BossManager.BJ_JIASU) {
			creat_time++;
			// Teach true selects the full WAVES with GAP; the tutorial gets TEACH_WAVES with the
			// shorter TEACH_GAP.
			int[][] waves = GameData.Teach ? WAVES : TEACH_WAVES;
			int gap = GameData.Teach ? GAP : TEACH_GAP;
			if (wave < waves.length) {
				// Wave n comes at FIRST + n * gap, so with GAP 80 the fourth wave (n 3) comes at
				// 280.
				if (creat_time >= FIRST + wave * gap) {
					spawn(waves[wave]);
					wave++;
				}
			} else if (alive() == 0 || creat_time >= FIRST + (waves.length - 1) * gap + CLEAR_WAIT) {
				BossManager.BJ_JIASU = true;
			}
		}
		if (Player.BS_RUN) {
			// bsDone makes the must-kill strike once per BS_RUN. Clearing it when BS_RUN ends arms
			// it for the next run.
			if (!bsDone) {
				bsDone = true;
				mustKill();
			}
		} else {
			bsDone = false;
		}
		// Contact damage grows with the level. The cast truncates the power before multiplying, so
		// levels 1..3 give 20 and level 4 (1.3^3 = 2.197) gives 40.
		int ram = (int) Math.pow(1.3, GameVeiw.GUAN_NUM - 1) * 20;
		for (int i = 0; i < npc.length; i++) {
			NPC n = npc[i];
			if (n == null) {
				continue;
			}
			n.update(gameVeiw);
			// Gone past the bottom or the sides, or climbed away over the top.
			if (n.y > GameVeiw.HEIGHT || n.x < -800 || n.x > 1280 || (n.npc_State != 0 && n.m == 1 && n.y < -n.h - 20)) {
				npc[i] = null;
			} else if (Hit.isCollition(n.x, n.y, n.w, n.h, Player.x + Player.w / 2 + 23, Player.y + 20,
					Player.w / 2, Player.h - 20) && Player.hurt(ram)) {
				// It runs into the hero and breaks on it.
				SoundManager.createMusic(SoundManager.sound, 3, false);
				TXManager.create(1, n.x + n.w / 2, n.y + n.h - 70);
				npc[i] = null;
			}
		}
	}

	int alive() {
		int a = 0;
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				a++;
			}
		}
		return a;
	}

	/** The must-kill kills every NPC on screen, with a kill's bookkeeping (as ZDManager does). */
	void mustKill() {
		boolean killed = false;
		for (int i = 0; i < npc.length; i++) {
			NPC n = npc[i];
			// Only on-screen NPCs die; those still waiting above or beside the screen survive.
			if (n != null && n.x > -n.w && n.x < GameVeiw.WIDTH && n.y > -n.h && n.y < GameVeiw.HEIGHT) {
				n.Life = 0;
				n.Life_kuang = 0;
				GameData.KONPC += 1;
				GameData.Add_PlayerJINGYAN(n.jingyan);
				Background.SCORE += 3;
				TXManager.create(1, n.x + n.w / 2, n.y + n.h - 70);
				npc[i] = null;
				killed = true;
			}
		}
		if (killed) {
			SoundManager.createMusic(SoundManager.sound, 4, false);
		}
	}

	/** Brings in one wave above (or beside) the screen. */
	void spawn(int[] wv) {
		// Clamped to 1..6 so SHOOTERS[level - 1] stays in range.
		int level = Math.max(1, Math.min(6, GameVeiw.GUAN_NUM));
		// After the tutorial, waves gain one member every two levels, so level 5 adds 2.
		int count = wv[1] + (GameData.Teach ? (level - 1) / 2 : 0);
		int move = wv[2];
		for (int i = 0; i < count; i++) {
			switch (wv[0]) {
			case 0:
				int k = GameData.Teach && level % 2 == 0 ? 3 : 1;
				// Spread evenly from 20 to 390: count 4 gives 20, 143, 266 and 390, and a single
				// NPC sits at 200.
				add(make(k, count > 1 ? 20 + i * 370 / (count - 1) : 200, -80, 0));
				break;
			case 1:
				// Divers get a random x of 20..379 and are stacked 120 apart above the screen.
				add(make(2, 20 + random.nextInt(360), -80 - 120 * i, 0));
				break;
			default:
				int[] shooters = SHOOTERS[level - 1];
				// wave has not been incremented yet, so it is this wave's index. At level 2, wave
				// 3 gives SHOOTERS[1][3 % 3] = 6.
				int s = shooters[wave % shooters.length];
				// NPC9 moves at 7 and the rest at 5; the start offsets below scale with this.
				int speed = s == 9 ? 7 : 5;
				int x = count > 1 ? 40 + i * 320 / (count - 1) : 200;
				switch (move) {
				case 0:
					// Starts fully above the top, by its height plus 60.
					add(make(s, x, -body[s].getHeight() - 60, 0));
					break;
				case 1:
					// Starts 100 * speed above y 250, so -250 at speed 5.
					add(make(s, x, 250 - 100 * speed, 1));
					break;
				case 2:
					// Set back 96 * speed on both axes from (40 + 80i, 300 - 40i). At speed 5, i 0
					// starts at (-440, -180). Move 3 mirrors this from the right.
					add(make(s, 40 + 80 * i - 96 * speed, 300 - 40 * i - 96 * speed, 2));
					break;
				default:
					add(make(s, 360 - 80 * i + 96 * speed, 300 - 40 * i - 96 * speed, 3));
					break;
				}
				break;
			}
		}
	}

	void add(NPC n) {
		// Takes the first free slot; with none free, the NPC is silently dropped.
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				npc[i] = n;
				return;
			}
		}
	}

	/** An NPC of class k (1..9) with its art; every frame of the placeholder art is the same image. */
	NPC make(int k, int x, int y, int move) {
		// NPC1..3 take 2x2 frame rows, while NPC4..9 take flat frame arrays of 3 or 4.
		Bitmap b = body[k], s = ying[k];
		switch (k) {
		case 1:
			return new NPC1(rows(b), rows(s), txA, x, y);
		case 2:
			return new NPC2(rows(b), rows(s), txA, x, y);
		case 3:
			return new NPC3(rows(b), rows(s), txA, x, y);
		case 4:
			return new NPC4(frames(b, 4), frames(s, 4), txB, x, y, move);
		case 5:
			return new NPC5(frames(b, 3), frames(s, 3), txA, x, y, move);
		case 6:
			return new NPC6(frames(b, 4), frames(s, 4), txA, x, y, move);
		case 7:
			return new NPC7(frames(b, 4), frames(s, 4), txB, x, y, move);
		case 8:
			return new NPC8(frames(b, 4), frames(s, 4), txA, x, y, move);
		default:
			return new NPC9(frames(b, 3), frames(s, 3), txA, x, y, move);
		}
	}

	static Bitmap[][] rows(Bitmap b) {
		return new Bitmap[][] { { b, b }, { b, b } };
	}

	static Bitmap[] frames(Bitmap b, int n) {
		Bitmap[] f = new Bitmap[n];
		Arrays.fill(f, b);
		return f;
	}

	public void release() {
		// Clearing npc here stops a released manager from drawing or moving stale enemies.
		body = ying = null;
		txA = txB = null;
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
	}
}
