/*
 * Base for animated sprites: the constructor takes the strip, frame table and anchor, nextFrame
 * steps through the current action, and render_r draws the current frame rotated about the anchor
 * point.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sprite drawn from a horizontal strip of w x h frames. fs[fm] is the sequence of frame
 * numbers of action fm and fi the position in it; (dx, dy) is the point of the frame that sits on
 * (x, y), and r turns the frame about (x, y) in degrees.
 */
public abstract class MySprite {

	/** Flash marker of the effects; 0 is normal display. */
	public static int touming;

	public Bitmap im;
	public float x, y;
	public int fi, fm;
	public int[][] fs;
	public int w, h;
	public int dx, dy;
	public float r;

	public MySprite(Bitmap im, float x, float y, int fi, int fm, int[][] fs, int w, int h, int dx,
			int dy) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.fi = fi;
		this.fm = fm;
		this.fs = fs;
		this.w = w;
		this.h = h;
		this.dx = dx;
		this.dy = dy;
	}

	/** One step along the current action's frame sequence, back to its start after the last. */
	public void nextFrame() {
		fi++;
		if (fi >= fs[fm].length) {
			fi = 0;
		}
	}

	public void render_r(Canvas c, Paint p) {
		int frame = fs[fm][fi];
		// Strips may wrap into rows: a 300-wide image with w 60 has 5 columns, so frame 7 is
		// column 2, row 1. Math.max keeps cols at 1 when the image is narrower than w.
		int cols = Math.max(1, im.getWidth() / w);
		float left = x - dx;
		float top = y - dy;
		c.save();
		// Rotating before clipping turns the clip together with the frame, so the frame's corners
		// are not cut.
		c.rotate(r, x, y);
		c.clipRect(left, top, left + w, top + h);
		c.drawBitmap(im, left - frame % cols * w, top - frame / cols * h, p);
		c.restore();
	}
}
