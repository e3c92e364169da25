/*
 * Implements the location use cases by passing reads straight to the location service and sending
 * positions through the repository. Sending the current location takes one reading from the
 * service, forwards it with forceRegion false, and keeps the subscription in compositeDisposable.
 * Choosing a region sends a save-user-info command, and if the reply reports a region or city
 * field, the current location is sent again. destroy() disposes the stored subscriptions and then
 * the repository.
 */
package drug.vokrug.location.domain

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.lannetia.services.location.domain.ILocationServiceUseCases
import com.lannetia.services.location.domain.LocationAvailableState
import com.lannetia.services.location.domain.LocationState
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.storeToComposite
import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.system.command.SaveUserInfoCommand
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

class LocationUseCases @Inject constructor(
    private val locationRepository: ILocationRepository,
    private val locationService: ILocationServiceUseCases,
    private val context: Context
) : ILocationUseCases, IDestroyable {

    /**
     * Collects the subscriptions of the fire-and-forget send methods so that destroy() can cancel
     * them together.
     */
    val compositeDisposable = CompositeDisposable()

    companion object {
        private const val FINE_LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION"
        private const val COARSE_LOCATION_PERMISSION = "android.permission.ACCESS_COARSE_LOCATION"
    }

    init {
        sendLocationOnServerPeriodically(context)
    }

    override fun destroy() {
        // Disposing first stops any pending send before the repository it calls is destroyed.
        compositeDisposable.dispose()
        locationRepository.destroy()
    }

    override fun sendLocationOnServer(location: Location, forceRegion: Boolean): Maybe<Boolean> {
        return locationRepository.sendLocationToServer(location, forceRegion)
    }

    /**
     * Saves the chosen city code on the account. The location is resent only when a published
     * field is REGION or CITY, while every field gets the default region-change handling first.
     */
    override fun sendLocationOnServer(geoRecordInfo: GeoRecordInfo) {
        val command = SaveUserInfoCommand(arrayListOf(
            SaveUserInfoCommand.UserInfoData(Field.CITY_CODE, geoRecordInfo.code)
        ))
        // Subscribing before send() puts the handler in place before the command can publish its
        // results.
        command.infoDataPublishSubject
            .subscribe({
                SaveUserInfoCommand.onRegionChangeDefaultAction.accept(it)
                when (it.field) {
                    Field.REGION, Field.CITY -> {
                        sendLocationOnServer()
                    }
                    else -> {
                    }
                }
            }, LOG_THROWABLE)
            .storeToComposite(compositeDisposable)
        command.send()
    }

    override fun getCurrentLocation(): Single<LocationState> {
        return locationService.getCurrentLocation()
    }

    override fun getLocationUpdates(): Flowable<LocationState> {
        return locationService.getLocationUpdates()
    }

    override fun getLocationAvailable(): Single<LocationAvailableState> {
        return locationService.getLocationAvailable()
    }

    /**
     * Single.just runs the permission check when this method is called, not on subscription, so a
     * Single that is kept and subscribed later reports the old answer.
     */
    override fun getPermissionsGranted(): Single<Boolean> {
        return Single.just(getPermissionsGrantedNow())
    }

    /**
     * Either permission is enough, so coarse-only access still counts as granted.
     */
    override fun getPermissionsGrantedNow(): Boolean =
        ContextCompat.checkSelfPermission(context, FINE_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, COARSE_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED

    /**
     * localTime is read as epoch milliseconds and formatted in the SHORT date style of the
     * configuration locale, so the order of day, month and year follows that locale.
     */
    override fun getFormattedDayMonthYear(localTime: Long): String {
        return DateFormat
            .getDateInstance(
                DateFormat.SHORT,
                context.resources.configuration.locale
            )
            .format(Date(localTime))
    }

    /**
     * Only the one state from getCurrentLocation is sent. The disposable is stored so destroy()
     * can cancel a send that is still in flight.
     */
    override fun sendLocationOnServer() {
        locationService.getCurrentLocation()
            .toFlowable()
            .sendLocationAndSubscribe()
            .storeToComposite(compositeDisposable)
    }

    private fun hasLocation(state: LocationState): Boolean =
        state.location != null

    private fun List<LocationState>.isNotEmptyList() =
        this.isNotEmpty()

    private fun List<LocationState>.mostAccurateState(): LocationState {
        var bestState = get(0)
        for (i in 1 until size) {
            val currentState = get(i)
            if (bestState.location!!.accuracy > currentState.location!!.accuracy) {
                bestState = currentState
            }
        }
        return bestState
    }

    /**
     * Each state that has a location is sent with forceRegion false, and a state without one maps
     * to false with no server call. Results are discarded, and errors go to LOG_THROWABLE.
     */
    private fun Flowable<LocationState>.sendLocationAndSubscribe(): Disposable =
        this
            .flatMapMaybe {
                val location = it.location
                if (location != null) {
                    locationRepository.sendLocationToServer(location, false)
                } else {
                    Maybe.just(false)
                }
            }
            .subscribe({ }, LOG_THROWABLE)

    private fun sendLocationOnServerPeriodically(context: Context) {
    }
}
