/*
 * Holds the view binding between onCreateView and onDestroyView and builds a three-tab pager there
 * from the view model's stream id. From onStart it follows the view model's state flow on the UI
 * thread, using its two flags to show the progress bar, the pager, or both.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.video.databinding.StreamerFansListBsLayoutBinding
import drug.vokrug.video.presentation.rating.FansFragmentPageAdapter
import drug.vokrug.video.presentation.rating.IStreamerFansViewModel
import drug.vokrug.videostreams.FansPeriodType

/**
 * The streamer's fans of a stream ("stream_id" argument), by period in tabs, while they load.
 */
class StreamerFansListBottomSheet : DaggerBottomSheetDialogFragment<IStreamerFansViewModel>() {

    /**
     * The binding is null outside the view's lifetime. The state subscriber reads it through
     * binding?., so states arriving after onDestroyView change nothing.
     */
    private var binding: StreamerFansListBsLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, drug.vokrug.uikit.R.style.ModalSheetBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StreamerFansListBsLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        val tabs = listOf(FansPeriodType.NOW, FansPeriodType.DAY, FansPeriodType.MONTH)
        // The pages are child fragments, hence childFragmentManager: they are managed by this
        // sheet rather than by its host.
        binding.fansViewPager.adapter = FansFragmentPageAdapter(childFragmentManager, tabs, viewModel.streamId, true)
        // With the limit equal to the tab count, 3, all three period pages stay created while the
        // user switches tabs.
        binding.fansViewPager.offscreenPageLimit = tabs.size
        binding.tabLayout.setupWithViewPager(binding.fansViewPager)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.fansViewStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                binding?.apply {
                    fansProgressBar.visibility = if (state.loaderVisible) View.VISIBLE else View.GONE
                    // The pager goes INVISIBLE rather than GONE, so it keeps its place in the
                    // layout while the loader shows.
                    fansViewPager.visibility = if (state.fansFragmentVisible) View.VISIBLE else View.INVISIBLE
                }
            }, { handleThrowable(it) })
            .storeToComposite(onStartSubscription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
