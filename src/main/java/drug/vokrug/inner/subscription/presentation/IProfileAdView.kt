/*
 * Host contract that shares the ad's text, phone and ttl between screens, with screen switching
 * and a save call.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdView {
    var adText: String?
    var adPhone: String?
    var adTtl: Long?
    fun goToScreen(screen: ProfileAdActivity.Screen?, addToBackStack: Boolean)
    fun saveAdDataToServer()
}
