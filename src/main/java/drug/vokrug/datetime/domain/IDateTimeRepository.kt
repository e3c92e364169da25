/*
 * Holds the clock shift. Only serverTime can be written.
 */
package drug.vokrug.datetime.domain

interface IDateTimeRepository {
    var serverTime: Long
    val timeShift: Long
    val sessionStartTime: Long
}
