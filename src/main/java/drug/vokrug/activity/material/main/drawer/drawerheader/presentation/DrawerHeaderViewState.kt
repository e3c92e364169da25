/*
 * Holds the immutable state the drawer header renders, as an MviViewState, so balances, VIP
 * styling and promo badge settings change together as one value. The companion supplies a fixed
 * starting value.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvi.MviViewState
import drug.vokrug.user.User
import drug.vokrug.user.UserRole

/**
 * The three balance fields share one type and are told apart by the balanceType each is built
 * with; the drawable fields take resource ids, not drawables.
 */
data class DrawerHeaderViewState(
    val currentUser: User,
    val diamondsBalanceViewState: DrawerHeaderBalanceViewState,
    val coinsBalanceViewState: DrawerHeaderBalanceViewState,
    val withdrawalBalanceViewState: DrawerHeaderBalanceViewState,
    val showDiamonds: Boolean,
    val showWithdrawal: Boolean,
    val vipViewState: DrawerHeaderVipViewState,
    @DrawableRes val withdrawalIconRes: Int,
    val promoBadgeVisible: Boolean,
    @DrawableRes val promoBadgeBg: Int
) : MviViewState {
    companion object {
        /**
         * Builds a new instance on each call, with a placeholder user, diamonds shown, withdrawal
         * hidden, VIP text localized at call time and the promo badge hidden.
         */
        fun idle(): DrawerHeaderViewState {
            return DrawerHeaderViewState(
                currentUser = User(0L, 0L, 0L, 0L, "", "", true, false, 0L, UserRole.USUAL),
                diamondsBalanceViewState = DrawerHeaderBalanceViewState(balanceType = DrawerHeaderFragment.BalanceType.DIAMONDS),
                coinsBalanceViewState = DrawerHeaderBalanceViewState(balanceType = DrawerHeaderFragment.BalanceType.COINS),
                withdrawalBalanceViewState = DrawerHeaderBalanceViewState(balanceType = DrawerHeaderFragment.BalanceType.WITHDRAWAL),
                showDiamonds = true,
                showWithdrawal = false,
                vipViewState = DrawerHeaderVipViewState(R.drawable.bg_vip_gradient_text, L10n.localize("vip_button_activated"), false),
                withdrawalIconRes = R.drawable.ic_streamer_point,
                promoBadgeVisible = false,
                promoBadgeBg = R.drawable.bg_vip_gradient_text
            )
        }
    }
}
