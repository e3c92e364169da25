/*
 * Backs the screen shown after a stream. It builds a view state with the streamer, whether
 * subscribe or unsubscribe is offered and whether a ban error applies, and it lists other top
 * streams. In init it requests the top list and combines this stream's info with viewing events.
 * Each combined pair goes through updateViewState and into a BehaviorProcessor, which the view
 * reads through getViewStatesFlow. subscribeOnStreamer toggles the subscription and emits a
 * patched copy of the latest state. onCleared resets the streaming controller and disposes the
 * subscriptions.
 */
package drug.vokrug.video

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.ViewModel

import drug.vokrug.IRichTextInteractor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamCategory
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PostStreamViewerViewModel @Inject constructor(
    private val streamId: Long,
    private val richTextInteractor: IRichTextInteractor,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases,
    private val imageUseCases: IImageUseCases,
    private val messagingNavigator: IMessagingNavigator,
    private val userNavigator: IUserNavigator,
    private val openStreamNavigator: IOpenVideoStreamNavigator
) : ViewModel(), IPostStreamViewerViewModel {

    /**
     * Holds the latest state, so a new subscriber gets it at once and subscribeOnStreamer can read
     * it through value.
     */
    private val viewStates = BehaviorProcessor.create<PostStreamViewerViewState>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Uses a default StreamingConfig when the config entry is missing.
     */
    private val config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    init {
        videoStreamUseCases.requestStreamList(StreamListType.TOP)
        Flowable
            .combineLatest(
                videoStreamUseCases.getStreamInfoFlow(streamId),
                videoStreamUseCases.getStreamViewingEventsFlow().startWith(RtcEventTypes.STREAM_FINISHED),
                ::updateViewState
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ viewStates.onNext(it) }, { handleThrowable(it) })
            .storeToComposite(compositeDisposable)
    }

    override fun getTextInteractor() = richTextInteractor

    private fun updateViewState(
        streamInfo: StreamInfo,
        streamState: RtcEventTypes
    ): PostStreamViewerViewState {
        // Only the first streamer is shown. An empty streamersIds list makes first() throw, and
        // the init subscription then ends through its error handler.
        val streamerId = streamInfo.streamersIds.first()
        val user = userUseCases.getSharedUser(streamerId)
        val formattedNick = richTextInteractor.build(user.nick, IRichTextInteractor.BuildType.SMILES)
        val isSubscribed = userUseCases.getSubscribed(streamerId)
        val hasBanError = streamState == RtcEventTypes.STREAM_ERROR_VIOLATION_REASON
        Log.d("POST_STREAM_BAN", "Current stream state is ${streamState.name}")
        // A ban disables both buttons; otherwise exactly one is enabled. For example, subscribed
        // and not banned gives canSubscribe false and canUnsubscribe true.
        val canSubscribe = !isSubscribed && !hasBanError
        val canUnsubscribe = isSubscribed && !hasBanError
        return PostStreamViewerViewState(user, formattedNick, canSubscribe, canUnsubscribe, hasBanError)
    }

    override fun getViewStatesFlow(): Flowable<PostStreamViewerViewState> = viewStates

    override fun subscribeOnStreamer(streamerId: Long, statSource: String) {
        // Requests the opposite of the subscription state that getSubscribed reports, so each call
        // toggles it.
        val subState = !userUseCases.getSubscribed(streamerId)
        videoStreamUseCases.setSubscriptionState(streamerId, subState)
        // Before the first view state exists, the subscription still changes but nothing is
        // emitted.
        val currentState = viewStates.value ?: return
        viewStates.onNext(PostStreamViewerViewState(currentState.user, currentState.formattedNick, false, true, false))
    }

    override fun sendMessage(activity: Activity, userId: Long, statSource: String) {
        messagingNavigator.showDialog(activity, userId, statSource)
    }

    override fun showProfile(activity: Activity, userId: Long, statSource: String) {
        userNavigator.showProfile(activity, userId, statSource)
    }

    override fun showPreview() = config.showPreview

    override fun getPreviewRefreshInterval() = config.refreshPreviewInterval

    override fun getStreamUseCases() = videoStreamUseCases

    override fun blurImage(bitmap: Bitmap) = imageUseCases.blurImage(bitmap)

    /**
     * Combines the top streams, minus those whose first hoster is the current user, with the ids
     * of finished streams. Each stream becomes a StreamListItem that is inactive if its id is in
     * the finished set. The stream this screen shows is filtered out last.
     */
    override fun getStreamsList(): Flowable<List<StreamListItemBase>> {
        val currentUserId = userUseCases.getCurrentUserId()
        return Flowable
            .combineLatest(
                videoStreamUseCases.getStreamsListFlow(StreamListType.TOP)
                    .map { streamsList -> streamsList.filter { it.hosters.firstOrNull() != currentUserId } },
                videoStreamUseCases.getFinishedStreamsIdsFlow(),
        BiFunction { top, finished ->
            top.map { el ->
                StreamListItem(
                    streamId = el.streamId,
                    user = userUseCases.getSharedUser(el.hosters.firstOrNull() ?: 0L),
                    active = !finished.contains(el.streamId),
                    previewUrl = "${config.previewAddress}/${videoStreamUseCases.getPreviewSize()}/${el.uuid}",
                    streamCategory = StreamCategory.values().find { category -> category.code == el.category }
                            ?: StreamCategory.NOTHING,
                    needShowPromo = config.promoStreamTypes.contains(StreamListType.TOP.type)
                )
            }.filter { it.streamId != streamId }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the streaming controller before the init subscription is disposed.
        videoStreamUseCases.resetStreamingController()
        compositeDisposable.dispose()
    }
}
