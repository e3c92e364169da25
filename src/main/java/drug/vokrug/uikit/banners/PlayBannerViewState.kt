/*
 * Play promo banner state: visibility, localized texts and formatted chip balance.
 */
package drug.vokrug.uikit.banners

data class PlayBannerViewState(
        val visible: Boolean,
        val titleText: String,
        val infoText: String,
        val chipsBalance: String,
)
