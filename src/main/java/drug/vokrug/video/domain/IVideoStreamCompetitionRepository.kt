/*
 * Exposes competition state as a Flowable, plus destroy for teardown.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamCompetitionRepository {
    fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState>
    fun destroy()
}
