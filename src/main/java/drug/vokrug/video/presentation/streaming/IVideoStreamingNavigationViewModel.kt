/*
 * Contract for streaming-screen navigation: post-stream and deep-link close events,
 * picture-in-picture entry, and back, home and PiP callbacks.
 */
package drug.vokrug.video.presentation.streaming

import android.net.Uri
import drug.vokrug.Optional
import io.reactivex.Flowable

interface IVideoStreamingNavigationViewModel {
    val showPostStreaming: Flowable<Long>
    val closeWithDeepLink: Flowable<Optional<Uri>>
    val enterInPipFlow: Flowable<Unit>

    fun onBackPressed()

    fun updateCurrentUser()

    fun onHomeButtonPresses()

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)

    fun setPipIsAvailable(available: Boolean)
}
