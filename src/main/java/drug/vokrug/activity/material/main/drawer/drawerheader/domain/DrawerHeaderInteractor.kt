/*
 * Turns drawer header actions into full header state snapshots for an MVI view. Incoming actions
 * are merged with trigger streams from the balance, the VIP status and the active sale. Each
 * trigger is mapped to a CurrentStateAction, so any change there rebuilds the state. Each rebuild
 * reads the balance, VIP end date, currency info and sale data synchronously and packs them into
 * one Success result. A stored id of the last acknowledged casino promo sale decides whether the
 * promo badge shows, and a PromoBadgeVisibilityAction writes that id.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.domain

import android.util.Log
import com.lannetia.billing.sales.ISalesUseCases
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.StringUtils
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderAction
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderResult
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.RatingScore
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import java.util.Locale
import javax.inject.Inject

class DrawerHeaderInteractor @Inject constructor(
        private val prefsUseCases: IPrefsUseCases,
        private val userUseCases: IUserUseCases,
        private val vipUseCases: IVipUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val billingUseCases: IBillingUseCases,
        private val exchangeUseCases: IExchangeUseCases,
        private val salesUseCases: ISalesUseCases,
        private val balanceRepository: IBalanceRepository
) : MviInteractor<DrawerHeaderAction, DrawerHeaderResult> {

    companion object {
        /**
         * Preference key holding the id of the casino promo sale whose badge was last
         * acknowledged.
         */
        const val LAST_SALE_ID_PREFS_KEY = "LastSaleId"
    }

    /**
     * currentStateFlow is read only when this transformer is applied after construction, so being
     * declared later does not leave it unset here.
     */
    override val actionProcessor = FlowableTransformer<DrawerHeaderAction, DrawerHeaderResult> { actions ->
        Log.d("MVI_DRAWER", "actions $actions")
        // ofType keeps every DrawerHeaderAction, so each incoming action passes into
        // currentStateFlow.
        actions.publish { shared ->
            shared.ofType(DrawerHeaderAction::class.java).compose(currentStateFlow)
        }
    }

    /**
     * Every action and every trigger emission yields one recomputed result; the trigger values
     * themselves are discarded and only their timing matters.
     */
    private val currentStateFlow = FlowableTransformer<DrawerHeaderAction, DrawerHeaderResult.CurrentStateResult> { action ->
        Flowable.merge(listOf(action, getUpdateBalance(), getUpdateVip(), getUpdatePromo()))
                .map { getResult(it) }
    }

    private fun getUpdateBalance(): Flowable<DrawerHeaderAction.CurrentStateAction> {
        // The emitted balance is dropped; getResult reads it again through getBalance.
        return balanceRepository.getBalanceFlow().map { DrawerHeaderAction.CurrentStateAction }
    }

    private fun getUpdateVip(): Flowable<DrawerHeaderAction.CurrentStateAction> {
        return vipUseCases.getVipStatusResultFlow().map { DrawerHeaderAction.CurrentStateAction }
    }

    private fun getUpdatePromo(): Flowable<DrawerHeaderAction.CurrentStateAction> {
        return salesUseCases.getActiveSale().map { DrawerHeaderAction.CurrentStateAction }
    }

    /**
     * The snapshot comes from fresh reads, not from the action's data; the action only picks the
     * badge drawable and whether the sale id is stored.
     */
    private fun getResult(action: DrawerHeaderAction): DrawerHeaderResult.CurrentStateResult {
        val balance = balanceRepository.getBalance()
        val promoBadgeRes: Int
        // Only ChangePromoBadgeAction supplies a drawable; every other action, including the
        // triggers, falls back to the VIP gradient background.
        when (action) {
            is DrawerHeaderAction.ChangePromoBadgeAction -> promoBadgeRes = action.promoBadgeDrawable
            else -> promoBadgeRes = R.drawable.bg_vip_gradient_text
        }
        // The sale id must be stored before getPromoBadgeVisible runs below, so the result of this
        // same action already hides the badge.
        when (action) {
            is DrawerHeaderAction.PromoBadgeVisibilityAction -> salesUseCases.getSingleActiveSale()?.let { singleActiveSale ->
                if (salesUseCases.isCasinoPromoSale(singleActiveSale)) {
                    // Only a casino promo sale is recorded; any other sale, or no single active
                    // sale, writes nothing.
                    prefsUseCases.put(LAST_SALE_ID_PREFS_KEY, singleActiveSale.id)
                }
            }
            else -> {}
        }
        val promoBadgeVisible = getPromoBadgeVisible()
        val diamondsBalanceLabel = manageBalanceLabel(balance.diamonds, DrawerHeaderFragment.BalanceType.DIAMONDS)
        val coinsBalanceLabel = manageBalanceLabel(balance.coins, DrawerHeaderFragment.BalanceType.COINS)
        val withdrawalBalanceLabel = manageBalanceLabel(balance.withdrawal, DrawerHeaderFragment.BalanceType.WITHDRAWAL)
        val vipEndDays = getVipEndDays()
        val isVip = vipUseCases.isVip()
        // Arguments are positional, so their order must match the Success constructor.
        return DrawerHeaderResult.CurrentStateResult.Success(
                userUseCases.sharedCurrentUser,
                StringUtils.formatAndTruncateNumber(balance.diamonds),
                StringUtils.formatAndTruncateNumber(balance.coins),
                StringUtils.formatAndTruncateNumber(balance.withdrawal),
                billingUseCases.isDiamondsEnabled,
                getWithdrawalVisibility(balance.withdrawal),
                diamondsBalanceLabel,
                coinsBalanceLabel,
                withdrawalBalanceLabel,
                vipEndDays,
                isVip,
                getWithdrawalIcon(),
                promoBadgeVisible,
                promoBadgeRes
        )
    }

    private fun getPromoBadgeVisible(): Boolean {
        // The badge shows only for a single active casino promo sale whose id differs from the
        // stored one.
        val singleActiveSale = salesUseCases.getSingleActiveSale() ?: return false
        val lastSaleId = prefsUseCases.get(LAST_SALE_ID_PREFS_KEY, "")
        return singleActiveSale.id != lastSaleId && salesUseCases.isCasinoPromoSale(singleActiveSale)
    }

    /**
     * Withdrawal shows only in rubles mode with a positive balance; a balance of 0 hides it even
     * in rubles mode.
     */
    private fun getWithdrawalVisibility(balance: Long) = withdrawalEnabled() && balance > 0

    /**
     * Counts days from server time rather than the device clock up to the VIP end date.
     */
    private fun getVipEndDays(): Long {
        val vipEndDate = vipUseCases.getVipEndDate()
        val serverTime = dateTimeUseCases.getServerTime()
        return dateTimeUseCases.getDaysBetweenDates(serverTime, vipEndDate)
    }

    private fun manageBalanceLabel(balance: Long, balanceType: DrawerHeaderFragment.BalanceType): String {
        // A zero balance gets the replenish prompt instead of a currency label; a localized text
        // starting with a lowercase letter has that letter title-cased, and blank text gives an
        // empty label.
        return if (balance == 0L) {
            L10n.localize("choose_purchase_type_bs_replenish").trim()
                    .takeUnless { it.isEmpty() }
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                    ?: ""
        } else {
            when (balanceType) {
                // The plural form is picked for a count of 0, not for the actual balance.
                DrawerHeaderFragment.BalanceType.DIAMONDS -> L10n.localizePlural("diamond_amount", 0)
                DrawerHeaderFragment.BalanceType.COINS -> L10n.localize("coins_amount")
                DrawerHeaderFragment.BalanceType.WITHDRAWAL -> if (withdrawalEnabled()) L10n.localize("withdrawal_currency") else L10n.localize("withdrawal_score_currency")
            }
        }
    }

    /**
     * Matches the user's currency code to a RatingScore; a failed lookup or an unknown code (first
     * throws, which mapCatching catches) becomes DEFAULT before the comparison with RUBLES. It is
     * recomputed on each call, and getResult may call it up to three times.
     */
    private fun withdrawalEnabled() = exchangeUseCases.getCurrentUserCurrencyInfo()
            .mapCatching { it.code }
            .mapCatching { code -> RatingScore.values().first { it.code == code } }
            .getOrDefault(RatingScore.DEFAULT) == RatingScore.RUBLES

    /**
     * The rubles icon in rubles mode, otherwise the streamer point icon, using the same check as
     * the withdrawal visibility and label.
     */
    private fun getWithdrawalIcon(): Int {
        return if (withdrawalEnabled())
            R.drawable.ic_withdrawal_rubles_colored
        else
            R.drawable.ic_streamer_point
    }
}
