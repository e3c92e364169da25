/*
 * Declares one launch method per calling screen. Every launch method takes the host
 * FragmentActivity plus whatever context that caller has, and returns nothing. Two methods differ:
 * they return a Maybe<Boolean>, so the caller can react to the outcome.
 */
package drug.vokrug.vip

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Maybe

/**
 * Entry points that open the VIP offer from each place in the app.
 */
interface IVipNavigator {

    fun launchFromAdClose(activity: FragmentActivity, source: AdSource)
    fun launchFromInvisibilitySpan(activity: FragmentActivity, tag: String)
    fun launchFromSettings(activity: FragmentActivity)
    fun launchFromStickers(activity: FragmentActivity, source: String)
    fun launchFromBanner(activity: FragmentActivity)
    fun launchFromInternalAd(activity: FragmentActivity)
    fun launchFromPaidRating(activity: FragmentActivity, showVipActivity: Boolean)
    fun launchFromChat(activity: FragmentActivity, initial: Boolean)
    fun launchFromBlockConversationDialog(activity: FragmentActivity)
    fun launchFromMenu(activity: FragmentActivity)
    fun launchFromProfile(activity: FragmentActivity)
    /**
     * Takes a product code, a statistics source label and the payment channel, and reports the
     * outcome through the returned Maybe<Boolean>.
     */
    fun subscribeForVip(activity: FragmentActivity, code: String, statSource: String, paymentType: VipPaymentType): Maybe<Boolean>
    /**
     * Takes a FragmentManager instead of an activity, so the dialog can be shown from any fragment
     * host.
     */
    fun openPreventCloseDialog(fragment: FragmentManager): Maybe<Boolean>
}
