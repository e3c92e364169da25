/*
 * Contract through which the moderators info sheet streams a stream's moderator limit.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import io.reactivex.Flowable

interface IModeratorsInfoBsViewModel {

    fun getMaxModeratorsCount(streamId: Long): Flowable<Int>

}
