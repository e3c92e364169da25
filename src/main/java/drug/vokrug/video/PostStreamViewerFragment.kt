/*
 * Shows what a viewer sees after a stream: the streamer's avatar over a blurred background,
 * subscribe and message buttons, a blocked-stream caption and a horizontal list of popular
 * streams. onAttach injects the view model and navigator, and onViewCreated sets labels, header
 * insets and the list. onStart subscribes to two view-model flows, running them on the io
 * scheduler and rendering them on the UI thread, and onStop disposes both. Every click that leaves
 * the screen also finishes the hosting activity. The adapter lives from onViewCreated to
 * onDestroyView, and isStarted tells it whether the fragment is started.
 */
package drug.vokrug.video

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.databinding.FragmentPostStreamingViewerBinding
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.recycler.FirstLeftMarginItemDecoration
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.streamslist.Adapter
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class PostStreamViewerFragment : Fragment(drug.vokrug.R.layout.fragment_post_streaming_viewer) {

    companion object {

        /**
         * Argument key under which create stores the stream id.
         */
        const val BUNDLE_STREAM_ID = "stream_id"

        /**
         * Source tag passed to every view-model and navigator call that starts an action, so all
         * of them report the same origin.
         */
        private const val STAT_TAG = "recapStreamTop"

        @JvmStatic
        val TAG: String = PostStreamViewerFragment::class.java.simpleName

        /**
         * The id goes into arguments rather than a constructor, so it survives when the system
         * recreates the fragment.
         */
        fun create(streamId: Long): PostStreamViewerFragment {
            return PostStreamViewerFragment()
                .apply {
                    arguments = bundleOf(BUNDLE_STREAM_ID to streamId)
                }
        }
    }

    private val binding by viewBinding(FragmentPostStreamingViewerBinding::bind)

    /**
     * Nullable so onDestroyView can drop it; every use goes through ?., so calls with no adapter
     * do nothing.
     */
    private var adapter: Adapter? = null

    @Inject
    lateinit var viewModel: IPostStreamViewerViewModel

    /**
     * The qualifier selects which navigator implementation is injected.
     */
    @Inject
    @Named("InterstitialDecorator")
    lateinit var openStreamNavigator: IOpenVideoStreamNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLabels()

        with(binding) {
            header.increaseMarginTopOnStatusHeight()
            statusBarShadow.background =
                AppCompatResources.getDrawable(requireContext(), drug.vokrug.R.drawable.bg_post_stream_gradient)
        }
        initRecycler()
    }

    override fun onStart() {
        super.onStart()

        // Both subscriptions are disposed at onStop, so each onStart creates fresh ones without
        // doubling up; an error goes to handleThrowable and ends that stream until the next start.
        viewModel
            .getViewStatesFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ updateViewState(it) }, { handleThrowable(it) })
            .disposeBy(onStop)

        viewModel
            .getStreamsList()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ updatePopularList(it) }, { handleThrowable(it) })
            .disposeBy(onStop)

        // Set after subscribing and cleared in onStop, so the adapter follows the fragment's
        // started state.
        adapter?.isStarted = true
    }

    override fun onStop() {
        super.onStop()
        adapter?.isStarted = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter once the view is gone; the next onViewCreated builds a new one.
        adapter = null
    }

    private fun updatePopularList(popularStreams: List<StreamListItemBase>) {
        // An empty list hides the header label, so zero popular streams leave no orphan title.
        binding.popularStreamsLabel.visibility = if (popularStreams.isEmpty()) View.GONE else View.VISIBLE
        adapter?.submitList(popularStreams)
    }

    /**
     * Runs on every emission and rebinds the photo and click listeners each time, replacing the
     * earlier listeners.
     */
    private fun updateViewState(viewState: PostStreamViewerViewState) {
        initUserPhoto(viewState.user)
        bindButtons(viewState.user.userId)

        val strokeColor: Int
        val wavesColor: Int
        // A blocked stream tints both the stroke and the waves red; otherwise the stroke is white
        // and the waves use the disabled white.
        if (viewState.streamBlockedCaptionVisible) {
            strokeColor = requireContext().getAttrColor(drug.vokrug.R.attr.themeAccentRed)
            wavesColor = requireContext().getAttrColor(drug.vokrug.R.attr.themeAccentRed)
        } else {
            strokeColor = requireContext().getAttrColor(drug.vokrug.R.attr.themeBasePrimaryWhite)
            wavesColor = requireContext().getAttrColor(drug.vokrug.R.attr.themeBaseDisabledWhite)
        }

        with(binding) {
            waves.color = wavesColor
            blockedIcon.visibility = if (viewState.streamBlockedCaptionVisible) View.VISIBLE else View.GONE
            avatarStroke.background.setTint(strokeColor)

            // Avatar and waves become visible with the first state and stay visible afterwards.
            avatar.visibility = View.VISIBLE
            waves.visibility = View.VISIBLE

            subscribeBtn.visibility = if (viewState.subscribeBtnVisible) View.VISIBLE else View.GONE
            sendMessageBtn.visibility = if (viewState.sendMessageBtnVisible) View.VISIBLE else View.GONE
            streamBlockedCaption.visibility = if (viewState.streamBlockedCaptionVisible) View.VISIBLE else View.GONE
            nick.text = viewState.formattedNick
        }
    }

    private fun initUserPhoto(user: User) {
        binding.avatar.setAvatar(user)
        // A photo id of 0 takes the fallback path of nick color plus gender placeholder instead of
        // the server image.
        if (user.photoId != 0L) {
            binding.bgBlur.showBlurServerImage(
                ref = ImageType.AVATAR.getBigSizeRef(user.photoId),
                shape = ShapeProvider.ORIGINAL,
                radius = 50,
                scaleCrop = ImageScaleCrop.CROP_CENTER
            )
        } else {
            // The color is derived from the nick, so the same nick always gets the same
            // background.
            binding.bgBlur.setBackgroundColor(ColorUtils.getColorByNick(user.nick))
            // Order matters: the placeholder drawable and the nick-based background color must
            // be in the view before drawToBitmap captures it, or the blurred result would not
            // include them; the view is drawn once it has been laid out, before it shows.
            binding.bgBlur.setImageResource(
                if (user.isMale) drug.vokrug.R.drawable.ic_empty_male else drug.vokrug.R.drawable.ic_empty_female
            )
            // doOnPreDraw fires once, before the next draw, when the view has a size for
            // drawToBitmap; on OutOfMemoryError the error is logged and the unblurred placeholder
            // stays.
            binding.bgBlur.doOnPreDraw { bgBlur ->
                try {
                    (bgBlur as ImageView).setImageBitmap(viewModel.blurImage(bgBlur.drawToBitmap()))
                } catch (oom: OutOfMemoryError) {
                    CrashCollector.logException(oom)
                }
            }
        }
    }

    private fun bindButtons(streamerId: Long) {
        // Close only finishes the activity, with no view-model call.
        binding.close.setOnClickListener { requireActivity().finish() }

        binding.subscribeBtn.setOnClickListener { viewModel.subscribeOnStreamer(streamerId, STAT_TAG) }

        // The 1000 ms debounce keeps a double tap from starting two actions; the activity finishes
        // right after the call.
        binding.sendMessageBtn.setOnDebouncedClickListener(1000L) {
            viewModel.sendMessage(requireActivity(), streamerId, STAT_TAG)
            requireActivity().finish()
        }

        binding.avatar.setOnDebouncedClickListener(1000L) {
            viewModel.showProfile(requireActivity(), streamerId, STAT_TAG)
            requireActivity().finish()
        }
    }

    private fun bindLabels() {
        // Button labels are uppercased with the device's default locale.
        binding.subscribeBtn.text = L10n.localize("streaming_subscribe_on_streamer").uppercase(Locale.getDefault())
        binding.sendMessageBtn.text = L10n.localize("action_write").uppercase(Locale.getDefault())
        binding.streamBlockedCaption.text = L10n.localize("streaming_error_violation_reason")
        binding.popularStreamsLabel.text = L10n.localize("top_streams")
    }

    private fun initRecycler() {
        // Gives 8dip between items and a 16dip left margin before the first item.
        val horizontalSpacing =  resources.getDimension(R.dimen.dip8).toInt()
        val listMargin =  resources.getDimension(R.dimen.dip16).toInt()

        binding.popularStreamsList.addItemDecoration(
            FirstLeftMarginItemDecoration(
                horizontalSpacing = horizontalSpacing,
                firstItemLeftMargin = listMargin
            )
        )

        binding.popularStreamsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Adapter settings come from the view model, and an item click opens that stream.
        adapter = Adapter(
            showPreview = viewModel.showPreview(),
            previewInterval = viewModel.getPreviewRefreshInterval(),
            richTextInteractor = viewModel.getTextInteractor(),
            streamUseCases = viewModel.getStreamUseCases(),
            onItemClick = { openStream(item = it) }
        ).apply {
            isPostStream = true
        }

        binding.popularStreamsList.adapter = adapter
    }

    private fun openStream(item: StreamListItemBase) {
        // Items are expected to be StreamListItem; any other StreamListItemBase subtype makes this
        // cast throw ClassCastException.
        val streamItem = item as StreamListItem
        // Opens the chosen stream with its preview url, then closes this screen.
        openStreamNavigator.openVideoStream(requireActivity(), streamItem.streamId, streamItem.previewUrl, STAT_TAG)
        requireActivity().finish()
    }
}
