/*
 * Fetches one page of photo-line entries from the server with command 242 and turns each raw entry
 * into a user id and a timestamp. The instance keeps a paging offset between calls and advances it
 * by the number of parsed entries. It also keeps an in-progress flag, so a call that overlaps a
 * pending one returns an IN_PROGRESS answer instead of sending a second request.
 */
package drug.vokrug.search.data.datasource

import com.ralvilin.util.ICollection

import drug.vokrug.RequestResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe

import javax.inject.Inject

class ServerPhotoLineItemsDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val userUseCases: IUserUseCases
) : IPhotoLineItemsDataSource {

    companion object {
        private const val COMMAND_PHOTO_LINE_ITEMS = 242

        private const val ZERO = 0
    }

    /**
     * Paging position that is reused whenever a caller passes a negative offset.
     */
    private var offset = ZERO
    private var requestPhotoLineItemsInProgress = false

    override fun requestPhotoLineItems(limit: Int, offset: Int, regionCode: String): Maybe<PhotoLineItemsAnswer> {
        if (requestPhotoLineItemsInProgress) {
            return Maybe.just(PhotoLineItemsAnswer(RequestResult.IN_PROGRESS))
        }

        if (offset >= ZERO) {
            this.offset = offset
        }

        return serverDataSource
                .request(COMMAND_PHOTO_LINE_ITEMS, * getParams(limit, this.offset, regionCode))
                .map { data ->
                    requestPhotoLineItemsInProgress = false
                    // The first element is the list of entries. Each entry is a collection whose
                    // first element goes to getSharedUser and whose second element is a Long
                    // timestamp.
                    val list = data[0] as ICollection
                    val models = arrayListOf<PhotoLineItem>()
                    for (item in list) {
                        val itemCollection = item as ICollection
                        val iterator = itemCollection.iterator()
                        val user = userUseCases.getUserProtocol().getSharedUser(iterator.next())
                        val userId = user.userId
                        val timestamp = iterator.next() as Long
                        models.add(PhotoLineItem(userId, timestamp))
                    }

                    // For example, 20 entries parsed from offset 0 leave 20 here, and a later call
                    // with a negative offset then requests offset 20.
                    this.offset += models.size

                    // The second reply element tells whether more pages exist.
                    val hasMoreData = data[1] as Boolean
                    PhotoLineItemsAnswer(RequestResult.SUCCESS, models, hasMoreData)
                }
                .onErrorReturn { e ->
                    requestPhotoLineItemsInProgress = false
                    CrashCollector.logException(e)
                    PhotoLineItemsAnswer(RequestResult.ERROR, listOf(), false)
                }
                .doOnSubscribe { requestPhotoLineItemsInProgress = true }
                .doFinally { requestPhotoLineItemsInProgress = false }
    }

}
