/*
 * Supplies the activated-VIP screen with its benefit list and a stream of view states.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState

import io.reactivex.Flowable

interface IVipActivatedViewModel {
    fun getBenefits(): List<VipActivatedBenefitViewState>
    fun getActivatedViewState(): Flowable<VipActivatedViewState>
}
