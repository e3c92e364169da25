/*
 * Reads one piece of the current user's data as text and writes it back.
 */
package drug.vokrug.activity.profile;

import android.content.Context;

import drug.vokrug.objects.business.CurrentUserInfo;

interface DataWrapper {
	String getUserData(CurrentUserInfo u, Context context);
	void setUserData(CurrentUserInfo u, String data);
}
