/*
 * Marks other users as online when they show chat activity. As a ReactorService, it returns the
 * disposable of one subscription to all message events, subscribed on the messages scheduler.
 * Events from the current user are dropped. Typing, recording, new-message and read events set the
 * sender as online and store the server time as their last online time. All other event types are
 * ignored.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.ReactorService
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.chat.data.RxSchedulersProvider
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IOnlineStatusUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OnlineStatusReactorService @Inject constructor(
    private val messagesUseCases: IMessagesUseCases,
    private val userUseCases: IUserUseCases,
    private val onlineStatusUseCases: IOnlineStatusUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    rxSchedulersProvider: RxSchedulersProvider
) : ReactorService() {

    private val messageScheduler = rxSchedulersProvider.messagesScheduler

    override fun getServiceLoopDisposable(): Disposable {
        return messagesUseCases.allEvents()
            .subscribeOn(messageScheduler)
            .filter { event -> event.userId != userUseCases.getCurrentUserId() }
            .subscribeWithLogError { event ->
                // only these exact event classes mark the sender as online
                if (event::class in arrayOf(
                        TypingChatEvent::class,
                        RecordingChatEvent::class,
                        NewMessageEvent::class,
                        ReadChatEvent::class
                    )
                ) {
                    onlineStatusUseCases.updateOnline(event.userId, true)
                    // The last online time comes from the server clock rather than the device
                    // clock.
                    onlineStatusUseCases.setLastTimeOnlineForUser(event.userId, dateTimeUseCases.getServerTime())
                }
            }
    }
}
