/*
 * Callback that receives a CallbackResult through onResult.
 */
package app.update.callback;

public interface ResultListener {
	public void onResult(CallbackResult result);
}
