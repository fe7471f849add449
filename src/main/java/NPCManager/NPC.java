/*
 * Abstract base for enemy sprites: it holds position, animation indices, health, experience and
 * health-bar width as public fields. Subclasses supply drawing, the per-frame update, frame
 * advance and action selection.
 */
package NPCManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import qy.sanguodaluandoudxn.com.GameVeiw;

public abstract class NPC {
	public int State = 0;

	public Bitmap[][] im = new Bitmap[2][0];
	public Bitmap[] im1 = new Bitmap[2];

	public Bitmap[][] im_ying = new Bitmap[2][0];
	public Bitmap[] im_ying1 = new Bitmap[2];

	public int x, y;// 坐标
	public int fm; // 动作编号
	public int fi; // 帧编号
	/**
	 * fs[fm][fi] gives the index into im[fm] of the image to draw: fm selects the action row and
	 * fi the step within it.
	 */
	public int[][] fs; // 帧序号表
	public int m; // 移动阶段
	Random ran = new Random();
	public int h, w;
	public int touming = 0;
	public float r;

	public float vy, vx;

	public Bitmap tx;

	public float Life; // npc血量
	public float Life1; // npc 血量
	public float jingyan; // npc经验值
	public int npc_State;

	public float Life_kuang; // npc血条 长度
	public float Life_kuang1; // npc 血条 长度

	public int ID;// npc的编号；

	public abstract void render(Canvas g, Paint mPaint);

	public abstract void render_life(Canvas g, Paint mPaint);

	public abstract void update(GameVeiw gameVeiw);

	public abstract void nextFrom(GameVeiw gameVeiw);

	public abstract void setFS(int _fs);
}
