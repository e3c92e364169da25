/*
 * Shows a floating bottom sheet with the mini profile of one stream user, built from several
 * injected view models. Injection happens in onAttach, onViewCreated turns debounced button clicks
 * into intents for the mini-profile view model and hands the stream id to the users view model,
 * and onStart subscribes to five reactive flows on the UI thread that are disposed again at
 * onStop. View states are rendered in four steps: profile info, stats bar, primary button and
 * moderation button. One-off actions open complaint, moderation or action-list sheets, and choices
 * from the action-list sheet come back through the activity's actions flow.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.activity.IProfileNotificationsViewModel
import drug.vokrug.activity.profile.ProfileUtils
import drug.vokrug.activity.profile.view.CropTopImageView
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.FloatingBSDialogFragment
import drug.vokrug.uikit.modalactions.getActionsFlow
import drug.vokrug.uikit.widget.BadgeViewSmall
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileViewState.ContextActionIconState
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserActionsBS
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUserBSAction
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersIntent
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListUserActionIntentConverter
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.views.StreamUserStatsBarView

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import java.util.Locale

import javax.inject.Inject

/**
 * args is taken through the constructor and supplies the streamId and userId read in onViewCreated
 * and onStart.
 */
class StreamMiniProfileBottomSheet(val args: StreamUserBSArgs) : FloatingBSDialogFragment() {

    @Inject
    lateinit var viewModel: IStreamMiniProfileBSViewModel

    @Inject
    lateinit var streamUsersViewModel: IStreamUsersViewModel

    @Inject
    lateinit var navigator: IVideoStreamNavigator

    @Inject
    lateinit var moderNavigator: IVideoStreamModerNavigator

    @Inject
    lateinit var primaryActionResProvider: IPrimaryActionResProvider

    @Inject
    lateinit var profileNotificationsViewModel: IProfileNotificationsViewModel

    /**
     * Injection runs before super so the lateinit view models are set before any later callback
     * reads them; reading one earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(activity: Activity) {
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_FRAME, drug.vokrug.video.R.style.BSDialogFragment)
        // With attachToRoot set to true and a non-null container, inflate returns the container
        // rather than the inflated layout, so the findViewById lookups below search inside that
        // container.
        return inflater.inflate(R.layout.stream_context_menu_layout, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The primary and secondary buttons share onClick with a 600 ms debounce, and onClick
        // tells them apart by comparing views; the close button keeps the helper's default
        // debounce.
        requireView().findViewById<View>(R.id.primary_action_button).setOnDebouncedClickListener(600, ::onClick)
        requireView().findViewById<View>(R.id.btn_close).setOnDebouncedClickListener { dismiss() }
        requireView().findViewById<View>(R.id.secondary_action).setOnDebouncedClickListener(
                debounceTime = 600,
                action = ::onClick
        )
        super.onViewCreated(view, savedInstanceState)
        // The users view model gets the stream id here so that the intents it later executes refer
        // to this stream.
        streamUsersViewModel.setStreamId(args.streamId)
    }

    override fun onStart() {
        super.onStart()
        // Choices made in the StreamUserActionsBS opened by processAction arrive on the
        // activity-wide actions flow as StreamUserBSAction, are converted to StreamUsersIntent and
        // go to onUserOptionActionSelected.
        requireActivity()
                .getActionsFlow(StreamUserBSAction::class.java)
                .observeOn(UIScheduler.uiThread())
                .map { ViewersListUserActionIntentConverter.convert(it, requireActivity()) }
                .subscribe(::onUserOptionActionSelected) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)

        // Every subscription in onStart is disposed at onStop, so each new start subscribes afresh
        // and nothing stays subscribed while the sheet is stopped.
        viewModel.viewStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe(::applyViewState) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)
        viewModel.actionsFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe(::processAction) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)
        // Each emission is destructured into stream id and user id and opens the complaint sheet
        // with the source tag "viewers_list".
        streamUsersViewModel.actionFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe({ (streamId, userId) ->
                    navigator.showComplaintOnStreamUserBottomSheet(requireActivity(), userId, streamId, "viewers_list")
                }) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)
        profileNotificationsViewModel.streamNotificationsViewState
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Bell icon: all notifications on, all off, or a mixed setting
                    requireView().findViewById<MaterialButton>(R.id.toggle_notifications_button).setIconResource(
                            when {
                                it.notifyOnPosts && it.notifyOnStreams -> R.drawable.ic_notification_bell
                                // Mixed settings, for example posts on and streams off, fail both
                                // checks and get the edit icon.
                                !it.notifyOnPosts && !it.notifyOnStreams -> R.drawable.ic_notification_bell_off
                                else -> R.drawable.ic_notification_bell_edit
                            }
                    )
                }) { handleThrowable(it) }
                .disposeBy(lifecycle.disposers.onStop)
        // Requests notification state for the shown user, which the subscription above turns into
        // the bell icon.
        profileNotificationsViewModel.updateUser(args.userId)
    }

    /**
     * Every intent runs with the source tag "mini_profile"; the sheet then closes, except for
     * LoadNextViewersPage, which returns early and keeps it open.
     */
    private fun onUserOptionActionSelected(intent: StreamUsersIntent) {
        streamUsersViewModel.execute(intent, "mini_profile")
        if (intent is StreamUsersIntent.LoadNextViewersPage) return
        dismiss()
    }

