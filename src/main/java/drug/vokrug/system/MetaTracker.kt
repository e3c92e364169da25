/*
 * Sends device identifiers to RalvilinAnalytics as user properties. The constructor subscribes to
 * the hardware id flow. Each map it emits pushes the Android id and the Google advertising id
 * under fixed keys. This continues until destroy disposes the subscription.
 */
package drug.vokrug.system

import android.text.TextUtils
import com.ralvilin.android.analytics.RalvilinAnalytics
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MetaTracker @Inject constructor(
    hardwareInfo: HardwareInfo
) : IDestroyable {

    private val hardwareIdsTracker: Disposable

    init {
        hardwareIdsTracker = hardwareInfo.getIdsFlow().subscribe({ idsMap ->
            trackSystemId(idsMap, IdType.ANDROID_ID, "kg_vendor_id")
            trackSystemId(idsMap, IdType.GOOGLE_AID, "kg_advertisement_id")
        }, { handleThrowable(it) })
    }

    private fun trackSystemId(idsMap: Map<IdType, String>, type: IdType, rltKey: String) {
        // A type that is missing from the map, or maps to an empty string, is skipped. This means
        // no blank property value is ever sent.
        idsMap[type]?.let {
            if (!TextUtils.isEmpty(it)) {
                RalvilinAnalytics.setUserProperty(rltKey, it)
            }
        }
    }

    fun track(rltKey: String, value: String) {
        RalvilinAnalytics.setUserProperty(rltKey, value)
    }

    override fun destroy() {
        hardwareIdsTracker.dispose()
    }
}
