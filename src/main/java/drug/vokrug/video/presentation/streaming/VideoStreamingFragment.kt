/*
 * Hosts the camera preview and live stream in a layout container and relays view-model events to
 * camera and stream calls on the UI thread. In onViewCreated it hands the container to the view
 * model, applies the front-camera choice and subscribes to the preview and stream flows. Each
 * onStart notifies the view model, asks for the required permissions and asks again whenever the
 * view model signals they are still needed. Permission results go back to the view model with a
 * flag that marks denials the user can no longer be asked about. onStop only notifies the view
 * model; the stream is stopped in onDestroy.
 */
package drug.vokrug.video.presentation.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.video.R
import javax.inject.Inject

class VideoStreamingFragment: DaggerBaseFragment<IVideoStreamingViewModel>() {

    @Inject lateinit var permissionsNavigator : IPermissionsNavigator

    companion object {
        const val TAG = "VideoStreamingFragment"
        private const val PERMISSIONS_REQUEST_CODE = 103

        /**
         * Puts the stat source into the arguments under a fixed key; nothing in this class reads
         * it back.
         */
        fun create(statSource: String): VideoStreamingFragment {
            return VideoStreamingFragment().apply {
                val args = Bundle().apply {
                    putString("drug.vokrug.video.presentation.bundle_stat_source", statSource)
                }
                arguments = args
            }
        }
    }

    /**
     * Inflates without attaching (false), because the fragment manager adds the returned view to
     * the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_streaming_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val streamView = view.findViewById<FrameLayout>(R.id.streaming_container)
        // The view model receives the frame layout and places the stream's views inside it.
        viewModel.setStreamViewLayouts(streamView)
        viewModel.useFrontCameraLiveData.observe(this) {
            // A null value counts as the front camera, so the front camera is the default until a
            // value is set.
            viewModel.setFrontCamera(it ?: true)
        }
        handleStreamStates()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStartInStreamingFragment()
        viewModel.showNeedPermissionFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                requestPermissions()
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
        // Asks once on every start, and the subscription above asks again on each later signal.
        requestPermissions()
    }

    private fun requestPermissions() {
        // Only the first result list is used; an error is handled, then turned into completion, so
        // the block below runs only for a real result.
        permissionsNavigator.request(requireActivity(), PERMISSIONS_REQUEST_CODE, viewModel.requiredPermissions)
            .firstElement()
            .doOnError {
                handleThrowable(it)
            }
            .onErrorComplete()
            .subscribe { resultList ->
                // second value is true when the permission is denied and no rationale may be shown
                val resultMap = resultList.map {
                    it to (!it.granted && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.permission))
                }
                viewModel.permissionGranted(resultMap)
            }
            .storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopInStreamingFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stream is stopped here, not in onStop, so it keeps going while the fragment is only
        // stopped.
        viewModel.stopStream()
    }

    private fun handleStreamStates() {
        viewModel.startPreviewFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                viewModel.setCameraInPreviewView()
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateSubscription)

        viewModel.stopPreviewFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                viewModel.stopCamera()
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateSubscription)

        viewModel.startResumeStreamFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ viewModel.resumeStream {
                startStream()
            } }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateSubscription)

        viewModel.pauseStreamFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                viewModel.pauseStream()
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateSubscription)

        viewModel.resetStreamControllerFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // Resetting the stream controller does the same as stopping the preview: it
                // releases the camera.
                viewModel.stopCamera()
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onCreateSubscription)
    }

    fun startStream() {
        // The emitted config is dropped; this method only subscribes to the first element, on the
        // UI thread, and handles and then swallows any error.
        viewModel.streamConnectionConfigFlow.firstElement()
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe()
            .storeToComposite(onStartSubscription)
    }

}
