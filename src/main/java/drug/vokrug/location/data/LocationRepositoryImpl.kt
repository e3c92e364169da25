/*
 * Sends a device location to the server as a numeric request and reduces the reply to one flag,
 * which is false on any error.
 */
package drug.vokrug.location.data

import android.location.Location
import android.util.Log
import drug.vokrug.location.domain.ILocationRepository
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Maybe
import javax.inject.Inject

class LocationRepositoryImpl @Inject constructor(
    private val serverDataSource: IServerDataSource
) : ILocationRepository {

    companion object {
        const val TAG = "LocationRepo"
    }

    override fun sendLocationToServer(location: Location, forceRegion: Boolean): Maybe<Boolean> {
        Log.e(TAG,"sendLocationToServer force ${forceRegion}" )
        // Both coordinates are shifted to be non-negative and scaled to millionths of a degree.
        // For example, latitude -33.5 becomes 56.5 and then 56500000, and longitude 151.2 becomes
        // 331.2 and then 331200000.
        val androidLatitude = location.latitude + 90
        val androidLongitude = location.longitude + 180
        val latitudeI: Long = (androidLatitude * 1000000).toLong()
        val longitudeI: Long = (androidLongitude * 1000000).toLong()

        val accuracy: Long = (1000000)
        val force = forceRegion

        // The statistic is recorded when this method is called, before the request is made, so it
        // is counted whether or not the send succeeds.
        UnifyStatistics.clientSendLocation(forceRegion)
        // 199: send location command
        return serverDataSource.request(
            199,
            arrayOf(latitudeI, longitudeI, accuracy), force
        )
            .map { data: Array<Any> -> if (data.isNotEmpty()) data[0] as Boolean else false }
            .onErrorReturn { false }
    }

    override fun destroy() {}
}
