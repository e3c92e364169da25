/*
 * Streams readings from one device sensor, sampled at a fixed pace for a bounded number of ticks.
 * A listener pushes each raw event into a BehaviorProcessor that keeps only the latest one, while
 * an interval timer on the io scheduler takes that latest event on each tick. When the timer ends
 * or the subscriber cancels, the listener is unregistered and the processor is completed.
 */
package drug.vokrug.kgdeviceinfo.data

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SensorInfoDataSourceImpl @Inject constructor(
    context: Context
) : ISensorInfoDataSource {

    /**
     * Null when the service is absent; then no listener is registered and every tick yields
     * nothing.
     */
    private val sensorManager: SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    override fun getSensorFlow(sensorType: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent> {
        val flow = BehaviorProcessor.create<SensorEvent>()
        val sensor = sensorManager?.getDefaultSensor(sensorType)
        val listener = object: SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) flow.onNext(event)
            }
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)

        // Ticks count times, the first after delay ms and then every duration/count ms, so count
        // 10 with duration 1000 gives 10 ticks 100 ms apart; count must be non-zero. Ticks before
        // the first sensor event emit nothing, so fewer than count events may come out, and the
        // same latest event is emitted again if no new one arrived between ticks.
        return Flowable.intervalRange(0L, count, delay, duration/count, TimeUnit.MILLISECONDS, Schedulers.io())
            .onBackpressureLatest()
            .flatMapMaybe { flow.value?.let { flow.firstElement() } ?: Maybe.empty() }
            .doOnComplete {
                sensorManager?.unregisterListener(listener)
                flow.onComplete()
            }
            .doOnCancel {
                sensorManager?.unregisterListener(listener)
                flow.onComplete()
            }
    }
}
