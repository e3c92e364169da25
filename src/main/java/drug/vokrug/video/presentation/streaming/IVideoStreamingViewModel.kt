/*
 * Contract between the streaming fragment and the view model that drives the camera and stream
 * library. Commands flow out as Flowables for pause, start or resume, reset, preview start and
 * stop, and connection config. The fragment reports back through lifecycle calls, permission
 * results, camera choice and library errors.
 */
package drug.vokrug.video.presentation.streaming

import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.permissions.PermissionsRequest
import drug.vokrug.video.ConnectionConfig
import io.reactivex.Flowable

interface IVideoStreamingViewModel {

    val pauseStreamFlow: Flowable<Unit>
    val startResumeStreamFlow: Flowable<Unit>
    val resetStreamControllerFlow: Flowable<Unit>
    val showNeedPermissionFlow: Flowable<Unit>
    val streamConnectionConfigFlow: Flowable<ConnectionConfig>
    val requiredPermissions: PermissionsRequest
    val useFrontCameraLiveData: LiveData<Boolean>
    val startPreviewFlow: Flowable<Unit>
    val stopPreviewFlow: Flowable<Unit>

    /**
     * Each permission result is paired with a Boolean.
     */
    fun permissionGranted(permissions: List<Pair<PermissionResult, Boolean>>)

    fun pauseStream()

    /**
     * The start action is passed in as a callback.
     */
    fun resumeStream(startStreamAction: () -> Unit)

    fun showPermissions()

    fun isStreamPrivate(): Boolean

    fun startStream()

    fun setCameraInPreviewView()

    fun onStartInStreamingFragment()

    fun onStopInStreamingFragment()

    /**
     * Takes a live FrameLayout, so the view model is handed a view reference.
     */
    fun setStreamViewLayouts(mainLayout: FrameLayout)

    fun stopStream()

    fun stopCamera()

    fun onErrorInStreamLibrary(errorText: String)

    fun setFrontCamera(isUseFrontCamera: Boolean)
}
