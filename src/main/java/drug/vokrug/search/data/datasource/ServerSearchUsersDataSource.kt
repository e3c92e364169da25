/*
 * Runs the smart user search against the server and keeps paging state inside the instance.
 * requestSearchUser builds arguments with getParams, sends command 307 and parses the second reply
 * element into content items. It wraps those items in a SearchUserAnswer. A flag turns away
 * overlapping calls, and an offset counter advances by the profiles received, so callers can page
 * without tracking offsets.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.content.IContent
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class ServerSearchUsersDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser
) :
        ISearchUsersDataSource {

    companion object {
        private const val COMMAND_SMART_SEARCH = 307
    }

    /**
     * Set when a request is built and cleared on success, error or termination; while it is set,
     * further calls return IN_PROGRESS without a server call.
     */
    private var requestSearchUserInProgress: Boolean = false
    private var elementsOffset = 0

    override fun requestSearchUser(limit: Int, offset: Int, searchParams: SearchUserParams): Maybe<SearchUserAnswer> {
        if (requestSearchUserInProgress) {
            return Maybe.just(SearchUserAnswer(RequestResult.IN_PROGRESS))
        }

        // A negative offset keeps the stored counter: after a page at offset 0 with 20 profiles, a
        // call with -1 requests from 20.
        if (offset >= 0) {
            elementsOffset = offset
        }
        requestSearchUserInProgress = true

        return serverDataSource.request(COMMAND_SMART_SEARCH, *getParams(limit, elementsOffset, searchParams))
                .map { data ->
                    requestSearchUserInProgress = false

                    // first element holds the [complete, hasMore] flags
                    @Suppress("UNCHECKED_CAST")
                    val profilesCountArray = data[0] as Array<Boolean>
                    val totalCount = profilesCountArray[0]
                    val hasMore = profilesCountArray[1]

                    val users = serverDataParser.parseContents(data[1] as Array<Any?>)

                    // Only USER_PROFILE items advance the offset, so other content types in the
                    // reply do not shift the next page.
                    val profilesCount = users.filter { it.type == IContent.Type.USER_PROFILE }.count()
                    elementsOffset += profilesCount

                    return@map SearchUserAnswer(RequestResult.SUCCESS, users, hasMore)
                }
                .onErrorReturn {
                    requestSearchUserInProgress = false
                    CrashCollector.logException(it)
                    SearchUserAnswer(RequestResult.ERROR)
                }
                .doFinally { requestSearchUserInProgress = false }
    }
}
