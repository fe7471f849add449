/*
 * Keeps a fixed pool of 100 ZD slots and the 16 bitmaps they draw from, and runs those slots each
 * frame. create puts the ZD subclass matching an id into the first empty slot. upDate advances
 * each occupied slot and drops it once it passes its bounds. While GameVeiw.CANVASINDEX is 20,
 * upDate also tests each slot against the NPC and boss arrays and applies damage, damage numbers,
 * kill rewards, item drops and tutorial pauses. render draws the occupied slots, clear and release
 * empty them, and the static teachzd and teachhz flags are shared by every instance and reset on
 * each Init.
 */
package ZDManager;

import BossManager.Boss;
import BossManager.BossManager;

import Game_Background.Background;

import MainInterface.Equip_intensify;

import NPCManager.NPCManager;

import Player.Player;

import TXManager.TXManager;

import Tools.Hit;
import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import qy.sanguodaluandoudxn.com.GameData;
import qy.sanguodaluandoudxn.com.GameVeiw;
import qy.sanguodaluandoudxn.com.SoundManager;

public class ZDManager {
	Bitmap[] images;//定义图片数组

	/**
	 * Fixed at 100 slots; a null entry is a free slot that create can fill, and upDate, clear and
	 * release free slots by writing null.
	 */
	public ZD[] zd;// 定义子弹群
	/**
	 * Used only to pick the random item type in the kill drops.
	 */
	Random random = new Random();
	/**
	 * Static, so one tutorial state is shared by every ZDManager; once set it stays true until
	 * teach() runs.
	 */
	static boolean teachzd;//子弹教学
	static boolean teachhz;//护盾教学

	public ZDManager() {
		Init();
	}

	/**
	 * Allocation is guarded by null checks, so calling Init again keeps existing slots and bitmaps
	 * and only reloads images after release has nulled them.
	 */
	public void Init() {
		if (zd == null)// 子弹群的初始化
			zd = new ZD[100];
		if (images == null) {
			// Bullet id n draws images[n - 1] (ids 1 to 15). images[15] holds the "game/baoji"
			// bitmap, used for numbers shown on case 2 hits that pass the Tools.getRandom(1, 5)
			// check.
			images = new Bitmap[16];// 分配图片的内存和导入资源
			images[0] = ImageTools.readBitMap_name("player_zd/player1_zd1");
			images[1] = ImageTools.readBitMap_name("player_zd/player1_zd2");
			images[2] = ImageTools.readBitMap_name("player_zd/player1_zd3");
			images[3] = ImageTools.readBitMap_name("player_zd/player1_zd4");
			images[4] = ImageTools.readBitMap_name("player_zd/player1_zd5");
			images[5] = ImageTools.readBitMap_name("player_zd/player2_zd1");
			images[6] = ImageTools.readBitMap_name("player_zd/player2_zd2");
			images[7] = ImageTools.readBitMap_name("player_zd/player2_zd3");
			images[8] = ImageTools.readBitMap_name("player_zd/player2_zd4");
			images[9] = ImageTools.readBitMap_name("player_zd/player2_zd5");
			images[10] = ImageTools.readBitMap_name("player_zd/player3_zd1");
			images[11] = ImageTools.readBitMap_name("player_zd/player3_zd2");
			images[12] = ImageTools.readBitMap_name("player_zd/player3_zd3");
			images[13] = ImageTools.readBitMap_name("player_zd/player3_zd4");
			images[14] = ImageTools.readBitMap_name("player_zd/player3_zd5");

			images[15] = ImageTools.readBitMap_name("game/baoji");
		}
		// Runs on every Init, even when nothing was allocated, so each Init rearms both tutorial
		// drops.
		teach();
	}

	/**
	 * Clearing both flags makes the next kill that meets each tutorial condition drop its item and
	 * pause the run again.
	 */
	public static void teach() {
		teachzd = false;
		teachhz = false;
	}

