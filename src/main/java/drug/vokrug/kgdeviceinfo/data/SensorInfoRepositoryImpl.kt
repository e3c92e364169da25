/*
 * Passes sensor requests straight through to the injected data source, with no caching or change
 * to the sample count, delay or duration.
 */
package drug.vokrug.kgdeviceinfo.data

import android.hardware.SensorEvent
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository
import io.reactivex.Flowable
import javax.inject.Inject

class SensorInfoRepositoryImpl @Inject constructor(
    private val sensorInfoDataSource: ISensorInfoDataSource
) : ISensorInfoRepository {

    override fun getSensorValueFlow(type: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent> {
        return sensorInfoDataSource.getSensorFlow(type, count, delay, duration)
    }
}
