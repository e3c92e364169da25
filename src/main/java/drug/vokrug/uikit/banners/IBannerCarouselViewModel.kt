/*
 * Contract for the banner carousel's play banner state stream, autoscroll delay and
 * item-to-view-state mapping.
 */
package drug.vokrug.uikit.banners

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

interface IBannerCarouselViewModel {
    val playBannerViewStateFlow: Flowable<PlayBannerViewState>
    val bannerAutoScrollDelay: Long
    fun mapToViewState(itemModel: BannerCarouselItemModel, activity: FragmentActivity, isSingle: Boolean): BannerViewState
}
