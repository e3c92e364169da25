/*
 * The payment screen's state: which parts are visible, the info text, and the user, which may be
 * null.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.user.User

data class VipPaymentViewState(
    val vipInternalViewVisible: Boolean,
    val subscriptionRecyclerViewVisible: Boolean,
    val subscribeButtonVisible: Boolean,
    val infoTextVisible: Boolean,
    val infoText: String,
    val user: User?
)
