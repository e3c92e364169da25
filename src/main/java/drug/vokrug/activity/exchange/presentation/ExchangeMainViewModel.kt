/*
 * Decides whether real-currency withdrawal is on. The answer is true only when the stream rating
 * use cases report a score type of RatingScore.RUBLES. The fragment uses it to pick the withdrawal
 * tab title.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModel

import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore

import javax.inject.Inject

class ExchangeMainViewModel @Inject constructor(private val streamRatingUseCases: IStreamRatingUseCases): ViewModel(), IExchangeMainViewModel {
    override fun withdrawalEnabled(): Boolean {
        return streamRatingUseCases.getRatingScoreType() == RatingScore.RUBLES
    }
}
