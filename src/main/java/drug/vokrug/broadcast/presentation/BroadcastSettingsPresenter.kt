/*
 * Presenter for the broadcast settings screen. It streams place codes from the broadcast use cases
 * into the view, runs location detection with permission prompts, and subscribes to regions picked
 * in a selection UI. The place-code and location chains are kept in onCreateViewSubscription. The
 * region picker's result lives in its own Disposable, which is swapped on every click and disposed
 * with the presenter. A detected location may be sent to the server before the broadcast list is
 * rebuilt through updateBroadcasts.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle

import com.lannetia.services.location.domain.LocationError

import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.storeToComposite

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class BroadcastSettingsPresenter @Inject constructor(
    bundle: Bundle,
    private val broadcastUseCases: IBroadcastUseCases,
    private val locationUseCases: ILocationUseCases,
    private val broadcastNavigator: IBroadcastNavigator,
    private val locationNavigator: ILocationNavigator
) : BaseCleanPresenter<IBroadcastSettingsView>(), IBroadcastSettingsPresenter {

    /**
     * Starts as an empty handle, so the first region click can dispose it without effect; it holds
     * only the latest picker subscription.
     */
    private var selectRegionSubscription: Disposable = Disposables.empty()

    override fun onViewCreated() {
        super.onViewCreated()
        // Each emitted list of place codes is handed straight to the view's setupBroadcasts; an
        // error is passed to handleThrowable.
        broadcastUseCases.getPlaceCodesFlow()
            .subscribe(
                { placeCodes ->
                    view?.setupBroadcasts(placeCodes)
                },
                { handleThrowable(it) }
            )
            .storeToComposite(onCreateViewSubscription)
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // The picker subscription is not stored in the composite, so it has to be disposed here
        // explicitly.
        selectRegionSubscription.dispose()
    }

    override fun onCreate() {
        super.onCreate()
        view?.lifecycleActivity?.let { activity ->
            // Обновить данные подписок после опроса сервиса геолокации
            if (locationNavigator.isDetecting()) {
                // Runs only when isDetecting() reports true. An error is reported and then turned
                // into completion, so updateBroadcasts runs only when a location result is
                // emitted.
                locationNavigator.tryDetectLocationWithRequestPermissions(activity, "Broadcast")
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe {
                        updateBroadcasts()
                    }
                    .storeToComposite(onCreateViewSubscription)
            }
        }
    }

    override fun onChooseRegionClick(placeCode: String) {
        view?.lifecycleActivity?.let {
            // Cancels a picker that is still pending, so only the latest click's choice leads to a
            // subscription.
            if (!selectRegionSubscription.isDisposed) {
                selectRegionSubscription.dispose()
            }
            selectRegionSubscription =
                broadcastNavigator.showSelectRegionUi(it, placeCode)
                    .subscribe({
                        // Receives the code chosen in the picker, not the placeCode that was
                        // passed in to open it.
                        subscribeToBroadcast(it)
                    }, {
                        handleThrowable(it)
                    })
        }
    }

    override fun onRequestPermissionsClick(placeCode: String) {
        view?.lifecycleActivity?.let { activity ->

            locationNavigator.tryDetectLocationWithRequestPermissions(activity, "Broadcast")
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { currentLocation ->
                    currentLocation?.let {
                        // The location is sent, with false as the second argument, only when the
                        // result has NO_ERROR and a non-null location. The refresh below still
                        // runs for every emitted result, including failed ones.
                        if (it.error == LocationError.NO_ERROR) {
                            it.location?.let { location ->
                                locationUseCases.sendLocationOnServer(location, false)
                            }
                        }
                    }
                    updateBroadcasts()
                }
                .storeToComposite(onCreateViewSubscription)
        }
    }

    private fun subscribeToBroadcast(regionCode: String) {
        // An empty code is ignored; otherwise the region is subscribed as a non-themed broadcast.
        if (regionCode.isNotEmpty()) {
            broadcastUseCases.subscribeToBroadcast(regionCode, themed = false, subscribe = true)
        }
    }

    private fun updateBroadcasts() {
        // Each current broadcast code is looked up with getBroadcast and misses are dropped, so
        // codes [a, b] with b unknown yield one Broadcast. A null broadcasts list passes null on.
        broadcastUseCases.updateBroadcasts(broadcastUseCases.broadcasts?.map { broadcastUseCases.getBroadcast(it) }?.filterNotNull())
    }
}
