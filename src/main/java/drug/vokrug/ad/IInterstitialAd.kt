/*
 * Declares no members, so it serves only as a shared type for interstitial ads.
 */
package drug.vokrug.ad

interface IInterstitialAd
