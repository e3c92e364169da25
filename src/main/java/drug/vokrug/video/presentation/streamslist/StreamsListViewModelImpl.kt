/*
 * Drives a streams list screen for one list type taken from the fragment bundle. The list is
 * requested at creation, on refresh, on load-more, and by a repeating timer that runs while the
 * view is started and not scrolling. The stream, finished-id and has-more flows are combined into
 * list items and loader and empty-stub flags. Item clicks go into publish processors that the view
 * observes to open a stream or the competition screen. The streaming config loads on the IO
 * thread, so until then the default StreamingConfig sets preview addresses, timer period and
 * preview flags.
 */
package drug.vokrug.video.presentation.streamslist

import android.os.Bundle
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.Optional
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.runOnIo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState
import drug.vokrug.videostreams.IStreamRatingUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RatingScore
import drug.vokrug.videostreams.StreamCategory
import drug.vokrug.videostreams.StreamListElement
import drug.vokrug.videostreams.StreamListType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StreamsListViewModelImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val competitionUseCases: IVideoStreamCompetitionUseCases,
    private val ratingUseCases: IStreamRatingUseCases,
    configUseCases: IConfigUseCases,
    fragmentBundle: Bundle
) : ViewModel(), IStreamsListViewModel {

    /**
     * Starts out already disposed, so stopRequestTimer can be called before any timer has been
     * started.
     */
    private var requestIntervalDisposable = Disposables.disposed()
    /**
     * Starts as true so the loader shows at once; streamsList sets it false once a list arrives or
     * no more pages remain.
     */
    private val loaderProcessor = BehaviorProcessor.createDefault(true)
    private val emptyStubProcessor = BehaviorProcessor.createDefault(false)
    private val clickStreamProcessor = PublishProcessor.create<Pair<Long, String?>>()
    private val openCompetitionProcessor = PublishProcessor.create<Unit>()
    private var config = StreamingConfig()
    /**
     * Bundle.getLong gives 0L for a missing key; when no type code matches, the list falls back to
     * TOP.
     */
    private val type = StreamListType.values().find { it.type == fragmentBundle.getLong("drug.vokrug.video.presentation.BUNDLE_STREAM_LIST_TYPE") }
        ?: StreamListType.TOP

    override var viewStarted: Boolean = false
        set(value) {
            field = value
            if (value) {
                startRequestTimer()
            } else {
                stopRequestTimer()
            }
        }

    init {
        // The config is replaced only after the first request returns, so items built before then
        // use the default config values.
        runOnIo {
            streamUseCases.requestStreamList(type, true)
            config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopRequestTimer()
    }

    override fun onRefresh() {
        streamUseCases.requestStreamList(type, true)
    }

    override fun showLoaderFlow(): BehaviorProcessor<Boolean> {
        return loaderProcessor
    }

    override fun showEmptyStubFlow(): BehaviorProcessor<Boolean> {
        return emptyStubProcessor
    }

    override fun showUserInStubFlow(): Maybe<Optional<User?>> {
        // The subscriptions list shows no user in its empty stub; every other type shows the
        // current user.
        return Maybe.just(Optional(if (type == StreamListType.SUBSCRIPTIONS) null else userUseCases.sharedCurrentUser))
    }

    override val emptyStubText: Maybe<String> get() {
        return if (type == StreamListType.SUBSCRIPTIONS) Maybe.just(L10n.localize("streaming_empty_subscriptions"))
        else Maybe.empty()
    }

    override val streamsList: Flowable<List<StreamListItemBase>> get() {
        // Each read of this property builds a new chain; streams whose first hoster is the current
        // user are removed.
        val currentUserId = userUseCases.currentUserId
        return Flowable.combineLatest(
            streamUseCases.getStreamsListFlow(type).map { it.filter { it.hosters.firstOrNull() != currentUserId } },
            streamUseCases.getFinishedStreamsIdsFlow(),
            streamUseCases.getStreamsListHasMore(type),
            { list: List<StreamListElement>, finishedStreamsIds: Set<Long>, hasMore: Boolean ->
                list.map { element ->
                    StreamListItem(
                        streamId = element.streamId,
                        user = userUseCases.getSharedUser(element.hosters.firstOrNull() ?: 0L),
                        active = !finishedStreamsIds.contains(element.streamId),
                        previewUrl = "${config.previewAddress}/${streamUseCases.getPreviewSize()}/${element.uuid}",
                        streamCategory = StreamCategory.values().find { it.code == element.category } ?: StreamCategory.NOTHING,
                        needShowPromo = config.promoStreamTypes.contains(type.type),
                    ) as StreamListItemBase
                } to hasMore
            }
        )
            .doOnNext { (list, hasMore) ->
                loaderProcessor.onNext(list.isEmpty() && hasMore)
                // Example: an empty list with hasMore true shows the loader and hides the stub,
                // while an empty list with hasMore false hides the loader and shows the stub.
                emptyStubProcessor.onNext(list.isEmpty() && !hasMore)
            }
            .map { (list, hasMore) ->
                val result = list.toMutableList()
                // The loader row is added only after real items, so an empty list never shows a
                // lone loader row; for example, 20 items with more pages give 21 entries.
                if (hasMore && result.isNotEmpty()) result.add(StreamsListLoader())
                result
            }
    }

    override fun onScroll(scrolling: Boolean) {
        // Scrolling pauses auto-refresh, and it resumes after scrolling only while the view is
        // started.
        if (scrolling) stopRequestTimer()
        else if (viewStarted) startRequestTimer()
    }

    override fun loadMore() {
        streamUseCases.requestStreamList(type, false)
    }

    override val openStreamFlow: Flowable<Pair<Long, String?>> = clickStreamProcessor

    override val openCompetitionFlow: Flowable<Unit> = openCompetitionProcessor

    override val showPreview get() = config.showPreview

    override val previewRefreshInterval get() = config.refreshPreviewInterval

    override fun onItemClicked(item: StreamListItemBase) {
        when (item) {
            is StreamListItem -> {
                // The preview URL is passed only when previews are enabled in the config.
                clickStreamProcessor.onNext(item.streamId to (if (showPreview) item.previewUrl else null))
            }
            is StreamListCompetitionBannerItem -> {
                UnifyStatistics.clientTapCompetitionBanner(TAP_COMPETITION_BANNER_SOURCE)
                openCompetitionProcessor.onNext(Unit)
            }
        }
    }

    override val competitionViewStateFlow: Flowable<VideoStreamCompetitionBannerViewState> get() {
        // startWith keeps the banner hidden until the use case reports a state.
        return competitionUseCases.getCompetitionStateFlow()
            .startWith(CompetitionState.Disabled)
            .map { state ->
                when(state) {
                    is CompetitionState.Disabled -> VideoStreamCompetitionBannerViewState.Hidden
                    is CompetitionState.CompetitionStateData -> getBannerViewState(state)
                }
            }
    }

    private fun getBannerViewState(stateData: CompetitionState.CompetitionStateData): VideoStreamCompetitionBannerViewState {
        return VideoStreamCompetitionBannerViewState.Shown(
            requiredWithdrawal = stateData.withdrawalState.required,
            requiredCoins = stateData.coinsState.required,
            collectedWithdrawal = stateData.withdrawalState.collected,
            collectedCoins = stateData.coinsState.collected,
            withdrawalEnabled = ratingUseCases.getRatingScoreType() == RatingScore.RUBLES
        )
    }

    private fun startRequestTimer() {
        val period = config.updatePeriod
        // A period of zero or less turns auto-refresh off.
        if (period <= 0L) return
        // Any running timer is disposed first, so repeated starts never stack two intervals.
        stopRequestTimer()

        // The first tick comes after streamListAutoRequestDelaySec seconds, then one every period
        // seconds; for example, a delay of 5 and a period of 30 refresh at 5, 35 and 65 seconds.
        val observable = Flowable.interval(config.streamListAutoRequestDelaySec, period, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
        requestIntervalDisposable = observable
            .subscribe({
                // viewStarted is checked again so that a tick never refreshes a stopped view.
                if (viewStarted) onRefresh()
            }, { handleThrowable(it) })
    }

    private fun stopRequestTimer() {
        requestIntervalDisposable.dispose()
    }

    companion object {
        private const val TAP_COMPETITION_BANNER_SOURCE = "streamsList"
    }
}
