/*
 * Fetches gift data from the server and turns raw response arrays into gift models. Categories and
 * per-category gifts are paged in chunks of a configured size by recursive calls, which build up
 * the results until the server stops reporting more. User gift lists are fetched one page per
 * call, with a limit and offset given by the caller. Loading the current user's gifts also parses
 * the senders and pushes them to usersFlow.
 */
package drug.vokrug.gifts.data

import com.ralvilin.util.ICollection

import drug.vokrug.CompletableList
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.IServerDataParser
import drug.vokrug.config.Config
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.Gift
import drug.vokrug.gift.UserGift
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.retryOnTimeOut
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class GiftsServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser) {

    /**
     * Filled only by loadCurrentUserGifts; as a PublishProcessor it delivers only to subscribers
     * present at that moment and replays nothing.
     */
    private val usersProcessor = PublishProcessor.create<List<User>>()

    val usersFlow: Flowable<List<User>>
        get() = usersProcessor

    /**
     * Read once at construction and used as the chunk size by both recursive loaders; the user
     * gift loaders take their own limit instead.
     */
    private val limit = Config.CHUNK_LIMIT_PRESENTS.getInt().toLong()

    /**
     * Offset is the number of ids already collected; chunks are fetched recursively, and a
     * failure yields the ids collected so far, still marked hasMore, instead of an error.
     */
    fun loadCategories(currentList: List<Long> = listOf()): Maybe<CompletableList<Long>> {
        return serverDataSource
                .request(COMMAND_GET_GIFTS_CATEGORIES, arrayOf(limit, currentList.size.toLong()))
                .retryOnTimeOut(RETRY_COUNT)
                .flatMap { rawData ->
                    val hasMore = (rawData[0] as Array<Boolean>)[1]
                    // Index 1 of the first element carries the hasMore flag. Ids already collected
                    // are dropped, so a chunk that repeats old ids ends the recursion.
                    val categories = (rawData[1] as Array<Long>)
                            .toList()
                            .filter { !currentList.contains(it) }
                    val result = currentList + categories
                    // keep requesting further chunks while the server reports more and new items arrive
                    if (hasMore && categories.isNotEmpty()) {
                        loadCategories(result)
                    } else {
                        Maybe.just(CompletableList(result, false))
                    }
                }
                .onErrorReturn { CompletableList(currentList) }
    }

    /**
     * Uses the same chunked recursion as loadCategories, but here only DgvgCommandTimeoutException
     * triggers a retry. With limit 20 and 20 new gifts, the next request uses offset 20.
     */
    fun loadGifts(categoryId: Long, currentList: List<Gift> = listOf()): Maybe<CompletableList<Gift>> {
        return serverDataSource
                .request(COMMAND_GET_GIFTS_FOR_CATEGORY, arrayOf(limit, currentList.size.toLong()), categoryId)
                .retry(RETRY_COUNT) { it is DgvgCommandTimeoutException }
                .flatMap { rawData ->
                    val hasMore = (rawData[0] as Array<Boolean>)[1]
                    val gifts = (rawData[1] as Array<Any>)
                            .toList()
                            .map { item ->
                                val fields = item as Array<Long>
                                // The first two entries of each gift item are the id and the
                                // price; the price is narrowed to Int.
                                val id = fields[0]
                                val price = fields[1].toInt()
                                Gift(id, price)
                            }
                            .filter { !currentList.contains(it) }
                    val result = currentList + gifts
                    if (hasMore && gifts.isNotEmpty()) {
                        loadGifts(categoryId, result)
                    } else {
                        Maybe.just(CompletableList(result, false))
                    }
                }
                .onErrorReturn { CompletableList(currentList) }
    }

    /**
     * Loads a single page with no retry and no error fallback, so failures reach the caller; the
     * page is paired with the server's total count.
     */
    fun loadUserGifts(userId: Long, limit: Long, offset: Long): Maybe<Pair<CompletableList<UserGift>, Long>> {
        return serverDataSource
                .request(COMMAND_GET_USER_GIFTS, arrayOf(limit, offset), userId)
                .map { rawData ->
                    val count = rawData[1] as Long
                    // Only the first entry of each item's collection is read; it holds the two
                    // values passed to UserGift.
                    val gifts = (rawData[2] as Array<ICollection>).map { item ->
                        val iterator = item.iterator()
                        val fields = iterator.next() as Array<Long>
                        UserGift(fields[0], fields[1])
                    }
                    // More pages remain while the items seen fall short of the total: offset 20
                    // plus 10 gifts against a count of 35 gives 30 < 35, which is true.
                    CompletableList(gifts, (gifts.size + offset) < count) to count
                }
    }

    fun loadCurrentUserGifts(userId: Long, limit: Long, offset: Long): Maybe<Pair<CompletableList<ExtendedUserGift>, Long>> {
        return serverDataSource
                .request(COMMAND_GET_USER_GIFTS, arrayOf(limit, offset), userId)
                .map { rawData ->
                    val users = mutableListOf<User>()
                    val count = rawData[1] as Long
                    val gifts = (rawData[2] as Array<ICollection>).map { item ->
                        val iterator = item.iterator()
                        val fields = iterator.next() as Array<Long>
                        // The iterator reads the value array, the sender, an optional text and a
                        // timestamp, in that fixed order; these reads must keep that order.
                        val user = serverDataParser.parseUser(iterator.next() as ICollection)
                        users.add(user)
                        val text = iterator.next() as String? ?: ""
                        val timestamp = iterator.next() as Long
                        ExtendedUserGift(fields[0], fields[1], user.userId, text, timestamp)
                    }
                    // Published on every successful page, even an empty one, before the result
                    // reaches the subscriber.
                    usersProcessor.onNext(users)
                    CompletableList(gifts, (gifts.size + offset) < count) to count
                }
    }

    companion object {
        private const val COMMAND_GET_GIFTS_CATEGORIES = 40
        private const val COMMAND_GET_GIFTS_FOR_CATEGORY = 41
        private const val COMMAND_GET_USER_GIFTS = 45
        private const val RETRY_COUNT = 3L
    }
}
