/*
 * Declares the results the drawer header reducer consumes: a success with the user, three balances
 * and labels, visibility flags, VIP data and promo badge resources, or a failure wrapping a
 * throwable.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.user.User

sealed class DrawerHeaderResult : MviResult {
    sealed class CurrentStateResult : DrawerHeaderResult() {
        data class Success(
            val currentUser: User,
            val diamondsBalance: String,
            val coinBalance: String,
            val withdrawalBalance: String,
            val showDiamonds: Boolean,
            val showWithdrawal: Boolean,
            val diamondsLabel: String,
            val coinsLabel: String,
            val withdrawalLabel: String,
            val vipEndDate: Long,
            val isVip: Boolean,
            val withdrawalIcon: Int,
            val promoBadgeVisible: Boolean,
            val promoBadgeBg: Int
        ) : CurrentStateResult()

        /**
         * The reducer answers this result with an unmodified copy of the previous state and never
         * reads the error.
         */
        data class Failure(val error: Throwable) : CurrentStateResult()
    }
}
