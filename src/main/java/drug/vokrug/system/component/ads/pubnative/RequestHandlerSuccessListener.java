/*
 * Success callback for one ad list request. It keeps the holder and the zone captured when the
 * request was built and passes the JSON reply to RequestHandler.handleResponse, so the ads land in
 * the zone that asked for them.
 */
package drug.vokrug.system.component.ads.pubnative;

import com.android.volley.Response;

import org.json.JSONObject;

class RequestHandlerSuccessListener implements Response.Listener<JSONObject> {

	final RequestHandler handler;
	final PubNativeAdHolder holder;
	final int zone;
	
	RequestHandlerSuccessListener(RequestHandler handler, PubNativeAdHolder holder, int zone) {
		this.handler = handler;
		this.holder = holder;
		this.zone = zone;
	}

	@Override
	public void onResponse(JSONObject response) {
		Ad.logDebug("onResponse() response : " + response);
		handler.handleResponse(response, holder, zone);
	}
	
}
