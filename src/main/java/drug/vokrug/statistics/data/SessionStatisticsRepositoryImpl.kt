/*
 * Keeps in memory, per SessionStat, whether that stat was marked sent. The map lasts only as long
 * as this instance, and a stat never stored reads as false, so it counts as not sent.
 */
package drug.vokrug.statistics.data

import drug.vokrug.statistics.domain.ISessionStatisticsRepository
import drug.vokrug.statistics.domain.SessionStat
import javax.inject.Inject

class SessionStatisticsRepositoryImpl @Inject constructor() : ISessionStatisticsRepository {

    private val sentStat = mutableMapOf<SessionStat, Boolean>()

    override fun storeStatsSent(key: SessionStat, sent: Boolean) {
        sentStat[key] = sent
    }

    override fun isStatSent(key: SessionStat): Boolean {
        return sentStat[key] ?: false
    }

}
