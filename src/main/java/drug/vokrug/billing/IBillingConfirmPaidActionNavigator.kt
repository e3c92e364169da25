/*
 * Shows a paid-action confirmation dialog, and lets a caller read its PurchaseType result again
 * through the same activity and tag.
 */
package drug.vokrug.billing

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IBillingConfirmPaidActionNavigator {
    fun showConfirmDialog(activity: FragmentActivity, tag: String, type: PaidServiceTypes, imageId: Long?, cost: Int): Maybe<PurchaseType>
    fun getConfirmResult(activity: FragmentActivity, tag: String): Maybe<PurchaseType>
}
