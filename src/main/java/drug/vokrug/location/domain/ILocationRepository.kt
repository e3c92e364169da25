/*
 * Contract for pushing a location to the server and releasing held resources.
 */
package drug.vokrug.location.domain

import android.location.Location
import io.reactivex.Maybe

interface ILocationRepository {

    fun sendLocationToServer(location: Location, forceRegion: Boolean): Maybe<Boolean>

    fun destroy()
}
