/*
 * Contract for a source that delivers video stream competition states as a Flowable.
 */
package drug.vokrug.video.data

import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable

interface IVideoStreamCompetitionServerDataSource {

    fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState>
}
