/*
 * Turns drawer header intents into view states. Each intent becomes an action, the interactor's
 * action processor turns actions into results, and the reducer folds each result into a
 * DrawerHeaderViewState, starting from the idle state. The states are exposed as LiveData, which
 * replays the latest state to new observers. A current-state intent is pushed onto the shared
 * intentsSubject at construction.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.drawer.drawerheader.domain.DrawerHeaderInteractor
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.handleThrowable

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class DrawerHeaderViewModel @Inject constructor(
    drawerHeaderInteractor: DrawerHeaderInteractor
) : BaseViewModel<DrawerHeaderIntent, DrawerHeaderAction, DrawerHeaderResult, DrawerHeaderViewState>() {
    init {
        intentsSubject.onNext(DrawerHeaderIntent.CurrentStateIntent)
    }

    /**
     * On success every header field is replaced from the result, with balances built by
     * getBalanceViewState and the VIP block by getVipViewState. A failure returns an unmodified
     * copy of the previous state.
     */
    override val reducer = BiFunction<DrawerHeaderViewState, DrawerHeaderResult, DrawerHeaderViewState> { previousViewState, result ->
        when (result) {
            is DrawerHeaderResult.CurrentStateResult.Success -> previousViewState.copy(
                currentUser = result.currentUser,
                diamondsBalanceViewState = getBalanceViewState(DrawerHeaderFragment.BalanceType.DIAMONDS, result.diamondsBalance, result.diamondsLabel),
                coinsBalanceViewState = getBalanceViewState(DrawerHeaderFragment.BalanceType.COINS, result.coinBalance, result.coinsLabel),
                withdrawalBalanceViewState = getBalanceViewState(DrawerHeaderFragment.BalanceType.WITHDRAWAL, result.withdrawalBalance, result.withdrawalLabel),
                showWithdrawal = result.showWithdrawal,
                showDiamonds = result.showDiamonds,
                vipViewState = getVipViewState(result.isVip, result.vipEndDate),
                withdrawalIconRes = result.withdrawalIcon,
                promoBadgeVisible = result.promoBadgeVisible,
                promoBadgeBg = result.promoBadgeBg
            )
            is DrawerHeaderResult.CurrentStateResult.Failure -> previousViewState.copy()
        }
    }

    /**
     * Maps each intent to exactly one action, and the when must be exhaustive, so a new intent
     * type needs a branch here.
     */
    override fun actionFromIntent(intent: DrawerHeaderIntent): DrawerHeaderAction {
        return when (intent) {
            is DrawerHeaderIntent.CurrentStateIntent -> DrawerHeaderAction.CurrentStateAction
            is DrawerHeaderIntent.ChangePromoBadgeIntent -> DrawerHeaderAction.ChangePromoBadgeAction(intent.promoBadgeDrawable)
            is DrawerHeaderIntent.PromoBadgeVisibilityIntent -> DrawerHeaderAction.PromoBadgeVisibilityAction(intent.visible)
        }

    }

    /**
     * scan emits the idle state first and then one state per result. distinctUntilChanged skips
     * consecutive equal states. replay(1).autoConnect(0) subscribes upstream at once, so the chain
     * runs even before any LiveData observer and a late observer gets the last state. doOnError
     * only reports the error and does not stop it from ending the stream.
     */
    override val statesLiveData: LiveData<DrawerHeaderViewState> =
        LiveDataReactiveStreams.fromPublisher(intentsSubject
            .map(this::actionFromIntent)
            .compose(drawerHeaderInteractor.actionProcessor)
            .doOnError(::handleThrowable)
            .scan(DrawerHeaderViewState.idle(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0))

    /**
     * View intents are fed into the same subject, so they share the pipeline with the intent
     * pushed at construction.
     */
    override fun processIntents(intents: Flowable<DrawerHeaderIntent>) {
        intents.subscribe(intentsSubject)
    }

    /**
     * A negative day count shows the localized activated text. Otherwise the count is printed, so
     * 5 gives "5 дн.".
     */
    private fun formatVipEndDateString(numberOfDays: Long): String {
        return if (numberOfDays < 0) {
            L10n.localize("vip_button_activated")
        } else {
            "$numberOfDays дн."
        }
    }

    /**
     * The colour attribute depends on the exact string "0", so a balance formatted as "0.0" gets
     * the medium attribute.
     */
    private fun getBalanceViewState(type: DrawerHeaderFragment.BalanceType, balance: String, label: String) =
        DrawerHeaderBalanceViewState(balance,
            label,
            type,
            if (balance == "0") R.attr.themeBasePrimaryWhite else R.attr.themeBaseMediumWhite)

    /**
     * VIP users get the activated background, the remaining-days text and false. Others get the
     * gradient background, the activate prompt and true.
     */
    private fun getVipViewState(isVip: Boolean, vipEndDate: Long): DrawerHeaderVipViewState =
        if (isVip) {
            DrawerHeaderVipViewState(R.drawable.bg_vip_activated_text, formatVipEndDateString(vipEndDate), false)
        } else {
            DrawerHeaderVipViewState(R.drawable.bg_vip_gradient_text, L10n.localize("vip_button_activate"), true)
        }
}
