/*
 * Turns a stream's paid events into a short, timed on-screen list and turns clicks on that list
 * into user-info requests. The stream's paid list is combined with the list already shown. Recent
 * paids that pass isNotDiamondGift either fill free slots up to maxPaidCount or raise the
 * multiplier of a matching item already shown. A one-second tick drops items whose showing time is
 * older than the configured TTL. Both pipelines write the shown list while holding a lock on the
 * same processor. All subscriptions share one composite, which onCleared clears.
 */
package drug.vokrug.video.presentation.paid

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.lifecycle.ViewModel

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.getFirstStreamerId

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

class VideoStreamPaidFragmentViewModelImpl @Inject constructor(
        private val textInteractor: IRichTextInteractor,
        private val userUseCases: IUserUseCases,
        private val streamUseCases: IVideoStreamUseCases,
        private val streamId: Long,
        private val context: Context,
        configUseCases: IConfigUseCases
) : ViewModel(), IVideoStreamPaidFragmentViewModel {

    /**
     * Falls back to a default StreamingConfig when getJson returns null.
     */
    private val config: StreamingConfig = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    private val showUserProcessor: PublishProcessor<ShowUserInfo> = PublishProcessor.create()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Gives each built view state a rising id, and paidList sorts by this id in descending order.
     */
    private val paidIndex = AtomicLong(0)

    /**
     * Converts the TTL from seconds to milliseconds, so a paidTTL of 10 gives 10000.
     */
    private val paidTtlInMs = config.paidTTL * 1000

    /**
     * It starts with an empty list so that combineLatest and the expiry tick have a value from the
     * start.
     */
    private val paidShowingProcessor: BehaviorProcessor<List<PaidItemViewState>> = BehaviorProcessor.createDefault(listOf())

    // income times of paids that were already shown
    private val paidsShowed: MutableSet<Long> = mutableSetOf()

    /**
     * This value is read inside the combiner on each emission, so a value set through
     * setMaxPaidCount takes effect on the next emission.
     */
    private var maxPaidCount = 3

    init {
        // Paids with a time at or before this moment, and view states with a showingTime at or
        // before it, count as old. So paids from before the view model was created are never
        // shown, and any state still holding showingTime 0 is dropped by the tick.
        val lifetimeLatestTime = System.currentTimeMillis()
        // every second drop the shown paids whose time on screen has expired
        Flowable.interval(1, TimeUnit.SECONDS)
                // The shown list is read under the lock, so a list emitted meanwhile is not
                // overwritten by an older one.
                .subscribe({ synchronized(paidShowingProcessor) { paidShowingProcessor.onNext(paidShowingProcessor.value.orEmpty().filter { isNewPaidViewState(it, lifetimeLatestTime) }) } }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
        // The combiner's output is written back into paidShowingProcessor and so re-enters this
        // combineLatest. On that pass every paid is already in paidsShowed, so the combiner
        // returns an empty list, which the filter below drops, and the loop ends.
        Flowable
                .combineLatest(streamUseCases
                        .getStreamPaidListFlow(streamId)
                        .startWith(listOf<VideoStreamPaid>()),
                        paidShowingProcessor
                                .distinctUntilChanged(),
                        BiFunction<List<VideoStreamPaid>, List<PaidItemViewState>, List<PaidItemViewState>> { notShowedPaids, currentPaidsShowing ->
                            // only new, non-diamond paids that were not shown yet
                            val newPaids = notShowedPaids.asSequence()
                                    .filter { isNewVideoStreamPaid(it, lifetimeLatestTime) }
                                    .filter { isNotDiamondGift(it) }
                                    .filter { it.time !in paidsShowed }
                                    .map(::getPaidItemViewState)
                                    .sortedBy { it.incomeTime }
                                    .toList()
                            // An empty result is dropped by the filter, so the shown list then
                            // shrinks only through the expiry tick.
                            if (newPaids.isEmpty()) listOf()
                            else {
                                // Starts from the shown items and replaces entries as paids merge
                                // into them.
                                val nextShowing = currentPaidsShowing.toMutableSet()
                                // a new paid like one already on screen increments its multiplier
                                currentPaidsShowing.forEach { curPaid ->
                                    newPaids.forEach { newPaid ->
                                        if (likeCompare(curPaid, newPaid)){
                                            // Marking the paid here stops the fill loop below from
                                            // also adding it as a separate item.
                                            paidsShowed += newPaid.incomeTime
                                            // Searches nextShowing rather than curPaid because an
                                            // earlier pass may already have replaced that item
                                            // with a copy. For example, shown item A from user 5
                                            // (SUPER_LIKE, COINS, multiplier 1) plus a new like
                                            // paid without a giftId becomes a copy with multiplier
                                            // 2 and a fresh showingTime, which restarts its TTL.
                                            nextShowing.firstOrNull { likeCompare(it, newPaid) }
                                                    ?.let {
                                                        nextShowing.remove(it)
                                                        nextShowing.add(it.copy(showingTime = System.currentTimeMillis(), multiplier = it.multiplier + 1))
                                                    }
                                        }
                                    }
                                }
                                // fill free slots with the earliest paids not shown yet
                                while (nextShowing.size < maxPaidCount) {
                                    // newPaids is sorted by incomeTime, so the earliest unplaced
                                    // paid is taken first, and the loop stops once all are placed.
                                    val newPaid = newPaids
                                            .firstOrNull { it.incomeTime !in paidsShowed }
                                            ?: break
                                    paidsShowed += newPaid.incomeTime
                                    // Merges with an item added earlier in this same loop. With
                                    // three like super likes from one user and an empty screen,
                                    // the first is added and the next two raise its multiplier to
                                    // 3, so the set keeps one entry.
                                    nextShowing
                                            .firstOrNull { likeCompare(newPaid, it) }
                                            ?.let {
                                                nextShowing.remove(it)
                                                nextShowing.add(it.copy(showingTime = System.currentTimeMillis(), multiplier = it.multiplier + 1))
                                            }
                                            ?: nextShowing.add(newPaid.copy(showingTime = System.currentTimeMillis()))
                                }
                                nextShowing.toList()
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .filter { it.isNotEmpty() }
                .subscribe({ synchronized(paidShowingProcessor) { paidShowingProcessor.onNext(it) } }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    /**
     * This check is not symmetric: only the second argument must have no giftId, so paids that
     * carry a giftId never merge into a shown item.
     */
    private fun likeCompare(cur: PaidItemViewState, other: PaidItemViewState) =
            cur.userId == other.userId && cur.type == other.type && cur.currency == other.currency && other.giftId == null

    /**
     * Each read builds a new chain over the shared processor, listing later-built states first.
     */
    override val paidList: Flowable<List<PaidItemViewState>>
        get() = paidShowingProcessor
                .distinctUntilChanged()
                .map { paid -> paid.sortedByDescending { it.id } }

    private fun getPaidItemViewState(paid: VideoStreamPaid): PaidItemViewState {
        val fromUserText = getFromUserText(paid.nick)
        val giftTypeText = getGiftTypeText(paid.type, paid.currency)
        val resourceBackground = getResourceBackground(paid.type, paid.currency)
        // Every state starts with multiplier 1 and showingTime 0. The real showingTime is set only
        // when the state is placed on screen.
        return PaidItemViewState(paidIndex.incrementAndGet(),
                paid.giftId,
                paid.type,
                paid.userId,
                textInteractor.build(paid.nick, IRichTextInteractor.BuildType.SMILES)?.toString().orEmpty(),
                paid.currency,
                userUseCases.getSharedUser(paid.userId).photoId,
                giftTypeText,
                fromUserText,
                resourceBackground,
                multiplier = 1,
                incomeTime = paid.time,
                showingTime = 0L)
    }

    /**
     * Builds the localized "from" label, a space, and the nick rendered with stream smiles.
     */
    private fun getFromUserText(nick: String): CharSequence = SpannableStringBuilder().apply {
        append(L10n.localize("from"))
        append(" ")
        append(textInteractor.build(context, nick, IRichTextInteractor.BuildType.SMILES_FOR_STREAM))
    }

    /**
     * The label depends on the currency only for SUPER_LIKE: COINS uses the vote text, and any
     * other currency uses the super-like text.
     */
    private fun getGiftTypeText(type: VideoStreamPaid.Type, currency: VideoStreamPaid.Currency) = when (type) {
        VideoStreamPaid.Type.GIFT -> L10n.localize("action_button_present")
        VideoStreamPaid.Type.SUPER_LIKE -> {
            if (currency == VideoStreamPaid.Currency.COINS) L10n.localize("action_button_vote_for")
            else L10n.localize("action_button_super_like")
        }
    }

    /**
     * Uses the same split as the label text: red for GIFT, black for SUPER_LIKE with COINS, and
     * yellow for any other SUPER_LIKE.
     */
    private fun getResourceBackground(type: VideoStreamPaid.Type, currency: VideoStreamPaid.Currency) = when (type) {
        VideoStreamPaid.Type.GIFT -> R.drawable.bg_stream_paid_red
        VideoStreamPaid.Type.SUPER_LIKE -> if (currency == VideoStreamPaid.Currency.COINS) R.drawable.bg_stream_paid_black else R.drawable.bg_stream_paid_yellow
    }

    /**
     * Errors while loading stream info are logged and then completed, and an empty Maybe emits
     * nothing, so no ShowUserInfo is sent in either case.
     */
    override fun onItemClicked(item: PaidItemViewState) {
        streamUseCases
                .getStreamInfoMaybe(streamId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { streamInfo ->
                    val gType = if (item.giftId == null) {
                        // An item without a giftId is reported as "vote" when paid in COINS and
                        // "super_like" otherwise. Any item with a giftId is reported as
                        // "coins_gift".
                        if (item.currency == VideoStreamPaid.Currency.COINS) {
                            "vote"
                        } else {
                            "super_like"
                        }
                    } else {
                        "coins_gift"
                    }
                    showUserProcessor.onNext(ShowUserInfo(item.userId, streamInfo.getFirstStreamerId(), streamInfo.id, gType))
                }
                .storeToComposite(compositeDisposable)
    }

    /**
     * This is a PublishProcessor, so clicks emitted before anyone subscribes are not replayed.
     */
    override fun showUserInfo(): Flowable<ShowUserInfo> = showUserProcessor

    /**
     * Keeps GIFT paids only in COINS, and keeps SUPER_LIKE paids in any currency.
     */
    internal fun isNotDiamondGift(it: VideoStreamPaid) =
            (it.type == VideoStreamPaid.Type.GIFT && it.currency == VideoStreamPaid.Currency.COINS) || it.type == VideoStreamPaid.Type.SUPER_LIKE

    /**
     * A shown state survives the tick only while it is younger than the TTL and was placed after
     * the view model was created.
     */
    private fun isNewPaidViewState(it: PaidItemViewState, flowStartTime: Long) = System.currentTimeMillis() - it.showingTime < paidTtlInMs && it.showingTime > flowStartTime

    /**
     * Uses the same two checks as above, applied to the paid's own arrival time.
     */
    internal fun isNewVideoStreamPaid(it: VideoStreamPaid, flowStartTime: Long) = System.currentTimeMillis() - it.time < paidTtlInMs && it.time > flowStartTime

    override val streamIdForTest: Long get() =
            streamId

    override fun setMaxPaidCount(count: Int) {
        maxPaidCount = count
    }

    /**
     * Clearing disposes the tick, the combine pipeline and any pending click lookups.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