	/**
	 * Visits slots in index order and skips free ones; the Canvas and Paint pass straight through
	 * to render_r.
	 */
	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null)
				zd[i].render_r(g, paint);
		}
	}

	/**
	 * Each slot goes through four steps in order: its own upDate, bounds removal, the NPC test,
	 * then the boss test, and each later step rechecks for null because an earlier one may have
	 * freed the slot.
	 */
	public void upDate(final GameVeiw gameVeiw) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null) {
				zd[i].upDate(gameVeiw);
				// Ids 11 to 15 are removed only when y rises 200 past the reference y minus
				// Player.h; their x and their lower edge are never checked here.
				if (zd[i].id == 12 || zd[i].id == 11
						|| zd[i].id == 13 || zd[i].id == 14
						|| zd[i].id == 15) {
					// On canvas index 18 the reference y comes from Equip_intensify rather than
					// Player.
					if (GameVeiw.CANVASINDEX == 18) {
						if (zd[i].y <= Equip_intensify.y - Player.h - 200)
							zd[i] = null;

					} else {
						if (zd[i].y <= Player.y - Player.h - 200)
							zd[i] = null;
					}
				} else {
					// Every other id is freed once x or y reaches or passes any edge, 0 included,
					// e.g. x equal to GameVeiw.WIDTH already removes it.
					if (zd[i].x >= GameVeiw.WIDTH || zd[i].x <= 0
							|| zd[i].y >= GameVeiw.HEIGHT || zd[i].y <= 0)
						zd[i] = null;
				}

			}
			if (zd[i] != null && GameVeiw.CANVASINDEX == 20) {

				for (int j = 0; j < NPCManager.npc.length; j++) {
					// Only NPCs with x strictly between -10 and 400 and y strictly between -50 and
					// 780 can be hit.
					if (NPCManager.npc[j] != null && NPCManager.npc[j].x > -10 && NPCManager.npc[j].x < 400
							&& NPCManager.npc[j].y > -50 && NPCManager.npc[j].y < 780) {
						// Overlap test on centre distance: the ZD's x is compared with the NPC
						// centre x + w/2 and must differ by less than half the summed w, and the
						// same holds for y and h.
						if (Math.abs(zd[i].x - NPCManager.npc[j].x
								- NPCManager.npc[j].w / 2) < (zd[i].w + NPCManager.npc[j].w) / 2
								&& Math.abs(zd[i].y - NPCManager.npc[j].y
										- NPCManager.npc[j].h / 2) < (zd[i].h + NPCManager.npc[j].h) / 2) {
							// Freed before the damage code, which from here on reads only the NPC,
							// so the break at the end of this block must follow.
							zd[i] = null;
							NPCManager.npc[j].touming = 130;
							// NOW_PLANE values other than 0, 1 and 2 deal no damage, but the kill
							// check below still runs.
							switch (GameVeiw.NOW_PLANE) {
							case 0:
								// (int)Math.pow(1, ZD_levels) is 1 at any level, so Life drops by
								// 20 and the number shown is a random int from 18 to 22.
								NPCManager.npc[j].Life -= (int) Math.pow(1, Player.ZD_levels) * 20;
								// The Life_kuang bar shrinks by damage / Life1 of Life_kuang1 and
								// is clamped at 0 so it never goes negative.
								NPCManager.npc[j].Life_kuang -= (int) Math.pow(1,
										Player.ZD_levels) * 20 / NPCManager.npc[j].Life1
										* NPCManager.npc[j].Life_kuang1;
								if (NPCManager.npc[j].Life_kuang <= 0)
									NPCManager.npc[j].Life_kuang = 0;
								gameVeiw.player.createNum(NPCManager.npc[j].x + NPCManager.npc[j].w / 2
										+ 20, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 - 10, 0f,
										-4f, Tools.getRandomInt(
												(int) ((int) Math.pow(1,
														Player.ZD_levels) * 20 * 0.9),
												(int) ((int) Math.pow(1,
														Player.ZD_levels) * 20 * 1.1)),
										gameVeiw.background.background[21], 5, 0, 1);
								break;
							case 1:
								// Same pattern with 40: Life drops by 40 and the shown number lies
								// in 36 to 44.
								NPCManager.npc[j].Life -= (int) Math.pow(1, Player.ZD_levels) * 40;
								NPCManager.npc[j].Life_kuang -= (int) Math.pow(1,
										Player.ZD_levels) * 40 / NPCManager.npc[j].Life1
										* NPCManager.npc[j].Life_kuang1;
								if (NPCManager.npc[j].Life_kuang <= 0)
									NPCManager.npc[j].Life_kuang = 0;
								gameVeiw.player.createNum(NPCManager.npc[j].x + NPCManager.npc[j].w / 2
										+ 20, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 - 10, 0f,
										-4f, Tools.getRandomInt(
												(int) ((int) Math.pow(1,
														Player.ZD_levels) * 40 * 0.9),
												(int) ((int) Math.pow(1,
														Player.ZD_levels) * 40 * 1.1)),
										gameVeiw.background.background[21], 5, 0, 1);
								break;
							case 2:
								// Worked case with ZD_levels 2: pow gives 2.25, cast to 2, so Life
								// drops by 2 * 60 + 50 = 170, while the shown number uses an extra
								// 1.5 factor, 162 to 198, drawn with images[15], argument 10 and
								// an x offset of 40 rather than 20.
								if (Tools.getRandom(1, 5)) {
									NPCManager.npc[j].Life -= (int) Math.pow(1.5, Player.ZD_levels) * 60
											+ 50;
									NPCManager.npc[j].Life_kuang -= ((int) Math
											.pow(1.5, Player.ZD_levels) * 60 + 50) / NPCManager.npc[j].Life1
											* NPCManager.npc[j].Life_kuang1;
									if (NPCManager.npc[j].Life_kuang <= 0)
										NPCManager.npc[j].Life_kuang = 0;
									gameVeiw.player.createNum(
											NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 40,
											NPCManager.npc[j].y + NPCManager.npc[j].h / 2 - 10, 0f,
											-4f, Tools.getRandomInt((int) ((int) Math
													.pow(1.5, Player.ZD_levels) * 60 * 1.5 * 0.9),
													(int) ((int) Math.pow(1.5,
															Player.ZD_levels) * 60 * 1.5 * 1.1)), images[15], 10, 0, 1);

								} else {
									// Damage here adds Player.player3_shanghai to the level term
									// in place of the flat 50.
									NPCManager.npc[j].Life -= (int) Math.pow(1.5, Player.ZD_levels) * 60
											+ Player.player3_shanghai;
									NPCManager.npc[j].Life_kuang -= ((int) Math
											.pow(1.5, Player.ZD_levels) * 60 + Player.player3_shanghai) / NPCManager.npc[j].Life1
											* NPCManager.npc[j].Life_kuang1;
									if (NPCManager.npc[j].Life_kuang <= 0)
										NPCManager.npc[j].Life_kuang = 0;
									gameVeiw.player
											.createNum(
													NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 20,
													NPCManager.npc[j].y + NPCManager.npc[j].h / 2 - 10,
													0f,
													-4f,
													Tools.getRandomInt(
															(int) ((int) Math
																	.pow(1.5,
																			Player.ZD_levels)
																	* 60
																	* 0.9 + Player.player3_shanghai),
															(int) ((int) Math
																	.pow(1.5,
																			Player.ZD_levels)
																	* 60
																	* 1.1 + Player.player3_shanghai)),
													gameVeiw.background.background[21], 5, 0, 1);
								}
								break;
							default:
								break;
							}

							// Kill handling runs for any plane once Life is at or below 0, and
							// always ends by clearing the NPC slot.
							if (NPCManager.npc[j].Life <= 0) {
								NPCManager.npc[j].Life_kuang = 0;
								GameData.KONPC += 1;
								GameData.Add_PlayerJINGYAN(NPCManager.npc[j].jingyan);
								SoundManager.createMusic(SoundManager.sound, 4, false);
								Background.SCORE += 3;

								// The drop rules split on GameData.Teach; the tutorial path below
								// never reaches the shop or PLAYER1_CJ drops.
								if (!GameData.Teach) {
									// The first kill while GameData.Teach is false drops item 3,
									// records the NPC position for the tutorial and stops the run
									// through GameVeiw.isRUN.
									if (!teachzd) {
										// In every drop in this block, an NPC left of x 240 gets
										// 5, 5 as the last two arguments and one at 240 or right
										// of it gets -5, -5.
										if (NPCManager.npc[j].x < 240) {
											gameVeiw.djManager.create(3, NPCManager.npc[j].x + NPCManager.npc[j].w
													/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
										} else {
											gameVeiw.djManager.create(3, NPCManager.npc[j].x + NPCManager.npc[j].w
													/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5, -5);
										}
										// Setting teachzd makes this branch run once, until
										// teach() clears it.
										teachzd = true;
										GameVeiw.teach_x = NPCManager.npc[j].x;
										GameVeiw.teach_y = NPCManager.npc[j].y;
										GameVeiw.isRUN = false;
										GameVeiw.teach_zd = true;
										GameVeiw.teach_m = 0;

									} else {
										// After the first tutorial kill, each kill can drop item 1
										// subject to the Tools.getRandom(1, 2) check.
										if (NPCManager.npc[j].x < 240) {
											if (Tools.getRandom(1, 2))
												gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w
														/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
										} else
										{
											if (Tools.getRandom(1, 2))
												gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w
														/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5,
														-5);
										}
										// A second tutorial applies only while
										// NPCManager.creat_time is strictly between 300 and 500;
										// its first kill drops item 4 and pauses the run the same
										// way, and later kills in that window may drop item 1.
										if (NPCManager.creat_time > 300 && NPCManager.creat_time < 500) {
											if (!teachhz) {
												if (NPCManager.npc[j].x < 240) {
													gameVeiw.djManager.create(4, NPCManager.npc[j].x + NPCManager.npc[j].w
															/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5,
															5);
												} else {
													gameVeiw.djManager.create(4, NPCManager.npc[j].x + NPCManager.npc[j].w
															/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2,
															-5, -5);
												}
												teachhz = true;
												GameVeiw.teach_x = NPCManager.npc[j].x;
												GameVeiw.teach_y = NPCManager.npc[j].y;
												GameVeiw.isRUN = false;
												GameVeiw.teach_jiguangdun = true;
												GameVeiw.teach_m = 0;
											} else {
												if (Tools.getRandom(1, 3)) {
													if (NPCManager.npc[j].x < 240) {
														gameVeiw.djManager.create(1,
																NPCManager.npc[j].x
																		+ NPCManager.npc[j].w
																		/ 2,
																NPCManager.npc[j].y
																		+ NPCManager.npc[j].h
																		/ 2,
																5, 5);
													} else
														gameVeiw.djManager
																.create(1, NPCManager.npc[j].x
																		+ NPCManager.npc[j].w
																		/ 2, NPCManager.npc[j].y
																		+ NPCManager.npc[j].h
																		/ 2, -5, -5);
												}
											}
										}
									}

								} else {
									// With BUY_SHOP2 each drop comes in pairs, the second placed
									// 10 further along both axes with 3, 3 or -3, -3 as its last
									// two arguments.
									if (GameData.BUY_SHOP2) {
										if (Tools.getRandom(1, 3)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager
														.create(1, NPCManager.npc[j].x
																+ NPCManager.npc[j].w / 2, NPCManager.npc[j].y
																+ NPCManager.npc[j].h / 2, 5, 5);
												gameVeiw.djManager.create(1, NPCManager.npc[j].x
														+ NPCManager.npc[j].w / 2 + 10, NPCManager.npc[j].y
														+ NPCManager.npc[j].h / 2 + 10, 3, 3);
											} else
												// 两个掉落物速度不同，分散掉落
											{
												gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w
														/ 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5,
														-5);
												gameVeiw.djManager.create(
														1,
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10,
														NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, -3,
														-3);
											}
										}
										// The random type is Math.abs(random.nextInt() % 4) + 1;
										// the remainder lies in -3 to 3, so the type is always 1
										// to 4.
										if (Tools.getRandom(1, 8)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager.create(
														Math.abs(random
																.nextInt() % 4) + 1,
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y
																+ NPCManager.npc[j].h / 2, 5, 5);
												gameVeiw.djManager.create(Math.abs(random.nextInt() % 4) + 1, 
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10, 
														NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, 3, 
														3);
											} else {
												gameVeiw.djManager.create(Math.abs(random.nextInt() % 4) + 1, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5, -5);
												gameVeiw.djManager.create(
														Math.abs(random
																.nextInt() % 4) + 1,
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10,
														NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, -3,
														-3);
											}
										}
										// Item 5 drops only when Tools.getRandom(1, 40) passes.
										if (Tools.getRandom(1, 40)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, 3, 3);
											} else {
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5, -5);
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, -3, -3);
											}
										}
									} else {
										if (Tools.getRandom(1, 3)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager
														.create(1, NPCManager.npc[j].x
																+ NPCManager.npc[j].w / 2, NPCManager.npc[j].y
																+ NPCManager.npc[j].h / 2, 5, 5);
											} else
												gameVeiw.djManager.create(1, NPCManager.npc[j].x
														+ NPCManager.npc[j].w / 2, NPCManager.npc[j].y
														+ NPCManager.npc[j].h / 2, -5, -5);
										}
										if (Tools.getRandom(1, 8)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager.create(
														Math.abs(random
																.nextInt() % 4) + 1,
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y
																+ NPCManager.npc[j].h / 2, 5, 5);

											} else {
												gameVeiw.djManager.create(
														Math.abs(random
																.nextInt() % 4) + 1,
														NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y
																+ NPCManager.npc[j].h / 2, -5, -5);
											}
										}
										if (Tools.getRandom(1, 40)) {
											if (NPCManager.npc[j].x < 240) {
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
											} else {
												gameVeiw.djManager.create(5, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, -5, -5);
											}
										}
										// Only outside the BUY_SHOP2 path, and only when
										// PLAYER1_CJ[4] is set, plane 0 may add item 2 with -5, 5
										// and plane 1 may add item 1.
										switch (GameVeiw.NOW_PLANE) {
										case 0:
											if (GameData.PLAYER1_CJ[4]) {
												if (Tools.getRandom(1, 20)) {
													gameVeiw.djManager.create(2, NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, -5, 5);
												}
											}
											break;
										case 1:
											if (GameData.PLAYER1_CJ[4]) {
												if (Tools.getRandom(1, 5)) {
													gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w / 2 + 10, NPCManager.npc[j].y + NPCManager.npc[j].h / 2 + 10, 5, 5);
												}
											}
											break;

										default:
											break;
										}
									}

									// Checked whether or not BUY_SHOP2 is set: BUY_SHOP1 always
									// adds one item 1, and otherwise it depends on
									// Tools.getRandom(1, 3).
									if (GameData.BUY_SHOP1) {
										gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
									} else {
										if (Tools.getRandom(1, 3))
											gameVeiw.djManager.create(1, NPCManager.npc[j].x + NPCManager.npc[j].w / 2,
													NPCManager.npc[j].y + NPCManager.npc[j].h / 2, 5, 5);
									}
								}
								// Both Teach paths end with effect 1 at the NPC's centre x and 70
								// above its bottom, and only then free the NPC slot, as the effect
								// reads its fields.
								TXManager.create(1, NPCManager.npc[j].x
										+ NPCManager.npc[j].w / 2, NPCManager.npc[j].y + NPCManager.npc[j].h
										- 70);
								NPCManager.npc[j] = null;
							}
							// Stops after the first NPC hit, so a slot hits at most one NPC per
							// frame; zd[i] is already null, so a further iteration would
							// dereference it.
							break;
						}
					}
				}

			}
			// Reached only if the slot survived the NPC test, so one slot never damages an NPC and
			// a boss in the same frame.
			if (zd[i] != null && GameVeiw.CANVASINDEX == 20) {
				for (int j = 0; j < BossManager.Boss.length; j++) {
					// Bosses whose state is 1 are skipped and take no hits.
					if (BossManager.Boss[j] != null && BossManager.Boss[j].state != 1) {
						// The ZD's region starts at x - w/2 + 15 and uses w/2 by h; the boss
						// region starts 60 right of the boss centre and 20 below its y, sized w/2
						// - 30 by h - 20.
						if (Hit.isCollition(zd[i].x - zd[i].w
								/ 2 + 15, zd[i].y - zd[i].h / 2,
								zd[i].w / 2, zd[i].h,
								BossManager.Boss[j].x + BossManager.Boss[j].w / 2 + 60.0F
										, BossManager.Boss[j].y + 20.0F,
								BossManager.Boss[j].w / 2 - 30, BossManager.Boss[j].h - 20)) {
							// Effect 2 appears 50 above the hit point; Boss.touming is static, so
							// the 130 applies to every boss at once.
							TXManager.create(2,
									zd[i].x,
									zd[i].y - 50);
							Boss.touming = 130;
							// With Teach, damage shrinks by stage: plane 0 at GUAN_NUM 1 removes
							// 20 / 1000 * 300 = 6 life, and at GUAN_NUM 3 it removes 20 / 4000 *
							// 300 = 1.5.
							if (GameData.Teach) {
								switch (GameVeiw.NOW_PLANE) {
								case 0:

									// The cast to float happens before the division, so small
									// results such as 1.5 are kept rather than truncated.
									BossManager.Boss[j].life -= (float) ((int) Math.pow(1, Player.ZD_levels) * 20)
											/ ((int) Math.pow(2, GameVeiw.GUAN_NUM - 1) * 1000)
											* 300;
									gameVeiw.player.createNum(zd[i].x
											+ zd[i].w + 20,
											zd[i].y + zd[i].h
													- 200, 0f,
											-4f, Tools.getRandomInt((int) ((int) Math
													.pow(1, Player.ZD_levels) * 20 * 0.9),
													(int) ((int) Math.pow(1, Player.ZD_levels) * 20
															* 1.1)), gameVeiw.background.background[21],
											5, 0, 1);
									break;
								case 1:

									BossManager.Boss[j].life -= (float) ((int) Math.pow(1, Player.ZD_levels) * 40)
											/ ((int) Math.pow(2, GameVeiw.GUAN_NUM - 1) * 1000)
											* 300;
									gameVeiw.player.createNum(zd[i].x
											+ zd[i].w + 20,
											zd[i].y + zd[i].h
													- 150, 0f,
											-4f, Tools.getRandomInt((int) ((int) Math
													.pow(1, Player.ZD_levels) * 40 * 0.9),
													(int) ((int) Math.pow(1, Player.ZD_levels) * 40
															* 1.1)), gameVeiw.background.background[21],
											5, 0, 1);
									break;
								// Both branches remove the same life (at level 2 and GUAN_NUM 1,
								// 120 / 1000 * 300 = 36); the Tools.getRandom(1, 5) check only
								// chooses the bitmap of the shown number.
								case 2:
									if (Tools.getRandom(1, 5)) {
										BossManager.Boss[j].life -= (float) ((int) Math
												.pow(1.5, Player.ZD_levels) * 60)
												/ ((int) Math.pow(2, GameVeiw.GUAN_NUM - 1) * 1000)
												* 300;
										gameVeiw.player.createNum(zd[i].x
												+ zd[i].w / 2 - 50,
												zd[i].y + zd[i].h
														- 300, 0f,
												-4f, Tools.getRandomInt((int) ((int) Math
														.pow(1.5, Player.ZD_levels) * 60 * 0.9),
														(int) ((int) Math.pow(1.5,
																Player.ZD_levels) * 60 * 1.1)),
												images[15], 5, 0, 1);
									} else {

										BossManager.Boss[j].life -= (float) ((int) Math
												.pow(1.5, Player.ZD_levels) * 60)
												/ ((int) Math.pow(2, GameVeiw.GUAN_NUM - 1) * 1000)
												* 300;
										gameVeiw.player.createNum(zd[i].x
												+ zd[i].w / 2 - 50,
												zd[i].y + zd[i].h
														- 300, 0f,
												-4f, Tools.getRandomInt((int) ((int) Math
														.pow(1.5, Player.ZD_levels) * 60 * 0.9),
														(int) ((int) Math.pow(1.5,
																Player.ZD_levels) * 60 * 1.1)),
												gameVeiw.background.background[21], 5, 0, 1);
									}
									break;
								default:
									break;
								}

							} else {
								// Without Teach, each hit removes a fixed 0.1, 1 or 10 life
								// whatever the level, and the shown numbers, 15, 30 or 50 times
								// the truncated 1.5 power of the level, are not the amount
								// removed.
								switch (GameVeiw.NOW_PLANE) {
								case 0:

									BossManager.Boss[j].life -= 0.1f;
									gameVeiw.player.createNum(zd[i].x
											+ zd[i].w + 20,
											zd[i].y + zd[i].h
													- 200, 0f,
											-4f, Tools.getRandomInt((int) ((int) Math
													.pow(1.5, Player.ZD_levels) * 15 * 0.9),
													(int) ((int) Math.pow(1.5, Player.ZD_levels) * 15
															* 1.1)), gameVeiw.background.background[21],
											5, 0, 1);
									break;
								case 1:
									BossManager.Boss[j].life -= 1f;
									gameVeiw.player.createNum(zd[i].x
											+ zd[i].w + 20,
											zd[i].y + zd[i].h
													- 200, 0f,
											-4f, Tools.getRandomInt((int) ((int) Math
													.pow(1.5, Player.ZD_levels) * 30 * 0.9),
													(int) ((int) Math.pow(1.5, Player.ZD_levels) * 30
															* 1.1)), gameVeiw.background.background[21],
											5, 0, 1);

									break;
								case 2:
									BossManager.Boss[j].life -= 10f;
									if (Tools.getRandom(1, 5)) {
										gameVeiw.player.createNum(zd[i].x
												+ zd[i].w / 2 - 50,
												zd[i].y + zd[i].h
														- 300, 0f,
												-4f, Tools.getRandomInt((int) ((int) Math
														.pow(1.5, Player.ZD_levels) * 50 * 0.9),
														(int) ((int) Math.pow(1.5,
																Player.ZD_levels) * 50 * 1.1)),
												images[15], 5, 0, 1);
									} else {
										gameVeiw.player
												.createNum(zd[i].x
														+ zd[i].w / 2 - 50,
														zd[i].y + zd[i].h
																- 300, 0f,
														-4f, Tools.getRandomInt((int) ((int) Math
																.pow(1.5, Player.ZD_levels) * 50 * 0.9),
																(int) ((int) Math.pow(1.5,
																		Player.ZD_levels) * 50 * 1.1)),
														gameVeiw.background.background[21], 5, 0, 1);
									}
									break;
								default:
									break;
								}
							}
							// Freed once the damage is applied; the rest of this block reads only
							// the boss.
							zd[i] = null;
							// A boss left with life strictly between 0 and 50 sets
							// BossManager.teach.
							if (BossManager.Boss[j].life > 0 && BossManager.Boss[j].life < 50) {
								BossManager.teach = true;
							} else if (BossManager.Boss[j].life <= 0) {
								// With Teach, a kill grants the boss's jingyan and plays effect 1
								// at the boss's x + w, y + h; both values are stored in boss_x and
								// boss_y before the slot is cleared, since they are read from it.
								if (GameData.Teach) {
									GameData.Add_PlayerJINGYAN(BossManager.Boss[j].jingyan);
									GameData.KONPC += 1;
									SoundManager.createMusic(SoundManager.sound, 5, false);
									BossManager.boss_x = BossManager.Boss[j].x + BossManager.Boss[j].w;
									BossManager.boss_y = BossManager.Boss[j].y + BossManager.Boss[j].h;
									TXManager.create(1, BossManager.boss_x, BossManager.boss_y);
									BossManager.Boss[j] = null;
									BossManager.BOSS_DIE = true;
								} else {
									// Without Teach, a kill grants no experience and plays no
									// effect, but sets GameData.Over_teach along with BOSS_DIE.
									GameData.KONPC += 1;
									SoundManager.createMusic(SoundManager.sound, 5, false);
									BossManager.boss_x = BossManager.Boss[j].x + BossManager.Boss[j].w;
									BossManager.boss_y = BossManager.Boss[j].y + BossManager.Boss[j].h;
									BossManager.Boss[j] = null;
									BossManager.BOSS_DIE = true;
									GameData.Over_teach = true;

								}
							}
							// Stops after the first boss hit; zd[i] is now null, so continuing
							// would dereference it.
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Fills only the first free slot; if all 100 are taken nothing is created, and an id outside 1
	 * to 15 still ends the search, leaving the slot empty.
	 */
	public void create(int id, float x, float y, float ax, float ay, float speed) {
		for (int i = 0; i < zd.length; i++) {// 遍历数组
			if (zd[i] == null) {
				switch (id) {
				case 1:
					zd[i] = new ZD1(images[0], x, y, ax, ay, speed);
					break;
				case 2:
					zd[i] = new ZD2(images[1], x, y, ax, ay, speed);
					break;
				case 3:
					zd[i] = new ZD3(images[2], x, y, ax, ay, speed);
					break;
				case 4:
					zd[i] = new ZD4(images[3], x, y, ax, ay, speed);
					break;
				case 5:
					zd[i] = new ZD5(images[4], x, y, ax, ay, speed);
					break;
				case 6:
					zd[i] = new ZD6(images[5], x, y, ax, ay, speed);
					break;
				case 7:
					zd[i] = new ZD7(images[6], x, y, ax, ay, speed);
					break;
				case 8:
					zd[i] = new ZD8(images[7], x, y, ax, ay, speed);
					break;
				case 9:
					zd[i] = new ZD9(images[8], x, y, ax, ay, speed);
					break;
				case 10:
					zd[i] = new ZD10(images[9], x, y, ax, ay, speed);
					break;
				case 11:
					// The constructors for ids 11 to 15 take no speed, so the speed argument has
					// no effect for them.
					zd[i] = new ZD11(images[10], x, y, ax, ay);
					break;
				case 12:
					zd[i] = new ZD12(images[11], x, y, ax, ay);
					break;
				case 13:
					zd[i] = new ZD13(images[12], x, y, ax, ay);
					break;
				case 14:
					zd[i] = new ZD14(images[13], x, y, ax, ay);
					break;
				case 15:
					zd[i] = new ZD15(images[14], x, y, ax, ay);
					break;

				default:
					break;
				}
				// Ends the search so one call fills at most one slot.
				break;
			}
		}
	}

	/**
	 * Keeps the bitmaps loaded, so create works straight afterwards without another Init.
	 */
	public void clear() {// 清除所有子弹
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null)
				zd[i] = null;
		}
	}

	/**
	 * Frees the bitmaps through Tools and empties every bullet slot.
	 */
	public void release() {

		// images is set to null here, so a later Init sees the null and loads the bitmaps again.
		Tools.release(images);
		images = null;
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null)
				zd[i] = null;
		}
	}
}
