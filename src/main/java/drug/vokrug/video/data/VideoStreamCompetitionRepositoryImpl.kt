/*
 * Caches the latest competition state from the server source for subscribers. The subscription
 * starts in init and lasts until destroy, which ends the stream and drops the server subscription.
 */
package drug.vokrug.video.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.storeToComposite
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class VideoStreamCompetitionRepositoryImpl @Inject constructor(val serverDataSource: IVideoStreamCompetitionServerDataSource): IVideoStreamCompetitionRepository,
        IDestroyable {

    private val composite = CompositeDisposable()

    private val competitionStateDataSubject = BehaviorProcessor.create<CompetitionState>()

    init {
        // retry() resubscribes after any upstream error, so a bad server message does not end the
        // feed.
        serverDataSource.getVideoStreamCompetitionStateFlow().retry().subscribe({ newState ->
            competitionStateDataSubject.onNext(newState)
        }, {}).storeToComposite(composite)
    }

    override fun destroy() {
        // Completing first lets current subscribers finish; later subscribers receive only
        // completion.
        competitionStateDataSubject.onComplete()
        composite.clear()
    }

    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> =
            competitionStateDataSubject

}
