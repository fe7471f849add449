/*
 * Turns asset names into bitmaps and draws parts or scaled copies of them on a Canvas. Every load
 * opens and decodes the asset again, and the drawing helpers keep no state, only clipping and
 * positioning per call.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

import qy.sanguodaluandoudxn.com.GameVeiw;

/**
 * Loads the game's images from assets by name ("folder/name" without extension) and draws cells
 * of sprite strips. Images are decoded at their pixel size: every coordinate in the game is in
 * the pixels of the 480x800 frame.
 */
public class ImageTools {

	public static Bitmap readBitMap_name(String name) {
		return load(name + ".png");
	}

	public static Bitmap readBitMap_name_jpg(String name) {
		return load(name + ".jpg");
	}

	/** The large strips of the must-kill effects, read the same way. */
	public static Bitmap createBitmapByStream(String name) {
		return load(name + ".png");
	}

	/**
	 * A missing asset throws instead of returning null, so a wrong name fails at load time;
	 * try-with-resources closes the stream on both paths.
	 */
	static Bitmap load(String file) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		try (InputStream in = GameVeiw.context.getAssets().open(file)) {
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			throw new IllegalStateException("missing image " + file, e);
		}
	}

	/**
	 * Draws the w x h cell whose top-left is (sx, sy) in the image, unscaled, with its top-left at
	 * (x, y). A cell that runs past the image shows only the part that exists.
	 */
	public static void paintImage(Canvas c, Bitmap img, float x, float y, int sx, int sy, int w, int h,
			Paint p) {
		paintImage1(c, img, x, y, sx, sy, w, h, p);
	}

	public static void paintImage1(Canvas c, Bitmap img, float x, float y, int sx, int sy, float w,
			int h, Paint p) {
		if (w <= 0 || h <= 0) {
			return;
		}
		// save and restore keep the clip local to this draw. Example: sx 64 and w 32 draws the
		// image 64 left of x, so image columns 64 to 95 show from x to x+32.
		c.save();
		c.clipRect(x, y, x + w, y + h);
		c.drawBitmap(img, x - sx, y - sy, p);
		c.restore();
	}

	/** Draws the whole image scaled to w x h and centred on (x, y). */
	public static void paintZoom(Canvas c, Bitmap img, float x, float y, int w, int h, Paint p) {
		if (w <= 0 || h <= 0) {
			return;
		}
		// Dividing by 2f keeps half pixels for odd sizes, so a 101-wide target spans x-50.5 to
		// x+50.5.
		c.drawBitmap(img, null, new RectF(x - w / 2f, y - h / 2f, x + w / 2f, y + h / 2f), p);
	}

	public static void paintZoom1(Canvas c, Bitmap img, float x, float y, int w, int h, Paint p) {
		paintZoom(c, img, x, y, w, h, p);
	}
}
