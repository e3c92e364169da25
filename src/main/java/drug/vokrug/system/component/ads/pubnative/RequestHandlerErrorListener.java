/*
 * Error callback for ad list requests; it only logs the error. The zone's request time was already
 * recorded, so the next try waits for the time limit.
 */
package drug.vokrug.system.component.ads.pubnative;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestHandlerErrorListener implements Response.ErrorListener {

	final RequestHandler handler;
	
	RequestHandlerErrorListener (RequestHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Ad.logError("onErrorResponse() request error: " + error);
	}

}
