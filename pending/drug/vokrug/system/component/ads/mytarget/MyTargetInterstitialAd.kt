package drug.vokrug.system.component.ads.mytarget

import android.app.Activity

import com.my.target.common.CustomParams

import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.processors.ReplayProcessor

/**
 * Wraps a MyTarget interstitial. A null slotId falls back to SLOT_ID.
 */
class MyTargetInterstitialAd(activity: Activity, slotId: Int?) : InterstitialAd() {

    private val ad: com.my.target.ads.InterstitialAd = com.my.target.ads.InterstitialAd(slotId ?: SLOT_ID, activity)

    val customParams: CustomParams get() = ad.customParams

    /**
     * publisher is not used here; ad.load() only starts the request.
     */
    override fun loadAdInternal(publisher: ReplayProcessor<InterstitialAd>) {
        ad.load()
    }

    override fun show() {
        super.show()
        ad.show()
    }

    override fun release() {
        ad.destroy()
    }

    override fun getProvider() = "MyTarget"

    companion object {
        private const val SLOT_ID = 0
    }
}
