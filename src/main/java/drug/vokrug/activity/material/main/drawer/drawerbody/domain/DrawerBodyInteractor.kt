/*
 * Turns drawer actions from the UI, plus actions it generates from notification counters, remote
 * menu config, preferences, games state and the balance, into drawer results. All sources are
 * merged into one stream, which is shared and split by action type, and each type is mapped to a
 * Success result by its own transformer. Config-driven flows subscribe on the IO scheduler. The
 * fixed visibility entries are emitted once at subscription, while the other sources keep emitting
 * as their data changes.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.domain

import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.StringUtils
import drug.vokrug.activity.material.main.drawer.DrawerMenuConfig
import drug.vokrug.activity.material.main.drawer.DrawerMenuItemConfig
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyAction
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyResult
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.system.NotificationStorage
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.user.IUserUseCases
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DrawerBodyInteractor @Inject constructor(
        private val configUseCases: IConfigUseCases,
        private val prefsUseCases: IPrefsUseCases,
        private val gamesUseCases: IGamesUseCases,
        userUseCases: IUserUseCases,
        private val balanceRepository: IBalanceRepository) : MviInteractor<DrawerBodyAction, DrawerBodyResult> {

    /**
     * Read once at construction, so an AB test change during this instance's life does not affect
     * the casino promo text.
     */
    private val casinoEnabled: Boolean = userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
    /**
     * May be null; then the guest count falls back to 0 and guest count changes never trigger a
     * notification update.
     */
    private val guestsComponent: GuestsComponent? = Components.getGuestsComponent()
    private val notificationStorage = NotificationStorage.getInstance()

    override val actionProcessor =
            FlowableTransformer<DrawerBodyAction, DrawerBodyResult> {
                // The four internal sources start only when actionProcessor is subscribed,
                // alongside the upstream UI actions passed in as it.
                Flowable.merge(
                        arrayListOf(
                                it,
                                getNotificationsActionsFlow(),
                                getVisibilityActionsFlow(),
                                getHighlightActionsFlow(),
                                getPromoTextActionsFlow()
                        )).publish {
                    // publish shares a single subscription to the merged source among the five
                    // ofType branches, so each source is subscribed once instead of five times. An
                    // action of a type not listed here produces no result.
                    Flowable.merge(
                            arrayListOf(
                                    it.ofType(DrawerBodyAction.ChangeVisibility::class.java).compose(changeVisibilityFlow),
                                    it.ofType(DrawerBodyAction.UpdateNotifications::class.java).compose(updateNotificationsFlow),
                                    it.ofType(DrawerBodyAction.BigMenuAction::class.java).compose(bigMenuFlow),
                                    it.ofType(DrawerBodyAction.HighlightMenuAction::class.java).compose(highlightMenuFlow),
                                    it.ofType(DrawerBodyAction.SetPromoTextAction::class.java).compose(promoTextFlow)
                            )
                    )
                }
            }

    private val changeVisibilityFlow = FlowableTransformer<DrawerBodyAction.ChangeVisibility, DrawerBodyResult.ChangeVisibilityResult> { actions ->
        actions.map {
            // The cast widens Success to the sealed base type so that map yields the transformer's
            // declared output type.
            DrawerBodyResult.ChangeVisibilityResult.Success(
                    menuItem = it.menuItem,
                    visible = it.visibility) as DrawerBodyResult.ChangeVisibilityResult
        }
    }

    private val updateNotificationsFlow = FlowableTransformer<DrawerBodyAction.UpdateNotifications, DrawerBodyResult.UpdateNotificationsResult> { actions ->
        actions.map {
            // Counts are read when the action is processed rather than carried in the action, so
            // every UpdateNotifications reflects the current values.
            val friendsCount = notificationStorage.getFriendsNotificationCountValue()
            val guestsCount = guestsComponent?.guestsNotificationCountValue() ?: 0

            DrawerBodyResult.UpdateNotificationsResult.Success(friendsCount, guestsCount) as DrawerBodyResult.UpdateNotificationsResult
        }
    }

    private val bigMenuFlow = FlowableTransformer<DrawerBodyAction.BigMenuAction, DrawerBodyResult.BigMenuResult> { actions ->
        actions.map {
            DrawerBodyResult.BigMenuResult.Success(menuTag = it.menuTag, isBig = it.isBig) as DrawerBodyResult.BigMenuResult
        }
    }

    private val highlightMenuFlow = FlowableTransformer<DrawerBodyAction.HighlightMenuAction, DrawerBodyResult.HighlightMenuResult> { actions ->
        actions.map {
            DrawerBodyResult.HighlightMenuResult.Success(menuTag = it.menuTag, highlight = it.highlight) as DrawerBodyResult.HighlightMenuResult
        }
    }

    private val promoTextFlow = FlowableTransformer<DrawerBodyAction.SetPromoTextAction, DrawerBodyResult.SetPromotextResult> { actions ->
        actions.map {
            DrawerBodyResult.SetPromotextResult.Success(menuTag = it.menuTag, promoText = it.promoText) as DrawerBodyResult.SetPromotextResult
        }
    }

    /**
     * A change in either counter emits the same parameterless UpdateNotifications, which only
     * signals that updateNotificationsFlow should re-read both counts.
     */
    private fun getNotificationsActionsFlow() = notificationStorage.getRxFriendsNotificationCount()
            .toFlowable(BackpressureStrategy.LATEST)
            .mergeWith(guestsComponent?.guestNotificationCount() ?: Flowable.empty())
            .map { DrawerBodyAction.UpdateNotifications }

    /**
     * Each config emission is flattened into one emission per menu item, so a new config re-sends
     * every item.
     */
    private fun getConfigFlow(): Flowable<DrawerMenuItemConfig> =
            configUseCases.getJsonFlow(Config.DRAWER_MENU, DrawerMenuConfig::class.java)
                    .map { it.drawerMenuItems }
                    .flatMap { Flowable.fromIterable(it) }
                    .subscribeOn(Schedulers.io())

    private fun getHighlightActionsFlow() = getConfigFlow()
            .map {
                // For GAMES, the highlight comes from gamesUseCases and the config flag is
                // ignored. The value is evaluated each time a config item arrives.
                val isHighlight = when (it.name) {
                    DrawerTag.GAMES -> gamesUseCases.isGamesHighlighted()
                    else -> it.highlight
                }
                DrawerBodyAction.HighlightMenuAction(it.name, isHighlight)
            }

    /**
     * GAMES is filtered out here because its promo text is built from the casino chip balance
     * instead. Each balance emission therefore produces a fresh GAMES promo text.
     */
    private fun getPromoTextActionsFlow() = getConfigFlow()
            .filter { it.name != DrawerTag.GAMES }
            .map { DrawerBodyAction.SetPromoTextAction(menuTag = it.name, promoText = L10n.localize(it.promoText)) }
            .mergeWith(casinoChipsFlow().map { DrawerBodyAction.SetPromoTextAction(DrawerTag.GAMES, getDrawerCasinoPromoText(chipsBalance = it)) })

    private fun gamesAvailable() = gamesUseCases.isGamesAvailable()

    private fun getVisibilityActionsFlow(): Flowable<DrawerBodyAction.ChangeVisibility> {
        val list = arrayListOf<DrawerBodyAction.ChangeVisibility>().apply {
            // gamesAvailable is evaluated only once, when this flow is built, and DEBUG_MONITOR is
            // hidden up front.
            add(DrawerBodyAction.ChangeVisibility(DrawerTag.GAMES, gamesAvailable()))
            add(DrawerBodyAction.ChangeVisibility(DrawerTag.DEBUG_MONITOR, false))
        }
        return Flowable.fromIterable(list)
                .mergeWith(getModerationVisibilityFlow())
                .mergeWith(getVisibilityFromConfig())
    }

    // Hides every menu item (except dividers) that is not listed in the config
    private fun getVisibilityFromConfig(): Flowable<DrawerBodyAction.ChangeVisibility> =
            configUseCases.getJsonFlow(Config.DRAWER_MENU, DrawerMenuConfig::class.java)
                    .map { it.drawerMenuItems }
                    .mapList { it.name }
                    .map {
                        // For example, if the config names only GAMES and DIVIDER, every other
                        // DrawerTag value gets ChangeVisibility(false). This flow only ever emits
                        // false, so an item hidden by an earlier config is not shown again by a
                        // later one.
                        DrawerTag.values().toList()
                                .minus(it)
                                .filter { it != DrawerTag.DIVIDER }
                                .map { DrawerBodyAction.ChangeVisibility(it, false) }
                    }
                    .flatMap { Flowable.fromIterable(it) }
                    .subscribeOn(Schedulers.io())

    /**
     * Defaults to true when the preference is unset, so moderation stays visible unless it is
     * explicitly disabled.
     */
    private fun getModerationVisibilityFlow() = prefsUseCases.getFlow("moderationEnabled", true)
            .map { DrawerBodyAction.ChangeVisibility(DrawerTag.MODERATION, it) }

    private fun getDrawerCasinoPromoText(chipsBalance: Long): String =
            when {
                casinoEnabled -> {
                    // With the casino AB test active, a balance of 0 shows the localized promo,
                    // and any other balance, such as 1500, shows that balance formatted. With the
                    // test inactive, the text is empty whatever the balance.
                    if (chipsBalance == 0L) L10n.localize("drawer_casino_promo")
                    else StringUtils.getFormattedBalanceString(chipsBalance)
                }
                else -> ""
            }

    /**
     * Every balance emission passes through, even if casinoChips is unchanged, and each one yields
     * a new GAMES promo action.
     */
    private fun casinoChipsFlow() = balanceRepository.getBalanceFlow()
            .map(Balance::casinoChips)
}
