/*
 * Models the mini-profile's primary button as one of three cases: a subscribe toggle, a friend
 * action carrying a friendship state, or hidden.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

sealed class StreamMiniProfilePrimaryButtonState {

    data class Subscribe(var subscribed: Boolean) : StreamMiniProfilePrimaryButtonState()
    data class AddFriend(val state: FriendshipState) : StreamMiniProfilePrimaryButtonState()
    object Hidden : StreamMiniProfilePrimaryButtonState()
}
