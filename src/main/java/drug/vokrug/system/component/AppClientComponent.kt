/*
 * Connects the server client to the rest of the app. At construction it registers for remote
 * config and watches connection state, posting a GodEvent on each change while the UI is visible.
 * registerUserListeners binds numeric command ids to listener objects on the client and may start
 * a balance subscription. unregisterUserListeners removes listeners by id and drops that
 * subscription. When remote config is ready, the "srvConfig" server list is handed to
 * clientComponent.
 */
package drug.vokrug.system.component

import android.util.Log
import drug.vokrug.UIScheduler
import drug.vokrug.activity.moderation.cmd.ModerationStatsListener
import drug.vokrug.activity.moderation.cmd.ModerationSuggestionListener
import drug.vokrug.activity.profile.UpdateProfileCommandListener
import drug.vokrug.activity.vip.VipPurchaseCommand
import drug.vokrug.bus.EventBus
import drug.vokrug.bus.GodEvent
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.command.CanChangePhotoCommand
import drug.vokrug.system.command.CanWriteLiveChatCommand
import drug.vokrug.system.command.DeleteAlbumPhotoCommand
import drug.vokrug.system.command.GetEventLikeCommand
import drug.vokrug.system.command.InnerSubscriptionPurchaseCommand
import drug.vokrug.system.command.NewEventCommentCommand
import drug.vokrug.system.command.NewPhotoCommand
import drug.vokrug.system.command.PhotolinePurchaseCommand
import drug.vokrug.system.command.ReloginListener
import drug.vokrug.system.command.UploadEventContentCommand
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand
import drug.vokrug.system.fcm.RemoteConfigComponent
import drug.vokrug.system.games.domain.CasinoInviteListener
import drug.vokrug.system.listeners.BalanceListener
import drug.vokrug.system.listeners.ComplaintListener
import drug.vokrug.system.listeners.EventListener
import drug.vokrug.system.listeners.FriendshipEndListener
import drug.vokrug.system.listeners.FriendshipStartListener
import drug.vokrug.system.listeners.GuestListener
import drug.vokrug.system.listeners.NotificationListener
import drug.vokrug.system.listeners.OnlineStateListener
import drug.vokrug.system.listeners.PayerStatusListener
import drug.vokrug.system.video.commands.NewStreamNotificationCommandListener
import drug.vokrug.system.video.commands.StreamEndNotificationCommandListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppClientComponent @Inject constructor(
    private val remoteConfigComponent: RemoteConfigComponent,
    val clientComponent: ClientComponent
) : CoreComponent(), IRemoteConfigListener {

    /**
     * Holds the per-session balance subscription. It is only cleared, never disposed, so a later
     * registerUserListeners can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Lives as long as the component. It is disposed in destroy, after which it cannot take new
     * subscriptions.
     */
    private val connectionStateDisposable = CompositeDisposable()

    /**
     * Undoes the remote config registration and releases the connection state and balance
     * subscriptions.
     */
    override fun destroy() {
        remoteConfigComponent.unregisterRemoteConfigListener(this)
        connectionStateDisposable.dispose()
        compositeDisposable.clear()
    }

    init {
        remoteConfigComponent.registerRemoteConfigListener(this)

        clientComponent.connectionStateObservable
            .subscribe(
                {
                    // Visibility is checked when each change arrives. Changes while no activity is
                    // started are dropped and not replayed later.
                    if (Components.getActivityTracker().isUIVisible()) { // if app is active, then send event
                        EventBus.instance.postUI(GodEvent())
                    }
                },
                { handleThrowable(it) }
            )
            .also { d -> connectionStateDisposable.add(d) }
    }

    fun registerUserListeners() {
        // Several listeners read components from Components when this list is built, so those must
        // already exist before this is called.
        listOf(
            13L to ReloginListener(),
            18L to OnlineStateListener(),
            53L to BalanceListener(),
            72L to CanWriteLiveChatCommand(),
            73L to CanChangePhotoCommand(),
            35L to FriendshipStartListener(),
            34L to FriendshipEndListener(),
            110L to NotificationListener(),
            87L to ComplaintListener(),
            169L to PayerStatusListener(),
            174L to NewPhotoCommand(),
            176L to DeleteAlbumPhotoCommand(),
            132L to BuyBadgeCommand(),
            157L to ModerationStatsListener(Components.getModerationComponent()),
            158L to ModerationSuggestionListener(Components.getModerationComponent()),
            22L to EventListener(Components.getUserStorageComponent()),
            77L to GuestListener(Components.getGuestsComponent()),
            183L to GetEventLikeCommand(Components.getUserStorageComponent()),
            220L to NewEventCommentCommand(),
            203L to UploadEventContentCommand(),
            32L to UpdateProfileCommandListener(),
            238L to VipPurchaseCommand(),
            244L to PhotolinePurchaseCommand(),
            264L to InnerSubscriptionPurchaseCommand(),
            266L to CasinoInviteListener(),
            224L to NewStreamNotificationCommandListener(),
            357L to StreamEndNotificationCommandListener()
        ).forEach { (commandId, listener) ->
            clientComponent.client.addCommandListener(commandId, listener)
        }

        // This runs after the listeners are added and may return without subscribing.
        registerBalanceListenerIfNeed()
    }

    private fun registerBalanceListenerIfNeed() {
        // If the balance repository or the config use cases are null, no balance subscription is
        // made.
        val balanceRepository = Components.getBalanceRepository() ?: return
        val configUseCases = Components.getConfigUseCasesNullable() ?: return

        // The INAPP_NOTIFICATIONS JSON is read with a default-constructed InAppNotificationConfig
        // as the fallback.
        val enabled = configUseCases.getJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig()).enabled

        // The subscription below is set up only when that config's enabled flag is false.
        if (enabled) return

        // scan without a seed passes the first balance through unchanged, so it becomes the
        // baseline. The lambda compares each later balance with the one before it.
        balanceRepository.getBalanceFlow()
            .observeOn(UIScheduler.uiThread())
            .scan { current, newBalance ->
                Log.i("TEST_BALANCE", "OLD current balance: $current")
                Log.i("TEST_BALANCE", "OLD newBalance : $newBalance")
                // For example, coins 10 to 15 reports "5" and posts one checkout message. Coins 15
                // to 12 with the same diamonds does nothing. When both rise, coins are reported
                // and exactly one message is posted.
                val currentDiamonds = current.diamonds
                val currentCoins = current.coins

                val newCoins = newBalance.coins
                val newDiamonds = newBalance.diamonds

                val coinsIncreased = currentCoins < newCoins
                val diamondsIncreased = currentDiamonds < newDiamonds

                if (coinsIncreased) {
                    Log.i("TEST_BALANCE", "clientCoinsPurchased")
                    UnifyStatistics.clientCoinsPurchased((newCoins - currentCoins).toString())
                }

                val showInAppNotification = coinsIncreased || diamondsIncreased
                if (showInAppNotification) {
                    MessagesUpdates().apply {
                        // The message is added with its type and 0, and raiseUpdate then publishes
                        // it.
                        addMessage(MessagesUpdates.MSG_TYPE_CHECKOUT_PAYMENT_SUCCESS, 0)
                        raiseUpdate()
                    }
                }

                // The returned balance becomes the accumulator for the next comparison.
                newBalance
            }
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({}) { handleThrowable(it) }
            .also { d -> compositeDisposable.add(d) }
    }

    /**
     * Each id in the list has its listener removed from the client.
     */
    fun unregisterUserListeners() {
        listOf<Long>(
            13,
            18,
            72,
            73,
            21,
            35,
            34,
            110,
            87,
            43,
            53,
            169,
            137,
            174,
            176,
            186, // FIXME клиент не обрабатывает эти комманды! т.к. лиснеров не создаем
            187,
            197,
            132,
            157,
            158,
            22,
            77,
            183,
            220,
            203,
            32,
            238,
            244,
            264,
            266,
            224,
            357
        ).forEach { commandId ->
            clientComponent.client.removeCommandListener(commandId)
        }

        // After clearing, a new registration starts a fresh scan, so its first balance is again a
        // silent baseline.
        compositeDisposable.clear()
    }

    /**
     * Concurrent ready callbacks on this instance run one at a time.
     */
    @Synchronized
    override fun onRemoteConfigReady() {
        clientComponent.setRemoteServerList(RemoteConfigComponent.getServerListFromRemoteConfig("srvConfig"))
    }
}
