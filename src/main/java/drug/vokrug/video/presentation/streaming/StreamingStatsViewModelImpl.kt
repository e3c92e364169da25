/*
 * Builds the reactive view states of the post-stream statistics screen for the one stream named by
 * the injected streamId. Each overridden property is a getter, so every read makes a new Flowable
 * chain over the use cases and holds no state of its own. The withdrawal and score flows share
 * getFormattedWithdrawal, so both show the same converted, formatted earned cash. The stats list
 * joins stream info, earned cash and peak viewers into three display items.
 */
package drug.vokrug.video.presentation.streaming

import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.exchange.IExchangeNavigator
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.video.R
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamInfo
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import javax.inject.Inject
import javax.inject.Named

class StreamingStatsViewModelImpl @Inject constructor(
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val exchangeUseCases: IExchangeUseCases,
    private val streamRatingUseCases: IStreamRatingUseCases,
    private val exchangeNavigator: IExchangeNavigator,
    private val textFormatter: ITextUseCases,
    @Named("streamId") private val streamId: Long
) : ViewModel(), IStreamingStatsViewModel {

    override fun onExchangeClicked() {
        exchangeNavigator.showWithdrawalExchange("post_streaming_withdrawal_button")
    }

    /**
     * A true rewardEnabled shows the withdrawal group and hides the stub; any other value does the
     * reverse. In the pair, first is the withdrawal visibility and second is the stub visibility.
     */
    override val scoreGroupStateFlow: Flowable<ScoreGroupViewState> get() =
        exchangeUseCases.rewardEnabled()
            .map { rewardEnabled ->
                when (rewardEnabled) {
                    true -> View.VISIBLE to View.GONE
                    else -> View.GONE to View.VISIBLE
                }
            }
            .map {
                ScoreGroupViewState(
                    scoreStubVisibility = it.second,
                    scoreWithdrawalVisibility = it.first
                )
            }

    /**
     * combineLatest emits nothing until all three sources have emitted once. After that, it
     * re-emits whenever any of them changes, so the title can switch with rewardEnabled.
     */
    override val withdrawalStateFlow: Flowable<WithdrawalInfoViewState> get() =
        Flowable.combineLatest(
            getFormattedWithdrawal(),
            exchangeUseCases.getMinimalWithdrawalFlow().map {
                textFormatter.getBalanceText(it)
            },
            exchangeUseCases.rewardEnabled(),
            Function3<String, String, Boolean, WithdrawalInfoViewState> { formattedBalance, minimalWithdrawal, rewardEnabled ->
                val titleText = when (rewardEnabled) {
                    true -> L10n.localize("withdrawal_currency")
                    else -> L10n.localize("withdrawal_score_currency")
                }
                WithdrawalInfoViewState(
                    title = titleText,
                    iconResId = getScoreIconResId(),
                    counterText = formattedBalance,
                    minWithdrawalInfoText = L10n.localize(
                        "withdrawal_exchange_cash_limit",
                        minimalWithdrawal
                    )
                )
            }
        )

    override val scoreStateFlow: Flowable<ScoreViewState> get() =
        getFormattedWithdrawal()
            .map {
                ScoreViewState(
                    scoreCurrencyIconResId = getScoreIconResId(),
                    scoreText = it
                )
            }

    /**
     * The rating score type is read again on each emission rather than cached, so the icon follows
     * the current type.
     */
    @DrawableRes
    private fun getScoreIconResId(): Int =
        when (streamRatingUseCases.getRatingScoreType()) {
            RatingScore.RUBLES -> R.drawable.ic_withdrawal_rubles_colored
            else -> R.drawable.ic_streamer_point
        }

    /**
     * The earned cash's withdrawal part is turned into local currency first, and only then
     * formatted.
     */
    private fun getFormattedWithdrawal(): Flowable<String> =
        videoStreamUseCases.getEarnedCashFlow(streamId)
            .map { balance ->
                (exchangeUseCases.convertWithdrawalToLocalCurrency(balance.withdrawal))
            }
            .map(this::formatBalance)

    /**
     * Only amounts above zero get a leading plus. For example, 12.5 becomes "+" followed by the
     * formatter's text for 12.5. Zero and negative values keep the formatter's text unchanged.
     */
    private fun formatBalance(balance: Float): String {
        val text = textFormatter.getBalanceText(balance)
        return when {
            balance > 0 -> "+$text"
            else -> text
        }
    }

    /**
     * Stream info is taken once, from the first emission with a non-empty streamersIds, so the
     * likes count is fixed from then on. Earned cash and max viewers keep driving new lists. The
     * list order is viewers, likes, then coins.
     */
    override val statsItemsFlow: Flowable<List<StatViewItem>> get() =
        Flowable.combineLatest(
            videoStreamUseCases.getStreamInfoFlow(streamId)
                .filter { it.streamersIds.isNotEmpty() }
                .take(1),
            videoStreamUseCases.getEarnedCashFlow(streamId),
            videoStreamUseCases.getStreamMaxViewersCountFlow(streamId),
            { streamInfo: StreamInfo, balance: StreamEarnedCash, maxViewersCount: Long ->
                val viewersInfo = StatViewItem(
                    title = L10n.localize("streaming_spectators"),
                    iconResId = R.drawable.ic_friends,
                    counterText = maxViewersCount.toString()
                )
                val likesInfo = StatViewItem(
                    title = L10n.localize("stream_counter_likes"),
                    iconResId = R.drawable.ic_like_white_fill,
                    counterText = streamInfo.likesCount.toString()
                )
                // The coin count goes through formatBalance, so a positive coin total is also
                // shown with a plus.
                val coinsBalanceInfo = StatViewItem(
                    title = L10n.localize("stream_counter_coins"),
                    iconResId = R.drawable.ic_drugle,
                    counterText = formatBalance(balance.coins.toFloat())
                )
                listOf(viewersInfo, likesInfo, coinsBalanceInfo)
            }
        )
}
