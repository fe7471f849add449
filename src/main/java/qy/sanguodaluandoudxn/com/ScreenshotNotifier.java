/*
 * Answers screenshot requests for the given activity with a bitmap built from its gameVeiw.buf; it
 * relies on being in the same package.
 */
package qy.sanguodaluandoudxn.com;

import android.graphics.Bitmap;

import cn.egame.terminal.snsforgame.AsyncScreenshot;

class ScreenshotNotifier implements AsyncScreenshot {

	final GameActivity gameActivity;

	ScreenshotNotifier(GameActivity a) {

		gameActivity = a;
	}

	@Override
	public void notifyScreenshot(ShotCallback sc) {

		// 通过sc.cbSendBitmap(Bitmap)方法传递截屏对象

		sc.cbSendBitmap(Bitmap.createBitmap(gameActivity.gameVeiw.buf));

	}

}
