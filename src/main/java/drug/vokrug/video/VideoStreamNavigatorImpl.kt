/*
 * Routes video-stream UI actions: starting a broadcast after config, age, block and camera checks,
 * sharing a stream to chats, paid likes and gifts through billing, complaints, and the bottom
 * sheets for profiles, moderators and viewers. Rx chains do their data work on Schedulers.io and
 * show UI on UIScheduler.uiThread(). Their subscriptions are held in composite or shareDisposable
 * until destroy() releases them. Complaint requests do not open a sheet directly: they pass
 * through complaintFlow, which delivers them to showComplaint. Most dialogs opened here are
 * registered with streamWeakDialogsNavigator.
 */
package drug.vokrug.video

import android.app.Dialog
import android.content.Context
import android.hardware.Camera
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.ICommonNavigator
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.SelectElement
import drug.vokrug.SelectionFilter
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.link.openExternalLink
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases
import drug.vokrug.video.domain.StreamUserRole
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.video.presentation.bottomsheet.StreamerPaidInfoBottomSheet
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Once destroy() has disposed composite, any later composite.add disposes the new subscription at
 * once (RxJava CompositeDisposable behaviour), so methods called after destroy start nothing
 * lasting.
 */
class VideoStreamNavigatorImpl @Inject constructor(
    private val conversationUseCases: IConversationUseCases,
    private val selectNavigator: ISelectNavigator,
    private val streamUseCases: IVideoStreamUseCases,
    private val commonNavigator: ICommonNavigator,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
    private val userRolesUseCases: IVideoStreamUserRolesUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val billingNavigator: IBillingNavigator,
    private val billing: IBilling,
    private val giftsNavigator: IGiftsNavigator,
    private val streamBottomSheetsFactory: StreamBottomSheetsFactory,
    private val streamWeakDialogsNavigator: IVideoStreamWeakDialogsNavigator,
) : IVideoStreamNavigator, IDestroyable {

    /**
     * Starts out disposed so that the first share() passes its guard. A running share chain
     * replaces it, and it reports disposed again once that chain completes or errors.
     */
    private var shareDisposable: Disposable = Disposables.disposed()
    /**
     * Complaint intents can be pushed from any subscriber thread. A PublishProcessor drops items
     * sent while nobody subscribes, which is why the init block subscribes at construction.
     */
    private val complaintFlow: PublishProcessor<ShowComplaintIntent> = PublishProcessor.create()
    private val composite = CompositeDisposable()

    /**
     * Only the last intent in a 300 ms quiet window reaches showComplaint. For example, taps at 0
     * ms and 100 ms open one sheet, for the second tap, at about 400 ms.
     */
    init {
        // debounced so that repeated requests open only one complaint sheet
        composite.add(complaintFlow
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(UIScheduler.uiThread())
            .subscribe(::showComplaint, ::handleThrowable))
    }

    override fun share(fragmentManager: FragmentManager, streamId: Long, @UnifyStatistics.ShareStreamSourceSource source: String) {
        // Ignores a new share while the previous share chain has not yet terminated.
        if (!shareDisposable.isDisposed) return

        UnifyStatistics.clientTapButtonShareStream("view", "public", source)
        // Loads stream info on io. The first streamer id becomes the host, and all streamers are
        // hidden from the picker. An empty Maybe ends the chain silently, and an empty
        // streamersIds makes first() throw into handleThrowable.
        shareDisposable = streamUseCases.getStreamInfoMaybe(streamId)
            .subscribeOn(Schedulers.io())
            .map { streamInfo ->
                streamInfo.streamersIds.first() to streamInfo.streamersIds.map { streamerId ->
                    SelectElement(streamerId, SelectElement.Type.USER)
                }.toSet()
            }
            .observeOn(UIScheduler.uiThread())
            .flatMap { (streamerId, streamerIds) ->
                selectNavigator.select(
                    fragmentManager,
                    "ShareStream",
                    L10n.localize("invite"),
                    "",
                    R.drawable.ic_arrow_forward_white_24dp,
                    SelectionFilter.HIDE_SYSTEM_USER.value,
                    min = 1,
                    max = -1,
                    hiddenElements = streamerIds,
                    showNewHeaderBS = true,
                    hostUserId = streamerId
                )
            }
            .observeOn(Schedulers.io())
            .flattenAsFlowable { it.map {
                // Each selected element becomes one ChatPeer after switching back to io.
                // flatMapMaybe then sends to all peers without waiting for earlier sends.
                ChatPeer(
                    when(it.type) {
                        // This when is an expression without else, so it must cover every
                        // SelectElement.Type. A new type needs a branch here to compile.
                        SelectElement.Type.GROUP_CHAT -> ChatPeer.Type.CHAT
                        SelectElement.Type.USER -> ChatPeer.Type.USER
                    },
                    it.id
                )
            } }
            .flatMapMaybe {
                val chat = it
                // The statistic is recorded before the send and regardless of whether the send
                // succeeds.
                sendShareStat(chat, source)
                conversationUseCases.sendShareStreamMessage(chat, streamId)
            }
            .subscribe({}, ::handleThrowable)
    }

    /**
     * Checks run in a fixed order: config, age, block, camera. The first failing check shows an
     * info dialog and returns, so later checks and the activity start are skipped.
     */
    override fun showStartStreaming(activity: FragmentActivity, statSource: String) {
        val config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
        if (config == null || !config.enabled) {
            return
        }
        // An ageLimit of zero or less turns the age check off. With ageLimit 18 and a user aged
        // 16, the plural message is built for 18.
        if (config.ageLimit > 0) {
            val userAge = userUseCases.getExtendedCurrentUser().user.age
            if (userAge < config.ageLimit) {
                commonNavigator.showInfoUi(
                    activity,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localizePlural("streaming_access_denied_age_limit", config.ageLimit.toInt())
                )
                return
            }
        }
        if (!streamUseCases.isStreamingEnabled()) {
            // A null finish time is treated as a block with no end and gets the message without
            // minutes.
            val blockFinishTime = streamUseCases.getStreamingBlockFinishTimeMs()
            if (blockFinishTime == null) {
                commonNavigator.showInfoUi(
                    activity,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localize("streaming_access_denied_block")
                )
                return
            }
            // The difference is in milliseconds. With 90,000 ms left, toMinutes gives 1, and
            // adding 1 shows 2 minutes, so partial minutes round up. If the block time has already
            // passed, the result is zero or less and control falls through to the camera check.
            val blockMinutes = blockFinishTime - System.currentTimeMillis()
            if (blockMinutes > 0) {
                commonNavigator.showInfoUi(
                    activity,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localizePlural(
                        "streaming_access_denied_block_minutes",
                        (TimeUnit.MILLISECONDS.toMinutes(blockMinutes) + 1).toInt()
                    )
                )
                return
            }
        }

        // Uses the android.hardware.Camera device count. Zero cameras blocks the start.
        val canStart = Camera.getNumberOfCameras() > 0
        if (!canStart) {
            commonNavigator.showInfoUi(
                activity,
                L10n.localize("ok"),
                L10n.localize("error"),
                L10n.localize("streaming_error_no_cameras")
            )
            return
        }
        VideoStreamingActivity.start(activity, statSource)
    }

    override fun showStreamingFinishedInfo(activity: FragmentActivity, streamId: Long) {
        PostStreamingActivity.start(activity, streamId)
    }

    override fun sendSuperLike(
        activity: FragmentActivity,
        streamId: Long,
        userId: Long,
        superLikeCurrency: VideoStreamPaid.Currency,
        source: String,
        actionAfterSuccess: () -> Unit
    ) {
        // Without the VIDEO_STREAM_VOTE_UP paid service, only an info dialog appears and no
        // billing flow starts.
        if (billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP) == null) {
            commonNavigator.showInfoUi(
                activity,
                L10n.localize("ok"),
                L10n.localize("streaming_like_paid_services_not_available"),
                null
            )
            return
        }

        // The billing result is a Boolean. filter passes only true, so actionAfterSuccess runs
        // only on a successful like. A false result ends quietly, and errors are reported and then
        // swallowed.
        composite.add(billingNavigator.sendStreamLike(
            activity,
            "TAG_SEND_SUPER_LIKE",
            userId,
            streamId,
            superLikeCurrency.value,
            source
        )
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .filter { it }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { actionAfterSuccess() })
    }

    override fun sendGift(activity: FragmentActivity, streamId: Long, userId: Long, source: String) {
        // Same availability gate as super likes, but for VIDEO_STREAM_GIFT.
        if (billing.getPaidService(PaidService.Type.VIDEO_STREAM_GIFT) == null) {
            commonNavigator.showInfoUi(
                activity,
                L10n.localize("ok"),
                L10n.localize("streaming_gift_paid_services_not_available"),
                null
            )
            return
        }

        // The chosen gift is handed to billing for this stream and user. Dismissing the picker
        // without a gift sends nothing, and errors are reported and swallowed. No schedulers are
        // set here, so threading follows what the navigators return.
        val disposable = giftsNavigator.showChooseStreamGift(activity.supportFragmentManager, "TAG_SEND_GIFT")
            .flatMap { gift ->
                billingNavigator.sendStreamGifts(
                    activity,
                    "ShareStream",
                    streamId,
                    userId,
                    gift,
                    source
                ) }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe()
        composite.add(disposable)
    }

    override fun showUserInfo(
        activity: FragmentActivity,
        userId: Long,
        streamId: Long,
        @UnifyStatistics.ClientScreenStreamShortProfileSource statSource: String
    ) {
        // The statistic is sent before the sheet is shown.
        UnifyStatistics.clientScreenStreamShortProfile("view", statSource)

        val args = StreamUserBSArgs(userId, streamId)
        val streamMiniProfileBottomSheet = StreamMiniProfileBottomSheet(args)
        streamMiniProfileBottomSheet.show(
            activity.supportFragmentManager,
            streamMiniProfileBottomSheet.tag
        )
    }

    override fun showModerationInfoBottomSheet(fragmentManager: FragmentManager, streamId: Long) {
        // The stream id reaches the sheet only through this argument bundle under the key
        // "stream_id".
        val moderationInfoBottomSheet = ModeratorsInfoBottomSheet().apply {
            arguments = bundleOf("stream_id" to streamId)
        }
        moderationInfoBottomSheet.show(fragmentManager, ModeratorsInfoBottomSheet::class.simpleName)
        // The dialog is registered only when the sheet already exposes one.
        moderationInfoBottomSheet.dialog?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    override fun showPaidInfoBottomSheet(context: Context, forGift: Boolean) {
        // forGift picks the gift values and L10n keys; otherwise the vote values are used.
        val bottomSheet = StreamerPaidInfoBottomSheet(
            context,
            if (forGift) 293L else 27L,
            if (forGift) "streaming_present_info1" else "streaming_vote_info1",
            if (forGift) "streaming_present_info2" else "streaming_vote_info2",
        )
        bottomSheet.show()
        (bottomSheet as? Dialog)?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    override fun showComplaintOnStreamUserBottomSheet(activity: FragmentActivity, userId: Long, streamId: Long, source: String) {
        // Takes only the first role emitted for this user in this stream. STREAMER selects the
        // streamer complaint sheet, and any other role selects the commentator one. The intent
        // goes into complaintFlow so that the debounce applies.
        composite.add(userRolesUseCases.getUserRoleFlow(streamId, userId)
            .firstElement()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { role ->
                val intent = ShowComplaintIntent(activity, role == StreamUserRole.STREAMER, userId, streamId, source)
                complaintFlow.onNext(intent)
            })
    }

    override fun showUsers(activity: FragmentActivity, users: List<Long>, titleL10n: String, streamHosterId: Long, streamId: Long) {
        // Only streamId is passed to the sheet, which shows the same viewers list as showViewers.
        val viewersListBottomSheet = ViewersListBottomSheet()
        viewersListBottomSheet.show(activity.supportFragmentManager, streamId)
        viewersListBottomSheet.dialog?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    override fun showViewers(activity: FragmentActivity, streamId: Long, streamerId: Long, lastGiftUserId: Long?, lastSuperLikeUserId: Long?) {
        val viewersListBottomSheet = ViewersListBottomSheet()
        // The sheet receives only streamId.
        viewersListBottomSheet.show(activity.supportFragmentManager, streamId)
        viewersListBottomSheet.dialog?.let { streamWeakDialogsNavigator.addDialog(it) }
    }

    override fun showSubscribeOnUser(userId: Long, state: Boolean, @UnifyStatistics.ClientTapSubscribeOnStreamerSource statSource: String) {
        // The statistic and the toast come before the state is stored.
        UnifyStatistics.clientTapSubscribeOnStreamer(state, userId.toString(), statSource)
        val text = if (state) {
            L10n.localize("streaming_subscribed")
        } else {
            L10n.localize("streaming_unsubscribed_toast")
        }
        commonNavigator.showToast(text)
        streamUseCases.setSubscriptionState(userId, state)
    }

    override fun showStreamRules(activity: FragmentActivity) {
        // Uses the same enabled gate as showStartStreaming. A missing or disabled config opens no
        // link.
        val config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
        if (config == null || !config.enabled) {
            return
        }
        openExternalLink(activity, config.rulesUrl)
    }

    /**
     * Ends a running share chain and every subscription in composite, including the complaint
     * subscription from init, so no complaint sheets open afterwards.
     */
    override fun destroy() {
        shareDisposable.dispose()
        composite.dispose()
    }

    private fun showComplaint(intent: ShowComplaintIntent) {
        // Runs on the UI thread via the init subscription. The factory both shows the sheet and
        // returns the dialog that is registered below.
        val bs = if (intent.isStreamer) {
            streamBottomSheetsFactory.showComplaintOnStreamerBottomSheet(intent.activity, intent.userId, intent.streamId, intent.source)
        } else {
            streamBottomSheetsFactory.showComplaintOnCommentatorBottomSheet(intent.activity, intent.userId, intent.streamId, intent.source)
        }
        streamWeakDialogsNavigator.addDialog(bs)
    }

    /**
     * Runs on io inside the share chain, once per peer. A group chat counts as "group_chat" even
     * if the friend lookup succeeds. Otherwise a friend counts as "friend", and everyone else as
     * "dialog".
     */
    private fun sendShareStat(peer: ChatPeer, source: String) {
        val isFriend = friendsUseCases.isFriend(peer.id)
        UnifyStatistics.clientShareStream(
            when {
                peer.type == ChatPeer.Type.CHAT -> "group_chat"
                isFriend -> "friend"
                else -> "dialog"
            },
            "view",
            "public",
            source
        )
    }

    /**
     * Carries the activity and target across the debounce delay, so the activity stays referenced
     * until the intent is delivered or replaced.
     */
    data class ShowComplaintIntent(
        val activity: FragmentActivity,
        val isStreamer: Boolean,
        val userId: Long,
        val streamId: Long,
        val source: String
    )
}
