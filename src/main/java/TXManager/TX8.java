package TXManager;

import android.graphics.Bitmap;

public class TX8 extends TX {

	public TX8(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(),171,192,85,96);
		fi = _fi;
		n = _n;
	}
	/**
	 * Frames 0–5 each show for two ticks. Twelve entries match n=11 from TXManager.
	 */
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[12];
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
		return rt;
	}

	@Override
	public void upDate() {
	    fi++;

	}
}
