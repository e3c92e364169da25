/*
 * Top-level ad SDK settings that bundle the native, banner and interstitial configs. validate
 * always returns true and checks none of the nested configs.
 */
package drug.vokrug.system.component.ads.appodeal

import drug.vokrug.config.IJsonConfig

data class AppodealConfig(
        val appodealKey: String = "APPODEAL_APP_KEY_PLACEHOLDER",
        val native: AppodealNativeConfig = AppodealNativeConfig(),
        val banner: AppodealBannerConfig = AppodealBannerConfig(),
        val interstitial: AppodealInterstitialConfig = AppodealInterstitialConfig(),
        val logLevel: Int = 0,
        val targetingMinAge: Int = 0,
        val targetingMaxAge: Int = Int.MAX_VALUE,
        val targetingGender: Boolean = true
) : IJsonConfig {
    override fun validate(): Boolean = true
}
