/*
 * Stand-in for the SNS SDK's screenshot hook (the SDK itself is not available here).
 * The game implements it and answers with a copy of its frame.
 */
package cn.egame.terminal.snsforgame;

import android.graphics.Bitmap;

public interface AsyncScreenshot {

	void notifyScreenshot(ShotCallback cb);

	/** Receives the screenshot that the game sends. */
	interface ShotCallback {
		void cbSendBitmap(Bitmap bitmap);
	}
}
