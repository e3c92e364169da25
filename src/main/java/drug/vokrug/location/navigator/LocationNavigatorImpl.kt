/*
 * Runs a location request for an Android activity as a step-by-step state machine. It first checks
 * or requests the location permissions. When the system reports a resolvable problem, it asks the
 * user to turn on the location provider, then takes one location from the use cases. When both
 * permissions are permanently refused, it shows a dialog that offers to open app settings.
 * `currentDetectState` records which step is pending, so a later call to
 * `tryDetectLocationWithRequestPermissions` re-attaches to that step's result stream instead of
 * starting over. Every outcome travels as a `Maybe`, and activity callbacks arrive through the
 * `IRxActivity` streams, filtered by the companion request codes.
 */
package drug.vokrug.location.navigator

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.text.Html

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.lannetia.services.location.domain.CommonResolvableApiException
import com.lannetia.services.location.domain.LocationError
import com.lannetia.services.location.domain.LocationState

import drug.vokrug.ICommonNavigator
import drug.vokrug.IRxActivity
import drug.vokrug.L10n
import drug.vokrug.location.domain.DetectLocationState
import drug.vokrug.location.domain.LocationUseCases
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.DialogBuilder

import io.reactivex.Maybe

import javax.inject.Inject

@SuppressLint("CheckResult")
class LocationNavigatorImpl @Inject constructor(
    private val locationUseCases: LocationUseCases,
    private val commonNavigator: ICommonNavigator,
    private val settingsNavigator: ISystemSettingsNavigator
) : ILocationNavigator {

    /**
     * `COMPLETE` means idle, and any other value means a step is waiting. Each finishing branch of
     * the chains sets it back to `COMPLETE`, except where the stream ends early.
     */
    override var currentDetectState: DetectLocationState = DetectLocationState.COMPLETE

    /**
     * Dispatches on the stored state: if a step is pending, the rest of the flow is rebuilt from
     * that step; otherwise a fresh detection starts.
     */
    override fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): Maybe<LocationState> {
        return if (isDetecting()) {
            detectWithCurrentState(activity, source)
        } else {
            detect(activity, source)
        }
    }

    override fun isDetecting() = currentDetectState != DetectLocationState.COMPLETE

    private fun detect(activity: FragmentActivity, source: String): Maybe<LocationState> {
        // `Maybe.just` evaluates its argument at once, so the permission check, and any system
        // permission request it fires, happens when `detect` is called, not when the result is
        // subscribed.
        val locationPermissionHandle = Maybe.just(checkLocationPermissions(activity))
            .flatMap { result ->
                if (result) {
                    Maybe.just(LocationError.NO_ERROR)
                } else {
                    // The state is stored before waiting, so a repeat call can re-subscribe to the
                    // permission result through `detectWithCurrentState`.
                    currentDetectState = DetectLocationState.WAIT_PERMISSION_RESULT
                    waitForPermissionsResult(activity, source)
                }
            }
        return detectLocation(locationPermissionHandle, activity)
    }

    /**
     * Each branch rebuilds only the remaining part of the chain for the stored state.
     */
    private fun detectWithCurrentState(activity: FragmentActivity, source: String) = when (currentDetectState) {
        DetectLocationState.WAIT_PERMISSION_RESULT -> {
            detectLocation(waitForPermissionsResult(activity, source), activity)
        }
        DetectLocationState.WAIT_LOCATION_AVAILABLE -> {
            // Re-reads the location settings resolution result. This path does not go through
            // `detectLocation`'s error post-processing, so no toast or block dialog follows.
            getActivityResultForLocationAvailable(activity)
                .flatMap { success ->
                    if (success) {
                        currentDetectState = DetectLocationState.WAIT_LOCATION_FROM_SERVER
                        // `doOnEvent` resets the state whether the location arrives or fails.
                        locationUseCases.getCurrentLocation().toMaybe()
                            .doOnEvent { _, _ -> currentDetectState = DetectLocationState.COMPLETE }
                    } else {
                        currentDetectState = DetectLocationState.COMPLETE
                        Maybe.just(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                    }
                }
        }
        DetectLocationState.WAIT_PERMANENT_BLOCK_DIALOG -> {
            // Reads the result of a block dialog that is already shown, found by the same `TAG`,
            // rather than showing it again.
            getPermanentBlockResult(activity).flatMap { isPositiveClicked ->
                currentDetectState = DetectLocationState.COMPLETE
                if (isPositiveClicked) {
                    showSettings(activity)
                    Maybe.empty<LocationState>()
                } else {
                    // Only the fine permission is tracked as `CANCEL_UNBLOCK` on this path.
                    PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, PermissionsManager.State.CANCEL_UNBLOCK)
                    Maybe.just(LocationState(null, LocationError.PERMISSION_BLOCKED))
                }
            }
        }
        else -> {
            // Any other pending state, such as waiting for the server, cannot be resumed. It is
            // reset, and the caller gets completion with no value.
            currentDetectState = DetectLocationState.COMPLETE
            Maybe.empty<LocationState>()
        }
    }

    /**
     * Returns true if either fine or coarse access is already granted. Otherwise it returns the
     * result of `checkAndRequest`, which is built with `REQUEST_PERMISSIONS_CODE`; false leads to
     * waiting on the permission result.
     */
    private fun checkLocationPermissions(activity: FragmentActivity): Boolean =
        if (ContextCompat.checkSelfPermission(activity, FINE_LOCATION_PERMISSION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, COARSE_LOCATION_PERMISSION) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionsManager.build(activity, FINE_LOCATION_PERMISSION)
                .addPermission(COARSE_LOCATION_PERMISSION)
                .setRequestCode(REQUEST_PERMISSIONS_CODE)
                .checkAndRequest()
        } else {
            true
        }

    private fun waitForPermissionsResult(activity: FragmentActivity, source: String): Maybe<LocationError> {
        // Without the rx result streams the outcome cannot be observed, so `NPE` is returned.
        // `detectLocation` turns it into a toast.
        if (activity !is IRxActivity) {
            return Maybe.just(LocationError.NPE)
        }
        // Takes only the first permission result with this request code. Any granted entry counts
        // as success: for example, coarse granted and fine denied gives `NO_ERROR`.
        return activity.rxActivityPermissionResult
            .filter { result -> result.requestCode == REQUEST_PERMISSIONS_CODE }
            .firstElement()
            .map { permissionResult ->
                if (permissionResult.grantResults.isNotEmpty() && permissionResult.grantResults.contains(
                        PackageManager.PERMISSION_GRANTED
                    )
                ) {
                    UnifyStatistics.clientPermission("granted", "geo")
                    UnifyStatistics.clientGeoPermission("granted", source)
                    LocationError.NO_ERROR
                } else {
                    UnifyStatistics.clientPermission("denied", "geo")
                    UnifyStatistics.clientGeoPermission("denied", source)

                    val isPermanentBlockGeoFine = PermissionsManager.build(activity, FINE_LOCATION_PERMISSION).isPermanentBlock(activity, FINE_LOCATION_PERMISSION)
                    val isPermanentBlockGeoCoarce = PermissionsManager.build(activity, COARSE_LOCATION_PERMISSION).isPermanentBlock(activity, COARSE_LOCATION_PERMISSION)
                    // `PERMISSION_BLOCKED` only when both permissions are permanently blocked; one
                    // still askable gives `PERMISSION_DENIED`.
                    if (isPermanentBlockGeoFine && isPermanentBlockGeoCoarce) {
                        LocationError.PERMISSION_BLOCKED
                    } else {
                        LocationError.PERMISSION_DENIED
                    }
                }
            }
    }

    /**
     * Stage one turns a permission error into a `LocationState`, checking provider availability
     * and then taking the first location update. Stage two reacts to the error in that state and
     * sets the final detect state.
     */
    private fun detectLocation(locationErrors: Maybe<LocationError>, activity: FragmentActivity): Maybe<LocationState> {
        return locationErrors
            .flatMap { error ->
                if (error == LocationError.NO_ERROR) {
                    currentDetectState = DetectLocationState.WAIT_LOCATION_AVAILABLE
                    tryGetLocationAvailable(activity)
                        .flatMap { isAvailable ->
                            if (isAvailable) {
                                // `firstElement` ends the update stream after one location.
                                currentDetectState = DetectLocationState.WAIT_LOCATION_FROM_SERVER
                                locationUseCases.getLocationUpdates().firstElement()
                            } else {
                                // The state stays at `WAIT_LOCATION_AVAILABLE` here until stage
                                // two's `else` branch resets it.
                                Maybe.just(LocationState(null, LocationError.LOCATION_PROVIDER_DISABLED))
                            }
                        }
                } else {
                    Maybe.just(LocationState(null, error))
                }
            }
            .flatMap { state ->
                when (state.error) {
                    LocationError.PERMISSION_BLOCKED -> {
                        currentDetectState = DetectLocationState.WAIT_PERMANENT_BLOCK_DIALOG
                        // The positive button opens settings and the chain completes with no
                        // value. The negative button tracks both permissions as cancelled and
                        // passes the blocked state through.
                        showPermanentBlockDialog(activity)
                            .flatMap { isPositiveClicked ->
                                currentDetectState = DetectLocationState.COMPLETE
                                if (isPositiveClicked) {
                                    showSettings(activity)
                                    Maybe.empty<LocationState>()
                                } else {
                                    PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, PermissionsManager.State.CANCEL_UNBLOCK)
                                    PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, PermissionsManager.State.CANCEL_UNBLOCK)
                                    Maybe.just(state)
                                }
                            }
                    }
                    // `NPE` and `UNDEFINED_ERROR` both show the same toast before the state is
                    // returned.
                    LocationError.NPE,
                    LocationError.UNDEFINED_ERROR -> {
                        DialogBuilder.showToastLong("geo_detect_city_error")
                        currentDetectState = DetectLocationState.COMPLETE
                        Maybe.just(state)
                    }
                    else -> {
                        currentDetectState = DetectLocationState.COMPLETE
                        Maybe.just(state)
                    }
                }
            }
    }

    /**
     * Emits true when the location API reports it is available. If the reported exception is
     * resolvable, it launches the system resolution and waits for its result. Every other case
     * gives false.
     */
    private fun tryGetLocationAvailable(activity: FragmentActivity): Maybe<Boolean> {
        return locationUseCases.getLocationAvailable().flatMapMaybe { locationApiState ->
            if (locationApiState.available) {
                Maybe.just(true)
            } else {
                val ex = locationApiState.exception
                if (ex != null && ex is CommonResolvableApiException) {
                    try {
                        // The system reports the user's choice with `REQUEST_CHECK_SETTINGS`,
                        // which `getActivityResultForLocationAvailable` filters on. Since the
                        // state is already `WAIT_LOCATION_AVAILABLE`, a repeat call can pick the
                        // result up too.
                        ex.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        getActivityResultForLocationAvailable(activity)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Maybe.just(false)
                    }
                } else {
                    Maybe.just(false)
                }
            }
        }
    }

    private fun getActivityResultForLocationAvailable(activity: FragmentActivity) =
        if (activity !is IRxActivity) {
            Maybe.just(false)
        } else {
            // True only when the matching result's code is `RESULT_OK`. Any other result code
            // counts as a refusal.
            activity.rxActivityResult
                .filter { result -> result.requestCode == REQUEST_CHECK_SETTINGS }
                .take(1)
                .map { it.resultCode == Activity.RESULT_OK }
                .firstElement()
        }

    private fun showPermanentBlockDialog(activity: FragmentActivity): Maybe<Boolean> {
        // If a rationale can still be shown for both permissions, they are not treated as
        // permanently blocked. The dialog is skipped, and false makes the caller follow the same
        // path as the negative button.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, FINE_LOCATION_PERMISSION) &&
            ActivityCompat.shouldShowRequestPermissionRationale(activity, COARSE_LOCATION_PERMISSION)
        ) {
            return Maybe.just(false)
        }

        // Both permissions are tracked as permanently blocked and as having had the unblock
        // request shown, before the dialog appears.
        PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, PermissionsManager.State.PERMANENT_BLOCK)
        PermissionsManager.trackPermissionState(FINE_LOCATION_PERMISSION, PermissionsManager.State.SHOW_UNBLOCK_REQUEST)
        PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, PermissionsManager.State.PERMANENT_BLOCK)
        PermissionsManager.trackPermissionState(COARSE_LOCATION_PERMISSION, PermissionsManager.State.SHOW_UNBLOCK_REQUEST)

        val fm = activity.getSupportFragmentManager()
        // The dialog cannot be cancelled, so it ends only through one of its buttons. It is
        // registered under `TAG` so that `getPermanentBlockResult` can reattach to it.
        return commonNavigator.showConfirmUi(
            fm,
            TAG,
            positiveText = L10n.localize("permission_open_settings"),
            negativeText = L10n.localize("later"),
            text = Html.fromHtml(L10n.localize("permission_access_denied_permanently_coarse_location")).toString(),
            caption = L10n.localize("permission_caption_coarse_location"),
            style = ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
            cancelable = false
        )
    }

    private fun getPermanentBlockResult(activity: FragmentActivity) =
        activity.getSupportFragmentManager()
            .let { fm -> commonNavigator.getConfirmUiResult(fm, TAG) }

    private fun showSettings(activity: FragmentActivity) =
        settingsNavigator.showApplicationSettings(activity)

    companion object {
        private const val TAG = "LocationNavigatorImpl"
        // Used to pick this class's result out of the activity's shared permission result stream.
        private const val REQUEST_PERMISSIONS_CODE = 20
        private const val FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION
        // Used to pick the location settings resolution result out of the activity's shared result
        // stream.
        private const val REQUEST_CHECK_SETTINGS = 2345
    }

}
