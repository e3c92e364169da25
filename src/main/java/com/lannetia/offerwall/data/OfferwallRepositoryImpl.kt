/*
 * Saves and reads the time of the last offerwall exit notice in preferences under one fixed key.
 */
package com.lannetia.offerwall.data

import com.lannetia.offerwall.domain.IOfferwallRepository
import drug.vokrug.prefs.domain.IPrefsUseCases
import javax.inject.Inject

class OfferwallRepositoryImpl @Inject constructor(
    private val prefsDataSource: IPrefsUseCases
): IOfferwallRepository {

    companion object {
        private const val PREFERENCE_NAME = "offerwall_last_notice_on_exit"
    }

    override fun storeNoticeTime(timeMillis: Long) {
        prefsDataSource.put(PREFERENCE_NAME, timeMillis)
    }

    override fun getLastNoticeTime(): Long {
        // Returns 0L until storeNoticeTime has stored a value.
        return prefsDataSource.get(PREFERENCE_NAME, 0L)
    }
}
