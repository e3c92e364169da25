/*
 * Contract for the compliments feature: state stream, purchase and lock checks, compliment lookup,
 * usage counting, chat eligibility and purchase executor.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.billing.IPurchaseExecutor

import io.reactivex.Flowable

interface IComplimentsUseCases {

    /**
     * TRIAL while free uses remain, LOCKED once spent without buying, PURCHASED after a purchase.
     */
    enum class State {
        TRIAL, PURCHASED, LOCKED
    }

    fun getStateFlow(): Flowable<State>

    fun isPurchased(): Boolean

    fun getComplimentsCount(): Int

    fun isLocked(): Boolean

    fun shuffle()

    fun getComplimentByPosition(position: Int): String?

    fun increaseUsingCount()

    fun shouldShowPurchase(): Boolean

    fun isEnabledForChat(isDialog: Boolean, opponent: Long?): Boolean

    fun getPurchaseExecutor(): IPurchaseExecutor
}
