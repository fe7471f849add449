/*
 * A 136×369 effect that aims at the player once and then flies straight. The first upDate turns
 * the offset to the player into an angle, kept in r in degrees, and a speed-20 velocity. Later
 * ticks add that velocity to x and y.
 */
package TXManager;

import Player.Player;

import android.graphics.Bitmap;

public class TX7 extends TX {

	int state;

	public TX7(Bitmap im, float x, float y, int _fi, int _n) {
		super(im, x, y, 0, 0, createFrames(), 136,369, 68,184);
		fi = _fi;
		n = _n;
		// ID 7 makes TXManager loop the animation and test for player hits instead of removing
		// it at n.
		ID=7;
		state = 0;
	}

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
		switch (state) {
		case 0:
			float jiao=(float) Math.atan2(x-Player.x-Player.w/2, Player.y-y+Player.h/2);
			r=(int) (180*jiao/Math.PI);
			float radio=(float) (r*3.14159/180);
			// atan2 gets the x offset first, so the angle is measured from the y axis. With the
			// player straight below, the angle is 0, giving vx=0, vy=20.
			vx = (float) (-20 * Math.sin(radio));
			vy = (float) (20 * Math.cos(radio));
			state = 1;
			break;
		case 1:
				y = y + vy;
				x = x + vx;	
			break;
		}
	}
}
