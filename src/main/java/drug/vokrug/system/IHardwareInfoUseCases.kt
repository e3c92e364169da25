/*
 * Contract for device identifiers by IdType, as instant values, streams, a fixed-order array and
 * an update trigger.
 */
package drug.vokrug.system

import io.reactivex.Flowable
import io.reactivex.Single

interface IHardwareInfoUseCases {

    fun getId(type: IdType): String

    fun getIdFlow(type: IdType): Flowable<String>

    fun getIdsFlow(): Flowable<Map<IdType, String>>

    fun getOrderedIds(): Single<Array<String>>

    fun updateIds()
}
