/*
 * Wraps a MyTarget interstitial ad in the app's InterstitialAd base type, forwarding loading,
 * showing and releasing to the SDK object built at construction. The base class passes a
 * ReplayProcessor to loadAdInternal, and the SDK listener feeds the load outcome into it.
 */
package drug.vokrug.system.component.ads.mytarget

import android.app.Activity

import com.my.target.common.CustomParams

import drug.vokrug.system.component.ads.InterstitialAd

import io.reactivex.processors.ReplayProcessor

class MyTargetInterstitialAd(activity: Activity, slotId: Int?) : InterstitialAd() {

    /**
     * A null slotId falls back to the companion SLOT_ID; the SDK object is created once and reused
     * for load, show and destroy.
     */
    private val ad: com.my.target.ads.InterstitialAd = com.my.target.ads.InterstitialAd(slotId ?: SLOT_ID, activity)

    /**
     * Reads the SDK object's params on every access, so changes made through it apply to this ad's
     * requests.
     */
    val customParams: CustomParams get() = ad.customParams

    /**
     * The listener is set before load so no callback is missed. On load the publisher receives
     * this ad, then completes. With no ad it only completes.
     */
    override fun loadAdInternal(publisher: ReplayProcessor<InterstitialAd>) {
        ad.setListener(object : com.my.target.ads.InterstitialAd.InterstitialAdListener {
            override fun onLoad(loadedAd: com.my.target.ads.InterstitialAd) {
                publisher.onNext(this@MyTargetInterstitialAd)
                publisher.onComplete()
            }

            override fun onNoAd(reason: String, emptyAd: com.my.target.ads.InterstitialAd) {
                publisher.onComplete()
            }

            override fun onClick(clickedAd: com.my.target.ads.InterstitialAd) {}

            override fun onDisplay(shownAd: com.my.target.ads.InterstitialAd) {}

            override fun onDismiss(dismissedAd: com.my.target.ads.InterstitialAd) {}

            override fun onVideoCompleted(completedAd: com.my.target.ads.InterstitialAd) {}
        })
        ad.load()
    }

    override fun show() {
        // The base class's show logic runs before the SDK displays the ad.
        super.show()
        ad.show()
    }

    override fun release() {
        // Destroys the SDK ad; this instance is not meant to be loaded or shown again after
        // release.
        ad.destroy()
    }

    override fun getProvider() = "MyTarget"

    companion object {
        private const val SLOT_ID = 0
    }
}
