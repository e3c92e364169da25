/*
 * Declares location detection: whether it is running, the current detection state, and detection
 * after requesting permissions, yielding a Maybe of LocationState.
 */
package drug.vokrug.location.navigator

import androidx.fragment.app.FragmentActivity

import com.lannetia.services.location.domain.LocationState

import drug.vokrug.location.domain.DetectLocationState

import io.reactivex.Maybe

interface ILocationNavigator {

    fun isDetecting(): Boolean

    var currentDetectState: DetectLocationState

    fun tryDetectLocationWithRequestPermissions(activity: FragmentActivity, source: String): Maybe<LocationState>
}
