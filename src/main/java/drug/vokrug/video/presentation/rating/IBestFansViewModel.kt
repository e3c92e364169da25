package drug.vokrug.video.presentation.rating

import io.reactivex.Flowable

/**
 * Exposes a stream of fan item states and accepts clicks on the list and on item positions.
 */
interface IBestFansViewModel {
    val fanItemStateFlow: Flowable<FanItemViewState>

    fun onFansListClicked()
    fun onItemClicked(position: Int)
}
