/*
 * Collects the values the game list screen needs from user, sales, config, deep link, preference
 * and dynamic feature services. Apart from the injected kamaToken, each method queries its service
 * on every call and caches nothing. The casino promo A/B test decides whether the carousel is
 * shown and also gives the default for the first-entry flag.
 */
package drug.vokrug.system.games.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.domain.CasinoPromoConfig
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.capitalize
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.banners.BannerCarouselItemModel
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject
import javax.inject.Named

class GameListViewModel @Inject constructor(
    @Named("kamaToken") override val kamaToken: String,
    private val userUseCases: IUserUseCases,
    private val salesUseCases: ISalesUseCases,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val configUseCases: IConfigUseCases,
    private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
    private val prefs: IPrefsUseCases
) : ViewModel(), IGameListViewModel {

    override fun casinoPromoEnabled(): Boolean {
        // True only when the current user's active A/B tests include CASINO_PROMO_AVAILABLE.
        return AbTest.Active.CASINO_PROMO_AVAILABLE in userUseCases.getCurrentUserActiveAbTest()
    }

    override fun getAvailableBanners(): ArrayList<BannerCarouselItemModel> {
        // The coins banner is always added first. A chips banner follows only when
        // getSingleActiveSale returns non-null, so the list has one or two items, and only the
        // sale's presence is used.
        return arrayListOf<BannerCarouselItemModel>().apply {
            add(

                BannerCarouselItemModel(icon = R.drawable.ic_coins_medium,
                titleText = L10n.localize("coins_promo_banner_title"),
                infoText = L10n.localize("casino_big_banner_info"),
                btnText = L10n.localize("offerwall_button").capitalize(),
                onClickDeeplink = deeplinkUseCases.getWalletFreeDeepLink().toString()
            ))
            salesUseCases.getSingleActiveSale()?.let {
                add(
                    BannerCarouselItemModel(
                        icon = R.drawable.ic_chips_box,
                        titleText = L10n.localize("chips_promo_banner_title"),
                        infoText = L10n.localize("chips_promo_banner_info"),
                        btnText = L10n.localize("buy_coins_btn"),
                        onClickDeeplink = deeplinkUseCases.getWalletDeeplink().toString()
                    )
                )
            }
        }
    }

    override fun getBonusChips() : String {
        // Users without a casino account get the bonus chips string from sales; users who already
        // have one get an empty string, which the adapter receives unchanged.
        if (!userUseCases.currentUserHasCasinoAccount())
            return salesUseCases.getBonusCasinoChips()
        return ""
    }

    override fun displayBonusChipsAmount() : Boolean {
        return configUseCases.getSafeJson(Config.CASINO_PROMO, CasinoPromoConfig::class.java).displayEnterBonusChips
    }

    override fun isCasinoFirstEntry() : Boolean {
        // The second argument is the fallback when "CasinoFirstEntry" has no stored value; for
        // example, a user in the promo test with nothing stored gets true.
        return prefs.get("CasinoFirstEntry", casinoPromoEnabled())
    }

    override fun isCasinoInstalled(): Boolean {
        // The check names the "casino" module together with the launcher class it should provide.
        return dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")
    }

    override fun setGameToLaunchPref(gid: Int) {
        prefs.put("PREFS_GAME_ID_FOR_LAUNCH", gid)
    }
}
