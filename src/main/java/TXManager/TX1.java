/*
 * Plays a 114×200 effect anchored at (57,100) for fourteen ticks. upDate only steps fi, and
 * TXManager removes the effect when fi reaches n.
 */
package TXManager;

import android.graphics.Bitmap;

public class TX1 extends TX {

	int t;

	public TX1(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 114,200, 57,100);
		fi = _fi;
		n = _n;
	}

	/**
	 * Frames 0–6 each show for two ticks. TXManager passes n=13, the last index.
	 */
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[14];
		rt[0][2] = 1;
		rt[0][3] = 1;
		rt[0][4] = 2;
		rt[0][5] = 2;
		rt[0][6] = 3;
		rt[0][7] = 3;
		rt[0][8] = 4;
		rt[0][9] = 4;
		rt[0][10] = 5;
		rt[0][11] = 5;
		rt[0][12] = 6;
		rt[0][13] = 6;
		return rt;
	}

	@Override
	public void upDate() {
		fi++;
		
	}
}
