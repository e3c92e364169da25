/*
 * Builds the streaming screen from two child fragments, a video layer and a controls layer, and
 * keeps the display awake while it is shown. The shared view model drives it through two streams.
 * A stream id on showPostStreaming replaces both layers with the post-stream fragment. A
 * closeWithDeepLink event finishes the activity, first opening the deep link if one is present.
 * Children are added only when their tag lookups find nothing, so a restored fragment manager
 * keeps its existing layers.
 */
package drug.vokrug.video.presentation.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.video.R
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class VideoStreamingMainFragment : DaggerBaseFragment<IVideoStreamingNavigationViewModel>() {

    @Inject
    lateinit var deepLinkUseCases: IDeepLinkUseCases

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_streaming_main_fragment, container, false).apply {
            /**
             * Делаем экран всегда включеннным.
             */
            this.keepScreenOn = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Each stream id first refreshes the current user on the io scheduler; the fragment
        // transactions then run on the UI thread, since they must not run on a background thread.
        viewModel.showPostStreaming
                .observeOn(Schedulers.io())
                .doOnNext {
                    viewModel.updateCurrentUser()
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe({ streamId ->
                    childFragmentManager.findFragmentById(R.id.streaming_video_layer)?.let { videoFragment ->
                        childFragmentManager
                                .beginTransaction()
                                .remove(videoFragment)
                                .commit()
                    }
                    // The controls layer is removed as well, so only the post-stream fragment
                    // remains visible.
                    childFragmentManager.findFragmentById(R.id.streaming_controls_layer)?.let { videoFragment ->
                        childFragmentManager
                                .beginTransaction()
                                .remove(videoFragment)
                                .commit()
                    }
                    // Using replace on post_streaming_layer means a repeated emission swaps in a
                    // fresh fragment rather than stacking a second one.
                    childFragmentManager
                            .beginTransaction()
                            .replace(R.id.post_streaming_layer, PostStreamStreamerFragment.create(streamId), PostStreamStreamerFragment.TAG)
                            .commit()
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager
                .beginTransaction()
                .apply {
                    // Both layers go into one transaction. Each is added only when its tag lookup
                    // returns null, so a child restored after recreation is not replaced by a new
                    // instance.
                    if (videoStreamingFragment == null) {
                        replace(R.id.streaming_video_layer, VideoStreamingFragment(), "VideoStreamingFragment")
                    }
                }
                .apply {
                    if (videoStreamingControlsFragment == null) {
                        replace(R.id.streaming_controls_layer, VideoStreamingControlsFragment(), "VideoStreamingControlsFragment")
                    }
                }
                .commit()
        // The event wraps a nullable value: with a deep link, its launch intent is started; with
        // null, the activity is just finished.
        viewModel.closeWithDeepLink
                .observeOn(UIScheduler.uiThread())
                .subscribe({ deepLink ->
                    deepLink.value?.let {
                        val activity = requireActivity()
                        val deepLinkIntent = deepLinkUseCases.getLaunchIntent(activity, it)
                        startActivity(deepLinkIntent)
                    }
                    // finish runs after startActivity, so the deep-link target is already
                    // launching when this activity closes.
                    activity?.finish()
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onCreateSubscription)
    }

    /**
     * These lookups depend on the same tag strings passed to replace in onViewCreated; changing
     * one without the other breaks the presence check.
     */
    private val videoStreamingFragment: VideoStreamingFragment?
        get() = childFragmentManager.findFragmentByTag("VideoStreamingFragment") as VideoStreamingFragment?

    private val videoStreamingControlsFragment: VideoStreamingControlsFragment?
        get() = childFragmentManager.findFragmentByTag("VideoStreamingControlsFragment") as VideoStreamingControlsFragment?
}
