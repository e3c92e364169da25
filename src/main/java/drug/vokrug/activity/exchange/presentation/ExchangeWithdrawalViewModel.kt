/*
 * Builds the withdrawal screen's state by combining three sources: the reward status, the user's
 * withdrawal balance and the exchange config. Every time any source emits, the combiner works out
 * visibilities, whether the button is enabled, and the localized texts. It then packs them into
 * one WithdrawalRewardState. Clicks go straight to streamRatingUseCases.requestReward, and the
 * changed status comes back through the same stream.
 */
package drug.vokrug.activity.exchange.presentation

import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.RewardStatus

import io.reactivex.Flowable
import io.reactivex.functions.Function3

import javax.inject.Inject

class ExchangeWithdrawalViewModel @Inject constructor(
        private val exchangeUseCases: IExchangeUseCases,
        private val configUseCases: IConfigUseCases,
        private val streamRatingUseCases: IStreamRatingUseCases
) : ViewModel(), IExchangeWithdrawalViewModel {

    override fun getViewStateFlow(): Flowable<WithdrawalRewardState> {
        // combineLatest emits nothing until all three sources have emitted at least once. After
        // that, it recomputes the whole state from the latest values whenever any one of them
        // changes.
        return Flowable.combineLatest(
                streamRatingUseCases.getRewardStatus().doOnNext { Log.d("EXCHANGE", "status: $it") },
                streamRatingUseCases.getCurrentUserWithdrawalBalance().doOnNext { Log.d("EXCHANGE", "current rating: $it") },
                getConfigFlow().doOnNext { Log.d("EXCHANGE", "config: $it") },
                Function3 { status: RewardStatus,
                            currentUserWithdrawalBalance: Long,
                            exchangeConfig: ExchangeConfig ->
                    val stubVisibility = if (exchangeConfig.rewardEnabled) View.GONE else View.VISIBLE
                    // INVISIBLE keeps the reward group's layout space when rewards are off, while
                    // the stub uses GONE so it takes no space when rewards are on.
                    val rewardVisibility = if (exchangeConfig.rewardEnabled) View.VISIBLE else View.INVISIBLE
                    // The button shows only before a request has started. During IN_PROGRESS the
                    // progress bar shows instead.
                    val rewardButtonVisibility = if (exchangeConfig.rewardEnabled && status == RewardStatus.NOT_STARTED) View.VISIBLE else View.INVISIBLE
                    val progressVisibility = if (exchangeConfig.rewardEnabled && status == RewardStatus.IN_PROGRESS) View.VISIBLE else View.GONE
                    val minWithdrawalBalanceConverted = exchangeUseCases.convertWithdrawalToLocalCurrency(exchangeConfig.minWithdrawal)
                    // Enabled is worked out apart from rewardEnabled. For example, a converted
                    // minimum of 500.0 with a balance of 499 disables the button, and a balance of
                    // 500 enables it.
                    val rewardButtonEnabled = minWithdrawalBalanceConverted <= currentUserWithdrawalBalance
                    val rewardText = getRewardText(status, minWithdrawalBalanceConverted)
                    return@Function3 WithdrawalRewardState(
                            stubVisibility = stubVisibility,
                            rewardVisibility = rewardVisibility,
                            rewardButtonVisibility = rewardButtonVisibility,
                            progressVisibility = progressVisibility,
                            rewardInfoText = rewardText,
                            rewardButtonText = L10n.localize("withdrawal_get_reward_action"),
                            rewardButtonEnabled = rewardButtonEnabled,
                            withdrawalBalanceText = currentUserWithdrawalBalance.toString(),
                            withdrawalDrawableRes = getWithdrawalDrawable())
                }
                )
    }

    /**
     * Reads the score type again on each emission, so a change in score type shows up only with
     * the next combined value.
     */
    private fun getWithdrawalDrawable(): Int {
        return when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.RUBLES -> R.drawable.ic_withdrawal_rubles_colored
            else -> R.drawable.ic_streamer_point
        }
    }

    /**
     * The when has no else, so as an expression it must cover every RewardStatus value. Adding a
     * status will not compile until it is mapped here.
     */
    private fun getRewardText(status: RewardStatus, minWithdrawalBalanceConverted: Float): String {
        val ratingType = streamRatingUseCases.getRatingScoreType()
        val useCashStr = ratingType == RatingScore.RUBLES
        return when (status) {
            RewardStatus.NOT_STARTED, RewardStatus.IN_PROGRESS ->
                when (useCashStr) {
                    true -> L10n.localize("withdrawal_exchange_cash_limit", minWithdrawalBalanceConverted)
                    false -> L10n.localize("withdrawal_exchange_score_limit", minWithdrawalBalanceConverted)
                }
            // A request that is still being processed gets the same success text as OK.
            RewardStatus.OK, RewardStatus.ERROR_REQUEST_UNDER_PROCESSING ->
                L10n.localize("withdrawal_exchange_cash_ok")
            // ERROR_LESS_THEN_LIMIT shares the generic error text, so the limit itself is not
            // shown in this case.
            RewardStatus.ERROR, RewardStatus.ERROR_LESS_THEN_LIMIT ->
                L10n.localize("withdrawal_exchange_cash_error")
        }
    }

    /**
     * Parses the EXCHANGE_CURRENCY config entry into ExchangeConfig, and each new emission
     * recomputes the screen state.
     */
    private fun getConfigFlow(): Flowable<ExchangeConfig> {
        return configUseCases.getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
    }

    override fun onRewardClicked() {
        streamRatingUseCases.requestReward()
    }

}
