/*
 * Stand-in for the SMS billing SDK. No billing service is reachable here, so every request
 * answers unpaid: checkFee returns false and the listener hears smsCancel for that fee name on
 * the UI thread. Only a test may switch it to answer paid, with setPaidForTest.
 */
package cn.game189.sms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SMS {

	/** Result codes that getResult reports for the last request. */
	public static final int RESULT_OK = 0;
	public static final int RESULT_CANCEL = 1;

	private static boolean paid;
	private static int result = RESULT_CANCEL;

	/** For tests only: makes the following requests answer smsOK. */
	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public static boolean checkFee(final String feeName, Activity activity, final SMSListener listener,
			String feeCode, String text, String okText, boolean repeatable) {
		final boolean ok = paid;
		result = ok ? RESULT_OK : RESULT_CANCEL;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					listener.smsOK(feeName);
				} else {
					listener.smsCancel(feeName, RESULT_CANCEL);
				}
			}
		});
		return false;
	}

	public static int getResult() {
		return result;
	}
}
