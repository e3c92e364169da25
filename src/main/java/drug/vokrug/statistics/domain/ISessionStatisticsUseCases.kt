/*
 * Exposes one no-argument operation, flushSessionStats, for reporting session statistics.
 */
package drug.vokrug.statistics.domain

interface ISessionStatisticsUseCases {

    fun flushSessionStats()

}
