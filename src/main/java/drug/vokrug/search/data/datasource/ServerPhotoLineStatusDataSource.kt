/*
 * Asks the server, with command 243, for a region's photo-line status and converts the reply into
 * a PhotoLineStatusAnswer. An in-progress flag is raised as soon as the method is called. A second
 * call made before the first one finishes returns IN_PROGRESS without contacting the server. The
 * map, error and finally steps clear the flag. Errors are logged and reported as ERROR.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.RequestResult
import drug.vokrug.crash.CrashCollector
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Maybe

import javax.inject.Inject

class ServerPhotoLineStatusDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IPhotoLineStatusDataSource {

    companion object {
        private const val COMMAND_PHOTO_LINE_STATUS = 243

        /**
         * Placeholder for the user count and the cost when the reply carries no figures or the
         * request fails.
         */
        private const val ID_UNSET = -1L
    }

    private var requestPhotoLineStatusInProgress = false

    override fun requestPholoLineStatus(regionCode: String): Maybe<PhotoLineStatusAnswer> {
        if (requestPhotoLineStatusInProgress) {
            return Maybe.just(PhotoLineStatusAnswer(RequestResult.IN_PROGRESS))
        }
        requestPhotoLineStatusInProgress = true

        return serverDataSource
                .request(COMMAND_PHOTO_LINE_STATUS, regionCode)
                .map { data ->
                    requestPhotoLineStatusInProgress = false

                    val isLenta = data[0] as Boolean
                    var userCount = ID_UNSET
                    var cost = ID_UNSET
                    // Only replies that have a second element carry a Long array, which holds the
                    // user count and then the cost.
                    if (data.size > 1) {
                        val countCost = data[1] as Array<Long>
                        userCount = countCost[0]
                        cost = countCost[1]
                    }

                    PhotoLineStatusAnswer(RequestResult.SUCCESS, isLenta, userCount, cost)
                }
                .onErrorReturn { error ->
                    requestPhotoLineStatusInProgress = false

                    CrashCollector.logException(error)
                    PhotoLineStatusAnswer(RequestResult.ERROR, false, ID_UNSET, ID_UNSET)
                }
                .doFinally { requestPhotoLineStatusInProgress = false }
    }

}
