/*
 * Builds ColorMatrix objects for a Paint colour filter, and each call returns a new matrix that
 * the caller can keep or change.
 */
package Tools;

import android.graphics.ColorMatrix;

/**
 * Colour filters: grey for locked things, and a colour shift for the hit flash.
 */
public class Colormatrix {

	/** Saturation 0 gives grey, 1 leaves the colours as they are. */
	public static ColorMatrix getChroma(int saturation) {
		ColorMatrix m = new ColorMatrix();
		m.setSaturation(saturation);
		return m;
	}

	/** Adds r, g and b to each pixel's channels; (0, 0, 0) changes nothing. */
	public static ColorMatrix getColourRGB(int r, int g, int b) {
		// The offsets use the 0-255 channel scale, so an r of 255 turns every red channel to full.
		return new ColorMatrix(new float[] {
				1, 0, 0, 0, r,
				0, 1, 0, 0, g,
				0, 0, 1, 0, b,
				0, 0, 0, 1, 0 });
	}
}
