/*
 * Decides when the banner is visible and supplies its texts, background, wallet deep link and
 * preference write. Visibility is recomputed on each emission of the casino quests flow, and every
 * emission reads the stored preference and the active sale again.
 */
package drug.vokrug.uikit.widget.banner

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.billing.sales.ISalesUseCases

import drug.vokrug.L10n
import drug.vokrug.billing.ICasinoQuestsUseCases
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.R

import io.reactivex.Flowable

import javax.inject.Inject

class CasinoBigBannerViewModel @Inject constructor(
        private val deeplinkNavigator: IDeepLinkNavigator,
        private val deeplinkUseCases: IDeepLinkUseCases,
        private val prefsUseCases: IPrefsUseCases,
        private val salesUseCases: ISalesUseCases,
        private val casinoQuestsUseCases: ICasinoQuestsUseCases
) : ViewModel(), ICasinoBigBannerViewModel {

    override fun bannerVisibilityFlow(bannerType: Int, casinoEnabled: Boolean): Flowable<Boolean> {
        // The quests type is visible exactly when quests exist. Any other type also needs
        // showCasino: for example, casinoEnabled true, preference true, no active sale and quests
        // present gives true, and any one of these false gives false.
        return casinoQuestsUseCases.hasCasinoQuestsFlow().map { hasQuests ->
            if(bannerType == CasinoBigBanner.TYPE_QUESTS_PROMO) {
                hasQuests
            } else {
                showCasino(casinoEnabled) && hasQuests
            }
        }
    }

    private fun hasActiveSale(): Boolean = salesUseCases.getSingleActiveSale() == null

    private fun showCasino(casinoEnabled: Boolean): Boolean {
        // All three must hold; the sale check passes only when getSingleActiveSale() returns null.
        return casinoEnabled && getCasinoEnabledPref() && hasActiveSale()
    }

    override fun setCasinoEnabledPref(enabled: Boolean) {
        // This literal must equal CasinoBigBanner.SHOW_CASINO_PREF, which getCasinoEnabledPref
        // reads.
        prefsUseCases.put("SHOW_CASINO_PREF", enabled)
    }

    override fun openWalletFree(activity: FragmentActivity) {
        // The intent carries only the wallet deep link as its data, and the trailing lambda does
        // nothing.
        deeplinkNavigator.handleDeepLink(activity, Intent().apply {
            data = deeplinkUseCases.getWalletFreeDeepLink()
        }) {}

    }

    override fun getBannerTitle(): String = L10n.localize("casino_quests_big_banner_title")

    override fun getBannerInfo(): String = L10n.localize("casino_small_promo_banner_no_chips")

    override fun getBackground(): Int = R.drawable.bg_casino_quests_banner

    private fun getCasinoEnabledPref(): Boolean = prefsUseCases.get(CasinoBigBanner.SHOW_CASINO_PREF, true)

}
