/*
 * Turns the stream's current-period donators list and its loading state into a FansViewState for
 * the streamer's fans screen. It also holds the use cases' update-all-periods flag on for this
 * view model's lifetime: true in init and false in onCleared. The flag is shared state in the use
 * cases, so two live instances clear it as soon as either is cleared.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel
import drug.vokrug.RequestResult
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.videostreams.FansPeriodType
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class StreamerFansViewModelImpl @Inject constructor(private val fansUseCases: IStreamFansUseCases,
                                                    override val streamId: Long
) : ViewModel(), IStreamerFansViewModel {

    init {
        fansUseCases.setNeedUpdateFansForAllPeriods(true)
    }

    /**
     * A new combined Flowable is built on each access; combineLatest emits only after both the
     * list and the loading state have emitted once.
     */
    override val fansViewStateFlow: Flowable<FansViewState>
        get() = Flowable.combineLatest(
                    fansUseCases.getDonatorsList(streamId, FansPeriodType.NOW),
                    fansUseCases.getDonatorsLoadingState(streamId),
                    BiFunction { list: List<*>, loadingState: RequestResult ->
                        when {
                            // A non-empty list wins over any loading state, so a failed refresh
                            // still shows the list; for example, three fans with ERROR gives the
                            // fans fragment, not the stub.
                            list.isNotEmpty() -> FansViewState(stubVisible = false, fansFragmentVisible = true, loaderVisible = false)
                            // With an empty list, SUCCESS and ERROR both show the stub; any other
                            // state shows only the loader.
                            loadingState == RequestResult.SUCCESS -> FansViewState(stubVisible = true, fansFragmentVisible = false, loaderVisible = false)
                            loadingState == RequestResult.ERROR -> FansViewState(stubVisible = true, fansFragmentVisible = false, loaderVisible = false)
                            else -> FansViewState(stubVisible = false, fansFragmentVisible = false, loaderVisible = true)
                        }
                    }
            )

    /**
     * Turns the shared flag back off so that updating all periods stops once this screen's view
     * model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        fansUseCases.setNeedUpdateFansForAllPeriods(false)
    }
}
