/*
 * Describes the state a game list screen reads: the auth token, bonus chip text, casino install
 * and first-entry status, banners, promo flags, and the stored game to launch.
 */
package drug.vokrug.system.games.presentation

import drug.vokrug.uikit.banners.BannerCarouselItemModel

interface IGameListViewModel {
    val kamaToken: String
    fun getBonusChips(): String
    fun isCasinoInstalled(): Boolean
    fun getAvailableBanners(): java.util.ArrayList<BannerCarouselItemModel>
    fun isCasinoFirstEntry(): Boolean

    fun casinoPromoEnabled(): Boolean
    fun displayBonusChipsAmount(): Boolean
    fun setGameToLaunchPref(gid: Int)
}
