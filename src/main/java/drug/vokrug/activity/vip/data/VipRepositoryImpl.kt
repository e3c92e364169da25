/*
 * Holds the VIP end date in memory: setting vipEndDate emits into a behavior processor, and each
 * vipEndDateFlow subscriber gets the latest date at once, then every later one.
 */
package drug.vokrug.activity.vip.data

import drug.vokrug.activity.vip.domain.IVipRepository
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VipRepositoryImpl @Inject constructor(
    private val userUseCases: IUserUseCases
): IVipRepository {

    /**
     * Seeded with 0, which is what reads and new subscribers see before any date is set.
     */
    private val vipEndDateProcessor: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    override val vipEndDateFlow: Flowable<Long> get() = vipEndDateProcessor

    override var vipEndDate: Long
        get() = vipEndDateProcessor.value ?: 0
        set(date) {
            this.vipEndDateProcessor.onNext(date)
        }
}
