/*
 * Domain-facing sensor stream with the data source's parameters, which the tracker reduces into
 * one dump per sensor.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.SensorEvent
import io.reactivex.Flowable

interface ISensorInfoRepository {

    fun getSensorValueFlow(type: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent>

}
