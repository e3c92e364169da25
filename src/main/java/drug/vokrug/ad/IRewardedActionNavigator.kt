/*
 * Shows a rewarded action from an activity for a paid service type, emitting a Boolean result.
 */
package drug.vokrug.ad

import androidx.fragment.app.FragmentActivity
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Maybe

interface IRewardedActionNavigator {
    fun showRewardedAction(activity: FragmentActivity, type: PaidServiceTypes, statSource: String): Maybe<Boolean>
}
