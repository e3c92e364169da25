/*
 * Supplies the maximum moderators count for a stream by taking the use case's Long flow and
 * converting each value to Int with ModeratorsMaxCountToIntFunction.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs

import androidx.lifecycle.ViewModel
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class ModeratorsInfoBsViewModelImpl @Inject constructor(
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases
): ViewModel(), IModeratorsInfoBsViewModel {

    override fun getMaxModeratorsCount(streamId: Long): Flowable<Int> =
        moderatorsUseCases
            .getModeratorsMaxCountFlow(streamId)
            .map(ModeratorsMaxCountToIntFunction)

}
