/*
 * Callback that receives text to send and returns a boolean result.
 */
package drug.vokrug.utils;

public interface OnSendText {
	boolean onSend(String str);
}
