package TXManager;

import android.graphics.Bitmap;

public class TX2 extends TX {

	int t;

	public TX2(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 70, 85,35,42);
		fi = _fi;
		n = _n;
	}

	/**
	 * Frames 0–4 each last two ticks. The ten entries match n=9 from TXManager.
	 */
	private static int[][] createFrames() {
		int[][] rt = new int[1][];
		rt[0] = new int[10];
		rt[0][2] = 1;
		rt[0][3] = 1;
		rt[0][4] = 2;
		rt[0][5] = 2;
		rt[0][6] = 3;
		rt[0][7] = 3;
		rt[0][8] = 4;
		rt[0][9] = 4;
		return rt;
	}

	@Override
	public void upDate() {
		fi++;
	}
}
