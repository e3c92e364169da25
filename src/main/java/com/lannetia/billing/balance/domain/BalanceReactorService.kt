/*
 * Reacts to balance pushes from the server once its service loop is built. Balance pushes are
 * stored through the repository on the UI thread. Change pushes are delayed one second, then
 * either add a quest-completed notification for rewarded changes or, when in-app notifications are
 * enabled in config, record a purchase statistic and show an in-app notification. Both
 * subscriptions are collected into the loop's CompositeDisposable.
 */
package com.lannetia.billing.balance.domain

import android.util.Log

import drug.vokrug.ReactorService
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationTypes

import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.stats.UnifyStatistics

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
class BalanceReactorService @Inject constructor(
    configUseCases: IConfigUseCases,
    private val balanceRepository: IBalanceRepository,
    private val inAppNotifications: IInAppNotificationsUseCases,
    private val notificationsUseCases: INotificationsUseCases
) : ReactorService() {

    /**
     * This is read once at construction, so a later config change has no effect on this instance.
     */
    private val inAppNotificationsEnabled: Boolean = configUseCases.getSafeJson(Config.INAPP_NOTIFICATIONS, InAppNotificationConfig::class.java).enabled

    /**
     * Because this is lazy, the subscription starts only when getServiceLoopDisposable first reads
     * it, and later reads return the same Disposable instead of subscribing again.
     */
    private val balanceRemoteDisposable by lazy {
        balanceRepository.listenBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(balanceRepository::storeBalance, ::handleThrowable)
    }

    private val balanceChangesRemoteDisposable by lazy {
        // The delay runs before the switch to the UI thread. An error goes to handleThrowable and
        // ends this subscription.
        balanceRepository.listenBalanceChanges()
            .doOnNext { Log.i("TEST_INAPP", "listenBalanceChanges1") }
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                Log.i("TEST_INAPP", "listenBalanceChanges2")
                it.forEach { changes ->
                    val (currency, amount, type) = changes
                    // Only REWARDED counts as a quest. Every other type, including the PURCHASE
                    // default for short payloads, takes the purchase path.
                    when (type) {
                        BalanceChanges.BalanceChangesType.REWARDED -> {
                            Log.i("TEST_BALANCE", "questCompleted")
                            questCompleted()
                        }
                        else -> {
                            // When in-app notifications are disabled, non-rewarded changes are
                            // dropped with no statistic.
                            if (inAppNotificationsEnabled) {
                                Log.i("TEST_BALANCE", "clientCoinsPurchased")
                                UnifyStatistics.clientCoinsPurchased(amount.toString())
                                val balance = InAppBalance(currency, amount)
                                inAppNotifications.notify(balance)
                            }
                        }
                    }
                }
            }, ::handleThrowable)
    }

    override fun getServiceLoopDisposable(): CompositeDisposable {
        return CompositeDisposable().apply {
            addAll(
                balanceChangesRemoteDisposable,
                balanceRemoteDisposable
            )
        }
    }

    private fun questCompleted() {
        notificationsUseCases.addNotification(
            NotificationTypes.QUEST_COMPLETED.name,
            emptyList()
        )
    }
}
