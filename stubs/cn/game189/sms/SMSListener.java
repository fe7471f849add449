/*
 * Stand-in for the SMS billing SDK's listener interface.
 */
package cn.game189.sms;

public interface SMSListener {

	void smsOK(String feeName);

	void smsCancel(String feeName, int errorCode);

	void smsFail(String feeName, int errorCode);
}
