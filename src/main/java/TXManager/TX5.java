/*
 * Plays a 134×339 effect whose anchor equals its full size. It has three frames, each shown for
 * two ticks, and upDate steps fi once per tick.
 */
package TXManager;

import android.graphics.Bitmap;

public class TX5 extends TX {

	public TX5(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 134,339, 134,339);
		fi = _fi;
		n = _n;
	}
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[6];
		rt[0][2] = 1;
		rt[0][3] = 1;
		rt[0][4] = 2;
		rt[0][5] = 2;
		return rt;
	}

	@Override
	public void upDate() {
	    fi++;
		
	}
}