    /**
     * In the moderation branches, "?: return" drops the action silently when the fragment has no
     * activity; blocking a streamer also needs the dialog and its ownerActivity, so it is skipped
     * if either is null.
     */
    private fun processAction(action: StreamMiniProfileActions) {
        when (action) {
            is StreamMiniProfileActions.ShowComplaint -> {
                navigator.showComplaintOnStreamUserBottomSheet(
                        requireActivity(),
                        action.userId,
                        action.streamId,
                        "mini_profile"
                )
            }
            is StreamMiniProfileActions.ShowModerBlockCommentator -> moderNavigator
                    .showModerBlockCommentatorBottomSheet(
                            activity ?: return,
                            action.userId,
                            action.streamId
                    )
            is StreamMiniProfileActions.ShowModerBlockStreamer -> moderNavigator
                    .showModerBlockStreamerBottomSheet(
                            activity ?: return,
                            dialog?.ownerActivity ?: return,
                            action.streamerId,
                            action.streamId
                    )
            is StreamMiniProfileActions.ShowActionsBottomSheet -> {
                // A new sheet is shown on the child fragment manager with the args carried by the
                // action; its result comes back through the actions flow subscribed in onStart.
                val bs = StreamUserActionsBS()
                bs.show(childFragmentManager, action.actionsBSArgs)
            }
        }
    }

    /**
     * The views are looked up again at click time, so a click arriving after the view is gone
     * matches neither branch, gives null and executes nothing.
     */
    private fun onClick(source: View) {
        val intent = when (source) {
            view?.findViewById<View>(R.id.primary_action_button) -> {
                StreamMiniProfileIntents.PrimaryAction
            }
            view?.findViewById<View>(R.id.secondary_action) -> {
                StreamMiniProfileIntents.ShowActions
            }
            else -> null
        }
        intent?.let { viewModel.execute(it) }
    }

    /**
     * updateMainProfileInfo sets the secondary action's visibility from primaryButtonState, and
     * updatePrimaryButton then hides the notification toggle on every new state.
     */
    private fun applyViewState(viewState: StreamMiniProfileViewState) {
        updateMainProfileInfo(viewState)
        updateBottomBar(viewState.stats)
        updatePrimaryButton(viewState.primaryButtonState)
        updateModerButton(viewState.moderActionVisible)
    }

    private fun updateMainProfileInfo(viewState: StreamMiniProfileViewState) {
        // The avatar load is queued on the view's message queue and runs later, so the avatar is
        // looked up again inside and the load is skipped if the view is gone by then.
        view?.findViewById<CropTopImageView>(R.id.avatar)?.post {
            val photoId = viewState.photoId
            ProfileUtils.loadAva(
                    photoId,
                    view?.findViewById<CropTopImageView>(R.id.avatar) ?: return@post,
                    viewState.nick,
                    viewState.isMale,
                    false
            )
        }
        requireView().findViewById<TextView>(R.id.user_id)
                .text =
                L10n.localize("streaming_streamer_id", viewState.userId.toString())
        requireView().findViewById<TextView>(R.id.nick).apply {
            text = MessageBuilder.build(
                    requireContext(),
                    viewState.nick,
                    IRichTextInteractor.BuildType.SMILES
            )
        }
        requireView().findViewById<TextView>(R.id.username).apply {
            text = MessageBuilder.build(
                    requireContext(),
                    viewState.name,
                    IRichTextInteractor.BuildType.SMILES
            )
        }
        // The age is shown as a plain number, for example 25 becomes "25".
        requireView().findViewById<TextView>(R.id.age).text = viewState.age.toString()
        requireView().findViewById<TextView>(R.id.city).text = viewState.cityTitle

        // The badge's own init sets its visibility, and the frame copies it on the next line, so
        // these two steps must stay in this order.
        requireView().findViewById<BadgeViewSmall>(R.id.badge).init(viewState.badgeId, this, false, false)

        requireView().findViewById<FrameLayout>(R.id.badge_frame).visibility =
                requireView().findViewById<BadgeViewSmall>(R.id.badge).visibility

        // The secondary action is shown for every primary button state except Hidden.
        requireView().findViewById<View>(R.id.secondary_action)
                .isVisible = viewState.primaryButtonState != StreamMiniProfilePrimaryButtonState.Hidden

        updateSecondaryButton(viewState.contextActionIconState)

        requireView().findViewById<View>(R.id.vip_icon).isVisible = viewState.vipVisible
    }

