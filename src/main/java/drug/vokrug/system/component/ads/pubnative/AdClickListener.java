/*
 * Handles a tap on a bound ad by recording a statistics event keyed by the placement string and
 * then opening the ad's click link with an ACTION_VIEW intent.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import drug.vokrug.utils.Statistics;

class AdClickListener implements View.OnClickListener {

	final Ad ad;
	final String adId;
	final Context context;
	
	/**
	 * The adId argument receives the place string that Ad.bindView passes, so the event becomes
	 * "adClicked." followed by that place.
	 */
	AdClickListener(Ad ad, String adId, Context context) {
		this.ad = ad;
		this.adId = adId;
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		Statistics.trackUserAction("adClicked." + adId);
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl()));
		// If no installed app can handle the link, the exception is swallowed and the tap has no
		// visible effect.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			//cannot rly handle any
		}
		
	}

}
