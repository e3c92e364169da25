/*
 * A fragment that shows a watched video stream. It inflates the layout, passes the stream
 * container to the view model in onStart, and stops the controller in onStop. It also registers
 * the screenshot lock on every resume. The connection config travels in the arguments set by
 * create and is read back by VideoStreamViewingModule.
 */
package drug.vokrug.video.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.screenshotlock.IScreenshotLocker
import drug.vokrug.screenshotlock.ScreenshotLockPlacement
import drug.vokrug.video.ConnectionConfig
import drug.vokrug.video.R
import javax.inject.Inject

class VideoStreamViewingFragment : DaggerBaseFragment<IVideoStreamViewingViewModel>() {

    private lateinit var streamView: FrameLayout
    private lateinit var logInfoView: TextView
    @Inject lateinit var screenshotLocker: IScreenshotLocker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.video_stream_fragment, container, false) as ViewGroup

        streamView = view.findViewById(R.id.streaming_view)
        logInfoView = view.findViewById(R.id.stream_log_view)
        // The log view is always hidden here.
        logInfoView.visibility = View.GONE

        return view
    }

    /**
     * Starting in onStart and stopping in onStop means the controller runs only while the fragment
     * is visible. It is created again each time the fragment returns.
     */
    override fun onStart() {
        super.onStart()
        initController()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lock is registered again after each pause.
        screenshotLocker.trackFragmentLock(ScreenshotLockPlacement.STREAM, this)
    }

    override fun onStop() {
        super.onStop()
        stopController()
    }

    fun initController() {
        viewModel.initController(streamView)
    }

    fun stopController() {
        // Skips stopping when isViewModelInitialized is false.
        if (!isViewModelInitialized) {
            return
        }

        viewModel.stopController()
    }

    companion object {

        const val ARGUMENT_CONNECTION_CONFIG = "connectionConfig"
        const val TAG = "streamViewer"

        /**
         * The argument key must match the one that VideoStreamViewingModule reads.
         */
        fun create(config: ConnectionConfig): VideoStreamViewingFragment {
            val fragment = VideoStreamViewingFragment()
            val args = Bundle()
            args.putParcelable(ARGUMENT_CONNECTION_CONFIG, config)
            fragment.arguments = args
            return fragment
        }
    }
}
