/*
 * Click listener that passes a click to onDelayedClick only when at least half a second has passed
 * since the previous click; dropped clicks also restart that interval.
 */
package drug.vokrug.views;

import android.text.format.DateUtils;
import android.view.View;

public abstract class DelayedViewClickListener implements View.OnClickListener {

	private long lastClickTime;

	@Override
	public final void onClick(View v) {
		long prevClickTime = lastClickTime;
		lastClickTime = System.currentTimeMillis();
		if ((lastClickTime - prevClickTime) >= DateUtils.SECOND_IN_MILLIS/2)
			onDelayedClick(v);
	}

	public abstract void onDelayedClick(View v);
}
