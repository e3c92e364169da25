/*
 * Sensor stream source whose count, delay and duration the implementation reads as sample count,
 * start delay and total time in milliseconds.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.SensorEvent
import io.reactivex.Flowable

interface ISensorInfoDataSource {

    fun getSensorFlow(sensorType: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent>
}
