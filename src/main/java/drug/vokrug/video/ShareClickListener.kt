/*
 * Click handler that shares the activity's current stream through the video-stream navigator,
 * tagged with the source on_stream_action.
 */
package drug.vokrug.video

import android.view.View

import drug.vokrug.dagger.Components

class ShareClickListener (
    private val activity: StreamViewerActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        // The ?. operator skips sharing entirely when getVideoStreamNavigator returns null.
        Components.getVideoStreamNavigator()
            ?.share(
                activity.supportFragmentManager,
                activity.streamId,
                "on_stream_action"
            )
    }
    
}
