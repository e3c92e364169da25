/*
 * Drives a viewer's fans bottom sheet on a video stream: the list of gifts to send, a one-time
 * slide of the gift strip, whether fans, a stub or a loader show, and the viewer's balance. Init
 * combines available gifts with the current donators and keeps the latest list in a
 * BehaviorProcessor, so late subscribers still get it. A timer pushes strip offsets into a second
 * processor until the list is touched or the model is cleared. A gift click looks up the hoster
 * once and navigates to the send-gift screen, while the fans and balance flows are rebuilt on each
 * property read.
 */
package drug.vokrug.video.presentation.rating

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ViewerFansViewModelImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    override val streamId: Long,
    private val commandNavigator: ICommandNavigator,
    private val fansUseCases: IStreamFansUseCases,
    private val userUseCases: IUserUseCases,
    private val billingUseCases: IBillingUseCases,
    private val billingNavigator: IBillingNavigator,
    private val balanceRepository: IBalanceRepository
) : ViewModel(), IViewerFansViewModel {

    companion object {
        /**
         * The strip is shifted by this many units and then shifted back by the same amount.
         */
        private const val GIFTS_OFFSET = 70
        private const val GIFTS_SLIDE_DELAY = 2_000L
        private const val GIFTS_SLIDE_PERIOD = 300L
    }

    /**
     * Starts already disposed so the first click passes the guard in onItemClick.
     */
    private var giftItemClickDisposable: Disposable

    /**
     * The default of 0 means a subscriber sees no shift before the timer fires.
     */
    private val giftsOffsetProcessor = BehaviorProcessor.createDefault<Int>(0)
    private val giftsProcessor = BehaviorProcessor.create<List<StreamGift>>()
    private val giftsDataDisposable: Disposable
    private val giftsScrollChangeDisposable: Disposable

    override val giftListFlow: Flowable<List<StreamGift>>
        get() = giftsProcessor
    override val giftListOffset: Flowable<Int>
        get() = giftsOffsetProcessor

    init {
        // Reset to false in onCleared, so the forced update lasts only while this model lives.
        fansUseCases.setNeedUpdateFansForAllPeriods(true) // Force fans list update
        giftItemClickDisposable = Disposables.disposed()

        // combineLatest rebuilds the list whenever the available gifts or the donators list emit,
        // once both have emitted at least once.
        giftsDataDisposable = Flowable.combineLatest(
            streamUseCases.getStreamAvailableGiftsFlow(),
            fansUseCases.getDonatorsList(streamId, FansPeriodType.NOW),
            { availableGifts: List<StreamAvailableGift>, donators: List<FanRating> ->
                val shouldShowTopFanGift = donators.isEmpty() || donators.first().userId != userUseCases.getCurrentUserId()
                // Example: the top donator has 500 diamonds and is someone else, and the diamond
                // gifts cost 100, 600 and 1000. The 600 gift is the first one priced above 500, so
                // it goes first, flagged as the top-fan gift. The rest follow in their original
                // order. If the viewer is already the top donator, nothing is flagged.
                val result = mutableListOf<StreamGift>()

                val topFanGift = if (shouldShowTopFanGift) {
                    // With no donators the threshold is 0, so any diamond gift with a positive
                    // price qualifies.
                    val topDonateValue = donators.firstOrNull()?.diamonds ?: 0L
                    availableGifts.firstOrNull { it.currency == DvCurrency.DIAMOND && it.price > topDonateValue }
                } else {
                    null
                }

                topFanGift
                    ?.let { StreamGift(it, true) }
                    ?.let(result::add)

                // When no top-fan gift was found, topFanGift is null and this filter keeps every
                // gift.
                availableGifts.filter { it != topFanGift }
                    .map { StreamGift(it, false) }
                    .let(result::addAll)

                result
            }).subscribe({ giftsProcessor.onNext(it) }, ::handleThrowable)


        // Zip pairs each offset with one interval tick: 70 is emitted at 2000 ms and -70 at 2300
        // ms. The two-item source then ends, so zip completes and the timer stops.
        giftsScrollChangeDisposable = Flowable.zip(
            Flowable.fromIterable(listOf(GIFTS_OFFSET, -GIFTS_OFFSET)),
            Flowable.interval(GIFTS_SLIDE_DELAY, GIFTS_SLIDE_PERIOD, TimeUnit.MILLISECONDS),
            { t1: Int, _: Long -> t1 })
            .subscribeOn(Schedulers.computation())
            .subscribe({ giftsOffsetProcessor.onNext(it) }, ::handleThrowable)
    }

    override fun onItemClick(item: StreamGift) {
        // While a previous hoster lookup is still running, its disposable is not yet disposed, so
        // repeated taps are ignored.
        if (!giftItemClickDisposable.isDisposed) return

        // The stat source tells the send-gift screen whether the tapped gift was the top-fan gift.
        val statSource = if (item.topFanGift) "fans_be_top_one" else "fans_bottom_sheet"

        // firstElement takes only the current hoster id. Errors are logged and then turned into
        // completion, so a failed lookup simply skips navigation.
        giftItemClickDisposable = streamUseCases.getHosterUserId(streamId)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .map { hosterUserId ->
                StreamingNavigationGraphDirections.sendGift(
                    streamId = streamId,
                    userId = hosterUserId,
                    gift = item.gift,
                    statSource = statSource
                )
            }
            .map(NavigationCommand::To)
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { commandNavigator.navigate(it) }
    }

    override fun onGiftListTouched() {
        // Completing the processor ends offset updates for subscribers, and disposing stops the
        // timer if it has not finished yet.
        giftsOffsetProcessor.onComplete()
        giftsScrollChangeDisposable.dispose()
    }

    override fun canShowGiftAnimation() = streamUseCases.canShowDiamondGiftAnimation()

    /**
     * Exactly one part is visible. A non-empty list shows the fans fragment. An empty list shows
     * the stub once loading is SUCCESS, and the loader in any other state.
     */
    override val fansViewStateFlow: Flowable<FansViewState>
        get() = Flowable.combineLatest(
            fansUseCases.getDonatorsList(streamId, FansPeriodType.NOW),
            fansUseCases.getDonatorsLoadingState(streamId),
            { donators: List<FanRating>, state: RequestResult ->
                FansViewState(
                    stubVisible = donators.isEmpty() && state == RequestResult.SUCCESS,
                    fansFragmentVisible = donators.isNotEmpty(),
                    loaderVisible = donators.isEmpty() && state != RequestResult.SUCCESS
                )
            }
        )

    override val balanceInfoFlow: Flowable<BalanceViewState>
        get() = balanceRepository
            .getBalanceFlow()
            .map { state ->
                val nullBalance = state.diamonds == 0L && state.coins == 0L
                BalanceViewState(
                    diamondsVisibility = if (billingUseCases.isDiamondsEnabled) {
                        if (nullBalance) View.GONE else View.VISIBLE
                    } else View.GONE,
                    diamondsCount = state.diamonds.toString(),
                    coinsVisibility = if (nullBalance) View.GONE else View.VISIBLE,
                    coinsCount = state.coins.toString(),
                    dotVisibility = if (nullBalance) View.GONE else View.VISIBLE,
                    balanceLabelText = L10n.localize(
                        if (nullBalance) "gifts_bs_empty_balance_title"
                        else "gifts_bs_balance_title"
                    ),
                    replenishBalanceVisibility = if (nullBalance) View.VISIBLE else View.GONE
                )
            }

    override fun showWallet(activity: FragmentActivity) {
        // The wallet opens with diamonds as the chosen currency and this screen as its source tag.
        billingNavigator.showWallet(activity, "stream_fan_list_bottomsheet", DvCurrency.DIAMOND)
    }

    /**
     * Releases every subscription this model holds and turns off the forced fan update that init
     * enabled.
     */
    override fun onCleared() {
        super.onCleared()
        fansUseCases.setNeedUpdateFansForAllPeriods(false) // Disable force update
        giftsOffsetProcessor.onComplete()
        giftsScrollChangeDisposable.dispose()
        giftItemClickDisposable.dispose()
        giftsDataDisposable.dispose()
        giftsOffsetProcessor.onComplete()
    }
}
