/*
 * Shows the gift-unpack dialog in the foreground activity for a present message whose chat is not
 * on screen while no stream is active. The pipeline is built in init only when PRESENT_FORCE_SHOW
 * is on, and it lives until destroy.
 */
package drug.vokrug.common.domain

import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.system.component.ActivityTracker
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamingInfo

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class PopupViewsUseCases @Inject constructor(
    private val chatsUseCases: IChatsUseCases,
    private val messageUseCases: IMessagesUseCases,
    private val activityTracker: ActivityTracker,
    private val configRepository: IConfigUseCases,
    private val giftsNavigator: IGiftsNavigator,
    private val streamUseCases: IVideoStreamUseCases
) : IDestroyable {

    private val foreverDisposables = CompositeDisposable()

    init {
        handleNewPresentImage()
    }

    private fun handleNewPresentImage() {
        // The flag is read once at construction, so turning it on later does not start the
        // pipeline.
        if (!configRepository.getBoolean(Config.PRESENT_FORCE_SHOW))
            return
        // combineLatest pairs each present message with the latest streaming state. It also
        // re-emits the last present message when the streaming state changes, for example when a
        // stream ends after a present arrived. Only pairs without an active stream go on.
        // withLatestFrom then adds the currently shown chats and waits until that list has emitted
        // once. Messages for a shown chat are dropped, and distinctUntilChanged drops a triple
        // equal to the previous one.
        Flowable.combineLatest(
                streamUseCases.getStreamingInfoFlow().map(StreamingInfo::state).map {
                    StreamingInfo.StreamingState.ACTIVE == it
                },
                messageUseCases.getMessageEvents().filter { messageEvent -> messageEvent.message is PresentMessage },
                { isActiveStreamNow, newMessage -> Pair(isActiveStreamNow, newMessage) }
            )
            .filter { it.first.not() }
            .map { it.second }
            .withLatestFrom(chatsUseCases.getPeersForShownChats(),
                { event: NewMessageEvent, openChats: List<ChatPeer> -> Triple(ChatPeer(ChatPeer.Type.CHAT, event.chatId), openChats, event.message as PresentMessage) })
            .filter { it.second.contains(it.first).not() }
            .distinctUntilChanged()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                val message = it.third
                // With no foreground activity the present is skipped, not queued.
                val currentActivity = activityTracker.getCurrentActivity() ?: return@subscribe
                // Activities that are not BaseFragmentActivity, or that disallow announcements,
                // never show the dialog.
                if (currentActivity is BaseFragmentActivity && currentActivity.allowAnnouncements)
                    giftsNavigator.showGiftUnpackDialog(
                        currentActivity,
                        message.mediaId,
                        message.text ?: "",
                        message.senderId
                    )

            }, ::handleThrowable)
            .let { foreverDisposables.add(it) }
    }

    override fun destroy() {
        foreverDisposables.dispose()
    }
}
