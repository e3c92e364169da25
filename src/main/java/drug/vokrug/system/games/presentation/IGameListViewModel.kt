package drug.vokrug.system.games.presentation

import drug.vokrug.uikit.banners.BannerCarouselItemModel

interface IGameListViewModel {
    val kamaToken: String
    val bonusChips: String
    val isCasinoInstalled: Boolean
    /**
     * Typed as java.util.ArrayList, so implementations must return that class, not just any List.
     */
    val availableBanners: java.util.ArrayList<BannerCarouselItemModel>
    val isCasinoFirstEntry: Boolean

    fun casinoPromoEnabled(): Boolean
    fun displayBonusChipsAmount(): Boolean
    fun setGameToLaunchPref(gid: Int)
}
