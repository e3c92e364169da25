/*
 * Sealed view state for fan rating rows; FanItem carries place, user and background height.
 */
package drug.vokrug.video.presentation.rating

import drug.vokrug.user.User

sealed class FanItemViewState {
    data class FanItem(
        val place: Int,
        val user: User,
        val backgroundHeight: Int
    ) : FanItemViewState()
}
