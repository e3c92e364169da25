/*
 * Shows the streamer's summary screen after a stream ends, driven by the injected view model and
 * navigation command provider. In onStart it subscribes to the view-state flow and to the command
 * flow; both subscribe on the io scheduler, deliver on the UI thread and are disposed at onStop,
 * so updates apply only between start and stop. Each view state rebinds the buttons, texts and
 * colours, then fills a shared container. A blocked stream shows the view model's rules; any other
 * stream shows the state's stat items. Child views are looked up by tag, so repeated states update
 * existing views instead of adding duplicates.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FragmentPostStreamingStreamerBinding

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PostStreamStreamerFragment : Fragment(R.layout.fragment_post_streaming_streamer) {

    /**
     * Binds the layout through FragmentPostStreamingStreamerBinding::bind.
     */
    private val binding: FragmentPostStreamingStreamerBinding by viewBinding(FragmentPostStreamingStreamerBinding::bind)

    @Inject
    lateinit var commandsProvider: INavigationCommandProvider

    @Inject
    lateinit var viewModel: IPostStreamStreamerViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before
        // onViewCreated and onStart use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the header down by the status bar height so it does not sit under the status bar.
        binding.header.increaseMarginTopOnStatusHeight()
        binding.statusBarShadow.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_post_stream_gradient)
    }

    override fun onStart() {
        super.onStart()

        // Resubscribed on every onStart and disposed at onStop, so a restarted fragment receives
        // states again.
        viewModel.viewStatesFlow.subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ viewState ->
                    updateViewState(viewState)
                }, { handleThrowable(it) })
                .disposeBy(onStop)

        // Only NavigationCommand.To with the show_fans_for_streamer action is handled; every other
        // command is ignored.
        commandsProvider.getCommandFlow().subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ command ->
                    if (command is NavigationCommand.To) {
                        if (command.directions.actionId == R.id.show_fans_for_streamer) {
                            // Logs the fan-list screen statistic before navigating.
                            UnifyStatistics.clientScreenFanList("current")
                            // Navigates with the controller of the nav host inside this fragment's
                            // own layout.
                            binding.root.findViewById<View>(R.id.nav_host_fragment).findNavController().navigate(command.directions)
                        }
                    }
                }, { handleThrowable(it) })
                .disposeBy(onStop)

    }

    private fun updateViewState(viewState: PostStreamStreamerViewState) {
        // Runs on every state, replacing the click listeners so they capture the latest user id.
        bindButtons(viewState.user.userId)

        binding.nick.text = viewState.formattedNick
        binding.streamTime.text = viewState.streamTime
        binding.streamBlockedCaption.isVisible = viewState.isBlocked
        binding.postStreamCaption.isVisible = !viewState.isBlocked
        binding.blockedIcon.isVisible = viewState.isBlocked

        // Red background when blocked, otherwise white; the branch below sets the same tints again
        // for its case.
        val imageBackgroundColor = requireContext().getAttrColor(
            if (viewState.isBlocked) R.attr.themeAccentRed else R.attr.themeBasePrimaryWhite
        )
        binding.avatar.background.setTint(imageBackgroundColor)
        binding.waves.color = (
            requireContext().getAttrColor(
                if (viewState.isBlocked) R.attr.themeAccentRed else R.attr.themeBaseDisabledWhite
            )
        )
        // In the blocked case the caption comes from the localized violation text and the avatar
        // shows no badge.
        if (viewState.isBlocked) {
            binding.streamBlockedCaption.text = L10n.localize("streaming_error_violation_reason")
            binding.postStreamCaption.isVisible = false
            binding.avatar.background.setTint(requireContext().getAttrColor(R.attr.themeAccentRed))
            binding.waves.color = (requireContext().getAttrColor(R.attr.themeAccentRed))
            binding.blockedIcon.isVisible = true
            binding.avatarStroke.background.setTint(requireContext().getAttrColor(R.attr.themeAccentRed))
            initUserPhoto(viewState.user, false)
            initRules()
        } else {
            binding.postStreamCaption.text = viewState.postStreamCaption
            binding.avatar.background.setTint(requireContext().getAttrColor(R.attr.themeBasePrimaryWhite))
            binding.waves.color = (requireContext().getAttrColor(R.attr.themeBaseDisabledWhite))
            binding.blockedIcon.isVisible = false
            binding.avatarStroke.background.setTint(requireContext().getAttrColor(R.attr.themeBasePrimaryWhite))
            initUserPhoto(viewState.user, true)
            initStreamStats(viewState)
        }

        binding.avatar.isVisible = true
        binding.waves.isVisible = true
    }

    /**
     * Rules come from the view model, not from the view state.
     */
    private fun initRules() {
        viewModel.streamRules.forEach {
            updateRules(it)
        }
    }

    private fun initStreamStats(viewState: PostStreamStreamerViewState) {
        viewState.items.forEach { streamStat ->
            updateStreamStat(streamStat)
        }
    }

    /**
     * Tagged by itemName: a state with items "a" and "b" creates two views the first time, and a
     * later state with "a" only updates the existing view.
     */
    private fun updateStreamStat(itemViewState: PostStreamStreamerViewModel.ItemViewState) {
        var streamStatView = binding.itemsContainter.findViewWithTag(itemViewState.itemName) as StreamStatItemView?
        if (streamStatView == null) {
            streamStatView = StreamStatItemView(requireContext())
            streamStatView.tag = itemViewState.itemName
            binding.itemsContainter.addView(streamStatView)
            // The fans-sheet click listener is attached only when the view is created, with a 1000
            // ms debounce.
            streamStatView.setOnDebouncedClickListener(1000L) {
                viewModel.showFansBottomSheet()
            }
        }
        streamStatView.setupView(itemViewState)
    }

    private fun updateRules(rule: StreamRuleItemView.Rule) {
        // Rule views are reused by rule.name in the same container as the stat views.
        var ruleView = binding.itemsContainter.findViewWithTag(rule.name) as StreamRuleItemView?
        if (ruleView == null) {
            ruleView = StreamRuleItemView(requireContext())
            ruleView.tag = rule.name
            binding.itemsContainter.addView(ruleView)
        }
        ruleView.setupRule(rule)
    }

    private fun initUserPhoto(user: User, showBadge: Boolean) {
        binding.avatar.setAvatar(user, showBadge = showBadge)
        // A photoId of 0 means the user has no photo.
        if (user.photoId != 0L) {
            // Loads the big-size avatar as a blurred, center-cropped server image.
            binding.bgBlur.showBlurServerImage(ImageType.AVATAR.getBigSizeRef(user.photoId), ShapeProvider.ORIGINAL, 50, scaleCrop = ImageScaleCrop.CROP_CENTER)
        } else {
            // With no photo, the background gets a colour derived from the nick.
            binding.bgBlur.setBackgroundColor(ColorUtils.getColorByNick(user.nick))
            try {
                binding.bgBlur.setImageResource(if (user.isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
                // Draws the gender placeholder, renders the ImageView itself into a bitmap, blurs
                // it through the view model and sets the result back.
                binding.bgBlur.setImageBitmap(viewModel.blurImage(binding.bgBlur.drawToBitmap()))
            } catch (err: OutOfMemoryError) {
                CrashCollector.logException(err)
            }
        }
    }

    private fun bindButtons(streamerId: Long) {
        // Both buttons debounce clicks by 1000 ms, and both finish the hosting activity.
        binding.close.setOnDebouncedClickListener(1000L) {
            requireActivity().finish()
        }

        binding.avatar.setOnDebouncedClickListener(1000L) {
            // Opens the streamer's profile with STAT_TAG as the statistics source, then closes
            // this screen.
            viewModel.openProfile(requireActivity(), streamerId, STAT_TAG)
            requireActivity().finish()
        }
    }

    companion object {
        const val BUNDLE_STREAM_ID = "stream_id"

        @JvmStatic
        val TAG = PostStreamStreamerFragment::class.java.simpleName
        private const val STAT_TAG = "recapStreamTop"

        /**
         * Builds the fragment and stores the stream id in its arguments under BUNDLE_STREAM_ID.
         */
        fun create(streamId: Long): PostStreamStreamerFragment {
            val fragment = PostStreamStreamerFragment()
            val bundle = Bundle()
            bundle.putLong(PostStreamStreamerFragment.BUNDLE_STREAM_ID, streamId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
