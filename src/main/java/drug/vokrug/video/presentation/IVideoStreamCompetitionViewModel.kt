/*
 * Contract for a competition screen's view model. getRulesState returns a Maybe, so it may
 * complete without a value; the other getters are flows except withdrawalEnabled.
 */
package drug.vokrug.video.presentation

import drug.vokrug.video.domain.RulesState

import io.reactivex.Flowable
import io.reactivex.Maybe

import java.util.Date

interface IVideoStreamCompetitionViewModel {

    fun getRulesState(): Maybe<RulesState>

    fun getFinishDate(): Flowable<Date>

    fun getTimeLeftFlow(): Flowable<Long>

    fun getViewStateFlow(): Flowable<VideoStreamCompetitionActivityViewState>

    fun withdrawalEnabled(): Boolean
}
