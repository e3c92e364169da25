/*
 * Contract between the streams list screen and its view model. It exposes Rx streams for the
 * loader, the empty stub and its text, the list items, stream opening and the competition banner.
 * In the other direction it takes calls for item clicks, scrolling, refresh and loading more.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.Optional
import drug.vokrug.user.User
import drug.vokrug.video.presentation.competition.VideoStreamCompetitionBannerViewState
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlin.Pair

interface IStreamsListViewModel {

    var viewStarted: Boolean
    val showPreview: Boolean
    val previewRefreshInterval: Int

    fun showLoaderFlow(): Flowable<Boolean>
    fun showEmptyStubFlow(): Flowable<Boolean>
    val emptyStubText: Maybe<String>
    fun showUserInStubFlow(): Maybe<Optional<User?>>

    val streamsList: Flowable<List<StreamListItemBase>>
    val openStreamFlow: Flowable<Pair<Long, String?>>

    val openCompetitionFlow: Flowable<Unit>
    val competitionViewStateFlow: Flowable<VideoStreamCompetitionBannerViewState>

    fun onItemClicked(item: StreamListItemBase)

    fun onScroll(scrolling: Boolean)

    fun onRefresh()

    fun loadMore()
}
