package drug.vokrug.video.presentation.rating

import drug.vokrug.user.User
import io.reactivex.Flowable

/**
 * Contract used by FansRatingFragment: the fans list stream, stub content it reads once per empty
 * list, and the user whose avatar the viewer stub shows.
 */
interface IFansRatingViewModel {
    val withdrawalIconVisible: Boolean
    val withdrawalStubText: String

    val fansListFlow: Flowable<List<FanListItemViewState>>
    val currentUser: User

    /**
     * Called from the scroll listener at most once per 600 ms when the list nears its end.
     */
    fun onCloseToListEnd()
    fun onItemClick(item: FanListItemViewState)
}
