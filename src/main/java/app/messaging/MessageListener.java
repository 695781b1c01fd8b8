package app.messaging;

import android.os.Bundle;

/**
 * Receives message notifications, identified by an int ID, with an accompanying Bundle.
 */
public interface MessageListener {

	/**
	 * メッセージが発火された時に呼び出されます。
	 * 
	 * @param messageId
	 *            Message ID
	 * @param data
	 *            メッセージに関するデータ
	 */
	void onMessageTriggered(int messageId, Bundle data);
}
