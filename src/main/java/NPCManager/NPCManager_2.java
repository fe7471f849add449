package NPCManager;

import android.graphics.Canvas;
import android.graphics.Paint;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * Spawns the level's enemy waves and runs them.
 */
public class NPCManager_2 {

	public static NPC[] npc = new NPC[30];
	public static int creat_time;

	public void Init() {
		creat_time = 0;
		for (int i = 0; i < npc.length; i++) {
			npc[i] = null;
		}
	}

	public void render(Canvas c, Paint p) {
	}

	public void update(GameVeiw gameVeiw) {
	}

	public void release() {
	}
}
