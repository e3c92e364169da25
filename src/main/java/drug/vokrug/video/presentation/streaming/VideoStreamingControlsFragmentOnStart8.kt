/*
 * Opens an invite user selection from a pair of users and a count, then shares the private stream
 * with the user ids that come back and shows a success toast.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.L10n
import drug.vokrug.RxListExtensions
import drug.vokrug.SelectionMode
import drug.vokrug.handleThrowable
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.User
import drug.vokrug.video.R

internal class VideoStreamingControlsFragmentOnStart8(private val fragment: VideoStreamingControlsFragment) : Function1<Pair<List<ExtendedUser>, Int>, Unit> {
    override fun invoke(pair: Pair<List<ExtendedUser>, Int>) {
        val (users, pendingCount) = pair
        // Only the users' ids reach selectUsers, taken from each ExtendedUser's user; pendingCount
        // is passed through unchanged.
        val selection = fragment.selectNavigator.selectUsers(fragment.requireFragmentManager(), "VideoStreamingControlsFragment", L10n.localize("invite"), "", R.drawable.ic_notification_add, SelectionMode.HERE_AND_NOW, true, true, 0, pendingCount, users.map { extendedUser -> extendedUser.user }.map { user -> user.userId }, true)
        // Errors go to handleThrowable, then onErrorComplete ends the stream quietly, so the
        // success lambda runs only for emitted id lists.
        fragment.onStartSubscription.add(with(RxListExtensions) { selection.mapList(User::userId) }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe({ currentUserIds -> fragment.viewModel.sharePrivateStream(currentUserIds)
                        fragment.commonNavigator.showToast("invite_success_toast_multiple") }))
    }
}
