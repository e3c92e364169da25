/*
 * Holds the VIP end date, readable once or as a Flowable stream.
 */
package drug.vokrug.activity.vip.domain

import io.reactivex.Flowable

interface IVipRepository {

    val vipEndDateFlow: Flowable<Long>

    var vipEndDate: Long
}
