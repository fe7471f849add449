/*
 * Plays a 96×147 effect anchored at (48,73). Its sixteen-entry table gives four frames, each shown
 * for four ticks, and upDate adds one to fi per tick.
 */
package TXManager;

import android.graphics.Bitmap;

public class TX6 extends TX {

	public TX6(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 96, 147,48,73);
		fi = _fi;
		n = _n;
	}
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[16];
		rt[0][4] = 1;
		rt[0][5] = 1;
		rt[0][6] = 1;
		rt[0][7] = 1;
                
		rt[0][8] = 2;
		rt[0][9] = 2;
		rt[0][10] = 2;
		rt[0][11] = 2;
		
		rt[0][12] = 3;
		rt[0][13] = 3;
		rt[0][14] = 3;
		rt[0][15] = 3;
		return rt;
	}

	@Override
	public void upDate() {
	    fi++;

	}
}
