/*
 * Base for profile fragments, with helpers that show an event's like state and build a user's
 * location line.
 */
package drug.vokrug.activity.profile;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.StatusChangedEvent;
import drug.vokrug.views.DgvgLike;

public abstract class BaseProfileDataFragment extends ProfileFragment {
	protected StatusChangedEvent statusEvent;

	protected void updateLikeCounter(Event event, DgvgLike like) {
		// Liked is true only when the event's mark equals MARK_LIKE; the counter is narrowed to
		// int before the view gets both values.
		boolean liked = event.getUserMark().equals(Event.MARK_LIKE);
		int counter = event.getLikesCounter().intValue();
		like.setLikes(liked, counter);
	}

	protected static String getGeoInfo(UserInfo user) {
		String distr;
		final String city = user.getCity();
		final String region = user.getRegionName2(true);
		// With both parts non-empty, the localized profile_title text receives city and region.
		if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(region)) {
			distr = L10n.localize("profile_title", city, region);
		} else {
			// Otherwise the parts are joined without a separator, so an empty city and region R
			// gives R.
			distr = (TextUtils.isEmpty(city) ? "" : city) + region;
		}
		return distr;
	}
}
