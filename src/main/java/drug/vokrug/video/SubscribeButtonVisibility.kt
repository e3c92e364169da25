/*
 * Updates the subscribe button through setVisibility, passing true only when the user's
 * subscribeState is UNSUBSCRIBED and false for any other state.
 */
package drug.vokrug.video

import android.view.View

import drug.vokrug.objects.business.UserInfo
import drug.vokrug.setVisibility

class SubscribeButtonVisibility(private val subscribeButton: View) : Function1<UserInfo, Unit> {
    override fun invoke(info: UserInfo) {
        setVisibility(subscribeButton, info.subscribeState == UserInfo.SubscriptionType.UNSUBSCRIBED)
    }
}
