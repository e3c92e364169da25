/*
 * Builds the competition screen's ViewModel from the three injected use cases, returning a
 * VideoStreamCompetitionViewModelImpl for every requested class.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import javax.inject.Inject

class VideoStreamCompetitionViewModelFactory @Inject constructor(
        private val useCases: IVideoStreamCompetitionUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val ratingUseCases: IStreamRatingUseCases
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new instance; the ViewModelProvider using this factory keeps it, so
        // create runs only when its store has none.
        return VideoStreamCompetitionViewModelImpl(useCases, dateTimeUseCases, ratingUseCases) as T
    }
}
