/*
 * Resends text messages that the repository still holds as unsent for the current user. At start,
 * the first snapshot of unsent messages is stored and each one goes through the repository's
 * internal send. Messages older than the configured resend window are also marked ERROR locally.
 * Only after that pass completes does a second subscription pair login state with the live unsent
 * list and send the oldest sendable message to the server. Both subscriptions live in one
 * CompositeDisposable, which is what the base service receives.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.ReactorService
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.UnsentTextMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class UnsentMessagesReactorService @Inject constructor(
        private val loginService: ILoginService,
        private val repository: IMessagesRepository,
        private val userUseCases: IUserUseCases,
        private val friendsUseCases: IFriendsUseCases,
        private val configUseCases: IConfigUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val participantsUseCases: IChatParticipantsUseCases
) : ReactorService() {

    /**
     * The current user id is read once, when the service is built, and fixes which user's unsent
     * messages this flow covers.
     */
    private val unsentMessagesFlow = repository.getUnsentMessagesFlow(userUseCases.currentUserId)
    private val composite = CompositeDisposable()

    /**
     * First snapshot of unsent messages; sendNextMessageFrom records statistics only for messages
     * whose id appears here.
     */
    var initialMessages = emptyList<UnsentTextMessage>()

    override fun getServiceLoopDisposable(): Disposable {
        // Each message gets sendInternalMessage in doOnNext and again in subscribe after the
        // resend check. The onComplete callback starts the live sending loop, so an error in this
        // pass reaches CrashCollector and the loop is never created.
        val subscription = unsentMessagesFlow.firstElement()
                .doOnSuccess { initialMessages = it }

                .flatMapPublisher { Flowable.fromIterable(it) }

                .doOnNext(this::sendInternalMessage)
                .flatMapMaybe { errorMessage ->
                    if (!resendAllowed(errorMessage)) {
                        // An ERROR answer type makes isErrorMessage true, so sendNextMessageFrom
                        // never picks this message for the server.
                        repository.updateLocalMessage(errorMessage.message, errorMessage.peer, answerType = AnswerType.ERROR, toTop = false)
                                .map { errorMessage }
                    } else {
                        Maybe.just(errorMessage)
                    }
                }

                .subscribe(this::sendInternalMessage, CrashCollector::logException) { createSendMessageSubscription() }

        composite.add(subscription)
        return composite
    }

    private fun getConfig(): UnsentMessagesConfig {
        // A null result from getJson falls back to a default-constructed config.
        return configUseCases.getJson(Config.UNSENT_MESSAGES, UnsentMessagesConfig::class.java)
                    ?: UnsentMessagesConfig()
    }

    private fun resendAllowed(unsentMessage: UnsentTextMessage): Boolean {
        val config = getConfig()
        if (!config.retryResendAllowed) {
            return false
        }

        // For example, server time 1,000,000 ms and message time 880,000 ms give 120,000 ms. With
        // retryResendMinutes of 5, if that converts to 300,000 ms, resending is allowed.
        val timeSinceSent = dateTimeUseCases.getServerTime() - unsentMessage.message.time
        return timeSinceSent < dateTimeUseCases.minutesToMillis(config.retryResendMinutes)
    }

    private fun sendInternalMessage(message: UnsentTextMessage) {
        repository.sendInternalMessage(message.peer, message.message)
    }

    private fun createSendMessageSubscription() {
        // combineLatest emits whenever login state or the unsent list changes.
        // concatMapCompletable finishes one send before it handles the next emission, so server
        // sends never overlap.
        val subscription = Flowable.combineLatest(loginService.getLoggedInFlow(), unsentMessagesFlow,
                        BiFunction<Boolean, List<UnsentTextMessage>, Pair<Boolean, List<UnsentTextMessage>>> { loggedIn, messages -> loggedIn to messages })
                .concatMapCompletable { (isLoggedIn, messages) ->
                    if (isLoggedIn) {
                        sendNextMessageFrom(messages)
                    } else {
                        Completable.complete()
                    }
                }.subscribeWithLogError()
        composite.add(subscription)
    }

    private fun sendNextMessageFrom(messages: List<UnsentTextMessage>): Completable {
        // Sorting by ascending time picks the oldest non-error message. An empty list, or one with
        // only error messages, completes with nothing sent.
        val message = messages.sortedBy { it -> it.message.time }
                .firstOrNull { !isErrorMessage(it) } ?: return Completable.complete()
        if (initialMessages.any { initMsg -> initMsg.id == message.id }) {
            trackSendingStat(message)
        }
        return repository.sendToServer(message.message, message.peer, message.toTop)
    }

    private fun trackSendingStat(message: UnsentTextMessage) {
        // Only the chat's current message list is needed, so the stream takes one value and keeps
        // just the latest under backpressure.
        val messagesFlow = repository.messages(message.peer).onBackpressureLatest().take(1)

        // withLatestFrom drops the chat emission if messagesFlow has not emitted yet, and then no
        // statistic is recorded.
        val subscription = chatsUseCases.takeOneChat(message.peer)
                .withLatestFrom<List<IMessage>, Pair<Chat, List<IMessage>>>(messagesFlow,
                        BiFunction<Chat, List<IMessage>, Pair<Chat, List<IMessage>>> { chat, msgs -> chat to msgs })
                .subscribe({ (chat, msgs) ->
                    val opponentId = participantsUseCases.getDialogOpponentId(chat)
                    // These defaults stay for group chats, or when no dialog opponent is found.
                    var gender = "group"
                    var userType = "group"
                    if (chat.dialog && opponentId != null) {
                        // A true sex flag maps to "m", anything else to "f".
                        gender = if (userUseCases.getSharedUser(opponentId).sex) "m" else "f"
                        userType = when {
                            userUseCases.isSystemUser(opponentId) -> "systemUser"
                            friendsUseCases.isFriend(opponentId) -> "friend"
                            else -> "stranger"
                        }
                    }

                    UnifyStatistics.clientSendMessage("text", isGhost(chat), msgs.isNotEmpty(),
                            message.message.text.length, gender, "auto_sent_on_connect", userType)
                }, { handleThrowable(it) })
        composite.add(subscription)

    }

    /**
     * TIMEOUT counts as an error too, so timed-out messages are also skipped by
     * sendNextMessageFrom.
     */
    private fun isErrorMessage(it: UnsentTextMessage) = it.answerType in arrayOf(AnswerType.ERROR, AnswerType.TIMEOUT)
}
