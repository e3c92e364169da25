/*
 * Asks the user to confirm a paid action in a bottom sheet and hands back their choice as a Maybe
 * of PurchaseType. showConfirmDialog maps the paid service type to a sheet variant, a pluralised
 * charge text and a button label. Each helper shows the sheet through the activity's fragment
 * manager under the caller's tag, then takes the first emission of the sheet's click flow.
 * getConfirmResult looks up a sheet already shown under that same tag, so a caller can reattach to
 * a pending dialog without showing it again.
 */
package drug.vokrug.billing.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet
import io.reactivex.Maybe
import javax.inject.Inject

class BillingConfirmPaidActionNavigatorImpl @Inject constructor(

) : IBillingConfirmPaidActionNavigator {
    override fun showConfirmDialog(activity: FragmentActivity,
                                   tag: String,
                                   type: PaidServiceTypes,
                                   imageId: Long?,
                                   cost: Int): Maybe<PurchaseType> {
        // Any type other than these four skips the dialog and emits FOR_COINS at once, so the
        // caller continues as if the user had confirmed.
        return when (type) {
            // A missing image id is passed to the gift sheet as 0.
            PaidServiceTypes.GIFT -> showConfirmGift(activity, tag, imageId ?: 0, cost)
            PaidServiceTypes.STREAM_VOTE -> showConfirmVoteUp(activity, tag, cost, isStream = true)
            PaidServiceTypes.VOTE -> showConfirmVoteUp(activity, tag, cost, isStream = false)
            PaidServiceTypes.STREAM_SUPER_LIKE -> showConfirmSuperLike(activity, tag, cost)
            else -> Maybe.just(PurchaseType.FOR_COINS)
        }
    }

    private fun showConfirmGift(activity: FragmentActivity, tag: String, giftId: Long, cost: Int): Maybe<PurchaseType> {
        // firstElement turns the click stream into a Maybe that succeeds with the first click and
        // completes empty if the flow ends with no click.
        return PaidActionConfirmBottomSheet
            .showPaidActionBottomSheet(
                activity.supportFragmentManager,
                tag,
                PaidActionConfirmBottomSheet.Type.PRESENT_BS,
                L10n.localizePlural("billing_charged_coins", cost),
                L10n.localize("action_button_send_present"),
                giftId
            ).onClickFlow
            .firstElement()
    }

    /**
     * VOTE and STREAM_VOTE share this text and button and differ only in the sheet type chosen by
     * isStream.
     */
    private fun showConfirmVoteUp(activity: FragmentActivity, tag: String, cost: Int, isStream: Boolean): Maybe<PurchaseType> {
        return PaidActionConfirmBottomSheet
            .showPaidActionBottomSheet(
                activity.supportFragmentManager,
                tag,
                if (isStream) PaidActionConfirmBottomSheet.Type.STREAM_VOTE else PaidActionConfirmBottomSheet.Type.VOTE,
                L10n.localizePlural("billing_charged_coins", cost),
                L10n.localize("action_button_vote_for"),
                null
            ).onClickFlow
            .firstElement()
    }

    /**
     * Unlike gifts and votes, the charge text here counts diamonds rather than coins, pluralised
     * by cost.
     */
    private fun showConfirmSuperLike(
        activity: FragmentActivity,
        tag: String,
        cost: Int,
    ): Maybe<PurchaseType> {
        return PaidActionConfirmBottomSheet
            .showPaidActionBottomSheet(
                activity.supportFragmentManager,
                tag,
                PaidActionConfirmBottomSheet.Type.SUPER_LIKE,
                L10n.localizePlural("billing_charged_diamonds", cost),
                L10n.localize("action_button_super_like"),
                null
            ).onClickFlow
            .firstElement()
    }

    /**
     * Returns an empty Maybe when no fragment has this tag or the fragment is not a
     * PaidActionConfirmBottomSheet, so the tag must match the one given to showConfirmDialog.
     */
    override fun getConfirmResult(activity: FragmentActivity,
                                  tag: String) : Maybe<PurchaseType> {
        return activity.supportFragmentManager.findFragmentByTag(tag)?.let {
            if (it is PaidActionConfirmBottomSheet) it.onClickFlow.firstElement()
            else null
        } ?: Maybe.empty()
    }
}
