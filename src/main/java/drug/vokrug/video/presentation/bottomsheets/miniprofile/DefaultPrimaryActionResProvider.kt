/*
 * Maps a mini-profile primary button state to the button's localized label, its background color
 * and its icon resource. Each method switches on the same two button kinds: friendship, driven by
 * FriendshipState, and subscription, driven by a subscribed flag. Any other kind returns null, so
 * callers must handle null for text, color and icon.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.getAttrColor

class DefaultPrimaryActionResProvider : IPrimaryActionResProvider {
    override fun getPrimaryActionText(state: StreamMiniProfilePrimaryButtonState): String? {
        val getFriendshipTextKey: (FriendshipState) -> String = { state ->
            when (state) {
                FriendshipState.NotFriend -> "mini_profile_add_friend"
                FriendshipState.RequestSent -> "mini_profile_friendship_request_sent"
                FriendshipState.Friend -> "mini_profile_friend"
            }
        }
        val getSubscriptionTextKey: (Boolean) -> String = {
            if (it) "stream_counter_subscriptions" else "streaming_subscribe_on_streamer"
        }

        // The when yields a localization key first, and the safe-call let localizes it only when a
        // key was chosen. For example, Subscribe(subscribed = false) gives
        // "streaming_subscribe_on_streamer", which is then passed to L10n.
        return when(state) {
            is StreamMiniProfilePrimaryButtonState.AddFriend -> getFriendshipTextKey(state.state)
            is StreamMiniProfilePrimaryButtonState.Subscribe -> getSubscriptionTextKey(state.subscribed)
            else -> null
        }?.let(L10n::localize)
    }

    override fun getPrimaryActionBackgroundColor(
        state: StreamMiniProfilePrimaryButtonState,
        context: Context
    ): Int? {
        // true picks the theme primary color and false the light white color, both resolved from
        // the Context theme by attribute.
        val getBackgroundColor: (Boolean) -> Int = {
            val id = if (it) drug.vokrug.R.attr.themePrimary else drug.vokrug.video.R.attr.themeBaseLightWhite
            getAttrColor(context, id)
        }
        // The primary color is used only for AddFriend with NotFriend or Subscribe with subscribed
        // = false. RequestSent, Friend and subscribed all get light white.
        return when (state) {
            is StreamMiniProfilePrimaryButtonState.AddFriend ->
                getBackgroundColor(state.state == FriendshipState.NotFriend)
            is StreamMiniProfilePrimaryButtonState.Subscribe ->
                getBackgroundColor(!state.subscribed)
            else -> null
        }
    }

    override fun getPrimaryActionIconResId(state: StreamMiniProfilePrimaryButtonState): Int? {
        // Drawables come from both the app R and the video module R, so each id must exist in the
        // module it names.
        val getFriendIconRes: (FriendshipState) -> Int = {
            when (it) {
                FriendshipState.NotFriend -> drug.vokrug.video.R.drawable.ic_user_plus
                FriendshipState.RequestSent -> drug.vokrug.video.R.drawable.ic_clock_background
                FriendshipState.Friend -> drug.vokrug.R.drawable.ic_user_checked
            }
        }
        val getSubscribeIconRes: (Boolean) -> Int = {
            if (it) drug.vokrug.R.drawable.ic_subscribed_checkmark else drug.vokrug.R.drawable.ic_stream_subscribe
        }

        return when (state) {
            is StreamMiniProfilePrimaryButtonState.AddFriend -> getFriendIconRes(state.state)
            is StreamMiniProfilePrimaryButtonState.Subscribe -> getSubscribeIconRes(state.subscribed)
            else -> null
        }
    }
}
