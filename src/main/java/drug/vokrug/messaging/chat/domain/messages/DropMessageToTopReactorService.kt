/*
 * Watches the peers of chats currently on screen and clears the message-to-top flag on each of
 * those chats. For every emitted peer list, each peer's chat is read once. A flagged chat is saved
 * as a copy with the flag off, its peer is passed to dropChatHasMessageToTop, and a statistic is
 * recorded. The subscription runs on the io scheduler and is exposed as the service loop
 * disposable.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.peer
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DropMessageToTopReactorService @Inject constructor(
        private val chatsUseCases: IChatsUseCases
) : ReactorService() {

    /**
     * Subscribes as soon as the service is constructed, because this is a property initializer;
     * errors are logged rather than thrown.
     */
    private val dropMttStateDisposable = chatsUseCases.getPeersForShownChats()
            .flatMapCompletable(::tryDropMttState)
            .subscribeOn(Schedulers.io())
            .subscribeWithLogError()

    override fun getServiceLoopDisposable(): Disposable = dropMttStateDisposable

    /**
     * Subscribes to every peer's Completable together and completes only after all of them
     * complete.
     */
    private fun tryDropMttState(peers: List<ChatPeer>): Completable =
            Flowable.fromIterable(peers)
                    .flatMapCompletable(::tryDropMttStateForPeer)

    private fun tryDropMttStateForPeer(peer: ChatPeer): Completable =
            chatsUseCases.getChat(peer)
                    .firstElement()
                    .doOnSuccess { chat ->
                        if (!chat.hasMessageToTop) return@doOnSuccess

                        chatsUseCases.setChat(chat.copy(hasMessageToTop = false))
                        // If peer() returns null, the local chat is still saved with the flag off,
                        // but dropChatHasMessageToTop is not called.
                        chat.peer()?.let(chatsUseCases::dropChatHasMessageToTop)
                        UnifyStatistics.clientOpenMessageToTop()
                    }
                    .ignoreElement()

}
