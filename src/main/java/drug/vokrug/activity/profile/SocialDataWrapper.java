/*
 * Extends the selectable wrapper with social-network behavior: an enabled flag, its SocialNetwork,
 * and checking for and opening that network's app.
 */
package drug.vokrug.activity.profile;

import android.content.Context;

import drug.vokrug.objects.business.SocialNetwork;
import drug.vokrug.objects.business.UserInfo;

abstract class SocialDataWrapper extends SelectableDataWrapper implements DataWrapper{
    abstract boolean isEnabled();

    abstract SocialNetwork getSocialNetwork();

    abstract boolean isAppInstalled(UserInfo user, Context ctx);

    abstract void openApp(UserInfo user, Context ctx);
}
