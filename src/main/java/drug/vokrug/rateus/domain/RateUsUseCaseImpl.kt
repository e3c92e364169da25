/*
 * Decides whether to offer a rate-us prompt, based on the current user's message activity and a
 * remote config. The init block subscribes to the shown chats and follows the first shown peer if
 * that chat is a dialog. It keeps counts of sent and received messages newer than the server time
 * read at construction. shouldShowRateUs checks those counts, the shown flag and the config;
 * markAsShown sets the flag, and destroy ends the subscription.
 */
package drug.vokrug.rateus.domain

import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.account.domain.Field
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.peer
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.rateus.IRateUsUseCase

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

internal class RateUsUseCaseImpl @Inject constructor(
        private val configUseCases: IConfigUseCases,
        private val userUseCases: UserUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val chatsUseCases: IChatsUseCases,
        timeUseCases: IDateTimeUseCases
) : IRateUsUseCase, IDestroyable {

    private var receivedMessagesCount = 0
    private var sentMessagesCount = 0
    private var shown = false
    private var compositeDisposable = CompositeDisposable()
    init {

        // Read once, so messages timed at or before construction never count.
        val serverTime = timeUseCases.getServerTime()
        // A non-dialog chat emits nothing after the filter, leaving the counts as they were; an
        // empty peer list or a missing chat switches to an empty list, which resets both counts to
        // zero.
        val disposable = chatsUseCases.getPeersForShownChatsAndDialogs()
                .switchMap { if (it.isNotEmpty()) chatsUseCases.getChat(it.first())?.filter { it.dialog }?.switchMap { getSessionMessagesFlow(serverTime, it.peer()) } ?: Flowable.just(listOf()) else Flowable.just(listOf()) }
                .subscribe({ messages ->
                    sentMessagesCount = getSentMessagesCount(messages)
                    // For example, 7 session messages with 3 sent by the current user gives 4
                    // received.
                    receivedMessagesCount = messages.size - sentMessagesCount
                }, { handleThrowable(it) })
        disposable.storeToComposite(compositeDisposable)
    }

    private fun getSentMessagesCount(messages: List<IMessage>) = messages.filter { it.senderId == userUseCases.getCurrentUserId() }.size

    private fun getSessionMessagesFlow(fromTime: Long, peer: ChatPeer): Flowable<List<IMessage>> {
        return messagesUseCases.getMessages(peer)
                .map { it.filter { it.time > fromTime } }
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    /**
     * Emits nothing when validate fails, a threshold is unmet, the flag is set or the user has
     * AD_PHONE; otherwise it emits true if any item matches. An item's ages may be empty (any
     * age), one value as a minimum ([18] accepts 18 and up) or two as an inclusive range; gender
     * "a" accepts any sex, and the user's loginCount must exceed the config's.
     */
    override fun shouldShowRateUs(): Maybe<Boolean> {
        val currentUser = userUseCases.getCurrentUser()
        return configUseCases.getJsonFlow<RateUsConfig>(Config.RATE_US, RateUsConfig::class.java)
                .firstElement()
                .filter { it.validate() }
                .filter {
                    !shown && receivedMessagesCount >= it.minIncomeMessageCount && sentMessagesCount >= it.minSendMessageCount
                }
                .filter {
                    !currentUser.hasField(Field.AD_PHONE)
                }
                .map { cf ->
                    cf.items.any { item ->
                        (item.ages.isEmpty() || (if (item.ages.size == 1) item.ages[0] <= currentUser.getAge(false) else item.ages[0] <= currentUser.getAge(false) && item.ages[1] >= currentUser.getAge(false))) &&
                                // "a" matches any sex
                                (item.gender == "a" || item.gender == currentUser.sex) &&
                                cf.loginCount < currentUser.loginCount
                    }
                }
    }

    override fun markAsShown() {
        shown = true
    }
}
