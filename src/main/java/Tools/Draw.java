/*
 * Fills a translucent rectangle and leaves the caller's Paint colour and style as they were.
 */
package Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Draw {

	/** Fills (x, y, w, h) with colour at the given alpha, then gives the paint back as it was. */
	public static void drawFillRect(Canvas c, int color, int x, int y, int w, int h, int alpha,
			Paint p) {
		int oldColor = p.getColor();
		Paint.Style oldStyle = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		p.setColor(color);
		// setAlpha must follow setColor, which also sets alpha; restoring oldColor brings back the
		// old alpha too.
		p.setAlpha(alpha);
		c.drawRect(x, y, x + w, y + h, p);
		p.setColor(oldColor);
		p.setStyle(oldStyle);
	}
}
