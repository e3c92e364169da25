/*
 * Contract the banner fragment uses for visibility, click and close actions, and display content;
 * getBackground returns a drawable resource id.
 */
package drug.vokrug.uikit.widget.banner

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

interface ICasinoBigBannerViewModel {

    fun bannerVisibilityFlow(bannerType: Int, casinoEnabled: Boolean): Flowable<Boolean>

    fun setCasinoEnabledPref(enabled: Boolean)

    fun openWalletFree(activity: FragmentActivity)

    fun getBannerTitle(): String

    fun getBannerInfo(): String

    fun getBackground(): Int

}