    private fun updateBottomBar(stats: StreamUserBSStatsBarViewState) {
        // The local extension upper-cases the first letter using the default locale, so "abc"
        // becomes "Abc"; only the subscriber and subscription labels go through it.
        fun String.fcu() = capitalize(Locale.getDefault())
        val ofSubscribers = L10n.localize("of_subscribers").fcu()
        val ofSubscriptions = L10n.localize("of_subscriptions").fcu()
        // donationTitle comes from the view state and is used as a localization key, while the
        // other three labels use fixed keys.
        requireView().findViewById<StreamUserStatsBarView>(R.id.donated)
                .init(
                        stats.donated,
                        L10n.localize(stats.donationTitle)
                )
        requireView().findViewById<StreamUserStatsBarView>(R.id.friends).init(
                stats.friends,
                L10n.localize("of_friends")
        )
        requireView().findViewById<StreamUserStatsBarView>(R.id.subscribers).init(
                stats.subscribers,
                ofSubscribers
        )
        requireView().findViewById<StreamUserStatsBarView>(R.id.subscriptions).init(
                stats.follows,
                ofSubscriptions
        )
    }

    /**
     * Hidden hides the button, and the notification toggle is hidden on every call. If the
     * fragment has no context, the method returns after making the button visible and leaves its
     * styling unchanged. A null colour skips the icon and the text as well, so the button keeps
     * its previous look.
     */
    private fun updatePrimaryButton(state: StreamMiniProfilePrimaryButtonState) {
        requireView().findViewById<View>(R.id.primary_action_button).apply {
            val isHidden = state is StreamMiniProfilePrimaryButtonState.Hidden
            isVisible = !isHidden
            requireView().findViewById<View>(R.id.toggle_notifications_button).isVisible = false
            if (!isHidden) {
                val fragmentContext = this@StreamMiniProfileBottomSheet.context ?: return
                val color = primaryActionResProvider.getPrimaryActionBackgroundColor(
                        state,
                        fragmentContext
                )
                (this as MaterialButton).apply {
                    if (color != null) {
                        setBackgroundColor(color)
                        // Icon and text are each applied only when the provider returns non-null,
                        // so a state without one keeps the last value set.
                        val iconResId = primaryActionResProvider.getPrimaryActionIconResId(state)
                        if (iconResId != null) {
                            requireView().findViewById<MaterialButton>(R.id.primary_action_button)
                                    .setIconResource(iconResId)
                        }

                        val text = primaryActionResProvider.getPrimaryActionText(state)
                        if (text != null) {
                            requireView().findViewById<MaterialButton>(R.id.primary_action_button)
                                    .text = text
                        }
                    }
                }
            }
        }
    }

    /**
     * Both when expressions cover the two states: ComplaintOnly gets the alert icon and a
     * dimension-based end margin, while ActionsList gets the "more" icon and an end margin of 0.
     */
    private fun updateSecondaryButton(state: StreamMiniProfileViewState.ContextActionIconState) {
        requireView().findViewById<AppCompatImageView>(R.id.secondary_action).apply {
            setImageResource(
                    when (state) {
                        ContextActionIconState.ComplaintOnly -> drug.vokrug.video.R.drawable.ic_alert_octagon
                        ContextActionIconState.ActionsList -> drug.vokrug.video.R.drawable.ic_more_vertical_square
                    }
            )

            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = when (state) {
                    ContextActionIconState.ComplaintOnly -> {
                        resources.getDimensionPixelSize(R.dimen.streaming_mini_profile_complaint_icon_margin_end)
                    }
                    ContextActionIconState.ActionsList -> 0
                }
                // Assigning layoutParams again makes the view request a new layout so the changed
                // margin is applied.
                layoutParams = params
            }
        }
    }

    /**
     * The moderation button's visibility follows the moderActionVisible flag from the view state.
     */
    private fun updateModerButton(enabled: Boolean) {
        requireView().findViewById<View>(R.id.moderation_action).setVisibility(
                enabled
        )
    }
}
