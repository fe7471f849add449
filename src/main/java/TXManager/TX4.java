package TXManager;

import android.graphics.Bitmap;

public class TX4 extends TX {

	public TX4(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 124, 232,62,116);
		fi = _fi;
		n = _n;
		// ID 4 is not 7, so TXManager drops this effect when fi reaches n=9.
		ID=4;
	}

	/**
	 * One tick per frame 0–9, not doubled like the others.
	 */
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[10];
		rt[0][1] = 1;
		rt[0][2] = 2;
		rt[0][3] = 3;
		rt[0][4] = 4;
		rt[0][5] = 5;
		rt[0][6] = 6;
		rt[0][7] = 7;
		rt[0][8] = 8;
		rt[0][9] = 9;
		return rt;
	}

	@Override
	public void upDate() {
		fi++;	
		
	}
}
