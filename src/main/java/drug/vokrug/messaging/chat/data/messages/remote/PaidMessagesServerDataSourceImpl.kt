package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.billing.Balance
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Votes (command 54: user id, vote, and when it was paid the purchase's unique id and whether a
 * rewarded action paid it) and presents (command 57: [user id, present id], text, unique id, whether
 * a rewarded action paid it). Both answer [action, coins, chat id,
 * message id, ...]: action 0 is sent, 1 is "not enough money", anything else is refused; the coins
 * are those the user holds after it, which the balance takes (bonus coins spent first).
 */
class PaidMessagesServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IPaidMessagesServerDataSource {

    override fun getVoteRequest(userId: Long, vote: Boolean, paidTime: Long?, isFreeAction: Boolean): Maybe<Array<Any>> =
            if (paidTime != null) serverDataSource.request(VOTE, userId, vote, paidTime, isFreeAction)
            else serverDataSource.request(VOTE, userId, vote)

    override fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, paid: Boolean) = parse(data)

    override fun getPresentRequest(userId: Long, presentId: Long, text: String, paidTime: Long?, isFreeAction: Boolean): Maybe<Array<Any>> =
            serverDataSource.request(PRESENT, arrayOf(userId, presentId), text, paidTime, isFreeAction)

    override fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, paid: Boolean) = parse(data)

    private fun parse(data: Array<Any>): ParseMessageState {
        val answer = data[0] as Array<*>
        val coins = answer[1] as Long
        Components.getBalanceRepository()?.let { balances ->
            val balance = balances.getBalance()
            val bonus = minOf(balance.bonus, coins)
            balances.storeBalance(Balance(bonus, coins - bonus, balance.diamonds, balance.withdrawal, balance.freezeWithdrawal, balance.casinoChips))
        }
        val state = when (answer[0] as Long) {
            0L -> SendingMessageState.State.SUCCESS
            1L -> SendingMessageState.State.NO_MONEY_ERROR
            else -> SendingMessageState.State.UNKNOWN_ERROR
        }
        // the answer carries no time: the message keeps the one it was made with
        return ParseMessageState(state, answer[2] as Long, answer[3] as Long, 0)
    }

    companion object {
        const val VOTE = 54
        const val PRESENT = 57
    }
}
