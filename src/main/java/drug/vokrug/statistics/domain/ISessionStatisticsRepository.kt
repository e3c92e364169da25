/*
 * Stores and reports, per SessionStat key, whether that stat has been sent.
 */
package drug.vokrug.statistics.domain

interface ISessionStatisticsRepository {

    fun storeStatsSent(key: SessionStat, sent: Boolean)

    fun isStatSent(key: SessionStat): Boolean

}
