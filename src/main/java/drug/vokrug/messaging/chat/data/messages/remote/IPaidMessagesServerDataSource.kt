package drug.vokrug.messaging.chat.data.messages.remote

import drug.vokrug.messaging.chat.domain.ParseMessageState
import io.reactivex.Maybe

/**
 * The paid chat messages (votes and presents): their server requests and the parsing of the answers.
 */
interface IPaidMessagesServerDataSource {
    fun getVoteRequest(userId: Long, vote: Boolean, paidTime: Long?, isFreeAction: Boolean): Maybe<Array<Any>>
    fun voteParser(data: Array<Any>, userId: Long, vote: Boolean, source: String, paid: Boolean): ParseMessageState
    fun getPresentRequest(userId: Long, presentId: Long, text: String, paidTime: Long?, isFreeAction: Boolean): Maybe<Array<Any>>
    fun presentParser(data: Array<Any>, userId: Long, presentId: Long, source: String, paid: Boolean): ParseMessageState
}
