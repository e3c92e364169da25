/*
 * Error callback for impression requests sent by PubNativeAdHolder.notifyAdShown; it only logs the
 * failure and makes no retry.
 */
package drug.vokrug.system.component.ads.pubnative;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PubNativeAdHolderErrorListener implements Response.ErrorListener {

	final PubNativeAdHolder holder;
	PubNativeAdHolderErrorListener(PubNativeAdHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Ad.logDebug("empty listener reg error: " + error);
	}

}
