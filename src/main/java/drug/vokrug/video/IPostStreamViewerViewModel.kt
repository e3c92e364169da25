/*
 * Defines what the screen shown after a stream ends needs from its view model: view-state and
 * stream-list flows, preview blurring, a refresh interval, and actions that open a profile, start
 * a message or subscribe to the streamer.
 */
package drug.vokrug.video

import android.app.Activity
import android.graphics.Bitmap

import drug.vokrug.IRichTextInteractor
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.Flowable

interface IPostStreamViewerViewModel {
    fun getStreamUseCases(): IVideoStreamUseCases
    fun getViewStatesFlow(): Flowable<PostStreamViewerViewState>
    fun blurImage(bitmap: Bitmap): Bitmap
    fun showPreview(): Boolean
    fun getStreamsList(): Flowable<List<StreamListItemBase>>
    fun showProfile(activity: Activity, userId: Long, statSource: String)
    fun sendMessage(activity: Activity, userId: Long, statSource: String)
    fun subscribeOnStreamer(streamerId: Long, statSource: String)
    fun getTextInteractor(): IRichTextInteractor
    fun getPreviewRefreshInterval(): Int
}
