/*
 * Success callback for impression requests from PubNativeAdHolder.notifyAdShown; it only logs the
 * response body.
 */
package drug.vokrug.system.component.ads.pubnative;

import com.android.volley.Response;

class PubNativeAdHolderSuccessListener implements Response.Listener<String> {

	final PubNativeAdHolder holder;
	PubNativeAdHolderSuccessListener(PubNativeAdHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onResponse(String response) {
		Ad.logDebug("empty listener received: " + response);
	}

}
