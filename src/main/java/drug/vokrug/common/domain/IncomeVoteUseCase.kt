/*
 * Keeps the current user's vote counters in step with incoming vote messages for the life of the
 * user scope. The subscription starts in init and is released by destroy.
 */
package drug.vokrug.common.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class IncomeVoteUseCase @Inject constructor(
    private val messagesUseCases: IMessagesUseCases,
    private val userUseCases: UserUseCases
): IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    init {
        messagesUseCases.getMessageEvents()
            .filter { messagesUseCases.isIncomeMessage(it.message) && it.message is VoteMessage }
            .subscribe({
                val currentUser = userUseCases.getCurrentUser()
                if ((it.message as VoteMessage).vote) {
                    // Counters change on the user object itself; nothing else is emitted or stored
                    // here.
                    currentUser.voteFor++
                } else {
                    currentUser.voteAgainst++
                }
            }, { handleThrowable(it) })
            .storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        compositeDisposable.clear()
    }
}
