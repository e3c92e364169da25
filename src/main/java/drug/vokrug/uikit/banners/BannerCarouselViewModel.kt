/*
 * Supplies the banner carousel's data. It derives the play banner state from the balance stream
 * and reads the autoscroll delay from config. It also maps item models to view states whose click
 * opens the item's deeplink in the given activity.
 */
package drug.vokrug.uikit.banners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.deeplink.IDeepLinkNavigator

import io.reactivex.Flowable

import javax.inject.Inject

class BannerCarouselViewModel @Inject constructor(
        private val configUseCases: IConfigUseCases,
        private val deepLinkNavigator: IDeepLinkNavigator,
        private val balanceRepository: IBalanceRepository,
): ViewModel(), IBannerCarouselViewModel {
    /**
     * A new mapped stream is built on every read of this property; visible is true only when
     * casinoChips is above zero, so a balance of 0 chips gives false and 5 gives true.
     */
    override val playBannerViewStateFlow: Flowable<PlayBannerViewState>
        get() = balanceRepository.getBalanceFlow().map { balance ->
            val hasChips = balance.casinoChips > 0
            PlayBannerViewState(
                    hasChips,
                    L10n.localize("play_promo_banner_title"),
                    L10n.localize("play_promo_banner_info"),
                    StringUtils.getFormattedBalanceString(balance.casinoChips)
            )
        }

    /**
     * Parsed from config on every access; nothing is cached here.
     */
    override val bannerAutoScrollDelay: Long
        get() = configUseCases.getSafeJson(Config.BANNER_CAROUSEL_AUTOSCROLL, BannerCarouselAutoScrollConfig::class.java).bannerAutoScrollDelayMills

    /**
     * The activity is captured by the onClick lambda, so the returned state holds a reference to
     * it.
     */
    override fun mapToViewState(itemModel: BannerCarouselItemModel, activity: FragmentActivity, isSingle: Boolean): BannerViewState {
        return BannerViewState(
                icon = itemModel.icon,
                titleText = itemModel.titleText,
                infoText = itemModel.infoText,
                btnText = itemModel.btnText,
                singleItem = isSingle,
                onClick = {
                    if (itemModel.onClickDeeplink.isNotEmpty()) {
                        // Items with an empty deeplink do nothing when clicked.
                        deepLinkNavigator.handleDeepLink(activity, itemModel.onClickDeeplink)
                    }
                }
        )
    }
}
