/*
 * Exposes two Flowable streams: page summaries, and extended page states that carry per-item data.
 */
package drug.vokrug.messaging.chatlist.domain

import io.reactivex.Flowable

interface IChatsListPageUseCases {
    fun getChatsListPageState(): Flowable<ChatsListPageState>
    fun getExtendedChatsListPageStates(): Flowable<ExtendedChatsListPageState>
}
