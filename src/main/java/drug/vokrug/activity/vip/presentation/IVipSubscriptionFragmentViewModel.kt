/*
 * Contract between the VIP subscription screen and its view model. It exposes streams of view
 * state, subscriptions, benefits, navigation commands, purchase requests and payment type. It also
 * takes callbacks for item clicks, purchase, rejection and dismissal.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.vip.VipPaymentType

import io.reactivex.Flowable

interface IVipSubscriptionFragmentViewModel {
    val unifyStatKey: String

    fun getNavigationCommandFlow(): Flowable<VipNavigationCommand>

    fun getViewState(): Flowable<VipPaymentViewState>

    fun getVipSubscriptions(): Flowable<List<VipSubscriptionViewState>>

    fun getVipBenefits(): Flowable<List<VipAdvantageViewState>>

    fun getPaymentWasRejected(): Flowable<Boolean>

    val vipAutoScrollDelay: Long

    /**
     * Each emission carries the stat source and subscription code needed to start a purchase.
     */
    fun getPurchaseFlow(): Flowable<SubscriptionPurchaseArguments>

    fun getPaymentType(): Flowable<VipPaymentType>

    fun getDefaultAdvantageIndex(): Int

    val defaultSelectionSubscription: String

    fun onItemClick(selectedItem: VipSubscriptionViewState)

    fun onPurchaseClicked()

    fun onSubscriptionReject()

    fun invokeDismissCommand()

    /**
     * Tells the screen whether it may close now.
     */
    fun allowToClose(): Boolean
}
