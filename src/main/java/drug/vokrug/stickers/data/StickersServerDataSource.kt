/*
 * Fetches sticker categories and stickers from the server in chunks, and sends sticker pack
 * purchases, turning the raw server arrays into typed results. Both list loaders call themselves
 * again with the list gathered so far; its size is the offset for the next chunk. Loading stops
 * when the server reports no more items or a chunk adds nothing new. Timeouts are retried up to
 * three times, and any other failure yields the items gathered so far.
 */
package drug.vokrug.stickers.data

import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor.AnswerType
import drug.vokrug.config.Config
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import io.reactivex.Maybe
import javax.inject.Inject

class StickersServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) {

    companion object {
        private const val COMMAND_GET_STICKERS_PACKS_LIST = 126
        private const val COMMAND_GET_STICKERS = 127
        private const val COMMAND_PURCHASE_STICKER = 129
        private const val RETRY_COUNT = 3L
    }

    /**
     * Chunk size sent as the first request argument; read once, when the instance is built.
     */
    private val limit: Long = Config.CHUNK_LIMIT_STICKERS.getInt().toLong()

    @Suppress("UNCHECKED_CAST")
    fun loadCategories(currentList: List<StickerCategory> = emptyList()): Maybe<List<StickerCategory>> {
        // Example: with limit 10 and 20 categories already held, the request asks for 10 items
        // starting at offset 20.
        return serverDataSource
            .request(COMMAND_GET_STICKERS_PACKS_LIST, arrayOf(limit, currentList.size.toLong()))
            .retry(RETRY_COUNT) { it is DgvgCommandTimeoutException }
            .flatMap { request: Array<Any> ->
                val info = request[0] as Array<Boolean>
                // Only the second flag, the server's "more to load" marker, is used here.
                val hasMore = info[1]
                val packs = (request[1] as Array<ICollection>)
                    .map {
                        val value = it.iterator()
                        val fields = value.next() as Array<Long>
                        val featured = value.next() as Array<Boolean>
                        StickerCategory(
                            fields[0],
                            fields[2],
                            fields[3],
                            fields[4],
                            featured[0],
                            featured[1]
                        )
                    }
                    .filterNot { it in currentList }
                val newList = currentList + packs
                // Requiring a non-empty chunk stops endless recursion when the server keeps saying
                // there is more but sends only categories already held.
                if (hasMore && packs.isNotEmpty()) {
                    // The recursive call has its own error fallback, so a failure deep in paging
                    // still returns every earlier chunk.
                    loadCategories(currentList = newList)
                } else {
                    Maybe.just(newList)
                }
            }
            .onErrorReturn { currentList }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadStickers(categoryId: Long, currentList: List<Sticker> = emptyList()): Maybe<List<Sticker>> {
        return serverDataSource
            .request(COMMAND_GET_STICKERS, arrayOf(limit, currentList.size.toLong()), categoryId)
            .retry(RETRY_COUNT) { it is DgvgCommandTimeoutException }
            .flatMap { request: Array<Any> ->
                val info = request[0] as Array<Boolean>
                val hasMore = info[1]
                // Each returned id becomes a sticker tied to the requested category, and ids
                // already held are dropped before appending.
                val stickers = (request[1] as Array<Long>)
                    .map { stickerId -> Sticker(stickerId, categoryId) }
                    .filterNot { it in currentList }
                val newList = currentList + stickers
                if (hasMore && stickers.isNotEmpty()) {
                    loadStickers(categoryId, currentList = newList)
                } else {
                    Maybe.just(newList)
                }
            }
            .onErrorReturn { currentList }
    }

    @Suppress("UNCHECKED_CAST")
    fun purchasePack(categoryId: Long, unique: Long?): Maybe<Triple<AnswerType, Balance, Long?>> {
        // With a unique value, the direct reply is ignored and the answer is taken from the first
        // push on the purchase command whose result is not 1.
        val maybe = if (unique != null) {
            serverDataSource.requestWithIgnoreResult(COMMAND_PURCHASE_STICKER, categoryId, unique)
            serverDataSource.listen(COMMAND_PURCHASE_STICKER)
                // skip pushes about insufficient funds
                .filter { (result) -> result as Long != 1L }
                .firstElement()
        } else {
            serverDataSource.request(COMMAND_PURCHASE_STICKER, categoryId, unique)
        }
        return maybe
            .map { data: Array<Any> ->
                val result = data[0] as Long
                val balance = Balance(data[1] as Array<Long>)
                // The date at index 3 may be null and is passed through unchanged.
                val packDate = data[3] as Long?
                when (result) {
                    // Codes 0 and 3 both count as success; any failure in the chain becomes an
                    // unknown error with an empty balance.
                    0L, 3L -> Triple(AnswerType.SUCCESS, balance, packDate)
                    1L -> Triple(AnswerType.NO_MONEY_ERROR, balance, packDate)
                    else -> Triple(AnswerType.UNKNOWN_ERROR, balance, packDate)
                }
            }.onErrorReturn { Triple(AnswerType.UNKNOWN_ERROR, Balance(), null) }
    }

}
