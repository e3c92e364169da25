/*
 * Lists the events ProfileAd emits; a root tap is the only one.
 */
package drug.vokrug.views.profileAd

enum class ProfileAdEvent {
    CLICK_ROOT
}
