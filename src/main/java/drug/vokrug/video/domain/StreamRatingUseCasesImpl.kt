/*
 * Supplies a streamer's withdrawal rate, the current user's withdrawal balance and rating score,
 * and the reward request flow. The rate and balance flows pass through the exchange use cases to
 * convert to local currency, then truncate to whole numbers. The reward request is gated by a
 * status held in the repository. Construction resets that status to NOT_STARTED. requestReward
 * sends a request only from NOT_STARTED and marks the status IN_PROGRESS first. It then writes the
 * server's outcome back to the repository.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.StreamRatingRepository
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.RewardStatus
import drug.vokrug.videostreams.StreamHosterInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StreamRatingUseCasesImpl @Inject constructor(
        private val streamUsesCases: IVideoStreamUseCases,
        private val exchangeUseCases: IExchangeUseCases,
        private val userUseCases: IUserUseCases,
        private val repository: StreamRatingRepository,
        private val balanceRepository: IBalanceRepository
) : IStreamRatingUseCases {

    /**
     * Holds each reward request subscription, added through storeToComposite.
     */
    private val requests = CompositeDisposable()

    init {
        // Runs on construction, so the first requestReward call finds NOT_STARTED and is allowed
        // to send.
        repository.setRewardStatus(RewardStatus.NOT_STARTED)
    }

    override fun getWithdrawalRateFlow(streamerId: Long): Flowable<Long> {
        // Float::toLong truncates toward zero, so a converted rate of 12.9 becomes 12.
        return streamUsesCases.getStreamHosterInfoFlow(streamerId)
                .map(StreamHosterInfo::withdrawalRate)
                .map(exchangeUseCases::convertWithdrawalToLocalCurrency)
                .map(Float::toLong)
    }

    // Rating score matching the current user's currency code, DEFAULT if none matches or lookup fails
    override fun getRatingScoreType(): RatingScore{
        // first throws if no RatingScore has the code, and mapCatching turns that throw into a
        // failure that getOrDefault replaces.
        return exchangeUseCases.getCurrentUserCurrencyInfo()
                .mapCatching { info -> info.code }
                .mapCatching { code -> RatingScore.values().first { rating -> rating.code == code } }
                .getOrDefault(RatingScore.DEFAULT)
    }

    override fun getCurrentUserWithdrawalBalance(): Flowable<Long> {
        // Same conversion and truncation as the hoster rate, applied to the balance's withdrawal
        // part on every balance emission.
        return balanceRepository.getBalanceFlow()
                .map(Balance::withdrawal)
                .map(exchangeUseCases::convertWithdrawalToLocalCurrency)
                .map(Float::toLong)
    }

    override fun getCurrentUserWithdrawalRatingFlow(): Flowable<Long> {
        // Reuses the hoster flow with the current user's id.
        return getWithdrawalRateFlow(userUseCases.getCurrentUserId())
    }

    override fun requestReward() {
        // firstElement reads only the status at call time, so later status changes do not trigger
        // new requests.
        val disposable = repository.getRewardStatusFlow()
                .subscribeOn(Schedulers.io())
                .firstElement()
                .flatMap { status ->
                    if (status == RewardStatus.NOT_STARTED) {
                        // Set before the request goes out, so a second call made while this one is
                        // pending sees IN_PROGRESS and sends nothing.
                        repository.setRewardStatus(RewardStatus.IN_PROGRESS)
                        return@flatMap repository.requestReward()
                    }
                    // Any status other than NOT_STARTED yields an empty Maybe, so the subscribe
                    // block never runs.
                    Maybe.empty<StreamRewardRequestResult>()
                }
                .doOnError { e -> handleThrowable(e) }
                .onErrorComplete()
                .subscribe { response ->
                    if (response.requestResult == RequestResult.SUCCESS && response.status != null) {
                        // A successful response that carries a status stores that server status
                        // directly.
                        repository.setRewardStatus(response.status)
                    } else {
                        // TIMEOUT goes back to NOT_STARTED, so a later call can retry. Any other
                        // result, or a success with a null status, becomes ERROR, and that blocks
                        // new requests.
                        val status = if (response.requestResult == RequestResult.TIMEOUT) RewardStatus.NOT_STARTED else RewardStatus.ERROR
                        repository.setRewardStatus(status)
                    }
                }
        storeToComposite(disposable, requests)
    }

    override fun getRewardStatus(): Flowable<RewardStatus> {
        return repository.getRewardStatusFlow()
    }
}
