package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

/**
 * The interstitial ads section of the Appodeal config; nothing reads a value of it yet.
 */
class AppodealInterstitialConfig : IJsonConfig {
    override fun validate(): Boolean = true
}
