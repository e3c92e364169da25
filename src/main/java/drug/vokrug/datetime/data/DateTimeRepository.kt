/*
 * Stores the gap between the device and server clocks, set whenever serverTime is assigned, plus
 * the device time when this instance was created.
 */
package drug.vokrug.datetime.data

import drug.vokrug.datetime.domain.IDateTimeRepository
import javax.inject.Inject

class DateTimeRepository @Inject constructor() : IDateTimeRepository {
    private var timeshift = 0L
    private val startSessionTime = System.currentTimeMillis()

    override var serverTime: Long
        get() = System.currentTimeMillis() - timeshift
        set(serverTime) {
            // Example: device clock 1000 and server time 900 give a shift of 100, so later reads
            // return device time minus 100.
            timeshift = System.currentTimeMillis() - serverTime
        }

    override val timeShift: Long
        get() = timeshift

    override val sessionStartTime: Long
        get() = startSessionTime

    companion object {
        private const val DRUGVOKRUG_EPOCH_OFFSET = 1253713621000L
    }
}
