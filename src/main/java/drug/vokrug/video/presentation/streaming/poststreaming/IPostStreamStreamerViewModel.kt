/*
 * Declares what the post-stream streamer screen needs: a stream of view states, the stream rules,
 * profile navigation, bitmap blurring and opening the fans sheet.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.app.Activity
import android.graphics.Bitmap

import io.reactivex.Flowable

interface IPostStreamStreamerViewModel {
    val viewStatesFlow: Flowable<PostStreamStreamerViewState>
    val streamRules: List<StreamRuleItemView.Rule>

    fun openProfile(activity: Activity, userId: Long, statSource: String)
    fun blurImage(bitmap: Bitmap): Bitmap
    fun showFansBottomSheet()
}
